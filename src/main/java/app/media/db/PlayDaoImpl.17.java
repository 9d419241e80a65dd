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
 * Room DAO over play_table and device_folders. Each observe method returns a Flow that re-runs its
 * query whenever an observed table changes. Each run maps every row into a new object.
 */
public final class PlayDaoImpl implements MediaDao {
    /**
     * The database every flow registers its table observer with.
     */
    public final RoomDatabase rdb;
    public final SharedSQLiteStatement clear_statement3;
    public final SharedSQLiteStatement delete_all_statement;

    /**
     * Emits every play_table row of one content type, names from Z to A, and emits again after
     * each change to play_table.
     */
    @Override
    public Flow<List<PlayContent>> observeContentByTypeByNameDesc(int content_type) {
        // Desc is the same keyword as DESC. SQLite sorts NULL before any text, so items with a
        // NULL name come last in this descending order.
        final String _sql = "SELECT * FROM play_table WHERE content_type = ? ORDER BY content_name Desc";

        // The second argument is the number of ? placeholders and must match the SQL. The query
        // object is pooled and is released only in finalize, because the flow may call call() many
        // times.
        final RoomSQLiteQuery sql_query = RoomSQLiteQuery.acquire(_sql, 1);

        // The bind index is 1-based, and the int type widens to a long. The same query object
        // keeps this binding for every re-run of the flow.
        sql_query.bindLong(1, content_type);

        // Naming play_table makes the flow re-run the query whenever that table changes. A query
        // that also read another table would need that table listed here too, or changes to it
        // would not emit. The false runs the query outside a transaction.
        return CoroutinesRoom.createFlow(
                rdb, false, new String[]{"play_table"}, new Callable<List<PlayContent>>() {
                    @Override
                    public List<PlayContent> call() throws Exception {
                        // The false asks DBUtil not to copy the cursor into memory. The null means
                        // the query has no cancellation signal.
                        final Cursor c_cursor = DBUtil.query(PlayDaoImpl.getDatabase(PlayDaoImpl.this), sql_query, false, null);
                        try {
                            // Column indices are looked up by name once per run, before the loop.
                            // Because the SQL is SELECT *, a renamed or dropped column throws here
                            // instead of reading the wrong field.
                            final int c_cid = CursorUtil.getColumnIndexOrThrow(c_cursor, "cid");
                            final int c_insert_time_milli = CursorUtil.getColumnIndexOrThrow(
                                    c_cursor, "insert_time_milli");

                            final int c_creation_time_milli = CursorUtil.getColumnIndexOrThrow(
                                    c_cursor, "creation_time_milli");

                            final int c_modify_time_milli = CursorUtil.getColumnIndexOrThrow(
                                    c_cursor, "modify_time_milli");

                            final int c_play_time_sec = CursorUtil.getColumnIndexOrThrow(c_cursor,
                                                                                         "play_time_sec");

                            final int c_duration_time_ms = CursorUtil.getColumnIndexOrThrow(
                                    c_cursor, "duration_time_ms");

                            final int c_played_percent = CursorUtil.getColumnIndexOrThrow(
                                    c_cursor, "played_percent");
                            final int c_size = CursorUtil.getColumnIndexOrThrow(c_cursor, "size");
                            final int c_frame_width = CursorUtil.getColumnIndexOrThrow(
                                    c_cursor, "frame_width");
                            final int c_frame_height = CursorUtil.getColumnIndexOrThrow(
                                    c_cursor, "frame_height");
                            final int c_full_path = CursorUtil.getColumnIndexOrThrow(
                                    c_cursor, "full_path");
                            final int c_content_path = CursorUtil.getColumnIndexOrThrow(
                                    c_cursor, "content_path");
                            final int c_folder_name = CursorUtil.getColumnIndexOrThrow(
                                    c_cursor, "folder_name");
                            final int c_content_name = CursorUtil.getColumnIndexOrThrow(
                                    c_cursor, "content_name");
                            final int c_content_type = CursorUtil.getColumnIndexOrThrow(
                                    c_cursor, "content_type");
                            final int c_thumb_path = CursorUtil.getColumnIndexOrThrow(
                                    c_cursor, "thumb_path");
                            final int c_subs = CursorUtil.getColumnIndexOrThrow(c_cursor, "subs");
                            final int c_server_id = CursorUtil.getColumnIndexOrThrow(
                                    c_cursor, "server_id");
                            final int c_folder_id = CursorUtil.getColumnIndexOrThrow(
                                    c_cursor, "folder_id");

                            final int c_checked_milli = CursorUtil.getColumnIndexOrThrow(
                                    c_cursor, "checked_milli");

                            final int c_secret = CursorUtil.getColumnIndexOrThrow(c_cursor, "secret");

                            // Sized from the row count. An empty table or no matching type returns
                            // an empty list, never null.
                            final List<PlayContent> c_result = new ArrayList<>(c_cursor.getCount());
                            while (c_cursor.moveToNext()) {
                                // Primitive columns are read without an isNull check, so a NULL
                                // cell would arrive as 0 or false. These columns are treated as
                                // never NULL.
                                final long c_contentCid;
                                c_contentCid = c_cursor.getLong(c_cid);

                                final long c_contentInsertTimeMilli;
                                c_contentInsertTimeMilli = c_cursor.getLong(c_insert_time_milli);

                                final long c_contentCreationTimeMilli;
                                c_contentCreationTimeMilli = c_cursor.getLong(c_creation_time_milli);

                                final long c_contentModifyTimeMilli;
                                c_contentModifyTimeMilli = c_cursor.getLong(c_modify_time_milli);

                                final long c_contentPlayTimeSec;
                                // By the column names, play time is in seconds and duration in
                                // milliseconds. Both pass through unconverted, so 90 seconds
                                // played of a 180000 ms item arrives as 90 and 180000.
                                c_contentPlayTimeSec = c_cursor.getLong(c_play_time_sec);

                                final long c_contentDurationTimeMilli;
                                c_contentDurationTimeMilli = c_cursor.getLong(c_duration_time_ms);

                                final int c_contentPlayedPercent;
                                c_contentPlayedPercent = c_cursor.getInt(c_played_percent);

                                final long c_contentSize;
                                c_contentSize = c_cursor.getLong(c_size);

                                final int c_contentFrameWidth;
                                c_contentFrameWidth = c_cursor.getInt(c_frame_width);

                                final int c_contentFrameHeight;
                                c_contentFrameHeight = c_cursor.getInt(c_frame_height);

                                // Text columns that may be NULL are tested first so the field
                                // stays null for a NULL cell.
                                final String c_contentFullPath;
                                if (c_cursor.isNull(c_full_path)) {
                                    c_contentFullPath = null;
                                    }
                                else {
                                    c_contentFullPath = c_cursor.getString(c_full_path);
                                    }

                                final String c_contentContentPath;
                                if (c_cursor.isNull(c_content_path)) {
                                    c_contentContentPath = null;
                                    }
                                else {
                                    c_contentContentPath = c_cursor.getString(c_content_path);
                                    }

                                final String c_contentFolderName;
                                if (c_cursor.isNull(c_folder_name)) {
                                    c_contentFolderName = null;
                                    }
                                else {
                                    c_contentFolderName = c_cursor.getString(c_folder_name);
                                    }

                                final String c_contentContentName;
                                if (c_cursor.isNull(c_content_name)) {
                                    c_contentContentName = null;
                                    }
                                else {
                                    c_contentContentName = c_cursor.getString(c_content_name);
                                    }

                                final int c_contentContentType;
                                c_contentContentType = c_cursor.getInt(c_content_type);

                                final String c_contentThumbPath;
                                if (c_cursor.isNull(c_thumb_path)) {
                                    c_contentThumbPath = null;
                                    }
                                else {
                                    c_contentThumbPath = c_cursor.getString(c_thumb_path);
                                    }

                                final boolean c_contentHasSubs;
                                // Any nonzero integer reads as true, so 1 and 2 both give hasSubs
                                // and only 0 gives false.
                                final int c_subs_tmp = c_cursor.getInt(c_subs);
                                c_contentHasSubs = c_subs_tmp != 0;

                                final Long c_contentServerId;
                                // The boxed Long keeps NULL apart from 0. getLong on a NULL cell
                                // returns 0, so without the isNull check an absent server id would
                                // become id 0.
                                if (c_cursor.isNull(c_server_id)) {
                                    c_contentServerId = null;
                                    }
                                else {
                                    c_contentServerId = c_cursor.getLong(c_server_id);
                                    }

                                // Same rule as server_id: NULL stays null here instead of becoming
                                // folder id 0.
                                final Long c_contentFolderId;
                                if (c_cursor.isNull(c_folder_id)) {
                                    c_contentFolderId = null;
                                    }
                                else {
                                    c_contentFolderId = c_cursor.getLong(c_folder_id);
                                    }

                                final long c_contentCheckedMilli;
                                c_contentCheckedMilli = c_cursor.getLong(c_checked_milli);

                                final boolean c_contentSecret;
                                // Same rule as subs: any nonzero value marks the item secret.
                                final int c_secret_tmp = c_cursor.getInt(c_secret);
                                c_contentSecret = c_secret_tmp != 0;

                                // Arguments are positional and must follow the PlayContent
                                // constructor order. Several neighbours are all long, so swapping
                                // two of them still compiles and silently moves values between
                                // fields.
                                final PlayContent c_item = new PlayContent(c_contentCid,
                                                                           c_contentInsertTimeMilli,
                                                                           c_contentCreationTimeMilli,
                                                                           c_contentModifyTimeMilli,
                                                                           c_contentPlayTimeSec,
                                                                           c_contentDurationTimeMilli,
                                                                           c_contentPlayedPercent,
                                                                           c_contentSize,
                                                                           c_contentFrameWidth,
                                                                           c_contentFrameHeight,
                                                                           c_contentFullPath,
                                                                           c_contentContentPath,
                                                                           c_contentFolderName,
                                                                           c_contentContentName,
                                                                           c_contentContentType,
                                                                           c_contentThumbPath,
                                                                           c_contentHasSubs,
                                                                           c_contentServerId,
                                                                           c_contentFolderId,
                                                                           c_contentCheckedMilli,
                                                                           c_contentSecret);
                                c_result.add(c_item);
                                }
                            return c_result;
                            }
                        finally {
                            c_cursor.close();
                            }
                        }

                    // Released here rather than at the end of call(), since every re-emission
                    // reuses the same bound query. Releasing it after the first run would hand it
                    // back to the shared pool while this flow can still run it again.
                    @Override
                    public void finalize() {
                        sql_query.release();
                        }
                    });
        }

