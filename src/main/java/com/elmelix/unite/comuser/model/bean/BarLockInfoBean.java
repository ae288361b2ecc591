/*
 * Holds a bar lock code record as three string fields, a status, a fault indicator and a last
 * application date, with plain accessors and a debug toString.
 */
package com.elmelix.unite.comuser.model.bean;

public class BarLockInfoBean {
    //锁码状态
    private String status;
    //是否有故障
    private String fault;
    //最后申请时间
    private String lastApplyDate;


    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Despite the "is" prefix, returns the raw String fault value, or null if it was never set.
     */
    public String isFault() {
        return fault;
    }

    public void setFault(String fault) {
        this.fault = fault;
    }

    public String getLastApplyDate() {
        return lastApplyDate;
    }

    public void setLastApplyDate(String lastApplyDate) {
        this.lastApplyDate = lastApplyDate;
    }

    @Override
    public String toString() {
        return "BarLockInfoBean{" +
                "status='" + status + '\'' +
                ", fault='" + fault + '\'' +
                ", lastApplyDate='" + lastApplyDate + '\'' +
                '}';
    }
}
