/*
 * Defines the string keys that name the properties of analytics events, one public constant per
 * property, with the numbered Chinese comments giving each key's meaning. The class holds no state
 * and no methods; it exists only so that every place recording an event spells each key the same
 * way. Most values are lower-case words run together, but several use underscores (station_code,
 * ping_loss_pro, advert_id) or camel case (operatorSegment, triggerView, printerType, sim1IMSI).
 * Because of this, keys must be copied exactly and cannot be derived from the constant names. Some
 * names also differ from their values: OS_VERSION_NUMBER is "androidversion", REJECT_REASON is
 * "change_code", USER_AGE is "age" and USER_POSITION is "position".
 */
package com.elmelix.unite.business.analytics;

/**
 * Every field is a public static final String set from a literal, so each is a compile-time
 * constant that Java copies into the classes referencing it; after changing a value, those classes
 * must be recompiled as well or they keep sending the old string. The constants hold only key
 * names, not the value encodings their comments describe, such as 0 for android and 1 for ios
 * under OPERATING_SYSTEM or 0 for "none" under WAYBILL_NO. Two descriptions overlap:
 * TYPE_OF_NETWORK ("typeofnetwork") and NET_TYPE ("net_type") are both described as network type
 * yet are separate keys, so a value written under one is not found under the other.
 */