    /**
     * Same rows and order as observeContentByTypeByNameDesc, with the type fixed at 6 in the SQL.
     */
    @Override
    public Flow<List<PlayContent>> observeType6ContentByNameDesc() {
        // SQLite treats == the same as =. The type is part of the text, so nothing is bound.
        final String _sql = "SELECT * FROM play_table WHERE content_type == 6 ORDER BY " +
                "content_name DESC";

        // Zero arguments because the SQL has no placeholders.
        final RoomSQLiteQuery sql_query = RoomSQLiteQuery.acquire(_sql, 0);

        // Invalidation and the release in finalize work as in observeContentByTypeByNameDesc.
        return CoroutinesRoom.createFlow(
                rdb, false, new String[]{"play_table"}, new Callable<List<PlayContent>>() {
                    @Override
                    public List<PlayContent> call() throws Exception {
                        // Row mapping below matches observeContentByTypeByNameDesc column for
                        // column. A schema change has to be applied to all three PlayContent
                        // queries.
                        final Cursor c_cursor = DBUtil.query(PlayDaoImpl.getDatabase(PlayDaoImpl.this), sql_query, false, null);
                        try {
                            final int c_cid = CursorUtil.getColumnIndexOrThrow(c_cursor, "cid");
                            final int c_insert_time_milli = CursorUtil.getColumnIndexOrThrow(
                                    c_cursor, "insert_time_milli");

                            final int c_creation_time_milli = CursorUtil.getColumnIndexOrThrow(
                                    c_cursor, "creation_time_milli");

                            final int c_modify_time_milli = CursorUtil.getColumnIndexOrThrow(
                                    c_cursor, "modify_time_milli");

                            final int c_play_time_sec = CursorUtil.getColumnIndexOrThrow(c_cursor,
                                                                                         "play_time_sec");

                            final int c_duration_time_ms = CursorUtil.getColumnIndexOrThrow(
                                    c_cursor, "duration_time_ms");

                            final int c_played_percent = CursorUtil.getColumnIndexOrThrow(
                                    c_cursor, "played_percent");
                            final int c_size = CursorUtil.getColumnIndexOrThrow(c_cursor, "size");
                            final int c_frame_width = CursorUtil.getColumnIndexOrThrow(
                                    c_cursor, "frame_width");
                            final int c_frame_height = CursorUtil.getColumnIndexOrThrow(
                                    c_cursor, "frame_height");
                            final int c_full_path = CursorUtil.getColumnIndexOrThrow(
                                    c_cursor, "full_path");
                            final int c_content_path = CursorUtil.getColumnIndexOrThrow(
                                    c_cursor, "content_path");
                            final int c_folder_name = CursorUtil.getColumnIndexOrThrow(
                                    c_cursor, "folder_name");
                            final int c_content_name = CursorUtil.getColumnIndexOrThrow(
                                    c_cursor, "content_name");
                            final int c_content_type = CursorUtil.getColumnIndexOrThrow(
                                    c_cursor, "content_type");
                            final int c_thumb_path = CursorUtil.getColumnIndexOrThrow(
                                    c_cursor, "thumb_path");
                            final int c_subs = CursorUtil.getColumnIndexOrThrow(c_cursor, "subs");
                            final int c_server_id = CursorUtil.getColumnIndexOrThrow(
                                    c_cursor, "server_id");
                            final int c_folder_id = CursorUtil.getColumnIndexOrThrow(
                                    c_cursor, "folder_id");

                            final int c_checked_milli = CursorUtil.getColumnIndexOrThrow(
                                    c_cursor, "checked_milli");

                            final int c_secret = CursorUtil.getColumnIndexOrThrow(c_cursor, "secret");

                            // Sized from the row count, so no match gives an empty list rather
                            // than null.
                            final List<PlayContent> c_result = new ArrayList<>(c_cursor.getCount());
                            while (c_cursor.moveToNext()) {
                                final long c_contentCid;
                                c_contentCid = c_cursor.getLong(c_cid);

                                final long c_contentInsertTimeMilli;
                                c_contentInsertTimeMilli = c_cursor.getLong(c_insert_time_milli);

                                final long c_contentCreationTimeMilli;
                                c_contentCreationTimeMilli = c_cursor.getLong(c_creation_time_milli);

                                final long c_contentModifyTimeMilli;
                                c_contentModifyTimeMilli = c_cursor.getLong(c_modify_time_milli);

                                final long c_contentPlayTimeSec;
                                c_contentPlayTimeSec = c_cursor.getLong(c_play_time_sec);

                                final long c_contentDurationTimeMilli;
                                c_contentDurationTimeMilli = c_cursor.getLong(c_duration_time_ms);

                                final int c_contentPlayedPercent;
                                c_contentPlayedPercent = c_cursor.getInt(c_played_percent);

                                final long c_contentSize;
                                c_contentSize = c_cursor.getLong(c_size);

                                final int c_contentFrameWidth;
                                c_contentFrameWidth = c_cursor.getInt(c_frame_width);

                                final int c_contentFrameHeight;
                                c_contentFrameHeight = c_cursor.getInt(c_frame_height);

                                final String c_contentFullPath;
                                if (c_cursor.isNull(c_full_path)) {
                                    c_contentFullPath = null;
                                    }
                                else {
                                    c_contentFullPath = c_cursor.getString(c_full_path);
                                    }

                                final String c_contentContentPath;
                                if (c_cursor.isNull(c_content_path)) {
                                    c_contentContentPath = null;
                                    }
                                else {
                                    c_contentContentPath = c_cursor.getString(c_content_path);
                                    }

                                final String c_contentFolderName;
                                if (c_cursor.isNull(c_folder_name)) {
                                    c_contentFolderName = null;
                                    }
                                else {
                                    c_contentFolderName = c_cursor.getString(c_folder_name);
                                    }

                                final String c_contentContentName;
                                if (c_cursor.isNull(c_content_name)) {
                                    c_contentContentName = null;
                                    }
                                else {
                                    c_contentContentName = c_cursor.getString(c_content_name);
                                    }

                                final int c_contentContentType;
                                c_contentContentType = c_cursor.getInt(c_content_type);

                                final String c_contentThumbPath;
                                if (c_cursor.isNull(c_thumb_path)) {
                                    c_contentThumbPath = null;
                                    }
                                else {
                                    c_contentThumbPath = c_cursor.getString(c_thumb_path);
                                    }

                                final boolean c_contentHasSubs;
                                final int c_subs_tmp = c_cursor.getInt(c_subs);
                                c_contentHasSubs = c_subs_tmp != 0;

                                final Long c_contentServerId;
                                // A NULL server id stays null and is not read as 0.
                                if (c_cursor.isNull(c_server_id)) {
                                    c_contentServerId = null;
                                    }
                                else {
                                    c_contentServerId = c_cursor.getLong(c_server_id);
                                    }

                                final Long c_contentFolderId;
                                if (c_cursor.isNull(c_folder_id)) {
                                    c_contentFolderId = null;
                                    }
                                else {
                                    c_contentFolderId = c_cursor.getLong(c_folder_id);
                                    }

                                final long c_contentCheckedMilli;
                                c_contentCheckedMilli = c_cursor.getLong(c_checked_milli);

                                // Any nonzero stored value reads as secret, although such rows can
                                // never match the type 6 filter differently.
                                final boolean c_contentSecret;
                                final int c_secret_tmp = c_cursor.getInt(c_secret);
                                c_contentSecret = c_secret_tmp != 0;

                                final PlayContent c_item = new PlayContent(c_contentCid,
                                                                           c_contentInsertTimeMilli,
                                                                           c_contentCreationTimeMilli,
                                                                           c_contentModifyTimeMilli,
                                                                           c_contentPlayTimeSec,
                                                                           c_contentDurationTimeMilli,
                                                                           c_contentPlayedPercent,
                                                                           c_contentSize,
                                                                           c_contentFrameWidth,
                                                                           c_contentFrameHeight,
                                                                           c_contentFullPath,
                                                                           c_contentContentPath,
                                                                           c_contentFolderName,
                                                                           c_contentContentName,
                                                                           c_contentContentType,
                                                                           c_contentThumbPath,
                                                                           c_contentHasSubs,
                                                                           c_contentServerId,
                                                                           c_contentFolderId,
                                                                           c_contentCheckedMilli,
                                                                           c_contentSecret);
                                c_result.add(c_item);
                                }
                            return c_result;
                            }
                        finally {
                            // Closed in finally so a failed read still releases the cursor.
                            c_cursor.close();
                            }
                        }

                    @Override
                    public void finalize() {
                        sql_query.release();
                        }
                    });
        }

