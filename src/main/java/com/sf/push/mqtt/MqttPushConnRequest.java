/*
 * Runs the push connect handshake as one shared MqttTask. createRequest sends the channel and app
 * ids, the client's ECDH public key and, after an earlier successful exchange, an AES-encrypted
 * validation token. onTaskEnd gets the ack; on return code 0, exchangeKey checks the server public
 * key's signature against a certificate bundled in the app's assets and derives the AES key that
 * decrypt uses later. The result is kept in the static connected flag and reported through
 * ConnectCallback. createRequest and onTaskEnd read channelId, appId and callback, so set them
 * before the task runs.
 */
package com.sf.push.mqtt;

import android.util.Log;

import com.sf.mars.xlog.SfLog;
import com.sf.network.security.AESCryption;
import com.sf.network.security.dependence.KeyAgreement;
import com.sf.network.security.protocol.MqttPushConnect;
import com.sf.network.security.protocol.MqttPushConnectAck;
import com.sf.network.security.protocol.MqttWireMessage;
import com.sf.network.tcp.util.TcpConstants;
import com.sf.push.app.ContextHolder;
import com.tencent.mars.link.MqttTask;

import org.json.JSONException;
import org.json.JSONObject;

public class MqttPushConnRequest extends MqttTask<MqttPushConnect, MqttPushConnectAck> {
    /**
     * onTaskEnd reports the handshake result here and setPushEnabled reports push state changes;
     * when no ack arrived, onConnectFailed gets a null ack and RESULT_TIME_OUT.
     */
    public static interface ConnectCallback {
        void onConnectFailed(MqttWireMessage ack, int reason, String data);

        void onConnectSuccess();

        void onPushStateChanged(boolean pushEnabled);
    }

    /**
     * Static, so it reflects the last handshake of the shared instance; onTaskEnd sets it and
     * logout clears it.
     */
    private static boolean connected;

    private static MqttPushConnRequest instance = new MqttPushConnRequest();
    private AESCryption aesCryption;
    private int appId;
    private ConnectCallback callback;
    private String channelId;
    /**
     * Computed once when the instance is built; if KeyAgreement fails it is null, and
     * createRequest sends that null.
     */
    private final String publicKey = getClientPublicKey();

    private boolean pushEnabled;
    /**
     * Null until the first successful key exchange, so the first connect request carries no token.
     */
    private String validateKey;

    /**
     * Kept across handshakes; an ack without serverPublicKey reuses it instead of deriving a new
     * one.
     */
    private String aesKey;

    /**
     * Returns true when a usable AES key exists after reading the ack JSON; any parse, asset or
     * crypto exception is logged and becomes false.
     */
    private boolean exchangeKey(String msg) {
        try {
            JSONObject jsonObject = new JSONObject(msg);
            // Reuse path: taken only when serverPublicKey is missing or JSON null and a key
            // already exists; pushEnabled and validateKey then keep their old values.
            if (jsonObject.isNull("serverPublicKey")) {
                if (this.aesKey != null) {
                    SfLog.d("MqttPushConnRequest", "重用 key");
                    return true;
                }
            }

            String certificateId = jsonObject.optString("certificateId");
            String replyChannelId = jsonObject.optString("channelId");
            String serverPublicKey = jsonObject.optString("serverPublicKey");
            String signature = jsonObject.optString("signature");
            String state = jsonObject.optString("state");
            // Only the exact string "1" enables push; "0" or a missing state (optString gives "")
            // disables it. This runs before the signature check, so a rejected certificate still
            // updates the flag.
            this.pushEnabled = "1".equals(state);
            // Opens the asset named after certificateId, e.g. id "abc" opens "abc.crt"; a missing
            // file throws and falls to the generic catch.
            String certificate = KeyAgreement.readInputStreamToString(ContextHolder.getContext().getResources().getAssets().open(certificateId + ".crt"));
            boolean checkSuccess = KeyAgreement.getInstance().checkServerDHPublicKeySignature(serverPublicKey, signature, certificate);
            SfLog.d("MqttPushConnRequest", "检查签名的结果 checkSuccess=%s", new Object[]{Boolean.valueOf(checkSuccess)});
            if (checkSuccess) {
                this.aesKey = KeyAgreement.getInstance().getAESPasswordAndSalt(serverPublicKey);
                this.aesCryption = new AESCryption(this.aesKey);
                // Token for the next connect request; createRequest() puts it into the request.
                this.validateKey = this.aesCryption.encrypt("SF");
                SfLog.d("MqttPushConnRequest", "连接%s成功,推送状态:%s", new Object[]{replyChannelId, state});
                return true;
            }
            SfLog.d("MqttPushConnRequest", "证书不合法");
            return false;
        } catch (JSONException e) {
            SfLog.d("MqttPushConnRequest", "exchangeKey: error1:%s", new Object[]{e.getMessage()});
            return false;
        } catch (Exception e) {
            SfLog.d("MqttPushConnRequest", "exchangeKey: error2:%s", new Object[]{e.getMessage()});
            return false;
        }
    }

