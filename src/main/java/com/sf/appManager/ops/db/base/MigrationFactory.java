package com.sf.appManager.ops.db.base;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.sf.appManager.ops.utils.OpsConfigLogUtils;

/**
 * 用来描述如何进排版本更新
 * <p>
 */
public abstract class MigrationFactory {

    private static final Migration[] DEFAULT_MIGRATIONS = {};

    /**
     * Returns null when no statements are given, so the result must be checked before it goes into
     * a migrations array.
     */
    protected Migration getMigration(final int startVersion, final int endVersion, final String... sqls) {
        if (sqls == null || sqls.length == 0)
            return null;
        return new Migration(startVersion, endVersion) {
            @Override
            public void migrate(SupportSQLiteDatabase db) {
                // All statements share one transaction. If one fails, all are rolled back, the
                // error is logged and rethrown so the migration is not treated as done.
                try {
                    db.beginTransaction();
                    for (String sql : sqls)
                        db.execSQL(sql);
                    db.setTransactionSuccessful();
                } catch (Exception e) {
                    OpsConfigLogUtils.e(e);
                    throw e;
                } finally {
                    db.endTransaction();
                }
            }
        };
    }

    /**
     * 用来描述如何进排版本更新 ,默认无变更记录
     */
    public Migration[] getMigrations() {
        return DEFAULT_MIGRATIONS;
    }
}
