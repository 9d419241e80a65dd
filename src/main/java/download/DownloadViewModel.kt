/*
 * Passes the download repository's LiveData to the UI, building the repository from the
 * DownloadDatabase singleton's DAO. Folder deletion runs on the IO dispatcher in viewModelScope,
 * and its result is dropped.
 */
package download

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import tv.renlera.replay.database.dl.DownloadDatabase

class DownloadViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * Nothing in this class writes items; it is set from outside.
     */
    val items: MutableLiveData<MutableList<StreamInfo>> = MutableLiveData()

    private val repository = DownloadRepository(
        DownloadDatabase.getInstance(application).downloadDao()
    )

    val downloads = repository.downloads
    val pendingDownloads = repository.pendingDownloads
    val folders = repository.folders

    /**
     * This suspends, so callers need their own coroutine.
     */
    suspend fun getDownloadCount() = repository.getDownloadCount()

    fun deleteFolder(name: String) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.deleteDownloadFolder(name)
        }
    }

}
