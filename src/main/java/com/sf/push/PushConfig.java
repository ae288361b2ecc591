/*
 * Mutable holder for push settings: app id, current and previous host, an update-IP flag and an
 * app log path. toConfig wraps this object in a ServerProfile exposed as a NetworkConfig2.
 */
package com.sf.push;

import com.sf.push.broadcast.ServerProfile;
import com.tencent.mars.link.NetworkConfig2;

public class PushConfig {
    private int appId;
    private String preHost;
    private String host;
    private boolean updateIp;
    private String appLogPath;

    public void setAppId(int appId) {
        this.appId = appId;
    }

    public int getAppId() {
        return appId;
    }

    public String getPreHost() {
        return preHost;
    }

    public String getHost() {
        return host;
    }

    /**
     * Each call builds a new ServerProfile from this config.
     */
    public NetworkConfig2 toConfig() {
        return new ServerProfile(this);
    }

    public boolean isUpdateIp() {
        return updateIp;
    }

    public void setUpdateIp(boolean updateIp) {
        this.updateIp = updateIp;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public String getAppLogPath() {
        return appLogPath;
    }

    public void setAppLogPath(String appLogPath) {
        this.appLogPath = appLogPath;
    }
}
