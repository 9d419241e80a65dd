/*
 * Covers the actions of a file's more sheet and of the selection screen on a folder of three media
 * files: rename, delete, the play rows, share, codec info and a marked delete. openTrips writes
 * beach, canal and cove, waits for the scan to list Trips, runs an optional hook and opens the
 * folder. more opens the sheet of a row, and rename types into the dialog's field and confirms.
 * Results are checked on disk, in the shown rows, in toasts or in the play request the model
 * posts.
 */
package tv.renlera.replay

import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.main.FolderType
import app.player.TestMedia
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import tv.renlera.allformat.player.R
import java.io.File

class ItemActionsTest : LibraryTest() {
    private val dir = File(storage, "Videos/Trips")
    /**
     * Includes shore, which no written file is named, so shownFiles also reports a row renamed to
     * it.
     */
    private val names = listOf("beach", "canal", "cove", "shore")

    /** Starts with three videos in Trips, lets the scan find them, and opens the folder. */
    private fun openTrips(scanned: () -> Unit = {}): MainActivity {
        dir.mkdirs()
        listOf("beach", "canal", "cove").forEach { TestMedia.write(File(dir, "$it.mp4")) }
        return start().apply {
            waitFor("the scan") { shown(R.id.deviceList, listOf("Trips")).isNotEmpty() }
            // Runs after the scan has listed Trips but before the folder opens, so a test can
            // write play history for a scanned file first.
            scanned()
            tap(R.id.deviceList, "Trips")
        }
    }

    private fun MainActivity.more(name: String): Dialog {
        // Taps the row's more button rather than the row itself; the sheet it opens is then the
        // latest dialog.
        tap(R.id.fileList, name, R.id.moreButton)
        return ShadowDialog.getLatestDialog()
    }

    private fun MainActivity.shownFiles() = shown(R.id.fileList, names)

    /** The sheet's Rename, with the new name typed and confirmed. */
    private fun MainActivity.rename(name: String, to: String) {
        more(name).click(R.id.moreMenuRename)
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // Finds the first EditText depth-first in the dialog's view tree, whatever its id.
        fun field(view: View): EditText? = view as? EditText ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { field(g.getChildAt(it)) } }
        field(dialog.window!!.decorView)!!.setText(to)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Idled so the rename's toast or list update has been posted before the caller checks.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun renameChangesTheFileAndItsRow() {
        val activity = openTrips()
        activity.rename("beach", "shore")
        // Shore sorts after cove, so the renamed row moves to the end of the list.
        waitFor("the renamed row") { activity.shownFiles() == listOf("canal", "cove", "shore") }
        assertTrue(File(dir, "shore.mp4").exists() && !File(dir, "beach.mp4").exists())
    }

    @Test
    fun aNameAnotherFileHasIsRefusedAndBothFilesStay() {
        val activity = openTrips()
        // Renaming to a name canal already has must fail with a toast and leave both files on disk
        // and the rows unchanged.
        activity.rename("beach", "canal")
        assertEquals(activity.getString(R.string.library_rename_failed), ShadowToast.getTextOfLatestToast())
        assertTrue(File(dir, "beach.mp4").exists() && File(dir, "canal.mp4").exists())
        assertEquals(listOf("beach", "canal", "cove"), activity.shownFiles())
    }

    @Test
    fun deleteRemovesAFileAndAFoldersFilesFromDiskAndRows() {
        val activity = openTrips()
        activity.more("beach").click(R.id.moreMenuDelete)
        waitFor("the row to go") { activity.shownFiles() == listOf("canal", "cove") }
        assertFalse(File(dir, "beach.mp4").exists())

        // Back returns to the folder list, where the folder row's select icon opens the folder's
        // own sheet.
        activity.onBackPressedDispatcher.onBackPressed()
        activity.tap(R.id.deviceList, "Trips", R.id.selectIcon)
        ShadowDialog.getLatestDialog().click(R.id.moreMenuDelete)
        waitFor("the folder to go") { activity.shown(R.id.deviceList, listOf("Trips")).isEmpty() }
        // Deleting the folder removes its files while the folder itself stays, now empty.
        assertEquals(emptyList<String>(), dir.list()!!.toList())
    }

    @Test
    fun theSheetsPlayRowsPostTheirFlags() {
        // Beach gets a play record at second 7 before the folder opens.
        val activity = openTrips { played(File(dir, "beach.mp4"), 7, 2_000) }
        // Each call opens a fresh sheet for beach, clicks one row and returns the request the
        // model then holds.
        fun request(row: Int) = activity.more("beach").click(row).let { activity.model.getFileItemEvent().value!! }

        val resume = request(R.id.moreMenuResume)
        // Resume keeps the stored second 7 and sets neither the beginning nor the audio flag.
        assertEquals(listOf(false, false, 7L), listOf(resume.playBeginning, resume.playAudioMode, resume.metadata._playedTimeSec))
        assertEquals(FolderType.RF_FOLDER to dir.path, resume.extraReqFolderType to resume.extraReqFolderPath)
        // The playlist is the folder's three files.
        assertEquals(3, resume.plist.size)
        assertTrue(request(R.id.moreMenuPlay).playBeginning)
        assertTrue(request(R.id.moreMenuPlayAudio).playAudioMode)
    }

    @Test
    fun shareSendsTheVideosMediaStoreAddress() {
        Robolectric.setupContentProvider(MediaStoreIds::class.java, "media")
        val activity = openTrips()
        activity.more("beach").click(R.id.moreMenuShare)
        val chooser = shadowOf(activity).nextStartedActivity
        // The chooser carries the send intent as its EXTRA_INTENT.
        val send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        // The stream is the video's MediaStore address, built from the id 7 the fake provider
        // gives any existing file.
        assertEquals(Uri.parse("content://media/external/video/media/7"), send.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java))
    }

    @Test
    fun codecInfoShowsTheFilesStreams() {
        val activity = openTrips()
        activity.more("beach").click(R.id.moreMenuCodecInfo)
        val text = ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tv_info)!!.text.toString()
        // The whole text is the failure message, so a failed check shows what the dialog held; 320
        // by 180 are the dimensions of the file TestMedia wrote.
        assertTrue(text, text.contains("[Video Codec]") && text.contains("Width : 320") && text.contains("Height : 180"))
    }

    @Test
    fun twoMarkedFilesOfASelectionAreDeleted() {
        val activity = openTrips()
        // The sheet's select row opens the selection screen, where tapping rows marks them.
        activity.more("cove").click(R.id.moreMenuSelect)
        waitFor("the selection") { activity.destination == R.id.selectFileFragment }
        activity.tap(R.id.rv_list, "beach")
        activity.tap(R.id.rv_list, "cove")
        // A marked row shows its check icon as selected.
        waitFor("the marks") { listOf("beach", "cove").all { activity.row(R.id.rv_list, it).findViewById<View>(R.id.ivCheck)!!.isSelected } }
        activity.click(R.id.iv_delete)
        // After the delete the screen returns to the file list, with canal as the only row left.
        waitFor("the remaining file") { activity.destination == R.id.fileFragment && activity.shownFiles() == listOf("canal") }
        assertEquals(listOf("canal.mp4"), dir.list()!!.toList())
    }
}
