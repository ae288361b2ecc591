/*
 * Plain holder of upload settings with no checks on its values; LogUploader reads only the server
 * URL, user name and user key from it.
 */
package com.sf.upload;

/**
 * Where and as whom the SDK log is uploaded; the values come with the server's upload-sdkLog
 * command.
 */
public class UploadConfiguration {
    private String account;
    private String ak;
    private String logName;
    private String logTime;
    /**
     * Must be non-empty when upload runs, or upload throws before connecting; trailing slashes are
     * allowed.
     */
    private String sfossServerUrl;
    /**
     * Sent with userName as request headers of the same names.
     */
    private String userKey;
    private String userName;
    /**
     * LogUploader takes the token, ak and container as upload arguments rather than reading them
     * from here.
     */
    private String v2Token;
    private String containerName;

    public String getAccount() { return account; }
    public void setAccount(String account) { this.account = account; }
    public String getAk() { return ak; }
    public void setAk(String ak) { this.ak = ak; }
    public String getLogName() { return logName; }
    public void setLogName(String logName) { this.logName = logName; }
    public String getLogTime() { return logTime; }
    public void setLogTime(String logTime) { this.logTime = logTime; }
    public String getSfossServerUrl() { return sfossServerUrl; }
    public void setSfossServerUrl(String sfossServerUrl) { this.sfossServerUrl = sfossServerUrl; }
    public String getUserKey() { return userKey; }
    public void setUserKey(String userKey) { this.userKey = userKey; }
    public String getUserName() { return userName; }
    public void setUserName(String userName) { this.userName = userName; }
    public String getV2Token() { return v2Token; }
    public void setV2Token(String v2Token) { this.v2Token = v2Token; }
    public String getContainerName() { return containerName; }
    public void setContainerName(String containerName) { this.containerName = containerName; }
}
