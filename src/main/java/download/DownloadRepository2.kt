package download

import tv.renlera.replay.ReplayApplication
import tv.renlera.replay.database.dl.DownloadDatabase

/**
 * Controls the downloads of the download list by their rows: cancelling removes a download, and
 * stopping or resuming sets its status (the previous one is kept). Folder rows are never touched.
 */
class DownloadRepository2(private val downloadDao: DownloadDao) {

    suspend fun cancel(id: Long): Boolean = downloadDao.deleteDownloadById(id) > 0

    suspend fun stop(download: Download): Boolean = downloadDao.updateStatus(download.getId(), STOPPED) > 0

    suspend fun resume(id: Long): Boolean = downloadDao.updateStatus(id, RUNNING) > 0

    companion object {
        const val RUNNING = "Running"
        const val STOPPED = "Stopped"

        @Volatile
        private var instance: DownloadRepository2? = null

        fun instance(): DownloadRepository2 = instance ?: synchronized(this) {
            instance ?: DownloadRepository2(
                DownloadDatabase.getInstance(ReplayApplication.appContext()).downloadDao()
            ).also { instance = it }
        }
    }
}
