/*
 * Serializable description of one plugin version, as found in upgrade and market lists. The
 * download location is derived from PluginInfoManager roots in steps: getNameWithNoSuffixes trims
 * the name, the directory methods append that trimmed name and the version, and the path methods
 * then append the full name. equals and hashCode decide duplicates from the same eight fields and
 * ignore display fields such as titleName and icon. The force-update checks compare upgradeType
 * and forceUpgrade against UpgradeInfoBean constants.
 */
package com.elmelix.unite.updatemodule.bean;

import android.text.TextUtils;

import com.elmelix.unite.comui.utils.StringUtils;
import com.elmelix.unite.updatemodule.util.PluginInfoManager;

import java.io.File;
import java.io.Serializable;

public class   PluginVersionInfoBean implements Serializable {

    public String pluginName;
    public String titleName;
    public int pluginVersion;
    public String downloadUrl;
    public String md5;

    /* ------ 插件市场 ------ */
    /**
     * - 插件体积
     */
    public String size;
    /**
     * 插件描述：该插件实现了的功能新增描述
     */
    public String scrums;
    /**
     * 升级类型
     * 0没有升级  1普通升级  2强制升级
     */
    private int upgradeType;
    /**
     * jar安装时的绝对路径
     */
    public String jarSDcardPath;
    /**
     * 展示的图标沿用插件市场
     */
    public String icon;

    public String classStartName;
    public String categoryZhName;

    /**
     * The default is 0, so the plugin is reported as not visible until this is set to 1.
     */
    public int visiable = 0;

    public int location = 0;

    public int order = 0;

    /**
     * 1 为插件强制更新
     */
    public int forceUpgrade = 0;

    public String description;

    public int silentInstall =0;

    /**
     * 判断是否重复
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        PluginVersionInfoBean that = (PluginVersionInfoBean) o;

        // Equality depends on pluginVersion, upgradeType and six string fields, each compared
        // null-safely. titleName, icon, classStartName, visiable, forceUpgrade and the remaining
        // fields do not affect it.
        if (pluginVersion != that.pluginVersion) return false;
        if (upgradeType != that.upgradeType) return false;
        if (pluginName != null ? !pluginName.equals(that.pluginName) : that.pluginName != null) return false;
        if (downloadUrl != null ? !downloadUrl.equals(that.downloadUrl) : that.downloadUrl != null) return false;
        if (md5 != null ? !md5.equals(that.md5) : that.md5 != null) return false;
        if (size != null ? !size.equals(that.size) : that.size != null) return false;
        if (scrums != null ? !scrums.equals(that.scrums) : that.scrums != null) return false;
        return jarSDcardPath != null ? jarSDcardPath.equals(that.jarSDcardPath) : that.jarSDcardPath == null;
    }

    /**
     * 判断是否重复
     */

