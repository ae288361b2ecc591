/*
 * Tracks the confirm state of push messages through a MsgStatusDao held by the enum singleton.
 * init creates the DAO once. Every other method except isInit calls the DAO directly, so init must
 * run first. Writes, and the checks that log, are synchronized on INSTANCE. Updates pass a stage
 * code to updateRecord: 1 for failed, 2 for success, 3 for app received.
 */
package com.sf.confirm;

import android.content.Context;

import com.sf.db.push.MsgStatusDao;
import com.sf.mars.xlog.SfLog;

/**
 * 消息确认流程
 */
public enum ConfirmLogic {

    INSTANCE;

    private MsgStatusDao pushMsgDao;

    /**
     * 添加到发送列表
     */
    public synchronized void addHadSend(long messageId) {
        // New records are stored with the flag true and both numeric fields at zero.
        pushMsgDao.insertNewMessage(messageId, true, 0, 0);
        SfLog.d("ConfirmLogic", "send to app messageId:%s", messageId);
    }

    /**
     * 清除所有数据
     */
    public void deleteAllData() {
        pushMsgDao.clearAll();
    }

    /**
     * 根据messageId获取alias
     */
    public String getAliasByMessageId(long messageId) {
        return pushMsgDao.getAliasByMessageId(messageId);
    }

    /**
     * 获取发送失败列表
     *
     * @return 发送失败列表
     */
    public String[] getConfirmFailList() {
        // May be null. The log prints 0 in that case, and the null is returned to the caller
        // unchanged.
        String[] dataSyn = pushMsgDao.collectDueMessages();
        SfLog.d("ConfirmLogic", "heartbeat dataSyn.size:%s", (dataSyn == null ? "0" : dataSyn.length));
        return dataSyn;
    }

    /**
     * 初始化
     *
     * @param context    context
     * @param channelId  渠道ID
     */
    public void init(Context context, String channelId) {
        // Only the first init creates the DAO. Later calls ignore their context and channelId.
        if (pushMsgDao == null) {
            pushMsgDao = new MsgStatusDao(context, channelId);
        }
    }

    /**
     * 是否app确认
     */
    public boolean isAppConfirm(long messageId) {
        return pushMsgDao.hasAppFinalConfirm(messageId);
    }

    public boolean isAppConfirmFailed(long messageId) {
        return pushMsgDao.hasAppPendingConfirm(messageId);
    }

    /**
     * 是否app确认成功
     */
    public boolean isAppConfirmSuccess(long messageId) {
        return pushMsgDao.hasAppConfirmed(messageId);
    }

    public boolean isAppRecv(long messageId) {
        return pushMsgDao.hasAppNonZeroConfirm(messageId);
    }

    /**
     * 是否是消息确认
     *
     * @param msgId 消息id
     */
    public synchronized boolean isConfirmSuccess(long msgId) {


        boolean b = pushMsgDao.hasConfirmed(msgId);
        SfLog.d("ConfirmLogic", "isConfirmSuccess messageId:%s", msgId);
        return b;
    }

    /**
     * 正在确认中的消息
     *
     * @param msgId 消息id
     */
    public synchronized boolean isConfirming(long msgId) {

        boolean b = pushMsgDao.hasFinalConfirm(msgId);
        SfLog.d("ConfirmLogic", "isConfirming messageId:%s", msgId);
        return b;
    }

    /**
     * 检测是否已经初始化成功
     *
     * @return true/false
     */
    public boolean isInit() {
        // The only method that is safe to call before init.
        return pushMsgDao != null;
    }

    public boolean isSdkRecv(long messageId) {
        return pushMsgDao.hasNonAppRecord(messageId);
    }

    /**
     * 检查消息是否已发送
     *
     * @param messageId 消息id
     */
    public synchronized boolean isSend(long messageId) {
        // 先清除超时的旧数据，再查询
        pushMsgDao.purgeUnconfirmed();
        // This query runs after the purge, so records removed as timed out count as not sent.
        boolean isSend = pushMsgDao.hasAppRecord(messageId);
        SfLog.d("ConfirmLogic", "check isSend And Del SendTimeOut isSend:%s", isSend);
        return isSend;
    }

    public synchronized int updateAppHadRecv(Long messageIdServer, boolean isApp, long taskId) {
        SfLog.d("ConfirmLogic", "update app had recv messageId:%s,isApp:%s", messageIdServer, isApp);
        // The flag is the caller's isApp, with stage 3. Returns whatever count updateRecord
        // reports.
        return pushMsgDao.updateRecord(messageIdServer, isApp, 3, taskId);
    }

    /**
     * @param messageIdServer 消息id
     * @param status          状态
     * @param taskId          任务id
     */
    public synchronized void updateFailed(long messageIdServer, int status, long taskId) {
        SfLog.d("ConfirmLogic", "update confirm Failed messageIdServer:%s,status:%s", messageIdServer, status);
        // The flag is true only when status is 3. For example, status 3 gives (id, true, 1,
        // taskId).
        pushMsgDao.updateRecord(messageIdServer, status == 3, 1, taskId);
    }

    public synchronized void updateSuccess(long messageIdServer, int status, long taskId) {
        SfLog.d("ConfirmLogic", "update confirm Success messageIdServer:%s,status:%s", messageIdServer, status);
        // Status 2 means the confirm succeeded, with the same rule: the flag is true only when
        // status equals 3.
        pushMsgDao.updateRecord(messageIdServer, status == 3, 2, taskId);
    }
}
