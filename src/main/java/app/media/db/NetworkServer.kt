/*
 * Stores one network server's connection settings as a row of network_table, unique by title, and
 * turns a row back into a NetworkConfig by copying each setting across.
 */
package app.media.db

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import tv.renlera.fplayer.model.NetworkConfig

/**
 * The unique title index means deleting by title removes at most one row.
 */
@Entity(tableName = "network_table",
        indices = [(Index(value = ["title"], unique = true))])
/**
 * A sid of 0 lets Room assign an id on insert; isPassive defaults to true, while path and encoding
 * may be null.
 */
data class NetworkServer(
        @PrimaryKey(autoGenerate = true) val sid: Long = 0,
        @ColumnInfo(name = "insert_time_milli") val insertTimeMilli: Long = 0,
        @ColumnInfo(name = "modify_time_milli") val modifyTimeMilli: Long = 0,
        @ColumnInfo(name = "title") val serverTitle: String = "",
        @ColumnInfo(name = "host") val host: String = "",
        @ColumnInfo(name = "user") val user: String = "",
        @ColumnInfo(name = "pw") val pw: String = "",
        @ColumnInfo(name = "port") val port: Int = 0,
        @ColumnInfo(name = "server_type") val serverType: String = "",
        @ColumnInfo(name = "path") val path: String? = null,
        @ColumnInfo(name = "encoding") val encoding: String? = null,
        @ColumnInfo(name = "passive") val isPassive: Boolean = true
) {
    /** The config of this row, for editing it and for the players; the reverse of NetworkConfig.toNetworkServer. */
    fun toNetworkConfig() = NetworkConfig().also {
        // Only the connection settings are copied; sid and both timestamps are not carried into
        // the config.
        it._title = serverTitle
        it._host = host
        it._user = user
        it._pw = pw
        it._port = port
        it._type = serverType
        it._path = path
        it._encoding = encoding
        it._passive = isPassive
    }

    // Lists every column in declaration order.
    override fun toString(): String {
        return "NetworkServer(sid=$sid, insertTimeMilli=$insertTimeMilli, modifyTimeMilli=$modifyTimeMilli" +
                ", serverTitle=$serverTitle, host=$host, user=$user, pw=$pw, port=$port" +
                ", serverType=$serverType, path=$path, encoding=$encoding, isPassive=$isPassive" +
                ")"
    }
}
