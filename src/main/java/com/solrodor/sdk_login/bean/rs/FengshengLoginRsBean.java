/*
 * Serializable reply holder that nests a FengshengLoginIDData under data, next to status flags and
 * codes. There is no constructor besides the implicit one, so every field is filled through its
 * setter.
 */
package com.solrodor.sdk_login.bean.rs;

import java.io.Serializable;

public class FengshengLoginRsBean implements Serializable {
    /**
     * Defaults to false, so an object whose setter never ran reads as not successful.
     */
    private boolean success;
    private String status;
    private FengshengLoginIDData data;
    /**
     * Both code and fsErrorCode default to 0 when they are never set.
     */
    private int code;
    private int fsErrorCode;
    private String fsData;

    public int getCode() {
        return code;
    }

    public FengshengLoginIDData getData() {
        return data;
    }

    public String getFsData() {
        return fsData;
    }

    public int getFsErrorCode() {
        return fsErrorCode;
    }

    public String getStatus() {
        return status;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(FengshengLoginIDData data) {
        this.data = data;
    }

    public void setFsData(String fsData) {
        this.fsData = fsData;
    }

    public void setFsErrorCode(int fsErrorCode) {
        this.fsErrorCode = fsErrorCode;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    /**
     * Covers success, status and data only; data prints through FengshengLoginIDData.toString, and
     * a null data prints as null.
     */
    @Override
    public String toString() {
        return "FengshengLoginRsBean{" +
                "success=" + success +
                ", status='" + status + '\'' +
                ", data=" + data +
                '}';
    }
}
