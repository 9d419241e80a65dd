/*
 * Records a scan time in milliseconds for each title, as a row of meta_table.
 */
package app.media.db

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * The unique title index keeps one row per title.
 */
@Entity(tableName = "meta_table",
        indices = [(Index(value = ["title"], unique = true))])
/**
 * scanTimeMilli is stored in the column named insert_time_milli.
 */
data class ScanMeta(
        @PrimaryKey(autoGenerate = true) val mid: Long = 0,
        @ColumnInfo(name = "title") var title: String = "",
        @ColumnInfo(name = "insert_time_milli") var scanTimeMilli: Long = 0
) {
    override fun toString(): String {
        return "DiixMeta(mid=$mid, title=$title, scanTimeMilli=$scanTimeMilli)"
    }
}
