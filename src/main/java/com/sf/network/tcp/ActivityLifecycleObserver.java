package com.sf.network.tcp;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Counts started activities and tells the push service whether the app is in the foreground.
 */
public class ActivityLifecycleObserver implements Application.ActivityLifecycleCallbacks {
    private final TcpManager tcpManager;
    private int startedCount;

    public ActivityLifecycleObserver(TcpManager tcpManager) {
        this.tcpManager = tcpManager;
    }

    @Override
    public void onActivityStarted(Activity activity) {
        if (startedCount++ == 0) {
            tcpManager.setForeground(true);
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        if (startedCount > 0 && --startedCount == 0) {
            tcpManager.setForeground(false);
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
