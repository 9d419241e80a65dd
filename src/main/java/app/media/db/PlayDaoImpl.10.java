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

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

/**
 * Room-backed implementation of MediaDao. Read methods return Flows that re-query when their table
 * changes. Write methods are blocking and run each statement in its own transaction.
 */
public final class PlayDaoImpl implements MediaDao {

    /**
     * Shared by all methods; every query and transaction in this class goes through it.
     */
    public final RoomDatabase database;

    public final EntityInsertionAdapter<ScanMeta> insertAdapter;

    /**
     * Used by insertContent to write PlayContent rows to the table the play_table queries read.
     */
    public final EntityInsertionAdapter<PlayContent> playInsertAdapter;

    /**
     * A reusable compiled statement. Each caller must acquire it, bind, execute, and then release
     * it, even on failure, or later callers cannot reuse it.
     */
    public final SharedSQLiteStatement checkedUpdateStatement;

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
        return CoroutinesRoom.createFlow(database, false, new String[]{"device_folders"}, new Callable<List<DeviceFolder>>() {
            @Override
            public List<DeviceFolder> call() throws Exception {
                final Cursor _cursor = DBUtil.query(PlayDaoImpl.getDatabase(PlayDaoImpl.this), _statement, false, null);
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

        return CoroutinesRoom.createFlow(database, false, new String[]{"play_table"}, new Callable<List<PlayContent>>() {
            @Override
            public List<PlayContent> call() throws Exception {
                final Cursor _cursor = DBUtil.query(PlayDaoImpl.getDatabase(PlayDaoImpl.this), _statement, false, null);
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

    @Override
    public long insertContent(PlayContent media) {
        // Blocking write: Room throws if this is called while a suspending transaction is open on
        // the calling thread. It must also run off the main thread, which Room checks by default.
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // Returns the row id reported by the insert adapter. How a conflicting row is handled
            // depends on the adapter's conflict strategy.
            long _result = playInsertAdapter.insertAndReturnId(media);
            // Marks the transaction for commit. If the insert throws, this is skipped and
            // endTransaction rolls the insert back.
            database.setTransactionSuccessful();
            return _result;
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Binds milli to the first placeholder and cid to the second, then runs checkedUpdateStatement
     * in its own transaction. The number of affected rows is discarded, so callers cannot tell
     * whether any row matched.
     */
    @Override
    public void updateMetaInsertTime(long milli, String cid) {

        database.assertNotSuspendingTransaction();
        // Binding happens before the transaction opens. The statement is released only in finally,
        // after endTransaction, so it returns to the pool whether or not the update succeeds.
        final SupportSQLiteStatement _stmt = checkedUpdateStatement.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, milli);
        _argIndex = 2;
        // A null cid is bound as SQL NULL rather than rejected.
        if (cid == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, cid);
        }
        database.beginTransaction();
        try {
            // If this throws, setTransactionSuccessful is skipped and the update rolls back.
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            // Ends the transaction before the statement is released, so the statement is never
            // returned to the pool while still part of an open transaction.
            database.endTransaction();
            checkedUpdateStatement.release(_stmt);
        }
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

        return CoroutinesRoom.createFlow(database, false, new String[]{"play_table"}, new Callable<List<PlayContent>>() {
            @Override
            public List<PlayContent> call() throws Exception {
                final Cursor _cursor = DBUtil.query(PlayDaoImpl.getDatabase(PlayDaoImpl.this), _statement, false, null);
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

        return CoroutinesRoom.createFlow(database, false, new String[]{"play_table"}, new Callable<List<PlayContent>>() {
            @Override
            public List<PlayContent> call() throws Exception {
                final Cursor _cursor = DBUtil.query(PlayDaoImpl.getDatabase(PlayDaoImpl.this), _statement, false, null);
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


}
