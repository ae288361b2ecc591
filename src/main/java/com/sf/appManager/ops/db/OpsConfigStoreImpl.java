/*
 * Names the config database "open-ops" and declares no migrations, so schema upgrades fall to
 * IDbHelper's destructive fallback.
 */
package com.sf.appManager.ops.db;

import androidx.room.migration.Migration;

import com.sf.appManager.ops.db.base.IDbService;
import com.sf.appManager.ops.db.base.MigrationFactory;

public class OpsConfigStoreImpl extends MigrationFactory implements IDbService {

    @Override
    public Migration[] getMigrations() {
        return new Migration[]{};
    }

    @Override
    public String getDbName() {
        return "open-ops";
    }
}
