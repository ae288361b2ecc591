/*
 * Serializable holder for a ticket validation reply with attributes, error, status and userName,
 * set through the four-argument constructor or through setters.
 */
package com.solrodor.sdk_login.bean.rs;

import java.io.Serializable;

public class TicketValidateRsBean implements Serializable {
    /**
     * Typed as Object, so readers must check or cast it before use; this class puts no rule on its
     * shape.
     */
    private Object attributes;

    private String error;

    private String status;

    private String userName;

    public TicketValidateRsBean(Object attributes, String error, String status, String userName) {
        this.attributes = attributes;
        this.error = error;
        this.status = status;
        this.userName = userName;
    }

    /**
     * Every field starts null until a setter runs.
     */
    public TicketValidateRsBean() {
    }

    public Object getAttributes() {
        return attributes;
    }

    public String getError() {
        return error;
    }

    public String getStatus() {
        return status;
    }

    public String getUserName() {
        return userName;
    }

    public void setAttributes(Object attributes) {
        this.attributes = attributes;
    }

    public void setError(String error) {
        this.error = error;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
