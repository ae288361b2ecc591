/*
 * Provides a process-wide helper over the same database class and PluginStoreImpl settings. Its
 * DAO comes from the Room database that the base exposes through getRoomDB.
 */
package com.elmelix.basestore.pluginstorge;

import android.content.Context;

import com.elmelix.base.AppContext;
import com.elmelix.basestore.base.helper.IDbHelper;
import com.elmelix.basestore.base.helper.IDbService;
import com.elmelix.basestore.pluginstorge.dao.PluginStoreDao;

public class PluginStoreInnerDbHelper extends IDbHelper<PluginStoreDataBase> {

    private PluginStoreInnerDbHelper(Context context, IDbService dbService) {
        super(context, PluginStoreDataBase.class, dbService);
    }

    public static PluginStoreInnerDbHelper getInstance() {
        // The JVM initializes SingletonHolder once, on first use, so the instance is created
        // lazily on the first call.
        return SingletonHolder.INSTANCE;
    }

    public PluginStoreDao getPluginDao() {
        // Each call asks the database, which caches and returns the same DAO.
        return getRoomDB().getPluginStoreDao();
    }

    // 单例模式-静态内部类

    private static class SingletonHolder {
        private static final PluginStoreInnerDbHelper INSTANCE = new PluginStoreInnerDbHelper(AppContext.getAppContext(), new PluginStoreImpl());
    }
}
