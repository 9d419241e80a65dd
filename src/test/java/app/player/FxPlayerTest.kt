/*
 * Plays generated MP4 headers through FxPlayer under Robolectric, with Host standing in for the
 * popup that owns the render view. Host.prepare passes itself to the player as the PlayerCallback,
 * builds an FFSurfaceView for the software decoder or a plain SurfaceView otherwise, and fires
 * surfaceCreated by hand. The other callbacks only record what they hear. Each test polls through
 * waitFor, which runs the main looper while the decoder threads work, then asserts on the recorded
 * progress, seeks, completion, subtitles or error.
 */
package app.player

import android.os.Looper
import android.view.SurfaceView
import android.view.View
import app.settings.labels.MediaList
import app.settings.labels.PlaybackState.PlaybackStatus
import java.io.File
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowSurfaceView
import playback.DecoderType
import playback.PlayerCallback
import playback.SubtitleCallback
import tv.renlera.allformat.player.R
import tv.renlera.fplayer.model.VideoMetadata
import tv.renlera.medialibrary.FFSurfaceView

@RunWith(RobolectricTestRunner::class)
class FxPlayerTest {
    @get:Rule
    val folder = TemporaryFolder()

    /** A host as the popup is one: a render view for the decoder type, rebuilt when the player asks. */
    private inner class Host(val player: FxPlayer, val video: VideoMetadata) : PlayerCallback {
        var view: SurfaceView? = null
        // This stays at -1 until the first onProgress, so a wait on progressMs >= n cannot pass
        // before playback reports.
        var progressMs = -1L
        var durationMs = -1L
        var seeks = 0
        var completed = false
        var error: String? = null
        var captured: String? = null
        val subtitles = ArrayList<String>()

        // The view is chosen from player.decoderType as read after prepare, so passing a null
        // decoder leaves the choice to the player.
        fun prepare(decoder: DecoderType?, positionUs: Long = 0L) {
            player.prepare(video, this, true, positionUs, 1f, -1, decoder)
            val context = RuntimeEnvironment.getApplication()
            view = if (player.decoderType == DecoderType.SW) FFSurfaceView(context) else SurfaceView(context)
            view!!.holder.addCallback(player.surfaceCallback)
            // Robolectric creates no real surface, so the shadow's fake holder is used to announce
            // one.
            val holder = (shadowOf(view) as ShadowSurfaceView).fakeSurfaceHolder
            // The loop iterates a copy, so callbacks added or removed inside surfaceCreated do not
            // disturb it.
            holder.callbacks.toList().forEach { it.surfaceCreated(holder) }
        }

        override fun getRenderView(): View? = view
        override fun onProgress(position: Long, duration: Long) { progressMs = position; durationMs = duration }
        override fun onBufferProgress(position: Long, duration: Long) {}
        override fun onVideoSizeChanged(width: Int, height: Int, unAppliedRotationDegrees: Int, changedAspect: Boolean) {}
        override fun onStatusChanged(status: PlaybackStatus?) {}
        override fun onComplete() { completed = true }
        override fun onSeekComplete() { seeks++ }
        override fun onSeekRequested(position: Long, needPlay: Boolean): Boolean {
            // A seek is answered by preparing again at the requested position with no decoder
            // type. This runs on a later main-looper turn rather than inside the player's call.
            android.os.Handler(Looper.getMainLooper()).post { prepare(null, position) }
            return true
        }
        override fun onLoadingChanged(show: Boolean, msg: String?) {}
        override fun onError(message: String?) { error = message }
        override fun onReady() {}
        override fun onMetadataChanged(metadata: VideoMetadata?) {}
        // A failed capture stores an empty string, so a wait on captured != null ends either way
        // and the next assertion tells success apart.
        override fun onCaptureResult(success: Boolean, path: String?) { captured = if (success) path else "" }
    }

