package com.sf.db.push;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable reply to a push SDK request, holding the request type from the TYPE constants, a
 * success flag, a code and an optional error message. writeToParcel, the Parcel constructor and
 * readFromParcel must keep the same field order.
 */
public class PushResponseBean implements Parcelable {
    //绑定tag
    public static final int TYPE_BIND_TAG = 0;
    //绑定别名
    public static final int TYPE_BIND_ALIAS = 1;
    //初始化推送SDK
    public static final int TYPE_START = 2;
    //关闭推送SDK
    public static final int TYPE_STOP = 3;
    //测试与推送服务的链接
    public static final int TYPE_CONN_PUSH = 4;
    //获取channelId
    public static final int TYPE_CHANNELID = 5;
    //响应类型
    private int type;

    //是否成功
    private boolean success;

    //错误码
    private int code;

    //错误日志，可空
    private String errorMsg;

    /**
     * Reads in write order: type, success, code, errorMsg.
     */
    protected PushResponseBean(Parcel in) {
        type = in.readInt();
        // Any non-zero byte counts as success here, while readFromParcel accepts only 1; parcels
        // from writeToParcel carry only 0 or 1, so both give the same result for them.
        success = in.readByte() != 0;
        code = in.readInt();
        errorMsg = in.readString();
    }

    public static final Creator<PushResponseBean> CREATOR = new Creator<PushResponseBean>() {
        @Override
        public PushResponseBean createFromParcel(Parcel in) {
            return new PushResponseBean(in);
        }

        @Override
        public PushResponseBean[] newArray(int size) {
            return new PushResponseBean[size];
        }
    };

    public int getCode() {
        return code;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public int getType() {
        return type;
    }

    public boolean isSuccess() {
        return success;
    }

    public void readFromParcel(Parcel in) {
        this.type = in.readInt();
        // Only the byte 1 counts as success.
        this.success = in.readByte() == 1;
        this.code = in.readInt();
        this.errorMsg = in.readString();
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public void setType(int type) {
        this.type = type;
    }

    public PushResponseBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(type);
        // Success travels as a byte, 1 or 0.
        dest.writeByte((byte) (success ? 1 : 0));
        dest.writeInt(code);
        dest.writeString(errorMsg);
    }
}
