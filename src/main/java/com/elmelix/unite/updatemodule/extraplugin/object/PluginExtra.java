/*
 * Defines what callers can do with one extra plugin: read its name, title, version, category and
 * state, register a single listener, download or cancel its update package, start it, and look up
 * its entry page. PluginState holds the lifecycle values a plugin moves through. Install
 * completion, download progress and failures reach the caller through PluginUpdateListener.
 */
package com.elmelix.unite.updatemodule.extraplugin.object;

import android.content.Context;

import com.elmelix.unite.updatemodule.bean.PluginVersionInfoBean;

/**
 * <p>   插件管理接口定义
 */
public interface PluginExtra {

    /**
     * 插件安装、更新监听接口
     */
    interface PluginUpdateListener {
        /**
         * isFirstInstall is true when this completion was the plugin's first install rather than
         * an update.
         */
        void onComplete(boolean isFirstInstall);

        /**
         * Receives a percentage computed from downloaded bytes over total bytes.
         */
        void onProgressChange(int progressValue);

        void onError();
    }

    enum PluginState {
        UNINSTALLED,
        INSTALLED,
        UPDATE,
        FORCE_UPDATE,
        INSTALLING,
        UPDATING,
        DISABLE,
        SILENT_INSTALL,
    }

    /**
     * 获取插件包名称
     */
    String getPluginName();

    /**
     * 获取插件标题
     */
    String getTitleName();

    /**
     * 获取插件版本号
     */
    int getVersionCode();


    /**
     * 获取插件类别的中文名字
     */
    String getCategoryZhName();

    /**
     * 获取当前插件状态
     */
    PluginState getPluginState();

    /**
     * 获取插件安装包信息
     */
    PluginVersionInfoBean getUpdateInfoBean();

    /**
     * listener监听器注册
     */
    void registerUpdateListener(PluginUpdateListener updateListener);

    /**
     * listener监听器注销
     */
    void unregisterUpdateListener();

    /**
     * 下载对应插件更新包
     */
    void downloadPlugin();

    /**
     * 取消对应下载
     */
    void cancelDownloadPlugin();

    /**
     * 启动插件
     */
    void startPlugin(Context context);

    /**
     * 获取当前插件的入口名称
     */
    String getStartPageAddress(int pageType);

    /**
     * 获取当前插件状态是否有效
     */
    boolean checkPluginValid();
}
