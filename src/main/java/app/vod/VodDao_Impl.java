/*
 * Reads and writes the vod table of saved videos, which holds a favourite flag, a last play time
 * and a modification time per row. Writes bind a VodInfo or plain arguments into a statement and
 * run it inside a transaction. Reads go through __observeList, __observeOne and __observeCount,
 * which share __acquire to bind the optional favourite flag and map each row with
 * __entityCursorConverter_appVodVodInfo. All methods share __db and the statements built once in
 * the constructor. Each update keeps the same order: acquire the statement, bind, begin, execute,
 * mark successful, end, release.
 */
package app.vod;

import android.database.Cursor;
import android.os.CancellationSignal;
import androidx.lifecycle.LiveData;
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
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room DAO implementation of VodDao over the vod table. The list and count queries return
 * LiveData that re-query when the table changes; the suspending methods run through
 * CoroutinesRoom.
 */
public final class VodDao_Impl implements VodDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<VodInfo> __insertionAdapterOfVodInfo;

  private final EntityDeletionOrUpdateAdapter<VodInfo> __deletionAdapterOfVodInfo;

  /**
   * Each SharedSQLiteStatement compiles its SQL once and lends the same statement out on acquire,
   * so each user must release it; the finally blocks below do so even when the update throws.
   */
  private final SharedSQLiteStatement __preparedStmtOfResetPlayTimes;

  private final SharedSQLiteStatement __preparedStmtOfUpdatePlayTime;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final SharedSQLiteStatement __preparedStmtOfUpdateFavorite;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByFavoriteAndPlayTime;

  public VodDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfVodInfo = new EntityInsertionAdapter<VodInfo>(__db) {
      @Override
      public String createQuery() {
        // OR IGNORE drops a row that would break a uniqueness or primary key constraint without an
        // error, leaving the stored row as it was; nullif writes a vodId of 0 as NULL instead of
        // 0.
        return "INSERT OR IGNORE INTO `vod` (`uri`,`title`,`vodId`,`is_favorite`,`last_play_time`,`last_modified_time`,`owner_title`,`thumb_url`) VALUES (?,?,nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, VodInfo value) {
        stmt.bindString(1, value.getUri());
        stmt.bindString(2, value.getTitle());
        stmt.bindLong(3, value.getVodId());
        // is_favorite is stored as 1 or 0, the encoding the queries below bind and the converter
        // reads back.
        final int _tmp = value.getFavorite() ? 1 : 0;
        stmt.bindLong(4, _tmp);
        stmt.bindLong(5, value.getLastPlayTime());
        stmt.bindLong(6, value.getLastModifiedTime());
        // ownerTitle and thumbUrl may be null and go in as SQL NULL; uri and title are bound with
        // no null check.
        if (value.getOwnerTitle() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getOwnerTitle());
        }
        if (value.getThumbUrl() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getThumbUrl());
        }
      }
    };
    this.__deletionAdapterOfVodInfo = new EntityDeletionOrUpdateAdapter<VodInfo>(__db) {
      @Override
      public String createQuery() {
        // Rows are matched by vodId alone, so the other fields of the VodInfo passed to delete
        // play no part.
        return "DELETE FROM `vod` WHERE `vodId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, VodInfo value) {
        stmt.bindLong(1, value.getVodId());
      }
    };
    this.__preparedStmtOfResetPlayTimes = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Only rows with a non-zero play time are touched; afterwards listRecentlyPlayed,
        // findLatestPlayed and countPlayed, which all need last_play_time > 0, find nothing.
        return "UPDATE vod set last_play_time = 0 where last_play_time != 0";
      }
    };
    this.__preparedStmtOfUpdatePlayTime = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "UPDATE vod set last_play_time = ? where uri = ?";
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM vod";
      }
    };
    this.__preparedStmtOfUpdateFavorite = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Changing the flag also stamps last_modified_time, the column the date-ordered lists and
        // findLatestFavorite sort on.
        return "UPDATE vod set is_favorite = ?, last_modified_time = ? where uri = ?";
      }
    };
    this.__preparedStmtOfDeleteByFavoriteAndPlayTime = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Both values must match exactly; deleteByFavoriteAndPlayTime(false, 0), for example,
        // binds 0 and 0 and removes unfavourited rows whose play time is 0, such as those cleared
        // by resetPlayTimes.
        return "DELETE FROM vod WHERE is_favorite == ? AND last_play_time == ?";
      }
    };
  }

  @Override
  public Object insert2(final VodInfo vod, final Continuation<? super Unit> continuation) {
    // The callable runs through CoroutinesRoom, which suspends the caller until it returns Unit;
    // an exception thrown inside reaches the caller.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // If the insert throws, setTransactionSuccessful is skipped and endTransaction rolls the
        // write back; every write below relies on the same pattern.
        __db.beginTransaction();
        try {
          __insertionAdapterOfVodInfo.insert(vod);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object delete(final VodInfo vod, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __deletionAdapterOfVodInfo.handle(vod);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object resetPlayTimes(final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The statement is acquired before the transaction and released only after endTransaction,
        // so it is handed back whether the update commits or rolls back.
        final SupportSQLiteStatement _stmt = __preparedStmtOfResetPlayTimes.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfResetPlayTimes.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object updatePlayTime(final long time, final String uri,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdatePlayTime.acquire();
        int _argIndex = 1;
        // Indexes follow the order of the ? marks: 1 is the new time, 2 the uri; a uri with no row
        // changes nothing and raises no error.
        _stmt.bindLong(_argIndex, time);
        _argIndex = 2;
        _stmt.bindString(_argIndex, uri);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfUpdatePlayTime.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public void deleteAll() {
    // Unlike the other writes this one blocks the calling thread, and Room's assert throws if it
    // is called inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public Object updateFavorite(final boolean isFavorite, final long modifyTime, final String uri,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateFavorite.acquire();
        int _argIndex = 1;
        final int _tmp = isFavorite ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, modifyTime);
        _argIndex = 3;
        _stmt.bindString(_argIndex, uri);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfUpdateFavorite.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteByFavoriteAndPlayTime(final boolean isFavorite, final long lastPlayerTime,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByFavoriteAndPlayTime.acquire();
        int _argIndex = 1;
        final int _tmp = isFavorite ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, lastPlayerTime);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteByFavoriteAndPlayTime.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public LiveData<List<VodInfo>> listByTitleDesc(final boolean liked) {
    // LIKE with a bound 1 or 0 keeps only rows with that flag, and LIMIT 100 caps each list here;
    // listByTitleDesc(true), for example, binds 1 and yields at most 100 favourites in descending
    // title order.
    return __observeList("Select * FROM vod WHERE is_favorite LIKE ? ORDER BY title DESC LIMIT 100 ", liked);
  }

  @Override
  public LiveData<List<VodInfo>> listByTitleAsc(final boolean liked) {
    return __observeList("Select * FROM vod WHERE is_favorite LIKE ? ORDER BY title ASC LIMIT 100 ", liked);
  }

  @Override
  public LiveData<List<VodInfo>> listByDateDesc(final boolean liked) {
    return __observeList("Select * FROM vod WHERE is_favorite LIKE ? ORDER BY last_modified_time DESC LIMIT 100 ", liked);
  }

  @Override
  public LiveData<List<VodInfo>> listByDateAsc(final boolean liked) {
    return __observeList("Select * FROM vod WHERE is_favorite LIKE ? ORDER BY last_modified_time ASC LIMIT 100 ", liked);
  }

  @Override
  public LiveData<List<VodInfo>> listRecentlyPlayed() {
    return __observeList("Select * FROM vod WHERE last_play_time > 0 ORDER BY last_play_time DESC LIMIT 100", null);
  }

  @Override
  public LiveData<VodInfo> findLatestPlayed() {
    return __observeOne("Select * FROM vod WHERE last_play_time > 0 ORDER BY last_play_time DESC LIMIT 1", null);
  }

  @Override
  public LiveData<VodInfo> findLatestFavorite(final boolean liked) {
    // Gives the row with the latest last_modified_time among rows with the bound flag, or null
    // when no row has it.
    return __observeOne("Select * FROM vod WHERE is_favorite LIKE ? ORDER BY last_modified_time DESC LIMIT 1", liked);
  }

  @Override
  public LiveData<Integer> countAll() {
    return __observeCount("SELECT COUNT(uri) FROM vod");
  }

  @Override
  public LiveData<Integer> countFavorites() {
    return __observeCount("SELECT COUNT(uri) FROM vod WHERE is_favorite == 1");
  }

  @Override
  public LiveData<Integer> countPlayed() {
    return __observeCount("SELECT COUNT(uri) FROM vod WHERE last_play_time > 0");
  }

  @Override
  public Object findByUri(final String uri, final Continuation<? super VodInfo> continuation) {
    final String _sql = "Select * FROM vod WHERE uri = ?";
    // The query is bound here, before execute, and released in the finally below once the cursor
    // is closed, so each call works on its own query.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, uri);
    // The signal lets a cancelled coroutine abort the running query; false means this single read
    // is not wrapped in a transaction.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<VodInfo>() {
      @Override
      public VodInfo call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Only the first row is mapped; a uri with no row gives null.
          return _cursor.moveToFirst() ? __entityCursorConverter_appVodVodInfo(_cursor) : null;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  /** LiveData of the rows of a query with at most one Boolean argument (null for none). */
  private LiveData<List<VodInfo>> __observeList(final String _sql, final Boolean liked) {
    // The query is bound once and reused for every re-run; it is released only in finalize, when
    // the callable is garbage collected, not when observers go away.
    final RoomSQLiteQuery _statement = __acquire(_sql, liked);
    // The tracker re-runs call after writes to the vod table while the LiveData has active
    // observers; false means the read is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"vod"}, false, new Callable<List<VodInfo>>() {
      @Override
      public List<VodInfo> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // getCount sizes the list up front; no matching rows give an empty list, not null.
          final List<VodInfo> _result = new ArrayList<VodInfo>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(__entityCursorConverter_appVodVodInfo(_cursor));
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /** LiveData of the first row of a query, null while no row matches. */
  private LiveData<VodInfo> __observeOne(final String _sql, final Boolean liked) {
    final RoomSQLiteQuery _statement = __acquire(_sql, liked);
    return __db.getInvalidationTracker().createLiveData(new String[]{"vod"}, false, new Callable<VodInfo>() {
      @Override
      public VodInfo call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          return _cursor.moveToFirst() ? __entityCursorConverter_appVodVodInfo(_cursor) : null;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  private LiveData<Integer> __observeCount(final String _sql) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"vod"}, false, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          if (_cursor.moveToFirst()) {
            // COUNT returns one row even for an empty table, so an empty vod table gives 0; the
            // null branches only cover a cursor with no row or a NULL value.
            _result = _cursor.isNull(0) ? null : _cursor.getInt(0);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  private static RoomSQLiteQuery __acquire(final String _sql, final Boolean liked) {
    // listByDateAsc(false), for example, binds 0 at index 1, while listRecentlyPlayed passes null
    // and gets a query with no arguments.
    if (liked == null) {
      return RoomSQLiteQuery.acquire(_sql, 0);
    }
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    final int _tmp = liked ? 1 : 0;
    _statement.bindLong(1, _tmp);
    return _statement;
  }

  private VodInfo __entityCursorConverter_appVodVodInfo(Cursor _cursor) {
    // Column indexes are looked up by name for every row, and getColumnIndexOrThrow throws when a
    // column is missing, so every query feeding this must return all eight columns, as the Select
    // * queries do.
    final int _cursorIndexOfUri = CursorUtil.getColumnIndexOrThrow(_cursor, "uri");
    final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
    final int _cursorIndexOfVodId = CursorUtil.getColumnIndexOrThrow(_cursor, "vodId");
    final int _cursorIndexOfFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "is_favorite");
    final int _cursorIndexOfLastPlayTime = CursorUtil.getColumnIndexOrThrow(_cursor, "last_play_time");
    final int _cursorIndexOfLastModifiedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "last_modified_time");
    final int _cursorIndexOfOwnerTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "owner_title");
    final int _cursorIndexOfThumbUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "thumb_url");
    // uri and title go through the constructor and are read with no null check; the nullable
    // owner_title and thumb_url are checked with isNull first.
    final VodInfo _entity = new VodInfo(_cursor.getString(_cursorIndexOfUri), _cursor.getString(_cursorIndexOfTitle));
    _entity.setVodId(_cursor.getLong(_cursorIndexOfVodId));
    // Any non-zero is_favorite reads as true.
    _entity.setFavorite(_cursor.getInt(_cursorIndexOfFavorite) != 0);
    _entity.setLastPlayTime(_cursor.getLong(_cursorIndexOfLastPlayTime));
    _entity.setLastModifiedTime(_cursor.getLong(_cursorIndexOfLastModifiedTime));
    _entity.setOwnerTitle(_cursor.isNull(_cursorIndexOfOwnerTitle) ? null : _cursor.getString(_cursorIndexOfOwnerTitle));
    _entity.setThumbUrl(_cursor.isNull(_cursorIndexOfThumbUrl) ? null : _cursor.getString(_cursorIndexOfThumbUrl));
    return _entity;
  }

  public static List<Class<?>> getRequiredConverters() {
    // No type converters are needed for these columns.
    return Collections.emptyList();
  }
}
