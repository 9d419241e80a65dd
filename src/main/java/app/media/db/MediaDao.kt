/*
 * Declares the Room queries for four tables: play_table (PlayContent rows), device_folders
 * (DeviceFolder rows), meta_table (ScanMeta) and network_table (NetworkServer). Most single-item
 * updates, deletes and lookups address a PlayContent row by its full_path string. Folders are
 * addressed by fid or full_path, and meta rows and servers by title. Reads come as blocking calls,
 * suspend calls, or Flow and LiveData streams that Room re-runs whenever the queried table
 * changes. Most listings exist as one method per filter, sort column and direction. The tables are
 * the state these methods share: modify_time_milli written by playback updates feeds the
 * recently-modified list, and insert_time_milli stamps decide what the OlderThan deletes remove.
 */
package app.media.db

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

/**
 * Room generates the implementation. Functions that are neither suspend nor return Flow or
 * LiveData run synchronously on the calling thread, and Room rejects them on the main thread
 * unless the database was built to allow main-thread queries.
 */
@Dao
interface MediaDao {
    /**
     * A result of 0 means no row has this path, so this works as an existence check before
     * inserting or updating by path.
     */
    @Query("SELECT count(full_path) from play_table WHERE full_path == :fullPath")
    fun countContentByPath(fullPath:String) : Long
    /**
     * Only rows whose secret flag equals isSecret are counted. For example, a type with 4 secret
     * and 10 plain rows gives 4 for true and 10 for false, never 14.
     */
    @Query("SELECT COUNT(full_path) FROM play_table WHERE content_type == :type AND secret == :isSecret")
    fun countContentByType(type:Int,isSecret:Boolean) : Long

    /**
     * With IGNORE, a row that breaks a unique or primary-key constraint is skipped instead of
     * throwing, and Room returns -1 in place of the new rowid. The same holds for insertMeta,
     * insertFolder and insertServer.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertContent(content: PlayContent) : Long

    /**
     * The conflict rule applies per element, so conflicting items are skipped while the rest of
     * the list is still inserted. No rowids come back, so the caller cannot tell which items were
     * skipped.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertContents(contents: List<PlayContent>)

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertMeta(meta: ScanMeta) : Long

    /**
     * The LiveData re-emits whenever meta_table changes. getMetaByTitle is the one-shot suspend
     * form and returns null when no row has that title.
     */
    @Query("select * from meta_table WHERE title = :name")
    fun observeMetaByTitle(name:String) : LiveData<ScanMeta>
    @Query("select * from meta_table WHERE title = :name")
    suspend fun getMetaByTitle(name: String): ScanMeta?
    @Query("SELECT * FROM play_table WHERE full_path =:fullPath LIMIT 1")
    suspend fun getContentByPath(fullPath:String) : PlayContent?
    @Query("delete from play_table WHERE full_path = :fullPath")
    fun deleteContentByPath(fullPath:String)
    /**
     * Both arguments are Strings with thumbPath first. Swapping them still compiles but matches no
     * intended row. setContentName and setContentInsertTime also take fullPath last, while
     * setModifyTime and setCheckedTime take it first.
     */
    @Query("UPDATE play_table set thumb_path = :thumbPath where full_path = :fullPath")
    fun updateContentThumb(thumbPath:String,fullPath:String)

    /**
     * Sorting ascending by modify_time_milli puts rows still at 0 ahead of any stamped row. For
     * example, times 0, 1700 and 1200 return the row with 0. Ties have no guaranteed order, and an
     * empty folder yields null.
     */
    @Query("SELECT * from play_table WHERE folder_id = :folderId ORDER BY modify_time_milli ASC LIMIT 1")
    suspend fun getFirstContentInFolder(folderId:Long) : PlayContent?

    @Query("UPDATE play_table SET modify_time_milli =:time WHERE full_path = :fullPath")
    fun setModifyTime(fullPath:String, time:Long)

