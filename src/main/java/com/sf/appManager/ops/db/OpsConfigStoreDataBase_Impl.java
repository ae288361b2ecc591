/*
 * Concrete Room database for OpsConfigStoreDataBase, with schema version 3 and one table,
 * ops_config_v2. createOpenHelper sets up a RoomOpenHelper delegate whose callbacks create, drop,
 * validate and open the schema as the file is opened, and passes it to the configured SQLite
 * helper factory. The invalidation tracker watches that same table. getConfigDao builds one DAO
 * per database, and clearAllTables empties the table and then compacts the file.
 */
package com.sf.appManager.ops.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.sf.appManager.ops.db.dao.ConfigDao;
import com.sf.appManager.ops.db.dao.ConfigDao_Impl;

import java.util.HashMap;
import java.util.HashSet;

public final class OpsConfigStoreDataBase_Impl extends OpsConfigStoreDataBase {
  /**
   * Volatile so the unlocked check in getConfigDao sees a DAO fully constructed by another thread.
   */
  private volatile ConfigDao _configDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // 3 is the schema version that RoomOpenHelper compares with the file's stored version; the two
    // trailing hash arguments are checked against the value written to room_master_table.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(3) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ops_config_v2` (`opsid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `refType` INTEGER NOT NULL, `refId` TEXT, `pluginCode` TEXT, `configName` TEXT, `configType` TEXT, `configValue` TEXT, `empId` TEXT, `createTime` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on the fixed id 42 keeps a single identity row no matter how often the
        // tables are created.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"0ae3a1afd3894487fdc2a6712f9c27df\")");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Runs on a destructive rebuild; RoomOpenHelper then calls createAllTables again.
        _db.execSQL("DROP TABLE IF EXISTS `ops_config_v2`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Stores the handle and starts invalidation tracking before notifying builder callbacks,
        // so those callbacks see a ready database.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        // Each Column takes name, affinity, not-null flag and primary-key position: 1 for opsid, 0
        // for the rest.
        final HashMap<String, TableInfo.Column> _columnsOpsConfigV2 = new HashMap<String, TableInfo.Column>(9);
        _columnsOpsConfigV2.put("opsid", new TableInfo.Column("opsid", "INTEGER", true, 1));
        _columnsOpsConfigV2.put("refType", new TableInfo.Column("refType", "INTEGER", true, 0));
        _columnsOpsConfigV2.put("refId", new TableInfo.Column("refId", "TEXT", false, 0));
        _columnsOpsConfigV2.put("pluginCode", new TableInfo.Column("pluginCode", "TEXT", false, 0));
        _columnsOpsConfigV2.put("configName", new TableInfo.Column("configName", "TEXT", false, 0));
        _columnsOpsConfigV2.put("configType", new TableInfo.Column("configType", "TEXT", false, 0));
        _columnsOpsConfigV2.put("configValue", new TableInfo.Column("configValue", "TEXT", false, 0));
        _columnsOpsConfigV2.put("empId", new TableInfo.Column("empId", "TEXT", false, 0));
        _columnsOpsConfigV2.put("createTime", new TableInfo.Column("createTime", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysOpsConfigV2 = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesOpsConfigV2 = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoOpsConfigV2 = new TableInfo("ops_config_v2", _columnsOpsConfigV2, _foreignKeysOpsConfigV2, _indicesOpsConfigV2);
        final TableInfo _existingOpsConfigV2 = TableInfo.read(_db, "ops_config_v2");
        // If the table on disk differs from this expected one, opening stops and the message shows
        // both, so a migration that leaves the table in another shape fails early.
        if (! _infoOpsConfigV2.equals(_existingOpsConfigV2)) {
          throw new IllegalStateException("Migration didn't properly handle ops_config_v2(com.sf.appManager.ops.db.dao.ConfigMsgDto).\n"
                  + " Expected:\n" + _infoOpsConfigV2 + "\n"
                  + " Found:\n" + _existingOpsConfigV2);
        }
      }
    }, "0ae3a1afd3894487fdc2a6712f9c27df", "7cbcf9b47801effbeb0af84eeffcb826");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    return new InvalidationTracker(this, "ops_config_v2");
  }

  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `ops_config_v2`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // A full WAL checkpoint moves pending pages into the main file, and VACUUM then shrinks it;
      // VACUUM is skipped while an outer transaction is still open because SQLite cannot vacuum
      // inside one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public ConfigDao getConfigDao() {
    // Double-checked locking: the lock is taken only while no DAO exists, and the second check
    // keeps two threads from each creating a ConfigDao_Impl.
    if (_configDao != null) {
      return _configDao;
    } else {
      synchronized(this) {
        if(_configDao == null) {
          _configDao = new ConfigDao_Impl(this);
        }
        return _configDao;
      }
    }
  }
}
