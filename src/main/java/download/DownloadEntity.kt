package download

import androidx.room.ColumnInfo

/**
 * A favourite site or download folder. It is stored as a row of the download table with no
 * status, whose folder column holds its name; the downloads saved into it carry the same folder
 * name, so downloadsInFolder(name) finds the folder row together with its downloads.
 */
data class DownloadEntity(
    @ColumnInfo(name = "folder") val name: String,
    @ColumnInfo(name = "url") val url: String
) {
    @ColumnInfo(name = "created_at")
    var createdAt: Long = 0

    @ColumnInfo(name = "is_folder")
    var isFolder: Boolean = false
}
