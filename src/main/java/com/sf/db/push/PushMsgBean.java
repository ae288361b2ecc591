/*
 * Parcelable push message carrying a type code from the MSG_TYPE constants, a message id, a
 * source, text content and a flag telling whether a confirmation must be sent. writeToParcel, the
 * Parcel constructor and readFromParcel use the same field order, so a change to one must be made
 * to all three.
 */
package com.sf.db.push;

import android.os.Parcel;
import android.os.Parcelable;

public class PushMsgBean implements Parcelable {

    /**
     * 配置推送确认
     */
    public static final byte MSG_TYPE_CONFIG_CONFIRM = 0;
    /**
     * 推送确认
     */
    public static final byte MSG_TYPE_PUSH_CONFIRM = 1;

    /**
     * 配置推送不确认
     */
    public static final byte MSG_TYPE_CONFIG_NO_CONFIRM = 10;

    /**
     * 推送不确认
     */
    public static final byte MSG_TYPE_PUSH_NO_CONFIRM = 11;

    /**
     * SDK发回，连接已断开需要重连
     */
    public static final byte MSG_TYPE_SDK_RECONN = 100;

    /**
     * 处理多个别名
     */
    public static final byte MSG_TYPE_ALIAS_MULTI = 101;

    /**
     * 处理 domain
     */
    public static final byte MSG_TYPE_UPDATE_DOMAIN = 102;

    /**
     * 处理 channelId
     */
    public static final byte MSG_TYPE_CHANNEL_ID = 103;

    /**
     * Holds one of the MSG_TYPE codes; when never set it is 0, the value of
     * MSG_TYPE_CONFIG_CONFIRM.
     */
    private byte messageType;

    private long messageId = 0L;

    private int source = 0;

    private String content = "";

    //是否需要客户端发送确认消息
    private boolean isNeedConfirm;

    /**
     * Reads in the order writeToParcel writes: type, id, content, source, flag; any change in
     * order shifts every later field.
     */
    protected PushMsgBean(Parcel in) {
        messageType = in.readByte();
        messageId = in.readLong();
        content = in.readString();
        source = in.readInt();
        // Only the byte 1 means true, matching the 1/0 that writeToParcel writes.
        isNeedConfirm = in.readByte() == 1;
    }

    public static final Creator<PushMsgBean> CREATOR = new Creator<PushMsgBean>() {
        @Override
        public PushMsgBean createFromParcel(Parcel in) {
            return new PushMsgBean(in);
        }

        @Override
        public PushMsgBean[] newArray(int size) {
            return new PushMsgBean[size];
        }
    };

    public byte getMessageType() {
        return messageType;
    }

    public PushMsgBean() {
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getMessageId() {
        return this.messageId;
    }

    public int getSource() {
        return ((this.source));
    }

    public boolean isNeedConfirm() {
        return isNeedConfirm;
    }

    /**
     * Fills an existing instance with the same order and flag rule as the Parcel constructor.
     */
    public void readFromParcel(Parcel in) {
        this.messageType = in.readByte();
        this.messageId = in.readLong();
        this.content = in.readString();
        this.source = in.readInt();
        this.isNeedConfirm = in.readByte() == 1;
    }

    /**
     * Sets the same field as setNeedConfirm.
     */
    public void setIsNeedConfirm(boolean needConfirm) {
        this.isNeedConfirm = needConfirm;
    }

    public void setMessageId(long msgId) {
        this.messageId = msgId;
    }

    public void setMessageType(byte messageType) {
        this.messageType = messageType;
    }

    public void setNeedConfirm(boolean needConfirm) {
        isNeedConfirm = needConfirm;
    }

    public void setSource(int source) {
        this.source = source;
    }

    @Override
    public String toString() {
        return "PushMsgBean{" +
                "messageType=" + messageType +
                ", messageId=" + messageId +
                ", source=" + source +
                ", content='" + content + '\'' +
                ", isNeedConfirm=" + isNeedConfirm +
                '}';
    }

    @Override
    public int describeContents() {
        // Returns 0 because the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte(messageType);
        dest.writeLong(messageId);
        dest.writeString(content);
        dest.writeInt(source);
        // The flag travels as a byte: 1 for true, 0 for false.
        dest.writeByte((byte) (isNeedConfirm ? 1 : 0));
    }
}
