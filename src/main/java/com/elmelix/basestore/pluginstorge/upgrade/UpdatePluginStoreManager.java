/*
 * Exposes the two plugin-store migrations, for 1→2 and 2→3, as shared static fields.
 */
package com.elmelix.basestore.pluginstorge.upgrade;

import androidx.room.migration.Migration;

public class UpdatePluginStoreManager {

    public static Migration MIGRATION_1_2 = PluginStoreMigration_1_2.getInstance(1, 2);

    public static Migration MIGRATION_2_3 = PluginStoreMigration_2_3.getInstance(2, 3);
}
