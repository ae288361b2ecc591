/*
 * Declares the Room database for the plugin store; its one member hands out the plugin DAO.
 */
package com.elmelix.basestore.pluginstorge;

import androidx.room.RoomDatabase;

import com.elmelix.basestore.pluginstorge.dao.PluginStoreDao;

public abstract class PluginStoreDataBase extends RoomDatabase {

    /**
     * 获取PluginStoreDao
     *
     * @return 返回PluginStoreDao
     */
    public abstract PluginStoreDao getPluginStoreDao();
}
