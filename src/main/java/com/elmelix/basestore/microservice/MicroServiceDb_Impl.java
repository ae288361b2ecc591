/*
 * Implements MicroServiceDb on Room. It defines the version 1 schema, which has the single table
 * awsmtask_table plus Room's master table, and builds the open helper whose callbacks create, drop
 * and validate that schema. It also registers the table for change tracking and hands out one
 * lazily created AwsmTaskDao_Impl. Room calls createOpenHelper and createInvalidationTracker while
 * building the database. The delegate callbacks then run when SQLite creates, upgrades or opens
 * the file.
 */
package com.elmelix.basestore.microservice;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.elmelix.basestore.microservice.dao.AwsmTaskDao;
import com.elmelix.basestore.microservice.dao.AwsmTaskDao_Impl;

import java.util.HashMap;
import java.util.HashSet;

@SuppressWarnings({"unchecked", "deprecation"})
public final class MicroServiceDb_Impl extends MicroServiceDb {
    // volatile so the double-checked creation in getAwsmTaskDao publishes a fully built DAO to
    // other threads.
    private volatile AwsmTaskDao _awsmTaskDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // Version 1 is the schema version. RoomOpenHelper compares the identity hash passed after
        // the delegate with the value stored in room_master_table, to detect a file whose schema
        // does not match this class.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                _db.execSQL("CREATE TABLE IF NOT EXISTS `awsmtask_table` (`taskId` TEXT NOT NULL, `createTime` INTEGER NOT NULL, `showType` TEXT, `isProceed` TEXT, `serviceId` TEXT, `empNum` TEXT, PRIMARY KEY(`taskId`))");
                // room_master_table keeps the identity hash written on the next line, which is
                // checked each time the file is opened.
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"8436c16ccbbb469888e83a6003d4c45c\")");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                // Used on destructive fallback: only the entity table is dropped, then
                // createAllTables runs again.
                _db.execSQL("DROP TABLE IF EXISTS `awsmtask_table`");
            }

            @Override
            protected void onCreate(SupportSQLiteDatabase _db) {
                // mCallbacks holds the callbacks added on the builder, such as the one IDbHelper
                // adds; it is null when none were registered.
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onCreate(_db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // Stored before the tracker and callbacks run, so that they work on the open
                // database.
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
                // Rebuilds the expected shape of awsmtask_table and compares it with what
                // TableInfo.read finds in the file after a migration. A migration that changes a
                // column type, nullability or primary-key position fails here.
                final HashMap<String, TableInfo.Column> _columnsAwsmtaskTable = new HashMap<String, TableInfo.Column>(6);
                // The arguments are name, type, not-null flag and primary-key position. taskId is
                // the only key column, at position 1, and it and createTime are the NOT NULL
                // columns.
                _columnsAwsmtaskTable.put("taskId", new TableInfo.Column("taskId", "TEXT", true, 1));
                _columnsAwsmtaskTable.put("createTime", new TableInfo.Column("createTime", "INTEGER", true, 0));
                _columnsAwsmtaskTable.put("showType", new TableInfo.Column("showType", "TEXT", false, 0));
                _columnsAwsmtaskTable.put("isProceed", new TableInfo.Column("isProceed", "TEXT", false, 0));
                _columnsAwsmtaskTable.put("serviceId", new TableInfo.Column("serviceId", "TEXT", false, 0));
                _columnsAwsmtaskTable.put("empNum", new TableInfo.Column("empNum", "TEXT", false, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysAwsmtaskTable = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesAwsmtaskTable = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoAwsmtaskTable = new TableInfo("awsmtask_table", _columnsAwsmtaskTable, _foreignKeysAwsmtaskTable, _indicesAwsmtaskTable);
                final TableInfo _existingAwsmtaskTable = TableInfo.read(_db, "awsmtask_table");
                // Throwing stops the database from opening with a table whose layout differs from
                // what the DAO binds.
                if (!_infoAwsmtaskTable.equals(_existingAwsmtaskTable)) {
                    throw new IllegalStateException("Migration didn't properly handle awsmtask_table(com.elmelix.basestore.tables.AwsmTaskBean).\n"
                            + " Expected:\n" + _infoAwsmtaskTable + "\n"
                            + " Found:\n" + _existingAwsmtaskTable);
                }
            }
        }, "8436c16ccbbb469888e83a6003d4c45c", "c06ea4bc27b1228eea932acee9364796");
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(_openCallback)
                .build();
        final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // Observers registered for awsmtask_table, such as the LiveData count query in
        // AwsmTaskDao_Impl, are notified when writes touch it.
        return new InvalidationTracker(this, "awsmtask_table");
    }

    @Override
    public void clearAllTables() {
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            // Only the rows are deleted, inside a transaction; the schema and room_master_table
            // stay.
            _db.execSQL("DELETE FROM `awsmtask_table`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // After the transaction ends, a full WAL checkpoint copies pending pages into the main
            // file. VACUUM, which SQLite rejects inside a transaction, then shrinks the file, and
            // the inTransaction check skips it while an outer transaction is still open.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public AwsmTaskDao getAwsmTaskDao() {
        // Returns without locking once the DAO exists. The second null check under the lock keeps
        // two racing threads from each creating one.
        if (_awsmTaskDao != null) {
            return _awsmTaskDao;
        } else {
            synchronized (this) {
                if (_awsmTaskDao == null) {
                    _awsmTaskDao = new AwsmTaskDao_Impl(this);
                }
                return _awsmTaskDao;
            }
        }
    }
}
