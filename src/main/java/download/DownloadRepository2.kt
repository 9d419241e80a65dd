package download

import app.fileutil.FileUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.Logger
import okhttp3.OkHttpClient
import okhttp3.Request
import ru.gildor.coroutines.okhttp.await
import tv.renlera.replay.ReplayApplication
import tv.renlera.replay.database.dl.DownloadDatabase
import java.io.File
import java.util.concurrent.ConcurrentHashMap
import kotlin.coroutines.coroutineContext

/**
 * The download engine. A download is a row of the download table and its segments (one for a
 * file, one per media segment of a playlist); each segment is fetched with OkHttp into a part
 * file, and the parts are joined into FileUtils.getDefaultDownloadPath()/folder/fileName.
 * Folder rows are never touched.
 */
class DownloadRepository2(private val downloadDao: DownloadDao) {

    private val transfers = ConcurrentHashMap<Long, Job>()
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private val client = OkHttpClient()

    /**
     * Writes the download of one stream (Preparing) and its segments, then runs it (Running).
     * folder is the favourite it is saved under, else the stream's network type. Gives the row's
     * id, or null when the start failed: the row is then Failed.
     */
    suspend fun start(info: StreamInfo, stream: StreamInfo.Stream, folder: String? = null): Long? = withContext(Dispatchers.IO) {
        val download = Download().apply {
            title = info.getDisplayTitle()
            url = stream.segmentsUrl ?: stream.segments.firstOrNull()?.firstOrNull()
            thumbnail = info.thumbUrl
            this.folder = folder ?: info.getNetworkType()
            fileName = info.buildFileName(stream, folder)
            status = PREPARING
            createdAt = System.currentTimeMillis()
        }
        download.id = downloadDao.insertDownload(download)
        val urls = (if (stream.segmentsUrl != null) stream.getSegmentUrlDurationList().orEmpty() else stream.segments).mapNotNull { it.firstOrNull() }
        if (urls.isEmpty()) {
            downloadDao.updateStatus(download.id, FAILED)
            return@withContext null
        }
        urls.forEach { downloadDao.insertSegment(DownloadSegment(0, it, null, download.id, null, null, null, null)) }
        downloadDao.updateStatus(download.id, RUNNING)
        transfer(download)
        download.id
    }

    /** Cancels a download: its transfer ends, its parts go and its row is removed. */
    suspend fun cancel(id: Long): Boolean {
        transfers.remove(id)?.cancelAndJoin()
        partsFolder(id).deleteRecursively()
        return downloadDao.deleteDownloadById(id) > 0
    }

    /**
     * The download button of a stopped or failed row: runs the download again from the segments
     * it has not finished.
     */
    suspend fun resume(download: Download): Boolean {
        if (transfers.containsKey(download.id) || downloadDao.updateStatus(download.id, RUNNING) == 0) return false
        transfer(download)
        return true
    }

    /** The cancel button of a running row: pauses it (Stopped) until resume() runs it again. */
    suspend fun stop(id: Long): Boolean {
        transfers.remove(id)?.cancelAndJoin()
        return downloadDao.updateStatus(id, STOPPED) > 0
    }

    private fun partsFolder(id: Long) = File(ReplayApplication.appContext().cacheDir, "download_parts/$id")

    private fun transfer(download: Download) {
        val id = download.id
        val job = scope.launch(start = CoroutineStart.LAZY) {
            try {
                val segments = downloadDao.segments(id)
                val parts = segments.map { File(partsFolder(id).apply { mkdirs() }, it.id.toString()) }
                var done = segments.sumOf { if (it.statusText == SUCCESSFUL) it.bytes ?: 0L else 0L }
                segments.forEachIndexed { index, segment ->
                    if (segment.statusText == SUCCESSFUL) return@forEachIndexed
                    val bytes = fetch(segment.url!!, parts[index]) { read, length -> downloadDao.updateProgress(id, done + read, (done + length) * segments.size / (index + 1)) }
                    done += bytes
                    downloadDao.completeSegment(segment.id, parts[index].path, bytes, SUCCESSFUL)
                }
                val target = File(FileUtils.getDefaultDownloadPath() + "${download.folder}/${download.fileName}")
                target.parentFile?.mkdirs()
                target.outputStream().use { out -> parts.forEach { part -> part.inputStream().use { it.copyTo(out) } } }
                downloadDao.updateProgress(id, done, done)
                downloadDao.complete(id, target.path)
                partsFolder(id).deleteRecursively()
            } catch (e: Exception) {
                coroutineContext.ensureActive()
                Logger.error(e)
                downloadDao.updateStatus(id, FAILED)
            } finally {
                transfers.remove(id, coroutineContext.job)
            }
        }
        transfers[id] = job
        job.start()
    }

    /**
     * Fetches url into part, telling progress (bytes read, bytes expected) at most every quarter
     * second; gives the bytes read.
     */
    private suspend fun fetch(url: String, part: File, progress: (Long, Long) -> Unit): Long {
        client.newCall(Request.Builder().url(url).build()).await().use { response ->
            if (!response.isSuccessful) throw Exception("response is not successful: code=${response.code}")
            val body = response.body!!
            val length = body.contentLength().coerceAtLeast(0)
            var read = 0L
            var told = 0L
            part.outputStream().use { out ->
                body.byteStream().use { input ->
                    val buffer = ByteArray(64 * 1024)
                    while (true) {
                        coroutineContext.ensureActive()
                        val n = input.read(buffer)
                        if (n == -1) break
                        out.write(buffer, 0, n)
                        read += n
                        if (System.currentTimeMillis() - told > 250) {
                            told = System.currentTimeMillis()
                            progress(read, maxOf(length, read))
                        }
                    }
                }
            }
            return read
        }
    }

    companion object {
        const val PREPARING = "Preparing"
        const val RUNNING = "Running"
        const val STOPPED = "Stopped"
        const val FAILED = "Failed"
        const val SUCCESSFUL = "Successful"

        @Volatile
        private var instance: DownloadRepository2? = null

        fun instance(): DownloadRepository2 = instance ?: synchronized(this) {
            instance ?: DownloadRepository2(
                DownloadDatabase.getInstance(ReplayApplication.appContext()).downloadDao()
            ).also { instance = it }
        }
    }
}
