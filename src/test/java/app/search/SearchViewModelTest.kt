/*
 * Checks that SearchViewModel turns a query sent through its query channel into search results
 * from FileRepository, with real in-memory PlayDatabase and VodDatabase instances behind it.
 */
package app.search

import android.os.Looper
import androidx.room.Room
import app.media.db.FileRepository
import app.vod.VodRepository
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import tv.renlera.replay.database.PlayDatabase
import tv.renlera.replay.trends.room.VodDatabase
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SearchViewModelTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * allowMainThreadQueries lets the repository calls below run on the test thread.
     */
    private val db = Room.inMemoryDatabaseBuilder(app, PlayDatabase::class.java).allowMainThreadQueries().build()
    private val vodDb = Room.inMemoryDatabaseBuilder(app, VodDatabase::class.java).build()

    @After
    fun close() {
        db.close()
        vodDb.close()
    }

    @Test
    fun aTypedQueryListsTheMatchingFilesOnceTheTypingPauses() {
        val repository = FileRepository(db)
        for (name in listOf("cat.mp4", "dog.mp4", "concat.mkv")) {
            // Each file exists on disk with 10 bytes before its path is inserted.
            repository.insertFile(File(app.filesDir, name).apply { writeBytes(ByteArray(10)) }.path, false)
        }
        val model = SearchViewModel(repository, VodRepository(vodDb.getVodDao()))
        val results = model.getSearchResults()
        // This keeps the results LiveData observed, so it stays active while the loop below waits.
        results.observeForever { }

        // send is a suspend call, hence runBlocking.
        runBlocking { model.getQueryFlow().send("cat") }
        val end = System.currentTimeMillis() + 5000
        while (results.value == null && System.currentTimeMillis() < end) {
            // idleFor moves the main looper's clock ahead 100 ms on each turn, so work delayed
            // there comes due without waiting that long in real time.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(10)
        }
        // "concat.mkv" matches as well, so the query is matched anywhere inside a name, not only
        // at its start. "dog.mp4" is left out.
        assertEquals(setOf("cat.mp4", "concat.mkv"), results.value!!.map { it.contentName }.toSet())
    }
}
