/*
 * Builds DeviceViewModel2 from the repository, SD card flag and secret flag fixed at construction,
 * so each flag combination needs its own factory; any other requested class throws
 * IllegalArgumentException.
 */
package app.device

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.media.db.FileRepository

class DeviceViewModelFactory(
    private val dataSource: FileRepository,
    private val isSdcard: Boolean,
    private val isSecret: Boolean) : ViewModelProvider.Factory {
    override fun <T: ViewModel> create(modelClass: Class<T>): T {
        return if (modelClass.isAssignableFrom(DeviceViewModel2::class.java)) {
            DeviceViewModel2(dataSource, isSdcard, isSecret) as T
        } else throw IllegalArgumentException("Unknown ViewModel class")
    }
}
