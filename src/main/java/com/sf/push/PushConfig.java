package com.sf.push;

import com.sf.push.broadcast.ServerProfile;
import com.tencent.mars.link.NetworkConfig2;

/**
 * Holds connection settings. toConfig wraps this object in a ServerProfile.
 */
public class PushConfig {
    private int status;
    /**
     * This class has no setter for preHost and never assigns it.
     */
    private String preHost;
    private String host;
    private boolean updateIp;
    private String alias;

    public void setStatus(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }

    public String getPreHost() {
        return preHost;
    }

    public String getHost() {
        return host;
    }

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

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }
}
