/*
 * Mutable request parameters for granting a service ticket: the tgt string, the service and the
 * device, set through the three-argument constructor or individual setters.
 */
package com.solrodor.sdk_login.bean.re;

import java.io.Serializable;

/**
 * 签发ST 接口 请求参数
 */
public class GrantServiceTicketReBean implements Serializable {
    private String tgt;
    private String service;
    private String device;

    public void setDevice(String device) {
        this.device = device;
    }

    public void setService(String service) {
        this.service = service;
    }

    public void setTgt(String tgt) {
        this.tgt = tgt;
    }

    public String getDevice() {
        return device;
    }

    public String getService() {
        return service;
    }

    public String getTgt() {
        return tgt;
    }

    public GrantServiceTicketReBean(String tgt, String service, String device) {
        this.tgt = tgt;
        this.service = service;
        this.device = device;
    }

    /**
     * Leaves all three fields null until the setters are called.
     */
    public GrantServiceTicketReBean() {
    }
}
