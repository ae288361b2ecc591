/*
 * Adds a nullable `titleName` TEXT column to `extra_plugin_info` as one upgrade step. The caller
 * of `getInstance` picks the version pair, and `UpdatePluginStoreManager` passes 1 and 2.
 */
package com.elmelix.basestore.pluginstorge.upgrade;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public class PluginStoreMigration_1_2 extends Migration {
    private PluginStoreMigration_1_2(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }

    public static Migration getInstance(int startVersion, int endVersion) {
        return new PluginStoreMigration_1_2(startVersion, endVersion);
    }

    @Override
    public void migrate(@NonNull SupportSQLiteDatabase database) {
        // If the ALTER throws, `setTransactionSuccessful` is skipped and `endTransaction` rolls
        // back, so the table stays as it was.
        try {
            database.beginTransaction();
            //增加字段titleName
            database.execSQL("ALTER TABLE `extra_plugin_info` ADD COLUMN `titleName` TEXT");
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }

    }
}
