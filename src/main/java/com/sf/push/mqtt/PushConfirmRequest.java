/*
 * Sends one confirmation packet for push messages and updates the local confirm records from the
 * reply. Subclasses supply the id strings, and createRequest joins them into one field. A code-0
 * reply lists id:status pairs, and each is marked as confirmed. Any other outcome marks the
 * tracked message as failed, and the callback runs after either outcome.
 */
package com.sf.push.mqtt;

import com.tencent.mars.link.MqttTask;
import com.sf.confirm.ConfirmLogic;
import com.sf.network.security.protocol.MqttPushConfirm;
import com.sf.network.security.protocol.MqttPushConfirmAck;
import com.sf.push.app.ContextHolder;
import com.sf.util.PreferenceStore;
import com.sf.util.ProcessUtils;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * 消息确认请求
 */
public abstract class PushConfirmRequest extends MqttTask<MqttPushConfirm,
        MqttPushConfirmAck> {
    private ConfirmCallback callback;
    /**
     * Set only when a single alias&id:state entry is built; otherwise it stays 0, and failure
     * reports pass 0.
     */
    private long messageId;

    /**
     * Called when the request is built; the length of the result is read, so it must not be null.
     */
    protected abstract String[] getMessageIds();

    @Override
    protected MqttPushConfirm createRequest() {
        MqttPushConfirm confirm = new MqttPushConfirm();
        String messages = buildMessageIds(getMessageIds());
        confirm.setMessageIds(messages);
        // Priority 5 is set each time the request is built.
        setPriority(5);
        ProcessUtils.log("MqttPushConfirmRequest", "confirm confirmPackMessageId:%s,msg=%s", confirm.getMessageId(), messages);
        return confirm;
    }

    /**
     * 拼装消息确认信息
     *
     * @param messageIds 待拼装的消息确认字符串
     * @return 拼装后的消息确认字符串
     */
    private String buildMessageIds(String[] messageIds) {
        String ack;
        // A single entry containing & is sent as is, and its id is parsed: a&42:3 splits into 42:3
        // and then 42. Otherwise the entries are joined with commas behind the stored alias, so m1
        // and m2 with alias a give a&m1,m2. An empty array gives an empty string.
        if (messageIds.length == 1 && messageIds[0].contains("&")) {
            ack = messageIds[0];
            String[] temp = ack.split("&");
            String[] temp2 = temp[1].split(":");
            messageId = Long.parseLong(temp2[0]);
        } else if (messageIds.length > 0) {
            String alias = PreferenceStore.getInstance(ContextHolder.getContext()).getString("alias");
            StringBuilder builder = new StringBuilder();
            int size = messageIds.length;
            builder.append(alias).append("&");
            for (int i = 0; i < size; i++) {
                builder.append(messageIds[i]);
                if (i != size - 1) {
                    builder.append(",");
                }
            }
            ack = builder.toString();
        } else {
            ack = "";
        }
        return ack;
    }

    public void setCallback(ConfirmCallback callback) {
        this.callback = callback;
    }

    @Override
    protected void onTaskEnd(MqttPushConfirmAck confirmAck, int errType, int errCode) {
        super.onTaskEnd(confirmAck, errType, errCode);
        // A null ack or any non-zero return code is treated as a failure.
        if (confirmAck != null && confirmAck.getReturnCode() == 0) {
            removeConfirmedMessages(confirmAck.getResultJson());
        } else {
            reportUpdateFailed();
        }
        // Runs after success and failure alike.
        if (callback != null) {
            callback.onConfirmDone();
        }
    }

    /**
     * 更新消息确认失败信息
     */
    private void reportUpdateFailed() {
        ProcessUtils.log("MqttPushConfirmRequest", "updateMessageFailed: msgId=%s", messageId);
        // The failure is recorded with status 3 and this task's id.
        ConfirmLogic.INSTANCE.updateFailed(messageId, 3, getTaskId());
    }

    /**
     * Parses the reply as a JSON array of id:status strings; ["42:3"] marks message 42 with status
     * 3. A reply that does not parse, or an empty array, reports a failure instead.
     */
    private void removeConfirmedMessages(String json) {
        JSONArray jsonArray = null;
        try {
            jsonArray = new JSONArray(json);
        } catch (JSONException e) {
            ProcessUtils.log("MqttPushConfirmRequest", "removeConfirmMsg: error1:%s", e.getMessage());
            ProcessUtils.log("MqttPushConfirmRequest", "removeConfirmMsg: msgId1=%s", messageId);
            reportUpdateFailed();
            return;
        }
        if (jsonArray != null && jsonArray.length() > 0) {
            try {
                for (int i = 0; i < jsonArray.length(); i++) {
                    String[] temp = jsonArray.get(i).toString().split(":");
                    ProcessUtils.log("MqttPushConfirmRequest", "confirm success messsage=%s  status=%s", temp[0], temp[1]);
                    long id = Long.parseLong(temp[0]);
                    int status = Integer.parseInt(temp[1]);
                    ConfirmLogic.INSTANCE.updateSuccess(id, status, getTaskId());
                }
            } catch (JSONException e) {
                ProcessUtils.log("MqttPushConfirmRequest", "removeConfirmMsg: error2:%s", e.getMessage());
                ProcessUtils.log("MqttPushConfirmRequest", "removeConfirmMsg: msgId2=%s", messageId);
                reportUpdateFailed();
            }
        } else {
            ProcessUtils.log("MqttPushConfirmRequest", "removeConfirmMsg: msgId3=%s", messageId);
            reportUpdateFailed();
        }
    }

    /**
     * Called once the confirm task ends, whatever the outcome.
     */
    public interface ConfirmCallback {
        void onConfirmDone();
    }
}
