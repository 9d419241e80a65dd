/*
 * Runs the trend screens against a TrendServer on a free local port. A stored API URL points at
 * that server, and GLOBAL and US are stored as the chosen regions. Tests reach the screens through
 * the side menu and compare the shown titles with the server's charts. To play, the test sends
 * what the web page would: the network broadcast, then the ready calls on the player WebView's
 * YouTubePlayerBridge. It then reads back the loaded JavaScript and the rows stored in the Vod
 * database.
 */
package tv.renlera.replay

import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.net.TrendServer
import app.settings.labels.Preferences
import app.vod.VodInfo
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayerBridge
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import tv.renlera.allformat.player.R
import tv.renlera.replay.trends.room.VodDatabase

/** The trend screens against the stand-in trend server, from the main screen's side menu. */
class TrendsTest : LibraryTest() {
    private val server = TrendServer(0).apply { start() }
    /**
     * The candidate list for shown is every title from any region, each once. Because of that, a
     * title from the wrong region would also be seen.
     */
    private val titles = TrendServer.charts.values.flatten().map { it.title!! }.distinct()
    private fun chart(region: String) = TrendServer.charts.getValue(region).map { it.title }
    private lateinit var web: WebView
    private lateinit var bridge: YouTubePlayerBridge

    @Before
    fun pointAtTheStandIn() {
        Preferences.putString(Preferences.KEY_TREND_API_URL, "http://127.0.0.1:${server.listeningPort}")
        // Regions are stored as codes joined by |; the dialog test expects AR to be appended the
        // same way.
        Preferences.putString(Preferences.TREND_REGION_CODES, "GLOBAL|US")
    }

