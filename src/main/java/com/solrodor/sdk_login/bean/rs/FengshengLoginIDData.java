/*
 * Serializable holder for four String values that start null and are set and read only through
 * plain setters and getters.
 */
package com.solrodor.sdk_login.bean.rs;

import java.io.Serializable;

public class FengshengLoginIDData implements Serializable {
    private String id;
    private String ticket;
    private String userCode;
    private String tgt;

    public String getId() {
        return id;
    }

    public String getTgt() {
        return tgt;
    }

    public String getTicket() {
        return ticket;
    }

    public String getUserCode() {
        return userCode;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setTgt(String tgt) {
        this.tgt = tgt;
    }

    public void setTicket(String ticket) {
        this.ticket = ticket;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    /**
     * Prints id, ticket and userCode only; tgt is left out of the output, so printing this object
     * never shows it.
     */
    @Override
    public String toString() {
        return "FengshengLoginIDData{" +
                "id='" + id + '\'' +
                ", ticket='" + ticket + '\'' +
                ", userCode='" + userCode + '\'' +
                '}';
    }
}
