package com.sf.push;

import com.sf.network.service.StatusListener;

/**
 * Commands sent to the push service. Each method reports its outcome through the listener passed
 * in rather than by return value.
 */
public interface PushOperations {

    /**
     * Bind a new alias to the service
     *
     * @param alias     alias to bind
     * @param listener  listener notified of the result
     */
    void bindAlias(String alias, StatusListener listener);

    /**
     * Stop the Push service
     *
     * @param listener  listener notified of the result
     */
    void stopPush(StatusListener listener);

    /**
     * Bind tags to the service
     *
     * @param tags       tags to bind
     * @param listener  listener notified of the result
     */
    void bindTags(String tags, StatusListener listener);

    /**
     * Start the Push service
     *
     * @param listener  listener notified of the result
     */
    void startPush(StatusListener listener);

}
