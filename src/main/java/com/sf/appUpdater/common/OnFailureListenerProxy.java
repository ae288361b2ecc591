/*
 * Forwards failure reports to a listener on the main thread, running them inline when already
 * there and otherwise through a MainThreadExecutor. A null listener is accepted, and failures are
 * then dropped.
 */
package com.sf.appUpdater.common;

import com.sf.appUpdater.exception.UpdateException;
import com.sf.appUpdater.utils.ThreadUtils;

import java.util.concurrent.Executor;

public class OnFailureListenerProxy implements OnFailureListener {

    private OnFailureListener onFailureListener;
    private Executor mainThreadExecutor = new MainThreadExecutor();

    public OnFailureListenerProxy(OnFailureListener onFailureListener) {
        this.onFailureListener = onFailureListener;
    }

    @Override
    public void onFailure(final UpdateException e) {
        // With no listener set, the failure is dropped silently, so callers can pass null instead
        // of a no-op listener.
        if (onFailureListener == null) return;
        if (ThreadUtils.isInMainThread()) {
            onFailureListener.onFailure(e);
        } else {
            mainThreadExecutor.execute(new Runnable() {
                @Override
                public void run() {
                    onFailureListener.onFailure(e);
                }
            });
        }
    }
}
