/*
 * Serializable holder for a SIM-card reply with nine fields read through getters. Some fields
 * answer to two getter names, and only four fields have setters.
 */
package com.solrodor.sdk_login.bean.rs;

import java.io.Serializable;

public class SIMCardRsBean implements Serializable {
    /**
     * Read by both getCode and getInnerCode and written by setCode, so the two getters always
     * return the same value.
     */
    private int innerCode;
    private String result;
    /**
     * This class has no setter for innerDesc, protocolUrl, token or telecom; through its methods
     * alone they stay null.
     */
    private String innerDesc;
    /**
     * Read by both getNumber and getSimNumber and written by setSimNumber.
     */
    private String number;
    private String protocolName;
    private String protocolUrl;
    private String token;
    private String message;
    private String telecom;

    public int getCode() {
        return innerCode;
    }

    public int getInnerCode() {
        return innerCode;
    }

    public String getInnerDesc() {
        return innerDesc;
    }

    public String getMessage() {
        return message;
    }

    public String getNumber() {
        return number;
    }

    public String getProtocolName() {
        return protocolName;
    }

    public String getProtocolUrl() {
        return protocolUrl;
    }

    public String getResult() {
        return result;
    }

    public String getSimNumber() {
        return number;
    }

    public String getTelecom() {
        return telecom;
    }

    public String getToken() {
        return token;
    }

    public void setCode(int innerCode) {
        this.innerCode = innerCode;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setProtocolName(String protocolName) {
        this.protocolName = protocolName;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public void setSimNumber(String number) {
        this.number = number;
    }

    /**
     * Prints field names rather than getter names, so the value from getCode shows as innerCode
     * and the value from getSimNumber shows as number.
     */
    @Override
    public String toString() {
        return "SIMCardRsBean{" +
                "innerCode=" + innerCode +
                ", result='" + result + '\'' +
                ", innerDesc='" + innerDesc + '\'' +
                ", number='" + number + '\'' +
                ", protocolName='" + protocolName + '\'' +
                ", protocolUrl='" + protocolUrl + '\'' +
                ", token='" + token + '\'' +
                ", message='" + message + '\'' +
                ", telecom='" + telecom + '\'' +
                '}';
    }
}
