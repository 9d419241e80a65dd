package tv.renlera.replay

import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.Toast
import app.fileutil.ThemeUtil
import app.settings.labels.Preferences
import app.shared.BillingManager
import logging.Logger
import network.FtpManager
import network.NetworkManager
import network.SmbManager
import network.WebDavManager
import tv.renlera.fplayer.model.NetworkConfig

/**
 * The application: keeps the one instance and the app-wide helpers that the screens and services
 * reach through it.
 */
open class ReplayApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        app = this
        Preferences.init(this)
        ThemeUtil.applyTheme()
        networkManagers[NetworkConfig.NetworkType.FTP.name] = FtpManager()
        networkManagers[NetworkConfig.NetworkType.SMB.name] = SmbManager()
        networkManagers[NetworkConfig.NetworkType.WEBDAV.name] = WebDavManager()
    }

    fun showToast(message: String?) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }

    fun showMessage(message: String?) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show()
    }

    /** Set while the player's controls must stay hidden everywhere, as over another screen. */
    var controllerDisabled = false

    fun isControllerDisabled(): Boolean = controllerDisabled

    fun isRtl(): Boolean = resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL

    fun openUrl(url: String) {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    fun openUpdatePage() {
        openUrl("market://details?id=$packageName")
    }

    /** Starts the app again from its launcher screen, in a new task. */
    fun restartApp() {
        val intent = packageManager.getLaunchIntentForPackage(packageName) ?: return
        startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
    }

    /** The client of each kind of network server, by NetworkConfig._type, as each registers. */
    val networkManagers = HashMap<String, NetworkManager>()

    fun getNetworkManager(type: String): NetworkManager? = networkManagers[type]

    /** Shows short messages from anywhere in the app. */
    class Toaster(private val context: Context) {
        fun show(message: String?) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
        }
    }

    /** Stand-in for the analytics service, which is not here: each event goes to the app log. */
    class Analytics {
        fun logEvent(event: String) {
            Logger.info("analytics event: $event")
        }
    }

    companion object {
        private lateinit var app: ReplayApplication

        @get:JvmName("getApp")
        val instance: ReplayApplication
            get() = app

        @JvmStatic
        fun getInstance(): ReplayApplication = app

        @JvmStatic
        fun getContext(): Context = app

        @JvmStatic
        fun getAppContext(): Context = app

        fun appContext(): Context = app

        val applicationContext: Context
            get() = app

        /** The context whose resources follow the language the user picked. */
        val localeContext: Context
            get() = app

        val locale: Context
            get() = localeContext

        /** Whether the store's billing service answered, so a purchase can be offered. */
        fun isReady(): Boolean = BillingManager.isReady()

        @JvmStatic
        fun toaster(): Toaster = Toaster(app)

        @JvmStatic
        fun getAnalytics(): Analytics = Analytics()

        @JvmStatic
        fun getVersionName(): String =
            app.packageManager.getPackageInfo(app.packageName, 0).versionName ?: ""
    }
}
