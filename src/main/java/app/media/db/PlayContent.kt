/*
 * Maps one playable media item to a row of the Room table play_table, with its timing, size, frame
 * dimensions, paths, names and flags. The row can link to a NetworkServer through server_id and to
 * a DeviceFolder through folder_id. Both links are nullable, and SQLite does not check foreign
 * keys whose value is null.
 */
package app.media.db

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * Because full_path is unique, a second row with the same path clashes on insert. Deleting a
 * parent cascades here: removing the server with sid 5 deletes every row whose server_id is 5. The
 * server_id and folder_id indexes let those cascades find child rows without scanning the table.
 */
@Entity(
    tableName = "play_table",
    indices = [Index(value = ["full_path"], unique = true), Index(value = ["server_id"]), Index(value = ["folder_id"])],
    foreignKeys = [
        ForeignKey(entity = NetworkServer::class, parentColumns = ["sid"], childColumns = ["server_id"], onDelete = ForeignKey.CASCADE),
        ForeignKey(entity = DeviceFolder::class, parentColumns = ["fid"], childColumns = ["folder_id"], onDelete = ForeignKey.CASCADE),
    ]
)
/**
 * When cid is 0, Room assigns the id on insert. Units are mixed: playTimeSec is in seconds but
 * durationTimeMs is in milliseconds, so convert one before comparing them. contentType defaults to
 * the code of MediaSource.DEVICE.
 */
data class PlayContent(
    @PrimaryKey(autoGenerate = true)
    var cid: Long = 0,

    @ColumnInfo(name = "insert_time_milli")
    var insertTimeMilli: Long = 0,

    @ColumnInfo(name = "creation_time_milli")
    var creationTimeMilli: Long = 0,

    @ColumnInfo(name = "modify_time_milli")
    var modifyTimeMilli: Long = 0,

    @ColumnInfo(name = "play_time_sec")
    var playTimeSec: Long = 0,

    @ColumnInfo(name = "duration_time_ms")
    var durationTimeMs: Long = 0,  // Total play time

    @ColumnInfo(name = "played_percent")
    var playedPercent: Int = 0,    // played percent

    @ColumnInfo(name = "size")
    var size: Long = 0L,

    @ColumnInfo(name = "frame_width")
    var frameWidth: Int = 0,

    @ColumnInfo(name = "frame_height")
    var frameHeight: Int = 0,

    @ColumnInfo(name = "full_path")
    var fullPath: String = "",

    @ColumnInfo(name = "content_path")
    var contentPath: String = "",

    @ColumnInfo(name = "folder_name")
    var folderName: String = "",

    @ColumnInfo(name = "content_name")
    var contentName: String = "",

    @ColumnInfo(name = "content_type")
    var contentType: Int = MediaSource.DEVICE.code,

    @ColumnInfo(name = "thumb_path")
    var thumbPath: String? = null,

    @ColumnInfo(name = "subs")
    var subtitles: Boolean = false,

    @ColumnInfo(name = "server_id")
    var serverId: Long? = null,

    @ColumnInfo(name = "folder_id")
    var folderId: Long? = null,

    @ColumnInfo(name = "checked_milli")
    var checkedMs : Long = 0,

    @ColumnInfo(name = "secret")
    var secret: Boolean = false,
)