    /**
     * Emits the rows of the listed types that match the requested secret flag, newest creation
     * time first.
     */
    @Override
    public Flow<List<PlayContent>> observeVisibleContentByCreationDesc(boolean secret) {
        // Keeps rows whose type is below 5 and not 3. With types 0 to 6 that leaves 0, 1, 2 and 4,
        // while 3, 5 and 6 drop out. Negative types also pass this filter.
        final String _sql = "SELECT * FROM play_table WHERE content_type < 5 AND content_type != 3 AND secret =? ORDER BY creation_time_milli DESC";

        // One placeholder, the secret flag bound below.
        final RoomSQLiteQuery sql_query = RoomSQLiteQuery.acquire(_sql, 1);

        // SQLite has no boolean type, so the flag is bound as 1 or 0. Rows read back as secret
        // when the column holds any nonzero value, but passing true only matches a stored 1. A row
        // holding 2 therefore shows in neither result.
        sql_query.bindLong(1, (secret ? 1 : 0));

        // Invalidation and the release in finalize work as in observeContentByTypeByNameDesc. A
        // change to any play_table row re-runs this query, even rows outside the filter.
        return CoroutinesRoom.createFlow(
                rdb, false, new String[]{"play_table"}, new Callable<List<PlayContent>>() {
                    @Override
                    public List<PlayContent> call() throws Exception {
                        // Row mapping below matches the other two PlayContent queries column for
                        // column.
                        final Cursor c_cursor = DBUtil.query(PlayDaoImpl.getDatabase(PlayDaoImpl.this), sql_query, false, null);
                        try {
                            final int c_cid = CursorUtil.getColumnIndexOrThrow(c_cursor, "cid");
                            final int c_insert_time_milli = CursorUtil.getColumnIndexOrThrow(
                                    c_cursor, "insert_time_milli");

                            final int c_creation_time_milli = CursorUtil.getColumnIndexOrThrow(
                                    c_cursor, "creation_time_milli");

                            final int c_modify_time_milli = CursorUtil.getColumnIndexOrThrow(
                                    c_cursor, "modify_time_milli");

                            final int c_play_time_sec = CursorUtil.getColumnIndexOrThrow(c_cursor,
                                                                                         "play_time_sec");

                            final int c_duration_time_ms = CursorUtil.getColumnIndexOrThrow(
                                    c_cursor, "duration_time_ms");

                            final int c_played_percent = CursorUtil.getColumnIndexOrThrow(
                                    c_cursor, "played_percent");
                            final int c_size = CursorUtil.getColumnIndexOrThrow(c_cursor, "size");
                            final int c_frame_width = CursorUtil.getColumnIndexOrThrow(
                                    c_cursor, "frame_width");
                            final int c_frame_height = CursorUtil.getColumnIndexOrThrow(
                                    c_cursor, "frame_height");
                            final int c_full_path = CursorUtil.getColumnIndexOrThrow(
                                    c_cursor, "full_path");
                            final int c_content_path = CursorUtil.getColumnIndexOrThrow(
                                    c_cursor, "content_path");
                            final int c_folder_name = CursorUtil.getColumnIndexOrThrow(
                                    c_cursor, "folder_name");
                            final int c_content_name = CursorUtil.getColumnIndexOrThrow(
                                    c_cursor, "content_name");
                            final int c_content_type = CursorUtil.getColumnIndexOrThrow(
                                    c_cursor, "content_type");
                            final int c_thumb_path = CursorUtil.getColumnIndexOrThrow(
                                    c_cursor, "thumb_path");
                            final int c_subs = CursorUtil.getColumnIndexOrThrow(c_cursor, "subs");
                            final int c_server_id = CursorUtil.getColumnIndexOrThrow(
                                    c_cursor, "server_id");
                            final int c_folder_id = CursorUtil.getColumnIndexOrThrow(
                                    c_cursor, "folder_id");

                            final int c_checked_milli = CursorUtil.getColumnIndexOrThrow(
                                    c_cursor, "checked_milli");

                            final int c_secret = CursorUtil.getColumnIndexOrThrow(c_cursor, "secret");

                            // Sized from the row count. No visible rows gives an empty list.
                            final List<PlayContent> c_result = new ArrayList<>(c_cursor.getCount());
                            while (c_cursor.moveToNext()) {
                                final long c_contentCid;
                                c_contentCid = c_cursor.getLong(c_cid);

                                final long c_contentInsertTimeMilli;
                                c_contentInsertTimeMilli = c_cursor.getLong(c_insert_time_milli);

                                final long c_contentCreationTimeMilli;
                                c_contentCreationTimeMilli = c_cursor.getLong(c_creation_time_milli);

                                final long c_contentModifyTimeMilli;
                                c_contentModifyTimeMilli = c_cursor.getLong(c_modify_time_milli);

                                final long c_contentPlayTimeSec;
                                c_contentPlayTimeSec = c_cursor.getLong(c_play_time_sec);

                                final long c_contentDurationTimeMilli;
                                c_contentDurationTimeMilli = c_cursor.getLong(c_duration_time_ms);

                                final int c_contentPlayedPercent;
                                c_contentPlayedPercent = c_cursor.getInt(c_played_percent);

                                final long c_contentSize;
                                c_contentSize = c_cursor.getLong(c_size);

                                final int c_contentFrameWidth;
                                c_contentFrameWidth = c_cursor.getInt(c_frame_width);

                                final int c_contentFrameHeight;
                                c_contentFrameHeight = c_cursor.getInt(c_frame_height);

                                final String c_contentFullPath;
                                if (c_cursor.isNull(c_full_path)) {
                                    c_contentFullPath = null;
                                    }
                                else {
                                    c_contentFullPath = c_cursor.getString(c_full_path);
                                    }

                                final String c_contentContentPath;
                                if (c_cursor.isNull(c_content_path)) {
                                    c_contentContentPath = null;
                                    }
                                else {
                                    c_contentContentPath = c_cursor.getString(c_content_path);
                                    }

                                final String c_contentFolderName;
                                if (c_cursor.isNull(c_folder_name)) {
                                    c_contentFolderName = null;
                                    }
                                else {
                                    c_contentFolderName = c_cursor.getString(c_folder_name);
                                    }

                                final String c_contentContentName;
                                if (c_cursor.isNull(c_content_name)) {
                                    c_contentContentName = null;
                                    }
                                else {
                                    c_contentContentName = c_cursor.getString(c_content_name);
                                    }

                                final int c_contentContentType;
                                c_contentContentType = c_cursor.getInt(c_content_type);

                                final String c_contentThumbPath;
                                if (c_cursor.isNull(c_thumb_path)) {
                                    c_contentThumbPath = null;
                                    }
                                else {
                                    c_contentThumbPath = c_cursor.getString(c_thumb_path);
                                    }

                                final boolean c_contentHasSubs;
                                final int c_subs_tmp = c_cursor.getInt(c_subs);
                                c_contentHasSubs = c_subs_tmp != 0;

                                final Long c_contentServerId;
                                // NULL stays null here, as in the other queries, so it is not
                                // confused with id 0.
                                if (c_cursor.isNull(c_server_id)) {
                                    c_contentServerId = null;
                                    }
                                else {
                                    c_contentServerId = c_cursor.getLong(c_server_id);
                                    }

                                final Long c_contentFolderId;
                                if (c_cursor.isNull(c_folder_id)) {
                                    c_contentFolderId = null;
                                    }
                                else {
                                    c_contentFolderId = c_cursor.getLong(c_folder_id);
                                    }

                                final long c_contentCheckedMilli;
                                c_contentCheckedMilli = c_cursor.getLong(c_checked_milli);

                                // Read back with != 0, while the SQL compared the column to the
                                // bound 1 or 0.
                                final boolean c_contentSecret;
                                final int c_secret_tmp = c_cursor.getInt(c_secret);
                                c_contentSecret = c_secret_tmp != 0;

                                final PlayContent c_item = new PlayContent(c_contentCid,
                                                                           c_contentInsertTimeMilli,
                                                                           c_contentCreationTimeMilli,
                                                                           c_contentModifyTimeMilli,
                                                                           c_contentPlayTimeSec,
                                                                           c_contentDurationTimeMilli,
                                                                           c_contentPlayedPercent,
                                                                           c_contentSize,
                                                                           c_contentFrameWidth,
                                                                           c_contentFrameHeight,
                                                                           c_contentFullPath,
                                                                           c_contentContentPath,
                                                                           c_contentFolderName,
                                                                           c_contentContentName,
                                                                           c_contentContentType,
                                                                           c_contentThumbPath,
                                                                           c_contentHasSubs,
                                                                           c_contentServerId,
                                                                           c_contentFolderId,
                                                                           c_contentCheckedMilli,
                                                                           c_contentSecret);
                                c_result.add(c_item);
                                }
                            return c_result;
                            }
                        finally {
                            // Closed in finally so a failed read still releases the cursor.
                            c_cursor.close();
                            }
                        }

                    @Override
                    public void finalize() {
                        sql_query.release();
                        }
                    });
        }

