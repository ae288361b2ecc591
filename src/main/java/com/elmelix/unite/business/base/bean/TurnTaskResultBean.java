/*
 * Parcelable carrier for the result of a task transfer. writeToParcel and the Parcel constructor
 * move the same seven fields in the same order: string, string, int, long, string, string, int. A
 * Parcel is read back by position, so adding, removing or reordering a field needs the same change
 * on both sides. The only constructor takes a Parcel and is protected, so code outside the package
 * or a subclass gets instances through CREATOR.
 */
package com.elmelix.unite.business.base.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class TurnTaskResultBean implements Parcelable {

    private String orderNo;
    private String oprateResourceId ; //目标资源id
    /**
     * An int with no named values defined here.
     */
    private int turnType ; //转任务类型

    private long leftedTime ; //剩余时间
    private String taskId ;
    private String mobile ;//领取单独是给同事时需要传递
    /**
     * An int here, unlike the String scheduleType in ReceiveTurnTaskInfoBean.
     */
    private int scheduleType;

    /**
     * Reads fields in exactly the order writeToParcel writes them; a mismatch shifts every later
     * value.
     */
    protected TurnTaskResultBean(Parcel in) {
        orderNo = in.readString();
        oprateResourceId = in.readString();
        turnType = in.readInt();
        leftedTime = in.readLong();
        taskId = in.readString();
        mobile = in.readString();
        scheduleType = in.readInt();
    }

    /**
     * Android looks up this public static CREATOR field by name when unparcelling, so it must stay
     * with this name and type.
     */
    public static final Creator<TurnTaskResultBean> CREATOR = new Creator<TurnTaskResultBean>() {
        @Override
        public TurnTaskResultBean createFromParcel(Parcel in) {
            return new TurnTaskResultBean(in);
        }

        @Override
        public TurnTaskResultBean[] newArray(int size) {
            // Returns an array of nulls of the requested size for Parcel to fill.
            return new TurnTaskResultBean[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 declares that no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here must match the Parcel constructor, one read per write.
        dest.writeString(orderNo);
        dest.writeString(oprateResourceId);
        dest.writeInt(turnType);
        dest.writeLong(leftedTime);
        dest.writeString(taskId);
        dest.writeString(mobile);
        dest.writeInt(scheduleType);
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getOprateResourceId() {
        return oprateResourceId;
    }

    public void setOprateResourceId(String oprateResourceId) {
        this.oprateResourceId = oprateResourceId;
    }

    public int getTurnType() {
        return turnType;
    }

    public void setTurnType(int turnType) {
        this.turnType = turnType;
    }

    public long getLeftedTime() {
        return leftedTime;
    }

    public void setLeftedTime(long leftedTime) {
        this.leftedTime = leftedTime;
    }

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public int getScheduleType() {
        return scheduleType;
    }

    public void setScheduleType(int scheduleType) {
        this.scheduleType = scheduleType;
    }
}
