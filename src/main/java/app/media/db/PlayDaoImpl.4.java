package app.media.db;

import android.database.Cursor;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import kotlinx.coroutines.flow.Flow;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * MediaDao backed by Room over play_table. Observed queries return Flows that re-emit on table
 * changes, and the count query runs synchronously on the calling thread.
 */
public final class PlayDaoImpl implements MediaDao {
  /**
   * This is used directly for the blocking count query and is passed to every Flow for
   * invalidation tracking on play_table.
   */
  public final RoomDatabase __db;

  public final SharedSQLiteStatement resetStatement;

  public final SharedSQLiteStatement clearStatement;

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
        final Cursor _cursor = DBUtil.query(PlayDaoImpl.getDatabase(PlayDaoImpl.this), _statement, false, null);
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
        final Cursor _cursor = DBUtil.query(PlayDaoImpl.getDatabase(PlayDaoImpl.this), _statement, false, null);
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
        final Cursor _cursor = DBUtil.query(PlayDaoImpl.getDatabase(PlayDaoImpl.this), _statement, false, null);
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
}
