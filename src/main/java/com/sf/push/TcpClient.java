/*
 * Carries out push operations over a long-lived link: start, stop, bind alias and bind tags. Each
 * operation first records a pending state in PushStatusManager. When NetWorkChangeReceiver reports
 * no network, it only broadcasts a null ack. Otherwise it sets a callback on a shared singleton
 * request and hands that request to TcpTaskManager. Success goes to the caller's StatusListener
 * and to BroadcastSender, while errors go through notifyResult, which also passes the ack back to
 * the task manager. An anonymous TcpTaskManager subclass turns link lifecycle events into
 * broadcasts and keeps the "pre_host", "host" and "isUpdateIp" preference keys up to date.
 */
package com.sf.push;

import android.content.Context;
import android.text.TextUtils;

import com.sf.confirm.ConfirmLogic;
import com.sf.mars.stn.StnLogic;
import com.sf.mars.xlog.SfLog;
import com.sf.network.security.protocol.MqttPushBindAliasAck;
import com.sf.network.security.protocol.MqttPushBindTagsAck;
import com.sf.network.security.protocol.MqttPushMessage;
import com.sf.network.security.protocol.MqttPushRootAck;
import com.sf.network.security.protocol.MqttPushStartAck;
import com.sf.network.security.protocol.MqttPushStopAck;
import com.sf.network.security.protocol.MqttWireMessage;
import com.sf.network.service.HostChangeListener;
import com.sf.network.service.PushStatusManager;
import com.sf.network.service.StatusListener;
import com.sf.network.tcp.SfPushCallBack2;
import com.sf.network.tcp.util.TcpConstants;
import com.sf.push.broadcast.BroadcastSender;
import com.sf.push.broadcast.PushListener;
import com.sf.push.broadcast.TcpTaskManager;
import com.sf.push.mqtt.BindAliasRequest;
import com.sf.push.mqtt.BindTagsRequest;
import com.sf.push.mqtt.ChannelIdRequest;
import com.sf.push.mqtt.MqttPushConnRequest;
import com.sf.push.mqtt.MqttPushStartRequest;
import com.sf.push.mqtt.MqttPushStopRequest;
import com.sf.push.mqtt.RequestCallback;
import com.sf.util.PreferenceStore;
import com.tencent.mars.link.NetWorkChangeReceiver;

public class TcpClient implements PushOperations, PushListener {
    private static final String TAG = "TcpClient";
    private final Context context;
    private final PushStatusManager pushService;
    private final TcpTaskManager mqttClient;
    private SfPushCallBack2 callBack;
    private final BroadcastSender broadcastHandler;
    /**
     * Counts connect failures while "isUpdateIp" is set. It is reset only when a fallback to
     * "pre_host" is triggered.
     */
    private int retryCount = 0;

