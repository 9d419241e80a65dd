package app.media.db;

import android.database.Cursor;
import androidx.room.CoroutinesRoom;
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
 * MediaDao implementation that uses Room.
 */
public final class PlayDaoImpl implements MediaDao {

    /**
     * Every query, update, transaction and observed flow in this DAO goes through this one
     * database.
     */
    public final RoomDatabase database;

    /**
     * A shared statement is compiled once and reused by each call. Every acquire must be matched
     * by a release on the same object, even when the call throws.
     */
    public final SharedSQLiteStatement setFolderSecretStatement;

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
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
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
        return CoroutinesRoom.createFlow(database, false, new String[]{"play_table"},
                new Callable<List<PlayContent>>() {
                    @Override
                    public List<PlayContent> call() throws Exception {
                        // The same bound statement is re-run every time play_table changes, so
                        // each emission uses the filter values captured when searchContent was
                        // called. Changing them needs a new call and a new flow.
                        final Cursor _cursor = DBUtil.query(PlayDaoImpl.getDatabase(PlayDaoImpl.this), _statement, false, null);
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

    // Update insert time and secret flag by full path
    @Override
    public void updateContentInsertTimeAndSecret(long insertTimeMilli, String fullPath,
                                                 boolean isSecret) {
        database.assertNotSuspendingTransaction();
        // The values are bound by position: insert time first, the secret flag second, the path
        // last. The SQL of setFolderSecretStatement must list its placeholders in that same order,
        // or the values land in the wrong columns.
        final SupportSQLiteStatement _stmt = setFolderSecretStatement.acquire();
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
        database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            // The shared statement is handed back even when the update throws. Without this, later
            // callers of setFolderSecretStatement would not get the shared compiled statement
            // back.
            setFolderSecretStatement.release(_stmt);
        }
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
        return CoroutinesRoom.createFlow(database, false, new String[]{"device_folders"},
                new Callable<List<DeviceFolder>>() {
                    @Override
                    public List<DeviceFolder> call() throws Exception {
                        final Cursor _cursor = DBUtil.query(PlayDaoImpl.getDatabase(PlayDaoImpl.this), _statement, false, null);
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
        return CoroutinesRoom.createFlow(database, false, new String[]{"device_folders"},
                new Callable<List<DeviceFolder>>() {
                    @Override
                    public List<DeviceFolder> call() throws Exception {
                        final Cursor _cursor = DBUtil.query(PlayDaoImpl.getDatabase(PlayDaoImpl.this), _statement, false, null);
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

    @Override
    public Flow<List<DeviceFolder>> observeVisibleSecretFoldersByCreationAsc() {
        // This uses the same content_type filter as observeVisibleFoldersByNameDesc, but tests
        // secret_count above 0 instead of count. A folder whose content is all secret still
        // appears, and one with no secret content does not. Rows are ordered oldest first.
        final String _sql =
                "SELECT * FROM device_folders WHERE content_type < 5 AND content_type != 3 AND secret_count > 0 "
                        + "ORDER BY creation_time_milli ASC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return CoroutinesRoom.createFlow(database, false, new String[]{"device_folders"},
                new Callable<List<DeviceFolder>>() {
                    @Override
                    public List<DeviceFolder> call() throws Exception {
                        final Cursor _cursor = DBUtil.query(PlayDaoImpl.getDatabase(PlayDaoImpl.this), _statement, false, null);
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
    public Flow<List<DeviceFolder>> observeFoldersWithSecretByTypeByCreationAsc(int contentType) {
        // This matches one exact content_type and keeps only folders with secret_count above 0.
        // Rows are ordered oldest first, unlike the newest-first list that filters on count.
        final String _sql =
                "SELECT * FROM device_folders WHERE content_type = ? AND secret_count > 0 ORDER BY creation_time_milli ASC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, contentType);
        return CoroutinesRoom.createFlow(database, false, new String[]{"device_folders"},
                new Callable<List<DeviceFolder>>() {
                    @Override
                    public List<DeviceFolder> call() throws Exception {
                        final Cursor _cursor = DBUtil.query(PlayDaoImpl.getDatabase(PlayDaoImpl.this), _statement, false, null);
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

    /**
     * Each shared statement holds one fixed SQL text, reused across calls. It must be acquired and
     * released in pairs, as in updateContentInsertTimeAndSecret.
     */
    public final SharedSQLiteStatement deleteFoldersStatement;

    public final SharedSQLiteStatement updateFolderCountStatement;

    public final SharedSQLiteStatement updateCheckedTimeStatement;

    public final SharedSQLiteStatement deletePlayStatement;

}
