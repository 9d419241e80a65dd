/*
 * Walks from the main activity's tool bar into each settings group. For each, it checks that a
 * row's change is saved and reaches the part of the app that reads it. Those readers include
 * window flags, the home screen, the pin screen, night mode, the purchase screen, codec install,
 * cache clearing, subtitle size, trend auto play, decoder choice and the file list. Groups are
 * found by their string resource and rows by the setting's display name. openGroup adds a wait for
 * the detail screen to what tapGroup does.
 */
package tv.renlera.replay

import android.content.DialogInterface
import android.os.Environment
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDelegate
import androidx.recyclerview.widget.RecyclerView
import app.fileutil.AppStorage
import app.fileutil.FileUtils
import app.settings.labels.SettingsHelper
import com.bumptech.glide.Glide
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenuItem
import org.robolectric.shadows.ShadowDialog
import tv.renlera.allformat.player.R
import tv.renlera.replay.ui.setting.SettingAdapter
import tv.renlera.fplayer.model.SettingConst.SettingKey
import tv.renlera.fplayer.model.SettingModel
import java.io.File
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import android.util.TypedValue
import android.view.LayoutInflater
import app.player.TestMedia
import app.replay.files.FileListAdapter
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView
import java.lang.reflect.Proxy
import org.junit.Assert.assertFalse
import org.robolectric.Robolectric
import playback.DecoderType
import trend.player.PlayerUiEvents
import trend.player.TrendPlayerControls
import tv.renlera.fplayer.service.PopupPlayerService
import tv.renlera.fplayer.view.EditableSubtitleView
import tv.renlera.medialibrary.FFSurfaceView
import tv.renlera.replay.trends.data.model.TrendItem

class SettingsScreenTest : LibraryTest() {

    /** Opens the settings from the tool bar, then taps the group. */
    private fun tapGroup(group: Int) = start().apply {
        onOptionsItemSelected(RoboMenuItem(R.id.library_menu_settings))
        waitFor("the groups") { destination == R.id.settingFragment }
        // Rows are only bound near the visible area, so the list is first scrolled to the group's
        // index; the tap then finds the row by its text.
        list(R.id.rv_list).run { scrollToPosition((adapter as SettingAdapter).items.indexOf(getString(group))) }
        tap(R.id.rv_list, getString(group))
    }

    /** Opens the group's settings. */
    private fun openGroup(group: Int) = tapGroup(group).apply { waitFor("the group's settings") { destination == R.id.settingDetailFragment } }

    /**
     * A row is matched by the same display name that the settings list shows for the key.
     */
    private fun MainActivity.tapSetting(key: SettingKey) = tap(R.id.rv_list, SettingModel(key).displayNameText())

    @Test
    fun aGroupOpensItsSettingsWhereASwitchIsSavedAndApplied() {
        val activity = openGroup(R.string.setting_group_player)
        activity.tapSetting(SettingKey.SYSTEM_FULL_UI_BOOLEAN)
        // The test reads the value it starts from rather than assuming one. It checks the window
        // flag against that value both before and after the toggle.
        val fullScreen = SettingsHelper.getInstance().getBooleanSetting(SettingKey.SYSTEM_FULL_UI_BOOLEAN)
        val flags = activity.window.attributes.flags and WindowManager.LayoutParams.FLAG_FULLSCREEN
        assertEquals(fullScreen, flags != 0)
        activity.tapSetting(SettingKey.SYSTEM_FULL_UI_BOOLEAN)
        assertEquals(!fullScreen, SettingsHelper.getInstance().getBooleanSetting(SettingKey.SYSTEM_FULL_UI_BOOLEAN))
        assertEquals(!fullScreen, activity.window.attributes.flags and WindowManager.LayoutParams.FLAG_FULLSCREEN != 0)
    }

    @Test
    fun theTrendGroupSwitchesTheHomeScreensTrendsOff() {
        val activity = openGroup(R.string.tab_trend)
        // Turning the trend home menu off is expected to hide the trend group once the home screen
        // is shown again.
        activity.tapSetting(SettingKey.TREND_SHOW_HOME_MENU_BOOLEAN)
        activity.click(R.id.sd_group_view_menu)
        waitFor("the home screen") { activity.destination == R.id.homeFragment }
        assertEquals(View.GONE, activity.v(R.id.trend_group).visibility)
    }

    @Test
    fun thePinRowOpensThePinScreenToChangeIt() {
        val activity = openGroup(R.string.setting_group_secret)
        activity.tapSetting(SettingKey.SECRET_PASSWORD)
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(PasswordActivity::class.java.name, started.component!!.className)
        assertTrue(started.getBooleanExtra("isModifyMode", false))
    }

