/*
 * Hosts the video library screen and routes every request from its menus, tabs, ad cards and
 * incoming intents. Taps become posts to MainActivityViewModel, whose events onCreate observes and
 * turns into navigation: a menu action reaches onMenuAction, and library lists go out again
 * through requestList as folder requests and come back to openList, which picks the destination.
 * Players open in the player container rather than through navigation, each replacing the one
 * shown. Scanning waits for the storage read permission, asked from the permission panel and
 * resumed in onRequestPermissionsResult, and the secret folder waits for the PIN screen's result.
 */
package tv.renlera.replay

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.hardware.usb.UsbDevice
import android.hardware.usb.UsbManager
import android.os.Build
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.fragment.NavHostFragment
import app.databinding.HomeMenuBindingBase
import app.databinding.MainLayoutBinding
import app.download.GuideDialogFragment
import app.fileutil.FileUtils
import app.main.FolderRequestItem
import app.main.FolderType
import app.main.MainActivityViewModel
import app.main.MainMenuSection
import app.main.MenuAction
import app.main.PlayRequestItem
import app.main.ViewKind
import app.remote.result.SessionResult
import app.player.callbacks.NativeAdClickHandler
import app.replay.files.AdClickListener
import app.replay.files.ContentActions
import app.settings.labels.Preferences
import app.ui.sheet.NetworkSelectSheet
import app.ui.sheet.NetworkTypeListener
import com.google.android.material.tabs.TabLayout
import pip.PipInfo
import tv.renlera.allformat.player.R
import tv.renlera.fplayer.model.NetworkConfig
import tv.renlera.replay.trends.presentation.TrendPlayerFragment
import tv.renlera.replay.ui.player.PlayerFragment
import tv.renlera.fplayer.model.FxNativeAd
import java.io.File

/**
 * The main screen: the tool bar, the section tabs, the side menu, the permission panel, the scan
 * progress and the navigation host of the video library.
 */
class MainActivity : AppCompatActivity() {

    /**
     * Set in onCreate before anything reads them; sideMenu is set only in setupSideMenu, which
     * onCreate calls.
     */
    private lateinit var binding: MainLayoutBinding
    private lateinit var sideMenu: HomeMenuBindingBase
    private lateinit var viewModel: MainActivityViewModel
    private lateinit var navController: NavController

    /** Routes the tap of an ad card in the lists: the notice, sharing the app, the rating, the purchase screen. */
    val adClickListener = object : AdClickListener {
        override fun onAdClick(adType: FxNativeAd.AdType) {
            when (adType) {
                // The notice text comes from viewModel.loadNotice(); with no notice the safe call
                // leaves the message empty.
                FxNativeAd.AdType.FX_NOTICE -> AlertDialog.Builder(this@MainActivity).setView(layoutInflater.inflate(R.layout.dialog_notice, null)
                    .apply { findViewById<TextView>(R.id.notice_message)!!.text = viewModel.loadNotice()?.descNewLineMsg() })
                    .setPositiveButton(R.string.ok, null).show()
                // Only the dialog's positive button shares; dismissing it does nothing.
                FxNativeAd.AdType.FX_SHARE -> AlertDialog.Builder(this@MainActivity).setView(R.layout.dialog_share_app)
                    .setPositiveButton(R.string.house_ad_share_btn) { _, _ -> recommendApp() }.show()
                FxNativeAd.AdType.FX_RATING -> viewModel.showRating(false)
                FxNativeAd.AdType.FX_IAP -> startActivity(Intent(this@MainActivity, IapActivity::class.java))
                else -> {}
            }
        }
    }

    /** The same routes for the lists that take a NativeAdClickHandler. */
    val nativeAdClickHandler = NativeAdClickHandler(adClickListener::onAdClick)

