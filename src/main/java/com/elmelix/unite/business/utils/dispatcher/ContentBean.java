/*
 * Holds one scan-upload record: a capped list of scan entries, start and end times, a scan type,
 * an area code and an error text. SaveTaskRequest.buildParams reads it to build upload parameters.
 * entryTime is filled from DateUtil when the object is created, and exitTime stays null until it
 * is set.
 */
package com.elmelix.unite.business.utils.dispatcher;

import com.elmelix.unite.comui.utils.DateUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 上传记录
 */

public class ContentBean {

    private List<ScanInfo> mInfos = new ArrayList<>();
    private String entryTime = DateUtil.getDateTime();    //开始时间
    private String exitTime;  //结束时间
    private int scanType; // 扫描上传类型
    private String areaCode;  // 专署编码
    private String errors;  // 如果有异常，记录

    public String getEntryTime() {
        return entryTime;
    }

    public void setEntryTime(String entryTime) {
        this.entryTime = entryTime;
    }

    public String getExitTime() {
        return exitTime;
    }

    public void setExitTime(String exitTime) {
        this.exitTime = exitTime;
    }

    public int getScanType() {
        return scanType;
    }

    public void setScanType(int scanType) {
        this.scanType = scanType;
    }

    public void addInfo(ScanInfo info) {
        // The size is checked before adding, so at size 100 one more entry is still added and the
        // list stops at 101. Later calls are ignored without notice, while setmInfos replaces the
        // list with no cap.
        if (mInfos.size() <= 100) {
            mInfos.add(info);
        }
    }

    public List<ScanInfo> getmInfos() {
        return mInfos;
    }

    public void setmInfos(List<ScanInfo> mInfos) {
        this.mInfos = mInfos;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public String getErrors() {
        return errors;
    }

    public void setErrors(String errors) {
        this.errors = errors;
    }
}
