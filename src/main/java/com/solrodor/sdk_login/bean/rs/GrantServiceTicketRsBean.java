/*
 * Serializable holder for three reply values, expireTime, status and st, set at once by the
 * three-argument constructor or later through setters.
 */
package com.solrodor.sdk_login.bean.rs;

import java.io.Serializable;

public class GrantServiceTicketRsBean implements Serializable {
    private long expireTime;
    private String status;
    private String st;

    public GrantServiceTicketRsBean(long expireTime, String status, String st){
        this.expireTime = expireTime;
        this.status = status;
        this.st = st;
    }

    /**
     * Leaves status and st null and expireTime at 0 until setters run.
     */
    public GrantServiceTicketRsBean(){}

    public long getExpireTime() {
        return expireTime;
    }

    public String getSt() {
        return st;
    }

    public String getStatus() {
        return status;
    }

    public void setExpireTime(long expireTime) {
        this.expireTime = expireTime;
    }

    public void setSt(String st) {
        this.st = st;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
