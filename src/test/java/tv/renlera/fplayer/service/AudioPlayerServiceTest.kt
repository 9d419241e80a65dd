/*
 * Runs AudioPlayerService under Robolectric with real test media. startPlayback queues a start
 * intent, and the test builds the service from that intent. Playback runs on other threads, so
 * waitFor alternates main-looper idling with short sleeps. The private playbackEngine field is
 * read by reflection to follow the current FxPlayer. Actions arrive as intents passed straight to
 * onStartCommand, and a call-stop event is checked through an EventBus subscriber on the test
 * itself.
 */
package tv.renlera.fplayer.service

import android.content.Intent
import app.gesture.RangeProgress
import event.CallStopEvent
import event.PlayRequestEvent
import app.player.FxPlayer
import app.player.TestMedia
import app.settings.labels.PlaybackState.PlaybackStatus
import app.shared.MediaScanner
import java.io.File
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import playback.DecoderType
import tv.renlera.allformat.player.R
import tv.renlera.fplayer.model.VideoMetadata
import tv.renlera.replay.database.PlayDatabase

@RunWith(RobolectricTestRunner::class)
class AudioPlayerServiceTest {
    @get:Rule
    val folder = TemporaryFolder()

    private val app = RuntimeEnvironment.getApplication()
    private val dao = PlayDatabase.getInstance(app).mediaDao()

    /**
     * Writes a three-second clip and stores its file record in the media database, so a play time
     * saved for the path can be read back later.
     */
    private fun video(name: String) = VideoMetadata().apply {
        val file = TestMedia.write(File(folder.root, name), seconds = 3)
        _fullPath = file.path
        _displayFileName = name
        runBlocking(Dispatchers.IO) { dao.insertContent(MediaScanner.buildFileRecord(file, 0L)) }
    }

    /**
     * Each cycle idles 50 ms of main-looper time and sleeps 20 ms; the wait fails with "timed out"
     * after ten seconds of wall time.
     */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10000
        while (!condition()) {
            assertTrue("timed out", System.currentTimeMillis() < end)
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
            Thread.sleep(20)
        }
    }

    @Test
    fun playsInTheBackgroundGoesToTheNextItemAndSavesWhereItStopped() {
        val first = video("one.mp4")
        val second = video("two.mp4")
        AudioPlayerService.startPlayback(app, first, arrayListOf(first, second), null, null, DecoderType.EXO, 0L, 1f, -1, RangeProgress(-1, -1))
        val started = shadowOf(app).nextStartedService
        // EXO is asked for, yet the started intent must carry HWP under decoder_type.
        assertEquals(DecoderType.HWP, started.getSerializableExtra("decoder_type"))
        val controller = Robolectric.buildService(AudioPlayerService::class.java, started).create().startCommand(0, 1)
        val service = controller.get()
        val engine = AudioPlayerService::class.java.getDeclaredField("playbackEngine").apply { isAccessible = true }
        fun player() = engine.get(service) as FxPlayer?

        waitFor { player()?.state == PlaybackStatus.PLAY && player()!!.currentTime > 0 }
        assertEquals(first._fullPath, player()!!.metadata._fullPath)

        service.onStartCommand(Intent("tv.renlera.replay.service.audio.ACTION_NEXT_FOREGROUND"), 0, 2)
        // The next action must switch to the second file and play it until its current time
        // reaches 1_000_000.
        waitFor { player()!!.metadata._fullPath == second._fullPath && player()!!.currentTime >= 1_000_000L }

        service.onStartCommand(Intent("tv.renlera.replay.service.audio.ACTION_STOP_FOREGROUND"), 0, 3)
        // Stopping must save a play time of at least one for the second file and make the service
        // stop itself.
        waitFor { runBlocking(Dispatchers.IO) { dao.getPlayTimeSec(second._fullPath) } >= 1L }
        assertTrue(shadowOf(service).isStoppedBySelf)
    }

    /**
     * Set by onResume when a PlayRequestEvent is posted while the test is registered with
     * EventBus.
     */
    private var resumed: PlayRequestEvent? = null

    @Subscribe
    fun onResume(event: PlayRequestEvent) { resumed = event }

    @Test
    fun aCallToStopHandsThePlaybackBackToTheApp() {
        val first = video("one.mp4")
        AudioPlayerService.startPlayback(app, first, arrayListOf(first), null, null, DecoderType.SW, 0L, 1.5f, -1, RangeProgress(-1, -1))
        val controller = Robolectric.buildService(AudioPlayerService::class.java, shadowOf(app).nextStartedService).create().startCommand(0, 1)
        // The test is registered only around the post. Under EventBus's default posting thread
        // mode, onResume runs before post returns, so resumed is already set when unregister runs.
        EventBus.getDefault().register(this)
        try {
            EventBus.getDefault().post(CallStopEvent(true))
        } finally {
            EventBus.getDefault().unregister(this)
        }
        // The handed-back request carries the same item and the 1.5 speed given to startPlayback.
        assertEquals(first._fullPath, resumed!!.metadata!!._fullPath)
        assertEquals(1.5f, resumed!!.speed)
        assertTrue(shadowOf(controller.get()).isStoppedBySelf)
    }

    @Test
    fun nextWithoutAFollowingItemStaysOnTheItemAndSaysSo() {
        val only = video("only.mp4")
        AudioPlayerService.startPlayback(app, only, arrayListOf(only), null, null, DecoderType.SW, 0L, 1f, -1, RangeProgress(-1, -1))
        val controller = Robolectric.buildService(AudioPlayerService::class.java, shadowOf(app).nextStartedService).create().startCommand(0, 1)
        // With a one-item list, the next action must show the no-next-video toast.
        controller.get().onStartCommand(Intent("tv.renlera.replay.service.audio.ACTION_NEXT_FOREGROUND"), 0, 2)
        assertEquals(app.getString(R.string.error_msg_no_next_video), ShadowToast.getTextOfLatestToast())
        controller.destroy()
    }
}
