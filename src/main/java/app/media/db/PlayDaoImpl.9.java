package app.media.db;

import android.database.Cursor;
import android.os.CancellationSignal;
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

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

/**
 * Room-backed implementation of MediaDao over play_table and meta_table. The blocking methods run
 * their SQL on the calling thread. The Flow and Continuation methods hand their query to
 * CoroutinesRoom.
 */
public final class PlayDaoImpl implements MediaDao {
    public final RoomDatabase __db;
    public final EntityInsertionAdapter<TableEntry> entityInsertionAdapter;
    public final SharedSQLiteStatement renamePlayPathAndSecret;
    public final SharedSQLiteStatement updatePlaybackProgressStatement;
    public final SharedSQLiteStatement setModifyTimeStatement;
    public final SharedSQLiteStatement deleteFoldersOlderThan;

    @Override
    public Flow<List<PlayContent>> observeTwoTypesBySizeDesc(int unknownType, int videoType) {
        // Rows come largest size first, and rows of equal size have no fixed order. Passing the
        // same value for both types simply filters on that one type.
        final String sql = "SELECT * FROM play_table WHERE content_type = ? OR content_type = ? ORDER BY size Desc";
        // The count 2 must equal the number of ? placeholders. Bind indexes are 1-based.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire(sql, 2);
        int argIndex = 1;
        query.bindLong(argIndex, unknownType);
        argIndex = 2;
        query.bindLong(argIndex, videoType);
        // The flow emits a fresh list each time play_table is invalidated. Changes to other tables
        // never cause an emission. The false flag reads outside a transaction.
        return CoroutinesRoom.createFlow(__db, false, new String[]{"play_table"}, new Callable<List<PlayContent>>() {
            @Override
            public List<PlayContent> call() throws Exception {
                final Cursor _cursor = DBUtil.query(PlayDaoImpl.getDatabase(PlayDaoImpl.this), query, false, null);
                try {
                    // getColumnIndexOrThrow fails with IllegalArgumentException when a column is
                    // absent. Even with SELECT *, renaming or dropping any of these play_table
                    // columns breaks every read before a row is decoded.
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
                    // An empty result gives an empty list, never null.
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
                        // Text columns may be NULL and pass through as null to PlayContent. The
                        // non-null numeric columns above are read straight into primitives.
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
                        // Any nonzero stored value reads as true and only 0 as false.
                        _tmpSubs = _tmp != 0;
                        final Long _tmpServerId;
                        // server_id and folder_id are boxed Longs, so NULL stays null instead of
                        // becoming a number. getLong alone cannot report NULL, hence the isNull
                        // check.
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
                        // The arguments are positional, and many neighbours share a type (several
                        // long times, int width and height). A swap would still compile but file
                        // values under the wrong fields.
                        _item = new PlayContent(_tmpCid, _tmpInsertTimeMilli, _tmpCreationTimeMilli, _tmpModifyTimeMilli, _tmpPlayTimeSec, _tmpDurationTimeMs, _tmpPlayedPercent, _tmpSize, _tmpFrameWidth, _tmpFrameHeight, _tmpFullPath, _tmpContentPath, _tmpFolderName, _tmpContentName, _tmpContentType, _tmpThumbPath, _tmpSubs, _tmpServerId, _tmpFolderId, _tmpCheckedMilli, _tmpSecret);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                // The query is released only when this callable is garbage-collected, not at the
                // end of call(). The flow runs call() again after every play_table change and
                // reuses the two arguments bound once above, so releasing it earlier would give a
                // recycled query to a later run.
                query.release();
            }
        });
    }

    @Override
    public void renameContentAndSecret(String fullPath, String contentPath,
                           String folderName, boolean secret) {
        // This throws if the caller is inside a suspending transaction, because blocking DAO calls
        // are not allowed there.
        this.__db.assertNotSuspendingTransaction();
        // The shared statement's placeholders are bound in its own order, not the parameter order:
        // contentPath, folderName, secret, then fullPath fourth. Reordering these binds shifts
        // every value onto the wrong placeholder.
        final SupportSQLiteStatement _stmt = renamePlayPathAndSecret.acquire();
        int _argIndex = 1;
        if (contentPath == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, contentPath);
        }
        _argIndex = 2;
        if (folderName == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, folderName);
        }
        _argIndex = 3;
        // Booleans are stored as 1 or 0. The readers treat any nonzero value as true.
        final int _tmp = secret ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp);
        _argIndex = 4;
        if (fullPath == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, fullPath);
        }
        // The update gets its own transaction. If executeUpdateDelete throws,
        // setTransactionSuccessful is skipped and endTransaction rolls the change back. The
        // affected-row count is discarded, so matching no row is silent.
        this.__db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            // Releasing in finally returns the shared statement for reuse even when the update
            // throws.
            renamePlayPathAndSecret.release(_stmt);
        }
    }

    @Override
    public List<PlayContent> getFolderContent(String folderPath,
                                              boolean secret) {
        // SQL equality never matches NULL, so a null folderPath returns an empty list rather than
        // rows whose content_path is NULL. Only rows whose secret flag equals the given boolean
        // are returned.
        final String sql = "SELECT * FROM play_table WHERE content_path = ? AND secret = ?";
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire(sql, 2);
        int argIndex = 1;
        if (folderPath == null) {
            query.bindNull(argIndex);
        } else {
            query.bindString(argIndex, folderPath);
        }
        argIndex = 2;
        final int _tmp = secret ? 1 : 0;
        query.bindLong(argIndex, _tmp);
        // This throws inside a suspending transaction. The read below then runs synchronously on
        // the caller's thread.
        this.__db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.__db, query, false, null);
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
            // The list is presized from the row count. No matches give an empty list, never null.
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
                final long _tmpCheckedMilli;
                _tmpCheckedMilli = _cursor.getLong(_cursorIndexOfCheckedMilli);
                final boolean _tmpSecret;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfSecret);
                _tmpSecret = _tmp_2 != 0;
                _item = new PlayContent(_tmpCid, _tmpInsertTimeMilli, _tmpCreationTimeMilli, _tmpModifyTimeMilli, _tmpPlayTimeSec, _tmpDurationTimeMs, _tmpPlayedPercent, _tmpSize, _tmpFrameWidth, _tmpFrameHeight, _tmpFullPath, _tmpContentPath, _tmpFolderName, _tmpContentName, _tmpContentType, _tmpThumbPath, _tmpSubs, _tmpServerId, _tmpFolderId, _tmpCheckedMilli, _tmpSecret);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            // Released here because this one-shot read is finished. Unlike the flow query, it
            // never runs again.
            query.release();
        }
    }

    @Override
    public Object getMetaByTitle(String title, Continuation<? super ScanMeta> $completion) {
        // There is no LIMIT, and only the first row is read. With duplicate titles, the result is
        // whichever row SQLite yields first. A null title matches nothing.
        final String _sql = "SELECT * from meta_table WHERE title = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (title == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, title);
        }
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        // The return type is Object because this is a suspend function seen from Java, with the
        // result delivered through $completion. Cancelling the coroutine triggers the cancellation
        // signal to abort the query. The false flag means no transaction is used.
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<ScanMeta>() {
            @Override
            public ScanMeta call() throws Exception {
                final Cursor _cursor = DBUtil.query(PlayDaoImpl.getDatabase(PlayDaoImpl.this), _statement, false, null);
                try {
                    final int _cursorIndexOfMid = CursorUtil.getColumnIndexOrThrow(_cursor, "mid");
                    final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
                    final int _cursorIndexOfInsertTimeMilli = CursorUtil.getColumnIndexOrThrow(_cursor, "insert_time_milli");
                    final ScanMeta _result;
                    if (_cursor.moveToFirst()) {
                        final long _tmpMid;
                        _tmpMid = _cursor.getLong(_cursorIndexOfMid);
                        final String _tmpTitle;
                        if (_cursor.isNull(_cursorIndexOfTitle)) {
                            _tmpTitle = null;
                        } else {
                            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                        }
                        final long _tmpInsertTimeMilli;
                        _tmpInsertTimeMilli = _cursor.getLong(_cursorIndexOfInsertTimeMilli);
                        _result = new ScanMeta(_tmpMid, _tmpTitle, _tmpInsertTimeMilli);
                    } else {
                        // This is null when no meta_table row has the title.
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    // The statement is released after its single run, whether the read succeeded
                    // or threw.
                    _statement.release();
                }
            }
        }, $completion);
    }

    @Override
    public void updatePlaybackProgress(String fullPath, long since,
                         int playedPercent, long percentageUpdated) {
        this.__db.assertNotSuspendingTransaction();
        // Bind order follows the shared statement's placeholders: since, playedPercent,
        // percentageUpdated, then fullPath fourth. playedPercent is widened to a long for binding.
        final SupportSQLiteStatement _stmt = updatePlaybackProgressStatement.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, since);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, playedPercent);
        _argIndex = 3;
        _stmt.bindLong(_argIndex, percentageUpdated);
        _argIndex = 4;
        if (fullPath == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, fullPath);
        }
        // The update gets its own transaction. A throw skips setTransactionSuccessful so
        // endTransaction rolls back, and the row count is discarded.
        this.__db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            // Released in finally so the shared statement is reusable after a failure.
            updatePlaybackProgressStatement.release(_stmt);
        }
    }

    @Override
    public Object getContentByPath(String path, Continuation<? super PlayContent> $completion) {
        // LIMIT 1 returns at most one row, and with duplicate full_path values which one is
        // unspecified. A null path never matches and yields null.
        final String _sql = "SELECT * FROM play_table WHERE full_path =? LIMIT 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (path == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, path);
        }
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        // This runs through Room's coroutine executor. Cancellation aborts the query through the
        // signal created above.
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<PlayContent>() {
            @Override
            public PlayContent call() throws Exception {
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
                    final PlayContent _result;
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
                        _result = new PlayContent(_tmpCid, _tmpInsertTimeMilli, _tmpCreationTimeMilli, _tmpModifyTimeMilli, _tmpPlayTimeSec, _tmpDurationTimeMs, _tmpPlayedPercent, _tmpSize, _tmpFrameWidth, _tmpFrameHeight, _tmpFullPath, _tmpContentPath, _tmpFolderName, _tmpContentName, _tmpContentType, _tmpThumbPath, _tmpSubs, _tmpServerId, _tmpFolderId, _tmpCheckedMilli, _tmpSecret);
                    } else {
                        // This is null when no row has the path. Callers receive null, not an
                        // exception.
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    // Released after the single run, in finally so a failed read also returns it.
                    _statement.release();
                }
            }
        }, $completion);
    }

    @Override
    public void deleteFoldersOlderThan(long insertTimeMilli, int videoType) {
        this.__db.assertNotSuspendingTransaction();
        // insertTimeMilli goes to the first placeholder and videoType to the second. Swapping them
        // would compare a timestamp against the type column.
        final SupportSQLiteStatement _stmt = deleteFoldersOlderThan.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, insertTimeMilli);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, videoType);
        // The delete is committed only if executeUpdateDelete returns normally. Deleting zero rows
        // is not reported.
        this.__db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            deleteFoldersOlderThan.release(_stmt);
        }
    }

    @Override
    public void setModifyTime(String fullPath, long modifyTimeMilli) {
        this.__db.assertNotSuspendingTransaction();
        // modifyTimeMilli is bound first and fullPath second, matching the shared statement's
        // placeholder order.
        final SupportSQLiteStatement _stmt = setModifyTimeStatement.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, modifyTimeMilli);
        _argIndex = 2;
        if (fullPath == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, fullPath);
        }
        // The single update is wrapped so a throw rolls back. The count of changed rows is
        // discarded.
        this.__db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            setModifyTimeStatement.release(_stmt);
        }
    }
}
