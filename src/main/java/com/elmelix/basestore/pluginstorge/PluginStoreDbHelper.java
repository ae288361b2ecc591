/*
 * Holds a process-wide helper that passes PluginStoreDataBase and the PluginStoreImpl settings to
 * the IDbHelper base. Its getPluginDao returns a PluginStoreDaoImpl kept in a field, not a DAO
 * from that database.
 */
package com.elmelix.basestore.pluginstorge;

import android.content.Context;

import com.elmelix.base.AppContext;
import com.elmelix.basestore.base.helper.IDbHelper;
import com.elmelix.basestore.base.helper.IDbService;
import com.elmelix.basestore.pluginstorge.dao.PluginStoreDao;
import com.elmelix.basestore.pluginstorge.dao.PluginStoreDaoImpl;

public class PluginStoreDbHelper extends IDbHelper<PluginStoreDataBase> {
    private static volatile PluginStoreDbHelper mInstance;

    private PluginStoreDbHelper(Context context, IDbService dbService) {
        super(context, PluginStoreDataBase.class, dbService);
    }

    /**
     * Double-checked locking on the class with a volatile field builds one helper even under
     * concurrent first calls.
     */
    public static PluginStoreDbHelper getInstance() {
        if (mInstance == null) {
            synchronized (PluginStoreDbHelper.class) {
                if (mInstance == null) {
                    mInstance = new PluginStoreDbHelper(AppContext.getAppContext(), new PluginStoreImpl());
                }
            }
        }
        return mInstance;
    }

    /**
     * Its queries return empty lists and its writes return zero, unlike PluginStoreInnerDbHelper,
     * whose DAO comes from the database.
     */
    private PluginStoreDao pluginStoreDao = new PluginStoreDaoImpl();


    public PluginStoreDao getPluginDao() {
        return pluginStoreDao;
    }

}
