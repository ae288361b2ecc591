/*
 * Implements PluginStoreDao without touching any database: each query yields a new empty list and
 * each write reports zero. PluginStoreDbHelper hands this object out as its DAO.
 */
package com.elmelix.basestore.pluginstorge.dao;

import com.elmelix.basestore.tables.PluginDBInfoBean;

import java.util.ArrayList;
import java.util.List;

public class PluginStoreDaoImpl implements PluginStoreDao {

    @Override
    public List<PluginDBInfoBean> queryAll() {
        // A fresh list on each call, so one caller's changes never reach later callers.
        return new ArrayList<>();
    }

    @Override
    public List<PluginDBInfoBean> queryListByName(String pluginName) {
        return new ArrayList<>();
    }

    @Override
    public Long insertItem(PluginDBInfoBean pluginDBInfoBean) {
        // Returns 0 as the row id, and no row is stored.
        return 0L;
    }

    @Override
    public Long[] insertItems(List<PluginDBInfoBean> pluginDBInfoBeans) {
        // An empty array, whatever the input size.
        return new Long[0];
    }

    @Override
    public int deleteItem(PluginDBInfoBean pluginDBInfoBean) {
        // Reports zero rows affected.
        return 0;
    }

    @Override
    public int updateItem(PluginDBInfoBean pluginDBInfoBeans) {
        return 0;
    }

    @Override
    public int updateItems(List<PluginDBInfoBean> pluginDBInfoBeans) {
        return 0;
    }
}
