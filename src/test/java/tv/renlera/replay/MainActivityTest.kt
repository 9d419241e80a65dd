package tv.renlera.replay

import android.Manifest
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.fileutil.ThumbnailCache
import app.media.db.FileRepository
import app.media.db.MediaSource
import app.player.TestMedia
import app.replay.files.FileListAdapter
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.fakes.RoboMenuItem
import tv.renlera.allformat.player.R
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class MainActivityTest {
    private val app = RuntimeEnvironment.getApplication()

    /** The device storage is the one that holds the app's external files folder, as on a phone. */
    private val storage = File(ContextCompat.getExternalFilesDirs(app, null)[0].path.substringBefore("/Android")).also {
        ShadowEnvironment.setExternalStorageDirectory(it.toPath())
    }

    /** The device storage outlives the test: what the test put there goes. */
    @After
    fun removeVideos() = storage.listFiles()!!.filter { it.name != "Android" }.forEach { it.deleteRecursively() }

    private fun video(folder: String, name: String, size: Int, modified: Long) =
        File(File(storage, folder).apply { mkdirs() }, name).apply {
            writeBytes(ByteArray(size))
            setLastModified(modified)
        }

    private fun start(granted: Boolean = true): MainActivity {
        if (granted) shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_VIDEO)
        return Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    /** Runs the main looper while the scan and the database work on their own threads. */
    private fun waitFor(what: String, condition: () -> Boolean) {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(50)
        }
        throw AssertionError("timed out waiting for $what")
    }

    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun MainActivity.list(id: Int) = findViewById<RecyclerView>(id)!!

    private fun MainActivity.v(id: Int) = findViewById<View>(id)!!

    /** The texts of the list's rows that show one of the given names, in screen order. */
    private fun MainActivity.shown(id: Int, names: List<String>) = texts(list(id)).filter { it in names }

    @Test
    fun startsToTheScannedFoldersAndOpensOneToItsFilesInEachOrder() {
        video("Videos/Trips", "beach.mp4", 300, 3_000_000)
        video("Videos/Trips", "airport.mkv", 100, 1_000_000)
        video("Videos/Trips", "canal.avi", 200, 2_000_000)
        video("Clips", "cat.mp4", 50, 1_000_000)
        val activity = start()
        val folders = listOf("Trips", "Clips")
        waitFor("the scanned folders") { activity.shown(R.id.deviceList, folders).size == 2 }
        assertEquals(listOf("Clips", "Trips"), activity.shown(R.id.deviceList, folders))
        assertEquals(View.GONE, activity.v(R.id.group_perm).visibility)

        val list = activity.list(R.id.deviceList)
        (0 until list.childCount).map { list.getChildAt(it) }.first { "Trips" in texts(it) }.performClick()
        val files = listOf("airport", "beach", "canal")
        waitFor("the folder's files") { activity.findViewById<View>(R.id.fileList) != null && activity.shown(R.id.fileList, files).size == 3 }
        assertEquals(files, activity.shown(R.id.fileList, files))

        // The header steps from name to date; the order button then turns it around.
        activity.v(R.id.file_header_sort_title).performClick()
        waitFor("files by date") { activity.shown(R.id.fileList, files) == listOf("airport", "canal", "beach") }
        activity.v(R.id.file_header_order).performClick()
        waitFor("files by date, newest first") { activity.shown(R.id.fileList, files) == listOf("beach", "canal", "airport") }
        activity.v(R.id.file_header_sort_title).performClick()
        waitFor("files by size, largest first") { activity.shown(R.id.fileList, files) == listOf("beach", "canal", "airport") }

        activity.v(R.id.sd_group_storage_internal).performClick()
        waitFor("the internal storage") { activity.shown(R.id.deviceList, folders).size == 2 }
        assertEquals("Internal storage", activity.supportActionBar!!.title.toString())
        activity.v(R.id.sd_group_storage_external).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(activity.getString(R.string.bind_menu_sd_card), activity.supportActionBar!!.title.toString())
    }

    @Test
    fun foldersAndTheirFilesBindAsListAndAsGrid() {
        video("Videos/Trips", "beach.mp4", 300, 3_000_000)
        val activity = start()
        waitFor("the folder row") { activity.shown(R.id.deviceList, listOf("Trips")).isNotEmpty() }
        activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments[0]
            .onOptionsItemSelected(RoboMenuItem(R.id.shell_menu_view_mode))
        waitFor("the folder cell") { activity.shown(R.id.deviceList, listOf("Trips")).isNotEmpty() }
        assertTrue(activity.list(R.id.deviceList).layoutManager is GridLayoutManager)
        activity.list(R.id.deviceList).let { list -> (0 until list.childCount).map { list.getChildAt(it) } }.first { "Trips" in texts(it) }.performClick()
        waitFor("the file cell") { activity.findViewById<RecyclerView>(R.id.fileList)?.findViewHolderForAdapterPosition(0) is FileListAdapter.GridContentHolder }
        assertTrue(activity.list(R.id.fileList).layoutManager is GridLayoutManager)
    }

    @Test
    fun aShownFolderGetsTheThumbnailOfItsFile() {
        TestMedia.write(File(File(storage, "Videos/Trips").apply { mkdirs() }, "beach.mp4"), seconds = 20)
        val activity = start()
        waitFor("the folder row") { activity.shown(R.id.deviceList, listOf("Trips")).isNotEmpty() }
        val folders = FileRepository.getInstance().getFolderList(MediaSource.DEVICE, false)
        folders.observeForever {}
        waitFor("the folder's thumbnail") { folders.value?.firstOrNull()?.thumbPath?.let { File(it).length() > 0 } == true }
    }

    @Test
    fun aClipShorterThanTheThumbnailTimeGetsItsLastFrame() {
        val clip = TestMedia.write(File(File(storage, "Clips").apply { mkdirs() }, "short.mp4"), seconds = 8)
        assertTrue(File(ThumbnailCache.getInstance().getThumbPath(clip.path, 0, false)).length() > 0)
    }

    @Test
    fun anEmptyDeviceShowsTheEmptyState() {
        val activity = start()
        waitFor("the finished scan") { runBlocking { FileRepository.getInstance().getLastScanMillis() } > 0 }
        waitFor("the empty state") { activity.v(R.id.emptyText).visibility == View.VISIBLE }
    }

    @Test
    fun withoutPermissionThePanelAsksForItBeforeAnyScan() {
        video("Videos/Trips", "beach.mp4", 300, 3_000_000)
        val activity = start(granted = false)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.VISIBLE, activity.v(R.id.group_perm).visibility)
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_VIDEO)
        activity.onRequestPermissionsResult(MainActivity.REQUEST_STORAGE, arrayOf(Manifest.permission.READ_MEDIA_VIDEO), intArrayOf(0))
        waitFor("the scanned folder") { activity.shown(R.id.deviceList, listOf("Trips")).isNotEmpty() }
        assertEquals(View.GONE, activity.v(R.id.group_perm).visibility)
    }
}