    /**
     * Emits non-empty folders of one content type, names from A to Z, and emits again after each
     * change to device_folders.
     */
    @Override
    public Flow<List<DeviceFolder>> observeFoldersByTypeByNameAsc(int content_type) {
        // count > 0 hides folders with no items. A NULL count also fails the comparison and is
        // left out.
        final String _sql =
                "SELECT * FROM device_folders WHERE content_type = ? AND count > 0 ORDER BY " +
                        "name ASC";

        // One placeholder, bound to the requested type below.
        final RoomSQLiteQuery sql_query = RoomSQLiteQuery.acquire(_sql, 1);

        sql_query.bindLong(1, content_type);

        // Only device_folders is observed, so changes to play_table alone never re-run this query,
        // even when they affect what a folder's count should be.
        return CoroutinesRoom.createFlow(
                rdb, false, new String[]{"device_folders"}, new Callable<List<DeviceFolder>>() {
                    @Override
                    public List<DeviceFolder> call() throws Exception {
                        // The false skips copying the cursor into memory, and no cancellation
                        // signal is passed.
                        final Cursor c_cursor = DBUtil.query(PlayDaoImpl.getDatabase(PlayDaoImpl.this), sql_query, false, null);
                        try {
                            // Indices are resolved once per run. A missing column throws before
                            // any row is read.
                            final int c_fid = CursorUtil.getColumnIndexOrThrow(c_cursor, "fid");
                            final int c_full_path = CursorUtil.getColumnIndexOrThrow(
                                    c_cursor, "full_path");
                            final int c_name = CursorUtil.getColumnIndexOrThrow(c_cursor, "name");
                            final int c_count = CursorUtil.getColumnIndexOrThrow(c_cursor, "count");
                            final int c_thumb_path = CursorUtil.getColumnIndexOrThrow(
                                    c_cursor, "thumb_path");

                            final int c_insert_time_milli = CursorUtil.getColumnIndexOrThrow(
                                    c_cursor, "insert_time_milli");

                            final int c_creation_time_milli = CursorUtil.getColumnIndexOrThrow(
                                    c_cursor, "creation_time_milli");

                            final int c_modify_time_milli = CursorUtil.getColumnIndexOrThrow(
                                    c_cursor, "modify_time_milli");

                            final int c_content_type = CursorUtil.getColumnIndexOrThrow(
                                    c_cursor, "content_type");
                            final int c_checked_milli = CursorUtil.getColumnIndexOrThrow(
                                    c_cursor, "checked_milli");

                            final int c_secret_count = CursorUtil.getColumnIndexOrThrow(
                                    c_cursor, "secret_count");

                            // Sized from the row count. No matching folders gives an empty list.
                            final List<DeviceFolder> c_result = new ArrayList<>(c_cursor.getCount());
                            while (c_cursor.moveToNext()) {
                                final long c_folderFid;
                                c_folderFid = c_cursor.getLong(c_fid);

                                final String c_folderFullPath;
                                if (c_cursor.isNull(c_full_path)) {
                                    c_folderFullPath = null;
                                    }
                                else {
                                    c_folderFullPath = c_cursor.getString(c_full_path);
                                    }

                                final String c_folderName;
                                // A NULL name stays null. In this ascending order SQLite puts such
                                // folders first.
                                if (c_cursor.isNull(c_name)) {
                                    c_folderName = null;
                                    }
                                else {
                                    c_folderName = c_cursor.getString(c_name);
                                    }

                                final long c_folderCount;
                                // Read without an isNull check, so a NULL would arrive as 0. The
                                // SQL filter already keeps such rows out.
                                c_folderCount = c_cursor.getLong(c_count);

                                final String c_folderThumbPath;
                                if (c_cursor.isNull(c_thumb_path)) {
                                    c_folderThumbPath = null;
                                    }
                                else {
                                    c_folderThumbPath = c_cursor.getString(c_thumb_path);
                                    }

                                final long c_folderInsertTimeMilli;
                                c_folderInsertTimeMilli = c_cursor.getLong(c_insert_time_milli);

                                final long c_folderCreationTimeMilli;
                                c_folderCreationTimeMilli = c_cursor.getLong(c_creation_time_milli);

                                final long c_folderModifyTimeMilli;
                                c_folderModifyTimeMilli = c_cursor.getLong(c_modify_time_milli);

                                final int c_folderContentType;
                                c_folderContentType = c_cursor.getInt(c_content_type);

                                final long c_folderCheckedMilli;
                                c_folderCheckedMilli = c_cursor.getLong(c_checked_milli);

                                // secret_count has no isNull check and is taken to be never NULL.
                                final long c_folderSecretCount;
                                c_folderSecretCount = c_cursor.getLong(c_secret_count);

                                // Arguments are positional in DeviceFolder constructor order.
                                // Several adjacent ones are long, so a swap still compiles.
                                final DeviceFolder c_item = new DeviceFolder(c_folderFid,
                                                                             c_folderFullPath,
                                                                             c_folderName,
                                                                             c_folderCount,
                                                                             c_folderThumbPath,
                                                                             c_folderInsertTimeMilli,
                                                                             c_folderCreationTimeMilli,
                                                                             c_folderModifyTimeMilli,
                                                                             c_folderContentType,
                                                                             c_folderCheckedMilli,
                                                                             c_folderSecretCount);
                                c_result.add(c_item);
                                }
                            return c_result;
                            }
                        finally {
                            // Closed in finally so a failed lookup or read still releases the
                            // cursor.
                            c_cursor.close();
                            }
                        }

                    // Released only when the flow's callable is finalized, because every
                    // re-emission reuses this bound query.
                    @Override
                    public void finalize() {
                        sql_query.release();
                        }
                    });
        }
    }
