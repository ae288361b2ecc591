/*
 * Runs the push link: each identify step either reuses a cached channel id and logs in, or first
 * requests a new id and logs in once it arrives. A successful login with push enabled registers a
 * receiver for resend and offline-check broadcasts and sends a resend package. Heartbeats first
 * re-send failed confirmations, and the stored alias is bound again every seven days. Incoming
 * pushes are decrypted and passed to the message handler only while logged in, and app
 * confirmations go back as alias&id:state strings. The receiver field and the connection and
 * resend flags are shared by the login callbacks, the receiver and the teardown methods.
 */
package com.sf.push.broadcast;

import android.app.AlarmManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.text.TextUtils;

import com.sf.common.StringUtils2;
import com.sf.confirm.ConfirmLogic;
import com.sf.mars.xlog.SfLog;
import com.sf.network.security.protocol.MqttPushBindAliasAck;
import com.sf.network.security.protocol.MqttPushMessage;
import com.sf.network.security.protocol.MqttWireMessage;
import com.sf.network.service.HostChangeListener;
import com.sf.push.PushConfig;
import com.sf.push.app.ContextHolder;
import com.sf.push.mqtt.BindAliasRequest;
import com.sf.push.mqtt.ChannelIdRequest;
import com.sf.push.mqtt.HeartbeatRequest;
import com.sf.push.mqtt.MqttPushConnRequest;
import com.sf.push.mqtt.MqttPushStartResendRequest;
import com.sf.push.mqtt.PushConfirmRequest;
import com.sf.push.mqtt.RequestCallback;
import com.sf.util.PreferenceStore;

import java.util.Random;

/**
 * 推送连接管理器
 */

public class TcpTaskManager extends com.tencent.mars.link.AbstractMarsLink {

    /**
     * 15 minutes (900,000 ms); checkOfflineMessages lowers the check delay only while the delay is
     * above this value.
     */
    private static final long MSG_CHECK_DEFAULT_DELAY_MS = 15 * 60 * 1000;//查询未读消息的默认时间
    /**
     * 5 minutes (300,000 ms), the step taken off the check delay each time it is lowered.
     */
    private static final long MIN_OFFLINE_CHECK_INTERVAL = 5 * 60 * 1000;//每次降低频率的时间
    /**
     * Set by newIdentifyTask; used only for logging and as the argument to onConnected.
     */
    private String host; //推送地址

    // 是否已发送重发包
    private boolean mHasSendResendPackage;
    // 当前的channelId
    private String channelId;
    // 标示推送是否可用
    private boolean mIsConnection;

    /**
     * Notified only when a status-4 confirmation sent by confirmMessage completes.
     */
    private PushConfirmRequest.ConfirmCallback confirmListener;//回应请求监听

    // 发重发包的开始时间
    private long mResendTaskStartTime;

    /**
     * Receives the wire messages from failed logins and the decrypted push messages.
     */
    private final com.tencent.mars.link.PushMessageHandler linkClient;

    /**
     * Source of the jitter added in checkOfflineMessages.
     */
    private Random random2 = new Random();


    /**
     * Non-null while registered: created on the first push-enabled login and cleared in
     * onLinkClosed or destroyMars.
     */
    private TcpActionReceiver mReceiver; // 重发 、 离线查询

    /**
     * The message handler is built with the listener, this manager and the log path from the
     * config.
     */
    public TcpTaskManager(Context context, PushConfig config, PushListener pushListener) {
        super(context, config);
        AlarmManager mAlarmManager = (AlarmManager) ContextHolder.getContext().getSystemService(Context.ALARM_SERVICE);
        linkClient = new com.tencent.mars.link.PushMessageHandler(pushListener, this, config.getAppLogPath());
    }

    /**
     * Returns the task that identifies this client. With a cached channel id, onChannelIdReady
     * runs and the login request is returned at once. Otherwise the channel id request is
     * returned, and its callback dispatches the login later.
     */
    @Override
    protected com.tencent.mars.link.MqttTask newIdentifyTask(String host) {
        this.host = host;
        // 设置appId
        ChannelIdRequest.getInstance().setAppId(getConfig().getAppId());
        // 查看当前是否有缓存的channelId
        channelId = ChannelIdRequest.getInstance().getChannelId();
        // 如果有的话，直接返回已经缓存的channelId，没有的话发鉴权接口获取channelId
        if (!StringUtils2.isEmpty(channelId)) {
            onChannelIdReady(channelId);
            // 登陆
            return initConnection(channelId);
        } else {
            //生成channelId
            return obtainChannelId();
        }
    }


    /**
     * A healthy link starts the subclass login hook.
     */
    @Override
    protected void onLinkNormal() {
        onLoginStart();
    }

