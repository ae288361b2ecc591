/*
 * Holds log-upload settings as a mutable object filled by chained setters, each returning this,
 * and read back through plain getters. Builder() just creates a new instance; nothing is validated
 * or copied, and the last call to a setter wins. Strings without a default stay null until set.
 */
package com.sf.leafnet.loguploader.mgr;

public class LogUploadConfig {
    private String logKeyCode;
    private String systemCode;
    private boolean isDebug;
    private String token;
    private String mUploadUrl = "";
    /**
     * Starts empty rather than null, so callers that never set it read an empty string.
     */
    private String mLogEmailUrl = "";
    private String ossAccount;
    private String ossContainer;
    private String ossFolder;
    private String ossEndPoint;
    private String ossAk;
    private String ossSk;
    /**
     * Defaults to "openstack"; setProvider overwrites it and may set null.
     */
    private String provider = "openstack";
    /**
     * The three int settings stay 0 unless set; no range or unit is enforced here.
     */
    private int logExpiredTime;
    private int logSliceSize;
    private int logMaxFileSize;

    /**
     * Returns the config itself, not a separate builder, so the chained result is the object to
     * pass on.
     */
    public static LogUploadConfig Builder() {
        return new LogUploadConfig();
    }

    public LogUploadConfig setLogKeyCode(String key) {
        this.logKeyCode = key;
        return this;
    }

    public LogUploadConfig setSystemCode(String code) {
        this.systemCode = code;
        return this;
    }

    public LogUploadConfig setDebug(boolean isDebug) {
        this.isDebug = isDebug;
        return this;
    }

    public LogUploadConfig setToken(String token) {
        this.token = token;
        return this;
    }
    /**
     * A null here replaces the empty default, after which getLogEmailUrl returns null.
     */
    public LogUploadConfig setLogEmailUrl(String fixEmailUrl) {
        this.mLogEmailUrl = fixEmailUrl;
        return this;
    }

    public String getLogKeyCode() {
        return logKeyCode;
    }

    public String getSystemCode() {
        return systemCode;
    }

    public boolean isDebug() {
        return isDebug;
    }

    public String getToken() {
        return token;
    }
    public String getLogEmailUrl() {
        return mLogEmailUrl;
    }

    public String getOssAccount() {
        return ossAccount;
    }

    public LogUploadConfig setOssAccount(String account) {
        this.ossAccount = account;
        return this;
    }

    public String getOssContainer() {
        return ossContainer;
    }

    public LogUploadConfig setOssContainer(String ossContainer) {
        this.ossContainer = ossContainer;
        return this;
    }

    public String getOssFolder() {
        return ossFolder;
    }

    public LogUploadConfig setOssFolder(String ossFolder) {
        this.ossFolder = ossFolder;
        return this;
    }

    public String getOssEndPoint() {
        return ossEndPoint;
    }

    public LogUploadConfig setOssEndPoint(String ossEndPoint) {
        this.ossEndPoint = ossEndPoint;
        return this;
    }

    public String getOssAk() {
        return ossAk;
    }

    public LogUploadConfig setOssAk(String ossAk) {
        this.ossAk = ossAk;
        return this;
    }

    public String getOssSk() {
        return ossSk;
    }

    public String getProvider() {
        return provider;
    }

    public LogUploadConfig setProvider(String provider) {
        this.provider = provider;
        return this;
    }

    public LogUploadConfig setOssSk(String ossSk) {
        this.ossSk = ossSk;
        return this;
    }

    /**
     * Stores the value as given; zero or negative numbers are not rejected.
     */
    public LogUploadConfig setLogExpiredTime(int day) {
        this.logExpiredTime = day;
        return this;
    }

    public LogUploadConfig setLogSliceSize(int sliceSize) {
        this.logSliceSize = sliceSize;
        return this;
    }

    /**
     * Like the other size setter, stores the value without comparing it to logSliceSize.
     */
    public LogUploadConfig setLogMaxFileSize(int fileSize) {
        this.logMaxFileSize = fileSize;
        return this;
    }

    public int getLogExpiredTime() {
        return logExpiredTime;
    }

    public int getLogMaxFileSize() {
        return logMaxFileSize;
    }

    public int getLogSliceSize() {
        return logSliceSize;
    }
}
