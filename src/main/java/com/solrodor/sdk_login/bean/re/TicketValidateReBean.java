/*
 * Mutable request parameters for validating a service ticket, holding the st string and a service
 * string, set by the constructor or setters.
 */
package com.solrodor.sdk_login.bean.re;

import java.io.Serializable;

/**
 * ST 接口 请求参数
 */
public class TicketValidateReBean implements Serializable {
    private String st;
    private String service;

    public void setService(String service) {
        this.service = service;
    }

    public void setSt(String st) {
        this.st = st;
    }

    public String getService() {
        return service;
    }

    public String getSt() {
        return st;
    }

    public TicketValidateReBean(String st, String service) {
        this.st = st;
        this.service = service;
    }

    /**
     * Leaves st and service null until set.
     */
    public TicketValidateReBean() {
    }
}
