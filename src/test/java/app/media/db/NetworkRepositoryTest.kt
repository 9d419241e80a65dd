/*
 * Checks that NetworkRepository stores server configs in an in-memory PlayDatabase, and that its
 * servers LiveData reflects inserts and a delete by title. The writes are not awaited directly.
 * Each check waits through awaitValue until the list reaches the expected size.
 */
package app.media.db

import androidx.room.Room
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import tv.renlera.fplayer.model.NetworkConfig
import tv.renlera.replay.database.PlayDatabase

@RunWith(RobolectricTestRunner::class)
class NetworkRepositoryTest {
    /**
     * There is no allowMainThreadQueries here, so Room rejects any query run on the main thread.
     */
    private val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), PlayDatabase::class.java).build()
    private val repository = NetworkRepository(db)

    @After
    fun close() = db.close()

    /**
     * Only the title differs between calls, so the rows can be told apart only by serverTitle.
     */
    private fun config(title: String) = NetworkConfig().apply {
        _title = title
        _host = "192.168.0.2"
        _user = "guest"
        _pw = "secret"
        _port = 21
        _type = NetworkConfig.NetworkType.FTP.name
        _passive = true
    }

    @Test
    fun serversAreInsertedListedAndDeletedByTitle() {
        repository.insertNetworkConfig(config("nas"))
        repository.insertNetworkConfig(config("laptop"))
        val servers = repository.servers.awaitValue { it?.size == 2 }!!
        assertEquals(setOf("nas", "laptop"), servers.map { it.serverTitle }.toSet())
        // serverType holds the name of the NetworkType enum constant that was stored in _type.
        assertEquals(listOf("FTP", "FTP"), servers.map { it.serverType })

        // Delete goes by title alone, so only "nas" is removed and "laptop" stays.
        repository.deleteNetworkConfig("nas")
        assertEquals(listOf("laptop"), repository.servers.awaitValue { it?.size == 1 }!!.map { it.serverTitle })
    }
}
