/*
 * Runs the push connection inside an Android service. A start intent with the sf_service_start
 * action builds a PushConfig and a single TcpClient, and bound clients then drive that client
 * through the ConnManagerStub binder. Binder calls that need the client return false or do nothing
 * until such a start command has created it. A state callback registered through the binder
 * reaches the client only at the next start command. Foreground-state changes and log reopening
 * are posted to a main-looper Handler built in onCreate, and onDestroy disconnects the client and
 * sends a broadcast if the stop came from a timeout.
 */
package com.sf.network.service;

import android.app.ActivityManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;

import com.sf.SfMarsPushLogLevel;
import com.sf.mars.BaseEvent;
import com.sf.mars.xlog.SfLog;
import com.sf.mars.xlog.SfXlog;
import com.sf.network.tcp.ConnManager;
import com.sf.network.tcp.RestartServiceListener;
import com.sf.network.tcp.SfPushCallBack2;
import com.sf.push.NetworkHandler;
import com.sf.push.PushConfig;
import com.sf.push.TcpClient;
import com.sf.push.app.ContextHolder;
import com.sf.util.PreferenceStore;
import com.sf.pushkeepalive.KeepAliveUtils;
import com.sf.util.AppInfo2;
import com.sf.util.ServiceStarter;
import com.sf.common.StringUtils2;

import java.io.File;

public class SfPushService extends Service {

    static {
        // Both native libraries load once, when the class initializes and before any instance
        // calls into the xlog code. If either is missing, class loading fails with
        // UnsatisfiedLinkError.
        // The natives are stood in by Java (stubs/com/sf/mars); where they are absent, go on without them.
        try {
            System.loadLibrary("stlport_shared");
            System.loadLibrary("sfpushxlog");
        } catch (UnsatisfiedLinkError e) {
            android.util.Log.w("SfPushServiceTAG", "push natives not loaded: " + e.getMessage());
        }
    }

