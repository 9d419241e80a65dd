package app.media.db;

import android.database.Cursor;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import kotlinx.coroutines.flow.Flow;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Each observe method here returns a Flow of PlayContent rows from play_table that reads the table
 * again after it changes.
 */
public final class PlayDaoImpl implements PlayDao {
  public final RoomDatabase database;

  public final EntityInsertionAdapter<NetworkServer> insertionAdapter;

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
    return CoroutinesRoom.createFlow(database, false, new String[] {"play_table"},
        new Callable<List<PlayContent>>() {
          @Override
          public List<PlayContent> call() throws Exception {
            final Cursor _cursor = DBUtil.query(PlayDaoImpl.databaseOf(PlayDaoImpl.this), _statement, false, null);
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
    return CoroutinesRoom.createFlow(database, false, new String[] {"play_table"},
        new Callable<List<PlayContent>>() {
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
   * Emits every row with content_type 6, largest size first. It emits again after each change to
   * play_table.
   */
  @Override
  public Flow<List<PlayContent>> observeType6ContentBySizeDesc() {
    // Rows of equal size come back in no fixed order. In descending order SQLite puts NULL sizes
    // last.
    final String _sql = "SELECT * FROM play_table WHERE content_type == 6 ORDER BY size DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(database, false, new String[] {"play_table"},
        new Callable<List<PlayContent>>() {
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
}
