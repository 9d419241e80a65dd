/*
 * Supplies Room with the SQLite side of VodDatabase: an open helper whose delegate creates and
 * drops the vod table, an invalidation tracker over it, a clearAllTables that empties it, and one
 * VodDao shared by all callers. The table keeps one row per uri, with its favourite flag, play and
 * change times, and display texts. The identity hash given to RoomOpenHelper must match the one
 * written into room_master_table when the table is created.
 */
package tv.renlera.replay.trends.room;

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

import app.vod.VodDao;
import app.vod.VodDao_Impl;

/**
 * The implementation Room loads for VodDatabase: the schema, the invalidation tracker and the DAO.
 */
public final class VodDatabase_Impl extends VodDatabase {
  /**
   * Volatile so that the unlocked read in getVodDao sees a DAO that another thread has finished
   * building.
   */
  private volatile VodDao _getVodDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("CREATE TABLE IF NOT EXISTS `vod` (`uri` TEXT NOT NULL, `title` TEXT NOT NULL, `vodId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `is_favorite` INTEGER NOT NULL, `last_play_time` INTEGER NOT NULL, `last_modified_time` INTEGER NOT NULL, `owner_title` TEXT, `thumb_url` TEXT)");
        // Allows at most one row per uri: inserting a uri already stored hits this index, and
        // lookups by uri use it.
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_vod_uri` ON `vod` (`uri`)");
        _db.execSQL(RoomMasterTable.CREATE_QUERY);
        // Records the identity hash that RoomOpenHelper checks on each later open.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '6c859866141a6bc373d8f7b40527b4c6')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Room drops tables only for a destructive migration; each registered callback hears of it
        // afterwards.
        _db.execSQL("DROP TABLE IF EXISTS `vod`");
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
    }, "6c859866141a6bc373d8f7b40527b4c6", "6c859866141a6bc373d8f7b40527b4c6");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only vod is watched; queries over it are told of each write to it.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "vod");
  }

  @Override
  public void clearAllTables() {
    // Fails when called on the main thread, where the delete and the VACUUM would block the UI.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `vod`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs in finally, so the WAL is checkpointed even after a failed delete. SQLite refuses
      // VACUUM inside a transaction, so it is skipped while an outer transaction is open.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(VodDao.class, VodDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public VodDao getVodDao() {
    // Double-checked: once the DAO exists it is returned without taking the lock. The second check
    // under the lock keeps racing threads to a single instance.
    if (_getVodDao != null) {
      return _getVodDao;
    } else {
      synchronized(this) {
        if(_getVodDao == null) {
          _getVodDao = new VodDao_Impl(this);
        }
        return _getVodDao;
      }
    }
  }
}
