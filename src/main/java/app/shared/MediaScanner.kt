/*
 * Finds video, audio, image and GIF files on device storage and records them, with their folders,
 * through MediaDao. Two sources feed the database: MediaStore queries (scanMediaVideos,
 * scanMediaImages, scanMediaAudios) and direct java.io.File walks (scanVideoDirectory and the
 * per-folder scanners). Each source builds PlayContent rows with buildFileRecord. The video passes
 * group rows by parent directory and hand the map to saveFolderMap, which writes one DeviceFolder
 * per directory before that directory's files. A negative id from any insert is treated as an
 * already stored row, so its insert time (and its counts or secret flag) is refreshed to the
 * pass's insertTime instead. Secret files carry the hidden suffix as their last extension; those
 * in the persisted document tree are read through DocumentFile by scanDocumentTree.
 */
package app.shared

import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteException
import android.net.Uri
import android.provider.MediaStore
import android.util.Log
import androidx.core.content.ContextCompat
import androidx.documentfile.provider.DocumentFile
import app.config.AppConfig
import app.fileutil.FileNameUtils
import app.fileutil.FileUtils
import logging.Logger
import app.media.db.DeviceFolder
import app.media.db.MediaDao
import app.media.db.MediaSource
import app.media.db.PlayContent
import app.settings.labels.Preferences
import java.io.File
import java.util.Locale
import tv.renlera.replay.ReplayApplication

object MediaScanner {

/**
 * Reports whether a subtitle sits beside the given video by trying every extension from the
 * subtitle lists; one hit is enough, though the remaining extensions are still probed. For a
 * secret file on Android R and later, the lookup goes through the persisted document tree with
 * DocumentFile.findFile on fileName; otherwise it checks java.io.File existence next to fullPath.
 * An empty preference or a tree that cannot be opened gives false. An exception gives false unless
 * a match was already found before it.
 */
internal fun hasSubtitleFile(fileName: String, fullPath: String, isSecretFile: Boolean): Boolean {
    var isSubtitleFile = false
    try {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R && isSecretFile) {
            val appContext = ReplayApplication.getAppContext()
            val uriString = Preferences.getString(Preferences.SECRET_FOLDER_URI, "")
            if (!uriString.isNullOrEmpty()) {
                val treeUri = Uri.parse(uriString)
                val documentFile = try {
                    DocumentFile.fromTreeUri(appContext, treeUri)
                } catch (e: Exception) {
                    null
                }
                if (documentFile == null) {
                    return false
                }

                // Two extensions are stripped because a secret name keeps its video extension
                // before the hidden suffix, so "clip.mp4" plus the suffix becomes "clip", and the
                // probe looks for "clip." followed by each subtitle extension.
                val fileNameWithoutExt = FileNameUtils.removeExtension(FileNameUtils.removeExtension(fileName))
                FileNameUtils.getSubtitleExtensionListForSecret().forEach { extension ->
                    val subtitleDoc = documentFile.findFile("$fileNameWithoutExt.$extension")
                    if ((subtitleDoc != null) && subtitleDoc.isFile) {
                        isSubtitleFile = true
                    }
                }
            }
        } else {
            // The directory is kept so the probe lands beside the video: "/v/clip.mp4" becomes
            // "/v/clip" before each extension is appended, and secret names lose one more
            // extension.
            val fileNameWithoutExt = FileNameUtils.removeExtension(fullPath).run {
                if (isSecretFile) FileNameUtils.removeExtension(this) else this
            }
            FileNameUtils.getSubtitleExtensionList().forEach { extension ->
                if (File("$fileNameWithoutExt.$extension").exists()) {
                    isSubtitleFile = true
                }
            }
        }
    } catch (e: Exception) {
        // ignore
    }
    return isSubtitleFile
}

/**
 * Folder row for the document-tree secret files. Its path is the documents base path, the same
 * value buildDocumentRecord stores as contentPath, and its name is the app directory; modify and
 * creation times are left at 0.
 */
private fun buildDeviceFolder(count: Long, secretCount: Long, insertTime: Long): app.media.db.DeviceFolder {
    val folderName = app.config.AppConfig.appDirectory
    val path = FileUtils.getDocumentsBasePath()
    return app.media.db.DeviceFolder().apply {
        fullPath = path
        modifyTimeMilli = 0
        insertTimeMilli = insertTime
        creationTimeMilli = 0
        contentType = app.media.db.MediaSource.DEVICE.code
        this.count = count
        this.secretCount = secretCount
        name = folderName
    }
}

/**
 * Folder row for a scanned directory, stamped with this pass's insert time and with the
 * directory's last-modified time as its creation time.
 */
private fun buildFolderInfo(folderFile: File, contentType: app.media.db.MediaSource, count: Long, secretCount: Long, insertTime: Long): app.media.db.DeviceFolder {
    val itemPath = folderFile.path
    return app.media.db.DeviceFolder().apply {
        fullPath = itemPath
        modifyTimeMilli = 0
        insertTimeMilli = insertTime
        creationTimeMilli = folderFile.lastModified()
        this.contentType = contentType.code
        this.count = count
        this.secretCount = secretCount
        // The fallback takes the second-to-last path segment, or "movies" when the path splits
        // into two parts or fewer.
        name = folderFile.name ?: itemPath.split("/").let { parts ->
            if (parts.size > 2) parts[parts.size - 2] else "movies"
        }
    }
}

