package app.media.db;

import android.database.Cursor;
import android.os.CancellationSignal;
import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room DAO implementation over one RoomDatabase. Every adapter and shared statement is built once
 * here, and each is tied to that database for the life of this object.
 */
public final class PlayDaoImpl implements MediaDao {
    public final RoomDatabase __db;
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
        __db = db;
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
                statement.bindLong(3, meta.getScanTimeMilli());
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
                statement.bindLong(17, (long) (content.getSubtitles() ? 1 : 0));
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
                statement.bindLong(20, content.getCheckedMs());
                statement.bindLong(21, (long) (content.getSecret() ? 1 : 0));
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
                if (server.getServerTitle() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, server.getServerTitle());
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
                statement.bindLong(17, (long) (content.getSubtitles() ? 1 : 0));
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
                statement.bindLong(20, content.getCheckedMs());
                statement.bindLong(21, (long) (content.getSecret() ? 1 : 0));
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

  @Override
  public long countContentByPath(final String fullPath) {
    // COUNT(full_path) skips rows whose full_path is NULL. A null argument binds NULL, and
    // "full_path == NULL" is never true in SQLite, so a null path always counts 0.
    final String _sql = "SELECT COUNT(full_path) FROM play_table WHERE full_path == ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (fullPath == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, fullPath);
    }
    __db.assertNotSuspendingTransaction();
    // Unlike the Flow readers, this queries __db directly on the calling thread, with no
    // cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final long _result;
      // An aggregate COUNT always yields exactly one row. The 0 fallback only covers a cursor that
      // unexpectedly has no rows.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getLong(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      // The query object came from Room's pool, so it is released together with the cursor even
      // when reading fails.
      _statement.release();
    }
  }

    /**
     * Counts rows with one content_type and one secret value. COUNT(full_path) skips rows whose
     * full_path is NULL, so those rows are left out of the total.
     */
    @Override
    public long countContentByType(final int type, final boolean secret) {
        final String _sql = "SELECT COUNT(full_path) FROM play_table WHERE content_type == ? AND secret == ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, type);
        _argIndex = 2;
        _statement.bindLong(_argIndex, secret ? 1L : 0L);
        // Throws if a suspending Room transaction is open on this database, since this blocking
        // query would not run on that transaction's connection.
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final long _result;
            // An aggregate query returns one row. The 0 fallback only covers a cursor with no
            // rows.
            if (_cursor.moveToFirst()) {
                _result = _cursor.getLong(0);
            } else {
                _result = 0L;
            }
            return _result;
        } finally {
            // The cursor is closed before the statement is released, and both steps run even if
            // reading throws.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public long insertContent(PlayContent media) {
        // Blocking write: Room throws if this is called while a suspending transaction is open on
        // the calling thread. It must also run off the main thread, which Room checks by default.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Returns the row id reported by the insert adapter. How a conflicting row is handled
            // depends on the adapter's conflict strategy.
            long _result = insertionAdapterOfPlayContent.insertAndReturnId(media);
            // Marks the transaction for commit. If the insert throws, this is skipped and
            // endTransaction rolls the insert back.
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

  @Override
  public void insertContents(final List<PlayContent> contents) {
    __db.assertNotSuspendingTransaction();
    // The whole list is inserted in one transaction, so a failure part way through leaves none of
    // the rows stored. An empty list commits with no change.
    __db.beginTransaction();
    try {
      // Per-row conflict handling is decided by the insertion adapter, not here.
      insertionAdapterOfPlayContent.insert(contents);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns the row id of the newly inserted ScanMeta.
   */
  @Override
  public long insertMeta(final ScanMeta meta) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // setTransactionSuccessful must run before endTransaction. If the insert throws, that call
      // is skipped, endTransaction rolls the insert back, and the exception reaches the caller.
      final long _result = insertionAdapterOfScanMeta.insertAndReturnId(meta);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * The LiveData re-queries whenever meta_table changes. Its value is null when no row matches,
   * and only the first row is used if several share the title.
   */
  @Override
  public LiveData<ScanMeta> observeMetaByTitle(final String title) {
    final String _sql = "SELECT * from meta_table WHERE title = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null title binds NULL, and title = NULL is never true in SQL. So the LiveData then always
    // holds null.
    if (title == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, title);
    }
    // As with the Flows, false means each re-query runs outside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[] {"meta_table"}, false, new Callable<ScanMeta>() {
      @Override
      public ScanMeta call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfMid = CursorUtil.getColumnIndexOrThrow(_cursor, "mid");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfInsertTimeMilli = CursorUtil.getColumnIndexOrThrow(_cursor, "insert_time_milli");
          final ScanMeta _result;
          // moveToFirst is false on an empty cursor, which produces the null value.
          if (_cursor.moveToFirst()) {
            final long _tmpMid;
            _tmpMid = _cursor.getLong(_cursorIndexOfMid);
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final long _tmpInsertTimeMilli;
            _tmpInsertTimeMilli = _cursor.getLong(_cursorIndexOfInsertTimeMilli);
            _result = new ScanMeta(_tmpMid,_tmpTitle,_tmpInsertTimeMilli);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The statement must outlive every re-query the LiveData may trigger, so it is released only
      // when the Callable is collected.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

    @Override
    public Object getMetaByTitle(String title, Continuation<? super ScanMeta> $completion) {
        // There is no LIMIT, and only the first row is read. With duplicate titles, the result is
        // whichever row SQLite yields first. A null title matches nothing.
        final String _sql = "SELECT * from meta_table WHERE title = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (title == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, title);
        }
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        // The return type is Object because this is a suspend function seen from Java, with the
        // result delivered through $completion. Cancelling the coroutine triggers the cancellation
        // signal to abort the query. The false flag means no transaction is used.
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<ScanMeta>() {
            @Override
            public ScanMeta call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfMid = CursorUtil.getColumnIndexOrThrow(_cursor, "mid");
                    final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
                    final int _cursorIndexOfInsertTimeMilli = CursorUtil.getColumnIndexOrThrow(_cursor, "insert_time_milli");
                    final ScanMeta _result;
                    if (_cursor.moveToFirst()) {
                        final long _tmpMid;
                        _tmpMid = _cursor.getLong(_cursorIndexOfMid);
                        final String _tmpTitle;
                        if (_cursor.isNull(_cursorIndexOfTitle)) {
                            _tmpTitle = null;
                        } else {
                            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                        }
                        final long _tmpInsertTimeMilli;
                        _tmpInsertTimeMilli = _cursor.getLong(_cursorIndexOfInsertTimeMilli);
                        _result = new ScanMeta(_tmpMid, _tmpTitle, _tmpInsertTimeMilli);
                    } else {
                        // This is null when no meta_table row has the title.
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    // The statement is released after its single run, whether the read succeeded
                    // or threw.
                    _statement.release();
                }
            }
        }, $completion);
    }

    @Override
    public Object getContentByPath(String path, Continuation<? super PlayContent> $completion) {
        // LIMIT 1 returns at most one row, and with duplicate full_path values which one is
        // unspecified. A null path never matches and yields null.
        final String _sql = "SELECT * FROM play_table WHERE full_path =? LIMIT 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (path == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, path);
        }
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        // This runs through Room's coroutine executor. Cancellation aborts the query through the
        // signal created above.
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<PlayContent>() {
            @Override
            public PlayContent call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfCid = CursorUtil.getColumnIndexOrThrow(_cursor, "cid");
                    final int _cursorIndexOfInsertTimeMilli = CursorUtil.getColumnIndexOrThrow(_cursor, "insert_time_milli");
                    final int _cursorIndexOfCreationTimeMilli = CursorUtil.getColumnIndexOrThrow(_cursor, "creation_time_milli");
                    final int _cursorIndexOfModifyTimeMilli = CursorUtil.getColumnIndexOrThrow(_cursor, "modify_time_milli");
                    final int _cursorIndexOfPlayTimeSec = CursorUtil.getColumnIndexOrThrow(_cursor, "play_time_sec");
                    final int _cursorIndexOfDurationTimeMs = CursorUtil.getColumnIndexOrThrow(_cursor, "duration_time_ms");
                    final int _cursorIndexOfPlayedPercent = CursorUtil.getColumnIndexOrThrow(_cursor, "played_percent");
                    final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
                    final int _cursorIndexOfFrameWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "frame_width");
                    final int _cursorIndexOfFrameHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "frame_height");
                    final int _cursorIndexOfFullPath = CursorUtil.getColumnIndexOrThrow(_cursor, "full_path");
                    final int _cursorIndexOfContentPath = CursorUtil.getColumnIndexOrThrow(_cursor, "content_path");
                    final int _cursorIndexOfFolderName = CursorUtil.getColumnIndexOrThrow(_cursor, "folder_name");
                    final int _cursorIndexOfContentName = CursorUtil.getColumnIndexOrThrow(_cursor, "content_name");
                    final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "content_type");
                    final int _cursorIndexOfThumbPath = CursorUtil.getColumnIndexOrThrow(_cursor, "thumb_path");
                    final int _cursorIndexOfSubs = CursorUtil.getColumnIndexOrThrow(_cursor, "subs");
                    final int _cursorIndexOfServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "server_id");
                    final int _cursorIndexOfFolderId = CursorUtil.getColumnIndexOrThrow(_cursor, "folder_id");
                    final int _cursorIndexOfCheckedMilli = CursorUtil.getColumnIndexOrThrow(_cursor, "checked_milli");
                    final int _cursorIndexOfSecret = CursorUtil.getColumnIndexOrThrow(_cursor, "secret");
                    final PlayContent _result;
                    if (_cursor.moveToFirst()) {
                        final long _tmpCid;
                        _tmpCid = _cursor.getLong(_cursorIndexOfCid);
                        final long _tmpInsertTimeMilli;
                        _tmpInsertTimeMilli = _cursor.getLong(_cursorIndexOfInsertTimeMilli);
                        final long _tmpCreationTimeMilli;
                        _tmpCreationTimeMilli = _cursor.getLong(_cursorIndexOfCreationTimeMilli);
                        final long _tmpModifyTimeMilli;
                        _tmpModifyTimeMilli = _cursor.getLong(_cursorIndexOfModifyTimeMilli);
                        final long _tmpPlayTimeSec;
                        _tmpPlayTimeSec = _cursor.getLong(_cursorIndexOfPlayTimeSec);
                        final long _tmpDurationTimeMs;
                        _tmpDurationTimeMs = _cursor.getLong(_cursorIndexOfDurationTimeMs);
                        final int _tmpPlayedPercent;
                        _tmpPlayedPercent = _cursor.getInt(_cursorIndexOfPlayedPercent);
                        final long _tmpSize;
                        _tmpSize = _cursor.getLong(_cursorIndexOfSize);
                        final int _tmpFrameWidth;
                        _tmpFrameWidth = _cursor.getInt(_cursorIndexOfFrameWidth);
                        final int _tmpFrameHeight;
                        _tmpFrameHeight = _cursor.getInt(_cursorIndexOfFrameHeight);
                        final String _tmpFullPath;
                        if (_cursor.isNull(_cursorIndexOfFullPath)) {
                            _tmpFullPath = null;
                        } else {
                            _tmpFullPath = _cursor.getString(_cursorIndexOfFullPath);
                        }
                        final String _tmpContentPath;
                        if (_cursor.isNull(_cursorIndexOfContentPath)) {
                            _tmpContentPath = null;
                        } else {
                            _tmpContentPath = _cursor.getString(_cursorIndexOfContentPath);
                        }
                        final String _tmpFolderName;
                        if (_cursor.isNull(_cursorIndexOfFolderName)) {
                            _tmpFolderName = null;
                        } else {
                            _tmpFolderName = _cursor.getString(_cursorIndexOfFolderName);
                        }
                        final String _tmpContentName;
                        if (_cursor.isNull(_cursorIndexOfContentName)) {
                            _tmpContentName = null;
                        } else {
                            _tmpContentName = _cursor.getString(_cursorIndexOfContentName);
                        }
                        final int _tmpContentType;
                        _tmpContentType = _cursor.getInt(_cursorIndexOfContentType);
                        final String _tmpThumbPath;
                        if (_cursor.isNull(_cursorIndexOfThumbPath)) {
                            _tmpThumbPath = null;
                        } else {
                            _tmpThumbPath = _cursor.getString(_cursorIndexOfThumbPath);
                        }
                        final boolean _tmpSubs;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfSubs);
                        _tmpSubs = _tmp != 0;
                        final Long _tmpServerId;
                        if (_cursor.isNull(_cursorIndexOfServerId)) {
                            _tmpServerId = null;
                        } else {
                            _tmpServerId = _cursor.getLong(_cursorIndexOfServerId);
                        }
                        final Long _tmpFolderId;
                        if (_cursor.isNull(_cursorIndexOfFolderId)) {
                            _tmpFolderId = null;
                        } else {
                            _tmpFolderId = _cursor.getLong(_cursorIndexOfFolderId);
                        }
                        final long _tmpCheckedMilli;
                        _tmpCheckedMilli = _cursor.getLong(_cursorIndexOfCheckedMilli);
                        final boolean _tmpSecret;
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfSecret);
                        _tmpSecret = _tmp_1 != 0;
                        _result = new PlayContent(_tmpCid, _tmpInsertTimeMilli, _tmpCreationTimeMilli, _tmpModifyTimeMilli, _tmpPlayTimeSec, _tmpDurationTimeMs, _tmpPlayedPercent, _tmpSize, _tmpFrameWidth, _tmpFrameHeight, _tmpFullPath, _tmpContentPath, _tmpFolderName, _tmpContentName, _tmpContentType, _tmpThumbPath, _tmpSubs, _tmpServerId, _tmpFolderId, _tmpCheckedMilli, _tmpSecret);
                    } else {
                        // This is null when no row has the path. Callers receive null, not an
                        // exception.
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    // Released after the single run, in finally so a failed read also returns it.
                    _statement.release();
                }
            }
        }, $completion);
    }

    @Override
    public void deleteContentByPath(String path) {
        __db.assertNotSuspendingTransaction();
        // The path is this shared statement's only parameter, bound at position 1. A null path
        // binds SQL NULL.
        final SupportSQLiteStatement _stmt = deletePlayByPathStmt.acquire();
        int _argIndex = 1;
        if (path == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, path);
        }
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            deletePlayByPathStmt.release(_stmt);
        }
    }

  /**
   * Binds thumb to parameter 1 and contentPath to parameter 2 of the statement held in
   * updatePlayThumbStmt. Either one may be null and is then bound as SQL NULL.
   */
  @Override
  public void updateContentThumb(final String thumb, final String contentPath) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = updatePlayThumbStmt.acquire();
    int _argIndex = 1;
    if (thumb == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, thumb);
    }
    _argIndex = 2;
    // A null contentPath binds NULL, and no row can equal NULL in an '=' comparison. So if the
    // statement matches on this parameter with '=', a null path changes nothing.
    if (contentPath == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, contentPath);
    }
    // The same commit-or-roll-back pattern as deleteContentOlderThan. The shared statement is
    // returned in finally whatever the outcome.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      updatePlayThumbStmt.release(_stmt);
    }
  }

    @Override
    public Object getFirstContentInFolder(long folderId, Continuation<? super PlayContent> continuation) {
        // Ascending order with LIMIT 1 picks the single row with the smallest modify_time_milli.
        // Ties on that value resolve in no fixed order.
        final String _sql = "SELECT * from play_table WHERE folder_id = ? ORDER BY modify_time_milli ASC LIMIT 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, folderId);
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        // The query runs through CoroutinesRoom. The cancellation signal lets a cancelled caller
        // abort a query already in progress; false means it is not wrapped in a transaction.
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<PlayContent>() {
            @Override
            public PlayContent call() throws Exception {
                // The statement bound above is queried once; the cursor and statement are both
                // given back in the finally.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Columns are found by name because SELECT * fixes no column order. A renamed
                    // or dropped column throws here instead of silently reading the wrong field.
                    final int _cursorIndexOfCid = CursorUtil.getColumnIndexOrThrow(_cursor, "cid");
                    final int _cursorIndexOfInsertTimeMilli = CursorUtil.getColumnIndexOrThrow(_cursor, "insert_time_milli");
                    final int _cursorIndexOfCreationTimeMilli = CursorUtil.getColumnIndexOrThrow(_cursor, "creation_time_milli");
                    final int _cursorIndexOfModifyTimeMilli = CursorUtil.getColumnIndexOrThrow(_cursor, "modify_time_milli");
                    final int _cursorIndexOfPlayTimeSec = CursorUtil.getColumnIndexOrThrow(_cursor, "play_time_sec");
                    final int _cursorIndexOfDurationTimeMs = CursorUtil.getColumnIndexOrThrow(_cursor, "duration_time_ms");
                    final int _cursorIndexOfPlayedPercent = CursorUtil.getColumnIndexOrThrow(_cursor, "played_percent");
                    final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
                    final int _cursorIndexOfFrameWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "frame_width");
                    final int _cursorIndexOfFrameHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "frame_height");
                    final int _cursorIndexOfFullPath = CursorUtil.getColumnIndexOrThrow(_cursor, "full_path");
                    final int _cursorIndexOfContentPath = CursorUtil.getColumnIndexOrThrow(_cursor, "content_path");
                    final int _cursorIndexOfFolderName = CursorUtil.getColumnIndexOrThrow(_cursor, "folder_name");
                    final int _cursorIndexOfContentName = CursorUtil.getColumnIndexOrThrow(_cursor, "content_name");
                    final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "content_type");
                    final int _cursorIndexOfThumbPath = CursorUtil.getColumnIndexOrThrow(_cursor, "thumb_path");
                    final int _cursorIndexOfSubs = CursorUtil.getColumnIndexOrThrow(_cursor, "subs");
                    final int _cursorIndexOfServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "server_id");
                    final int _cursorIndexOfFolderId = CursorUtil.getColumnIndexOrThrow(_cursor, "folder_id");
                    final int _cursorIndexOfCheckedMilli = CursorUtil.getColumnIndexOrThrow(_cursor, "checked_milli");
                    final int _cursorIndexOfSecret = CursorUtil.getColumnIndexOrThrow(_cursor, "secret");
                    final PlayContent _result;
                    // At most one row can come back because of LIMIT 1, so moveToFirst alone
                    // decides between a result and null.
                    if (_cursor.moveToFirst()) {
                        final long _tmpCid;
                        _tmpCid = _cursor.getLong(_cursorIndexOfCid);
                        final long _tmpInsertTimeMilli;
                        _tmpInsertTimeMilli = _cursor.getLong(_cursorIndexOfInsertTimeMilli);
                        final long _tmpCreationTimeMilli;
                        _tmpCreationTimeMilli = _cursor.getLong(_cursorIndexOfCreationTimeMilli);
                        final long _tmpModifyTimeMilli;
                        _tmpModifyTimeMilli = _cursor.getLong(_cursorIndexOfModifyTimeMilli);
                        final long _tmpPlayTimeSec;
                        _tmpPlayTimeSec = _cursor.getLong(_cursorIndexOfPlayTimeSec);
                        final long _tmpDurationTimeMs;
                        _tmpDurationTimeMs = _cursor.getLong(_cursorIndexOfDurationTimeMs);
                        final int _tmpPlayedPercent;
                        _tmpPlayedPercent = _cursor.getInt(_cursorIndexOfPlayedPercent);
                        final long _tmpSize;
                        _tmpSize = _cursor.getLong(_cursorIndexOfSize);
                        final int _tmpFrameWidth;
                        _tmpFrameWidth = _cursor.getInt(_cursorIndexOfFrameWidth);
                        final int _tmpFrameHeight;
                        _tmpFrameHeight = _cursor.getInt(_cursorIndexOfFrameHeight);
                        final String _tmpFullPath;
                        if (_cursor.isNull(_cursorIndexOfFullPath)) {
                            _tmpFullPath = null;
                        } else {
                            _tmpFullPath = _cursor.getString(_cursorIndexOfFullPath);
                        }
                        final String _tmpContentPath;
                        if (_cursor.isNull(_cursorIndexOfContentPath)) {
                            _tmpContentPath = null;
                        } else {
                            _tmpContentPath = _cursor.getString(_cursorIndexOfContentPath);
                        }
                        final String _tmpFolderName;
                        if (_cursor.isNull(_cursorIndexOfFolderName)) {
                            _tmpFolderName = null;
                        } else {
                            _tmpFolderName = _cursor.getString(_cursorIndexOfFolderName);
                        }
                        final String _tmpContentName;
                        if (_cursor.isNull(_cursorIndexOfContentName)) {
                            _tmpContentName = null;
                        } else {
                            _tmpContentName = _cursor.getString(_cursorIndexOfContentName);
                        }
                        final int _tmpContentType;
                        _tmpContentType = _cursor.getInt(_cursorIndexOfContentType);
                        final String _tmpThumbPath;
                        if (_cursor.isNull(_cursorIndexOfThumbPath)) {
                            _tmpThumbPath = null;
                        } else {
                            _tmpThumbPath = _cursor.getString(_cursorIndexOfThumbPath);
                        }
                        final boolean _tmpSubs;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfSubs);
                        // Any non-zero value counts as true: 1 or 2 gives true, only 0 gives
                        // false.
                        _tmpSubs = _tmp != 0;
                        final Long _tmpServerId;
                        // server_id and folder_id are read as Long so a NULL column stays null.
                        // The primitive fields above have no such null check.
                        if (_cursor.isNull(_cursorIndexOfServerId)) {
                            _tmpServerId = null;
                        } else {
                            _tmpServerId = _cursor.getLong(_cursorIndexOfServerId);
                        }
                        final Long _tmpFolderId;
                        if (_cursor.isNull(_cursorIndexOfFolderId)) {
                            _tmpFolderId = null;
                        } else {
                            _tmpFolderId = _cursor.getLong(_cursorIndexOfFolderId);
                        }
                        final long _tmpCheckedMilli;
                        _tmpCheckedMilli = _cursor.getLong(_cursorIndexOfCheckedMilli);
                        final boolean _tmpSecret;
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfSecret);
                        _tmpSecret = _tmp_1 != 0;
                        // Arguments are positional and mostly long or int. They must track
                        // PlayContent's constructor order exactly, since swapping two same-typed
                        // fields still compiles.
                        _result = new PlayContent(_tmpCid,_tmpInsertTimeMilli,_tmpCreationTimeMilli,_tmpModifyTimeMilli,_tmpPlayTimeSec,_tmpDurationTimeMs,_tmpPlayedPercent,_tmpSize,_tmpFrameWidth,_tmpFrameHeight,_tmpFullPath,_tmpContentPath,_tmpFolderName,_tmpContentName,_tmpContentType,_tmpThumbPath,_tmpSubs,_tmpServerId,_tmpFolderId,_tmpCheckedMilli,_tmpSecret);
                    } else {
                        // Reached when no row has this folder_id, so an empty folder yields null
                        // rather than an exception.
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    // Released here, unlike in the flow methods, because this query runs exactly
                    // once.
                    _statement.release();
                }
            }
        }, continuation);
    }

    @Override
    public void setModifyTime(String fullPath, long modifyTimeMilli) {
        this.__db.assertNotSuspendingTransaction();
        // modifyTimeMilli is bound first and fullPath second, matching the shared statement's
        // placeholder order.
        final SupportSQLiteStatement _stmt = updateLastPlayTimeStmt.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, modifyTimeMilli);
        _argIndex = 2;
        if (fullPath == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, fullPath);
        }
        // The single update is wrapped so a throw rolls back. The count of changed rows is
        // discarded.
        this.__db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            updateLastPlayTimeStmt.release(_stmt);
        }
    }

  @Override
  public long getModifyTime(final String path) {
    // This is a one-shot read, so the statement is released in finally, unlike in the Flow
    // queries.
    final String _sql = "SELECT modify_time_milli from play_table WHERE full_path = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null path binds NULL, and "= NULL" never matches in SQL, so a null path always yields 0.
    if (path == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, path);
    }
    // This is a blocking read on the caller's thread and must not run inside a suspending
    // transaction.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final long _result;
      // Only the first row is read. If paths are duplicated, which row wins is unspecified because
      // there is no ORDER BY. When no row matches, the result is 0, the same as a stored 0, so
      // callers cannot tell the two apart.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getLong(0);
      } else {
        _result = 0L;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

    @Override
    public void updatePlaybackProgress(String fullPath, long since,
                         int playedPercent, long percentageUpdated) {
        this.__db.assertNotSuspendingTransaction();
        // Bind order follows the shared statement's placeholders: since, playedPercent,
        // percentageUpdated, then fullPath fourth. playedPercent is widened to a long for binding.
        final SupportSQLiteStatement _stmt = updateViewingStmt.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, since);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, playedPercent);
        _argIndex = 3;
        _stmt.bindLong(_argIndex, percentageUpdated);
        _argIndex = 4;
        if (fullPath == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, fullPath);
        }
        // The update gets its own transaction. A throw skips setTransactionSuccessful so
        // endTransaction rolls back, and the row count is discarded.
        this.__db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            // Released in finally so the shared statement is reusable after a failure.
            updateViewingStmt.release(_stmt);
        }
    }

    /**
     * Blocking, single-column lookup that runs on the caller's thread.
     */
    @Override
    public int getPlayedPercent(String fullPath) {
        final String _sql = "SELECT played_percent from play_table WHERE full_path = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null path binds SQL NULL, and "full_path = NULL" is never true in SQL. A null argument
        // therefore always returns 0.
        if (fullPath == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, fullPath);
        }
        // The check comes before the cursor is opened, so a misplaced call fails before touching
        // the database.
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _result;
            if (_cursor.moveToFirst()) {
                // Index 0 is valid because the query selects only played_percent. If several rows
                // share the path, only the first returned is read, and without ORDER BY which one
                // that is is not fixed.
                _result = _cursor.getInt(0);
            } else {
                // A path with no row yields 0, which a caller cannot tell apart from a stored
                // played_percent of 0.
                _result = 0;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns play_time_sec for the first row whose full_path matches. If no row matches, or the
     * column is NULL, the result is 0, so a missing entry and a zero play time look the same.
     */
    @Override
    public long getPlayTimeSec(String fullPath) {
        final String _sql = "SELECT play_time_sec from play_table WHERE full_path = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // In SQL, "full_path = NULL" is never true. A null fullPath therefore always makes this
        // method return 0.
        if (fullPath == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, fullPath);
        }
        // This check comes after binding but before the query runs, so a call from a suspending
        // transaction fails without touching the database.
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final long _result;
            if (_cursor.moveToFirst()) {
                _result = _cursor.getLong(0);
            } else {
                _result = 0L;
            }
            return _result;
        } finally {
            _cursor.close();
            // This statement is used once, so it is released right away, unlike the statements
            // held by the Flows.
            _statement.release();
        }
    }

    /**
     * Blocking read of folders whose content_type is below 5 and not 3, sorted by name. Unlike
     * observeVisibleFoldersByCreationDesc, this includes folders whose count is 0.
     */
    @Override
    public List<DeviceFolder> getVisibleFolders() {
        // SQLite's default BINARY collation compares names case-sensitively, so "Z" sorts before
        // "a", and NULL names come first.
        final String _sql = "SELECT * FROM device_folders WHERE content_type < 5 AND content_type != 3 ORDER BY name ASC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfFid = CursorUtil.getColumnIndexOrThrow(_cursor, "fid");
            final int _cursorIndexOfFullPath = CursorUtil.getColumnIndexOrThrow(_cursor, "full_path");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
            final int _cursorIndexOfThumbPath = CursorUtil.getColumnIndexOrThrow(_cursor, "thumb_path");
            final int _cursorIndexOfInsertTimeMilli = CursorUtil.getColumnIndexOrThrow(_cursor, "insert_time_milli");
            final int _cursorIndexOfCreationDateMilli = CursorUtil.getColumnIndexOrThrow(_cursor, "creation_time_milli");
            final int _cursorIndexOfModifyDateMilli = CursorUtil.getColumnIndexOrThrow(_cursor, "modify_time_milli");
            final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "content_type");
            final int _cursorIndexOfCheckedMilli = CursorUtil.getColumnIndexOrThrow(_cursor, "checked_milli");
            final int _cursorIndexOfSecretCount = CursorUtil.getColumnIndexOrThrow(_cursor, "secret_count");
            // An empty table gives an empty list.
            final List<DeviceFolder> _result = new ArrayList<DeviceFolder>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final DeviceFolder _item;
                final long _tmpFid;
                _tmpFid = _cursor.getLong(_cursorIndexOfFid);
                final String _tmpFullPath;
                if (_cursor.isNull(_cursorIndexOfFullPath)) {
                    _tmpFullPath = null;
                } else {
                    _tmpFullPath = _cursor.getString(_cursorIndexOfFullPath);
                }
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = null;
                } else {
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                final long _tmpCount;
                _tmpCount = _cursor.getLong(_cursorIndexOfCount);
                final String _tmpThumbPath;
                if (_cursor.isNull(_cursorIndexOfThumbPath)) {
                    _tmpThumbPath = null;
                } else {
                    _tmpThumbPath = _cursor.getString(_cursorIndexOfThumbPath);
                }
                final long _tmpInsertTimeMilli;
                _tmpInsertTimeMilli = _cursor.getLong(_cursorIndexOfInsertTimeMilli);
                final long _tmpCreationDateMilli;
                _tmpCreationDateMilli = _cursor.getLong(_cursorIndexOfCreationDateMilli);
                final long _tmpModifyDateMilli;
                _tmpModifyDateMilli = _cursor.getLong(_cursorIndexOfModifyDateMilli);
                final int _tmpContentType;
                _tmpContentType = _cursor.getInt(_cursorIndexOfContentType);
                final long _tmpCheckedMilli;
                _tmpCheckedMilli = _cursor.getLong(_cursorIndexOfCheckedMilli);
                final long _tmpSecretCount;
                _tmpSecretCount = _cursor.getLong(_cursorIndexOfSecretCount);
                // Positional: the order must match the DeviceFolder constructor, 11 values from
                // fid through secret_count.
                _item = new DeviceFolder(_tmpFid,_tmpFullPath,_tmpName,_tmpCount,_tmpThumbPath,_tmpInsertTimeMilli,_tmpCreationDateMilli,_tmpModifyDateMilli,_tmpContentType,_tmpCheckedMilli,_tmpSecretCount);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

  @Override
  public List<PlayContent> getVisibleContent(final boolean secrets) {
    // This query has no ORDER BY, unlike searchContentList, so rows arrive in whatever order
    // SQLite returns them, and that order may change between calls.
    final String _sql = "SELECT * FROM play_table WHERE content_type < 5 AND content_type != 3 AND secret =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final int _tmp = secrets ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfCid = CursorUtil.getColumnIndexOrThrow(_cursor, "cid");
      final int _cursorIndexOfInsertTimeMilli = CursorUtil.getColumnIndexOrThrow(_cursor, "insert_time_milli");
      final int _cursorIndexOfCreationTimeMilli = CursorUtil.getColumnIndexOrThrow(_cursor, "creation_time_milli");
      final int _cursorIndexOfModifyTimeMilli = CursorUtil.getColumnIndexOrThrow(_cursor, "modify_time_milli");
      final int _cursorIndexOfPlayTimeSec = CursorUtil.getColumnIndexOrThrow(_cursor, "play_time_sec");
      final int _cursorIndexOfDurationTimeMs = CursorUtil.getColumnIndexOrThrow(_cursor, "duration_time_ms");
      final int _cursorIndexOfPlayedPct = CursorUtil.getColumnIndexOrThrow(_cursor, "played_percent");
      final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
      final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "frame_width");
      final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "frame_height");
      final int _cursorIndexOfFullPath = CursorUtil.getColumnIndexOrThrow(_cursor, "full_path");
      final int _cursorIndexOfContentPath = CursorUtil.getColumnIndexOrThrow(_cursor, "content_path");
      final int _cursorIndexOfFolderName = CursorUtil.getColumnIndexOrThrow(_cursor, "folder_name");
      final int _cursorIndexOfContentName = CursorUtil.getColumnIndexOrThrow(_cursor, "content_name");
      final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "content_type");
      final int _cursorIndexOfThumbPath = CursorUtil.getColumnIndexOrThrow(_cursor, "thumb_path");
      final int _cursorIndexOfHasSubs = CursorUtil.getColumnIndexOrThrow(_cursor, "subs");
      final int _cursorIndexOfServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "server_id");
      final int _cursorIndexOfFolderId = CursorUtil.getColumnIndexOrThrow(_cursor, "folder_id");
      final int _cursorIndexOfCheckedMs = CursorUtil.getColumnIndexOrThrow(_cursor, "checked_milli");
      final int _cursorIndexOfIsSecret = CursorUtil.getColumnIndexOrThrow(_cursor, "secret");
      final List<PlayContent> _result = new ArrayList<PlayContent>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final PlayContent _item;
        final long _tmpCid;
        _tmpCid = _cursor.getLong(_cursorIndexOfCid);
        final long _tmpInsertTimeMilli;
        _tmpInsertTimeMilli = _cursor.getLong(_cursorIndexOfInsertTimeMilli);
        final long _tmpCreationTimeMilli;
        _tmpCreationTimeMilli = _cursor.getLong(_cursorIndexOfCreationTimeMilli);
        final long _tmpModifyTimeMilli;
        _tmpModifyTimeMilli = _cursor.getLong(_cursorIndexOfModifyTimeMilli);
        final long _tmpPlayTimeSec;
        _tmpPlayTimeSec = _cursor.getLong(_cursorIndexOfPlayTimeSec);
        final long _tmpDurationTimeMs;
        _tmpDurationTimeMs = _cursor.getLong(_cursorIndexOfDurationTimeMs);
        final int _tmpPlayedPercent;
        _tmpPlayedPercent = _cursor.getInt(_cursorIndexOfPlayedPct);
        final long _tmpSize;
        _tmpSize = _cursor.getLong(_cursorIndexOfSize);
        final int _tmpWidth;
        _tmpWidth = _cursor.getInt(_cursorIndexOfWidth);
        final int _tmpHeight;
        _tmpHeight = _cursor.getInt(_cursorIndexOfHeight);
        final String _tmpFullPath;
        if (_cursor.isNull(_cursorIndexOfFullPath)) {
          _tmpFullPath = null;
        } else {
          _tmpFullPath = _cursor.getString(_cursorIndexOfFullPath);
        }
        final String _tmpContentPath;
        if (_cursor.isNull(_cursorIndexOfContentPath)) {
          _tmpContentPath = null;
        } else {
          _tmpContentPath = _cursor.getString(_cursorIndexOfContentPath);
        }
        final String _tmpFolderName;
        if (_cursor.isNull(_cursorIndexOfFolderName)) {
          _tmpFolderName = null;
        } else {
          _tmpFolderName = _cursor.getString(_cursorIndexOfFolderName);
        }
        final String _tmpContentName;
        if (_cursor.isNull(_cursorIndexOfContentName)) {
          _tmpContentName = null;
        } else {
          _tmpContentName = _cursor.getString(_cursorIndexOfContentName);
        }
        final int _tmpContentType;
        _tmpContentType = _cursor.getInt(_cursorIndexOfContentType);
        final String _tmpThumbPath;
        if (_cursor.isNull(_cursorIndexOfThumbPath)) {
          _tmpThumbPath = null;
        } else {
          _tmpThumbPath = _cursor.getString(_cursorIndexOfThumbPath);
        }
        final boolean _tmpHasSubs;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfHasSubs);
        _tmpHasSubs = _tmp_1 != 0;
        final Long _tmpServerId;
        if (_cursor.isNull(_cursorIndexOfServerId)) {
          _tmpServerId = null;
        } else {
          _tmpServerId = _cursor.getLong(_cursorIndexOfServerId);
        }
        final Long _tmpFolderId;
        if (_cursor.isNull(_cursorIndexOfFolderId)) {
          _tmpFolderId = null;
        } else {
          _tmpFolderId = _cursor.getLong(_cursorIndexOfFolderId);
        }
        final long _tmpCheckedMs;
        _tmpCheckedMs = _cursor.getLong(_cursorIndexOfCheckedMs);
        final boolean _tmpIsSecret;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsSecret);
        _tmpIsSecret = _tmp_2 != 0;
        _item = new PlayContent(_tmpCid,_tmpInsertTimeMilli,_tmpCreationTimeMilli,_tmpModifyTimeMilli,_tmpPlayTimeSec,_tmpDurationTimeMs,_tmpPlayedPercent,_tmpSize,_tmpWidth,_tmpHeight,_tmpFullPath,_tmpContentPath,_tmpFolderName,_tmpContentName,_tmpContentType,_tmpThumbPath,_tmpHasSubs,_tmpServerId,_tmpFolderId,_tmpCheckedMs,_tmpIsSecret);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

    @Override
    public List<PlayContent> getFolderContent(String folderPath,
                                              boolean secret) {
        // SQL equality never matches NULL, so a null folderPath returns an empty list rather than
        // rows whose content_path is NULL. Only rows whose secret flag equals the given boolean
        // are returned.
        final String sql = "SELECT * FROM play_table WHERE content_path = ? AND secret = ?";
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire(sql, 2);
        int argIndex = 1;
        if (folderPath == null) {
            query.bindNull(argIndex);
        } else {
            query.bindString(argIndex, folderPath);
        }
        argIndex = 2;
        final int _tmp = secret ? 1 : 0;
        query.bindLong(argIndex, _tmp);
        // This throws inside a suspending transaction. The read below then runs synchronously on
        // the caller's thread.
        this.__db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.__db, query, false, null);
        try {
            final int _cursorIndexOfCid = CursorUtil.getColumnIndexOrThrow(_cursor, "cid");
            final int _cursorIndexOfInsertTimeMilli = CursorUtil.getColumnIndexOrThrow(_cursor, "insert_time_milli");
            final int _cursorIndexOfCreationTimeMilli = CursorUtil.getColumnIndexOrThrow(_cursor, "creation_time_milli");
            final int _cursorIndexOfModifyTimeMilli = CursorUtil.getColumnIndexOrThrow(_cursor, "modify_time_milli");
            final int _cursorIndexOfPlayTimeSec = CursorUtil.getColumnIndexOrThrow(_cursor, "play_time_sec");
            final int _cursorIndexOfDurationTimeMs = CursorUtil.getColumnIndexOrThrow(_cursor, "duration_time_ms");
            final int _cursorIndexOfPlayedPercent = CursorUtil.getColumnIndexOrThrow(_cursor, "played_percent");
            final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
            final int _cursorIndexOfFrameWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "frame_width");
            final int _cursorIndexOfFrameHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "frame_height");
            final int _cursorIndexOfFullPath = CursorUtil.getColumnIndexOrThrow(_cursor, "full_path");
            final int _cursorIndexOfContentPath = CursorUtil.getColumnIndexOrThrow(_cursor, "content_path");
            final int _cursorIndexOfFolderName = CursorUtil.getColumnIndexOrThrow(_cursor, "folder_name");
            final int _cursorIndexOfContentName = CursorUtil.getColumnIndexOrThrow(_cursor, "content_name");
            final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "content_type");
            final int _cursorIndexOfThumbPath = CursorUtil.getColumnIndexOrThrow(_cursor, "thumb_path");
            final int _cursorIndexOfSubs = CursorUtil.getColumnIndexOrThrow(_cursor, "subs");
            final int _cursorIndexOfServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "server_id");
            final int _cursorIndexOfFolderId = CursorUtil.getColumnIndexOrThrow(_cursor, "folder_id");
            final int _cursorIndexOfCheckedMilli = CursorUtil.getColumnIndexOrThrow(_cursor, "checked_milli");
            final int _cursorIndexOfSecret = CursorUtil.getColumnIndexOrThrow(_cursor, "secret");
            // The list is presized from the row count. No matches give an empty list, never null.
            final List<PlayContent> _result = new ArrayList<PlayContent>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final PlayContent _item;
                final long _tmpCid;
                _tmpCid = _cursor.getLong(_cursorIndexOfCid);
                final long _tmpInsertTimeMilli;
                _tmpInsertTimeMilli = _cursor.getLong(_cursorIndexOfInsertTimeMilli);
                final long _tmpCreationTimeMilli;
                _tmpCreationTimeMilli = _cursor.getLong(_cursorIndexOfCreationTimeMilli);
                final long _tmpModifyTimeMilli;
                _tmpModifyTimeMilli = _cursor.getLong(_cursorIndexOfModifyTimeMilli);
                final long _tmpPlayTimeSec;
                _tmpPlayTimeSec = _cursor.getLong(_cursorIndexOfPlayTimeSec);
                final long _tmpDurationTimeMs;
                _tmpDurationTimeMs = _cursor.getLong(_cursorIndexOfDurationTimeMs);
                final int _tmpPlayedPercent;
                _tmpPlayedPercent = _cursor.getInt(_cursorIndexOfPlayedPercent);
                final long _tmpSize;
                _tmpSize = _cursor.getLong(_cursorIndexOfSize);
                final int _tmpFrameWidth;
                _tmpFrameWidth = _cursor.getInt(_cursorIndexOfFrameWidth);
                final int _tmpFrameHeight;
                _tmpFrameHeight = _cursor.getInt(_cursorIndexOfFrameHeight);
                final String _tmpFullPath;
                if (_cursor.isNull(_cursorIndexOfFullPath)) {
                    _tmpFullPath = null;
                } else {
                    _tmpFullPath = _cursor.getString(_cursorIndexOfFullPath);
                }
                final String _tmpContentPath;
                if (_cursor.isNull(_cursorIndexOfContentPath)) {
                    _tmpContentPath = null;
                } else {
                    _tmpContentPath = _cursor.getString(_cursorIndexOfContentPath);
                }
                final String _tmpFolderName;
                if (_cursor.isNull(_cursorIndexOfFolderName)) {
                    _tmpFolderName = null;
                } else {
                    _tmpFolderName = _cursor.getString(_cursorIndexOfFolderName);
                }
                final String _tmpContentName;
                if (_cursor.isNull(_cursorIndexOfContentName)) {
                    _tmpContentName = null;
                } else {
                    _tmpContentName = _cursor.getString(_cursorIndexOfContentName);
                }
                final int _tmpContentType;
                _tmpContentType = _cursor.getInt(_cursorIndexOfContentType);
                final String _tmpThumbPath;
                if (_cursor.isNull(_cursorIndexOfThumbPath)) {
                    _tmpThumbPath = null;
                } else {
                    _tmpThumbPath = _cursor.getString(_cursorIndexOfThumbPath);
                }
                final boolean _tmpSubs;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfSubs);
                _tmpSubs = _tmp_1 != 0;
                final Long _tmpServerId;
                if (_cursor.isNull(_cursorIndexOfServerId)) {
                    _tmpServerId = null;
                } else {
                    _tmpServerId = _cursor.getLong(_cursorIndexOfServerId);
                }
                final Long _tmpFolderId;
                if (_cursor.isNull(_cursorIndexOfFolderId)) {
                    _tmpFolderId = null;
                } else {
                    _tmpFolderId = _cursor.getLong(_cursorIndexOfFolderId);
                }
                final long _tmpCheckedMilli;
                _tmpCheckedMilli = _cursor.getLong(_cursorIndexOfCheckedMilli);
                final boolean _tmpSecret;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfSecret);
                _tmpSecret = _tmp_2 != 0;
                _item = new PlayContent(_tmpCid, _tmpInsertTimeMilli, _tmpCreationTimeMilli, _tmpModifyTimeMilli, _tmpPlayTimeSec, _tmpDurationTimeMs, _tmpPlayedPercent, _tmpSize, _tmpFrameWidth, _tmpFrameHeight, _tmpFullPath, _tmpContentPath, _tmpFolderName, _tmpContentName, _tmpContentType, _tmpThumbPath, _tmpSubs, _tmpServerId, _tmpFolderId, _tmpCheckedMilli, _tmpSecret);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            // Released here because this one-shot read is finished. Unlike the flow query, it
            // never runs again.
            query.release();
        }
    }

  @Override
  public long insertFolder(final DeviceFolder folder) {
    // This is a blocking write, so it must not run inside a suspending transaction. The assertion
    // checks that before any work starts.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The value returned is the row id the adapter reports for the folder.
      final long _result = insertionAdapterOfDeviceFolder.insertAndReturnId(folder);
      // Marking success before endTransaction makes the insert commit. If the insert throws, this
      // line is skipped and endTransaction rolls back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

    /**
     * Runs the statement held in updateFolderCountByIdStmt with count bound first and fid bound
     * second. A fid that matches no row changes nothing, and nothing reports it.
     */
    @Override
    public void updateFolderCount(final long fid, final long count) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = updateFolderCountByIdStmt.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, count);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, fid);
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            updateFolderCountByIdStmt.release(_stmt);
        }
    }

    @Override
    public void updateFolderThumb(final long folderCid, final String thumbPath) {
        // This is a blocking write. Room throws if it is called while a suspending transaction is
        // open, because that transaction's thread could otherwise deadlock.
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = updateFolderThumbStmt.acquire();
        // Slot 1 takes the thumb path and slot 2 the folder cid, matching the placeholder order of
        // the statement behind updateFolderThumbStmt.
        int _argIndex = 1;
        // A null thumb path is bound as SQL NULL rather than skipped, so it is written as NULL.
        if (thumbPath == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, thumbPath);
        }
        _argIndex = 2;
        _stmt.bindLong(_argIndex, folderCid);
        // The update runs in its own transaction, so it commits atomically and the flows above are
        // told about play_table only after the commit.
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            // Reached only if the update did not throw; otherwise endTransaction rolls the change
            // back.
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            // Released in finally and after endTransaction, so the shared statement is returned
            // for reuse even when the update fails. It must not be touched after release.
            updateFolderThumbStmt.release(_stmt);
        }
    }

  @Override
  public void updateFolderThumbAndCount(final long folderId, final String thumbPath,
      final long count) {
    __db.assertNotSuspendingTransaction();
    // The thumb-and-count update uses the statement held in updateFolderCoverStmt. Its
    // placeholders are bound in the order thumb, count, folder id.
    final SupportSQLiteStatement _stmt = updateFolderCoverStmt.acquire();
    int _argIndex = 1;
    // A null thumbPath stores SQL NULL in the thumb column.
    if (thumbPath == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, thumbPath);
    }
    _argIndex = 2;
    _stmt.bindLong(_argIndex, count);
    _argIndex = 3;
    _stmt.bindLong(_argIndex, folderId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Releasing in finally keeps the shared statement reusable after a failed update.
      updateFolderCoverStmt.release(_stmt);
    }
  }

  /**
   * Emits every row of the given content type, largest size first.
   */
  @Override
  public Flow<List<PlayContent>> observeContentByTypeBySizeDesc(final int contentType) {
    // Rows of equal size have no tie-break, so their relative order may change between emissions.
    final String _sql = "SELECT * FROM play_table WHERE content_type = ? ORDER BY size Desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // The content type is bound once, before the flow is created, so a flow keeps filtering on the
    // value it was created with; a different type needs a new call.
    int _argIndex = 1;
    _statement.bindLong(_argIndex, contentType);
    // Same re-query on every change to play_table as the other flows, with the bound argument
    // reused each time.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"play_table"}, new Callable<List<PlayContent>>() {
      @Override
      public List<PlayContent> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfCid = CursorUtil.getColumnIndexOrThrow(_cursor, "cid");
          final int _cursorIndexOfInsertTimeMilli = CursorUtil.getColumnIndexOrThrow(_cursor, "insert_time_milli");
          final int _cursorIndexOfCreationTimeMilli = CursorUtil.getColumnIndexOrThrow(_cursor, "creation_time_milli");
          final int _cursorIndexOfModifyTimeMilli = CursorUtil.getColumnIndexOrThrow(_cursor, "modify_time_milli");
          final int _cursorIndexOfPlayTimeSec = CursorUtil.getColumnIndexOrThrow(_cursor, "play_time_sec");
          final int _cursorIndexOfDurationTimeMs = CursorUtil.getColumnIndexOrThrow(_cursor, "duration_time_ms");
          final int _cursorIndexOfPlayedPercent = CursorUtil.getColumnIndexOrThrow(_cursor, "played_percent");
          final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
          final int _cursorIndexOfFrameWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "frame_width");
          final int _cursorIndexOfFrameHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "frame_height");
          final int _cursorIndexOfFullPath = CursorUtil.getColumnIndexOrThrow(_cursor, "full_path");
          final int _cursorIndexOfContentPath = CursorUtil.getColumnIndexOrThrow(_cursor, "content_path");
          final int _cursorIndexOfFolderName = CursorUtil.getColumnIndexOrThrow(_cursor, "folder_name");
          final int _cursorIndexOfContentName = CursorUtil.getColumnIndexOrThrow(_cursor, "content_name");
          final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "content_type");
          final int _cursorIndexOfThumbPath = CursorUtil.getColumnIndexOrThrow(_cursor, "thumb_path");
          final int _cursorIndexOfHasSubs = CursorUtil.getColumnIndexOrThrow(_cursor, "subs");
          final int _cursorIndexOfServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "server_id");
          final int _cursorIndexOfParentFolderId = CursorUtil.getColumnIndexOrThrow(_cursor, "folder_id");
          final int _cursorIndexOfChecked = CursorUtil.getColumnIndexOrThrow(_cursor, "checked_milli");
          final int _cursorIndexOfSecret = CursorUtil.getColumnIndexOrThrow(_cursor, "secret");
          final List<PlayContent> _result = new ArrayList<PlayContent>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final PlayContent _item;
            final long _tmpCid;
            _tmpCid = _cursor.getLong(_cursorIndexOfCid);
            final long _tmpInsertTimeMilli;
            _tmpInsertTimeMilli = _cursor.getLong(_cursorIndexOfInsertTimeMilli);
            final long _tmpCreationTimeMilli;
            _tmpCreationTimeMilli = _cursor.getLong(_cursorIndexOfCreationTimeMilli);
            final long _tmpModifyTimeMilli;
            _tmpModifyTimeMilli = _cursor.getLong(_cursorIndexOfModifyTimeMilli);
            final long _tmpPlayTimeSec;
            _tmpPlayTimeSec = _cursor.getLong(_cursorIndexOfPlayTimeSec);
            final long _tmpDurationTimeMs;
            _tmpDurationTimeMs = _cursor.getLong(_cursorIndexOfDurationTimeMs);
            final int _tmpPlayedPercent;
            _tmpPlayedPercent = _cursor.getInt(_cursorIndexOfPlayedPercent);
            final long _tmpSize;
            _tmpSize = _cursor.getLong(_cursorIndexOfSize);
            final int _tmpFrameWidth;
            _tmpFrameWidth = _cursor.getInt(_cursorIndexOfFrameWidth);
            final int _tmpFrameHeight;
            _tmpFrameHeight = _cursor.getInt(_cursorIndexOfFrameHeight);
            final String _tmpFullPath;
            if (_cursor.isNull(_cursorIndexOfFullPath)) {
              _tmpFullPath = null;
            } else {
              _tmpFullPath = _cursor.getString(_cursorIndexOfFullPath);
            }
            final String _tmpContentPath;
            if (_cursor.isNull(_cursorIndexOfContentPath)) {
              _tmpContentPath = null;
            } else {
              _tmpContentPath = _cursor.getString(_cursorIndexOfContentPath);
            }
            final String _tmpFolderName;
            if (_cursor.isNull(_cursorIndexOfFolderName)) {
              _tmpFolderName = null;
            } else {
              _tmpFolderName = _cursor.getString(_cursorIndexOfFolderName);
            }
            final String _tmpContentName;
            if (_cursor.isNull(_cursorIndexOfContentName)) {
              _tmpContentName = null;
            } else {
              _tmpContentName = _cursor.getString(_cursorIndexOfContentName);
            }
            final int _tmpContentType;
            _tmpContentType = _cursor.getInt(_cursorIndexOfContentType);
            final String _tmpThumbPath;
            if (_cursor.isNull(_cursorIndexOfThumbPath)) {
              _tmpThumbPath = null;
            } else {
              _tmpThumbPath = _cursor.getString(_cursorIndexOfThumbPath);
            }
            final boolean _tmpHasSubs;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfHasSubs);
            _tmpHasSubs = _tmp != 0;
            final Long _tmpServerId;
            if (_cursor.isNull(_cursorIndexOfServerId)) {
              _tmpServerId = null;
            } else {
              _tmpServerId = _cursor.getLong(_cursorIndexOfServerId);
            }
            final Long _tmpParentFolderId;
            if (_cursor.isNull(_cursorIndexOfParentFolderId)) {
              _tmpParentFolderId = null;
            } else {
              _tmpParentFolderId = _cursor.getLong(_cursorIndexOfParentFolderId);
            }
            final long _tmpChecked;
            _tmpChecked = _cursor.getLong(_cursorIndexOfChecked);
            final boolean _tmpSecret;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfSecret);
            _tmpSecret = _tmp_1 != 0;
            _item = new PlayContent(_tmpCid,_tmpInsertTimeMilli,_tmpCreationTimeMilli,_tmpModifyTimeMilli,_tmpPlayTimeSec,_tmpDurationTimeMs,_tmpPlayedPercent,_tmpSize,_tmpFrameWidth,_tmpFrameHeight,_tmpFullPath,_tmpContentPath,_tmpFolderName,_tmpContentName,_tmpContentType,_tmpThumbPath,_tmpHasSubs,_tmpServerId,_tmpParentFolderId,_tmpChecked,_tmpSecret);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Same release of the shared statement as above, tied to the lifetime of this flow's
      // Callable.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Emits the rows with the given content type and secret flag, largest size first. It emits once
   * on collection and again after each change to play_table.
   */
  @Override
  public Flow<List<PlayContent>> observeContentByTypeAndSecretBySizeDesc(final int contentType,
      final boolean secret) {
    // Rows of equal size have no defined order among themselves, so their relative positions may
    // differ between emissions.
    final String _sql = "SELECT * FROM play_table WHERE content_type = ? AND secret = ? ORDER BY size Desc";
    // The 2 is the number of ? placeholders in the SQL, so the two must change together. Bind
    // indices start at 1, not 0.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, contentType);
    _argIndex = 2;
    // SQLite has no boolean type, so the flag is bound as 1 or 0. A row whose secret holds any
    // other value matches neither argument.
    final int _tmp = secret ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    // The Flow runs the query again whenever play_table is invalidated, and only then. A query
    // that also read another table would need that table listed here, or changes to it would never
    // be emitted. The false flag runs each query outside a transaction.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"play_table"},
        new Callable<List<PlayContent>>() {
          @Override
          public List<PlayContent> call() throws Exception {
            final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
            try {
              // Column positions are looked up by name once, before the loop, so the column order
              // of SELECT * does not matter. If a column is missing from the result, this throws
              // IllegalArgumentException instead of reading the wrong data.
              final int _cursorIndexOfCid = CursorUtil.getColumnIndexOrThrow(_cursor, "cid");
              final int _cursorIndexOfInsertTimeMilli = CursorUtil.getColumnIndexOrThrow(_cursor, "insert_time_milli");
              final int _cursorIndexOfCreationTimeMilli = CursorUtil.getColumnIndexOrThrow(_cursor, "creation_time_milli");
              final int _cursorIndexOfModifyTimeMilli = CursorUtil.getColumnIndexOrThrow(_cursor, "modify_time_milli");
              final int _cursorIndexOfPlayTimeSec = CursorUtil.getColumnIndexOrThrow(_cursor, "play_time_sec");
              final int _cursorIndexOfDurationTimeMs = CursorUtil.getColumnIndexOrThrow(_cursor, "duration_time_ms");
              final int _cursorIndexOfPlayedPercent = CursorUtil.getColumnIndexOrThrow(_cursor, "played_percent");
              final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
              final int _cursorIndexOfFrameWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "frame_width");
              final int _cursorIndexOfFrameHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "frame_height");
              final int _cursorIndexOfFullPath = CursorUtil.getColumnIndexOrThrow(_cursor, "full_path");
              final int _cursorIndexOfContentPath = CursorUtil.getColumnIndexOrThrow(_cursor, "content_path");
              final int _cursorIndexOfFolderName = CursorUtil.getColumnIndexOrThrow(_cursor, "folder_name");
              final int _cursorIndexOfContentName = CursorUtil.getColumnIndexOrThrow(_cursor, "content_name");
              final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "content_type");
              final int _cursorIndexOfThumbPath = CursorUtil.getColumnIndexOrThrow(_cursor, "thumb_path");
              final int _cursorIndexOfSubs = CursorUtil.getColumnIndexOrThrow(_cursor, "subs");
              final int _cursorIndexOfServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "server_id");
              final int _cursorIndexOfFolderId = CursorUtil.getColumnIndexOrThrow(_cursor, "folder_id");
              final int _cursorIndexOfChecked = CursorUtil.getColumnIndexOrThrow(_cursor, "checked_milli");
              final int _cursorIndexOfSecret = CursorUtil.getColumnIndexOrThrow(_cursor, "secret");
              // When no row matches, the result is an empty list, never null. The count only
              // presizes the list.
              final List<PlayContent> _result = new ArrayList<PlayContent>(_cursor.getCount());
              while (_cursor.moveToNext()) {
                final PlayContent _item;
                final long _tmpCid;
                _tmpCid = _cursor.getLong(_cursorIndexOfCid);
                final long _tmpInsertTimeMilli;
                _tmpInsertTimeMilli = _cursor.getLong(_cursorIndexOfInsertTimeMilli);
                final long _tmpCreationTimeMilli;
                _tmpCreationTimeMilli = _cursor.getLong(_cursorIndexOfCreationTimeMilli);
                final long _tmpModifyTimeMilli;
                _tmpModifyTimeMilli = _cursor.getLong(_cursorIndexOfModifyTimeMilli);
                final long _tmpPlayTimeSec;
                _tmpPlayTimeSec = _cursor.getLong(_cursorIndexOfPlayTimeSec);
                final long _tmpDurationTimeMs;
                _tmpDurationTimeMs = _cursor.getLong(_cursorIndexOfDurationTimeMs);
                final int _tmpPlayedPercent;
                _tmpPlayedPercent = _cursor.getInt(_cursorIndexOfPlayedPercent);
                final long _tmpSize;
                _tmpSize = _cursor.getLong(_cursorIndexOfSize);
                final int _tmpFrameWidth;
                _tmpFrameWidth = _cursor.getInt(_cursorIndexOfFrameWidth);
                final int _tmpFrameHeight;
                _tmpFrameHeight = _cursor.getInt(_cursorIndexOfFrameHeight);
                final String _tmpFullPath;
                // Text and Long columns are checked for NULL first so that a missing value reaches
                // PlayContent as null. Primitive columns are read without a check.
                if (_cursor.isNull(_cursorIndexOfFullPath)) {
                  _tmpFullPath = null;
                } else {
                  _tmpFullPath = _cursor.getString(_cursorIndexOfFullPath);
                }
                final String _tmpContentPath;
                if (_cursor.isNull(_cursorIndexOfContentPath)) {
                  _tmpContentPath = null;
                } else {
                  _tmpContentPath = _cursor.getString(_cursorIndexOfContentPath);
                }
                final String _tmpFolderName;
                if (_cursor.isNull(_cursorIndexOfFolderName)) {
                  _tmpFolderName = null;
                } else {
                  _tmpFolderName = _cursor.getString(_cursorIndexOfFolderName);
                }
                final String _tmpContentName;
                if (_cursor.isNull(_cursorIndexOfContentName)) {
                  _tmpContentName = null;
                } else {
                  _tmpContentName = _cursor.getString(_cursorIndexOfContentName);
                }
                final int _tmpContentType;
                _tmpContentType = _cursor.getInt(_cursorIndexOfContentType);
                final String _tmpThumbPath;
                if (_cursor.isNull(_cursorIndexOfThumbPath)) {
                  _tmpThumbPath = null;
                } else {
                  _tmpThumbPath = _cursor.getString(_cursorIndexOfThumbPath);
                }
                final boolean _tmpSubs;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfSubs);
                // Any nonzero integer reads as true, not only 1.
                _tmpSubs = _tmp_1 != 0;
                final Long _tmpServerId;
                // Without this check, a NULL server_id would be read as a number instead of
                // staying null.
                if (_cursor.isNull(_cursorIndexOfServerId)) {
                  _tmpServerId = null;
                } else {
                  _tmpServerId = _cursor.getLong(_cursorIndexOfServerId);
                }
                final Long _tmpFolderId;
                if (_cursor.isNull(_cursorIndexOfFolderId)) {
                  _tmpFolderId = null;
                } else {
                  _tmpFolderId = _cursor.getLong(_cursorIndexOfFolderId);
                }
                final long _tmpChecked;
                _tmpChecked = _cursor.getLong(_cursorIndexOfChecked);
                final boolean _tmpSecret;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfSecret);
                _tmpSecret = _tmp_2 != 0;
                // PlayContent takes its 21 values by position, and several neighbouring ones are
                // longs. A reordered constructor that still compiles would silently swap fields
                // here and in both methods below.
                _item = new PlayContent(_tmpCid,_tmpInsertTimeMilli,_tmpCreationTimeMilli,_tmpModifyTimeMilli,_tmpPlayTimeSec,_tmpDurationTimeMs,_tmpPlayedPercent,_tmpSize,_tmpFrameWidth,_tmpFrameHeight,_tmpFullPath,_tmpContentPath,_tmpFolderName,_tmpContentName,_tmpContentType,_tmpThumbPath,_tmpSubs,_tmpServerId,_tmpFolderId,_tmpChecked,_tmpSecret);
                _result.add(_item);
              }
              return _result;
            } finally {
              _cursor.close();
            }
          }

          // The statement is shared by every run of call(), because the Flow queries again after
          // each change to play_table. So it cannot be released after a single query. It goes back
          // to the pool only when this Callable is finalized.
          @Override
          public void finalize() {
            _statement.release();
          }
        });
  }

    @Override
    public Flow<List<PlayContent>> observeContentByTypeBySizeAsc(final int type) {
        // Rows with equal size come back in no guaranteed order.
        final String _sql = "SELECT * FROM play_table WHERE content_type = ? ORDER BY size ASC";
        // The argument count must equal the number of ? placeholders in _sql.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, type);
        // Re-runs the query and emits a fresh list whenever play_table is written. A query that
        // joins another table must list that table here too, or its changes are never seen. false
        // means the read is not wrapped in a transaction.
        return CoroutinesRoom.createFlow(__db, false, new String[] {"play_table"}, new Callable<List<PlayContent>>() {
            @Override
            public List<PlayContent> call() throws Exception {
                // The statement bound above is reused for every emission, so the bound arguments
                // stay fixed for the life of the flow.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Columns are looked up by name, so their order in SELECT * does not matter. A
                    // renamed or dropped column throws here on the first emission instead of
                    // yielding wrong values.
                    final int _cursorIndexOfCid = CursorUtil.getColumnIndexOrThrow(_cursor, "cid");
                    final int _cursorIndexOfInsertTimeMilli = CursorUtil.getColumnIndexOrThrow(_cursor, "insert_time_milli");
                    final int _cursorIndexOfCreationMilli = CursorUtil.getColumnIndexOrThrow(_cursor, "creation_time_milli");
                    final int _cursorIndexOfModifyMilli = CursorUtil.getColumnIndexOrThrow(_cursor, "modify_time_milli");
                    final int _cursorIndexOfPlayTimeSec = CursorUtil.getColumnIndexOrThrow(_cursor, "play_time_sec");
                    final int _cursorIndexOfDurationTimeMs = CursorUtil.getColumnIndexOrThrow(_cursor, "duration_time_ms");
                    final int _cursorIndexOfPlayedPercent = CursorUtil.getColumnIndexOrThrow(_cursor, "played_percent");
                    // The column size fills the file size field, subs fills the has-subs flag and
                    // folder_id fills the folder cid, so searching by field name misses these
                    // columns.
                    final int _cursorIndexOfFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
                    final int _cursorIndexOfFrameWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "frame_width");
                    final int _cursorIndexOfFrameHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "frame_height");
                    final int _cursorIndexOfFullPath = CursorUtil.getColumnIndexOrThrow(_cursor, "full_path");
                    final int _cursorIndexOfContentPath = CursorUtil.getColumnIndexOrThrow(_cursor, "content_path");
                    final int _cursorIndexOfFolderName = CursorUtil.getColumnIndexOrThrow(_cursor, "folder_name");
                    final int _cursorIndexOfContentName = CursorUtil.getColumnIndexOrThrow(_cursor, "content_name");
                    final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "content_type");
                    final int _cursorIndexOfThumbPath = CursorUtil.getColumnIndexOrThrow(_cursor, "thumb_path");
                    final int _cursorIndexOfHasSubs = CursorUtil.getColumnIndexOrThrow(_cursor, "subs");
                    final int _cursorIndexOfServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "server_id");
                    final int _cursorIndexOfFolderCid = CursorUtil.getColumnIndexOrThrow(_cursor, "folder_id");
                    final int _cursorIndexOfCheckedMilli = CursorUtil.getColumnIndexOrThrow(_cursor, "checked_milli");
                    final int _cursorIndexOfSecret = CursorUtil.getColumnIndexOrThrow(_cursor, "secret");
                    // Sized from the row count; no rows gives an empty list, never null.
                    final List<PlayContent> _result = new ArrayList<PlayContent>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final PlayContent _item;
                        final long _tmpCid;
                        // Non-null columns are read directly; a NULL stored in one of them would
                        // come back as 0.
                        _tmpCid = _cursor.getLong(_cursorIndexOfCid);
                        final long _tmpInsertTimeMilli;
                        _tmpInsertTimeMilli = _cursor.getLong(_cursorIndexOfInsertTimeMilli);
                        final long _tmpCreationMilli;
                        _tmpCreationMilli = _cursor.getLong(_cursorIndexOfCreationMilli);
                        final long _tmpModifyMilli;
                        _tmpModifyMilli = _cursor.getLong(_cursorIndexOfModifyMilli);
                        final long _tmpPlayTimeSec;
                        _tmpPlayTimeSec = _cursor.getLong(_cursorIndexOfPlayTimeSec);
                        final long _tmpDurationTimeMs;
                        _tmpDurationTimeMs = _cursor.getLong(_cursorIndexOfDurationTimeMs);
                        final int _tmpPlayedPercent;
                        _tmpPlayedPercent = _cursor.getInt(_cursorIndexOfPlayedPercent);
                        final long _tmpFileSize;
                        _tmpFileSize = _cursor.getLong(_cursorIndexOfFileSize);
                        final int _tmpFrameWidth;
                        _tmpFrameWidth = _cursor.getInt(_cursorIndexOfFrameWidth);
                        final int _tmpFrameHeight;
                        _tmpFrameHeight = _cursor.getInt(_cursorIndexOfFrameHeight);
                        final String _tmpFullPath;
                        // Nullable text columns are tested first so a NULL maps to null rather
                        // than depending on the cursor's conversion.
                        if (_cursor.isNull(_cursorIndexOfFullPath)) {
                            _tmpFullPath = null;
                        } else {
                            _tmpFullPath = _cursor.getString(_cursorIndexOfFullPath);
                        }
                        final String _tmpContentPath;
                        if (_cursor.isNull(_cursorIndexOfContentPath)) {
                            _tmpContentPath = null;
                        } else {
                            _tmpContentPath = _cursor.getString(_cursorIndexOfContentPath);
                        }
                        final String _tmpFolderName;
                        if (_cursor.isNull(_cursorIndexOfFolderName)) {
                            _tmpFolderName = null;
                        } else {
                            _tmpFolderName = _cursor.getString(_cursorIndexOfFolderName);
                        }
                        final String _tmpContentName;
                        if (_cursor.isNull(_cursorIndexOfContentName)) {
                            _tmpContentName = null;
                        } else {
                            _tmpContentName = _cursor.getString(_cursorIndexOfContentName);
                        }
                        final int _tmpContentType;
                        _tmpContentType = _cursor.getInt(_cursorIndexOfContentType);
                        final String _tmpThumbPath;
                        if (_cursor.isNull(_cursorIndexOfThumbPath)) {
                            _tmpThumbPath = null;
                        } else {
                            _tmpThumbPath = _cursor.getString(_cursorIndexOfThumbPath);
                        }
                        final boolean _tmpHasSubs;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfHasSubs);
                        // The flag is stored as an integer; any non-zero value, not only 1, reads
                        // as true.
                        _tmpHasSubs = _tmp != 0;
                        final Long _tmpServerId;
                        // The isNull check is needed because getLong on a NULL column returns 0.
                        // Without it, a missing server id could not be told apart from id 0.
                        if (_cursor.isNull(_cursorIndexOfServerId)) {
                            _tmpServerId = null;
                        } else {
                            _tmpServerId = _cursor.getLong(_cursorIndexOfServerId);
                        }
                        final Long _tmpFolderCid;
                        if (_cursor.isNull(_cursorIndexOfFolderCid)) {
                            _tmpFolderCid = null;
                        } else {
                            _tmpFolderCid = _cursor.getLong(_cursorIndexOfFolderCid);
                        }
                        final long _tmpCheckedMilli;
                        _tmpCheckedMilli = _cursor.getLong(_cursorIndexOfCheckedMilli);
                        final boolean _tmpSecret;
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfSecret);
                        _tmpSecret = _tmp_1 != 0;
                        // Arguments are positional and many share the type long, so their order
                        // must match the PlayContent constructor exactly. A swap compiles and
                        // silently mixes timestamps or sizes.
                        _item = new PlayContent(_tmpCid,_tmpInsertTimeMilli,_tmpCreationMilli,_tmpModifyMilli,_tmpPlayTimeSec,_tmpDurationTimeMs,_tmpPlayedPercent,_tmpFileSize,_tmpFrameWidth,_tmpFrameHeight,_tmpFullPath,_tmpContentPath,_tmpFolderName,_tmpContentName,_tmpContentType,_tmpThumbPath,_tmpHasSubs,_tmpServerId,_tmpFolderCid,_tmpCheckedMilli,_tmpSecret);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Closed in finally so a failed column lookup or read does not leak the
                    // cursor.
                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                // Returns the query to Room's shared pool only when this callable is garbage
                // collected, not when a collector stops.
                _statement.release();
            }
        });
    }

    /**
     * Emits rows of one content type and secret flag, smallest size first. A NULL size sorts first
     * in the SQL but loads as 0 through getLong.
     */
    @Override
    public Flow<List<PlayContent>> observeContentByTypeAndSecretBySizeAsc(int type, boolean secret) {

        // Ordering by size alone leaves rows of equal size in no defined order.
        final String _sql = "SELECT * FROM play_table WHERE content_type = ? AND secret = ? ORDER BY size ASC";

        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);

        _statement.bindLong(1, type);
        final int _tmp = secret ? 1 : 0;
        _statement.bindLong(2, _tmp);

        return CoroutinesRoom.createFlow(__db, false, new String[]{"play_table"}, new Callable<List<PlayContent>>() {
            @Override
            public List<PlayContent> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfCid = CursorUtil.getColumnIndexOrThrow(_cursor, "cid");
                    final int _cursorIndexOfInsertTimeMilli = CursorUtil.getColumnIndexOrThrow(_cursor, "insert_time_milli");
                    final int _cursorIndexOfCreationTime = CursorUtil.getColumnIndexOrThrow(_cursor, "creation_time_milli");
                    final int _cursorIndexOfModifyTime = CursorUtil.getColumnIndexOrThrow(_cursor, "modify_time_milli");
                    final int _cursorIndexOfPlayTimeSec = CursorUtil.getColumnIndexOrThrow(_cursor, "play_time_sec");
                    final int _cursorIndexOfDurationTimeMs = CursorUtil.getColumnIndexOrThrow(_cursor, "duration_time_ms");
                    final int _cursorIndexOfPlayedPercent = CursorUtil.getColumnIndexOrThrow(_cursor, "played_percent");
                    final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
                    final int _cursorIndexOfFrameWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "frame_width");
                    final int _cursorIndexOfFrameHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "frame_height");
                    final int _cursorIndexOfFullPath = CursorUtil.getColumnIndexOrThrow(_cursor, "full_path");
                    final int _cursorIndexOfContentPath = CursorUtil.getColumnIndexOrThrow(_cursor, "content_path");
                    final int _cursorIndexOfFolderName = CursorUtil.getColumnIndexOrThrow(_cursor, "folder_name");
                    final int _cursorIndexOfContentName = CursorUtil.getColumnIndexOrThrow(_cursor, "content_name");
                    final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "content_type");
                    final int _cursorIndexOfThumbPath = CursorUtil.getColumnIndexOrThrow(_cursor, "thumb_path");
                    final int _cursorIndexOfSubtitles = CursorUtil.getColumnIndexOrThrow(_cursor, "subs");
                    final int _cursorIndexOfServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "server_id");
                    final int _cursorIndexOfFolderId = CursorUtil.getColumnIndexOrThrow(_cursor, "folder_id");
                    final int _cursorIndexOfCheckedMilli = CursorUtil.getColumnIndexOrThrow(_cursor, "checked_milli");
                    final int _cursorIndexOfSecret = CursorUtil.getColumnIndexOrThrow(_cursor, "secret");
                    final List<PlayContent> _result = new ArrayList<PlayContent>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final PlayContent _item;
                        final long _tmpCid;
                        _tmpCid = _cursor.getLong(_cursorIndexOfCid);
                        final long _tmpInsertTimeMilli;
                        _tmpInsertTimeMilli = _cursor.getLong(_cursorIndexOfInsertTimeMilli);
                        final long _tmpCreationTime;
                        _tmpCreationTime = _cursor.getLong(_cursorIndexOfCreationTime);
                        final long _tmpModifyTime;
                        _tmpModifyTime = _cursor.getLong(_cursorIndexOfModifyTime);
                        final long _tmpPlayTimeSec;
                        _tmpPlayTimeSec = _cursor.getLong(_cursorIndexOfPlayTimeSec);
                        final long _tmpDurationTimeMs;
                        _tmpDurationTimeMs = _cursor.getLong(_cursorIndexOfDurationTimeMs);
                        final int _tmpPlayedPercent;
                        _tmpPlayedPercent = _cursor.getInt(_cursorIndexOfPlayedPercent);
                        final long _tmpSize;
                        _tmpSize = _cursor.getLong(_cursorIndexOfSize);
                        final int _tmpFrameWidth;
                        _tmpFrameWidth = _cursor.getInt(_cursorIndexOfFrameWidth);
                        final int _tmpFrameHeight;
                        _tmpFrameHeight = _cursor.getInt(_cursorIndexOfFrameHeight);
                        final String _tmpFullPath;
                        if (_cursor.isNull(_cursorIndexOfFullPath)) {
                            _tmpFullPath = null;
                        } else {
                            _tmpFullPath = _cursor.getString(_cursorIndexOfFullPath);
                        }
                        final String _tmpContentPath;
                        if (_cursor.isNull(_cursorIndexOfContentPath)) {
                            _tmpContentPath = null;
                        } else {
                            _tmpContentPath = _cursor.getString(_cursorIndexOfContentPath);
                        }
                        final String _tmpFolderName;
                        if (_cursor.isNull(_cursorIndexOfFolderName)) {
                            _tmpFolderName = null;
                        } else {
                            _tmpFolderName = _cursor.getString(_cursorIndexOfFolderName);
                        }
                        final String _tmpContentName;
                        if (_cursor.isNull(_cursorIndexOfContentName)) {
                            _tmpContentName = null;
                        } else {
                            _tmpContentName = _cursor.getString(_cursorIndexOfContentName);
                        }
                        final int _tmpContentType;
                        _tmpContentType = _cursor.getInt(_cursorIndexOfContentType);
                        final String _tmpThumbPath;
                        if (_cursor.isNull(_cursorIndexOfThumbPath)) {
                            _tmpThumbPath = null;
                        } else {
                            _tmpThumbPath = _cursor.getString(_cursorIndexOfThumbPath);
                        }
                        final boolean _tmpSubtitles;
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfSubtitles);
                        _tmpSubtitles = _tmp_1 != 0;
                        final Long _tmpServerId;
                        if (_cursor.isNull(_cursorIndexOfServerId)) {
                            _tmpServerId = null;
                        } else {
                            _tmpServerId = _cursor.getLong(_cursorIndexOfServerId);
                        }
                        final Long _tmpFolderId;
                        if (_cursor.isNull(_cursorIndexOfFolderId)) {
                            _tmpFolderId = null;
                        } else {
                            _tmpFolderId = _cursor.getLong(_cursorIndexOfFolderId);
                        }
                        final long _tmpCheckedMilli;
                        _tmpCheckedMilli = _cursor.getLong(_cursorIndexOfCheckedMilli);
                        final boolean _tmpSecret;
                        final int _tmp_2;
                        _tmp_2 = _cursor.getInt(_cursorIndexOfSecret);
                        _tmpSecret = _tmp_2 != 0;
                        _item = new PlayContent(_tmpCid, _tmpInsertTimeMilli, _tmpCreationTime, _tmpModifyTime, _tmpPlayTimeSec, _tmpDurationTimeMs, _tmpPlayedPercent, _tmpSize, _tmpFrameWidth, _tmpFrameHeight, _tmpFullPath, _tmpContentPath, _tmpFolderName, _tmpContentName, _tmpContentType, _tmpThumbPath, _tmpSubtitles, _tmpServerId, _tmpFolderId, _tmpCheckedMilli, _tmpSecret);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Emits every play_table row of one content type, names from Z to A, and emits again after
     * each change to play_table.
     */
    @Override
    public Flow<List<PlayContent>> observeContentByTypeByNameDesc(int content_type) {
        // Desc is the same keyword as DESC. SQLite sorts NULL before any text, so items with a
        // NULL name come last in this descending order.
        final String _sql = "SELECT * FROM play_table WHERE content_type = ? ORDER BY content_name Desc";

        // The second argument is the number of ? placeholders and must match the SQL. The query
        // object is pooled and is released only in finalize, because the flow may call call() many
        // times.
        final RoomSQLiteQuery sql_query = RoomSQLiteQuery.acquire(_sql, 1);

        // The bind index is 1-based, and the int type widens to a long. The same query object
        // keeps this binding for every re-run of the flow.
        sql_query.bindLong(1, content_type);

        // Naming play_table makes the flow re-run the query whenever that table changes. A query
        // that also read another table would need that table listed here too, or changes to it
        // would not emit. The false runs the query outside a transaction.
        return CoroutinesRoom.createFlow(
                __db, false, new String[]{"play_table"}, new Callable<List<PlayContent>>() {
                    @Override
                    public List<PlayContent> call() throws Exception {
                        // The false asks DBUtil not to copy the cursor into memory. The null means
                        // the query has no cancellation signal.
                        final Cursor c_cursor = DBUtil.query(__db, sql_query, false, null);
                        try {
                            // Column indices are looked up by name once per run, before the loop.
                            // Because the SQL is SELECT *, a renamed or dropped column throws here
                            // instead of reading the wrong field.
                            final int c_cid = CursorUtil.getColumnIndexOrThrow(c_cursor, "cid");
                            final int c_insert_time_milli = CursorUtil.getColumnIndexOrThrow(
                                    c_cursor, "insert_time_milli");

                            final int c_creation_time_milli = CursorUtil.getColumnIndexOrThrow(
                                    c_cursor, "creation_time_milli");

                            final int c_modify_time_milli = CursorUtil.getColumnIndexOrThrow(
                                    c_cursor, "modify_time_milli");

                            final int c_play_time_sec = CursorUtil.getColumnIndexOrThrow(c_cursor,
                                                                                         "play_time_sec");

                            final int c_duration_time_ms = CursorUtil.getColumnIndexOrThrow(
                                    c_cursor, "duration_time_ms");

                            final int c_played_percent = CursorUtil.getColumnIndexOrThrow(
                                    c_cursor, "played_percent");
                            final int c_size = CursorUtil.getColumnIndexOrThrow(c_cursor, "size");
                            final int c_frame_width = CursorUtil.getColumnIndexOrThrow(
                                    c_cursor, "frame_width");
                            final int c_frame_height = CursorUtil.getColumnIndexOrThrow(
                                    c_cursor, "frame_height");
                            final int c_full_path = CursorUtil.getColumnIndexOrThrow(
                                    c_cursor, "full_path");
                            final int c_content_path = CursorUtil.getColumnIndexOrThrow(
                                    c_cursor, "content_path");
                            final int c_folder_name = CursorUtil.getColumnIndexOrThrow(
                                    c_cursor, "folder_name");
                            final int c_content_name = CursorUtil.getColumnIndexOrThrow(
                                    c_cursor, "content_name");
                            final int c_content_type = CursorUtil.getColumnIndexOrThrow(
                                    c_cursor, "content_type");
                            final int c_thumb_path = CursorUtil.getColumnIndexOrThrow(
                                    c_cursor, "thumb_path");
                            final int c_subs = CursorUtil.getColumnIndexOrThrow(c_cursor, "subs");
                            final int c_server_id = CursorUtil.getColumnIndexOrThrow(
                                    c_cursor, "server_id");
                            final int c_folder_id = CursorUtil.getColumnIndexOrThrow(
                                    c_cursor, "folder_id");

                            final int c_checked_milli = CursorUtil.getColumnIndexOrThrow(
                                    c_cursor, "checked_milli");

                            final int c_secret = CursorUtil.getColumnIndexOrThrow(c_cursor, "secret");

                            // Sized from the row count. An empty table or no matching type returns
                            // an empty list, never null.
                            final List<PlayContent> c_result = new ArrayList<>(c_cursor.getCount());
                            while (c_cursor.moveToNext()) {
                                // Primitive columns are read without an isNull check, so a NULL
                                // cell would arrive as 0 or false. These columns are treated as
                                // never NULL.
                                final long c_contentCid;
                                c_contentCid = c_cursor.getLong(c_cid);

                                final long c_contentInsertTimeMilli;
                                c_contentInsertTimeMilli = c_cursor.getLong(c_insert_time_milli);

                                final long c_contentCreationTimeMilli;
                                c_contentCreationTimeMilli = c_cursor.getLong(c_creation_time_milli);

                                final long c_contentModifyTimeMilli;
                                c_contentModifyTimeMilli = c_cursor.getLong(c_modify_time_milli);

                                final long c_contentPlayTimeSec;
                                // By the column names, play time is in seconds and duration in
                                // milliseconds. Both pass through unconverted, so 90 seconds
                                // played of a 180000 ms item arrives as 90 and 180000.
                                c_contentPlayTimeSec = c_cursor.getLong(c_play_time_sec);

                                final long c_contentDurationTimeMilli;
                                c_contentDurationTimeMilli = c_cursor.getLong(c_duration_time_ms);

                                final int c_contentPlayedPercent;
                                c_contentPlayedPercent = c_cursor.getInt(c_played_percent);

                                final long c_contentSize;
                                c_contentSize = c_cursor.getLong(c_size);

                                final int c_contentFrameWidth;
                                c_contentFrameWidth = c_cursor.getInt(c_frame_width);

                                final int c_contentFrameHeight;
                                c_contentFrameHeight = c_cursor.getInt(c_frame_height);

                                // Text columns that may be NULL are tested first so the field
                                // stays null for a NULL cell.
                                final String c_contentFullPath;
                                if (c_cursor.isNull(c_full_path)) {
                                    c_contentFullPath = null;
                                    }
                                else {
                                    c_contentFullPath = c_cursor.getString(c_full_path);
                                    }

                                final String c_contentContentPath;
                                if (c_cursor.isNull(c_content_path)) {
                                    c_contentContentPath = null;
                                    }
                                else {
                                    c_contentContentPath = c_cursor.getString(c_content_path);
                                    }

                                final String c_contentFolderName;
                                if (c_cursor.isNull(c_folder_name)) {
                                    c_contentFolderName = null;
                                    }
                                else {
                                    c_contentFolderName = c_cursor.getString(c_folder_name);
                                    }

                                final String c_contentContentName;
                                if (c_cursor.isNull(c_content_name)) {
                                    c_contentContentName = null;
                                    }
                                else {
                                    c_contentContentName = c_cursor.getString(c_content_name);
                                    }

                                final int c_contentContentType;
                                c_contentContentType = c_cursor.getInt(c_content_type);

                                final String c_contentThumbPath;
                                if (c_cursor.isNull(c_thumb_path)) {
                                    c_contentThumbPath = null;
                                    }
                                else {
                                    c_contentThumbPath = c_cursor.getString(c_thumb_path);
                                    }

                                final boolean c_contentHasSubs;
                                // Any nonzero integer reads as true, so 1 and 2 both give hasSubs
                                // and only 0 gives false.
                                final int c_subs_tmp = c_cursor.getInt(c_subs);
                                c_contentHasSubs = c_subs_tmp != 0;

                                final Long c_contentServerId;
                                // The boxed Long keeps NULL apart from 0. getLong on a NULL cell
                                // returns 0, so without the isNull check an absent server id would
                                // become id 0.
                                if (c_cursor.isNull(c_server_id)) {
                                    c_contentServerId = null;
                                    }
                                else {
                                    c_contentServerId = c_cursor.getLong(c_server_id);
                                    }

                                // Same rule as server_id: NULL stays null here instead of becoming
                                // folder id 0.
                                final Long c_contentFolderId;
                                if (c_cursor.isNull(c_folder_id)) {
                                    c_contentFolderId = null;
                                    }
                                else {
                                    c_contentFolderId = c_cursor.getLong(c_folder_id);
                                    }

                                final long c_contentCheckedMilli;
                                c_contentCheckedMilli = c_cursor.getLong(c_checked_milli);

                                final boolean c_contentSecret;
                                // Same rule as subs: any nonzero value marks the item secret.
                                final int c_secret_tmp = c_cursor.getInt(c_secret);
                                c_contentSecret = c_secret_tmp != 0;

                                // Arguments are positional and must follow the PlayContent
                                // constructor order. Several neighbours are all long, so swapping
                                // two of them still compiles and silently moves values between
                                // fields.
                                final PlayContent c_item = new PlayContent(c_contentCid,
                                                                           c_contentInsertTimeMilli,
                                                                           c_contentCreationTimeMilli,
                                                                           c_contentModifyTimeMilli,
                                                                           c_contentPlayTimeSec,
                                                                           c_contentDurationTimeMilli,
                                                                           c_contentPlayedPercent,
                                                                           c_contentSize,
                                                                           c_contentFrameWidth,
                                                                           c_contentFrameHeight,
                                                                           c_contentFullPath,
                                                                           c_contentContentPath,
                                                                           c_contentFolderName,
                                                                           c_contentContentName,
                                                                           c_contentContentType,
                                                                           c_contentThumbPath,
                                                                           c_contentHasSubs,
                                                                           c_contentServerId,
                                                                           c_contentFolderId,
                                                                           c_contentCheckedMilli,
                                                                           c_contentSecret);
                                c_result.add(c_item);
                                }
                            return c_result;
                            }
                        finally {
                            c_cursor.close();
                            }
                        }

                    // Released here rather than at the end of call(), since every re-emission
                    // reuses the same bound query. Releasing it after the first run would hand it
                    // back to the shared pool while this flow can still run it again.
                    @Override
                    public void finalize() {
                        sql_query.release();
                        }
                    });
        }

    @Override
    public Flow<List<PlayContent>> observeContentByTypeByNameAsc(int type) {
        // In ascending order SQLite places rows whose content_name is NULL before all others.
        final String _sql = "SELECT * FROM play_table WHERE content_type = ? ORDER BY content_name ASC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, type);
        // Reruns on every committed write to play_table, like the creation-ordered variant.
        return CoroutinesRoom.createFlow(__db, false, new String[]{"play_table"}, new Callable<List<PlayContent>>() {
            @Override
            public List<PlayContent> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfCid = CursorUtil.getColumnIndexOrThrow(_cursor, "cid");
                    final int _cursorIndexOfInsertTimeMilli = CursorUtil.getColumnIndexOrThrow(_cursor, "insert_time_milli");
                    final int _cursorIndexOfCreationTimeMilli = CursorUtil.getColumnIndexOrThrow(_cursor, "creation_time_milli");
                    final int _cursorIndexOfModifyTimeMilli = CursorUtil.getColumnIndexOrThrow(_cursor, "modify_time_milli");
                    final int _cursorIndexOfPlayTimeSec = CursorUtil.getColumnIndexOrThrow(_cursor, "play_time_sec");
                    final int _cursorIndexOfDurationTimeMs = CursorUtil.getColumnIndexOrThrow(_cursor, "duration_time_ms");
                    final int _cursorIndexOfPlayedPercent = CursorUtil.getColumnIndexOrThrow(_cursor, "played_percent");
                    final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
                    final int _cursorIndexOfFrameWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "frame_width");
                    final int _cursorIndexOfFrameHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "frame_height");
                    final int _cursorIndexOfFullPath = CursorUtil.getColumnIndexOrThrow(_cursor, "full_path");
                    final int _cursorIndexOfContentPath = CursorUtil.getColumnIndexOrThrow(_cursor, "content_path");
                    final int _cursorIndexOfFolderName = CursorUtil.getColumnIndexOrThrow(_cursor, "folder_name");
                    final int _cursorIndexOfContentName = CursorUtil.getColumnIndexOrThrow(_cursor, "content_name");
                    final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "content_type");
                    final int _cursorIndexOfThumbPath = CursorUtil.getColumnIndexOrThrow(_cursor, "thumb_path");
                    final int _cursorIndexOfSubs = CursorUtil.getColumnIndexOrThrow(_cursor, "subs");
                    final int _cursorIndexOfServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "server_id");
                    final int _cursorIndexOfFolderId = CursorUtil.getColumnIndexOrThrow(_cursor, "folder_id");
                    final int _cursorIndexOfCheckedMilli = CursorUtil.getColumnIndexOrThrow(_cursor, "checked_milli");
                    final int _cursorIndexOfSecret = CursorUtil.getColumnIndexOrThrow(_cursor, "secret");
                    final List<PlayContent> _result = new ArrayList<PlayContent>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final PlayContent _item;
                        final long _tmpCid;
                        _tmpCid = _cursor.getLong(_cursorIndexOfCid);
                        final long _tmpInsertTimeMilli;
                        _tmpInsertTimeMilli = _cursor.getLong(_cursorIndexOfInsertTimeMilli);
                        final long _tmpCreationTimeMilli;
                        _tmpCreationTimeMilli = _cursor.getLong(_cursorIndexOfCreationTimeMilli);
                        final long _tmpModifyTimeMilli;
                        _tmpModifyTimeMilli = _cursor.getLong(_cursorIndexOfModifyTimeMilli);
                        final long _tmpPlayTimeSec;
                        _tmpPlayTimeSec = _cursor.getLong(_cursorIndexOfPlayTimeSec);
                        final long _tmpDurationTimeMs;
                        _tmpDurationTimeMs = _cursor.getLong(_cursorIndexOfDurationTimeMs);
                        final int _tmpPlayedPercent;
                        _tmpPlayedPercent = _cursor.getInt(_cursorIndexOfPlayedPercent);
                        final long _tmpSize;
                        _tmpSize = _cursor.getLong(_cursorIndexOfSize);
                        final int _tmpFrameWidth;
                        _tmpFrameWidth = _cursor.getInt(_cursorIndexOfFrameWidth);
                        final int _tmpFrameHeight;
                        _tmpFrameHeight = _cursor.getInt(_cursorIndexOfFrameHeight);
                        final String _tmpFullPath;
                        if (_cursor.isNull(_cursorIndexOfFullPath)) {
                            _tmpFullPath = null;
                        } else {
                            _tmpFullPath = _cursor.getString(_cursorIndexOfFullPath);
                        }
                        final String _tmpContentPath;
                        if (_cursor.isNull(_cursorIndexOfContentPath)) {
                            _tmpContentPath = null;
                        } else {
                            _tmpContentPath = _cursor.getString(_cursorIndexOfContentPath);
                        }
                        final String _tmpFolderName;
                        if (_cursor.isNull(_cursorIndexOfFolderName)) {
                            _tmpFolderName = null;
                        } else {
                            _tmpFolderName = _cursor.getString(_cursorIndexOfFolderName);
                        }
                        final String _tmpContentName;
                        if (_cursor.isNull(_cursorIndexOfContentName)) {
                            _tmpContentName = null;
                        } else {
                            _tmpContentName = _cursor.getString(_cursorIndexOfContentName);
                        }
                        final int _tmpContentType;
                        _tmpContentType = _cursor.getInt(_cursorIndexOfContentType);
                        final String _tmpThumbPath;
                        if (_cursor.isNull(_cursorIndexOfThumbPath)) {
                            _tmpThumbPath = null;
                        } else {
                            _tmpThumbPath = _cursor.getString(_cursorIndexOfThumbPath);
                        }
                        final boolean _tmpSubs;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfSubs);
                        _tmpSubs = _tmp != 0;
                        final Long _tmpServerId;
                        if (_cursor.isNull(_cursorIndexOfServerId)) {
                            _tmpServerId = null;
                        } else {
                            _tmpServerId = _cursor.getLong(_cursorIndexOfServerId);
                        }
                        final Long _tmpFolderId;
                        if (_cursor.isNull(_cursorIndexOfFolderId)) {
                            _tmpFolderId = null;
                        } else {
                            _tmpFolderId = _cursor.getLong(_cursorIndexOfFolderId);
                        }
                        final long _tmpCheckedMilli;
                        _tmpCheckedMilli = _cursor.getLong(_cursorIndexOfCheckedMilli);
                        final boolean _tmpSecret;
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfSecret);
                        _tmpSecret = _tmp_1 != 0;
                        _item = new PlayContent(_tmpCid,_tmpInsertTimeMilli,_tmpCreationTimeMilli,_tmpModifyTimeMilli,_tmpPlayTimeSec,_tmpDurationTimeMs,_tmpPlayedPercent,_tmpSize,_tmpFrameWidth,_tmpFrameHeight,_tmpFullPath,_tmpContentPath,_tmpFolderName,_tmpContentName,_tmpContentType,_tmpThumbPath,_tmpSubs,_tmpServerId,_tmpFolderId,_tmpCheckedMilli,_tmpSecret);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // Release is deferred to here for the same reason as in the creation-ordered flow:
            // every rerun of call() reuses this bound statement.
            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

  @Override
  public Flow<List<PlayContent>> observeContentByTypeAndSecretByNameDesc(final int type,
      final boolean secret) {
    // secret is bound as 1 or 0 to match its integer storage. In a DESC sort SQLite puts NULL
    // names last.
    final String _sql = "SELECT * FROM play_table WHERE content_type = ? AND secret = ? ORDER BY content_name Desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, type);
    _argIndex = 2;
    final int _tmp = secret ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    // The statement is bound once here and reused on every re-query. The Flow emits a fresh list
    // each time play_table is invalidated, and writes to any other table never trigger a re-run.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"play_table"}, new Callable<List<PlayContent>>() {
      @Override
      public List<PlayContent> call() throws Exception {
        // This runs once per emission. The cursor is closed each time, but the statement is kept
        // for the next run.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Indices are resolved by name, so the column order of SELECT * does not matter. A
          // renamed or dropped column throws here instead of reading the wrong cell.
          final int _cursorIndexOfCid = CursorUtil.getColumnIndexOrThrow(_cursor, "cid");
          final int _cursorIndexOfInsertTimeMilli = CursorUtil.getColumnIndexOrThrow(_cursor, "insert_time_milli");
          final int _cursorIndexOfCreationTimeMilli = CursorUtil.getColumnIndexOrThrow(_cursor, "creation_time_milli");
          final int _cursorIndexOfModifyTimeMilli = CursorUtil.getColumnIndexOrThrow(_cursor, "modify_time_milli");
          final int _cursorIndexOfPlayTimeSec = CursorUtil.getColumnIndexOrThrow(_cursor, "play_time_sec");
          final int _cursorIndexOfDurationTimeMs = CursorUtil.getColumnIndexOrThrow(_cursor, "duration_time_ms");
          final int _cursorIndexOfPlayedPercent = CursorUtil.getColumnIndexOrThrow(_cursor, "played_percent");
          final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
          final int _cursorIndexOfFrameWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "frame_width");
          final int _cursorIndexOfFrameHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "frame_height");
          final int _cursorIndexOfFullPath = CursorUtil.getColumnIndexOrThrow(_cursor, "full_path");
          final int _cursorIndexOfContentPath = CursorUtil.getColumnIndexOrThrow(_cursor, "content_path");
          final int _cursorIndexOfFolderName = CursorUtil.getColumnIndexOrThrow(_cursor, "folder_name");
          final int _cursorIndexOfContentName = CursorUtil.getColumnIndexOrThrow(_cursor, "content_name");
          final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "content_type");
          final int _cursorIndexOfThumbPath = CursorUtil.getColumnIndexOrThrow(_cursor, "thumb_path");
          final int _cursorIndexOfSubs = CursorUtil.getColumnIndexOrThrow(_cursor, "subs");
          final int _cursorIndexOfServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "server_id");
          final int _cursorIndexOfFolderId = CursorUtil.getColumnIndexOrThrow(_cursor, "folder_id");
          final int _cursorIndexOfCheckedMilli = CursorUtil.getColumnIndexOrThrow(_cursor, "checked_milli");
          final int _cursorIndexOfSecret = CursorUtil.getColumnIndexOrThrow(_cursor, "secret");
          // The size is only a capacity hint. When no rows match, the result is an empty list,
          // never null.
          final List<PlayContent> _result = new ArrayList<PlayContent>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final PlayContent _item;
            final long _tmpCid;
            _tmpCid = _cursor.getLong(_cursorIndexOfCid);
            final long _tmpInsertTimeMilli;
            _tmpInsertTimeMilli = _cursor.getLong(_cursorIndexOfInsertTimeMilli);
            final long _tmpCreationTimeMilli;
            _tmpCreationTimeMilli = _cursor.getLong(_cursorIndexOfCreationTimeMilli);
            final long _tmpModifyTimeMilli;
            _tmpModifyTimeMilli = _cursor.getLong(_cursorIndexOfModifyTimeMilli);
            final long _tmpPlayTimeSec;
            _tmpPlayTimeSec = _cursor.getLong(_cursorIndexOfPlayTimeSec);
            final long _tmpDurationTimeMs;
            _tmpDurationTimeMs = _cursor.getLong(_cursorIndexOfDurationTimeMs);
            final int _tmpPlayedPercent;
            _tmpPlayedPercent = _cursor.getInt(_cursorIndexOfPlayedPercent);
            final long _tmpSize;
            _tmpSize = _cursor.getLong(_cursorIndexOfSize);
            final int _tmpFrameWidth;
            _tmpFrameWidth = _cursor.getInt(_cursorIndexOfFrameWidth);
            final int _tmpFrameHeight;
            _tmpFrameHeight = _cursor.getInt(_cursorIndexOfFrameHeight);
            final String _tmpFullPath;
            // Text columns are checked for NULL first, so the entity receives null for an empty
            // cell.
            if (_cursor.isNull(_cursorIndexOfFullPath)) {
              _tmpFullPath = null;
            } else {
              _tmpFullPath = _cursor.getString(_cursorIndexOfFullPath);
            }
            final String _tmpContentPath;
            if (_cursor.isNull(_cursorIndexOfContentPath)) {
              _tmpContentPath = null;
            } else {
              _tmpContentPath = _cursor.getString(_cursorIndexOfContentPath);
            }
            final String _tmpFolderName;
            if (_cursor.isNull(_cursorIndexOfFolderName)) {
              _tmpFolderName = null;
            } else {
              _tmpFolderName = _cursor.getString(_cursorIndexOfFolderName);
            }
            final String _tmpContentName;
            if (_cursor.isNull(_cursorIndexOfContentName)) {
              _tmpContentName = null;
            } else {
              _tmpContentName = _cursor.getString(_cursorIndexOfContentName);
            }
            final int _tmpContentType;
            _tmpContentType = _cursor.getInt(_cursorIndexOfContentType);
            final String _tmpThumbPath;
            if (_cursor.isNull(_cursorIndexOfThumbPath)) {
              _tmpThumbPath = null;
            } else {
              _tmpThumbPath = _cursor.getString(_cursorIndexOfThumbPath);
            }
            final boolean _tmpSubs;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfSubs);
            // Booleans are stored as integers, and any nonzero value reads as true. A stored 2
            // therefore gives true.
            _tmpSubs = _tmp_1 != 0;
            final Long _tmpServerId;
            // A boxed Long keeps a NULL id distinct from 0, which a primitive long could not
            // express.
            if (_cursor.isNull(_cursorIndexOfServerId)) {
              _tmpServerId = null;
            } else {
              _tmpServerId = _cursor.getLong(_cursorIndexOfServerId);
            }
            final Long _tmpFolderId;
            if (_cursor.isNull(_cursorIndexOfFolderId)) {
              _tmpFolderId = null;
            } else {
              _tmpFolderId = _cursor.getLong(_cursorIndexOfFolderId);
            }
            final long _tmpCheckedMilli;
            _tmpCheckedMilli = _cursor.getLong(_cursorIndexOfCheckedMilli);
            final boolean _tmpSecret;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfSecret);
            _tmpSecret = _tmp_2 != 0;
            // Arguments must follow the PlayContent constructor order exactly. Many neighbours are
            // long, so a swap still compiles and silently mixes fields.
            _item = new PlayContent(_tmpCid,_tmpInsertTimeMilli,_tmpCreationTimeMilli,_tmpModifyTimeMilli,_tmpPlayTimeSec,_tmpDurationTimeMs,_tmpPlayedPercent,_tmpSize,_tmpFrameWidth,_tmpFrameHeight,_tmpFullPath,_tmpContentPath,_tmpFolderName,_tmpContentName,_tmpContentType,_tmpThumbPath,_tmpSubs,_tmpServerId,_tmpFolderId,_tmpCheckedMilli,_tmpSecret);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

    /**
     * Emits rows of one content_type with one secret value, ordered by content_name, and
     * re-queries on every play_table change.
     */
    @Override
    public Flow<List<PlayContent>> observeContentByTypeAndSecretByNameAsc(final int type,
            final boolean secret) {
        // In SQLite, = and == mean the same thing. content_name is ordered with BINARY collation,
        // so upper case sorts before lower case and NULL names come first.
        final String _sql = "SELECT * FROM play_table WHERE content_type = ? AND secret = ? ORDER BY content_name ASC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, type);
        _argIndex = 2;
        // true binds as 1 and false as 0. Rows holding any other nonzero secret are never emitted
        // here.
        _statement.bindLong(_argIndex, secret ? 1L : 0L);
        return CoroutinesRoom.createFlow(__db, false, new String[] {"play_table"}, new Callable<List<PlayContent>>() {
            @Override
            public List<PlayContent> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfCid = CursorUtil.getColumnIndexOrThrow(_cursor, "cid");
                    final int _cursorIndexOfInsertTimeMilli = CursorUtil.getColumnIndexOrThrow(_cursor, "insert_time_milli");
                    final int _cursorIndexOfCreationTimeMilli = CursorUtil.getColumnIndexOrThrow(_cursor, "creation_time_milli");
                    final int _cursorIndexOfModifyTimeMilli = CursorUtil.getColumnIndexOrThrow(_cursor, "modify_time_milli");
                    final int _cursorIndexOfPlayTimeSec = CursorUtil.getColumnIndexOrThrow(_cursor, "play_time_sec");
                    final int _cursorIndexOfDurationMS = CursorUtil.getColumnIndexOrThrow(_cursor, "duration_time_ms");
                    final int _cursorIndexOfPlayedPercent = CursorUtil.getColumnIndexOrThrow(_cursor, "played_percent");
                    final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
                    final int _cursorIndexOfFrameWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "frame_width");
                    final int _cursorIndexOfFrameHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "frame_height");
                    final int _cursorIndexOfFullPath = CursorUtil.getColumnIndexOrThrow(_cursor, "full_path");
                    final int _cursorIndexOfContentPath = CursorUtil.getColumnIndexOrThrow(_cursor, "content_path");
                    final int _cursorIndexOfFolderName = CursorUtil.getColumnIndexOrThrow(_cursor, "folder_name");
                    final int _cursorIndexOfContentName = CursorUtil.getColumnIndexOrThrow(_cursor, "content_name");
                    final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "content_type");
                    final int _cursorIndexOfThumbPath = CursorUtil.getColumnIndexOrThrow(_cursor, "thumb_path");
                    final int _cursorIndexOfSubs = CursorUtil.getColumnIndexOrThrow(_cursor, "subs");
                    final int _cursorIndexOfServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "server_id");
                    final int _cursorIndexOfFolderId = CursorUtil.getColumnIndexOrThrow(_cursor, "folder_id");
                    final int _cursorIndexOfCheckedMilli = CursorUtil.getColumnIndexOrThrow(_cursor, "checked_milli");
                    final int _cursorIndexOfSecret = CursorUtil.getColumnIndexOrThrow(_cursor, "secret");
                    final List<PlayContent> _result = new ArrayList<PlayContent>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final PlayContent _item;
                        final long _tmpCid;
                        _tmpCid = _cursor.getLong(_cursorIndexOfCid);
                        final long _tmpInsertTimeMilli;
                        _tmpInsertTimeMilli = _cursor.getLong(_cursorIndexOfInsertTimeMilli);
                        final long _tmpCreationTimeMilli;
                        _tmpCreationTimeMilli = _cursor.getLong(_cursorIndexOfCreationTimeMilli);
                        final long _tmpModifyTimeMilli;
                        _tmpModifyTimeMilli = _cursor.getLong(_cursorIndexOfModifyTimeMilli);
                        final long _tmpPlaySec;
                        _tmpPlaySec = _cursor.getLong(_cursorIndexOfPlayTimeSec);
                        final long _tmpDurationMS;
                        _tmpDurationMS = _cursor.getLong(_cursorIndexOfDurationMS);
                        final int _tmpPlayedPercent;
                        _tmpPlayedPercent = _cursor.getInt(_cursorIndexOfPlayedPercent);
                        final long _tmpSize;
                        _tmpSize = _cursor.getLong(_cursorIndexOfSize);
                        final int _tmpFrameWidth;
                        _tmpFrameWidth = _cursor.getInt(_cursorIndexOfFrameWidth);
                        final int _tmpFrameHeight;
                        _tmpFrameHeight = _cursor.getInt(_cursorIndexOfFrameHeight);
                        final String _tmpFullPath;
                        if (_cursor.isNull(_cursorIndexOfFullPath)) {
                            _tmpFullPath = null;
                        } else {
                            _tmpFullPath = _cursor.getString(_cursorIndexOfFullPath);
                        }
                        final String _tmpContentPath;
                        if (_cursor.isNull(_cursorIndexOfContentPath)) {
                            _tmpContentPath = null;
                        } else {
                            _tmpContentPath = _cursor.getString(_cursorIndexOfContentPath);
                        }
                        final String _tmpFolderName;
                        if (_cursor.isNull(_cursorIndexOfFolderName)) {
                            _tmpFolderName = null;
                        } else {
                            _tmpFolderName = _cursor.getString(_cursorIndexOfFolderName);
                        }
                        final String _tmpContentName;
                        if (_cursor.isNull(_cursorIndexOfContentName)) {
                            _tmpContentName = null;
                        } else {
                            _tmpContentName = _cursor.getString(_cursorIndexOfContentName);
                        }
                        final int _tmpContentType;
                        _tmpContentType = _cursor.getInt(_cursorIndexOfContentType);
                        final String _tmpThumbPath;
                        if (_cursor.isNull(_cursorIndexOfThumbPath)) {
                            _tmpThumbPath = null;
                        } else {
                            _tmpThumbPath = _cursor.getString(_cursorIndexOfThumbPath);
                        }
                        final boolean _tmpSubs;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfSubs);
                        _tmpSubs = _tmp != 0;
                        final Long _tmpServerId;
                        if (_cursor.isNull(_cursorIndexOfServerId)) {
                            _tmpServerId = null;
                        } else {
                            _tmpServerId = _cursor.getLong(_cursorIndexOfServerId);
                        }
                        final Long _tmpFolderId;
                        if (_cursor.isNull(_cursorIndexOfFolderId)) {
                            _tmpFolderId = null;
                        } else {
                            _tmpFolderId = _cursor.getLong(_cursorIndexOfFolderId);
                        }
                        final long _tmpCheckedMilli;
                        _tmpCheckedMilli = _cursor.getLong(_cursorIndexOfCheckedMilli);
                        final boolean _tmpSecret;
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfSecret);
                        _tmpSecret = _tmp_1 != 0;
                        _item = new PlayContent(_tmpCid,_tmpInsertTimeMilli,_tmpCreationTimeMilli,_tmpModifyTimeMilli,_tmpPlaySec,_tmpDurationMS,_tmpPlayedPercent,_tmpSize,_tmpFrameWidth,_tmpFrameHeight,_tmpFullPath,_tmpContentPath,_tmpFolderName,_tmpContentName,_tmpContentType,_tmpThumbPath,_tmpSubs,_tmpServerId,_tmpFolderId,_tmpCheckedMilli,_tmpSecret);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

  @Override
  public Flow<List<PlayContent>> observeContentByTypeByCreationDesc(final int type) {
    // This returns the newest first by creation time. Only rows whose content_type equals the
    // bound type are included.
    final String _sql = "SELECT * FROM play_table WHERE content_type = ? ORDER BY creation_time_milli Desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, type);
    // The Flow is not wrapped in a transaction. Each emission reads play_table as it stands when
    // that query runs.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"play_table"}, new Callable<List<PlayContent>>() {
      @Override
      public List<PlayContent> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfCid = CursorUtil.getColumnIndexOrThrow(_cursor, "cid");
          final int _cursorIndexOfInsertTimeMilli = CursorUtil.getColumnIndexOrThrow(_cursor, "insert_time_milli");
          final int _cursorIndexOfCreationTimeMilli = CursorUtil.getColumnIndexOrThrow(_cursor, "creation_time_milli");
          final int _cursorIndexOfModifyTimeMilli = CursorUtil.getColumnIndexOrThrow(_cursor, "modify_time_milli");
          final int _cursorIndexOfPlayTimeSec = CursorUtil.getColumnIndexOrThrow(_cursor, "play_time_sec");
          final int _cursorIndexOfDurationTimeMs = CursorUtil.getColumnIndexOrThrow(_cursor, "duration_time_ms");
          final int _cursorIndexOfPlayedPercent = CursorUtil.getColumnIndexOrThrow(_cursor, "played_percent");
          final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
          final int _cursorIndexOfFrameWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "frame_width");
          final int _cursorIndexOfFrameHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "frame_height");
          final int _cursorIndexOfFullPath = CursorUtil.getColumnIndexOrThrow(_cursor, "full_path");
          final int _cursorIndexOfContentPath = CursorUtil.getColumnIndexOrThrow(_cursor, "content_path");
          final int _cursorIndexOfFolderName = CursorUtil.getColumnIndexOrThrow(_cursor, "folder_name");
          final int _cursorIndexOfContentName = CursorUtil.getColumnIndexOrThrow(_cursor, "content_name");
          final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "content_type");
          final int _cursorIndexOfThumbPath = CursorUtil.getColumnIndexOrThrow(_cursor, "thumb_path");
          final int _cursorIndexOfSubs = CursorUtil.getColumnIndexOrThrow(_cursor, "subs");
          final int _cursorIndexOfServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "server_id");
          final int _cursorIndexOfFolderId = CursorUtil.getColumnIndexOrThrow(_cursor, "folder_id");
          final int _cursorIndexOfCheckedMilli = CursorUtil.getColumnIndexOrThrow(_cursor, "checked_milli");
          final int _cursorIndexOfSecret = CursorUtil.getColumnIndexOrThrow(_cursor, "secret");
          final List<PlayContent> _result = new ArrayList<PlayContent>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final PlayContent _item;
            final long _tmpCid;
            _tmpCid = _cursor.getLong(_cursorIndexOfCid);
            final long _tmpInsertTimeMilli;
            _tmpInsertTimeMilli = _cursor.getLong(_cursorIndexOfInsertTimeMilli);
            final long _tmpCreationTimeMilli;
            _tmpCreationTimeMilli = _cursor.getLong(_cursorIndexOfCreationTimeMilli);
            final long _tmpModifyTimeMilli;
            _tmpModifyTimeMilli = _cursor.getLong(_cursorIndexOfModifyTimeMilli);
            final long _tmpPlayTimeSec;
            _tmpPlayTimeSec = _cursor.getLong(_cursorIndexOfPlayTimeSec);
            final long _tmpDurationTimeMs;
            _tmpDurationTimeMs = _cursor.getLong(_cursorIndexOfDurationTimeMs);
            final int _tmpPlayedPercent;
            _tmpPlayedPercent = _cursor.getInt(_cursorIndexOfPlayedPercent);
            final long _tmpSize;
            _tmpSize = _cursor.getLong(_cursorIndexOfSize);
            final int _tmpFrameWidth;
            _tmpFrameWidth = _cursor.getInt(_cursorIndexOfFrameWidth);
            final int _tmpFrameHeight;
            _tmpFrameHeight = _cursor.getInt(_cursorIndexOfFrameHeight);
            final String _tmpFullPath;
            if (_cursor.isNull(_cursorIndexOfFullPath)) {
              _tmpFullPath = null;
            } else {
              _tmpFullPath = _cursor.getString(_cursorIndexOfFullPath);
            }
            final String _tmpContentPath;
            if (_cursor.isNull(_cursorIndexOfContentPath)) {
              _tmpContentPath = null;
            } else {
              _tmpContentPath = _cursor.getString(_cursorIndexOfContentPath);
            }
            final String _tmpFolderPath;
            if (_cursor.isNull(_cursorIndexOfFolderName)) {
              _tmpFolderPath = null;
            } else {
              _tmpFolderPath = _cursor.getString(_cursorIndexOfFolderName);
            }
            final String _tmpContentName;
            if (_cursor.isNull(_cursorIndexOfContentName)) {
              _tmpContentName = null;
            } else {
              _tmpContentName = _cursor.getString(_cursorIndexOfContentName);
            }
            final int _tmpContentType;
            _tmpContentType = _cursor.getInt(_cursorIndexOfContentType);
            final String _tmpThumbPath;
            if (_cursor.isNull(_cursorIndexOfThumbPath)) {
              _tmpThumbPath = null;
            } else {
              _tmpThumbPath = _cursor.getString(_cursorIndexOfThumbPath);
            }
            final boolean _tmpSubs;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfSubs);
            _tmpSubs = _tmp != 0;
            final Long _tmpServerId;
            if (_cursor.isNull(_cursorIndexOfServerId)) {
              _tmpServerId = null;
            } else {
              _tmpServerId = _cursor.getLong(_cursorIndexOfServerId);
            }
            final Long _tmpFolderId;
            if (_cursor.isNull(_cursorIndexOfFolderId)) {
              _tmpFolderId = null;
            } else {
              _tmpFolderId = _cursor.getLong(_cursorIndexOfFolderId);
            }
            final long _tmpCheckedMilli;
            _tmpCheckedMilli = _cursor.getLong(_cursorIndexOfCheckedMilli);
            final boolean _tmpSecret;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfSecret);
            _tmpSecret = _tmp_1 != 0;
            // A new PlayContent is built for each row, so items from different emissions are
            // separate objects even when the row is unchanged.
            _item = new PlayContent(_tmpCid,_tmpInsertTimeMilli,_tmpCreationTimeMilli,_tmpModifyTimeMilli,_tmpPlayTimeSec,_tmpDurationTimeMs,_tmpPlayedPercent,_tmpSize,_tmpFrameWidth,_tmpFrameHeight,_tmpFullPath,_tmpContentPath,_tmpFolderPath,_tmpContentName,_tmpContentType,_tmpThumbPath,_tmpSubs,_tmpServerId,_tmpFolderId,_tmpCheckedMilli,_tmpSecret);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The statement is released only when this Callable is finalized, because every invalidation
      // re-runs it with the same binding.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

    @Override
    public Flow<List<PlayContent>> observeContentByTypeByCreationAsc(int type) {
        // Rows sharing a creation_time_milli come back in no fixed order relative to each other.
        final String _sql = "SELECT * FROM play_table WHERE content_type = ? ORDER BY creation_time_milli ASC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, type);
        // Nothing is queried until the flow is collected. Any committed write to play_table then
        // reruns call() and emits a freshly read list.
        return CoroutinesRoom.createFlow(__db, false, new String[]{"play_table"}, new Callable<List<PlayContent>>() {
            @Override
            public List<PlayContent> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfCid = CursorUtil.getColumnIndexOrThrow(_cursor, "cid");
                    final int _cursorIndexOfInsertTimeMilli = CursorUtil.getColumnIndexOrThrow(_cursor, "insert_time_milli");
                    final int _cursorIndexOfCreationTimeMilli = CursorUtil.getColumnIndexOrThrow(_cursor, "creation_time_milli");
                    final int _cursorIndexOfModifyTimeMilli = CursorUtil.getColumnIndexOrThrow(_cursor, "modify_time_milli");
                    final int _cursorIndexOfPlayTimeSec = CursorUtil.getColumnIndexOrThrow(_cursor, "play_time_sec");
                    final int _cursorIndexOfDurationTimeMs = CursorUtil.getColumnIndexOrThrow(_cursor, "duration_time_ms");
                    final int _cursorIndexOfPlayedPercent = CursorUtil.getColumnIndexOrThrow(_cursor, "played_percent");
                    final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
                    final int _cursorIndexOfFrameWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "frame_width");
                    final int _cursorIndexOfFrameHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "frame_height");
                    final int _cursorIndexOfFullPath = CursorUtil.getColumnIndexOrThrow(_cursor, "full_path");
                    final int _cursorIndexOfContentPath = CursorUtil.getColumnIndexOrThrow(_cursor, "content_path");
                    final int _cursorIndexOfFolderName = CursorUtil.getColumnIndexOrThrow(_cursor, "folder_name");
                    final int _cursorIndexOfContentName = CursorUtil.getColumnIndexOrThrow(_cursor, "content_name");
                    final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "content_type");
                    final int _cursorIndexOfThumbPath = CursorUtil.getColumnIndexOrThrow(_cursor, "thumb_path");
                    final int _cursorIndexOfSubs = CursorUtil.getColumnIndexOrThrow(_cursor, "subs");
                    final int _cursorIndexOfServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "server_id");
                    final int _cursorIndexOfFolderId = CursorUtil.getColumnIndexOrThrow(_cursor, "folder_id");
                    final int _cursorIndexOfCheckedMilli = CursorUtil.getColumnIndexOrThrow(_cursor, "checked_milli");
                    final int _cursorIndexOfSecret = CursorUtil.getColumnIndexOrThrow(_cursor, "secret");
                    // The list is presized from the row count. No matching rows give an empty
                    // list, never null.
                    final List<PlayContent> _result = new ArrayList<PlayContent>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final PlayContent _item;
                        final long _tmpCid;
                        _tmpCid = _cursor.getLong(_cursorIndexOfCid);
                        final long _tmpInsertTimeMilli;
                        _tmpInsertTimeMilli = _cursor.getLong(_cursorIndexOfInsertTimeMilli);
                        final long _tmpCreationTimeMilli;
                        _tmpCreationTimeMilli = _cursor.getLong(_cursorIndexOfCreationTimeMilli);
                        final long _tmpModifyTimeMilli;
                        _tmpModifyTimeMilli = _cursor.getLong(_cursorIndexOfModifyTimeMilli);
                        final long _tmpPlayTimeSec;
                        _tmpPlayTimeSec = _cursor.getLong(_cursorIndexOfPlayTimeSec);
                        final long _tmpDurationTimeMs;
                        _tmpDurationTimeMs = _cursor.getLong(_cursorIndexOfDurationTimeMs);
                        final int _tmpPlayedPercent;
                        _tmpPlayedPercent = _cursor.getInt(_cursorIndexOfPlayedPercent);
                        final long _tmpSize;
                        _tmpSize = _cursor.getLong(_cursorIndexOfSize);
                        final int _tmpFrameWidth;
                        _tmpFrameWidth = _cursor.getInt(_cursorIndexOfFrameWidth);
                        final int _tmpFrameHeight;
                        _tmpFrameHeight = _cursor.getInt(_cursorIndexOfFrameHeight);
                        final String _tmpFullPath;
                        if (_cursor.isNull(_cursorIndexOfFullPath)) {
                            _tmpFullPath = null;
                        } else {
                            _tmpFullPath = _cursor.getString(_cursorIndexOfFullPath);
                        }
                        final String _tmpContentPath;
                        if (_cursor.isNull(_cursorIndexOfContentPath)) {
                            _tmpContentPath = null;
                        } else {
                            _tmpContentPath = _cursor.getString(_cursorIndexOfContentPath);
                        }
                        final String _tmpFolderName;
                        if (_cursor.isNull(_cursorIndexOfFolderName)) {
                            _tmpFolderName = null;
                        } else {
                            _tmpFolderName = _cursor.getString(_cursorIndexOfFolderName);
                        }
                        final String _tmpContentName;
                        if (_cursor.isNull(_cursorIndexOfContentName)) {
                            _tmpContentName = null;
                        } else {
                            _tmpContentName = _cursor.getString(_cursorIndexOfContentName);
                        }
                        final int _tmpContentType;
                        _tmpContentType = _cursor.getInt(_cursorIndexOfContentType);
                        final String _tmpThumbPath;
                        if (_cursor.isNull(_cursorIndexOfThumbPath)) {
                            _tmpThumbPath = null;
                        } else {
                            _tmpThumbPath = _cursor.getString(_cursorIndexOfThumbPath);
                        }
                        final boolean _tmpSubs;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfSubs);
                        _tmpSubs = _tmp != 0;
                        final Long _tmpServerId;
                        if (_cursor.isNull(_cursorIndexOfServerId)) {
                            _tmpServerId = null;
                        } else {
                            _tmpServerId = _cursor.getLong(_cursorIndexOfServerId);
                        }
                        final Long _tmpFolderId;
                        if (_cursor.isNull(_cursorIndexOfFolderId)) {
                            _tmpFolderId = null;
                        } else {
                            _tmpFolderId = _cursor.getLong(_cursorIndexOfFolderId);
                        }
                        final long _tmpCheckedMilli;
                        _tmpCheckedMilli = _cursor.getLong(_cursorIndexOfCheckedMilli);
                        final boolean _tmpSecret;
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfSecret);
                        _tmpSecret = _tmp_1 != 0;
                        // Same positional contract as the single-row read: the order must match
                        // PlayContent's constructor.
                        _item = new PlayContent(_tmpCid,_tmpInsertTimeMilli,_tmpCreationTimeMilli,_tmpModifyTimeMilli,_tmpPlayTimeSec,_tmpDurationTimeMs,_tmpPlayedPercent,_tmpSize,_tmpFrameWidth,_tmpFrameHeight,_tmpFullPath,_tmpContentPath,_tmpFolderName,_tmpContentName,_tmpContentType,_tmpThumbPath,_tmpSubs,_tmpServerId,_tmpFolderId,_tmpCheckedMilli,_tmpSecret);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // Release happens here rather than in the finally below because the flow reruns call()
            // each time play_table changes and reuses this same bound statement. Returning it to
            // the pool after the first run would let another query rebind it under a live flow.
            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    @Override
    public Flow<List<PlayContent>> observeContentByTypeAndSecretByCreationDesc(final int type,
            final boolean secret) {
        // This query tests secret with =, while observeRecentlyAddedContent uses ==; SQLite treats
        // both as equality.
        final String _sql = "SELECT * FROM play_table WHERE content_type = ? AND secret = ? ORDER BY creation_time_milli Desc";
        // Two placeholders: content type first, secret flag second.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, type);
        _argIndex = 2;
        final int _tmp;
        // A true value matches only rows whose secret column is 1; a false value matches only rows
        // where it is 0.
        _tmp = secret ? 1 : 0;
        _statement.bindLong(_argIndex, _tmp);
        return CoroutinesRoom.createFlow(__db, false, new String[] {"play_table"}, new Callable<List<PlayContent>>() {
            @Override
            public List<PlayContent> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfCid = CursorUtil.getColumnIndexOrThrow(_cursor, "cid");
                    final int _cursorIndexOfInsertTimeMilli = CursorUtil.getColumnIndexOrThrow(_cursor, "insert_time_milli");
                    final int _cursorIndexOfCreationMilli = CursorUtil.getColumnIndexOrThrow(_cursor, "creation_time_milli");
                    final int _cursorIndexOfModifyMilli = CursorUtil.getColumnIndexOrThrow(_cursor, "modify_time_milli");
                    final int _cursorIndexOfPlayTimeSec = CursorUtil.getColumnIndexOrThrow(_cursor, "play_time_sec");
                    final int _cursorIndexOfDurationTimeMs = CursorUtil.getColumnIndexOrThrow(_cursor, "duration_time_ms");
                    final int _cursorIndexOfPlayedPercent = CursorUtil.getColumnIndexOrThrow(_cursor, "played_percent");
                    final int _cursorIndexOfFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
                    final int _cursorIndexOfFrameWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "frame_width");
                    final int _cursorIndexOfFrameHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "frame_height");
                    final int _cursorIndexOfFullPath = CursorUtil.getColumnIndexOrThrow(_cursor, "full_path");
                    final int _cursorIndexOfContentPath = CursorUtil.getColumnIndexOrThrow(_cursor, "content_path");
                    final int _cursorIndexOfFolderName = CursorUtil.getColumnIndexOrThrow(_cursor, "folder_name");
                    final int _cursorIndexOfContentName = CursorUtil.getColumnIndexOrThrow(_cursor, "content_name");
                    final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "content_type");
                    final int _cursorIndexOfThumbPath = CursorUtil.getColumnIndexOrThrow(_cursor, "thumb_path");
                    final int _cursorIndexOfHasSubs = CursorUtil.getColumnIndexOrThrow(_cursor, "subs");
                    final int _cursorIndexOfServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "server_id");
                    final int _cursorIndexOfFolderCid = CursorUtil.getColumnIndexOrThrow(_cursor, "folder_id");
                    final int _cursorIndexOfCheckedMilli = CursorUtil.getColumnIndexOrThrow(_cursor, "checked_milli");
                    final int _cursorIndexOfSecret = CursorUtil.getColumnIndexOrThrow(_cursor, "secret");
                    final List<PlayContent> _result = new ArrayList<PlayContent>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final PlayContent _item;
                        final long _tmpCid;
                        _tmpCid = _cursor.getLong(_cursorIndexOfCid);
                        final long _tmpInsertTimeMilli;
                        _tmpInsertTimeMilli = _cursor.getLong(_cursorIndexOfInsertTimeMilli);
                        final long _tmpCreationMilli;
                        _tmpCreationMilli = _cursor.getLong(_cursorIndexOfCreationMilli);
                        final long _tmpModifyMilli;
                        _tmpModifyMilli = _cursor.getLong(_cursorIndexOfModifyMilli);
                        final long _tmpPlayTimeSec;
                        _tmpPlayTimeSec = _cursor.getLong(_cursorIndexOfPlayTimeSec);
                        final long _tmpDurationTimeMs;
                        _tmpDurationTimeMs = _cursor.getLong(_cursorIndexOfDurationTimeMs);
                        final int _tmpPlayedPercent;
                        _tmpPlayedPercent = _cursor.getInt(_cursorIndexOfPlayedPercent);
                        final long _tmpFileSize;
                        _tmpFileSize = _cursor.getLong(_cursorIndexOfFileSize);
                        final int _tmpFrameWidth;
                        _tmpFrameWidth = _cursor.getInt(_cursorIndexOfFrameWidth);
                        final int _tmpFrameHeight;
                        _tmpFrameHeight = _cursor.getInt(_cursorIndexOfFrameHeight);
                        final String _tmpFullPath;
                        if (_cursor.isNull(_cursorIndexOfFullPath)) {
                            _tmpFullPath = null;
                        } else {
                            _tmpFullPath = _cursor.getString(_cursorIndexOfFullPath);
                        }
                        final String _tmpContentPath;
                        if (_cursor.isNull(_cursorIndexOfContentPath)) {
                            _tmpContentPath = null;
                        } else {
                            _tmpContentPath = _cursor.getString(_cursorIndexOfContentPath);
                        }
                        final String _tmpFolderName;
                        if (_cursor.isNull(_cursorIndexOfFolderName)) {
                            _tmpFolderName = null;
                        } else {
                            _tmpFolderName = _cursor.getString(_cursorIndexOfFolderName);
                        }
                        final String _tmpContentName;
                        if (_cursor.isNull(_cursorIndexOfContentName)) {
                            _tmpContentName = null;
                        } else {
                            _tmpContentName = _cursor.getString(_cursorIndexOfContentName);
                        }
                        final int _tmpContentType;
                        _tmpContentType = _cursor.getInt(_cursorIndexOfContentType);
                        final String _tmpThumbPath;
                        if (_cursor.isNull(_cursorIndexOfThumbPath)) {
                            _tmpThumbPath = null;
                        } else {
                            _tmpThumbPath = _cursor.getString(_cursorIndexOfThumbPath);
                        }
                        final boolean _tmpHasSubs;
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfHasSubs);
                        _tmpHasSubs = _tmp_1 != 0;
                        final Long _tmpServerId;
                        if (_cursor.isNull(_cursorIndexOfServerId)) {
                            _tmpServerId = null;
                        } else {
                            _tmpServerId = _cursor.getLong(_cursorIndexOfServerId);
                        }
                        final Long _tmpFolderCid;
                        if (_cursor.isNull(_cursorIndexOfFolderCid)) {
                            _tmpFolderCid = null;
                        } else {
                            _tmpFolderCid = _cursor.getLong(_cursorIndexOfFolderCid);
                        }
                        final long _tmpCheckedMilli;
                        _tmpCheckedMilli = _cursor.getLong(_cursorIndexOfCheckedMilli);
                        final boolean _tmpSecret;
                        final int _tmp_2;
                        _tmp_2 = _cursor.getInt(_cursorIndexOfSecret);
                        _tmpSecret = _tmp_2 != 0;
                        _item = new PlayContent(_tmpCid,_tmpInsertTimeMilli,_tmpCreationMilli,_tmpModifyMilli,_tmpPlayTimeSec,_tmpDurationTimeMs,_tmpPlayedPercent,_tmpFileSize,_tmpFrameWidth,_tmpFrameHeight,_tmpFullPath,_tmpContentPath,_tmpFolderName,_tmpContentName,_tmpContentType,_tmpThumbPath,_tmpHasSubs,_tmpServerId,_tmpFolderCid,_tmpCheckedMilli,_tmpSecret);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Emits play_table rows of one content type and secret flag, oldest creation time first. Rows
     * with equal creation_time_milli have no defined relative order and may swap between
     * emissions.
     */
    @Override
    public Flow<List<PlayContent>> observeContentByTypeAndSecretByCreationAsc(int type, boolean secret) {

        final String _sql = "SELECT * FROM play_table WHERE content_type = ? AND secret = ? ORDER BY creation_time_milli ASC";

        // The second argument must equal the number of '?' placeholders in the SQL. Adding a
        // condition with a new placeholder requires raising it, or binding index 3 fails.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);

        // Parameters are bound once, when the Flow is built. Every re-run after a table change
        // reuses them, so type and secret are fixed for the Flow's lifetime, and a new value needs
        // a new Flow.
        _statement.bindLong(1, type);
        // SQLite has no boolean type; true is bound as 1 and false as 0.
        final int _tmp = secret ? 1 : 0;
        _statement.bindLong(2, _tmp);

        return CoroutinesRoom.createFlow(__db, false, new String[]{"play_table"}, new Callable<List<PlayContent>>() {
            @Override
            public List<PlayContent> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfCid = CursorUtil.getColumnIndexOrThrow(_cursor, "cid");
                    final int _cursorIndexOfInsertTimeMilli = CursorUtil.getColumnIndexOrThrow(_cursor, "insert_time_milli");
                    final int _cursorIndexOfCreationTime = CursorUtil.getColumnIndexOrThrow(_cursor, "creation_time_milli");
                    final int _cursorIndexOfModifyTime = CursorUtil.getColumnIndexOrThrow(_cursor, "modify_time_milli");
                    final int _cursorIndexOfPlayTimeSec = CursorUtil.getColumnIndexOrThrow(_cursor, "play_time_sec");
                    final int _cursorIndexOfDurationTimeMs = CursorUtil.getColumnIndexOrThrow(_cursor, "duration_time_ms");
                    final int _cursorIndexOfPlayedPercent = CursorUtil.getColumnIndexOrThrow(_cursor, "played_percent");
                    final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
                    final int _cursorIndexOfFrameWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "frame_width");
                    final int _cursorIndexOfFrameHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "frame_height");
                    final int _cursorIndexOfFullPath = CursorUtil.getColumnIndexOrThrow(_cursor, "full_path");
                    final int _cursorIndexOfContentPath = CursorUtil.getColumnIndexOrThrow(_cursor, "content_path");
                    final int _cursorIndexOfFolderName = CursorUtil.getColumnIndexOrThrow(_cursor, "folder_name");
                    final int _cursorIndexOfContentName = CursorUtil.getColumnIndexOrThrow(_cursor, "content_name");
                    final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "content_type");
                    final int _cursorIndexOfThumbPath = CursorUtil.getColumnIndexOrThrow(_cursor, "thumb_path");
                    final int _cursorIndexOfSubtitles = CursorUtil.getColumnIndexOrThrow(_cursor, "subs");
                    final int _cursorIndexOfServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "server_id");
                    final int _cursorIndexOfFolderId = CursorUtil.getColumnIndexOrThrow(_cursor, "folder_id");
                    final int _cursorIndexOfCheckedMilli = CursorUtil.getColumnIndexOrThrow(_cursor, "checked_milli");
                    final int _cursorIndexOfSecret = CursorUtil.getColumnIndexOrThrow(_cursor, "secret");
                    // Same row mapping as the other play_table queries. All 21 columns are read by
                    // name, and nullable text or id columns are checked with isNull first.
                    final List<PlayContent> _result = new ArrayList<PlayContent>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final PlayContent _item;
                        final long _tmpCid;
                        _tmpCid = _cursor.getLong(_cursorIndexOfCid);
                        final long _tmpInsertTimeMilli;
                        _tmpInsertTimeMilli = _cursor.getLong(_cursorIndexOfInsertTimeMilli);
                        final long _tmpCreationTime;
                        _tmpCreationTime = _cursor.getLong(_cursorIndexOfCreationTime);
                        final long _tmpModifyTime;
                        _tmpModifyTime = _cursor.getLong(_cursorIndexOfModifyTime);
                        final long _tmpPlayTimeSec;
                        _tmpPlayTimeSec = _cursor.getLong(_cursorIndexOfPlayTimeSec);
                        final long _tmpDurationTimeMs;
                        _tmpDurationTimeMs = _cursor.getLong(_cursorIndexOfDurationTimeMs);
                        final int _tmpPlayedPercent;
                        // played_percent is read as an int with no range check, so values outside
                        // 0–100 pass through unchanged.
                        _tmpPlayedPercent = _cursor.getInt(_cursorIndexOfPlayedPercent);
                        final long _tmpSize;
                        _tmpSize = _cursor.getLong(_cursorIndexOfSize);
                        final int _tmpFrameWidth;
                        _tmpFrameWidth = _cursor.getInt(_cursorIndexOfFrameWidth);
                        final int _tmpFrameHeight;
                        _tmpFrameHeight = _cursor.getInt(_cursorIndexOfFrameHeight);
                        final String _tmpFullPath;
                        if (_cursor.isNull(_cursorIndexOfFullPath)) {
                            _tmpFullPath = null;
                        } else {
                            _tmpFullPath = _cursor.getString(_cursorIndexOfFullPath);
                        }
                        final String _tmpContentPath;
                        if (_cursor.isNull(_cursorIndexOfContentPath)) {
                            _tmpContentPath = null;
                        } else {
                            _tmpContentPath = _cursor.getString(_cursorIndexOfContentPath);
                        }
                        final String _tmpFolderName;
                        if (_cursor.isNull(_cursorIndexOfFolderName)) {
                            _tmpFolderName = null;
                        } else {
                            _tmpFolderName = _cursor.getString(_cursorIndexOfFolderName);
                        }
                        final String _tmpContentName;
                        if (_cursor.isNull(_cursorIndexOfContentName)) {
                            _tmpContentName = null;
                        } else {
                            _tmpContentName = _cursor.getString(_cursorIndexOfContentName);
                        }
                        final int _tmpContentType;
                        _tmpContentType = _cursor.getInt(_cursorIndexOfContentType);
                        final String _tmpThumbPath;
                        if (_cursor.isNull(_cursorIndexOfThumbPath)) {
                            _tmpThumbPath = null;
                        } else {
                            _tmpThumbPath = _cursor.getString(_cursorIndexOfThumbPath);
                        }
                        // subs is stored as an integer and, like secret, loads as true for any
                        // non-zero value. For example, 1 and 5 both give true, and only 0 gives
                        // false.
                        final boolean _tmpSubtitles;
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfSubtitles);
                        _tmpSubtitles = _tmp_1 != 0;
                        final Long _tmpServerId;
                        // server_id is nullable, so NULL must be checked before reading. Without
                        // this check, getLong would turn NULL into 0, and callers could not tell
                        // it apart from a real id of 0.
                        if (_cursor.isNull(_cursorIndexOfServerId)) {
                            _tmpServerId = null;
                        } else {
                            _tmpServerId = _cursor.getLong(_cursorIndexOfServerId);
                        }
                        final Long _tmpFolderId;
                        // Same rule as server_id: NULL stays null rather than becoming folder id
                        // 0.
                        if (_cursor.isNull(_cursorIndexOfFolderId)) {
                            _tmpFolderId = null;
                        } else {
                            _tmpFolderId = _cursor.getLong(_cursorIndexOfFolderId);
                        }
                        final long _tmpCheckedMilli;
                        _tmpCheckedMilli = _cursor.getLong(_cursorIndexOfCheckedMilli);
                        final boolean _tmpSecret;
                        final int _tmp_2;
                        _tmp_2 = _cursor.getInt(_cursorIndexOfSecret);
                        // Any non-zero integer reads as true. The queries, however, bind secret as
                        // exactly 1 or 0. A row stored with secret = 2 would load as secret = true
                        // here, yet no "secret = 1" query would return it.
                        _tmpSecret = _tmp_2 != 0;
                        // Constructor arguments are positional. Reordering PlayContent's
                        // constructor parameters without updating this call silently swaps values
                        // of the same type, such as creation and modify times.
                        _item = new PlayContent(_tmpCid, _tmpInsertTimeMilli, _tmpCreationTime, _tmpModifyTime, _tmpPlayTimeSec, _tmpDurationTimeMs, _tmpPlayedPercent, _tmpSize, _tmpFrameWidth, _tmpFrameHeight, _tmpFullPath, _tmpContentPath, _tmpFolderName, _tmpContentName, _tmpContentType, _tmpThumbPath, _tmpSubtitles, _tmpServerId, _tmpFolderId, _tmpCheckedMilli, _tmpSecret);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // Same deferred release as in the folder query, tied to this Callable's lifetime.
            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

  /**
   * Returns rows whose content_type is below 5 but not 3 and whose secret flag matches, largest
   * size first.
   */
  @Override
  public Flow<List<PlayContent>> observeVisibleContentBySizeDesc(final boolean secret) {
    final String _sql = "SELECT * FROM play_table WHERE content_type < 5 AND content_type != 3 AND secret =?  ORDER BY size DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The boolean is bound as 1 or 0. Because rows are read back as non-zero means true, a stored
    // value such as 2 reads as true here but is never matched by either argument.
    final int _tmp = secret ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"play_table"}, new Callable<List<PlayContent>>() {
      @Override
      public List<PlayContent> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfCid = CursorUtil.getColumnIndexOrThrow(_cursor, "cid");
          final int _cursorIndexOfInsertTimeMilli = CursorUtil.getColumnIndexOrThrow(_cursor, "insert_time_milli");
          final int _cursorIndexOfCreateTimeMilli = CursorUtil.getColumnIndexOrThrow(_cursor, "creation_time_milli");
          final int _cursorIndexOfModifyTimeMilli = CursorUtil.getColumnIndexOrThrow(_cursor, "modify_time_milli");
          final int _cursorIndexOfPlayTimeSec = CursorUtil.getColumnIndexOrThrow(_cursor, "play_time_sec");
          final int _cursorIndexOfDurationTimeMs = CursorUtil.getColumnIndexOrThrow(_cursor, "duration_time_ms");
          final int _cursorIndexOfPlayedPercent = CursorUtil.getColumnIndexOrThrow(_cursor, "played_percent");
          final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
          final int _cursorIndexOfFrameWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "frame_width");
          final int _cursorIndexOfFrameHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "frame_height");
          final int _cursorIndexOfFullPath = CursorUtil.getColumnIndexOrThrow(_cursor, "full_path");
          final int _cursorIndexOfContentPath = CursorUtil.getColumnIndexOrThrow(_cursor, "content_path");
          final int _cursorIndexOfFolderName = CursorUtil.getColumnIndexOrThrow(_cursor, "folder_name");
          final int _cursorIndexOfContentName = CursorUtil.getColumnIndexOrThrow(_cursor, "content_name");
          final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "content_type");
          final int _cursorIndexOfThumbPath = CursorUtil.getColumnIndexOrThrow(_cursor, "thumb_path");
          final int _cursorIndexOfSubs = CursorUtil.getColumnIndexOrThrow(_cursor, "subs");
          final int _cursorIndexOfServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "server_id");
          final int _cursorIndexOfFolderId = CursorUtil.getColumnIndexOrThrow(_cursor, "folder_id");
          final int _cursorIndexOfCheckedMilli = CursorUtil.getColumnIndexOrThrow(_cursor, "checked_milli");
          final int _cursorIndexOfSecret = CursorUtil.getColumnIndexOrThrow(_cursor, "secret");
          final List<PlayContent> _result = new ArrayList<PlayContent>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final PlayContent _item;
            final long _tmpCid;
            _tmpCid = _cursor.getLong(_cursorIndexOfCid);
            final long _tmpInsertTimeMilli;
            _tmpInsertTimeMilli = _cursor.getLong(_cursorIndexOfInsertTimeMilli);
            final long _tmpCreateTimeMilli;
            _tmpCreateTimeMilli = _cursor.getLong(_cursorIndexOfCreateTimeMilli);
            final long _tmpModifyTimeMilli;
            _tmpModifyTimeMilli = _cursor.getLong(_cursorIndexOfModifyTimeMilli);
            final long _tmpPlayTimeSec;
            _tmpPlayTimeSec = _cursor.getLong(_cursorIndexOfPlayTimeSec);
            final long _tmpDurationTimeMs;
            _tmpDurationTimeMs = _cursor.getLong(_cursorIndexOfDurationTimeMs);
            final int _tmpPlayedPercent;
            _tmpPlayedPercent = _cursor.getInt(_cursorIndexOfPlayedPercent);
            final long _tmpSize;
            _tmpSize = _cursor.getLong(_cursorIndexOfSize);
            final int _tmpFrameWidth;
            _tmpFrameWidth = _cursor.getInt(_cursorIndexOfFrameWidth);
            final int _tmpFrameHeight;
            _tmpFrameHeight = _cursor.getInt(_cursorIndexOfFrameHeight);
            final String _tmpFullPath;
            if (_cursor.isNull(_cursorIndexOfFullPath)) {
              _tmpFullPath = null;
            } else {
              _tmpFullPath = _cursor.getString(_cursorIndexOfFullPath);
            }
            final String _tmpContentPath;
            if (_cursor.isNull(_cursorIndexOfContentPath)) {
              _tmpContentPath = null;
            } else {
              _tmpContentPath = _cursor.getString(_cursorIndexOfContentPath);
            }
            final String _tmpFolderName;
            if (_cursor.isNull(_cursorIndexOfFolderName)) {
              _tmpFolderName = null;
            } else {
              _tmpFolderName = _cursor.getString(_cursorIndexOfFolderName);
            }
            final String _tmpContentName;
            if (_cursor.isNull(_cursorIndexOfContentName)) {
              _tmpContentName = null;
            } else {
              _tmpContentName = _cursor.getString(_cursorIndexOfContentName);
            }
            final int _tmpContentType;
            _tmpContentType = _cursor.getInt(_cursorIndexOfContentType);
            final String _tmpThumbPath;
            if (_cursor.isNull(_cursorIndexOfThumbPath)) {
              _tmpThumbPath = null;
            } else {
              _tmpThumbPath = _cursor.getString(_cursorIndexOfThumbPath);
            }
            final boolean _tmpSubs;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfSubs);
            _tmpSubs = _tmp != 0;
            final Long _tmpServerId;
            if (_cursor.isNull(_cursorIndexOfServerId)) {
              _tmpServerId = null;
            } else {
              _tmpServerId = _cursor.getLong(_cursorIndexOfServerId);
            }
            final Long _tmpFolderId;
            if (_cursor.isNull(_cursorIndexOfFolderId)) {
              _tmpFolderId = null;
            } else {
              _tmpFolderId = _cursor.getLong(_cursorIndexOfFolderId);
            }
            final long _tmpCheckedMilli;
            _tmpCheckedMilli = _cursor.getLong(_cursorIndexOfCheckedMilli);
            final boolean _tmpSecret;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfSecret);
            _tmpSecret = _tmp_1 != 0;
            _item = new PlayContent(_tmpCid,_tmpInsertTimeMilli,_tmpCreateTimeMilli,_tmpModifyTimeMilli,_tmpPlayTimeSec,_tmpDurationTimeMs,_tmpPlayedPercent,_tmpSize,_tmpFrameWidth,_tmpFrameHeight,_tmpFullPath,_tmpContentPath,_tmpFolderName,_tmpContentName,_tmpContentType,_tmpThumbPath,_tmpSubs,_tmpServerId,_tmpFolderId,_tmpCheckedMilli,_tmpSecret);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // This one statement is kept for the Flow's whole lifetime and released only when the
      // Callable is collected.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

    /**
     * Emits rows whose content_type is below 5 and not 3, for one secret value, smallest size
     * first. Rows with equal size have no defined order among themselves.
     */
    @Override
    public Flow<List<PlayContent>> observeVisibleContentBySizeAsc(final boolean secret) {
        final String _sql = "SELECT * FROM play_table WHERE content_type < 5 AND content_type != 3 AND secret =?  ORDER BY size ASC";
        // One bind slot, for secret. The statement stays acquired for the life of the Flow and
        // goes back to Room's pool only in finalize below.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // Booleans are stored as integers, so true binds as 1 and false as 0. A row holding any
        // other nonzero secret matches neither value, yet it would read back as true.
        _statement.bindLong(_argIndex, secret ? 1L : 0L);
        // false means each run is not wrapped in a transaction. The table array is what Room
        // watches to decide when to run the query again.
        return CoroutinesRoom.createFlow(__db, false, new String[] {"play_table"}, new Callable<List<PlayContent>>() {
            @Override
            public List<PlayContent> call() throws Exception {
                // A new cursor is opened for each emission and closed in finally. The bound
                // statement is shared by every run.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Columns are looked up by name on each run, so the column order of SELECT *
                    // does not matter. A missing column throws IllegalArgumentException instead of
                    // reading the wrong field.
                    final int _cursorIndexOfCid = CursorUtil.getColumnIndexOrThrow(_cursor, "cid");
                    final int _cursorIndexOfInsertTimeMilli = CursorUtil.getColumnIndexOrThrow(_cursor, "insert_time_milli");
                    final int _cursorIndexOfCreationTimeMilli = CursorUtil.getColumnIndexOrThrow(_cursor, "creation_time_milli");
                    final int _cursorIndexOfModifyTimeMilli = CursorUtil.getColumnIndexOrThrow(_cursor, "modify_time_milli");
                    final int _cursorIndexOfPlayTimeSec = CursorUtil.getColumnIndexOrThrow(_cursor, "play_time_sec");
                    final int _cursorIndexOfDurationMS = CursorUtil.getColumnIndexOrThrow(_cursor, "duration_time_ms");
                    final int _cursorIndexOfPlayedPercent = CursorUtil.getColumnIndexOrThrow(_cursor, "played_percent");
                    final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
                    final int _cursorIndexOfFrameWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "frame_width");
                    final int _cursorIndexOfFrameHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "frame_height");
                    final int _cursorIndexOfFullPath = CursorUtil.getColumnIndexOrThrow(_cursor, "full_path");
                    final int _cursorIndexOfContentPath = CursorUtil.getColumnIndexOrThrow(_cursor, "content_path");
                    final int _cursorIndexOfFolderName = CursorUtil.getColumnIndexOrThrow(_cursor, "folder_name");
                    final int _cursorIndexOfContentName = CursorUtil.getColumnIndexOrThrow(_cursor, "content_name");
                    final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "content_type");
                    final int _cursorIndexOfThumbPath = CursorUtil.getColumnIndexOrThrow(_cursor, "thumb_path");
                    final int _cursorIndexOfSubs = CursorUtil.getColumnIndexOrThrow(_cursor, "subs");
                    final int _cursorIndexOfServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "server_id");
                    final int _cursorIndexOfFolderId = CursorUtil.getColumnIndexOrThrow(_cursor, "folder_id");
                    final int _cursorIndexOfCheckedMilli = CursorUtil.getColumnIndexOrThrow(_cursor, "checked_milli");
                    final int _cursorIndexOfSecret = CursorUtil.getColumnIndexOrThrow(_cursor, "secret");
                    // Sized from the row count so the list never grows while filling. An empty
                    // result gives an empty list, never null.
                    final List<PlayContent> _result = new ArrayList<PlayContent>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final PlayContent _item;
                        final long _tmpCid;
                        _tmpCid = _cursor.getLong(_cursorIndexOfCid);
                        final long _tmpInsertTimeMilli;
                        _tmpInsertTimeMilli = _cursor.getLong(_cursorIndexOfInsertTimeMilli);
                        final long _tmpCreationTimeMilli;
                        _tmpCreationTimeMilli = _cursor.getLong(_cursorIndexOfCreationTimeMilli);
                        final long _tmpModifyTimeMilli;
                        _tmpModifyTimeMilli = _cursor.getLong(_cursorIndexOfModifyTimeMilli);
                        final long _tmpPlaySec;
                        _tmpPlaySec = _cursor.getLong(_cursorIndexOfPlayTimeSec);
                        final long _tmpDurationMS;
                        _tmpDurationMS = _cursor.getLong(_cursorIndexOfDurationMS);
                        final int _tmpPlayedPercent;
                        _tmpPlayedPercent = _cursor.getInt(_cursorIndexOfPlayedPercent);
                        final long _tmpSize;
                        _tmpSize = _cursor.getLong(_cursorIndexOfSize);
                        final int _tmpFrameWidth;
                        _tmpFrameWidth = _cursor.getInt(_cursorIndexOfFrameWidth);
                        final int _tmpFrameHeight;
                        _tmpFrameHeight = _cursor.getInt(_cursorIndexOfFrameHeight);
                        final String _tmpFullPath;
                        // Nullable text columns are checked first, so a NULL always maps to null.
                        if (_cursor.isNull(_cursorIndexOfFullPath)) {
                            _tmpFullPath = null;
                        } else {
                            _tmpFullPath = _cursor.getString(_cursorIndexOfFullPath);
                        }
                        final String _tmpContentPath;
                        if (_cursor.isNull(_cursorIndexOfContentPath)) {
                            _tmpContentPath = null;
                        } else {
                            _tmpContentPath = _cursor.getString(_cursorIndexOfContentPath);
                        }
                        final String _tmpFolderName;
                        if (_cursor.isNull(_cursorIndexOfFolderName)) {
                            _tmpFolderName = null;
                        } else {
                            _tmpFolderName = _cursor.getString(_cursorIndexOfFolderName);
                        }
                        final String _tmpContentName;
                        if (_cursor.isNull(_cursorIndexOfContentName)) {
                            _tmpContentName = null;
                        } else {
                            _tmpContentName = _cursor.getString(_cursorIndexOfContentName);
                        }
                        final int _tmpContentType;
                        _tmpContentType = _cursor.getInt(_cursorIndexOfContentType);
                        final String _tmpThumbPath;
                        if (_cursor.isNull(_cursorIndexOfThumbPath)) {
                            _tmpThumbPath = null;
                        } else {
                            _tmpThumbPath = _cursor.getString(_cursorIndexOfThumbPath);
                        }
                        // Stored as an integer, and any nonzero value maps to true.
                        final boolean _tmpSubs;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfSubs);
                        _tmpSubs = _tmp != 0;
                        // The boxed Long keeps NULL apart from 0, which getLong alone could not
                        // tell apart.
                        final Long _tmpServerId;
                        if (_cursor.isNull(_cursorIndexOfServerId)) {
                            _tmpServerId = null;
                        } else {
                            _tmpServerId = _cursor.getLong(_cursorIndexOfServerId);
                        }
                        final Long _tmpFolderId;
                        if (_cursor.isNull(_cursorIndexOfFolderId)) {
                            _tmpFolderId = null;
                        } else {
                            _tmpFolderId = _cursor.getLong(_cursorIndexOfFolderId);
                        }
                        final long _tmpCheckedMilli;
                        _tmpCheckedMilli = _cursor.getLong(_cursorIndexOfCheckedMilli);
                        final boolean _tmpSecret;
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfSecret);
                        _tmpSecret = _tmp_1 != 0;
                        // Arguments are positional. Their order must match the PlayContent
                        // constructor exactly: 21 values, from cid through secret.
                        _item = new PlayContent(_tmpCid,_tmpInsertTimeMilli,_tmpCreationTimeMilli,_tmpModifyTimeMilli,_tmpPlaySec,_tmpDurationMS,_tmpPlayedPercent,_tmpSize,_tmpFrameWidth,_tmpFrameHeight,_tmpFullPath,_tmpContentPath,_tmpFolderName,_tmpContentName,_tmpContentType,_tmpThumbPath,_tmpSubs,_tmpServerId,_tmpFolderId,_tmpCheckedMilli,_tmpSecret);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // Runs when the Callable is collected, after nothing references the Flow, and returns
            // the statement to Room's pool. Releasing in call's finally would drop the bindings
            // before the next re-run.
            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

  @Override
  public Flow<List<PlayContent>> observeVisibleContentByNameDesc(final boolean secret) {
    // Keeps content types below 5 other than 3, and only rows whose secret flag equals the
    // argument. Descending order puts NULL names last.
    final String _sql = "SELECT * FROM play_table WHERE content_type < 5 AND content_type != 3 AND secret =?  ORDER BY content_name DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final int _tmp;
    // SQLite has no boolean type, so the flag is bound as 1 or 0. It must match how the secret
    // column is written, or nothing matches.
    _tmp = secret ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    // Only changes to play_table cause this Flow to emit again.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"play_table"}, new Callable<List<PlayContent>>() {
      @Override
      public List<PlayContent> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfCid = CursorUtil.getColumnIndexOrThrow(_cursor, "cid");
          final int _cursorIndexOfInsertMilli = CursorUtil.getColumnIndexOrThrow(_cursor, "insert_time_milli");
          final int _cursorIndexOfCreationMilli = CursorUtil.getColumnIndexOrThrow(_cursor, "creation_time_milli");
          final int _cursorIndexOfModifyMilli = CursorUtil.getColumnIndexOrThrow(_cursor, "modify_time_milli");
          final int _cursorIndexOfPlayTimeSec = CursorUtil.getColumnIndexOrThrow(_cursor, "play_time_sec");
          final int _cursorIndexOfDurMilli = CursorUtil.getColumnIndexOrThrow(_cursor, "duration_time_ms");
          final int _cursorIndexOfPlayedPercent = CursorUtil.getColumnIndexOrThrow(_cursor, "played_percent");
          final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
          final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "frame_width");
          final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "frame_height");
          final int _cursorIndexOfFullPath = CursorUtil.getColumnIndexOrThrow(_cursor, "full_path");
          final int _cursorIndexOfContentPath = CursorUtil.getColumnIndexOrThrow(_cursor, "content_path");
          final int _cursorIndexOfFolderName = CursorUtil.getColumnIndexOrThrow(_cursor, "folder_name");
          final int _cursorIndexOfContentName = CursorUtil.getColumnIndexOrThrow(_cursor, "content_name");
          final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "content_type");
          final int _cursorIndexOfThumbPath = CursorUtil.getColumnIndexOrThrow(_cursor, "thumb_path");
          final int _cursorIndexOfHasSubs = CursorUtil.getColumnIndexOrThrow(_cursor, "subs");
          final int _cursorIndexOfServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "server_id");
          final int _cursorIndexOfFolderId = CursorUtil.getColumnIndexOrThrow(_cursor, "folder_id");
          final int _cursorIndexOfChecked = CursorUtil.getColumnIndexOrThrow(_cursor, "checked_milli");
          final int _cursorIndexOfSecret = CursorUtil.getColumnIndexOrThrow(_cursor, "secret");
          // As with folders, an empty match gives an empty list, and the presize has no effect on
          // the contents.
          final List<PlayContent> _result = new ArrayList<PlayContent>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final PlayContent _item;
            final long _tmpCid;
            _tmpCid = _cursor.getLong(_cursorIndexOfCid);
            final long _tmpInsertMilli;
            _tmpInsertMilli = _cursor.getLong(_cursorIndexOfInsertMilli);
            final long _tmpCreationMilli;
            _tmpCreationMilli = _cursor.getLong(_cursorIndexOfCreationMilli);
            final long _tmpModifyMilli;
            _tmpModifyMilli = _cursor.getLong(_cursorIndexOfModifyMilli);
            final long _tmpPlayTimeSec;
            _tmpPlayTimeSec = _cursor.getLong(_cursorIndexOfPlayTimeSec);
            final long _tmpDurMilli;
            _tmpDurMilli = _cursor.getLong(_cursorIndexOfDurMilli);
            final int _tmpPlayedPercent;
            // played_percent, frame_width and frame_height are read as int, so values beyond the
            // int range would not survive the read.
            _tmpPlayedPercent = _cursor.getInt(_cursorIndexOfPlayedPercent);
            final long _tmpSize;
            _tmpSize = _cursor.getLong(_cursorIndexOfSize);
            final int _tmpWidth;
            _tmpWidth = _cursor.getInt(_cursorIndexOfWidth);
            final int _tmpHeight;
            _tmpHeight = _cursor.getInt(_cursorIndexOfHeight);
            final String _tmpFullPath;
            // The path and name columns may be NULL and stay null in the result. The numeric
            // columns around them have no such check.
            if (_cursor.isNull(_cursorIndexOfFullPath)) {
              _tmpFullPath = null;
            } else {
              _tmpFullPath = _cursor.getString(_cursorIndexOfFullPath);
            }
            final String _tmpContentPath;
            if (_cursor.isNull(_cursorIndexOfContentPath)) {
              _tmpContentPath = null;
            } else {
              _tmpContentPath = _cursor.getString(_cursorIndexOfContentPath);
            }
            final String _tmpFolderName;
            if (_cursor.isNull(_cursorIndexOfFolderName)) {
              _tmpFolderName = null;
            } else {
              _tmpFolderName = _cursor.getString(_cursorIndexOfFolderName);
            }
            final String _tmpContentName;
            if (_cursor.isNull(_cursorIndexOfContentName)) {
              _tmpContentName = null;
            } else {
              _tmpContentName = _cursor.getString(_cursorIndexOfContentName);
            }
            final int _tmpContentType;
            _tmpContentType = _cursor.getInt(_cursorIndexOfContentType);
            final String _tmpThumbPath;
            if (_cursor.isNull(_cursorIndexOfThumbPath)) {
              _tmpThumbPath = null;
            } else {
              _tmpThumbPath = _cursor.getString(_cursorIndexOfThumbPath);
            }
            final boolean _tmpHasSubs;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfHasSubs);
            // subs is stored as an integer, and any nonzero value reads as true, not only 1.
            _tmpHasSubs = _tmp_1 != 0;
            final Long _tmpServerId;
            // server_id and folder_id are read into boxed Longs after an isNull check, so a NULL
            // column stays null instead of turning into 0.
            if (_cursor.isNull(_cursorIndexOfServerId)) {
              _tmpServerId = null;
            } else {
              _tmpServerId = _cursor.getLong(_cursorIndexOfServerId);
            }
            final Long _tmpFolderId;
            if (_cursor.isNull(_cursorIndexOfFolderId)) {
              _tmpFolderId = null;
            } else {
              _tmpFolderId = _cursor.getLong(_cursorIndexOfFolderId);
            }
            final long _tmpChecked;
            _tmpChecked = _cursor.getLong(_cursorIndexOfChecked);
            final boolean _tmpSecret;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfSecret);
            // The secret column is decoded the same way it was bound above: nonzero means true.
            _tmpSecret = _tmp_2 != 0;
            // PlayContent takes 21 positional arguments. Several adjacent ones share a type, such
            // as the long times or width and height, so a reordered constructor would not be
            // caught by the compiler.
            _item = new PlayContent(_tmpCid,_tmpInsertMilli,_tmpCreationMilli,_tmpModifyMilli,_tmpPlayTimeSec,_tmpDurMilli,_tmpPlayedPercent,_tmpSize,_tmpWidth,_tmpHeight,_tmpFullPath,_tmpContentPath,_tmpFolderName,_tmpContentName,_tmpContentType,_tmpThumbPath,_tmpHasSubs,_tmpServerId,_tmpFolderId,_tmpChecked,_tmpSecret);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Same lifetime rule as the folder queries: the bound query must outlive every rerun of
      // call(), so it is returned to the pool only when the callable is collected.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

    /**
     * Same rows as observeVisibleContentByCreationAsc, ordered by content_name instead. SQLite
     * sorts NULL ahead of any value in ascending order, so rows with no name come first.
     */
    @Override
    public Flow<List<PlayContent>> observeVisibleContentByNameAsc(boolean isSecret) {
        final String _sql = "SELECT * FROM play_table WHERE content_type < 5 AND content_type != 3 AND secret =? ORDER BY content_name ASC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, isSecret ? 1L : 0L);
        return CoroutinesRoom.createFlow(__db, false, new String[] {"play_table"}, new Callable<List<PlayContent>>() {
            @Override
            public List<PlayContent> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfCid = CursorUtil.getColumnIndexOrThrow(_cursor, "cid");
                    final int _cursorIndexOfInsertTimeMilli = CursorUtil.getColumnIndexOrThrow(_cursor, "insert_time_milli");
                    final int _cursorIndexOfCreationTimeMilli = CursorUtil.getColumnIndexOrThrow(_cursor, "creation_time_milli");
                    final int _cursorIndexOfModifyTimeMilli = CursorUtil.getColumnIndexOrThrow(_cursor, "modify_time_milli");
                    final int _cursorIndexOfPlayTimeSec = CursorUtil.getColumnIndexOrThrow(_cursor, "play_time_sec");
                    final int _cursorIndexOfDurationTimeMs = CursorUtil.getColumnIndexOrThrow(_cursor, "duration_time_ms");
                    final int _cursorIndexOfPlayedPercent = CursorUtil.getColumnIndexOrThrow(_cursor, "played_percent");
                    final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
                    final int _cursorIndexOfFrameWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "frame_width");
                    final int _cursorIndexOfFrameHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "frame_height");
                    final int _cursorIndexOfFullPath = CursorUtil.getColumnIndexOrThrow(_cursor, "full_path");
                    final int _cursorIndexOfContentPath = CursorUtil.getColumnIndexOrThrow(_cursor, "content_path");
                    final int _cursorIndexOfFolderName = CursorUtil.getColumnIndexOrThrow(_cursor, "folder_name");
                    final int _cursorIndexOfContentName = CursorUtil.getColumnIndexOrThrow(_cursor, "content_name");
                    final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "content_type");
                    final int _cursorIndexOfThumbPath = CursorUtil.getColumnIndexOrThrow(_cursor, "thumb_path");
                    final int _cursorIndexOfSubs = CursorUtil.getColumnIndexOrThrow(_cursor, "subs");
                    final int _cursorIndexOfServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "server_id");
                    final int _cursorIndexOfFolderId = CursorUtil.getColumnIndexOrThrow(_cursor, "folder_id");
                    final int _cursorIndexOfCheckedMilli = CursorUtil.getColumnIndexOrThrow(_cursor, "checked_milli");
                    final int _cursorIndexOfSecret = CursorUtil.getColumnIndexOrThrow(_cursor, "secret");
                    final List<PlayContent> _result = new ArrayList<PlayContent>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final PlayContent _item;
                        final long _tmpCid;
                        _tmpCid = _cursor.getLong(_cursorIndexOfCid);
                        final long _tmpInsertTimeMilli;
                        _tmpInsertTimeMilli = _cursor.getLong(_cursorIndexOfInsertTimeMilli);
                        final long _tmpCreationTimeMilli;
                        _tmpCreationTimeMilli = _cursor.getLong(_cursorIndexOfCreationTimeMilli);
                        final long _tmpModifyTimeMilli;
                        _tmpModifyTimeMilli = _cursor.getLong(_cursorIndexOfModifyTimeMilli);
                        final long _tmpPlayTimeSec;
                        _tmpPlayTimeSec = _cursor.getLong(_cursorIndexOfPlayTimeSec);
                        final long _tmpDurationTimeMs;
                        _tmpDurationTimeMs = _cursor.getLong(_cursorIndexOfDurationTimeMs);
                        final int _tmpPlayedPercent;
                        _tmpPlayedPercent = _cursor.getInt(_cursorIndexOfPlayedPercent);
                        final long _tmpSize;
                        _tmpSize = _cursor.getLong(_cursorIndexOfSize);
                        final int _tmpFrameWidth;
                        _tmpFrameWidth = _cursor.getInt(_cursorIndexOfFrameWidth);
                        final int _tmpFrameHeight;
                        _tmpFrameHeight = _cursor.getInt(_cursorIndexOfFrameHeight);
                        final String _tmpFullPath;
                        if (_cursor.isNull(_cursorIndexOfFullPath)) {
                            _tmpFullPath = null;
                        } else {
                            _tmpFullPath = _cursor.getString(_cursorIndexOfFullPath);
                        }
                        final String _tmpContentPath;
                        if (_cursor.isNull(_cursorIndexOfContentPath)) {
                            _tmpContentPath = null;
                        } else {
                            _tmpContentPath = _cursor.getString(_cursorIndexOfContentPath);
                        }
                        final String _tmpFolderName;
                        if (_cursor.isNull(_cursorIndexOfFolderName)) {
                            _tmpFolderName = null;
                        } else {
                            _tmpFolderName = _cursor.getString(_cursorIndexOfFolderName);
                        }
                        final String _tmpContentName;
                        if (_cursor.isNull(_cursorIndexOfContentName)) {
                            _tmpContentName = null;
                        } else {
                            _tmpContentName = _cursor.getString(_cursorIndexOfContentName);
                        }
                        final int _tmpContentType;
                        _tmpContentType = _cursor.getInt(_cursorIndexOfContentType);
                        final String _tmpThumbPath;
                        if (_cursor.isNull(_cursorIndexOfThumbPath)) {
                            _tmpThumbPath = null;
                        } else {
                            _tmpThumbPath = _cursor.getString(_cursorIndexOfThumbPath);
                        }
                        final boolean _tmpSubs;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfSubs);
                        _tmpSubs = _tmp != 0;
                        final Long _tmpServerId;
                        if (_cursor.isNull(_cursorIndexOfServerId)) {
                            _tmpServerId = null;
                        } else {
                            _tmpServerId = _cursor.getLong(_cursorIndexOfServerId);
                        }
                        final Long _tmpFolderId;
                        if (_cursor.isNull(_cursorIndexOfFolderId)) {
                            _tmpFolderId = null;
                        } else {
                            _tmpFolderId = _cursor.getLong(_cursorIndexOfFolderId);
                        }
                        final long _tmpCheckedMilli;
                        _tmpCheckedMilli = _cursor.getLong(_cursorIndexOfCheckedMilli);
                        final boolean _tmpSecret;
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfSecret);
                        _tmpSecret = _tmp_1 != 0;
                        _item = new PlayContent(_tmpCid,_tmpInsertTimeMilli,_tmpCreationTimeMilli,_tmpModifyTimeMilli,_tmpPlayTimeSec,_tmpDurationTimeMs,_tmpPlayedPercent,_tmpSize,_tmpFrameWidth,_tmpFrameHeight,_tmpFullPath,_tmpContentPath,_tmpFolderName,_tmpContentName,_tmpContentType,_tmpThumbPath,_tmpSubs,_tmpServerId,_tmpFolderId,_tmpCheckedMilli,_tmpSecret);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    // Search contents by name
    @Override
    public Flow<List<PlayContent>> searchContent(String searchText, int maxType, int exceptType,
                                                 int limit, boolean secret) {
        // The LIKE argument is bound exactly as given and nothing is escaped, so the caller must
        // add any % or _ wildcards, and any % or _ already in the search text also act as
        // wildcards. A null searchText makes LIKE yield NULL, so the flow emits empty lists.
        final String _sql = "SELECT * FROM play_table WHERE content_type <= ? " +
                "AND content_type != ?  AND secret == ? AND content_name LIKE ? ORDER BY modify_time_milli ASC "
                +
                "LIMIT ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
        int _argIndex = 1;
        // Rows are kept only when content_type is at most maxType and is not exceptType. If
        // exceptType is greater than maxType, that second test has no effect.
        _statement.bindLong(_argIndex, maxType);
        _argIndex = 2;
        _statement.bindLong(_argIndex, exceptType);
        _argIndex = 3;
        // Booleans are stored as 1 and 0, so "secret == ?" matches only rows whose flag is exactly
        // one of those two values.
        _statement.bindLong(_argIndex, secret ? 1 : 0);
        _argIndex = 4;
        if (searchText == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, searchText);
        }
        _argIndex = 5;
        // SQLite treats a negative LIMIT as "no limit", and LIMIT 0 returns no rows at all.
        _statement.bindLong(_argIndex, limit);
        // Passing "play_table" tells Room to re-run the query whenever that table is invalidated.
        // A query that also reads another table would have to list it here to stay current.
        return CoroutinesRoom.createFlow(__db, false, new String[]{"play_table"},
                new Callable<List<PlayContent>>() {
                    @Override
                    public List<PlayContent> call() throws Exception {
                        // The same bound statement is re-run every time play_table changes, so
                        // each emission uses the filter values captured when searchContent was
                        // called. Changing them needs a new call and a new flow.
                        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                        try {
                            // Columns are looked up by name rather than by position, so SELECT *
                            // still works if the table's column order changes. A missing or
                            // renamed column makes getColumnIndexOrThrow throw on the first
                            // emission.
                            final int _cursorIndexOfCid = CursorUtil.getColumnIndexOrThrow(_cursor,
                                    "cid");
                            final int _cursorIndexOfInsertTimeMilli = CursorUtil.getColumnIndexOrThrow(
                                    _cursor, "insert_time_milli");
                            final int _cursorIndexOfCreationTimeMilli = CursorUtil.getColumnIndexOrThrow(
                                    _cursor, "creation_time_milli");
                            final int _cursorIndexOfModifyTimeMilli = CursorUtil.getColumnIndexOrThrow(
                                    _cursor, "modify_time_milli");
                            final int _cursorIndexOfPlayTimeSec = CursorUtil.getColumnIndexOrThrow(_cursor,
                                    "play_time_sec");
                            final int _cursorIndexOfDurationTimeMs = CursorUtil.getColumnIndexOrThrow(
                                    _cursor, "duration_time_ms");
                            final int _cursorIndexOfPlayedPercent = CursorUtil.getColumnIndexOrThrow(
                                    _cursor, "played_percent");
                            final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor,
                                    "size");
                            final int _cursorIndexOfFrameWidth = CursorUtil.getColumnIndexOrThrow(_cursor,
                                    "frame_width");
                            final int _cursorIndexOfFrameHeight = CursorUtil.getColumnIndexOrThrow(
                                    _cursor, "frame_height");
                            final int _cursorIndexOfFullPath = CursorUtil.getColumnIndexOrThrow(_cursor,
                                    "full_path");
                            final int _cursorIndexOfContentPath = CursorUtil.getColumnIndexOrThrow(
                                    _cursor, "content_path");
                            final int _cursorIndexOfFolderName = CursorUtil.getColumnIndexOrThrow(_cursor,
                                    "folder_name");
                            final int _cursorIndexOfContentName = CursorUtil.getColumnIndexOrThrow(
                                    _cursor, "content_name");
                            final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(
                                    _cursor, "content_type");
                            final int _cursorIndexOfThumbPath = CursorUtil.getColumnIndexOrThrow(_cursor,
                                    "thumb_path");
                            final int _cursorIndexOfHasSubtitle = CursorUtil.getColumnIndexOrThrow(_cursor,
                                    "subs");
                            final int _cursorIndexOfServerId = CursorUtil.getColumnIndexOrThrow(_cursor,
                                    "server_id");
                            final int _cursorIndexOfFolderId = CursorUtil.getColumnIndexOrThrow(_cursor,
                                    "folder_id");
                            final int _cursorIndexOfCheckedMilli = CursorUtil.getColumnIndexOrThrow(
                                    _cursor, "checked_milli");
                            final int _cursorIndexOfIsSecret = CursorUtil.getColumnIndexOrThrow(_cursor,
                                    "secret");
                            // getCount gives the row count, which is used only as the list's
                            // initial capacity. The loop itself relies on moveToNext.
                            final List<PlayContent> _result = new ArrayList<PlayContent>(
                                    _cursor.getCount());
                            while (_cursor.moveToNext()) {
                                final PlayContent _item;
                                final long _tmpCid;
                                _tmpCid = _cursor.getLong(_cursorIndexOfCid);
                                final long _tmpInsertTimeMilli;
                                _tmpInsertTimeMilli = _cursor.getLong(_cursorIndexOfInsertTimeMilli);
                                final long _tmpCreationTimeMilli;
                                _tmpCreationTimeMilli = _cursor.getLong(_cursorIndexOfCreationTimeMilli);
                                final long _tmpModifyTimeMilli;
                                _tmpModifyTimeMilli = _cursor.getLong(_cursorIndexOfModifyTimeMilli);
                                final long _tmpPlayTimeSec;
                                _tmpPlayTimeSec = _cursor.getLong(_cursorIndexOfPlayTimeSec);
                                final long _tmpDurationTimeMs;
                                _tmpDurationTimeMs = _cursor.getLong(_cursorIndexOfDurationTimeMs);
                                final int _tmpPlayedPercent;
                                _tmpPlayedPercent = _cursor.getInt(_cursorIndexOfPlayedPercent);
                                final long _tmpSize;
                                _tmpSize = _cursor.getLong(_cursorIndexOfSize);
                                final int _tmpFrameWidth;
                                _tmpFrameWidth = _cursor.getInt(_cursorIndexOfFrameWidth);
                                final int _tmpFrameHeight;
                                _tmpFrameHeight = _cursor.getInt(_cursorIndexOfFrameHeight);
                                final String _tmpFullPath;
                                // Text and boxed columns are checked with isNull so that SQL NULL
                                // reaches PlayContent as Java null. Primitive columns are read
                                // directly and get no such check.
                                if (_cursor.isNull(_cursorIndexOfFullPath)) {
                                    _tmpFullPath = null;
                                } else {
                                    _tmpFullPath = _cursor.getString(_cursorIndexOfFullPath);
                                }
                                final String _tmpContentPath;
                                if (_cursor.isNull(_cursorIndexOfContentPath)) {
                                    _tmpContentPath = null;
                                } else {
                                    _tmpContentPath = _cursor.getString(_cursorIndexOfContentPath);
                                }
                                final String _tmpFolderName;
                                if (_cursor.isNull(_cursorIndexOfFolderName)) {
                                    _tmpFolderName = null;
                                } else {
                                    _tmpFolderName = _cursor.getString(_cursorIndexOfFolderName);
                                }
                                final String _tmpContentName;
                                if (_cursor.isNull(_cursorIndexOfContentName)) {
                                    _tmpContentName = null;
                                } else {
                                    _tmpContentName = _cursor.getString(_cursorIndexOfContentName);
                                }
                                final int _tmpContentType;
                                _tmpContentType = _cursor.getInt(_cursorIndexOfContentType);
                                final String _tmpThumbPath;
                                if (_cursor.isNull(_cursorIndexOfThumbPath)) {
                                    _tmpThumbPath = null;
                                } else {
                                    _tmpThumbPath = _cursor.getString(_cursorIndexOfThumbPath);
                                }
                                final boolean _tmpHasSubtitle;
                                final int _tmp;
                                // The "subs" column feeds hasSubtitle: any nonzero value counts as
                                // true.
                                _tmp = _cursor.getInt(_cursorIndexOfHasSubtitle);
                                _tmpHasSubtitle = _tmp != 0;
                                final Long _tmpServerId;
                                if (_cursor.isNull(_cursorIndexOfServerId)) {
                                    _tmpServerId = null;
                                } else {
                                    _tmpServerId = _cursor.getLong(_cursorIndexOfServerId);
                                }
                                final Long _tmpFolderId;
                                if (_cursor.isNull(_cursorIndexOfFolderId)) {
                                    _tmpFolderId = null;
                                } else {
                                    _tmpFolderId = _cursor.getLong(_cursorIndexOfFolderId);
                                }
                                final long _tmpCheckedMilli;
                                _tmpCheckedMilli = _cursor.getLong(_cursorIndexOfCheckedMilli);
                                final boolean _tmpIsSecret;
                                final int _tmp_1;
                                // The secret column uses the same nonzero-means-true rule that the
                                // query's "secret == ?" filter compares against.
                                _tmp_1 = _cursor.getInt(_cursorIndexOfIsSecret);
                                _tmpIsSecret = _tmp_1 != 0;
                                // The arguments are positional and must follow the PlayContent
                                // constructor's parameter order exactly. Several neighbouring
                                // arguments share a type, so a swap would still compile and would
                                // silently mix fields.
                                _item = new PlayContent(_tmpCid, _tmpInsertTimeMilli, _tmpCreationTimeMilli,
                                        _tmpModifyTimeMilli,
                                        _tmpPlayTimeSec, _tmpDurationTimeMs, _tmpPlayedPercent, _tmpSize,
                                        _tmpFrameWidth, _tmpFrameHeight,
                                        _tmpFullPath, _tmpContentPath, _tmpFolderName, _tmpContentName,
                                        _tmpContentType,
                                        _tmpThumbPath, _tmpHasSubtitle, _tmpServerId, _tmpFolderId,
                                        _tmpCheckedMilli, _tmpIsSecret);
                                _result.add(_item);
                            }
                            return _result;
                        } finally {
                            _cursor.close();
                        }
                    }

                    // The pooled query is shared by every re-run of this flow, so it is returned
                    // to the pool only when the callable is finalized. Releasing it earlier, for
                    // example after the first emission, would hand a statement still in use back
                    // to the pool.
                    @Override
                    public void finalize() {
                        _statement.release();
                    }
                });
    }

  @Override
  public List<PlayContent> searchContentList(final String keyword, final int maxType,
      final int excludedType, final int limit, final boolean secrets) {
    final String _sql = "SELECT * FROM play_table WHERE content_type <= ? AND content_type != ? AND secret == ? AND content_name LIKE ? ORDER BY modify_time_milli ASC LIMIT ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
    // Each index must match the position of its ? in _sql: 1 maxType, 2 excludedType, 3 secret
    // flag, 4 keyword, 5 limit. If the WHERE clause is reordered without moving these binds, the
    // query still runs but silently filters on the wrong values.
    int _argIndex = 1;
    _statement.bindLong(_argIndex, maxType);
    _argIndex = 2;
    _statement.bindLong(_argIndex, excludedType);
    _argIndex = 3;
    // secret is stored as an integer, so the flag is bound as 1 or 0; secrets = true returns only
    // rows whose secret column equals 1.
    final int _tmp = secrets ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    _argIndex = 4;
    // A null keyword binds SQL NULL. Since content_name LIKE NULL is never true, a null keyword
    // returns an empty list, not every row. The keyword is matched exactly as passed, with no %
    // added, so a caller wanting a substring match must include the wildcards itself; SQLite's
    // default LIKE ignores case only for ASCII letters.
    if (keyword == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, keyword);
    }
    _argIndex = 5;
    // SQLite reads a negative LIMIT as no limit, so limit = -1 returns every match and limit = 0
    // returns none.
    _statement.bindLong(_argIndex, limit);
    // Room throws here if a suspending transaction is open, because this call blocks the calling
    // thread until the cursor is read.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are looked up by name, so a renamed or dropped column makes getColumnIndexOrThrow
      // throw IllegalArgumentException instead of reading the wrong data.
      final int _cursorIndexOfCid = CursorUtil.getColumnIndexOrThrow(_cursor, "cid");
      final int _cursorIndexOfInsertTimeMilli = CursorUtil.getColumnIndexOrThrow(_cursor, "insert_time_milli");
      final int _cursorIndexOfCreationTimeMilli = CursorUtil.getColumnIndexOrThrow(_cursor, "creation_time_milli");
      final int _cursorIndexOfModifyTimeMilli = CursorUtil.getColumnIndexOrThrow(_cursor, "modify_time_milli");
      final int _cursorIndexOfPlayTimeSec = CursorUtil.getColumnIndexOrThrow(_cursor, "play_time_sec");
      final int _cursorIndexOfDurationTimeMs = CursorUtil.getColumnIndexOrThrow(_cursor, "duration_time_ms");
      final int _cursorIndexOfPlayedPct = CursorUtil.getColumnIndexOrThrow(_cursor, "played_percent");
      final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
      final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "frame_width");
      final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "frame_height");
      final int _cursorIndexOfFullPath = CursorUtil.getColumnIndexOrThrow(_cursor, "full_path");
      final int _cursorIndexOfContentPath = CursorUtil.getColumnIndexOrThrow(_cursor, "content_path");
      final int _cursorIndexOfFolderName = CursorUtil.getColumnIndexOrThrow(_cursor, "folder_name");
      final int _cursorIndexOfContentName = CursorUtil.getColumnIndexOrThrow(_cursor, "content_name");
      final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "content_type");
      final int _cursorIndexOfThumbPath = CursorUtil.getColumnIndexOrThrow(_cursor, "thumb_path");
      final int _cursorIndexOfHasSubs = CursorUtil.getColumnIndexOrThrow(_cursor, "subs");
      final int _cursorIndexOfServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "server_id");
      final int _cursorIndexOfFolderId = CursorUtil.getColumnIndexOrThrow(_cursor, "folder_id");
      final int _cursorIndexOfCheckedMs = CursorUtil.getColumnIndexOrThrow(_cursor, "checked_milli");
      final int _cursorIndexOfIsSecret = CursorUtil.getColumnIndexOrThrow(_cursor, "secret");
      // getCount pre-sizes the list. No matches yields an empty list, never null.
      final List<PlayContent> _result = new ArrayList<PlayContent>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final PlayContent _item;
        final long _tmpCid;
        _tmpCid = _cursor.getLong(_cursorIndexOfCid);
        final long _tmpInsertTimeMilli;
        _tmpInsertTimeMilli = _cursor.getLong(_cursorIndexOfInsertTimeMilli);
        final long _tmpCreationTimeMilli;
        _tmpCreationTimeMilli = _cursor.getLong(_cursorIndexOfCreationTimeMilli);
        final long _tmpModifyTimeMilli;
        _tmpModifyTimeMilli = _cursor.getLong(_cursorIndexOfModifyTimeMilli);
        final long _tmpPlayTimeSec;
        _tmpPlayTimeSec = _cursor.getLong(_cursorIndexOfPlayTimeSec);
        final long _tmpDurationTimeMs;
        _tmpDurationTimeMs = _cursor.getLong(_cursorIndexOfDurationTimeMs);
        final int _tmpPlayedPercent;
        _tmpPlayedPercent = _cursor.getInt(_cursorIndexOfPlayedPct);
        final long _tmpSize;
        _tmpSize = _cursor.getLong(_cursorIndexOfSize);
        final int _tmpWidth;
        _tmpWidth = _cursor.getInt(_cursorIndexOfWidth);
        final int _tmpHeight;
        _tmpHeight = _cursor.getInt(_cursorIndexOfHeight);
        final String _tmpFullPath;
        if (_cursor.isNull(_cursorIndexOfFullPath)) {
          _tmpFullPath = null;
        } else {
          _tmpFullPath = _cursor.getString(_cursorIndexOfFullPath);
        }
        final String _tmpContentPath;
        if (_cursor.isNull(_cursorIndexOfContentPath)) {
          _tmpContentPath = null;
        } else {
          _tmpContentPath = _cursor.getString(_cursorIndexOfContentPath);
        }
        final String _tmpFolderName;
        if (_cursor.isNull(_cursorIndexOfFolderName)) {
          _tmpFolderName = null;
        } else {
          _tmpFolderName = _cursor.getString(_cursorIndexOfFolderName);
        }
        final String _tmpContentName;
        if (_cursor.isNull(_cursorIndexOfContentName)) {
          _tmpContentName = null;
        } else {
          _tmpContentName = _cursor.getString(_cursorIndexOfContentName);
        }
        final int _tmpContentType;
        _tmpContentType = _cursor.getInt(_cursorIndexOfContentType);
        final String _tmpThumbPath;
        if (_cursor.isNull(_cursorIndexOfThumbPath)) {
          _tmpThumbPath = null;
        } else {
          _tmpThumbPath = _cursor.getString(_cursorIndexOfThumbPath);
        }
        // Booleans are stored as integers, and any nonzero value reads as true.
        final boolean _tmpHasSubs;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfHasSubs);
        _tmpHasSubs = _tmp_1 != 0;
        final Long _tmpServerId;
        // getLong would read NULL as 0, so the isNull check keeps a missing server id distinct
        // from an id of 0; the same applies to folder_id below.
        if (_cursor.isNull(_cursorIndexOfServerId)) {
          _tmpServerId = null;
        } else {
          _tmpServerId = _cursor.getLong(_cursorIndexOfServerId);
        }
        final Long _tmpFolderId;
        if (_cursor.isNull(_cursorIndexOfFolderId)) {
          _tmpFolderId = null;
        } else {
          _tmpFolderId = _cursor.getLong(_cursorIndexOfFolderId);
        }
        final long _tmpCheckedMs;
        _tmpCheckedMs = _cursor.getLong(_cursorIndexOfCheckedMs);
        final boolean _tmpIsSecret;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsSecret);
        _tmpIsSecret = _tmp_2 != 0;
        // The arguments are positional and must follow PlayContent's constructor order. Swapping
        // two adjacent longs or ints would still compile and would only show up as wrong field
        // values.
        _item = new PlayContent(_tmpCid,_tmpInsertTimeMilli,_tmpCreationTimeMilli,_tmpModifyTimeMilli,_tmpPlayTimeSec,_tmpDurationTimeMs,_tmpPlayedPercent,_tmpSize,_tmpWidth,_tmpHeight,_tmpFullPath,_tmpContentPath,_tmpFolderName,_tmpContentName,_tmpContentType,_tmpThumbPath,_tmpHasSubs,_tmpServerId,_tmpFolderId,_tmpCheckedMs,_tmpIsSecret);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the statement goes back to Room's pool, and both steps run
      // even if mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

    /**
     * Emits the rows of the listed types that match the requested secret flag, newest creation
     * time first.
     */
    @Override
    public Flow<List<PlayContent>> observeVisibleContentByCreationDesc(boolean secret) {
        // Keeps rows whose type is below 5 and not 3. With types 0 to 6 that leaves 0, 1, 2 and 4,
        // while 3, 5 and 6 drop out. Negative types also pass this filter.
        final String _sql = "SELECT * FROM play_table WHERE content_type < 5 AND content_type != 3 AND secret =? ORDER BY creation_time_milli DESC";

        // One placeholder, the secret flag bound below.
        final RoomSQLiteQuery sql_query = RoomSQLiteQuery.acquire(_sql, 1);

        // SQLite has no boolean type, so the flag is bound as 1 or 0. Rows read back as secret
        // when the column holds any nonzero value, but passing true only matches a stored 1. A row
        // holding 2 therefore shows in neither result.
        sql_query.bindLong(1, (secret ? 1 : 0));

        // Invalidation and the release in finalize work as in observeContentByTypeByNameDesc. A
        // change to any play_table row re-runs this query, even rows outside the filter.
        return CoroutinesRoom.createFlow(
                __db, false, new String[]{"play_table"}, new Callable<List<PlayContent>>() {
                    @Override
                    public List<PlayContent> call() throws Exception {
                        // Row mapping below matches the other two PlayContent queries column for
                        // column.
                        final Cursor c_cursor = DBUtil.query(__db, sql_query, false, null);
                        try {
                            final int c_cid = CursorUtil.getColumnIndexOrThrow(c_cursor, "cid");
                            final int c_insert_time_milli = CursorUtil.getColumnIndexOrThrow(
                                    c_cursor, "insert_time_milli");

                            final int c_creation_time_milli = CursorUtil.getColumnIndexOrThrow(
                                    c_cursor, "creation_time_milli");

                            final int c_modify_time_milli = CursorUtil.getColumnIndexOrThrow(
                                    c_cursor, "modify_time_milli");

                            final int c_play_time_sec = CursorUtil.getColumnIndexOrThrow(c_cursor,
                                                                                         "play_time_sec");

                            final int c_duration_time_ms = CursorUtil.getColumnIndexOrThrow(
                                    c_cursor, "duration_time_ms");

                            final int c_played_percent = CursorUtil.getColumnIndexOrThrow(
                                    c_cursor, "played_percent");
                            final int c_size = CursorUtil.getColumnIndexOrThrow(c_cursor, "size");
                            final int c_frame_width = CursorUtil.getColumnIndexOrThrow(
                                    c_cursor, "frame_width");
                            final int c_frame_height = CursorUtil.getColumnIndexOrThrow(
                                    c_cursor, "frame_height");
                            final int c_full_path = CursorUtil.getColumnIndexOrThrow(
                                    c_cursor, "full_path");
                            final int c_content_path = CursorUtil.getColumnIndexOrThrow(
                                    c_cursor, "content_path");
                            final int c_folder_name = CursorUtil.getColumnIndexOrThrow(
                                    c_cursor, "folder_name");
                            final int c_content_name = CursorUtil.getColumnIndexOrThrow(
                                    c_cursor, "content_name");
                            final int c_content_type = CursorUtil.getColumnIndexOrThrow(
                                    c_cursor, "content_type");
                            final int c_thumb_path = CursorUtil.getColumnIndexOrThrow(
                                    c_cursor, "thumb_path");
                            final int c_subs = CursorUtil.getColumnIndexOrThrow(c_cursor, "subs");
                            final int c_server_id = CursorUtil.getColumnIndexOrThrow(
                                    c_cursor, "server_id");
                            final int c_folder_id = CursorUtil.getColumnIndexOrThrow(
                                    c_cursor, "folder_id");

                            final int c_checked_milli = CursorUtil.getColumnIndexOrThrow(
                                    c_cursor, "checked_milli");

                            final int c_secret = CursorUtil.getColumnIndexOrThrow(c_cursor, "secret");

                            // Sized from the row count. No visible rows gives an empty list.
                            final List<PlayContent> c_result = new ArrayList<>(c_cursor.getCount());
                            while (c_cursor.moveToNext()) {
                                final long c_contentCid;
                                c_contentCid = c_cursor.getLong(c_cid);

                                final long c_contentInsertTimeMilli;
                                c_contentInsertTimeMilli = c_cursor.getLong(c_insert_time_milli);

                                final long c_contentCreationTimeMilli;
                                c_contentCreationTimeMilli = c_cursor.getLong(c_creation_time_milli);

                                final long c_contentModifyTimeMilli;
                                c_contentModifyTimeMilli = c_cursor.getLong(c_modify_time_milli);

                                final long c_contentPlayTimeSec;
                                c_contentPlayTimeSec = c_cursor.getLong(c_play_time_sec);

                                final long c_contentDurationTimeMilli;
                                c_contentDurationTimeMilli = c_cursor.getLong(c_duration_time_ms);

                                final int c_contentPlayedPercent;
                                c_contentPlayedPercent = c_cursor.getInt(c_played_percent);

                                final long c_contentSize;
                                c_contentSize = c_cursor.getLong(c_size);

                                final int c_contentFrameWidth;
                                c_contentFrameWidth = c_cursor.getInt(c_frame_width);

                                final int c_contentFrameHeight;
                                c_contentFrameHeight = c_cursor.getInt(c_frame_height);

                                final String c_contentFullPath;
                                if (c_cursor.isNull(c_full_path)) {
                                    c_contentFullPath = null;
                                    }
                                else {
                                    c_contentFullPath = c_cursor.getString(c_full_path);
                                    }

                                final String c_contentContentPath;
                                if (c_cursor.isNull(c_content_path)) {
                                    c_contentContentPath = null;
                                    }
                                else {
                                    c_contentContentPath = c_cursor.getString(c_content_path);
                                    }

                                final String c_contentFolderName;
                                if (c_cursor.isNull(c_folder_name)) {
                                    c_contentFolderName = null;
                                    }
                                else {
                                    c_contentFolderName = c_cursor.getString(c_folder_name);
                                    }

                                final String c_contentContentName;
                                if (c_cursor.isNull(c_content_name)) {
                                    c_contentContentName = null;
                                    }
                                else {
                                    c_contentContentName = c_cursor.getString(c_content_name);
                                    }

                                final int c_contentContentType;
                                c_contentContentType = c_cursor.getInt(c_content_type);

                                final String c_contentThumbPath;
                                if (c_cursor.isNull(c_thumb_path)) {
                                    c_contentThumbPath = null;
                                    }
                                else {
                                    c_contentThumbPath = c_cursor.getString(c_thumb_path);
                                    }

                                final boolean c_contentHasSubs;
                                final int c_subs_tmp = c_cursor.getInt(c_subs);
                                c_contentHasSubs = c_subs_tmp != 0;

                                final Long c_contentServerId;
                                // NULL stays null here, as in the other queries, so it is not
                                // confused with id 0.
                                if (c_cursor.isNull(c_server_id)) {
                                    c_contentServerId = null;
                                    }
                                else {
                                    c_contentServerId = c_cursor.getLong(c_server_id);
                                    }

                                final Long c_contentFolderId;
                                if (c_cursor.isNull(c_folder_id)) {
                                    c_contentFolderId = null;
                                    }
                                else {
                                    c_contentFolderId = c_cursor.getLong(c_folder_id);
                                    }

                                final long c_contentCheckedMilli;
                                c_contentCheckedMilli = c_cursor.getLong(c_checked_milli);

                                // Read back with != 0, while the SQL compared the column to the
                                // bound 1 or 0.
                                final boolean c_contentSecret;
                                final int c_secret_tmp = c_cursor.getInt(c_secret);
                                c_contentSecret = c_secret_tmp != 0;

                                final PlayContent c_item = new PlayContent(c_contentCid,
                                                                           c_contentInsertTimeMilli,
                                                                           c_contentCreationTimeMilli,
                                                                           c_contentModifyTimeMilli,
                                                                           c_contentPlayTimeSec,
                                                                           c_contentDurationTimeMilli,
                                                                           c_contentPlayedPercent,
                                                                           c_contentSize,
                                                                           c_contentFrameWidth,
                                                                           c_contentFrameHeight,
                                                                           c_contentFullPath,
                                                                           c_contentContentPath,
                                                                           c_contentFolderName,
                                                                           c_contentContentName,
                                                                           c_contentContentType,
                                                                           c_contentThumbPath,
                                                                           c_contentHasSubs,
                                                                           c_contentServerId,
                                                                           c_contentFolderId,
                                                                           c_contentCheckedMilli,
                                                                           c_contentSecret);
                                c_result.add(c_item);
                                }
                            return c_result;
                            }
                        finally {
                            // Closed in finally so a failed read still releases the cursor.
                            c_cursor.close();
                            }
                        }

                    @Override
                    public void finalize() {
                        sql_query.release();
                        }
                    });
        }

    /**
     * Emits every play_table row with content_type below 5, excluding 3, whose secret flag equals
     * isSecret. Rows are oldest creation_time_milli first, and a new list is emitted each time
     * play_table changes.
     */
    @Override
    public Flow<List<PlayContent>> observeVisibleContentByCreationAsc(boolean isSecret) {
        // This filter is repeated word for word in observeVisibleContentByNameAsc. Change both
        // together, or the two orderings will show different sets of rows.
        final String _sql = "SELECT * FROM play_table WHERE content_type < 5 AND content_type != 3 AND secret =? ORDER BY creation_time_milli ASC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // The boolean is bound as 1 or 0, so only rows whose secret column holds exactly 1 or
        // exactly 0 can match. Any other nonzero value is never returned here, even though the
        // mapping below reads it as true.
        _statement.bindLong(_argIndex, isSecret ? 1L : 0L);
        // The table list names what is watched. A change to any other table does not re-run this
        // query, even if the query is later edited to join one.
        return CoroutinesRoom.createFlow(__db, false, new String[] {"play_table"}, new Callable<List<PlayContent>>() {
            @Override
            public List<PlayContent> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // The column indexes are looked up once per run, before any row is read. A
                    // missing column throws here instead of partway through the list.
                    final int _cursorIndexOfCid = CursorUtil.getColumnIndexOrThrow(_cursor, "cid");
                    final int _cursorIndexOfInsertTimeMilli = CursorUtil.getColumnIndexOrThrow(_cursor, "insert_time_milli");
                    final int _cursorIndexOfCreationTimeMilli = CursorUtil.getColumnIndexOrThrow(_cursor, "creation_time_milli");
                    final int _cursorIndexOfModifyTimeMilli = CursorUtil.getColumnIndexOrThrow(_cursor, "modify_time_milli");
                    final int _cursorIndexOfPlayTimeSec = CursorUtil.getColumnIndexOrThrow(_cursor, "play_time_sec");
                    final int _cursorIndexOfDurationTimeMs = CursorUtil.getColumnIndexOrThrow(_cursor, "duration_time_ms");
                    final int _cursorIndexOfPlayedPercent = CursorUtil.getColumnIndexOrThrow(_cursor, "played_percent");
                    final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
                    final int _cursorIndexOfFrameWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "frame_width");
                    final int _cursorIndexOfFrameHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "frame_height");
                    final int _cursorIndexOfFullPath = CursorUtil.getColumnIndexOrThrow(_cursor, "full_path");
                    final int _cursorIndexOfContentPath = CursorUtil.getColumnIndexOrThrow(_cursor, "content_path");
                    final int _cursorIndexOfFolderName = CursorUtil.getColumnIndexOrThrow(_cursor, "folder_name");
                    final int _cursorIndexOfContentName = CursorUtil.getColumnIndexOrThrow(_cursor, "content_name");
                    final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "content_type");
                    final int _cursorIndexOfThumbPath = CursorUtil.getColumnIndexOrThrow(_cursor, "thumb_path");
                    final int _cursorIndexOfSubs = CursorUtil.getColumnIndexOrThrow(_cursor, "subs");
                    final int _cursorIndexOfServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "server_id");
                    final int _cursorIndexOfFolderId = CursorUtil.getColumnIndexOrThrow(_cursor, "folder_id");
                    final int _cursorIndexOfCheckedMilli = CursorUtil.getColumnIndexOrThrow(_cursor, "checked_milli");
                    final int _cursorIndexOfSecret = CursorUtil.getColumnIndexOrThrow(_cursor, "secret");
                    // The list is sized from the row count so it does not regrow. No rows gives an
                    // empty list, never null.
                    final List<PlayContent> _result = new ArrayList<PlayContent>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final PlayContent _item;
                        final long _tmpCid;
                        // On Android cursors, a SQL NULL read through getLong or getInt comes back
                        // as 0. These primitive fields cannot tell NULL apart from a stored zero.
                        _tmpCid = _cursor.getLong(_cursorIndexOfCid);
                        final long _tmpInsertTimeMilli;
                        _tmpInsertTimeMilli = _cursor.getLong(_cursorIndexOfInsertTimeMilli);
                        final long _tmpCreationTimeMilli;
                        _tmpCreationTimeMilli = _cursor.getLong(_cursorIndexOfCreationTimeMilli);
                        final long _tmpModifyTimeMilli;
                        _tmpModifyTimeMilli = _cursor.getLong(_cursorIndexOfModifyTimeMilli);
                        final long _tmpPlayTimeSec;
                        _tmpPlayTimeSec = _cursor.getLong(_cursorIndexOfPlayTimeSec);
                        final long _tmpDurationTimeMs;
                        _tmpDurationTimeMs = _cursor.getLong(_cursorIndexOfDurationTimeMs);
                        final int _tmpPlayedPercent;
                        _tmpPlayedPercent = _cursor.getInt(_cursorIndexOfPlayedPercent);
                        final long _tmpSize;
                        _tmpSize = _cursor.getLong(_cursorIndexOfSize);
                        final int _tmpFrameWidth;
                        _tmpFrameWidth = _cursor.getInt(_cursorIndexOfFrameWidth);
                        final int _tmpFrameHeight;
                        _tmpFrameHeight = _cursor.getInt(_cursorIndexOfFrameHeight);
                        final String _tmpFullPath;
                        // Text columns are checked for NULL first, so a missing value reaches
                        // PlayContent as null rather than as a string.
                        if (_cursor.isNull(_cursorIndexOfFullPath)) {
                            _tmpFullPath = null;
                        } else {
                            _tmpFullPath = _cursor.getString(_cursorIndexOfFullPath);
                        }
                        final String _tmpContentPath;
                        if (_cursor.isNull(_cursorIndexOfContentPath)) {
                            _tmpContentPath = null;
                        } else {
                            _tmpContentPath = _cursor.getString(_cursorIndexOfContentPath);
                        }
                        final String _tmpFolderName;
                        if (_cursor.isNull(_cursorIndexOfFolderName)) {
                            _tmpFolderName = null;
                        } else {
                            _tmpFolderName = _cursor.getString(_cursorIndexOfFolderName);
                        }
                        final String _tmpContentName;
                        if (_cursor.isNull(_cursorIndexOfContentName)) {
                            _tmpContentName = null;
                        } else {
                            _tmpContentName = _cursor.getString(_cursorIndexOfContentName);
                        }
                        final int _tmpContentType;
                        _tmpContentType = _cursor.getInt(_cursorIndexOfContentType);
                        final String _tmpThumbPath;
                        if (_cursor.isNull(_cursorIndexOfThumbPath)) {
                            _tmpThumbPath = null;
                        } else {
                            _tmpThumbPath = _cursor.getString(_cursorIndexOfThumbPath);
                        }
                        final boolean _tmpSubs;
                        final int _tmp;
                        // Any nonzero integer counts as true. For example, 1 and 2 both give true,
                        // and 0 or NULL gives false.
                        _tmp = _cursor.getInt(_cursorIndexOfSubs);
                        _tmpSubs = _tmp != 0;
                        final Long _tmpServerId;
                        // The NULL check keeps a missing server_id as null. A plain getLong would
                        // turn it into 0.
                        if (_cursor.isNull(_cursorIndexOfServerId)) {
                            _tmpServerId = null;
                        } else {
                            _tmpServerId = _cursor.getLong(_cursorIndexOfServerId);
                        }
                        final Long _tmpFolderId;
                        if (_cursor.isNull(_cursorIndexOfFolderId)) {
                            _tmpFolderId = null;
                        } else {
                            _tmpFolderId = _cursor.getLong(_cursorIndexOfFolderId);
                        }
                        final long _tmpCheckedMilli;
                        _tmpCheckedMilli = _cursor.getLong(_cursorIndexOfCheckedMilli);
                        final boolean _tmpSecret;
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfSecret);
                        _tmpSecret = _tmp_1 != 0;
                        // The arguments are matched to PlayContent's constructor by position only.
                        // Reordering its parameters without reordering these would silently swap
                        // fields of the same type, such as the four leading time values.
                        _item = new PlayContent(_tmpCid,_tmpInsertTimeMilli,_tmpCreationTimeMilli,_tmpModifyTimeMilli,_tmpPlayTimeSec,_tmpDurationTimeMs,_tmpPlayedPercent,_tmpSize,_tmpFrameWidth,_tmpFrameHeight,_tmpFullPath,_tmpContentPath,_tmpFolderName,_tmpContentName,_tmpContentType,_tmpThumbPath,_tmpSubs,_tmpServerId,_tmpFolderId,_tmpCheckedMilli,_tmpSecret);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Only the cursor is closed after each run. The bound statement must stay
                    // open, because every later table change runs it again.
                    _cursor.close();
                }
            }

            // The statement is released only when this Callable is finalized, because the Flow can
            // re-run it any number of times until then.
            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

  @Override
  public long countFolderContent(final long folderId, final boolean secret) {
    // COUNT(full_path) skips rows whose full_path is NULL, so it can be lower than the number of
    // matching rows. Rows with a NULL folder_id never match the bound folderId.
    final String _sql = "SELECT COUNT(full_path) FROM play_table WHERE folder_id == ? AND secret =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, folderId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, secret ? 1 : 0);
    // This blocking query must not run inside a suspending Room transaction. The assertion throws
    // instead of risking a deadlock on the transaction thread.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final long _result;
      // An aggregate COUNT always returns exactly one row, so the 0L fallback only applies if the
      // cursor unexpectedly comes back empty.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getLong(0);
      } else {
        _result = 0L;
      }
      return _result;
    } finally {
      _cursor.close();
      // This is a one-shot query, so the statement goes back to the pool as soon as the cursor is
      // closed. This differs from the Flow methods above.
      _statement.release();
    }
  }

  @Override
  public Flow<List<PlayContent>> observeFolderContentBySizeAsc(final String folder, final boolean secret) {
    // Rows with equal size come back in no guaranteed order between emissions.
    final String _sql = "SELECT * FROM play_table WHERE content_path = ? AND secret = ? ORDER BY size ASC";
    // The statement is acquired and bound once per call, and that single binding is reused every
    // time the Flow re-runs the query. It must not be released inside call(). It is returned to
    // the pool only in finalize() below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null folder binds SQL NULL. "content_path = NULL" is never true, so a null folder yields
    // an empty list, not the rows whose content_path is NULL.
    if (folder == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, folder);
    }
    _argIndex = 2;
    // SQLite has no boolean type, so secret is stored and compared as 1 or 0. Rows holding any
    // other non-zero value would not match true.
    _statement.bindLong(_argIndex, secret ? 1 : 0);
    // The Flow queries once on collection and again whenever play_table is invalidated. Changes to
    // other tables do not trigger a re-query, even if those tables feed this one.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"play_table"}, new Callable<List<PlayContent>>() {
      @Override
      public List<PlayContent> call() throws Exception {
        // A new cursor is opened on each emission and closed in the finally block. The column
        // lookups below are therefore repeated per emission, but not per row.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are looked up by name, so the order of columns in SELECT * does not matter. If
          // a column is missing from play_table, this throws before any row is read.
          final int _cursorIndexOfCid = CursorUtil.getColumnIndexOrThrow(_cursor, "cid");
          final int _cursorIndexOfInsertTimeMilli = CursorUtil.getColumnIndexOrThrow(_cursor, "insert_time_milli");
          final int _cursorIndexOfCreationTimeMilli = CursorUtil.getColumnIndexOrThrow(_cursor, "creation_time_milli");
          final int _cursorIndexOfModifyTimeMilli = CursorUtil.getColumnIndexOrThrow(_cursor, "modify_time_milli");
          final int _cursorIndexOfPlayTimeSec = CursorUtil.getColumnIndexOrThrow(_cursor, "play_time_sec");
          final int _cursorIndexOfDurationTimeMs = CursorUtil.getColumnIndexOrThrow(_cursor, "duration_time_ms");
          final int _cursorIndexOfPlayedPercent = CursorUtil.getColumnIndexOrThrow(_cursor, "played_percent");
          final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
          final int _cursorIndexOfFrameWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "frame_width");
          final int _cursorIndexOfFrameHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "frame_height");
          final int _cursorIndexOfFullPath = CursorUtil.getColumnIndexOrThrow(_cursor, "full_path");
          final int _cursorIndexOfContentPath = CursorUtil.getColumnIndexOrThrow(_cursor, "content_path");
          final int _cursorIndexOfFolderName = CursorUtil.getColumnIndexOrThrow(_cursor, "folder_name");
          final int _cursorIndexOfContentName = CursorUtil.getColumnIndexOrThrow(_cursor, "content_name");
          final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "content_type");
          final int _cursorIndexOfThumbPath = CursorUtil.getColumnIndexOrThrow(_cursor, "thumb_path");
          final int _cursorIndexOfSubs = CursorUtil.getColumnIndexOrThrow(_cursor, "subs");
          final int _cursorIndexOfServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "server_id");
          final int _cursorIndexOfFolderId = CursorUtil.getColumnIndexOrThrow(_cursor, "folder_id");
          final int _cursorIndexOfCheckedMilli = CursorUtil.getColumnIndexOrThrow(_cursor, "checked_milli");
          final int _cursorIndexOfSecret = CursorUtil.getColumnIndexOrThrow(_cursor, "secret");
          // The list is presized from the row count. An empty result gives an empty list, never
          // null.
          final List<PlayContent> _result = new ArrayList<PlayContent>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final PlayContent _item;
            final long _tmpCid;
            _tmpCid = _cursor.getLong(_cursorIndexOfCid);
            final long _tmpInsertTimeMilli;
            _tmpInsertTimeMilli = _cursor.getLong(_cursorIndexOfInsertTimeMilli);
            final long _tmpCreationTimeMilli;
            _tmpCreationTimeMilli = _cursor.getLong(_cursorIndexOfCreationTimeMilli);
            final long _tmpModifyTimeMilli;
            _tmpModifyTimeMilli = _cursor.getLong(_cursorIndexOfModifyTimeMilli);
            final long _tmpPlayTimeSec;
            _tmpPlayTimeSec = _cursor.getLong(_cursorIndexOfPlayTimeSec);
            final long _tmpDurationTimeMs;
            _tmpDurationTimeMs = _cursor.getLong(_cursorIndexOfDurationTimeMs);
            final int _tmpPlayedPercent;
            _tmpPlayedPercent = _cursor.getInt(_cursorIndexOfPlayedPercent);
            final long _tmpSize;
            _tmpSize = _cursor.getLong(_cursorIndexOfSize);
            final int _tmpFrameWidth;
            _tmpFrameWidth = _cursor.getInt(_cursorIndexOfFrameWidth);
            final int _tmpFrameHeight;
            _tmpFrameHeight = _cursor.getInt(_cursorIndexOfFrameHeight);
            final String _tmpFullPath;
            // Text columns are checked for NULL first, so a missing value becomes a Java null
            // rather than whatever getString would return.
            if (_cursor.isNull(_cursorIndexOfFullPath)) {
              _tmpFullPath = null;
            } else {
              _tmpFullPath = _cursor.getString(_cursorIndexOfFullPath);
            }
            final String _tmpContentPath;
            if (_cursor.isNull(_cursorIndexOfContentPath)) {
              _tmpContentPath = null;
            } else {
              _tmpContentPath = _cursor.getString(_cursorIndexOfContentPath);
            }
            final String _tmpFolderPath;
            if (_cursor.isNull(_cursorIndexOfFolderName)) {
              _tmpFolderPath = null;
            } else {
              _tmpFolderPath = _cursor.getString(_cursorIndexOfFolderName);
            }
            final String _tmpContentName;
            if (_cursor.isNull(_cursorIndexOfContentName)) {
              _tmpContentName = null;
            } else {
              _tmpContentName = _cursor.getString(_cursorIndexOfContentName);
            }
            final int _tmpContentType;
            _tmpContentType = _cursor.getInt(_cursorIndexOfContentType);
            final String _tmpThumbPath;
            if (_cursor.isNull(_cursorIndexOfThumbPath)) {
              _tmpThumbPath = null;
            } else {
              _tmpThumbPath = _cursor.getString(_cursorIndexOfThumbPath);
            }
            final boolean _tmpSubs;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfSubs);
            // Any non-zero integer is read as true, not just 1.
            _tmpSubs = _tmp != 0;
            // server_id is boxed so that a NULL column stays null instead of collapsing to 0.
            // Callers can therefore tell "no id" apart from an id of 0.
            final Long _tmpServerId;
            if (_cursor.isNull(_cursorIndexOfServerId)) {
              _tmpServerId = null;
            } else {
              _tmpServerId = _cursor.getLong(_cursorIndexOfServerId);
            }
            final Long _tmpFolderId;
            if (_cursor.isNull(_cursorIndexOfFolderId)) {
              _tmpFolderId = null;
            } else {
              _tmpFolderId = _cursor.getLong(_cursorIndexOfFolderId);
            }
            final long _tmpCheckedMilli;
            _tmpCheckedMilli = _cursor.getLong(_cursorIndexOfCheckedMilli);
            final boolean _tmpSecret;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfSecret);
            _tmpSecret = _tmp_1 != 0;
            // The argument order must match the PlayContent constructor exactly. Many adjacent
            // parameters share the type long or String, so a swap would still compile and silently
            // misplace values.
            _item = new PlayContent(_tmpCid,_tmpInsertTimeMilli,_tmpCreationTimeMilli,_tmpModifyTimeMilli,_tmpPlayTimeSec,_tmpDurationTimeMs,_tmpPlayedPercent,_tmpSize,_tmpFrameWidth,_tmpFrameHeight,_tmpFullPath,_tmpContentPath,_tmpFolderPath,_tmpContentName,_tmpContentType,_tmpThumbPath,_tmpSubs,_tmpServerId,_tmpFolderId,_tmpCheckedMilli,_tmpSecret);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        // This is the only release for this statement. It runs when the Callable is finalized, not
        // after each query, because every re-emission still needs the bound statement.
        _statement.release();
      }
    });
  }

  /**
   * Emits rows with the given content path and secret flag, largest size first.
   */
  @Override
  public Flow<List<PlayContent>> observeFolderContentBySizeDesc(final String contentPath,
      final boolean secret) {
    // Secret and non-secret rows in the same folder are never mixed in one emission. Callers need
    // two flows to see both.
    final String _sql = "SELECT * FROM play_table WHERE content_path = ? AND secret = ? ORDER BY size DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // As above, a null contentPath matches no rows, so every emission is an empty list.
    if (contentPath == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, contentPath);
    }
    _argIndex = 2;
    // The flag is bound as 1 or 0, so only rows storing exactly those values match. A row holding
    // 2 would read back as secret, because any nonzero value is true, yet it would match neither
    // query.
    final int _tmp = secret ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"play_table"}, new Callable<List<PlayContent>>() {
      @Override
      public List<PlayContent> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfCid = CursorUtil.getColumnIndexOrThrow(_cursor, "cid");
          final int _cursorIndexOfInsertTimeMilli = CursorUtil.getColumnIndexOrThrow(_cursor, "insert_time_milli");
          final int _cursorIndexOfCreationTimeMilli = CursorUtil.getColumnIndexOrThrow(_cursor, "creation_time_milli");
          final int _cursorIndexOfModifyTimeMilli = CursorUtil.getColumnIndexOrThrow(_cursor, "modify_time_milli");
          final int _cursorIndexOfPlayTimeSec = CursorUtil.getColumnIndexOrThrow(_cursor, "play_time_sec");
          final int _cursorIndexOfDurationTimeMs = CursorUtil.getColumnIndexOrThrow(_cursor, "duration_time_ms");
          final int _cursorIndexOfPlayedPercent = CursorUtil.getColumnIndexOrThrow(_cursor, "played_percent");
          final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
          final int _cursorIndexOfFrameWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "frame_width");
          final int _cursorIndexOfFrameHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "frame_height");
          final int _cursorIndexOfFullPath = CursorUtil.getColumnIndexOrThrow(_cursor, "full_path");
          final int _cursorIndexOfContentPath = CursorUtil.getColumnIndexOrThrow(_cursor, "content_path");
          final int _cursorIndexOfFolderName = CursorUtil.getColumnIndexOrThrow(_cursor, "folder_name");
          final int _cursorIndexOfContentName = CursorUtil.getColumnIndexOrThrow(_cursor, "content_name");
          final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "content_type");
          final int _cursorIndexOfThumbPath = CursorUtil.getColumnIndexOrThrow(_cursor, "thumb_path");
          final int _cursorIndexOfSubs = CursorUtil.getColumnIndexOrThrow(_cursor, "subs");
          final int _cursorIndexOfServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "server_id");
          final int _cursorIndexOfFolderId = CursorUtil.getColumnIndexOrThrow(_cursor, "folder_id");
          final int _cursorIndexOfCheckedMilli = CursorUtil.getColumnIndexOrThrow(_cursor, "checked_milli");
          final int _cursorIndexOfSecret = CursorUtil.getColumnIndexOrThrow(_cursor, "secret");
          final List<PlayContent> _result = new ArrayList<PlayContent>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final PlayContent _item;
            final long _tmpCid;
            _tmpCid = _cursor.getLong(_cursorIndexOfCid);
            final long _tmpInsertTimeMilli;
            _tmpInsertTimeMilli = _cursor.getLong(_cursorIndexOfInsertTimeMilli);
            final long _tmpCreationTimeMilli;
            _tmpCreationTimeMilli = _cursor.getLong(_cursorIndexOfCreationTimeMilli);
            final long _tmpModifyTimeMilli;
            _tmpModifyTimeMilli = _cursor.getLong(_cursorIndexOfModifyTimeMilli);
            final long _tmpPlayTimeSec;
            _tmpPlayTimeSec = _cursor.getLong(_cursorIndexOfPlayTimeSec);
            final long _tmpDurationTimeMs;
            _tmpDurationTimeMs = _cursor.getLong(_cursorIndexOfDurationTimeMs);
            final int _tmpPlayedPercent;
            _tmpPlayedPercent = _cursor.getInt(_cursorIndexOfPlayedPercent);
            final long _tmpSize;
            _tmpSize = _cursor.getLong(_cursorIndexOfSize);
            final int _tmpFrameWidth;
            _tmpFrameWidth = _cursor.getInt(_cursorIndexOfFrameWidth);
            final int _tmpFrameHeight;
            _tmpFrameHeight = _cursor.getInt(_cursorIndexOfFrameHeight);
            final String _tmpFullPath;
            if (_cursor.isNull(_cursorIndexOfFullPath)) {
              _tmpFullPath = null;
            } else {
              _tmpFullPath = _cursor.getString(_cursorIndexOfFullPath);
            }
            final String _tmpContentPath;
            if (_cursor.isNull(_cursorIndexOfContentPath)) {
              _tmpContentPath = null;
            } else {
              _tmpContentPath = _cursor.getString(_cursorIndexOfContentPath);
            }
            final String _tmpFolderName;
            if (_cursor.isNull(_cursorIndexOfFolderName)) {
              _tmpFolderName = null;
            } else {
              _tmpFolderName = _cursor.getString(_cursorIndexOfFolderName);
            }
            final String _tmpContentName;
            if (_cursor.isNull(_cursorIndexOfContentName)) {
              _tmpContentName = null;
            } else {
              _tmpContentName = _cursor.getString(_cursorIndexOfContentName);
            }
            final int _tmpContentType;
            _tmpContentType = _cursor.getInt(_cursorIndexOfContentType);
            final String _tmpThumbPath;
            if (_cursor.isNull(_cursorIndexOfThumbPath)) {
              _tmpThumbPath = null;
            } else {
              _tmpThumbPath = _cursor.getString(_cursorIndexOfThumbPath);
            }
            final boolean _tmpSubs;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfSubs);
            _tmpSubs = _tmp_1 != 0;
            final Long _tmpServerId;
            if (_cursor.isNull(_cursorIndexOfServerId)) {
              _tmpServerId = null;
            } else {
              _tmpServerId = _cursor.getLong(_cursorIndexOfServerId);
            }
            final Long _tmpFolderId;
            if (_cursor.isNull(_cursorIndexOfFolderId)) {
              _tmpFolderId = null;
            } else {
              _tmpFolderId = _cursor.getLong(_cursorIndexOfFolderId);
            }
            final long _tmpCheckedMilli;
            _tmpCheckedMilli = _cursor.getLong(_cursorIndexOfCheckedMilli);
            final boolean _tmpSecret;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfSecret);
            _tmpSecret = _tmp_2 != 0;
            _item = new PlayContent(_tmpCid,_tmpInsertTimeMilli,_tmpCreationTimeMilli,_tmpModifyTimeMilli,_tmpPlayTimeSec,_tmpDurationTimeMs,_tmpPlayedPercent,_tmpSize,_tmpFrameWidth,_tmpFrameHeight,_tmpFullPath,_tmpContentPath,_tmpFolderName,_tmpContentName,_tmpContentType,_tmpThumbPath,_tmpSubs,_tmpServerId,_tmpFolderId,_tmpCheckedMilli,_tmpSecret);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Emits the rows whose content_path equals folderPath and whose secret flag matches isSecret,
   * ordered by content_name ascending.
   */
  @Override
  public Flow<List<PlayContent>> observeFolderContentByNameAsc(final String folderPath,
      final boolean isSecret) {
    // Both filters must hold, so secret and non-secret items in the same folder are never mixed in
    // one list.
    final String _sql = "SELECT * FROM play_table WHERE content_path = ? AND secret = ? ORDER BY content_name ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null folderPath is bound as SQL NULL, and "content_path = NULL" is never true, so the flow
    // then emits only empty lists.
    if (folderPath == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, folderPath);
    }
    _argIndex = 2;
    // The boolean is bound as 1 or 0 to match how secret is stored; any other stored non-zero
    // value would read as true below but never match this filter.
    final int _tmp = isSecret ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    // Both arguments stay bound for the whole life of the flow; changing folder or secret mode
    // needs a new call.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"play_table"}, new Callable<List<PlayContent>>() {
      @Override
      public List<PlayContent> call() throws Exception {
        // Each emission runs the same bound statement again, so the rows always reflect the
        // current table contents.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfCid = CursorUtil.getColumnIndexOrThrow(_cursor, "cid");
          final int _cursorIndexOfInsertTimeMilli = CursorUtil.getColumnIndexOrThrow(_cursor, "insert_time_milli");
          final int _cursorIndexOfCreationTimeMilli = CursorUtil.getColumnIndexOrThrow(_cursor, "creation_time_milli");
          final int _cursorIndexOfModifyTimeMilli = CursorUtil.getColumnIndexOrThrow(_cursor, "modify_time_milli");
          final int _cursorIndexOfPlayTimeSec = CursorUtil.getColumnIndexOrThrow(_cursor, "play_time_sec");
          final int _cursorIndexOfDurationTimeMs = CursorUtil.getColumnIndexOrThrow(_cursor, "duration_time_ms");
          final int _cursorIndexOfPlayedPercent = CursorUtil.getColumnIndexOrThrow(_cursor, "played_percent");
          final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
          final int _cursorIndexOfFrameWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "frame_width");
          final int _cursorIndexOfFrameHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "frame_height");
          final int _cursorIndexOfFullPath = CursorUtil.getColumnIndexOrThrow(_cursor, "full_path");
          final int _cursorIndexOfContentPath = CursorUtil.getColumnIndexOrThrow(_cursor, "content_path");
          final int _cursorIndexOfFolderName = CursorUtil.getColumnIndexOrThrow(_cursor, "folder_name");
          final int _cursorIndexOfContentName = CursorUtil.getColumnIndexOrThrow(_cursor, "content_name");
          final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "content_type");
          final int _cursorIndexOfThumbPath = CursorUtil.getColumnIndexOrThrow(_cursor, "thumb_path");
          final int _cursorIndexOfHasSubs = CursorUtil.getColumnIndexOrThrow(_cursor, "subs");
          final int _cursorIndexOfServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "server_id");
          final int _cursorIndexOfParentFolderId = CursorUtil.getColumnIndexOrThrow(_cursor, "folder_id");
          final int _cursorIndexOfChecked = CursorUtil.getColumnIndexOrThrow(_cursor, "checked_milli");
          final int _cursorIndexOfSecret = CursorUtil.getColumnIndexOrThrow(_cursor, "secret");
          final List<PlayContent> _result = new ArrayList<PlayContent>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final PlayContent _item;
            final long _tmpCid;
            _tmpCid = _cursor.getLong(_cursorIndexOfCid);
            final long _tmpInsertTimeMilli;
            _tmpInsertTimeMilli = _cursor.getLong(_cursorIndexOfInsertTimeMilli);
            final long _tmpCreationTimeMilli;
            _tmpCreationTimeMilli = _cursor.getLong(_cursorIndexOfCreationTimeMilli);
            final long _tmpModifyTimeMilli;
            _tmpModifyTimeMilli = _cursor.getLong(_cursorIndexOfModifyTimeMilli);
            final long _tmpPlayTimeSec;
            _tmpPlayTimeSec = _cursor.getLong(_cursorIndexOfPlayTimeSec);
            final long _tmpDurationTimeMs;
            _tmpDurationTimeMs = _cursor.getLong(_cursorIndexOfDurationTimeMs);
            final int _tmpPlayedPercent;
            _tmpPlayedPercent = _cursor.getInt(_cursorIndexOfPlayedPercent);
            final long _tmpSize;
            _tmpSize = _cursor.getLong(_cursorIndexOfSize);
            final int _tmpFrameWidth;
            _tmpFrameWidth = _cursor.getInt(_cursorIndexOfFrameWidth);
            final int _tmpFrameHeight;
            _tmpFrameHeight = _cursor.getInt(_cursorIndexOfFrameHeight);
            final String _tmpFullPath;
            if (_cursor.isNull(_cursorIndexOfFullPath)) {
              _tmpFullPath = null;
            } else {
              _tmpFullPath = _cursor.getString(_cursorIndexOfFullPath);
            }
            final String _tmpContentPath;
            if (_cursor.isNull(_cursorIndexOfContentPath)) {
              _tmpContentPath = null;
            } else {
              _tmpContentPath = _cursor.getString(_cursorIndexOfContentPath);
            }
            final String _tmpFolderName;
            if (_cursor.isNull(_cursorIndexOfFolderName)) {
              _tmpFolderName = null;
            } else {
              _tmpFolderName = _cursor.getString(_cursorIndexOfFolderName);
            }
            final String _tmpContentName;
            if (_cursor.isNull(_cursorIndexOfContentName)) {
              _tmpContentName = null;
            } else {
              _tmpContentName = _cursor.getString(_cursorIndexOfContentName);
            }
            final int _tmpContentType;
            _tmpContentType = _cursor.getInt(_cursorIndexOfContentType);
            final String _tmpThumbPath;
            if (_cursor.isNull(_cursorIndexOfThumbPath)) {
              _tmpThumbPath = null;
            } else {
              _tmpThumbPath = _cursor.getString(_cursorIndexOfThumbPath);
            }
            // The counters here are _tmp_1 and _tmp_2 because _tmp already holds the bound secret
            // value in the enclosing method.
            final boolean _tmpHasSubs;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfHasSubs);
            _tmpHasSubs = _tmp_1 != 0;
            final Long _tmpServerId;
            if (_cursor.isNull(_cursorIndexOfServerId)) {
              _tmpServerId = null;
            } else {
              _tmpServerId = _cursor.getLong(_cursorIndexOfServerId);
            }
            final Long _tmpParentFolderId;
            if (_cursor.isNull(_cursorIndexOfParentFolderId)) {
              _tmpParentFolderId = null;
            } else {
              _tmpParentFolderId = _cursor.getLong(_cursorIndexOfParentFolderId);
            }
            final long _tmpChecked;
            _tmpChecked = _cursor.getLong(_cursorIndexOfChecked);
            final boolean _tmpSecret;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfSecret);
            _tmpSecret = _tmp_2 != 0;
            _item = new PlayContent(_tmpCid,_tmpInsertTimeMilli,_tmpCreationTimeMilli,_tmpModifyTimeMilli,_tmpPlayTimeSec,_tmpDurationTimeMs,_tmpPlayedPercent,_tmpSize,_tmpFrameWidth,_tmpFrameHeight,_tmpFullPath,_tmpContentPath,_tmpFolderName,_tmpContentName,_tmpContentType,_tmpThumbPath,_tmpHasSubs,_tmpServerId,_tmpParentFolderId,_tmpChecked,_tmpSecret);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Same release of the shared statement as above, tied to the lifetime of this flow's
      // Callable.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

    /**
     * Applies the same filter as observeFolderContentByCreationAsc but orders by content_name,
     * highest first.
     */
    @Override
    public Flow<List<PlayContent>> observeFolderContentByNameDesc(String contentPath,
                                                                  boolean secret) {
        // Binary collation with DESC: names sort from z down to A, lowercase before uppercase, and
        // rows with a NULL content_name come last.
        String sql = "SELECT * FROM play_table WHERE content_path = ? AND secret = ? ORDER BY content_name DESC";
        RoomSQLiteQuery query =
                RoomSQLiteQuery.acquire(sql, 2);
        // Same null rule as in observeFolderContentByCreationAsc: a null path matches no rows, so
        // every emission is an empty list.
        if (contentPath == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, contentPath);
        }
        // The flag is bound as 1 or 0, matching how the secret column is read back.
        query.bindLong(2, secret ? 1 : 0);
        return CoroutinesRoom.createFlow(__db, false, new String[]{"play_table"},
                new Callable<List<PlayContent>>() {
                    @Override
                    public List<PlayContent> call() throws Exception {
                        Cursor _cursor = DBUtil.query(__db, query, false, null);
                        try {
                            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "cid");
                            final int _cursorIndexOfInsertTimeMilli = CursorUtil.getColumnIndexOrThrow(_cursor, "insert_time_milli");
                            final int _cursorIndexOfCreationTimeMilli = CursorUtil.getColumnIndexOrThrow(_cursor, "creation_time_milli");
                            final int _cursorIndexOfModifyTimeMilli = CursorUtil.getColumnIndexOrThrow(_cursor, "modify_time_milli");
                            final int _cursorIndexOfPlayTimeSec = CursorUtil.getColumnIndexOrThrow(_cursor, "play_time_sec");
                            final int _cursorIndexOfDurationTimeMs = CursorUtil.getColumnIndexOrThrow(_cursor, "duration_time_ms");
                            final int _cursorIndexOfPlayedPercent = CursorUtil.getColumnIndexOrThrow(_cursor, "played_percent");
                            final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
                            final int _cursorIndexOfFrameWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "frame_width");
                            final int _cursorIndexOfFrameHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "frame_height");
                            final int _cursorIndexOfFullPath = CursorUtil.getColumnIndexOrThrow(_cursor, "full_path");
                            final int _cursorIndexOfContentPath = CursorUtil.getColumnIndexOrThrow(_cursor, "content_path");
                            final int _cursorIndexOfFolderName = CursorUtil.getColumnIndexOrThrow(_cursor, "folder_name");
                            final int _cursorIndexOfContentName = CursorUtil.getColumnIndexOrThrow(_cursor, "content_name");
                            final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "content_type");
                            final int _cursorIndexOfThumbPath = CursorUtil.getColumnIndexOrThrow(_cursor, "thumb_path");
                            final int _cursorIndexOfSubtitles = CursorUtil.getColumnIndexOrThrow(_cursor, "subs");
                            final int _cursorIndexOfServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "server_id");
                            final int _cursorIndexOfDatabaseId = CursorUtil.getColumnIndexOrThrow(_cursor, "folder_id");
                            final int _cursorIndexOfLastChecked = CursorUtil.getColumnIndexOrThrow(_cursor, "checked_milli");
                            final int _cursorIndexOfSecret = CursorUtil.getColumnIndexOrThrow(_cursor, "secret");
                            final List<PlayContent> _result = new ArrayList<PlayContent>(_cursor.getCount());
                            while (_cursor.moveToNext()) {
                                final PlayContent _item;
                                final long _tmpId = _cursor.getLong(_cursorIndexOfId);
                                final long _tmpInsertTimeMilli = _cursor.getLong(_cursorIndexOfInsertTimeMilli);
                                final long _tmpCreationTimeMilli = _cursor.getLong(_cursorIndexOfCreationTimeMilli);
                                final long _tmpModifyTimeMilli = _cursor.getLong(_cursorIndexOfModifyTimeMilli);
                                final long _tmpPlayTimeSec = _cursor.getLong(_cursorIndexOfPlayTimeSec);
                                final long _tmpDurationTimeMs = _cursor.getLong(_cursorIndexOfDurationTimeMs);
                                final int _tmpPlayedPercent = _cursor.getInt(_cursorIndexOfPlayedPercent);
                                final long _tmpSize = _cursor.getLong(_cursorIndexOfSize);
                                final int _tmpFrameWidth = _cursor.getInt(_cursorIndexOfFrameWidth);
                                final int _tmpFrameHeight = _cursor.getInt(_cursorIndexOfFrameHeight);
                                final String _tmpFullPath;
                                if (_cursor.isNull(_cursorIndexOfFullPath)) {
                                    _tmpFullPath = null;
                                } else {
                                    _tmpFullPath = _cursor.getString(_cursorIndexOfFullPath);
                                }
                                final String _tmpContentPath;
                                if (_cursor.isNull(_cursorIndexOfContentPath)) {
                                    _tmpContentPath = null;
                                } else {
                                    _tmpContentPath = _cursor.getString(_cursorIndexOfContentPath);
                                }
                                final String _tmpFolderName;
                                if (_cursor.isNull(_cursorIndexOfFolderName)) {
                                    _tmpFolderName = null;
                                } else {
                                    _tmpFolderName = _cursor.getString(_cursorIndexOfFolderName);
                                }
                                final String _tmpContentName;
                                if (_cursor.isNull(_cursorIndexOfContentName)) {
                                    _tmpContentName = null;
                                } else {
                                    _tmpContentName = _cursor.getString(_cursorIndexOfContentName);
                                }
                                final int _tmpContentType;
                                _tmpContentType = _cursor.getInt(_cursorIndexOfContentType);
                                final String _tmpThumbPath;
                                if (_cursor.isNull(_cursorIndexOfThumbPath)) {
                                    _tmpThumbPath = null;
                                } else {
                                    _tmpThumbPath = _cursor.getString(_cursorIndexOfThumbPath);
                                }
                                final boolean _tmpSubtitles;
                                _tmpSubtitles = _cursor.getInt(_cursorIndexOfSubtitles) != 0;
                                final Long _tmpServerId;
                                if (_cursor.isNull(_cursorIndexOfServerId)) {
                                    _tmpServerId = null;
                                } else {
                                    _tmpServerId = _cursor.getLong(_cursorIndexOfServerId);
                                }
                                final Long _tmpDatabaseId;
                                if (_cursor.isNull(_cursorIndexOfDatabaseId)) {
                                    _tmpDatabaseId = null;
                                } else {
                                    _tmpDatabaseId = _cursor.getLong(_cursorIndexOfDatabaseId);
                                }
                                final long _tmpLastChecked;
                                _tmpLastChecked = _cursor.getLong(_cursorIndexOfLastChecked);
                                final boolean _tmpSecret;
                                _tmpSecret = _cursor.getInt(_cursorIndexOfSecret) != 0;
                                _item = new PlayContent(_tmpId, _tmpInsertTimeMilli, _tmpCreationTimeMilli, _tmpModifyTimeMilli, _tmpPlayTimeSec, _tmpDurationTimeMs, _tmpPlayedPercent, _tmpSize, _tmpFrameWidth, _tmpFrameHeight, _tmpFullPath, _tmpContentPath, _tmpFolderName, _tmpContentName, _tmpContentType, _tmpThumbPath, _tmpSubtitles, _tmpServerId, _tmpDatabaseId, _tmpLastChecked, _tmpSecret);
                                _result.add(_item);
                            }
                            return _result;
                        } finally {
                            _cursor.close();
                        }
                    }

                    // Same release rule as above: the query is returned to the pool only once the
                    // callable is gone.
                    @Override
                    public void finalize() {
                        query.release();
                    }
                });
    }

    /**
     * Emits rows whose content_path equals folderPath exactly and whose secret flag matches,
     * newest creation time first. The match is exact string equality, so paths differing only by a
     * trailing separator or by case do not match.
     */
    @Override
    public Flow<List<PlayContent>> observeFolderContentByCreationDesc(String folderPath, boolean secret) {

        final String _sql = "SELECT * FROM play_table WHERE content_path = ? AND secret = ? ORDER BY creation_time_milli DESC";

        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);

        // In SQLite "content_path = NULL" is never true. A null folderPath therefore yields an
        // empty list on every emission, not the rows whose content_path is NULL.
        if (folderPath == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, folderPath);
        }
        // As in the other queries, secret is bound as 1 or 0.
        final int _tmp = secret ? 1 : 0;
        _statement.bindLong(2, _tmp);

        return CoroutinesRoom.createFlow(__db, false, new String[]{"play_table"}, new Callable<List<PlayContent>>() {
            @Override
            public List<PlayContent> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfCid = CursorUtil.getColumnIndexOrThrow(_cursor, "cid");
                    final int _cursorIndexOfInsertTimeMilli = CursorUtil.getColumnIndexOrThrow(_cursor, "insert_time_milli");
                    final int _cursorIndexOfCreationTime = CursorUtil.getColumnIndexOrThrow(_cursor, "creation_time_milli");
                    final int _cursorIndexOfModifyTime = CursorUtil.getColumnIndexOrThrow(_cursor, "modify_time_milli");
                    final int _cursorIndexOfPlayTimeSec = CursorUtil.getColumnIndexOrThrow(_cursor, "play_time_sec");
                    final int _cursorIndexOfDurationTimeMs = CursorUtil.getColumnIndexOrThrow(_cursor, "duration_time_ms");
                    final int _cursorIndexOfPlayedPercent = CursorUtil.getColumnIndexOrThrow(_cursor, "played_percent");
                    final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
                    final int _cursorIndexOfFrameWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "frame_width");
                    final int _cursorIndexOfFrameHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "frame_height");
                    final int _cursorIndexOfFullPath = CursorUtil.getColumnIndexOrThrow(_cursor, "full_path");
                    final int _cursorIndexOfContentPath = CursorUtil.getColumnIndexOrThrow(_cursor, "content_path");
                    final int _cursorIndexOfFolderName = CursorUtil.getColumnIndexOrThrow(_cursor, "folder_name");
                    final int _cursorIndexOfContentName = CursorUtil.getColumnIndexOrThrow(_cursor, "content_name");
                    final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "content_type");
                    final int _cursorIndexOfThumbPath = CursorUtil.getColumnIndexOrThrow(_cursor, "thumb_path");
                    final int _cursorIndexOfSubtitles = CursorUtil.getColumnIndexOrThrow(_cursor, "subs");
                    final int _cursorIndexOfServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "server_id");
                    final int _cursorIndexOfFolderId = CursorUtil.getColumnIndexOrThrow(_cursor, "folder_id");
                    final int _cursorIndexOfCheckedMilli = CursorUtil.getColumnIndexOrThrow(_cursor, "checked_milli");
                    final int _cursorIndexOfSecret = CursorUtil.getColumnIndexOrThrow(_cursor, "secret");
                    final List<PlayContent> _result = new ArrayList<PlayContent>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final PlayContent _item;
                        final long _tmpCid;
                        _tmpCid = _cursor.getLong(_cursorIndexOfCid);
                        final long _tmpInsertTimeMilli;
                        _tmpInsertTimeMilli = _cursor.getLong(_cursorIndexOfInsertTimeMilli);
                        final long _tmpCreationTime;
                        _tmpCreationTime = _cursor.getLong(_cursorIndexOfCreationTime);
                        final long _tmpModifyTime;
                        _tmpModifyTime = _cursor.getLong(_cursorIndexOfModifyTime);
                        final long _tmpPlayTimeSec;
                        _tmpPlayTimeSec = _cursor.getLong(_cursorIndexOfPlayTimeSec);
                        final long _tmpDurationTimeMs;
                        _tmpDurationTimeMs = _cursor.getLong(_cursorIndexOfDurationTimeMs);
                        final int _tmpPlayedPercent;
                        _tmpPlayedPercent = _cursor.getInt(_cursorIndexOfPlayedPercent);
                        final long _tmpSize;
                        _tmpSize = _cursor.getLong(_cursorIndexOfSize);
                        final int _tmpFrameWidth;
                        _tmpFrameWidth = _cursor.getInt(_cursorIndexOfFrameWidth);
                        final int _tmpFrameHeight;
                        _tmpFrameHeight = _cursor.getInt(_cursorIndexOfFrameHeight);
                        final String _tmpFullPath;
                        if (_cursor.isNull(_cursorIndexOfFullPath)) {
                            _tmpFullPath = null;
                        } else {
                            _tmpFullPath = _cursor.getString(_cursorIndexOfFullPath);
                        }
                        final String _tmpContentPath;
                        if (_cursor.isNull(_cursorIndexOfContentPath)) {
                            _tmpContentPath = null;
                        } else {
                            _tmpContentPath = _cursor.getString(_cursorIndexOfContentPath);
                        }
                        final String _tmpFolderName;
                        if (_cursor.isNull(_cursorIndexOfFolderName)) {
                            _tmpFolderName = null;
                        } else {
                            _tmpFolderName = _cursor.getString(_cursorIndexOfFolderName);
                        }
                        final String _tmpContentName;
                        if (_cursor.isNull(_cursorIndexOfContentName)) {
                            _tmpContentName = null;
                        } else {
                            _tmpContentName = _cursor.getString(_cursorIndexOfContentName);
                        }
                        final int _tmpContentType;
                        _tmpContentType = _cursor.getInt(_cursorIndexOfContentType);
                        final String _tmpThumbPath;
                        if (_cursor.isNull(_cursorIndexOfThumbPath)) {
                            _tmpThumbPath = null;
                        } else {
                            _tmpThumbPath = _cursor.getString(_cursorIndexOfThumbPath);
                        }
                        final boolean _tmpSubtitles;
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfSubtitles);
                        _tmpSubtitles = _tmp_1 != 0;
                        final Long _tmpServerId;
                        if (_cursor.isNull(_cursorIndexOfServerId)) {
                            _tmpServerId = null;
                        } else {
                            _tmpServerId = _cursor.getLong(_cursorIndexOfServerId);
                        }
                        final Long _tmpFolderId;
                        if (_cursor.isNull(_cursorIndexOfFolderId)) {
                            _tmpFolderId = null;
                        } else {
                            _tmpFolderId = _cursor.getLong(_cursorIndexOfFolderId);
                        }
                        final long _tmpCheckedMilli;
                        _tmpCheckedMilli = _cursor.getLong(_cursorIndexOfCheckedMilli);
                        final boolean _tmpSecret;
                        final int _tmp_2;
                        _tmp_2 = _cursor.getInt(_cursorIndexOfSecret);
                        _tmpSecret = _tmp_2 != 0;
                        _item = new PlayContent(_tmpCid, _tmpInsertTimeMilli, _tmpCreationTime, _tmpModifyTime, _tmpPlayTimeSec, _tmpDurationTimeMs, _tmpPlayedPercent, _tmpSize, _tmpFrameWidth, _tmpFrameHeight, _tmpFullPath, _tmpContentPath, _tmpFolderName, _tmpContentName, _tmpContentType, _tmpThumbPath, _tmpSubtitles, _tmpServerId, _tmpFolderId, _tmpCheckedMilli, _tmpSecret);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Lists the items under one exact content_path that carry the given secret flag, oldest
     * creation time first. Rows with equal creation times come back in no fixed order.
     */
    @Override
    public Flow<List<PlayContent>> observeFolderContentByCreationAsc(String contentPath,
                                                                     boolean secret) {
        // The path must match byte for byte under the default collation, so a difference in case
        // or a trailing separator excludes the row.
        String sql = "SELECT * FROM play_table WHERE content_path = ? AND secret = ? ORDER BY creation_time_milli ASC";
        RoomSQLiteQuery query =
                RoomSQLiteQuery.acquire(sql, 2);
        // With a null path the placeholder is bound to NULL. In SQL "content_path = NULL" is never
        // true, so the flow then always emits an empty list, even for rows whose content_path is
        // NULL.
        if (contentPath == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, contentPath);
        }
        // The flag is bound as 1 or 0, matching how the secret column is read back below.
        query.bindLong(2, secret ? 1 : 0);
        return CoroutinesRoom.createFlow(__db, false, new String[]{"play_table"},
                new Callable<List<PlayContent>>() {
                    @Override
                    public List<PlayContent> call() throws Exception {
                        // Each run reads the whole folder into memory, so a large folder is fully
                        // re-read on every change to play_table.
                        Cursor _cursor = DBUtil.query(__db, query, false, null);
                        try {
                            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "cid");
                            final int _cursorIndexOfInsertTimeMilli = CursorUtil.getColumnIndexOrThrow(_cursor, "insert_time_milli");
                            final int _cursorIndexOfCreationTimeMilli = CursorUtil.getColumnIndexOrThrow(_cursor, "creation_time_milli");
                            final int _cursorIndexOfModifyTimeMilli = CursorUtil.getColumnIndexOrThrow(_cursor, "modify_time_milli");
                            final int _cursorIndexOfPlayTimeSec = CursorUtil.getColumnIndexOrThrow(_cursor, "play_time_sec");
                            final int _cursorIndexOfDurationTimeMs = CursorUtil.getColumnIndexOrThrow(_cursor, "duration_time_ms");
                            final int _cursorIndexOfPlayedPercent = CursorUtil.getColumnIndexOrThrow(_cursor, "played_percent");
                            final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
                            final int _cursorIndexOfFrameWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "frame_width");
                            final int _cursorIndexOfFrameHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "frame_height");
                            final int _cursorIndexOfFullPath = CursorUtil.getColumnIndexOrThrow(_cursor, "full_path");
                            final int _cursorIndexOfContentPath = CursorUtil.getColumnIndexOrThrow(_cursor, "content_path");
                            final int _cursorIndexOfFolderName = CursorUtil.getColumnIndexOrThrow(_cursor, "folder_name");
                            final int _cursorIndexOfContentName = CursorUtil.getColumnIndexOrThrow(_cursor, "content_name");
                            final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "content_type");
                            final int _cursorIndexOfThumbPath = CursorUtil.getColumnIndexOrThrow(_cursor, "thumb_path");
                            final int _cursorIndexOfSubtitles = CursorUtil.getColumnIndexOrThrow(_cursor, "subs");
                            final int _cursorIndexOfServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "server_id");
                            final int _cursorIndexOfDatabaseId = CursorUtil.getColumnIndexOrThrow(_cursor, "folder_id");
                            final int _cursorIndexOfLastChecked = CursorUtil.getColumnIndexOrThrow(_cursor, "checked_milli");
                            final int _cursorIndexOfSecret = CursorUtil.getColumnIndexOrThrow(_cursor, "secret");
                            final List<PlayContent> _result = new ArrayList<PlayContent>(_cursor.getCount());
                            while (_cursor.moveToNext()) {
                                final PlayContent _item;
                                final long _tmpId = _cursor.getLong(_cursorIndexOfId);
                                final long _tmpInsertTimeMilli = _cursor.getLong(_cursorIndexOfInsertTimeMilli);
                                final long _tmpCreationTimeMilli = _cursor.getLong(_cursorIndexOfCreationTimeMilli);
                                final long _tmpModifyTimeMilli = _cursor.getLong(_cursorIndexOfModifyTimeMilli);
                                final long _tmpPlayTimeSec = _cursor.getLong(_cursorIndexOfPlayTimeSec);
                                final long _tmpDurationTimeMs = _cursor.getLong(_cursorIndexOfDurationTimeMs);
                                final int _tmpPlayedPercent = _cursor.getInt(_cursorIndexOfPlayedPercent);
                                final long _tmpSize = _cursor.getLong(_cursorIndexOfSize);
                                final int _tmpFrameWidth = _cursor.getInt(_cursorIndexOfFrameWidth);
                                final int _tmpFrameHeight = _cursor.getInt(_cursorIndexOfFrameHeight);
                                final String _tmpFullPath;
                                if (_cursor.isNull(_cursorIndexOfFullPath)) {
                                    _tmpFullPath = null;
                                } else {
                                    _tmpFullPath = _cursor.getString(_cursorIndexOfFullPath);
                                }
                                final String _tmpContentPath;
                                if (_cursor.isNull(_cursorIndexOfContentPath)) {
                                    _tmpContentPath = null;
                                } else {
                                    _tmpContentPath = _cursor.getString(_cursorIndexOfContentPath);
                                }
                                final String _tmpFolderName;
                                if (_cursor.isNull(_cursorIndexOfFolderName)) {
                                    _tmpFolderName = null;
                                } else {
                                    _tmpFolderName = _cursor.getString(_cursorIndexOfFolderName);
                                }
                                final String _tmpContentName;
                                if (_cursor.isNull(_cursorIndexOfContentName)) {
                                    _tmpContentName = null;
                                } else {
                                    _tmpContentName = _cursor.getString(_cursorIndexOfContentName);
                                }
                                final int _tmpContentType;
                                _tmpContentType = _cursor.getInt(_cursorIndexOfContentType);
                                final String _tmpThumbPath;
                                if (_cursor.isNull(_cursorIndexOfThumbPath)) {
                                    _tmpThumbPath = null;
                                } else {
                                    _tmpThumbPath = _cursor.getString(_cursorIndexOfThumbPath);
                                }
                                final boolean _tmpSubtitles;
                                _tmpSubtitles = _cursor.getInt(_cursorIndexOfSubtitles) != 0;
                                final Long _tmpServerId;
                                if (_cursor.isNull(_cursorIndexOfServerId)) {
                                    _tmpServerId = null;
                                } else {
                                    _tmpServerId = _cursor.getLong(_cursorIndexOfServerId);
                                }
                                final Long _tmpDatabaseId;
                                if (_cursor.isNull(_cursorIndexOfDatabaseId)) {
                                    _tmpDatabaseId = null;
                                } else {
                                    _tmpDatabaseId = _cursor.getLong(_cursorIndexOfDatabaseId);
                                }
                                final long _tmpLastChecked;
                                _tmpLastChecked = _cursor.getLong(_cursorIndexOfLastChecked);
                                final boolean _tmpSecret;
                                _tmpSecret = _cursor.getInt(_cursorIndexOfSecret) != 0;
                                _item = new PlayContent(_tmpId, _tmpInsertTimeMilli, _tmpCreationTimeMilli, _tmpModifyTimeMilli, _tmpPlayTimeSec, _tmpDurationTimeMs, _tmpPlayedPercent, _tmpSize, _tmpFrameWidth, _tmpFrameHeight, _tmpFullPath, _tmpContentPath, _tmpFolderName, _tmpContentName, _tmpContentType, _tmpThumbPath, _tmpSubtitles, _tmpServerId, _tmpDatabaseId, _tmpLastChecked, _tmpSecret);
                                _result.add(_item);
                            }
                            return _result;
                        } finally {
                            _cursor.close();
                        }
                    }

                    // Same release rule as above: the query is shared by every re-run of call(),
                    // so it is returned to the pool only here.
                    @Override
                    public void finalize() {
                        query.release();
                    }
                });
    }

    /**
     * Lists folders whose content_type is below 5 but not 3 and which hold at least one item.
     * Types 0, 1, 2 and 4 qualify, and empty folders are hidden.
     */
    @Override
    public Flow<List<DeviceFolder>> observeVisibleFoldersByNameAsc() {
        // Names sort under SQLite's default binary collation. It is case-sensitive, so "Zoo" sorts
        // before "apple", and folders with a NULL name come first.
        String sql = "SELECT * FROM device_folders WHERE content_type < 5 AND content_type != 3 AND count > 0 ORDER BY name ASC";
        RoomSQLiteQuery query =
                RoomSQLiteQuery.acquire(sql, 0);
        // Only device_folders is observed. Writes to play_table alone do not make this flow emit.
        return CoroutinesRoom.createFlow(__db, false, new String[]{"device_folders"},
                new Callable<List<DeviceFolder>>() {
                    @Override
                    public List<DeviceFolder> call() throws Exception {
                        Cursor _cursor = DBUtil.query(__db, query, false, null);
                        try {
                            // fid is the folder key and fills DeviceFolder's first constructor
                            // argument.
                            final int _cursorIndexOfDatabaseId = CursorUtil.getColumnIndexOrThrow(_cursor, "fid");
                            final int _cursorIndexOfFullPath = CursorUtil.getColumnIndexOrThrow(_cursor, "full_path");
                            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                            final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
                            final int _cursorIndexOfThumbPath = CursorUtil.getColumnIndexOrThrow(_cursor, "thumb_path");
                            final int _cursorIndexOfInsertTimeMilli = CursorUtil.getColumnIndexOrThrow(_cursor, "insert_time_milli");
                            final int _cursorIndexOfCreationTimeMilli = CursorUtil.getColumnIndexOrThrow(_cursor, "creation_time_milli");
                            final int _cursorIndexOfModifyTimeMilli = CursorUtil.getColumnIndexOrThrow(_cursor, "modify_time_milli");
                            final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "content_type");
                            final int _cursorIndexOfLastChecked = CursorUtil.getColumnIndexOrThrow(_cursor, "checked_milli");
                            final int _cursorIndexOfSecretCount = CursorUtil.getColumnIndexOrThrow(_cursor, "secret_count");
                            // An empty result emits an empty list, never null.
                            final List<DeviceFolder> _result = new ArrayList<DeviceFolder>(_cursor.getCount());
                            while (_cursor.moveToNext()) {
                                final DeviceFolder _item;
                                final long _tmpDatabaseId;
                                _tmpDatabaseId = _cursor.getLong(_cursorIndexOfDatabaseId);
                                final String _tmpFullPath;
                                if (_cursor.isNull(_cursorIndexOfFullPath)) {
                                    _tmpFullPath = null;
                                } else {
                                    _tmpFullPath = _cursor.getString(_cursorIndexOfFullPath);
                                }
                                final String _tmpName;
                                if (_cursor.isNull(_cursorIndexOfName)) {
                                    _tmpName = null;
                                } else {
                                    _tmpName = _cursor.getString(_cursorIndexOfName);
                                }
                                final long _tmpCount;
                                // The WHERE clause has already dropped folders whose count is 0 or
                                // below.
                                _tmpCount = _cursor.getLong(_cursorIndexOfCount);
                                final String _tmpThumbPath;
                                if (_cursor.isNull(_cursorIndexOfThumbPath)) {
                                    _tmpThumbPath = null;
                                } else {
                                    _tmpThumbPath = _cursor.getString(_cursorIndexOfThumbPath);
                                }
                                final long _tmpInsertTimeMilli;
                                _tmpInsertTimeMilli = _cursor.getLong(_cursorIndexOfInsertTimeMilli);
                                final long _tmpCreationTimeMilli;
                                _tmpCreationTimeMilli = _cursor.getLong(_cursorIndexOfCreationTimeMilli);
                                final long _tmpModifyTimeMilli;
                                _tmpModifyTimeMilli = _cursor.getLong(_cursorIndexOfModifyTimeMilli);
                                final int _tmpContentType;
                                _tmpContentType = _cursor.getInt(_cursorIndexOfContentType);
                                final long _tmpLastChecked;
                                _tmpLastChecked = _cursor.getLong(_cursorIndexOfLastChecked);
                                final long _tmpSecretCount;
                                _tmpSecretCount = _cursor.getLong(_cursorIndexOfSecretCount);
                                // Positional arguments again: the order must match the
                                // DeviceFolder constructor, and swapping two long values would
                                // still compile.
                                _item = new DeviceFolder(_tmpDatabaseId, _tmpFullPath, _tmpName, _tmpCount, _tmpThumbPath, _tmpInsertTimeMilli, _tmpCreationTimeMilli, _tmpModifyTimeMilli, _tmpContentType, _tmpLastChecked, _tmpSecretCount);
                                _result.add(_item);
                            }
                            return _result;
                        } finally {
                            _cursor.close();
                        }
                    }

                    // Same release rule as in observeRecentlyModifiedContent: the bound query is
                    // reused by every run, so it is returned to the pool only here.
                    @Override
                    public void finalize() {
                        query.release();
                    }
                });
    }

    @Override
    public Flow<List<DeviceFolder>> observeVisibleFoldersByNameDesc() {
        // Only folders whose content_type is below 5, is not 3, and have a count above 0 are
        // emitted. They are sorted by name descending, and rows with a NULL name sort last.
        final String _sql =
                "SELECT * FROM device_folders WHERE content_type < 5 AND content_type != 3 AND count > 0 "
                        + "ORDER BY name DESC";
        // The query has no arguments, so the pooled statement is acquired with zero bind slots.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // The flow re-runs this query whenever device_folders is invalidated, and emits the fresh
        // list each time.
        return CoroutinesRoom.createFlow(__db, false, new String[]{"device_folders"},
                new Callable<List<DeviceFolder>>() {
                    @Override
                    public List<DeviceFolder> call() throws Exception {
                        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                        try {
                            final int _cursorIndexOfFid = CursorUtil.getColumnIndexOrThrow(_cursor, "fid");
                            final int _cursorIndexOfFullPath = CursorUtil.getColumnIndexOrThrow(_cursor,
                                    "full_path");
                            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                            final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor,
                                    "count");
                            final int _cursorIndexOfThumbPath = CursorUtil.getColumnIndexOrThrow(_cursor,
                                    "thumb_path");
                            final int _cursorIndexOfInsertTimeMilli = CursorUtil.getColumnIndexOrThrow(
                                    _cursor, "insert_time_milli");
                            final int _cursorIndexOfCreationTimeMilli = CursorUtil.getColumnIndexOrThrow(
                                    _cursor, "creation_time_milli");
                            final int _cursorIndexOfModifyTimeMilli = CursorUtil.getColumnIndexOrThrow(
                                    _cursor, "modify_time_milli");
                            final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(
                                    _cursor, "content_type");
                            final int _cursorIndexOfCheckedMilli = CursorUtil.getColumnIndexOrThrow(
                                    _cursor, "checked_milli");
                            final int _cursorIndexOfSecretCount = CursorUtil.getColumnIndexOrThrow(_cursor,
                                    "secret_count");
                            // The row count is used only to size the list up front.
                            final List<DeviceFolder> _result = new ArrayList<DeviceFolder>(_cursor.getCount());
                            while (_cursor.moveToNext()) {
                                final DeviceFolder _item;
                                final long _tmpFid;
                                _tmpFid = _cursor.getLong(_cursorIndexOfFid);
                                final String _tmpFullPath;
                                // full_path, name and thumb_path may be NULL and then reach
                                // DeviceFolder as Java null. The numeric columns are read directly
                                // without a null check.
                                if (_cursor.isNull(_cursorIndexOfFullPath)) {
                                    _tmpFullPath = null;
                                } else {
                                    _tmpFullPath = _cursor.getString(_cursorIndexOfFullPath);
                                }
                                final String _tmpName;
                                if (_cursor.isNull(_cursorIndexOfName)) {
                                    _tmpName = null;
                                } else {
                                    _tmpName = _cursor.getString(_cursorIndexOfName);
                                }
                                final long _tmpCount;
                                _tmpCount = _cursor.getLong(_cursorIndexOfCount);
                                final String _tmpThumbPath;
                                if (_cursor.isNull(_cursorIndexOfThumbPath)) {
                                    _tmpThumbPath = null;
                                } else {
                                    _tmpThumbPath = _cursor.getString(_cursorIndexOfThumbPath);
                                }
                                final long _tmpInsertTimeMilli;
                                _tmpInsertTimeMilli = _cursor.getLong(_cursorIndexOfInsertTimeMilli);
                                final long _tmpCreationTimeMilli;
                                _tmpCreationTimeMilli = _cursor.getLong(_cursorIndexOfCreationTimeMilli);
                                final long _tmpModifyTimeMilli;
                                _tmpModifyTimeMilli = _cursor.getLong(_cursorIndexOfModifyTimeMilli);
                                final int _tmpContentType;
                                _tmpContentType = _cursor.getInt(_cursorIndexOfContentType);
                                final long _tmpCheckedMilli;
                                _tmpCheckedMilli = _cursor.getLong(_cursorIndexOfCheckedMilli);
                                final long _tmpSecretCount;
                                _tmpSecretCount = _cursor.getLong(_cursorIndexOfSecretCount);
                                // The arguments are positional and must match the DeviceFolder
                                // constructor's parameter order. Many of them are longs, so a swap
                                // would go unnoticed by the compiler.
                                _item = new DeviceFolder(_tmpFid, _tmpFullPath, _tmpName, _tmpCount, _tmpThumbPath,
                                        _tmpInsertTimeMilli,
                                        _tmpCreationTimeMilli, _tmpModifyTimeMilli, _tmpContentType,
                                        _tmpCheckedMilli,
                                        _tmpSecretCount);
                                _result.add(_item);
                            }
                            return _result;
                        } finally {
                            _cursor.close();
                        }
                    }

                    // The statement is held for every re-run of this flow, so it is released only
                    // when the callable is finalized.
                    @Override
                    public void finalize() {
                        _statement.release();
                    }
                });
    }

  /**
   * Emits folders from device_folders that pass the type and count filter, oldest creation time
   * first.
   */
  @Override
  public Flow<List<DeviceFolder>> observeVisibleFoldersByCreationAsc() {
    // Example: a folder with content_type 0, 1, 2 or 4 and a count of 1 is emitted. A folder of
    // type 3, of any type 5 or above, or with a count of 0 is left out.
    final String _sql = "SELECT * FROM device_folders WHERE content_type < 5 AND content_type != 3 AND count > 0 ORDER BY creation_time_milli ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // This flow re-runs only when device_folders is invalidated. Writes to play_table alone never
    // re-emit this list.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"device_folders"}, new Callable<List<DeviceFolder>>() {
      @Override
      public List<DeviceFolder> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfFid = CursorUtil.getColumnIndexOrThrow(_cursor, "fid");
          final int _cursorIndexOfFullPath = CursorUtil.getColumnIndexOrThrow(_cursor, "full_path");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
          final int _cursorIndexOfThumbPath = CursorUtil.getColumnIndexOrThrow(_cursor, "thumb_path");
          final int _cursorIndexOfInsertTimeMilli = CursorUtil.getColumnIndexOrThrow(_cursor, "insert_time_milli");
          final int _cursorIndexOfCreationTimeMilli = CursorUtil.getColumnIndexOrThrow(_cursor, "creation_time_milli");
          final int _cursorIndexOfModifyTimeMilli = CursorUtil.getColumnIndexOrThrow(_cursor, "modify_time_milli");
          final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "content_type");
          final int _cursorIndexOfCheckedMilli = CursorUtil.getColumnIndexOrThrow(_cursor, "checked_milli");
          final int _cursorIndexOfSecretCount = CursorUtil.getColumnIndexOrThrow(_cursor, "secret_count");
          final List<DeviceFolder> _result = new ArrayList<DeviceFolder>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final DeviceFolder _item;
            final long _tmpFid;
            _tmpFid = _cursor.getLong(_cursorIndexOfFid);
            final String _tmpFullPath;
            if (_cursor.isNull(_cursorIndexOfFullPath)) {
              _tmpFullPath = null;
            } else {
              _tmpFullPath = _cursor.getString(_cursorIndexOfFullPath);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final long _tmpCount;
            // The filter above guarantees a count above 0 for every row mapped here, unless the
            // stored value is NULL, which cannot pass "count > 0".
            _tmpCount = _cursor.getLong(_cursorIndexOfCount);
            final String _tmpThumbPath;
            if (_cursor.isNull(_cursorIndexOfThumbPath)) {
              _tmpThumbPath = null;
            } else {
              _tmpThumbPath = _cursor.getString(_cursorIndexOfThumbPath);
            }
            final long _tmpInsertTimeMilli;
            _tmpInsertTimeMilli = _cursor.getLong(_cursorIndexOfInsertTimeMilli);
            final long _tmpCreationTimeMilli;
            _tmpCreationTimeMilli = _cursor.getLong(_cursorIndexOfCreationTimeMilli);
            final long _tmpModifyTimeMilli;
            _tmpModifyTimeMilli = _cursor.getLong(_cursorIndexOfModifyTimeMilli);
            final int _tmpContentType;
            _tmpContentType = _cursor.getInt(_cursorIndexOfContentType);
            final long _tmpCheckedMilli;
            _tmpCheckedMilli = _cursor.getLong(_cursorIndexOfCheckedMilli);
            final long _tmpSecretCount;
            // No null check here either: a NULL secret_count reads as 0.
            _tmpSecretCount = _cursor.getLong(_cursorIndexOfSecretCount);
            // As with PlayContent, the arguments are positional. Several are long, so a reordering
            // compiles and silently misplaces values.
            _item = new DeviceFolder(_tmpFid,_tmpFullPath,_tmpName,_tmpCount,_tmpThumbPath,_tmpInsertTimeMilli,_tmpCreationTimeMilli,_tmpModifyTimeMilli,_tmpContentType,_tmpCheckedMilli,_tmpSecretCount);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

    /**
     * Emits folders with content_type below 5 and not 3 that hold at least one item, newest
     * creation_time_milli first.
     */
    @Override
    public Flow<List<DeviceFolder>> observeVisibleFoldersByCreationDesc() {
        final String _sql = "SELECT * FROM device_folders WHERE content_type < 5 AND content_type != 3 AND count > 0 ORDER BY creation_time_milli DESC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Watches only device_folders, so a write that touches only play_table does not trigger a
        // new emission.
        return CoroutinesRoom.createFlow(__db, false, new String[] {"device_folders"}, new Callable<List<DeviceFolder>>() {
            @Override
            public List<DeviceFolder> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfFid = CursorUtil.getColumnIndexOrThrow(_cursor, "fid");
                    final int _cursorIndexOfFullPath = CursorUtil.getColumnIndexOrThrow(_cursor, "full_path");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
                    final int _cursorIndexOfThumbPath = CursorUtil.getColumnIndexOrThrow(_cursor, "thumb_path");
                    final int _cursorIndexOfInsertTimeMilli = CursorUtil.getColumnIndexOrThrow(_cursor, "insert_time_milli");
                    final int _cursorIndexOfCreationDateMilli = CursorUtil.getColumnIndexOrThrow(_cursor, "creation_time_milli");
                    final int _cursorIndexOfModifyDateMilli = CursorUtil.getColumnIndexOrThrow(_cursor, "modify_time_milli");
                    final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "content_type");
                    final int _cursorIndexOfCheckedMilli = CursorUtil.getColumnIndexOrThrow(_cursor, "checked_milli");
                    final int _cursorIndexOfSecretCount = CursorUtil.getColumnIndexOrThrow(_cursor, "secret_count");
                    final List<DeviceFolder> _result = new ArrayList<DeviceFolder>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final DeviceFolder _item;
                        final long _tmpFid;
                        _tmpFid = _cursor.getLong(_cursorIndexOfFid);
                        final String _tmpFullPath;
                        if (_cursor.isNull(_cursorIndexOfFullPath)) {
                            _tmpFullPath = null;
                        } else {
                            _tmpFullPath = _cursor.getString(_cursorIndexOfFullPath);
                        }
                        final String _tmpName;
                        if (_cursor.isNull(_cursorIndexOfName)) {
                            _tmpName = null;
                        } else {
                            _tmpName = _cursor.getString(_cursorIndexOfName);
                        }
                        final long _tmpCount;
                        _tmpCount = _cursor.getLong(_cursorIndexOfCount);
                        final String _tmpThumbPath;
                        if (_cursor.isNull(_cursorIndexOfThumbPath)) {
                            _tmpThumbPath = null;
                        } else {
                            _tmpThumbPath = _cursor.getString(_cursorIndexOfThumbPath);
                        }
                        final long _tmpInsertTimeMilli;
                        _tmpInsertTimeMilli = _cursor.getLong(_cursorIndexOfInsertTimeMilli);
                        final long _tmpCreationDateMilli;
                        _tmpCreationDateMilli = _cursor.getLong(_cursorIndexOfCreationDateMilli);
                        final long _tmpModifyDateMilli;
                        _tmpModifyDateMilli = _cursor.getLong(_cursorIndexOfModifyDateMilli);
                        final int _tmpContentType;
                        _tmpContentType = _cursor.getInt(_cursorIndexOfContentType);
                        final long _tmpCheckedMilli;
                        _tmpCheckedMilli = _cursor.getLong(_cursorIndexOfCheckedMilli);
                        final long _tmpSecretCount;
                        _tmpSecretCount = _cursor.getLong(_cursorIndexOfSecretCount);
                        _item = new DeviceFolder(_tmpFid,_tmpFullPath,_tmpName,_tmpCount,_tmpThumbPath,_tmpInsertTimeMilli,_tmpCreationDateMilli,_tmpModifyDateMilli,_tmpContentType,_tmpCheckedMilli,_tmpSecretCount);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // The same lifetime rule applies: this statement has no arguments, but it stays
            // acquired until the Callable is collected.
            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

  /**
   * Takes no arguments. Keeps folders whose content type is below 5 other than 3 and that hold at
   * least one secret item.
   */
  @Override
  public Flow<List<DeviceFolder>> observeVisibleSecretFoldersByNameAsc() {
    final String _sql = "SELECT * FROM device_folders WHERE content_type < 5 AND content_type != 3 AND secret_count > 0 ORDER BY name ASC";
    // With no placeholders the query is acquired with zero arguments and nothing is bound. It
    // still comes from the pool and is returned in finalize below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"device_folders"}, new Callable<List<DeviceFolder>>() {
      @Override
      public List<DeviceFolder> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfFid = CursorUtil.getColumnIndexOrThrow(_cursor, "fid");
          final int _cursorIndexOfFullPath = CursorUtil.getColumnIndexOrThrow(_cursor, "full_path");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
          final int _cursorIndexOfThumbPath = CursorUtil.getColumnIndexOrThrow(_cursor, "thumb_path");
          final int _cursorIndexOfInsertMilli = CursorUtil.getColumnIndexOrThrow(_cursor, "insert_time_milli");
          final int _cursorIndexOfCreationMilli = CursorUtil.getColumnIndexOrThrow(_cursor, "creation_time_milli");
          final int _cursorIndexOfModifyMilli = CursorUtil.getColumnIndexOrThrow(_cursor, "modify_time_milli");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "content_type");
          final int _cursorIndexOfChecked = CursorUtil.getColumnIndexOrThrow(_cursor, "checked_milli");
          final int _cursorIndexOfSecretCount = CursorUtil.getColumnIndexOrThrow(_cursor, "secret_count");
          // The result holds one DeviceFolder per row in name order. It is rebuilt from scratch on
          // each rerun, so earlier emitted lists are never changed.
          final List<DeviceFolder> _result = new ArrayList<DeviceFolder>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final DeviceFolder _item;
            final long _tmpFid;
            _tmpFid = _cursor.getLong(_cursorIndexOfFid);
            final String _tmpFullPath;
            if (_cursor.isNull(_cursorIndexOfFullPath)) {
              _tmpFullPath = null;
            } else {
              _tmpFullPath = _cursor.getString(_cursorIndexOfFullPath);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final long _tmpCount;
            _tmpCount = _cursor.getLong(_cursorIndexOfCount);
            final String _tmpThumbPath;
            if (_cursor.isNull(_cursorIndexOfThumbPath)) {
              _tmpThumbPath = null;
            } else {
              _tmpThumbPath = _cursor.getString(_cursorIndexOfThumbPath);
            }
            final long _tmpInsertMilli;
            _tmpInsertMilli = _cursor.getLong(_cursorIndexOfInsertMilli);
            final long _tmpCreationMilli;
            _tmpCreationMilli = _cursor.getLong(_cursorIndexOfCreationMilli);
            final long _tmpModifyMilli;
            _tmpModifyMilli = _cursor.getLong(_cursorIndexOfModifyMilli);
            final int _tmpType;
            _tmpType = _cursor.getInt(_cursorIndexOfType);
            final long _tmpChecked;
            _tmpChecked = _cursor.getLong(_cursorIndexOfChecked);
            final long _tmpSecretCount;
            _tmpSecretCount = _cursor.getLong(_cursorIndexOfSecretCount);
            _item = new DeviceFolder(_tmpFid,_tmpFullPath,_tmpName,_tmpCount,_tmpThumbPath,_tmpInsertMilli,_tmpCreationMilli,_tmpModifyMilli,_tmpType,_tmpChecked,_tmpSecretCount);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Emits the folder list again whenever device_folders changes. The filter keeps rows whose
   * content_type is below 5 but not 3, and whose secret_count is at least 1. With ORDER BY name
   * DESC, SQLite puts rows with a NULL name last.
   */
  @Override
  public Flow<List<DeviceFolder>> observeVisibleSecretFoldersByNameDesc() {
    final String _sql = "SELECT * FROM device_folders WHERE content_type < 5 AND content_type != 3 AND secret_count > 0 ORDER BY name DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table array tells Room which tables to watch. The false flag means each re-query runs
    // outside a transaction.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"device_folders"}, new Callable<List<DeviceFolder>>() {
      @Override
      public List<DeviceFolder> call() throws Exception {
        // call() runs once per emission, so it can run many times against the same bound
        // statement.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfFid = CursorUtil.getColumnIndexOrThrow(_cursor, "fid");
          final int _cursorIndexOfFullPath = CursorUtil.getColumnIndexOrThrow(_cursor, "full_path");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
          final int _cursorIndexOfThumbPath = CursorUtil.getColumnIndexOrThrow(_cursor, "thumb_path");
          final int _cursorIndexOfInsertTimeMilli = CursorUtil.getColumnIndexOrThrow(_cursor, "insert_time_milli");
          final int _cursorIndexOfCreateTimeMilli = CursorUtil.getColumnIndexOrThrow(_cursor, "creation_time_milli");
          final int _cursorIndexOfModifyTimeMilli = CursorUtil.getColumnIndexOrThrow(_cursor, "modify_time_milli");
          final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "content_type");
          final int _cursorIndexOfCheckedMilli = CursorUtil.getColumnIndexOrThrow(_cursor, "checked_milli");
          final int _cursorIndexOfSecretCount = CursorUtil.getColumnIndexOrThrow(_cursor, "secret_count");
          // Pre-sizing to the row count avoids regrowth. An empty result gives an empty list,
          // never null.
          final List<DeviceFolder> _result = new ArrayList<DeviceFolder>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final DeviceFolder _item;
            final long _tmpFid;
            _tmpFid = _cursor.getLong(_cursorIndexOfFid);
            final String _tmpFullPath;
            // Text columns may be NULL and are passed on as null. The long and int columns are
            // read without a null check, so those columns are expected to always hold a value.
            if (_cursor.isNull(_cursorIndexOfFullPath)) {
              _tmpFullPath = null;
            } else {
              _tmpFullPath = _cursor.getString(_cursorIndexOfFullPath);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final long _tmpCount;
            _tmpCount = _cursor.getLong(_cursorIndexOfCount);
            final String _tmpThumbPath;
            if (_cursor.isNull(_cursorIndexOfThumbPath)) {
              _tmpThumbPath = null;
            } else {
              _tmpThumbPath = _cursor.getString(_cursorIndexOfThumbPath);
            }
            final long _tmpInsertTimeMilli;
            _tmpInsertTimeMilli = _cursor.getLong(_cursorIndexOfInsertTimeMilli);
            final long _tmpCreateTimeMilli;
            _tmpCreateTimeMilli = _cursor.getLong(_cursorIndexOfCreateTimeMilli);
            final long _tmpModifyTimeMilli;
            _tmpModifyTimeMilli = _cursor.getLong(_cursorIndexOfModifyTimeMilli);
            final int _tmpContentType;
            _tmpContentType = _cursor.getInt(_cursorIndexOfContentType);
            final long _tmpCheckedMilli;
            _tmpCheckedMilli = _cursor.getLong(_cursorIndexOfCheckedMilli);
            final long _tmpSecretCount;
            _tmpSecretCount = _cursor.getLong(_cursorIndexOfSecretCount);
            // The constructor arguments are positional. Their order must match the DeviceFolder
            // constructor, or values land in the wrong fields without any error.
            _item = new DeviceFolder(_tmpFid,_tmpFullPath,_tmpName,_tmpCount,_tmpThumbPath,_tmpInsertTimeMilli,_tmpCreateTimeMilli,_tmpModifyTimeMilli,_tmpContentType,_tmpCheckedMilli,_tmpSecretCount);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed even if mapping throws, so a failed emission does not leak it.
          _cursor.close();
        }
      }

      // The statement stays bound for as long as the Flow can re-query. It is handed back only
      // when the Callable itself is collected, not after each call().
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

    @Override
    public Flow<List<DeviceFolder>> observeVisibleSecretFoldersByCreationAsc() {
        // This uses the same content_type filter as observeVisibleFoldersByNameDesc, but tests
        // secret_count above 0 instead of count. A folder whose content is all secret still
        // appears, and one with no secret content does not. Rows are ordered oldest first.
        final String _sql =
                "SELECT * FROM device_folders WHERE content_type < 5 AND content_type != 3 AND secret_count > 0 "
                        + "ORDER BY creation_time_milli ASC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return CoroutinesRoom.createFlow(__db, false, new String[]{"device_folders"},
                new Callable<List<DeviceFolder>>() {
                    @Override
                    public List<DeviceFolder> call() throws Exception {
                        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                        try {
                            final int _cursorIndexOfFid = CursorUtil.getColumnIndexOrThrow(_cursor, "fid");
                            final int _cursorIndexOfFullPath = CursorUtil.getColumnIndexOrThrow(_cursor,
                                    "full_path");
                            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                            final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor,
                                    "count");
                            final int _cursorIndexOfThumbPath = CursorUtil.getColumnIndexOrThrow(_cursor,
                                    "thumb_path");
                            final int _cursorIndexOfInsertTimeMilli = CursorUtil.getColumnIndexOrThrow(
                                    _cursor, "insert_time_milli");
                            final int _cursorIndexOfCreationTimeMilli = CursorUtil.getColumnIndexOrThrow(
                                    _cursor, "creation_time_milli");
                            final int _cursorIndexOfModifyTimeMilli = CursorUtil.getColumnIndexOrThrow(
                                    _cursor, "modify_time_milli");
                            final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(
                                    _cursor, "content_type");
                            final int _cursorIndexOfCheckedMilli = CursorUtil.getColumnIndexOrThrow(
                                    _cursor, "checked_milli");
                            final int _cursorIndexOfSecretCount = CursorUtil.getColumnIndexOrThrow(_cursor,
                                    "secret_count");
                            final List<DeviceFolder> _result = new ArrayList<DeviceFolder>(_cursor.getCount());
                            while (_cursor.moveToNext()) {
                                final DeviceFolder _item;
                                final long _tmpFid;
                                _tmpFid = _cursor.getLong(_cursorIndexOfFid);
                                final String _tmpFullPath;
                                if (_cursor.isNull(_cursorIndexOfFullPath)) {
                                    _tmpFullPath = null;
                                } else {
                                    _tmpFullPath = _cursor.getString(_cursorIndexOfFullPath);
                                }
                                final String _tmpName;
                                if (_cursor.isNull(_cursorIndexOfName)) {
                                    _tmpName = null;
                                } else {
                                    _tmpName = _cursor.getString(_cursorIndexOfName);
                                }
                                final long _tmpCount;
                                _tmpCount = _cursor.getLong(_cursorIndexOfCount);
                                final String _tmpThumbPath;
                                if (_cursor.isNull(_cursorIndexOfThumbPath)) {
                                    _tmpThumbPath = null;
                                } else {
                                    _tmpThumbPath = _cursor.getString(_cursorIndexOfThumbPath);
                                }
                                final long _tmpInsertTimeMilli;
                                _tmpInsertTimeMilli = _cursor.getLong(_cursorIndexOfInsertTimeMilli);
                                final long _tmpCreationTimeMilli;
                                _tmpCreationTimeMilli = _cursor.getLong(_cursorIndexOfCreationTimeMilli);
                                final long _tmpModifyTimeMilli;
                                _tmpModifyTimeMilli = _cursor.getLong(_cursorIndexOfModifyTimeMilli);
                                final int _tmpContentType;
                                _tmpContentType = _cursor.getInt(_cursorIndexOfContentType);
                                final long _tmpCheckedMilli;
                                _tmpCheckedMilli = _cursor.getLong(_cursorIndexOfCheckedMilli);
                                final long _tmpSecretCount;
                                _tmpSecretCount = _cursor.getLong(_cursorIndexOfSecretCount);
                                _item = new DeviceFolder(_tmpFid, _tmpFullPath, _tmpName, _tmpCount, _tmpThumbPath,
                                        _tmpInsertTimeMilli,
                                        _tmpCreationTimeMilli, _tmpModifyTimeMilli, _tmpContentType,
                                        _tmpCheckedMilli,
                                        _tmpSecretCount);
                                _result.add(_item);
                            }
                            return _result;
                        } finally {
                            _cursor.close();
                        }
                    }

                    // The statement is held for the whole life of the flow and released only when
                    // the callable is finalized.
                    @Override
                    public void finalize() {
                        _statement.release();
                    }
                });
    }

  @Override
  public Flow<List<DeviceFolder>> observeVisibleSecretFoldersByCreationDesc() {
    // Keeps folders whose content_type is below 5 but not 3, so 0, 1, 2 and 4 pass, and so does
    // any negative value. Folders with no secret items (secret_count 0 or less) are left out.
    final String _sql = "SELECT * FROM device_folders WHERE content_type < 5 AND content_type != 3 AND secret_count > 0 ORDER BY creation_time_milli DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"device_folders"}, new Callable<List<DeviceFolder>>() {
      @Override
      public List<DeviceFolder> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfFid = CursorUtil.getColumnIndexOrThrow(_cursor, "fid");
          final int _cursorIndexOfFullPath = CursorUtil.getColumnIndexOrThrow(_cursor, "full_path");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
          final int _cursorIndexOfThumbPath = CursorUtil.getColumnIndexOrThrow(_cursor, "thumb_path");
          final int _cursorIndexOfInsertTimeMilli = CursorUtil.getColumnIndexOrThrow(_cursor, "insert_time_milli");
          final int _cursorIndexOfCreationTimeMilli = CursorUtil.getColumnIndexOrThrow(_cursor, "creation_time_milli");
          final int _cursorIndexOfModifyTimeMilli = CursorUtil.getColumnIndexOrThrow(_cursor, "modify_time_milli");
          final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "content_type");
          final int _cursorIndexOfCheckedMilli = CursorUtil.getColumnIndexOrThrow(_cursor, "checked_milli");
          final int _cursorIndexOfSecretCount = CursorUtil.getColumnIndexOrThrow(_cursor, "secret_count");
          final List<DeviceFolder> _result = new ArrayList<DeviceFolder>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final DeviceFolder _item;
            final long _tmpFid;
            _tmpFid = _cursor.getLong(_cursorIndexOfFid);
            final String _tmpFullPath;
            if (_cursor.isNull(_cursorIndexOfFullPath)) {
              _tmpFullPath = null;
            } else {
              _tmpFullPath = _cursor.getString(_cursorIndexOfFullPath);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final long _tmpCount;
            _tmpCount = _cursor.getLong(_cursorIndexOfCount);
            final String _tmpThumbPath;
            if (_cursor.isNull(_cursorIndexOfThumbPath)) {
              _tmpThumbPath = null;
            } else {
              _tmpThumbPath = _cursor.getString(_cursorIndexOfThumbPath);
            }
            final long _tmpInsertTimeMilli;
            _tmpInsertTimeMilli = _cursor.getLong(_cursorIndexOfInsertTimeMilli);
            final long _tmpCreationTimeMilli;
            _tmpCreationTimeMilli = _cursor.getLong(_cursorIndexOfCreationTimeMilli);
            final long _tmpModifyTimeMilli;
            _tmpModifyTimeMilli = _cursor.getLong(_cursorIndexOfModifyTimeMilli);
            final int _tmpContentType;
            _tmpContentType = _cursor.getInt(_cursorIndexOfContentType);
            final long _tmpCheckedMilli;
            _tmpCheckedMilli = _cursor.getLong(_cursorIndexOfCheckedMilli);
            final long _tmpSecretCount;
            _tmpSecretCount = _cursor.getLong(_cursorIndexOfSecretCount);
            // Argument order must match the DeviceFolder constructor, in which most fields are
            // longs.
            _item = new DeviceFolder(_tmpFid,_tmpFullPath,_tmpName,_tmpCount,_tmpThumbPath,_tmpInsertTimeMilli,_tmpCreationTimeMilli,_tmpModifyTimeMilli,_tmpContentType,_tmpCheckedMilli,_tmpSecretCount);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

    /**
     * Emits non-empty folders of one content type, names from A to Z, and emits again after each
     * change to device_folders.
     */
    @Override
    public Flow<List<DeviceFolder>> observeFoldersByTypeByNameAsc(int content_type) {
        // count > 0 hides folders with no items. A NULL count also fails the comparison and is
        // left out.
        final String _sql =
                "SELECT * FROM device_folders WHERE content_type = ? AND count > 0 ORDER BY " +
                        "name ASC";

        // One placeholder, bound to the requested type below.
        final RoomSQLiteQuery sql_query = RoomSQLiteQuery.acquire(_sql, 1);

        sql_query.bindLong(1, content_type);

        // Only device_folders is observed, so changes to play_table alone never re-run this query,
        // even when they affect what a folder's count should be.
        return CoroutinesRoom.createFlow(
                __db, false, new String[]{"device_folders"}, new Callable<List<DeviceFolder>>() {
                    @Override
                    public List<DeviceFolder> call() throws Exception {
                        // The false skips copying the cursor into memory, and no cancellation
                        // signal is passed.
                        final Cursor c_cursor = DBUtil.query(__db, sql_query, false, null);
                        try {
                            // Indices are resolved once per run. A missing column throws before
                            // any row is read.
                            final int c_fid = CursorUtil.getColumnIndexOrThrow(c_cursor, "fid");
                            final int c_full_path = CursorUtil.getColumnIndexOrThrow(
                                    c_cursor, "full_path");
                            final int c_name = CursorUtil.getColumnIndexOrThrow(c_cursor, "name");
                            final int c_count = CursorUtil.getColumnIndexOrThrow(c_cursor, "count");
                            final int c_thumb_path = CursorUtil.getColumnIndexOrThrow(
                                    c_cursor, "thumb_path");

                            final int c_insert_time_milli = CursorUtil.getColumnIndexOrThrow(
                                    c_cursor, "insert_time_milli");

                            final int c_creation_time_milli = CursorUtil.getColumnIndexOrThrow(
                                    c_cursor, "creation_time_milli");

                            final int c_modify_time_milli = CursorUtil.getColumnIndexOrThrow(
                                    c_cursor, "modify_time_milli");

                            final int c_content_type = CursorUtil.getColumnIndexOrThrow(
                                    c_cursor, "content_type");
                            final int c_checked_milli = CursorUtil.getColumnIndexOrThrow(
                                    c_cursor, "checked_milli");

                            final int c_secret_count = CursorUtil.getColumnIndexOrThrow(
                                    c_cursor, "secret_count");

                            // Sized from the row count. No matching folders gives an empty list.
                            final List<DeviceFolder> c_result = new ArrayList<>(c_cursor.getCount());
                            while (c_cursor.moveToNext()) {
                                final long c_folderFid;
                                c_folderFid = c_cursor.getLong(c_fid);

                                final String c_folderFullPath;
                                if (c_cursor.isNull(c_full_path)) {
                                    c_folderFullPath = null;
                                    }
                                else {
                                    c_folderFullPath = c_cursor.getString(c_full_path);
                                    }

                                final String c_folderName;
                                // A NULL name stays null. In this ascending order SQLite puts such
                                // folders first.
                                if (c_cursor.isNull(c_name)) {
                                    c_folderName = null;
                                    }
                                else {
                                    c_folderName = c_cursor.getString(c_name);
                                    }

                                final long c_folderCount;
                                // Read without an isNull check, so a NULL would arrive as 0. The
                                // SQL filter already keeps such rows out.
                                c_folderCount = c_cursor.getLong(c_count);

                                final String c_folderThumbPath;
                                if (c_cursor.isNull(c_thumb_path)) {
                                    c_folderThumbPath = null;
                                    }
                                else {
                                    c_folderThumbPath = c_cursor.getString(c_thumb_path);
                                    }

                                final long c_folderInsertTimeMilli;
                                c_folderInsertTimeMilli = c_cursor.getLong(c_insert_time_milli);

                                final long c_folderCreationTimeMilli;
                                c_folderCreationTimeMilli = c_cursor.getLong(c_creation_time_milli);

                                final long c_folderModifyTimeMilli;
                                c_folderModifyTimeMilli = c_cursor.getLong(c_modify_time_milli);

                                final int c_folderContentType;
                                c_folderContentType = c_cursor.getInt(c_content_type);

                                final long c_folderCheckedMilli;
                                c_folderCheckedMilli = c_cursor.getLong(c_checked_milli);

                                // secret_count has no isNull check and is taken to be never NULL.
                                final long c_folderSecretCount;
                                c_folderSecretCount = c_cursor.getLong(c_secret_count);

                                // Arguments are positional in DeviceFolder constructor order.
                                // Several adjacent ones are long, so a swap still compiles.
                                final DeviceFolder c_item = new DeviceFolder(c_folderFid,
                                                                             c_folderFullPath,
                                                                             c_folderName,
                                                                             c_folderCount,
                                                                             c_folderThumbPath,
                                                                             c_folderInsertTimeMilli,
                                                                             c_folderCreationTimeMilli,
                                                                             c_folderModifyTimeMilli,
                                                                             c_folderContentType,
                                                                             c_folderCheckedMilli,
                                                                             c_folderSecretCount);
                                c_result.add(c_item);
                                }
                            return c_result;
                            }
                        finally {
                            // Closed in finally so a failed lookup or read still releases the
                            // cursor.
                            c_cursor.close();
                            }
                        }

                    // Released only when the flow's callable is finalized, because every
                    // re-emission reuses this bound query.
                    @Override
                    public void finalize() {
                        sql_query.release();
                        }
                    });
        }

  /**
   * Filters on count rather than secret_count, and sorts by name in descending order, which puts
   * NULL names last.
   */
  @Override
  public Flow<List<DeviceFolder>> observeFoldersByTypeByNameDesc(final int type) {
    final String _sql = "SELECT * FROM device_folders WHERE content_type = ? AND count > 0 ORDER BY name DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, type);
    // Reruns whenever device_folders changes, just like the secret folder queries.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"device_folders"}, new Callable<List<DeviceFolder>>() {
      @Override
      public List<DeviceFolder> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfFid = CursorUtil.getColumnIndexOrThrow(_cursor, "fid");
          final int _cursorIndexOfFullPath = CursorUtil.getColumnIndexOrThrow(_cursor, "full_path");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
          final int _cursorIndexOfThumbPath = CursorUtil.getColumnIndexOrThrow(_cursor, "thumb_path");
          final int _cursorIndexOfInsertMilli = CursorUtil.getColumnIndexOrThrow(_cursor, "insert_time_milli");
          final int _cursorIndexOfCreationMilli = CursorUtil.getColumnIndexOrThrow(_cursor, "creation_time_milli");
          final int _cursorIndexOfModifyMilli = CursorUtil.getColumnIndexOrThrow(_cursor, "modify_time_milli");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "content_type");
          final int _cursorIndexOfChecked = CursorUtil.getColumnIndexOrThrow(_cursor, "checked_milli");
          final int _cursorIndexOfSecretCount = CursorUtil.getColumnIndexOrThrow(_cursor, "secret_count");
          final List<DeviceFolder> _result = new ArrayList<DeviceFolder>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final DeviceFolder _item;
            final long _tmpFid;
            _tmpFid = _cursor.getLong(_cursorIndexOfFid);
            final String _tmpFullPath;
            if (_cursor.isNull(_cursorIndexOfFullPath)) {
              _tmpFullPath = null;
            } else {
              _tmpFullPath = _cursor.getString(_cursorIndexOfFullPath);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final long _tmpCount;
            _tmpCount = _cursor.getLong(_cursorIndexOfCount);
            final String _tmpThumbPath;
            if (_cursor.isNull(_cursorIndexOfThumbPath)) {
              _tmpThumbPath = null;
            } else {
              _tmpThumbPath = _cursor.getString(_cursorIndexOfThumbPath);
            }
            final long _tmpInsertMilli;
            _tmpInsertMilli = _cursor.getLong(_cursorIndexOfInsertMilli);
            final long _tmpCreationMilli;
            _tmpCreationMilli = _cursor.getLong(_cursorIndexOfCreationMilli);
            final long _tmpModifyMilli;
            _tmpModifyMilli = _cursor.getLong(_cursorIndexOfModifyMilli);
            final int _tmpType;
            _tmpType = _cursor.getInt(_cursorIndexOfType);
            final long _tmpChecked;
            _tmpChecked = _cursor.getLong(_cursorIndexOfChecked);
            final long _tmpSecretCount;
            _tmpSecretCount = _cursor.getLong(_cursorIndexOfSecretCount);
            // Same positional order as the other DeviceFolder mappings. A change to the
            // constructor must be made in all of them.
            _item = new DeviceFolder(_tmpFid,_tmpFullPath,_tmpName,_tmpCount,_tmpThumbPath,_tmpInsertMilli,_tmpCreationMilli,_tmpModifyMilli,_tmpType,_tmpChecked,_tmpSecretCount);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

    /** Observes the non-empty folders of the given content type, oldest first. */
    @Override
    public Flow<List<DeviceFolder>> observeFoldersByTypeByCreationAsc(int contentType) {
        // The single parameter is bound once here. The same query object is reused each time the
        // flow re-runs, so it must stay bound until release.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM device_folders WHERE content_type = ? AND count > 0 ORDER BY creation_time_milli ASC",
                1);
        query.bindLong(1, contentType);
        // The flow re-runs the Callable whenever device_folders changes, and on first collection.
        // false means the read is not wrapped in a transaction.
        return CoroutinesRoom.createFlow(this.__db, false, new String[]{"device_folders"}, new Callable<List<DeviceFolder>>() {
            @Override
            public List<DeviceFolder> call() throws Exception {
                // Columns are looked up by name below, so the SELECT * column order does not
                // matter.
                Cursor cursor = DBUtil.query(__db, query, false, null);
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

    @Override
    public Flow<List<DeviceFolder>> observeFoldersByTypeByCreationDesc(int contentType) {
        // This matches one content_type exactly, with no exclusion list, and keeps only folders
        // whose count is above 0. They are ordered newest first by creation_time_milli.
        final String _sql =
                "SELECT * FROM device_folders WHERE content_type = ? AND count > 0 ORDER BY creation_time_milli DESC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // contentType is captured when the method is called. Every later emission of this flow
        // uses that same value.
        _statement.bindLong(_argIndex, contentType);
        return CoroutinesRoom.createFlow(__db, false, new String[]{"device_folders"},
                new Callable<List<DeviceFolder>>() {
                    @Override
                    public List<DeviceFolder> call() throws Exception {
                        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                        try {
                            final int _cursorIndexOfFid = CursorUtil.getColumnIndexOrThrow(_cursor, "fid");
                            final int _cursorIndexOfFullPath = CursorUtil.getColumnIndexOrThrow(_cursor,
                                    "full_path");
                            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                            final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor,
                                    "count");
                            final int _cursorIndexOfThumbPath = CursorUtil.getColumnIndexOrThrow(_cursor,
                                    "thumb_path");
                            final int _cursorIndexOfInsertTimeMilli = CursorUtil.getColumnIndexOrThrow(
                                    _cursor, "insert_time_milli");
                            final int _cursorIndexOfCreationTimeMilli = CursorUtil.getColumnIndexOrThrow(
                                    _cursor, "creation_time_milli");
                            final int _cursorIndexOfModifyTimeMilli = CursorUtil.getColumnIndexOrThrow(
                                    _cursor, "modify_time_milli");
                            final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(
                                    _cursor, "content_type");
                            final int _cursorIndexOfCheckedMilli = CursorUtil.getColumnIndexOrThrow(
                                    _cursor, "checked_milli");
                            final int _cursorIndexOfSecretCount = CursorUtil.getColumnIndexOrThrow(_cursor,
                                    "secret_count");
                            final List<DeviceFolder> _result = new ArrayList<DeviceFolder>(_cursor.getCount());
                            while (_cursor.moveToNext()) {
                                final DeviceFolder _item;
                                final long _tmpFid;
                                _tmpFid = _cursor.getLong(_cursorIndexOfFid);
                                final String _tmpFullPath;
                                if (_cursor.isNull(_cursorIndexOfFullPath)) {
                                    _tmpFullPath = null;
                                } else {
                                    _tmpFullPath = _cursor.getString(_cursorIndexOfFullPath);
                                }
                                final String _tmpName;
                                if (_cursor.isNull(_cursorIndexOfName)) {
                                    _tmpName = null;
                                } else {
                                    _tmpName = _cursor.getString(_cursorIndexOfName);
                                }
                                final long _tmpCount;
                                _tmpCount = _cursor.getLong(_cursorIndexOfCount);
                                final String _tmpThumbPath;
                                if (_cursor.isNull(_cursorIndexOfThumbPath)) {
                                    _tmpThumbPath = null;
                                } else {
                                    _tmpThumbPath = _cursor.getString(_cursorIndexOfThumbPath);
                                }
                                final long _tmpInsertTimeMilli;
                                _tmpInsertTimeMilli = _cursor.getLong(_cursorIndexOfInsertTimeMilli);
                                final long _tmpCreationTimeMilli;
                                _tmpCreationTimeMilli = _cursor.getLong(_cursorIndexOfCreationTimeMilli);
                                final long _tmpModifyTimeMilli;
                                _tmpModifyTimeMilli = _cursor.getLong(_cursorIndexOfModifyTimeMilli);
                                final int _tmpContentType;
                                _tmpContentType = _cursor.getInt(_cursorIndexOfContentType);
                                final long _tmpCheckedMilli;
                                _tmpCheckedMilli = _cursor.getLong(_cursorIndexOfCheckedMilli);
                                final long _tmpSecretCount;
                                _tmpSecretCount = _cursor.getLong(_cursorIndexOfSecretCount);
                                _item = new DeviceFolder(_tmpFid, _tmpFullPath, _tmpName, _tmpCount, _tmpThumbPath,
                                        _tmpInsertTimeMilli,
                                        _tmpCreationTimeMilli, _tmpModifyTimeMilli, _tmpContentType,
                                        _tmpCheckedMilli,
                                        _tmpSecretCount);
                                _result.add(_item);
                            }
                            return _result;
                        } finally {
                            _cursor.close();
                        }
                    }

                    // The bound statement is shared by all re-runs of this flow and is released
                    // only here.
                    @Override
                    public void finalize() {
                        _statement.release();
                    }
                });
    }

  /**
   * Emits folders of the given type that hold at least one secret item, sorted by name. SQLite
   * sorts NULL names before all others in ascending order.
   */
  @Override
  public Flow<List<DeviceFolder>> observeFoldersWithSecretByTypeByNameAsc(
      final int type) {
    final String _sql = "SELECT * FROM device_folders WHERE content_type = ? AND secret_count > 0 ORDER BY name ASC";
    // The count given to acquire must equal the number of ? placeholders. Bind indexes are
    // 1-based, so the single type value goes to index 1.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, type);
    // Only writes to device_folders trigger a new emission. A query that also reads another table
    // must name it in this array, or it will go stale. The false argument runs each query outside
    // a transaction.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"device_folders"}, new Callable<List<DeviceFolder>>() {
      @Override
      public List<DeviceFolder> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are looked up by name because the query selects *, so their order in the table
          // does not matter. Renaming or dropping any of them makes this throw rather than read a
          // wrong column.
          final int _cursorIndexOfFid = CursorUtil.getColumnIndexOrThrow(_cursor, "fid");
          final int _cursorIndexOfFullPath = CursorUtil.getColumnIndexOrThrow(_cursor, "full_path");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
          final int _cursorIndexOfThumbPath = CursorUtil.getColumnIndexOrThrow(_cursor, "thumb_path");
          final int _cursorIndexOfInsertMilli = CursorUtil.getColumnIndexOrThrow(_cursor, "insert_time_milli");
          final int _cursorIndexOfCreationMilli = CursorUtil.getColumnIndexOrThrow(_cursor, "creation_time_milli");
          final int _cursorIndexOfModifyMilli = CursorUtil.getColumnIndexOrThrow(_cursor, "modify_time_milli");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "content_type");
          final int _cursorIndexOfChecked = CursorUtil.getColumnIndexOrThrow(_cursor, "checked_milli");
          final int _cursorIndexOfSecretCount = CursorUtil.getColumnIndexOrThrow(_cursor, "secret_count");
          // getCount() only presizes the list. When no row matches, the result is an empty list,
          // never null.
          final List<DeviceFolder> _result = new ArrayList<DeviceFolder>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final DeviceFolder _item;
            final long _tmpFid;
            _tmpFid = _cursor.getLong(_cursorIndexOfFid);
            final String _tmpFullPath;
            // Text columns may hold NULL and are checked before reading. count, the time columns,
            // content_type, checked_milli and secret_count are read straight into primitives, so
            // they are expected never to be NULL.
            if (_cursor.isNull(_cursorIndexOfFullPath)) {
              _tmpFullPath = null;
            } else {
              _tmpFullPath = _cursor.getString(_cursorIndexOfFullPath);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final long _tmpCount;
            _tmpCount = _cursor.getLong(_cursorIndexOfCount);
            final String _tmpThumbPath;
            if (_cursor.isNull(_cursorIndexOfThumbPath)) {
              _tmpThumbPath = null;
            } else {
              _tmpThumbPath = _cursor.getString(_cursorIndexOfThumbPath);
            }
            final long _tmpInsertMilli;
            _tmpInsertMilli = _cursor.getLong(_cursorIndexOfInsertMilli);
            final long _tmpCreationMilli;
            _tmpCreationMilli = _cursor.getLong(_cursorIndexOfCreationMilli);
            final long _tmpModifyMilli;
            _tmpModifyMilli = _cursor.getLong(_cursorIndexOfModifyMilli);
            final int _tmpType;
            _tmpType = _cursor.getInt(_cursorIndexOfType);
            final long _tmpChecked;
            _tmpChecked = _cursor.getLong(_cursorIndexOfChecked);
            final long _tmpSecretCount;
            _tmpSecretCount = _cursor.getLong(_cursorIndexOfSecretCount);
            // Arguments are positional and must follow the DeviceFolder constructor's parameter
            // order. Swapping two adjacent longs, such as the time columns, would still compile
            // and silently misplace data.
            _item = new DeviceFolder(_tmpFid,_tmpFullPath,_tmpName,_tmpCount,_tmpThumbPath,_tmpInsertMilli,_tmpCreationMilli,_tmpModifyMilli,_tmpType,_tmpChecked,_tmpSecretCount);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The statement is released here, not at the end of call(), because the Flow runs call()
      // again after every change to device_folders and reuses this same bound query. Releasing it
      // earlier would return it to the shared pool while later runs still read from it. finalize
      // only runs once the callable is garbage collected.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Flow<List<DeviceFolder>> observeFoldersWithSecretByTypeByNameDesc(final int type) {
    // Only folders whose secret_count is above zero are returned. A folder at 0 drops out of the
    // next emission.
    final String _sql = "SELECT * FROM device_folders WHERE content_type = ? AND secret_count > 0 ORDER BY name DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, type);
    // Only device_folders is watched. A write that touches only play_table does not re-run this
    // query, even if secret_count would later change as a result.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"device_folders"}, new Callable<List<DeviceFolder>>() {
      @Override
      public List<DeviceFolder> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfFid = CursorUtil.getColumnIndexOrThrow(_cursor, "fid");
          final int _cursorIndexOfFullPath = CursorUtil.getColumnIndexOrThrow(_cursor, "full_path");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
          final int _cursorIndexOfThumbPath = CursorUtil.getColumnIndexOrThrow(_cursor, "thumb_path");
          final int _cursorIndexOfInsertTimeMilli = CursorUtil.getColumnIndexOrThrow(_cursor, "insert_time_milli");
          final int _cursorIndexOfCreationTimeMilli = CursorUtil.getColumnIndexOrThrow(_cursor, "creation_time_milli");
          final int _cursorIndexOfModifyTimeMilli = CursorUtil.getColumnIndexOrThrow(_cursor, "modify_time_milli");
          final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "content_type");
          final int _cursorIndexOfCheckedMilli = CursorUtil.getColumnIndexOrThrow(_cursor, "checked_milli");
          final int _cursorIndexOfSecretCount = CursorUtil.getColumnIndexOrThrow(_cursor, "secret_count");
          final List<DeviceFolder> _result = new ArrayList<DeviceFolder>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final DeviceFolder _item;
            final long _tmpFid;
            _tmpFid = _cursor.getLong(_cursorIndexOfFid);
            final String _tmpFullPath;
            if (_cursor.isNull(_cursorIndexOfFullPath)) {
              _tmpFullPath = null;
            } else {
              _tmpFullPath = _cursor.getString(_cursorIndexOfFullPath);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final long _tmpCount;
            _tmpCount = _cursor.getLong(_cursorIndexOfCount);
            final String _tmpThumbPath;
            if (_cursor.isNull(_cursorIndexOfThumbPath)) {
              _tmpThumbPath = null;
            } else {
              _tmpThumbPath = _cursor.getString(_cursorIndexOfThumbPath);
            }
            final long _tmpInsertTimeMilli;
            _tmpInsertTimeMilli = _cursor.getLong(_cursorIndexOfInsertTimeMilli);
            final long _tmpCreationTimeMilli;
            _tmpCreationTimeMilli = _cursor.getLong(_cursorIndexOfCreationTimeMilli);
            final long _tmpModifyTimeMilli;
            _tmpModifyTimeMilli = _cursor.getLong(_cursorIndexOfModifyTimeMilli);
            final int _tmpContentType;
            _tmpContentType = _cursor.getInt(_cursorIndexOfContentType);
            final long _tmpCheckedMilli;
            _tmpCheckedMilli = _cursor.getLong(_cursorIndexOfCheckedMilli);
            final long _tmpSecretCount;
            _tmpSecretCount = _cursor.getLong(_cursorIndexOfSecretCount);
            // Arguments must follow the DeviceFolder constructor order exactly. Most are long, so
            // a swap still compiles and silently mixes fields.
            _item = new DeviceFolder(_tmpFid,_tmpFullPath,_tmpName,_tmpCount,_tmpThumbPath,_tmpInsertTimeMilli,_tmpCreationTimeMilli,_tmpModifyTimeMilli,_tmpContentType,_tmpCheckedMilli,_tmpSecretCount);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

    @Override
    public Flow<List<DeviceFolder>> observeFoldersWithSecretByTypeByCreationAsc(int contentType) {
        // This matches one exact content_type and keeps only folders with secret_count above 0.
        // Rows are ordered oldest first, unlike the newest-first list that filters on count.
        final String _sql =
                "SELECT * FROM device_folders WHERE content_type = ? AND secret_count > 0 ORDER BY creation_time_milli ASC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, contentType);
        return CoroutinesRoom.createFlow(__db, false, new String[]{"device_folders"},
                new Callable<List<DeviceFolder>>() {
                    @Override
                    public List<DeviceFolder> call() throws Exception {
                        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                        try {
                            final int _cursorIndexOfFid = CursorUtil.getColumnIndexOrThrow(_cursor, "fid");
                            final int _cursorIndexOfFullPath = CursorUtil.getColumnIndexOrThrow(_cursor,
                                    "full_path");
                            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                            final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor,
                                    "count");
                            final int _cursorIndexOfThumbPath = CursorUtil.getColumnIndexOrThrow(_cursor,
                                    "thumb_path");
                            final int _cursorIndexOfInsertTimeMilli = CursorUtil.getColumnIndexOrThrow(
                                    _cursor, "insert_time_milli");
                            final int _cursorIndexOfCreationTimeMilli = CursorUtil.getColumnIndexOrThrow(
                                    _cursor, "creation_time_milli");
                            final int _cursorIndexOfModifyTimeMilli = CursorUtil.getColumnIndexOrThrow(
                                    _cursor, "modify_time_milli");
                            final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(
                                    _cursor, "content_type");
                            final int _cursorIndexOfCheckedMilli = CursorUtil.getColumnIndexOrThrow(
                                    _cursor, "checked_milli");
                            final int _cursorIndexOfSecretCount = CursorUtil.getColumnIndexOrThrow(_cursor,
                                    "secret_count");
                            final List<DeviceFolder> _result = new ArrayList<DeviceFolder>(_cursor.getCount());
                            while (_cursor.moveToNext()) {
                                final DeviceFolder _item;
                                final long _tmpFid;
                                _tmpFid = _cursor.getLong(_cursorIndexOfFid);
                                final String _tmpFullPath;
                                if (_cursor.isNull(_cursorIndexOfFullPath)) {
                                    _tmpFullPath = null;
                                } else {
                                    _tmpFullPath = _cursor.getString(_cursorIndexOfFullPath);
                                }
                                final String _tmpName;
                                if (_cursor.isNull(_cursorIndexOfName)) {
                                    _tmpName = null;
                                } else {
                                    _tmpName = _cursor.getString(_cursorIndexOfName);
                                }
                                final long _tmpCount;
                                _tmpCount = _cursor.getLong(_cursorIndexOfCount);
                                final String _tmpThumbPath;
                                if (_cursor.isNull(_cursorIndexOfThumbPath)) {
                                    _tmpThumbPath = null;
                                } else {
                                    _tmpThumbPath = _cursor.getString(_cursorIndexOfThumbPath);
                                }
                                final long _tmpInsertTimeMilli;
                                _tmpInsertTimeMilli = _cursor.getLong(_cursorIndexOfInsertTimeMilli);
                                final long _tmpCreationTimeMilli;
                                _tmpCreationTimeMilli = _cursor.getLong(_cursorIndexOfCreationTimeMilli);
                                final long _tmpModifyTimeMilli;
                                _tmpModifyTimeMilli = _cursor.getLong(_cursorIndexOfModifyTimeMilli);
                                final int _tmpContentType;
                                _tmpContentType = _cursor.getInt(_cursorIndexOfContentType);
                                final long _tmpCheckedMilli;
                                _tmpCheckedMilli = _cursor.getLong(_cursorIndexOfCheckedMilli);
                                final long _tmpSecretCount;
                                _tmpSecretCount = _cursor.getLong(_cursorIndexOfSecretCount);
                                _item = new DeviceFolder(_tmpFid, _tmpFullPath, _tmpName, _tmpCount, _tmpThumbPath,
                                        _tmpInsertTimeMilli,
                                        _tmpCreationTimeMilli, _tmpModifyTimeMilli, _tmpContentType,
                                        _tmpCheckedMilli,
                                        _tmpSecretCount);
                                _result.add(_item);
                            }
                            return _result;
                        } finally {
                            _cursor.close();
                        }
                    }

                    // The statement is shared across every re-run of this flow and released only
                    // here.
                    @Override
                    public void finalize() {
                        _statement.release();
                    }
                });
    }

  @Override
  public Flow<List<DeviceFolder>> observeFoldersWithSecretByTypeByCreationDesc(
      final int contentType) {
    // Only folders with at least one secret item match, newest creation_time_milli first.
    final String _sql = "SELECT * FROM device_folders WHERE content_type = ? AND secret_count > 0 ORDER BY creation_time_milli DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, contentType);
    // The Flow re-emits the whole list, re-queried with the same bound contentType, after every
    // write to device_folders; nothing is updated in place.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"device_folders"}, new Callable<List<DeviceFolder>>() {
      @Override
      public List<DeviceFolder> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfFid = CursorUtil.getColumnIndexOrThrow(_cursor, "fid");
          final int _cursorIndexOfFullPath = CursorUtil.getColumnIndexOrThrow(_cursor, "full_path");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
          final int _cursorIndexOfThumbPath = CursorUtil.getColumnIndexOrThrow(_cursor, "thumb_path");
          final int _cursorIndexOfInsertTimeMilli = CursorUtil.getColumnIndexOrThrow(_cursor, "insert_time_milli");
          final int _cursorIndexOfCreationTimeMilli = CursorUtil.getColumnIndexOrThrow(_cursor, "creation_time_milli");
          final int _cursorIndexOfModifyTimeMilli = CursorUtil.getColumnIndexOrThrow(_cursor, "modify_time_milli");
          final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "content_type");
          final int _cursorIndexOfCheckedMs = CursorUtil.getColumnIndexOrThrow(_cursor, "checked_milli");
          final int _cursorIndexOfSecretCount = CursorUtil.getColumnIndexOrThrow(_cursor, "secret_count");
          final List<DeviceFolder> _result = new ArrayList<DeviceFolder>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final DeviceFolder _item;
            final long _tmpFid;
            _tmpFid = _cursor.getLong(_cursorIndexOfFid);
            final String _tmpFullPath;
            if (_cursor.isNull(_cursorIndexOfFullPath)) {
              _tmpFullPath = null;
            } else {
              _tmpFullPath = _cursor.getString(_cursorIndexOfFullPath);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final long _tmpCount;
            _tmpCount = _cursor.getLong(_cursorIndexOfCount);
            final String _tmpThumbPath;
            if (_cursor.isNull(_cursorIndexOfThumbPath)) {
              _tmpThumbPath = null;
            } else {
              _tmpThumbPath = _cursor.getString(_cursorIndexOfThumbPath);
            }
            final long _tmpInsertTimeMilli;
            _tmpInsertTimeMilli = _cursor.getLong(_cursorIndexOfInsertTimeMilli);
            final long _tmpCreationTimeMilli;
            _tmpCreationTimeMilli = _cursor.getLong(_cursorIndexOfCreationTimeMilli);
            final long _tmpModifyTimeMilli;
            _tmpModifyTimeMilli = _cursor.getLong(_cursorIndexOfModifyTimeMilli);
            final int _tmpContentType;
            _tmpContentType = _cursor.getInt(_cursorIndexOfContentType);
            final long _tmpCheckedMs;
            _tmpCheckedMs = _cursor.getLong(_cursorIndexOfCheckedMs);
            final long _tmpSecretCount;
            _tmpSecretCount = _cursor.getLong(_cursorIndexOfSecretCount);
            _item = new DeviceFolder(_tmpFid,_tmpFullPath,_tmpName,_tmpCount,_tmpThumbPath,_tmpInsertTimeMilli,_tmpCreationTimeMilli,_tmpModifyTimeMilli,_tmpContentType,_tmpCheckedMs,_tmpSecretCount);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The statement is released here rather than after each query, because every later emission
      // reuses it.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

    // Get folder id from path
    @Override
    public long getFolderIdByPath(String path) {
        // A null path binds NULL, and "full_path = NULL" is never true in SQL, so a null path
        // always returns 0.
        final String _sql = "SELECT fid FROM device_folders where full_path = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (path == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, path);
        }
        // Room rejects this blocking query when it runs inside a transaction started from a
        // coroutine. Call it from a plain thread, or move it into a suspend DAO method.
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final long _result;
            // Zero doubles as "no such folder", so callers cannot tell a missing row from a row
            // whose fid is 0. If several rows share the path, only the first row the cursor
            // returns is used, and the query sets no order.
            if (_cursor.moveToFirst()) {
                _result = _cursor.getLong(0);
            } else {
                _result = 0L;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public void renameContent(final String contentName, final String contentPath, final String fullPath) {
        // Same rule as in updateFolderThumb: a blocking write that fails fast inside a suspending
        // transaction.
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = renamePlayStmt.acquire();
        // Slots follow the parameter order, which is MediaDao's: the new full path (contentName)
        // first, the new name (contentPath) second, the old full path (fullPath) third. All three
        // are strings, so a swap compiles and silently writes the wrong columns or matches the
        // wrong rows.
        int _argIndex = 1;
        if (contentName == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, contentName);
        }
        _argIndex = 2;
        if (contentPath == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, contentPath);
        }
        _argIndex = 3;
        if (fullPath == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, fullPath);
        }
        // Own transaction: the rename commits as one unit and observers re-query after the commit.
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            // Always released, even on failure, so the next acquire can reuse the statement.
            renamePlayStmt.release(_stmt);
        }
    }

    @Override
    public void renameContentAndSecret(String contentPath, String folderName,
                           String fullPath, boolean secret) {
        // This throws if the caller is inside a suspending transaction, because blocking DAO calls
        // are not allowed there.
        this.__db.assertNotSuspendingTransaction();
        // The shared statement's placeholders are bound in its own order, not the parameter order:
        // contentPath, folderName, secret, then fullPath fourth. Reordering these binds shifts
        // every value onto the wrong placeholder.
        final SupportSQLiteStatement _stmt = renamePlayWithSecretStmt.acquire();
        int _argIndex = 1;
        if (contentPath == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, contentPath);
        }
        _argIndex = 2;
        if (folderName == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, folderName);
        }
        _argIndex = 3;
        // Booleans are stored as 1 or 0. The readers treat any nonzero value as true.
        final int _tmp = secret ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp);
        _argIndex = 4;
        if (fullPath == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, fullPath);
        }
        // The update gets its own transaction. If executeUpdateDelete throws,
        // setTransactionSuccessful is skipped and endTransaction rolls the change back. The
        // affected-row count is discarded, so matching no row is silent.
        this.__db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            // Releasing in finally returns the shared statement for reuse even when the update
            // throws.
            renamePlayWithSecretStmt.release(_stmt);
        }
    }

    /**
     * Sets the content name through the shared statement for this purpose. The number of rows
     * changed is discarded, so a fullPath that matches nothing gives no sign of it.
     */
    @Override
    public void setContentName(final String name, final String fullPath) {
        // Fails fast when called inside a coroutine-based transaction, where this blocking call
        // could deadlock waiting for the connection.
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = updatePlayContentNameStmt.acquire();
        int _argIndex = 1;
        // name is bound to the first placeholder and fullPath to the second. The shared
        // statement's SQL must list its parameters in that order.
        if (name == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, name);
        }
        _argIndex = 2;
        if (fullPath == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, fullPath);
        }
        // setTransactionSuccessful is reached only if the update does not throw. Otherwise
        // endTransaction rolls the update back.
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            // The transaction is ended before the statement is released, so the statement is not
            // handed to another caller while this transaction is still open.
            __db.endTransaction();
            updatePlayContentNameStmt.release(_stmt);
        }
    }

  @Override
  public long insertServer(final NetworkServer server) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the row id reported by the insertion adapter for the new row.
      final long _result = insertionAdapterOfNetworkServer.insertAndReturnId(server);
      __db.setTransactionSuccessful();
      // The return inside try still runs the finally block, which commits because
      // setTransactionSuccessful was already called.
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<List<NetworkServer>> observeNetworkServers() {
    // Servers come back oldest first by insert_time_milli.
    final String _sql = "SELECT * FROM network_table ORDER BY insert_time_milli ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // This statement is acquired once and rerun each time network_table changes while the LiveData
    // has observers. It therefore has to outlive each call, which is why the finally block below
    // closes only the cursor and never releases the statement.
    return __db.getInvalidationTracker().createLiveData(new String[]{"network_table"}, false, new Callable<List<NetworkServer>>() {
      @Override
      public List<NetworkServer> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfSid = CursorUtil.getColumnIndexOrThrow(_cursor, "sid");
          final int _cursorIndexOfInsertTimeMilli = CursorUtil.getColumnIndexOrThrow(_cursor, "insert_time_milli");
          final int _cursorIndexOfModifyTimeMilli = CursorUtil.getColumnIndexOrThrow(_cursor, "modify_time_milli");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfHost = CursorUtil.getColumnIndexOrThrow(_cursor, "host");
          final int _cursorIndexOfUser = CursorUtil.getColumnIndexOrThrow(_cursor, "user");
          final int _cursorIndexOfPw = CursorUtil.getColumnIndexOrThrow(_cursor, "pw");
          final int _cursorIndexOfPort = CursorUtil.getColumnIndexOrThrow(_cursor, "port");
          final int _cursorIndexOfServerType = CursorUtil.getColumnIndexOrThrow(_cursor, "server_type");
          final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
          final int _cursorIndexOfEncoding = CursorUtil.getColumnIndexOrThrow(_cursor, "encoding");
          final int _cursorIndexOfPassive = CursorUtil.getColumnIndexOrThrow(_cursor, "passive");
          final List<NetworkServer> _result = new ArrayList<NetworkServer>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final NetworkServer _item;
            final long _tmpSid;
            _tmpSid = _cursor.getLong(_cursorIndexOfSid);
            final long _tmpInsertTimeMilli;
            _tmpInsertTimeMilli = _cursor.getLong(_cursorIndexOfInsertTimeMilli);
            final long _tmpModifyTimeMilli;
            _tmpModifyTimeMilli = _cursor.getLong(_cursorIndexOfModifyTimeMilli);
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpHost;
            if (_cursor.isNull(_cursorIndexOfHost)) {
              _tmpHost = null;
            } else {
              _tmpHost = _cursor.getString(_cursorIndexOfHost);
            }
            final String _tmpUser;
            if (_cursor.isNull(_cursorIndexOfUser)) {
              _tmpUser = null;
            } else {
              _tmpUser = _cursor.getString(_cursorIndexOfUser);
            }
            final String _tmpPw;
            if (_cursor.isNull(_cursorIndexOfPw)) {
              _tmpPw = null;
            } else {
              _tmpPw = _cursor.getString(_cursorIndexOfPw);
            }
            final int _tmpPort;
            _tmpPort = _cursor.getInt(_cursorIndexOfPort);
            final String _tmpServerType;
            if (_cursor.isNull(_cursorIndexOfServerType)) {
              _tmpServerType = null;
            } else {
              _tmpServerType = _cursor.getString(_cursorIndexOfServerType);
            }
            final String _tmpPath;
            if (_cursor.isNull(_cursorIndexOfPath)) {
              _tmpPath = null;
            } else {
              _tmpPath = _cursor.getString(_cursorIndexOfPath);
            }
            final String _tmpEncoding;
            if (_cursor.isNull(_cursorIndexOfEncoding)) {
              _tmpEncoding = null;
            } else {
              _tmpEncoding = _cursor.getString(_cursorIndexOfEncoding);
            }
            final boolean _tmpPassive;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfPassive);
            _tmpPassive = _tmp != 0;
            _item = new NetworkServer(_tmpSid,_tmpInsertTimeMilli,_tmpModifyTimeMilli,_tmpTitle,_tmpHost,_tmpUser,_tmpPw,_tmpPort,_tmpServerType,_tmpPath,_tmpEncoding,_tmpPassive);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The shared statement is released only when this callable is garbage-collected; releasing
      // it any earlier would make later re-queries fail.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

    @Override
    public void updateFolderCounts(long fc, long ft, long ct, long mt) {
        __db.assertNotSuspendingTransaction();
        // Positions 1 to 4 must follow the placeholder order of this statement's SQL. All four
        // arguments are long, so a swapped pair still compiles and writes values into the wrong
        // columns.
        final SupportSQLiteStatement _stmt = updateFolderByIdStmt.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, fc);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, ft);
        _argIndex = 3;
        _stmt.bindLong(_argIndex, ct);
        _argIndex = 4;
        _stmt.bindLong(_argIndex, mt);
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            updateFolderByIdStmt.release(_stmt);
        }
    }

    /**
     * Binds width, height, duration and path into the shared statement and runs it once inside its
     * own transaction.
     */
    @Override
    public void setFrameSizeAndDuration(final String fullPath, final int frameWidth,
            final int frameHeight, final long durationMs) {
        __db.assertNotSuspendingTransaction();
        // acquire hands out the cached statement, or a fresh one if the cached one is in use.
        // Every acquire must be paired with the release in finally.
        final SupportSQLiteStatement _stmt = updatePlayFrameStmt.acquire();
        int _argIndex = 1;
        // int arguments widen to long for binding.
        _stmt.bindLong(_argIndex, frameWidth);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, frameHeight);
        _argIndex = 3;
        _stmt.bindLong(_argIndex, durationMs);
        _argIndex = 4;
        // A null path is bound as SQL NULL instead of being passed to bindString.
        if (fullPath == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, fullPath);
        }
        // The transaction makes the write atomic. If executeUpdateDelete throws,
        // setTransactionSuccessful is skipped and endTransaction rolls the write back.
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            // Released only after endTransaction, so the statement is not handed out again while
            // the write is still open.
            updatePlayFrameStmt.release(_stmt);
        }
    }

  @Override
  public void setSubtitleFlag(final String fullPath, final boolean subs) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = updateSubsStmt.acquire();
    int _argIndex = 1;
    // subs is bound to the first placeholder and the path to the second. The shared statement's
    // SQL must keep that order, or the flag lands on the wrong parameter.
    final int _tmp = subs ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    if (fullPath == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, fullPath);
    }
    __db.beginTransaction();
    try {
      // The affected-row count is discarded, so a path that matches nothing passes silently.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // The statement is released after endTransaction, so it stays valid for the whole
      // transaction.
      updateSubsStmt.release(_stmt);
    }
  }

    /**
     * Binds nowMilli and then path into the shared statement and runs it once inside its own
     * transaction. The null handling, rollback and release order match setFrameSizeAndDuration.
     */
    @Override
    public void setContentInsertTime(final long nowMilli, final String path) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = updatePlayInsertTimeStmt.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, nowMilli);
        _argIndex = 2;
        if (path == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, path);
        }
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            updatePlayInsertTimeStmt.release(_stmt);
        }
    }

    // Update insert time and secret flag by full path
    @Override
    public void updateContentInsertTimeAndSecret(long insertTimeMilli, String fullPath,
                                                 boolean isSecret) {
        __db.assertNotSuspendingTransaction();
        // The values are bound by position: insert time first, the secret flag second, the path
        // last. The SQL of updatePlayInsertTimeAndSecretStmt must list its placeholders in that same order,
        // or the values land in the wrong columns.
        final SupportSQLiteStatement _stmt = updatePlayInsertTimeAndSecretStmt.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, insertTimeMilli);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, isSecret ? 1 : 0);
        _argIndex = 3;
        if (fullPath == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, fullPath);
        }

        // The single update runs in its own transaction, so it commits only once
        // setTransactionSuccessful has been reached. If executeUpdateDelete throws, endTransaction
        // rolls the update back.
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            // The shared statement is handed back even when the update throws. Without this, later
            // callers of updatePlayInsertTimeAndSecretStmt would not get the shared compiled statement
            // back.
            updatePlayInsertTimeAndSecretStmt.release(_stmt);
        }
    }

    /**
     * Binds milli to the first placeholder and cid to the second, then runs updateMetaInsertTimeStmt
     * in its own transaction. The number of affected rows is discarded, so callers cannot tell
     * whether any row matched.
     */
    @Override
    public void updateMetaInsertTime(long milli, String cid) {

        __db.assertNotSuspendingTransaction();
        // Binding happens before the transaction opens. The statement is released only in finally,
        // after endTransaction, so it returns to the pool whether or not the update succeeds.
        final SupportSQLiteStatement _stmt = updateMetaInsertTimeStmt.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, milli);
        _argIndex = 2;
        // A null cid is bound as SQL NULL rather than rejected.
        if (cid == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, cid);
        }
        __db.beginTransaction();
        try {
            // If this throws, setTransactionSuccessful is skipped and the update rolls back.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            // Ends the transaction before the statement is released, so the statement is never
            // returned to the pool while still part of an open transaction.
            __db.endTransaction();
            updateMetaInsertTimeStmt.release(_stmt);
        }
    }

  /**
   * Binds ago to parameter 1 and type to parameter 2 of the shared statement. This order must
   * match the placeholders in that statement's SQL.
   */
  @Override
  public void deleteContentOlderThan(final long ago, final int type) {
    // Fails fast if the caller is inside a coroutine-based Room transaction, where this blocking
    // call could stall.
    __db.assertNotSuspendingTransaction();
    // The shared statement is compiled once and reused. It must be released on every path, which
    // the finally block below does.
    final SupportSQLiteStatement _stmt = clearOldPlayStmt.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, ago);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, type);
    // If executeUpdateDelete throws, setTransactionSuccessful is skipped and endTransaction rolls
    // the change back. Watching Flows and LiveData are notified only after a commit.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      clearOldPlayStmt.release(_stmt);
    }
  }

    @Override
    public void deleteFoldersOlderThan(long insertTimeMilli, int videoType) {
        this.__db.assertNotSuspendingTransaction();
        // insertTimeMilli goes to the first placeholder and videoType to the second. Swapping them
        // would compare a timestamp against the type column.
        final SupportSQLiteStatement _stmt = clearOldFoldersStmt.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, insertTimeMilli);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, videoType);
        // The delete is committed only if executeUpdateDelete returns normally. Deleting zero rows
        // is not reported.
        this.__db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            clearOldFoldersStmt.release(_stmt);
        }
    }

  @Override
  public void resetModifyTimes() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired before the transaction and returned in finally. It
    // therefore goes back for reuse even when the update throws.
    final SupportSQLiteStatement _stmt = clearRecentsStmt.acquire();
    __db.beginTransaction();
    try {
      // The affected-row count is discarded, so callers cannot tell whether any row changed.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      clearRecentsStmt.release(_stmt);
    }
  }

  /**
   * Emits every row with content_type 6, largest size first. It emits again after each change to
   * play_table.
   */
  @Override
  public Flow<List<PlayContent>> observeType6ContentBySizeDesc() {
    // Rows of equal size come back in no fixed order. In descending order SQLite puts NULL sizes
    // last.
    final String _sql = "SELECT * FROM play_table WHERE content_type == 6 ORDER BY size DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"play_table"},
        new Callable<List<PlayContent>>() {
          @Override
          public List<PlayContent> call() throws Exception {
            final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
            try {
              final int _cursorIndexOfCid = CursorUtil.getColumnIndexOrThrow(_cursor, "cid");
              final int _cursorIndexOfInsertTimeMilli = CursorUtil.getColumnIndexOrThrow(_cursor, "insert_time_milli");
              final int _cursorIndexOfCreationTimeMilli = CursorUtil.getColumnIndexOrThrow(_cursor, "creation_time_milli");
              final int _cursorIndexOfModifyTimeMilli = CursorUtil.getColumnIndexOrThrow(_cursor, "modify_time_milli");
              final int _cursorIndexOfPlayTimeSec = CursorUtil.getColumnIndexOrThrow(_cursor, "play_time_sec");
              final int _cursorIndexOfDurationTimeMs = CursorUtil.getColumnIndexOrThrow(_cursor, "duration_time_ms");
              final int _cursorIndexOfPlayedPercent = CursorUtil.getColumnIndexOrThrow(_cursor, "played_percent");
              final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
              final int _cursorIndexOfFrameWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "frame_width");
              final int _cursorIndexOfFrameHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "frame_height");
              final int _cursorIndexOfFullPath = CursorUtil.getColumnIndexOrThrow(_cursor, "full_path");
              final int _cursorIndexOfContentPath = CursorUtil.getColumnIndexOrThrow(_cursor, "content_path");
              final int _cursorIndexOfFolderName = CursorUtil.getColumnIndexOrThrow(_cursor, "folder_name");
              final int _cursorIndexOfContentName = CursorUtil.getColumnIndexOrThrow(_cursor, "content_name");
              final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "content_type");
              final int _cursorIndexOfThumbPath = CursorUtil.getColumnIndexOrThrow(_cursor, "thumb_path");
              final int _cursorIndexOfSubs = CursorUtil.getColumnIndexOrThrow(_cursor, "subs");
              final int _cursorIndexOfServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "server_id");
              final int _cursorIndexOfFolderId = CursorUtil.getColumnIndexOrThrow(_cursor, "folder_id");
              final int _cursorIndexOfChecked = CursorUtil.getColumnIndexOrThrow(_cursor, "checked_milli");
              final int _cursorIndexOfSecret = CursorUtil.getColumnIndexOrThrow(_cursor, "secret");
              final List<PlayContent> _result = new ArrayList<PlayContent>(_cursor.getCount());
              while (_cursor.moveToNext()) {
                final PlayContent _item;
                final long _tmpCid;
                _tmpCid = _cursor.getLong(_cursorIndexOfCid);
                final long _tmpInsertTimeMilli;
                _tmpInsertTimeMilli = _cursor.getLong(_cursorIndexOfInsertTimeMilli);
                final long _tmpCreationTimeMilli;
                _tmpCreationTimeMilli = _cursor.getLong(_cursorIndexOfCreationTimeMilli);
                final long _tmpModifyTimeMilli;
                _tmpModifyTimeMilli = _cursor.getLong(_cursorIndexOfModifyTimeMilli);
                final long _tmpPlayTimeSec;
                _tmpPlayTimeSec = _cursor.getLong(_cursorIndexOfPlayTimeSec);
                final long _tmpDurationTimeMs;
                _tmpDurationTimeMs = _cursor.getLong(_cursorIndexOfDurationTimeMs);
                final int _tmpPlayedPercent;
                _tmpPlayedPercent = _cursor.getInt(_cursorIndexOfPlayedPercent);
                final long _tmpSize;
                _tmpSize = _cursor.getLong(_cursorIndexOfSize);
                final int _tmpFrameWidth;
                _tmpFrameWidth = _cursor.getInt(_cursorIndexOfFrameWidth);
                final int _tmpFrameHeight;
                _tmpFrameHeight = _cursor.getInt(_cursorIndexOfFrameHeight);
                final String _tmpFullPath;
                if (_cursor.isNull(_cursorIndexOfFullPath)) {
                  _tmpFullPath = null;
                } else {
                  _tmpFullPath = _cursor.getString(_cursorIndexOfFullPath);
                }
                final String _tmpContentPath;
                if (_cursor.isNull(_cursorIndexOfContentPath)) {
                  _tmpContentPath = null;
                } else {
                  _tmpContentPath = _cursor.getString(_cursorIndexOfContentPath);
                }
                final String _tmpFolderName;
                if (_cursor.isNull(_cursorIndexOfFolderName)) {
                  _tmpFolderName = null;
                } else {
                  _tmpFolderName = _cursor.getString(_cursorIndexOfFolderName);
                }
                final String _tmpContentName;
                if (_cursor.isNull(_cursorIndexOfContentName)) {
                  _tmpContentName = null;
                } else {
                  _tmpContentName = _cursor.getString(_cursorIndexOfContentName);
                }
                final int _tmpContentType;
                _tmpContentType = _cursor.getInt(_cursorIndexOfContentType);
                final String _tmpThumbPath;
                if (_cursor.isNull(_cursorIndexOfThumbPath)) {
                  _tmpThumbPath = null;
                } else {
                  _tmpThumbPath = _cursor.getString(_cursorIndexOfThumbPath);
                }
                final boolean _tmpSubs;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfSubs);
                _tmpSubs = _tmp != 0;
                final Long _tmpServerId;
                if (_cursor.isNull(_cursorIndexOfServerId)) {
                  _tmpServerId = null;
                } else {
                  _tmpServerId = _cursor.getLong(_cursorIndexOfServerId);
                }
                final Long _tmpFolderId;
                if (_cursor.isNull(_cursorIndexOfFolderId)) {
                  _tmpFolderId = null;
                } else {
                  _tmpFolderId = _cursor.getLong(_cursorIndexOfFolderId);
                }
                final long _tmpChecked;
                _tmpChecked = _cursor.getLong(_cursorIndexOfChecked);
                final boolean _tmpSecret;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfSecret);
                _tmpSecret = _tmp_1 != 0;
                _item = new PlayContent(_tmpCid,_tmpInsertTimeMilli,_tmpCreationTimeMilli,_tmpModifyTimeMilli,_tmpPlayTimeSec,_tmpDurationTimeMs,_tmpPlayedPercent,_tmpSize,_tmpFrameWidth,_tmpFrameHeight,_tmpFullPath,_tmpContentPath,_tmpFolderName,_tmpContentName,_tmpContentType,_tmpThumbPath,_tmpSubs,_tmpServerId,_tmpFolderId,_tmpChecked,_tmpSecret);
                _result.add(_item);
              }
              return _result;
            } finally {
              _cursor.close();
            }
          }

          @Override
          public void finalize() {
            _statement.release();
          }
        });
  }

  /**
   * Emits only rows whose content_type is 6, smallest size first. The list is emitted again on
   * every change to play_table, including changes to rows of other types.
   */
  @Override
  public Flow<List<PlayContent>> observeType6ContentBySizeAsc() {
    // Rows of equal size have no guaranteed relative order, so their order may differ between
    // emissions.
    final String _sql = "SELECT * FROM play_table WHERE content_type == 6 ORDER BY size ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"play_table"}, new Callable<List<PlayContent>>() {
      @Override
      public List<PlayContent> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfCid = CursorUtil.getColumnIndexOrThrow(_cursor, "cid");
          final int _cursorIndexOfInsertTimeMilli = CursorUtil.getColumnIndexOrThrow(_cursor, "insert_time_milli");
          final int _cursorIndexOfCreationTimeMilli = CursorUtil.getColumnIndexOrThrow(_cursor, "creation_time_milli");
          final int _cursorIndexOfModifyTimeMilli = CursorUtil.getColumnIndexOrThrow(_cursor, "modify_time_milli");
          final int _cursorIndexOfPlayTimeSec = CursorUtil.getColumnIndexOrThrow(_cursor, "play_time_sec");
          final int _cursorIndexOfDurationTimeMs = CursorUtil.getColumnIndexOrThrow(_cursor, "duration_time_ms");
          final int _cursorIndexOfPlayedPercent = CursorUtil.getColumnIndexOrThrow(_cursor, "played_percent");
          final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
          final int _cursorIndexOfFrameWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "frame_width");
          final int _cursorIndexOfFrameHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "frame_height");
          final int _cursorIndexOfFullPath = CursorUtil.getColumnIndexOrThrow(_cursor, "full_path");
          final int _cursorIndexOfContentPath = CursorUtil.getColumnIndexOrThrow(_cursor, "content_path");
          final int _cursorIndexOfFolderName = CursorUtil.getColumnIndexOrThrow(_cursor, "folder_name");
          final int _cursorIndexOfContentName = CursorUtil.getColumnIndexOrThrow(_cursor, "content_name");
          final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "content_type");
          final int _cursorIndexOfThumbPath = CursorUtil.getColumnIndexOrThrow(_cursor, "thumb_path");
          final int _cursorIndexOfSubs = CursorUtil.getColumnIndexOrThrow(_cursor, "subs");
          final int _cursorIndexOfServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "server_id");
          final int _cursorIndexOfFolderId = CursorUtil.getColumnIndexOrThrow(_cursor, "folder_id");
          final int _cursorIndexOfCheckedMilli = CursorUtil.getColumnIndexOrThrow(_cursor, "checked_milli");
          final int _cursorIndexOfSecret = CursorUtil.getColumnIndexOrThrow(_cursor, "secret");
          final List<PlayContent> _result = new ArrayList<PlayContent>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final PlayContent _item;
            final long _tmpCid;
            _tmpCid = _cursor.getLong(_cursorIndexOfCid);
            final long _tmpInsertTimeMilli;
            _tmpInsertTimeMilli = _cursor.getLong(_cursorIndexOfInsertTimeMilli);
            final long _tmpCreationTimeMilli;
            _tmpCreationTimeMilli = _cursor.getLong(_cursorIndexOfCreationTimeMilli);
            final long _tmpModifyTimeMilli;
            _tmpModifyTimeMilli = _cursor.getLong(_cursorIndexOfModifyTimeMilli);
            final long _tmpPlayTimeSec;
            _tmpPlayTimeSec = _cursor.getLong(_cursorIndexOfPlayTimeSec);
            final long _tmpDurationTimeMs;
            _tmpDurationTimeMs = _cursor.getLong(_cursorIndexOfDurationTimeMs);
            final int _tmpPlayedPercent;
            _tmpPlayedPercent = _cursor.getInt(_cursorIndexOfPlayedPercent);
            final long _tmpSize;
            _tmpSize = _cursor.getLong(_cursorIndexOfSize);
            final int _tmpFrameWidth;
            _tmpFrameWidth = _cursor.getInt(_cursorIndexOfFrameWidth);
            final int _tmpFrameHeight;
            _tmpFrameHeight = _cursor.getInt(_cursorIndexOfFrameHeight);
            final String _tmpFullPath;
            if (_cursor.isNull(_cursorIndexOfFullPath)) {
              _tmpFullPath = null;
            } else {
              _tmpFullPath = _cursor.getString(_cursorIndexOfFullPath);
            }
            final String _tmpContentPath;
            if (_cursor.isNull(_cursorIndexOfContentPath)) {
              _tmpContentPath = null;
            } else {
              _tmpContentPath = _cursor.getString(_cursorIndexOfContentPath);
            }
            final String _tmpFolderName;
            if (_cursor.isNull(_cursorIndexOfFolderName)) {
              _tmpFolderName = null;
            } else {
              _tmpFolderName = _cursor.getString(_cursorIndexOfFolderName);
            }
            final String _tmpContentName;
            if (_cursor.isNull(_cursorIndexOfContentName)) {
              _tmpContentName = null;
            } else {
              _tmpContentName = _cursor.getString(_cursorIndexOfContentName);
            }
            final int _tmpContentType;
            _tmpContentType = _cursor.getInt(_cursorIndexOfContentType);
            final String _tmpThumbPath;
            if (_cursor.isNull(_cursorIndexOfThumbPath)) {
              _tmpThumbPath = null;
            } else {
              _tmpThumbPath = _cursor.getString(_cursorIndexOfThumbPath);
            }
            final boolean _tmpSubs;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfSubs);
            _tmpSubs = _tmp != 0;
            final Long _tmpServerId;
            if (_cursor.isNull(_cursorIndexOfServerId)) {
              _tmpServerId = null;
            } else {
              _tmpServerId = _cursor.getLong(_cursorIndexOfServerId);
            }
            final Long _tmpFolderId;
            if (_cursor.isNull(_cursorIndexOfFolderId)) {
              _tmpFolderId = null;
            } else {
              _tmpFolderId = _cursor.getLong(_cursorIndexOfFolderId);
            }
            final long _tmpCheckedMilli;
            _tmpCheckedMilli = _cursor.getLong(_cursorIndexOfCheckedMilli);
            final boolean _tmpSecret;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfSecret);
            _tmpSecret = _tmp_1 != 0;
            _item = new PlayContent(_tmpCid,_tmpInsertTimeMilli,_tmpCreationTimeMilli,_tmpModifyTimeMilli,_tmpPlayTimeSec,_tmpDurationTimeMs,_tmpPlayedPercent,_tmpSize,_tmpFrameWidth,_tmpFrameHeight,_tmpFullPath,_tmpContentPath,_tmpFolderName,_tmpContentName,_tmpContentType,_tmpThumbPath,_tmpSubs,_tmpServerId,_tmpFolderId,_tmpCheckedMilli,_tmpSecret);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Emits every row with content_type 6, sorted by content_name. It emits again after each change
   * to play_table.
   */
  @Override
  public Flow<List<PlayContent>> observeType6ContentByNameAsc() {
    // In SQLite, == means the same as =, so every returned row has content_type 6. In ascending
    // order SQLite puts NULL content names first.
    final String _sql = "SELECT * FROM play_table WHERE content_type == 6 ORDER BY content_name ASC";
    // With no placeholders there is nothing to bind, and the same SQL runs unchanged on every
    // emission.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"play_table"},
        new Callable<List<PlayContent>>() {
          @Override
          public List<PlayContent> call() throws Exception {
            final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
            try {
              final int _cursorIndexOfCid = CursorUtil.getColumnIndexOrThrow(_cursor, "cid");
              final int _cursorIndexOfInsertTimeMilli = CursorUtil.getColumnIndexOrThrow(_cursor, "insert_time_milli");
              final int _cursorIndexOfCreationTimeMilli = CursorUtil.getColumnIndexOrThrow(_cursor, "creation_time_milli");
              final int _cursorIndexOfModifyTimeMilli = CursorUtil.getColumnIndexOrThrow(_cursor, "modify_time_milli");
              final int _cursorIndexOfPlayTimeSec = CursorUtil.getColumnIndexOrThrow(_cursor, "play_time_sec");
              final int _cursorIndexOfDurationTimeMs = CursorUtil.getColumnIndexOrThrow(_cursor, "duration_time_ms");
              final int _cursorIndexOfPlayedPercent = CursorUtil.getColumnIndexOrThrow(_cursor, "played_percent");
              final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
              final int _cursorIndexOfFrameWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "frame_width");
              final int _cursorIndexOfFrameHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "frame_height");
              final int _cursorIndexOfFullPath = CursorUtil.getColumnIndexOrThrow(_cursor, "full_path");
              final int _cursorIndexOfContentPath = CursorUtil.getColumnIndexOrThrow(_cursor, "content_path");
              final int _cursorIndexOfFolderName = CursorUtil.getColumnIndexOrThrow(_cursor, "folder_name");
              final int _cursorIndexOfContentName = CursorUtil.getColumnIndexOrThrow(_cursor, "content_name");
              final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "content_type");
              final int _cursorIndexOfThumbPath = CursorUtil.getColumnIndexOrThrow(_cursor, "thumb_path");
              final int _cursorIndexOfSubs = CursorUtil.getColumnIndexOrThrow(_cursor, "subs");
              final int _cursorIndexOfServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "server_id");
              final int _cursorIndexOfFolderId = CursorUtil.getColumnIndexOrThrow(_cursor, "folder_id");
              final int _cursorIndexOfChecked = CursorUtil.getColumnIndexOrThrow(_cursor, "checked_milli");
              final int _cursorIndexOfSecret = CursorUtil.getColumnIndexOrThrow(_cursor, "secret");
              final List<PlayContent> _result = new ArrayList<PlayContent>(_cursor.getCount());
              while (_cursor.moveToNext()) {
                final PlayContent _item;
                final long _tmpCid;
                _tmpCid = _cursor.getLong(_cursorIndexOfCid);
                final long _tmpInsertTimeMilli;
                _tmpInsertTimeMilli = _cursor.getLong(_cursorIndexOfInsertTimeMilli);
                final long _tmpCreationTimeMilli;
                _tmpCreationTimeMilli = _cursor.getLong(_cursorIndexOfCreationTimeMilli);
                final long _tmpModifyTimeMilli;
                _tmpModifyTimeMilli = _cursor.getLong(_cursorIndexOfModifyTimeMilli);
                final long _tmpPlayTimeSec;
                _tmpPlayTimeSec = _cursor.getLong(_cursorIndexOfPlayTimeSec);
                final long _tmpDurationTimeMs;
                _tmpDurationTimeMs = _cursor.getLong(_cursorIndexOfDurationTimeMs);
                final int _tmpPlayedPercent;
                _tmpPlayedPercent = _cursor.getInt(_cursorIndexOfPlayedPercent);
                final long _tmpSize;
                _tmpSize = _cursor.getLong(_cursorIndexOfSize);
                final int _tmpFrameWidth;
                _tmpFrameWidth = _cursor.getInt(_cursorIndexOfFrameWidth);
                final int _tmpFrameHeight;
                _tmpFrameHeight = _cursor.getInt(_cursorIndexOfFrameHeight);
                final String _tmpFullPath;
                if (_cursor.isNull(_cursorIndexOfFullPath)) {
                  _tmpFullPath = null;
                } else {
                  _tmpFullPath = _cursor.getString(_cursorIndexOfFullPath);
                }
                final String _tmpContentPath;
                if (_cursor.isNull(_cursorIndexOfContentPath)) {
                  _tmpContentPath = null;
                } else {
                  _tmpContentPath = _cursor.getString(_cursorIndexOfContentPath);
                }
                final String _tmpFolderName;
                if (_cursor.isNull(_cursorIndexOfFolderName)) {
                  _tmpFolderName = null;
                } else {
                  _tmpFolderName = _cursor.getString(_cursorIndexOfFolderName);
                }
                final String _tmpContentName;
                if (_cursor.isNull(_cursorIndexOfContentName)) {
                  _tmpContentName = null;
                } else {
                  _tmpContentName = _cursor.getString(_cursorIndexOfContentName);
                }
                final int _tmpContentType;
                _tmpContentType = _cursor.getInt(_cursorIndexOfContentType);
                final String _tmpThumbPath;
                if (_cursor.isNull(_cursorIndexOfThumbPath)) {
                  _tmpThumbPath = null;
                } else {
                  _tmpThumbPath = _cursor.getString(_cursorIndexOfThumbPath);
                }
                final boolean _tmpSubs;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfSubs);
                _tmpSubs = _tmp_1 != 0;
                final Long _tmpServerId;
                if (_cursor.isNull(_cursorIndexOfServerId)) {
                  _tmpServerId = null;
                } else {
                  _tmpServerId = _cursor.getLong(_cursorIndexOfServerId);
                }
                final Long _tmpFolderId;
                if (_cursor.isNull(_cursorIndexOfFolderId)) {
                  _tmpFolderId = null;
                } else {
                  _tmpFolderId = _cursor.getLong(_cursorIndexOfFolderId);
                }
                final long _tmpChecked;
                _tmpChecked = _cursor.getLong(_cursorIndexOfChecked);
                final boolean _tmpSecret;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfSecret);
                _tmpSecret = _tmp_2 != 0;
                _item = new PlayContent(_tmpCid,_tmpInsertTimeMilli,_tmpCreationTimeMilli,_tmpModifyTimeMilli,_tmpPlayTimeSec,_tmpDurationTimeMs,_tmpPlayedPercent,_tmpSize,_tmpFrameWidth,_tmpFrameHeight,_tmpFullPath,_tmpContentPath,_tmpFolderName,_tmpContentName,_tmpContentType,_tmpThumbPath,_tmpSubs,_tmpServerId,_tmpFolderId,_tmpChecked,_tmpSecret);
                _result.add(_item);
              }
              return _result;
            } finally {
              _cursor.close();
            }
          }

          @Override
          public void finalize() {
            _statement.release();
          }
        });
  }

    /**
     * Same rows and order as observeContentByTypeByNameDesc, with the type fixed at 6 in the SQL.
     */
    @Override
    public Flow<List<PlayContent>> observeType6ContentByNameDesc() {
        // SQLite treats == the same as =. The type is part of the text, so nothing is bound.
        final String _sql = "SELECT * FROM play_table WHERE content_type == 6 ORDER BY " +
                "content_name DESC";

        // Zero arguments because the SQL has no placeholders.
        final RoomSQLiteQuery sql_query = RoomSQLiteQuery.acquire(_sql, 0);

        // Invalidation and the release in finalize work as in observeContentByTypeByNameDesc.
        return CoroutinesRoom.createFlow(
                __db, false, new String[]{"play_table"}, new Callable<List<PlayContent>>() {
                    @Override
                    public List<PlayContent> call() throws Exception {
                        // Row mapping below matches observeContentByTypeByNameDesc column for
                        // column. A schema change has to be applied to all three PlayContent
                        // queries.
                        final Cursor c_cursor = DBUtil.query(__db, sql_query, false, null);
                        try {
                            final int c_cid = CursorUtil.getColumnIndexOrThrow(c_cursor, "cid");
                            final int c_insert_time_milli = CursorUtil.getColumnIndexOrThrow(
                                    c_cursor, "insert_time_milli");

                            final int c_creation_time_milli = CursorUtil.getColumnIndexOrThrow(
                                    c_cursor, "creation_time_milli");

                            final int c_modify_time_milli = CursorUtil.getColumnIndexOrThrow(
                                    c_cursor, "modify_time_milli");

                            final int c_play_time_sec = CursorUtil.getColumnIndexOrThrow(c_cursor,
                                                                                         "play_time_sec");

                            final int c_duration_time_ms = CursorUtil.getColumnIndexOrThrow(
                                    c_cursor, "duration_time_ms");

                            final int c_played_percent = CursorUtil.getColumnIndexOrThrow(
                                    c_cursor, "played_percent");
                            final int c_size = CursorUtil.getColumnIndexOrThrow(c_cursor, "size");
                            final int c_frame_width = CursorUtil.getColumnIndexOrThrow(
                                    c_cursor, "frame_width");
                            final int c_frame_height = CursorUtil.getColumnIndexOrThrow(
                                    c_cursor, "frame_height");
                            final int c_full_path = CursorUtil.getColumnIndexOrThrow(
                                    c_cursor, "full_path");
                            final int c_content_path = CursorUtil.getColumnIndexOrThrow(
                                    c_cursor, "content_path");
                            final int c_folder_name = CursorUtil.getColumnIndexOrThrow(
                                    c_cursor, "folder_name");
                            final int c_content_name = CursorUtil.getColumnIndexOrThrow(
                                    c_cursor, "content_name");
                            final int c_content_type = CursorUtil.getColumnIndexOrThrow(
                                    c_cursor, "content_type");
                            final int c_thumb_path = CursorUtil.getColumnIndexOrThrow(
                                    c_cursor, "thumb_path");
                            final int c_subs = CursorUtil.getColumnIndexOrThrow(c_cursor, "subs");
                            final int c_server_id = CursorUtil.getColumnIndexOrThrow(
                                    c_cursor, "server_id");
                            final int c_folder_id = CursorUtil.getColumnIndexOrThrow(
                                    c_cursor, "folder_id");

                            final int c_checked_milli = CursorUtil.getColumnIndexOrThrow(
                                    c_cursor, "checked_milli");

                            final int c_secret = CursorUtil.getColumnIndexOrThrow(c_cursor, "secret");

                            // Sized from the row count, so no match gives an empty list rather
                            // than null.
                            final List<PlayContent> c_result = new ArrayList<>(c_cursor.getCount());
                            while (c_cursor.moveToNext()) {
                                final long c_contentCid;
                                c_contentCid = c_cursor.getLong(c_cid);

                                final long c_contentInsertTimeMilli;
                                c_contentInsertTimeMilli = c_cursor.getLong(c_insert_time_milli);

                                final long c_contentCreationTimeMilli;
                                c_contentCreationTimeMilli = c_cursor.getLong(c_creation_time_milli);

                                final long c_contentModifyTimeMilli;
                                c_contentModifyTimeMilli = c_cursor.getLong(c_modify_time_milli);

                                final long c_contentPlayTimeSec;
                                c_contentPlayTimeSec = c_cursor.getLong(c_play_time_sec);

                                final long c_contentDurationTimeMilli;
                                c_contentDurationTimeMilli = c_cursor.getLong(c_duration_time_ms);

                                final int c_contentPlayedPercent;
                                c_contentPlayedPercent = c_cursor.getInt(c_played_percent);

                                final long c_contentSize;
                                c_contentSize = c_cursor.getLong(c_size);

                                final int c_contentFrameWidth;
                                c_contentFrameWidth = c_cursor.getInt(c_frame_width);

                                final int c_contentFrameHeight;
                                c_contentFrameHeight = c_cursor.getInt(c_frame_height);

                                final String c_contentFullPath;
                                if (c_cursor.isNull(c_full_path)) {
                                    c_contentFullPath = null;
                                    }
                                else {
                                    c_contentFullPath = c_cursor.getString(c_full_path);
                                    }

                                final String c_contentContentPath;
                                if (c_cursor.isNull(c_content_path)) {
                                    c_contentContentPath = null;
                                    }
                                else {
                                    c_contentContentPath = c_cursor.getString(c_content_path);
                                    }

                                final String c_contentFolderName;
                                if (c_cursor.isNull(c_folder_name)) {
                                    c_contentFolderName = null;
                                    }
                                else {
                                    c_contentFolderName = c_cursor.getString(c_folder_name);
                                    }

                                final String c_contentContentName;
                                if (c_cursor.isNull(c_content_name)) {
                                    c_contentContentName = null;
                                    }
                                else {
                                    c_contentContentName = c_cursor.getString(c_content_name);
                                    }

                                final int c_contentContentType;
                                c_contentContentType = c_cursor.getInt(c_content_type);

                                final String c_contentThumbPath;
                                if (c_cursor.isNull(c_thumb_path)) {
                                    c_contentThumbPath = null;
                                    }
                                else {
                                    c_contentThumbPath = c_cursor.getString(c_thumb_path);
                                    }

                                final boolean c_contentHasSubs;
                                final int c_subs_tmp = c_cursor.getInt(c_subs);
                                c_contentHasSubs = c_subs_tmp != 0;

                                final Long c_contentServerId;
                                // A NULL server id stays null and is not read as 0.
                                if (c_cursor.isNull(c_server_id)) {
                                    c_contentServerId = null;
                                    }
                                else {
                                    c_contentServerId = c_cursor.getLong(c_server_id);
                                    }

                                final Long c_contentFolderId;
                                if (c_cursor.isNull(c_folder_id)) {
                                    c_contentFolderId = null;
                                    }
                                else {
                                    c_contentFolderId = c_cursor.getLong(c_folder_id);
                                    }

                                final long c_contentCheckedMilli;
                                c_contentCheckedMilli = c_cursor.getLong(c_checked_milli);

                                // Any nonzero stored value reads as secret, although such rows can
                                // never match the type 6 filter differently.
                                final boolean c_contentSecret;
                                final int c_secret_tmp = c_cursor.getInt(c_secret);
                                c_contentSecret = c_secret_tmp != 0;

                                final PlayContent c_item = new PlayContent(c_contentCid,
                                                                           c_contentInsertTimeMilli,
                                                                           c_contentCreationTimeMilli,
                                                                           c_contentModifyTimeMilli,
                                                                           c_contentPlayTimeSec,
                                                                           c_contentDurationTimeMilli,
                                                                           c_contentPlayedPercent,
                                                                           c_contentSize,
                                                                           c_contentFrameWidth,
                                                                           c_contentFrameHeight,
                                                                           c_contentFullPath,
                                                                           c_contentContentPath,
                                                                           c_contentFolderName,
                                                                           c_contentContentName,
                                                                           c_contentContentType,
                                                                           c_contentThumbPath,
                                                                           c_contentHasSubs,
                                                                           c_contentServerId,
                                                                           c_contentFolderId,
                                                                           c_contentCheckedMilli,
                                                                           c_contentSecret);
                                c_result.add(c_item);
                                }
                            return c_result;
                            }
                        finally {
                            // Closed in finally so a failed read still releases the cursor.
                            c_cursor.close();
                            }
                        }

                    @Override
                    public void finalize() {
                        sql_query.release();
                        }
                    });
        }

  @Override
  public Flow<List<PlayContent>> observeType6ContentByCreationDesc() {
    // The type is fixed at 6 in the SQL, so nothing is bound and the argument count is 0.
    final String _sql = "SELECT * FROM play_table WHERE content_type == 6 ORDER BY creation_time_milli DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"play_table"}, new Callable<List<PlayContent>>() {
      @Override
      public List<PlayContent> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfCid = CursorUtil.getColumnIndexOrThrow(_cursor, "cid");
          final int _cursorIndexOfInsertTimeMilli = CursorUtil.getColumnIndexOrThrow(_cursor, "insert_time_milli");
          final int _cursorIndexOfCreationTimeMilli = CursorUtil.getColumnIndexOrThrow(_cursor, "creation_time_milli");
          final int _cursorIndexOfModifyTimeMilli = CursorUtil.getColumnIndexOrThrow(_cursor, "modify_time_milli");
          final int _cursorIndexOfPlayTimeSec = CursorUtil.getColumnIndexOrThrow(_cursor, "play_time_sec");
          final int _cursorIndexOfDurationTimeMs = CursorUtil.getColumnIndexOrThrow(_cursor, "duration_time_ms");
          final int _cursorIndexOfPlayedPercent = CursorUtil.getColumnIndexOrThrow(_cursor, "played_percent");
          final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
          final int _cursorIndexOfFrameWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "frame_width");
          final int _cursorIndexOfFrameHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "frame_height");
          final int _cursorIndexOfFullPath = CursorUtil.getColumnIndexOrThrow(_cursor, "full_path");
          final int _cursorIndexOfContentPath = CursorUtil.getColumnIndexOrThrow(_cursor, "content_path");
          final int _cursorIndexOfFolderName = CursorUtil.getColumnIndexOrThrow(_cursor, "folder_name");
          final int _cursorIndexOfContentName = CursorUtil.getColumnIndexOrThrow(_cursor, "content_name");
          final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "content_type");
          final int _cursorIndexOfThumbPath = CursorUtil.getColumnIndexOrThrow(_cursor, "thumb_path");
          final int _cursorIndexOfSubs = CursorUtil.getColumnIndexOrThrow(_cursor, "subs");
          final int _cursorIndexOfServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "server_id");
          final int _cursorIndexOfFolderId = CursorUtil.getColumnIndexOrThrow(_cursor, "folder_id");
          final int _cursorIndexOfCheckedMilli = CursorUtil.getColumnIndexOrThrow(_cursor, "checked_milli");
          final int _cursorIndexOfSecret = CursorUtil.getColumnIndexOrThrow(_cursor, "secret");
          final List<PlayContent> _result = new ArrayList<PlayContent>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final PlayContent _item;
            final long _tmpCid;
            _tmpCid = _cursor.getLong(_cursorIndexOfCid);
            final long _tmpInsertTimeMilli;
            _tmpInsertTimeMilli = _cursor.getLong(_cursorIndexOfInsertTimeMilli);
            final long _tmpCreationTimeMilli;
            _tmpCreationTimeMilli = _cursor.getLong(_cursorIndexOfCreationTimeMilli);
            final long _tmpModifyTimeMilli;
            _tmpModifyTimeMilli = _cursor.getLong(_cursorIndexOfModifyTimeMilli);
            final long _tmpPlayTimeSec;
            _tmpPlayTimeSec = _cursor.getLong(_cursorIndexOfPlayTimeSec);
            final long _tmpDurationTimeMs;
            _tmpDurationTimeMs = _cursor.getLong(_cursorIndexOfDurationTimeMs);
            final int _tmpPlayedPercent;
            _tmpPlayedPercent = _cursor.getInt(_cursorIndexOfPlayedPercent);
            final long _tmpSize;
            _tmpSize = _cursor.getLong(_cursorIndexOfSize);
            final int _tmpFrameWidth;
            _tmpFrameWidth = _cursor.getInt(_cursorIndexOfFrameWidth);
            final int _tmpFrameHeight;
            _tmpFrameHeight = _cursor.getInt(_cursorIndexOfFrameHeight);
            final String _tmpFullPath;
            if (_cursor.isNull(_cursorIndexOfFullPath)) {
              _tmpFullPath = null;
            } else {
              _tmpFullPath = _cursor.getString(_cursorIndexOfFullPath);
            }
            final String _tmpContentPath;
            if (_cursor.isNull(_cursorIndexOfContentPath)) {
              _tmpContentPath = null;
            } else {
              _tmpContentPath = _cursor.getString(_cursorIndexOfContentPath);
            }
            final String _tmpFolderName;
            if (_cursor.isNull(_cursorIndexOfFolderName)) {
              _tmpFolderName = null;
            } else {
              _tmpFolderName = _cursor.getString(_cursorIndexOfFolderName);
            }
            final String _tmpContentName;
            if (_cursor.isNull(_cursorIndexOfContentName)) {
              _tmpContentName = null;
            } else {
              _tmpContentName = _cursor.getString(_cursorIndexOfContentName);
            }
            final int _tmpContentType;
            _tmpContentType = _cursor.getInt(_cursorIndexOfContentType);
            final String _tmpThumbPath;
            if (_cursor.isNull(_cursorIndexOfThumbPath)) {
              _tmpThumbPath = null;
            } else {
              _tmpThumbPath = _cursor.getString(_cursorIndexOfThumbPath);
            }
            final boolean _tmpSubs;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfSubs);
            _tmpSubs = _tmp != 0;
            final Long _tmpServerId;
            if (_cursor.isNull(_cursorIndexOfServerId)) {
              _tmpServerId = null;
            } else {
              _tmpServerId = _cursor.getLong(_cursorIndexOfServerId);
            }
            final Long _tmpFolderId;
            if (_cursor.isNull(_cursorIndexOfFolderId)) {
              _tmpFolderId = null;
            } else {
              _tmpFolderId = _cursor.getLong(_cursorIndexOfFolderId);
            }
            final long _tmpCheckedMilli;
            _tmpCheckedMilli = _cursor.getLong(_cursorIndexOfCheckedMilli);
            final boolean _tmpSecret;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfSecret);
            _tmpSecret = _tmp_1 != 0;
            _item = new PlayContent(_tmpCid,_tmpInsertTimeMilli,_tmpCreationTimeMilli,_tmpModifyTimeMilli,_tmpPlayTimeSec,_tmpDurationTimeMs,_tmpPlayedPercent,_tmpSize,_tmpFrameWidth,_tmpFrameHeight,_tmpFullPath,_tmpContentPath,_tmpFolderName,_tmpContentName,_tmpContentType,_tmpThumbPath,_tmpSubs,_tmpServerId,_tmpFolderId,_tmpCheckedMilli,_tmpSecret);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Emits every row with content_type 6, oldest creation_time_milli first; rows sharing a creation
   * time come back in no guaranteed order.
   */
  @Override
  public Flow<List<PlayContent>> observeType6ContentByCreationAsc() {
    // In SQLite "==" is the same equality test as "=", so this filter matches exactly the value 6.
    final String _sql = "SELECT * FROM play_table WHERE content_type == 6 ORDER BY creation_time_milli ASC";
    // The statement is acquired once and reused for every emission of the flow, so it must not be
    // released until the flow's Callable is finalized.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Only "play_table" is listed, so writes to any other table never trigger a re-query; a query
    // that joins more tables would need them added here.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"play_table"}, new Callable<List<PlayContent>>() {
      @Override
      public List<PlayContent> call() throws Exception {
        // A fresh cursor is opened on every emission; the false argument means no cancellation
        // signal is passed in, so a running query is not interrupted.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Indices are looked up by name rather than assumed by position, and a renamed or
          // dropped column throws here instead of silently reading the wrong field.
          final int _cursorIndexOfCid = CursorUtil.getColumnIndexOrThrow(_cursor, "cid");
          final int _cursorIndexOfInsertTimeMilli = CursorUtil.getColumnIndexOrThrow(_cursor, "insert_time_milli");
          final int _cursorIndexOfCreationTimeMilli = CursorUtil.getColumnIndexOrThrow(_cursor, "creation_time_milli");
          final int _cursorIndexOfModifyTimeMilli = CursorUtil.getColumnIndexOrThrow(_cursor, "modify_time_milli");
          final int _cursorIndexOfPlayTimeSec = CursorUtil.getColumnIndexOrThrow(_cursor, "play_time_sec");
          final int _cursorIndexOfDurationTimeMs = CursorUtil.getColumnIndexOrThrow(_cursor, "duration_time_ms");
          final int _cursorIndexOfPlayedPercent = CursorUtil.getColumnIndexOrThrow(_cursor, "played_percent");
          final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
          final int _cursorIndexOfFrameWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "frame_width");
          final int _cursorIndexOfFrameHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "frame_height");
          final int _cursorIndexOfFullPath = CursorUtil.getColumnIndexOrThrow(_cursor, "full_path");
          final int _cursorIndexOfContentPath = CursorUtil.getColumnIndexOrThrow(_cursor, "content_path");
          final int _cursorIndexOfFolderName = CursorUtil.getColumnIndexOrThrow(_cursor, "folder_name");
          final int _cursorIndexOfContentName = CursorUtil.getColumnIndexOrThrow(_cursor, "content_name");
          final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "content_type");
          final int _cursorIndexOfThumbPath = CursorUtil.getColumnIndexOrThrow(_cursor, "thumb_path");
          final int _cursorIndexOfHasSubs = CursorUtil.getColumnIndexOrThrow(_cursor, "subs");
          final int _cursorIndexOfServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "server_id");
          final int _cursorIndexOfParentFolderId = CursorUtil.getColumnIndexOrThrow(_cursor, "folder_id");
          final int _cursorIndexOfChecked = CursorUtil.getColumnIndexOrThrow(_cursor, "checked_milli");
          final int _cursorIndexOfSecret = CursorUtil.getColumnIndexOrThrow(_cursor, "secret");
          // The list is sized from the row count, and an empty result yields an empty list, never
          // null.
          final List<PlayContent> _result = new ArrayList<PlayContent>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final PlayContent _item;
            final long _tmpCid;
            _tmpCid = _cursor.getLong(_cursorIndexOfCid);
            final long _tmpInsertTimeMilli;
            _tmpInsertTimeMilli = _cursor.getLong(_cursorIndexOfInsertTimeMilli);
            final long _tmpCreationTimeMilli;
            _tmpCreationTimeMilli = _cursor.getLong(_cursorIndexOfCreationTimeMilli);
            final long _tmpModifyTimeMilli;
            _tmpModifyTimeMilli = _cursor.getLong(_cursorIndexOfModifyTimeMilli);
            final long _tmpPlayTimeSec;
            _tmpPlayTimeSec = _cursor.getLong(_cursorIndexOfPlayTimeSec);
            final long _tmpDurationTimeMs;
            _tmpDurationTimeMs = _cursor.getLong(_cursorIndexOfDurationTimeMs);
            final int _tmpPlayedPercent;
            _tmpPlayedPercent = _cursor.getInt(_cursorIndexOfPlayedPercent);
            final long _tmpSize;
            _tmpSize = _cursor.getLong(_cursorIndexOfSize);
            final int _tmpFrameWidth;
            _tmpFrameWidth = _cursor.getInt(_cursorIndexOfFrameWidth);
            final int _tmpFrameHeight;
            _tmpFrameHeight = _cursor.getInt(_cursorIndexOfFrameHeight);
            final String _tmpFullPath;
            // Text columns are checked for SQL NULL first so that a missing value reaches
            // PlayContent as null rather than as whatever the cursor would return for NULL.
            if (_cursor.isNull(_cursorIndexOfFullPath)) {
              _tmpFullPath = null;
            } else {
              _tmpFullPath = _cursor.getString(_cursorIndexOfFullPath);
            }
            final String _tmpContentPath;
            if (_cursor.isNull(_cursorIndexOfContentPath)) {
              _tmpContentPath = null;
            } else {
              _tmpContentPath = _cursor.getString(_cursorIndexOfContentPath);
            }
            final String _tmpFolderName;
            if (_cursor.isNull(_cursorIndexOfFolderName)) {
              _tmpFolderName = null;
            } else {
              _tmpFolderName = _cursor.getString(_cursorIndexOfFolderName);
            }
            final String _tmpContentName;
            if (_cursor.isNull(_cursorIndexOfContentName)) {
              _tmpContentName = null;
            } else {
              _tmpContentName = _cursor.getString(_cursorIndexOfContentName);
            }
            final int _tmpContentType;
            _tmpContentType = _cursor.getInt(_cursorIndexOfContentType);
            final String _tmpThumbPath;
            if (_cursor.isNull(_cursorIndexOfThumbPath)) {
              _tmpThumbPath = null;
            } else {
              _tmpThumbPath = _cursor.getString(_cursorIndexOfThumbPath);
            }
            // SQLite has no boolean type; the flag is stored as an integer, and any non-zero value
            // reads as true, so 1 and 2 both mean true.
            final boolean _tmpHasSubs;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfHasSubs);
            _tmpHasSubs = _tmp != 0;
            final Long _tmpServerId;
            // server_id and folder_id go into boxed Longs so that NULL stays distinguishable from
            // 0.
            if (_cursor.isNull(_cursorIndexOfServerId)) {
              _tmpServerId = null;
            } else {
              _tmpServerId = _cursor.getLong(_cursorIndexOfServerId);
            }
            final Long _tmpParentFolderId;
            if (_cursor.isNull(_cursorIndexOfParentFolderId)) {
              _tmpParentFolderId = null;
            } else {
              _tmpParentFolderId = _cursor.getLong(_cursorIndexOfParentFolderId);
            }
            // checked_milli, like the other numeric columns read without an isNull check, is
            // treated as always present; a NULL there would not surface as null.
            final long _tmpChecked;
            _tmpChecked = _cursor.getLong(_cursorIndexOfChecked);
            final boolean _tmpSecret;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfSecret);
            _tmpSecret = _tmp_1 != 0;
            // Arguments are positional and must follow the PlayContent constructor's parameter
            // order exactly; several neighbours share a type (e.g. the long timestamps), so a swap
            // would compile and still store values in the wrong fields.
            _item = new PlayContent(_tmpCid,_tmpInsertTimeMilli,_tmpCreationTimeMilli,_tmpModifyTimeMilli,_tmpPlayTimeSec,_tmpDurationTimeMs,_tmpPlayedPercent,_tmpSize,_tmpFrameWidth,_tmpFrameHeight,_tmpFullPath,_tmpContentPath,_tmpFolderName,_tmpContentName,_tmpContentType,_tmpThumbPath,_tmpHasSubs,_tmpServerId,_tmpParentFolderId,_tmpChecked,_tmpSecret);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closed in finally so a mapping exception on one row does not leak the cursor.
          _cursor.close();
        }
      }

      // Releasing here returns the shared statement to Room's pool only once the Callable, and
      // with it the flow, is no longer reachable.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

    /**
     * Emits every device folder with content_type 6, sorted by name, and emits again whenever
     * device_folders changes. Rows with a NULL name sort before all others, since SQLite orders
     * NULL lowest ascending.
     */
    @Override
    public Flow<List<DeviceFolder>> observeType6FoldersByNameAsc() {

        // The content type is fixed at 6 in the SQL rather than bound, so this query takes no
        // arguments and acquire() is called with 0.
        final String _sql = "SELECT * FROM device_folders WHERE content_type == 6 ORDER BY name ASC";

        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);

        // The table array decides when the Flow re-runs. Any write that invalidates
        // "device_folders" makes the query run again and emit a fresh list. If this query ever
        // reads another table, that table must be added here, or changes to it will not reach
        // collectors.
        return CoroutinesRoom.createFlow(__db, false, new String[]{"device_folders"}, new Callable<List<DeviceFolder>>() {
            @Override
            public List<DeviceFolder> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Columns are looked up by name because the query uses SELECT *, so column
                    // order is not relied on. A renamed or dropped column throws
                    // IllegalArgumentException on the first emission instead of loading wrong
                    // data.
                    final int _cursorIndexOfFid = CursorUtil.getColumnIndexOrThrow(_cursor, "fid");
                    final int _cursorIndexOfFullPath = CursorUtil.getColumnIndexOrThrow(_cursor, "full_path");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
                    final int _cursorIndexOfThumbPath = CursorUtil.getColumnIndexOrThrow(_cursor, "thumb_path");
                    final int _cursorIndexOfInsertTimeMilli = CursorUtil.getColumnIndexOrThrow(_cursor, "insert_time_milli");
                    final int _cursorIndexOfCreationTimeMilli = CursorUtil.getColumnIndexOrThrow(_cursor, "creation_time_milli");
                    final int _cursorIndexOfModifyTimeMilli = CursorUtil.getColumnIndexOrThrow(_cursor, "modify_time_milli");
                    final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "content_type");
                    final int _cursorIndexOfCheckedMilli = CursorUtil.getColumnIndexOrThrow(_cursor, "checked_milli");
                    final int _cursorIndexOfSecretCount = CursorUtil.getColumnIndexOrThrow(_cursor, "secret_count");
                    // Sized from the row count. An empty result gives an empty list, never null.
                    final List<DeviceFolder> _result = new ArrayList<DeviceFolder>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final DeviceFolder _item;
                        final long _tmpFid;
                        // Android's SQLite cursor returns 0 from getLong/getInt for a NULL column.
                        // So a NULL in any primitive column loads as 0 rather than failing.
                        _tmpFid = _cursor.getLong(_cursorIndexOfFid);
                        final String _tmpFullPath;
                        // full_path, name and thumb_path may be NULL and load as null strings;
                        // count and the time columns are primitives and load NULL as 0.
                        if (_cursor.isNull(_cursorIndexOfFullPath)) {
                            _tmpFullPath = null;
                        } else {
                            _tmpFullPath = _cursor.getString(_cursorIndexOfFullPath);
                        }
                        final String _tmpName;
                        if (_cursor.isNull(_cursorIndexOfName)) {
                            _tmpName = null;
                        } else {
                            _tmpName = _cursor.getString(_cursorIndexOfName);
                        }
                        final long _tmpCount;
                        _tmpCount = _cursor.getLong(_cursorIndexOfCount);
                        final String _tmpThumbPath;
                        if (_cursor.isNull(_cursorIndexOfThumbPath)) {
                            _tmpThumbPath = null;
                        } else {
                            _tmpThumbPath = _cursor.getString(_cursorIndexOfThumbPath);
                        }
                        final long _tmpInsertTimeMilli;
                        _tmpInsertTimeMilli = _cursor.getLong(_cursorIndexOfInsertTimeMilli);
                        final long _tmpCreationTimeMilli;
                        _tmpCreationTimeMilli = _cursor.getLong(_cursorIndexOfCreationTimeMilli);
                        final long _tmpModifyTimeMilli;
                        _tmpModifyTimeMilli = _cursor.getLong(_cursorIndexOfModifyTimeMilli);
                        final int _tmpContentType;
                        _tmpContentType = _cursor.getInt(_cursorIndexOfContentType);
                        final long _tmpCheckedMilli;
                        _tmpCheckedMilli = _cursor.getLong(_cursorIndexOfCheckedMilli);
                        final long _tmpSecretCount;
                        _tmpSecretCount = _cursor.getLong(_cursorIndexOfSecretCount);
                        _item = new DeviceFolder(_tmpFid, _tmpFullPath, _tmpName, _tmpCount, _tmpThumbPath, _tmpInsertTimeMilli, _tmpCreationTimeMilli, _tmpModifyTimeMilli, _tmpContentType, _tmpCheckedMilli, _tmpSecretCount);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // The cursor is closed even if mapping a row throws. The exception then
                    // propagates to the Flow's collector.
                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                // The pooled statement is released only when this Callable is collected, not after
                // each call. The Flow re-runs call() on every invalidation and needs the same
                // bound statement each time. Releasing it inside call() would hand it back to the
                // pool while later emissions still use it.
                _statement.release();
            }
        });
    }

  @Override
  public Flow<List<DeviceFolder>> observeType6FoldersByNameDesc() {
    // The type is fixed at 6 in the SQL, so nothing is bound and the argument count is 0. Names
    // sort descending with NULL names last.
    final String _sql = "SELECT * FROM device_folders WHERE content_type == 6 ORDER BY name DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"device_folders"}, new Callable<List<DeviceFolder>>() {
      @Override
      public List<DeviceFolder> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfFid = CursorUtil.getColumnIndexOrThrow(_cursor, "fid");
          final int _cursorIndexOfFullPath = CursorUtil.getColumnIndexOrThrow(_cursor, "full_path");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
          final int _cursorIndexOfThumbPath = CursorUtil.getColumnIndexOrThrow(_cursor, "thumb_path");
          final int _cursorIndexOfInsertTimeMilli = CursorUtil.getColumnIndexOrThrow(_cursor, "insert_time_milli");
          final int _cursorIndexOfCreationTimeMilli = CursorUtil.getColumnIndexOrThrow(_cursor, "creation_time_milli");
          final int _cursorIndexOfModifyTimeMilli = CursorUtil.getColumnIndexOrThrow(_cursor, "modify_time_milli");
          final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "content_type");
          final int _cursorIndexOfCheckedMilli = CursorUtil.getColumnIndexOrThrow(_cursor, "checked_milli");
          final int _cursorIndexOfSecretCount = CursorUtil.getColumnIndexOrThrow(_cursor, "secret_count");
          final List<DeviceFolder> _result = new ArrayList<DeviceFolder>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final DeviceFolder _item;
            final long _tmpFid;
            _tmpFid = _cursor.getLong(_cursorIndexOfFid);
            final String _tmpFullPath;
            if (_cursor.isNull(_cursorIndexOfFullPath)) {
              _tmpFullPath = null;
            } else {
              _tmpFullPath = _cursor.getString(_cursorIndexOfFullPath);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final long _tmpCount;
            _tmpCount = _cursor.getLong(_cursorIndexOfCount);
            final String _tmpThumbPath;
            if (_cursor.isNull(_cursorIndexOfThumbPath)) {
              _tmpThumbPath = null;
            } else {
              _tmpThumbPath = _cursor.getString(_cursorIndexOfThumbPath);
            }
            final long _tmpInsertTimeMilli;
            _tmpInsertTimeMilli = _cursor.getLong(_cursorIndexOfInsertTimeMilli);
            final long _tmpCreationTimeMilli;
            _tmpCreationTimeMilli = _cursor.getLong(_cursorIndexOfCreationTimeMilli);
            final long _tmpModifyTimeMilli;
            _tmpModifyTimeMilli = _cursor.getLong(_cursorIndexOfModifyTimeMilli);
            final int _tmpContentType;
            _tmpContentType = _cursor.getInt(_cursorIndexOfContentType);
            final long _tmpCheckedMilli;
            _tmpCheckedMilli = _cursor.getLong(_cursorIndexOfCheckedMilli);
            final long _tmpSecretCount;
            _tmpSecretCount = _cursor.getLong(_cursorIndexOfSecretCount);
            _item = new DeviceFolder(_tmpFid,_tmpFullPath,_tmpName,_tmpCount,_tmpThumbPath,_tmpInsertTimeMilli,_tmpCreationTimeMilli,_tmpModifyTimeMilli,_tmpContentType,_tmpCheckedMilli,_tmpSecretCount);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

    /**
     * Emits every device_folders row with content_type 6, oldest creation_time_milli first. A new
     * list is emitted each time device_folders changes. play_table changes do not trigger it.
     */
    @Override
    public Flow<List<DeviceFolder>> observeType6FoldersByCreationAsc() {
        final String _sql = "SELECT * FROM device_folders WHERE content_type == 6 ORDER BY creation_time_milli ASC";
        // The query has no placeholders, so the statement is acquired with 0 arguments and nothing
        // is bound.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return CoroutinesRoom.createFlow(__db, false, new String[] {"device_folders"}, new Callable<List<DeviceFolder>>() {
            @Override
            public List<DeviceFolder> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfFid = CursorUtil.getColumnIndexOrThrow(_cursor, "fid");
                    final int _cursorIndexOfFullPath = CursorUtil.getColumnIndexOrThrow(_cursor, "full_path");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
                    final int _cursorIndexOfThumbPath = CursorUtil.getColumnIndexOrThrow(_cursor, "thumb_path");
                    final int _cursorIndexOfInsertTimeMilli = CursorUtil.getColumnIndexOrThrow(_cursor, "insert_time_milli");
                    final int _cursorIndexOfCreationTimeMilli = CursorUtil.getColumnIndexOrThrow(_cursor, "creation_time_milli");
                    final int _cursorIndexOfModifyTimeMilli = CursorUtil.getColumnIndexOrThrow(_cursor, "modify_time_milli");
                    final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "content_type");
                    final int _cursorIndexOfCheckedMilli = CursorUtil.getColumnIndexOrThrow(_cursor, "checked_milli");
                    final int _cursorIndexOfSecretCount = CursorUtil.getColumnIndexOrThrow(_cursor, "secret_count");
                    final List<DeviceFolder> _result = new ArrayList<DeviceFolder>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final DeviceFolder _item;
                        final long _tmpFid;
                        _tmpFid = _cursor.getLong(_cursorIndexOfFid);
                        final String _tmpFullPath;
                        if (_cursor.isNull(_cursorIndexOfFullPath)) {
                            _tmpFullPath = null;
                        } else {
                            _tmpFullPath = _cursor.getString(_cursorIndexOfFullPath);
                        }
                        final String _tmpName;
                        if (_cursor.isNull(_cursorIndexOfName)) {
                            _tmpName = null;
                        } else {
                            _tmpName = _cursor.getString(_cursorIndexOfName);
                        }
                        final long _tmpCount;
                        _tmpCount = _cursor.getLong(_cursorIndexOfCount);
                        final String _tmpThumbPath;
                        if (_cursor.isNull(_cursorIndexOfThumbPath)) {
                            _tmpThumbPath = null;
                        } else {
                            _tmpThumbPath = _cursor.getString(_cursorIndexOfThumbPath);
                        }
                        final long _tmpInsertTimeMilli;
                        _tmpInsertTimeMilli = _cursor.getLong(_cursorIndexOfInsertTimeMilli);
                        final long _tmpCreationTimeMilli;
                        _tmpCreationTimeMilli = _cursor.getLong(_cursorIndexOfCreationTimeMilli);
                        final long _tmpModifyTimeMilli;
                        _tmpModifyTimeMilli = _cursor.getLong(_cursorIndexOfModifyTimeMilli);
                        final int _tmpContentType;
                        _tmpContentType = _cursor.getInt(_cursorIndexOfContentType);
                        final long _tmpCheckedMilli;
                        _tmpCheckedMilli = _cursor.getLong(_cursorIndexOfCheckedMilli);
                        final long _tmpSecretCount;
                        _tmpSecretCount = _cursor.getLong(_cursorIndexOfSecretCount);
                        // The eleven arguments are matched to DeviceFolder's constructor by
                        // position. Most of them are long values, so a reordering would compile
                        // and quietly mix up fields.
                        _item = new DeviceFolder(_tmpFid,_tmpFullPath,_tmpName,_tmpCount,_tmpThumbPath,_tmpInsertTimeMilli,_tmpCreationTimeMilli,_tmpModifyTimeMilli,_tmpContentType,_tmpCheckedMilli,_tmpSecretCount);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

  @Override
  public Flow<List<DeviceFolder>> observeType6FoldersByCreationDesc() {
    // "==" is SQLite's equality operator, the same as "=". Only folders with content_type exactly
    // 6 are returned.
    final String _sql = "SELECT * FROM device_folders WHERE content_type == 6 ORDER BY creation_time_milli DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"device_folders"}, new Callable<List<DeviceFolder>>() {
      @Override
      public List<DeviceFolder> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfFid = CursorUtil.getColumnIndexOrThrow(_cursor, "fid");
          final int _cursorIndexOfFullPath = CursorUtil.getColumnIndexOrThrow(_cursor, "full_path");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
          final int _cursorIndexOfThumbPath = CursorUtil.getColumnIndexOrThrow(_cursor, "thumb_path");
          final int _cursorIndexOfInsertTimeMilli = CursorUtil.getColumnIndexOrThrow(_cursor, "insert_time_milli");
          final int _cursorIndexOfCreationTimeMilli = CursorUtil.getColumnIndexOrThrow(_cursor, "creation_time_milli");
          final int _cursorIndexOfModifyTimeMilli = CursorUtil.getColumnIndexOrThrow(_cursor, "modify_time_milli");
          final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "content_type");
          final int _cursorIndexOfCheckedMilli = CursorUtil.getColumnIndexOrThrow(_cursor, "checked_milli");
          final int _cursorIndexOfSecretCount = CursorUtil.getColumnIndexOrThrow(_cursor, "secret_count");
          final List<DeviceFolder> _result = new ArrayList<DeviceFolder>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final DeviceFolder _item;
            final long _tmpFid;
            _tmpFid = _cursor.getLong(_cursorIndexOfFid);
            final String _tmpFullPath;
            if (_cursor.isNull(_cursorIndexOfFullPath)) {
              _tmpFullPath = null;
            } else {
              _tmpFullPath = _cursor.getString(_cursorIndexOfFullPath);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final long _tmpCount;
            _tmpCount = _cursor.getLong(_cursorIndexOfCount);
            final String _tmpThumbPath;
            if (_cursor.isNull(_cursorIndexOfThumbPath)) {
              _tmpThumbPath = null;
            } else {
              _tmpThumbPath = _cursor.getString(_cursorIndexOfThumbPath);
            }
            final long _tmpInsertTimeMilli;
            _tmpInsertTimeMilli = _cursor.getLong(_cursorIndexOfInsertTimeMilli);
            final long _tmpCreationTimeMilli;
            _tmpCreationTimeMilli = _cursor.getLong(_cursorIndexOfCreationTimeMilli);
            final long _tmpModifyTimeMilli;
            _tmpModifyTimeMilli = _cursor.getLong(_cursorIndexOfModifyTimeMilli);
            final int _tmpContentType;
            _tmpContentType = _cursor.getInt(_cursorIndexOfContentType);
            final long _tmpCheckedMilli;
            _tmpCheckedMilli = _cursor.getLong(_cursorIndexOfCheckedMilli);
            final long _tmpSecretCount;
            _tmpSecretCount = _cursor.getLong(_cursorIndexOfSecretCount);
            _item = new DeviceFolder(_tmpFid,_tmpFullPath,_tmpName,_tmpCount,_tmpThumbPath,_tmpInsertTimeMilli,_tmpCreationTimeMilli,_tmpModifyTimeMilli,_tmpContentType,_tmpCheckedMilli,_tmpSecretCount);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * A one-shot blocking read on the caller's thread, unlike the observe methods. It returns an
   * empty list when no folder has this type.
   */
  @Override
  public List<DeviceFolder> getFoldersByType(final int type) {
    final String _sql = "SELECT * FROM device_folders where content_type = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, type);
    // Fails fast when called inside a coroutine-based Room transaction.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfFid = CursorUtil.getColumnIndexOrThrow(_cursor, "fid");
      final int _cursorIndexOfFullPath = CursorUtil.getColumnIndexOrThrow(_cursor, "full_path");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
      final int _cursorIndexOfThumbPath = CursorUtil.getColumnIndexOrThrow(_cursor, "thumb_path");
      final int _cursorIndexOfInsertTimeMilli = CursorUtil.getColumnIndexOrThrow(_cursor, "insert_time_milli");
      final int _cursorIndexOfCreateTimeMilli = CursorUtil.getColumnIndexOrThrow(_cursor, "creation_time_milli");
      final int _cursorIndexOfModifyTimeMilli = CursorUtil.getColumnIndexOrThrow(_cursor, "modify_time_milli");
      final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "content_type");
      final int _cursorIndexOfCheckedMilli = CursorUtil.getColumnIndexOrThrow(_cursor, "checked_milli");
      final int _cursorIndexOfSecretCount = CursorUtil.getColumnIndexOrThrow(_cursor, "secret_count");
      final List<DeviceFolder> _result = new ArrayList<DeviceFolder>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final DeviceFolder _item;
        final long _tmpFid;
        _tmpFid = _cursor.getLong(_cursorIndexOfFid);
        final String _tmpFullPath;
        if (_cursor.isNull(_cursorIndexOfFullPath)) {
          _tmpFullPath = null;
        } else {
          _tmpFullPath = _cursor.getString(_cursorIndexOfFullPath);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final long _tmpCount;
        _tmpCount = _cursor.getLong(_cursorIndexOfCount);
        final String _tmpThumbPath;
        if (_cursor.isNull(_cursorIndexOfThumbPath)) {
          _tmpThumbPath = null;
        } else {
          _tmpThumbPath = _cursor.getString(_cursorIndexOfThumbPath);
        }
        final long _tmpInsertTimeMilli;
        _tmpInsertTimeMilli = _cursor.getLong(_cursorIndexOfInsertTimeMilli);
        final long _tmpCreateTimeMilli;
        _tmpCreateTimeMilli = _cursor.getLong(_cursorIndexOfCreateTimeMilli);
        final long _tmpModifyTimeMilli;
        _tmpModifyTimeMilli = _cursor.getLong(_cursorIndexOfModifyTimeMilli);
        final int _tmpContentType;
        _tmpContentType = _cursor.getInt(_cursorIndexOfContentType);
        final long _tmpCheckedMilli;
        _tmpCheckedMilli = _cursor.getLong(_cursorIndexOfCheckedMilli);
        final long _tmpSecretCount;
        _tmpSecretCount = _cursor.getLong(_cursorIndexOfSecretCount);
        _item = new DeviceFolder(_tmpFid,_tmpFullPath,_tmpName,_tmpCount,_tmpThumbPath,_tmpInsertTimeMilli,_tmpCreateTimeMilli,_tmpModifyTimeMilli,_tmpContentType,_tmpCheckedMilli,_tmpSecretCount);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // This query is used once, so the statement is released right after the cursor closes. It is
      // not kept alive the way the Flow and LiveData queries are.
      _statement.release();
    }
  }

  /**
   * Emits the rows with the given content path and server id, sorted by name, and re-emits on
   * every change to play_table.
   */
  @Override
  public Flow<List<PlayContent>> observeContentByServerId(final String contentPath,
      final long serverId) {
    // Rows are sorted by SQLite's default binary collation. NULL names come first, then uppercase
    // before lowercase, so "Zoo" precedes "apple".
    final String _sql = "SELECT * FROM play_table WHERE content_path = ? AND server_id =? ORDER BY content_name ASC";
    // The statement is acquired and bound once, before collection. The same bound instance is
    // reused by every re-run, so the arguments cannot change for the life of this flow.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null contentPath binds SQL NULL, and "content_path = NULL" is never true in SQLite. The
    // flow then always emits an empty list; it does not return rows whose path is null.
    if (contentPath == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, contentPath);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, serverId);
    // createFlow re-runs the callable whenever play_table is invalidated. The table array must
    // name every table the query reads, or writes to a missing table never reach collectors. The
    // false flag means the query is not wrapped in a transaction.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"play_table"}, new Callable<List<PlayContent>>() {
      @Override
      public List<PlayContent> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Indexes are resolved by name once per query, so the column order of SELECT * does not
          // matter. A column absent from the table throws here, before any row is read.
          final int _cursorIndexOfCid = CursorUtil.getColumnIndexOrThrow(_cursor, "cid");
          final int _cursorIndexOfInsertTimeMilli = CursorUtil.getColumnIndexOrThrow(_cursor, "insert_time_milli");
          final int _cursorIndexOfCreationTimeMilli = CursorUtil.getColumnIndexOrThrow(_cursor, "creation_time_milli");
          final int _cursorIndexOfModifyTimeMilli = CursorUtil.getColumnIndexOrThrow(_cursor, "modify_time_milli");
          final int _cursorIndexOfPlayTimeSec = CursorUtil.getColumnIndexOrThrow(_cursor, "play_time_sec");
          final int _cursorIndexOfDurationTimeMs = CursorUtil.getColumnIndexOrThrow(_cursor, "duration_time_ms");
          final int _cursorIndexOfPlayedPercent = CursorUtil.getColumnIndexOrThrow(_cursor, "played_percent");
          final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
          final int _cursorIndexOfFrameWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "frame_width");
          final int _cursorIndexOfFrameHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "frame_height");
          final int _cursorIndexOfFullPath = CursorUtil.getColumnIndexOrThrow(_cursor, "full_path");
          final int _cursorIndexOfContentPath = CursorUtil.getColumnIndexOrThrow(_cursor, "content_path");
          final int _cursorIndexOfFolderName = CursorUtil.getColumnIndexOrThrow(_cursor, "folder_name");
          final int _cursorIndexOfContentName = CursorUtil.getColumnIndexOrThrow(_cursor, "content_name");
          final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "content_type");
          final int _cursorIndexOfThumbPath = CursorUtil.getColumnIndexOrThrow(_cursor, "thumb_path");
          final int _cursorIndexOfSubs = CursorUtil.getColumnIndexOrThrow(_cursor, "subs");
          final int _cursorIndexOfServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "server_id");
          final int _cursorIndexOfFolderId = CursorUtil.getColumnIndexOrThrow(_cursor, "folder_id");
          final int _cursorIndexOfCheckedMilli = CursorUtil.getColumnIndexOrThrow(_cursor, "checked_milli");
          final int _cursorIndexOfSecret = CursorUtil.getColumnIndexOrThrow(_cursor, "secret");
          // The list is presized to the row count so it does not grow while filling. No matching
          // rows yields an empty list, never null.
          final List<PlayContent> _result = new ArrayList<PlayContent>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final PlayContent _item;
            final long _tmpCid;
            _tmpCid = _cursor.getLong(_cursorIndexOfCid);
            final long _tmpInsertTimeMilli;
            _tmpInsertTimeMilli = _cursor.getLong(_cursorIndexOfInsertTimeMilli);
            final long _tmpCreationTimeMilli;
            _tmpCreationTimeMilli = _cursor.getLong(_cursorIndexOfCreationTimeMilli);
            final long _tmpModifyTimeMilli;
            _tmpModifyTimeMilli = _cursor.getLong(_cursorIndexOfModifyTimeMilli);
            final long _tmpPlayTimeSec;
            _tmpPlayTimeSec = _cursor.getLong(_cursorIndexOfPlayTimeSec);
            final long _tmpDurationTimeMs;
            _tmpDurationTimeMs = _cursor.getLong(_cursorIndexOfDurationTimeMs);
            final int _tmpPlayedPercent;
            _tmpPlayedPercent = _cursor.getInt(_cursorIndexOfPlayedPercent);
            final long _tmpSize;
            _tmpSize = _cursor.getLong(_cursorIndexOfSize);
            final int _tmpFrameWidth;
            _tmpFrameWidth = _cursor.getInt(_cursorIndexOfFrameWidth);
            final int _tmpFrameHeight;
            _tmpFrameHeight = _cursor.getInt(_cursorIndexOfFrameHeight);
            final String _tmpFullPath;
            if (_cursor.isNull(_cursorIndexOfFullPath)) {
              _tmpFullPath = null;
            } else {
              _tmpFullPath = _cursor.getString(_cursorIndexOfFullPath);
            }
            final String _tmpContentPath;
            if (_cursor.isNull(_cursorIndexOfContentPath)) {
              _tmpContentPath = null;
            } else {
              _tmpContentPath = _cursor.getString(_cursorIndexOfContentPath);
            }
            final String _tmpFolderName;
            if (_cursor.isNull(_cursorIndexOfFolderName)) {
              _tmpFolderName = null;
            } else {
              _tmpFolderName = _cursor.getString(_cursorIndexOfFolderName);
            }
            final String _tmpContentName;
            if (_cursor.isNull(_cursorIndexOfContentName)) {
              _tmpContentName = null;
            } else {
              _tmpContentName = _cursor.getString(_cursorIndexOfContentName);
            }
            final int _tmpContentType;
            _tmpContentType = _cursor.getInt(_cursorIndexOfContentType);
            final String _tmpThumbPath;
            if (_cursor.isNull(_cursorIndexOfThumbPath)) {
              _tmpThumbPath = null;
            } else {
              _tmpThumbPath = _cursor.getString(_cursorIndexOfThumbPath);
            }
            final boolean _tmpSubs;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfSubs);
            // Any nonzero integer reads as true.
            _tmpSubs = _tmp != 0;
            final Long _tmpServerId;
            // getLong on a NULL column returns 0, so this isNull check is what keeps a missing
            // server id distinct from id 0. That is why the value is a boxed Long.
            if (_cursor.isNull(_cursorIndexOfServerId)) {
              _tmpServerId = null;
            } else {
              _tmpServerId = _cursor.getLong(_cursorIndexOfServerId);
            }
            final Long _tmpFolderId;
            // Same null handling as server_id: a NULL folder_id stays null instead of becoming 0.
            if (_cursor.isNull(_cursorIndexOfFolderId)) {
              _tmpFolderId = null;
            } else {
              _tmpFolderId = _cursor.getLong(_cursorIndexOfFolderId);
            }
            // The primitive columns have no null check. A NULL stored in checked_milli, or in any
            // other long or int column above, comes back as 0.
            final long _tmpCheckedMilli;
            _tmpCheckedMilli = _cursor.getLong(_cursorIndexOfCheckedMilli);
            final boolean _tmpSecret;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfSecret);
            _tmpSecret = _tmp_1 != 0;
            // Arguments are positional, and several neighbours share the type long. Reordering the
            // constructor parameters, or these values, still compiles but silently swaps fields,
            // for example insert and creation times.
            _item = new PlayContent(_tmpCid,_tmpInsertTimeMilli,_tmpCreationTimeMilli,_tmpModifyTimeMilli,_tmpPlayTimeSec,_tmpDurationTimeMs,_tmpPlayedPercent,_tmpSize,_tmpFrameWidth,_tmpFrameHeight,_tmpFullPath,_tmpContentPath,_tmpFolderName,_tmpContentName,_tmpContentType,_tmpThumbPath,_tmpSubs,_tmpServerId,_tmpFolderId,_tmpCheckedMilli,_tmpSecret);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed even when a column lookup or row mapping throws, so a failing
          // query does not leave it open.
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public void setFolderCheckedTime(final String fullPath, final long timeMilli) {
    // This is a blocking call. Room rejects it on a thread that is inside a suspending (coroutine)
    // transaction.
    __db.assertNotSuspendingTransaction();
    // The statement is shared. acquire must be paired with the release in the finally block, or
    // later callers cannot reuse it.
    final SupportSQLiteStatement _stmt = updateFolderCheckedStmt.acquire();
    int _argIndex = 1;
    // Bind positions must match the placeholder order of the UpdateChecked statement: the time
    // first, then the path.
    _stmt.bindLong(_argIndex, timeMilli);
    _argIndex = 2;
    // A null path is bound as SQL NULL rather than being rejected.
    if (fullPath == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, fullPath);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      // Without this call, endTransaction rolls the update back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after endTransaction and inside finally, so the statement is returned even when
      // the update throws.
      updateFolderCheckedStmt.release(_stmt);
    }
  }

    /**
     * Writes milli through the shared statement held for checked times. milli is bound first and
     * fullPath second, so its SQL must take them in that order.
     */
    @Override
    public void setCheckedTime(final String fullPath, final long milli) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = updatePlayCheckedStmt.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, milli);
        _argIndex = 2;
        if (fullPath == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, fullPath);
        }
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            updatePlayCheckedStmt.release(_stmt);
        }
    }

    @Override
    public Flow<List<PlayContent>> observeRecentlyAddedContent(final int maxType, final int minType,
            final int maxItems, final boolean showSecretContent) {
        // Newest creation time first; rows with equal times have no guaranteed order.
        final String _sql = "SELECT * FROM play_table WHERE content_type <= ? AND content_type != ? AND secret == ? ORDER BY creation_time_milli DESC LIMIT ?";
        // Four placeholders; their bind order below follows the SQL, not the parameter list.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, maxType);
        _argIndex = 2;
        // minType is bound to content_type != ?, so it excludes exactly one type; the only range
        // bound is content_type <= maxType. With maxType 3 and minType 1, types 0, 2 and 3 pass.
        _statement.bindLong(_argIndex, minType);
        _argIndex = 3;
        final int _tmp;
        // True binds 1 and false binds 0, and the query tests secret == ?. So true returns only
        // secret rows and false only non-secret rows; the two never appear together in one result.
        _tmp = showSecretContent ? 1 : 0;
        _statement.bindLong(_argIndex, _tmp);
        _argIndex = 4;
        // LIMIT is the fourth placeholder although maxItems is the third parameter. Zero gives an
        // empty list, and in SQLite a negative LIMIT means no upper bound.
        _statement.bindLong(_argIndex, maxItems);
        return CoroutinesRoom.createFlow(__db, false, new String[] {"play_table"}, new Callable<List<PlayContent>>() {
            @Override
            public List<PlayContent> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfCid = CursorUtil.getColumnIndexOrThrow(_cursor, "cid");
                    final int _cursorIndexOfInsertTimeMilli = CursorUtil.getColumnIndexOrThrow(_cursor, "insert_time_milli");
                    final int _cursorIndexOfCreationMilli = CursorUtil.getColumnIndexOrThrow(_cursor, "creation_time_milli");
                    final int _cursorIndexOfModifyMilli = CursorUtil.getColumnIndexOrThrow(_cursor, "modify_time_milli");
                    final int _cursorIndexOfPlayTimeSec = CursorUtil.getColumnIndexOrThrow(_cursor, "play_time_sec");
                    final int _cursorIndexOfDurationTimeMs = CursorUtil.getColumnIndexOrThrow(_cursor, "duration_time_ms");
                    final int _cursorIndexOfPlayedPercent = CursorUtil.getColumnIndexOrThrow(_cursor, "played_percent");
                    final int _cursorIndexOfFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
                    final int _cursorIndexOfFrameWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "frame_width");
                    final int _cursorIndexOfFrameHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "frame_height");
                    final int _cursorIndexOfFullPath = CursorUtil.getColumnIndexOrThrow(_cursor, "full_path");
                    final int _cursorIndexOfContentPath = CursorUtil.getColumnIndexOrThrow(_cursor, "content_path");
                    final int _cursorIndexOfFolderName = CursorUtil.getColumnIndexOrThrow(_cursor, "folder_name");
                    final int _cursorIndexOfContentName = CursorUtil.getColumnIndexOrThrow(_cursor, "content_name");
                    final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "content_type");
                    final int _cursorIndexOfThumbPath = CursorUtil.getColumnIndexOrThrow(_cursor, "thumb_path");
                    final int _cursorIndexOfHasSubs = CursorUtil.getColumnIndexOrThrow(_cursor, "subs");
                    final int _cursorIndexOfServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "server_id");
                    final int _cursorIndexOfFolderCid = CursorUtil.getColumnIndexOrThrow(_cursor, "folder_id");
                    final int _cursorIndexOfCheckedMilli = CursorUtil.getColumnIndexOrThrow(_cursor, "checked_milli");
                    final int _cursorIndexOfSecret = CursorUtil.getColumnIndexOrThrow(_cursor, "secret");
                    final List<PlayContent> _result = new ArrayList<PlayContent>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final PlayContent _item;
                        final long _tmpCid;
                        _tmpCid = _cursor.getLong(_cursorIndexOfCid);
                        final long _tmpInsertTimeMilli;
                        _tmpInsertTimeMilli = _cursor.getLong(_cursorIndexOfInsertTimeMilli);
                        final long _tmpCreationMilli;
                        _tmpCreationMilli = _cursor.getLong(_cursorIndexOfCreationMilli);
                        final long _tmpModifyMilli;
                        _tmpModifyMilli = _cursor.getLong(_cursorIndexOfModifyMilli);
                        final long _tmpPlayTimeSec;
                        _tmpPlayTimeSec = _cursor.getLong(_cursorIndexOfPlayTimeSec);
                        final long _tmpDurationTimeMs;
                        _tmpDurationTimeMs = _cursor.getLong(_cursorIndexOfDurationTimeMs);
                        final int _tmpPlayedPercent;
                        _tmpPlayedPercent = _cursor.getInt(_cursorIndexOfPlayedPercent);
                        final long _tmpFileSize;
                        _tmpFileSize = _cursor.getLong(_cursorIndexOfFileSize);
                        final int _tmpFrameWidth;
                        _tmpFrameWidth = _cursor.getInt(_cursorIndexOfFrameWidth);
                        final int _tmpFrameHeight;
                        _tmpFrameHeight = _cursor.getInt(_cursorIndexOfFrameHeight);
                        final String _tmpFullPath;
                        if (_cursor.isNull(_cursorIndexOfFullPath)) {
                            _tmpFullPath = null;
                        } else {
                            _tmpFullPath = _cursor.getString(_cursorIndexOfFullPath);
                        }
                        final String _tmpContentPath;
                        if (_cursor.isNull(_cursorIndexOfContentPath)) {
                            _tmpContentPath = null;
                        } else {
                            _tmpContentPath = _cursor.getString(_cursorIndexOfContentPath);
                        }
                        final String _tmpFolderName;
                        if (_cursor.isNull(_cursorIndexOfFolderName)) {
                            _tmpFolderName = null;
                        } else {
                            _tmpFolderName = _cursor.getString(_cursorIndexOfFolderName);
                        }
                        final String _tmpContentName;
                        if (_cursor.isNull(_cursorIndexOfContentName)) {
                            _tmpContentName = null;
                        } else {
                            _tmpContentName = _cursor.getString(_cursorIndexOfContentName);
                        }
                        final int _tmpContentType;
                        _tmpContentType = _cursor.getInt(_cursorIndexOfContentType);
                        final String _tmpThumbPath;
                        if (_cursor.isNull(_cursorIndexOfThumbPath)) {
                            _tmpThumbPath = null;
                        } else {
                            _tmpThumbPath = _cursor.getString(_cursorIndexOfThumbPath);
                        }
                        final boolean _tmpHasSubs;
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfHasSubs);
                        _tmpHasSubs = _tmp_1 != 0;
                        final Long _tmpServerId;
                        if (_cursor.isNull(_cursorIndexOfServerId)) {
                            _tmpServerId = null;
                        } else {
                            _tmpServerId = _cursor.getLong(_cursorIndexOfServerId);
                        }
                        final Long _tmpFolderCid;
                        if (_cursor.isNull(_cursorIndexOfFolderCid)) {
                            _tmpFolderCid = null;
                        } else {
                            _tmpFolderCid = _cursor.getLong(_cursorIndexOfFolderCid);
                        }
                        final long _tmpCheckedMilli;
                        _tmpCheckedMilli = _cursor.getLong(_cursorIndexOfCheckedMilli);
                        final boolean _tmpSecret;
                        final int _tmp_2;
                        _tmp_2 = _cursor.getInt(_cursorIndexOfSecret);
                        _tmpSecret = _tmp_2 != 0;
                        _item = new PlayContent(_tmpCid,_tmpInsertTimeMilli,_tmpCreationMilli,_tmpModifyMilli,_tmpPlayTimeSec,_tmpDurationTimeMs,_tmpPlayedPercent,_tmpFileSize,_tmpFrameWidth,_tmpFrameHeight,_tmpFullPath,_tmpContentPath,_tmpFolderName,_tmpContentName,_tmpContentType,_tmpThumbPath,_tmpHasSubs,_tmpServerId,_tmpFolderCid,_tmpCheckedMilli,_tmpSecret);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Emits the recently modified items for the given secret flag, newest change first, and emits
     * again on every change to play_table.
     */
    @Override
    public Flow<List<PlayContent>> observeRecentlyModifiedContent(int maxContentType, int excludedContentType, int limit, boolean secret) {
        // Placeholders are bound by position: 1 is the type ceiling, 2 the excluded type, 3 the
        // secret flag as 0 or 1, and 4 the row limit. Rows with modify_time_milli of 0 or below
        // never appear. For example, maxContentType 4, excludedContentType 3 and limit 20 give at
        // most 20 rows of types up to 4 except 3, with the most recently modified first. In SQLite
        // a negative LIMIT means no limit, and 0 gives an empty list.
        String sql = "SELECT * FROM play_table WHERE content_type <= ? AND content_type != ? AND modify_time_milli > 0 AND secret == ? ORDER BY modify_time_milli DESC LIMIT ?";
        RoomSQLiteQuery query =
                RoomSQLiteQuery.acquire(sql, 4);
        query.bindLong(1, maxContentType);
        query.bindLong(2, excludedContentType);
        query.bindLong(3, secret ? 1 : 0);
        query.bindLong(4, limit);
        // Only play_table is observed. A write to it re-runs call() and emits a fresh list. If the
        // query ever reads another table, that table must be listed here too, or its changes will
        // not trigger a new emission.
        return CoroutinesRoom.createFlow(__db, false, new String[]{"play_table"},
                new Callable<List<PlayContent>>() {
                    @Override
                    public List<PlayContent> call() throws Exception {
                        // Each run reads the full result into memory. A null signal means no
                        // cancellation reaches SQLite, so a query that has started runs to the
                        // end.
                        Cursor _cursor = DBUtil.query(__db, query, false, null);
                        try {
                            // Column positions are looked up by name once per run, because SELECT
                            // * fixes no column order. A renamed or dropped column throws here
                            // rather than silently reading the wrong value.
                            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "cid");
                            final int _cursorIndexOfInsertTimeMilli = CursorUtil.getColumnIndexOrThrow(_cursor, "insert_time_milli");
                            final int _cursorIndexOfCreationTimeMilli = CursorUtil.getColumnIndexOrThrow(_cursor, "creation_time_milli");
                            final int _cursorIndexOfModifyTimeMilli = CursorUtil.getColumnIndexOrThrow(_cursor, "modify_time_milli");
                            final int _cursorIndexOfPlayTimeSec = CursorUtil.getColumnIndexOrThrow(_cursor, "play_time_sec");
                            final int _cursorIndexOfDurationTimeMs = CursorUtil.getColumnIndexOrThrow(_cursor, "duration_time_ms");
                            final int _cursorIndexOfPlayedPercent = CursorUtil.getColumnIndexOrThrow(_cursor, "played_percent");
                            final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
                            final int _cursorIndexOfFrameWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "frame_width");
                            final int _cursorIndexOfFrameHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "frame_height");
                            final int _cursorIndexOfFullPath = CursorUtil.getColumnIndexOrThrow(_cursor, "full_path");
                            final int _cursorIndexOfContentPath = CursorUtil.getColumnIndexOrThrow(_cursor, "content_path");
                            final int _cursorIndexOfFolderName = CursorUtil.getColumnIndexOrThrow(_cursor, "folder_name");
                            final int _cursorIndexOfContentName = CursorUtil.getColumnIndexOrThrow(_cursor, "content_name");
                            final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "content_type");
                            final int _cursorIndexOfThumbPath = CursorUtil.getColumnIndexOrThrow(_cursor, "thumb_path");
                            final int _cursorIndexOfSubtitles = CursorUtil.getColumnIndexOrThrow(_cursor, "subs");
                            final int _cursorIndexOfServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "server_id");
                            final int _cursorIndexOfDatabaseId = CursorUtil.getColumnIndexOrThrow(_cursor, "folder_id");
                            final int _cursorIndexOfLastChecked = CursorUtil.getColumnIndexOrThrow(_cursor, "checked_milli");
                            final int _cursorIndexOfSecret = CursorUtil.getColumnIndexOrThrow(_cursor, "secret");
                            // Sized from the row count so that adding rows never grows the list.
                            // An empty result emits an empty list, never null.
                            final List<PlayContent> _result = new ArrayList<PlayContent>(_cursor.getCount());
                            while (_cursor.moveToNext()) {
                                final PlayContent _item;
                                final long _tmpId = _cursor.getLong(_cursorIndexOfId);
                                final long _tmpInsertTimeMilli = _cursor.getLong(_cursorIndexOfInsertTimeMilli);
                                final long _tmpCreationTimeMilli = _cursor.getLong(_cursorIndexOfCreationTimeMilli);
                                final long _tmpModifyTimeMilli = _cursor.getLong(_cursorIndexOfModifyTimeMilli);
                                final long _tmpPlayTimeSec = _cursor.getLong(_cursorIndexOfPlayTimeSec);
                                final long _tmpDurationTimeMs = _cursor.getLong(_cursorIndexOfDurationTimeMs);
                                // The value is passed through unclamped; a stored value outside 0
                                // to 100 reaches PlayContent as it is.
                                final int _tmpPlayedPercent = _cursor.getInt(_cursorIndexOfPlayedPercent);
                                final long _tmpSize = _cursor.getLong(_cursorIndexOfSize);
                                final int _tmpFrameWidth = _cursor.getInt(_cursorIndexOfFrameWidth);
                                final int _tmpFrameHeight = _cursor.getInt(_cursorIndexOfFrameHeight);
                                // Text columns are checked for NULL first, so a missing value maps
                                // to null instead of being read as text.
                                final String _tmpFullPath;
                                if (_cursor.isNull(_cursorIndexOfFullPath)) {
                                    _tmpFullPath = null;
                                } else {
                                    _tmpFullPath = _cursor.getString(_cursorIndexOfFullPath);
                                }
                                final String _tmpContentPath;
                                if (_cursor.isNull(_cursorIndexOfContentPath)) {
                                    _tmpContentPath = null;
                                } else {
                                    _tmpContentPath = _cursor.getString(_cursorIndexOfContentPath);
                                }
                                final String _tmpFolderName;
                                if (_cursor.isNull(_cursorIndexOfFolderName)) {
                                    _tmpFolderName = null;
                                } else {
                                    _tmpFolderName = _cursor.getString(_cursorIndexOfFolderName);
                                }
                                final String _tmpContentName;
                                if (_cursor.isNull(_cursorIndexOfContentName)) {
                                    _tmpContentName = null;
                                } else {
                                    _tmpContentName = _cursor.getString(_cursorIndexOfContentName);
                                }
                                final int _tmpContentType;
                                _tmpContentType = _cursor.getInt(_cursorIndexOfContentType);
                                final String _tmpThumbPath;
                                if (_cursor.isNull(_cursorIndexOfThumbPath)) {
                                    _tmpThumbPath = null;
                                } else {
                                    _tmpThumbPath = _cursor.getString(_cursorIndexOfThumbPath);
                                }
                                final boolean _tmpSubtitles;
                                // The subs column holds an integer flag, and any non-zero value
                                // counts as true.
                                _tmpSubtitles = _cursor.getInt(_cursorIndexOfSubtitles) != 0;
                                // A boxed Long keeps a NULL server_id distinct from 0, unlike the
                                // primitive columns above.
                                final Long _tmpServerId;
                                if (_cursor.isNull(_cursorIndexOfServerId)) {
                                    _tmpServerId = null;
                                } else {
                                    _tmpServerId = _cursor.getLong(_cursorIndexOfServerId);
                                }
                                final Long _tmpDatabaseId;
                                if (_cursor.isNull(_cursorIndexOfDatabaseId)) {
                                    _tmpDatabaseId = null;
                                } else {
                                    _tmpDatabaseId = _cursor.getLong(_cursorIndexOfDatabaseId);
                                }
                                final long _tmpLastChecked;
                                _tmpLastChecked = _cursor.getLong(_cursorIndexOfLastChecked);
                                final boolean _tmpSecret;
                                // The secret flag is read back with the same 0/1 convention used
                                // when binding it, and any non-zero value counts as true.
                                _tmpSecret = _cursor.getInt(_cursorIndexOfSecret) != 0;
                                // Arguments are positional and must follow the PlayContent
                                // constructor order exactly. Swapping two long values would still
                                // compile but would store each in the wrong field.
                                _item = new PlayContent(_tmpId, _tmpInsertTimeMilli, _tmpCreationTimeMilli, _tmpModifyTimeMilli, _tmpPlayTimeSec, _tmpDurationTimeMs, _tmpPlayedPercent, _tmpSize, _tmpFrameWidth, _tmpFrameHeight, _tmpFullPath, _tmpContentPath, _tmpFolderName, _tmpContentName, _tmpContentType, _tmpThumbPath, _tmpSubtitles, _tmpServerId, _tmpDatabaseId, _tmpLastChecked, _tmpSecret);
                                _result.add(_item);
                            }
                            return _result;
                        } finally {
                            // Closed in finally, so a mapping error thrown mid-loop does not leave
                            // the cursor open.
                            _cursor.close();
                        }
                    }

                    // Returns the pooled query once this callable is collected.
                    @Override
                    public void finalize() {
                        // The same bound query is reused each time the flow re-runs call(), so it
                        // can go back to the pool only here, once the callable itself is gone.
                        // Releasing it at the end of call() would return it to the pool while
                        // later runs still read from it.
                        query.release();
                    }
                });
    }

  /**
   * Returns rows matching either type, smallest size first. Passing the same value for both types
   * simply matches one type.
   */
  @Override
  public Flow<List<PlayContent>> observeTwoTypesBySizeAsc(final int type1, final int type2) {
    final String _sql = "SELECT * FROM play_table WHERE content_type = ? OR content_type = ? ORDER BY size ASC";
    // The 2 is the number of placeholders and must equal the count of '?' in the query.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, type1);
    _argIndex = 2;
    _statement.bindLong(_argIndex, type2);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"play_table"}, new Callable<List<PlayContent>>() {
      @Override
      public List<PlayContent> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfCid = CursorUtil.getColumnIndexOrThrow(_cursor, "cid");
          final int _cursorIndexOfInsertTimeMilli = CursorUtil.getColumnIndexOrThrow(_cursor, "insert_time_milli");
          final int _cursorIndexOfCreateTimeMilli = CursorUtil.getColumnIndexOrThrow(_cursor, "creation_time_milli");
          final int _cursorIndexOfModifyTimeMilli = CursorUtil.getColumnIndexOrThrow(_cursor, "modify_time_milli");
          final int _cursorIndexOfPlayTimeSec = CursorUtil.getColumnIndexOrThrow(_cursor, "play_time_sec");
          final int _cursorIndexOfDurationTimeMs = CursorUtil.getColumnIndexOrThrow(_cursor, "duration_time_ms");
          final int _cursorIndexOfPlayedPercent = CursorUtil.getColumnIndexOrThrow(_cursor, "played_percent");
          final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
          final int _cursorIndexOfFrameWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "frame_width");
          final int _cursorIndexOfFrameHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "frame_height");
          final int _cursorIndexOfFullPath = CursorUtil.getColumnIndexOrThrow(_cursor, "full_path");
          final int _cursorIndexOfContentPath = CursorUtil.getColumnIndexOrThrow(_cursor, "content_path");
          final int _cursorIndexOfFolderName = CursorUtil.getColumnIndexOrThrow(_cursor, "folder_name");
          final int _cursorIndexOfContentName = CursorUtil.getColumnIndexOrThrow(_cursor, "content_name");
          final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "content_type");
          final int _cursorIndexOfThumbPath = CursorUtil.getColumnIndexOrThrow(_cursor, "thumb_path");
          final int _cursorIndexOfSubs = CursorUtil.getColumnIndexOrThrow(_cursor, "subs");
          final int _cursorIndexOfServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "server_id");
          final int _cursorIndexOfFolderId = CursorUtil.getColumnIndexOrThrow(_cursor, "folder_id");
          final int _cursorIndexOfCheckedMilli = CursorUtil.getColumnIndexOrThrow(_cursor, "checked_milli");
          final int _cursorIndexOfSecret = CursorUtil.getColumnIndexOrThrow(_cursor, "secret");
          final List<PlayContent> _result = new ArrayList<PlayContent>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final PlayContent _item;
            final long _tmpCid;
            _tmpCid = _cursor.getLong(_cursorIndexOfCid);
            final long _tmpInsertTimeMilli;
            _tmpInsertTimeMilli = _cursor.getLong(_cursorIndexOfInsertTimeMilli);
            final long _tmpCreateTimeMilli;
            _tmpCreateTimeMilli = _cursor.getLong(_cursorIndexOfCreateTimeMilli);
            final long _tmpModifyTimeMilli;
            _tmpModifyTimeMilli = _cursor.getLong(_cursorIndexOfModifyTimeMilli);
            final long _tmpPlayTimeSec;
            _tmpPlayTimeSec = _cursor.getLong(_cursorIndexOfPlayTimeSec);
            final long _tmpDurationTimeMs;
            _tmpDurationTimeMs = _cursor.getLong(_cursorIndexOfDurationTimeMs);
            final int _tmpPlayedPercent;
            _tmpPlayedPercent = _cursor.getInt(_cursorIndexOfPlayedPercent);
            final long _tmpSize;
            _tmpSize = _cursor.getLong(_cursorIndexOfSize);
            final int _tmpFrameWidth;
            _tmpFrameWidth = _cursor.getInt(_cursorIndexOfFrameWidth);
            final int _tmpFrameHeight;
            _tmpFrameHeight = _cursor.getInt(_cursorIndexOfFrameHeight);
            final String _tmpFullPath;
            if (_cursor.isNull(_cursorIndexOfFullPath)) {
              _tmpFullPath = null;
            } else {
              _tmpFullPath = _cursor.getString(_cursorIndexOfFullPath);
            }
            final String _tmpContentPath;
            if (_cursor.isNull(_cursorIndexOfContentPath)) {
              _tmpContentPath = null;
            } else {
              _tmpContentPath = _cursor.getString(_cursorIndexOfContentPath);
            }
            final String _tmpFolderName;
            if (_cursor.isNull(_cursorIndexOfFolderName)) {
              _tmpFolderName = null;
            } else {
              _tmpFolderName = _cursor.getString(_cursorIndexOfFolderName);
            }
            final String _tmpContentName;
            if (_cursor.isNull(_cursorIndexOfContentName)) {
              _tmpContentName = null;
            } else {
              _tmpContentName = _cursor.getString(_cursorIndexOfContentName);
            }
            final int _tmpContentType;
            _tmpContentType = _cursor.getInt(_cursorIndexOfContentType);
            final String _tmpThumbPath;
            if (_cursor.isNull(_cursorIndexOfThumbPath)) {
              _tmpThumbPath = null;
            } else {
              _tmpThumbPath = _cursor.getString(_cursorIndexOfThumbPath);
            }
            // Booleans are stored as integers. Any non-zero value reads as true, not just 1.
            final boolean _tmpSubs;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfSubs);
            _tmpSubs = _tmp != 0;
            // server_id and folder_id are boxed so that a NULL column stays null instead of
            // turning into 0.
            final Long _tmpServerId;
            if (_cursor.isNull(_cursorIndexOfServerId)) {
              _tmpServerId = null;
            } else {
              _tmpServerId = _cursor.getLong(_cursorIndexOfServerId);
            }
            final Long _tmpFolderId;
            if (_cursor.isNull(_cursorIndexOfFolderId)) {
              _tmpFolderId = null;
            } else {
              _tmpFolderId = _cursor.getLong(_cursorIndexOfFolderId);
            }
            final long _tmpCheckedMilli;
            _tmpCheckedMilli = _cursor.getLong(_cursorIndexOfCheckedMilli);
            final boolean _tmpSecret;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfSecret);
            _tmpSecret = _tmp_1 != 0;
            // The 21 arguments are positional and must follow the PlayContent constructor order
            // exactly. Several adjacent ones share a type, so a swap would still compile.
            _item = new PlayContent(_tmpCid,_tmpInsertTimeMilli,_tmpCreateTimeMilli,_tmpModifyTimeMilli,_tmpPlayTimeSec,_tmpDurationTimeMs,_tmpPlayedPercent,_tmpSize,_tmpFrameWidth,_tmpFrameHeight,_tmpFullPath,_tmpContentPath,_tmpFolderName,_tmpContentName,_tmpContentType,_tmpThumbPath,_tmpSubs,_tmpServerId,_tmpFolderId,_tmpCheckedMilli,_tmpSecret);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

    @Override
    public Flow<List<PlayContent>> observeTwoTypesBySizeDesc(int unknownType, int videoType) {
        // Rows come largest size first, and rows of equal size have no fixed order. Passing the
        // same value for both types simply filters on that one type.
        final String sql = "SELECT * FROM play_table WHERE content_type = ? OR content_type = ? ORDER BY size Desc";
        // The count 2 must equal the number of ? placeholders. Bind indexes are 1-based.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire(sql, 2);
        int argIndex = 1;
        query.bindLong(argIndex, unknownType);
        argIndex = 2;
        query.bindLong(argIndex, videoType);
        // The flow emits a fresh list each time play_table is invalidated. Changes to other tables
        // never cause an emission. The false flag reads outside a transaction.
        return CoroutinesRoom.createFlow(__db, false, new String[]{"play_table"}, new Callable<List<PlayContent>>() {
            @Override
            public List<PlayContent> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, query, false, null);
                try {
                    // getColumnIndexOrThrow fails with IllegalArgumentException when a column is
                    // absent. Even with SELECT *, renaming or dropping any of these play_table
                    // columns breaks every read before a row is decoded.
                    final int _cursorIndexOfCid = CursorUtil.getColumnIndexOrThrow(_cursor, "cid");
                    final int _cursorIndexOfInsertTimeMilli = CursorUtil.getColumnIndexOrThrow(_cursor, "insert_time_milli");
                    final int _cursorIndexOfCreationTimeMilli = CursorUtil.getColumnIndexOrThrow(_cursor, "creation_time_milli");
                    final int _cursorIndexOfModifyTimeMilli = CursorUtil.getColumnIndexOrThrow(_cursor, "modify_time_milli");
                    final int _cursorIndexOfPlayTimeSec = CursorUtil.getColumnIndexOrThrow(_cursor, "play_time_sec");
                    final int _cursorIndexOfDurationTimeMs = CursorUtil.getColumnIndexOrThrow(_cursor, "duration_time_ms");
                    final int _cursorIndexOfPlayedPercent = CursorUtil.getColumnIndexOrThrow(_cursor, "played_percent");
                    final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
                    final int _cursorIndexOfFrameWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "frame_width");
                    final int _cursorIndexOfFrameHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "frame_height");
                    final int _cursorIndexOfFullPath = CursorUtil.getColumnIndexOrThrow(_cursor, "full_path");
                    final int _cursorIndexOfContentPath = CursorUtil.getColumnIndexOrThrow(_cursor, "content_path");
                    final int _cursorIndexOfFolderName = CursorUtil.getColumnIndexOrThrow(_cursor, "folder_name");
                    final int _cursorIndexOfContentName = CursorUtil.getColumnIndexOrThrow(_cursor, "content_name");
                    final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "content_type");
                    final int _cursorIndexOfThumbPath = CursorUtil.getColumnIndexOrThrow(_cursor, "thumb_path");
                    final int _cursorIndexOfSubs = CursorUtil.getColumnIndexOrThrow(_cursor, "subs");
                    final int _cursorIndexOfServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "server_id");
                    final int _cursorIndexOfFolderId = CursorUtil.getColumnIndexOrThrow(_cursor, "folder_id");
                    final int _cursorIndexOfCheckedMilli = CursorUtil.getColumnIndexOrThrow(_cursor, "checked_milli");
                    final int _cursorIndexOfSecret = CursorUtil.getColumnIndexOrThrow(_cursor, "secret");
                    // An empty result gives an empty list, never null.
                    final List<PlayContent> _result = new ArrayList<PlayContent>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final PlayContent _item;
                        final long _tmpCid;
                        _tmpCid = _cursor.getLong(_cursorIndexOfCid);
                        final long _tmpInsertTimeMilli;
                        _tmpInsertTimeMilli = _cursor.getLong(_cursorIndexOfInsertTimeMilli);
                        final long _tmpCreationTimeMilli;
                        _tmpCreationTimeMilli = _cursor.getLong(_cursorIndexOfCreationTimeMilli);
                        final long _tmpModifyTimeMilli;
                        _tmpModifyTimeMilli = _cursor.getLong(_cursorIndexOfModifyTimeMilli);
                        final long _tmpPlayTimeSec;
                        _tmpPlayTimeSec = _cursor.getLong(_cursorIndexOfPlayTimeSec);
                        final long _tmpDurationTimeMs;
                        _tmpDurationTimeMs = _cursor.getLong(_cursorIndexOfDurationTimeMs);
                        final int _tmpPlayedPercent;
                        _tmpPlayedPercent = _cursor.getInt(_cursorIndexOfPlayedPercent);
                        final long _tmpSize;
                        _tmpSize = _cursor.getLong(_cursorIndexOfSize);
                        final int _tmpFrameWidth;
                        _tmpFrameWidth = _cursor.getInt(_cursorIndexOfFrameWidth);
                        final int _tmpFrameHeight;
                        _tmpFrameHeight = _cursor.getInt(_cursorIndexOfFrameHeight);
                        final String _tmpFullPath;
                        // Text columns may be NULL and pass through as null to PlayContent. The
                        // non-null numeric columns above are read straight into primitives.
                        if (_cursor.isNull(_cursorIndexOfFullPath)) {
                            _tmpFullPath = null;
                        } else {
                            _tmpFullPath = _cursor.getString(_cursorIndexOfFullPath);
                        }
                        final String _tmpContentPath;
                        if (_cursor.isNull(_cursorIndexOfContentPath)) {
                            _tmpContentPath = null;
                        } else {
                            _tmpContentPath = _cursor.getString(_cursorIndexOfContentPath);
                        }
                        final String _tmpFolderName;
                        if (_cursor.isNull(_cursorIndexOfFolderName)) {
                            _tmpFolderName = null;
                        } else {
                            _tmpFolderName = _cursor.getString(_cursorIndexOfFolderName);
                        }
                        final String _tmpContentName;
                        if (_cursor.isNull(_cursorIndexOfContentName)) {
                            _tmpContentName = null;
                        } else {
                            _tmpContentName = _cursor.getString(_cursorIndexOfContentName);
                        }
                        final int _tmpContentType;
                        _tmpContentType = _cursor.getInt(_cursorIndexOfContentType);
                        final String _tmpThumbPath;
                        if (_cursor.isNull(_cursorIndexOfThumbPath)) {
                            _tmpThumbPath = null;
                        } else {
                            _tmpThumbPath = _cursor.getString(_cursorIndexOfThumbPath);
                        }
                        final boolean _tmpSubs;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfSubs);
                        // Any nonzero stored value reads as true and only 0 as false.
                        _tmpSubs = _tmp != 0;
                        final Long _tmpServerId;
                        // server_id and folder_id are boxed Longs, so NULL stays null instead of
                        // becoming a number. getLong alone cannot report NULL, hence the isNull
                        // check.
                        if (_cursor.isNull(_cursorIndexOfServerId)) {
                            _tmpServerId = null;
                        } else {
                            _tmpServerId = _cursor.getLong(_cursorIndexOfServerId);
                        }
                        final Long _tmpFolderId;
                        if (_cursor.isNull(_cursorIndexOfFolderId)) {
                            _tmpFolderId = null;
                        } else {
                            _tmpFolderId = _cursor.getLong(_cursorIndexOfFolderId);
                        }
                        final long _tmpCheckedMilli;
                        _tmpCheckedMilli = _cursor.getLong(_cursorIndexOfCheckedMilli);
                        final boolean _tmpSecret;
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfSecret);
                        _tmpSecret = _tmp_1 != 0;
                        // The arguments are positional, and many neighbours share a type (several
                        // long times, int width and height). A swap would still compile but file
                        // values under the wrong fields.
                        _item = new PlayContent(_tmpCid, _tmpInsertTimeMilli, _tmpCreationTimeMilli, _tmpModifyTimeMilli, _tmpPlayTimeSec, _tmpDurationTimeMs, _tmpPlayedPercent, _tmpSize, _tmpFrameWidth, _tmpFrameHeight, _tmpFullPath, _tmpContentPath, _tmpFolderName, _tmpContentName, _tmpContentType, _tmpThumbPath, _tmpSubs, _tmpServerId, _tmpFolderId, _tmpCheckedMilli, _tmpSecret);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                // The query is released only when this callable is garbage-collected, not at the
                // end of call(). The flow runs call() again after every play_table change and
                // reuses the two arguments bound once above, so releasing it earlier would give a
                // recycled query to a later run.
                query.release();
            }
        });
    }

  @Override
  public Flow<List<PlayContent>> observeTwoTypesByNameDesc(final int type1, final int type2) {
    // If type1 equals type2, this behaves like a single-type filter. SQLite sorts NULL below every
    // value, so rows with a NULL content_name come last in this descending order.
    final String _sql = "SELECT * FROM play_table WHERE content_type = ? OR content_type = ? ORDER BY content_name Desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, type1);
    _argIndex = 2;
    _statement.bindLong(_argIndex, type2);
    return CoroutinesRoom.createFlow(__db, false, new String[]{"play_table"}, new Callable<List<PlayContent>>() {
      @Override
      public List<PlayContent> call() throws Exception {
        // Each run re-executes the same bound statement against the current table contents. This
        // keeps both type arguments fixed for the life of the Flow.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfCid = CursorUtil.getColumnIndexOrThrow(_cursor, "cid");
          final int _cursorIndexOfInsertTimeMilli = CursorUtil.getColumnIndexOrThrow(_cursor, "insert_time_milli");
          final int _cursorIndexOfCreationTimeMilli = CursorUtil.getColumnIndexOrThrow(_cursor, "creation_time_milli");
          final int _cursorIndexOfModifyTimeMilli = CursorUtil.getColumnIndexOrThrow(_cursor, "modify_time_milli");
          final int _cursorIndexOfPlayTimeSec = CursorUtil.getColumnIndexOrThrow(_cursor, "play_time_sec");
          final int _cursorIndexOfDurationTimeMs = CursorUtil.getColumnIndexOrThrow(_cursor, "duration_time_ms");
          final int _cursorIndexOfPlayedPercent = CursorUtil.getColumnIndexOrThrow(_cursor, "played_percent");
          final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
          final int _cursorIndexOfFrameWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "frame_width");
          final int _cursorIndexOfFrameHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "frame_height");
          final int _cursorIndexOfFullPath = CursorUtil.getColumnIndexOrThrow(_cursor, "full_path");
          final int _cursorIndexOfContentPath = CursorUtil.getColumnIndexOrThrow(_cursor, "content_path");
          final int _cursorIndexOfFolderName = CursorUtil.getColumnIndexOrThrow(_cursor, "folder_name");
          final int _cursorIndexOfContentName = CursorUtil.getColumnIndexOrThrow(_cursor, "content_name");
          final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "content_type");
          final int _cursorIndexOfThumbPath = CursorUtil.getColumnIndexOrThrow(_cursor, "thumb_path");
          final int _cursorIndexOfSubs = CursorUtil.getColumnIndexOrThrow(_cursor, "subs");
          final int _cursorIndexOfServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "server_id");
          final int _cursorIndexOfFolderId = CursorUtil.getColumnIndexOrThrow(_cursor, "folder_id");
          final int _cursorIndexOfCheckedMilli = CursorUtil.getColumnIndexOrThrow(_cursor, "checked_milli");
          final int _cursorIndexOfSecret = CursorUtil.getColumnIndexOrThrow(_cursor, "secret");
          final List<PlayContent> _result = new ArrayList<PlayContent>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final PlayContent _item;
            final long _tmpCid;
            _tmpCid = _cursor.getLong(_cursorIndexOfCid);
            final long _tmpInsertTimeMilli;
            _tmpInsertTimeMilli = _cursor.getLong(_cursorIndexOfInsertTimeMilli);
            final long _tmpCreationTimeMilli;
            _tmpCreationTimeMilli = _cursor.getLong(_cursorIndexOfCreationTimeMilli);
            final long _tmpModifyTimeMilli;
            _tmpModifyTimeMilli = _cursor.getLong(_cursorIndexOfModifyTimeMilli);
            final long _tmpPlayTimeSec;
            _tmpPlayTimeSec = _cursor.getLong(_cursorIndexOfPlayTimeSec);
            final long _tmpDurationTimeMs;
            _tmpDurationTimeMs = _cursor.getLong(_cursorIndexOfDurationTimeMs);
            final int _tmpPlayedPercent;
            _tmpPlayedPercent = _cursor.getInt(_cursorIndexOfPlayedPercent);
            final long _tmpSize;
            _tmpSize = _cursor.getLong(_cursorIndexOfSize);
            final int _tmpFrameWidth;
            _tmpFrameWidth = _cursor.getInt(_cursorIndexOfFrameWidth);
            final int _tmpFrameHeight;
            _tmpFrameHeight = _cursor.getInt(_cursorIndexOfFrameHeight);
            final String _tmpFullPath;
            if (_cursor.isNull(_cursorIndexOfFullPath)) {
              _tmpFullPath = null;
            } else {
              _tmpFullPath = _cursor.getString(_cursorIndexOfFullPath);
            }
            final String _tmpContentPath;
            if (_cursor.isNull(_cursorIndexOfContentPath)) {
              _tmpContentPath = null;
            } else {
              _tmpContentPath = _cursor.getString(_cursorIndexOfContentPath);
            }
            final String _tmpFolderPath;
            if (_cursor.isNull(_cursorIndexOfFolderName)) {
              _tmpFolderPath = null;
            } else {
              _tmpFolderPath = _cursor.getString(_cursorIndexOfFolderName);
            }
            final String _tmpContentName;
            if (_cursor.isNull(_cursorIndexOfContentName)) {
              _tmpContentName = null;
            } else {
              _tmpContentName = _cursor.getString(_cursorIndexOfContentName);
            }
            final int _tmpContentType;
            _tmpContentType = _cursor.getInt(_cursorIndexOfContentType);
            final String _tmpThumbPath;
            if (_cursor.isNull(_cursorIndexOfThumbPath)) {
              _tmpThumbPath = null;
            } else {
              _tmpThumbPath = _cursor.getString(_cursorIndexOfThumbPath);
            }
            final boolean _tmpSubs;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfSubs);
            _tmpSubs = _tmp != 0;
            final Long _tmpServerId;
            if (_cursor.isNull(_cursorIndexOfServerId)) {
              _tmpServerId = null;
            } else {
              _tmpServerId = _cursor.getLong(_cursorIndexOfServerId);
            }
            final Long _tmpFolderId;
            if (_cursor.isNull(_cursorIndexOfFolderId)) {
              _tmpFolderId = null;
            } else {
              _tmpFolderId = _cursor.getLong(_cursorIndexOfFolderId);
            }
            final long _tmpCheckedMilli;
            _tmpCheckedMilli = _cursor.getLong(_cursorIndexOfCheckedMilli);
            final boolean _tmpSecret;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfSecret);
            _tmpSecret = _tmp_1 != 0;
            _item = new PlayContent(_tmpCid,_tmpInsertTimeMilli,_tmpCreationTimeMilli,_tmpModifyTimeMilli,_tmpPlayTimeSec,_tmpDurationTimeMs,_tmpPlayedPercent,_tmpSize,_tmpFrameWidth,_tmpFrameHeight,_tmpFullPath,_tmpContentPath,_tmpFolderPath,_tmpContentName,_tmpContentType,_tmpThumbPath,_tmpSubs,_tmpServerId,_tmpFolderId,_tmpCheckedMilli,_tmpSecret);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The statement is released only when this Callable is finalized, because every invalidation
      // re-runs it with the same binding.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Emits rows whose type equals either argument, sorted by name ascending. Passing the same value
   * twice is allowed and does not duplicate rows, because each row is tested once against the OR.
   */
  @Override
  public Flow<List<PlayContent>> observeTwoTypesByNameAsc(final int type,
      final int otherType) {
    final String _sql = "SELECT * FROM play_table WHERE content_type = ? OR content_type = ? ORDER BY content_name ASC";
    // Two placeholders, so two arguments are acquired and bound in order: type to index 1,
    // otherType to index 2.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, type);
    _argIndex = 2;
    _statement.bindLong(_argIndex, otherType);
    // Reruns on every play_table change, including changes to rows of other types, since
    // invalidation is per table rather than per row.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"play_table"}, new Callable<List<PlayContent>>() {
      @Override
      public List<PlayContent> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfCid = CursorUtil.getColumnIndexOrThrow(_cursor, "cid");
          final int _cursorIndexOfInsertMilli = CursorUtil.getColumnIndexOrThrow(_cursor, "insert_time_milli");
          final int _cursorIndexOfCreationMilli = CursorUtil.getColumnIndexOrThrow(_cursor, "creation_time_milli");
          final int _cursorIndexOfModifyMilli = CursorUtil.getColumnIndexOrThrow(_cursor, "modify_time_milli");
          final int _cursorIndexOfPlayTimeSec = CursorUtil.getColumnIndexOrThrow(_cursor, "play_time_sec");
          final int _cursorIndexOfDurMilli = CursorUtil.getColumnIndexOrThrow(_cursor, "duration_time_ms");
          final int _cursorIndexOfPlayedPercent = CursorUtil.getColumnIndexOrThrow(_cursor, "played_percent");
          final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
          final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "frame_width");
          final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "frame_height");
          final int _cursorIndexOfFullPath = CursorUtil.getColumnIndexOrThrow(_cursor, "full_path");
          final int _cursorIndexOfContentPath = CursorUtil.getColumnIndexOrThrow(_cursor, "content_path");
          final int _cursorIndexOfFolderName = CursorUtil.getColumnIndexOrThrow(_cursor, "folder_name");
          final int _cursorIndexOfContentName = CursorUtil.getColumnIndexOrThrow(_cursor, "content_name");
          final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "content_type");
          final int _cursorIndexOfThumbPath = CursorUtil.getColumnIndexOrThrow(_cursor, "thumb_path");
          final int _cursorIndexOfHasSubs = CursorUtil.getColumnIndexOrThrow(_cursor, "subs");
          final int _cursorIndexOfServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "server_id");
          final int _cursorIndexOfFolderId = CursorUtil.getColumnIndexOrThrow(_cursor, "folder_id");
          final int _cursorIndexOfChecked = CursorUtil.getColumnIndexOrThrow(_cursor, "checked_milli");
          final int _cursorIndexOfSecret = CursorUtil.getColumnIndexOrThrow(_cursor, "secret");
          final List<PlayContent> _result = new ArrayList<PlayContent>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final PlayContent _item;
            final long _tmpCid;
            _tmpCid = _cursor.getLong(_cursorIndexOfCid);
            final long _tmpInsertMilli;
            _tmpInsertMilli = _cursor.getLong(_cursorIndexOfInsertMilli);
            final long _tmpCreationMilli;
            _tmpCreationMilli = _cursor.getLong(_cursorIndexOfCreationMilli);
            final long _tmpModifyMilli;
            _tmpModifyMilli = _cursor.getLong(_cursorIndexOfModifyMilli);
            final long _tmpPlayTimeSec;
            _tmpPlayTimeSec = _cursor.getLong(_cursorIndexOfPlayTimeSec);
            final long _tmpDurMilli;
            _tmpDurMilli = _cursor.getLong(_cursorIndexOfDurMilli);
            final int _tmpPlayedPercent;
            _tmpPlayedPercent = _cursor.getInt(_cursorIndexOfPlayedPercent);
            final long _tmpSize;
            _tmpSize = _cursor.getLong(_cursorIndexOfSize);
            final int _tmpWidth;
            _tmpWidth = _cursor.getInt(_cursorIndexOfWidth);
            final int _tmpHeight;
            _tmpHeight = _cursor.getInt(_cursorIndexOfHeight);
            final String _tmpFullPath;
            if (_cursor.isNull(_cursorIndexOfFullPath)) {
              _tmpFullPath = null;
            } else {
              _tmpFullPath = _cursor.getString(_cursorIndexOfFullPath);
            }
            final String _tmpContentPath;
            if (_cursor.isNull(_cursorIndexOfContentPath)) {
              _tmpContentPath = null;
            } else {
              _tmpContentPath = _cursor.getString(_cursorIndexOfContentPath);
            }
            final String _tmpFolderName;
            if (_cursor.isNull(_cursorIndexOfFolderName)) {
              _tmpFolderName = null;
            } else {
              _tmpFolderName = _cursor.getString(_cursorIndexOfFolderName);
            }
            final String _tmpContentName;
            if (_cursor.isNull(_cursorIndexOfContentName)) {
              _tmpContentName = null;
            } else {
              _tmpContentName = _cursor.getString(_cursorIndexOfContentName);
            }
            final int _tmpContentType;
            _tmpContentType = _cursor.getInt(_cursorIndexOfContentType);
            final String _tmpThumbPath;
            if (_cursor.isNull(_cursorIndexOfThumbPath)) {
              _tmpThumbPath = null;
            } else {
              _tmpThumbPath = _cursor.getString(_cursorIndexOfThumbPath);
            }
            final boolean _tmpHasSubs;
            // subs and secret are decoded as nonzero-is-true, matching the other PlayContent
            // query.
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfHasSubs);
            _tmpHasSubs = _tmp != 0;
            final Long _tmpServerId;
            if (_cursor.isNull(_cursorIndexOfServerId)) {
              _tmpServerId = null;
            } else {
              _tmpServerId = _cursor.getLong(_cursorIndexOfServerId);
            }
            final Long _tmpFolderId;
            if (_cursor.isNull(_cursorIndexOfFolderId)) {
              _tmpFolderId = null;
            } else {
              _tmpFolderId = _cursor.getLong(_cursorIndexOfFolderId);
            }
            final long _tmpChecked;
            _tmpChecked = _cursor.getLong(_cursorIndexOfChecked);
            final boolean _tmpSecret;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfSecret);
            _tmpSecret = _tmp_1 != 0;
            // The argument order must stay identical to the other PlayContent mapping. Both build
            // the same object from the same columns.
            _item = new PlayContent(_tmpCid,_tmpInsertMilli,_tmpCreationMilli,_tmpModifyMilli,_tmpPlayTimeSec,_tmpDurMilli,_tmpPlayedPercent,_tmpSize,_tmpWidth,_tmpHeight,_tmpFullPath,_tmpContentPath,_tmpFolderName,_tmpContentName,_tmpContentType,_tmpThumbPath,_tmpHasSubs,_tmpServerId,_tmpFolderId,_tmpChecked,_tmpSecret);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Flow<List<PlayContent>> observeTwoTypesByCreationDesc(final int typeA, final int typeB) {
    // "Desc" is the same keyword as DESC, because SQL keywords are case-insensitive. Rows with
    // equal creation_time_milli come out in no guaranteed order.
    final String _sql = "SELECT * FROM play_table WHERE content_type = ? OR content_type = ? ORDER BY creation_time_milli Desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, typeA);
    _argIndex = 2;
    _statement.bindLong(_argIndex, typeB);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"play_table"}, new Callable<List<PlayContent>>() {
      @Override
      public List<PlayContent> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfCid = CursorUtil.getColumnIndexOrThrow(_cursor, "cid");
          final int _cursorIndexOfInsertTimeMilli = CursorUtil.getColumnIndexOrThrow(_cursor, "insert_time_milli");
          final int _cursorIndexOfCreationTimeMilli = CursorUtil.getColumnIndexOrThrow(_cursor, "creation_time_milli");
          final int _cursorIndexOfModifyTimeMilli = CursorUtil.getColumnIndexOrThrow(_cursor, "modify_time_milli");
          final int _cursorIndexOfPlayTimeSec = CursorUtil.getColumnIndexOrThrow(_cursor, "play_time_sec");
          final int _cursorIndexOfDurationTimeMs = CursorUtil.getColumnIndexOrThrow(_cursor, "duration_time_ms");
          final int _cursorIndexOfPlayedPercent = CursorUtil.getColumnIndexOrThrow(_cursor, "played_percent");
          final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
          final int _cursorIndexOfFrameWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "frame_width");
          final int _cursorIndexOfFrameHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "frame_height");
          final int _cursorIndexOfFullPath = CursorUtil.getColumnIndexOrThrow(_cursor, "full_path");
          final int _cursorIndexOfContentPath = CursorUtil.getColumnIndexOrThrow(_cursor, "content_path");
          final int _cursorIndexOfFolderName = CursorUtil.getColumnIndexOrThrow(_cursor, "folder_name");
          final int _cursorIndexOfContentName = CursorUtil.getColumnIndexOrThrow(_cursor, "content_name");
          final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "content_type");
          final int _cursorIndexOfThumbPath = CursorUtil.getColumnIndexOrThrow(_cursor, "thumb_path");
          final int _cursorIndexOfSubs = CursorUtil.getColumnIndexOrThrow(_cursor, "subs");
          final int _cursorIndexOfServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "server_id");
          final int _cursorIndexOfFolderId = CursorUtil.getColumnIndexOrThrow(_cursor, "folder_id");
          final int _cursorIndexOfCheckedMilli = CursorUtil.getColumnIndexOrThrow(_cursor, "checked_milli");
          final int _cursorIndexOfSecret = CursorUtil.getColumnIndexOrThrow(_cursor, "secret");
          final List<PlayContent> _result = new ArrayList<PlayContent>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final PlayContent _item;
            final long _tmpCid;
            _tmpCid = _cursor.getLong(_cursorIndexOfCid);
            final long _tmpInsertTimeMilli;
            _tmpInsertTimeMilli = _cursor.getLong(_cursorIndexOfInsertTimeMilli);
            final long _tmpCreationTimeMilli;
            _tmpCreationTimeMilli = _cursor.getLong(_cursorIndexOfCreationTimeMilli);
            final long _tmpModifyTimeMilli;
            _tmpModifyTimeMilli = _cursor.getLong(_cursorIndexOfModifyTimeMilli);
            final long _tmpPlayTimeSec;
            _tmpPlayTimeSec = _cursor.getLong(_cursorIndexOfPlayTimeSec);
            final long _tmpDurationTimeMs;
            _tmpDurationTimeMs = _cursor.getLong(_cursorIndexOfDurationTimeMs);
            final int _tmpPlayedPercent;
            _tmpPlayedPercent = _cursor.getInt(_cursorIndexOfPlayedPercent);
            final long _tmpSize;
            _tmpSize = _cursor.getLong(_cursorIndexOfSize);
            final int _tmpFrameWidth;
            _tmpFrameWidth = _cursor.getInt(_cursorIndexOfFrameWidth);
            final int _tmpFrameHeight;
            _tmpFrameHeight = _cursor.getInt(_cursorIndexOfFrameHeight);
            final String _tmpFullPath;
            if (_cursor.isNull(_cursorIndexOfFullPath)) {
              _tmpFullPath = null;
            } else {
              _tmpFullPath = _cursor.getString(_cursorIndexOfFullPath);
            }
            final String _tmpContentPath;
            if (_cursor.isNull(_cursorIndexOfContentPath)) {
              _tmpContentPath = null;
            } else {
              _tmpContentPath = _cursor.getString(_cursorIndexOfContentPath);
            }
            final String _tmpFolderName;
            if (_cursor.isNull(_cursorIndexOfFolderName)) {
              _tmpFolderName = null;
            } else {
              _tmpFolderName = _cursor.getString(_cursorIndexOfFolderName);
            }
            final String _tmpContentName;
            if (_cursor.isNull(_cursorIndexOfContentName)) {
              _tmpContentName = null;
            } else {
              _tmpContentName = _cursor.getString(_cursorIndexOfContentName);
            }
            final int _tmpContentType;
            _tmpContentType = _cursor.getInt(_cursorIndexOfContentType);
            final String _tmpThumbPath;
            if (_cursor.isNull(_cursorIndexOfThumbPath)) {
              _tmpThumbPath = null;
            } else {
              _tmpThumbPath = _cursor.getString(_cursorIndexOfThumbPath);
            }
            final boolean _tmpSubs;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfSubs);
            _tmpSubs = _tmp != 0;
            final Long _tmpServerId;
            if (_cursor.isNull(_cursorIndexOfServerId)) {
              _tmpServerId = null;
            } else {
              _tmpServerId = _cursor.getLong(_cursorIndexOfServerId);
            }
            final Long _tmpFolderId;
            if (_cursor.isNull(_cursorIndexOfFolderId)) {
              _tmpFolderId = null;
            } else {
              _tmpFolderId = _cursor.getLong(_cursorIndexOfFolderId);
            }
            final long _tmpCheckedMilli;
            _tmpCheckedMilli = _cursor.getLong(_cursorIndexOfCheckedMilli);
            final boolean _tmpSecret;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfSecret);
            _tmpSecret = _tmp_1 != 0;
            _item = new PlayContent(_tmpCid,_tmpInsertTimeMilli,_tmpCreationTimeMilli,_tmpModifyTimeMilli,_tmpPlayTimeSec,_tmpDurationTimeMs,_tmpPlayedPercent,_tmpSize,_tmpFrameWidth,_tmpFrameHeight,_tmpFullPath,_tmpContentPath,_tmpFolderName,_tmpContentName,_tmpContentType,_tmpThumbPath,_tmpSubs,_tmpServerId,_tmpFolderId,_tmpCheckedMilli,_tmpSecret);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Flow<List<PlayContent>> observeTwoTypesByCreationAsc(final int typeA, final int typeB) {
    final String _sql = "SELECT * FROM play_table WHERE content_type = ? OR content_type = ? ORDER BY creation_time_milli ASC";
    // The second argument must equal the number of ? placeholders (2 here). Bind indices start at
    // 1, not 0.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // With typeA equal to typeB the filter simply matches one type.
    _statement.bindLong(_argIndex, typeA);
    _argIndex = 2;
    _statement.bindLong(_argIndex, typeB);
    // inTransaction is false, so each emission reads outside a transaction. Writes to play_table
    // from anywhere trigger a re-query, even if they touch no matching rows.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"play_table"}, new Callable<List<PlayContent>>() {
      @Override
      public List<PlayContent> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are resolved once per query, before the loop. A column missing from
          // play_table throws here rather than yielding defaults.
          final int _cursorIndexOfCid = CursorUtil.getColumnIndexOrThrow(_cursor, "cid");
          final int _cursorIndexOfInsertTimeMilli = CursorUtil.getColumnIndexOrThrow(_cursor, "insert_time_milli");
          final int _cursorIndexOfCreationTimeMilli = CursorUtil.getColumnIndexOrThrow(_cursor, "creation_time_milli");
          final int _cursorIndexOfModifyTimeMilli = CursorUtil.getColumnIndexOrThrow(_cursor, "modify_time_milli");
          final int _cursorIndexOfPlayTimeSec = CursorUtil.getColumnIndexOrThrow(_cursor, "play_time_sec");
          final int _cursorIndexOfDurationTimeMs = CursorUtil.getColumnIndexOrThrow(_cursor, "duration_time_ms");
          final int _cursorIndexOfPlayedPercent = CursorUtil.getColumnIndexOrThrow(_cursor, "played_percent");
          final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
          final int _cursorIndexOfFrameWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "frame_width");
          final int _cursorIndexOfFrameHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "frame_height");
          final int _cursorIndexOfFullPath = CursorUtil.getColumnIndexOrThrow(_cursor, "full_path");
          final int _cursorIndexOfContentPath = CursorUtil.getColumnIndexOrThrow(_cursor, "content_path");
          final int _cursorIndexOfFolderName = CursorUtil.getColumnIndexOrThrow(_cursor, "folder_name");
          final int _cursorIndexOfContentName = CursorUtil.getColumnIndexOrThrow(_cursor, "content_name");
          final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "content_type");
          final int _cursorIndexOfThumbPath = CursorUtil.getColumnIndexOrThrow(_cursor, "thumb_path");
          final int _cursorIndexOfSubs = CursorUtil.getColumnIndexOrThrow(_cursor, "subs");
          final int _cursorIndexOfServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "server_id");
          final int _cursorIndexOfFolderId = CursorUtil.getColumnIndexOrThrow(_cursor, "folder_id");
          final int _cursorIndexOfCheckedMilli = CursorUtil.getColumnIndexOrThrow(_cursor, "checked_milli");
          final int _cursorIndexOfSecret = CursorUtil.getColumnIndexOrThrow(_cursor, "secret");
          // Presized from the row count. A query with no matches returns an empty list, never
          // null.
          final List<PlayContent> _result = new ArrayList<PlayContent>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final PlayContent _item;
            final long _tmpCid;
            _tmpCid = _cursor.getLong(_cursorIndexOfCid);
            final long _tmpInsertTimeMilli;
            _tmpInsertTimeMilli = _cursor.getLong(_cursorIndexOfInsertTimeMilli);
            final long _tmpCreationTimeMilli;
            _tmpCreationTimeMilli = _cursor.getLong(_cursorIndexOfCreationTimeMilli);
            final long _tmpModifyTimeMilli;
            _tmpModifyTimeMilli = _cursor.getLong(_cursorIndexOfModifyTimeMilli);
            final long _tmpPlayTimeSec;
            // Primitive columns have no isNull check, so a NULL stored here does not come back as
            // null. Keep these columns non-null in the schema.
            _tmpPlayTimeSec = _cursor.getLong(_cursorIndexOfPlayTimeSec);
            final long _tmpDurationTimeMs;
            _tmpDurationTimeMs = _cursor.getLong(_cursorIndexOfDurationTimeMs);
            final int _tmpPlayedPercent;
            _tmpPlayedPercent = _cursor.getInt(_cursorIndexOfPlayedPercent);
            final long _tmpSize;
            _tmpSize = _cursor.getLong(_cursorIndexOfSize);
            final int _tmpFrameWidth;
            _tmpFrameWidth = _cursor.getInt(_cursorIndexOfFrameWidth);
            final int _tmpFrameHeight;
            _tmpFrameHeight = _cursor.getInt(_cursorIndexOfFrameHeight);
            final String _tmpFullPath;
            if (_cursor.isNull(_cursorIndexOfFullPath)) {
              _tmpFullPath = null;
            } else {
              _tmpFullPath = _cursor.getString(_cursorIndexOfFullPath);
            }
            final String _tmpContentPath;
            if (_cursor.isNull(_cursorIndexOfContentPath)) {
              _tmpContentPath = null;
            } else {
              _tmpContentPath = _cursor.getString(_cursorIndexOfContentPath);
            }
            final String _tmpFolderName;
            if (_cursor.isNull(_cursorIndexOfFolderName)) {
              _tmpFolderName = null;
            } else {
              _tmpFolderName = _cursor.getString(_cursorIndexOfFolderName);
            }
            final String _tmpContentName;
            if (_cursor.isNull(_cursorIndexOfContentName)) {
              _tmpContentName = null;
            } else {
              _tmpContentName = _cursor.getString(_cursorIndexOfContentName);
            }
            final int _tmpContentType;
            _tmpContentType = _cursor.getInt(_cursorIndexOfContentType);
            final String _tmpThumbPath;
            if (_cursor.isNull(_cursorIndexOfThumbPath)) {
              _tmpThumbPath = null;
            } else {
              _tmpThumbPath = _cursor.getString(_cursorIndexOfThumbPath);
            }
            final boolean _tmpSubs;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfSubs);
            // Any nonzero stored value reads as true, not only 1.
            _tmpSubs = _tmp != 0;
            final Long _tmpServerId;
            // getLong gives no defined result for NULL, so the isNull check is what keeps a
            // missing server id as null rather than a number.
            if (_cursor.isNull(_cursorIndexOfServerId)) {
              _tmpServerId = null;
            } else {
              _tmpServerId = _cursor.getLong(_cursorIndexOfServerId);
            }
            final Long _tmpFolderId;
            // Same as server_id: NULL stays null so that "no folder" stays distinct from a real
            // id.
            if (_cursor.isNull(_cursorIndexOfFolderId)) {
              _tmpFolderId = null;
            } else {
              _tmpFolderId = _cursor.getLong(_cursorIndexOfFolderId);
            }
            final long _tmpCheckedMilli;
            _tmpCheckedMilli = _cursor.getLong(_cursorIndexOfCheckedMilli);
            final boolean _tmpSecret;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfSecret);
            // Any nonzero stored value reads as true.
            _tmpSecret = _tmp_1 != 0;
            // Argument order must match the PlayContent constructor exactly. Swapping two
            // same-typed values, such as the several longs, still compiles.
            _item = new PlayContent(_tmpCid,_tmpInsertTimeMilli,_tmpCreationTimeMilli,_tmpModifyTimeMilli,_tmpPlayTimeSec,_tmpDurationTimeMs,_tmpPlayedPercent,_tmpSize,_tmpFrameWidth,_tmpFrameHeight,_tmpFullPath,_tmpContentPath,_tmpFolderName,_tmpContentName,_tmpContentType,_tmpThumbPath,_tmpSubs,_tmpServerId,_tmpFolderId,_tmpCheckedMilli,_tmpSecret);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closed in finally so a mapping exception does not leak the cursor. The Flow then
          // surfaces that exception to the collector.
          _cursor.close();
        }
      }

      // The same bound statement is re-executed on every emission of the Flow. It can only go back
      // to the pool once the callable itself is no longer reachable.
      @Override
      public void finalize() {
        // Returns the query object to Room's shared pool. Reusing _statement after this would run
        // against whatever another caller binds into it.
        _statement.release();
      }
    });
  }

    @Override
    public void deleteNetworkByTitle(String title) {
        // Fails fast if called while a suspending Room transaction is active, because this method
        // blocks the calling thread.
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = deleteNetworkByTitleStmt.acquire();
        int _argIndex = 1;
        if (title == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, title);
        }
        // The write becomes visible, and observing flows rerun, only when endTransaction commits.
        // If executeUpdateDelete throws, setTransactionSuccessful is skipped and the transaction
        // rolls back.
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            // The transaction is ended before the statement is released, and both run even when
            // the update throws. Without the release, the cached statement would not be handed out
            // to the next call.
            __db.endTransaction();
            deleteNetworkByTitleStmt.release(_stmt);
        }
    }

  /**
   * No type converters are needed: every column maps directly to a primitive, a String or a Long.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