    /**
     * Errors are logged and become null, so building the shared instance does not fail here.
     */
    private String getClientPublicKey() {
        try {
            return KeyAgreement.getInstance().getECDHPublicKey();
        } catch (Exception exception) {
            SfLog.d("MqttPushConnRequest", "getClientPublicKey: error:%s", new Object[]{exception.getMessage()});
            return null;
        }
    }

    public static MqttPushConnRequest getInstance() {
        return instance;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public boolean isConnected() {
        return connected;
    }

    public boolean isPushEnabled() {
        return pushEnabled;
    }

    /**
     * Clears only the connected flag; the AES key, validateKey and pushEnabled stay as they were.
     */
    public void logout() {
        connected = false;
        SfLog.d("MqttPushConnRequest", "logout now !  channelId:%s, appId:%s", new Object[]{channelId, appId});
    }

    @Override
    public MqttPushConnect createRequest() {
        MqttPushConnect request = new MqttPushConnect();
        request.setChannelId(channelId);
        request.setAppId(appId);
        request.setDeviceType((byte) 1);
        request.setPublicKey(publicKey);
        request.setValidateKeyMsg(validateKey);
        SfLog.d("MqttPushConnRequest", "conn  sdkVersion = 1.0.8.5");
        request.setJson("{\"SDK\":\"1.0.8.5\"}");
        setPriority(0);
        setRetryCount(0);
        SfLog.d("MqttPushConnRequest", "交换秘钥：channelId:%s, appId:%s", new Object[]{channelId, appId});
        return request;
    }


    @Override
    public void onTaskEnd(MqttPushConnectAck mqttPushConnectAck, int errType, int connErrCode) {
        super.onTaskEnd(mqttPushConnectAck, errType, connErrCode);

        Log.e("MqttPushConnRequest", "onTaskEnd: ==========================>1");
        if (null == mqttPushConnectAck) {
            SfLog.d("MqttPushConnRequest", "交换秘钥 失败 channelId:%s, appId:%s", new Object[]{this.channelId, Integer.valueOf(this.appId)});
            if (this.callback != null) {
                this.callback.onConnectFailed(mqttPushConnectAck, TcpConstants.RESULT_TIME_OUT, "time out");
            }
            return;
        }
        int returnCode = mqttPushConnectAck.getReturnCode();
        Log.e("MqttPushConnRequest", "onTaskEnd: =====================>returnCode: " + returnCode );
        String json = "";
        // A non-zero return code skips the key exchange and marks the connection down.
        if (mqttPushConnectAck != null && returnCode == 0) {
            json = mqttPushConnectAck.getResultJson();
            connected = exchangeKey(json);
        } else {
            connected = false;
        }
        if (connected) {
            SfLog.d("MqttPushConnRequest", "交换秘钥 成功 channelId:%s, appId:%s", new Object[]{this.channelId, Integer.valueOf(this.appId)});
            if (this.callback != null) {
                this.callback.onConnectSuccess();
            }
        } else {
            SfLog.d("MqttPushConnRequest", "交换秘钥 失败 channelId:%s, appId:%s", new Object[]{this.channelId, Integer.valueOf(this.appId)});
            if (this.callback != null) {
                this.callback.onConnectFailed(mqttPushConnectAck, returnCode, TcpConstants.getErrMsgByReturnCode(returnCode, null));
            }

        }
        SfLog.i("MqttPushConnRequest", "isConnAckSuccess returnCode:%s,json:%s isLogoned:%s", new Object[]{returnCode, json, Boolean.valueOf(connected)});
    }

    public void setAppId(int appId) {
        this.appId = appId;
    }

    /**
     * Uses the key from the last successful exchange; before any exchange aesCryption is null, and
     * that or any decryption error gives null.
     */
    public String decrypt(String s) {
        try {
            return aesCryption.decrypt(s);
        } catch (Exception e) {
            SfLog.d("MqttPushConnRequest", "decode: error:%s", e.getMessage());
            return null;
        }
    }

    /**
     * Notifies the callback on every call, even when the value does not change.
     */
    public void setPushEnabled(boolean pushEnabled) {
        this.pushEnabled = pushEnabled;
        if (null != callback) {
            callback.onPushStateChanged(this.pushEnabled);
        }
    }

    public void setCallback(ConnectCallback callback) {
        this.callback = callback;
    }
}