    /**
     * A link error runs the subclass logout hook.
     */
    @Override
    protected void onLinkError() {
        onLogout();
    }

    /**
     * Unregisters the receiver whenever one exists. onLinkClosed() does so only while connected.
     */
    @Override
    public void destroyMars() {
        super.destroyMars();
        if (mReceiver != null) {
            ContextHolder.getContext().unregisterReceiver(mReceiver);
            mReceiver = null;
        }
    }

    /**
     * Logs out and removes the receiver only while logged in; releaseResources runs in every case.
     */
    @Override
    protected void onLinkClosed() {

        if (MqttPushConnRequest.getInstance().isConnected()) {
            MqttPushConnRequest.getInstance().logout();
            if (mReceiver != null) {

                ContextHolder.getContext().unregisterReceiver(mReceiver);
                mReceiver = null;
            }
        }
        releaseResources();
    }

    public void stop() {
        super.reconnect(false);
    }

    public void setHostChangeListener(HostChangeListener listener) {
        hostChangeListener = listener;
    }

    public void setConfirmListener(PushConfirmRequest.ConfirmCallback confirmListener) {
        this.confirmListener = confirmListener;
    }

    /**
     * 初始化连接，获取连接状态回调
     * @param channelId 频道id
     * @return  返回连接请求
     */
    private MqttPushConnRequest initConnection(String channelId) {
        // ConfirmLogic is set up for this channel id under the manager's lock, before the login
        // callback is installed.
        synchronized (this) {
            ConfirmLogic.INSTANCE.init(getContext(), channelId);
        }
        // The shared login request holds one callback, so each call replaces the one set by the
        // previous login.
        MqttPushConnRequest.getInstance().setCallback(new MqttPushConnRequest.ConnectCallback() {
            @Override
            public void onConnectSuccess() {
                // Marks that the next successful resend should run resetResendState once.
                mStartResendTask = true;
                SfLog.e("TcpTaskManager", "连接成功 host = " + TcpTaskManager.this.host);
                //noinspection ConstantConditions
                if (MqttPushConnRequest.getInstance().isPushEnabled()) {
                    mIsConnection = true;
                    // The null check keeps a repeated login from registering a second receiver.
                    if (mReceiver == null) {
                        mReceiver = new TcpActionReceiver();
                        IntentFilter filter = new IntentFilter();
                        filter.addAction(ACTION_TCP_TASK_RESEND);
                        filter.addAction(ACTION_TCP_TASK_OFFLINE_CHECK_MSG);
                        // From API 34 a receiver registered at run time needs an export flag; this
                        // one is kept private to the app.
                        if (Build.VERSION.SDK_INT >= 34) {
                            ContextHolder.getContext().registerReceiver(mReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
                        } else {
                            ContextHolder.getContext().registerReceiver(mReceiver, filter);
                        }
                    }
                    // 发重发包
                    sendResendPackage();
                }
                // Called whether or not push is enabled.
                onConnected(TcpTaskManager.this.host);
            }

            @Override
            public void onConnectFailed(MqttWireMessage message, int errType, String errMsg) {
                SfLog.e("TcpTaskManager", "连接失败");
                // 连接失败
                TcpTaskManager.this.onConnectFailed(errType, errMsg);
                // The failure message still goes to the message handler; sendMessage drops a null
                // one.
                sendMessage(message);
            }

            @Override
            public void onPushStateChanged(boolean enabled) {
                // Repeated reports of the same state are ignored.
                if (mIsConnection == enabled) return;
                if (enabled) {
                    // Re-enabling marks the resend as done without sending a new package.
                    mHasSendResendPackage = true;
                } else {
                    onDisconnected();
                    onDisconnectCleanup();
                }
                mIsConnection = enabled;
            }
        });
        // The app id and channel id are set on the shared request before it is returned for
        // dispatch.
        MqttPushConnRequest.getInstance().setAppId(getConfig().getAppId());
        MqttPushConnRequest.getInstance().setChannelId(channelId);
        return MqttPushConnRequest.getInstance();
    }

    /**
     * 将消息交给消息处理器
     * @param message 连接消息
     */
    public void sendMessage(MqttWireMessage message) {
        if (linkClient == null || message == null) {
            return;
        }
        linkClient.handleResponse(message);
    }


    /**
     * Before each heartbeat, the ids whose confirmation failed are sent together in one confirm
     * request, which PushConfirmRequest joins behind the stored alias. The heartbeat returned is
     * the shared instance.
     */
    @Override
    protected com.tencent.mars.link.MqttTask newNoopTask() {
        // 发心跳前，重发确认失败的消息
        String[] msgs = ConfirmLogic.INSTANCE.getConfirmFailList();

        if (msgs != null && msgs.length > 0) {
            sendConfirmPackage(msgs);
        }
        return HeartbeatRequest.getInstance();
    }


    /**
     * Heartbeats are sent only while logged in.
     */
    @Override
    protected boolean hasNoopTask() {
        //noinspection ConstantConditions
        return MqttPushConnRequest.getInstance().isConnected();
    }

    /**
     * After each heartbeat, the alias is bound again once seven days (604,800,000 ms, which fits
     * in an int) have passed since alias_time, and a stored -1 skips this. BindAliasRequest writes
     * a new alias_time on success, so the next rebind counts from then. Success also turns push
     * back on, and errors are ignored.
     */
    @Override
    protected void onNoopSent() {
        // 若距上次绑定别名超过7天, 则重新绑定
        long now = System.currentTimeMillis();
        long aliasTime = PreferenceStore.getInstance(ContextHolder.getContext()).getLong("alias_time");
        if (aliasTime != -1 && now - aliasTime >= 7 * 24 * 60 * 60 * 1000) {
            BindAliasRequest.getInstance().setCallback(new RequestCallback<MqttPushBindAliasAck>() {
                @Override
                public void onSuccess(MqttPushBindAliasAck ack) {
                    //noinspection ConstantConditions
                    MqttPushConnRequest.getInstance().setPushEnabled(true);
                }

                @Override
                public void onError(MqttWireMessage message, int errType, int errCode) {

                }
            });

            String alias = PreferenceStore.getInstance(ContextHolder.getContext()).getString("alias");
            BindAliasRequest.getInstance().setAlias(alias);
            dispatchTask(BindAliasRequest.getInstance());
        }
    }



    /**
     * Hook that receives each channel id, cached or new; empty here.
     */
    protected void onChannelIdReady(String channelId) { }

    // 由子类实现
    protected void releaseResources() {
        throw null;
    }


    /**
     * Sets a callback that stores the returned id, dispatches the login request and then calls
     * onChannelIdReady. Failure does nothing, so no login follows.
     */
    private ChannelIdRequest obtainChannelId() {
        ChannelIdRequest.getInstance().setCallback(new ChannelIdRequest.ChannelIdCallback() {
            @Override
            public void onChannelIdReceived(String channelId) {
                TcpTaskManager.this.channelId = channelId;
                dispatchTask(initConnection(channelId));
                onChannelIdReady(channelId);
            }
            @Override
            public void onFailure() {

            }
        });
        return ChannelIdRequest.getInstance();
    }


    /**
     * Hook called after every successful login with the host; empty here, as is the failure hook
     * below.
     */
    protected void onConnected(String serverIP) {

    }

    protected void onConnectFailed(int errType, String msg) {

    }

    private void onDisconnected() {

    }

    private void onDisconnectCleanup() {

    }

    // 由子类实现
    protected void onLoginStart() {
        throw null;
    }

    // 由子类实现
    protected void onLogout() {
        throw null;
    }

    /**
     * Hook run once, after the first successful resend following a login.
     */
    protected void resetResendState() {

    }


    /**
     * Sends the given ids in one confirm request; the anonymous request keeps a reference to the
     * array as passed.
     */
    public void sendConfirmPackage(final String[] messageIds) {
        // 发送确认包
        dispatchTask(new PushConfirmRequest() {
            @Override
            protected String[] getMessageIds() {
                return messageIds;
            }
        });
    }

    /**
     * 应用收到消息的确认包
     *
     * @param success 为true,已确认  为false,确认失败
     */

    public void confirmMessage(final Long messageId, final boolean success, final int status) {

        // 应用收到消息时recv直接传入0
        SfLog.d("TcpTaskManager", "confirmMsg:%s", messageId);

        // Statuses 4 to 7 skip the local record. For any other status, updateAppHadRecv must
        // record the receipt, and a result of 0 stops here without sending. Because of
        // short-circuiting, updateAppHadRecv is not called for 4 to 7.
        if (status != 5 && status != 4 &&
                status != 6 &&
                status != 7 &&
                ConfirmLogic.INSTANCE.updateAppHadRecv(messageId, success, 0L) == 0) {
            SfLog.e("MESSAGE CONFIRM", "error-------------------->");
            return;
        }
        // The id string is built when the request is created. The alias stored for this message is
        // preferred over the global stored alias.
        PushConfirmRequest request = new PushConfirmRequest() {
            @Override
            protected String[] getMessageIds() {
                // 别名&消息id:状态
                String alias = ConfirmLogic.INSTANCE.getAliasByMessageId(messageId);
                if (TextUtils.isEmpty(alias)) {
                    alias = PreferenceStore.getInstance(ContextHolder.getContext()).getString("alias");
                }
                int state;
                // Status -1 maps to 3 on success and 2 on failure, and other statuses are sent as
                // given. Alias a, id 42, status -1 and success true give a&42:3, which
                // buildMessageIds sends as is and parses back to 42.
                if (status == -1) {
                    state = success ? 3 : 2;
                } else {
                    state = status;
                }
                return new String[] {alias + "&" + String.valueOf(messageId) +":" + state};
            }
        };
        request.setCallback(new PushConfirmRequest.ConfirmCallback() {
            @Override
            public void onConfirmDone() {
                // Only status-4 confirmations reach confirmListener.
                if (status == 4 && confirmListener != null) {
                    confirmListener.onConfirmDone();
                }
            }
        });
        dispatchTask(request);
    }

    /**
     * Drops pushes that arrive while not logged in; the rest are decrypted in place and passed to
     * the message handler. A null message fails instanceof and is only logged.
     */
    @Override
    public void onPush(MqttPushMessage pushMessage) {
        if (pushMessage instanceof MqttPushMessage) {
            SfLog.d("TcpTaskManager", "recv push message=" +  pushMessage);

            if (!MqttPushConnRequest.getInstance().isConnected()) {
                SfLog.d("TcpTaskManager", "接收到未登录的消息messageId=" + pushMessage.getMessageId());
                return; // 不处理
            }
            pushMessage.setContent(MqttPushConnRequest.getInstance().decrypt(pushMessage.getContent()));
            linkClient.handlePushMessage(pushMessage);
        } else {
            SfLog.d("TcpTaskManager", "recv push unkown message=" +  pushMessage);
        }
    }


    /**
     * The two broadcast actions the receiver is registered for: send a resend package, and run an
     * offline message check.
     */
    public static final String ACTION_TCP_TASK_RESEND = "com.sf.network.tcp.task.resend.action";
    public static final String ACTION_TCP_TASK_OFFLINE_CHECK_MSG = "com.sf.network.tcp.task.check.offline.msg.action";

    /**
     * Gates checkOfflineMessages and is cleared when a resend succeeds.
     */
    private boolean mStartOfflineCheck = false;

    // 连接成功后置为true，发完重发包后复位
    private boolean mStartResendTask = false;

    /**
     * Dispatches a resend request. Its success marks the resend as sent and clears the
     * offline-check flag and the start time. It runs resetResendState only for the first success
     * after a login, since mStartResendTask is set on login and cleared here.
     */
    private void sendResendPackage() {
        SfLog.d("TcpTaskManager", "sendResend start------->");
        // 发送重试包
        MqttPushStartResendRequest request = new MqttPushStartResendRequest(new MqttPushStartResendRequest.ResendCallback() {
            @Override
            public void onSuccess() {
                SfLog.d("TcpTaskManager", "already send resend package----->");
                mHasSendResendPackage = true;
                mStartOfflineCheck =false;
                mResendTaskStartTime = 0L;
                if (mStartResendTask) {
                    resetResendState();
                    mStartResendTask = false;
                }
            }
        });
        dispatchTask(request);
    }

    /**
     * Holds the check delay in milliseconds.
     */
    private long mCheckDelayMs = MSG_CHECK_DEFAULT_DELAY_MS;
    /**
     * Acts only while no offline check is marked as started. A 25-minute delay becomes 20, and a
     * delay of 15 minutes or less is left as is. A jitter of 0 to just under 300,000 ms is added,
     * and the total is logged.
     */
    private void checkOfflineMessages() {
        SfLog.d("TcpTaskManager", "checkMessageOffLine start------->" + mStartOfflineCheck);
        if (!mStartOfflineCheck) {

            if (mCheckDelayMs > MSG_CHECK_DEFAULT_DELAY_MS){
                mCheckDelayMs = mCheckDelayMs - MIN_OFFLINE_CHECK_INTERVAL;
            }
            if(random2 == null) {
                random2 = new Random();
            }
            int jitterMs = random2.nextInt(5*60*1000);
            SfLog.d("TcpTaskManager", "checkMessageOffLine time----->" + (mCheckDelayMs + jitterMs));
        }
    }

    /**
     * Routes the two registered actions to the offline check or the resend; any other action does
     * nothing.
     */
    private class TcpActionReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            SfLog.e("TcpTaskManager", "onReceive: action----------> " + action);

            if (action.equals(ACTION_TCP_TASK_OFFLINE_CHECK_MSG)) {
                checkOfflineMessages();
            } else if (action.equals(ACTION_TCP_TASK_RESEND)) {
                sendResendPackage();
            }
        }
    }
}