    private fun host(name: String, seconds: Int = 2, codec: String = "avc1", exists: Boolean = true): Host {
        val video = VideoMetadata().apply {
            val file = File(folder.root, name)
            // With exists set to false nothing is written, yet the path is still set, giving the
            // player a file that is not there.
            if (exists) TestMedia.write(file, codec, seconds)
            _fullPath = file.path
            _displayFileName = name
        }
        return Host(FxPlayer(video, MediaList(video, listOf(video), null)), video)
    }

    /** Runs the main thread until the condition holds; the decoders run on their own threads. */
    private fun waitFor(timeoutMs: Long = 10000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        // The condition is checked before the deadline, so one that holds at the last moment still
        // passes.
        while (!condition()) {
            assertTrue("timed out", System.currentTimeMillis() < end)
            // This advances the main looper by 50 ms of its own clock, then sleeps 20 ms of real
            // time for the decoder threads.
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
            Thread.sleep(20)
        }
    }

    @Test
    fun playsTheFileWithProgressSeeksAndCompletes() {
        val host = host("clip.mp4", seconds = 3)
        host.prepare(DecoderType.SW)
        waitFor { host.progressMs >= 500 }
        // The 3-second clip's movie header declares 3000 ticks at 1000 per second, which gives
        // 3000 ms.
        assertEquals(3000L, host.durationMs)
        assertEquals(PlaybackStatus.PLAY, host.player.state)
        // a screenshot of the frame on screen is saved as a picture
        assertTrue(host.player.captureView())
        waitFor { host.captured != null }
        assertTrue(host.captured!!.isNotEmpty())

        // seekTo takes microseconds. 2_000_000 µs is 2 s, so progress after the seek must be at
        // least 2000 ms.
        assertTrue(host.player.seekTo(2_000_000L))
        waitFor { host.seeks == 1 }
        assertTrue(host.progressMs >= 2000)
        waitFor { host.completed }
        assertEquals(PlaybackStatus.COMPLETE, host.player.state)
    }

    @Test
    fun showsTheSubtitleBesideTheVideoAsTheClockPassesItsCues() {
        val host = host("clip.mp4")
        // This writes a SAMI file with the video's base name and cues at 0 ms and 1000 ms.
        File(folder.root, "clip.smi").writeText("<SAMI><BODY>\n<SYNC Start=0><P Class=ENCC>Hello\n<SYNC Start=1000><P Class=ENCC>World\n</BODY></SAMI>")
        host.prepare(DecoderType.SW)
        host.player.initSubtitles(null, null, null, false, object : SubtitleCallback {
            override fun showSubtitle(subtitle: CharSequence) { host.subtitles.add(subtitle.toString()) }
            override fun setVisible(visible: Boolean) {}
        })
        // Waiting past 1200 ms puts the clock beyond the second cue.
        waitFor { host.progressMs >= 1200 && host.player.hasSubtitles() }
        waitFor { host.subtitles.lastOrNull() == "World" }
        // distinct() is used because the same text may be shown more than once.
        assertEquals(listOf("Hello", "World"), host.subtitles.distinct())
    }

    @Test
    fun hardwareDecoderThatCannotTakeTheFileFallsBackToSoftware() {
        val host = host("clip.mp4")
        host.prepare(DecoderType.HWP)
        waitFor { host.player.decoderType == DecoderType.SW && host.progressMs >= 500 }
        // Host.prepare picks FFSurfaceView only when decoderType is SW right after prepare, so
        // this shows that the switch reached a prepare call.
        assertTrue(host.view is FFSurfaceView)
    }

    @Test
    fun fileNoDecoderTakesEndsWithTheCodecError() {
        val host = host("clip.mp4", codec = "zzzz")
        host.prepare(DecoderType.HWP)
        // This uses a longer limit than waitFor's 10 s default.
        waitFor(20000) { host.error != null }
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.err_all_codec), host.error)
    }

    @Test
    fun missingFileEndsWithTheCodecError() {
        val host = host("gone.mp4", exists = false)
        host.prepare(DecoderType.SW)
        waitFor(20000) { host.error != null }
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.err_all_codec), host.error)
    }
}
