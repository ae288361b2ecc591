/*
 * Process-wide singleton that binds to SfPushService, keeps the remote ConnManager in static
 * fields, forwards client calls to it and posts the service's callbacks to a PushMessageHandler as
 * numbered Messages. getInstance must run first, then bindNetWorkService, which stores the config
 * that createIntent reads on every bind and start. bindAlias, bindTags and stopPush call the
 * service directly when it reports connected; otherwise they queue a TcpAction that a background
 * thread replays once a connection exists. The restart listener, the death recipient and the
 * destroyed-service broadcast all lead back to binding again, and restartService does so with a
 * fresh ServiceConnection carrying a new host.
 */
package com.sf.network.service;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Message;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;

import com.sf.SfInitConfig;
import com.sf.db.push.PushMsgBean;
import com.sf.db.push.PushResponseBean;
import com.sf.mars.xlog.SfLog;
import com.sf.network.tcp.ConnManager;
import com.sf.network.tcp.RestartServiceListener;
import com.sf.network.tcp.SfPushCallBack2;
import com.sf.pushkeepalive.KeepAliveUtils;
import com.sf.push.mqtt.action.TcpAction;
import com.sf.push.mqtt.action.TcpConnectAction;
import com.sf.push.mqtt.action.TcpDetachAction;
import com.sf.push.mqtt.action.TcpNoArgAction;
import com.sf.util.PreferenceStore;

import java.util.concurrent.LinkedBlockingQueue;

/**
 * 管理TCP 服务暴露更多接口
 */
public class TcpServiceWrapper {
    /**
     * Static state shared by the instance, the anonymous callbacks and the receiver. mConnManager
     * is set in onServiceConnected and cleared in onServiceDisconnected, so every call through it
     * checks for null first.
     */
    private static Context mContext;
    private static ConnManager mConnManager;
    private static TcpServiceWrapper instance;
    private static PushMessageHandler mHandler;
    private static SfInitConfig config;
    /**
     * Capacity 100; offer returns false instead of blocking when full, so a task offered to a full
     * queue is dropped.
     */
    private final LinkedBlockingQueue<TcpAction> failedClientTasks;
    private Thread failedClientTaskThread;
    /**
     * Host fed to createIntent by the connection callbacks and the death recipient. It stays empty
     * until restartService sets it, and empty makes createIntent fall back to the stored or
     * configured hosts.
     */
    private static String mHost = "";
    /**
     * Runs on a binder thread when the service process dies. It rebinds only if mConnManager is
     * still non-null at that moment, using whatever mConnection and mHost are current.
     */
    private static IBinder.DeathRecipient deathRecipient = new IBinder.DeathRecipient() {
        @Override
        public void binderDied() {
            if (mConnManager != null) {
                mConnManager.asBinder().unlinkToDeath(deathRecipient, 0);
                SfPushService.bindServiceSafely(mContext, mConnection, createIntent(mHost));
            }

        }
    };
    /**
     * Lets the service ask this side to tear down and rebind with the host it names.
     */
    private static final RestartServiceListener mListener = new RestartServiceListener.RestartServiceListenerStub() {
        @Override
        public void onServiceRestart(String connectedHost) throws RemoteException {
            restartService(connectedHost);
        }

    };

