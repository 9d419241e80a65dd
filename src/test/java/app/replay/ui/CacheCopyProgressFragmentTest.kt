/*
 * Checks CacheCopyProgressFragment copying files from a directory posed as a USB device into
 * FileUtils.getPrivateDataPath(). Setup lays out the device files and posts them to the activity's
 * MainActivityViewModel. copy then adds a fragment for the given paths and runs the main looper
 * until its listener reports. The tests cover a copy that brings the subtitle along, a batch that
 * fails on a missing path and leaves nothing behind, and a batch where an already cached file is
 * skipped.
 */
package app.replay.ui

import android.os.Environment
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import app.fileutil.FileUtils
import app.main.MainActivityViewModel
import app.media.db.PlayContent
import app.remote.SessionInfo
import app.remote.item.SessionItem
import app.remote.result.SessionResult
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowStatFs
import java.io.File

@RunWith(RobolectricTestRunner::class)
class CacheCopyProgressFragmentTest {
    /**
     * JUnit builds a new instance for each test, so the activity and the device files below are
     * set up again every time.
     */
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    private val device = File(activity.cacheDir, "usb")

    init {
        File(device, "Movies").mkdirs()
        // The bytes cycle through all byte values, so the content comparison later catches a
        // shifted or truncated copy.
        File(device, "Movies/clip.mp4").writeBytes(ByteArray(10_000) { it.toByte() })
        File(device, "Movies/clip.srt").writeText("1\n00:00:01,000 --> 00:00:02,000\nHi\n")
        // StatFs on the data directory reports 100,000 total, free and available blocks.
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 100_000, 100_000, 100_000)
        // The view model comes from the activity's provider, so anything asking that same
        // activity's provider gets this instance.
        ViewModelProvider(activity)[MainActivityViewModel::class.java]
            .postUsbInfo(SessionResult(listOf(SessionItem(SessionInfo(device, 4096)))))
        // This delivers anything postUsbInfo posted to the main looper before a test starts.
        shadowOf(Looper.getMainLooper()).idle()
    }

    private class Outcome(val result: Boolean, val count: Int, val files: List<PlayContent>?)

    /**
     * Paths are relative to the device root and begin with "/".
     */
    private fun copy(vararg paths: String): Outcome {
        var outcome: Outcome? = null
        val fragment = CacheCopyProgressFragment.newInstance(arrayListOf(*paths))
        fragment.listener = object : CacheCopyProgressFragment.CopyResultListener {
            override fun onCopyFinished(fragment: CacheCopyProgressFragment, result: Boolean, numOfFiles: Int, files: ArrayList<PlayContent>?) {
                outcome = Outcome(result, numOfFiles, files)
            }
            override fun onCopyCancelled(fragment: CacheCopyProgressFragment) {}
        }
        /**
         * commitNow attaches the fragment at once, so the loop below can start polling straight
         * away.
         */
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val end = System.currentTimeMillis() + 5000
        while (outcome == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        /**
         * This throws a NullPointerException if no result arrived within 5 s.
         */
        return outcome!!
    }

    @Test
    fun aVideoOnTheDeviceIsCopiedToTheCacheWithItsSubtitle() {
        val outcome = copy("/Movies/clip.mp4")
        assertTrue(outcome.result)
        val copied = File(FileUtils.getPrivateDataPath(), "clip.mp4")
        // The reported PlayContent, joining contentPath and contentName, points at the cached
        // copy.
        assertEquals(listOf(copied.path), outcome.files!!.map { File(it.contentPath, it.contentName).path })
        assertTrue(File(device, "Movies/clip.mp4").readBytes().contentEquals(copied.readBytes()))
        // The subtitle with the same base name is copied even though only the video was asked for.
        assertTrue(File(FileUtils.getPrivateDataPath(), "clip.srt").exists())
    }

    @Test
    fun aPathMissingFromTheDeviceFailsTheBatchAndLeavesNoCopy() {
        val outcome = copy("/Movies/clip.mp4", "/Movies/gone.mp4")
        assertFalse(outcome.result)
        assertEquals(0, outcome.count)
        assertNull(outcome.files)
        // clip.mp4 came before the missing path, yet no copy of it remains.
        assertFalse(File(FileUtils.getPrivateDataPath(), "clip.mp4").exists())
    }

    @Test
    fun aFileAlreadyCachedIsSkippedAndTheNextOneIsStillCopied() {
        File(FileUtils.getPrivateDataPath()).mkdirs()
        // An identical copy is placed in the cache before the batch runs.
        File(FileUtils.getPrivateDataPath(), "clip.mp4").writeBytes(File(device, "Movies/clip.mp4").readBytes())
        File(device, "Movies/next.mp4").writeBytes(ByteArray(5_000) { it.toByte() })
        val outcome = copy("/Movies/clip.mp4", "/Movies/next.mp4")
        assertTrue(outcome.result)
        val next = File(FileUtils.getPrivateDataPath(), "next.mp4")
        // The skipped file is still listed, in the order the paths were given.
        assertEquals(listOf("clip.mp4", "next.mp4"), outcome.files!!.map { it.contentName })
        assertTrue(File(device, "Movies/next.mp4").readBytes().contentEquals(next.readBytes()))
    }
}
