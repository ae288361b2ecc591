package com.sf.download.net;

/**
 * Callbacks of one request, all delivered on the main thread. Every method is optional.
 */
public abstract class NdListener<T> {

    public void onPreExecute() {
    }

    public void onFinish() {
    }

    public void onSuccess(T response) {
    }

    public void onError(NdError error) {
    }

    public void onCancel() {
    }

    public void onProgressChange(long fileSize, long downloadedSize) {
    }
}
