/*
 * Keeps one config-store helper per process: getInstance builds it lazily, which opens the Room
 * database named by OpsConfigStoreImpl. getDB reads INSTANCE directly, so getInstance must have
 * run first or INSTANCE is still null.
 */
package com.sf.appManager.ops.db;

import android.content.Context;

import com.sf.appManager.ops.db.base.IDbHelper;
import com.sf.appManager.ops.db.base.IDbService;

public class OpsConfigStoreHelper extends IDbHelper<OpsConfigStoreDataBase> {

    /**
     * Volatile so the unlocked first check in getInstance never sees a half-built helper.
     */
    private static volatile OpsConfigStoreHelper INSTANCE = null;

    private OpsConfigStoreHelper(Context context, IDbService IDbService) {
        super(context, OpsConfigStoreDataBase.class, IDbService);
    }

    public static OpsConfigStoreHelper getInstance(Context context) {
        if (INSTANCE == null) {
            synchronized (OpsConfigStoreHelper.class) {
                if (INSTANCE == null) {
                    INSTANCE = new OpsConfigStoreHelper(context, new OpsConfigStoreImpl());
                }
            }
        }
        return INSTANCE;
    }

    public static OpsConfigStoreDataBase getDB() {
        return INSTANCE.getRoomDB();
    }
}