    @Query("SELECT modify_time_milli from play_table WHERE full_path = :fullPath")
    fun getModifyTime(fullPath:String) : Long
    /**
     * Position, percent and modify time are written in one statement. Once modifyTimeMs is above
     * 0, the row qualifies for observeRecentlyModifiedContent and is ordered there by this time.
     * getPlayedPercent and getPlayTimeSec read two of these columns back.
     */
    @Query("UPDATE play_table SET play_time_sec =:timeSec, played_percent =:percent, modify_time_milli =:modifyTimeMs WHERE full_path = :fullPath")
    fun updatePlaybackProgress(fullPath:String,timeSec:Long,percent:Int,modifyTimeMs:Long)
    @Query("SELECT played_percent from play_table WHERE full_path = :fullPath")
    fun getPlayedPercent(fullPath:String) : Int
    @Query("SELECT play_time_sec from play_table WHERE full_path = :fullPath")
    fun getPlayTimeSec(fullPath:String) : Long

    /**
     * The filter keeps content_type values below 5 except 3. Every "Visible" query repeats it, so
     * changing which types are shown means editing each of those query strings. Unlike
     * observeVisibleFolders*, this list has no count filter, so empty folders are included.
     */
    @Query("SELECT * FROM device_folders WHERE content_type < 5 AND content_type != 3 ORDER BY name ASC")
    fun getVisibleFolders(): List<DeviceFolder>
    /**
     * There is no ORDER BY, so the list comes back in whatever order SQLite scans the rows.
     */
    @Query("SELECT * FROM play_table WHERE content_type < 5 AND content_type != 3 AND secret =:isSecret")
    fun getVisibleContent(isSecret:Boolean): List<PlayContent>
    /**
     * Folder membership here is an exact content_path match, while countFolderContent and
     * getFirstContentInFolder use folder_id. Their results agree only while a row's content_path
     * and folder_id name the same folder.
     */
    @Query("SELECT * FROM play_table WHERE content_path = :folderPath AND secret = :isSecret")
    fun getFolderContent(folderPath:String,isSecret:Boolean) : List<PlayContent>
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertFolder(folder: DeviceFolder) : Long

    /**
     * Only count changes here. secret_count, which the secret folder lists test, is written only
     * by updateFolderCounts.
     */
    @Query("UPDATE device_folders SET count =:count WHERE fid = :folderId")
    fun updateFolderCount(folderId: Long, count: Long)
    @Query("UPDATE device_folders SET thumb_path = :thumbPath WHERE fid = :folderId")
    fun updateFolderThumb(folderId: Long, thumbPath: String)
    @Query("UPDATE device_folders SET thumb_path = :thumbPath, count =:count WHERE fid = :folderId")
    fun updateFolderThumbAndCount(folderId: Long, thumbPath: String, count: Long)

    /**
     * Each observe* query below fixes one filter, one ORDER BY column and one direction, because
     * SQL parameters cannot bind a column name or ASC/DESC. A caller therefore maps its sort
     * choice to the matching method. Variants without "Secret" in the name return secret and
     * non-secret rows together.
     */
    @Query("SELECT * FROM play_table WHERE content_type = :type ORDER BY size Desc")
    fun observeContentByTypeBySizeDesc(type:Int) : Flow<List<PlayContent>>
    @Query("SELECT * FROM play_table WHERE content_type = :type AND secret = :isSecret ORDER BY size Desc")
    fun observeContentByTypeAndSecretBySizeDesc(type:Int,isSecret: Boolean) : Flow<List<PlayContent>>
    @Query("SELECT * FROM play_table WHERE content_type = :type ORDER BY size ASC")
    fun observeContentByTypeBySizeAsc(type:Int) : Flow<List<PlayContent>>
    @Query("SELECT * FROM play_table WHERE content_type = :type AND secret = :isSecret ORDER BY size ASC")
    fun observeContentByTypeAndSecretBySizeAsc(type:Int,isSecret: Boolean) : Flow<List<PlayContent>>

