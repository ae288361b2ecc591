/*
 * Defines the plugin list queries, on top of the generic write methods of BaseDao.
 */
package com.elmelix.basestore.pluginstorge.dao;

import com.elmelix.basestore.base.helper.BaseDao;
import com.elmelix.basestore.tables.PluginDBInfoBean;

import java.util.List;

/**
 * PluginDBInfoBean rows are stored in the extra_plugin_info table.
 */
public interface PluginStoreDao extends BaseDao<PluginDBInfoBean> {

    /**
     * 获取所有插件
     *
     * @return List<PluginDBInfoBean>
     */
    List<PluginDBInfoBean> queryAll();

    /**
     * 根据插件名获取数据
     *
     * @return List<PluginDBInfoBean>
     */
    List<PluginDBInfoBean> queryListByName(String pluginName);

}
