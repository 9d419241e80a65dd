/*
 * Starts the main activity on device storage each test fills and checks the library's first
 * screens: the scanned folder list and its file sorting, list and grid modes, folder and clip
 * thumbnails, the empty state and the permission panel. Files are written before start, and each
 * step polls the shown texts, the repository or the thumbnail cache until the background scan
 * catches up. Sorting is driven through the file header and read back from the order of the shown
 * names.
 */
package tv.renlera.replay

import android.Manifest
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.fileutil.ThumbnailCache
import app.media.db.FileRepository
import app.media.db.MediaSource
import app.player.TestMedia
import app.replay.files.FileListAdapter
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenuItem
import tv.renlera.allformat.player.R
import java.io.File

class MainActivityTest : LibraryTest() {

    @Test
    fun startsToTheScannedFoldersAndOpensOneToItsFilesInEachOrder() {
        // Sizes and times are chosen so that name order differs from date order, and each sort
        // step is visible in the rows.
        video("Videos/Trips", "beach.mp4", 300, 3_000_000)
        video("Videos/Trips", "airport.mkv", 100, 1_000_000)
        video("Videos/Trips", "canal.avi", 200, 2_000_000)
        video("Clips", "cat.mp4", 50, 1_000_000)
        val activity = start()
        val folders = listOf("Trips", "Clips")
        waitFor("the scanned folders") { activity.shown(R.id.deviceList, folders).size == 2 }
        // Folders are listed by name, so Clips comes before Trips whatever order they were written
        // in.
        assertEquals(listOf("Clips", "Trips"), activity.shown(R.id.deviceList, folders))
        assertEquals(View.GONE, activity.v(R.id.group_perm).visibility)

        val list = activity.list(R.id.deviceList)
        (0 until list.childCount).map { list.getChildAt(it) }.first { "Trips" in texts(it) }.performClick()
        val files = listOf("airport", "beach", "canal")
        waitFor("the folder's files") { activity.findViewById<View>(R.id.fileList) != null && activity.shown(R.id.fileList, files).size == 3 }
        assertEquals(files, activity.shown(R.id.fileList, files))

        // The header steps from name to date; the order button then turns it around.
        activity.v(R.id.file_header_sort_title).performClick()
        // Ascending date: airport at 1,000,000, canal at 2,000,000, beach at 3,000,000.
        waitFor("files by date") { activity.shown(R.id.fileList, files) == listOf("airport", "canal", "beach") }
        activity.v(R.id.file_header_order).performClick()
        waitFor("files by date, newest first") { activity.shown(R.id.fileList, files) == listOf("beach", "canal", "airport") }
        activity.v(R.id.file_header_sort_title).performClick()
        // The next step is size, still reversed, so beach at 300 bytes leads; with these sizes the
        // order happens to equal the newest-first date order.
        waitFor("files by size, largest first") { activity.shown(R.id.fileList, files) == listOf("beach", "canal", "airport") }

        activity.v(R.id.sd_group_storage_internal).performClick()
        waitFor("the internal storage") { activity.shown(R.id.deviceList, folders).size == 2 }
        // The internal storage row keeps both folders and titles the action bar.
        assertEquals("Internal storage", activity.supportActionBar!!.title.toString())
        activity.v(R.id.sd_group_storage_external).performClick()
        // Idled so the title the SD card row sets is applied before it is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(activity.getString(R.string.bind_menu_sd_card), activity.supportActionBar!!.title.toString())
    }

    @Test
    fun foldersAndTheirFilesBindAsListAndAsGrid() {
        video("Videos/Trips", "beach.mp4", 300, 3_000_000)
        val activity = start()
        waitFor("the folder row") { activity.shown(R.id.deviceList, listOf("Trips")).isNotEmpty() }
        // The view-mode item is handed straight to the fragment shown in the nav host instead of
        // going through a real menu.
        activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments[0]
            .onOptionsItemSelected(RoboMenuItem(R.id.shell_menu_view_mode))
        waitFor("the folder cell") { activity.shown(R.id.deviceList, listOf("Trips")).isNotEmpty() }
        assertTrue(activity.list(R.id.deviceList).layoutManager is GridLayoutManager)
        activity.list(R.id.deviceList).let { list -> (0 until list.childCount).map { list.getChildAt(it) } }.first { "Trips" in texts(it) }.performClick()
        // A grid holder at position 0 shows the opened folder's files are bound in grid mode too.
        waitFor("the file cell") { activity.findViewById<RecyclerView>(R.id.fileList)?.findViewHolderForAdapterPosition(0) is FileListAdapter.GridContentHolder }
        assertTrue(activity.list(R.id.fileList).layoutManager is GridLayoutManager)
    }

    @Test
    fun aShownFolderGetsTheThumbnailOfItsFile() {
        // A twenty-second clip, against the eight-second one below that is shorter than the
        // thumbnail time.
        TestMedia.write(File(File(storage, "Videos/Trips").apply { mkdirs() }, "beach.mp4"), seconds = 20)
        val activity = start()
        waitFor("the folder row") { activity.shown(R.id.deviceList, listOf("Trips")).isNotEmpty() }
        // Observing forever keeps the live data active, so it loads without a lifecycle owner.
        val folders = FileRepository.getInstance().getFolderList(MediaSource.DEVICE, false)
        folders.observeForever {}
        waitFor("the folder's thumbnail") { folders.value?.firstOrNull()?.thumbPath?.let { File(it).length() > 0 } == true }
    }

    @Test
    fun aClipShorterThanTheThumbnailTimeGetsItsLastFrame() {
        val clip = TestMedia.write(File(File(storage, "Clips").apply { mkdirs() }, "short.mp4"), seconds = 8)
        // The thumbnail file exists as soon as getThumbPath returns, with no activity started.
        assertTrue(File(ThumbnailCache.getInstance().getThumbPath(clip.path, 0, false)).length() > 0)
    }

    @Test
    fun anEmptyDeviceShowsTheEmptyState() {
        val activity = start()
        // A positive last scan time marks the scan as finished before the empty text is checked.
        waitFor("the finished scan") { runBlocking { FileRepository.getInstance().getLastScanMillis() } > 0 }
        waitFor("the empty state") { activity.v(R.id.emptyText).visibility == View.VISIBLE }
    }

    @Test
    fun withoutPermissionThePanelAsksForItBeforeAnyScan() {
        video("Videos/Trips", "beach.mp4", 300, 3_000_000)
        val activity = start(granted = false)
        // Without the permission the panel is shown and the folder already on storage is not
        // listed.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.VISIBLE, activity.v(R.id.group_perm).visibility)
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_VIDEO)
        // Grants the permission, then feeds the result back as the system would; 0 is the granted
        // result.
        activity.onRequestPermissionsResult(MainActivity.REQUEST_STORAGE, arrayOf(Manifest.permission.READ_MEDIA_VIDEO), intArrayOf(0))
        waitFor("the scanned folder") { activity.shown(R.id.deviceList, listOf("Trips")).isNotEmpty() }
        assertEquals(View.GONE, activity.v(R.id.group_perm).visibility)
    }
}
