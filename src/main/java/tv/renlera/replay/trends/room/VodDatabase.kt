/*
 * A Room database with one entity table, handed out as a single lazily built instance per process
 * that callers use to reach the DAO.
 */
package tv.renlera.replay.trends.room

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import app.vod.VodDao
import app.vod.VodInfo

@Database(
    entities = [VodInfo::class], version = 1, exportSchema = false
)

abstract class VodDatabase : RoomDatabase() {

    abstract fun getVodDao(): VodDao

    companion object {

        /**
         * Volatile makes an instance written under the lock visible to the unlocked read at the
         * start of getDatabase.
         */
        @Volatile
        private var instance: VodDatabase? = null

        @JvmStatic
        fun getDatabase(context: Context): VodDatabase {
            return instance ?: synchronized(this) {
                // This second check inside the lock lets a thread that waited while another built
                // the database return that instance.
                instance?.let { return it }
                val database = Room.databaseBuilder(
                    context.applicationContext, VodDatabase::class.java, "fxroom_database"
                ).build()
                instance = database
                database
            }
        }
    }
}
