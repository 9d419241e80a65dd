package app.vod

import android.net.Uri

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.Index
import androidx.room.PrimaryKey

@Entity(tableName = "vod",  indices = [Index(value = ["uri"], unique = true)])
class VodInfo(
    @ColumnInfo(name = "uri") val uri: String,
    @ColumnInfo(name = "title") val title: String
) {

    /**
     * Left at 0 until Room assigns an id on insert.
     */
    @PrimaryKey(autoGenerate = true)
    var vodId: Long = 0

    @ColumnInfo(name = "is_favorite")
    var favorite = false

    /**
     * Stays 0 for a video that was never played, and the played queries rely on that.
     */
    @ColumnInfo(name = "last_play_time")
    var lastPlayTime: Long = 0

    @ColumnInfo(name = "last_modified_time")
    var lastModifiedTime: Long = 0

    @ColumnInfo(name = "owner_title")
    var ownerTitle: String? = ""

    @ColumnInfo(name = "thumb_url")
    var thumbUrl: String? = ""

    /**
     * Kept in memory only and never written to the table.
     */
    @Ignore
    var note = ""

    val videoId: String
        get() {
            // The video id is the "v" query parameter of the watch URL
            val tokens = Uri.parse(uri)
            return tokens.getQueryParameter("v") ?: ""
        }

    companion object factory {
        /**
         * The record starts unsaved, with favorite false and both times at 0.
         */
        fun create(contentId: String, title: String): VodInfo {
            val uri = buildWatchUrl(contentId)
            return VodInfo(uri, title)
        }

        fun buildWatchUrl(contentId: String): String {
            return "https://youtube.com/watch?v=${contentId}"
        }
    }

    /**
     * Ignores vodId, favorite and the times, so a row and its updated copy still compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is VodInfo) {
            return false
        }
        if (uri != other.uri) {
            return false
        }
        if (title != other.title){
            return false
        }
        return true
    }

    /**
     * Mixes the same two fields as equals, so equal objects share a hash.
     */
    override fun hashCode(): Int {
        var result = uri.hashCode()
        result = 31 * result + title.hashCode()
        return result
    }

    override fun toString(): String {
        return "[vodInfo] id=${vodId} \ntitle=${title} \nisFavorite=${favorite} \nlastPlayTime=${lastPlayTime}" +
            " \nlastModifiedTime=${lastModifiedTime}\n"
    }

}
