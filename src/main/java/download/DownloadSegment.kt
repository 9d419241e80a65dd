/*
 * Room entity for the download_segment table, with one row per piece of a Download.
 */
package download

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * The cascading foreign key removes a download's segments when its Download row is deleted, and
 * download_id is indexed as that key's child column.
 */
@Entity(
    tableName = "download_segment",

    indices = [
        Index("download_id")
    ],

    foreignKeys = [
        ForeignKey(
            entity = Download::class,
            parentColumns = ["id"],
            childColumns = ["download_id"],
            onDelete = ForeignKey.CASCADE
        )
    ]
)

data class DownloadSegment(
    @PrimaryKey(true)
    val id: Long,

    @ColumnInfo(name = "url")
    val url: String?,

    @ColumnInfo(name = "file_path")
    val filePath: String?,

    @ColumnInfo(name = "download_id")
    val downloadId: Long,

    @ColumnInfo(name = "download_manager_id")
    val downloadManagerId: Long?,

    @ColumnInfo(name = "status_text")
    val statusText: String?,

    @ColumnInfo(name = "bytes")
    val bytes: Long?,

    @ColumnInfo(name = "bytes_total")
    val bytesTotal: Long?,
)