/**
 * Walks a whole storage root for video files, pruning directories in onEnter and grouping the
 * surviving files by parent directory for saveFolderMap. Content type is decided by path prefix,
 * so files under the app's movies folder or output download folder count as OUTPUT on any volume.
 */
private fun scanVideoDirectory(insertTime: Long, db: app.media.db.MediaDao, isDeviceStorage: Boolean, deviceRootDir: File, nomedia: Boolean) {

    val folderMap = HashMap<String?, MutableList<app.media.db.PlayContent>>()
    val extensionList = FileNameUtils.getVideoExtensionList().toHashSet()

    val excludedDirs = HashSet<String>()
    // From Android R these top-level trees are skipped; onEnter returning false keeps the walk
    // from descending into them at all.
    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R) {
        excludedDirs.add(File(deviceRootDir, "/Android").absolutePath)
        excludedDirs.add(File(deviceRootDir, "/Music").absolutePath)
        excludedDirs.add(File(deviceRootDir, "/Picture").absolutePath)
        excludedDirs.add(File(deviceRootDir, "/Call").absolutePath)
    }

    // Both OUTPUT prefixes are resolved against this root, so each storage volume has its own
    // OUTPUT locations.
    val scanBasePath = File(deviceRootDir, app.config.AppConfig.moviesFolder).path

    val nonMediaBasePath1 = File(deviceRootDir, app.fileutil.FileUtils.getOutputDownloadPath()).path


    deviceRootDir.walk()
        .onEnter { dir ->
            val path = dir.absolutePath
            // Pruning a directory also drops all of its descendants. With nomedia set, a folder
            // holding a .nomedia file is skipped together with its subtree.
            when {
                dir.isHidden -> false
                dir.name.startsWith(".") -> false
                excludedDirs.contains(path) -> false
                nomedia && isNoMediaFolder(dir) -> false
                else -> true
            }
        }
        .filter { fileItem ->
            // A secret file keeps its video extension before the hidden suffix: "clip.mp4.dxplayer".
            !fileItem.isHidden && fileItem.isFile && !fileItem.name.startsWith(".") &&
                extensionList.contains(getFileExtension(fileItem.name.removeSuffix("." + FileUtils.hiddenSuffix)).lowercase(java.util.Locale.ROOT))
        }
        .forEach { fileItem ->
            if (!FileUtils.isValidMediaFile(fileItem)) {
                return@forEach
            }

            val item = buildFileRecord(fileItem, insertTime)

            // Order decides the type: the OUTPUT prefixes are tested before DCIM/Camera, and
            // anything else falls to DEVICE or SDCARD by the isDeviceStorage flag. For example, a
            // file under DCIM/Camera of an SD-card root becomes DCIM, and any other non-OUTPUT
            // file there becomes SDCARD.
            val contentType = when {
                fileItem.path.startsWith(scanBasePath) || fileItem.path.startsWith(nonMediaBasePath1) -> app.media.db.MediaSource.OUTPUT
                fileItem.path.startsWith(File(deviceRootDir, "DCIM/Camera").path) -> app.media.db.MediaSource.DCIM
                isDeviceStorage -> app.media.db.MediaSource.DEVICE
                else -> app.media.db.MediaSource.SDCARD
            }
            item.contentType = contentType.code

            // Rows are grouped by their parent directory; the first file seen in a directory
            // creates that directory's list.
            val list = folderMap[item.contentPath] ?: mutableListOf<app.media.db.PlayContent>().apply {
                folderMap[item.contentPath] = this
            }
            list.add(item)
        }

    // saveFolderMap writes each group's folder row first, then the group's files tagged with that
    // folder's id.
    saveFolderMap(db, folderMap, false, insertTime)

}

/**
 * Walks the download audio folder and inserts each valid .mp3 as an AUDIO row on its own, with no
 * folder row and no folderId.
 */
private fun scanAudioFiles(insertTime: Long, db: MediaDao) {
    val audioDir = File(FileUtils.getDownloadBasePath(), "audio")
    if (!audioDir.exists()) return

    val audioExts = hashSetOf("mp3")

    fun isValidAudioFile(fileItem: File): Boolean {
        return FileUtils.isValidMediaFile(fileItem)
    }

    fun buildAudioRecord(fileItem: File): PlayContent {
        return buildFileRecord(fileItem, insertTime).apply {
            contentType = MediaSource.AUDIO.code
        }
    }

    audioDir.walk().onEnter(NonHiddenFilter)
        .filter { fileItem ->
            !fileItem.isHidden && fileItem.isFile && !fileItem.name.startsWith(".") &&
                audioExts.contains(getFileExtension(fileItem.name).lowercase(Locale.getDefault()))
        }
        .forEach { fileItem ->
            val content = if (isValidAudioFile(fileItem)) {
                buildAudioRecord(fileItem)
            } else {
                null
            }
            if (content != null) {
                // A negative id means the row already exists, so only its insert time is moved to
                // this pass.
                val id = db.insertContent(content)
                if (id < 0) {
                    db.setContentInsertTime(insertTime, content.fullPath)
                }
            }
        }
}

