package app.media.db

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import app.config.AppConfig
import app.fileutil.FileUtils
import app.shared.MediaScanner
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import tv.renlera.fplayer.model.VideoMetadata
import tv.renlera.replay.ReplayApplication
import tv.renlera.replay.database.PlayDatabase
import java.io.File

/**
 * The media library as the screens, view models and players use it. Blocking calls must be made
 * off the main thread; the ones Java and the main thread call return at once and write on the IO
 * dispatcher.
 */
class FileRepository(private val database: PlayDatabase) {

    private val dao = database.mediaDao()

    companion object {
        /**
         * The scan record's title. Its time is the last finished scan, 0 before the first one and
         * -1 while a scan runs.
         */
        private const val SCAN_META_TITLE = "media_scan"

        fun getInstance() = FileRepository(PlayDatabase.getInstance(ReplayApplication.getAppContext()))
    }

    fun observeHomeState(): LiveData<ScanMeta> = dao.observeMetaByTitle(SCAN_META_TITLE)

    /** Played items, most recent first; OTG copies included, network items left out. */
    fun loadHistoryItems(): LiveData<List<PlayContent>> =
        dao.observeRecentlyModifiedContent(MediaSource.OTG.code, MediaSource.NETWORK.code, AppConfig.pageSize, false).asLiveData()

    /** Items by their files' dates, newest first; OTG copies included, network items left out. */
    fun getRecentFiles(): LiveData<List<PlayContent>> =
        dao.observeRecentlyAddedContent(MediaSource.OTG.code, MediaSource.NETWORK.code, AppConfig.pageSize, false).asLiveData()

    /** keyword is a LIKE pattern: the caller adds the % wildcards. */
    fun searchItems(keyword: String): List<PlayContent> =
        dao.searchContentList(keyword, MediaSource.OTG.code, MediaSource.NETWORK.code, AppConfig.pageSize, false)

    /**
     * Folders of one source holding items of the given secret state, by name (the default) or by
     * date.
     */
    fun getFolderList(source: MediaSource, secret: Boolean, order: SortOrderQuery? = null): LiveData<List<DeviceFolder>> =
        folders(source.code, secret, order).asLiveData()

    /** All items of one source in the given secret state, by name (the default), date or size. */
    fun getFileList(source: MediaSource, secret: Boolean, order: SortOrderQuery? = null): LiveData<List<PlayContent>> =
        contents(source.code, secret, order).asLiveData()

    /** The folders of every storage that hold secret items, by name (the default) or by date. */
    fun getSecretFolderList(order: SortOrderQuery? = null): LiveData<List<DeviceFolder>> {
        val asc = order?.isAsc ?: true
        return when {
            order?.orderName == SortOrder.DATE -> if (asc) dao.observeVisibleSecretFoldersByCreationAsc() else dao.observeVisibleSecretFoldersByCreationDesc()
            else -> if (asc) dao.observeVisibleSecretFoldersByNameAsc() else dao.observeVisibleSecretFoldersByNameDesc()
        }.asLiveData()
    }

    /** The items of two sources together (images and GIFs), by name (the default), date or size. */
    fun getFileList(first: MediaSource, second: MediaSource, order: SortOrderQuery?): LiveData<List<PlayContent>> {
        val asc = order?.isAsc ?: true
        return when (order?.orderName) {
            SortOrder.DATE -> if (asc) dao.observeTwoTypesByCreationAsc(first.code, second.code) else dao.observeTwoTypesByCreationDesc(first.code, second.code)
            SortOrder.SIZE -> if (asc) dao.observeTwoTypesBySizeAsc(first.code, second.code) else dao.observeTwoTypesBySizeDesc(first.code, second.code)
            else -> if (asc) dao.observeTwoTypesByNameAsc(first.code, second.code) else dao.observeTwoTypesByNameDesc(first.code, second.code)
        }.asLiveData()
    }

    fun getDeviceOtgFolder(order: SortOrderQuery? = null): LiveData<List<DeviceFolder>> =
        folders(MediaSource.OTG.code, false, order).asLiveData()

