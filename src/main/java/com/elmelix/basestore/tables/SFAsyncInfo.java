/*
 * Holds one queued asynchronous request through plain getters and setters that do no checks.
 * Request data such as host, url, headerMap, bodyBytes and paramsMap is all stored as strings,
 * alongside counters, priority, expiry and creation time. A static SimpleDateFormat, created on
 * first use and shared by all instances, turns millisecond timestamps into readable text for logs.
 * formatTime and getSDF both lock on SFAsyncInfo.class, so only one thread uses the formatter at a
 * time.
 */
package com.elmelix.basestore.tables;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class SFAsyncInfo {

    private int connTime;
    private String host;
    private String headerMap;
    /**
     * Stored as a String despite its name; the setter takes whatever text the caller supplies.
     */
    private String bodyBytes;
    private String paramsMap;
    private String username;
    private String hostKey;
    private String msgId;
    private int httptype;
    private int requestTimes;
    private String url;
    private int tokenFrom;
    private int taskPriority;// 任务优先级
    private long expiredTime; //任务有效时间
    private long createTime; // 任务创建时间
    /**
     * Not included in toString.
     */
    private int asyncType;

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public long getCreateTime() {
        return createTime;
    }

    public int getAsyncType() {
        return asyncType;
    }

    public void setAsyncType(int asyncType) {
        this.asyncType = asyncType;
    }

    public void setExpiredTime(long expiredTime) {
        this.expiredTime = expiredTime;
    }

    public long getExpiredTime() {
        return expiredTime;
    }

    public void setTaskPriority(int taskPriority) {
        this.taskPriority = taskPriority;
    }

    public int getTaskPriority() {
        return taskPriority;
    }

    public String getHostKey() {
        return hostKey;
    }

    public void setHostKey(String hostKey) {
        this.hostKey = hostKey;
    }

    public String getParamsMap() {
        return paramsMap;
    }

    public void setParamsMap(String paramsMap) {
        this.paramsMap = paramsMap;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getRequestTimes() {
        return requestTimes;
    }

    public void setRequestTimes(int requestTimes) {
        this.requestTimes = requestTimes;
    }

    public int getHttptype() {
        return httptype;
    }

    public void setHttptype(int httptype) {
        this.httptype = httptype;
    }

    public String getHost() {
        return host;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public String getHeaderMap() {
        return headerMap;
    }

    public void setHeaderMap(String headerMap) {
        this.headerMap = headerMap;
    }

    public String getBodyBytes() {
        return bodyBytes;
    }

    public void setBodyBytes(String bodyBytes) {
        this.bodyBytes = bodyBytes;
    }

    public String getMsgId() {
        return msgId;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public int getConnTime() {
        return connTime;
    }

    public void setConnTime(int connTime) {
        this.connTime = connTime;
    }

    public int getTokenFrom() {
        return tokenFrom;
    }

    public void setTokenFrom(int tokenFrom) {
        this.tokenFrom = tokenFrom;
    }

    /**
     * Leaves out asyncType and puts tokenFrom, taskPriority and both times in quotes. Times appear
     * as raw milliseconds; pass them to formatTime for readable text.
     */
    @Override
    public String toString() {
        return "SFAsyncInfo{" +
                "msgId='" + msgId + '\'' +
                ", connTime=" + connTime +
                ", host='" + host + '\'' +
                ", headerMap='" + headerMap + '\'' +
                ", bodyBytes='" + bodyBytes + '\'' +
                ", paramsMap='" + paramsMap + '\'' +
                ", username='" + username + '\'' +
                ", httptype=" + httptype +
                ", requestTimes=" + requestTimes +
                ", url='" + url + '\'' +
                ", hostKey='" + hostKey + '\'' +
                ", tokenFrom='" + tokenFrom + '\'' +
                ", taskPriority='" + taskPriority + '\'' +
                ", expiredTime='" + expiredTime + '\'' +
                ", createTime='" + createTime + '\'' +
                '}';
    }

    //格式化打印使用 start
    private static SimpleDateFormat format;

    /**
     * 格式化时间展示，长整数转换为 yyyy-MM-dd HH:mm:ss 格式
     *
     * @param date 要格式化的时间
     * @return 返回格式化好的字符串型的时间
     */
    public static String formatTime(long date) {
        // A value of 0 counts as unset and comes back as the text "0" instead of being formatted
        // as the epoch.
        if (0 == date) {
            return "0";
        }

        // Any exception during formatting also gives "0", so callers get the same string for an
        // unset time and for a failure.
        try {
            // SimpleDateFormat keeps mutable state and is not thread-safe, so locking on the class
            // object serializes its use. getSDF is static synchronized and takes this same lock;
            // Java locks are reentrant, so the nested call does not block.
            synchronized (SFAsyncInfo.class) {
                // Formats in the device's default time zone, so one millisecond value prints
                // differently in different zones. The result always follows the 19-character
                // pattern yyyy-MM-dd HH:mm:ss.
                return getSDF().format(new Date(date));
            }
        } catch (Exception e) {
            return "0";
        }
    }

    /**
     * init SimpleDateFormat with format:yyyy-MM-dd HH:mm:ss
     *
     * @return SimpleDateFormat
     */
    public static synchronized SimpleDateFormat getSDF() {
        // Built on the first call and reused after that; the synchronized modifier keeps two
        // threads from each building their own.
        if (null == format) {
            // Locale.CHINA fixes the digits and symbols used. HH gives a 24-hour clock, so 3 pm
            // prints as 15.
            format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        }
        return format;
    }
    //格式化打印使用 end
}
