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
 * This is the Room DAO for play_table and device_folders. Methods returning a value run on the
 * calling thread. Flow methods re-query whenever their watched table changes and emit a full new
 * list each time.
 */
public final class PlayDaoImpl implements PlayDao {
  public final RoomDatabase database;

  public final EntityInsertionAdapter<DeviceFolder> entryInsertAdapter;

  public final SharedSQLiteStatement __preparedStmtOfSetSubtitleFlag;

  public final SharedSQLiteStatement __preparedStmtOfResetModifyTimes;

  public final SharedSQLiteStatement thirdSharedStatement;

  public final SharedSQLiteStatement fourthSharedStatement;

  public final SharedSQLiteStatement fifthSharedStatement;

  public final SharedSQLiteStatement sixthSharedStatement;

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
    return CoroutinesRoom.createFlow(database, false, new String[] {"play_table"}, new Callable<List<PlayContent>>() {
      @Override
      public List<PlayContent> call() throws Exception {
        // This runs once per emission. The cursor is closed each time, but the statement is kept
        // for the next run.
        final Cursor _cursor = DBUtil.query(PlayDaoImpl.databaseOf(PlayDaoImpl.this), _statement, false, null);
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

  @Override
  public long insertFolder(final DeviceFolder folder) {
    // This is a blocking write, so it must not run inside a suspending transaction. The assertion
    // checks that before any work starts.
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // The value returned is the row id the adapter reports for the folder.
      final long _result = entryInsertAdapter.insertAndReturnId(folder);
      // Marking success before endTransaction makes the insert commit. If the insert throws, this
      // line is skipped and endTransaction rolls back.
      database.setTransactionSuccessful();
      return _result;
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public Flow<List<PlayContent>> observeType6ContentByCreationDesc() {
    // The type is fixed at 6 in the SQL, so nothing is bound and the argument count is 0.
    final String _sql = "SELECT * FROM play_table WHERE content_type == 6 ORDER BY creation_time_milli DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(database, false, new String[] {"play_table"}, new Callable<List<PlayContent>>() {
      @Override
      public List<PlayContent> call() throws Exception {
        final Cursor _cursor = DBUtil.query(PlayDaoImpl.databaseOf(PlayDaoImpl.this), _statement, false, null);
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
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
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
  public Flow<List<DeviceFolder>> observeFoldersWithSecretByTypeByNameDesc(final int type) {
    // Only folders whose secret_count is above zero are returned. A folder at 0 drops out of the
    // next emission.
    final String _sql = "SELECT * FROM device_folders WHERE content_type = ? AND secret_count > 0 ORDER BY name DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, type);
    // Only device_folders is watched. A write that touches only play_table does not re-run this
    // query, even if secret_count would later change as a result.
    return CoroutinesRoom.createFlow(database, false, new String[] {"device_folders"}, new Callable<List<DeviceFolder>>() {
      @Override
      public List<DeviceFolder> call() throws Exception {
        final Cursor _cursor = DBUtil.query(PlayDaoImpl.databaseOf(PlayDaoImpl.this), _statement, false, null);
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
  public void resetModifyTimes() {
    database.assertNotSuspendingTransaction();
    // The shared statement is acquired before the transaction and returned in finally. It
    // therefore goes back for reuse even when the update throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfResetModifyTimes.acquire();
    database.beginTransaction();
    try {
      // The affected-row count is discarded, so callers cannot tell whether any row changed.
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      __preparedStmtOfResetModifyTimes.release(_stmt);
    }
  }

  @Override
  public void setSubtitleFlag(final String fullPath, final boolean subs) {
    database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetSubtitleFlag.acquire();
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
    database.beginTransaction();
    try {
      // The affected-row count is discarded, so a path that matches nothing passes silently.
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      // The statement is released after endTransaction, so it stays valid for the whole
      // transaction.
      __preparedStmtOfSetSubtitleFlag.release(_stmt);
    }
  }

  @Override
  public Flow<List<DeviceFolder>> observeType6FoldersByNameDesc() {
    // The type is fixed at 6 in the SQL, so nothing is bound and the argument count is 0. Names
    // sort descending with NULL names last.
    final String _sql = "SELECT * FROM device_folders WHERE content_type == 6 ORDER BY name DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(database, false, new String[] {"device_folders"}, new Callable<List<DeviceFolder>>() {
      @Override
      public List<DeviceFolder> call() throws Exception {
        final Cursor _cursor = DBUtil.query(PlayDaoImpl.databaseOf(PlayDaoImpl.this), _statement, false, null);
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
}
