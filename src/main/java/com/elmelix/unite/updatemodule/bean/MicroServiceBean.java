/*
 * Serializable app entry with public fields plus accessors. visiable defaults to 1, and channel,
 * location and order default to 0. The add flag is private state that is reached only through its
 * getter and setter. getIconUrl turns the icon field into an address: it either uses the icon as
 * given or places it under the host from HostManagerUtil.
 */
package com.elmelix.unite.updatemodule.bean;

import com.elmelix.unite.artemis.HostManagerUtil;

import java.io.File;
import java.io.Serializable;

public class MicroServiceBean implements Serializable {
    public String categoryZhName;
    public String appId;
    public String backend;
    public String enName;
    public String icon;
    public String index;
    public String name;
    public boolean requiredAuth;
    public String version;
    public int    visiable = 1;
    public int    channel = 0;
    public int    location = 0;
    public int    order = 0;

    /** 应用是否添加 **/
    private boolean isAddFlag = false;

    public boolean isAddFlag() {
        return isAddFlag;
    }

    public void setAddFlag(boolean addFlag) {
        isAddFlag = addFlag;
    }
    public void setAppId(String appId) {
        this.appId = appId;
    }
    public String getAppId() {
        return appId;
    }

    public void setBackend(String backend) {
        this.backend = backend;
    }
    public String getBackend() {
        return backend;
    }

    public void setEnName(String enName) {
        this.enName = enName;
    }
    public String getEnName() {
        return enName;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setVisiable(int visiable) {
        this.visiable = visiable;
    }

    public void setChannel(int channel) {
        this.channel = channel;
    }

    public String getIcon() {
        return icon;
    }

    public void setIndex(String index) {
        this.index = index;
    }
    public String getIndex() {
        return index;
    }

    public void setName(String name) {
        this.name = name;
    }
    public String getName() {
        return name;
    }

    public void setVersion(String version) {
        this.version = version;
    }
    public String getVersion() {
        return version;
    }

    public String getIconUrl(){
        if(icon.contains("https://"))
            return  icon;
        // Joins host/icoin/appId/icon with File.separator, so host H, appId "a1" and icon "x.png"
        // give H/icoin/a1/x.png.
        return HostManagerUtil.getHostSkyerHost()+File.separator+"icoin"+File.separator+appId+File.separator+icon;
    }
    public boolean getVisiable(){
        // Any nonzero value counts as visible, whereas PluginVersionInfoBean treats only 1 as
        // visible.
        return  visiable != 0;
    }
    public int getChannel(){
        return channel;
    }

    public int getLocation(){return  location;}
    public int getOrder(){return  order;}

    @Override
    public String toString() {
        // categoryZhName and the add flag are not included in this text.
        return "MicroServiceBean{" +
                ", appId='" + appId + '\'' +
                ", backend='" + backend + '\'' +
                ", enName='" + enName + '\'' +
                ", icon=" + icon +
                ", index='" + index + '\'' +
                ", name='" + name + '\'' +
                ", requiredAuth='" + requiredAuth + '\'' +
                ", version='" + version + '\'' +
                ", visiable='" + visiable + '\'' +
                ", channel='" + channel + '\'' +
                ", location='" + location + '\'' +
                ", order='" + order + '\'' +
                '}';
    }
}
