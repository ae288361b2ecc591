/*
 * Serializable holder for a configuration reply with ten fields. It is filled either all at once
 * through the full constructor, or empty and then field by field through setters, and read back
 * through getters. Its only logic is the default for checkSlideCode, which differs between the two
 * constructors.
 */
package com.solrodor.sdk_login.bean.rs;

import java.io.Serializable;

public class AppGetConfigureRsBean implements Serializable {
    private String appid;

    private String authType;

    /**
     * Holds "Y" after the no-argument constructor; the full constructor stores whatever it is
     * passed, null included.
     */
    private String checkSlideCode;

    /**
     * Stored as given; neither the constructors nor the setter check its range or unit.
     */
    private long expireTime;

    private String keyid;

    private String publickey;

    private String routing;

    private String status;

    private String token;

    private String transition;

    /**
     * Parameter order differs from field order: expireTime comes third and checkSlideCode last,
     * after transition, so positional callers must follow this signature.
     */
    public AppGetConfigureRsBean(String appid, String authType, long expireTime,
            String keyid, String publickey,String routing, String status, String token,
            String transition,String checkSlideCode) {
        this.appid = appid;
        this.authType = authType;
        this.expireTime = expireTime;
        this.keyid = keyid;
        this.publickey = publickey;
        this.routing = routing;
        this.status = status;
        this.token = token;
        this.transition = transition;
        this.checkSlideCode = checkSlideCode;
    }

    /**
     * Only checkSlideCode gets a value here; every other String field stays null and expireTime
     * stays 0 until setters run.
     */
    public AppGetConfigureRsBean() {
        checkSlideCode = "Y";
    }

    public String getAppid() {
        return appid;
    }

    public String getAuthType() {
        return authType;
    }

    public String getCheckSlideCode() {
        return checkSlideCode;
    }

    public long getExpireTime() {
        return expireTime;
    }

    public String getKeyid() {
        return keyid;
    }

    public String getPublickey() {
        return publickey;
    }

    public String getRouting() {
        return routing;
    }

    public String getStatus() {
        return status;
    }

    public String getToken() {
        return token;
    }

    public String getTransition() {
        return transition;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public void setAuthType(String authType) {
        this.authType = authType;
    }

    /**
     * Passing null here replaces the "Y" default with null, and nothing in this class restores it.
     */
    public void setCheckSlideCode(String checkSlideCode) {
        this.checkSlideCode = checkSlideCode;
    }

    public void setExpireTime(long expireTime) {
        this.expireTime = expireTime;
    }

    public void setKeyid(String keyid) {
        this.keyid = keyid;
    }

    public void setPublickey(String publickey) {
        this.publickey = publickey;
    }

    public void setRouting(String routing) {
        this.routing = routing;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setTransition(String transition) {
        this.transition = transition;
    }
}
