/*
 * Supplies Room with the SQLite side of DownloadDatabase: an open helper whose delegate creates,
 * drops and opens the download and download_segment tables, an invalidation tracker over both, a
 * clearAllTables that empties them, and one DownloadDao shared by all callers. createOpenHelper
 * wraps the delegate in a RoomOpenHelper that holds the schema's identity hash, which is compared
 * with the hash written into room_master_table. On each open the delegate stores the connection,
 * turns foreign keys on and starts the tracker, and only then runs the user callbacks.
 */
package tv.renlera.replay.database.dl;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomMasterTable;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import download.DownloadDao;
import download.DownloadDao_Impl;

/**
 * The implementation Room loads for DownloadDatabase: the schema, the invalidation tracker and the DAO.
 */
public final class DownloadDatabase_Impl extends DownloadDatabase {
  /**
   * Volatile so that the unlocked read in downloadDao sees a DAO that another thread has finished
   * building.
   */
  private volatile DownloadDao _downloadDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("CREATE TABLE IF NOT EXISTS `download` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT, `url` TEXT, `thumbnail` TEXT, `file_path` TEXT, `folder` TEXT, `file_name` TEXT, `downloaded` INTEGER, `total` INTEGER, `status` TEXT, `previous_status` TEXT, `created_at` INTEGER NOT NULL, `is_folder` INTEGER NOT NULL)");
        // Each segment points at its download; once foreign keys are on, deleting a download
        // deletes its segments with it.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `download_segment` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `url` TEXT, `file_path` TEXT, `download_id` INTEGER NOT NULL, `download_manager_id` INTEGER, `status_text` TEXT, `bytes` INTEGER, `bytes_total` INTEGER, FOREIGN KEY(`download_id`) REFERENCES `download`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Indexes download_id, so that finding a download's segments, and cascading a delete to
        // them, need not scan every segment.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_download_segment_download_id` ON `download_segment` (`download_id`)");
        _db.execSQL(RoomMasterTable.CREATE_QUERY);
        // Writes the schema's identity hash into the row Room reserves, where the open helper
        // reads it back on later opens to check that the file matches this schema.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '2112eafa8c57e8de992e4a3721a98af6')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `download`");
        _db.execSQL("DROP TABLE IF EXISTS `download_segment`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        mDatabase = _db;
        _db.execSQL("PRAGMA foreign_keys = ON");
        // Starts the invalidation tracker on this connection before the user callbacks run, so
        // that writes made from then on reach observers.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Version 1 has no migrations to check.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "2112eafa8c57e8de992e4a3721a98af6", "2112eafa8c57e8de992e4a3721a98af6");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The configuration's factory picks the concrete helper; the file name and the callback come
    // from the configuration built above.
    return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Has no shadow tables and no views, and watches both tables by name, so a write to either one
    // notifies the queries that read it.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "download","download_segment");
  }

  @Override
  public void clearAllTables() {
    // Fails when called on the main thread, where the deletes and the VACUUM would block the UI.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      // Defers the foreign-key check to the commit, so the order of the two deletes does not
      // matter; by the commit both tables are empty.
      _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      _db.execSQL("DELETE FROM `download`");
      _db.execSQL("DELETE FROM `download_segment`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs in finally, so the WAL is checkpointed even when a delete throws. SQLite refuses
      // VACUUM inside a transaction, so it is skipped while an outer transaction is still open.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Room asks each DAO for the type converters it needs, and this passes on DownloadDao_Impl's
    // own list.
    _typeConvertersMap.put(DownloadDao.class, DownloadDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public DownloadDao downloadDao() {
    // Double-checked: once the DAO exists it is returned without taking the lock. The check under
    // the lock keeps two racing threads from creating two DAOs.
    if (_downloadDao != null) {
      return _downloadDao;
    } else {
      synchronized(this) {
        if(_downloadDao == null) {
          _downloadDao = new DownloadDao_Impl(this);
        }
        return _downloadDao;
      }
    }
  }
}
