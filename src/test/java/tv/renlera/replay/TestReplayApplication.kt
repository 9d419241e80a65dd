package tv.renlera.replay

import androidx.room.RoomDatabase
import butterknife.internal.DebouncingOnClickListener
import download.DownloadRepository2
import tv.renlera.replay.database.PlayDatabase
import tv.renlera.replay.database.dl.DownloadDatabase
import tv.renlera.replay.trends.room.VodDatabase
import java.io.File
import kotlin.concurrent.thread

/**
 * The application of the tests (robolectric.properties names it). What the app keeps for the whole
 * process outlives a test, so it is set back when a test starts:
 * - the databases, which under Robolectric stay where the first test's application put them: they
 *   are closed, forgotten, opened again and emptied, and so is the download engine that uses one;
 * - ButterKnife's click debouncing, whose "enable again" message may have been left for a main
 *   looper of an earlier test.
 * Robolectric's context has no external media folder, where a device has one; downloads go there
 * (FileUtils.getDefaultDownloadPath), so the tests get one in the app's own storage rather than the
 * working folder.
 */
class TestReplayApplication : ReplayApplication() {
    override fun onCreate() {
        listOf(PlayDatabase::class.java, VodDatabase::class.java, DownloadDatabase::class.java).forEach { type ->
            val field = type.getDeclaredField("instance").apply { isAccessible = true }
            (field.get(null) as RoomDatabase?)?.close()
            field.set(null, null)
        }
        DownloadRepository2::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        thread {
            PlayDatabase.getInstance(this).clearAllTables()
            VodDatabase.getDatabase(this).clearAllTables()
            DownloadDatabase.getInstance(this).clearAllTables()
        }.join()
        DebouncingOnClickListener::class.java.getDeclaredField("enabled").apply { isAccessible = true }.setBoolean(null, true)
        super.onCreate()
    }

    @Deprecated("Deprecated in Java")
    override fun getExternalMediaDirs(): Array<File> = arrayOf(File(filesDir, "media"))
}
