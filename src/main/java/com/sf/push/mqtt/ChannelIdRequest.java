/*
 * Gets the push channel id for the app: first from memory, then from the private preferences file
 * named config, keyed by the app id as text, and otherwise from the server. The shared task sends
 * the app id and device info, parses channelId from the result JSON, saves it and passes it to the
 * callback. setAppId must run before the id is read or requested, because both the key and the
 * request use it.
 */
package com.sf.push.mqtt;

import com.tencent.mars.link.MqttTask;
import android.content.Context;
import android.content.SharedPreferences;

import com.sf.mars.xlog.SfLog;
import com.sf.network.security.protocol.MqttPushGenChannelId;
import com.sf.network.security.protocol.MqttPushGenChannelIdAck;
import com.sf.push.app.ContextHolder;
import com.sf.util.DeviceInfo;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Channel ID request task for push service.
 */

public class ChannelIdRequest extends MqttTask<MqttPushGenChannelId,
    MqttPushGenChannelIdAck> {

    /**
     * The single instance used by TcpTaskManager.
     */
    private static ChannelIdRequest instance = new ChannelIdRequest();

    private ChannelIdCallback callback;

    /**
     * Cached id; null makes the next getChannelId read preferences again.
     */
    private String channelId;
    private int appId;

    /**
     * Built together with the shared instance, so ContextHolder must already hold a context when
     * the class is first used.
     */
    private final SharedPreferences prefs = ContextHolder.getContext().getApplicationContext()
            .getSharedPreferences("config", Context.MODE_PRIVATE);

    public static ChannelIdRequest getInstance() {
        return instance;
    }

    public void setAppId(int appId) {
        this.appId = appId;
    }

    /**
     * Writes "" instead of removing the key. The channelId held in memory is reset so it is read again.
     */
    public void clearChannelId() {
        // The key is the app id as text; appId 1001 gives the key 1001.
        String key = String.valueOf(appId);
        channelId = null;
        prefs.edit().putString(key, "").commit();
        SfLog.d("MqttChannelIdRequest", "clearChannelId:%s, key=%s", prefs.getString(key, ""), key);
    }

    public String getChannelId() {
        // Only null triggers a read; an empty cached value is returned as is.
        if (channelId == null) { // Read from preferences file.
            channelId = readChannelIdFromFile();
        }
        SfLog.d("MqttChannelIdRequest", "getChannelId:%s, key=%s", channelId, appId);
        return channelId;
    }

    /**
     * Retry count 0 and priority 0 are set each time the request is built.
     */
    @Override
    public MqttPushGenChannelId createRequest() {
        MqttPushGenChannelId channelIdRequest = new MqttPushGenChannelId();
        channelIdRequest.setAppId(appId);
        String info = new DeviceInfo(ContextHolder.getContext()).toString();
        channelIdRequest.setDeviceInfo(info);
        setRetryCount(0);
        setPriority(0);
        SfLog.d("MqttChannelIdRequest", "获取chennelId：channelId:%s, appId:%s,info:%s", channelId, appId, info);
        return channelIdRequest;
    }

    @Override
    public void onTaskEnd(MqttPushGenChannelIdAck ack, int errType, int errCode) {
        super.onTaskEnd(ack, errType, errCode);
        // A null ack returns before any callback runs.
        if (ack == null) {
            return;
        }
        String json = ack.getResultJson();
        int returnCode = ack.getReturnCode();
        if (ack != null && ack.getReturnCode() == 0) {
            // Return code 0 with JSON such as {"channelId":"abc"} stores abc in memory and in
            // preferences, then notifies the callback. If the JSON does not parse or lacks the
            // key, neither callback runs and control falls through to the final log.
            try {
                JSONObject object = new JSONObject(ack.getResultJson());
                channelId = object.getString("channelId");
                saveChannelId(channelId);
                SfLog.d("MqttChannelIdRequest", "生成channelId:%s成功", ack.getResultJson());
                if (callback != null) {
                    callback.onChannelIdReceived(channelId);
                }
                return;
            } catch (JSONException e) {
                SfLog.d("MqttChannelIdRequest", "onTaskEnd: error: %s", e.getMessage());
            }
        } else {
            SfLog.d("MqttChannelIdRequest", "生成channelId失败");
            if (callback != null) {
                callback.onFailure();
            }
        }
        SfLog.i("MqttChannelIdRequest", "returnCode:%s,json:%s", returnCode, json);
    }

    public void setCallback(ChannelIdCallback callback) {
        this.callback = callback;
    }

    private void saveChannelId(String channelId) {
        String key = String.valueOf(appId);
        // commit writes synchronously, so the id is saved before the callback runs.
        prefs.edit().putString(key, channelId).commit();
        SfLog.d("MqttChannelIdRequest", "saveChannelId:%s, key=%s", prefs.getString(key, ""), key);
    }

    private String readChannelIdFromFile() {
        String key = String.valueOf(appId);
        // Also sets the cached field; returns null when the key is absent.
        channelId = prefs.getString(key, null);
        SfLog.d("MqttChannelIdRequest", "readChannelIdFromFile:%s, key=%s", prefs.getString(key, ""), key);
        return channelId;
    }

    /**
     * onChannelIdReceived gets the saved id; onFailure is called only for a non-zero return code.
     */
    public interface ChannelIdCallback {
        void onChannelIdReceived(String channelId);

        void onFailure();
    }
}
