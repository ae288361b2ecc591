/*
 * Serializable holder for a login reply with seven fields. It is built from the four-argument
 * constructor or built empty and filled through setters, and toString prints all of it.
 */
package com.solrodor.sdk_login.bean.rs;

import java.io.Serializable;

public class AppLoginRsBean implements Serializable {
    private long expireTime;

    private String st;

    private String status;

    private String tgt;

    /**
     * Kept as a String and not parsed to a number, unlike expireTime.
     */
    private String pwdChangedTime;

    private String phone;

    private String message;

    /**
     * Leaves pwdChangedTime, phone and message null; only their setters fill them.
     */
    public AppLoginRsBean(long expireTime, String st, String status, String tgt) {
        this.expireTime = expireTime;
        this.st = st;
        this.status = status;
        this.tgt = tgt;
    }

    /**
     * Every String field starts null and expireTime starts at 0.
     */
    public AppLoginRsBean() {
    }

    public long getExpireTime() {
        return expireTime;
    }

    public String getMessage() {
        return message;
    }

    public String getPhone() {
        return phone;
    }

    public String getPwdChangedTime() {
        return pwdChangedTime;
    }

    public String getSt() {
        return st;
    }

    public String getStatus() {
        return status;
    }

    public String getTgt() {
        return tgt;
    }

    public void setExpireTime(long expireTime) {
        this.expireTime = expireTime;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPwdChangedTime(String pwdChangedTime) {
        this.pwdChangedTime = pwdChangedTime;
    }

    public void setSt(String st) {
        this.st = st;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTgt(String tgt) {
        this.tgt = tgt;
    }

    /**
     * Prints all seven fields and wraps each String in single quotes; a null field shows as the
     * word null, for example tgt='null'.
     */
    @Override
    public String toString() {
        return "AppLoginRsBean{" +
                "expireTime=" + expireTime +
                ", st='" + st + '\'' +
                ", status='" + status + '\'' +
                ", tgt='" + tgt + '\'' +
                ", pwdChangedTime='" + pwdChangedTime + '\'' +
                ", phone='" + phone + '\'' +
                ", message='" + message + '\'' +
                '}';
    }

}
