package com.sf.leafnet.loguploader.bean;

/**
 * EventBus event about gathering logs, e.g. "gather_log_not_exist" or "gather_log_exist" with the
 * name of the log file found.
 */
public class LogMessageEvent {
    private String message;
    private String fileName;

    public LogMessageEvent(String message) {
        this.message = message;
    }

    public LogMessageEvent(String message, String fileName) {
        this.message = message;
        this.fileName = fileName;
    }

    public String getMessage() {
        return message;
    }

    public String getFileName() {
        return fileName;
    }
}
