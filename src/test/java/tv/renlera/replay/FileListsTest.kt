/*
 * Checks side menu lists against files written to device storage: the recent list, ordered by
 * modification time, and the camera and output lists, including the sheet a picture opens. Each
 * test starts the main activity and waits for the scan to show folders on the device list. It then
 * clicks a menu row and polls until the navigation destination and the shown file names both
 * match.
 */
package tv.renlera.replay

import android.content.Intent
import android.net.Uri
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import tv.renlera.allformat.player.R
import java.io.File

class FileListsTest : LibraryTest() {

    @Test
    fun theRecentListShowsTheNewestFilesFirst() {
        // Modification times run against both the write order and the alphabetical order, so only
        // a real newest-first sort gives new, mid, old.
        video("Clips", "old.mp4", modified = 1_000_000)
        video("Trips", "new.mp4", modified = 3_000_000)
        video("Clips", "mid.mp4", modified = 2_000_000)
        val activity = start()
        waitFor("the scan") { activity.shown(R.id.deviceList, listOf("Clips", "Trips")).size == 2 }
        activity.click(R.id.sd_group_view_recent)
        val names = listOf("old", "mid", "new")
        waitFor("the recent files") { activity.destination == R.id.fileFragment && activity.shown(R.id.fileList, names).size == 3 }
        assertEquals(listOf("new", "mid", "old"), activity.shown(R.id.fileList, names))
    }

    @Test
    fun cameraAndOutputListTheirFilesAndAPictureOpensItsSheet() {
        // Registers the fake MediaStore under the media authority, so the picture's content
        // address resolves to id 7, the id it gives any existing file.
        Robolectric.setupContentProvider(MediaStoreIds::class.java, "media")
        video("DCIM/Camera", "party.mp4")
        video("Movies", "cut.mp4")
        video("Clips", "cat.mp4")
        // A picture in the output folder; ten zero bytes are enough for it to appear in the output
        // pictures list.
        File(File(storage, "DiixPlayer").apply { mkdirs() }, "shot.png").writeBytes(ByteArray(10))
        val activity = start()
        waitFor("the scan") { activity.shown(R.id.deviceList, listOf("Clips")).isNotEmpty() }
        val names = listOf("party", "cut", "cat", "shot")

        activity.click(R.id.sd_group_storage_camera)
        // Each list must show only its own file, so camera, output videos and output pictures are
        // told apart by which of the four names appears.
        waitFor("the camera files") { activity.destination == R.id.albumFragment && activity.shown(R.id.fileList, names) == listOf("party") }
        activity.click(R.id.sd_group_storage_output)
        waitFor("the output videos") { activity.destination == R.id.outputFragment && activity.shown(R.id.fileList, names) == listOf("cut") }
        activity.click(R.id.output_group_image)
        waitFor("the output pictures") { activity.shown(R.id.fileList, names) == listOf("shot") }

        activity.tap(R.id.fileList, "shot")
        // The sheet's more row opens the picture with a view intent on its MediaStore address
        // instead of posting a play request, so the model's file event stays null.
        ShadowDialog.getLatestDialog().click(R.id.more_menu_view)
        val view = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW to Uri.parse("content://media/external/images/media/7"), view.action to view.data)
        assertNull(activity.model.getFileItemEvent().value)
    }
}
