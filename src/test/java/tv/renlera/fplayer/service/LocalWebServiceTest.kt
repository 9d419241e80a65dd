/*
 * Starts LocalWebService with a start-foreground intent naming a movie and optional subtitle
 * paths. The test then reads the ActionEvent the service posts back over EventBus and fetches the
 * event's URLs over HTTP. The test registers with EventBus before each test and unregisters after
 * it, so event holds the last ActionEvent of the current test. Other tests cover a TimerEvent
 * sleep timer, a sticky restart without an intent, and a movie file that does not exist.
 */
package tv.renlera.fplayer.service

import android.app.Service
import android.content.Intent
import android.os.Looper
import event.ActionEvent
import event.TimerEvent
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import tv.renlera.fplayer.model.VideoMetadata

@RunWith(RobolectricTestRunner::class)
class LocalWebServiceTest {
    @get:Rule
    val folder = TemporaryFolder()

    private var event: ActionEvent? = null

    @Subscribe
    fun onAction(e: ActionEvent) { event = e }

    @Before fun register() = EventBus.getDefault().register(this)
    @After fun unregister() = EventBus.getDefault().unregister(this)

    /**
     * Callers read event right after this returns, so the service must post it during
     * onStartCommand.
     */
    private fun start(movie: File, subtitles: ArrayList<String>?) = Robolectric.buildService(LocalWebService::class.java,
        Intent(RuntimeEnvironment.getApplication(), LocalWebService::class.java)).create().also {
        it.get().onStartCommand(Intent("tv.renlera.replay.webservice.ACTION_START_FOREGROUND")
            .putExtra("video_metadata", VideoMetadata().apply { _fullPath = movie.path; _displayFileName = movie.name })
            .putStringArrayListExtra("video_subtitle", subtitles), 0, 1)
    }

    /** Only this machine's loopback address is used, whichever address the server hands out. */
    private fun get(url: String, range: String? = null): Pair<Int, String> {
        // Keeps the port and path and swaps only the host.
        val local = url.replaceFirst(Regex("^http://[^/]+:"), "http://localhost:")
        val connection = URL(local).openConnection() as HttpURLConnection
        range?.let { connection.setRequestProperty("Range", it) }
        val code = connection.responseCode
        // HttpURLConnection throws from inputStream on error codes, so bodies with codes of 400
        // and up are read from errorStream.
        val body = (if (code < 400) connection.inputStream else connection.errorStream).use { String(it.readBytes()) }
        return code to body
    }

    @Test
    fun servesTheMovieAndItsSubtitleConvertedToWebVtt() {
        val movie = File(folder.root, "a movie.mp4").apply { writeText("0123456789") }
        val subtitle = File(folder.root, "a movie.srt").apply { writeText("1\n00:00:01,500 --> 00:00:03,000\nHello\n") }
        val service = start(movie, arrayListOf(subtitle.path))
        try {
            val posted = event!!
            assertEquals(movie.path, posted.movPath)
            assertEquals(200 to "0123456789", get(posted.streamUrl))
            // The range is inclusive: bytes 3 to 6 of 0123456789 are 3456, sent with code 206.
            assertEquals(206 to "3456", get(posted.streamUrl, "bytes=3-6"))
            val vtt = get(posted.subtitleUrls[subtitle.path]!!).second
            // The SRT cue must appear after a WEBVTT header, with the comma in each time turned
            // into a dot.
            assertTrue(vtt, vtt.startsWith("WEBVTT") && vtt.contains("00:00:01.500 --> 00:00:03.000\nHello"))
            // A file name the service was not given, under the same path, must answer 404.
            assertEquals(404, get(posted.streamUrl.substringBeforeLast('/') + "/other.mp4").first)
        } finally {
            service.destroy()
        }
    }

    @Test
    fun theSleepTimerEndsTheStreaming() {
        val movie = File(folder.root, "clip.mp4").apply { writeText("0123456789") }
        val service = start(movie, null)
        // A timer with zero remaining and an end time of now must make the service stop itself;
        // this is polled for up to five seconds.
        EventBus.getDefault().post(TimerEvent(0L, System.currentTimeMillis()))
        val end = System.currentTimeMillis() + 5000
        while (!shadowOf(service.get()).isStoppedBySelf && System.currentTimeMillis() < end) Thread.sleep(20)
        assertTrue(shadowOf(service.get()).isStoppedBySelf)
    }

    @Test
    fun aStickyRestartWithoutAnIntentIsIgnored() {
        val service = Robolectric.buildService(LocalWebService::class.java).create()
        try {
            val restarted: Service = service.get()
            // A null intent, as on a sticky restart, must be answered with
            // START_STICKY_COMPATIBILITY and must post no ActionEvent.
            assertEquals(Service.START_STICKY_COMPATIBILITY, restarted.onStartCommand(null, 0, 1))
            assertEquals(null, event)
        } finally {
            service.destroy()
        }
    }

    @Test
    fun aSleepTimerStillRunningWhenTheServiceStopsDoesNotStopItAgainLater() {
        val service = start(File(folder.root, "clip.mp4").apply { writeText("0123456789") }, null)
        val mainLooper = shadowOf(Looper.getMainLooper())
        EventBus.getDefault().post(TimerEvent(60_000L, System.currentTimeMillis() + 60_000L))
        // The timer is running once its end is scheduled on the main thread.
        val end = System.currentTimeMillis() + 5000
        while (mainLooper.nextScheduledTaskTime == Duration.ZERO && System.currentTimeMillis() < end) Thread.sleep(20)
        service.destroy()
        // Advancing main-looper time past the 60-second end after destroy must not make the
        // service stop itself.
        mainLooper.idleFor(Duration.ofMinutes(2))
        assertFalse(shadowOf(service.get()).isStoppedBySelf)
    }

    @Test
    fun aMissingMovieIsReportedAsAStreamError() {
        val service = start(File(folder.root, "gone.mp4"), null)
        try {
            // For a missing file, the stream URL holds stream_path_error and the event carries no
            // subtitle URLs.
            assertEquals("stream_path_error", event!!.streamUrl)
            assertTrue(event!!.subtitleUrls.isEmpty())
        } finally {
            service.destroy()
        }
    }
}
