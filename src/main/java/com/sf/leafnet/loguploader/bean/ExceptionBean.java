/*
 * Holds the body fields of an exception report. Seven setters cap their value at a fixed length
 * and ignore null, and the getters other than getExceptionDate return an empty string for an unset
 * field.
 */
package com.sf.leafnet.loguploader.bean;

/**
 * 上报日志时的Body参数
 */
public class ExceptionBean {

    String deviceId;
    String barVersion;
    String appVersion;
    String appCode;
    String exceptionType;
    String exceptionTitle;
    String exceptionDetail;
    String exceptionDate;
    String logPath;

    public String getDeviceId () {
        return deviceId != null ? deviceId : "";
    }

    /**
     * No length cap and no null check; a null stored here reads back as an empty string.
     */
    public void setDeviceId (String deviceId) {
        this.deviceId = deviceId;
    }

    public String getBarVersion () {
        return barVersion != null ? barVersion : "";
    }

    public void setBarVersion (String barVersion) {
        // A null argument leaves the previous value in place rather than clearing it, the same in
        // every capped setter.
        if(barVersion == null) {
            return;
        }
        // Keeps the first 100 chars, counted as UTF-16 units by substring; a 130-char value is
        // stored as chars 0 to 99.
        this.barVersion = barVersion.length() > 100 ? barVersion.substring(0,100) : barVersion;
    }

    public String getAppVersion () {
        return appVersion != null ? appVersion : "";
    }

    public void setAppVersion (String appVersion) {
        if(appVersion == null) {
            return;
        }
        // Capped at 40 chars, so a 45-char version string loses its last 5.
        this.appVersion = appVersion.length() > 40 ? appVersion.substring(0,40) : appVersion;
    }

    public String getAppCode () {
        return appCode != null ? appCode : "";
    }

    public void setAppCode (String appCode) {
        if(appCode == null) {
            return;
        }
        this.appCode = appCode.length() > 40 ? appCode.substring(0,40) : appCode;
    }

    public String getLogPath () {
        return  logPath != null ? logPath : "";
    }

    public void setLogPath (String logPath) {
        if(logPath == null) {
            return;
        }
        this.logPath = logPath.length() > 300 ? logPath.substring(0,300) : logPath;
    }

    public String getExceptionType () {
        return exceptionType != null ? exceptionType : "";
    }

    public void setExceptionType (String exceptionType) {
        if(exceptionType == null) {
            return;
        }
        this.exceptionType = exceptionType.length() > 200 ? exceptionType.substring(0,200) : exceptionType;
    }

    public String getExceptionTitle () {
        return exceptionTitle != null ? exceptionTitle : "";
    }

    public void setExceptionTitle (String exceptionTitle) {
        if(exceptionTitle == null) {
            return;
        }
        this.exceptionTitle = exceptionTitle.length() > 500 ?  exceptionTitle.substring(0,500) :  exceptionTitle;
    }

    public String getExceptionDetail () {
        return exceptionDetail != null ? exceptionDetail : "";
    }

    public void setExceptionDetail (String exceptionDetail) {
        if(exceptionDetail == null) {
            return;
        }
        // Detail has the largest cap here, 4096 chars; a 5000-char stack trace keeps only its
        // first 4096.
        this.exceptionDetail = exceptionDetail.length() > 4096 ? exceptionDetail.substring(0,4096) : exceptionDetail;
    }

    /**
     * Unlike the other getters, this returns null when the date was never set.
     */
    public String getExceptionDate () {
        return exceptionDate;
    }

    public void setExceptionDate (String exceptionDate) {
        this.exceptionDate = exceptionDate;
    }
}