/**
 * Inserts every valid .png under the app-named folder of primary storage as an IMAGE row, without
 * a folder row. Rows already stored only get this pass's insert time.
 */
private fun scanImageFiles(insertTime: Long, db: MediaDao) {
    val imageDir = File(android.os.Environment.getExternalStorageDirectory().toString(), app.config.AppConfig.appName)
    if (!imageDir.exists()) return

    val imageExts = hashSetOf("png")
    imageDir.walk().onEnter(NonHiddenImageFilter)
        .filter { fileItem ->
            !fileItem.isHidden && fileItem.isFile && !fileItem.name.startsWith(".") &&
                imageExts.contains(getFileExtension(fileItem.name).lowercase(Locale.getDefault()))
        }
        .forEach { fileItem ->
            if (!FileUtils.isValidMediaFile(fileItem)) {
                return@forEach
            }

            val item = buildFileRecord(fileItem, insertTime)

            item.contentType = MediaSource.IMAGE.code
            val result = db.insertContent(item)
            if (result < 0) {
                db.setContentInsertTime(insertTime, item.fullPath)
            }
        }
}

/**
 * Inserts every valid .gif under the download gif folder as a GIF row, without a folder row. Rows
 * already stored only get this pass's insert time.
 */
private fun scanGifFiles(insertTime: Long, db: MediaDao) {
    val gifDir = File(FileUtils.getDownloadBasePath(), "gif")
    if (!gifDir.exists()) return

    val gifExts = hashSetOf("gif")
    gifDir.walk().onEnter(NonHiddenGifFilter)
        .filter { fileItem ->
            !fileItem.isHidden && fileItem.isFile && !fileItem.name.startsWith(".") &&
                gifExts.contains(getFileExtension(fileItem.name).lowercase(Locale.getDefault()))
        }
        .forEach { fileItem ->
            if (!FileUtils.isValidMediaFile(fileItem)) {
                return@forEach
            }

            val item = buildFileRecord(fileItem, insertTime)

            item.contentType = MediaSource.GIF.code
            val result = db.insertContent(item)
            if (result < 0) {
                db.setContentInsertTime(insertTime, item.fullPath)
            }
        }
}

/**
 * Scans the download video folder for video extensions and types every file as OUTPUT. Unlike the
 * audio, GIF and image walks, it groups rows by directory and writes them through saveFolderMap. A
 * missing folder writes nothing.
 */
private fun scanVideoFiles(insertTime: Long, db: MediaDao) {
    val videoDirectory = File(FileUtils.getDownloadBasePath(), "video")
    if (videoDirectory.exists()) {
        val folderMap = HashMap<String?, MutableList<PlayContent>>()
        val extensionList = FileNameUtils.getVideoExtensionList().toHashSet()

        // The hidden suffix is not stripped before the extension check here, so a name ending in
        // it matches only if the suffix itself is in the video list.
        videoDirectory.walk().onEnter(NonHiddenVideoFilter)
            .filter { fileItem ->
                !fileItem.isHidden && fileItem.isFile && !fileItem.name.startsWith(".") &&
                    extensionList.contains(getFileExtension(fileItem.name).lowercase(Locale.getDefault()))
            }
            .forEach { fileItem ->
                if (!FileUtils.isValidMediaFile(fileItem)) {
                    return@forEach
                }

                val item = buildFileRecord(fileItem, insertTime)

                item.contentType = MediaSource.OUTPUT.code
                val list = folderMap[item.contentPath] ?: mutableListOf<PlayContent>().apply {
                    folderMap[item.contentPath] = this
                }
                list.add(item)
            }
        saveFolderMap(db, folderMap, false, insertTime)
    }
}

/**
 * Returns the text after the last dot. The result is "" for null, for a name with no dot, for a
 * name whose last dot is its first character, and for a trailing dot. For example, "a.b.MP4" gives
 * "MP4", while ".nomedia" and "clip." give "". Case is kept, and callers lowercase the result.
 */
fun getFileExtension(fileName: String?): String {
    return fileName?.let { n ->
        val lastDotIndex = n.lastIndexOf(".")
        if (lastDotIndex > 0 && lastDotIndex < n.length - 1) {
            n.substring(lastDotIndex + 1)
        } else ""
    } ?: ""
}

/**
 * True when the directory holds a .nomedia entry; only existence is checked.
 */
private fun isNoMediaFolder(itemPath: File): Boolean {
    return File(itemPath.path + "/.nomedia").exists()
}

/**
 * Returns everything after the last slash. With no slash, lastIndexOf gives -1, so the whole
 * string comes back; a trailing slash gives "".
 */
internal fun getFileName(filePath: String): String {
    val lastIndex = filePath.lastIndexOf("/")
    return filePath.substring(lastIndex + 1)
}

