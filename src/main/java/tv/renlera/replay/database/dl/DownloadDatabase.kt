/*
 * Keeps one Room database per process, stored in the file download_database, over the Download and
 * DownloadSegment tables and reached through DownloadDao; getInstance builds it on the first call
 * and returns that same object on every later one.
 */
package tv.renlera.replay.database.dl

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import download.Download
import download.DownloadDao
import download.DownloadSegment

/**
 * Downloads, the favourite sites and folders they are saved under, and their segments. Room
 * loads DownloadDatabase_Impl.
 */
@Database(entities = [Download::class, DownloadSegment::class], version = 1, exportSchema = false)
abstract class DownloadDatabase : RoomDatabase() {

    abstract fun downloadDao(): DownloadDao

    companion object {

        @Volatile
        private var instance: DownloadDatabase? = null

        @JvmStatic
        fun getInstance(context: Context): DownloadDatabase {
            // The second check under the lock means two threads that both saw null still build
            // only one database. The application context keeps the database from holding on to an
            // activity.
            return instance ?: synchronized(this) {
                instance ?: Room.databaseBuilder(
                    context.applicationContext, DownloadDatabase::class.java, "download_database"
                ).build().also { instance = it }
            }
        }
    }
}
