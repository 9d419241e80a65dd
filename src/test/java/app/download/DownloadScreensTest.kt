package app.download

import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.media.db.awaitValue
import download.DownloadViewModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import tv.renlera.allformat.player.R
import tv.renlera.replay.database.dl.DownloadDatabase

@RunWith(RobolectricTestRunner::class)
class DownloadScreensTest {
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    /** Opens the add-favourite dialog for url, taps add, and gives what the dialog reported. */
    private fun addFavorite(url: String): String? {
        var reported: String? = "nothing"
        val dialog = WebFavoriteDialog(url, null).apply { onInsertListener = { reported = it } }
        dialog.showDialog(activity)
        shadowOf(Looper.getMainLooper()).idle()
        dialog.requireView().findViewById<View>(R.id.insertButton)!!.performClick()
        waitFor { reported != "nothing" }
        dialog.dismissAllowingStateLoss()
        return reported
    }

    @Test
    fun aFavouriteSiteIsAddedOnceAndYouTubeIsRefused() {
        assertEquals("dailymotion", addFavorite("https://www.dailymotion.com/video"))
        assertEquals(null, addFavorite("https://www.dailymotion.com/video"))
        assertEquals(activity.getString(R.string.web_favorite_dlg_toast_duple), ShadowToast.getTextOfLatestToast())
        assertEquals("nothing", addFavorite("https://m.youtube.com/watch?v=abc"))
        assertEquals(activity.getString(R.string.ytb_site_block_msg), ShadowToast.getTextOfLatestToast())

        val folders = DownloadViewModel(activity.application).folders.awaitValue { it != null }!!
        assertEquals(listOf("dailymotion" to "https://www.dailymotion.com/video"), folders.map { it.name to it.url })
    }

    @Test
    fun cancellingADownloadRemovesItsRow() {
        val db = DownloadDatabase.getInstance(activity).openHelper.writableDatabase
        for ((id, status) in listOf(1 to "Running", 2 to "Stopped")) {
            db.execSQL("INSERT INTO download (id, title, folder, downloaded, total, status, created_at, is_folder) " +
                "VALUES (?, ?, 'TIKTOK', 10, 100, ?, ?, 0)", arrayOf<Any>(id, "clip $id", status, id))
        }
        val downloads = DownloadViewModel(activity.application).downloads
        val rows = downloads.awaitValue { it?.size == 2 }!!
        val list = RecyclerView(activity).apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = DownloadListAdapter(activity, rows) { }
            measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
            layout(0, 0, 1080, 2000)
        }
        assertEquals(activity.getString(R.string.dl_stopped), list.getChildAt(0).findViewById<android.widget.TextView>(R.id.subtitleText)!!.text.toString())

        list.getChildAt(1).findViewById<View>(R.id.firstImage)!!.performClick()
        assertEquals(listOf("clip 2"), downloads.awaitValue { it?.size == 1 }!!.map { it.getTitle() })
    }
}
