/*
 * Room database for the `react_package_info` table at schema version 3. `createOpenHelper`
 * installs a `RoomOpenHelper` whose delegate creates the table, notifies registered callbacks and,
 * after migrations, compares the live schema with the expected one. `getRNStoreDao` lazily builds
 * one shared `RNStoreDao_Impl` bound to this database. `clearAllTables` empties the table and then
 * compacts the file.
 */
package com.elmelix.basestore.rnpackagestorge;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.elmelix.basestore.rnpackagestorge.dao.RNStoreDao;
import com.elmelix.basestore.rnpackagestorge.dao.RNStoreDao_Impl;

import java.util.HashMap;
import java.util.HashSet;

public final class RNStoreDataBase_Impl extends RNStoreDataBase {
  /**
   * The field is volatile so that the unlocked read in `getRNStoreDao` sees an instance that
   * another thread fully built under the lock.
   */
  private volatile RNStoreDao _rNStoreDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The first string after the delegate is the same value that `createAllTables` writes into
    // `room_master_table`, and Room uses it to tell whether a stored database matches this schema.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(3) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // The five INTEGER columns other than `id` are NOT NULL, and every TEXT column accepts
        // NULL. `validateMigration` expects exactly this shape, so a change here must be mirrored
        // there.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `react_package_info` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `rnName` TEXT, `titleName` TEXT, `rnVersion` TEXT, `downloadUrl` TEXT, `md5` TEXT, `size` TEXT, `forceUpgrade` INTEGER NOT NULL, `description` TEXT, `entry` TEXT, `appRegistryName` TEXT, `icon` TEXT, `visiable` INTEGER NOT NULL, `location` INTEGER NOT NULL, `order` INTEGER NOT NULL, `version` TEXT, `categoryZhName` TEXT, `silentInstall` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps a single identity row even if table creation runs again.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"a765b16ba329a58b1840ba292cdc3c8c\")");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `react_package_info`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // Callbacks registered on the builder, if any, run in list order after the tables exist.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The database is stored and the invalidation tracker set up before user callbacks run, so
        // a callback that queries or observes finds them ready.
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
        // Each Column takes a name, a type, a NOT NULL flag and a primary-key position, so `id` is
        // NOT NULL at position 1 and every other column has position 0.
        final HashMap<String, TableInfo.Column> _columnsReactPackageInfo = new HashMap<String, TableInfo.Column>(18);
        _columnsReactPackageInfo.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsReactPackageInfo.put("rnName", new TableInfo.Column("rnName", "TEXT", false, 0));
        _columnsReactPackageInfo.put("titleName", new TableInfo.Column("titleName", "TEXT", false, 0));
        _columnsReactPackageInfo.put("rnVersion", new TableInfo.Column("rnVersion", "TEXT", false, 0));
        _columnsReactPackageInfo.put("downloadUrl", new TableInfo.Column("downloadUrl", "TEXT", false, 0));
        _columnsReactPackageInfo.put("md5", new TableInfo.Column("md5", "TEXT", false, 0));
        _columnsReactPackageInfo.put("size", new TableInfo.Column("size", "TEXT", false, 0));
        _columnsReactPackageInfo.put("forceUpgrade", new TableInfo.Column("forceUpgrade", "INTEGER", true, 0));
        _columnsReactPackageInfo.put("description", new TableInfo.Column("description", "TEXT", false, 0));
        _columnsReactPackageInfo.put("entry", new TableInfo.Column("entry", "TEXT", false, 0));
        _columnsReactPackageInfo.put("appRegistryName", new TableInfo.Column("appRegistryName", "TEXT", false, 0));
        _columnsReactPackageInfo.put("icon", new TableInfo.Column("icon", "TEXT", false, 0));
        _columnsReactPackageInfo.put("visiable", new TableInfo.Column("visiable", "INTEGER", true, 0));
        _columnsReactPackageInfo.put("location", new TableInfo.Column("location", "INTEGER", true, 0));
        _columnsReactPackageInfo.put("order", new TableInfo.Column("order", "INTEGER", true, 0));
        _columnsReactPackageInfo.put("version", new TableInfo.Column("version", "TEXT", false, 0));
        _columnsReactPackageInfo.put("categoryZhName", new TableInfo.Column("categoryZhName", "TEXT", false, 0));
        _columnsReactPackageInfo.put("silentInstall", new TableInfo.Column("silentInstall", "INTEGER", true, 0));
        // No foreign keys or indices are expected, so a migration that adds one also fails the
        // comparison.
        final HashSet<TableInfo.ForeignKey> _foreignKeysReactPackageInfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesReactPackageInfo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoReactPackageInfo = new TableInfo("react_package_info", _columnsReactPackageInfo, _foreignKeysReactPackageInfo, _indicesReactPackageInfo);
        // Reads the table as the migrations left it. On a mismatch, such as a missing
        // `categoryZhName` column, opening fails with both descriptions in the message.
        final TableInfo _existingReactPackageInfo = TableInfo.read(_db, "react_package_info");
        if (! _infoReactPackageInfo.equals(_existingReactPackageInfo)) {
          throw new IllegalStateException("Migration didn't properly handle react_package_info(com.elmelix.basestore.tables.RNDBInfoBean).\n"
                  + " Expected:\n" + _infoReactPackageInfo + "\n"
                  + " Found:\n" + _existingReactPackageInfo);
        }
      }
    }, "a765b16ba329a58b1840ba292cdc3c8c", "baeec9b4c69aeb14ae94111310aca011");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    return new InvalidationTracker(this, "react_package_info");
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread, because the delete, checkpoint and VACUUM below all do blocking
    // disk work.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `react_package_info`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // These steps run in finally, so they happen even if the delete fails. The FULL checkpoint
      // moves WAL contents into the main file, and VACUUM is skipped while an outer transaction is
      // open because SQLite rejects it there.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public RNStoreDao getRNStoreDao() {
    // The fast path skips locking once the DAO exists. The second null check under the lock makes
    // concurrent first callers share one instance.
    if (_rNStoreDao != null) {
      return _rNStoreDao;
    } else {
      synchronized(this) {
        if(_rNStoreDao == null) {
          _rNStoreDao = new RNStoreDao_Impl(this);
        }
        return _rNStoreDao;
      }
    }
  }
}
