/*
 * Response holder for a code check, carrying status and message plus the st and tgt values. Every
 * field can be set after construction and stays null unless filled.
 */
package com.solrodor.sdk_login.bean.rs;

import java.io.Serializable;

/**
 * 验证码校验结果，status 见 LoginResTypeEnum
 */
public class MessageValidateRsBean implements Serializable {
    private String status;
    private String message;
    private String st;
    private String tgt;

    public MessageValidateRsBean() {
    }

    /**
     * Builds a result with only status set, leaving message, st and tgt null.
     */
    public MessageValidateRsBean(String status) {
        this.status = status;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getSt() {
        return st;
    }

    public void setSt(String st) {
        this.st = st;
    }

    public String getTgt() {
        return tgt;
    }

    public void setTgt(String tgt) {
        this.tgt = tgt;
    }
}
