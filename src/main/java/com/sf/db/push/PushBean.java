/*
 * Serializable holder for the data of one push message, all in public fields with defaults such as
 * userId "-1", status 1 and empty strings.
 */
package com.sf.db.push;

import java.io.Serializable;

public class PushBean implements Serializable {

    /**
     * Fixed so serialized instances stay readable across builds while this value stays the same.
     */
    public static final long serialVersionUID = -5356411844588369485L;

    public int id = 0;

    // 用户ID
    public String userId = "-1";

    // 消息ID
    public long messageId = 0L;

    // 任务ID
    public long taskId = 0L;

    // 消息来源
    public String source = "";

    //推送消息类型
    public int msgType = 0;

    //消息标题
    public String title = "";

    //消息描述
    public String description = "";

    //打开方式
    public int openType = 0;

    //网页地址
    public String url = "";

    //跳转包名
    public String pkgContent = "";

    //自定义内容
    public String content = "";

    //推送状态
    public int status = 1;

    //点击时间
    public long timeMillions = 0L;

    //创建时间
    public String createTime = "";

    //app发送消息的时间
    public String sendTime = "";
    //业务类型
    public String serviceId = "";

    //接收到推送时的时间毫秒
    public long timeStamp;

    public long sendTimeStamp=0;

}
