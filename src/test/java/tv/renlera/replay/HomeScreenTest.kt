/*
 * Exercises the home screen and the main menu: the recent row built from play history, the storage
 * boxes and trend rows that navigate to their fragments, the play request a recent item posts, and
 * the section saved for the next start. Play history is written straight into the database with
 * played, then the home screen is opened from the side menu and read through its lists. Navigation
 * is checked by polling the nav controller's current destination.
 */
package tv.renlera.replay

import android.view.View
import app.main.FolderType
import app.main.ViewKind
import app.player.TestMedia
import app.settings.labels.Preferences
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import tv.renlera.allformat.player.R
import java.io.File

class HomeScreenTest : LibraryTest() {

    @Test
    fun homeShowsThePlayedFilesAndEachBoxOpensItsList() {
        val beach = video("Videos/Trips", "beach.mp4")
        video("Videos/Trips", "canal.mp4")
        val activity = start()
        waitFor("the scan") { activity.shown(R.id.deviceList, listOf("Trips")).isNotEmpty() }
        // Only beach gets a play record, so the recent list holds beach and not canal.
        played(beach, 5, 2_000)
        activity.click(R.id.sd_group_view_menu)
        waitFor("the played file") { activity.destination == R.id.homeFragment && activity.shown(R.id.rv_recent_list, listOf("beach", "canal")) == listOf("beach") }

        // Maps each box to the destination it must reach; the device and SD card boxes both land
        // on the device fragment.
        val boxes = mapOf(R.id.boxAll to R.id.deviceAllFragment, R.id.boxDevice to R.id.deviceFragment,
            R.id.boxSdcard to R.id.deviceFragment, R.id.boxAlbum to R.id.albumFragment, R.id.boxOutput to R.id.outputFragment)
        boxes.forEach { (box, list) ->
            activity.click(R.id.sd_group_view_menu)
            activity.click(box)
            waitFor("the list of $box") { activity.destination == list }
        }
        activity.click(R.id.sd_group_view_menu)
        activity.click(R.id.boxSecret)
        // The secret box does not navigate; it starts the PIN screen for a result.
        waitFor("the PIN screen") { shadowOf(activity).nextStartedActivityForResult?.intent?.component?.className == PasswordActivity::class.java.name }
    }

    @Test
    fun theTrendRowsOpenTheirScreens() {
        val activity = start()
        mapOf(R.id.groupTrendTop to R.id.trendsFragment, R.id.cardTrendTop to R.id.trendsFragment,
            R.id.groupTrendFavorite to R.id.trendFavoriteFragment, R.id.cardTrendFavorite to R.id.trendFavoriteFragment,
            R.id.trend_title to R.id.searchFragment).forEach { (row, screen) ->
            activity.click(R.id.sd_group_view_menu)
            // The trend group must be visible on the home screen before each of its rows is
            // clicked.
            assertEquals(View.VISIBLE, activity.v(R.id.trend_group).visibility)
            activity.click(row)
            waitFor("the screen of $row") { activity.destination == screen }
        }
        // The last row visited is the trend title, which leaves the model in the search-trend
        // mode.
        assertEquals(ViewKind.VIEW_SEARCH_TREND, activity.model.getModeType())
    }

    @Test
    fun aTappedRecentVideoPostsItsPlayRequestWithTheHistory() {
        val dir = File(storage, "Videos/Trips").apply { mkdirs() }
        val beach = TestMedia.write(File(dir, "beach.mp4"))
        val canal = TestMedia.write(File(dir, "canal.mp4"))
        val activity = start()
        waitFor("the scan") { activity.shown(R.id.deviceList, listOf("Trips")).isNotEmpty() }
        played(beach, 5, 2_000)
        // Canal is played later, at time 3,000 against 2,000 for beach, so it comes first in the
        // history playlist.
        played(canal, 1, 3_000)
        activity.click(R.id.sd_group_view_menu)
        activity.tap(R.id.rv_recent_list, "beach")

        val request = activity.model.getFileItemEvent().value!!
        assertEquals(beach.path, request.metadata._fullPath)
        // The playlist is the play history ordered newest first, not the tapped file's folder, and
        // the request names history as its folder type.
        assertEquals(listOf(canal.path, beach.path), request.plist.map { it._fullPath })
        assertEquals(FolderType.RF_HISTORY, request.extraReqFolderType)
    }

    @Test
    fun theSectionChosenInTheMenuOpensAtTheNextStart() {
        // Choosing home in one activity is saved, so a second start opens on the home fragment.
        start().click(R.id.sd_group_main_home)
        val home = start()
        waitFor("the home screen") { home.destination == R.id.homeFragment }

        home.click(R.id.sd_group_main_network)
        assertEquals("MAIN_MENU_NETWORK", Preferences.getString(Preferences.KEY_MAIN_MENU, null))
        val network = start()
        // The saved network section reopens with the third tab selected and the tab group shown.
        waitFor("the network tab") { network.findViewById<TabLayout>(R.id.group_tab)!!.selectedTabPosition == 2 }
        assertEquals(View.VISIBLE, network.v(R.id.group_tab).visibility)
    }
}