    /**
     * Names sort by SQLite's default binary collation, so upper-case letters come before
     * lower-case ones. For example, "Zoo" precedes "apple" in ascending order. The same holds for
     * every name ordering in this interface.
     */
    @Query("SELECT * FROM play_table WHERE content_type = :type ORDER BY content_name Desc")
    fun observeContentByTypeByNameDesc(type:Int) : Flow<List<PlayContent>>
    @Query("SELECT * FROM play_table WHERE content_type = :type ORDER BY content_name ASC")
    fun observeContentByTypeByNameAsc(type:Int) : Flow<List<PlayContent>>
    @Query("SELECT * FROM play_table WHERE content_type = :type AND secret = :isSecret ORDER BY content_name Desc")
    fun observeContentByTypeAndSecretByNameDesc(type:Int,isSecret:Boolean) : Flow<List<PlayContent>>

    @Query("SELECT * FROM play_table WHERE content_type = :type AND secret = :isSecret ORDER BY content_name ASC")
    fun observeContentByTypeAndSecretByNameAsc(type:Int,isSecret:Boolean) : Flow<List<PlayContent>>
    @Query("SELECT * FROM play_table WHERE content_type = :type ORDER BY creation_time_milli Desc")
    fun observeContentByTypeByCreationDesc(type:Int) : Flow<List<PlayContent>>
    @Query("SELECT * FROM play_table WHERE content_type = :type ORDER BY creation_time_milli ASC")
    fun observeContentByTypeByCreationAsc(type:Int) : Flow<List<PlayContent>>
    @Query("SELECT * FROM play_table WHERE content_type = :type AND secret = :isSecret ORDER BY creation_time_milli Desc")
    fun observeContentByTypeAndSecretByCreationDesc(type:Int,isSecret:Boolean) : Flow<List<PlayContent>>
    @Query("SELECT * FROM play_table WHERE content_type = :type AND secret = :isSecret ORDER BY creation_time_milli ASC")
    fun observeContentByTypeAndSecretByCreationAsc(type:Int,isSecret:Boolean) : Flow<List<PlayContent>>
    @Query("SELECT * FROM play_table WHERE content_type < 5 AND content_type != 3 AND secret =:isSecret  ORDER BY size DESC")
    fun observeVisibleContentBySizeDesc(isSecret:Boolean) : Flow<List<PlayContent>>
    @Query("SELECT * FROM play_table WHERE content_type < 5 AND content_type != 3 AND secret =:isSecret  ORDER BY size ASC")
    fun observeVisibleContentBySizeAsc(isSecret:Boolean) : Flow<List<PlayContent>>

    @Query("SELECT * FROM play_table WHERE content_type < 5 AND content_type != 3 AND secret =:isSecret  ORDER BY content_name DESC")
    fun observeVisibleContentByNameDesc(isSecret:Boolean) : Flow<List<PlayContent>>
    @Query("SELECT * FROM play_table WHERE content_type < 5 AND content_type != 3 AND secret =:isSecret ORDER BY content_name ASC")
    fun observeVisibleContentByNameAsc(isSecret:Boolean) : Flow<List<PlayContent>>

    /**
     * keyword is bound as the whole LIKE pattern, so the caller must add wildcards. "%cat%"
     * matches "Black cat.mp4", while "cat" matches only a name equal to "cat" (SQLite LIKE ignores
     * ASCII case). Types run from the lowest value up to otgType inclusive, minus networkType. In
     * SQLite, a negative limit means no limit.
     */
    @Query("SELECT * FROM play_table WHERE content_type <= :otgType AND content_type != :networkType  AND secret == :isSecret AND content_name LIKE :keyword ORDER BY modify_time_milli ASC LIMIT :limit")
    fun searchContent(keyword:String,otgType: Int, networkType:Int,limit:Int,isSecret: Boolean) : Flow<List<PlayContent>>
    /**
     * This is the same statement as searchContent, but it runs once and blocks the caller instead
     * of streaming.
     */
    @Query("SELECT * FROM play_table WHERE content_type <= :otgType AND content_type != :networkType AND secret == :isSecret AND content_name LIKE :keyword ORDER BY modify_time_milli ASC LIMIT :limit")
    fun searchContentList(keyword:String,otgType: Int, networkType:Int,limit:Int,isSecret: Boolean) : List<PlayContent>
    @Query("SELECT * FROM play_table WHERE content_type < 5 AND content_type != 3 AND secret =:isSecret ORDER BY creation_time_milli DESC")
    fun observeVisibleContentByCreationDesc(isSecret:Boolean) : Flow<List<PlayContent>>
    @Query("SELECT * FROM play_table WHERE content_type < 5 AND content_type != 3 AND secret =:isSecret ORDER BY creation_time_milli ASC")
    fun observeVisibleContentByCreationAsc(isSecret:Boolean) : Flow<List<PlayContent>>

