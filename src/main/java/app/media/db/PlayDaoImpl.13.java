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
 * Each observe method binds its query once and returns a Flow that reruns the query whenever the
 * listed table changes. Rows are mapped by column name into new objects on every run.
 */
public final class PlayDaoImpl implements MediaDao {
  public final RoomDatabase __db;

  public final SharedSQLiteStatement __preparedStmtOfSetFolderSecret;

  public final SharedSQLiteStatement __preparedStmtOfClear;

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
        final Cursor _cursor = DBUtil.query(PlayDaoImpl.getDatabase(PlayDaoImpl.this), _statement, false, null);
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
        final Cursor _cursor = DBUtil.query(PlayDaoImpl.getDatabase(PlayDaoImpl.this), _statement, false, null);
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
        final Cursor _cursor = DBUtil.query(PlayDaoImpl.getDatabase(PlayDaoImpl.this), _statement, false, null);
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
        final Cursor _cursor = DBUtil.query(PlayDaoImpl.getDatabase(PlayDaoImpl.this), _statement, false, null);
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
        final Cursor _cursor = DBUtil.query(PlayDaoImpl.getDatabase(PlayDaoImpl.this), _statement, false, null);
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
}
