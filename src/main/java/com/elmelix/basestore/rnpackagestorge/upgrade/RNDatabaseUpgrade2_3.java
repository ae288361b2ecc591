/*
 * Room migration from schema version 2 to 3 that adds silentInstall to react_package_info. NOT
 * NULL requires the default 0, which gives rows already present a value. getInstance hands out one
 * shared instance, though the constructor stays public.
 */
package com.elmelix.basestore.rnpackagestorge.upgrade;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * upgrade version 2 to version 3
 * add field silentInstall
 */
public class RNDatabaseUpgrade2_3 extends Migration {
    private static final RNDatabaseUpgrade2_3 ourInstance = new RNDatabaseUpgrade2_3();

    public static RNDatabaseUpgrade2_3 getInstance() {
      return ourInstance;
    }

    public RNDatabaseUpgrade2_3() {

        //从版本2升级到版本3

        super(2, 3);

    }



    @Override

    public void migrate(SupportSQLiteDatabase database) {

        database.execSQL("ALTER TABLE `react_package_info` ADD COLUMN `silentInstall` INTEGER NOT NULL default 0");

    }

}
