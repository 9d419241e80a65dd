/*
 * Tests the stream download screens against a local HTTP server that serves a temporary site: a
 * page naming a video file and an HLS playlist of two segments. The browser is made to report the
 * page as loaded, and its floating button lists the streams. A pick starts a download and shows a
 * result dialog, and the download list shows each row's status. The gate latch holds back media
 * bodies so a download can be seen running, then is released so it can complete. Other tests cover
 * favourite sites, the download home's tiles and dialogs that come back after recreation.
 */
package app.download

import android.content.Intent
import android.os.Looper
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.main.MainActivityViewModel
import app.media.db.awaitValue
import download.DownloadRepository2
import download.DownloadViewModel
import download.readPageStreams
import fi.iki.elonen.SimpleWebServer
import kotlinx.coroutines.runBlocking
import network.NetworkTestKit.texts
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import tv.renlera.allformat.player.R
import tv.renlera.replay.MainActivity
import java.io.File
import java.nio.file.Files
import java.util.concurrent.CountDownLatch

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class DownloadScreensTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * A repeating pattern rather than zeros, so a download that drops or reorders bytes fails the
     * array comparison.
     */
    private val clip = ByteArray(300_000) { (it * 7).toByte() }
    /**
     * 70,000 bytes of 1 and 50,000 bytes of 2; the finished playlist download must equal their
     * 120,000-byte concatenation.
     */
    private val segments = listOf(ByteArray(70_000) { 1 }, ByteArray(50_000) { 2 })

    /** A page with a video file and a link to an HLS playlist of two segments. */
    private val site = Files.createTempDirectory("site").toFile().apply {
        // The page title Sample and the file names give the row titles used below: Sample - clip
        // and Sample - index.
        File(this, "page.html").writeText("<html><head><title>Sample</title></head><body><video src=\"clip.mp4\"></video>" +
            "<a href=\"live/index.m3u8\">live</a></body></html>")
        File(this, "clip.mp4").writeBytes(clip)
        File(this, "live").mkdirs()
        // A finished playlist, ended by ENDLIST, of two 2-second segments: seg0.ts then seg1.ts.
        File(this, "live/index.m3u8").writeText("#EXTM3U\n#EXT-X-TARGETDURATION:2\n#EXTINF:2.0,\nseg0.ts\n#EXTINF:2.0,\nseg1.ts\n#EXT-X-ENDLIST\n")
        segments.forEachIndexed { i, bytes -> File(this, "live/seg$i.ts").writeBytes(bytes) }
    }

    /** While closed, the media files' bodies are held back, so their downloads stay running. */
    @Volatile
    private var gate = CountDownLatch(0)
    /**
     * Port 0 lets the system choose a free port; page reads the real one back from listeningPort.
     */
    private val server = object : SimpleWebServer("127.0.0.1", 0, site, true) {
        override fun serve(session: IHTTPSession): Response {
            // Only GET requests for .mp4 and .ts wait here; the page and the playlist pass
            // straight through. A latch of count 0 is open, so by default nothing waits. gate is
            // replaced on the test thread and read on server threads, hence @Volatile.
            if (session.method == Method.GET && Regex("\\.(mp4|ts)$").containsMatchIn(session.uri)) gate.await()
            return super.serve(session)
        }
    }.apply { start() }
    private val page get() = "http://127.0.0.1:${server.listeningPort}/page.html"

    @After
    fun stop() {
        // Releases any request still held at the gate before stopping, so those requests can
        // finish.
        gate.countDown()
        server.stop()
        site.deleteRecursively()
    }

    private fun waitFor(condition: () -> Boolean) {
        // Up to 250 rounds of idling the main looper, checking and sleeping 20 ms, about five
        // seconds of sleep in all.
        repeat(250) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(20)
        }
        throw AssertionError("timed out")
    }

    /**
     * Fails at once with a null-pointer error when the view is absent, rather than later in the
     * test.
     */
    private fun <T : View> View.v(id: Int) = findViewById<T>(id)!!

    private fun <T : View> android.app.Activity.v(id: Int) = findViewById<T>(id)!!

    /**
     * Gives only the rows the RecyclerView currently holds as children, in child order.
     */
    private fun rows(list: RecyclerView) = (0 until list.childCount).map { list.getChildAt(it) }

    private fun browser(url: String) = Robolectric.buildActivity(BrowserActivity::class.java,
        Intent(app, BrowserActivity::class.java).putExtra(BrowserActivity.EXTRA_URL, url)).setup().get()

    /** The download home, opened from the network screen's downloads button. */
    private fun home(): MainActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.v<View>(R.id.sd_group_network_list).performClick()
        // Idling runs the click's fragment change before the next view is looked up.
        shadowOf(Looper.getMainLooper()).idle()
        main.v<View>(R.id.network_downloads).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        return main
    }

    /**
     * Each tile must hold exactly one text, its site name; single throws otherwise.
     */
    private fun tiles(main: MainActivity) = rows(main.v(R.id.homeListView)).map { texts(it).single() }

    private fun tile(main: MainActivity, name: String) = rows(main.v(R.id.homeListView)).single { name in texts(it) }

    /**
     * single fails the test when no dialog of that type is attached, or more than one.
     */
    private inline fun <reified T : DialogFragment> FragmentActivity.shown(): T =
        supportFragmentManager.fragments.filterIsInstance<T>().single()

    /** The page has loaded in the web view: its streams are read and the floating button shows. */
    private fun loadStreams(browser: BrowserActivity) {
        val webView = browser.v<WebView>(R.id.webView)
        // The Robolectric web view does not load pages, so the page-finished callback is called by
        // hand to start reading the streams.
        shadowOf(webView).webViewClient.onPageFinished(webView, page)
        waitFor { browser.v<View>(R.id.float_group).visibility == View.VISIBLE }
    }

    /** Picks the row-th video of the page and its stream once its length shows; gives the dialog that follows. */
    private fun pick(browser: BrowserActivity, row: Int, beforeClick: () -> Unit = {}): View {
        // The first sheet lists the page's videos; the second lists the streams of the video
        // picked from it.
        browser.v<View>(R.id.float_group).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        rows(browser.shown<StreamListSheet>().requireView().v(R.id.recyclerView))[row].performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val streams = browser.shown<StreamSelectSheet>().requireView().v<RecyclerView>(R.id.recyclerView)
        // A subtitle ending in B means the stream's length is shown.
        waitFor { rows(streams).single().v<TextView>(R.id.subtitleText).text.endsWith("B") }
        // Runs after the length is known and before the download is requested, so a test can
        // change the site in between.
        beforeClick()
        rows(streams).single().v<View>(R.id.iconLeft).performClick()
        // Waits for the result dialog, which appears both when the start works and when it fails.
        waitFor { browser.supportFragmentManager.fragments.any { it is StreamCompleteDialogFragment } }
        return browser.shown<StreamCompleteDialogFragment>().requireView()
    }

    /**
     * singleOrNull gives null once the row is gone, as after a cancel.
     */
    private fun row(list: DownloadListActivity, title: String) =
        rows(list.v(R.id.rv_download_list)).singleOrNull { title in texts(it) }

    /**
     * An empty subtitle is how these tests recognise a running download; stopped, completed and
     * failed rows show their own strings.
     */
    private fun status(list: DownloadListActivity, title: String) = row(list, title)?.v<TextView>(R.id.subtitleText)?.text?.toString()

    @Test
    fun aFavouriteSiteIsAddedOnceAndYouTubeIsRefused() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // Starts as the sentinel "nothing" so that a listener call with null can be told apart
        // from no call at all.
        fun addFavorite(url: String): String? {
            var reported: String? = "nothing"
            val dialog = WebFavoriteDialog(url, null).apply { onInsertListener = { reported = it } }
            dialog.showDialog(activity)
            shadowOf(Looper.getMainLooper()).idle()
            dialog.requireView().v<View>(R.id.insertButton)!!.performClick()
            // Ends on either the listener call or the blocking toast, since a refused site never
            // calls the listener.
            waitFor { reported != "nothing" || ShadowToast.getTextOfLatestToast() == activity.getString(R.string.ytb_site_block_msg) }
            dialog.dismissAllowingStateLoss()
            return reported
        }
        // A first insert reports the site's name. The same URL again reports null and shows the
        // duplicate toast. The blocked site leaves the sentinel and shows the block message.
        assertEquals("dailymotion", addFavorite("https://www.dailymotion.com/video"))
        assertEquals(null, addFavorite("https://www.dailymotion.com/video"))
        assertEquals(activity.getString(R.string.web_favorite_dlg_toast_duple), ShadowToast.getTextOfLatestToast())
        assertEquals("nothing", addFavorite("https://m.youtube.com/watch?v=abc"))
        assertEquals(activity.getString(R.string.ytb_site_block_msg), ShadowToast.getTextOfLatestToast())

        // Only the one accepted site is stored, under the URL as given.
        val folders = DownloadViewModel(activity.application).folders.awaitValue { it != null }!!
        assertEquals(listOf("dailymotion" to "https://www.dailymotion.com/video"), folders.map { it.name to it.url })
    }

    @Test
    fun aFavouritesDeleteDialogComesBackAsADeleteDialogWhenTheActivityIsRecreated() {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        // Passing a name opens the dialog in its delete form.
        WebFavoriteDialog("https://www.dailymotion.com/video", "dailymotion").showDialog(controller.get())
        shadowOf(Looper.getMainLooper()).idle()
        // Recreation rebuilds the dialog from saved state, so its URL and name must survive for
        // the delete form to return.
        controller.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = controller.get().shown<WebFavoriteDialog>().requireView()
        assertEquals(app.getString(R.string.trend_delete_favorite), dialog.v<TextView>(R.id.tvDlGuideTitle).text.toString())
        assertEquals(app.getString(R.string.menu_delete), dialog.v<TextView>(R.id.insertButton).text.toString())
        assertEquals("dailymotion", dialog.v<TextView>(R.id.folderField).text.toString())
        // The name field is locked in the delete form.
        assertEquals(false, dialog.v<TextView>(R.id.folderField).isEnabled)
    }

    @Test
    fun theQueuedDialogComesBackWithItsTitleWhenTheBrowserIsRecreatedAndItsCloseButtonStillCloses() {
        val controller = Robolectric.buildActivity(BrowserActivity::class.java,
            Intent(app, BrowserActivity::class.java).putExtra(BrowserActivity.EXTRA_URL, page)).setup()
        loadStreams(controller.get())
        // The gate is open here, so the download need not be held.
        pick(controller.get(), 0)
        controller.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = controller.get().shown<StreamCompleteDialogFragment>().requireView()
        // The title is the page title joined to the file name without its extension.
        assertEquals("Sample - clip", dialog.v<TextView>(R.id.tv_content_title).text.toString())
        dialog.v<View>(R.id.closeButton).performClick()
        waitFor { controller.get().supportFragmentManager.fragments.none { it is StreamCompleteDialogFragment } }
    }

    @Test
    fun theHomeShowsTheDefaultSitesAndAFavouriteAddedFromTheBrowserWhichALongClickDeletes() {
        val browser = browser("https://vimeo.com/channels")
        // The fav button opens the add dialog for the loaded URL; the wait below ends once that
        // dialog has closed after the insert.
        browser.v<View>(R.id.favButtonView).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        browser.shown<WebFavoriteDialog>().requireView().v<View>(R.id.insertButton).performClick()
        waitFor { browser.supportFragmentManager.fragments.isEmpty() }

        val main = home()
        // Two default sites plus the one just added, in this order.
        waitFor { tiles(main) == listOf("dailymotion", "imdb", "vimeo") }
        // A long click opens the dialog in its delete form, whose insert button deletes.
        tile(main, "vimeo").performLongClick()
        shadowOf(Looper.getMainLooper()).idle()
        main.shown<WebFavoriteDialog>().requireView().v<View>(R.id.insertButton).performClick()
        waitFor { tiles(main) == listOf("dailymotion", "imdb") }
    }

    @Test
    fun aTileLoadsItsSiteInTheBrowserWhoseManagerButtonOpensTheDownloadList() {
        val main = home()
        waitFor { "imdb" in tiles(main) }
        tile(main, "imdb").performClick()
        // Builds the browser from the intent the tile fired, so the loaded URL is the one the tile
        // passed.
        val browser = Robolectric.buildActivity(BrowserActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        assertEquals("https://imdb.com", shadowOf(browser.v<WebView>(R.id.webView)).lastLoadedUrl)
        browser.v<View>(R.id.managerButtonView).performClick()
        assertEquals(DownloadListActivity::class.java.name, shadowOf(browser).nextStartedActivity.component!!.className)
    }

    @Test
    fun eachStreamOfAPageDownloadsRunningThenCompletedAndAFinishedRowPlaysItsFile() {
        // The list is opened before any download starts, so it must pick up new rows as they
        // appear.
        val list = Robolectric.buildActivity(DownloadListActivity::class.java).setup().get()
        val browser = browser(page)
        loadStreams(browser)
        for ((row, served) in listOf(0 to clip, 1 to segments[0] + segments[1])) {
            // A fresh closed gate for each stream holds its media body until the countDown below.
            gate = CountDownLatch(1)
            val title = listOf("Sample - clip", "Sample - index")[row]
            val dialog = pick(browser, row)
            assertEquals(title, dialog.v<TextView>(R.id.tv_content_title).text.toString())
            dialog.v<View>(R.id.closeButton).performClick()
            // An empty status means the row exists and its download is running while the body is
            // held.
            waitFor { status(list, title) == "" }
            gate.countDown()
            waitFor { status(list, title) == list.getString(R.string.dl_completed) }

            // Clicking a completed row asks to play its file. The path extra must hold exactly the
            // bytes served, with the two segments joined for the playlist.
            row(list, title)!!.performClick()
            val play = shadowOf(list).nextStartedActivity
            val path = play.getStringExtra(MainActivity.EXTRA_PLAY_PATH)!!
            assertArrayEquals(served, File(path).readBytes())
            if (row == 0) {
                // Passing that play intent to the main activity must load the same path into its
                // view model.
                val main = Robolectric.buildActivity(MainActivity::class.java, play).setup().get()
                shadowOf(Looper.getMainLooper()).idle()
                assertEquals(path, ViewModelProvider(main)[MainActivityViewModel::class.java].getFileItemEvent().value!!.metadata._fullPath)
                // Once the file is gone, the row click shows the missing-file toast instead.
                File(path).delete()
                row(list, title)!!.performClick()
                assertEquals(list.getString(R.string.dl_file_missing), ShadowToast.getTextOfLatestToast())
            }
        }
    }

    @Test
    fun aPlaylistGoneBeforeItsDownloadStartsEndsFailedWithTheFailureDialog() {
        val list = Robolectric.buildActivity(DownloadListActivity::class.java).setup().get()
        val browser = browser(page)
        loadStreams(browser)
        // The playlist is deleted after its length showed, so the start finds nothing and the
        // result dialog shows the failure title.
        val dialog = pick(browser, 1) { File(site, "live/index.m3u8").delete() }
        assertEquals(app.getString(R.string.dl_download_fail), dialog.v<TextView>(R.id.tv_stream_comp_title).text.toString())
        waitFor { status(list, "Sample - index") == list.getString(R.string.dl_failed) }
    }

    @Test
    fun stopResumeAndCancelActOnARunningDownloadAsTheirIconsSay() {
        gate = CountDownLatch(1)
        // Reads the page and starts its downloads straight through the repository, without the
        // browser screens.
        val streams = runBlocking { readPageStreams(page) }
        runBlocking { streams.forEach { DownloadRepository2.instance().start(it, it.streams[0]) } }
        val list = Robolectric.buildActivity(DownloadListActivity::class.java).setup().get()
        // Both stay running because the gate is closed.
        waitFor { status(list, "Sample - clip") == "" && status(list, "Sample - index") == "" }

        // secondImage stops a running row; pressed again, it resumes the row back to running.
        row(list, "Sample - clip")!!.v<View>(R.id.secondImage).performClick()
        waitFor { status(list, "Sample - clip") == list.getString(R.string.dl_stopped) }
        row(list, "Sample - clip")!!.v<View>(R.id.secondImage).performClick()
        waitFor { status(list, "Sample - clip") == "" }
        // firstImage cancels, which removes the row from the list.
        row(list, "Sample - index")!!.v<View>(R.id.firstImage).performClick()
        waitFor { row(list, "Sample - index") == null }

        // Only the resumed clip is left to finish once bodies flow.
        gate.countDown()
        waitFor { status(list, "Sample - clip") == list.getString(R.string.dl_completed) }
    }
}
