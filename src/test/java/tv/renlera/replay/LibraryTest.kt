package tv.renlera.replay

import android.Manifest
import android.app.Dialog
import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.provider.BaseColumns
import android.os.Looper
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.main.MainActivityViewModel
import network.NetworkTestKit
import org.junit.After
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowEnvironment
import tv.renlera.allformat.player.R
import tv.renlera.replay.database.PlayDatabase
import java.io.File
import java.time.Duration
import kotlin.concurrent.thread

/** Starts the app from MainActivity on a device storage the test fills, and reads its screens. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
abstract class LibraryTest {
    protected val app = RuntimeEnvironment.getApplication()

    /** The device storage is the one that holds the app's external files folder, as on a phone. */
    protected val storage = File(ContextCompat.getExternalFilesDirs(app, null)[0].path.substringBefore("/Android")).also {
        ShadowEnvironment.setExternalStorageDirectory(it.toPath())
    }

    /** The device storage outlives the test: what the test put there goes. */
    @After
    fun removeVideos() = storage.listFiles()!!.filter { it.name != "Android" }.forEach { it.deleteRecursively() }

    protected fun video(folder: String, name: String, size: Int = 100, modified: Long = 1_000_000) =
        File(File(storage, folder).apply { mkdirs() }, name).apply {
            writeBytes(ByteArray(size))
            setLastModified(modified)
        }

    protected fun start(granted: Boolean = true): MainActivity {
        if (granted) shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_VIDEO)
        return Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    /** Runs the main looper while the scan and the database work on their own threads. */
    protected fun waitFor(what: String, condition: () -> Boolean) {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (condition()) return
            Thread.sleep(50)
        }
        throw AssertionError("timed out waiting for $what")
    }

    protected fun texts(view: View) = NetworkTestKit.texts(view)

    protected fun MainActivity.list(id: Int) = findViewById<RecyclerView>(id)!!

    protected fun MainActivity.v(id: Int) = findViewById<View>(id)!!

    /** The texts of the list's rows that show one of the given names, in screen order. */
    protected fun MainActivity.shown(id: Int, names: List<String>) = texts(list(id)).filter { it in names }

    /** The row of the list that shows the text. */
    protected fun MainActivity.row(id: Int, text: String): View = list(id).let { list ->
        (0 until list.childCount).map { list.getChildAt(it) }.first { text in texts(it) }
    }

    /** Waits for the row, then taps it (or its view of the given id). */
    protected fun MainActivity.tap(listId: Int, text: String, viewId: Int? = null) {
        waitFor(text) { findViewById<RecyclerView>(listId)?.let { text in texts(it) } == true }
        row(listId, text).let { if (viewId == null) it else it.findViewById(viewId)!! }.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    protected fun MainActivity.click(id: Int) {
        v(id).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    protected fun Dialog.click(id: Int) {
        findViewById<View>(id)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    protected val MainActivity.model get() = ViewModelProvider(this)[MainActivityViewModel::class.java]

    private val MainActivity.host get() = supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment

    protected val MainActivity.destination get() = host.navController.currentDestination?.id

    protected val MainActivity.screen: Fragment get() = host.childFragmentManager.fragments.last()

    /** Answers the app's id queries of MediaStore: a file on the storage has the id 7. */
    class MediaStoreIds : ContentProvider() {
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, order: String?): Cursor? =
            if (projection?.toList() != listOf(BaseColumns._ID)) null
            else MatrixCursor(projection).apply { if (File(args!![0]).exists()) addRow(arrayOf(7L)) }

        override fun onCreate() = true
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
    }

    /** The file was played to the given second at the given time. */
    protected fun played(file: File, second: Long, time: Long) =
        thread { PlayDatabase.getInstance(app).mediaDao().updatePlaybackProgress(file.path, second, 10, time) }.join()
}
