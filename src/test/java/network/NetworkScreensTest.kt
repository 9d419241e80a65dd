package network

import android.app.Activity
import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import app.main.FolderType
import app.main.MainActivityViewModel
import app.main.PlayRequestItem
import app.player.TestMedia
import app.settings.labels.Preferences
import com.google.android.material.tabs.TabLayout
import network.NetworkTestKit.find
import network.NetworkTestKit.row
import network.NetworkTestKit.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.fakes.RoboMenuItem
import org.robolectric.shadows.ShadowDialog
import tv.renlera.allformat.player.R
import tv.renlera.fplayer.model.NetworkConfig
import tv.renlera.replay.MainActivity
import tv.renlera.replay.NetworkConfigActivity
import tv.renlera.replay.SmbScanActivity
import tv.renlera.replay.database.PlayDatabase
import java.io.File
import kotlin.concurrent.thread

/** The network screen, the add sheet, the server form and the stream screen, reached from the main screen. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class NetworkScreensTest {
    @get:Rule
    val folder = TemporaryFolder()

    private val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    private fun destination() = Navigation.findNavController(activity, R.id.nav_host_fragment).currentDestination?.id

    private fun servers() = activity.find<RecyclerView>(R.id.serverList)

    private fun openNetworkScreen() {
        activity.find<View>(R.id.sd_group_network_list).performClick()
        waitFor("the network screen") { destination() == R.id.networkFragment && servers().childCount > 0 }
    }

    private fun pickInAddSheet(option: Int) {
        waitFor("the add sheet") { activity.supportFragmentManager.findFragmentByTag("network")?.view != null }
        activity.supportFragmentManager.findFragmentByTag("network")!!.requireView().findViewById<View>(option)!!.performClick()
    }

    /** The activity the app started last, built from its intent. */
    private fun <T : Activity> started(type: Class<T>): T {
        waitFor("${type.simpleName} started") { shadowOf(activity).peekNextStartedActivity() != null }
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(type.name, intent.component!!.className)
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    private fun latestDialogView() = ShadowDialog.getLatestDialog().window!!.decorView

    private fun views(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()

    @Test
    fun aServerIsAddedEditedAndDeleted() {
        activity.find<View>(R.id.sd_group_network_add).performClick()
        pickInAddSheet(R.id.groupFtp)
        started(NetworkConfigActivity::class.java).apply {
            etTitle.setText("nas")
            etHost.setText("127.0.0.1")
            etUser.setText("alice")
            etPort.setText("2121")
            find<View>(R.id.btn_save).performClick()
        }
        openNetworkScreen()
        waitFor("the saved server") { servers().row("nas") != null }

        servers().row("nas")!!.performLongClick()
        val form = started(NetworkConfigActivity::class.java)
        assertEquals(listOf("nas", "127.0.0.1", "alice", "2121"), listOf(form.etTitle, form.etHost, form.etUser, form.etPort).map { it.text.toString() })
        form.onOptionsItemSelected(RoboMenuItem(R.id.menu_delete))
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor("the server deleted") { servers().row("nas") == null }
    }

    @Test
    fun theNetworkTabAndEachRowOpenTheirScreens() {
        val server = NetworkConfig().apply { _title = "nas"; _host = "127.0.0.1"; _user = ""; _pw = ""; _port = 1; _type = "FTP"; _encoding = "UTF-8" }
        thread { PlayDatabase.getInstance(activity).mediaDao().insertServer(server.toNetworkServer()) }.join()
        val tabs = activity.find<TabLayout>(R.id.group_tab)
        tabs.getTabAt(tabs.tabCount - 1)!!.select()
        waitFor("the server row") { destination() == R.id.networkFragment && servers().row("nas") != null }

        servers().getChildAt(0).performClick()
        waitFor("the stream screen") { destination() == R.id.networkStreamFragment }
        activity.onBackPressedDispatcher.onBackPressed()
        waitFor("the server row") { destination() == R.id.networkFragment && servers().row("nas") != null }
        servers().row("nas")!!.performClick()
        waitFor("the server's folder") { destination() == R.id.networkFileFragment }
        activity.onBackPressedDispatcher.onBackPressed()
        waitFor("the add button") { destination() == R.id.networkFragment && servers().row(activity.getString(R.string.bind_add_server)) != null }

        servers().row(activity.getString(R.string.bind_add_server))!!.findViewById<View>(R.id.actionButton)!!.performClick()
        pickInAddSheet(R.id.groupSmb)
        started(SmbScanActivity::class.java)
        activity.find<View>(R.id.sd_group_network_add).performClick()
        pickInAddSheet(R.id.groupUrl)
        waitFor("the stream screen") { destination() == R.id.networkStreamFragment }
    }

    @Test
    fun theScanSkipsABadAddressFindsTheSmbServerAndNextOpensTheFormWithIt() {
        NetworkTestKit.smbd(folder.newFolder("share"), folder.newFolder("samba")).use { smb ->
            NetworkTestKit.http(folder.newFolder("site")).use { web ->
                Preferences.putString(SmbScanActivity.KEY_SCAN_ADDRESSES, "127.0.0.1:abc, 127.0.0.1:${smb.port}, 127.0.0.1:${web.port}")
                activity.find<View>(R.id.sd_group_network_add).performClick()
                pickInAddSheet(R.id.groupSmb)
                val scan = started(SmbScanActivity::class.java)
                val found = { scan.find<RecyclerView>(R.id.recyclerView) }
                waitFor("the scan") { scan.find<View>(R.id.pbLoading).visibility == View.GONE && found().childCount > 0 }
                assertEquals(1, found().childCount)
                val name = found().getChildAt(0).findViewById<TextView>(R.id.displayerName)!!.text.toString()
                assertEquals("127.0.0.1", found().getChildAt(0).findViewById<TextView>(R.id.ipAddress)!!.text.toString())
                found().getChildAt(0).findViewById<View>(R.id.radioBtn)!!.performClick()
                scan.find<View>(R.id.btnNext).performClick()
                val form = started(NetworkConfigActivity::class.java)
                assertEquals(listOf(name, "127.0.0.1"), listOf(form.etTitle.text.toString(), form.etHost.text.toString()))
            }
        }
    }

    @Test
    fun aStreamAddressIsPlayedListedRenamedAndDeleted() {
        val site = folder.newFolder("site")
        TestMedia.write(File(site, "clip.mp4"), seconds = 20)
        NetworkTestKit.http(site).use { server ->
            val requests = mutableListOf<PlayRequestItem>()
            ViewModelProvider(activity)[MainActivityViewModel::class.java].getFileItemEvent().observeForever { requests += it }
            openNetworkScreen()
            servers().getChildAt(0).performClick()
            waitFor("the stream screen") { destination() == R.id.networkStreamFragment }
            val url = "http://127.0.0.1:${server.port}/clip.mp4"
            activity.find<EditText>(R.id.urlInputText).setText(url)
            activity.find<View>(R.id.imgBtn).performClick()
            waitFor("the play request") { requests.isNotEmpty() }
            val request = requests.single()
            assertEquals(Triple(url, true, FolderType.RF_STREAM_URL), Triple(request.metadata._fullPath, request.isUrlType, request.extraReqFolderType))
            NetworkTestKit.playInPopup(request, seconds = 20)
            activity.find<View>(R.id.clearBtn).performClick()
            assertEquals("", activity.find<EditText>(R.id.urlInputText).text.toString())

            val list = { activity.find<RecyclerView>(R.id.file_list) }
            waitFor("the kept address") { list().row("clip") != null }
            list().row("clip")!!.findViewById<View>(R.id.moreButton)!!.performClick()
            waitFor("the more sheet") { latestDialogView().findViewById<View>(R.id.moreMenuRename) != null }
            latestDialogView().findViewById<View>(R.id.moreMenuRename)!!.performClick()
            waitFor("the rename dialog") { views(latestDialogView()).any { it is EditText } }
            views(latestDialogView()).filterIsInstance<EditText>().single().setText("holiday")
            (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            waitFor("the renamed address") { list().row("holiday") != null }

            list().row("holiday")!!.findViewById<View>(R.id.moreButton)!!.performClick()
            waitFor("the more sheet") { latestDialogView().findViewById<View>(R.id.moreMenuDelete)?.isShown == true }
            latestDialogView().findViewById<View>(R.id.moreMenuDelete)!!.performClick()
            waitFor("the address deleted") { list().row("holiday") == null }
            assertTrue(list().row("clip") == null)
        }
    }
}