    public TcpClient(Context context, PushConfig config, SfPushCallBack2 callBack) {
        SfLog.d(TAG, "insert users------------");
        this.context = context;
        this.pushService = new PushStatusManager(this);
        this.callBack = callBack;
        this.broadcastHandler = new BroadcastSender(context, callBack);

        // The overrides below translate TcpTaskManager lifecycle hooks into broadcasts and
        // preference updates.
        mqttClient = new TcpTaskManager(context, config, this) {

            @Override
            protected void onConnectFailed(int errMessageCode, String messageString) {
                super.onConnectFailed(errMessageCode, messageString);
                // Every failure broadcasts a network status, whether or not update-IP mode is
                // active.
                broadcastHandler.sendNetworkStatus(errMessageCode, messageString, "");
                // after more than three failed attempts, fall back to the previous host
                if (PreferenceStore.getInstance(context).getBoolean("isUpdateIp")) {
                    broadcastHandler.sendUpdateIp(TcpConstants.TCP_UPDATEIP_FAILED, "UPDATE IP FAILED!", "");
                    // The check runs before the increment, so retryCount takes the values 0, 1, 2
                    // and 3 without passing it and the fifth failure triggers it. After the reset
                    // to 0 the increment below makes it 1 at once.
                    if (retryCount > 3) {
                        String preHost = PreferenceStore.getInstance(context).getString("pre_host");
                        // Without a stored "pre_host" or a host listener no switch happens and
                        // retryCount keeps growing, so the check repeats on every later failure.
                        if (TcpClient.this.mqttClient != null && !TextUtils.isEmpty(preHost) && this.hostChangeListener != null) {
                            this.hostChangeListener.onHostChange(preHost);
                            retryCount = 0;
                        }
                    }
                    retryCount++;
                }
            }

            @Override
            protected void onChannelIdReady(String channelId) {
                super.onChannelIdReady(channelId);
                broadcastHandler.sendChannelId(channelId);
            }

            @Override
            protected void onConnected(String preHost) {
                super.onConnected(preHost);
                // "pre_host" is overwritten with the just-connected host on each successful
                // connect, which makes it the fallback target for later failures.
                PreferenceStore.getInstance(getContext()).putString("pre_host", preHost);
                boolean isUpdateIp = PreferenceStore.getInstance(getContext()).getBoolean("isUpdateIp");
                SfLog.d(TAG, "onMqttConnSuccess: isUpdateIp：" + isUpdateIp);
                // In update-IP mode the success is reported as an update-IP result and the new
                // host is saved under "host". Otherwise it is a plain network status.
                if (isUpdateIp) {
                    broadcastHandler.sendUpdateIp(TcpConstants.CODE_TCP_CONNECT_SUCCESS, "connect success", preHost);
                    if (!TextUtils.isEmpty(preHost)) {
                        PreferenceStore.getInstance(getContext()).putString("host", preHost);
                    }
                } else {
                    broadcastHandler.sendNetworkStatus(TcpConstants.CODE_TCP_CONNECT_SUCCESS, "connect success", preHost);
                }
                pushService.retry();
            }

            @Override
            protected void releaseResources() {
                // Connect status codes sent here are 0 on release, 1 on login start and 2 on
                // logout.
                broadcastHandler.sendTcpConnectStatus(0);
            }

            @Override
            protected void onLoginStart() {
                broadcastHandler.sendTcpConnectStatus(1);
            }

            @Override
            protected void onLogout() {
                broadcastHandler.sendTcpConnectStatus(2);
            }

            @Override
            protected void resetResendState() {
                super.resetResendState();
                boolean isUpdateIp = PreferenceStore.getInstance(context).getBoolean("isUpdateIp");
                SfLog.d(TAG, "onMqttResendSuccess: isUpdateIp：" + isUpdateIp);
                if (isUpdateIp) {
                    // Clearing the flag ends update-IP mode, so later connect failures no longer
                    // send update-IP broadcasts or count toward the fallback.
                    PreferenceStore.getInstance(context).putBoolean("isUpdateIp", false);
                }
            }
        };
    }


    public boolean isConnected() {
        // When not connected, this asks StnLogic to bring the long link up but still returns the
        // earlier value, so an immediate call may still give false.
        boolean isConnected = MqttPushConnRequest.getInstance().isConnected();
        if (!isConnected) {
            StnLogic.makesureLongLinkConnected();
        }
        return isConnected;
    }

    public boolean isRunning() {
        // The flag is set true by a successful bindAlias or startPush and set false by a
        // successful stopPush.
        return MqttPushConnRequest.getInstance().isPushEnabled();
    }

    /**
     * Disconnect from the service
     */
    public void disconnect() {
        mqttClient.destroyMars();
    }

    public void connect() {
        mqttClient.reconnect(true);
    }

    /**
     * The ack is ignored, and the listener always receives code 0 with an empty message.
     */
    private void notifySuccess(MqttPushRootAck ack, final StatusListener listener) {
        if (listener != null)
            listener.onStatusChanged(0, "");
    }

    /**
     * Replaces the callback used both by this client and by the broadcaster.
     */
    public void setCallBack(SfPushCallBack2 callBack) {
        SfLog.d(TAG, "setCallBack-------------------");
        this.callBack = callBack;

        if (broadcastHandler != null) {
            SfLog.d(TAG, "broadCastHandle setCallBack-------------------");
            broadcastHandler.setCallback(this.callBack);
        }
    }

