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
 * Implements PlayDao on top of __db. Reads either return Flows that re-query when their table
 * changes, or block and return one value. Writes reuse shared prepared statements, and each write
 * runs in its own transaction.
 */
public final class PlayDaoImpl implements PlayDao {
    /**
     * Every query and write in this class goes through this database. The Flows pass it to
     * CoroutinesRoom so they can watch table invalidations.
     */
    public final RoomDatabase __db;

    /**
     * Shared statements are acquired before binding and released in a finally block. A statement
     * that is never released cannot be handed out again for reuse.
     */
    public final SharedSQLiteStatement __preparedStmtOfUpdateCheckedTime;

    public final SharedSQLiteStatement __preparedStmtOfSetContentName;

    public final SharedSQLiteStatement __preparedStmtOfReset;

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
                final Cursor _cursor = DBUtil.query(PlayDaoImpl.accessDatabase(PlayDaoImpl.this), _statement, false, null);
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
                final Cursor _cursor = DBUtil.query(PlayDaoImpl.accessDatabase(PlayDaoImpl.this), _statement, false, null);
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
     * Sets the content name through the shared statement for this purpose. The number of rows
     * changed is discarded, so a fullPath that matches nothing gives no sign of it.
     */
    @Override
    public void setContentName(final String fullPath, final String name) {
        // Fails fast when called inside a coroutine-based transaction, where this blocking call
        // could deadlock waiting for the connection.
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfSetContentName.acquire();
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
            __preparedStmtOfSetContentName.release(_stmt);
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
                final Cursor _cursor = DBUtil.query(PlayDaoImpl.accessDatabase(PlayDaoImpl.this), _statement, false, null);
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

    /**
     * Writes milli through the shared statement held for checked times. milli is bound first and
     * fullPath second, so its SQL must take them in that order.
     */
    @Override
    public void setCheckedTime(final String fullPath, final long milli) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateCheckedTime.acquire();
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
            __preparedStmtOfUpdateCheckedTime.release(_stmt);
        }
    }

    /**
     * Runs the statement held in __preparedStmtOfReset with count bound first and fid bound
     * second. A fid that matches no row changes nothing, and nothing reports it.
     */
    @Override
    public void updateFolderCount(final long fid, final long count) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfReset.acquire();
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
            __preparedStmtOfReset.release(_stmt);
        }
    }
}