/**
 * Writes one folder row per directory group and then that group's files. Counts split the group
 * into plain and secret files. The folder's content type comes from the group's first row, with
 * unknown codes mapped to DEVICE.
 */
private fun saveFolderMap(db: MediaDao, folderMap: HashMap<String?, MutableList<PlayContent>>, nomedia: Boolean, insertTime: Long) {
    getExternalStoragePath()
    for (dir in folderMap.keys) {

        val dirFile = File(dir)
        val item = folderMap[dir]?.let {
            it.firstOrNull()
        }
        // A key whose list is empty writes nothing.
        if (item == null) {
            continue
        }

        var count: Long = 0
        var secret: Long = 0
        folderMap[dir]?.forEach { file ->
            if (!file.secret) {
                count++
            } else {
                secret++
            }
        }
        val source = when (item.contentType) {
            MediaSource.DCIM.code   -> MediaSource.DCIM
            MediaSource.DEVICE.code -> MediaSource.DEVICE
            MediaSource.SDCARD.code -> MediaSource.SDCARD
            MediaSource.OUTPUT.code -> MediaSource.OUTPUT
            MediaSource.NETWORK.code-> MediaSource.NETWORK
            MediaSource.OTG.code    -> MediaSource.OTG
            MediaSource.URL.code    -> MediaSource.URL
            else -> MediaSource.DEVICE
        }

        val folder = buildFolderInfo(dirFile, source, count, secret, insertTime)


        // A negative id is taken to mean the path is already stored: its id is looked up by path,
        // and its counts and insert time are replaced with this pass's values.
        var folderId = db.insertFolder(folder)
        if (folderId < 0) {
            folderId = db.getFolderIdByPath(folder.fullPath)
            db.updateFolderCounts(insertTime, count, secret, folderId)
        }

        val list = folderMap[dir] ?: continue

        // Every file is tagged with the folder id before its insert. A negative result falls back
        // to refreshing the stored row's insert time and secret flag by path.
        list.forEach { file ->
            file.folderId = folderId
            val result = db.insertContent(file)
            if (result < 0) {
                db.updateContentInsertTimeAndSecret(insertTime, file.fullPath, file.secret)
            }

        }
    }
}

private fun getExternalStoragePath(): String {
    return android.os.Environment.getExternalStorageDirectory().path
}

/**
 * Converts a java.io.File to a PlayContent record.
 */
internal fun buildFileRecord(file: File, insertTime: Long): PlayContent {
    return PlayContent().apply {
        fullPath = file.absolutePath
        contentName = file.name
        size = file.length()
        modifyTimeMilli = 0
        // The file's last-modified time is stored as the creation time; modify time and play
        // position start at 0.
        creationTimeMilli = file.lastModified()
        insertTimeMilli = insertTime
        playTimeSec = 0
        contentPath = file.parent
        // Secret is decided only by the last extension matching the hidden suffix. contentPath is
        // the parent directory, which the video scanners use as their grouping key.
        secret = file.extension == FileUtils.hiddenSuffix
        folderName = file.parentFile.name ?: contentPath.split("/").let {
            if (it.size > 2) it[it.size - 2] else "movies"
        }
    }
}

/**
 * Converts a DocumentFile to a secret PlayContent record with its content URI as path.
 */
private fun buildDocumentRecord(file: DocumentFile, insertTime: Long): PlayContent? {
    // A document without a name yields null, and the caller skips it.
    val fileName = file.name ?: return null
    return PlayContent().apply {
        fullPath = file.uri.toString()
        contentName = fileName
        size = file.length()
        modifyTimeMilli = 0
        creationTimeMilli = file.lastModified()
        insertTimeMilli = insertTime
        playTimeSec = 0
        // All document rows share the documents base path as contentPath and are marked secret and
        // DEVICE, matching the single folder row from buildDeviceFolder.
        contentPath = FileUtils.getDocumentsBasePath()
        thumbPath = null
        secret = true
        folderName = app.config.AppConfig.appDirectory
        contentType = app.media.db.MediaSource.DEVICE.code
    }
}

/**
 * Runs only the DCIM Camera pass of scanMediaVideos; any exception is logged and swallowed.
 */
internal fun searchMediaFullScan(insertTime: Long, context: Context, db: MediaDao) {
    try {
        scanMediaVideos(insertTime, context, true, db)
    } catch (e: Exception) {
        Log.e("test", "searchAlbumFullScan e = " + e)
    }
}

/**
 * Scans the persisted document tree for hidden files.
 */
