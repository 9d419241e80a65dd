package tv.renlera.replay

import android.Manifest
import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.core.content.ContextCompat
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import app.fileutil.FileUtils
import app.main.MainActivityViewModel
import app.main.PlayRequestItem
import app.net.TrendServer
import app.settings.labels.Preferences
import app.player.TestMedia
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowSurfaceView
import tv.renlera.allformat.player.R
import java.io.File
import java.time.Duration

/**
 * Not a test: the README's start commands. They start the app from MainActivity under
 * Robolectric, with a few video files on the device or with a video in the player, save a PNG of
 * the window, and print the visible text.
 * Run them with: mvn -q test -Dtest='ShowMainScreen#show' -Dsurefire.failIfNoSpecifiedTests=false
 * and: mvn -q test -Dtest='ShowMainScreen#showPlayer' -Dsurefire.failIfNoSpecifiedTests=false
 * and: mvn -q test -Dtest='ShowMainScreen#showTrends' -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
class ShowMainScreen {

    @Test
    fun show() {
        // The device storage is the one that holds the app's external files folder, as on a phone.
        val app = RuntimeEnvironment.getApplication()
        val storage = File(ContextCompat.getExternalFilesDirs(app, null)[0].path.substringBefore("/Android"))
        ShadowEnvironment.setExternalStorageDirectory(storage.toPath())
        val movies = File(storage, "Videos/Trips").apply { mkdirs() }
        listOf("Holiday.mp4", "Concert.mkv").forEach { File(movies, it).writeBytes(ByteArray(2048)) }
        File(storage, "DCIM/Camera").apply { mkdirs() }.let { File(it, "Birthday.mp4").writeBytes(ByteArray(4096)) }
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_VIDEO)

        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        repeat(20) {
            Thread.sleep(100)
            shadowOf(Looper.getMainLooper()).idle()
        }
        show(activity, "main-screen")
    }

    /**
     * The player screen: the video named by -Dvideo=<path>, else a made-up 20-second one, opened as
     * a tapped file is; the window system's part, the video's surface, is made here.
     */
    @Test
    fun showPlayer() {
        val app = RuntimeEnvironment.getApplication()
        val file = System.getProperty("video")?.let { File(it) } ?: TestMedia.write(File(app.filesDir, "Sample.mp4"), seconds = 20)
        val video = FileUtils.createMetadataWithDuration(file.path, 0) ?: error("Not a video: $file")
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        ViewModelProvider(activity)[MainActivityViewModel::class.java].postInfo(PlayRequestItem(video, arrayListOf(video), null))
        val surfaces = HashSet<SurfaceHolder>()
        repeat(30) {
            Thread.sleep(100)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            (activity.findViewById<ViewGroup>(R.id.playerLayout)?.getChildAt(0) as? SurfaceView)?.let {
                val holder = (shadowOf(it) as ShadowSurfaceView).fakeSurfaceHolder
                if (surfaces.add(holder)) holder.callbacks.toList().forEach { callback -> callback.surfaceCreated(holder) }
            }
        }
        // a tap on the video shows the controls
        val now = SystemClock.uptimeMillis()
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach {
            activity.findViewById<View>(R.id.playerLayout)!!.dispatchTouchEvent(MotionEvent.obtain(now, now, it, 200f, 100f, 0))
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
        show(activity, "player-screen")
        val player = ViewModelProvider(activity)[MainActivityViewModel::class.java].getCurrentPlayer().value
        println("Player: ${player?.state} at ${player?.currentTime?.div(1000)} ms on the ${player?.decoderType} decoder")
    }

    /** The side menu's top videos, from the stand-in trend server started here on a free port. */
    @Test
    fun showTrends() {
        val server = TrendServer(0).apply { start() }
        Preferences.putString(Preferences.KEY_TREND_API_URL, "http://127.0.0.1:${server.listeningPort}")
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.findViewById<View>(R.id.sd_group_trend_top)!!.performClick()
        repeat(20) {
            Thread.sleep(100)
            shadowOf(Looper.getMainLooper()).idle()
        }
        show(activity, "trends-screen")
        server.stop()
    }

    private fun show(activity: MainActivity, name: String) {
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val png = File("target/$name.png").absoluteFile
        png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Visible text:")
        printText(root)
        println("Screen saved to $png")
    }

    private fun printText(view: View) {
        if (view.visibility != View.VISIBLE) return
        if (view is TextView && view.text.isNotBlank()) println("  " + view.text)
        if (view is ViewGroup) for (i in 0 until view.childCount) printText(view.getChildAt(i))
    }
}
