/*
 * Tests FileRepository over an in-memory Room database against a small file tree written under the
 * external storage root. That tree is scanned as the SD card before each test. The tests read
 * folders and files back in each sort order and rename and delete rows by path. They move a folder
 * in and out of the secret lists, which renames its files on disk with a suffix. They also cover
 * play history, folder thumbnails and a scan of a document tree served by PathDocuments. Blocking
 * calls go through io, and list queries are read with awaitValue.
 */
package app.media.db

import android.content.ContentProvider
import android.content.ContentValues
import android.database.MatrixCursor
import android.net.Uri
import android.provider.DocumentsContract
import android.provider.DocumentsContract.Document
import androidx.core.content.ContextCompat
import androidx.room.Room
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import app.settings.labels.Preferences
import tv.renlera.fplayer.model.VideoMetadata
import tv.renlera.replay.database.PlayDatabase
import java.io.File

@RunWith(RobolectricTestRunner::class)
class FileRepositoryTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * A new in-memory database per test instance, so each test starts from an empty library;
     * close() shuts it after each test.
     */
    private val db = Room.inMemoryDatabaseBuilder(app, PlayDatabase::class.java).build()
    private val repository = FileRepository(db)

    /** Robolectric's external files dir lies off the primary storage, so it is walked as an SD card. */
    private val root = File(ContextCompat.getExternalFilesDirs(app, null)[0].path.substringBefore("/Android"))
    private val trips = File(root, "Trips")
    private val clips = File(root, "Clips")

    @After
    fun close() = db.close()

    /**
     * Runs the repository call on the IO dispatcher and blocks until it returns. This keeps
     * database work off the main thread, which Room refuses for plain queries by default.
     */
    private fun <T> io(block: suspend () -> T): T = runBlocking(Dispatchers.IO) { block() }

    /**
     * Creates the folder if needed; the size and modified time are what the sort tests order by.
     */
    private fun file(dir: File, name: String, size: Int, modified: Long) = File(dir, name).apply {
        dir.mkdirs()
        writeBytes(ByteArray(size))
        setLastModified(modified)
    }

    /**
     * Only the sort field and direction vary; the other query fields stay fixed.
     */
    private fun order(name: SortOrder, asc: Boolean) =
        SortOrderQuery(null, "", null, LibraryType.FOLDER, name, asc)

    @Before
    fun scanSdcard() {
        // Three video files of distinct sizes and times. notes.txt is not a video, Private holds a
        // .nomedia marker, and .cache starts with a dot. The file lists below contain only the
        // three videos.
        file(trips, "beach.mp4", 300, 3_000_000)
        file(trips, "airport.mkv", 100, 1_000_000)
        file(clips, "cat.avi", 200, 2_000_000)
        file(clips, "notes.txt", 50, 2_000_000)
        file(File(root, "Private"), ".nomedia", 1, 0)
        file(File(root, "Private"), "hidden.mp4", 10, 0)
        file(File(root, ".cache"), "dot.mp4", 10, 0)
        // Set after the files are written, since adding a file updates its folder's modified time.
        // Trips at 5,000,000 is then newer than Clips at 4,000,000.
        trips.setLastModified(5_000_000)
        clips.setLastModified(4_000_000)
        // A fresh database has no scan recorded yet.
        assertEquals(0L, io { repository.getLastScanMillis() })
        io { repository.scanSdcard(false) }
    }

    private fun folderNames(secret: Boolean, order: SortOrderQuery?) =
        repository.getFolderList(MediaSource.SDCARD, secret, order).awaitValue { it != null }!!.map { it.name }

    private fun fileNames(secret: Boolean, order: SortOrderQuery?) =
        repository.getFileList(MediaSource.SDCARD, secret, order).awaitValue { it != null }!!.map { it.contentName }

    @Test
    fun scannedFoldersAndFilesAreListedInEachSortOrder() {
        assertTrue(io { repository.getLastScanMillis() } > 0)
        // No order gives names ascending.
        assertEquals(listOf("Clips", "Trips"), folderNames(false, null))
        assertEquals(listOf("Trips", "Clips"), folderNames(false, order(SortOrder.NAME, false)))
        // Date sorts use the folder times set in the setup.
        assertEquals(listOf("Clips", "Trips"), folderNames(false, order(SortOrder.DATE, true)))
        assertEquals(listOf("Trips", "Clips"), folderNames(false, order(SortOrder.DATE, false)))

        assertEquals(listOf("airport.mkv", "beach.mp4", "cat.avi"), fileNames(false, order(SortOrder.NAME, true)))
        assertEquals(listOf("cat.avi", "beach.mp4", "airport.mkv"), fileNames(false, order(SortOrder.NAME, false)))
        // By modified time: airport 1,000,000, cat 2,000,000, beach 3,000,000. Sizes 100, 200 and
        // 300 give the same order.
        assertEquals(listOf("airport.mkv", "cat.avi", "beach.mp4"), fileNames(false, order(SortOrder.DATE, true)))
        assertEquals(listOf("beach.mp4", "cat.avi", "airport.mkv"), fileNames(false, order(SortOrder.DATE, false)))
        assertEquals(listOf("airport.mkv", "cat.avi", "beach.mp4"), fileNames(false, order(SortOrder.SIZE, true)))
        assertEquals(listOf("beach.mp4", "cat.avi", "airport.mkv"), fileNames(false, order(SortOrder.SIZE, false)))

        val inTrips = io { repository.getContentsInFolder(trips.path, secret = false) }
        assertEquals(setOf("airport.mkv", "beach.mp4"), inTrips.map { it.contentName }.toSet())
        // Names descending put beach, 300 bytes, before airport, 100.
        assertEquals(listOf(300L, 100L), inTrips.sortedBy { it.contentName }.reversed().map { it.size })
    }

    @Test
    fun aRescanKeepsOneRowPerPath() {
        // A second scan over the same files.
        io { repository.scanSdcard(false) }
        assertEquals(3, repository.getFileList(MediaSource.SDCARD, false).awaitValue { it != null }!!.size)
        // Counts in default folder order: Clips holds one video, Trips two.
        assertEquals(listOf(1L, 2L), repository.getFolderList(MediaSource.SDCARD, false).awaitValue { it != null }!!.map { it.count })
    }

    @Test
    fun filesAreRenamedAndDeletedByPath() {
        val cat = File(clips, "cat.avi").path
        // Moves the row for the old path to the new path and name.
        io { repository.renameFile(cat, File(clips, "kitten.avi").path, "kitten.avi") }
        assertEquals(listOf("kitten.avi"), io { repository.findContentsInPath(clips.path, false) }.map { it.contentName })
        io { repository.updateThumbPath(File(clips, "kitten.avi").path, "/thumbs/kitten.png") }
        // Changes only the shown name; the thumbnail set just before survives.
        io { repository.renameFullPath(File(clips, "kitten.avi").path, "Kitten") }
        val kitten = io { repository.getContentsInFolder(clips.path, secret = false) }.single()
        assertEquals("Kitten" to "/thumbs/kitten.png", kitten.contentName to kitten.thumbPath)

        // Returns the deleted row, whose folder id and secret flag are then used to drop the now
        // empty folder.
        val deleted = io { repository.deleteByFullPath(File(clips, "kitten.avi").path) }!!
        io { repository.deleteById(deleted.folderId, deleted.secret) }
        assertEquals(listOf("Trips"), folderNames(false, null))
        assertEquals(emptyList<PlayContent>(), io { repository.getContentsInFolder(clips.path, secret = false) })
        // No content remains for the dropped folder.
        assertNull(io { repository.getFolderContent(deleted.folderId!!, false) })
    }

    @Test
    fun aMissingPathChangesNothing() {
        // An unknown path deletes nothing and returns null.
        assertNull(io { repository.deleteByFullPath(File(clips, "dog.avi").path) })
        // Renaming an unknown path onto an existing one adds no row and leaves cat.avi as it was.
        io { repository.renameFile(File(clips, "dog.avi").path, File(clips, "cat.avi").path, "cat.avi") }
        assertEquals(listOf("airport.mkv", "beach.mp4", "cat.avi"), fileNames(false, null))
    }

    @Test
    fun aFolderTurnedSecretMovesToTheSecretLists() {
        // Returns 2, the number of files changed, and renames them on disk with the hidden suffix
        // appended.
        assertEquals(2L, io { repository.changeFolderSecret(trips.path, true) })
        assertTrue(File(trips, "beach.mp4.dxplayer").exists())
        assertEquals(listOf("Clips"), folderNames(false, null))
        assertEquals(listOf("Trips"), folderNames(true, null))
        assertEquals(listOf("airport.mkv.dxplayer", "beach.mp4.dxplayer"), fileNames(true, null))

        // Showing one file again moves it back to the normal list, leaving its folder with one
        // normal file and one secret file.
        io { repository.setSecret(File(trips, "beach.mp4.dxplayer").path, false) }
        assertEquals(listOf("beach.mp4", "cat.avi"), fileNames(false, null))
        assertEquals(listOf(1L to 1L), repository.getFolderList(MediaSource.SDCARD, true).awaitValue { it != null }!!
            .map { it.count to it.secretCount })
    }

    @Test
    fun aFolderShownAgainGivesBackNamesThatHoldTheHiddenSuffixText() {
        // This name already holds the suffix text in the middle.
        val named = file(clips, "trip.dxplayer.mp4", 100, 2_000_000)
        io { repository.scanSdcard(false) }
        assertEquals(2L, io { repository.changeFolderSecret(clips.path, true) })
        // Hiding appends the suffix once more at the end.
        assertTrue(File(clips, "trip.dxplayer.mp4.dxplayer").exists())

        assertEquals(2L, io { repository.changeFolderSecret(clips.path, false) })
        // Showing strips only the trailing suffix, so the original name and path come back.
        assertTrue(named.exists())
        val rows = io { repository.getContentsInFolder(clips.path, secret = false) }
        assertEquals(setOf(File(clips, "cat.avi").path, named.path), rows.map { it.fullPath }.toSet())
        assertEquals(setOf("cat.avi", "trip.dxplayer.mp4"), rows.map { it.contentName }.toSet())
    }

    @Test
    fun playedFilesFormTheHistoryUntilRemoved() {
        val beach = File(trips, "beach.mp4").path
        // 30 of 120 seconds played.
        repository.updateProgress(VideoMetadata().apply { _fullPath = beach }, 30, 120)
        val history = repository.loadHistoryItems().awaitValue { it?.size == 1 }!!
        // 30 / 120 gives 25 percent.
        assertEquals(30L to 25, history[0].playTimeSec to history[0].playedPercent)
        // The % wildcards are supplied by the caller.
        assertEquals(listOf("beach.mp4"), io { repository.searchItems("%bea%") }.map { it.contentName })

        repository.removeHistoryItem(beach)
        // Waits until the history list comes back empty.
        repository.loadHistoryItems().awaitValue { it?.isEmpty() == true }
    }

    @Test
    fun aFolderThumbnailIsTakenOnlyFromItemsInTheAskedSecretState() {
        // Makes airport secret and gives beach the newest modified time.
        io { repository.setSecret(File(trips, "airport.mkv").path, true) }
        io { db.mediaDao().setModifyTime(File(trips, "beach.mp4").path, 9_000_000) }
        val tripsId = io { repository.getContentsInFolder(trips.path, secret = false) }.single().folderId!!
        // Among non-secret items only beach is left, and among secret items only airport, so each
        // state yields its own thumbnail.
        assertEquals("beach.mp4", io { repository.getFolderContent(tripsId, false) }!!.contentName)
        assertEquals("airport.mkv.dxplayer", io { repository.getFolderContent(tripsId, true) }!!.contentName)
    }

    /** Answers a document tree's queries as a documents provider would, with this machine's files as documents. */
    class PathDocuments : ContentProvider() {
        override fun onCreate() = true
        /**
         * Document ids are plain file paths. A URI ending in children lists the directory's files;
         * any other URI gives the document itself.
         */
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?) =
            MatrixCursor(projection).apply {
                val document = File(DocumentsContract.getDocumentId(uri))
                (if (uri.lastPathSegment == "children") document.listFiles()!!.toList() else listOf(document)).forEach { file ->
                    addRow(projection!!.map {
                        when (it) {
                            Document.COLUMN_DOCUMENT_ID -> file.path
                            Document.COLUMN_DISPLAY_NAME -> file.name
                            // Directories report the directory MIME type and files a generic
                            // binary type; columns not handled get 0.
                            Document.COLUMN_MIME_TYPE -> if (file.isDirectory) Document.MIME_TYPE_DIR else "application/octet-stream"
                            Document.COLUMN_SIZE -> file.length()
                            Document.COLUMN_LAST_MODIFIED -> file.lastModified()
                            else -> 0
                        }
                    })
                }
            }
        /**
         * Writes change nothing and return null or 0.
         */
        override fun getType(uri: Uri) = null
        override fun insert(uri: Uri, values: ContentValues?) = null
        override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
    }

    @Test
    fun theSecretDocumentTreeScanCountsAllItsHiddenFilesInOneFolder() {
        // Two files carry the hidden suffix and one does not.
        val tree = File(root, "Picked").apply { mkdirs() }
        listOf("a.mp4.dxplayer", "b.mkv.dxplayer", "c.mp4").forEach { File(tree, it).writeBytes(ByteArray(10)) }
        // Registers the provider under the authority docs, which the tree URI below names.
        Robolectric.setupContentProvider(PathDocuments::class.java, "docs")
        // The document scan reads its tree from this preference.
        Preferences.putString(Preferences.SECRET_FOLDER_URI, DocumentsContract.buildTreeDocumentUri("docs", tree.path).toString())

        io { repository.scanDocumentFolder() }
        // One secret folder, counting only the two suffixed files.
        assertEquals(listOf(2L), repository.getSecretFolderList().awaitValue { it != null }!!.map { it.secretCount })
    }
}