    fun getDeviceAllOtgFiles(order: SortOrderQuery? = null): LiveData<List<PlayContent>> =
        contents(MediaSource.OTG.code, null, order).asLiveData()

    private fun folders(type: Int, secret: Boolean, order: SortOrderQuery?): Flow<List<DeviceFolder>> {
        val byDate = order?.orderName == SortOrder.DATE
        val asc = order?.isAsc ?: true
        return if (secret) {
            when {
                byDate -> if (asc) dao.observeFoldersWithSecretByTypeByCreationAsc(type) else dao.observeFoldersWithSecretByTypeByCreationDesc(type)
                else -> if (asc) dao.observeFoldersWithSecretByTypeByNameAsc(type) else dao.observeFoldersWithSecretByTypeByNameDesc(type)
            }
        } else {
            when {
                byDate -> if (asc) dao.observeFoldersByTypeByCreationAsc(type) else dao.observeFoldersByTypeByCreationDesc(type)
                else -> if (asc) dao.observeFoldersByTypeByNameAsc(type) else dao.observeFoldersByTypeByNameDesc(type)
            }
        }
    }

    /** A null secret takes secret and other items alike. */
    private fun contents(type: Int, secret: Boolean?, order: SortOrderQuery?): Flow<List<PlayContent>> {
        val asc = order?.isAsc ?: true
        return when (order?.orderName) {
            SortOrder.DATE -> when {
                secret == null -> if (asc) dao.observeContentByTypeByCreationAsc(type) else dao.observeContentByTypeByCreationDesc(type)
                asc -> dao.observeContentByTypeAndSecretByCreationAsc(type, secret)
                else -> dao.observeContentByTypeAndSecretByCreationDesc(type, secret)
            }
            SortOrder.SIZE -> when {
                secret == null -> if (asc) dao.observeContentByTypeBySizeAsc(type) else dao.observeContentByTypeBySizeDesc(type)
                asc -> dao.observeContentByTypeAndSecretBySizeAsc(type, secret)
                else -> dao.observeContentByTypeAndSecretBySizeDesc(type, secret)
            }
            else -> when {
                secret == null -> if (asc) dao.observeContentByTypeByNameAsc(type) else dao.observeContentByTypeByNameDesc(type)
                asc -> dao.observeContentByTypeAndSecretByNameAsc(type, secret)
                else -> dao.observeContentByTypeAndSecretByNameDesc(type, secret)
            }
        }
    }

    /** One folder's items in the given secret state, by name (the default), date or size. */
    fun getFolderFiles(folderPath: String, secret: Boolean, order: SortOrderQuery?): LiveData<List<PlayContent>> {
        val asc = order?.isAsc ?: true
        return when (order?.orderName) {
            SortOrder.DATE -> if (asc) dao.observeFolderContentByCreationAsc(folderPath, secret) else dao.observeFolderContentByCreationDesc(folderPath, secret)
            SortOrder.SIZE -> if (asc) dao.observeFolderContentBySizeAsc(folderPath, secret) else dao.observeFolderContentBySizeDesc(folderPath, secret)
            else -> if (asc) dao.observeFolderContentByNameAsc(folderPath, secret) else dao.observeFolderContentByNameDesc(folderPath, secret)
        }.asLiveData()
    }

    fun getContentsInFolder(folderPath: String, secret: Boolean): List<PlayContent> = dao.getFolderContent(folderPath, secret)

    fun findContentsInPath(folderPath: String, secret: Boolean): List<PlayContent> = dao.getFolderContent(folderPath, secret)

    /**
     * The folder's item in the given secret state with the oldest play time (never played first),
     * for its thumbnail.
     */
    suspend fun getFolderContent(folderId: Long, secret: Boolean): PlayContent? =
        dao.getVisibleContent(secret).filter { it.folderId == folderId }.minByOrNull { it.modifyTimeMilli }

    fun updateThumbPath(fullPath: String, thumbPath: String) = dao.updateContentThumb(thumbPath, fullPath)

    fun updateFolderThumbPath(folderId: Long, thumbPath: String) = dao.updateFolderThumb(folderId, thumbPath)

    fun updateSubtitleStatus(fullPath: String, hasSubtitle: Boolean) = dao.setSubtitleFlag(fullPath, hasSubtitle)