    /**
     * -1 matches neither state value, so the first setForeground message always counts as a change
     * and is passed on to BaseEvent.
     */
    public int foregroundState = -1;
    public TcpClient pushClient;
    private RestartServiceListener restartListener;
    private NetworkHandler networkLogger;
    private Handler handler;
    private PushConfig pushConfig;
    private SfPushCallBack2 pushCallBack;
    /**
     * These are epoch-millisecond times of the last stop, alias and tag calls that were actually
     * sent. Zero means none has been sent yet, which lets the first call skip the 2000 ms
     * throttle.
     */
    private long lastStopTime;
    private long lastAliasTime;
    private long lastTagsTime;
    /**
     * Taken from the latest start intent with the sf_service_start action. It decides whether
     * onStartCommand returns START_NOT_STICKY or START_STICKY.
     */
    private boolean serviceCanExit = false;
    private SfMarsPushLogLevel logLevel = SfMarsPushLogLevel.VERBOSE;
    /**
     * Set by onTimeout and read by onDestroy, which sends the destroyed broadcast only while this
     * is true and then clears it.
     */
    private boolean timedOut = false;
    private final ConnManager.ConnManagerStub binder = new ConnManager.ConnManagerStub() {

        @Override
        public boolean isPushEnabled() {
            if (!isPushClientReady()) return false;
            return pushClient.isRunning();
        }

        // pushClient is null until a start command with extras and the sf_service_start action has
        // run, and again after onDestroy. Each client-facing binder call checks here first.
        private boolean isPushClientReady() {
            return pushClient != null;
        }

        @Override
        public void bindAlias(String alias) {
            if (!isPushClientReady()) return;
            // Binds the alias, throttled inside updateAlias.
            updateAlias(alias);
        }

        @Override
        public boolean isConnected() {
            if (!isPushClientReady()) return false;
            return pushClient.isConnected();
        }

        @Override
        public void reconnect(String hosts) {
            if (!isPushClientReady()) return;
            // pushConfig is never null here, because onStartCommand creates it before the client.
            // The new hosts go into the same PushConfig object the client was built with, before
            // connect is called.
            pushConfig.setHost(hosts);
            pushClient.connect();
        }

        @Override
        public void startPush() {
            if (!isPushClientReady()) return;
            // The cast selects the startPush overload that takes a StatusListener.
            pushClient.startPush((StatusListener) null);
        }

        @Override
        public void bindTags(String tags) {
            if (!isPushClientReady()) return;
            // Binds the tags; pushClient is non-null here, which updateTags relies on.
            updateTags(tags);
        }

        // Always returns an empty string. The only side effect is creating networkLogger if it is
        // absent.
        @Override
        public String getStatus() {
            if (networkLogger == null) {
                networkLogger = NetworkHandler.getInstance(SfPushService.this);
            }
            return "";
        }

        @Override
        public void confirmMessage(long msgId) {
            if (!isPushClientReady()) return;
            SfLog.d("SfPushServiceTAG", "confirm msg: %s", msgId);
            pushClient.confirmMsg(msgId);
        }

        @Override
        public void startForeground() {
            // Foreground start happens only on API 26 and above. When ServiceStarter reports a
            // start restriction, any exception is logged and swallowed; otherwise it propagates.
            // onCreate and onStartCommand use the same pattern.
            if (Build.VERSION.SDK_INT >= 26) {
                Log.e("SfPushServiceTAG", "startForeground: =====================>");
                if (ServiceStarter.isStartRestricted(SfPushService.this)) {
                    try {
                        String channalId = AppInfo2.getChannelId(getApplicationContext());
                        ServiceStarter.startForegroundWithChannel(SfPushService.this, channalId);
                    } catch (Exception e) {
                        SfLog.d("SfPushServiceTAG", "startService error:%s", e.getMessage());
                    }
                } else {
                    String channalId = AppInfo2.getChannelId(getApplicationContext());
                    ServiceStarter.startForegroundWithChannel(SfPushService.this, channalId);
                }
            }
        }

        @Override
        public void setRestartListener(RestartServiceListener listener) {
            // Used by the host-change listener set up in onStartCommand, which forwards each new
            // host to it.
            restartListener = listener;
        }

        @Override
        public void refreshXlog() {
            // The handler exists only after onCreate, so a request made earlier is dropped.
            // Message 2 makes the main thread run initXlog again.
            if (handler != null) {
                Message message = handler.obtainMessage(2);
                message.what = 2;
                handler.sendMessage(message);
            }
        }

        @Override
        public void stopService() {
            stopSelf();
        }

        @Override
        public void stopPush() {
            if (networkLogger == null) {
                networkLogger = NetworkHandler.getInstance(SfPushService.this);
            }
            networkLogger.logNetworkState();
            SfLog.d("SfPushServiceTAG", "stopPush: client start stopPush!");
            // Network state is logged even when the call is rejected because there is no client.
            if (!isPushClientReady()) {
                SfLog.d("SfPushServiceTAG", "stopPush: Channel not enable!");
                return;
            }
            //时间间隔小于2S不调用
            long currentTimeMillis = System.currentTimeMillis();
            // Example: a stop at t=10000 is sent and recorded. One at t=11500 is ignored, and one
            // at t=12000 is sent. lastStopTime moves only when a stop is sent, so ignored calls do
            // not extend the window.
            if (lastStopTime != 0 && currentTimeMillis - lastStopTime < 2000) return;
            lastStopTime = currentTimeMillis;
            pushClient.stopPush(null);
        }

        @Override
        public void setForeground(int foreground) {
            if (networkLogger == null) {
                networkLogger = NetworkHandler.getInstance(SfPushService.this);
            }
            if (handler != null) {
                Message message = handler.obtainMessage(1);
                message.what = 1;
                // The int is boxed as an Integer. The handler unboxes it and treats only the value
                // 1 as foreground.
                message.obj = foreground;
                handler.sendMessage(message);
            }
        }

        @Override
        public void setKeepAlive(boolean keepAlive) {
            if (keepAlive) {
                KeepAliveUtils.setOmmAdjLower(SfPushService.this);
            } else {
                KeepAliveUtils.removeKeepAlive(SfPushService.this);
            }
        }

        @Override
        public void resetUpdateIp() {
            PreferenceStore.getInstance(getApplicationContext()).putString("host", "");
        }

        @Override
        public void registerStateListener(SfPushCallBack2 callBack2) {
            // The callback reaches pushClient only at the next start command, either passed to a
            // new TcpClient or set through setCallBack. Register it before starting if events from
            // the first connection are wanted.
            pushCallBack = callBack2;
        }
    };

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onCreate() {
        // Logging opens before anything else with logLevel still at its default VERBOSE, because
        // no start intent has been read yet.
        initXlog(getApplicationContext(), true, "push");
        ContextHolder.setContext(getApplicationContext());
        if (Build.VERSION.SDK_INT >= 26) {
            if (ServiceStarter.isStartRestricted(this)) {
                try {
                    ServiceStarter.startForegroundWithChannel(this, AppInfo2.getChannelId(getApplicationContext()));
                } catch (Exception e) {
                    SfLog.d("SfPushServiceTAG", "startService onCreate error:%s", e.getMessage());
                }
            } else {
                ServiceStarter.startForegroundWithChannel(this, AppInfo2.getChannelId(getApplicationContext()));
            }
        }
        networkLogger = NetworkHandler.getInstance(getApplicationContext());
        //接收子线程的消息
        handler = new Handler(getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case 1:
                        int state = (int) msg.obj;
                        // Only a change of state reaches BaseEvent, and repeated values are
                        // ignored. An UnsatisfiedLinkError from the native call is logged instead
                        // of ending the main thread.
                        if (foregroundState != state) {
                            foregroundState = state;
                            boolean foreground = foregroundState == 1;
                            try {
                                BaseEvent.onForeground(foreground);
                            } catch (UnsatisfiedLinkError e) {
                                SfLog.d("SfPushServiceTAG", "refreshXlog onForeground: error: %s", e.getMessage());
                            }
                        }
                        break;
                    case 2:
                        try {
                            // If SfLog.isLoad() already reports true, initXlog only reapplies the
                            // console switch and returns.
                            initXlog(getApplicationContext(), true, "push");
                        } catch (UnsatisfiedLinkError e) {
                            SfLog.d("SfPushServiceTAG", "refreshXlog: error: %s", e.getMessage());
                        }
                        break;
                }
            }
        };
    }


    @Override
    public void onDestroy() {
        SfLog.d("SfPushServiceTAG", "mars service native destroying");
        try {
            // Teardown runs in order: close the log appender, disconnect the client, remove the
            // foreground notification, then drop the client. After that, binder calls that need it
            // return early.
            SfLog.appenderClose();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        if (pushClient != null) {
            pushClient.disconnect();
        }
        stopForeground(true);
        pushClient = null;
        // The broadcast is limited to this app's package and is sent only when the destroy follows
        // onTimeout. The flag is cleared before sending.
        if (timedOut) {
            SfLog.d("SfPushServiceTAG", "mars service native destroying, start send broadcast");
            timedOut = false;
            Intent intent = new Intent();
            intent.setAction("SF-PUSH-SERVICE-DESTROYED-FOURD");
            intent.setPackage(getPackageName());
            sendBroadcast(intent);
            SfLog.d("SfPushServiceTAG", "mars service native destroying, start send broadcast finished");
        }
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            // A value that is not an SfMarsPushLogLevel name makes valueOf throw
            // IllegalArgumentException. The level takes effect only if initXlog still opens the
            // log; it returns early once SfLog.isLoad() is true.
            String logLevel = intent.getStringExtra("extra_mars_log_level");
            if (!TextUtils.isEmpty(logLevel))
                this.logLevel = SfMarsPushLogLevel.valueOf(logLevel);
        }
        initXlog(getApplicationContext(), true, "push");
        if (Build.VERSION.SDK_INT >= 26) {
            if (ServiceStarter.isStartRestricted(this)) {
                try {
                    ServiceStarter.startForegroundWithChannel(this, AppInfo2.getChannelId(getApplicationContext()));
                } catch (Exception e) {
                    SfLog.d("SfPushServiceTAG", "startService error:%s", e.getMessage());
                }
            } else {
                ServiceStarter.startForegroundWithChannel(this, AppInfo2.getChannelId(getApplicationContext()));
            }
        }
        // Configuration happens only for the sf_service_start action with extras. Other intents
        // only refresh logging, the foreground start and the network state log.
        if (intent != null && intent.getExtras() != null) {
            String action = intent.getAction();
            if ("sf_service_start".equals(action)) {
                // PushConfig is created once, so later starts update the same object the existing
                // client was given.
                if (pushConfig == null) {
                    pushConfig = new PushConfig();
                }
                // 0 means the extra was missing, empty or not a number, and the AppInfo2 value is
                // used instead.
                int appId = getAppId(intent);
                if (appId == 0) {
                    appId = AppInfo2.getAppId(getApplicationContext());
                }
                pushConfig.setAppId(appId);
                String hosts = intent.getExtras().getString("extra_release_hosts");
                pushConfig.setHost(hosts);
                pushConfig.setAppLogPath(intent.getExtras().getString("extra_app_log_path"));
                boolean isDebug = intent.getBooleanExtra("extra_is_debug", false);
                // extra_is_debug sets the config's update-ip flag. extra_is_update_ip is stored
                // separately in preferences as isUpdateIp.
                pushConfig.setUpdateIp(isDebug);
                boolean isUpdateIp = intent.getBooleanExtra("extra_is_update_ip", false);
                boolean isKeepAlive = intent.getBooleanExtra("extra_is_keep_alive", true);
                // A later sf_service_start without this extra resets it to false. Starts with
                // other actions keep the last value.
                serviceCanExit = intent.getBooleanExtra("extra_is_service_can_exit", false);
                // Only the first configuring start builds a TcpClient. Later ones only hand it the
                // current pushCallBack.
                if (pushClient == null) {
                    pushClient = new TcpClient(getApplicationContext(), pushConfig, pushCallBack);
                    // The listener passes the new host to restartListener if one is registered. A
                    // RemoteException from that call is logged.
                    pushClient.setHostChangeListener(tcpHost -> {
                        try {
                            //通知监听者更新ip
                            if (restartListener != null) {
                                SfLog.d("SfPushServiceTAG", "start restart service to update IP: %s", tcpHost);
                                restartListener.onServiceRestart(tcpHost);
                            }
                        } catch (RemoteException e) {
                            SfLog.d("SfPushServiceTAG", "onStartCommand: error: %s", e.getMessage());
                        }
                    });
                } else {
                    pushClient.setCallBack(pushCallBack);
                }
                PreferenceStore.getInstance(getApplicationContext()).putBoolean("isUpdateIp", isUpdateIp);
                // A missing extra counts as true. Passing false here does not remove an existing
                // keep-alive; only the binder's setKeepAlive(false) does.
                if (isKeepAlive) {
                    KeepAliveUtils.setOmmAdjLower(this);
                }
            }
        }
        if (networkLogger == null) {
            networkLogger = NetworkHandler.getInstance(this);
        }
        networkLogger.logNetworkState();
        // START_STICKY asks Android to recreate the service after it is killed, possibly with a
        // null intent, which the null checks above handle.
        return serviceCanExit ? START_NOT_STICKY : START_STICKY;
    }

    @Override
    public void onTimeout(int startId) {
        SfLog.d("SfPushServiceTAG", "onTimeout: ===============>");
        // Marks the timeout so that onDestroy sends the broadcast. stopSelf(startId) stops the
        // service only if startId is the latest start request.
        timedOut = true;
        stopSelf(startId);
    }

    @Override
    public boolean onUnbind(Intent intent) {
        SfLog.d("SfPushServiceTAG", "mars service native onUnbind");
        try {
            // The appender is closed on each unbind as well as in onDestroy. refreshXlog or a
            // later start command reopens it through initXlog, if SfLog.isLoad() then reports
            // false.
            SfLog.appenderClose();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return super.onUnbind(intent);
    }

    /**
     * Sends the tags unless they equal the stored "tags" value and the last send was under 2000 ms
     * ago. Example: last send at 5000, stored "a", new "a" at 6500 is skipped, while "a" at 7000
     * or "b" at 6500 is sent. The caller must ensure pushClient is not null.
     */
    private void updateTags(String tags) {
        if (networkLogger == null) {
            networkLogger = NetworkHandler.getInstance(this);
        }
        networkLogger.logNetworkState();
        String storedTags = PreferenceStore.getInstance(getApplicationContext()).getString("tags");
        long currentTimeMillis = System.currentTimeMillis();
        if (storedTags == null || !storedTags.equals(tags) || (lastTagsTime == 0 || currentTimeMillis - lastTagsTime >= 2000)) {
            lastTagsTime = currentTimeMillis;
            pushClient.bindTags(tags, null);
        }
    }

    /**
     * Tries binding up to three times and sleeps 1000 ms after each failed try, including the
     * last, so it can block the calling thread for about three seconds. An interrupted sleep is
     * printed and the loop goes on, and the result is not returned.
     */
    public static void bindServiceSafely(Context context, ServiceConnection conn, Intent intent) {
        if (context == null) return;
        SfLog.d("SfPushServiceTAG", "bindService");
        int tryTimes = 3;
        for (int index = 0; index < tryTimes; index++) {
            boolean mBound = context.bindService(intent, conn, Context.BIND_AUTO_CREATE);
            if (!mBound) {
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException ex) {
                    ex.printStackTrace();
                }
            } else {
                SfLog.d("SfPushServiceTAG", "bindService success");
                break;
            }
        }
    }

    /**
     * On API 26 and above the start goes through ServiceStarter.startForegroundService. Exceptions
     * at either level are logged and never thrown, so callers cannot tell whether the start
     * worked.
     */
    public static void startServiceSafely(Context context, Intent intent) {
        try {
            if (Build.VERSION.SDK_INT >= 26) {
                try {
                    ServiceStarter.startForegroundService(context, intent);
                } catch (Exception e) {
                    SfLog.d("SfPushServiceTAG", "startService error:%s", e.getMessage());
                }
            } else {
                context.startService(intent);
            }
        } catch (Exception e) {
            SfLog.d("SfPushServiceTAG", "startService error:%s", e.getMessage());
        }
    }

    /**
     * Example: "42" gives 42. null, "" or "4x2" give 0, which onStartCommand treats as no app id.
     */
    private int getAppId(Intent intent) {
        if (intent == null) return 0;
        String appId = intent.getStringExtra("extra_app_id");
        try {
            if (!StringUtils2.isEmpty(appId)) {
                return Integer.parseInt(appId);
            }
        } catch (Exception e) {
            SfLog.d("SfPushServiceTAG", "getAppId: error: %s", e.getMessage());
        }
        return 0;
    }

    /**
     * Uses the same throttle as updateTags against the stored "alias" value. Network state is
     * logged before the client check, so it is logged even without a client.
     */
    private void updateAlias(String alias) {
        if (networkLogger == null) {
            networkLogger = NetworkHandler.getInstance(this);
        }
        networkLogger.logNetworkState();

        if (pushClient == null) return;

        String storedAlias = PreferenceStore.getInstance(getApplicationContext()).getString("alias");
        long currentTimeMillis = System.currentTimeMillis();
        if (storedAlias == null || !storedAlias.equals(alias) || (lastAliasTime == 0 || currentTimeMillis - lastAliasTime >= 2000)) {
            lastAliasTime = currentTimeMillis;
            pushClient.bindAlias(alias, null);
        }
    }

    /**
     * Opens xlog once per process. The log directory goes under the app's files directory, and the
     * log file name is built from this process's name. A repeat call only updates the console
     * switch, because SfLog.isLoad() then returns true.
     */
    private void initXlog(Context context, boolean enableLog, String namePrefix) {
        //xlog打开一次，不用重复调用
        if (SfLog.isLoad()) {
            SfXlog.setConsoleLogOpen(enableLog);
            return;
        }
        int pid = android.os.Process.myPid();
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        String processName = null;
        // If the process list is unavailable, a fixed name is used. If the list is available but
        // no entry has this pid, the method returns without opening the log or setting the SfLog
        // implementation.
        if (null != manager.getRunningAppProcesses()) {
            for (ActivityManager.RunningAppProcessInfo processInfo : manager.getRunningAppProcesses()) {
                if (processInfo.pid == pid) {
                    processName = processInfo.processName;
                    break;
                }
            }
        } else {
            processName = "com.sf.sdk";
        }
        if (processName == null) {
            return;
        }
        String logDir = context.getFilesDir().getAbsolutePath() + "/acme-corp/" + context.getPackageName() + "/log/" + namePrefix + "-xlog";
        String processFlag;
        // Example: process "com.example.app:push" gives "MarsSample_push", and "com.example.app"
        // gives "MarsSample".
        if (!processName.contains(":")) {
            processFlag = "MarsSample";
        } else {
            processFlag = "MarsSample" + "_" + processName.substring(processName.indexOf(":") + 1);
        }
        Log.e("SfPushServiceTAG", "openXlog: logPath = " + logDir + ", logFileName = " + processFlag + ", processName = " + processName);
        File rootFile = new File(logDir);
        if (!rootFile.exists()) {
            rootFile.mkdirs();
        }
        //enableLog 日志输出到控制台开关
        try {
            SfXlog.setConsoleLogOpen(enableLog);
            int xlogLevel;
            // DEBUG maps to 1, INFO to 2, WARN to 3 and ERROR to 4. VERBOSE and any other level
            // fall through to 0.
            if (logLevel == SfMarsPushLogLevel.DEBUG) xlogLevel = 1;
            else if (logLevel == SfMarsPushLogLevel.INFO) xlogLevel = 2;
            else if (logLevel == SfMarsPushLogLevel.WARN) xlogLevel = 3;
            else if (logLevel == SfMarsPushLogLevel.ERROR) xlogLevel = 4;
            else xlogLevel = 0;
            Log.e("SfPushServiceTAG", "openXlog: xlogLevel================>" + xlogLevel);
            SfXlog.appenderOpen(xlogLevel, 0, "", logDir, processFlag, "");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // This runs even when appenderOpen threw, because the exception is caught above.
        SfLog.setLogImp(new SfXlog());
    }
}
