/*
 * Declares what a holder of extra-plugin records offers: reading all records as a list or as a map
 * keyed by name, merging fetched version info from one publish channel with an optional notify,
 * and refreshing the records' enabled state.
 */
package com.elmelix.unite.updatemodule.extraplugin.impl;

import com.elmelix.unite.updatemodule.bean.PluginVersionInfoBean;
import com.elmelix.unite.updatemodule.extraplugin.object.PluginExtraInfo;

import java.util.List;
import java.util.Map;

public interface PluginExtraImpl {
    /**
     * 获取全部extraPlugin信息列表
     */
    List<PluginExtraInfo> getPluginExtraList();

    /**
     * 获取全部extraPlugin信息map集合
     */
    Map<String, PluginExtraInfo> getPluginExtraMap();

    /**
     * 合并新的插件信息
     */
    void mergeNewPluginInfo(List<PluginVersionInfoBean> infoBeans, PluginExtraInfo.PublishChannel channel, boolean doNotify);

    /**
     * 更新插件列表使能状态
     */
    void enableExtraPlugin();
}
