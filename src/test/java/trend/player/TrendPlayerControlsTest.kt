/*
 * Drives TrendPlayerControls over an inflated trends player layout and a fake YouTubePlayer. The
 * fake records loaded video ids and seek times and keeps every listener added to it. Playlist
 * moves are checked through the ids in loaded. Repeat modes are checked through what each ENDED
 * state change loads next. Swipe seeking is checked through touch events on the panel, after the
 * listeners are told the video's duration and position.
 */
package trend.player

import android.app.Activity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import tv.renlera.allformat.player.R
import tv.renlera.replay.trends.data.model.TrendItem

@RunWith(RobolectricTestRunner::class)
class TrendPlayerControlsTest {
    private val loaded = ArrayList<String>()
    private val seeks = ArrayList<Float>()
    private val listeners = ArrayList<YouTubePlayerListener>()

    /** The web player, which loads nothing here: the videos asked for are written down. */
    private val player = object : YouTubePlayer {
        override fun loadVideo(videoId: String, startSeconds: Float) { loaded += videoId }
        override fun cueVideo(videoId: String, startSeconds: Float) {}
        override fun play() {}
        override fun pause() {}
        override fun mute() {}
        override fun unMute() {}
        override fun setVolume(volumePercent: Int) {}
        override fun seekTo(time: Float) { seeks += time }
        override fun setPlaybackRate(playbackRate: PlayerConstants.PlaybackRate) {}
        // Kept so a test can feed duration and current-second updates to every listener the
        // controls registered.
        override fun addListener(listener: YouTubePlayerListener) = listeners.add(listener)
        override fun removeListener(listener: YouTubePlayerListener) = true
    }
    private val items = arrayListOf(TrendItem("a", "A"), TrendItem("b", "B"), TrendItem("c", "C"))
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val ui = LayoutInflater.from(activity).inflate(R.layout.layout_trends_player, null)
    /**
     * The controls start on items[0], and the assertions expect nothing to be loaded until a
     * button or a state change asks for it.
     */
    private val controls = TrendPlayerControls(activity, PlayerUiEvents(), ui, player, YouTubePlayerView(activity),
        items[0], items, false, false, null)

    private fun click(id: Int) = ui.findViewById<View>(id)!!.performClick()
    private fun ended() = controls.onStateChange(player, PlayerConstants.PlayerState.ENDED)

    @Test
    fun nextAndPreviousWalkTheListAndRepeatAllStartsItAgain() {
        click(R.id.iv_next)
        click(R.id.iv_next)
        click(R.id.iv_prev)
        assertEquals(listOf("b", "c", "b"), loaded)
        // Jumping to the last item loads c as the fourth id. With repeat-all set, the end wraps
        // round to a, the fifth.
        controls.loadVideoAt(2)
        controls.setRepeatAll()
        ended()
        assertEquals("a", loaded.last())
        // At index 0, previous only shows the no-video toast and loads nothing, so the count stays
        // at 5.
        click(R.id.iv_prev)
        assertEquals(activity.getString(R.string.no_video_msg), ShadowToast.getTextOfLatestToast())
        assertEquals(5, loaded.size)
    }

    @Test
    fun repeatOnceReplaysTheItemAndNoRepeatStopsAtTheEnd() {
        controls.setRepeatOnce()
        ended()
        assertEquals(listOf("a"), loaded)
        controls.setRepeatNone()
        // With no repeat, the end moves on to b. At the last item, c, the end loads nothing more.
        ended()
        assertEquals(listOf("a", "b"), loaded)
        controls.loadVideoAt(2)
        ended()
        assertEquals(listOf("a", "b", "c"), loaded)
    }

    @Test
    fun aSidewaysSwipeOnThePlayerSeeksForwardOnceWhenLifted() {
        listeners.forEach { it.onVideoDuration(player, 100f); it.onCurrentSecond(player, 10f) }
        val panel = ui.findViewById<View>(R.id.panel)!!
        // MotionEvent.obtain takes down time, event time, action, x, y and meta state; only x
        // changes between these events.
        fun touch(action: Int, x: Float) = panel.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, 100f, 0))
        touch(MotionEvent.ACTION_DOWN, 100f)
        for (x in listOf(140f, 160f, 180f)) touch(MotionEvent.ACTION_MOVE, x)
        // Moves alone must not seek. The 80-pixel drag from x 100 to 180 must seek once on lift,
        // past the 10-second position of the 100-second video.
        assertTrue(seeks.isEmpty())
        touch(MotionEvent.ACTION_UP, 180f)
        assertEquals(1, seeks.size)
        assertTrue(seeks[0] > 10f)
    }
}
