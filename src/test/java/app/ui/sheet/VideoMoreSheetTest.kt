package app.ui.sheet

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import tv.renlera.allformat.player.R

@RunWith(RobolectricTestRunner::class)
class VideoMoreSheetTest {
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    private fun show(sheet: VideoMoreSheet): View {
        sheet.show(activity.supportFragmentManager, "more")
        shadowOf(Looper.getMainLooper()).idle()
        return sheet.requireView()
    }

    @Test
    fun aTappedRowIsReportedAndClosesTheSheet() {
        val actions = mutableListOf<VideoMoreAction>()
        val sheet = VideoMoreSheet.newInstance("clip.mp4", playBeginning = false, secretMode = true, folderPath = null)
        sheet.setListener(VideoMoreActions { actions += it })
        val view = show(sheet)
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.moreMenuResume)!!.visibility)

        view.findViewById<View>(R.id.moreMenuSecret)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(VideoMoreAction.TO_LOCAL), actions)
        assertFalse(sheet.isAdded)
    }

    @Test
    fun urlModeShowsThePathAndKeepsRenameAndDelete() {
        val sheet = VideoMoreSheet.newInstance("clip", true, false, "http://host/clip.mp4", isUrlMode = true)
        val view = show(sheet)
        assertEquals("http://host/clip.mp4", view.findViewById<TextView>(R.id.moreMenuTitle)!!.text.toString())
        val shown = listOf(R.id.moreMenuPlay, R.id.moreMenuSecret, R.id.moreMenuShare, R.id.moreMenuRename, R.id.moreMenuDelete)
            .map { view.findViewById<View>(it)!!.visibility == View.VISIBLE }
        assertEquals(listOf(false, false, false, true, true), shown)
    }
}
