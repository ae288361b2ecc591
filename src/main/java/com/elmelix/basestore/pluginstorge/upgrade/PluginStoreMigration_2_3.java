/*
 * Adds a nullable `categoryZhName` TEXT column to `extra_plugin_info`, and existing rows get NULL
 * in it. `UpdatePluginStoreManager` builds this step for versions 2 to 3.
 */
package com.elmelix.basestore.pluginstorge.upgrade;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public class PluginStoreMigration_2_3 extends Migration {
    private PluginStoreMigration_2_3(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }

    public static Migration getInstance(int startVersion, int endVersion) {
        return new PluginStoreMigration_2_3(startVersion, endVersion);
    }

    @Override
    public void migrate(@NonNull SupportSQLiteDatabase database) {
        try {
            // The ALTER commits only if `setTransactionSuccessful` is reached; an exception skips
            // that call and `endTransaction` rolls back.
            database.beginTransaction();
            //增加字段categoryZhName
            database.execSQL("ALTER TABLE `extra_plugin_info` ADD COLUMN `categoryZhName` TEXT");
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }

    }
}