    @Override
    public void bindTags(final String tags, final StatusListener listener) {
        SfLog.d(TAG, "bindTags:%s", tags);
        // The tags are stored as pending before the network check, so they stay pending when the
        // request is not sent. Only a successful ack clears them.
        pushService.setLastTags(tags);
        // When NetWorkChangeReceiver.isNetworkAvailable() is false, a null ack is broadcast and
        // the listener is not called.
        if (!NetWorkChangeReceiver.isNetworkAvailable()) {
            broadcastHandler.onBindTagsAck(null);
            return;
        }

        // BindTagsRequest is a singleton, so a second call before the first ack replaces both the
        // tags and the callback of the shared request.
        BindTagsRequest.getInstance().setTags(tags);

        BindTagsRequest.getInstance().setCallback(new RequestCallback<MqttPushBindTagsAck>() {
            @Override
            public void onSuccess(MqttPushBindTagsAck ack) {
                pushService.setLastTags(null);
                notifySuccess(ack, listener);
                if (context != null) {
                    // The acknowledged tags are persisted under "tags" only on success.
                    PreferenceStore.getInstance(context).putString("tags", tags);
                }
                broadcastHandler.onBindTagsAck(ack);
            }

            @Override
            public void onError(MqttWireMessage ack, int ackCode, int reasonCode) {
                // The error ack is cast to MqttPushRootAck, and a null ack is reported to the
                // listener as a timeout.
                notifyResult((MqttPushRootAck) ack, listener);
                broadcastHandler.onBindTagsAck(null);
            }

        });
        mqttClient.dispatchTask(BindTagsRequest.getInstance());
    }

    public void setHostChangeListener(HostChangeListener listener) {
        if (mqttClient != null) {
            mqttClient.setHostChangeListener(listener);
        }
    }

    /**
     * With a null listener nothing happens at all, and the ack is not forwarded to mqttClient.
     */
    private void notifyResult(MqttPushRootAck ack, final StatusListener listener) {
        if (listener != null) {
            if (ack == null) {
                listener.onStatusChanged(TcpConstants.RESULT_TIME_OUT, "time out");
            } else {
                // This one-element array is an out-parameter: getErrMsgByReturnCode writes the
                // command type into types[0], which here only chooses the log label.
                int[] types = new int[1];
                String errorMsg = TcpConstants.getErrMsgByReturnCode(ack.getReturnCode(), types);
                listener.onStatusChanged(ack.getReturnCode(), errorMsg);
                int type = types[0];
                String typeName = type == TcpConstants.CMD_CHANGE_IP ?
                        "CMD_CHANGE_IP" : type == TcpConstants.CMD_RE_CONN ? "CMD_RE_CONN" : "CMD_OTHER";
                SfLog.d(TAG, "result to call=%s", typeName);
                // The non-null error ack is handed back to the task manager after the listener has
                // been told.
                mqttClient.sendMessage(ack);
            }
        }

    }

    @Override
    public void bindAlias(final String alias, final StatusListener listener) {
        SfLog.d(TAG, "bindAlias alias:%s", alias);
        // The alias stays pending until a successful ack clears it, as with tags.
        pushService.setLastAlias(alias);

        if (!NetWorkChangeReceiver.isNetworkAvailable()) {
            broadcastHandler.onBindAliasAck(null);
            return;
        }

        BindAliasRequest.getInstance().setAlias(alias);
        BindAliasRequest.getInstance().setCallback(new RequestCallback<MqttPushBindAliasAck>() {
            @Override
            public void onError(MqttWireMessage ack, int ackCode, int reasonCode) {
                notifyResult((MqttPushRootAck) ack, listener);
                broadcastHandler.onBindAliasAck(null);
            }

            @Override
            public void onSuccess(MqttPushBindAliasAck ack) {
                pushService.setLastAlias(null);
                notifySuccess(ack, listener);
                if (context != null) {
                    String oldAlias = PreferenceStore.getInstance(context).getString("alias");
                    // Stored confirm data is wiped when the alias changes. For example, stored "a"
                    // with new "b" deletes it, while rebinding "a" keeps it. The wipe only happens
                    // if ConfirmLogic is already initialised.
                    if (!alias.equals(oldAlias) && ConfirmLogic.INSTANCE.isInit()) {
                        ConfirmLogic.INSTANCE.deleteAllData();
                    }
                    PreferenceStore.getInstance(context).putString("alias", alias);
                }
                broadcastHandler.onBindAliasAck(ack);
                // A successful alias bind also marks push as enabled.
                MqttPushConnRequest.getInstance().setPushEnabled(true);
            }
        });
        BindAliasRequest.getInstance().setAlias(alias);
        mqttClient.dispatchTask(BindAliasRequest.getInstance());
    }