    @Test
    fun theThemeRowPutsTheChosenModeInForce() {
        val activity = openGroup(R.string.setting_group_general)
        activity.tapSetting(SettingKey.SYSTEM_THEME_MODE_STRING)
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // The dark option's index is looked up by its key among the option pairs, so the test does
        // not depend on the order of the options.
        val dark = SettingsHelper.getInstance().getOptions(SettingKey.SYSTEM_THEME_MODE_STRING).indexOfFirst { it.first == "DARK" }
        shadowOf(dialog.listView).performItemClick(dark)
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
    }

    @Test
    fun theAdRemovalGroupOpensThePurchaseScreen() {
        // Uses tapGroup alone, because this group starts another activity instead of opening a
        // detail screen.
        val activity = tapGroup(R.string.setting_group_iap)
        assertEquals(IapActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun theCodecRowInstallsACodecZipOfDownloadsPickedOrFoundAndAsksForARestart() {
        // Puts a codec zip into Downloads holding one entry of 64 bytes of 7. A finished install
        // must leave those same bytes in the file under filesDir.
        val zip = File(File(storage, Environment.DIRECTORY_DOWNLOADS).apply { mkdirs() }, FileUtils.getFfmpegCombZipName())
        ZipOutputStream(zip.outputStream()).use { it.putNextEntry(ZipEntry("libffmpeg.fp.64bit.v2.8.6.so")); it.write(ByteArray(64) { 7 }) }
        val installed = File(app.filesDir, "libffmpeg-armebi-x64.so")
        val activity = openGroup(R.string.setting_group_general)
        fun dialog() = ShadowDialog.getLatestDialog() as AlertDialog
        fun message() = ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message)?.text?.toString()
        fun AlertDialog.press(button: Int) = getButton(button).performClick().also { shadowOf(Looper.getMainLooper()).idle() }
        // Besides checking, this accepts the restart, which starts MainActivity. It then deletes
        // the file and clears the setting, so the second path starts as the first did.
        fun assertInstalledAndRestartAsked() {
            assertTrue(installed.readBytes().contentEquals(ByteArray(64) { 7 }))
            assertTrue(SettingsHelper.getInstance().getBooleanSetting(SettingKey.CODEC_BOOLEAN))
            assertEquals(activity.getString(R.string.external_codec_msg), message())
            dialog().press(DialogInterface.BUTTON_POSITIVE)
            assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
            installed.delete()
            SettingsHelper.getInstance().setBooleanSetting(SettingKey.CODEC_BOOLEAN, false)
        }

        activity.tapSetting(SettingKey.CODEC_BOOLEAN)
        val picker = dialog()
        val files = picker.window!!.decorView.find(RecyclerView::class.java)!!
        // The picker fills its list later, so the test waits until a row shows the zip's name
        // before clicking that row.
        waitFor("the Downloads list") { zip.name in texts(files) }
        (0 until files.childCount).map { files.getChildAt(it) }.first { zip.name in texts(it) }.performClick()
        picker.press(DialogInterface.BUTTON_POSITIVE)
        assertInstalledAndRestartAsked()

        activity.tapSetting(SettingKey.CODEC_BOOLEAN)
        // The second path presses the neutral button, then the positive one, and waits for the
        // search to end with the same message.
        dialog().press(DialogInterface.BUTTON_NEUTRAL)
        dialog().press(DialogInterface.BUTTON_POSITIVE)
        waitFor("the codec search") { message() == activity.getString(R.string.external_codec_msg) }
        assertInstalledAndRestartAsked()
    }

    @Test
    fun theClearHistoryRowRemovesTheThumbnailsAndTheImageDiskCache() {
        val thumb = File(AppStorage.getMediaDir(false).apply { mkdirs() }, "clip.jpg").apply { writeBytes(ByteArray(10)) }
        Glide.tearDown() // an earlier test's Glide keeps that test's cache folder
        val cached = File(Glide.getPhotoCacheDir(app)!!, "poster.0").apply { writeBytes(ByteArray(10)) }
        val activity = openGroup(R.string.setting_group_general)
        // Scrolls to the end so that the bottom rows are bound before the tap looks for this one.
        activity.list(R.id.rv_list).run { scrollToPosition(adapter!!.itemCount - 1) }
        activity.tapSetting(SettingKey.DEL_HISTORY_THUMB)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Clearing ends when the dialog closes; both the thumbnail and the Glide cache file are
        // expected to be gone.
        waitFor("the clearing to end") { !ShadowDialog.getLatestDialog().isShowing }
        assertFalse(thumb.exists())
        assertFalse(cached.exists())
    }

    /**
     * Searches depth first from this view, checking each group before its children. Returns the
     * first view of the type, or null.
     */
    private fun <T : View> View.find(type: Class<T>): T? = if (type.isInstance(this)) type.cast(this)
        else (this as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { g.getChildAt(it).find(type) } }

    @Test
    fun theRowsSetWhatTheSubtitleViewListsScannerAndPlayersRead() {
        video("Clips", "cat.mp4")
        // Hidden holds a .nomedia file, for the check of the hide-internal-nomedia row at the end.
        video("Hidden", "secret.mp4").resolveSibling(".nomedia").createNewFile()
        val subtitles = openGroup(R.string.setting_group_subtitle)
        subtitles.tapSetting(SettingKey.SUBTITLE_FONT_SIZE)
        (ShadowDialog.getLatestDialog() as AlertDialog).run {
            findViewById<View>(R.id.tv_fast)!!.performClick(); getButton(DialogInterface.BUTTON_POSITIVE).performClick() }
        shadowOf(Looper.getMainLooper()).idle()
        // A new subtitle view that loads its settings is expected at 40 sp, so the value comes
        // back from the stored setting rather than from the dialog.
        assertEquals(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 40f, subtitles.resources.displayMetrics),
            EditableSubtitleView(subtitles, null).apply { loadSettings() }.tvSubtitle.textSize)

        val players = openGroup(R.string.setting_group_player)
        players.tapSetting(SettingKey.AUTO_NEXT_BOOLEAN)
        val loaded = ArrayList<Any>()
        // A YouTubePlayer made by a dynamic proxy records loadVideo's first argument. It answers
        // other calls with true, 0 or null by return type, since returning null for a primitive
        // would throw.
        val web = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(YouTubePlayer::class.java)) { _, m, args ->
            if (m.name == "loadVideo") loaded += args[0]
            when (m.returnType) { Boolean::class.javaPrimitiveType -> true; Int::class.javaPrimitiveType -> 0; else -> null }
        } as YouTubePlayer
        val items = arrayListOf(TrendItem("a", "A"), TrendItem("b", "B"))
        TrendPlayerControls(players, PlayerUiEvents(), LayoutInflater.from(players).inflate(R.layout.layout_trends_player, null), web,
            YouTubePlayerView(players), items[0], items, false, false, null).onStateChange(web, PlayerConstants.PlayerState.ENDED)
        // With auto next toggled, the end of the first of two items is expected to load nothing.
        assertEquals(emptyList<Any>(), loaded)

