package app.media.db;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import kotlinx.coroutines.flow.Flow;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room-backed implementation of MediaDao over __db. The blocking methods run their query on the
 * caller's thread, while the observe methods return LiveData or Flow that re-query on a background
 * thread whenever their table changes.
 */
public final class PlayDaoImpl implements MediaDao {
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<ScanMeta> __insertAdapterOfScanMeta;

  public final SharedSQLiteStatement __preparedStmtOfDeleteAllNetwork;

  public final SharedSQLiteStatement __preparedStmtOfUpdateFolderInsertTimeCountSecret;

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
      final long _result = __insertAdapterOfScanMeta.insertAndReturnId(meta);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * No type converters are needed: every column maps directly to a primitive, a String or a Long.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

}
