/*
 * Holder for an upgrade check response: one apk entry and two separate plugin lists. It also
 * defines int codes for upgrade, release and package types. PluginVersionInfoBean compares its
 * upgradeType with FORCE_UPGRADE and its forceUpgrade with EXPLUGIN_FORCE_UPGRADE.
 */
package com.elmelix.unite.updatemodule.bean;

import java.util.List;

public class UpgradeInfoBean {
    //强制升级
    public static final int FORCE_UPGRADE           = 2;
    //正常升级
    public static final int REC_UPGRADE             = 1;

    //数码平台对外插件发布有效
    public static final int EXPLUGIN_FORCE_UPGRADE  = 1;
    //数码平台对外插件发布无效
    public static final int EXPLUGIN_NORMAL_UPGRADE = 0;
   //发布有效
    public static final int ENABLE                  = 1;

    /**
     * Several codes share the value 1 (REC_UPGRADE, EXPLUGIN_FORCE_UPGRADE, ENABLE, TYPE_APK,
     * UNITE_APK, RELEASE_TYPE_ALL), and FORCE_UPGRADE equals TYPE_HOST, so a value can only be
     * read against the constant for the field it came from.
     */
    public static final int TYPE_APK                = 1;//apk
    public static final int TYPE_HOST               = 2;//host
    public static final int TYPE_PLUGIN             = 3;//插件

    public static final int UNITE_APK               = 1;

    public static final int RELEASE_TYPE_NOR        = 0;
    public static final int RELEASE_TYPE_ALL        = 1;//数码平台对外插件发布


    /**
     * apk升级实体
     */
    private ApkVersionInfoBean apkUpgradeRestResp;

    /**
     * 插件升级实体列表
     */
    private List<PluginVersionInfoBean> pluginUpgradeResp;

    /**
     * 插件升级实体列表
     */
    private List<PluginVersionInfoBean> upgrades;

    /**
     * The accessor names differ from the field names: this reads apkUpgradeRestResp,
     * getPluginVersionInfoBeanList reads pluginUpgradeResp, and getUpgrades reads a second,
     * separate list.
     */
    public ApkVersionInfoBean getApkVersionInfoBean() {
        return this.apkUpgradeRestResp;
    }

    public void setApkVersionInfoBean(ApkVersionInfoBean apkVersionInfoBean) {
        this.apkUpgradeRestResp = apkVersionInfoBean;
    }

    public List<PluginVersionInfoBean> getPluginVersionInfoBeanList() {
        return pluginUpgradeResp;
    }

    public void setPluginVersionInfoBeanList(List<PluginVersionInfoBean> pluginVersionInfoBeans) {
        this.pluginUpgradeResp = pluginVersionInfoBeans;
    }

    public List<PluginVersionInfoBean> getUpgrades() {
        return upgrades;
    }

    public void setUpgrades(List<PluginVersionInfoBean> upgrades) {
        this.upgrades = upgrades;
    }

    @Override
    public String toString() {
        return "UpgradeInfoBean{" +
                "apkUpgradeRestResp=" + apkUpgradeRestResp +
                ", pluginUpgradeResp=" + pluginUpgradeResp +
                ", upgrades" + upgrades +
                '}';
    }

}