    /**
     * Invoked on binder threads; each method only packs its arguments into a Message and posts it,
     * so no dispatcher code runs on the binder thread. Callbacks arriving before the handler
     * exists are dropped.
     */
    private static final SfPushCallBack2 iSfPushCallBack = new SfPushCallBack2.PushCallBackStub() {
        @Override
        public void onTagsResult(PushResponseBean responseBean) throws RemoteException {
            if (mHandler != null) {
                Message message = mHandler.obtainMessage(2);
                message.obj = responseBean;
                mHandler.sendMessage(message);
            }
        }

        @Override
        public void onAliasResult(PushResponseBean bean) throws RemoteException {
            Log.e("iSfPushCallBack", "onBindAliasResult=======================>bean: " + bean);
            if (mHandler != null) {
                Message message = mHandler.obtainMessage(1);
                message.obj = bean;
                mHandler.sendMessage(message);
            }
        }

        @Override
        public void onStopResult(PushResponseBean responseBean) throws RemoteException {
            if (mHandler != null) {
                Message message = mHandler.obtainMessage(3);
                message.obj = responseBean;
                mHandler.sendMessage(message);
            }
        }

        @Override
        public void onAliasOffline() throws RemoteException {
            if (mHandler != null)
                mHandler.sendEmptyMessage(5);
        }

        @Override
        public void onChannelId(String channelId) throws RemoteException {
            if (mHandler != null) {
                Message message = mHandler.obtainMessage(4);
                message.obj = channelId;
                mHandler.sendMessage(message);
            }
        }

        @Override
        public void onConnectStatus(int status) throws RemoteException {
            if (mHandler != null) {
                Message message = mHandler.obtainMessage(6);
                message.obj = status;
                mHandler.sendMessage(message);
            }
        }

        @Override
        public void onPushConnectStatus(String host, int code, String message) throws RemoteException {
            if (mHandler != null) {
                Bundle bundle = new Bundle();
                bundle.putInt("code", code);
                bundle.putString("message", message);
                bundle.putString("connectedHost", host);
                Message msg = mHandler.obtainMessage(7);
                msg.setData(bundle);
                mHandler.sendMessage(msg);
            }
        }

        @Override
        public void onUpdateIp(String newHost, int code, String message) throws RemoteException {
            if (mHandler != null) {
                Bundle bundle = new Bundle();
                bundle.putInt("code", code);
                bundle.putString("message", message);
                bundle.putString("newHost", newHost);
                Message msg = mHandler.obtainMessage(8);
                msg.setData(bundle);
                mHandler.sendMessage(msg);
            }
        }

        @Override
        public void onMessage(PushMsgBean bodyContent) throws RemoteException {
            if (mHandler != null) {
                Message message = mHandler.obtainMessage(9);
                message.obj = bodyContent;
                mHandler.sendMessage(message);
            }
        }

    };

