/*
 * Serializable container for three app lists: H5 entries, plugins and RN packages. The constructor
 * creates all three empty, and they are reachable only through getters. Each getter returns the
 * field's own list, so callers fill the bean by adding to the lists they get back.
 */
package com.elmelix.unite.updatemodule.bean;

import com.elmelix.basestore.tables.RNDBInfoBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ThirdAppInfoBean implements Serializable {
    /**
     * html插件列表
     */
    private List<MicroServiceBean> html5List;
    /**
     * 插件列表
     */
    private List<PluginVersionInfoBean> pluginList;

    /**
     * rn 包列表
     */
    private List<RNDBInfoBean>   rnList;
    public ThirdAppInfoBean(){
        html5List = new ArrayList<>();
        pluginList = new ArrayList<>();
        rnList =new ArrayList<>();
    }

    /**
     * html5 应用列表
     */
    public List<MicroServiceBean> getHtml5List() {
        return html5List;
    }

    /**
     * 插件列表
     */
    public List<PluginVersionInfoBean> getPluginList() {
        return pluginList;
    }

    /**
     * rn 包列表
     */
    public List<RNDBInfoBean> getRnZipList(){
        return  rnList;
    }
}
