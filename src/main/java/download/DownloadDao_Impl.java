/*
 * Implements DownloadDao with Room over two tables: download, which holds both downloads and
 * folder rows, and download_segment, which holds the pieces of each download. Folder rows are
 * written with no status. Every query or change aimed at downloads filters on status IS NOT NULL,
 * and folders() filters on status IS NULL. The plain methods block on the calling thread. The
 * Continuation methods go through CoroutinesRoom.execute, and the LiveData methods rerun their
 * query whenever the download table changes. Inserts and updates share the helpers __insert,
 * __update, __executeUpdate and __bind, and all download reads share __readDownloads.
 */
package download;

import android.database.Cursor;
import android.os.CancellationSignal;
import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room DAO implementation of DownloadDao over the download table.
 */
public final class DownloadDao_Impl implements DownloadDao {
  /**
   * Every statement, cursor and transaction in this class goes through this one database.
   */
  private final RoomDatabase __db;

  /**
   * Writes only folder, url, created_at and is_folder, so status stays NULL and the row counts as
   * a folder everywhere else. With OR IGNORE, a conflicting row is skipped rather than thrown.
   */
  private final EntityInsertionAdapter<DownloadEntity> __insertionAdapterOfDownloadEntityAsDownload;

  private final EntityDeletionOrUpdateAdapter<Download> __deletionAdapterOfDownload;

  private final EntityInsertionAdapter<Download> __insertionAdapterOfDownload;

  private final EntityInsertionAdapter<DownloadSegment> __insertionAdapterOfDownloadSegment;

