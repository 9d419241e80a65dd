/*
 * Checks the library's local search and its play history on three clips in one Clips folder. Each
 * check compares the file names the file list shows.
 */
package tv.renlera.replay

import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import org.junit.Assert.assertEquals
import org.junit.Test
import tv.renlera.allformat.player.R

class SearchScreenTest : LibraryTest() {
    private val names = listOf("cat", "dog", "concat")

    private fun startWithClips(): MainActivity {
        names.forEach { video("Clips", "$it.mp4") }
        // Waits until the device list shows Clips before returning, so each test starts once the
        // scan has found the folder.
        return start().apply { waitFor("the scan") { shown(R.id.deviceList, listOf("Clips")).isNotEmpty() } }
    }

    @Test
    fun typedTextListsTheMatchingFiles() {
        val activity = startWithClips()
        activity.click(R.id.sd_group_search_local)
        waitFor("the search field") { activity.findViewById<Toolbar>(R.id.toolbar)!!.menu.findItem(R.id.library_menu_search) != null }
        val field = activity.findViewById<Toolbar>(R.id.toolbar)!!.menu.findItem(R.id.library_menu_search).actionView as SearchView
        field.setQuery("cat", false)
        // cat is contained in cat and in concat but not in dog, so two matches are expected.
        waitFor("the matches") { activity.shown(R.id.file_list, names).size == 2 }
        assertEquals(setOf("cat", "concat"), activity.shown(R.id.file_list, names).toSet())
    }

    @Test
    fun theHistoryIsTitledAndListsThePlayedFilesUntilItIsCleared() {
        val activity = startWithClips()
        played(java.io.File(storage, "Clips/cat.mp4"), 3, 2_000)
        played(java.io.File(storage, "Clips/dog.mp4"), 4, 3_000)
        activity.click(R.id.sd_group_view_history)
        // The history is expected as dog then cat, the reverse of the order in which the two plays
        // were recorded.
        waitFor("the played files") { activity.shown(R.id.file_list, names) == listOf("dog", "cat") }
        assertEquals(activity.getString(R.string.bind_menu_history), activity.supportActionBar!!.title)
        activity.click(R.id.clearButton)
        waitFor("the empty history") { activity.shown(R.id.file_list, names).isEmpty() }
    }
}
