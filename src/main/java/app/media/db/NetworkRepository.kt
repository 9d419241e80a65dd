/*
 * Gives access to the saved network servers through a LiveData list observed from the DAO, and
 * inserts and deletes them in coroutines launched on the IO dispatcher, so callers return before
 * the write is done.
 */
package app.media.db

import android.util.Log
import androidx.lifecycle.LiveData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import tv.renlera.fplayer.model.NetworkConfig
import tv.renlera.replay.database.PlayDatabase

class NetworkRepository(private val database: PlayDatabase) {

    companion object

    val servers: LiveData<List<NetworkServer>> = database.mediaDao().observeNetworkServers()

    /**
     * Deletes by title, which the unique title index ties to at most one row.
     */
    fun deleteNetworkConfig(title: String) {
        CoroutineScope(Dispatchers.IO).launch {
            database.mediaDao().deleteNetworkByTitle(title)
        }
    }

    fun insertNetworkConfig(networkConfig: NetworkConfig) {
        CoroutineScope(Dispatchers.IO).launch {
            // Converts the config to a row first, then logs the insert result.
            val res = database.mediaDao().insertServer(networkConfig.toNetworkServer())
            Log.d("test", "insert res = $res")
        }
    }
}
