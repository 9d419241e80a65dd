/*
 * Backs a screen of stored folders and media files for one source, device storage or SD card, and
 * one secret flag, and writes corrected metadata and thumbnails back to the repository. Both lists
 * are driven by sort-order LiveData: each order set through setFolderOrder or setFileOrder is
 * mapped by switchMap in init to a new repository query, so files, like folders, has no value
 * until its order is first set. refreshContent, updateFileThumb, updateFolderThumbnail and
 * onThumbnailReady run their repository work in viewModelScope on the IO dispatcher, tying it to
 * the model's lifetime. updateFolderThumbnail hands off to the thumbnail cache, whose callback
 * returns through onThumbnailReady.
 */
package app.device

import android.util.Log
import android.util.Pair
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.config.AppConfig
import app.fileutil.ThumbnailCache
import app.media.db.DeviceFolder
import app.media.db.FileRepository
import app.media.db.MediaSource
import app.media.db.PlayContent
import app.media.db.SortOrderQuery
import app.shared.MediaScanner
import app.shared.SingleLiveEvent
import app.shared.ThumbnailPathUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import tv.renlera.medialibrary.FFMediaInfo
import java.io.File

class DeviceViewModel2(
    private val dataSource: FileRepository,
    private val isSdcard: Boolean,
    private val isSecretMode: Boolean) : ViewModel() {
    /**
     * Exposed only as read-only LiveData through currentFolder, so setCurrentFolder is the only
     * way to post a folder.
     */
    private val currentFolderEvent = SingleLiveEvent<String>()
    val currentFolder: LiveData<String>
        get() = currentFolderEvent
    /**
     * Both order holders start with no value and are the switchMap sources wired in init.
     */
    private val folderOrderQuery = MutableLiveData<SortOrderQuery>()
    private val fileOrderQuery = MutableLiveData<SortOrderQuery>()

    /**
     * Nothing emits until setFolderOrder is called, and each new order re-runs this query, in that
     * order, for the current source and secret flag.
     */
    private fun queryFolders(order: SortOrderQuery?): LiveData<List<DeviceFolder>> {
        // The secret folder holds the secret items of every storage.
        return if (isSecretMode) {
            dataSource.getSecretFolderList(order)
        } else if (isSdcard) {
            dataSource.getFolderList(MediaSource.SDCARD, isSecretMode, order)
        } else {
            dataSource.getFolderList(MediaSource.DEVICE, isSecretMode, order)
        }
    }

    /**
     * Unlike queryFolders, secret mode has no separate query here: the source still follows
     * isSdcard and the secret flag is passed along to the repository.
     */
    private fun queryFiles(order: SortOrderQuery?): LiveData<List<PlayContent>> {
        return if (isSdcard) {
            dataSource.getFileList(MediaSource.SDCARD, isSecretMode, order)
        } else {
            dataSource.getFileList(MediaSource.DEVICE, isSecretMode, order)
        }
    }

    /**
     * Assigned in init, which sits below the order LiveData declarations so those exist before
     * switchMap reads them.
     */
    val folders: LiveData<List<DeviceFolder>>
    val files: LiveData<List<PlayContent>>

    fun refreshContent(
        content: PlayContent,
        refreshSubtitleStatus: Boolean,
        refreshMediaDetails: Boolean
    ) {
        // These values are copied into locals at call time, so the background coroutines work on
        // this snapshot.
        val fullPath = content.fullPath
        val contentName = content.contentName
        val oldHasSubTitle = content.subtitles
        val secretMode = content.secret
        if (refreshSubtitleStatus) {
            viewModelScope.launch(Dispatchers.IO) {
                val hasSubTitle = MediaScanner.hasSubtitleFile(contentName, fullPath, secretMode)
                // The repository is written only when the subtitle check disagrees with the stored
                // flag, which avoids needless updates.
                if (hasSubTitle != oldHasSubTitle) {
                    dataSource.updateSubtitleStatus(fullPath, hasSubTitle)
                }
            }
        }
        if (refreshMediaDetails) {
            val oldDuration = content.durationTimeMs
            val oldWidth = content.frameWidth
            val oldHeight = content.frameHeight
            // Probing happens only when a value is missing: with duration 0, width 1920 and height
            // 1080, only the duration is recomputed and the sizes are passed back unchanged.
            if (oldDuration == 0L || oldWidth == 0 || oldHeight == 0) {
                viewModelScope.launch(Dispatchers.IO) {
                    var newDuration = oldDuration
                    var newWidth = oldWidth
                    var newHeight = oldHeight
                    var needUpdate = false
                    // Paths starting with AppConfig.contentScheme are never probed, so needUpdate
                    // stays false and nothing is written.
                    if (!fullPath.startsWith(AppConfig.contentScheme)) {
                        val mi = FFMediaInfo(fullPath)
                        if (oldDuration == 0L) {
                            // Divided by 1000 to fit the millisecond field, so 90000000 becomes
                            // 90000.
                            newDuration = mi.durationUs / 1000
                            needUpdate = true
                        }
                        // If either dimension is zero, both are taken from the probe, replacing
                        // even the nonzero one.
                        if (oldWidth == 0 || oldHeight == 0) {
                            newWidth = mi.frameWidth.toInt()
                            newHeight = mi.frameHeight.toInt()
                            needUpdate = true
                        }
                    }
                    if (needUpdate) {
                        // A single write carries all three values, with untouched ones passed as
                        // their old values.
                        dataSource.updateMediaInfo(fullPath, newWidth, newHeight, newDuration)
                    }
                }
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        Log.i("ViewModel", "DeviceViewModel destroyed!")
    }

    fun setCurrentFolder(folder: String) {
        currentFolderEvent.value = folder
    }

    /**
     * setValue requires the main thread; the new order reaches folders through the switchMap in
     * init.
     */
    fun setFolderOrder(order: SortOrderQuery) {
        folderOrderQuery.value = order
    }

    /**
     * Same main-thread rule; the order reaches files through its own switchMap.
     */
    fun setFileOrder(order: SortOrderQuery) {
        fileOrderQuery.value = order
    }

    fun updateFileThumb(fullPath: String, thumbPath: String) {
        viewModelScope.launch(Dispatchers.IO) {
            // Empty paths are skipped inside the coroutine, so the call itself never fails on
            // them.
            if (!fullPath.isNullOrEmpty() && !thumbPath.isNullOrEmpty()) {
                dataSource.updateThumbPath(fullPath, thumbPath)
            }
        }
    }

    fun updateFolderThumbnail(folder: DeviceFolder) {
        viewModelScope.launch(Dispatchers.IO) {
            val folderId = folder.fid
            val playContent = dataSource.getFolderContent(folderId, false)
            if (playContent != null) {
                val fullPath = playContent.fullPath
                val videoPlayPositionSec = playContent.playTimeSec
                // Anything other than NETWORK or URL content counts as local for both the path
                // lookup and the loader.
                val isLocalFile =
                    playContent.contentType != MediaSource.NETWORK.code &&
                            playContent.contentType != MediaSource.URL.code
                val thumbPath = ThumbnailPathUtil.getThumbnailPath(
                    fullPath, videoPlayPositionSec, isLocalFile
                )

                // Skip if the folder already uses this thumbnail and the file exists
                if (folder.thumbPath == thumbPath && File(thumbPath).exists()) {
                    return@launch
                }
                // folderId is captured here so the callback can update the folder as well as the
                // file.
                ThumbnailCache.getInstance().loadThumb(
                    fullPath, videoPlayPositionSec, isLocalFile
                ) { onThumbnailReady(folderId, it) }
            }
        }
    }

    // Stores the generated thumbnail for both the file and its folder
    private fun onThumbnailReady(folderId: Long, pair: Pair<String, String>) {
        // first is the file path and second the new thumbnail path; both must be non-empty before
        // either write happens.
        val fullPath = pair.first
        val newThumb = pair.second
        viewModelScope.launch(Dispatchers.IO) {
            if (!fullPath.isNullOrEmpty() && !newThumb.isNullOrEmpty()) {
                dataSource.updateThumbPath(fullPath, newThumb)
                dataSource.updateFolderThumbPath(folderId, newThumb)
            }
        }
    }

    init {
        Log.i("ViewModel", "DeviceViewModel created!")
        // switchMap only subscribes to its source while it has an active observer, so no query
        // runs until the UI observes folders or files.
        folders = Transformations.switchMap(folderOrderQuery) { order ->
            queryFolders(order)
        }
        files = Transformations.switchMap(fileOrderQuery) { order ->
            queryFiles(order)
        }
    }
}
