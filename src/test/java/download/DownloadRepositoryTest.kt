package download

import androidx.room.Room
import app.media.db.awaitValue
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import tv.renlera.replay.database.dl.DownloadDatabase

@RunWith(RobolectricTestRunner::class)
class DownloadRepositoryTest {
    private val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), DownloadDatabase::class.java).build()
    private val repository = DownloadRepository(db.downloadDao())

    @After
    fun close() = db.close()

    private fun folder(name: String, createdAt: Long) = DownloadEntity(name, "https://$name.example").apply { this.createdAt = createdAt }

    @Test
    fun foldersAreInsertedListedAndDeleted() = runBlocking {
        assertTrue(repository.insertDownloadFolder(folder("news", 1)))
        assertTrue(repository.insertDownloadFolder(folder("music", 2)))
        val folders = repository.folders.awaitValue { it?.size == 2 }!!
        assertEquals(listOf("news", "music"), folders.map { it.name })
        assertEquals("https://music.example", folders[1].url)
        assertEquals(0L, repository.getDownloadCount())

        assertTrue(repository.deleteDownloadFolder("news"))
        assertEquals(listOf("music"), repository.folders.awaitValue { it?.size == 1 }!!.map { it.name })
    }

    @Test
    fun aDuplicateNameIsRefusedAndAnEmptyFolderDeletesNothing() = runBlocking {
        assertTrue(repository.insertDownloadFolder(folder("news", 1)))
        assertFalse(repository.insertDownloadFolder(folder("news", 2)))
        assertFalse(repository.deleteDownloadFolder("sports"))
        assertEquals(1, repository.folders.awaitValue { it != null }!!.size)
    }
}
