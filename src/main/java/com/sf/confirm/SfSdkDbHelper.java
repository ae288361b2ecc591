/*
 * Opens the SQLite database sf_sdk.db, at version 12, which holds both the config table and the
 * message-status table. A single shared helper comes from getInstance. onCreate builds both
 * tables. onUpgrade adds the message-status columns missing since older versions when the target
 * is 8, 10, 11 or 12; for any other target it runs the create statements instead. Upgrade errors
 * are logged rather than thrown.
 */
package com.sf.confirm;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.sf.db.config.ConfigTableSql;
import com.sf.db.push.MsgStatusSchema;
import com.sf.common.LogUtils2;

/**
 * desc : 保存配置与消息状态的数据库
 */

public class SfSdkDbHelper extends SQLiteOpenHelper {

    private static final String SF_SDK_DB_NAME = "sf_sdk.db";

    private static final int DATABASE_VERSION = 12;

    private static SfSdkDbHelper sInstance;

    private static final Object LOCK = new Object();

    private SfSdkDbHelper(Context context) {
        super(context, SF_SDK_DB_NAME, null, DATABASE_VERSION);
    }

    /**
     * The whole check runs under LOCK. The first caller's context builds the helper, and later
     * contexts are ignored.
     */
    public static SfSdkDbHelper getInstance(Context context) {
        synchronized (LOCK) {
            if (sInstance == null) {
                synchronized (LOCK) {
                    sInstance = new SfSdkDbHelper(context);
                }
            }
            return sInstance;
        }
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        createTables(db);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        LogUtils2.d("dataBase update oldVersion：%d; newVersion:%d", oldVersion, newVersion);
        try {
            // Runs every step above oldVersion up to newVersion in order. For example, going
            // from 7 to 12 adds the receive date, alias and task id columns.
            if (newVersion == 8 || newVersion == 10 || newVersion == 11 || newVersion == 12) {
                if (oldVersion < 8) {
                    db.execSQL(MsgStatusSchema.alterAddRecvDate());
                }
                if (oldVersion < 10 && newVersion >= 10) {
                    db.execSQL(MsgStatusSchema.alterAddAlias());
                } else if (oldVersion == 10 && newVersion >= 11) {
                    try {
                        // From version 10, the alias column is added again inside its own try. If
                        // this fails, the error is logged and the task id step below still runs.
                        db.execSQL(MsgStatusSchema.alterAddAlias());
                    } catch (Exception e) {
                        LogUtils2.e(e, "");
                    }
                }
                if (oldVersion < 12 && newVersion >= 12) {
                    db.execSQL(MsgStatusSchema.alterAddTaskId());
                }
            } else {
                // For any target outside 8, 10, 11 and 12, only the create statements run. If they
                // fail, the outer catch logs the error.
                createTables(db);
            }
        } catch (Exception e) {
            LogUtils2.e(e, "");
        }
    }


    private void createTables(SQLiteDatabase db) {
        // A null or closed database is skipped with nothing created.
        if (db == null || !db.isOpen()) {
            return;
        }
        db.execSQL(ConfigTableSql.createSql());
        db.execSQL(MsgStatusSchema.createTableSql());
    }
}
