package download

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

/**
 * Downloads are the rows with a status; folder rows (DownloadEntity) have none.
 */
@Dao
interface DownloadDao {
    @Query("SELECT * FROM download WHERE status IS NOT NULL ORDER BY created_at DESC")
    fun downloads(): LiveData<MutableList<Download>>

    /** Downloads without a file yet. */
    @Query("SELECT * FROM download WHERE status IS NOT NULL AND file_path IS NULL ORDER BY created_at DESC")
    fun pendingDownloads(): LiveData<MutableList<Download>>

    @Query("SELECT folder, url, created_at, is_folder FROM download WHERE status IS NULL ORDER BY created_at ASC")
    fun folders(): LiveData<MutableList<DownloadEntity>>

    @Query("SELECT * FROM download WHERE folder = :folder")
    suspend fun downloadsInFolder(folder: String): List<Download>

    @Delete
    suspend fun deleteDownload(download: Download)

    @Insert(entity = Download::class, onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertFolder(folder: DownloadEntity): Long

    @Query("SELECT COUNT(id) FROM download WHERE status IS NOT NULL")
    suspend fun count(): Long

    /** Removes one download (not a folder row); gives the number of rows removed. */
    @Query("DELETE FROM download WHERE id = :id AND status IS NOT NULL")
    suspend fun deleteDownloadById(id: Long): Int

    /** Sets a download's status, keeping the one it had as its previous status. */
    @Query("UPDATE download SET previous_status = status, status = :status WHERE id = :id AND status IS NOT NULL")
    suspend fun updateStatus(id: Long, status: String): Int

    // The download engine's calls; they block, so the engine makes them off the main thread.

    @Insert
    fun insertDownload(download: Download): Long

    @Query("UPDATE download SET downloaded = :downloaded, total = :total WHERE id = :id")
    fun updateProgress(id: Long, downloaded: Long, total: Long): Int

    /** A finished download: its file, and the status Successful. */
    @Query("UPDATE download SET previous_status = status, status = 'Successful', file_path = :filePath WHERE id = :id")
    fun complete(id: Long, filePath: String): Int

    @Insert
    fun insertSegment(segment: DownloadSegment): Long

    @Query("SELECT * FROM download_segment WHERE download_id = :downloadId ORDER BY id")
    fun segments(downloadId: Long): List<DownloadSegment>

    @Query("UPDATE download_segment SET file_path = :filePath, bytes = :bytes, bytes_total = :bytes, status_text = :status WHERE id = :id")
    fun completeSegment(id: Long, filePath: String, bytes: Long, status: String): Int
}
