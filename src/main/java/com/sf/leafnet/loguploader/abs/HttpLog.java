/*
 * Holds one HTTP log payload: detail lines, a type string and a LogTag; LOG_TYPE_SYSTEM and
 * LOG_TYPE_CRASH are the type values that LogInfo and CrashInfo force.
 */
package com.sf.leafnet.loguploader.abs;

import com.sf.leafnet.loguploader.bean.LogTag;

import java.util.List;

/**
 * Http请求Log基类
 */
public abstract class HttpLog {

    /**
     * Package-private, so code in the abs package can set these directly, bypassing setLogType
     * overrides in subclasses.
     */
    List<String> logDetail;
    String logType;
    LogTag logTag;

    public static final String LOG_TYPE_SYSTEM = "system";
    public static final String LOG_TYPE_CRASH = "error";

    public List<String> getLogDetail () {
        return logDetail;
    }

    public void setLogDetail (List<String> logDetail) {
        this.logDetail = logDetail;
    }

    public String getLogType () {
        return logType;
    }

    public void setLogType (String logType) {
        this.logType = logType;
    }

    public LogTag getLogTag () {
        return logTag;
    }

    public void setLogTag (LogTag logTag) {
        this.logTag = logTag;
    }
}
