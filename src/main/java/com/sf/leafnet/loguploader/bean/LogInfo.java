package com.sf.leafnet.loguploader.bean;

import com.sf.leafnet.loguploader.abs.HttpLog;

/**
 * LogInfo
 */
public class LogInfo extends HttpLog {

    private static final String TAG = "LogInfo";

    /**
     * The argument is ignored. This setter always stores LOG_TYPE_SYSTEM.
     */
    @Override
    public void setLogType (String logType) {
        super.setLogType(LOG_TYPE_SYSTEM);
    }

}