    /**
     * Counting is by folder_id, so a folder's plain and secret totals take one call for each flag
     * value.
     */
    @Query("SELECT COUNT(full_path) FROM play_table WHERE folder_id == :fid AND secret =:isSecret")
    fun countFolderContent(fid:Long,isSecret: Boolean) : Long
    /**
     * Only rows whose content_path equals folderPath exactly are returned. A path differing by a
     * trailing slash or letter case matches nothing.
     */
    @Query("SELECT * FROM play_table WHERE content_path = :folderPath AND secret = :isSecret ORDER BY size ASC")
    fun observeFolderContentBySizeAsc(folderPath:String,isSecret: Boolean) : Flow<List<PlayContent>>
    @Query("SELECT * FROM play_table WHERE content_path = :folderPath AND secret = :isSecret ORDER BY size DESC")
    fun observeFolderContentBySizeDesc(folderPath:String,isSecret: Boolean) : Flow<List<PlayContent>>
    @Query("SELECT * FROM play_table WHERE content_path = :folderPath AND secret = :isSecret ORDER BY content_name ASC")
    fun observeFolderContentByNameAsc(folderPath:String,isSecret: Boolean) : Flow<List<PlayContent>>
    @Query("SELECT * FROM play_table WHERE content_path = :folderPath AND secret = :isSecret ORDER BY content_name DESC")
    fun observeFolderContentByNameDesc(folderPath:String,isSecret: Boolean) : Flow<List<PlayContent>>
    @Query("SELECT * FROM play_table WHERE content_path = :folderPath AND secret = :isSecret ORDER BY creation_time_milli DESC")
    fun observeFolderContentByCreationDesc(folderPath:String,isSecret: Boolean) : Flow<List<PlayContent>>
    @Query("SELECT * FROM play_table WHERE content_path = :folderPath AND secret = :isSecret ORDER BY creation_time_milli ASC")
    fun observeFolderContentByCreationAsc(folderPath:String,isSecret: Boolean) : Flow<List<PlayContent>>

    /**
     * Plain folder lists require count > 0, while the observeVisibleSecretFolders* and WithSecret
     * lists require secret_count > 0. A folder holding both kinds therefore appears in both.
     */
    @Query("SELECT * FROM device_folders WHERE content_type < 5 AND content_type != 3 AND count > 0 ORDER BY name ASC")
    fun observeVisibleFoldersByNameAsc() : Flow<List<DeviceFolder>>
    @Query("SELECT * FROM device_folders WHERE content_type < 5 AND content_type != 3 AND count > 0 ORDER BY name DESC")
    fun observeVisibleFoldersByNameDesc() : Flow<List<DeviceFolder>>
    @Query("SELECT * FROM device_folders WHERE content_type < 5 AND content_type != 3 AND count > 0 ORDER BY creation_time_milli ASC")
    fun observeVisibleFoldersByCreationAsc() : Flow<List<DeviceFolder>>
    @Query("SELECT * FROM device_folders WHERE content_type < 5 AND content_type != 3 AND count > 0 ORDER BY creation_time_milli DESC")
    fun observeVisibleFoldersByCreationDesc() : Flow<List<DeviceFolder>>

