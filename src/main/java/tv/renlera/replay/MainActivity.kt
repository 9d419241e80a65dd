package tv.renlera.replay

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import app.databinding.HomeMenuBindingBase
import app.databinding.MainLayoutBinding
import app.main.MainActivityViewModel
import app.main.MainMenuSection
import app.main.MenuAction
import com.google.android.material.tabs.TabLayout
import pip.PipInfo
import tv.renlera.allformat.player.R
import tv.renlera.replay.ui.player.PlayerFragment
import java.io.File

/**
 * The main screen: the tool bar, the section tabs, the side menu, the permission panel, the scan
 * progress and the navigation host of the video library.
 */
class MainActivity : AppCompatActivity() {

    private lateinit var binding: MainLayoutBinding
    private lateinit var sideMenu: HomeMenuBindingBase
    private lateinit var viewModel: MainActivityViewModel
    private lateinit var navController: NavController

    private val storagePermission =
        if (Build.VERSION.SDK_INT >= 33) Manifest.permission.READ_MEDIA_VIDEO else Manifest.permission.READ_EXTERNAL_STORAGE

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main)
        setSupportActionBar(binding.toolbar)
        viewModel = ViewModelProvider(this)[MainActivityViewModel::class.java]
        navController = (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController
        viewModel.setNavController(navController)
        // A folder's screen is titled with the folder's name.
        navController.addOnDestinationChangedListener { _, destination, arguments ->
            supportActionBar?.title = arguments?.getString("folder")?.let { File(it).name } ?: destination.label
        }

        setupTabs()
        setupSideMenu()
        viewModel.getMenuItemEvent().observe(this) { onMenuAction(it) }
        viewModel.getLoadingEvent().observe(this) { showScanProgress(it) }
        // The scan record's time turns positive when a scan has finished.
        viewModel.getNetworkStatus().observe(this) { meta -> if (meta != null && meta.scanTimeMilli > 0) showScanProgress(false) }
        viewModel.getRatingEvent().observe(this) { ReplayApplication.getInstance().openUpdatePage() }
        viewModel.getRecommendEvent().observe(this) { recommendApp() }
        viewModel.getFileItemEvent().observe(this) { it?.let { showPlayer(PlayerFragment.of(it)) } }
        viewModel.getTimerState().observe(this) { it?.let { showPlayer(PlayerFragment.of(it)) } }
        if (savedInstanceState == null) showPlayerFromPip(intent)
        binding.groupPerm.setOnClickListener { requestPermissions(arrayOf(storagePermission), REQUEST_STORAGE) }
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (binding.sideView.visibility == View.VISIBLE) {
                    showSideMenu(false)
                } else if (!navController.popBackStack()) {
                    finish()
                }
            }
        })
        if (hasStoragePermission()) {
            viewModel.startLocalScan()
        } else {
            binding.groupPerm.visibility = View.VISIBLE
        }
        viewModel.initHomeAds()
    }

    override fun onDestroy() {
        viewModel.releaseHomeAds()
        super.onDestroy()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        showPlayerFromPip(intent)
    }

    /** The popup player hands its video back with "fromPip". */
    @Suppress("DEPRECATION")
    private fun showPlayerFromPip(intent: Intent) =
        (intent.getSerializableExtra("fromPip") as PipInfo?)?.let { showPlayer(PlayerFragment.of(it)) }

    /** The player screen takes the place of the one playing, if any. */
    private fun showPlayer(player: PlayerFragment) =
        supportFragmentManager.beginTransaction().replace(R.id.playerFragmentContainer, player).commit()

    private fun hasStoragePermission() =
        ContextCompat.checkSelfPermission(this, storagePermission) == PackageManager.PERMISSION_GRANTED

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == REQUEST_STORAGE && hasStoragePermission()) {
            binding.groupPerm.visibility = View.GONE
            viewModel.startLocalScan()
        }
    }

    private fun recommendApp() {
        val text = "https://play.google.com/store/apps/details?id=$packageName"
        startActivity(Intent.createChooser(Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text), null))
    }

    private fun showScanProgress(show: Boolean) {
        binding.containerProgress.visibility = if (show) View.VISIBLE else View.GONE
    }

    private fun setupTabs() {
        val labels = mapOf(
            MainMenuSection.MAIN_MENU_HOME to R.string.bind_menu_home,
            MainMenuSection.MAIN_MENU_ALL to R.string.bind_menu_all,
            MainMenuSection.MAIN_MENU_NETWORK to R.string.bind_menu_network
        )
        val current = viewModel.loadMainMenuType()
        MainMenuSection.values().forEach { section ->
            binding.groupTab.addTab(binding.groupTab.newTab().setText(labels.getValue(section)).setTag(section), section == current)
        }
        binding.groupTab.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                val section = tab.tag as MainMenuSection
                viewModel.postMenuType(section)
                if (section == MainMenuSection.MAIN_MENU_ALL) {
                    viewModel.postMenuItem(MenuAction.MENU_STORAGE_ALL)
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {}

            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
    }

    /** Each row of the side menu posts its action to the view model. */
    private fun setupSideMenu() {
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
        rows.forEach { (row, action) -> row.setOnClickListener { viewModel.postMenuItem(action) } }
    }

    private fun showSideMenu(show: Boolean) {
        binding.sideView.visibility = if (show) View.VISIBLE else View.GONE
    }

    /**
     * Opens the screen of a menu action. The device library's screens are here; the other
     * screens of the menu are not part of this build yet, so their actions only close the menu.
     */
    private fun onMenuAction(action: MenuAction) {
        showSideMenu(false)
        when (action) {
            // The start destination is always on the back stack.
            MenuAction.MENU_STORAGE_ALL -> navController.popBackStack(R.id.deviceAllFragment, false)
            MenuAction.MENU_STORAGE_INTERNAL -> openDevice(false)
            MenuAction.MENU_STORAGE_EXTERNAL -> {
                viewModel.startExternalScan()
                openDevice(true)
            }
            else -> {}
        }
    }

    private fun openDevice(isSdcard: Boolean) {
        navController.navigate(R.id.deviceFragment, Bundle().apply {
            putBoolean("isSdcard", isSdcard)
            putBoolean("isSecret", false)
        })
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menu.add(0, R.id.shell_menu_open, 0, R.string.shell_menu).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.shell_menu_open) {
            showSideMenu(binding.sideView.visibility != View.VISIBLE)
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    companion object {
        const val REQUEST_STORAGE = 41
    }
}
