/*
 * Builds a SettingAdapter over two group titles in a RecyclerView that is measured and laid out by
 * hand at 1080×2000, so its rows exist without a window. It then checks the second row's
 * description text and that clicking that row passes its title to the callback.
 */
package tv.renlera.replay.ui.setting

import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import tv.renlera.allformat.player.R

@RunWith(RobolectricTestRunner::class)
class SettingGroupListTest {
    @Test
    fun theGroupListReportsTheTappedGroup() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val titles = arrayOf(activity.getString(R.string.setting_group_general), activity.getString(R.string.setting_group_player))
        var tapped: String? = null
        val rows = RecyclerView(activity).apply {
            layoutManager = LinearLayoutManager(activity)
            // The callback ignores its first two arguments and records the tapped item.
            adapter = SettingAdapter(titles) { _, _, item -> tapped = item }
            measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
            layout(0, 0, 1080, 2000)
        }
        // Both rows fit in the layout, so child 1 is the second title's row.
        val player = rows.getChildAt(1)
        assertEquals(activity.getString(R.string.setting_group_play_desc), player.findViewById<TextView>(R.id.tv_subtitle)!!.text.toString())
        player.performClick()
        assertEquals(titles[1], tapped)
    }
}