internal fun scanDocumentTree(insertTime: Long, db: MediaDao) {
    try {
        // The tree URI comes from preferences. No stored URI, or a tree that cannot be opened,
        // ends the scan without writing anything.
        val uriString = Preferences.getString(Preferences.SECRET_FOLDER_URI, "")
        if (uriString.isNullOrEmpty()) return
        val treeUri = Uri.parse(uriString)
        val documentFile = try {
            DocumentFile.fromTreeUri(ReplayApplication.getAppContext(), treeUri)
        } catch (e: Exception) {
            null
        } ?: return
        val fileList = mutableListOf<PlayContent>()
        // Only direct children are listed, not subfolders. A child counts when it is a readable,
        // non-virtual file whose extension is the hidden suffix.
        for (childFile in documentFile.listFiles()) {
            if (childFile.isFile && childFile.canRead() && !childFile.isVirtual
                && FileNameUtils.getExtension(childFile.name) == FileUtils.hiddenSuffix) {
                buildDocumentRecord(childFile, insertTime)?.also {
                    fileList.add(it)
                }
            }
        }

        // The folder row counts every collected file as secret and none as plain; for example,
        // three hidden files give count 0 and secretCount 3.
        if (fileList.isNotEmpty()) {
            val count: Long = 0
            val secret: Long = fileList.size.toLong()
            val folder = buildDeviceFolder(count, secret, insertTime)

            var folderId = db.insertFolder(folder)
            if (folderId < 0) {
                folderId = db.getFolderIdByPath(folder.fullPath)
                db.updateFolderCounts(insertTime, count, secret, folderId)
            }

            // Rows already stored are marked secret again and stamped with this pass's insert
            // time.
            fileList.forEach { file ->
                file.folderId = folderId
                val result = db.insertContent(file)
                if (result < 0) {
                    db.updateContentInsertTimeAndSecret(insertTime, file.fullPath, true)
                }
            }
        }
    } catch (e: Exception) {
        Log.e("test", "searchDocumentsFileFullScan e = " + e)
    }
}

/**
 * Queries MediaStore images whose RELATIVE_PATH starts with picturesFolder, newest DATE_TAKEN
 * first, and inserts each valid file directly with no folder row. Returns false only when the
 * query throws SQLiteException; a null cursor or zero rows still return true.
 */
private fun scanMediaImages(insertTime: Long, context: Context, db: MediaDao, picturesFolder: String): Boolean {

    val timeStart = System.currentTimeMillis()
    val bootPath = getExternalStoragePath()

    val list = mutableListOf<PlayContent>()
    val cursor: Cursor? = try {
        // LIKE with a trailing % is a prefix match, so subfolders of picturesFolder are included.
        val selection = MediaStore.Images.Media.RELATIVE_PATH + " LIKE ?"
        val selectionArgs = arrayOf("$picturesFolder%")
        context.contentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, selection, selectionArgs, MediaStore.Images.Media.DATE_TAKEN + " DESC")
    } catch (e: SQLiteException) {
        return false
    }

    cursor?.use { cursor ->
        cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID)
        val columnRelativePath = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.RELATIVE_PATH)

        while (cursor.moveToNext()) {

            val nameString: String? = try {
                cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DISPLAY_NAME))
            } catch (e: Exception) {
                null
            }
            val dataString: String? = try {
                cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA))
            } catch (e: Exception) {
                null
            }
            val relativePathString: String? = try {
                cursor.getString(columnRelativePath)
            } catch (e: Exception) {
                null
            }

            if (nameString.isNullOrEmpty()) {
                Logger.log("name = " + nameString)
                continue
            }
            // DATA is preferred. Without it, the path is rebuilt as storage root plus
            // RELATIVE_PATH plus display name, so "Pictures/App/" and "a.png" give
            // root/Pictures/App/a.png. Rows with neither value, or whose file fails
            // isValidMediaFile, are skipped.
            val file = if (!dataString.isNullOrEmpty()) {
                File(dataString)
            } else if (!relativePathString.isNullOrEmpty()) {
                File(bootPath, relativePathString + nameString)
            } else {
                null
            }

            if (file == null || !FileUtils.isValidMediaFile(file)) {
                continue
            }

            val item = buildFileRecord(file, insertTime)

            if (!item.contentName.isNullOrEmpty()) {
                val extension = FileNameUtils.getExtension(item.contentName)
                // A .gif extension, in any case, is stored as GIF; everything else is stored as
                // IMAGE.
                if (extension.equals("gif", ignoreCase = true)) {
                    item.contentType = MediaSource.GIF.code
                } else {
                    item.contentType = MediaSource.IMAGE.code
                }
                list.add(item)
            }
        }

        // Inserts run after the cursor loop, still inside use; rows already stored just take the
        // new insert time.
        list.forEach { item ->
            val result = db.insertContent(item)
            if (result < 0) {
                db.setContentInsertTime(insertTime, item.fullPath)
            }
        }
    }

    Log.d("test", "mediaScan timeSec = " + (System.currentTimeMillis() - timeStart) / 1000)
    cursor?.close()
    return true
}

/**
 * Common media video scanning utility.
 *
 * This method queries the Android MediaStore.Video content provider to scan
 * for video files either in the DCIM folder or in other folders (depending on `dcimFolder` flag).
 *
 * @param insertTime Timestamp used to track the insertion of records.
 * @param context Application or Activity context used for content resolver access.
 * @param dcimFolder True to scan only the DCIM directory; false to scan non-DCIM folders.
 * @param db Database access object used to save media records and folder information.
 * @return True if the relative-path query was used, false if the fallback query over all videos was used.
 */
