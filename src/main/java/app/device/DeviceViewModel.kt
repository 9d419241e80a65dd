/*
 * Holds the device screen's sort-order inputs and exposes folder and file lists that re-query the
 * repository whenever a new order is set; each list emits nothing until its order LiveData first
 * gets a value.
 */
package app.device

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import app.media.db.DeviceFolder
import app.media.db.FileRepository
import app.media.db.PlayContent
import app.media.db.SortOrderQuery
import app.shared.SingleLiveEvent

class DeviceViewModel (val dataSource: FileRepository):
        ViewModel() {

    val folderOrderQuery: SingleLiveEvent<String> = SingleLiveEvent()

    val folderOrder = MutableLiveData<SortOrderQuery>()
    val fileOrder = MutableLiveData<SortOrderQuery>()

    /**
     * switchMap drops the previous query's LiveData on each new order; the order value is not
     * passed to the repository, so it acts only as a trigger.
     */
    val folderList: LiveData<List<DeviceFolder>> = Transformations.switchMap(folderOrder) {
        dataSource.getDeviceOtgFolder()
    }

    val fileList: LiveData<List<PlayContent>> = Transformations.switchMap(fileOrder) {
        dataSource.getDeviceAllOtgFiles()
    }

    init {
        Log.i("ViewModel", "DeviceViewModel created!")
    }

    override fun onCleared() {
        super.onCleared()
        Log.i("ViewModel", "DeviceViewModel destroyed!")
    }
}