        openGroup(R.string.setting_group_decoder).tapSetting(SettingKey.DECODER_EXO_FIRST_BOOLEAN)
        val clip = FileUtils.createMetadataWithDuration(TestMedia.write(File(app.cacheDir, "clip.mp4")).path, 0)!!
        PopupPlayerService.start(app, clip, null, null, null, 1f, 320, 180, null, FFSurfaceView.RenderMode.NORMAL, -1, false)
        // Takes started services until the popup player's one is reached; if none is left, the
        // sequence ends and first throws.
        val start = generateSequence { shadowOf(app).nextStartedService }.first { it.component!!.className == PopupPlayerService::class.java.name }
        // A start that names no decoder leaves the choice to the setting.
        val popup = Robolectric.buildService(PopupPlayerService::class.java, start.apply { removeExtra("decoder") }).create().startCommand(0, 1)
        // After the toggle the decoder is expected to be HWP; the service is destroyed even when
        // the check fails.
        try { assertEquals(DecoderType.HWP, popup.get().player.decoderType) } finally { popup.destroy() }

        val general = openGroup(R.string.setting_group_general)
        general.tapSetting(SettingKey.SHOW_LOCAL_THUMB_BOOLEAN)
        general.tapSetting(SettingKey.HIDE_INTERNAL_NOMEDIA_BOOLEAN)
        // Two backs leave the settings for the library, where the Hidden folder is tapped open
        // despite its .nomedia file.
        repeat(2) { general.onBackPressedDispatcher.onBackPressed() }
        general.tap(R.id.deviceList, "Hidden")
        waitFor("the folder's files") { general.shown(R.id.fileList, listOf("secret")).isNotEmpty() }
        // The opened folder's adapter is expected to have thumbnails off after the thumbnail row
        // was toggled.
        assertFalse((general.list(R.id.fileList).adapter as FileListAdapter).thumbsEnabled)
    }
}