    @Query("SELECT * FROM device_folders WHERE content_type < 5 AND content_type != 3 AND secret_count > 0 ORDER BY name ASC")
    fun observeVisibleSecretFoldersByNameAsc() : Flow<List<DeviceFolder>>
    @Query("SELECT * FROM device_folders WHERE content_type < 5 AND content_type != 3 AND secret_count > 0 ORDER BY name DESC")
    fun observeVisibleSecretFoldersByNameDesc() : Flow<List<DeviceFolder>>
    @Query("SELECT * FROM device_folders WHERE content_type < 5 AND content_type != 3 AND secret_count > 0 ORDER BY creation_time_milli ASC")
    fun observeVisibleSecretFoldersByCreationAsc() : Flow<List<DeviceFolder>>
    @Query("SELECT * FROM device_folders WHERE content_type < 5 AND content_type != 3 AND secret_count > 0 ORDER BY creation_time_milli DESC")
    fun observeVisibleSecretFoldersByCreationDesc() : Flow<List<DeviceFolder>>

    @Query("SELECT * FROM device_folders WHERE content_type = :type AND count > 0 ORDER BY name ASC")
    fun observeFoldersByTypeByNameAsc(type:Int) : Flow<List<DeviceFolder>>
    @Query("SELECT * FROM device_folders WHERE content_type = :type AND count > 0 ORDER BY name DESC")
    fun observeFoldersByTypeByNameDesc(type:Int) : Flow<List<DeviceFolder>>
    @Query("SELECT * FROM device_folders WHERE content_type = :type AND count > 0 ORDER BY creation_time_milli ASC")
    fun observeFoldersByTypeByCreationAsc(type:Int) : Flow<List<DeviceFolder>>
    @Query("SELECT * FROM device_folders WHERE content_type = :type AND count > 0 ORDER BY creation_time_milli DESC")
    fun observeFoldersByTypeByCreationDesc(type:Int) : Flow<List<DeviceFolder>>

    @Query("SELECT * FROM device_folders WHERE content_type = :type AND secret_count > 0 ORDER BY name ASC")
    fun observeFoldersWithSecretByTypeByNameAsc(type:Int) : Flow<List<DeviceFolder>>
    @Query("SELECT * FROM device_folders WHERE content_type = :type AND secret_count > 0 ORDER BY name DESC")
    fun observeFoldersWithSecretByTypeByNameDesc(type:Int) : Flow<List<DeviceFolder>>
    @Query("SELECT * FROM device_folders WHERE content_type = :type AND secret_count > 0 ORDER BY creation_time_milli ASC")
    fun observeFoldersWithSecretByTypeByCreationAsc(type:Int) : Flow<List<DeviceFolder>>
    @Query("SELECT * FROM device_folders WHERE content_type = :type AND secret_count > 0 ORDER BY creation_time_milli DESC")
    fun observeFoldersWithSecretByTypeByCreationDesc(type:Int) : Flow<List<DeviceFolder>>

    @Query("SELECT fid FROM device_folders where full_path = :fullPath")
    fun getFolderIdByPath(fullPath:String) : Long
    /**
     * Only full_path and content_name change, while content_path and folder_id keep their old
     * values. Folder queries keyed on either column still place the row where it was. Because
     * other play_table methods look rows up by full_path, later calls must use renamePath.
     */
    @Query("UPDATE play_table set full_path = :renamePath, content_name = :rename where full_path = :path")
    fun renameContent(renamePath:String,rename:String,path:String)
    /**
     * This also sets secret in the same statement, so the row moves between the secret and plain
     * listings while being renamed.
     */
    @Query("UPDATE play_table set full_path = :renamePath, content_name = :rename, secret =:isSecret where full_path = :path")
    fun renameContentAndSecret(renamePath:String,rename:String,path:String,isSecret:Boolean)
    @Query("UPDATE play_table set content_name = :name where full_path = :fullPath")
    fun setContentName(name:String,fullPath:String)

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertServer(server: NetworkServer) : Long
    /**
     * Servers come back oldest-inserted first, and the LiveData re-emits on every network_table
     * change.
     */
    @Query("SELECT * FROM network_table ORDER BY insert_time_milli ASC")
    fun observeNetworkServers() : LiveData<List<NetworkServer>>

