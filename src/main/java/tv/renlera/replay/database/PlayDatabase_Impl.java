/*
 * Supplies PlayDatabase's schema and lifecycle hooks to Room. createOpenHelper builds the SQLite
 * helper, whose delegate creates the tables on first open, turns on foreign keys and starts the
 * invalidation tracker on each open, and checks the stored identity hash against the one given
 * here. createInvalidationTracker names the tables whose changes are reported to observers, and
 * mediaDao hands out one lazily built PlayDaoImpl that all callers share. clearAllTables empties
 * every table in one transaction and then shrinks the file.
 */
package tv.renlera.replay.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomMasterTable;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.media.db.MediaDao;
import app.media.db.PlayDaoImpl;

/**
 * The implementation Room loads for PlayDatabase: the schema of the four tables, their
 * invalidation tracker, and the one DAO over them.
 */
public final class PlayDatabase_Impl extends PlayDatabase {
  private volatile MediaDao _mediaDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Schema version 1. The two hash arguments must equal the hash that createAllTables writes
    // into room_master_table; on open Room compares them and refuses a file whose stored hash
    // differs.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("CREATE TABLE IF NOT EXISTS `play_table` (`cid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `insert_time_milli` INTEGER NOT NULL, `creation_time_milli` INTEGER NOT NULL, `modify_time_milli` INTEGER NOT NULL, `play_time_sec` INTEGER NOT NULL, `duration_time_ms` INTEGER NOT NULL, `played_percent` INTEGER NOT NULL, `size` INTEGER NOT NULL, `frame_width` INTEGER NOT NULL, `frame_height` INTEGER NOT NULL, `full_path` TEXT NOT NULL, `content_path` TEXT NOT NULL, `folder_name` TEXT NOT NULL, `content_name` TEXT NOT NULL, `content_type` INTEGER NOT NULL, `thumb_path` TEXT, `subs` INTEGER NOT NULL, `server_id` INTEGER, `folder_id` INTEGER, `checked_milli` INTEGER NOT NULL, `secret` INTEGER NOT NULL, FOREIGN KEY(`server_id`) REFERENCES `network_table`(`sid`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`folder_id`) REFERENCES `device_folders`(`fid`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // A unique full_path means one row per file; a second insert of the same path fails unless
        // the DAO's conflict strategy says otherwise.
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_play_table_full_path` ON `play_table` (`full_path`)");
        // The foreign-key columns are indexed so that cascading deletes and lookups by server or
        // folder need not scan the whole table.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_play_table_server_id` ON `play_table` (`server_id`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_play_table_folder_id` ON `play_table` (`folder_id`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `device_folders` (`fid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `full_path` TEXT NOT NULL, `name` TEXT NOT NULL, `count` INTEGER NOT NULL, `thumb_path` TEXT, `insert_time_milli` INTEGER NOT NULL, `creation_time_milli` INTEGER NOT NULL, `modify_time_milli` INTEGER NOT NULL, `content_type` INTEGER NOT NULL, `checked_milli` INTEGER NOT NULL, `secret_count` INTEGER NOT NULL)");
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_device_folders_full_path` ON `device_folders` (`full_path`)");
        // A unique title means no two saved servers can share a title.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `network_table` (`sid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `insert_time_milli` INTEGER NOT NULL, `modify_time_milli` INTEGER NOT NULL, `title` TEXT NOT NULL, `host` TEXT NOT NULL, `user` TEXT NOT NULL, `pw` TEXT NOT NULL, `port` INTEGER NOT NULL, `server_type` TEXT NOT NULL, `path` TEXT, `encoding` TEXT, `passive` INTEGER NOT NULL)");
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_network_table_title` ON `network_table` (`title`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `meta_table` (`mid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT NOT NULL, `insert_time_milli` INTEGER NOT NULL)");
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_meta_table_title` ON `meta_table` (`title`)");
        _db.execSQL(RoomMasterTable.CREATE_QUERY);
        // Room keeps the hash in a single row with id 42, and INSERT OR REPLACE overwrites it
        // rather than adding a second row.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '3857dc0303b2c761d459ea924cde1460')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Runs on a destructive migration: every table is dropped and each registered callback is
        // told afterwards. mCallbacks is null when none were registered.
        _db.execSQL("DROP TABLE IF EXISTS `play_table`");
        _db.execSQL("DROP TABLE IF EXISTS `device_folders`");
        _db.execSQL("DROP TABLE IF EXISTS `network_table`");
        _db.execSQL("DROP TABLE IF EXISTS `meta_table`");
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
        // The connection is recorded in RoomDatabase before anything else runs on it.
        mDatabase = _db;
        // play_table's rows go with their folder or server (ON DELETE CASCADE).
        _db.execSQL("PRAGMA foreign_keys = ON");
        // The tracker sets up its change tracking on this connection before the callbacks' onOpen
        // runs, so their writes are already tracked.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Removes Room's FTS sync triggers before a migration; none of these four tables is an FTS
        // table.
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
    }, "3857dc0303b2c761d459ea924cde1460", "3857dc0303b2c761d459ea924cde1460");
    // The file name comes from the configuration, which is play_database when the database is
    // built through PlayDatabase.getInstance.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // The maps are empty because there are no FTS shadow tables or views; a change to any of the
    // four named tables notifies its observers.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "play_table","device_folders","network_table","meta_table");
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread unless the builder allowed main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      // Foreign-key checks wait until commit, so deleting tables one after another cannot fail
      // partway; by the time of the commit all of them are empty.
      _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      _db.execSQL("DELETE FROM `play_table`");
      _db.execSQL("DELETE FROM `device_folders`");
      _db.execSQL("DELETE FROM `network_table`");
      _db.execSQL("DELETE FROM `meta_table`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs in finally, after the transaction has ended, so the WAL checkpoint and VACUUM happen
      // even when a delete throws. The checkpoint moves the deletions into the main file, and
      // VACUUM is skipped inside an outer transaction because SQLite rejects it there.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Room checks that the converters PlayDaoImpl lists were given to the builder.
    _typeConvertersMap.put(MediaDao.class, PlayDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public MediaDao mediaDao() {
    // Double-checked creation on the volatile field: at most one PlayDaoImpl exists per database,
    // and most calls return it without taking the lock.
    if (_mediaDao != null) {
      return _mediaDao;
    } else {
      synchronized(this) {
        if(_mediaDao == null) {
          _mediaDao = new PlayDaoImpl(this);
        }
        return _mediaDao;
      }
    }
  }
}
