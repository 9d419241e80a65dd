package app.media.db;

import android.database.Cursor;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import kotlinx.coroutines.flow.Flow;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Reads play_table and device_folders as Flows. Each method binds its arguments once, and every
 * later emission re-runs that same bound query after a write to the observed table.
 */
public final class PlayDaoImpl implements MediaDao {
    /**
     * Used both to run the queries and to track table changes that make the flows emit again.
     */
    public final RoomDatabase database;

    /**
     * Emits the recently modified items for the given secret flag, newest change first, and emits
     * again on every change to play_table.
     */
    @Override
    public Flow<List<PlayContent>> observeRecentlyModifiedContent(int maxContentType, int excludedContentType, int limit, boolean secret) {
        // Placeholders are bound by position: 1 is the type ceiling, 2 the excluded type, 3 the
        // secret flag as 0 or 1, and 4 the row limit. Rows with modify_time_milli of 0 or below
        // never appear. For example, maxContentType 4, excludedContentType 3 and limit 20 give at
        // most 20 rows of types up to 4 except 3, with the most recently modified first. In SQLite
        // a negative LIMIT means no limit, and 0 gives an empty list.
        String sql = "SELECT * FROM play_table WHERE content_type <= ? AND content_type != ? AND modify_time_milli > 0 AND secret == ? ORDER BY modify_time_milli DESC LIMIT ?";
        RoomSQLiteQuery query =
                RoomSQLiteQuery.acquire(sql, 4);
        query.bindLong(1, maxContentType);
        query.bindLong(2, excludedContentType);
        query.bindLong(3, secret ? 1 : 0);
        query.bindLong(4, limit);
        // Only play_table is observed. A write to it re-runs call() and emits a fresh list. If the
        // query ever reads another table, that table must be listed here too, or its changes will
        // not trigger a new emission.
        return CoroutinesRoom.createFlow(database, false, new String[]{"play_table"},
                new Callable<List<PlayContent>>() {
                    @Override
                    public List<PlayContent> call() throws Exception {
                        // Each run reads the full result into memory. A null signal means no
                        // cancellation reaches SQLite, so a query that has started runs to the
                        // end.
                        Cursor _cursor = DBUtil.query(PlayDaoImpl.getDatabase(PlayDaoImpl.this), query, false, null);
                        try {
                            // Column positions are looked up by name once per run, because SELECT
                            // * fixes no column order. A renamed or dropped column throws here
                            // rather than silently reading the wrong value.
                            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "cid");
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
                            final int _cursorIndexOfSubtitles = CursorUtil.getColumnIndexOrThrow(_cursor, "subs");
                            final int _cursorIndexOfServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "server_id");
                            final int _cursorIndexOfDatabaseId = CursorUtil.getColumnIndexOrThrow(_cursor, "folder_id");
                            final int _cursorIndexOfLastChecked = CursorUtil.getColumnIndexOrThrow(_cursor, "checked_milli");
                            final int _cursorIndexOfSecret = CursorUtil.getColumnIndexOrThrow(_cursor, "secret");
                            // Sized from the row count so that adding rows never grows the list.
                            // An empty result emits an empty list, never null.
                            final List<PlayContent> _result = new ArrayList<PlayContent>(_cursor.getCount());
                            while (_cursor.moveToNext()) {
                                final PlayContent _item;
                                final long _tmpId = _cursor.getLong(_cursorIndexOfId);
                                final long _tmpInsertTimeMilli = _cursor.getLong(_cursorIndexOfInsertTimeMilli);
                                final long _tmpCreationTimeMilli = _cursor.getLong(_cursorIndexOfCreationTimeMilli);
                                final long _tmpModifyTimeMilli = _cursor.getLong(_cursorIndexOfModifyTimeMilli);
                                final long _tmpPlayTimeSec = _cursor.getLong(_cursorIndexOfPlayTimeSec);
                                final long _tmpDurationTimeMs = _cursor.getLong(_cursorIndexOfDurationTimeMs);
                                // The value is passed through unclamped; a stored value outside 0
                                // to 100 reaches PlayContent as it is.
                                final int _tmpPlayedPercent = _cursor.getInt(_cursorIndexOfPlayedPercent);
                                final long _tmpSize = _cursor.getLong(_cursorIndexOfSize);
                                final int _tmpFrameWidth = _cursor.getInt(_cursorIndexOfFrameWidth);
                                final int _tmpFrameHeight = _cursor.getInt(_cursorIndexOfFrameHeight);
                                // Text columns are checked for NULL first, so a missing value maps
                                // to null instead of being read as text.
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
                                // The subs column holds an integer flag, and any non-zero value
                                // counts as true.
                                _tmpSubtitles = _cursor.getInt(_cursorIndexOfSubtitles) != 0;
                                // A boxed Long keeps a NULL server_id distinct from 0, unlike the
                                // primitive columns above.
                                final Long _tmpServerId;
                                if (_cursor.isNull(_cursorIndexOfServerId)) {
                                    _tmpServerId = null;
                                } else {
                                    _tmpServerId = _cursor.getLong(_cursorIndexOfServerId);
                                }
                                final Long _tmpDatabaseId;
                                if (_cursor.isNull(_cursorIndexOfDatabaseId)) {
                                    _tmpDatabaseId = null;
                                } else {
                                    _tmpDatabaseId = _cursor.getLong(_cursorIndexOfDatabaseId);
                                }
                                final long _tmpLastChecked;
                                _tmpLastChecked = _cursor.getLong(_cursorIndexOfLastChecked);
                                final boolean _tmpSecret;
                                // The secret flag is read back with the same 0/1 convention used
                                // when binding it, and any non-zero value counts as true.
                                _tmpSecret = _cursor.getInt(_cursorIndexOfSecret) != 0;
                                // Arguments are positional and must follow the PlayContent
                                // constructor order exactly. Swapping two long values would still
                                // compile but would store each in the wrong field.
                                _item = new PlayContent(_tmpId, _tmpInsertTimeMilli, _tmpCreationTimeMilli, _tmpModifyTimeMilli, _tmpPlayTimeSec, _tmpDurationTimeMs, _tmpPlayedPercent, _tmpSize, _tmpFrameWidth, _tmpFrameHeight, _tmpFullPath, _tmpContentPath, _tmpFolderName, _tmpContentName, _tmpContentType, _tmpThumbPath, _tmpSubtitles, _tmpServerId, _tmpDatabaseId, _tmpLastChecked, _tmpSecret);
                                _result.add(_item);
                            }
                            return _result;
                        } finally {
                            // Closed in finally, so a mapping error thrown mid-loop does not leave
                            // the cursor open.
                            _cursor.close();
                        }
                    }

                    // Returns the pooled query once this callable is collected.
                    @Override
                    public void finalize() {
                        // The same bound query is reused each time the flow re-runs call(), so it
                        // can go back to the pool only here, once the callable itself is gone.
                        // Releasing it at the end of call() would return it to the pool while
                        // later runs still read from it.
                        query.release();
                    }
                });
    }

    /**
     * Lists folders whose content_type is below 5 but not 3 and which hold at least one item.
     * Types 0, 1, 2 and 4 qualify, and empty folders are hidden.
     */
    @Override
    public Flow<List<DeviceFolder>> observeVisibleFoldersByNameAsc() {
        // Names sort under SQLite's default binary collation. It is case-sensitive, so "Zoo" sorts
        // before "apple", and folders with a NULL name come first.
        String sql = "SELECT * FROM device_folders WHERE content_type < 5 AND content_type != 3 AND count > 0 ORDER BY name ASC";
        RoomSQLiteQuery query =
                RoomSQLiteQuery.acquire(sql, 0);
        // Only device_folders is observed. Writes to play_table alone do not make this flow emit.
        return CoroutinesRoom.createFlow(database, false, new String[]{"device_folders"},
                new Callable<List<DeviceFolder>>() {
                    @Override
                    public List<DeviceFolder> call() throws Exception {
                        Cursor _cursor = DBUtil.query(PlayDaoImpl.getDatabase(PlayDaoImpl.this), query, false, null);
                        try {
                            // fid is the folder key and fills DeviceFolder's first constructor
                            // argument.
                            final int _cursorIndexOfDatabaseId = CursorUtil.getColumnIndexOrThrow(_cursor, "fid");
                            final int _cursorIndexOfFullPath = CursorUtil.getColumnIndexOrThrow(_cursor, "full_path");
                            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                            final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
                            final int _cursorIndexOfThumbPath = CursorUtil.getColumnIndexOrThrow(_cursor, "thumb_path");
                            final int _cursorIndexOfInsertTimeMilli = CursorUtil.getColumnIndexOrThrow(_cursor, "insert_time_milli");
                            final int _cursorIndexOfCreationTimeMilli = CursorUtil.getColumnIndexOrThrow(_cursor, "creation_time_milli");
                            final int _cursorIndexOfModifyTimeMilli = CursorUtil.getColumnIndexOrThrow(_cursor, "modify_time_milli");
                            final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "content_type");
                            final int _cursorIndexOfLastChecked = CursorUtil.getColumnIndexOrThrow(_cursor, "checked_milli");
                            final int _cursorIndexOfSecretCount = CursorUtil.getColumnIndexOrThrow(_cursor, "secret_count");
                            // An empty result emits an empty list, never null.
                            final List<DeviceFolder> _result = new ArrayList<DeviceFolder>(_cursor.getCount());
                            while (_cursor.moveToNext()) {
                                final DeviceFolder _item;
                                final long _tmpDatabaseId;
                                _tmpDatabaseId = _cursor.getLong(_cursorIndexOfDatabaseId);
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
                                // The WHERE clause has already dropped folders whose count is 0 or
                                // below.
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
                                final long _tmpLastChecked;
                                _tmpLastChecked = _cursor.getLong(_cursorIndexOfLastChecked);
                                final long _tmpSecretCount;
                                _tmpSecretCount = _cursor.getLong(_cursorIndexOfSecretCount);
                                // Positional arguments again: the order must match the
                                // DeviceFolder constructor, and swapping two long values would
                                // still compile.
                                _item = new DeviceFolder(_tmpDatabaseId, _tmpFullPath, _tmpName, _tmpCount, _tmpThumbPath, _tmpInsertTimeMilli, _tmpCreationTimeMilli, _tmpModifyTimeMilli, _tmpContentType, _tmpLastChecked, _tmpSecretCount);
                                _result.add(_item);
                            }
                            return _result;
                        } finally {
                            _cursor.close();
                        }
                    }

                    // Same release rule as in observeRecentlyModifiedContent: the bound query is
                    // reused by every run, so it is returned to the pool only here.
                    @Override
                    public void finalize() {
                        query.release();
                    }
                });
    }

    /**
     * Lists the items under one exact content_path that carry the given secret flag, oldest
     * creation time first. Rows with equal creation times come back in no fixed order.
     */
    @Override
    public Flow<List<PlayContent>> observeFolderContentByCreationAsc(String contentPath,
                                                                     boolean secret) {
        // The path must match byte for byte under the default collation, so a difference in case
        // or a trailing separator excludes the row.
        String sql = "SELECT * FROM play_table WHERE content_path = ? AND secret = ? ORDER BY creation_time_milli ASC";
        RoomSQLiteQuery query =
                RoomSQLiteQuery.acquire(sql, 2);
        // With a null path the placeholder is bound to NULL. In SQL "content_path = NULL" is never
        // true, so the flow then always emits an empty list, even for rows whose content_path is
        // NULL.
        if (contentPath == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, contentPath);
        }
        // The flag is bound as 1 or 0, matching how the secret column is read back below.
        query.bindLong(2, secret ? 1 : 0);
        return CoroutinesRoom.createFlow(database, false, new String[]{"play_table"},
                new Callable<List<PlayContent>>() {
                    @Override
                    public List<PlayContent> call() throws Exception {
                        // Each run reads the whole folder into memory, so a large folder is fully
                        // re-read on every change to play_table.
                        Cursor _cursor = DBUtil.query(PlayDaoImpl.getDatabase(PlayDaoImpl.this), query, false, null);
                        try {
                            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "cid");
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
                            final int _cursorIndexOfSubtitles = CursorUtil.getColumnIndexOrThrow(_cursor, "subs");
                            final int _cursorIndexOfServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "server_id");
                            final int _cursorIndexOfDatabaseId = CursorUtil.getColumnIndexOrThrow(_cursor, "folder_id");
                            final int _cursorIndexOfLastChecked = CursorUtil.getColumnIndexOrThrow(_cursor, "checked_milli");
                            final int _cursorIndexOfSecret = CursorUtil.getColumnIndexOrThrow(_cursor, "secret");
                            final List<PlayContent> _result = new ArrayList<PlayContent>(_cursor.getCount());
                            while (_cursor.moveToNext()) {
                                final PlayContent _item;
                                final long _tmpId = _cursor.getLong(_cursorIndexOfId);
                                final long _tmpInsertTimeMilli = _cursor.getLong(_cursorIndexOfInsertTimeMilli);
                                final long _tmpCreationTimeMilli = _cursor.getLong(_cursorIndexOfCreationTimeMilli);
                                final long _tmpModifyTimeMilli = _cursor.getLong(_cursorIndexOfModifyTimeMilli);
                                final long _tmpPlayTimeSec = _cursor.getLong(_cursorIndexOfPlayTimeSec);
                                final long _tmpDurationTimeMs = _cursor.getLong(_cursorIndexOfDurationTimeMs);
                                final int _tmpPlayedPercent = _cursor.getInt(_cursorIndexOfPlayedPercent);
                                final long _tmpSize = _cursor.getLong(_cursorIndexOfSize);
                                final int _tmpFrameWidth = _cursor.getInt(_cursorIndexOfFrameWidth);
                                final int _tmpFrameHeight = _cursor.getInt(_cursorIndexOfFrameHeight);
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
                                _tmpSubtitles = _cursor.getInt(_cursorIndexOfSubtitles) != 0;
                                final Long _tmpServerId;
                                if (_cursor.isNull(_cursorIndexOfServerId)) {
                                    _tmpServerId = null;
                                } else {
                                    _tmpServerId = _cursor.getLong(_cursorIndexOfServerId);
                                }
                                final Long _tmpDatabaseId;
                                if (_cursor.isNull(_cursorIndexOfDatabaseId)) {
                                    _tmpDatabaseId = null;
                                } else {
                                    _tmpDatabaseId = _cursor.getLong(_cursorIndexOfDatabaseId);
                                }
                                final long _tmpLastChecked;
                                _tmpLastChecked = _cursor.getLong(_cursorIndexOfLastChecked);
                                final boolean _tmpSecret;
                                _tmpSecret = _cursor.getInt(_cursorIndexOfSecret) != 0;
                                _item = new PlayContent(_tmpId, _tmpInsertTimeMilli, _tmpCreationTimeMilli, _tmpModifyTimeMilli, _tmpPlayTimeSec, _tmpDurationTimeMs, _tmpPlayedPercent, _tmpSize, _tmpFrameWidth, _tmpFrameHeight, _tmpFullPath, _tmpContentPath, _tmpFolderName, _tmpContentName, _tmpContentType, _tmpThumbPath, _tmpSubtitles, _tmpServerId, _tmpDatabaseId, _tmpLastChecked, _tmpSecret);
                                _result.add(_item);
                            }
                            return _result;
                        } finally {
                            _cursor.close();
                        }
                    }

                    // Same release rule as above: the query is shared by every re-run of call(),
                    // so it is returned to the pool only here.
                    @Override
                    public void finalize() {
                        query.release();
                    }
                });
    }

    /**
     * Applies the same filter as observeFolderContentByCreationAsc but orders by content_name,
     * highest first.
     */
    @Override
    public Flow<List<PlayContent>> observeFolderContentByNameDesc(String contentPath,
                                                                  boolean secret) {
        // Binary collation with DESC: names sort from z down to A, lowercase before uppercase, and
        // rows with a NULL content_name come last.
        String sql = "SELECT * FROM play_table WHERE content_path = ? AND secret = ? ORDER BY content_name DESC";
        RoomSQLiteQuery query =
                RoomSQLiteQuery.acquire(sql, 2);
        // Same null rule as in observeFolderContentByCreationAsc: a null path matches no rows, so
        // every emission is an empty list.
        if (contentPath == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, contentPath);
        }
        // The flag is bound as 1 or 0, matching how the secret column is read back.
        query.bindLong(2, secret ? 1 : 0);
        return CoroutinesRoom.createFlow(database, false, new String[]{"play_table"},
                new Callable<List<PlayContent>>() {
                    @Override
                    public List<PlayContent> call() throws Exception {
                        Cursor _cursor = DBUtil.query(PlayDaoImpl.getDatabase(PlayDaoImpl.this), query, false, null);
                        try {
                            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "cid");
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
                            final int _cursorIndexOfSubtitles = CursorUtil.getColumnIndexOrThrow(_cursor, "subs");
                            final int _cursorIndexOfServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "server_id");
                            final int _cursorIndexOfDatabaseId = CursorUtil.getColumnIndexOrThrow(_cursor, "folder_id");
                            final int _cursorIndexOfLastChecked = CursorUtil.getColumnIndexOrThrow(_cursor, "checked_milli");
                            final int _cursorIndexOfSecret = CursorUtil.getColumnIndexOrThrow(_cursor, "secret");
                            final List<PlayContent> _result = new ArrayList<PlayContent>(_cursor.getCount());
                            while (_cursor.moveToNext()) {
                                final PlayContent _item;
                                final long _tmpId = _cursor.getLong(_cursorIndexOfId);
                                final long _tmpInsertTimeMilli = _cursor.getLong(_cursorIndexOfInsertTimeMilli);
                                final long _tmpCreationTimeMilli = _cursor.getLong(_cursorIndexOfCreationTimeMilli);
                                final long _tmpModifyTimeMilli = _cursor.getLong(_cursorIndexOfModifyTimeMilli);
                                final long _tmpPlayTimeSec = _cursor.getLong(_cursorIndexOfPlayTimeSec);
                                final long _tmpDurationTimeMs = _cursor.getLong(_cursorIndexOfDurationTimeMs);
                                final int _tmpPlayedPercent = _cursor.getInt(_cursorIndexOfPlayedPercent);
                                final long _tmpSize = _cursor.getLong(_cursorIndexOfSize);
                                final int _tmpFrameWidth = _cursor.getInt(_cursorIndexOfFrameWidth);
                                final int _tmpFrameHeight = _cursor.getInt(_cursorIndexOfFrameHeight);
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
                                _tmpSubtitles = _cursor.getInt(_cursorIndexOfSubtitles) != 0;
                                final Long _tmpServerId;
                                if (_cursor.isNull(_cursorIndexOfServerId)) {
                                    _tmpServerId = null;
                                } else {
                                    _tmpServerId = _cursor.getLong(_cursorIndexOfServerId);
                                }
                                final Long _tmpDatabaseId;
                                if (_cursor.isNull(_cursorIndexOfDatabaseId)) {
                                    _tmpDatabaseId = null;
                                } else {
                                    _tmpDatabaseId = _cursor.getLong(_cursorIndexOfDatabaseId);
                                }
                                final long _tmpLastChecked;
                                _tmpLastChecked = _cursor.getLong(_cursorIndexOfLastChecked);
                                final boolean _tmpSecret;
                                _tmpSecret = _cursor.getInt(_cursorIndexOfSecret) != 0;
                                _item = new PlayContent(_tmpId, _tmpInsertTimeMilli, _tmpCreationTimeMilli, _tmpModifyTimeMilli, _tmpPlayTimeSec, _tmpDurationTimeMs, _tmpPlayedPercent, _tmpSize, _tmpFrameWidth, _tmpFrameHeight, _tmpFullPath, _tmpContentPath, _tmpFolderName, _tmpContentName, _tmpContentType, _tmpThumbPath, _tmpSubtitles, _tmpServerId, _tmpDatabaseId, _tmpLastChecked, _tmpSecret);
                                _result.add(_item);
                            }
                            return _result;
                        } finally {
                            _cursor.close();
                        }
                    }

                    // Same release rule as above: the query is returned to the pool only once the
                    // callable is gone.
                    @Override
                    public void finalize() {
                        query.release();
                    }
                });
    }

}
