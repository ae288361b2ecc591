/*
 * Supplies the database file name and the migration list used to build the plugin store database.
 */
package com.elmelix.basestore.pluginstorge;

import androidx.room.migration.Migration;

import com.elmelix.basestore.base.helper.IDbService;
import com.elmelix.basestore.pluginstorge.upgrade.UpdatePluginStoreManager;

public class PluginStoreImpl implements IDbService {

    @Override
    public String getDbName() {
        return "pluginlist_room.db";
    }

    @Override
    public Migration[] getMigrations() {
        // Chains version 1 to 2 and 2 to 3, reaching the schema version 3 the open helper expects.
        return new Migration[]{UpdatePluginStoreManager.MIGRATION_1_2, UpdatePluginStoreManager.MIGRATION_2_3};
    }
}
