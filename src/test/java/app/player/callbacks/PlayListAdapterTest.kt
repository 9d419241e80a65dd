/*
 * Checks PlayListAdapter by binding two rows by hand into a layout inside a real activity. The row
 * whose path matches setCurrentPath gets a white card stroke and the other a transparent one. The
 * duration is shown as padded minutes and seconds, and a click hands the row's video to the
 * VideoClickHandler.
 */
package app.player.callbacks

import android.app.Activity
import android.graphics.Color
import android.widget.FrameLayout
import android.widget.TextView
import com.google.android.material.card.MaterialCardView
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import tv.renlera.allformat.player.R
import tv.renlera.fplayer.model.VideoMetadata

@RunWith(RobolectricTestRunner::class)
class PlayListAdapterTest {
    @Test
    fun theItemPlayingIsOutlinedAndATappedRowIsPlayed() {
        val videos = listOf("one", "two").map { VideoMetadata().apply { _fullPath = "/sdcard/$it.mp4"; _displayFileName = it; _duration = 65_000 } }
        val tapped = ArrayList<VideoMetadata>()
        val adapter = PlayListAdapter(VideoClickHandler { video, _ -> tapped += video })
        adapter.submitItems(videos)
        // This lets whatever submitItems posted to the main looper run before paths are looked up
        // and rows are bound.
        ShadowLooper.idleMainLooper()
        adapter.setCurrentPath("/sdcard/two.mp4")
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val parent = FrameLayout(activity).also { activity.setContentView(it) }
        // rows bind their data once they are on screen, as in the player's list
        val rows = (0..1).map { adapter.onCreateViewHolder(parent, 0).also { holder -> adapter.onBindViewHolder(holder, it); parent.addView(holder.itemView) } }
        // This runs any main-looper work due within the next 100 ms after the rows are attached.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)

        fun stroke(row: Int) = rows[row].itemView.findViewById<MaterialCardView>(R.id.cardView)!!.strokeColorStateList!!.defaultColor
        assertEquals(Color.TRANSPARENT, stroke(0))
        assertEquals(Color.WHITE, stroke(1))
        // 65_000 ms is 1 min 5 s, shown as "01:05" with two spaces on either side.
        assertEquals("  01:05  ", rows[0].itemView.findViewById<TextView>(R.id.durationText)!!.text.toString())
        assertEquals(1, adapter.indexOfPath("/sdcard/two.mp4"))
        rows[0].itemView.performClick()
        assertEquals(listOf(videos[0]), tapped)
    }
}