    fun updateMediaInfo(fullPath: String, width: Int, height: Int, durationMs: Long) =
        dao.setFrameSizeAndDuration(fullPath, width, height, durationMs)

    /** Removes the item's row and returns it, or null when no row has this path. */
    suspend fun deleteByFullPath(path: String): PlayContent? =
        dao.getContentByPath(path)?.also { dao.deleteContentByPath(path) }

    /** After an item of the folder went away: the folder's counts are taken again. */
    fun deleteById(folderId: Long?, secret: Boolean) {
        folderId?.let { recountFolder(it) }
    }

    fun renameFile(originPath: String, renamePath: String, rename: String) = dao.renameContent(renamePath, rename, originPath)

    /** A stream or URL item keeps its address; only its shown name changes. */
    fun renameFullPath(path: String, newName: String) = dao.setContentName(newName, path)

    fun renameUrlContent(path: String, newName: String) = dao.setContentName(newName, path)

    fun deleteUrlContent(path: String) = dao.deleteContentByPath(path)

    /** Keeps a played stream address as a URL item; one already kept stays as it is. */
    fun insertUrlContent(metadata: VideoMetadata) {
        val now = System.currentTimeMillis()
        dao.insertContent(PlayContent(insertTimeMilli = now, creationTimeMilli = now, fullPath = metadata._fullPath,
            contentPath = metadata._dirPath, folderName = metadata._displayDirName, contentName = metadata._fullPath.substringAfterLast('/'),
            contentType = MediaSource.URL.code))
    }

    /**
     * The file at path has gained (secret) or lost the hidden suffix on disk; its row follows with
     * the new path and name and the flag, and its folder is recounted.
     */
    suspend fun setSecret(path: String, secret: Boolean) {
        val suffix = "." + FileUtils.hiddenSuffix
        val newPath = if (secret) path + suffix else path.removeSuffix(suffix)
        dao.renameContentAndSecret(newPath, File(newPath).name, path, secret)
        dao.getContentByPath(newPath)?.folderId?.let { recountFolder(it) }
    }

    /**
     * Hides (secret) or shows every item of the folder that is in the other state, on disk and in
     * the library, and returns how many there were.
     */
    suspend fun changeFolderSecret(folderPath: String, secret: Boolean): Long {
        val paths = dao.getFolderContent(folderPath, !secret).map { it.fullPath }
        FileUtils.toggleHiddenSuffix(paths, secret)
        paths.forEach { setSecret(it, secret) }
        return paths.size.toLong()
    }

    suspend fun moveFolderSecret(folderPath: String, secret: Boolean): Long {
        return changeFolderSecret(folderPath, secret)
    }

    /** Takes every folder's counts again from its items. */
    fun updateFolders() {
        dao.getVisibleFolders().forEach { recountFolder(it.fid) }
    }

    private fun recountFolder(folderId: Long) {
        dao.updateFolderCounts(System.currentTimeMillis(), dao.countFolderContent(folderId, false),
            dao.countFolderContent(folderId, true), folderId)
    }

    /**
     * Adds one file the app has copied: an OTG copy (isOtg) or a device file, with its folder.
     */
    fun insertFile(path: String, isOtg: Boolean) {
        val insertTime = System.currentTimeMillis()
        val source = if (isOtg) MediaSource.OTG else MediaSource.DEVICE
        val content = MediaScanner.buildFileRecord(File(path), insertTime).apply { contentType = source.code }
        val folder = DeviceFolder(fullPath = content.contentPath, name = content.folderName, insertTimeMilli = insertTime,
            creationTimeMilli = File(content.contentPath).lastModified(), contentType = source.code)
        var folderId = dao.insertFolder(folder)
        if (folderId < 0) {
            folderId = dao.getFolderIdByPath(folder.fullPath)
        }
        content.folderId = folderId
        dao.insertContent(content)
        recountFolder(folderId)
    }

