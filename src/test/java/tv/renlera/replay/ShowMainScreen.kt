package tv.renlera.replay

import android.Manifest
import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.core.content.ContextCompat
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowEnvironment
import java.io.File

/**
 * Not a test: the README's start command. It starts the app from MainActivity under Robolectric,
 * with a few video files on the device, saves a PNG of the window, and prints the visible text.
 * Run it with: mvn -q test -Dtest=ShowMainScreen -Dsurefire.failIfNoSpecifiedTests=false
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
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val png = File("target/main-screen.png").absoluteFile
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
