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
 * Read side of play_table: each method returns a Flow whose query is re-run and whose list is
 * rebuilt from the cursor every time Room reports a change to that table.
 */
public final class PlayDaoImpl implements MediaDao {
  /**
   * Database the flows query and watch for invalidation of play_table.
   */
  public final RoomDatabase __db;
  public final SharedSQLiteStatement sharedStatement;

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
        final Cursor _cursor = DBUtil.query(PlayDaoImpl.getDatabase(PlayDaoImpl.this), _statement, false, null);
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

}
