/*
 * Describes one folder as a row of the device_folders table: its path and name, an item count and
 * a secret count, an optional thumbnail path, several millisecond timestamps and a content type
 * code.
 */
package app.media.db

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * The unique index on full_path allows at most one row per path.
 */
@Entity(tableName = "device_folders",
        indices = [(Index(value = ["full_path"], unique = true))])
/**
 * A fid of 0 lets Room assign the next id on insert, and contentType defaults to
 * MediaSource.DEVICE.code, which is 1.
 */
data class DeviceFolder(
        @PrimaryKey(autoGenerate = true) val fid: Long = 0,
        @ColumnInfo(name = "full_path") var fullPath: String = "",
        @ColumnInfo(name = "name") var name: String = "",
        @ColumnInfo(name = "count") var count: Long = 0,
        @ColumnInfo(name = "thumb_path") val thumbPath: String? = null,
        @ColumnInfo(name = "insert_time_milli") var insertTimeMilli: Long = 0,
        @ColumnInfo(name = "creation_time_milli") var creationTimeMilli: Long = 0,
        @ColumnInfo(name = "modify_time_milli") var modifyTimeMilli: Long = 0,
        @ColumnInfo(name = "content_type") var contentType: Int = MediaSource.DEVICE.code,
        @ColumnInfo(name = "checked_milli") val checkedMilli: Long = 0,
        @ColumnInfo(name = "secret_count") var secretCount: Long = 0
) {
    // Prints every column under its property name.
    override fun toString(): String {
        return "DeviceFolder(fid=$fid, fullPath=$fullPath, name=$name, count=$count, thumbPath=$thumbPath" +
                ", insertTimeMilli=$insertTimeMilli, creationTimeMilli=$creationTimeMilli, modifyTimeMilli=$modifyTimeMilli" +
                ", contentType=$contentType, checkedMilli=$checkedMilli, secretCount=$secretCount)"
    }

}
