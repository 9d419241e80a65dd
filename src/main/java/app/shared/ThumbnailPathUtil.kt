package app.shared

import app.fileutil.AppStorage
import app.fileutil.ThumbnailCache
import java.io.File

/**
 * Where ThumbnailCache keeps a file's thumbnail for a time; nothing is generated here.
 */
object ThumbnailPathUtil {
    fun getThumbnailPath(path: String, time: Long, isImage: Boolean): String =
        File(AppStorage.getMediaDir(isImage), ThumbnailCache.getInstance().thumbFileName(path, time)).path
}