  public DownloadDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDownloadEntityAsDownload = new EntityInsertionAdapter<DownloadEntity>(__db) {
      @Override
      public String createQuery() {
        // The entity's name goes into the folder column.
        return "INSERT OR IGNORE INTO `download` (`folder`,`url`,`created_at`,`is_folder`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DownloadEntity value) {
        stmt.bindString(1, value.getName());
        stmt.bindString(2, value.getUrl());
        stmt.bindLong(3, value.getCreatedAt());
        // The boolean is stored as 1 or 0 and read back as any nonzero value meaning true.
        final int _tmp = value.isFolder() ? 1 : 0;
        stmt.bindLong(4, _tmp);
      }
    };
    this.__insertionAdapterOfDownload = new EntityInsertionAdapter<Download>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so an unsaved Download leaves the id to the
        // database. A nonzero id is inserted as given, and OR ABORT makes a conflicting insert
        // fail.
        return "INSERT OR ABORT INTO `download` (`id`,`title`,`url`,`thumbnail`,`file_path`,`folder`,`file_name`,`downloaded`,`total`,`status`,`previous_status`,`created_at`,`is_folder`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Download value) {
        stmt.bindLong(1, value.getId());
        // The order of this array must match columns 2 to 11 of the INSERT. __bind writes a null,
        // such as an unknown total, as NULL.
        Object[] values = {value.getTitle(), value.getUrl(), value.getThumbnail(), value.getFilePath(), value.getFolder(), value.getFileName(),
            value.getDownloaded(), value.getTotal(), value.getStatus(), value.getPreviousStatus()};
        for (int i = 0; i < values.length; i++) {
          // Starts at 2 because index 1 is the id.
          __bind(stmt, i + 2, values[i]);
        }
        // created_at and is_folder come after the ten looped values, at 12 and 13.
        stmt.bindLong(12, value.getCreatedAt());
        stmt.bindLong(13, value.isFolder() ? 1 : 0);
      }
    };
    this.__insertionAdapterOfDownloadSegment = new EntityInsertionAdapter<DownloadSegment>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `download_segment` (`id`,`url`,`file_path`,`download_id`,`download_manager_id`,`status_text`,`bytes`,`bytes_total`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DownloadSegment value) {
        stmt.bindLong(1, value.getId());
        // These seven values fill columns 2 to 8 in order, and any of them may be null.
        Object[] values = {value.getUrl(), value.getFilePath(), value.getDownloadId(), value.getDownloadManagerId(), value.getStatusText(),
            value.getBytes(), value.getBytesTotal()};
        for (int i = 0; i < values.length; i++) {
          __bind(stmt, i + 2, values[i]);
        }
      }
    };
    // Matches on id alone, so the other fields of the Download passed in do not matter.
    this.__deletionAdapterOfDownload = new EntityDeletionOrUpdateAdapter<Download>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `download` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Download value) {
        stmt.bindLong(1, value.getId());
      }
    };
  }

  @Override
  public long insertDownload(final Download download) {
    return __insert(__insertionAdapterOfDownload, download);
  }

  @Override
  public long insertSegment(final DownloadSegment segment) {
    return __insert(__insertionAdapterOfDownloadSegment, segment);
  }

  /**
   * Gives the new row id. If the insert throws, setTransactionSuccessful is skipped and
   * endTransaction rolls the write back.
   */
  private <T> long __insert(final EntityInsertionAdapter<T> adapter, final T value) {
    // Room throws here when the call comes from inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = adapter.insertAndReturnId(value);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int updateProgress(final long id, final long downloaded, final long total) {
    return __update("UPDATE download SET downloaded = ?, total = ? WHERE id = ?", downloaded, total, id);
  }

  @Override
  public int complete(final long id, final String filePath) {
    // previous_status = status reads the row's old value, because SQLite evaluates the SET
    // expressions before any of them are applied. For example, Running becomes previous_status
    // while status becomes Successful.
    return __update("UPDATE download SET previous_status = status, status = 'Successful', file_path = ? WHERE id = ?", filePath, id);
  }

  @Override
  public int completeSegment(final long id, final String filePath, final long bytes, final String status) {
    // bytes is passed twice, once for bytes and once for bytes_total, so a finished segment's
    // total always equals what was read.
    return __update("UPDATE download_segment SET file_path = ?, bytes = ?, bytes_total = ?, status_text = ? WHERE id = ?", filePath, bytes, bytes, status, id);
  }

  /** Runs one UPDATE whose arguments are texts and numbers, in a transaction, off the main thread. */
  private int __update(final String _sql, final Object... args) {
    __db.assertNotSuspendingTransaction();
    // Each call compiles a fresh statement and binds it before the transaction opens. The finally
    // block closes it.
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    for (int _i = 0; _i < args.length; _i++) {
      __bind(_stmt, _i + 1, args[_i]);
    }
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      // Closes only after the transaction has ended, and a failing close is ignored.
      __close(_stmt);
    }
  }

  @Override
  public List<DownloadSegment> segments(final long downloadId) {
    __db.assertNotSuspendingTransaction();
    // ORDER BY id gives a stable order that matches the segment ids.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM download_segment WHERE download_id = ? ORDER BY id", 1);
    _statement.bindLong(1, downloadId);
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<DownloadSegment> _result = new ArrayList<DownloadSegment>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        // id and download_id are read as plain longs. Every other column goes through __text or
        // __number, which turn NULL into null. Column indices are looked up by name again for each
        // row.
        _result.add(new DownloadSegment(
            _cursor.getLong(CursorUtil.getColumnIndexOrThrow(_cursor, "id")),
            __text(_cursor, "url"),
            __text(_cursor, "file_path"),
            _cursor.getLong(CursorUtil.getColumnIndexOrThrow(_cursor, "download_id")),
            __number(_cursor, "download_manager_id"),
            __text(_cursor, "status_text"),
            __number(_cursor, "bytes"),
            __number(_cursor, "bytes_total")));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * getColumnIndexOrThrow throws when the cursor lacks the column.
   */
  private static String __text(final Cursor _cursor, final String column) {
    final int _index = CursorUtil.getColumnIndexOrThrow(_cursor, column);
    return _cursor.isNull(_index) ? null : _cursor.getString(_index);
  }

  private static Long __number(final Cursor _cursor, final String column) {
    final int _index = CursorUtil.getColumnIndexOrThrow(_cursor, column);
    return _cursor.isNull(_index) ? null : _cursor.getLong(_index);
  }

  @Override
  public Object insertFolder(final DownloadEntity folder, final Continuation<? super Long> continuation) {
    // The true argument asks Room to run this callable as a transactional write.
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // Gives -1 when OR IGNORE skipped the row.
          long _result = __insertionAdapterOfDownloadEntityAsDownload.insertAndReturnId(folder);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteDownload(final Download download, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Deleting an id that does not exist changes nothing and raises no error.
          __deletionAdapterOfDownload.handle(download);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public LiveData<List<Download>> downloads() {
    // Leaves out folder rows and lists the newest first.
    return __observeDownloads("SELECT * FROM download WHERE status IS NOT NULL ORDER BY created_at DESC");
  }

  @Override
  public LiveData<List<Download>> pendingDownloads() {
    // complete() is the only method here that sets file_path on a download, so this lists the
    // downloads that have not finished.
    return __observeDownloads("SELECT * FROM download WHERE status IS NOT NULL AND file_path IS NULL ORDER BY created_at DESC");
  }

  @Override
  public LiveData<List<DownloadEntity>> folders() {
    // status IS NULL picks the folder rows, oldest first. The explicit column list is what lets
    // the fixed indices 0 to 3 below match.
    final String _sql = "SELECT folder, url, created_at, is_folder FROM download WHERE status IS NULL ORDER BY created_at ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Observing only the download table means any write to it reruns the query while the LiveData
    // is active.
    return __db.getInvalidationTracker().createLiveData(new String[]{"download"}, false, new Callable<List<DownloadEntity>>() {
      @Override
      public List<DownloadEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfName = 0;
          final int _cursorIndexOfUrl = 1;
          final int _cursorIndexOfCreatedAt = 2;
          final int _cursorIndexOfIsFolder = 3;
          final List<DownloadEntity> _result = new ArrayList<DownloadEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final DownloadEntity _item = new DownloadEntity(_cursor.getString(_cursorIndexOfName), _cursor.getString(_cursorIndexOfUrl));
            _item.setCreatedAt(_cursor.getLong(_cursorIndexOfCreatedAt));
            _item.setFolder(_cursor.getInt(_cursorIndexOfIsFolder) != 0);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The statement is reused by every rerun, so it is released only when the callable is
      // finalized. The one-shot queries instead release it in their finally block.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Object downloadsInFolder(final String folder, final Continuation<? super List<? extends Download>> continuation) {
    // There is no status filter, so the result includes the folder row named folder, which has
    // null status, together with the downloads saved under that name.
    final String _sql = "SELECT * FROM download WHERE folder = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, folder);
    // Lets the query stop when the calling coroutine is cancelled.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<Download>>() {
      @Override
      public List<Download> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          return __readDownloads(_cursor);
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public Object count(final Continuation<? super Long> continuation) {
    // Counts only non-folder rows. COUNT(id) skips any row whose id is NULL.
    final String _sql = "SELECT COUNT(id) FROM download WHERE status IS NOT NULL";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Long _result;
          // moveToFirst is false when the cursor has no row.
          if (_cursor.moveToFirst()) {
            _result = _cursor.isNull(0) ? null : _cursor.getLong(0);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  /**
   * Serves both downloads() and pendingDownloads(). Each acquires one statement and keeps it until
   * the callable is finalized.
   */
  private LiveData<List<Download>> __observeDownloads(final String _sql) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"download"}, false, new Callable<List<Download>>() {
      @Override
      public List<Download> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          return __readDownloads(_cursor);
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

  @Override
  public Object deleteDownloadById(final long id, final Continuation<? super Integer> continuation) {
    // The status guard means a folder row is never deleted through this path. The result is the
    // number of rows removed, which is 0 for a missing id or a folder.
    return __executeUpdate("DELETE FROM download WHERE id = ? AND status IS NOT NULL", null, id, continuation);
  }

  @Override
  public Object updateStatus(final long id, final String status, final Continuation<? super Integer> continuation) {
    // Uses the same status guard as the delete, and previous_status keeps the old status as in
    // complete().
    return __executeUpdate("UPDATE download SET previous_status = status, status = ? WHERE id = ? AND status IS NOT NULL", status, id, continuation);
  }

  /** Runs one UPDATE or DELETE whose arguments are an optional text, then the row id. */
  private Object __executeUpdate(final String _sql, final String text, final long id, final Continuation<? super Integer> continuation) {
    // With a text, that text binds at 1 and the id at 2. For example, updateStatus(5, "Stopped")
    // binds "Stopped" then 5. With text null, as in the delete, the id binds at 1.
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        // The statement is compiled inside the callable, on the thread CoroutinesRoom runs it on.
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        if (text != null) {
          _stmt.bindString(_argIndex++, text);
        }
        _stmt.bindLong(_argIndex, id);
        __db.beginTransaction();
        try {
          final int _result = _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
          _stmt.close();
        }
      }
    }, continuation);
  }

  /**
   * Looks each index up once by name, so SELECT * works whatever the column order. Text and number
   * columns map NULL to null, while id, created_at and is_folder are read as primitives.
   */
  private static List<Download> __readDownloads(final Cursor _cursor) {
    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
    final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
    final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
    final int _cursorIndexOfThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail");
    final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "file_path");
    final int _cursorIndexOfFolder = CursorUtil.getColumnIndexOrThrow(_cursor, "folder");
    final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "file_name");
    final int _cursorIndexOfDownloaded = CursorUtil.getColumnIndexOrThrow(_cursor, "downloaded");
    final int _cursorIndexOfTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "total");
    final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
    final int _cursorIndexOfPreviousStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "previous_status");
    final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
    final int _cursorIndexOfIsFolder = CursorUtil.getColumnIndexOrThrow(_cursor, "is_folder");
    final List<Download> _result = new ArrayList<Download>(_cursor.getCount());
    while (_cursor.moveToNext()) {
      final Download _item = new Download();
      _item.setId(_cursor.getLong(_cursorIndexOfId));
      _item.setTitle(_cursor.isNull(_cursorIndexOfTitle) ? null : _cursor.getString(_cursorIndexOfTitle));
      _item.setUrl(_cursor.isNull(_cursorIndexOfUrl) ? null : _cursor.getString(_cursorIndexOfUrl));
      _item.setThumbnail(_cursor.isNull(_cursorIndexOfThumbnail) ? null : _cursor.getString(_cursorIndexOfThumbnail));
      _item.setFilePath(_cursor.isNull(_cursorIndexOfFilePath) ? null : _cursor.getString(_cursorIndexOfFilePath));
      _item.setFolder(_cursor.isNull(_cursorIndexOfFolder) ? null : _cursor.getString(_cursorIndexOfFolder));
      _item.setFileName(_cursor.isNull(_cursorIndexOfFileName) ? null : _cursor.getString(_cursorIndexOfFileName));
      _item.setDownloaded(_cursor.isNull(_cursorIndexOfDownloaded) ? null : _cursor.getLong(_cursorIndexOfDownloaded));
      _item.setTotal(_cursor.isNull(_cursorIndexOfTotal) ? null : _cursor.getLong(_cursorIndexOfTotal));
      _item.setStatus(_cursor.isNull(_cursorIndexOfStatus) ? null : _cursor.getString(_cursorIndexOfStatus));
      _item.setPreviousStatus(_cursor.isNull(_cursorIndexOfPreviousStatus) ? null : _cursor.getString(_cursorIndexOfPreviousStatus));
      _item.setCreatedAt(_cursor.getLong(_cursorIndexOfCreatedAt));
      // Any nonzero value is read as true.
      _item.setIsFolder(_cursor.getInt(_cursorIndexOfIsFolder) != 0);
      _result.add(_item);
    }
    return _result;
  }

  /** Closes a compiled statement. */
  private static void __close(final SupportSQLiteStatement stmt) {
    try {
      stmt.close();
    } catch (IOException ignored) {
    }
  }

  /** Binds a text, a number or null at index. */
  private static void __bind(final SupportSQLiteStatement stmt, final int index, final Object value) {
    // null is checked first, so any field may be NULL. Any value that is neither null nor a String
    // must be a Number. For example, a Long of 1024 and an Integer of 3 both bind as longs.
    if (value == null) {
      stmt.bindNull(index);
    } else if (value instanceof String) {
      stmt.bindString(index, (String) value);
    } else {
      stmt.bindLong(index, ((Number) value).longValue());
    }
  }

  /**
   * The entities here need no type converters.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