    @After
    fun stopTheStandIn() = server.stop()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Searches depth first and returns the first WebView found under the view, or null.
     */
    private fun find(view: View): WebView? =
        view as? WebView ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { find(group.getChildAt(it)) } }

    /** Taps the chart's row; once online, the test plays the web page's part: the API is ready, then the player. */
    private fun MainActivity.play(title: String) {
        click(R.id.sd_group_trend_top)
        tap(R.id.rv_list, title)
        waitFor("the trend player") { findViewById<View>(R.id.trend_player_view) != null }
        // The player is expected to wait for a connectivity change before it loads the page.
        app.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        idle()
        web = find(v(R.id.trend_player_view))!!
        bridge = shadowOf(web).getJavascriptInterface("YouTubePlayerBridge") as YouTubePlayerBridge
        // The API-ready call comes before the player-ready one, as the page would send them; the
        // video load is checked after both.
        bridge.sendYouTubeIFrameAPIReady()
        idle()
        bridge.sendReady()
        idle()
    }

    /**
     * Reads the stored row for the video's watch URL; runBlocking lets the tests call it from
     * plain code.
     */
    private fun vod(id: String) = runBlocking { VodDatabase.getDatabase(app).getVodDao().findByUri(VodInfo.buildWatchUrl(id)) }

    @Test
    fun aRegionsChartListsWithRanksAndArrowsAndAnotherRegionReloads() {
        val activity = start()
        activity.click(R.id.sd_group_trend_top)
        waitFor("the global chart") { activity.shown(R.id.rv_list, titles) == chart("GLOBAL") }
        // Pairs the row's rank text with its arrow colour, giving null when the arrow is hidden.
        fun rank(title: String) = activity.row(R.id.rv_list, title).let { row ->
            val arrow = row.findViewById<ImageView>(R.id.ivRank)!!.takeIf { it.visibility == View.VISIBLE }?.drawable as GradientDrawable?
            row.findViewById<TextView>(R.id.tvRow)!!.text.toString() to arrow?.color?.defaultColor
        }
        assertEquals("1" to activity.getColor(R.color.trend_rank_up), rank("Mountain Sunrise Timelapse"))
        assertEquals("2" to activity.getColor(R.color.trend_rank_down), rank("Street Food Night Market"))
        // The third row has a rank but no arrow.
        assertEquals("3" to null, rank("Learn Guitar in Ten Minutes"))
        activity.tap(R.id.region_list_view, "United States")
        waitFor("the US chart") { activity.shown(R.id.rv_list, titles) == chart("US") }
        // The view-mode menu action switches the list to a grid, which must still show the US
        // chart in the same order.
        activity.findViewById<Toolbar>(R.id.toolbar)!!.menu.performIdentifierAction(R.id.shell_menu_view_mode, 0)
        waitFor("the grid") { activity.list(R.id.rv_list).layoutManager is GridLayoutManager && activity.shown(R.id.rv_list, titles) == chart("US") }
    }

    @Test
    fun theRegionDialogSavesANewSelectionAndARegionTheServerLacksShowsTheEmptyState() {
        val activity = start()
        activity.click(R.id.sd_group_trend_top)
        activity.click(R.id.region_setup_frame)
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        val rows = dialog.findViewById<RecyclerView>(R.id.region_dialog_list)!!
        (0 until rows.childCount).map { rows.getChildAt(it) }.first { "Argentina" in texts(it) }.performClick()
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
        // Argentina is appended to the saved codes after the positive button is pressed.
        assertEquals("GLOBAL|US|AR", Preferences.getString(Preferences.TREND_REGION_CODES, ""))
        activity.tap(R.id.region_list_view, "Argentina")
        // The server has no chart for AR, so the empty view shows and no title is listed.
        waitFor("the empty state") { activity.v(R.id.empty_view).visibility == View.VISIBLE }
        assertEquals(emptyList<String>(), activity.shown(R.id.rv_list, titles))
    }

    @Test
    fun aTappedRowPlaysInTheTrendPlayerAndItsEndLoadsTheNextRow() {
        val activity = start()
        activity.play("Mountain Sunrise Timelapse")
        // The first load starts the tapped row's video at 0.0 seconds.
        assertEquals("javascript:loadVideo('vid_sunrise', 0.0)", shadowOf(web).lastLoadedUrl)
        bridge.sendVideoDuration("90")
        bridge.sendStateChange("ENDED")
        idle()
        // A duration of 90 seconds is shown as 01:30.
        assertEquals("01:30", activity.findViewById<TextView>(R.id.prevDuration)!!.text)
        // The end of the first video loads the next row's video and marks that row in the playlist
        // with the last-played colour.
        assertTrue(shadowOf(web).lastLoadedUrl.startsWith("javascript:loadVideo('vid_nightmk'"))
        val marked = activity.row(R.id.trend_playlist, "Street Food Night Market").findViewById<View>(R.id.groupChecked)!!
        assertEquals(activity.getColor(R.color.file_list_last_played_bg), (marked.background as ColorDrawable).color)
    }

    @Test
    fun playingStoresHistoryTheFavouriteButtonAFavouriteAndTheSheetRemovesIt() {
        val activity = start()
        activity.play("Mountain Sunrise Timelapse")
        // Playing stores a history row whose last play time is set.
        waitFor("the history row") { (vod("vid_sunrise")?.lastPlayTime ?: 0) > 0 }
        activity.click(R.id.prevFavorite)
        waitFor("the favourite") { vod("vid_sunrise")?.favorite == true }
        activity.click(R.id.prevFoldButton)
        // The fold button closes the trend player.
        assertNull(activity.findViewById(R.id.trend_player_view))
        activity.click(R.id.sd_group_trend_favorite)
        activity.tap(R.id.favorite_list, "Mountain Sunrise Timelapse", R.id.ivFileRowMore)
        val sheet = ShadowDialog.getLatestDialog()
        // Once the item is a favourite, the sheet's row reads as a removal; the test waits for
        // that text before tapping it.
        waitFor("the sheet's row") { sheet.findViewById<TextView>(R.id.trend_more_favorite)!!.text == activity.getString(R.string.trend_delete_favorite) }
        sheet.click(R.id.trend_more_favorite)
        waitFor("the emptied favourites") { activity.shown(R.id.favorite_list, titles).isEmpty() && vod("vid_sunrise")?.favorite == false }
    }

    @Test
    fun aTrendSearchListsTheMatchesAndItsHistoryTabWhatPlayedUntilCleared() {
        val activity = start()
        activity.play("Mountain Sunrise Timelapse")
        activity.click(R.id.prevFoldButton)
        activity.click(R.id.sd_group_search_trend)
        waitFor("the search field") { activity.findViewById<Toolbar>(R.id.toolbar)!!.menu.findItem(R.id.library_menu_search) != null }
        (activity.findViewById<Toolbar>(R.id.toolbar)!!.menu.findItem(R.id.library_menu_search).actionView as SearchView).setQuery("night", false)
        // The query night matches two titles, expected in this order.
        waitFor("the matches") { activity.shown(R.id.file_list, titles) == listOf("Street Food Night Market", "Seoul Night Walk") }
        assertEquals(activity.getString(R.string.bind_menu_search_trend), activity.supportActionBar!!.title)
        activity.click(R.id.tab_trend)
        // The history tab lists only the video played earlier in this test.
        waitFor("what played") { activity.shown(R.id.file_list, titles) == listOf("Mountain Sunrise Timelapse") }
        activity.click(R.id.clearButton)
        waitFor("the cleared history") { activity.shown(R.id.file_list, titles).isEmpty() }
    }
}
