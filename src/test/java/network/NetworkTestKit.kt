package network

import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.main.PlayRequestItem
import app.player.TestMedia
import fi.iki.elonen.SimpleWebServer
import org.apache.ftpserver.FtpServerFactory
import org.apache.ftpserver.listener.ListenerFactory
import org.apache.ftpserver.usermanager.impl.BaseUser
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowSurfaceView
import tv.renlera.fplayer.service.PopupPlayerService
import tv.renlera.medialibrary.FFSurfaceView
import java.io.Closeable
import java.io.File
import java.io.IOException
import java.net.ServerSocket
import java.net.Socket
import java.util.concurrent.TimeUnit

/** The tests' servers, on the loopback address and free ports, and what the network screens' tests share. */
object NetworkTestKit {

    class Server(val port: Int, private val stop: () -> Unit) : Closeable {
        override fun close() = stop()
    }

    private fun freePort() = ServerSocket(0).use { it.localPort }

    private fun waitForPort(port: Int) {
        repeat(200) {
            try {
                Socket("127.0.0.1", port).close()
                return
            } catch (e: IOException) {
                Thread.sleep(50)
            }
        }
        throw AssertionError("nothing listens on $port")
    }

    private fun process(port: Int, log: File, vararg command: String): Server {
        val process = ProcessBuilder(*command).redirectErrorStream(true).redirectOutput(log).start()
        waitForPort(port)
        return Server(port) {
            process.descendants().forEach { it.destroy() }
            process.destroy()
            process.waitFor()
        }
    }

    /** A folder as the servers share it: a video with its subtitle, a file that is no video, a folder with a video. */
    fun share(root: File): File {
        TestMedia.write(File(root, "clip.mp4"), seconds = 20)
        File(root, "clip.smi").writeText("<SAMI><BODY>\n<SYNC Start=0><P Class=ENCC>Hello\n</BODY></SAMI>")
        File(root, "notes.txt").writeText("notes")
        TestMedia.write(File(root, "Season").apply { mkdirs() }.resolve("ep1.mp4"))
        return root
    }

    /** Apache FtpServer, with one user whose home is root. */
    fun ftp(root: File, user: String, password: String): Server {
        val port = freePort()
        val factory = FtpServerFactory()
        factory.addListener("default", ListenerFactory().apply {
            this.port = port
            serverAddress = "127.0.0.1"
        }.createListener())
        factory.userManager.save(BaseUser().apply {
            name = user
            this.password = password
            homeDirectory = root.path
        })
        val server = factory.createServer().apply { start() }
        return Server(port) { server.stop() }
    }

    /** Samba's smbd speaking SMB1, with root as the guest share "videos"; work holds its state. */
    fun smbd(root: File, work: File): Server {
        val port = freePort()
        val conf = File(work, "smb.conf")
        conf.writeText(
            """
            [global]
              smb ports = $port
              interfaces = 127.0.0.1
              bind interfaces only = yes
              server min protocol = NT1
              disable netbios = yes
              map to guest = Bad User
              guest account = ${System.getProperty("user.name")}
              load printers = no
              printcap name = /dev/null
              private dir = $work
              lock directory = $work
              state directory = $work
              cache directory = $work
              pid directory = $work
              ncalrpc dir = $work/ncalrpc
            [videos]
              path = $root
              guest ok = yes
              read only = yes
            """.trimIndent()
        )
        return process(port, File(work, "smbd.log"), "smbd", "--foreground", "--debug-stdout", "-s", conf.path)
    }

    /** rclone serving root over WebDAV, without a login. */
    fun webdav(root: File, log: File): Server {
        val port = freePort()
        return process(port, log, "rclone", "serve", "webdav", root.path, "--addr", "127.0.0.1:$port")
    }

    /** NanoHTTPD's web server serving root's files. */
    fun http(root: File): Server {
        val port = freePort()
        val server = SimpleWebServer("127.0.0.1", port, root, true).apply { start() }
        return Server(port) { server.stop() }
    }

    /**
     * Starts the popup player with the request as the in-app player would hand it on, and waits until it plays the
     * video of the given length; gives the subtitles it fetched.
     */
    fun playInPopup(request: PlayRequestItem, seconds: Int): List<String> {
        val app = RuntimeEnvironment.getApplication()
        PopupPlayerService.start(app, request.metadata, request.plist, null, request.networkConfig, 1f, 320, 180, null,
            FFSurfaceView.RenderMode.NORMAL, -1, false)
        val intent = generateSequence { shadowOf(app).nextStartedService }.first { it.component?.className == PopupPlayerService::class.java.name }
        val controller = Robolectric.buildService(PopupPlayerService::class.java, intent).create().startCommand(0, 1)
        val service = controller.get()
        // The window system creates each render view's surface: ExoPlayer's first, FFmpeg's when the player falls back to it.
        var surfaced: View? = null
        waitFor("playback") {
            (service.renderView as SurfaceView?)?.takeIf { it !== surfaced }?.let { view ->
                surfaced = view
                val holder = (shadowOf(view) as ShadowSurfaceView).fakeSurfaceHolder
                holder.callbacks.toList().forEach { it.surfaceCreated(holder) }
            }
            service.sbSeek.max == seconds && service.sbSeek.progress >= 1
        }
        val subtitles = service.player.metadata.networkSubPathList.orEmpty()
        controller.destroy()
        return subtitles
    }

    /** Runs the main looper, and its clock, while servers, players and the database work on their own threads. */
    fun waitFor(what: String, timeoutMs: Long = 15_000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(30, TimeUnit.MILLISECONDS)
            if (condition()) return
            Thread.sleep(30)
        }
        throw AssertionError("timed out waiting for $what")
    }

    fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    fun <T : View> android.app.Activity.find(id: Int): T = findViewById<T>(id)!!

    /** The list's row that shows the text, if one does. */
    fun RecyclerView.row(text: String): View? = (0 until childCount).map { getChildAt(it) }.firstOrNull { text in texts(it) }
}
