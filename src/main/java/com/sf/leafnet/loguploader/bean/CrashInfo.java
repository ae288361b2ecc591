/*
 * Crash log payload whose setLogType ignores its argument and always stores LOG_TYPE_CRASH.
 */
package com.sf.leafnet.loguploader.bean;

import com.sf.leafnet.loguploader.abs.HttpLog;

/**
 * CrashInfo
 */
public class CrashInfo extends HttpLog {

    private static final String TAG = "CrashInfo";

    @Override
    public void setLogType (String logType) {
        super.setLogType(LOG_TYPE_CRASH);
    }

}
