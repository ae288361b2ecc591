/*
 * Implements the plugin store database on Room. createOpenHelper puts a RoomOpenHelper delegate at
 * schema version 3 into the configured SQLite helper factory. That delegate creates, opens and
 * validates the extra_plugin_info table. The invalidation tracker watches that table,
 * clearAllTables empties and compacts it, and getPluginStoreDao lazily builds one DAO bound to
 * this instance.
 */
package com.elmelix.basestore.pluginstorge;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.elmelix.basestore.pluginstorge.dao.PluginStoreDao;
import com.elmelix.basestore.pluginstorge.dao.PluginStoreDao_Impl;

import java.util.HashMap;
import java.util.HashSet;

@SuppressWarnings("unchecked")
public final class PluginStoreDataBase_Impl extends PluginStoreDataBase {
    /**
     * Volatile so the unlocked read in getPluginStoreDao sees a fully built DAO.
     */
    private volatile PluginStoreDao _pluginStoreDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The first hash string after the delegate must equal the identity_hash that
        // createAllTables stores, or Room refuses to open the file.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(3) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // Every INTEGER column is NOT NULL and every TEXT column nullable;
                // validateMigration expects exactly this shape.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `extra_plugin_info` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `pluginName` TEXT, `titleName` TEXT, `pluginVersion` INTEGER NOT NULL, `downloadUrl` TEXT, `md5` TEXT, `size` TEXT, `description` TEXT, `updateTime` INTEGER NOT NULL, `jarSDcardPath` TEXT, `registerPlugin` INTEGER NOT NULL, `classStartName` TEXT, `pluginStyle` INTEGER NOT NULL, `categoryZhName` TEXT)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Stores the schema identity that RoomOpenHelper compares on later opens.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"b2a2f53ebee2986c81e3e07540674fee\")");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                // Drops only the data table; createAllTables later rewrites the metadata row with
                // INSERT OR REPLACE.
                _db.execSQL("DROP TABLE IF EXISTS `extra_plugin_info`");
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
                // mDatabase is set first so that the tracker setup and the callbacks below find
                // the open database in place.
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
                // Each Column takes name, type affinity, NOT NULL flag and primary key position,
                // so id is key column 1 and the rest 0.
                final HashMap<String, TableInfo.Column> _columnsExtraPluginInfo = new HashMap<String, TableInfo.Column>(14);
                _columnsExtraPluginInfo.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
                _columnsExtraPluginInfo.put("pluginName", new TableInfo.Column("pluginName", "TEXT", false, 0));
                _columnsExtraPluginInfo.put("titleName", new TableInfo.Column("titleName", "TEXT", false, 0));
                _columnsExtraPluginInfo.put("pluginVersion", new TableInfo.Column("pluginVersion", "INTEGER", true, 0));
                _columnsExtraPluginInfo.put("downloadUrl", new TableInfo.Column("downloadUrl", "TEXT", false, 0));
                _columnsExtraPluginInfo.put("md5", new TableInfo.Column("md5", "TEXT", false, 0));
                _columnsExtraPluginInfo.put("size", new TableInfo.Column("size", "TEXT", false, 0));
                _columnsExtraPluginInfo.put("description", new TableInfo.Column("description", "TEXT", false, 0));
                _columnsExtraPluginInfo.put("updateTime", new TableInfo.Column("updateTime", "INTEGER", true, 0));
                _columnsExtraPluginInfo.put("jarSDcardPath", new TableInfo.Column("jarSDcardPath", "TEXT", false, 0));
                _columnsExtraPluginInfo.put("registerPlugin", new TableInfo.Column("registerPlugin", "INTEGER", true, 0));
                _columnsExtraPluginInfo.put("classStartName", new TableInfo.Column("classStartName", "TEXT", false, 0));
                _columnsExtraPluginInfo.put("pluginStyle", new TableInfo.Column("pluginStyle", "INTEGER", true, 0));
                _columnsExtraPluginInfo.put("categoryZhName", new TableInfo.Column("categoryZhName", "TEXT", false, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysExtraPluginInfo = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesExtraPluginInfo = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoExtraPluginInfo = new TableInfo("extra_plugin_info", _columnsExtraPluginInfo, _foreignKeysExtraPluginInfo, _indicesExtraPluginInfo);
                // Reads the real table shape as it stands after the migrations have run.
                final TableInfo _existingExtraPluginInfo = TableInfo.read(_db, "extra_plugin_info");
                // Any difference fails the open; e.g. a migration adding categoryZhName as TEXT
                // NOT NULL gives found notNull true against expected false, so this throws.
                if (!_infoExtraPluginInfo.equals(_existingExtraPluginInfo)) {
                    throw new IllegalStateException("Migration didn't properly handle extra_plugin_info(com.elmelix.basestore.tables.PluginDBInfoBean).\n"
                            + " Expected:\n" + _infoExtraPluginInfo + "\n"
                            + " Found:\n" + _existingExtraPluginInfo);
                }
            }
        }, "b2a2f53ebee2986c81e3e07540674fee", "26be9af15ea598d1332855bb6a2e0ea7");
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(_openCallback)
                .build();
        final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // Only extra_plugin_info is observed, so observers hear only of writes to that table.
        return new InvalidationTracker(this, "extra_plugin_info");
    }

    @Override
    public void clearAllTables() {
        // Throws on the main thread unless the builder allowed main-thread queries, since the
        // delete and VACUUM block.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // Running inside Room's transaction lets invalidation observers be refreshed when it
            // ends.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `extra_plugin_info`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // Moves the write-ahead log into the main file before compacting; the cursor is closed
            // at once because only the side effect matters.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM cannot run inside a transaction, so it is skipped while an outer transaction
            // is still open.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public PluginStoreDao getPluginStoreDao() {
        // The fast path skips the lock once built; the second null check under the lock stops
        // concurrent first callers from making two DAOs.
        if (_pluginStoreDao != null) {
            return _pluginStoreDao;
        } else {
            synchronized (this) {
                if (_pluginStoreDao == null) {
                    _pluginStoreDao = new PluginStoreDao_Impl(this);
                }
                return _pluginStoreDao;
            }
        }
    }
}