private fun scanMediaVideos(insertTime: Long, context: Context, dcimFolder: Boolean, db: MediaDao, scanFolder: String?=null): Boolean {
    val timeStart = System.currentTimeMillis()
    val bootPath = getExternalStoragePath()

    val folderMap = HashMap<String?, MutableList<PlayContent>>() // This hashmap is used to group videos by their folder path
    val basePath = bootPath + "/" + AppConfig.moviesFolder

    val nonMediaBasePath2 = FileUtils.getOutputDownloadPath()

    val dcimBasePath = bootPath + "/DCIM/Camera"


    // Set only on the fallback path, to the secondary volume's DCIM/Camera folder.
    var dcimDownloadPath2: String? = null



    var cursor: Cursor? = null
    var isDcimPath = false
    try {
        val selection: String
        val selectionArgs: Array<out String>?
        if (scanFolder == null && !dcimFolder) {
            selection = MediaStore.Video.Media.RELATIVE_PATH + " NOT LIKE ?"
            selectionArgs = arrayOf("DCIM/Camera%")
        } else {
            selection = MediaStore.Video.Media.RELATIVE_PATH + " LIKE ?"
            if (scanFolder == null) {
                selectionArgs = arrayOf("DCIM/Camera%")
            } else {
                selectionArgs = arrayOf("$scanFolder%")
            }
        }
        cursor = context.contentResolver.query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, null, selection, selectionArgs, MediaStore.Video.Media.DATE_TAKEN + " DESC")
        isDcimPath = true // The relative path column can be used
    } catch (e: SQLiteException) {
        // When the RELATIVE_PATH query throws SQLiteException, the secondary volume root is
        // derived from the app's external files dirs so DCIM on it can still be recognised by
        // absolute path. For /storage/sdcard1/Android/data/pkg/files, the parent splits at
        // "/Android" into "/storage/sdcard1", giving /storage/sdcard1/DCIM/Camera. If there are
        // several non-primary dirs, the last one wins.
        var dcimFolderPath: String? = null
        val files = ContextCompat.getExternalFilesDirs(context, null)
        for (file in files) {

            val storagePath = file.absolutePath
            // Check only secondary storage paths (e.g., SD card)
            if (!storagePath.startsWith(bootPath, ignoreCase = true)) {
                val split = file.parent.split("/Android")
                if (split.isNotEmpty()) {
                    dcimFolderPath = (File(split[0])).path
                }
            }
        }
        dcimDownloadPath2 = dcimFolderPath?.plus("/DCIM/Camera")

        // This query has no selection, so it returns all videos; an exception thrown here is not
        // caught in this method.
        cursor = context.contentResolver.query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, null, null, null, MediaStore.Video.Media.DATE_TAKEN + " DESC")
        isDcimPath = false // Fallback cursor will include all files, not just DCIM
    }

    cursor?.use { cursor ->
        val duration = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DURATION) // Get DURATION column index
        // Without the relative-path column, every row is classified by absolute path below.
        val relativePath: Int? = if (isDcimPath) {
            cursor.getColumnIndexOrThrow(MediaStore.Video.Media.RELATIVE_PATH) // Get RELATIVE_PATH column index
        } else {
            null
        }

        while (cursor.moveToNext()) {
            val nameString: String? = try {
                cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DISPLAY_NAME))
            } catch (e: Exception) {
                null
            }
            val dataString: String? = try {
                cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA))
            } catch (e: Exception) {
                null
            }
            val relativePathString: String? = if (relativePath != null) {
                try {
                    cursor.getString(relativePath)
                } catch (e: Exception) {
                    null
                }
            } else {
                null
            }

            // Unreadable metadata becomes 0 rather than dropping the row; only a name and a
            // resolvable, valid file are required.
            val durationMilli: Int = try {
                cursor.getInt(duration)
            } catch (e: Exception) {
                0
            }

            val videoOrientation: Int = try {
                val videoOrientationString = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.ORIENTATION))
                videoOrientationString.toInt()
            } catch (e: Exception) {
                0
            }

            // Rotations other than 0 and 180 swap width and height so the stored size is as
            // displayed. For example, a 1920x1080 video with orientation 90 is stored as 1080 wide
            // and 1920 high.
            val isVerticalFrame = videoOrientation != 0 && videoOrientation != 180

            val frameWidth: Int = try {
                val frameWidthString = cursor.getString(cursor.getColumnIndexOrThrow(if (isVerticalFrame) MediaStore.Video.Media.HEIGHT else MediaStore.Video.Media.WIDTH))
                frameWidthString.toInt()
            } catch (e: Exception) {
                0
            }

            val frameHeight: Int = try {
                val frameHeightString = cursor.getString(cursor.getColumnIndexOrThrow(if (isVerticalFrame) MediaStore.Video.Media.WIDTH else MediaStore.Video.Media.HEIGHT))
                frameHeightString.toInt()
            } catch (e: Exception) {
                0
            }

            if (nameString.isNullOrEmpty()) {
                Logger.log("name = " + nameString)
                continue
            }

            // Try to resolve a File from available data
            val file = when {
                !dataString.isNullOrEmpty() -> File(dataString)
                !relativePathString.isNullOrEmpty() -> File(bootPath, relativePathString + nameString)
                else -> null
            }

            if (file == null || !FileUtils.isValidMediaFile(file)) {
                continue
            }

            val item = buildFileRecord(file, insertTime)

            item.apply {
                this.frameWidth = frameWidth
                this.frameHeight = frameHeight
                durationTimeMs = durationMilli.toLong()
            }

            val fullPathString = file.absolutePath

            // With a relative path, the movies folder gives OUTPUT, then the dcimFolder flag gives
            // DCIM, then primary storage gives DEVICE, and everything else is SDCARD. Without one,
            // as with the fallback query, the absolute path is tested against the movies folder,
            // the output download path, both DCIM Camera folders and the storage root, in that
            // order.
            val path = when {
                // Classify by the relative path from MediaStore
                relativePathString != null -> when {
                    relativePathString.startsWith(AppConfig.moviesFolder, ignoreCase = true) ->  MediaSource.OUTPUT
                    dcimFolder -> MediaSource.DCIM
                    file.path.startsWith(bootPath) -> MediaSource.DEVICE
                    else -> MediaSource.SDCARD
                }
                // Classify by the absolute path
                else -> when { // relativePathString is null here
                    fullPathString.startsWith(basePath) -> MediaSource.OUTPUT
                    fullPathString.startsWith(nonMediaBasePath2) -> MediaSource.OUTPUT
                    fullPathString.startsWith(dcimBasePath) || (dcimDownloadPath2 != null && fullPathString.startsWith(dcimDownloadPath2)) -> MediaSource.DCIM
                    fullPathString.startsWith(bootPath) -> MediaSource.DEVICE
                    else -> MediaSource.SDCARD
                }
            }
            item.contentType = path.code

            val list = folderMap[item.contentPath] ?: mutableListOf<PlayContent>().apply {
                folderMap[item.contentPath] = this
            }
            list.add(item)
        }
        // Grouped rows are written folder by folder once the cursor is exhausted.
        saveFolderMap(db, folderMap, dcimFolder, insertTime)
    }


    Log.d("test", "mediaScan timeSec = " + (System.currentTimeMillis() - timeStart) / 1000 + " isDcim = " +dcimFolder)
    cursor?.close()
    // True means the filtered query ran; false means the fallback returned every video.
    return isDcimPath
}

