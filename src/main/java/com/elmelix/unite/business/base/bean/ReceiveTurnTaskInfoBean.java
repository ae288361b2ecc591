/*
 * Plain Serializable holder for a task being handed over. It keeps the order number, receive
 * address, target resource id and name, task id, mobile, schedule type and two long times, with no
 * logic of its own.
 */
package com.elmelix.unite.business.base.bean;

import java.io.Serializable;

/**
 * All fields are Strings or longs, so an instance can be serialized whole.
 */
public class ReceiveTurnTaskInfoBean implements Serializable {
    private String orderNo;
    private String receiveAddress;
    private String oprateResourceId;
    /**
     * Both times start at 0, so 0 also means never set; no unit is fixed here.
     */
    private long leftedTime = 0;
    private long expectTime = 0;
    private String taskId;
    private String oprateResourceName;
    private String mobile;
    /**
     * Kept as a String here, while TurnTaskResultBean holds scheduleType as an int, so moving a
     * value between the two needs a conversion.
     */
    private String scheduleType;

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getReceiveAddress() {
        return receiveAddress;
    }

    public void setReceiveAddress(String receiveAddress) {
        this.receiveAddress = receiveAddress;
    }

    public long getExpectTime() {
        return expectTime;
    }

    public void setExpectTime(long expectTime) {
        this.expectTime = expectTime;
    }

    public String getOprateResourceId() {
        return oprateResourceId;
    }

    public void setOprateResourceId(String oprateResourceId) {
        this.oprateResourceId = oprateResourceId;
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

    public String getOprateResourceName() {
        return oprateResourceName;
    }

    public void setOprateResourceName(String oprateResourceName) {
        this.oprateResourceName = oprateResourceName;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getScheduleType() {
        return scheduleType;
    }

    public void setScheduleType(String scheduleType) {
        this.scheduleType = scheduleType;
    }
}
