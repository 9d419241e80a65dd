package network

import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.main.MainActivityViewModel
import app.main.PlayRequestItem
import network.NetworkTestKit.find
import network.NetworkTestKit.row
import network.NetworkTestKit.texts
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
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import tv.renlera.allformat.player.R
import tv.renlera.fplayer.model.NetworkConfig
import tv.renlera.fplayer.model.NetworkConfig.NetworkType
import tv.renlera.replay.MainActivity
import tv.renlera.replay.database.PlayDatabase
import java.io.File
import kotlin.concurrent.thread

/** A server's folders browsed from the network screen, and a video of it played by the popup player. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class RemoteBrowseTest {
    @get:Rule
    val folder = TemporaryFolder()

    private val app = RuntimeEnvironment.getApplication()
    private val names = listOf("Season", "clip", "ep1", "notes")

    private fun config(type: NetworkType, port: Int, user: String = "", pw: String = "", path: String? = null) = NetworkConfig().apply {
        _title = "$type server"
        _host = if (type == NetworkType.WEBDAV) "http://127.0.0.1" else "127.0.0.1"
        _user = user
        _pw = pw
        _port = port
        _type = type.name
        _path = path
        _encoding = "UTF-8"
        _passive = true
    }

    /** The server is saved; the side menu's list row and the server's row open its start folder. */
    private fun openServer(config: NetworkConfig): MainActivity {
        thread { PlayDatabase.getInstance(app).mediaDao().insertServer(config.toNetworkServer()) }.join()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.find<View>(R.id.sd_group_network_list).performClick()
        waitFor("the server's row") { activity.findViewById<RecyclerView>(R.id.serverList)?.row(config._title) != null }
        activity.find<RecyclerView>(R.id.serverList).row(config._title)!!.performClick()
        return activity
    }

    private fun MainActivity.shown() = findViewById<RecyclerView>(R.id.rv_list)?.let { texts(it).filter { text -> text in names } }

    private fun MainActivity.tap(name: String) = find<RecyclerView>(R.id.rv_list).row(name)!!.performClick()

    private fun browseAndPlay(config: NetworkConfig, scheme: String) {
        val activity = openServer(config)
        waitFor("the start folder") { activity.shown() == listOf("Season", "clip") }
        assertTrue("Subs" in texts(activity.find<RecyclerView>(R.id.rv_list).row("clip")!!))
        activity.tap("Season")
        waitFor("the inner folder") { activity.shown() == listOf("ep1") }
        activity.find<View>(R.id.device_header_upfoler_icon).performClick()
        waitFor("the start folder again") { activity.shown() == listOf("Season", "clip") }

        val requests = mutableListOf<PlayRequestItem>()
        ViewModelProvider(activity)[MainActivityViewModel::class.java].getFileItemEvent().observeForever { requests += it }
        activity.tap("clip")
        waitFor("the play request") { requests.isNotEmpty() }
        val request = requests.single()
        assertEquals(config._title, request.networkConfig!!._title)
        assertTrue(request.metadata._fullPath, request.metadata._fullPath.startsWith(scheme) && request.metadata._fullPath.endsWith("/clip.mp4"))
        assertEquals(listOf("clip"), request.plist.map { it._displayFileName })

        val subtitles = NetworkTestKit.playInPopup(request, seconds = 20)
        assertTrue(File(subtitles.single()).readText().contains("Hello"))
    }

    @Test
    fun browsesAndPlaysFromFtp() {
        NetworkTestKit.ftp(NetworkTestKit.share(folder.newFolder("share")), "alice", "secret").use {
            browseAndPlay(config(NetworkType.FTP, it.port, "alice", "secret"), "ftp://alice:secret@127.0.0.1:")
        }
    }

    @Test
    fun browsesAndPlaysFromSmb() {
        NetworkTestKit.smbd(NetworkTestKit.share(folder.newFolder("share")), folder.newFolder("samba")).use {
            browseAndPlay(config(NetworkType.SMB, it.port, path = "/videos"), "smb://127.0.0.1:")
        }
    }

    @Test
    fun browsesAndPlaysFromWebDav() {
        NetworkTestKit.webdav(NetworkTestKit.share(folder.newFolder("share")), folder.newFile("rclone.log")).use {
            browseAndPlay(config(NetworkType.WEBDAV, it.port), "http://127.0.0.1:")
        }
    }

    @Test
    fun theTappedVideoShowsItsFetchedSubtitleInThePlayerScreen() {
        NetworkTestKit.ftp(NetworkTestKit.share(folder.newFolder("share")), "alice", "secret").use {
            val activity = openServer(config(NetworkType.FTP, it.port, "alice", "secret"))
            waitFor("the start folder") { activity.shown() == listOf("Season", "clip") }
            activity.tap("clip")
            waitFor("the subtitle") { activity.findViewById<TextView>(R.id.tv_subtitle)?.text?.toString() == "Hello" }
        }
    }

    @Test
    fun aRefusedLoginShowsAnErrorAndListsNothing() {
        NetworkTestKit.ftp(NetworkTestKit.share(folder.newFolder("share")), "alice", "secret").use {
            val activity = openServer(config(NetworkType.FTP, it.port, "alice", "wrong"))
            waitFor("the error") { ShadowToast.getTextOfLatestToast() == activity.getString(R.string.network_list_err) }
            assertEquals(emptyList<String>(), activity.shown())
            assertEquals(View.GONE, activity.find<View>(R.id.pb_loading).visibility)
        }
    }
}
