/*
 * Checks that clicking a bound row of PlaybackSpeedAdapter reaches FxPlayer.setPlaybackSpeed, and
 * that the player both keeps the rate and tells its PlaybackSpeedListener.
 */
package app.player.callbacks

import android.widget.FrameLayout
import app.player.FxPlayer
import app.settings.labels.MediaList
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import playback.DecoderType
import playback.PlayerCallback
import tv.renlera.fplayer.model.VideoMetadata

@RunWith(RobolectricTestRunner::class)
class PlaybackSpeedAdapterTest {
    @Test
    fun aPickedRateBecomesThePlayersSpeed() {
        val video = VideoMetadata().apply { _fullPath = "/sdcard/clip.mp4" }
        val player = FxPlayer(video, MediaList(video, listOf(video), null))
        // Every method of this proxy returns null, so a method with a primitive return type would
        // throw if it were called through it.
        val host = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(PlayerCallback::class.java)) { _, _, _ -> null } as PlayerCallback
        player.prepare(video, host, false, 0L, 1f, -1, DecoderType.SW)
        var heard = 0f
        player.speedListener = FxPlayer.PlaybackSpeedListener { heard = it }

        val adapter = PlaybackSpeedAdapter(false) { player.setPlaybackSpeed(it.toFloat()) }
        val holder = adapter.onCreateViewHolder(FrameLayout(RuntimeEnvironment.getApplication()), 0)
        // Position 11 of the 17 items carries the 1.5 rate checked below.
        adapter.onBindViewHolder(holder, 11)
        holder.itemView.performClick()

        assertEquals(17, adapter.itemCount)
        assertEquals(1.5f, player.speed)
        assertEquals(1.5f, heard)
    }
}
