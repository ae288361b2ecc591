/*
 * Serializable record of one RN package: its name, title, dotted version, md5, size, download URL,
 * entry path, registry key, display flags, icon and category. All fields are public and set
 * directly. The only logic strips dots from rnVersion, turns visiable into a boolean and builds a
 * log string.
 */
package com.elmelix.basestore.tables;

import java.io.Serializable;

public class RNDBInfoBean implements Serializable {
    public int id;
    /**
     * RN包名
     */
    public String rnName;
    /**
     * RN包标题
     */
    public String titleName;
    /**
     * RN版本（例1.0.0、1.0.1）
     */
    public String rnVersion;
    /**
     * md5
     */
    public String md5;
    /**
     * 大小
     */
    public String size;

    /**
     * 强制更新
     */
    public int forceUpgrade = 0;

    /**
     * 描述
     */
    public String description;

    /**
     * 相对路径
     */
    public String entry;
    /**
     * 入口key
     */
    public String appRegistryName;
    /**
     * 控制是否展示模块，为1时展示
     */
    public int visiable = 0;

    public int location = 0;

    /**
     * 模块展示顺序
     */
    public int order = 0;

    /**
     * 下载地址
     */
    public String downloadUrl;

    /**
     * Removes every dot, so "1.0.1" becomes "101", and throws NullPointerException when rnVersion
     * is null. Different versions can give the same result: "1.10.1" and "11.0.1" both become
     * "1101".
     */
    public String getRNVersionWithOutPoint() {
        return this.rnVersion.replace(".","");
    }

    /**
     * Kept separately from rnVersion; nothing in this class links the two.
     */
    public String version;

    /**
     * 是否静默安装
     */
    public int silentInstall;

    public String icon;

    public String categoryZhName;
    /**
     * 是否展示
     */
    public boolean getVisiable() {
        // Only the exact value 1 counts as shown; 0, 2 and -1 all give false.
        return visiable == 1;
    }

    /**
     * Leaves out downloadUrl, visiable and icon, and puts id and silentInstall in quotes even
     * though they are ints.
     */
    @Override
    public String toString() {
        return "RNDBInfoBean{" +
                "id='" + id + '\'' +
                ", rnName='" + rnName + '\'' +
                ", titleName='" + titleName + '\'' +
                ", rnVersion='" + rnVersion + '\'' +
                ", md5='" + md5 + '\'' +
                ", size='" + size + '\'' +
                ", forceUpgrade=" + forceUpgrade +
                ", description='" + description + '\'' +
                ", entry='" + entry + '\'' +
                ", appRegistryName='" + appRegistryName + '\'' +
                ", location=" + location +
                ", order=" + order +
                ", version='" + version + '\'' +
                ", silentInstall='" + silentInstall + '\'' +
                ", categoryZhName='" + categoryZhName + '\'' +
                '}';
    }

}