    @Override
    public int hashCode() {
        // Mixes exactly the fields used by equals with the multiplier 31, so equal beans always
        // produce equal hashes.
        int result = pluginName != null ? pluginName.hashCode() : 0;
        result = 31 * result + pluginVersion;
        result = 31 * result + (downloadUrl != null ? downloadUrl.hashCode() : 0);
        result = 31 * result + (md5 != null ? md5.hashCode() : 0);
        result = 31 * result + (size != null ? size.hashCode() : 0);
        result = 31 * result + (scrums != null ? scrums.hashCode() : 0);
        result = 31 * result + upgradeType;
        result = 31 * result + (jarSDcardPath != null ? jarSDcardPath.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("PluginVersionInfoBean{");
        sb.append(" pluginName = '").append(pluginName).append('\'');
        sb.append(", titleName = ").append(titleName).append('\'');
        sb.append(", pluginVersion = ").append(pluginVersion).append('\'');
        sb.append(", downloadUrl = ").append(downloadUrl).append('\'');
        sb.append(", md5 = ").append(md5).append('\'');
        sb.append(", size = ").append(size).append('\'');
        sb.append(", scrums = ").append(scrums).append('\'');
        sb.append(", upgradeType = ").append(upgradeType).append('\'');
        sb.append(", jarFile = ").append(jarSDcardPath).append('\'');
        sb.append(", icon = ").append(icon).append('\'');
        sb.append(", classStartName = ").append(classStartName).append('\'');
        sb.append(", visiable = ").append(visiable).append('\'');
        sb.append(", forceUpgrade = ").append(forceUpgrade).append('\'');
        sb.append(", description = ").append(description);
        sb.append('}');
        return sb.toString();
    }

    public String getName() {
        return this.pluginName;
    }


    public int getPluginVersion() {
        return pluginVersion;
    }

    /**
     * 去除插件包名后面的后缀，例如abc.plugin2，取出abc
     *
     * @return abc
     */
    public String getNameWithNoSuffixes() {
        // Cuts at the first dot, not the last: "abc.plugin2" gives "abc" and "a.b.c" gives "a". A
        // name with no dot, or whose only dot is at index 0, comes back unchanged. ".a.b" gives
        // "", and null or empty is returned as is.
        if (!StringUtils.isEmpty(this.pluginName) && this.pluginName.lastIndexOf(".") > 0) {
            return this.pluginName.substring(0, this.pluginName.indexOf("."));
        } else {
            return this.pluginName;
        }
    }

    public boolean isForceUpdate() {
        // True only when upgradeType is 2; forceUpgrade is not consulted.
        return UpgradeInfoBean.FORCE_UPGRADE == this.upgradeType;
    }

    public boolean isExPluginForceUpdate() {
        // Reads forceUpgrade, which is 1 for a forced external plugin; upgradeType is not
        // consulted.
        return UpgradeInfoBean.EXPLUGIN_FORCE_UPGRADE == this.forceUpgrade;
    }

    public String getDescription() {
        return description;
    }

    /**
     * 根据插件版本名称、版本号获取默认下载存放路径
     */
    public String getDownloadSaveFileDir() {
        // No separator is inserted between the root and the name, so the root must supply one.
        // With root R/, name "abc.plugin2" and version 5, the result is R/abc/5/.
        return PluginInfoManager.getPluginDownloadFilePath() + this.getNameWithNoSuffixes() + File.separator + String.valueOf(this.pluginVersion) + File.separator;
    }

    /**
     * 根据插件版本名称、版本号获取current目录外公共存放路径
     */
    public String getDownloadSaveFileExtraDir() {
        // Same layout as getDownloadSaveFileDir, but under the extra root.
        return PluginInfoManager.getPluginExtraDownloadFilePath() + this.getNameWithNoSuffixes() + File.separator + String.valueOf(this.pluginVersion) + File.separator;
    }

    /**
     * 根据插件文件名称、后缀名称获取默认下载存放路径
     */
    public String getDownloadFileName() {
        // The file name is the full plugin name with its suffix kept, for example abc.plugin2.
        return this.getName();
    }

    /**
     * 获取插件下载的全路径
     */
    public String getDownloadFilePath() {
        // Continuing the example above, the result is R/abc/5/abc.plugin2.
        return this.getDownloadSaveFileDir() + this.getDownloadFileName();
    }


    /**
     * current目录外公共存放路径
     */
    public String getDownloadFileExtraPath() {
        return this.getDownloadSaveFileExtraDir() + this.getDownloadFileName();
    }


    /**
     * 判断当前bean是否是一个合法的插件信息
     */
    public boolean isThePluginValid() {
        // Name, md5 and downloadUrl must all be non-empty; the version and all other fields are
        // not checked.
        return !TextUtils.isEmpty(this.getName())
                && !TextUtils.isEmpty(this.md5)
                && !TextUtils.isEmpty(this.downloadUrl);
    }

    //0 不在离线应用界面展示 1 在离线应用界面展示
    public boolean  getVisiable(){
        // Only 1 counts as visible, so 2 or -1 read as hidden.
        return this.visiable == 1;
    }

    public int getLocation(){return location;}
    public int getOrder(){return  order;}
}