    /**
     * Both counters and insert_time_milli are written together. For example, a folder stamped 2000
     * survives deleteFoldersOlderThan(2000, type) but is removed by a cutoff of 2001.
     */
    @Query("UPDATE device_folders SET insert_time_milli = :insertTimeMs, count = :fileCount, secret_count = :secretFileCount  where fid = :folderId")
    fun updateFolderCounts(insertTimeMs: Long, fileCount: Long, secretFileCount:Long,folderId: Long)

    @Query("UPDATE play_table set frame_width = :width, frame_height =:height, duration_time_ms =:durationMs where full_path = :fullPath")
    fun setFrameSizeAndDuration(fullPath:String,width:Int,height:Int,durationMs:Long)
    @Query("UPDATE play_table set subs =:haveSubs where full_path = :fullPath")
    fun setSubtitleFlag(fullPath:String,haveSubs:Boolean)
    /**
     * A row stamped with timeMs or later survives deleteContentOlderThan with that cutoff. The
     * variant on the next method also rewrites the secret flag.
     */
    @Query("UPDATE play_table set insert_time_milli = :insertTimeMs where full_path = :fullPath")
    fun setContentInsertTime(insertTimeMs:Long,fullPath:String)
    @Query("UPDATE play_table set insert_time_milli = :insertTimeMs, secret =:isSecretFile where full_path = :fullPath")
    fun updateContentInsertTimeAndSecret(insertTimeMs:Long,fullPath:String,isSecretFile:Boolean)
    @Query("UPDATE meta_table set insert_time_milli = :insertTimeMs where title = :name")
    fun updateMetaInsertTime(insertTimeMs:Long,name:String)
    /**
     * Only rows of the given type whose insert_time_milli is strictly below timeMs are removed.
     * For example, rows stamped 900 and 1000 with cutoff 1000 lose only the 900 row.
     */
    @Query("DELETE from play_table WHERE insert_time_milli < :timeMs AND content_type = :type")
    fun deleteContentOlderThan(timeMs: Long,type:Int)
    /**
     * This is the folder counterpart, with the same strict cutoff and the same single-type scope.
     */
    @Query("DELETE from device_folders WHERE insert_time_milli < :timeMs AND content_type = :type")
    fun deleteFoldersOlderThan(timeMs: Long,type:Int)
    /**
     * Every nonzero modify_time_milli becomes 0, which empties observeRecentlyModifiedContent
     * until rows are stamped again. The WHERE clause leaves rows already at 0 unwritten.
     */
    @Query("UPDATE play_table SET modify_time_milli = 0 WHERE modify_time_milli != 0")
    fun resetModifyTimes()

    /**
     * Type 6 queries apply no secret filter, so secret and plain rows are listed together.
     */
    @Query("SELECT * FROM play_table WHERE content_type == 6 ORDER BY size DESC")
    fun observeType6ContentBySizeDesc() : Flow<List<PlayContent>>
    @Query("SELECT * FROM play_table WHERE content_type == 6 ORDER BY size ASC")
    fun observeType6ContentBySizeAsc() : Flow<List<PlayContent>>

    @Query("SELECT * FROM play_table WHERE content_type == 6 ORDER BY content_name ASC")
    fun observeType6ContentByNameAsc() : Flow<List<PlayContent>>
    @Query("SELECT * FROM play_table WHERE content_type == 6 ORDER BY content_name DESC")
    fun observeType6ContentByNameDesc() : Flow<List<PlayContent>>
    @Query("SELECT * FROM play_table WHERE content_type == 6 ORDER BY creation_time_milli DESC")
    fun observeType6ContentByCreationDesc() : Flow<List<PlayContent>>
    @Query("SELECT * FROM play_table WHERE content_type == 6 ORDER BY creation_time_milli ASC")
    fun observeType6ContentByCreationAsc() : Flow<List<PlayContent>>

    /**
     * Unlike the other folder lists, these type 6 queries have no count or secret_count filter, so
     * empty folders appear.
     */
    @Query("SELECT * FROM device_folders WHERE content_type == 6 ORDER BY name ASC")
    fun observeType6FoldersByNameAsc() : Flow<List<DeviceFolder>>
    @Query("SELECT * FROM device_folders WHERE content_type == 6 ORDER BY name DESC")
    fun observeType6FoldersByNameDesc() : Flow<List<DeviceFolder>>
    @Query("SELECT * FROM device_folders WHERE content_type == 6 ORDER BY creation_time_milli ASC")
    fun observeType6FoldersByCreationAsc() : Flow<List<DeviceFolder>>

