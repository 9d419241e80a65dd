package app.media.db;

import android.database.Cursor;
import androidx.room.CoroutinesRoom;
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
 * Implements MediaDao over Room. Flow readers re-run their query whenever a listed table changes.
 * Blocking writers wrap each statement in a transaction and return pooled statements to their
 * holders.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class PlayDaoImpl implements MediaDao {
  public final RoomDatabase __db;
  public final EntityInsertionAdapter<PlayContent> __insertionAdapterOfPlayContent;

  public final EntityInsertionAdapter<NetworkServer> __insertionAdapterOfNetworkServer;

  public final SharedSQLiteStatement __preparedStmtOfClearPlay;

  public final SharedSQLiteStatement __preparedStmtOfDeleteByContentName;

  public final SharedSQLiteStatement __preparedStmtOfDeleteFolder;

  public final SharedSQLiteStatement __preparedStmtOfRenamePlayPathAndSecret;

  public final SharedSQLiteStatement __preparedStmtOfUpdateChecked;

  public final SharedSQLiteStatement __preparedStmtOfClear;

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
        final Cursor _cursor = DBUtil.query(getDatabase(PlayDaoImpl.this), _statement, false, null);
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
  public Flow<List<DeviceFolder>> observeVisibleSecretFoldersByCreationDesc() {
    // Keeps folders whose content_type is below 5 but not 3, so 0, 1, 2 and 4 pass, and so does
    // any negative value. Folders with no secret items (secret_count 0 or less) are left out.
    final String _sql = "SELECT * FROM device_folders WHERE content_type < 5 AND content_type != 3 AND secret_count > 0 ORDER BY creation_time_milli DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"device_folders"}, new Callable<List<DeviceFolder>>() {
      @Override
      public List<DeviceFolder> call() throws Exception {
        final Cursor _cursor = DBUtil.query(getDatabase(PlayDaoImpl.this), _statement, false, null);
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
        final Cursor _cursor = DBUtil.query(getDatabase(PlayDaoImpl.this), _statement, false, null);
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
  public void setFolderCheckedTime(final String fullPath, final long timeMilli) {
    // This is a blocking call. Room rejects it on a thread that is inside a suspending (coroutine)
    // transaction.
    __db.assertNotSuspendingTransaction();
    // The statement is shared. acquire must be paired with the release in the finally block, or
    // later callers cannot reuse it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateChecked.acquire();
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
      __preparedStmtOfUpdateChecked.release(_stmt);
    }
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
        final Cursor _cursor = DBUtil.query(getDatabase(PlayDaoImpl.this), _statement, false, null);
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

  @Override
  public void insertContents(final List<PlayContent> contents) {
    __db.assertNotSuspendingTransaction();
    // The whole list is inserted in one transaction, so a failure part way through leaves none of
    // the rows stored. An empty list commits with no change.
    __db.beginTransaction();
    try {
      // Per-row conflict handling is decided by the insertion adapter, not here.
      __insertionAdapterOfPlayContent.insert(contents);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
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

  @Override
  public long insertServer(final NetworkServer server) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the row id reported by the insertion adapter for the new row.
      final long _result = __insertionAdapterOfNetworkServer.insertAndReturnId(server);
      __db.setTransactionSuccessful();
      // The return inside try still runs the finally block, which commits because
      // setTransactionSuccessful was already called.
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateFolderThumbAndCount(final long folderId, final String thumbPath,
      final long count) {
    __db.assertNotSuspendingTransaction();
    // The thumb-and-count update uses the statement held in __preparedStmtOfClear. Its
    // placeholders are bound in the order thumb, count, folder id.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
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
      __preparedStmtOfClear.release(_stmt);
    }
  }
}