    /**
     * Removes the OTG copy at path, or every OTG copy when path is null, from the private cache
     * and from the library.
     */
    fun cleanOtgCache(path: String?, secret: Boolean) {
        if (path == null) {
            File(FileUtils.getPrivateDataPath()).listFiles()?.forEach { it.delete() }
            dao.deleteContentOlderThan(Long.MAX_VALUE, MediaSource.OTG.code)
            dao.deleteFoldersOlderThan(Long.MAX_VALUE, MediaSource.OTG.code)
        } else {
            File(path).delete()
            dao.deleteContentByPath(path)
        }
    }

    /** Marks an item or a folder of a selection with the time of the tap, or unmarks it with 0. */
    fun setChecked(fullPath: String, isFolder: Boolean, time: Long) {
        CoroutineScope(Dispatchers.IO).launch {
            if (isFolder) dao.setFolderCheckedTime(fullPath, time) else dao.setCheckedTime(fullPath, time)
        }
    }

    /** Takes the item out of the play history. */
    fun removeHistoryItem(path: String) {
        CoroutineScope(Dispatchers.IO).launch { dao.setModifyTime(path, 0) }
    }

    /** Empties the play history; the items stay in the library. */
    fun clearHistory() {
        CoroutineScope(Dispatchers.IO).launch { dao.resetModifyTimes() }
    }

    /** Empties the whole library: items, folders, network servers and the scan record. */
    fun clearAll() {
        CoroutineScope(Dispatchers.IO).launch { database.clearAllTables() }
    }

    /** Position and length in seconds, from the popup player. */
    fun updateProgress(metadata: VideoMetadata, positionSec: Long, durationSec: Long) {
        saveProgress(metadata._fullPath, positionSec, durationSec)
    }

    /** Position and length in microseconds, from the audio player. */
    fun savePlayPosition(metadata: VideoMetadata?, positionUs: Long, durationUs: Long) {
        val path = metadata?._fullPath ?: return
        saveProgress(path, positionUs / 1_000_000, durationUs / 1_000_000)
    }

    private fun saveProgress(fullPath: String, positionSec: Long, durationSec: Long) {
        val percent = if (durationSec > 0) (positionSec * 100 / durationSec).toInt() else 0
        CoroutineScope(Dispatchers.IO).launch {
            dao.updatePlaybackProgress(fullPath, positionSec, percent, System.currentTimeMillis())
        }
    }

    /** The last finished scan's time: 0 before the first scan, negative while one runs. */
    suspend fun getLastScanMillis(): Long = dao.getMetaByTitle(SCAN_META_TITLE)?.scanTimeMilli ?: 0L

    /** A scan that never finished (the app was stopped during it) no longer blocks the next one. */
    suspend fun recoverSync() {
        if (getLastScanMillis() < 0) {
            setScanTime(0)
        }
    }

    /** Every video (camera first) and the app's own output folders. */
    fun scanMedia() = scan { insertTime ->
        MediaScanner.searchFileFullScan(insertTime, ReplayApplication.getAppContext(), dao)
        MediaScanner.scanAllMedia(insertTime, ReplayApplication.getAppContext(), dao)
    }

    fun scanOutputContents() = scan { MediaScanner.scanAllMedia(it, ReplayApplication.getAppContext(), dao) }

    /** Walks the device storage (true) or the SD cards (false). */
    fun scanSdcard(isDeviceStorage: Boolean) = scan {
        MediaScanner.scanExternalStorage(it, ReplayApplication.getAppContext(), dao, isDeviceStorage)
    }

    fun scanFull() = scan { MediaScanner.searchFileFullScan(it, ReplayApplication.getAppContext(), dao) }

    fun scanDocumentFolder() = scan { MediaScanner.scanDocumentTree(it, dao) }

    fun scanCameraContents() = scan { MediaScanner.searchMediaFullScan(it, ReplayApplication.getAppContext(), dao) }

    private inline fun scan(block: (Long) -> Unit) {
        setScanTime(-1)
        val insertTime = System.currentTimeMillis()
        try {
            block(insertTime)
        } finally {
            setScanTime(insertTime)
        }
    }

    private fun setScanTime(time: Long) {
        if (dao.insertMeta(ScanMeta(title = SCAN_META_TITLE, scanTimeMilli = time)) < 0) {
            dao.updateMetaInsertTime(time, SCAN_META_TITLE)
        }
    }
}
