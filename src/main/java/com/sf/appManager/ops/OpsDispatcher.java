/*
 * Fans out ops-config lifecycle events from one shared instance to a list of OpsLifecycle
 * listeners. Each event is logged, apart from onGetOpsSuccess. For every listener, a Runnable that
 * repeats the call with the same arguments goes to ThreadUtils.execFunMain, so listener code does
 * not run directly on the caller's stack. onStartFetchOps only logs and is never forwarded. The
 * listener list has to be set through setOpsLifeCycleListeners before events are dispatched; until
 * then, every event is dropped after logging.
 */
package com.sf.appManager.ops;

import com.sf.appManager.ops.biz.OpsLifecycle;
import com.sf.appManager.ops.utils.OpsConfigLogUtils;
import com.sf.appManager.ops.utils.ThreadUtils;

import java.util.List;

public class OpsDispatcher implements OpsLifecycle {

    /**
     * The caller's list itself is stored, not a copy. Each event walks it at dispatch time, so
     * adding to it later changes who receives later events.
     */
    private List<OpsLifecycle> listeners;

    public void setOpsLifeCycleListeners(List<OpsLifecycle> listeners) {
        this.listeners = listeners;
    }

    /**
     * The holder class loads, and creates INSTANCE, on the first getInstance() call. The JVM's
     * class initialisation makes this thread-safe without explicit locking.
     */
    private static class SingletonHolder {
        private static final OpsDispatcher INSTANCE = new OpsDispatcher();
    }

    public static OpsDispatcher getInstance() {
        return SingletonHolder.INSTANCE;
    }

    @Override
    public void onStartFetchOps() {
        OpsConfigLogUtils.d("onStartFetchOps...");
    }

    @Override
    public void onReceivedOpsData(final int type, final String result) {
        OpsConfigLogUtils.d("ops onReceivedOpsData type=%s  result:%s", type, result);
        // A null or empty list skips dispatch silently.
        if (listeners != null && listeners.size() > 0)
            for (final OpsLifecycle lifecycle : listeners) {
                // Arguments are captured as final values. Each listener gets its own Runnable, so
                // one listener's call is queued separately from the others.
                ThreadUtils.execFunMain(new Runnable() {
                    @Override
                    public void run() {
                        lifecycle.onReceivedOpsData(type, result);
                    }
                });
            }
    }

    @Override
    public void onReceivedPushData(final int type, final String configName, final String configValue) {
        OpsConfigLogUtils.d("ops onReceivedPushOpsData type=%s  key:%s  value:%s", type, configName, configValue);

        // Same fan-out pattern as onReceivedOpsData, carrying the config key and value.
        if (listeners != null && listeners.size() > 0)
            for (final OpsLifecycle lifecycle : listeners) {
                ThreadUtils.execFunMain(new Runnable() {
                    @Override
                    public void run() {
                        lifecycle.onReceivedPushData(type, configName, configValue);
                    }
                });
            }
    }

    @Override
    public void onFetchSuccess(final String result) {
        OpsConfigLogUtils.d("ops onFetchSuccess");

        // The fetch result string goes to every listener unchanged.
        if (listeners != null && listeners.size() > 0)
            for (final OpsLifecycle lifecycle : listeners) {
                ThreadUtils.execFunMain(new Runnable() {
                    @Override
                    public void run() {
                        lifecycle.onFetchSuccess(result);
                    }
                });
            }
    }

    @Override
    public void onFailed(final int type, final String errorMsg) {
        OpsConfigLogUtils.d("ops onFailed type=%s  errorMsg:%s", type, errorMsg);

        // Failures are forwarded like any other event; listeners decide how to handle the type and
        // message.
        if (listeners != null && listeners.size() > 0)
            for (final OpsLifecycle lifecycle : listeners) {
                ThreadUtils.execFunMain(new Runnable() {
                    @Override
                    public void run() {
                        lifecycle.onFailed(type, errorMsg);
                    }
                });
            }
    }

    @Override
    public void onSavedOps(final String result) {
        OpsConfigLogUtils.d("onSavedOps result:%s", result);
        if (listeners != null && listeners.size() > 0)
            for (final OpsLifecycle lifecycle : listeners) {
                ThreadUtils.execFunMain(new Runnable() {
                    @Override
                    public void run() {
                        lifecycle.onSavedOps(result);
                    }
                });
            }
    }


    @Override
    public void onModifiedOps(final int type, final String result) {
        // The log labels the result as errorMsg, but it is forwarded to listeners as the result
        // argument.
        OpsConfigLogUtils.d("onModifiedOps type=%s  errorMsg:%s", type, result);

        if (listeners != null && listeners.size() > 0)
            for (final OpsLifecycle lifecycle : listeners) {
                ThreadUtils.execFunMain(new Runnable() {
                    @Override
                    public void run() {
                        lifecycle.onModifiedOps(type, result);
                    }
                });
            }
    }

    @Override
    public void onParseConfigOps(final String content, final String result) {
        OpsConfigLogUtils.d("onParseConfigOps content=%s  result:%s", content, result);

        if (listeners != null && listeners.size() > 0)
            for (final OpsLifecycle lifecycle : listeners) {
                ThreadUtils.execFunMain(new Runnable() {
                    @Override
                    public void run() {
                        lifecycle.onParseConfigOps(content, result);
                    }
                });
            }
    }

    @Override
    public void onOpsValueChanged(final String key, final String result) {
        OpsConfigLogUtils.d("onOpsValueChanged key=%s  result:%s", key, result);
        if (listeners != null && listeners.size() > 0)
            for (final OpsLifecycle lifecycle : listeners) {
                ThreadUtils.execFunMain(new Runnable() {
                    @Override
                    public void run() {
                        lifecycle.onOpsValueChanged(key, result);
                    }
                });
            }
    }

    /**
     * This event is forwarded without any log line first.
     */
    @Override
    public void onGetOpsSuccess(final String key, final int code, final String result) {
        if (listeners != null && listeners.size() > 0)
            for (final OpsLifecycle lifecycle : listeners) {
                ThreadUtils.execFunMain(new Runnable() {
                    @Override
                    public void run() {
                        lifecycle.onGetOpsSuccess(key, code, result);
                    }
                });
            }
    }
}
