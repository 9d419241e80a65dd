/*
 * Hides one of two clips into the secret folder and checks that only the accepted pin opens that
 * folder. It then checks that the folder still lists the clip after a full rescan, and finally
 * brings the clip back. The test builds the pin screen itself from the intent the main screen
 * started for a result. It hands that screen's outcome back through receiveResult.
 */
package tv.renlera.replay

import android.app.Activity
import android.os.Looper
import app.media.db.FileRepository
import app.media.db.awaitValue
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import tv.renlera.allformat.player.R
import kotlin.concurrent.thread

class SecretFolderTest : LibraryTest() {

    @Test
    fun theRightPinAloneListsTheHiddenFileAlsoAfterARescan() {
        val beach = video("Videos/Trips", "beach.mp4")
        video("Videos/Trips", "canal.mp4")
        val activity = start()
        activity.tap(R.id.deviceList, "Trips")
        activity.tap(R.id.fileList, "beach", R.id.moreButton)
        ShadowDialog.getLatestDialog().click(R.id.moreMenuSecret)
        waitFor("the hidden file") { activity.shown(R.id.fileList, listOf("beach", "canal")) == listOf("canal") }
        // Hiding leaves a file at the clip's path with .dxplayer appended.
        assertTrue(java.io.File(beach.path + ".dxplayer").exists())

        activity.click(R.id.sd_group_secret)
        val asked = shadowOf(activity).nextStartedActivityForResult
        val pin = Robolectric.buildActivity(PasswordActivity::class.java, asked.intent).setup().get()
        fun press(vararg keys: Int) = keys.forEach {
            pin.findViewById<android.view.View>(it)!!.performClick()
            shadowOf(Looper.getMainLooper()).idle()
        }
        press(R.id.num_1, R.id.num_2, R.id.num_3, R.id.num_4)
        assertFalse(pin.isFinishing)
        // A cancelled result leaves the main screen on the file list.
        shadowOf(activity).receiveResult(asked.intent, Activity.RESULT_CANCELED, null)
        assertEquals(R.id.fileFragment, activity.destination)

        press(R.id.num_0, R.id.num_0, R.id.num_0, R.id.num_0)
        shadowOf(activity).receiveResult(asked.intent, shadowOf(pin).resultCode, null)
        waitFor("the secret folder") { activity.destination == R.id.deviceFragment && activity.shown(R.id.deviceList, listOf("Trips")).isNotEmpty() }
        // The rescan runs on its own thread and is joined, so the secret folder list read next
        // reflects it.
        thread { FileRepository.getInstance().scanSdcard(true) }.join()
        assertEquals(listOf("Trips"), FileRepository.getInstance().getSecretFolderList().awaitValue { it != null }!!.map { it.name })
        activity.tap(R.id.deviceList, "Trips")
        // Inside the secret folder, the row is expected to show the name with its extension.
        waitFor("the hidden file") { activity.shown(R.id.fileList, listOf("beach.mp4", "canal")) == listOf("beach.mp4") }

        activity.tap(R.id.fileList, "beach.mp4", R.id.moreButton)
        ShadowDialog.getLatestDialog().click(R.id.moreMenuSecret)
        waitFor("the file back") { beach.exists() && activity.shown(R.id.fileList, listOf("beach.mp4")).isEmpty() }
    }
}
