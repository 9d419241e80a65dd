package app.fileutil

import android.net.Uri

/**
 * A subtitle given as a content address (a document picked through the system, or one in the
 * secret folder's tree) carries no file name in its path; it is read through its Uri.
 */
object FileConverter {
    fun canConvert(path: String): Boolean = path.startsWith("content://")

    fun convert(path: String): Uri = Uri.parse(path)
}
