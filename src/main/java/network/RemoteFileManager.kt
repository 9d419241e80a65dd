package network

import android.net.Uri
import app.fileutil.FileNameUtils
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import tv.renlera.fplayer.model.NetworkConfig
import tv.renlera.fplayer.model.VideoMetadata
import tv.renlera.replay.ReplayApplication
import java.io.File
import java.io.OutputStream

/** One file or folder of a server's folder. */
class RemoteEntry(val name: String, val isDirectory: Boolean, val size: Long, val date: Long)

/**
 * What the FTP, SMB and WebDAV clients share: a folder's listing turned into the rows of the
 * folder screen, and the subtitles beside a video fetched into the cache. Paths run from the
 * server's root and a folder's ends in "/".
 */
abstract class RemoteFileManager : NetworkManager {

    protected abstract fun list(config: NetworkConfig, dirPath: String): List<RemoteEntry>

    protected abstract fun copy(config: NetworkConfig, path: String, out: OutputStream)

    /** The address the players open the file at. */
    abstract fun url(config: NetworkConfig, path: String): String

    /** "user:password@" for the address, or nothing for a guest. */
    protected fun userInfo(config: NetworkConfig) =
        if (config._user.isNullOrEmpty()) "" else "${Uri.encode(config._user)}:${Uri.encode(config._pw ?: "")}@"

    private fun <T> work(block: () -> T): Observable<T> =
        Observable.fromCallable(block).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

    override fun listFolder(config: NetworkConfig, dirPath: String): Observable<ArrayList<VideoMetadata>> = work {
        val entries = list(config, dirPath).filter { !it.name.startsWith(".") }
        val subtitles = entries.filter { !it.isDirectory && extension(it.name) in FileNameUtils.getSubtitleExtensionList() }
        ArrayList(entries.filter { it.isDirectory || extension(it.name) in FileNameUtils.getVideoExtensionList() }.map { entry ->
            VideoMetadata().apply {
                isDirectory = entry.isDirectory
                _fullPath = url(config, dirPath + entry.name + if (entry.isDirectory) "/" else "")
                _fromLocal = false
                _dirPath = dirPath
                _size = entry.size
                _date = entry.date
                _displayFileName = if (entry.isDirectory) entry.name else FileNameUtils.removeExtension(entry.name)
                if (!entry.isDirectory) {
                    _mimeType = extension(entry.name)
                    networkSubExtentionList = ArrayList(subtitles.filter { FileNameUtils.removeExtension(it.name) == _displayFileName }
                        .map { extension(it.name) })
                }
            }
        })
    }

    override fun downloadSubtitles(config: NetworkConfig, videoFileName: String, dirPath: String): Observable<ArrayList<String>> = work {
        val dir = File(ReplayApplication.getAppContext().cacheDir, "network-subtitle").apply { mkdirs() }
        ArrayList(list(config, dirPath).filter {
            !it.isDirectory && FileNameUtils.removeExtension(it.name) == videoFileName &&
                extension(it.name) in FileNameUtils.getSubtitleExtensionList()
        }.map { entry ->
            File(dir, entry.name).also { file -> file.outputStream().use { copy(config, dirPath + entry.name, it) } }.path
        })
    }

    private fun extension(name: String) = FileNameUtils.getExtension(name).lowercase()
}
