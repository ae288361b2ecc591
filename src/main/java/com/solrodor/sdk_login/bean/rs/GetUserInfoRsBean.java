/*
 * Response holder filled through its no-argument constructor and setters, the way a JSON
 * deserializer fills it. Any field absent from the reply stays null, so check status before
 * relying on phone, name or userCode.
 */
package com.solrodor.sdk_login.bean.rs;

import java.io.Serializable;

/**
 * 用户信息（手机号、姓名为脱敏值，# 为遮住的字符），status 见 GetUserInfoResTypeEnum
 */
public class GetUserInfoRsBean implements Serializable {
    private String status;
    private String message;
    private String phone;
    private String name;
    private String userCode;

    /**
     * A no-argument constructor is required for reflective creation.
     */
    public GetUserInfoRsBean() {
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

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUserCode() {
        return userCode;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }
}