    private TcpServiceWrapper(Context context) {
        // The application context is stored so the static field does not hold the caller's own
        // context.
        TcpServiceWrapper.mContext = context.getApplicationContext();
        TcpServiceWrapper.mHandler = new PushMessageHandler(mContext, mContext.getMainLooper());
        failedClientTasks = new LinkedBlockingQueue<>(100);
        // Worker loop. take blocks while the queue is empty. If the service is connected, the task
        // runs against the current ConnManager; otherwise it is put back at the tail and the
        // thread sleeps one second, so queued tasks take turns. An interrupt is logged and the
        // loop goes on, and a task whose execute throws RemoteException is not put back.
        failedClientTaskThread = new Thread(() -> {
            while (true) {
                try {
                    TcpAction take = failedClientTasks.take();
                    if (take == null) {
                        continue;
                    }
                    if (mConnManager != null && mConnManager.isConnected()) {
                        take.setConnManager(mConnManager);
                        take.execute();
                    } else {
                        failedClientTasks.put(take);
                        Thread.sleep(1000);
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }
        });
        failedClientTaskThread.start();
        try {
            if (receiver != null) {
                context.unregisterReceiver(receiver);
                receiver = null;
            }
            if (receiver == null) {
                receiver = new ServiceDestroyedReceiver();
                IntentFilter filter = new IntentFilter();
                filter.addAction("SF-PUSH-SERVICE-DESTROYED-FOURD");
                // From Android 13, registering a runtime receiver needs an export flag;
                // RECEIVER_NOT_EXPORTED limits delivery to the app itself and the system. Older
                // versions use the two-argument form.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
                } else {
                    context.registerReceiver(receiver, filter);
                }
            }
        } catch (Exception e) {
            Log.e("aaaaaaaaaaa", "TcpServiceWrapper: e: " + e.getMessage());
        }
    }

    /**
     * config must already be set by bindNetWorkService, or this throws. A non-empty host is sent
     * as is, with extra_is_update_ip set to true. Otherwise the stored "host" preference is sent,
     * or config.releaseHosts if that is empty, with the flag set to false. For example,
     * createIntent("") with no stored host sends config.releaseHosts and false.
     */
    private static Intent createIntent(String host) {
        Intent intent = new Intent(mContext, SfPushService.class);
        intent.setAction("sf_service_start");
        intent.putExtra("extra_is_debug", config.isDebug);
        intent.putExtra("extra_is_service_can_exit", config.isPushServiceCanExit);
        intent.putExtra("extra_is_log_2_file", config.isLog2File);
        intent.putExtra("extra_is_show_log", config.showlog);
        intent.putExtra("extra_app_log_path", config.appLogPath);
        // config.xlogLevel is sent by enum name, so it must be non-null here.
        intent.putExtra("extra_mars_log_level", config.xlogLevel.name());
        if (TextUtils.isEmpty(host)) {
            String storedHost = PreferenceStore.getInstance(mContext).getString("host");
            if (TextUtils.isEmpty(storedHost)) {
                intent.putExtra("extra_release_hosts", config.releaseHosts);
            } else {
                intent.putExtra("extra_release_hosts", storedHost);
            }
            intent.putExtra("extra_is_update_ip", false);
        } else {
            intent.putExtra("extra_release_hosts", host);
            intent.putExtra("extra_is_update_ip", true);
        }
        intent.putExtra("extra_app_id", config.appId);
        intent.putExtra("extra_is_keep_alive", config.isKeepAlive);
        return intent;
    }

    /**
     * Synchronized lazy creation. The context matters only on the first call; later calls ignore
     * it and return the same instance.
     */
    public static synchronized TcpServiceWrapper getInstance(Context applicationContext) {
        if (TcpServiceWrapper.instance == null)
            TcpServiceWrapper.instance = new TcpServiceWrapper(applicationContext);
        return TcpServiceWrapper.instance;
    }

    /**
     * Does nothing unless a ConnManager is bound. The old connection is unbound before its
     * reference is replaced, the service is stopped, and mHost is stored first so the new start
     * intent and any later death-recipient rebind use the given host. Because mConnection is
     * replaced, a later stopPushService unbinds this new connection.
     */
    private static void restartService(String connectedHost) {
        if (mConnManager != null) {
            mContext.unbindService(mConnection);
            Intent intent = new Intent(mContext, SfPushService.class);
            mContext.stopService(intent);
            mConnection = null;
            mHost = connectedHost;
            // Same steps as the initial mConnection, plus a null check on the proxy before
            // registering listeners.
            mConnection = (new ServiceConnection() {
                public void onServiceConnected(ComponentName name, IBinder service) {
                    mConnManager = ConnManager.ConnManagerStub.asInterface(service);
                    if (config != null) {
                        try {
                            if (mConnManager != null) {
                                mConnManager.setRestartListener(mListener);
                                mConnManager.registerStateListener(iSfPushCallBack);
                            }
                        } catch (RemoteException e) {
                            e.printStackTrace();
                        }
                        // Starting the service after binding keeps it running as a started service
                        // even once it is unbound, until it is stopped.
                        SfPushService.startServiceSafely(mContext, createIntent(mHost));
                        startForeground();
                        if (mConnManager != null) {
                            try {
                                service.linkToDeath(deathRecipient, 0);
                            } catch (RemoteException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }

                // Only drops the proxy; rebinding comes from the death recipient, the restart
                // listener or the receiver.
                public void onServiceDisconnected(ComponentName name) {
                    mConnManager = null;
                }
            });
            SfPushService.bindServiceSafely(mContext, mConnection, createIntent(mHost));

        }
    }

    private static void startForeground() {
        try {
            if (mConnManager != null) {
                mConnManager.startForeground();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A RemoteException and a disconnected service lead to the same result: the alias is queued
     * for the worker thread, or dropped if the queue is full.
     */
    public void bindAlias(String alias) {
        try {
            if (mConnManager != null && mConnManager.isConnected()) {
                mConnManager.bindAlias(alias);
                return;
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        TcpDetachAction task = new TcpDetachAction();
        task.setArgument(alias);
        failedClientTasks.offer(task);
    }

    /**
     * Must run before any path reaches createIntent. The empty host makes the first intent carry
     * the stored "host" preference or config.releaseHosts, with extra_is_update_ip false.
     */
    public void bindNetWorkService(SfInitConfig config) {
        TcpServiceWrapper.config = config;
        SfPushService.bindServiceSafely(mContext, mConnection, createIntent(""));
    }

    public void bindTags(String tags) {
        try {
            if (mConnManager != null && mConnManager.isConnected()) {
                mConnManager.bindTags(tags);
                return;
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        TcpConnectAction task = new TcpConnectAction();
        task.setArgument(tags);
        failedClientTasks.offer(task);
    }

    /**
     * Fire-and-forget: nothing happens when not bound, and any exception is logged rather than
     * thrown. The methods down to setKeepAlive follow the same pattern.
     */
    public void confirmMsg(long msgId) {
        try {
            if (mConnManager != null) {
                mConnManager.confirmMessage(msgId);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reports false both when not bound and when the remote call fails, so false does not tell
     * these cases apart.
     */
    public boolean isStart() {
        try {
            if (mConnManager != null) {
                return mConnManager.isPushEnabled();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public void reConn(String host) {
        try {
            if (mConnManager != null) {
                mConnManager.reconnect(host);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void refreshXlog() {
        try {
            if (mConnManager != null) {
                mConnManager.refreshXlog();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void resetUpdateIp() {
        try {
            if (mConnManager != null) {
                mConnManager.resetUpdateIp();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setForeground(boolean foreground) {
        try {
            if (mConnManager != null) {
                // The remote side takes an int, so true is sent as 1 and false as 0.
                mConnManager.setForeground(foreground ? 1 : 0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setKeepAlive(boolean keepAlive) {
        try {
            if (mConnManager != null) {
                mConnManager.setKeepAlive(keepAlive);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void startPush() {
    }

    /**
     * Same fallback as bindAlias, but the queued action carries no argument.
     */
    public void stopPush() {
        try {
            if (mConnManager != null && mConnManager.isConnected()) {
                mConnManager.stopPush();
                return;
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        TcpNoArgAction task = new TcpNoArgAction();
        failedClientTasks.offer(task);
    }

    /**
     * Removes keep-alive, unbinds the current mConnection and stops the service. Any exception,
     * such as unbinding a connection that is not bound, is logged.
     */
    public void stopPushService() {
        try {
            if (mContext != null) {
                KeepAliveUtils.removeKeepAlive(mContext);
                mContext.unbindService(mConnection);
                Intent intent = new Intent(mContext, SfPushService.class);
                mContext.stopService(intent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Initial connection used by bindNetWorkService. Listeners are registered and the service is
     * started only when config is set. The start intent carries the same host as the bind.
     */
    private static ServiceConnection mConnection = new ServiceConnection() {
        public void onServiceConnected(ComponentName name, IBinder service) {
            mConnManager = ConnManager.ConnManagerStub.asInterface(service);
            if (config != null) {
                try {
                    mConnManager.setRestartListener(mListener);
                    mConnManager.registerStateListener(iSfPushCallBack);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
                // On the first connect mHost is still empty, so this start intent picks its host
                // the same way as the bind in bindNetWorkService.
                SfPushService.startServiceSafely(mContext, createIntent(mHost));
                startForeground();
                if (mConnManager != null) {
                    try {
                        service.linkToDeath(deathRecipient, 0);
                    } catch (RemoteException e) {
                        e.printStackTrace();
                    }
                }
            }
        }

        public void onServiceDisconnected(ComponentName name) {
            mConnManager = null;
        }
    };

    /**
     * Listens for the service's own destroyed broadcast. It restarts with config.releaseHosts,
     * which createIntent treats as an explicit host. For example, releaseHosts "h" sends "h" with
     * extra_is_update_ip true and ignores the stored host. As in restartService, nothing happens
     * if no ConnManager is bound.
     */
    private static class ServiceDestroyedReceiver extends BroadcastReceiver
    {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null && "SF-PUSH-SERVICE-DESTROYED-FOURD".equals(intent.getAction())) {
                // 推送服务已销毁，用配置的 host 重新启动
                SfLog.d("receiver-sf-push","onReceive: receive stopSelf");
                restartService(config.releaseHosts);
            }
        }
    }

    /**
     * Registered in the constructor on the caller's context rather than on mContext.
     */
    private ServiceDestroyedReceiver receiver;
}
