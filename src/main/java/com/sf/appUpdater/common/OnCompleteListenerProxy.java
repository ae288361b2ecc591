/*
 * Wraps an OnCompleteListener and forwards onComplete to it, doing nothing when the wrapped
 * listener is null.
 */
package com.sf.appUpdater.common;

public class OnCompleteListenerProxy implements OnCompleteListener {

    private OnCompleteListener onCompleteListener;

    public OnCompleteListenerProxy(OnCompleteListener onCompleteListener) {
        this.onCompleteListener = onCompleteListener;
    }

    @Override
    public void onComplete() {
        if (onCompleteListener != null) {
            onCompleteListener.onComplete();
        }
    }
}