/**
 * Runs the DCIM pass first. The non-DCIM pass is needed only when the first pass used the filtered
 * query, because the fallback query has already covered every video. An exception stops the
 * remaining pass and is logged.
 */
internal fun searchFileFullScan(insertTime: Long, context: Context, db: MediaDao) {
    try {
        // scan the DCIM folder first, then the remaining folders
        val isDcim = scanMediaVideos(insertTime, context, true, db)
        if (isDcim) {
            scanMediaVideos(insertTime, context, false, db)
        }
    } catch (e: Exception) {
        Log.e("test", "searchFileFullScan e = " + e)
    }
}

/**
 * Scans audio files from MediaStore under the given folder and marks them as AUDIO.
 * Returns false if the query failed, otherwise true (not whether items were found).
 */
private fun scanMediaAudios(insertTime: Long, context: Context, db: MediaDao, audiosFolder: String): Boolean {

    val timeStart = System.currentTimeMillis()
    val bootPath = getExternalStoragePath()
    val list = mutableListOf<PlayContent>()
    var cursor: Cursor? = null
    try {
        // Prefix match on RELATIVE_PATH, newest first; an SQLiteException here returns false
        // before any row is read.
        val selection = MediaStore.Audio.Media.RELATIVE_PATH + " LIKE ?"
        val selectionArgs = arrayOf("$audiosFolder%")
        cursor = context.contentResolver.query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, null, selection, selectionArgs, MediaStore.Audio.Media.DATE_TAKEN + " DESC")
    } catch (e: SQLiteException) {
        return false
    }

    cursor?.use { cursor ->
        val duration = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DURATION) // Get DURATION column index
        val columnRelativePath = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.RELATIVE_PATH)

        // iterate cursor records and build PlayContent
        while (cursor.moveToNext()) {
            val nameString: String? = try {
                cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DISPLAY_NAME))
            } catch (e: Exception) {
                null
            }
            val dataString: String? = try {
                cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DATA))
            } catch (e: Exception) {
                null
            }

            val relativePathString: String? = try {
                cursor.getString(columnRelativePath)
            } catch (e: Exception) {
                null
            }

            val durationMilli: Int = try {
                cursor.getInt(duration)
            } catch (e: Exception) {
                0
            }

            if (nameString.isNullOrEmpty()) {
                Logger.log("name = " + nameString)
                continue
            }

            // Try to resolve a File from available data
            val file = when {
                // Same path resolution as the image and video passes: DATA first, otherwise root
                // plus relative path plus name.
                !dataString.isNullOrEmpty() -> File(dataString)
                !relativePathString.isNullOrEmpty() -> File(bootPath, relativePathString + nameString)
                else -> null
            }

            if (file == null || !FileUtils.isValidMediaFile(file)) {
                continue
            }

            val item = buildFileRecord(file, insertTime)

            if (!item.contentName.isNullOrEmpty()) {
                item.apply {
                    // Every kept row is AUDIO with its duration. Rows are inserted after the loop,
                    // and existing ones only get the new insert time.
                    item.contentType = MediaSource.AUDIO.code
                    durationTimeMs = durationMilli.toLong()
                }
                list.add(item)
            }
        }

        list.forEach { item ->
            val result = db.insertContent(item)
            if (result < 0) {
                db.setContentInsertTime(insertTime, item.fullPath)
            }
        }
    }

    Log.d("test", "mediaScan timeSec = " + (System.currentTimeMillis() - timeStart) / 1000)
    cursor?.close()
    return true
}


