package app.media.db;

import android.database.Cursor;
import android.os.CancellationSignal;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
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

/**
 * Room DAO over play_table. The blocking methods assert they are not inside a suspending
 * transaction; the one-shot suspending method and the flow methods run their queries through
 * CoroutinesRoom. Each shared statement is compiled once and reused across calls, so every acquire
 * is paired with a release.
 */
public final class PlayDaoImpl implements PlayDao {
    public final RoomDatabase __db;
    public final EntityInsertionAdapter<PlayEntry> __insertionAdapterOfPlayEntry;
    public final EntityInsertionAdapter<PlayItem> __insertionAdapterOfPlayItem;
    public final EntityDeletionOrUpdateAdapter<PlayContent> __deletionOrUpdateAdapterOfPlayContent;
    public final EntityDeletionOrUpdateAdapter<PlayItem> __deletionOrUpdateAdapterOfPlayItem;
    public final SharedSQLiteStatement __sharedStatement;
    public final SharedSQLiteStatement __preparedStmtOfClearByFolderId3;
    public final SharedSQLiteStatement __preparedStmtOfDeleteNetworkByTitle;
    public final SharedSQLiteStatement __preparedStmtOfUpdateFolderInsertTimeCountSecret;

    @Override
    public Object getOldestModifiedByFolderId(long folderId, l8.d<? super PlayContent> continuation) {
        // Ascending order with LIMIT 1 picks the single row with the smallest modify_time_milli.
        // Ties on that value resolve in no fixed order.
        final String _sql = "SELECT * from play_table WHERE folder_id = ? ORDER BY modify_time_milli ASC LIMIT 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, folderId);
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        // The query runs through CoroutinesRoom. The cancellation signal lets a cancelled caller
        // abort a query already in progress; false means it is not wrapped in a transaction.
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<PlayContent>() {
            @Override
            public PlayContent call() throws Exception {
                // The statement bound above is queried once; the cursor and statement are both
                // given back in the finally.
                final Cursor _cursor = DBUtil.query(PlayDaoImpl.getDatabase(PlayDaoImpl.this), _statement, false, null);
                try {
                    // Columns are found by name because SELECT * fixes no column order. A renamed
                    // or dropped column throws here instead of silently reading the wrong field.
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
                    final PlayContent _result;
                    // At most one row can come back because of LIMIT 1, so moveToFirst alone
                    // decides between a result and null.
                    if (_cursor.moveToFirst()) {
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
                        // Any non-zero value counts as true: 1 or 2 gives true, only 0 gives
                        // false.
                        _tmpSubs = _tmp != 0;
                        final Long _tmpServerId;
                        // server_id and folder_id are read as Long so a NULL column stays null.
                        // The primitive fields above have no such null check.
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
                        // Arguments are positional and mostly long or int. They must track
                        // PlayContent's constructor order exactly, since swapping two same-typed
                        // fields still compiles.
                        _result = new PlayContent(_tmpCid,_tmpInsertTimeMilli,_tmpCreationTimeMilli,_tmpModifyTimeMilli,_tmpPlayTimeSec,_tmpDurationTimeMs,_tmpPlayedPercent,_tmpSize,_tmpFrameWidth,_tmpFrameHeight,_tmpFullPath,_tmpContentPath,_tmpFolderName,_tmpContentName,_tmpContentType,_tmpThumbPath,_tmpSubs,_tmpServerId,_tmpFolderId,_tmpCheckedMilli,_tmpSecret);
                    } else {
                        // Reached when no row has this folder_id, so an empty folder yields null
                        // rather than an exception.
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    // Released here, unlike in the flow methods, because this query runs exactly
                    // once.
                    _statement.release();
                }
            }
        }, continuation);
    }

