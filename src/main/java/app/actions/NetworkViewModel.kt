/*
 * Holds screen state for the server list: servers comes straight from the repository, while
 * message and loading (initially false) are writable LiveData; creation and clearing are logged.
 */
package app.actions

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.media.db.NetworkRepository

class NetworkViewModel(private val dataSource: NetworkRepository): ViewModel() {

    val servers = dataSource.servers
    val message = MutableLiveData<String>()
    val loading = MutableLiveData<Boolean>(false)

    init {
        Log.i("ViewModel", "NetworkViewModel created!")
    }

    override fun onCleared() {
        super.onCleared()
        Log.i("ViewModel", "NetworkViewModel destroyed!")
    }

}
