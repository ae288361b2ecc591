/*
 * Builds Room migrations that run a list of SQL statements between two schema versions inside one
 * transaction, and supplies the migrations a database should register. getMigration is a helper
 * for subclasses. getMigrations returns an empty array unless a subclass overrides it, and
 * IDbHelper passes that result to the Room builder.
 */
package com.elmelix.basestore.base;

import android.util.Log;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * DB版本适配
 * 每个版本升级时候单独创建一份升级sql迁移脚本
 */
public abstract class MigrationFactory {

    /**
     * 默认的迁移脚本
     */
    private static final Migration[] DEFAULT_MIGRATIONS = {
    };

    protected Migration getMigration(int startVersion, int endVersion
            , final String... sqls) {
        // Returns null rather than a no-op migration when there are no statements, so a caller
        // must filter the result before putting it in a migration array.
        if (sqls == null || sqls.length == 0) return null;

        return new Migration(startVersion, endVersion) {
            @Override
            public void migrate(SupportSQLiteDatabase database) {
                // Declared outside the loop so the catch block can log the statement that failed;
                // it stays empty if beginTransaction itself throws.
                String sql = "";
                try {
                    database.beginTransaction();
                    for (String st : sqls) {
                        sql = st;
                        database.execSQL(sql);
                    }
                    database.setTransactionSuccessful();
                } catch (Exception e) {
                    Log.d("%s", e.getLocalizedMessage() + ", startVersion:::" + startVersion
                            + ", endVersion:::" + endVersion
                            + ", sql:::" + sql
                    );
                    // Rethrowing makes Room abort the upgrade. Because setTransactionSuccessful
                    // was not reached, endTransaction in finally rolls back the statements that
                    // already ran.
                    throw new RuntimeException(e);
                } finally {
                    database.endTransaction();
                }
            }
        };
    }

    public Migration[] getMigrations() {
        return DEFAULT_MIGRATIONS;
    }

}
