/*
 * Base for save requests: holds the ContentBean to store and a serial number, and leaves the
 * actual saving to subclasses through save, which the dispatcher thread calls. buildParams
 * flattens the bean into a Bundle of string values for subclasses to use.
 */
package com.elmelix.unite.business.utils.dispatcher;

import android.os.Bundle;

import com.elmelix.unite.comui.utils.StringUtils;

/**
 * 任务请求基类
 */
public abstract class SaveTaskRequest {

    // 存储内容实体
    protected ContentBean contentBean;

    // 此次请求的自定义标识号，可用来标识哪些请求已经发出
    protected long serialNo;

    public long getSerialNo() {
        return serialNo;
    }

    /**
     * 创建该请求对象
     */
    public SaveTaskRequest(ContentBean contentBean) {
        this.contentBean = contentBean;
        // The serial number is the creation time in milliseconds, so two requests built in the
        // same millisecond share it; setSerialNo can replace it.
        this.serialNo = System.currentTimeMillis();
    }

    public abstract int save() ;

    /**
     * 将实体转换为参数
     *
     * @return 转换后的参数列表
     */
    protected Bundle buildParams() {
        Bundle bundle = new Bundle();
        // The success flag and the two joined lists are added only when there is at least one scan
        // entry.
        if (contentBean != null && contentBean.getmInfos() != null && !contentBean.getmInfos().isEmpty()) {
            bundle.putString("success", String.valueOf(true));
            StringBuilder result = new StringBuilder();
            StringBuilder time = new StringBuilder();
            for (ScanInfo info : contentBean.getmInfos()) {
                // Each value is followed by a semicolon, so results A and B give "A;B;" with a
                // trailing separator. Times line up with results position by position.
                result.append(info.getResult()).append(";");
                time.append(info.getScanTime()).append(";");
            }
            bundle.putString("scanresult", result.toString());
            bundle.putString("identtime", time.toString());
        }
        if (contentBean != null) {
            if (!StringUtils.isEmpty(contentBean.getAreaCode())) {
                bundle.putString("areacode", contentBean.getAreaCode());
            }
            // These keys are written whenever the bean exists, and quittime holds null if exitTime
            // was never set; areacode is added only when non-empty.
            bundle.putString("scantype", String.valueOf(contentBean.getScanType()));
            bundle.putString("starttime", contentBean.getEntryTime());
            bundle.putString("quittime", contentBean.getExitTime());
        }
        return bundle;
    }

    public void setSerialNo(long serialNo) {
        this.serialNo = serialNo;
    }

    public ContentBean getContentBean() {
        return contentBean;
    }

    public void setContentBean(ContentBean contentBean) {
        this.contentBean = contentBean;
    }
}
