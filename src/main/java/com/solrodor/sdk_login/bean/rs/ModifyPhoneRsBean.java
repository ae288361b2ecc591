/*
 * Response holder with status and message, created empty and filled through setters. A field
 * missing from the reply stays null.
 */
package com.solrodor.sdk_login.bean.rs;

import java.io.Serializable;

/**
 * 修改手机号结果
 */
public class ModifyPhoneRsBean implements Serializable {
    private String status;
    private String message;

    public ModifyPhoneRsBean() {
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
}