    /**
     * Android 13 (API 33) replaced the general storage read permission with per-media ones, so
     * newer systems are asked only for video access.
     */
    private val storagePermission =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) Manifest.permission.READ_MEDIA_VIDEO else Manifest.permission.READ_EXTERNAL_STORAGE

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Order matters here: the binding must exist before setSupportActionBar and setupTabs, and
        // the nav controller is handed to the view model before the observers below are
        // registered.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main)
        setSupportActionBar(binding.toolbar)
        viewModel = ViewModelProvider(this)[MainActivityViewModel::class.java]
        // The cast fails at start if the layout's nav_host_fragment is not a NavHostFragment.
        navController = (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController
        viewModel.setNavController(navController)
        // A folder's screen is titled with the folder's name.
        navController.addOnDestinationChangedListener { _, destination, arguments ->
            supportActionBar?.title = arguments?.getString("folder")?.let { File(it).name }
                ?: if (arguments?.getBoolean("isSdcard") == true) getString(R.string.bind_menu_sd_card) else destination.label
        }

        // setupTabs ends by selecting the saved section's tab, which posts that section to the
        // view model.
        setupTabs()
        setupSideMenu()
        viewModel.getMenuItemEvent().observe(this) { onMenuAction(it) }
        viewModel.getLoadingEvent().observe(this) { showScanProgress(it) }
        // The scan record's time turns positive when a scan has finished.
        viewModel.getNetworkStatus().observe(this) { meta -> if (meta != null && meta.scanTimeMilli > 0) showScanProgress(false) }
        viewModel.getRatingEvent().observe(this) { ReplayApplication.getInstance().openUpdatePage() }
        viewModel.getRecommendEvent().observe(this) { recommendApp() }
        // Library lists make a round trip: onMenuAction calls requestList, which posts a
        // FolderRequestItem, and the request arrives here to be opened by openList.
        viewModel.getDataEvent().observe(this) { openList(it) }
        // The home and network sections open their screens; the all-files section is handled by
        // the tab listener, which posts MENU_STORAGE_ALL itself.
        viewModel.getMenuTypeEvent().observe(this) {
            when (it) {
                MainMenuSection.MAIN_MENU_HOME -> onMenuAction(MenuAction.MENU_VIEW_HOME)
                MainMenuSection.MAIN_MENU_NETWORK -> onMenuAction(MenuAction.MENU_NETWORK_LIST)
                else -> {}
            }
        }
        // A deleted folder's files, from requestDeleteFolder.
        viewModel.getFolderList().observe(this) { ContentActions.delete(viewModel, it ?: return@observe) }
        // With FLAG_FULLSCREEN as the mask, setFlags sets that one flag for true and clears it for
        // false, leaving the other window flags alone.
        viewModel.getFullscreenEvent().observe(this) { window.setFlags(if (it) WindowManager.LayoutParams.FLAG_FULLSCREEN else 0, WindowManager.LayoutParams.FLAG_FULLSCREEN) }
        FileUtils.resetSDCardRootPath()
        // Network types come from the add sheet (see MENU_NETWORK_ADD): SMB opens its scan screen,
        // URL opens the stream screen, and every other type opens the config screen for that type.
        viewModel.getNetworkTypeEvent().observe(this) { type ->
            when (type) {
                NetworkConfig.NetworkType.SMB -> startActivity(Intent(this, SmbScanActivity::class.java))
                NetworkConfig.NetworkType.URL -> onMenuAction(MenuAction.MENU_NETWORK_STREAM)
                else -> NetworkConfigActivity.startForType(this, type)
            }
        }
        viewModel.getNetworkConfig().observe(this) { NetworkConfigActivity.startForConfig(this, it) }
        // Every way of starting playback ends in showPlayer, so a new request replaces the player
        // already shown; null values are skipped.
        viewModel.getFileItemEvent().observe(this) { it?.let { showPlayer(PlayerFragment.of(it)) } }
        viewModel.getTimerState().observe(this) { it?.let { showPlayer(PlayerFragment.of(it)) } }
        viewModel.getPlayerInfo().observe(this) { it?.let { showPlayer(TrendPlayerFragment()) } }
        binding.groupPerm.setOnClickListener { requestPermissions(arrayOf(storagePermission), REQUEST_STORAGE) }
        // Back closes the side menu first, then pops the navigation stack; popBackStack returns
        // false when there is nothing to pop, and only then does the screen finish.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (binding.sideView.visibility == View.VISIBLE) {
                    showSideMenu(false)
                } else if (!navController.popBackStack()) {
                    finish()
                }
            }
        })
        // Scanning needs the read permission; without it the permission panel stays up until
        // onRequestPermissionsResult starts the scan.
        if (hasStoragePermission()) {
            viewModel.startLocalScan()
        } else {
            binding.groupPerm.visibility = View.VISIBLE
        }
        // Paired with releaseHomeAds in onDestroy.
        viewModel.initHomeAds()
        // Only the first creation handles the launching intent, so a recreated screen, after a
        // rotation for example, does not replay a play request or a USB attach.
        if (savedInstanceState == null) onIntent(intent)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Intents sent to the running screen get the same handling as the launching one.
        onIntent(intent)
    }

    /**
     * An attached USB device opens its session for the USB storage screen; a downloaded file plays;
     * the popup player's video comes back to the player screen.
     */
    private fun onIntent(intent: Intent) {
        // Runs for every intent, before the USB and play checks; an intent without fromPip does
        // nothing here.
        showPlayerFromPip(intent)
        if (intent.action == UsbManager.ACTION_USB_DEVICE_ATTACHED) {
            @Suppress("DEPRECATION")
            val device = intent.getParcelableExtra<UsbDevice>(UsbManager.EXTRA_DEVICE)
            // A missing device extra posts null for both the device and its session.
            viewModel.postUsbDevice(device)
            viewModel.postUsbInfo(device?.let { SessionResult.open(it) })
        }
        // The file is wrapped with a duration of 0 and played as a list holding only that file.
        intent.getStringExtra(EXTRA_PLAY_PATH)?.let { FileUtils.createMetadataWithDuration(it, 0) }
            ?.let { viewModel.postInfo(PlayRequestItem(it, arrayListOf(it), null)) }
    }

    override fun onDestroy() {
        viewModel.releaseHomeAds()
        super.onDestroy()
    }

    /** The popup player hands its video back with "fromPip". */
    @Suppress("DEPRECATION")
    private fun showPlayerFromPip(intent: Intent) =
        (intent.getSerializableExtra("fromPip") as PipInfo?)?.let { showPlayer(PlayerFragment.of(it)) }

    /** The player screen takes the place of the one playing, if any. */
    private fun showPlayer(player: Fragment) =
        supportFragmentManager.beginTransaction().replace(R.id.playerFragmentContainer, player).commit()

    private fun hasStoragePermission() =
        ContextCompat.checkSelfPermission(this, storagePermission) == PackageManager.PERMISSION_GRANTED

    /**
     * Checks the permission itself rather than grantResults; a refusal leaves the panel visible,
     * and tapping it asks again.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == REQUEST_STORAGE && hasStoragePermission()) {
            binding.groupPerm.visibility = View.GONE
            viewModel.startLocalScan()
        }
    }

    private fun recommendApp() {
        // The shared text is the app's store address built from the package name, so it follows
        // the installed package; the chooser has no title.
        val text = "https://play.google.com/store/apps/details?id=$packageName"
        startActivity(Intent.createChooser(Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text), null))
    }

    private fun showScanProgress(show: Boolean) {
        binding.containerProgress.visibility = if (show) View.VISIBLE else View.GONE
    }

    private fun setupTabs() {
        // labels.getValue throws for a section without an entry, so each MainMenuSection needs a
        // label here.
        val labels = mapOf(
            MainMenuSection.MAIN_MENU_HOME to R.string.bind_menu_home,
            MainMenuSection.MAIN_MENU_ALL to R.string.bind_menu_all,
            MainMenuSection.MAIN_MENU_NETWORK to R.string.bind_menu_network
        )
        val current = viewModel.loadMainMenuType()
        // Tabs are added in values() order, so a section's ordinal is its tab index, which the
        // select() at the end relies on; passing false leaves every tab unselected.
        MainMenuSection.values().forEach { section ->
            binding.groupTab.addTab(binding.groupTab.newTab().setText(labels.getValue(section)).setTag(section), false)
        }
        // The listener is added before the saved tab is selected, and no tab is selected yet, so
        // that select() reaches onTabSelected rather than onTabReselected.
        binding.groupTab.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                val section = tab.tag as MainMenuSection
                viewModel.postMenuType(section)
                // Tapping the all-files tab: the menu-type observer ignores the section post, and
                // MENU_STORAGE_ALL goes through onMenuAction and requestList to openList, which
                // pops back to deviceAllFragment.
                if (section == MainMenuSection.MAIN_MENU_ALL) {
                    viewModel.postMenuItem(MenuAction.MENU_STORAGE_ALL)
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {}

            // Tapping the current tab again does nothing.
            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
        // The saved start section opens as if its tab were tapped.
        binding.groupTab.getTabAt(current.ordinal)!!.select()
    }

    /** Each row of the side menu posts its action to the view model. */
    private fun setupSideMenu() {
        // Inflated into sideContainerView and attached at once, so its rows exist before the
        // listeners below are set.
        sideMenu = DataBindingUtil.inflate(layoutInflater, R.layout.fragment_home_side_menu, binding.sideContainerView, true)
        binding.sideView.setOnClickListener { showSideMenu(false) }
        val rows = mapOf(
            sideMenu.videoGuideLink to MenuAction.MENU_GUIDE,
            sideMenu.sdGroupViewMenu to MenuAction.MENU_VIEW_HOME,
            sideMenu.sdGroupViewRecent to MenuAction.MENU_VIEW_RECENT,
            sideMenu.sdGroupViewHistory to MenuAction.MENU_VIEW_HISTORY,
            sideMenu.sdGroupSearchLocal to MenuAction.MENU_SEARCH_LOCAL,
            sideMenu.sdGroupSearchTrend to MenuAction.MENU_SEARCH_TREND,
            sideMenu.sdGroupStorageAll to MenuAction.MENU_STORAGE_ALL,
            sideMenu.sdGroupSecret to MenuAction.MENU_STORAGE_SECRET,
            sideMenu.sdGroupStorageInternal to MenuAction.MENU_STORAGE_INTERNAL,
            sideMenu.sdGroupStorageExternal to MenuAction.MENU_STORAGE_EXTERNAL,
            sideMenu.sdGroupStorageCamera to MenuAction.MENU_STORAGE_CAMERA,
            sideMenu.sdGroupStorageOutput to MenuAction.MENU_STORAGE_OUTPUT,
            sideMenu.sdGroupStorageOtg to MenuAction.MENU_STORAGE_OTG,
            sideMenu.sdGroupTrendTop to MenuAction.MENU_TREND_TOP,
            sideMenu.sdGroupTrendFavorite to MenuAction.MENU_TREND_FAVORITE,
            sideMenu.sdGroupNetworkList to MenuAction.MENU_NETWORK_LIST,
            sideMenu.sdGroupNetworkAdd to MenuAction.MENU_NETWORK_ADD
        )
        // Posted actions come back through getMenuItemEvent to onMenuAction, which also closes the
        // menu.
        rows.forEach { (row, action) -> row.setOnClickListener { viewModel.postMenuItem(action) } }
        // This row skips the view model, so it closes the menu itself before opening the purchase
        // screen.
        sideMenu.sdGroupIap.setOnClickListener { showSideMenu(false); adClickListener.onAdClick(FxNativeAd.AdType.FX_IAP) }
        // The section the app opens at its next start.
        mapOf(sideMenu.sdGroupMainHome to MainMenuSection.MAIN_MENU_HOME, sideMenu.sdGroupMainAll to MainMenuSection.MAIN_MENU_ALL,
            sideMenu.sdGroupMainNetwork to MainMenuSection.MAIN_MENU_NETWORK)
            .forEach { (row, section) -> row.setOnClickListener { Preferences.putString(Preferences.KEY_MAIN_MENU, section.name) } }
    }

    private fun showSideMenu(show: Boolean) {
        binding.sideView.visibility = if (show) View.VISIBLE else View.GONE
    }

    /**
     * Opens the screen of a menu action: the lists of the library go through the view model's
     * folder requests. MENU_CLOSE only closes the menu.
     */
    private fun onMenuAction(action: MenuAction) {
        // Every action closes the side menu first, including the ones the when ignores.
        showSideMenu(false)
        when (action) {
            MenuAction.MENU_STORAGE_ALL -> requestList(FolderType.RF_DEVICE_ALL)
            MenuAction.MENU_STORAGE_INTERNAL -> requestList(FolderType.RF_INTERNAL_ALL)
            MenuAction.MENU_STORAGE_EXTERNAL -> requestList(FolderType.RF_EXTERNAL_ALL)
            MenuAction.MENU_STORAGE_SECRET -> requestList(FolderType.RF_SECRET_ALL)
            // The camera and output folders are scanned again whenever they are opened.
            MenuAction.MENU_STORAGE_CAMERA -> {
                viewModel.scanNow { scanCameraContents() }
                requestList(FolderType.RF_CAMERA)
            }
            MenuAction.MENU_STORAGE_OUTPUT -> {
                viewModel.scanNow { scanOutputContents() }
                requestList(FolderType.RF_OUT_V)
            }
            MenuAction.MENU_VIEW_RECENT -> requestList(FolderType.RF_RECENT)
            MenuAction.MENU_VIEW_HISTORY -> requestList(FolderType.RF_HISTORY)
            MenuAction.MENU_SEARCH_LOCAL -> requestList(FolderType.RF_SEARCH)
            // Single top keeps a second home screen from stacking when home is already on top.
            MenuAction.MENU_VIEW_HOME -> navController.navigate(R.id.homeFragment, null, NavOptions.Builder().setLaunchSingleTop(true).build())
            MenuAction.MENU_NETWORK_LIST -> navController.navigate(R.id.networkFragment)
            MenuAction.MENU_NETWORK_STREAM -> navController.navigate(R.id.networkStreamFragment)
            // The chosen type is posted to the view model and comes back to the network-type
            // observer in onCreate.
            MenuAction.MENU_NETWORK_ADD -> NetworkSelectSheet.newInstance(false)
                .apply { setListener(NetworkTypeListener { viewModel.postNetworkType(it) }) }
                .show(supportFragmentManager, "network")
            MenuAction.MENU_STORAGE_OTG -> navController.navigate(R.id.deviceOtgFragment)
            MenuAction.MENU_GUIDE -> GuideDialogFragment().show(this)
            MenuAction.MENU_TREND_TOP -> navController.navigate(R.id.trendsFragment)
            MenuAction.MENU_TREND_FAVORITE -> navController.navigate(R.id.trendFavoriteFragment)
            MenuAction.MENU_SEARCH_TREND -> {
                // The search screen is shared; setModeType tells it which search this is before it
                // opens, as openList does for history and local search.
                viewModel.setModeType(ViewKind.VIEW_SEARCH_TREND)
                navController.navigate(R.id.searchFragment)
            }
            else -> {}
        }
    }

    private fun requestList(type: FolderType) = viewModel.postDataEvent(FolderRequestItem("", "", false, type))

    /** Opens the list a folder request names. */
    private fun openList(request: FolderRequestItem) {
        when (request.type) {
            // The start destination is always on the back stack.
            FolderType.RF_DEVICE_ALL -> navController.popBackStack(R.id.deviceAllFragment, false)
            FolderType.RF_INTERNAL_ALL -> openDevice(false)
            // The external scan starts before the device screen opens with isSdcard set, which the
            // title listener turns into the SD card label.
            FolderType.RF_EXTERNAL_ALL -> {
                viewModel.startExternalScan()
                openDevice(true)
            }
            // The secret folder opens once the PIN screen answers RESULT_OK.
            FolderType.RF_SECRET_ALL -> startActivityForResult(Intent(this, PasswordActivity::class.java), REQUEST_SECRET)
            FolderType.RF_CAMERA -> navController.navigate(R.id.albumFragment)
            // The output list learns its media kind from the type's name; the output menu row asks
            // for RF_OUT_V.
            FolderType.RF_OUT_V, FolderType.RF_OUT_I, FolderType.RF_OUT_A -> navController.navigate(R.id.outputFragment, bundleOf("type" to request.type.name))
            FolderType.RF_HISTORY, FolderType.RF_SEARCH -> {
                viewModel.setModeType(if (request.type == FolderType.RF_HISTORY) ViewKind.VIEW_HISTORY_LOCAL else ViewKind.VIEW_SEARCH_LOCAL)
                navController.navigate(R.id.searchFragment)
            }
            // An empty fullPath passes no folder, so the title listener falls back to the
            // destination's label; a folder path titles the screen with the folder's name.
            FolderType.RF_RECENT, FolderType.RF_FOLDER -> navController.navigate(R.id.fileFragment,
                bundleOf("folder" to request.fullPath.ifEmpty { null }, "isSecret" to request.isSecret, "type" to request.type.name))
            else -> {}
        }
    }

    /**
     * isSecret defaults to false; only a successful PIN result opens the device screen with it
     * set.
     */
    private fun openDevice(isSdcard: Boolean, isSecret: Boolean = false) {
        navController.navigate(R.id.deviceFragment, Bundle().apply {
            putBoolean("isSdcard", isSdcard)
            putBoolean("isSecret", isSecret)
        })
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled or refused result opens nothing, so the secret folder stays closed without
        // the PIN.
        if (resultCode != RESULT_OK) return
        when (requestCode) {
            REQUEST_SECRET -> openDevice(false, isSecret = true)
            // The SD card's root folder, chosen for renaming, hiding and deleting its files.
            REQUEST_SAF_TREE -> FileUtils.saveSafTreeUri(data?.data)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // The side-menu toggle always shows in the bar; settings, with no show-as-action flag,
        // goes to the overflow menu, after any item of lower order.
        menu.add(0, R.id.shell_menu_open, 0, R.string.shell_menu).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        menu.add(0, R.id.library_menu_settings, 9, R.string.library_settings)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.shell_menu_open) {
            // The same item opens and closes the side menu.
            showSideMenu(binding.sideView.visibility != View.VISIBLE)
            return true
        }
        if (item.itemId == R.id.library_menu_settings) {
            navController.navigate(R.id.settingFragment)
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    companion object {
        /**
         * The request codes must stay distinct, since onRequestPermissionsResult and
         * onActivityResult tell results apart only by them.
         */
        const val REQUEST_STORAGE = 41
        const val REQUEST_SECRET = 42
        /** The request code of FileUtils.openDocumentTree. */
        const val REQUEST_SAF_TREE = 44

        /** A file to play, from the download list. */
        const val EXTRA_PLAY_PATH = "play_path"
    }
}
