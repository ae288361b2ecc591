/*
 * Holds one plugin package record (name, version, download URL, md5, size and unpacked local path)
 * and lets it cross Android component boundaries as a Parcelable. writeToParcel and the Parcel
 * constructor must keep the same field order, and the platform uses CREATOR to rebuild the object
 * from that stream. equals and hashCode identify a plugin by its name, version, URL, md5, size and
 * local path, so records that differ only in id, title or description compare equal.
 * isThePluginValid checks the three fields a record needs before it can be used.
 */
package com.elmelix.basestore.tables;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public class PluginDBInfoBean implements Parcelable {
    /**
     * Not written to or read from the parcel and not used by equals or hashCode, so it is 0 after
     * a parcel round trip.
     */
    public int pluginStyle;

    /**
     * Carried through the parcel but ignored by equals and hashCode.
     */
    public int id;

    /**
     * 组件包名称
     */
    public String pluginName;
    /**
     * 标题
     */
    public String titleName;

    /**
     * 版本号
     */
    public int pluginVersion;
    /**
     * 下载地址
     */
    public String downloadUrl;
    /**
     * md5
     */
    public String md5;
    /**
     * 文件大小
     */
    public String size;
    /**
     * 描述
     */
    public String description;
    /**
     * 组件更新时间戳
     */
    public long updateTime;
    /**
     * 解压后保存地址
     */
    public String jarSDcardPath;

    /**
     * This field and the next two travel through the parcel but take no part in equals, hashCode
     * or toString.
     */
    public int registerPlugin;

    public String classStartName;

    public String categoryZhName;

    /**
     * Reads values in exactly the order writeToParcel writes them, from id through categoryZhName.
     * Reading in any other order would put values into the wrong fields or read an int where a
     * string was written. Other code normally reaches this constructor through CREATOR.
     */
    protected PluginDBInfoBean(Parcel in) {
        id = in.readInt();
        pluginName = in.readString();
        titleName = in.readString();
        pluginVersion = in.readInt();
        downloadUrl = in.readString();
        md5 = in.readString();
        size = in.readString();
        description = in.readString();
        updateTime = in.readLong();
        jarSDcardPath = in.readString();
        registerPlugin = in.readInt();
        classStartName = in.readString();
        categoryZhName = in.readString();
    }

    /**
     * Compares pluginVersion, pluginName, downloadUrl, md5, size, updateTime and jarSDcardPath,
     * and treats two nulls as equal. Using getClass() instead of instanceof means an instance of a
     * subclass never equals an instance of this class.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        PluginDBInfoBean that = (PluginDBInfoBean) o;
        if (pluginVersion != that.pluginVersion) return false;
        if (pluginName != null ? !pluginName.equals(that.pluginName) : that.pluginName != null) return false;
        if (downloadUrl != null ? !downloadUrl.equals(that.downloadUrl) : that.downloadUrl != null) return false;
        if (md5 != null ? !md5.equals(that.md5) : that.md5 != null) return false;
        if (size != null ? !size.equals(that.size) : that.size != null) return false;
        if (updateTime != that.updateTime) return false;
        return jarSDcardPath != null ? jarSDcardPath.equals(that.jarSDcardPath) : that.jarSDcardPath == null;
    }

    /**
     * Combines the same fields as equals except updateTime, with the usual multiplier 31 and 0 for
     * null, so equal objects always share a hash. For example, two records that differ only in
     * updateTime get the same hash but are not equal.
     */
    @Override
    public int hashCode() {
        int result = pluginName != null ? pluginName.hashCode() : 0;
        result = 31 * result + pluginVersion;
        result = 31 * result + (downloadUrl != null ? downloadUrl.hashCode() : 0);
        result = 31 * result + (md5 != null ? md5.hashCode() : 0);
        result = 31 * result + (size != null ? size.hashCode() : 0);
        result = 31 * result + (jarSDcardPath != null ? jarSDcardPath.hashCode() : 0);
        return result;
    }

    /**
     * Prints under the label PluginVersionInfoBean and shows jarSDcardPath as jarFile, so log
     * lines carry those names.
     */
    @Override
    public String toString() {
        return "PluginVersionInfoBean{" +
                "pluginName='" + pluginName + '\'' +
                ", pluginVersion=" + pluginVersion +
                ", downloadUrl='" + downloadUrl + '\'' +
                ", md5='" + md5 + '\'' +
                ", size='" + size + '\'' +
                ", updateTime=" + updateTime +
                ", jarFile=" + jarSDcardPath +
                '}';
    }

    /**
     * Leaves every field at its default: ints 0, longs 0 and strings null.
     */
    public PluginDBInfoBean(){}
    /**
     * Sets only pluginName, so isThePluginValid stays false until md5 and downloadUrl are set as
     * well.
     */
    public PluginDBInfoBean(String pluginName) {
        this.pluginName = pluginName;
    }

    /**
     * Does not set id, updateTime, registerPlugin, classStartName or pluginStyle, which stay 0 or
     * null.
     */
    public PluginDBInfoBean(String pluginName, String titleName, int pluginVersion, String downloadUrl, String md5, String size, String description, String jarSDcardPath, String categoryZhName) {
        this.pluginName = pluginName;
        this.titleName = titleName;
        this.pluginVersion = pluginVersion;
        this.downloadUrl = downloadUrl;
        this.md5 = md5;
        this.size = size;
        this.description = description;
        this.jarSDcardPath = jarSDcardPath;
        this.categoryZhName = categoryZhName;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public void setPluginName(String pluginName) {
        this.pluginName = pluginName;
    }

    public String getPluginName() {
        return pluginName;
    }

    public void setTitleName(String titleName) {
        this.titleName = titleName;
    }

    public String getTitleName() {
        return titleName;
    }

    public void setPluginVersion(int pluginVersion) {
        this.pluginVersion = pluginVersion;
    }

    public int getPluginVersion() {
        return pluginVersion;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDescription() {
        return description;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setJarSDcardPath(String jarSDcardPath){
        this.jarSDcardPath = jarSDcardPath;
    }

    public String getJarSDcardPath() {
        return jarSDcardPath;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public String getMd5() {
        return md5;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public String getSize() {
        return size;
    }

    public void setRegisterPlugin(int registerPlugin) {
        this.registerPlugin = registerPlugin;
    }

    public int getRegisterPlugin() {
        return registerPlugin;
    }

    public void setClassStartName(String classStartName) {
        this.classStartName = classStartName;
    }

    public String getClassStartName() {
        return classStartName;
    }

    /**
     * 返回此组件信息是否合理，包括组件名、md5和下载地址，这三个是不可缺少的
     */
    public boolean isThePluginValid(){
        // TextUtils.isEmpty is true for null and for a zero-length string, so either of those
        // fails the check, while a value made only of spaces passes.
        return !TextUtils.isEmpty(pluginName) && !TextUtils.isEmpty(md5) && !TextUtils.isEmpty(downloadUrl);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order must match the Parcel constructor field for field, so a new field has to go
     * into both methods at the same position. flags is not used.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(pluginName);
        dest.writeString(titleName);
        dest.writeInt(pluginVersion);
        dest.writeString(downloadUrl);
        dest.writeString(md5);
        dest.writeString(size);
        dest.writeString(description);
        dest.writeLong(updateTime);
        dest.writeString(jarSDcardPath);
        dest.writeInt(registerPlugin);
        dest.writeString(classStartName);
        dest.writeString(categoryZhName);
    }

    /**
     * The platform calls this when unmarshalling; newArray only allocates an array of the
     * requested size filled with nulls.
     */
    public static final Creator<PluginDBInfoBean> CREATOR = new Creator<PluginDBInfoBean>() {
        @Override
        public PluginDBInfoBean createFromParcel(Parcel in) {
            return new PluginDBInfoBean(in);
        }

        @Override
        public PluginDBInfoBean[] newArray(int size) {
            return new PluginDBInfoBean[size];
        }
    };
}
