/*
 * Room migration from schema version 1 to 2 that adds a nullable TEXT column categoryZhName to
 * react_package_info, leaving rows already present with null in it.
 */
package com.elmelix.basestore.rnpackagestorge.upgrade;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * upgrade version 1 to version 2
 * add field categoryZhName
 */
public class RNDatabaseUpgrade1_2 extends Migration {
    public RNDatabaseUpgrade1_2() {
        super(1, 2);
    }

    @Override
    public void migrate(SupportSQLiteDatabase database) {

        try {
            // If execSQL throws, endTransaction in the finally block rolls back, because success
            // was never marked.
            database.beginTransaction();
            database.execSQL("ALTER TABLE `react_package_info` ADD COLUMN `categoryZhName` TEXT");
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }
}