    @Query("SELECT * FROM device_folders WHERE content_type == 6 ORDER BY creation_time_milli DESC")
    fun observeType6FoldersByCreationDesc() : Flow<List<DeviceFolder>>

    /**
     * This blocking read has no ORDER BY and no count filter.
     */
    @Query("SELECT * FROM device_folders where content_type = :type")
    fun getFoldersByType(type:Int) : List<DeviceFolder>

    /**
     * Rows must match both content_path and server_id. No type or secret filter applies.
     */
    @Query("SELECT * from play_table WHERE content_path = :folderPath AND server_id =:serverId ORDER BY content_name ASC")
    fun observeContentByServerId(folderPath:String,serverId: Long): Flow<List<PlayContent>>
    @Query("UPDATE device_folders SET checked_milli = :check where full_path = :fullPath")
    fun setFolderCheckedTime(fullPath:String,check:Long)
    @Query("UPDATE play_table set checked_milli = :check where full_path = :fullPath")
    fun setCheckedTime(fullPath:String,check:Long)

    /**
     * The type bounds are the same as searchContent. The newest creation_time_milli comes first,
     * up to limit rows.
     */
    @Query("SELECT * FROM play_table WHERE content_type <= :otgType AND content_type != :networkType AND secret == :isSecret ORDER BY creation_time_milli DESC LIMIT :limit")
    fun observeRecentlyAddedContent(otgType:Int,networkType:Int,limit:Int,isSecret:Boolean): Flow<List<PlayContent>>
    /**
     * Rows at modify_time_milli 0 are excluded. For example, times 0, 500 and 900 with limit 2
     * give 900 then 500.
     */
    @Query("SELECT * FROM play_table WHERE content_type <= :otgType AND content_type != :networkType AND modify_time_milli > 0 AND secret == :isSecret ORDER BY modify_time_milli DESC LIMIT :limit")
    fun observeRecentlyModifiedContent(otgType:Int,networkType:Int,limit:Int,isSecret:Boolean): Flow<List<PlayContent>>
    /**
     * The two values are joined with OR and no secret filter. Passing the same value twice gives a
     * single-type list.
     */
    @Query("SELECT * FROM play_table WHERE content_type = :imgType OR content_type = :gitType ORDER BY size ASC")
    fun observeTwoTypesBySizeAsc(imgType:Int,gitType:Int) : Flow<List<PlayContent>>
    @Query("SELECT * FROM play_table WHERE content_type = :imgType OR content_type = :gitType ORDER BY size Desc")
    fun observeTwoTypesBySizeDesc(imgType:Int,gitType:Int) : Flow<List<PlayContent>>

    @Query("SELECT * FROM play_table WHERE content_type = :imgType OR content_type = :gitType ORDER BY content_name Desc")
    fun observeTwoTypesByNameDesc(imgType:Int,gitType:Int) : Flow<List<PlayContent>>
    @Query("SELECT * FROM play_table WHERE content_type = :imgType OR content_type = :gitType ORDER BY content_name ASC")
    fun observeTwoTypesByNameAsc(imgType:Int,gitType:Int) : Flow<List<PlayContent>>
    @Query("SELECT * FROM play_table WHERE content_type = :imgType OR content_type = :gitType ORDER BY creation_time_milli Desc")
    fun observeTwoTypesByCreationDesc(imgType:Int,gitType:Int) : Flow<List<PlayContent>>
    @Query("SELECT * FROM play_table WHERE content_type = :imgType OR content_type = :gitType ORDER BY creation_time_milli ASC")
    fun observeTwoTypesByCreationAsc(imgType:Int,gitType:Int) : Flow<List<PlayContent>>

    /**
     * Every network_table row with this title is deleted, not just one.
     */
    @Query("DELETE FROM network_table WHERE title = :title")
    fun deleteNetworkByTitle(title:String)
}
