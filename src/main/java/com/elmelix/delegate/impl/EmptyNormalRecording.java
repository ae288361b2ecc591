/*
 * Default recorder that answers each start, stop, play and stop-play request by calling onFailed
 * with the string "no impl". The call happens synchronously on the caller's thread, and onDestroy
 * does nothing.
 */
package com.elmelix.delegate.impl;

import com.elmelix.delegate.api.INormalRecording;
import com.elmelix.delegate.callback.IResultCallback;

public class EmptyNormalRecording implements INormalRecording {
    @Override
    public void startRecord(IResultCallback recordCallback) {
        // A null callback throws NullPointerException here. EmptyOpsValue, by contrast, checks for
        // null.
        recordCallback.onFailed("no impl");
    }

    @Override
    public void stopRecord(IResultCallback recordCallback) {
        recordCallback.onFailed("no impl");
    }

    @Override
    public void playAudio(String targetUrl, String appnum, IResultCallback playCallback) {
        playCallback.onFailed("no impl");
    }

    @Override
    public void stopAudio(IResultCallback playCallBack) {
        playCallBack.onFailed("no impl");
    }

    @Override
    public void onDestroy() {

    }
}
