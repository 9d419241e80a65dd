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
 * Room-backed PlayDao over play_table and device_folders. Blocking methods query on the calling
 * thread. Flow methods bind their arguments once and re-run the query whenever Room reports a
 * write to the table they watch.
 */
public final class PlayDaoImpl implements PlayDao {
    public final RoomDatabase database;

    /**
     * Used by setContentInsertTime: placeholder 1 takes the timestamp and placeholder 2 takes the
     * path.
     */
    public final SharedSQLiteStatement clearStatement2;

    /**
     * Used by setFrameSizeAndDuration: placeholders 1 to 4 take width, height, duration and path,
     * in that order.
     */
    public final SharedSQLiteStatement deleteFoldersStatement;

    public final SharedSQLiteStatement deletePlayStatement2;

    public final SharedSQLiteStatement insertPlayStatement;

    public final SharedSQLiteStatement incrementTransferStatement;

    public final SharedSQLiteStatement insertFolderStatement;

    /**
     * Emits rows whose content_type is below 5 and not 3, for one secret value, smallest size
     * first. Rows with equal size have no defined order among themselves.
     */
    @Override
    public Flow<List<PlayContent>> observeVisibleContentBySizeAsc(final boolean secret) {
        final String _sql = "SELECT * FROM play_table WHERE content_type < 5 AND content_type != 3 AND secret =?  ORDER BY size ASC";
        // One bind slot, for secret. The statement stays acquired for the life of the Flow and
        // goes back to Room's pool only in finalize below.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // Booleans are stored as integers, so true binds as 1 and false as 0. A row holding any
        // other nonzero secret matches neither value, yet it would read back as true.
        _statement.bindLong(_argIndex, secret ? 1L : 0L);
        // false means each run is not wrapped in a transaction. The table array is what Room
        // watches to decide when to run the query again.
        return CoroutinesRoom.createFlow(database, false, new String[] {"play_table"}, new Callable<List<PlayContent>>() {
            @Override
            public List<PlayContent> call() throws Exception {
                // A new cursor is opened for each emission and closed in finally. The bound
                // statement is shared by every run.
                final Cursor _cursor = DBUtil.query(PlayDaoImpl.databaseOf(PlayDaoImpl.this), _statement, false, null);
                try {
                    // Columns are looked up by name on each run, so the column order of SELECT *
                    // does not matter. A missing column throws IllegalArgumentException instead of
                    // reading the wrong field.
                    final int _cursorIndexOfCid = CursorUtil.getColumnIndexOrThrow(_cursor, "cid");
                    final int _cursorIndexOfInsertTimeMilli = CursorUtil.getColumnIndexOrThrow(_cursor, "insert_time_milli");
                    final int _cursorIndexOfCreationTimeMilli = CursorUtil.getColumnIndexOrThrow(_cursor, "creation_time_milli");
                    final int _cursorIndexOfModifyTimeMilli = CursorUtil.getColumnIndexOrThrow(_cursor, "modify_time_milli");
                    final int _cursorIndexOfPlayTimeSec = CursorUtil.getColumnIndexOrThrow(_cursor, "play_time_sec");
                    final int _cursorIndexOfDurationMS = CursorUtil.getColumnIndexOrThrow(_cursor, "duration_time_ms");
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
                    // Sized from the row count so the list never grows while filling. An empty
                    // result gives an empty list, never null.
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
                        final long _tmpPlaySec;
                        _tmpPlaySec = _cursor.getLong(_cursorIndexOfPlayTimeSec);
                        final long _tmpDurationMS;
                        _tmpDurationMS = _cursor.getLong(_cursorIndexOfDurationMS);
                        final int _tmpPlayedPercent;
                        _tmpPlayedPercent = _cursor.getInt(_cursorIndexOfPlayedPercent);
                        final long _tmpSize;
                        _tmpSize = _cursor.getLong(_cursorIndexOfSize);
                        final int _tmpFrameWidth;
                        _tmpFrameWidth = _cursor.getInt(_cursorIndexOfFrameWidth);
                        final int _tmpFrameHeight;
                        _tmpFrameHeight = _cursor.getInt(_cursorIndexOfFrameHeight);
                        final String _tmpFullPath;
                        // Nullable text columns are checked first, so a NULL always maps to null.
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
                        // Stored as an integer, and any nonzero value maps to true.
                        final boolean _tmpSubs;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfSubs);
                        _tmpSubs = _tmp != 0;
                        // The boxed Long keeps NULL apart from 0, which getLong alone could not
                        // tell apart.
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
                        // Arguments are positional. Their order must match the PlayContent
                        // constructor exactly: 21 values, from cid through secret.
                        _item = new PlayContent(_tmpCid,_tmpInsertTimeMilli,_tmpCreationTimeMilli,_tmpModifyTimeMilli,_tmpPlaySec,_tmpDurationMS,_tmpPlayedPercent,_tmpSize,_tmpFrameWidth,_tmpFrameHeight,_tmpFullPath,_tmpContentPath,_tmpFolderName,_tmpContentName,_tmpContentType,_tmpThumbPath,_tmpSubs,_tmpServerId,_tmpFolderId,_tmpCheckedMilli,_tmpSecret);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // Runs when the Callable is collected, after nothing references the Flow, and returns
            // the statement to Room's pool. Releasing in call's finally would drop the bindings
            // before the next re-run.
            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Counts rows with one content_type and one secret value. COUNT(full_path) skips rows whose
     * full_path is NULL, so those rows are left out of the total.
     */
    @Override
    public long countContentByTypeAndSecret(final int type, final boolean secret) {
        final String _sql = "SELECT COUNT(full_path) FROM play_table WHERE content_type == ? AND secret == ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, type);
        _argIndex = 2;
        _statement.bindLong(_argIndex, secret ? 1L : 0L);
        // Throws if a suspending Room transaction is open on this database, since this blocking
        // query would not run on that transaction's connection.
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            final long _result;
            // An aggregate query returns one row. The 0 fallback only covers a cursor with no
            // rows.
            if (_cursor.moveToFirst()) {
                _result = _cursor.getLong(0);
            } else {
                _result = 0L;
            }
            return _result;
        } finally {
            // The cursor is closed before the statement is released, and both steps run even if
            // reading throws.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Binds width, height, duration and path into the shared statement and runs it once inside its
     * own transaction.
     */
    @Override
    public void setFrameSizeAndDuration(final String fullPath, final int frameWidth,
            final int frameHeight, final long durationMs) {
        database.assertNotSuspendingTransaction();
        // acquire hands out the cached statement, or a fresh one if the cached one is in use.
        // Every acquire must be paired with the release in finally.
        final SupportSQLiteStatement _stmt = deleteFoldersStatement.acquire();
        int _argIndex = 1;
        // int arguments widen to long for binding.
        _stmt.bindLong(_argIndex, frameWidth);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, frameHeight);
        _argIndex = 3;
        _stmt.bindLong(_argIndex, durationMs);
        _argIndex = 4;
        // A null path is bound as SQL NULL instead of being passed to bindString.
        if (fullPath == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, fullPath);
        }
        // The transaction makes the write atomic. If executeUpdateDelete throws,
        // setTransactionSuccessful is skipped and endTransaction rolls the write back.
        database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            // Released only after endTransaction, so the statement is not handed out again while
            // the write is still open.
            deleteFoldersStatement.release(_stmt);
        }
    }

    /**
     * Blocking read of folders whose content_type is below 5 and not 3, sorted by name. Unlike
     * observeVisibleFoldersByCreationDesc, this includes folders whose count is 0.
     */
    @Override
    public List<DeviceFolder> getVisibleFolders() {
        // SQLite's default BINARY collation compares names case-sensitively, so "Z" sorts before
        // "a", and NULL names come first.
        final String _sql = "SELECT * FROM device_folders WHERE content_type < 5 AND content_type != 3 ORDER BY name ASC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            final int _cursorIndexOfFid = CursorUtil.getColumnIndexOrThrow(_cursor, "fid");
            final int _cursorIndexOfFullPath = CursorUtil.getColumnIndexOrThrow(_cursor, "full_path");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
            final int _cursorIndexOfThumbPath = CursorUtil.getColumnIndexOrThrow(_cursor, "thumb_path");
            final int _cursorIndexOfInsertTimeMilli = CursorUtil.getColumnIndexOrThrow(_cursor, "insert_time_milli");
            final int _cursorIndexOfCreationDateMilli = CursorUtil.getColumnIndexOrThrow(_cursor, "creation_time_milli");
            final int _cursorIndexOfModifyDateMilli = CursorUtil.getColumnIndexOrThrow(_cursor, "modify_time_milli");
            final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "content_type");
            final int _cursorIndexOfCheckedMilli = CursorUtil.getColumnIndexOrThrow(_cursor, "checked_milli");
            final int _cursorIndexOfSecretCount = CursorUtil.getColumnIndexOrThrow(_cursor, "secret_count");
            // An empty table gives an empty list.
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
                final long _tmpCreationDateMilli;
                _tmpCreationDateMilli = _cursor.getLong(_cursorIndexOfCreationDateMilli);
                final long _tmpModifyDateMilli;
                _tmpModifyDateMilli = _cursor.getLong(_cursorIndexOfModifyDateMilli);
                final int _tmpContentType;
                _tmpContentType = _cursor.getInt(_cursorIndexOfContentType);
                final long _tmpCheckedMilli;
                _tmpCheckedMilli = _cursor.getLong(_cursorIndexOfCheckedMilli);
                final long _tmpSecretCount;
                _tmpSecretCount = _cursor.getLong(_cursorIndexOfSecretCount);
                // Positional: the order must match the DeviceFolder constructor, 11 values from
                // fid through secret_count.
                _item = new DeviceFolder(_tmpFid,_tmpFullPath,_tmpName,_tmpCount,_tmpThumbPath,_tmpInsertTimeMilli,_tmpCreationDateMilli,_tmpModifyDateMilli,_tmpContentType,_tmpCheckedMilli,_tmpSecretCount);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Emits folders with content_type below 5 and not 3 that hold at least one item, newest
     * creation_time_milli first.
     */
    @Override
    public Flow<List<DeviceFolder>> observeVisibleFoldersByCreationDesc() {
        final String _sql = "SELECT * FROM device_folders WHERE content_type < 5 AND content_type != 3 AND count > 0 ORDER BY creation_time_milli DESC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Watches only device_folders, so a write that touches only play_table does not trigger a
        // new emission.
        return CoroutinesRoom.createFlow(database, false, new String[] {"device_folders"}, new Callable<List<DeviceFolder>>() {
            @Override
            public List<DeviceFolder> call() throws Exception {
                final Cursor _cursor = DBUtil.query(PlayDaoImpl.databaseOf(PlayDaoImpl.this), _statement, false, null);
                try {
                    final int _cursorIndexOfFid = CursorUtil.getColumnIndexOrThrow(_cursor, "fid");
                    final int _cursorIndexOfFullPath = CursorUtil.getColumnIndexOrThrow(_cursor, "full_path");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
                    final int _cursorIndexOfThumbPath = CursorUtil.getColumnIndexOrThrow(_cursor, "thumb_path");
                    final int _cursorIndexOfInsertTimeMilli = CursorUtil.getColumnIndexOrThrow(_cursor, "insert_time_milli");
                    final int _cursorIndexOfCreationDateMilli = CursorUtil.getColumnIndexOrThrow(_cursor, "creation_time_milli");
                    final int _cursorIndexOfModifyDateMilli = CursorUtil.getColumnIndexOrThrow(_cursor, "modify_time_milli");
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
                        final long _tmpCreationDateMilli;
                        _tmpCreationDateMilli = _cursor.getLong(_cursorIndexOfCreationDateMilli);
                        final long _tmpModifyDateMilli;
                        _tmpModifyDateMilli = _cursor.getLong(_cursorIndexOfModifyDateMilli);
                        final int _tmpContentType;
                        _tmpContentType = _cursor.getInt(_cursorIndexOfContentType);
                        final long _tmpCheckedMilli;
                        _tmpCheckedMilli = _cursor.getLong(_cursorIndexOfCheckedMilli);
                        final long _tmpSecretCount;
                        _tmpSecretCount = _cursor.getLong(_cursorIndexOfSecretCount);
                        _item = new DeviceFolder(_tmpFid,_tmpFullPath,_tmpName,_tmpCount,_tmpThumbPath,_tmpInsertTimeMilli,_tmpCreationDateMilli,_tmpModifyDateMilli,_tmpContentType,_tmpCheckedMilli,_tmpSecretCount);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // The same lifetime rule applies: this statement has no arguments, but it stays
            // acquired until the Callable is collected.
            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Binds nowMilli and then path into the shared statement and runs it once inside its own
     * transaction. The null handling, rollback and release order match setFrameSizeAndDuration.
     */
    @Override
    public void setContentInsertTime(final long nowMilli, final String path) {
        database.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = clearStatement2.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, nowMilli);
        _argIndex = 2;
        if (path == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, path);
        }
        database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            clearStatement2.release(_stmt);
        }
    }

    /**
     * Emits rows of one content_type with one secret value, ordered by content_name, and
     * re-queries on every play_table change.
     */
    @Override
    public Flow<List<PlayContent>> observeContentByTypeAndSecretByNameAsc(final int type,
            final boolean secret) {
        // In SQLite, = and == mean the same thing. content_name is ordered with BINARY collation,
        // so upper case sorts before lower case and NULL names come first.
        final String _sql = "SELECT * FROM play_table WHERE content_type = ? AND secret = ? ORDER BY content_name ASC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, type);
        _argIndex = 2;
        // true binds as 1 and false as 0. Rows holding any other nonzero secret are never emitted
        // here.
        _statement.bindLong(_argIndex, secret ? 1L : 0L);
        return CoroutinesRoom.createFlow(database, false, new String[] {"play_table"}, new Callable<List<PlayContent>>() {
            @Override
            public List<PlayContent> call() throws Exception {
                final Cursor _cursor = DBUtil.query(PlayDaoImpl.databaseOf(PlayDaoImpl.this), _statement, false, null);
                try {
                    final int _cursorIndexOfCid = CursorUtil.getColumnIndexOrThrow(_cursor, "cid");
                    final int _cursorIndexOfInsertTimeMilli = CursorUtil.getColumnIndexOrThrow(_cursor, "insert_time_milli");
                    final int _cursorIndexOfCreationTimeMilli = CursorUtil.getColumnIndexOrThrow(_cursor, "creation_time_milli");
                    final int _cursorIndexOfModifyTimeMilli = CursorUtil.getColumnIndexOrThrow(_cursor, "modify_time_milli");
                    final int _cursorIndexOfPlayTimeSec = CursorUtil.getColumnIndexOrThrow(_cursor, "play_time_sec");
                    final int _cursorIndexOfDurationMS = CursorUtil.getColumnIndexOrThrow(_cursor, "duration_time_ms");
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
                        final long _tmpPlaySec;
                        _tmpPlaySec = _cursor.getLong(_cursorIndexOfPlayTimeSec);
                        final long _tmpDurationMS;
                        _tmpDurationMS = _cursor.getLong(_cursorIndexOfDurationMS);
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
                        _item = new PlayContent(_tmpCid,_tmpInsertTimeMilli,_tmpCreationTimeMilli,_tmpModifyTimeMilli,_tmpPlaySec,_tmpDurationMS,_tmpPlayedPercent,_tmpSize,_tmpFrameWidth,_tmpFrameHeight,_tmpFullPath,_tmpContentPath,_tmpFolderName,_tmpContentName,_tmpContentType,_tmpThumbPath,_tmpSubs,_tmpServerId,_tmpFolderId,_tmpCheckedMilli,_tmpSecret);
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