    @Override
    public void stopPush(final StatusListener listener) {
        SfLog.d(TAG, "stopPush:");
        // The stop request stays flagged as pending until its ack succeeds.
        pushService.setPushStopRequest(true);

        if (!NetWorkChangeReceiver.isNetworkAvailable()) {
            broadcastHandler.onPushStopAck(null);
            return;
        }

        MqttPushStopRequest.getInstance().setCallback(new RequestCallback<MqttPushStopAck>() {
            @Override
            public void onError(MqttWireMessage ack, int ackCode, int reasonCode) {
                notifyResult((MqttPushRootAck) ack, listener);
                broadcastHandler.onPushStopAck(null);
            }

            @Override
            public void onSuccess(MqttPushStopAck ack) {
                pushService.setPushStopRequest(false);
                notifySuccess(ack, listener);
                broadcastHandler.onPushStopAck(ack);
                // Push is marked disabled only after the server confirms the stop.
                MqttPushConnRequest.getInstance().setPushEnabled(false);
            }
        });
        mqttClient.dispatchTask(MqttPushStopRequest.getInstance());
    }

    @Override
    public void onUpdateDomain() {
        broadcastHandler.sendUpdateDomain();
    }

    @Deprecated
    @Override
    public void startPush(final StatusListener listener) {
        SfLog.d(TAG, "startPush:");
        // Follows the same pending-flag, network-check, callback and dispatch sequence as
        // stopPush, but enables push on success.
        pushService.setPushStartRequest(true);

        if (!NetWorkChangeReceiver.isNetworkAvailable()) {
            broadcastHandler.onPushStart(null);
            return;
        }

        MqttPushStartRequest.getInstance().setCallback(new RequestCallback<MqttPushStartAck>() {

            @Override
            public void onSuccess(MqttPushStartAck ack) {
                pushService.setPushStartRequest(false);
                notifySuccess(ack, listener);
                broadcastHandler.onPushStart(ack);
                MqttPushConnRequest.getInstance().setPushEnabled(true);
            }

            @Override
            public void onError(MqttWireMessage ack, int ackCode, int reasonCode) {
                notifyResult((MqttPushRootAck) ack, listener);
                broadcastHandler.onPushStart(null);
            }

        });

        mqttClient.dispatchTask(MqttPushStartRequest.getInstance());
    }

    public void confirmMsg(Long msgId) {
        SfLog.d(TAG, "confirmMsg:%s", msgId);
        // ConfirmLogic is initialised lazily with the current channel id before the first
        // confirmation.
        if (!ConfirmLogic.INSTANCE.isInit()) {
            ConfirmLogic.INSTANCE.init(context, ChannelIdRequest.getInstance().getChannelId());
        }
        mqttClient.confirmMessage(msgId, true, -1);
    }

    @Override
    public void onPushMessage(MqttPushMessage pushMsg) {
        // Incoming push messages are forwarded unchanged to the broadcaster.
        broadcastHandler.onPushMessage(pushMsg);
    }

    @Override
    public void onAliasOffline() {
        // The alias-offline event only triggers a broadcast.
        broadcastHandler.sendAliasOffline();
    }

}
