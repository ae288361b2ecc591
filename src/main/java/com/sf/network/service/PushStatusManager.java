/*
 * Keeps the most recent alias, tags and push start or stop request so that retry can send them
 * again through the PushOperations client. The setters keep at most one of the start and stop
 * flags true, and a stop request also forgets alias and tags.
 */
package com.sf.network.service;

import com.sf.common.LogUtils2;
import com.sf.common.StringUtils2;
import com.sf.push.PushOperations;

/**
 * 用来记录断网连接之前的一些请求
 */
public class PushStatusManager {
    private String lastAlias;
    private String lastTags;
    private boolean isPushStartRequested;
    private boolean isPushStopRequested;
    private final PushOperations client;

    public PushStatusManager(PushOperations pushOperations) {
        client = pushOperations;
    }

    /**
     * Setting an alias clears both flags. For example, after setPushStopRequest(true) then
     * setLastAlias("a"), retry binds "a" and neither starts nor stops push.
     */
    public void setLastAlias(String alias) {
        lastAlias = alias;
        isPushStartRequested = false;
        isPushStopRequested = false;
    }

    public void setLastTags(String tags) {
        lastTags = tags;
        isPushStopRequested = false;
        isPushStartRequested = false;
    }

    public void setPushStartRequest(boolean isPushStartRequest) {
        isPushStartRequested = isPushStartRequest;
        isPushStopRequested = false;
    }

    /**
     * A stop wipes alias and tags, so a retry after it only calls stopPush.
     */
    public void setPushStopRequest(boolean isPushStopRequest) {
        isPushStopRequested = isPushStopRequest;
        isPushStartRequested = false;
        lastAlias = null;
        lastTags = null;
    }

    /**
     * Replays in a fixed order: alias, then tags, then one of start or stop. Empty or null strings
     * are skipped, and all calls pass null callbacks, so their results are not reported back here.
     */
    public void retry() {
        LogUtils2.log("StatusManager.retry，如果失败重试 " + "lastAlias=" + lastAlias
                + " lastTags=" + lastTags
                + " isPushStartRequest=" + isPushStartRequested
                + " isPushStopRequest=" + isPushStopRequested);
        if (!StringUtils2.isEmpty(lastAlias)) {
            client.bindAlias(lastAlias, null);
        }

        if (!StringUtils2.isEmpty(lastTags)) {
            client.bindTags(lastTags, null);
        }

        if (isPushStartRequested) {
            client.startPush(null);
        } else if (isPushStopRequested) {
            client.stopPush(null);
        }
    }
}