    @Override
    public void deleteNetworkByTitle(String title) {
        // Fails fast if called while a suspending Room transaction is active, because this method
        // blocks the calling thread.
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteNetworkByTitle.acquire();
        int _argIndex = 1;
        if (title == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, title);
        }
        // The write becomes visible, and observing flows rerun, only when endTransaction commits.
        // If executeUpdateDelete throws, setTransactionSuccessful is skipped and the transaction
        // rolls back.
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            // The transaction is ended before the statement is released, and both run even when
            // the update throws. Without the release, the cached statement would not be handed out
            // to the next call.
            __db.endTransaction();
            __preparedStmtOfDeleteNetworkByTitle.release(_stmt);
        }
    }

    @Override
    public void deleteContentByPath(String path) {
        __db.assertNotSuspendingTransaction();
        // The path is this shared statement's only parameter, bound at position 1. A null path
        // binds SQL NULL.
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearByFolderId3.acquire();
        int _argIndex = 1;
        if (path == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, path);
        }
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfClearByFolderId3.release(_stmt);
        }
    }

    @Override
    public rb.c_2<List<PlayContent>> observeContentByTypeByCreationAsc(int type) {
        // Rows sharing a creation_time_milli come back in no fixed order relative to each other.
        final String _sql = "SELECT * FROM play_table WHERE content_type = ? ORDER BY creation_time_milli ASC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, type);
        // Nothing is queried until the flow is collected. Any committed write to play_table then
        // reruns call() and emits a freshly read list.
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
                    // The list is presized from the row count. No matching rows give an empty
                    // list, never null.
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
                        // Same positional contract as the single-row read: the order must match
                        // PlayContent's constructor.
                        _item = new PlayContent(_tmpCid,_tmpInsertTimeMilli,_tmpCreationTimeMilli,_tmpModifyTimeMilli,_tmpPlayTimeSec,_tmpDurationTimeMs,_tmpPlayedPercent,_tmpSize,_tmpFrameWidth,_tmpFrameHeight,_tmpFullPath,_tmpContentPath,_tmpFolderName,_tmpContentName,_tmpContentType,_tmpThumbPath,_tmpSubs,_tmpServerId,_tmpFolderId,_tmpCheckedMilli,_tmpSecret);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // Release happens here rather than in the finally below because the flow reruns call()
            // each time play_table changes and reuses this same bound statement. Returning it to
            // the pool after the first run would let another query rebind it under a live flow.
            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    @Override
    public void updateFolderCounts(long fc, long ft, long ct, long mt) {
        __db.assertNotSuspendingTransaction();
        // Positions 1 to 4 must follow the placeholder order of this statement's SQL. All four
        // arguments are long, so a swapped pair still compiles and writes values into the wrong
        // columns.
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateFolderInsertTimeCountSecret.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, fc);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, ft);
        _argIndex = 3;
        _stmt.bindLong(_argIndex, ct);
        _argIndex = 4;
        _stmt.bindLong(_argIndex, mt);
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfUpdateFolderInsertTimeCountSecret.release(_stmt);
        }
    }

    @Override
    public rb.c_2<List<PlayContent>> observeContentByTypeByNameAsc(int type) {
        // In ascending order SQLite places rows whose content_name is NULL before all others.
        final String _sql = "SELECT * FROM play_table WHERE content_type = ? ORDER BY content_name ASC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, type);
        // Reruns on every committed write to play_table, like the creation-ordered variant.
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

            // Release is deferred to here for the same reason as in the creation-ordered flow:
            // every rerun of call() reuses this bound statement.
            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Blocking, single-column lookup that runs on the caller's thread.
     */
    @Override
    public int getPlayedPercent(String fullPath) {
        final String _sql = "SELECT played_percent from play_table WHERE full_path = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null path binds SQL NULL, and "full_path = NULL" is never true in SQL. A null argument
        // therefore always returns 0.
        if (fullPath == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, fullPath);
        }
        // The check comes before the cursor is opened, so a misplaced call fails before touching
        // the database.
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _result;
            if (_cursor.moveToFirst()) {
                // Index 0 is valid because the query selects only played_percent. If several rows
                // share the path, only the first returned is read, and without ORDER BY which one
                // that is is not fixed.
                _result = _cursor.getInt(0);
            } else {
                // A path with no row yields 0, which a caller cannot tell apart from a stored
                // played_percent of 0.
                _result = 0;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
