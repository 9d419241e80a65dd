/*
 * Wraps a DownloadDao. Three LiveData streams come straight from the DAO. Suspend functions remove
 * or add a download folder, both first querying downloadsInFolder by folder name, and count
 * downloads.
 */
package download

import androidx.lifecycle.LiveData

@Suppress("StaticFieldLeak")
class DownloadRepository(private val downloadDao: DownloadDao) {

    val downloads: LiveData<MutableList<Download>> = downloadDao.downloads()
    val pendingDownloads: LiveData<MutableList<Download>> = downloadDao.pendingDownloads()
    val folders: LiveData<MutableList<DownloadEntity>> = downloadDao.folders()

    suspend fun deleteDownloadFolder(
        downloadFolder: String
    ): Boolean {
        var result = false
        val downloads = downloadDao.downloadsInFolder(downloadFolder)
        if (downloads.isEmpty()) return result
        // result turns true after the first delete call, and an empty folder has already returned
        // false.
        downloads.forEach {
            downloadDao.deleteDownload(it)
            result = true
        }
        return result
    }

    suspend fun insertDownloadFolder(
        downloadFolder: DownloadEntity
    ): Boolean {
        val name = downloadFolder.name
        if (downloadDao.downloadsInFolder(name).isNotEmpty()) {
            return false
        }
        // A negative row id from the insert counts as failure.
        return downloadDao.insertFolder(downloadFolder) >= 0
    }

    suspend fun getDownloadCount(): Long = downloadDao.count()

}