public class BuriedEventProperKey {
    /**
     * 1 事件类型
     */
    public static final String EVENT_TYPE = "eventtype";
    /**
     * 2 事件名称
     */
    public static final String EVENT_NAME = "eventname";
    /**
     * 3 用户id
     */
    public static final String USER_ID = "userid";
    /**
     * 4 APP_KEY
     */
    public static final String APP_KEY = "appkey";
    /**
     * 5 SECRET
     */
    public static final String SECRET = "secret";
    /**
     * 6 工号
     */
    public static final String EMPLOYEE_ID = "employeeid";
    /**
     * 7 手机号码
     */
    public static final String CLIENT_TEL = "clienttel";
    /**
     * 8 版本号 程序版本
     */
    public static final String VERSION_NUMBER = "versionnumber";
    /**
     * 9 操作系统：0：android 1：ios
     */
    public static final String OPERATING_SYSTEM = "operatingsystem";
    /**
     * 10 设备ID 无MAC填IMEI
     */
    public static final String DEVICE_ID = "deviceid";
    /**
     * 11 打印机Mac地址
     */
    public static final String PRINTER_MAC_ADDR = "printermacaddr";
    /**
     * 12 Mac地址
     */
    public static final String MAC_ADDRESS = "macaddr";
    /**
     * 13 操作系统版本号
     */
    public static final String OS_VERSION_NUMBER = "androidversion";
    /**
     * 14 手机型号（设备型号）
     */
    public static final String DEVICE_MODEL = "devicemodel";
    /**
     * 15 Open ID
     */
    public static final String OPEN_ID = "openid";
    /**
     * 16 当前SIM卡运营商IMSI
     */
    public static final String SIM_1_IMSI = "sim1IMSI";
    /**
     * 17 网络类型
     */
    public static final String TYPE_OF_NETWORK = "typeofnetwork";
    /**
     * 18 网点代码（无,填0）
     */
    public static final String STATION_CODE = "station_code";
    /**
     * 19 服务时间
     */
    public static final String SERVER_TIME = "servertime";
    /**
     * 20 版本显示号
     */
    public static final String PHONE_DISPLAY_VERSION = "phonedisplayversion";
    /**
     * 21 信号强度
     */
    public static final String SIGNAL_STRENGTH = "signal_strength";
    /**
     * 22 丢包率
     */
    public static final String PING_LOSS_PRO = "ping_loss_pro";
    /**
     * 23 平均延迟
     */
    public static final String PING_DEL_AVERAGE = "ping_del_average";
    /**
     * 24 最小延迟
     */
    public static final String PING_DEL_LEAST = "ping_del_least";
    /**
     * 25 最大延迟
     */
    public static final String PING_DEL_MAX = "ping_del_max";
    /**
     * 26 运单号（无填0）
     */
    public static final String WAYBILL_NO = "waybillno";
    /**
     * 27 扫描结果（C、D有值）
     */
    public static final String SCAN_RESULT = "scanresult";
    /**
     * 28 扫描类型
     */
    public static final String SCAN_TYPE = "scantype";
    /**
     * 29 订单号（无填0）
     */
    public static final String ORDER_NO = "orderno";
    /**
     * 30 签名照（B）
     */
    public static final String LOGO = "logo";
    /**
     * 31 返回结果（B、C、D有值）
     */
    public static final String VER_RESULT = "verresult";
    /**
     * 32 寄件人电话
     */
    public static final String CONSIGNOR_PHONE = "consignorphone";
    /**
     * 33 寄件人地址（无填0）
     */
    public static final String CONSIGNOR_ADDR = "consignoraddr";
    /**
     * 34 收件人电话
     */
    public static final String CONSIGNEE_PHONE = "consigneephone";
    /**
     * 35 收件人地址（无填0）
     */
    public static final String CONSIGNEE_ADDR = "consigneeaddr";
    /**
     * 36 任务编号
     */
    public static final String TASK_ID = "taskid";
    /**
     * 37 运输类型（0：公路，1：空运)
     */
    public static final String TRANSMITLEG = "transmitleg";
    /**
     * 38 货物类型（0：文件，1：托寄物)
     */
    public static final String ASSETS_ENCODING = "assetsencoding";
    /**
     * 39 月结客户账号
     */
    public static final String MONTH_ACCT = "monthacct";
    /**
     * 40 付款方式（0：寄方付，1：收方付）
     */
    public static final String PAY_TYPE = "paytype";
    /**
     * 42 订寄标志（0：订单，1：寄件）
     */
    public static final String BUSSINESS_TYPE = "bussinesstype";
    /**
     * 43事件开始时间
     */
    public static final String START_TIME = "starttime";
    /**
     * 44 事件结束时间
     */
    public static final String END_TIME = "endtime";
    /**
     * 45 LBS的精度
     */
    public static final String ACCURACY = "accuracy";
    /**
     * 46 页面进入页面名称
     */
    public static final String CURRENT_PAGE_NAME = "currentpagename";
    /**
     * 47 页面页面关键字
     */
    public static final String CURRENT_PAGE_TYPE = "currentpagetype";
    /**
     * 48 页面驻留时长
     */
    public static final String PAGE_TIME = "pagetime";
    /**
     * 49 退出时间
     */
    public static final String QUIT_TIME = "quittime";
    /**
     * 50 通话时长
     */
    public static final String TALK_TIME = "talktime";
    /**
     * 51 年龄
     */
    public static final String USER_AGE = "age";
    /**
     * 52 段位数
     */
    public static final String OPERA_SEGMENT = "operatorSegment";
    /**
     * 53 逐次登录序号
     */
    public static final String OPERA_NUM = "operatorNumber";
    /**
     * 54 逐次停留次数
     */
    public static final String OPERA_COUNT = "operatorCount";
    /**
     * 55 时间段
     */
    public static final String PERIOD_TIME = "periodtime";
    /**
     * 56  时长
     */
    public static final String OPERA_TIME = "operatime";
    /**
     * 57 是否异常 （默认为0，没有异常为0,有异常为1）
     */
    public static final String UNUSUAL = "unusual";
    /**
     * 58 拉取时间
     */
    public static final String PULL_TIME = "pulltime";
    /**
     * 59服务器返回信息
     */
    public static final String ERRORS = "errors";
    /**
     * 60 类型
     */
    public static final String TYPE = "type";
    /**
     * 61 是否可推送（0;1意思同。默认0）
     */
    public static final String SWITCH = "switch";
    /**
     * 62 识别时间
     */
    public static final String IDENT_TIME = "identtime";
    /**
     * 63 定位时间
     */
    public static final String LOCATE_TIME = "locatetime";
    /**
     * 66 网络变化
     */
    public static final String CHANGE = "change";
    /**
     * 67 经度
     */
    public static final String GPS_LONGITUDE = "gpslongitude";
    /**
     * 68纬度
     */
    public static final String GPS_LATITUDE = "gpslatitude";
    /**
     * 70 页面UID
     */
    public static final String PAGE_UID = "pageuid";
    /**
     * 71 触发页面
     */
    public static  final  String TIRGGER_VIEW = "triggerView";
    /**
     * 72 页面关键字
     */
    public static final String  WORD ="word";
    /**
     * 73是否成功
     */
    public static final String SUCCESS = "success";
    /**
     * 74失败原因
     */
    public static final String REASON = "reason";
    /**
     * 75客户类型 0：大客户 1：小客户
     */
    public static  final String USERR_PERSONTYPE  = "persontype";
    /**
     * 77 问题件原因编码
     */
    public static  final String REJECT_REASON = "change_code";
    /**
     * 79 网络类型
     */
    public static final String NET_TYPE = "net_type";
    /**
     * 82 播放时长
     */
    public static final String PLAY_TIME = "play_time";
    /**
     * 83 异常类型
     */
    public static  final String COMMAND = "command";
    /**
     * 84 微信内容
     */
    public static final String WX_CONTENT = "wxcontent";
    /**
     * 85 发送时间
     */
    public static final String SPECIAL_TIME = "specialtime";
    /**
     * 86 寄件类型
     */
    public static final String CONSIG_TYPE = "consigtype";
    /**
     * 87 是否提交
     */
    public static final String STATUS = "status";
    /**
     * 90 推送消息类型
     */
    public static final String MESSAGE_TYPE = "messagetype";
    /**
     * 91 网点编号
     */
    public static final String ZONE_CODE = "zonecode";
    /**
     * 92 广告ID
     */
    public static final String ADVERT_ID = "advert_id";

