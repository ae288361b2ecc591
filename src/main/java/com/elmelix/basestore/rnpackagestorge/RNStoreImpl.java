/*
 * Supplies the database file name `packagelist74.db` and the migrations for this store.
 * `getMigrations` builds fresh objects on each call, ordered `RNDatabaseUpgrade1_2` then
 * `RNDatabaseUpgrade2_3`.
 */
package com.elmelix.basestore.rnpackagestorge;

import androidx.room.migration.Migration;

import com.elmelix.basestore.base.MigrationFactory;
import com.elmelix.basestore.base.helper.IDbService;
import com.elmelix.basestore.rnpackagestorge.upgrade.RNDatabaseUpgrade1_2;
import com.elmelix.basestore.rnpackagestorge.upgrade.RNDatabaseUpgrade2_3;

public class RNStoreImpl extends MigrationFactory implements IDbService {
    @Override
    public String getDbName() {
        return "packagelist74.db";
    }

    @Override
    public Migration[] getMigrations() {
        return new Migration[]{new RNDatabaseUpgrade1_2(), new RNDatabaseUpgrade2_3()};
    }
}
