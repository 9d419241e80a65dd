package app.media.db;

import android.database.Cursor;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import kotlinx.coroutines.flow.Flow;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room DAO implementation over one RoomDatabase. Every adapter and shared statement is built once
 * here, and each is tied to that database for the life of this object.
 */
public final class PlayDaoImpl implements PlayDao {
    public final RoomDatabase database;
    public final EntityInsertionAdapter<ScanMeta> insertionAdapterOfScanMeta;
    public final EntityInsertionAdapter<PlayContent> insertionAdapterOfPlayContent;
    public final EntityInsertionAdapter<NetworkServer> insertionAdapterOfNetworkServer;
    public final EntityInsertionAdapter<DeviceFolder> insertionAdapterOfDeviceFolder;
    public final EntityDeletionOrUpdateAdapter<PlayContent> updateAdapterOfPlayContent;
    public final EntityDeletionOrUpdateAdapter<DeviceFolder> updateAdapterOfDeviceFolder;
    public final SharedSQLiteStatement updateMetaInsertTimeStmt;
    public final SharedSQLiteStatement updatePlayInsertTimeAndSecretStmt;
    public final SharedSQLiteStatement updatePlayInsertTimeStmt;
    public final SharedSQLiteStatement updatePlayFrameStmt;
    public final SharedSQLiteStatement updatePlayThumbStmt;
    public final SharedSQLiteStatement updatePlayCheckedStmt;
    public final SharedSQLiteStatement updatePlayContentNameStmt;
    public final SharedSQLiteStatement clearOldPlayStmt;
    public final SharedSQLiteStatement deletePlayByPathStmt;
    public final SharedSQLiteStatement renamePlayStmt;
    public final SharedSQLiteStatement renamePlayWithSecretStmt;
    public final SharedSQLiteStatement deleteAllPlayStmt;
    public final SharedSQLiteStatement updateViewingStmt;
    public final SharedSQLiteStatement updateLastPlayTimeStmt;
    public final SharedSQLiteStatement updateSubsStmt;
    public final SharedSQLiteStatement clearRecentsStmt;
    public final SharedSQLiteStatement deleteNetworkByTitleStmt;
    public final SharedSQLiteStatement deleteAllNetworkStmt;
    public final SharedSQLiteStatement updateFolderByIdStmt;
    public final SharedSQLiteStatement updateFolderCheckedStmt;
    public final SharedSQLiteStatement updateFolderCountStmt;
    public final SharedSQLiteStatement updateFolderSecretCountStmt;
    public final SharedSQLiteStatement updateFolderThumbStmt;
    public final SharedSQLiteStatement deleteAllFoldersStmt;
    public final SharedSQLiteStatement clearOldFoldersStmt;
    public final SharedSQLiteStatement updateFolderCoverStmt;
    public final SharedSQLiteStatement updateFolderCountByIdStmt;