    /**
     * 93 预约时间
     */
    public static final String APPOINT_TIME = "appointtime";

    /**
     * 94 内容
     */
    public static final String CONTENT = "content";

    /**
     * 95 地区编码
     */
    public static final String AREA_CODE = "areacode";

    /**
     * 97 设备厂商
     */
    public static final String DEVICE_MANU_FACTURER = "devicemanufacturer";

    /**
     * 98 SIM卡的IMSI值
     */
    public static final String SIM_IMSI = "simimsi";

    /**
     * 岗位
     */
    public static final String USER_POSITION = "position";

    /**
     * Differs from CONSIGNOR_PHONE ("consignorphone") only by its "pre_" prefix, so the two are
     * separate keys and a value stored under one is not read through the other; unlike its
     * neighbours it has no description.
     */
    public static final String PRE_CONSIGNOR_PHONE ="pre_consignorphone";
    /**
     * 自定义键值1
     */
    public static final String USER_DEF1 = "userdef1";

    /**
     * 自定义键值2
     */
    public static final String USER_DEF2 = "userdef2";

    /**
     * 自定义键值3
     */
    public static final String USER_DEF3 = "userdef3";

    /**
     * 自定义键值4
     */
    public static final String USER_DEF4 = "userdef4";

    /**
     * 自定义键值5
     */
    public static final String USER_DEF5 = "userdef5";

    /**
     * 自定义键值6
     */
    public static final String USER_DEF6 = "userdef6";

    /**
     * 自定义键值7
     */
    public static final String USER_DEF7 = "userdef7";

    /**
     * 用户性别
     */
    public static final String USER_GENDER = "gender";

    /**
     * 打印机类型
     */
    public static final String PRINTERTYPE = "printerType";

    /**
     *是否手动按钮
     */
    public static final String CHANGE_TYPE = "change_type";

    /**
     * 操作员
     */
    public static final String OPERATOR = "operator";

}
