/*
 * Carries per-request HTTP settings: three timeouts, switches for reading and writing the cache, a
 * cache lifetime, a default cache file and a flag to skip fallback. The class has no logic. Until
 * a setter runs, the booleans are false, the numbers are zero and the file is null.
 */
package com.elmelix.unite.business.base.bean;

import java.io.Serializable;

/**
 * Every field is a primitive or a String, so the whole settings object can be serialized as it
 * stands.
 */
public class HttpConfigParamsBean implements Serializable {

    /**
     * Zero until set; none of the setters check the range or the sign of the timeouts.
     */
    private int connectTimeOut;//超时时间
    private int readTimeOut;
    private int writeTimeOut;
    /**
     * Boolean fields default to false, so a fresh bean neither reads nor writes the cache and does
     * not ignore fallback.
     */
    private boolean isReadCache;//是否需要走读缓存 默认false
    private boolean isIgnoreFallback;//是否忽略fallback
    /**
     * A long kept apart from the int timeouts; no unit is fixed here.
     */
    private long cacheTime;//设置缓存时间
    private boolean onlyLoadCache;//只加载缓存，默认false
    private boolean isWriteCache;//是否缓存缓存数据
    /**
     * Null until set; nothing here checks that the file exists.
     */
    private String defaultCacheFile;//默认缓存文件
    private boolean isReadCacheIfFailed;//是否请求失败读缓存,默认false

    public boolean isWriteCache() {
        return isWriteCache;
    }

    public void setWriteCache(boolean writeCache) {
        isWriteCache = writeCache;
    }

    public boolean isReadCacheIfFailed() {
        return isReadCacheIfFailed;
    }

    public void setReadCacheIfFailed(boolean readCacheIfFailed) {
        isReadCacheIfFailed = readCacheIfFailed;
    }

    public boolean isOnlyLoadCache() {
        return onlyLoadCache;
    }

    public void setOnlyLoadCache(boolean onlyLoadCache) {
        this.onlyLoadCache = onlyLoadCache;
    }

    public boolean isReadCache() {
        return isReadCache;
    }

    public void setReadCache(boolean readCache) {
        isReadCache = readCache;
    }

    public String getDefaultCacheFile() {
        return defaultCacheFile;
    }

    public void setDefaultCacheFile(String defaultCacheFile) {
        this.defaultCacheFile = defaultCacheFile;
    }

    public int getConnectTimeOut() {
        return connectTimeOut;
    }

    public void setConnectTimeOut(int connectTimeOut) {
        this.connectTimeOut = connectTimeOut;
    }

    public int getReadTimeOut() {
        return readTimeOut;
    }

    public void setReadTimeOut(int readTimeOut) {
        this.readTimeOut = readTimeOut;
    }

    public int getWriteTimeOut() {
        return writeTimeOut;
    }

    public void setWriteTimeOut(int writeTimeOut) {
        this.writeTimeOut = writeTimeOut;
    }

    public boolean isIgnoreFallback() {
        return isIgnoreFallback;
    }

    public void setIgnoreFallback(boolean ignoreFallback) {
        isIgnoreFallback = ignoreFallback;
    }

    public long getCacheTime() {
        return cacheTime;
    }

    public void setCacheTime(long cacheTime) {
        this.cacheTime = cacheTime;
    }
}