    /**
     * Each SharedSQLiteStatement compiles its SQL once and reuses it while it is not in use. The
     * positional bind order in each query string is the contract callers must follow.
     */
    public PlayDaoImpl(RoomDatabase db) {
        database = db;
        // Binds ScanMeta in the column order of the INSERT below. A null title becomes SQL NULL,
        // not an empty string.
        insertionAdapterOfScanMeta = new EntityInsertionAdapter<ScanMeta>(db) {
            @Override
            public void bind(SupportSQLiteStatement statement, ScanMeta meta) {
                statement.bindLong(1, meta.getMid());
                if (meta.getTitle() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, meta.getTitle());
                }
                statement.bindLong(3, meta.getInsertTimeMilli());
            }

            @Override
            public String createQuery() {
                // An id of 0 is bound as NULL through nullif, so a new object's key is left for
                // the database to assign instead of being stored as 0. OR IGNORE skips any row
                // that breaks a uniqueness constraint, so an existing row is kept unchanged rather
                // than replaced.
                return "INSERT OR IGNORE INTO `meta_table` (`mid`,`title`,`insert_time_milli`) VALUES (nullif(?, 0),?,?)";
            }
        };
        insertionAdapterOfPlayContent = new EntityInsertionAdapter<PlayContent>(db) {
            @Override
            public void bind(SupportSQLiteStatement statement, PlayContent content) {
                // Bind indexes 1 to 21 must follow the column list in createQuery exactly.
                // Reordering either side silently stores values in the wrong columns.
                statement.bindLong(1, content.getCid());
                statement.bindLong(2, content.getInsertTimeMilli());
                statement.bindLong(3, content.getCreationTimeMilli());
                statement.bindLong(4, content.getModifyTimeMilli());
                statement.bindLong(5, content.getPlayTimeSec());
                statement.bindLong(6, content.getDurationTimeMs());
                statement.bindLong(7, content.getPlayedPercent());
                statement.bindLong(8, content.getSize());
                statement.bindLong(9, content.getFrameWidth());
                statement.bindLong(10, content.getFrameHeight());
                if (content.getFullPath() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, content.getFullPath());
                }
                if (content.getContentPath() == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, content.getContentPath());
                }
                if (content.getFolderName() == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindString(13, content.getFolderName());
                }
                if (content.getContentName() == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindString(14, content.getContentName());
                }
                statement.bindLong(15, content.getContentType());
                if (content.getThumbPath() == null) {
                    statement.bindNull(16);
                } else {
                    statement.bindString(16, content.getThumbPath());
                }
                // Booleans are stored as 1 or 0, because SQLite has no boolean type.
                statement.bindLong(17, (long) (content.hasSubs() ? 1 : 0));
                // A null serverId or folderId is bound as SQL NULL, so content without a server or
                // folder keeps no link.
                if (content.getServerId() == null) {
                    statement.bindNull(18);
                } else {
                    statement.bindLong(18, content.getServerId());
                }
                if (content.getFolderId() == null) {
                    statement.bindNull(19);
                } else {
                    statement.bindLong(19, content.getFolderId());
                }
                statement.bindLong(20, content.getCheckedMilli());
                statement.bindLong(21, (long) (content.isSecret() ? 1 : 0));
            }

            @Override
            public String createQuery() {
                // Same nullif and OR IGNORE rules as the meta insert. Inserting a path that
                // already exists under a unique constraint keeps the old row with its playback
                // state intact.
                return "INSERT OR IGNORE INTO `play_table` (`cid`,`insert_time_milli`,`creation_time_milli`,`modify_time_milli`,`play_time_sec`,`duration_time_ms`,`played_percent`,`size`,`frame_width`,`frame_height`,`full_path`,`content_path`,`folder_name`,`content_name`,`content_type`,`thumb_path`,`subs`,`server_id`,`folder_id`,`checked_milli`,`secret`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }
        };
        // Binds NetworkServer in the column order of the INSERT below. The id goes through nullif,
        // so 0 means a new row.
        insertionAdapterOfNetworkServer = new EntityInsertionAdapter<NetworkServer>(db) {
            @Override
            public void bind(SupportSQLiteStatement statement, NetworkServer server) {
                statement.bindLong(1, server.getSid());
                statement.bindLong(2, server.getInsertTimeMilli());
                statement.bindLong(3, server.getModifyTimeMilli());
                if (server.getTitle() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, server.getTitle());
                }
                if (server.getHost() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, server.getHost());
                }
                if (server.getUser() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, server.getUser());
                }
                if (server.getPw() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, server.getPw());
                }
                statement.bindLong(8, server.getPort());
                if (server.getServerType() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, server.getServerType());
                }
                if (server.getPath() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, server.getPath());
                }
                if (server.getEncoding() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, server.getEncoding());
                }
                // The passive flag is stored as 1 or 0.
                statement.bindLong(12, (long) (server.isPassive() ? 1 : 0));
            }

            @Override
            public String createQuery() {
                return "INSERT OR IGNORE INTO `network_table` (`sid`,`insert_time_milli`,`modify_time_milli`,`title`,`host`,`user`,`pw`,`port`,`server_type`,`path`,`encoding`,`passive`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)";
            }
        };
        // Binds DeviceFolder in the column order of the INSERT below. A fid of 0 is sent as NULL.
        insertionAdapterOfDeviceFolder = new EntityInsertionAdapter<DeviceFolder>(db) {
            @Override
            public void bind(SupportSQLiteStatement statement, DeviceFolder folder) {
                statement.bindLong(1, folder.getFid());
                if (folder.getFullPath() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, folder.getFullPath());
                }
                if (folder.getName() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, folder.getName());
                }
                statement.bindLong(4, folder.getCount());
                if (folder.getThumbPath() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, folder.getThumbPath());
                }
                statement.bindLong(6, folder.getInsertTimeMilli());
                statement.bindLong(7, folder.getCreationTimeMilli());
                statement.bindLong(8, folder.getModifyTimeMilli());
                statement.bindLong(9, folder.getContentType());
                statement.bindLong(10, folder.getCheckedMilli());
                statement.bindLong(11, folder.getSecretCount());
            }

            @Override
            public String createQuery() {
                return "INSERT OR IGNORE INTO `device_folders` (`fid`,`full_path`,`name`,`count`,`thumb_path`,`insert_time_milli`,`creation_time_milli`,`modify_time_milli`,`content_type`,`checked_milli`,`secret_count`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
            }
        };
        // Full-row update for PlayContent. Every column is overwritten, so fields left unset on
        // the object replace stored values.
        updateAdapterOfPlayContent = new EntityDeletionOrUpdateAdapter<PlayContent>(db) {
            @Override
            public void bind(SupportSQLiteStatement statement, PlayContent content) {
                statement.bindLong(1, content.getCid());
                statement.bindLong(2, content.getInsertTimeMilli());
                statement.bindLong(3, content.getCreationTimeMilli());
                statement.bindLong(4, content.getModifyTimeMilli());
                statement.bindLong(5, content.getPlayTimeSec());
                statement.bindLong(6, content.getDurationTimeMs());
                statement.bindLong(7, content.getPlayedPercent());
                statement.bindLong(8, content.getSize());
                statement.bindLong(9, content.getFrameWidth());
                statement.bindLong(10, content.getFrameHeight());
                if (content.getFullPath() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, content.getFullPath());
                }
                if (content.getContentPath() == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, content.getContentPath());
                }
                if (content.getFolderName() == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindString(13, content.getFolderName());
                }
                if (content.getContentName() == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindString(14, content.getContentName());
                }
                statement.bindLong(15, content.getContentType());
                if (content.getThumbPath() == null) {
                    statement.bindNull(16);
                } else {
                    statement.bindString(16, content.getThumbPath());
                }
                statement.bindLong(17, (long) (content.hasSubs() ? 1 : 0));
                if (content.getServerId() == null) {
                    statement.bindNull(18);
                } else {
                    statement.bindLong(18, content.getServerId());
                }
                if (content.getFolderId() == null) {
                    statement.bindNull(19);
                } else {
                    statement.bindLong(19, content.getFolderId());
                }
                statement.bindLong(20, content.getCheckedMilli());
                statement.bindLong(21, (long) (content.isSecret() ? 1 : 0));
                // The cid is bound twice: at index 1 for SET and at index 22 for WHERE. The row is
                // therefore found by the object's own cid and keeps that key.
                statement.bindLong(22, content.getCid());
            }

            @Override
            public String createQuery() {
                // OR ABORT makes a constraint violation fail this statement and undo its changes.
                // If no row has the given cid, nothing is written.
                return "UPDATE OR ABORT `play_table` SET `cid` = ?,`insert_time_milli` = ?,`creation_time_milli` = ?,`modify_time_milli` = ?,`play_time_sec` = ?,`duration_time_ms` = ?,`played_percent` = ?,`size` = ?,`frame_width` = ?,`frame_height` = ?,`full_path` = ?,`content_path` = ?,`folder_name` = ?,`content_name` = ?,`content_type` = ?,`thumb_path` = ?,`subs` = ?,`server_id` = ?,`folder_id` = ?,`checked_milli` = ?,`secret` = ? WHERE `cid` = ?";
            }
        };
        // Full-row update for DeviceFolder. The fid is bound at index 1 for SET and at index 12
        // for WHERE, the same way as the PlayContent update.
        updateAdapterOfDeviceFolder = new EntityDeletionOrUpdateAdapter<DeviceFolder>(db) {
            @Override
            public void bind(SupportSQLiteStatement statement, DeviceFolder folder) {
                statement.bindLong(1, folder.getFid());
                if (folder.getFullPath() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, folder.getFullPath());
                }
                if (folder.getName() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, folder.getName());
                }
                statement.bindLong(4, folder.getCount());
                if (folder.getThumbPath() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, folder.getThumbPath());
                }
                statement.bindLong(6, folder.getInsertTimeMilli());
                statement.bindLong(7, folder.getCreationTimeMilli());
                statement.bindLong(8, folder.getModifyTimeMilli());
                statement.bindLong(9, folder.getContentType());
                statement.bindLong(10, folder.getCheckedMilli());
                statement.bindLong(11, folder.getSecretCount());
                statement.bindLong(12, folder.getFid());
            }

            @Override
            public String createQuery() {
                return "UPDATE OR ABORT `device_folders` SET `fid` = ?,`full_path` = ?,`name` = ?,`count` = ?,`thumb_path` = ?,`insert_time_milli` = ?,`creation_time_milli` = ?,`modify_time_milli` = ?,`content_type` = ?,`checked_milli` = ?,`secret_count` = ? WHERE `fid` = ?";
            }
        };
        updateMetaInsertTimeStmt = new SharedSQLiteStatement(db) {
            @Override
            public String createQuery() {
                // Matches by title, not by mid, so every meta row sharing that title gets the new
                // time.
                return "UPDATE meta_table set insert_time_milli = ? where title = ?";
            }
        };
        // Parameters: insert time, secret as 1 or 0, then the path to match. Every statement keyed
        // on full_path touches all rows with that path.
        updatePlayInsertTimeAndSecretStmt = new SharedSQLiteStatement(db) {
            @Override
            public String createQuery() {
                return "UPDATE play_table set insert_time_milli = ?, secret =? where full_path = ?";
            }
        };
        updatePlayInsertTimeStmt = new SharedSQLiteStatement(db) {
            @Override
            public String createQuery() {
                return "UPDATE play_table set insert_time_milli = ? where full_path = ?";
            }
        };
        // Parameters are width, height, duration in milliseconds, then the path, in that order.
        updatePlayFrameStmt = new SharedSQLiteStatement(db) {
            @Override
            public String createQuery() {
                return "UPDATE play_table set frame_width = ?, frame_height =?, duration_time_ms =? where full_path = ?";
            }
        };
        updatePlayThumbStmt = new SharedSQLiteStatement(db) {
            @Override
            public String createQuery() {
                return "UPDATE play_table set thumb_path = ? where full_path = ?";
            }
        };
        updatePlayCheckedStmt = new SharedSQLiteStatement(db) {
            @Override
            public String createQuery() {
                return "UPDATE play_table set checked_milli = ? where full_path = ?";
            }
        };
        updatePlayContentNameStmt = new SharedSQLiteStatement(db) {
            @Override
            public String createQuery() {
                return "UPDATE play_table set content_name = ? where full_path = ?";
            }
        };
        // Removes rows of one content type whose insert_time_milli is older than the cutoff. Rows
        // whose time is refreshed to at least the cutoff before this runs survive. Rows of other
        // types are never touched.
        clearOldPlayStmt = new SharedSQLiteStatement(db) {
            @Override
            public String createQuery() {
                return "DELETE from play_table WHERE insert_time_milli < ? AND content_type = ?";
            }
        };
        // Deletes every row with this path. Zero matches is not an error.
        deletePlayByPathStmt = new SharedSQLiteStatement(db) {
            @Override
            public String createQuery() {
                return "DELETE from play_table WHERE full_path = ?";
            }
        };
        // Parameters are the new path, the new name, then the old path to match. Swapping the two
        // paths would match nothing or the wrong row.
        renamePlayStmt = new SharedSQLiteStatement(db) {
            @Override
            public String createQuery() {
                return "UPDATE play_table set full_path = ?, content_name = ? where full_path = ?";
            }
        };
        // Same as the rename above, with the secret flag as the third parameter and the old path
        // last.
        renamePlayWithSecretStmt = new SharedSQLiteStatement(db) {
            @Override
            public String createQuery() {
                return "UPDATE play_table set full_path = ?, content_name = ?, secret =? where full_path = ?";
            }
        };
        // Empties play_table with no condition.
        deleteAllPlayStmt = new SharedSQLiteStatement(db) {
            @Override
            public String createQuery() {
                return "DELETE FROM play_table";
            }
        };
        // Parameters are play position in seconds, played percent, the time of modification, then
        // the path.
        updateViewingStmt = new SharedSQLiteStatement(db) {
            @Override
            public String createQuery() {
                return "UPDATE play_table SET play_time_sec =?, played_percent =?, modify_time_milli =? WHERE full_path = ?";
            }
        };
        updateLastPlayTimeStmt = new SharedSQLiteStatement(db) {
            @Override
            public String createQuery() {
                return "UPDATE play_table SET modify_time_milli =? WHERE full_path = ?";
            }
        };
        updateSubsStmt = new SharedSQLiteStatement(db) {
            @Override
            public String createQuery() {
                return "UPDATE play_table SET subs =? WHERE full_path = ?";
            }
        };
        // Clears recent history by zeroing modify_time_milli instead of deleting rows. The != 0
        // filter limits the changed-row count to entries that were actually cleared.
        clearRecentsStmt = new SharedSQLiteStatement(db) {
            @Override
            public String createQuery() {
                return "UPDATE play_table SET modify_time_milli = 0 WHERE modify_time_milli != 0";
            }
        };
        // Deletes every server with this title, not only one.
        deleteNetworkByTitleStmt = new SharedSQLiteStatement(db) {
            @Override
            public String createQuery() {
                return "DELETE FROM network_table WHERE title = ?";
            }
        };
        deleteAllNetworkStmt = new SharedSQLiteStatement(db) {
            @Override
            public String createQuery() {
                return "DELETE FROM network_table";
            }
        };
        // Keyed by fid. It sets insert time, count and secret_count in one statement, so all three
        // stay consistent.
        updateFolderByIdStmt = new SharedSQLiteStatement(db) {
            @Override
            public String createQuery() {
                return "UPDATE device_folders SET insert_time_milli = ?, count = ?, secret_count = ?  where fid = ?";
            }
        };
        // Keyed by full_path. Every folder row with that path is updated.
        updateFolderCheckedStmt = new SharedSQLiteStatement(db) {
            @Override
            public String createQuery() {
                return "UPDATE device_folders set checked_milli = ? where full_path = ?";
            }
        };
        // Refreshes insert_time_milli along with count, so a folder touched here is newer than a
        // cutoff taken before the update.
        updateFolderCountStmt = new SharedSQLiteStatement(db) {
            @Override
            public String createQuery() {
                return "UPDATE device_folders SET  insert_time_milli = ?, count = ? where full_path = ?";
            }
        };
        // Like the count update, but for secret_count. Each of these updates refreshes
        // insert_time_milli as well.
        updateFolderSecretCountStmt = new SharedSQLiteStatement(db) {
            @Override
            public String createQuery() {
                return "UPDATE device_folders SET  insert_time_milli = ?, secret_count = ? where full_path = ?";
            }
        };
        // Keyed by fid, unlike the path-keyed folder updates above.
        updateFolderThumbStmt = new SharedSQLiteStatement(db) {
            @Override
            public String createQuery() {
                return "UPDATE device_folders SET thumb_path = ? where fid = ?";
            }
        };
        deleteAllFoldersStmt = new SharedSQLiteStatement(db) {
            @Override
            public String createQuery() {
                return "DELETE FROM device_folders";
            }
        };
        // Same cutoff rule as for play_table: folders of this type not refreshed since the cutoff
        // are deleted.
        clearOldFoldersStmt = new SharedSQLiteStatement(db) {
            @Override
            public String createQuery() {
                return "DELETE from device_folders WHERE insert_time_milli < ? AND content_type = ?";
            }
        };
        // Sets thumb_path and count together for one fid.
        updateFolderCoverStmt = new SharedSQLiteStatement(db) {
            @Override
            public String createQuery() {
                return "UPDATE device_folders SET thumb_path = ?, count =? WHERE fid = ?";
            }
        };
        updateFolderCountByIdStmt = new SharedSQLiteStatement(db) {
            @Override
            public String createQuery() {
                return "UPDATE device_folders SET count =? WHERE fid = ?";
            }
        };
    }

    /** Observes the non-empty folders of the given content type, oldest first. */
    @Override
    public Flow<List<DeviceFolder>> observeNonEmptyFoldersByType(int contentType) {
        // The single parameter is bound once here. The same query object is reused each time the
        // flow re-runs, so it must stay bound until release.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM device_folders WHERE content_type = ? AND count > 0 ORDER BY creation_time_milli ASC",
                1);
        query.bindLong(1, contentType);
        // The flow re-runs the Callable whenever device_folders changes, and on first collection.
        // false means the read is not wrapped in a transaction.
        return CoroutinesRoom.createFlow(this.database, false, new String[]{"device_folders"}, new Callable<List<DeviceFolder>>() {
            @Override
            public List<DeviceFolder> call() throws Exception {
                // Columns are looked up by name below, so the SELECT * column order does not
                // matter.
                Cursor cursor = DBUtil.query(PlayDaoImpl.accessDatabase(PlayDaoImpl.this), query, false, null);
                List<DeviceFolder> list;
                try {
                    // Each lookup throws if the column is missing, so a schema without one of
                    // these columns fails here instead of reading wrong data.
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursor, "fid");
                    int columnIndexOrThrow1 = CursorUtil.getColumnIndexOrThrow(cursor, "full_path");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursor, "count");
                    int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursor, "thumb_path");
                    int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(cursor, "insert_time_milli");
                    int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(cursor, "creation_time_milli");
                    int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(cursor, "modify_time_milli");
                    int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(cursor, "content_type");
                    int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(cursor, "checked_milli");
                    int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(cursor, "secret_count");
                    // Presizes the list to the row count. With no rows, the flow emits an empty
                    // list, not null.
                    list = new ArrayList<>(cursor.getCount());
                    // Nullable text columns are checked with isNull so that NULL maps to a Java
                    // null. Numeric columns are read directly.
                    while (cursor.moveToNext()) {
                        long fid = cursor.getLong(columnIndexOrThrow);
                        String fullPath = cursor.isNull(columnIndexOrThrow1) ? null : cursor.getString(columnIndexOrThrow1);
                        String name = cursor.isNull(columnIndexOrThrow2) ? null : cursor.getString(columnIndexOrThrow2);
                        long count = cursor.getLong(columnIndexOrThrow3);
                        String thumbPath = cursor.isNull(columnIndexOrThrow4) ? null : cursor.getString(columnIndexOrThrow4);
                        long insertTimeMilli = cursor.getLong(columnIndexOrThrow5);
                        long creationTimeMilli = cursor.getLong(columnIndexOrThrow6);
                        long modifyTimeMilli = cursor.getLong(columnIndexOrThrow7);
                        int type = cursor.getInt(columnIndexOrThrow8);
                        long checkedMilli = cursor.getLong(columnIndexOrThrow9);
                        long secretCount = cursor.getLong(columnIndexOrThrow10);
                        // Constructor arguments follow the DeviceFolder field order: fid, path,
                        // name, count, thumb, three times, type, checked, secret count.
                        list.add(new DeviceFolder(fid, fullPath, name, count, thumbPath, insertTimeMilli, creationTimeMilli,
                                modifyTimeMilli, type, checkedMilli, secretCount));
                    }
                } finally {
                    // The cursor is closed even when mapping throws, so a failing read does not
                    // leak it.
                    cursor.close();
                }
                return list;
            }

            @Override
            public void finalize() {
                // The query is released only when the Callable is collected, not after each run,
                // because every re-run of the flow reuses it.
                query.release();
            }
        });
    }
}
