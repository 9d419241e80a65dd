/*
 * Gives the process one Room database file, play_database, holding the four media tables, with
 * MediaDao as its only way in.
 */
package tv.renlera.replay.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import app.media.db.DeviceFolder
import app.media.db.MediaDao
import app.media.db.NetworkServer
import app.media.db.PlayContent
import app.media.db.ScanMeta

/**
 * The media library: scanned files, their folders, network servers and scan stamps. Room loads
 * PlayDatabase_Impl, whose DAO is app.media.db.PlayDaoImpl.
 */
@Database(
    entities = [PlayContent::class, DeviceFolder::class, NetworkServer::class, ScanMeta::class],
    version = 1, exportSchema = false
)
abstract class PlayDatabase : RoomDatabase() {

    abstract fun mediaDao(): MediaDao

    companion object {

        @Volatile
        private var instance: PlayDatabase? = null

        @JvmStatic
        fun getInstance(context: Context): PlayDatabase {
            // Double-checked locking: the volatile read skips the lock once the database is built,
            // and the second check stops two threads that both saw null from building two. The
            // application context keeps an activity from being held for the life of the process.
            return instance ?: synchronized(this) {
                instance ?: Room.databaseBuilder(
                    context.applicationContext, PlayDatabase::class.java, "play_database"
                ).build().also { instance = it }
            }
        }

        @JvmStatic
        fun getDatabase(context: Context): PlayDatabase = getInstance(context)
    }
}
