/*
 * Runs the USB storage screen end to end under Robolectric. A folder under the cache dir is named
 * in the preferences as the device's files, and an attach intent carrying a parcel-built UsbDevice
 * starts the main activity. The side menu then opens the listing, and openUsbStorage must run
 * first in each test. Rows are found by their title text inside the recycler view. waitFor polls
 * so that main-looper work and work on other threads can both finish. One test copies a video and
 * its subtitle; the other removes the source first and expects a message and no leftover file.
 */
package app.device

import android.content.Intent
import android.hardware.usb.UsbConfiguration
import android.hardware.usb.UsbDevice
import android.hardware.usb.UsbManager
import android.os.Environment
import android.os.Looper
import android.os.Parcel
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.fileutil.FileUtils
import app.remote.result.SessionResult
import app.settings.labels.Preferences
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowStatFs
import org.robolectric.shadows.ShadowToast
import tv.renlera.allformat.player.R
import tv.renlera.replay.MainActivity
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class OtgFragmentTest {
    /** The folder that plays the USB device's file system, as the setting names it. */
    private val device = File(RuntimeEnvironment.getApplication().cacheDir, "usb").apply {
        // Runs while the test instance is built, so these files and the setting exist before each
        // test method starts.
        File(this, "Movies").mkdirs()
        // Ten thousand bytes cycling through the byte values, so the copy has real content to
        // move.
        File(this, "Movies/clip.mp4").writeBytes(ByteArray(10_000) { it.toByte() })
        File(this, "Movies/clip.srt").writeText("1\n00:00:01,000 --> 00:00:02,000\nHi\n")
        // Inside apply, path is this folder's own path; the OTG screen lists whatever folder this
        // key names.
        Preferences.putString(SessionResult.DEVICE_FOLDER_KEY, path)
        // Reports the data directory with all 100,000 blocks free and available, so a free-space
        // lookup on it sees plenty of room.
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 100_000, 100_000, 100_000)
    }

    /** A device as the platform hands it over in the attach intent. */
    private fun usbDevice(): UsbDevice = Parcel.obtain().run {
        // Values are written in the order UsbDevice.CREATOR reads them back.
        writeString("/dev/bus/usb/001/002")
        repeat(5) { writeInt(0) }
        listOf("Maker", "Stick", "1.0").forEach { writeString(it) }
        writeStrongBinder(android.os.Binder())
        writeParcelableArray(arrayOf<UsbConfiguration>(), 0)
        repeat(5) { writeInt(0) }
        // Rewinds to the start; without it createFromParcel would read from the end of the written
        // data.
        setDataPosition(0)
        UsbDevice.CREATOR.createFromParcel(this)
    }

    /** Starts with the device attached and opens USB storage from the side menu. */
    private fun openUsbStorage(): MainActivity {
        val attached = Intent(UsbManager.ACTION_USB_DEVICE_ATTACHED).putExtra(UsbManager.EXTRA_DEVICE, usbDevice())
        // setup() takes the activity through create, start and resume, with the attach intent as
        // its launch intent.
        val activity = Robolectric.buildActivity(MainActivity::class.java, attached).setup().get()
        // The !! fails the test at once if the menu has no USB storage entry.
        activity.findViewById<View>(R.id.sd_group_storage_otg)!!.performClick()
        // The device root holds only the Movies folder, so this exact list means the listing has
        // loaded.
        waitFor { rows(activity) == listOf("Movies") }
        return activity
    }

    /**
     * Each of up to 200 rounds runs pending main-looper tasks, checks, then sleeps 20 ms so other
     * threads can progress. That is about four seconds of sleeping before it fails.
     */
    private fun waitFor(condition: () -> Boolean) {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(20)
        }
        throw AssertionError("timed out")
    }

    /**
     * Depth-first walk of the view tree that collects TextViews with the given id; a null view
     * gives an empty list.
     */
    private fun texts(view: View?, id: Int): List<TextView> = when {
        view is TextView && view.id == id -> listOf(view)
        view is android.view.ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it), id) }
        else -> emptyList()
    }

    private fun rows(activity: MainActivity) = texts(activity.findViewById<RecyclerView>(R.id.recyclerView), R.id.title).map { it.text.toString() }

    /**
     * Finds the row whose title equals row and clicks the title's direct parent; first throws if
     * no row shows that title.
     */
    private fun click(activity: MainActivity, row: String) =
        (texts(activity.findViewById<RecyclerView>(R.id.recyclerView), R.id.title).first { it.text == row }.parent as View).performClick()

    @Test
    fun anAttachedDeviceListsItsFoldersAndAVideoIsCopiedWithItsSubtitleIntoAFolderThatOpens() {
        val activity = openUsbStorage()
        // Entering the folder adds a .. row for going up, followed by its two files.
        click(activity, "Movies")
        waitFor { rows(activity) == listOf("..", "clip.mp4", "clip.srt") }
        click(activity, "..")
        waitFor { rows(activity) == listOf("Movies") }
        click(activity, "Movies")
        // Checks the size only: the same three rows as before are expected on re-entry.
        waitFor { rows(activity).size == 3 }
        click(activity, "clip.mp4")
        // The copied video shows by name in the file list, and its subtitle lands beside it in the
        // private data path.
        waitFor { activity.findViewById<View>(R.id.fileList)?.let { "clip" in allTexts(it) } == true }
        assertTrue(File(FileUtils.getPrivateDataPath(), "clip.srt").exists())
    }

    private fun allTexts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { allTexts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun aFailedCopyLeavesNoFileAndShowsAMessage() {
        val activity = openUsbStorage()
        click(activity, "Movies")
        waitFor { rows(activity).size == 3 }
        // Deleted after the listing loaded, so the row still shows but the copy has no source.
        File(device, "Movies/clip.mp4").delete()
        click(activity, "clip.mp4")
        waitFor { ShadowToast.getTextOfLatestToast() == activity.getString(R.string.otg_copy_failed) }
        // No partial copy of the video may remain.
        assertFalse(File(FileUtils.getPrivateDataPath(), "clip.mp4").exists())
    }
}