/**
 * Scans the app's own video, audio, gif and image folders directly on the file system.
 */
private fun scanSdcardFiles(insertTime: Long, context: Context, db: MediaDao, incremental: Boolean) {
    // The steps share one try block, so an exception in an earlier walk skips the later ones.
    try {
        scanVideoFiles(insertTime, db)
        scanAudioFiles(insertTime, db)
        scanGifFiles(insertTime, db)
        scanImageFiles(insertTime, db)
    } catch (e: Exception) {
        Log.e("test", "searchSdcardFileFullScan e = " + e)
    }
}

/**
 * Entry point for the app's own media. On Q and later it runs four MediaStore passes: videos under
 * the movies folder, videos under the output download path, images under the pictures folder, and
 * audio under the pictures output folder. All four share one try, so a failure skips the rest.
 */
internal fun scanAllMedia(insertTime: Long, context: Context, db: MediaDao) {
    // Prefer MediaStore on Android 10 (Q) and above for album-level scanning
    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
        try {
            // 내장 메모리, 외장 메모리 둘다스캔
            val moviesFolder = AppConfig.moviesFolder
            scanMediaVideos(insertTime, context, false, db, moviesFolder)

            // 내장 메모리, 외장 메모리 둘다스캔
            val nonMediaPath = FileUtils.getOutputDownloadPath()
            scanMediaVideos(insertTime, context, false, db, nonMediaPath)

            // 내장 메모리, 외장 메모리 둘다스캔
            val picturesFolder = AppConfig.picturesFolder
            scanMediaImages(insertTime, context, db, picturesFolder)

            // 내장 메모리, 외장 메모리 둘다스캔
            val picturesOutputFolder = AppConfig.picturesOutputFolder
            scanMediaAudios(insertTime, context, db, picturesOutputFolder)
        } catch (e: Exception) {
            Log.e("test", "searchAlbumFullScan e = " + e)
        }

        // 내장 메모리만 스캔(.png)
        try {
            // The .png walk has its own try, so it runs even when a MediaStore pass failed, and
            // its errors are dropped.
            scanImageFiles(insertTime, db)
        } catch (e: Exception) {
        }
    } else {
        // Below Android 10, scan the app folders on the file system
        scanSdcardFiles(insertTime, context, db, true)
    }
}

/**
 * Walks the primary storage (isDeviceStorage true) or the secondary storages (false) for video files.
 */
internal fun scanExternalStorage(insertTime: Long, context: Context, db: MediaDao, isDeviceStorage: Boolean) {
    try {

        val deviceRoot = File(android.os.Environment.getExternalStorageDirectory().path)
        val files = ContextCompat.getExternalFilesDirs(context, null)

        // Each app-specific external files dir marks a storage volume, and a dir under the primary
        // storage root counts as device storage. Only volumes matching isDeviceStorage are walked,
        // starting from the part of the parent path before "/Android"; for example,
        // /storage/emulated/0/Android/data/pkg gives /storage/emulated/0. With isDeviceStorage
        // false, every secondary volume is walked in turn.
        for (file in files) {
            val storagePath = file.absolutePath
            val internalPath = deviceRoot.absolutePath
            // true when the directory is on the primary storage
            val path = storagePath.startsWith(internalPath, ignoreCase = true)
            if (path == isDeviceStorage) {
                val split = file.parent.split("/Android")
                if (split.isNotEmpty()) {
                    val dcimFolderPath = split[0]
                    val deviceRootDir = File(dcimFolderPath)

                    val start = System.currentTimeMillis()
                    // The .nomedia pruning preference is read separately for each storage kind and
                    // defaults to true.
                    val noMedia = if (isDeviceStorage) Preferences.getBoolean(Preferences.HIDE_NOMEDIA_DEVICE, true)
                    else Preferences.getBoolean(Preferences.HIDE_NOMEDIA_SDCARD, true)

                    scanVideoDirectory(insertTime, db, isDeviceStorage, deviceRootDir, noMedia)
                    val end = System.currentTimeMillis()


                }
            }
        }

    } catch (e: Exception) {
        // Any failure, including one inside a walk, is logged and ends the scan of the remaining
        // volumes.
        Log.e("test", "searchSdcardFileFullScan e = " + e)
    }
}

}
