/*
 * Gives the app one entry point for push control over a TCP connection. initTcpChannel stores the
 * context, obtains a TcpServiceWrapper, registers an ActivityLifecycleObserver when given an
 * Application, and asks the wrapper to bind the network service with the config. Every other
 * method fetches the wrapper from the stored context if it is not yet set, then forwards the call.
 * They are therefore meant to follow initTcpChannel, because before it the stored context is null.
 */
package com.sf.network.tcp;

import android.app.Application;
import android.content.Context;

import com.sf.SfInitConfig;
import com.sf.network.service.TcpServiceWrapper;

public final class TcpManager {

    /**
     * Created lazily by the synchronized getInstance and never cleared.
     */
    private static TcpManager sInstance;
    private Context context;
    /**
     * Set by initTcpChannel or by the first forwarding method to need it, then reused.
     */
    private TcpServiceWrapper mTcpRemoteService;

    private TcpManager() {
    }

    public static synchronized TcpManager getInstance() {
        if (sInstance == null) {
            sInstance = new TcpManager();
        }
        return sInstance;
    }

    /**
     * The context is overwritten on every call, and each call registers one more lifecycle
     * observer when given an Application.
     */
    public void initTcpChannel(Context appContext, SfInitConfig config) {
        context = appContext;

        if (mTcpRemoteService == null) {
            mTcpRemoteService = TcpServiceWrapper.getInstance(appContext);
        }

        if (appContext instanceof Application) {
            ((Application) appContext).registerActivityLifecycleCallbacks(new ActivityLifecycleObserver(this));
        }
        // Any exception from binding is printed and swallowed, so callers get no failure signal
        // from this step.
        try {
            mTcpRemoteService.bindNetWorkService(config);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The body is empty, so calling it has no effect.
     */
    @Deprecated
    public void pushStart() {
    }

    /**
     * Reports the wrapper's own start state without checking whether initTcpChannel has run.
     */
    public boolean isStart() {
        if (mTcpRemoteService == null) {
            mTcpRemoteService = TcpServiceWrapper.getInstance(context);
        }
        return mTcpRemoteService.isStart();
    }

    public void pushBindAlias(String alias) {
        if (mTcpRemoteService == null) {
            mTcpRemoteService = TcpServiceWrapper.getInstance(context);
        }
        mTcpRemoteService.bindAlias(alias);
    }

    public void pushBindTags(String tags) {
        if (mTcpRemoteService == null) {
            mTcpRemoteService = TcpServiceWrapper.getInstance(context);
        }
        mTcpRemoteService.bindTags(tags);
    }

    /**
     * Passes msgId unchanged to the wrapper's confirmMsg.
     */
    public void pushConfirm(long msgId) {
        if (mTcpRemoteService == null) {
            mTcpRemoteService = TcpServiceWrapper.getInstance(context);
        }

        mTcpRemoteService.confirmMsg(msgId);
    }

    public void pushStop() {
        if (mTcpRemoteService == null) {
            mTcpRemoteService = TcpServiceWrapper.getInstance(context);
        }

        mTcpRemoteService.stopPush();
    }

    public void reConn(String host) {
        if (mTcpRemoteService == null) {
            mTcpRemoteService = TcpServiceWrapper.getInstance(context);
        }
        mTcpRemoteService.reConn(host);
    }

    public void refreshXlog() {
        if (mTcpRemoteService == null) {
            mTcpRemoteService = TcpServiceWrapper.getInstance(context);
        }

        mTcpRemoteService.refreshXlog();
    }

    /**
     * Protected in a final class, so only code in this package can call it.
     */
    protected void resetUpdateIp() {
        if (mTcpRemoteService == null) {
            mTcpRemoteService = TcpServiceWrapper.getInstance(context);
        }
        mTcpRemoteService.resetUpdateIp();
    }

    public void setForeground(boolean foreground) {
        if (mTcpRemoteService == null) {
            mTcpRemoteService = TcpServiceWrapper.getInstance(context);
        }
        mTcpRemoteService.setForeground(foreground);
    }

    public void setKeepAlive(boolean keepAlive) {
        if (mTcpRemoteService == null) {
            mTcpRemoteService = TcpServiceWrapper.getInstance(context);
        }
        mTcpRemoteService.setKeepAlive(keepAlive);
    }

    /**
     * Calls the wrapper's stopPushService, which is a different call from the stopPush used by
     * pushStop.
     */
    public void stopPushService() {
        if (mTcpRemoteService == null) {
            mTcpRemoteService = TcpServiceWrapper.getInstance(context);
        }
        mTcpRemoteService.stopPushService();
    }
}
