/*
 * Constant tables for analytics events. Each field of Event pairs an integer event code with a
 * Chinese label for a user action, page or background step. PropKey holds the string keys under
 * which extra properties are attached to such an event. The four nested interfaces supply the
 * string values some of those properties take. Nothing here has behaviour. The Event pairs are
 * built once, when Event is first initialised. The PropKey and interface strings are compile-time
 * constants, so callers hold copies, and changing one needs those callers recompiled.
 */
package com.elmelix.unite.business.analytics;

import android.util.Pair;

/**
 * Only a namespace of nested types. Every member is reached statically, for example
 * BuriedEventConstant.Event.CLICK_PAY or BuriedEventConstant.PropKey.WAYBILL_NO.
 */
public final class BuriedEventConstant {

    /**
     * Each field is a raw android.util.Pair built by Pair.create. Its first is the event code,
     * autoboxed to Integer, and its second is the label String. Because the type is raw, first and
     * second read back as Object and need a cast: (Integer) CLICK_PAY.first gives 1007. Codes are
     * grouped by leading digits per screen or feature, for example 20001–20006 for the
     * mark-exception screen. Codes are not unique across this class, so anything keyed on the
     * number alone can merge two entries. Pair.equals compares both the code and the label.
     */
    public static final class Event {
        //=======nav首页 事件======
        public static final Pair CLICK_MESSAGE_BOX = Pair.create(1001, "点击消息框");
        /**
         * The home navigation buttons take one code each, running on from 1001 for the message box
         * up to 1013 for the scan-me entry. The home safety dialog (1015) and login (1016) sit
         * much further down the class.
         */
        public static final Pair CLICK_NEW_TASK = Pair.create(1002, "点击新建任务");
        public static final Pair CLICK_RECEIVE_TASK = Pair.create(1003, "点击收件任务");
        public static final Pair CLICK_DELIVERY_TASK = Pair.create(1004, "点击派件任务");
        public static final Pair CLICK_BILL_SINGLE_BATCH = Pair.create(1005, "点击纸单批量填单");
        public static final Pair CLICK_MARK = Pair.create(1006, "点击标记");
        public static final Pair CLICK_PAY = Pair.create(1007, "点击支付");
        public static final Pair CLICK_HANDOVER = Pair.create(1008, "点击交件");
        public static final Pair CLICK_PRINT = Pair.create(1009, "点击打印");
        public static final Pair CLICK_QUERY = Pair.create(1010, "点击查询");
        public static final Pair CLICK_FIND_EXPRESS = Pair.create(1011, "点击查件");
        public static final Pair CLICK_GROUP_SEND = Pair.create(1012, "点击群发助手发送短信");
        public static final Pair CLICK_SCAN_ME = Pair.create(1013, "点击扫我寄件");

        //==========左划列表  ===========
        public static final Pair SWIPE_CALL_PHONE = Pair.create(1103, "任务列表-左划点击电话按钮");
        /**
         * The task-list swipe actions use 1103 and 1104, in an 11xx block kept apart from the 10xx
         * home buttons.
         */
        public static final Pair SWIPE_MARK_EXCEPTION = Pair.create(1104, "任务列表-左划点击标记按钮");

        /**
         * Its code, 18024, belongs to the 18xxx group with 18023 (the waybill scan page) and 18025
         * (the second-hand electronics option), which are declared elsewhere in this class.
         */
        public static final Pair CLICK_ENTRUSTED_QUANTITY_VIDEO = Pair.create(18024, "点击托寄物包装视频");

        //=======登录/注册 事件======
        public static final Pair CLICK_LAUNCHER_LOGIN = Pair.create(2001, "登录/注册_点击登录");
        /**
         * The launcher screen uses 2001–2002 and the login form uses 3001–3006. LOGINED (3006)
         * marks a successful login, not a tap, so it is fired on an outcome rather than on a
         * click.
         */
        public static final Pair CLICK_LAUNCHER_REGISTER = Pair.create(2002, "登录/注册_点击注册");
        public static final Pair CLICK_SF_EMPLOYEE = Pair.create(3001, "点击顺丰员工");
        public static final Pair CLICK_CROWDSOURCING_EMPLOYEE = Pair.create(3002, "点击众包员工");
        public static final Pair CLICK_USERNAME_EDIT_TEXT = Pair.create(3003, "输入工号框");
        public static final Pair CLICK_PASSWORD_EDIT_TEXT = Pair.create(3004, "输入密码框");
        public static final Pair CLICK_FORGET_PASSWORD = Pair.create(3005, "点击忘记密码");
        public static final Pair LOGINED = Pair.create(3006, "登录成功");

        //=======退出登录 事件======
        public static final Pair CLICK_SETTING_LOGOUT = Pair.create(4001, "退出登录");
        /**
         * The logout events are 4001 and 4002, the second for logging out when not yet scheduled.
         * The voice-to-order click (4010) shares the 40xx range, as do the order-warning codes
         * 4011 and 4012 further down.
         */
        public static final Pair CLICK_SCHEDULING_LOGOUT = Pair.create(4002, "未排版点击退出登录");
        public static final Pair CLICK_VOICE_TRANSFER = Pair.create(4010, "点击语音转单");

        //=======扫描 事件======
        public static final Pair CLICK_SCAN_AUTO = Pair.create(5001, "扫描框");
        /**
         * Three scanning screens reuse the same labels under different thousands: 5001/5002,
         * 6001/6002 and 7001/7002. Several of these pairs have the same label text, "scan box", so
         * only first tells them apart.
         */
        public static final Pair CLICK_SCAN_MANUAL_INPUT = Pair.create(5002, "手动添加单号");
        public static final Pair CLICK_SCAN2_AUTO = Pair.create(6001, "扫描框");
        public static final Pair CLICK_SCAN2_MANUAL_INPUT = Pair.create(6002, "手动添加单号");
        public static final Pair CLICK_SCAN3_AUTO = Pair.create(7001, "扫描框");
        public static final Pair CLICK_SCAN3_MANUAL_INPUT = Pair.create(7002, "点击手动输入");

        //=======拍照 事件======
        public static final Pair CLICK_TAKE_PICTURES_NOT = Pair.create(8001, "暂不拍照");
        /**
         * 8001 and 8002 are the skip-photo and photo-box events. 9001 and 9002 cover typing the
         * receiver phone and saving.
         */
        public static final Pair CLICK_TAKE_PICTURES = Pair.create(8002, "拍照框");
        public static final Pair TAKE_NOT_ENTER_PARTY_CALL = Pair.create(9001, "输入到方电话框");
        public static final Pair CLICK_TAKE_NOT_SAVE = Pair.create(9002, "保存");

        //=======收寄 事件===========
        public static final Pair CLICK_POSTINFO_4LEVEL_EDIT_PAGE = Pair.create(1600, "进入和退出收寄双方信息编辑页面");
        /**
         * The 1600–1607 labels each read "enter and exit" a page. A single code stands for both
         * directions; no separate exit code is defined.
         */
        public static final Pair CLICK_PRODUCT_TYPE_PAGE = Pair.create(1601, "进入和退出产品类型选择页面");
        public static final Pair CLICK_ADD_SERVICE_PAGE = Pair.create(1602, "进入和退出选择增值服务页面");
        public static final Pair CLICK_ENTRUSTED_QUANTITY_PAGE = Pair.create(1603, "进入和退出托寄物页面");
        public static final Pair CLICK_PAY_METHOD_PAGE = Pair.create(1604, "进入和退出选择付款方式页面");
        public static final Pair CLICK_THROW_WEIGHT_PAGE = Pair.create(1605, "进入和退出轻抛件页面");
        public static final Pair CLICK_ADD_CHILD_WAYBILL_PAGE = Pair.create(1606, "进入和退出添加子运单页");
        public static final Pair CLICK_CHOOSE_PACKAGE_MATERIAL_PAGE = Pair.create(1607, "进入和退出选择包装材料页面");

        //======上门取件 事件=======
        public static final Pair CLICK_ELECT_PICK_UP_DETAIL_PAGE = Pair.create(53031,
                "进入和退出国内电子单揽收页面");
        /**
         * The codes in this block are not contiguous. The entry just above uses 53031, the same
         * code as PAGE_N2_ELECTRIC_WAYBILL_FRAGMENT further down, with a different label, so the
         * two Pairs are unequal but share a code. This one uses 1615, and the block also draws on
         * 18023, 71005 and 1617.
         */
        public static final Pair CLICK_GO_TO_DOOR_PICK_UP_PAGE = Pair.create(1615,
                "进入和退出上门取件揽收页面");
        public static final Pair CLICK_SCAN_WAYBILLNO_PAGE = Pair.create(18023,
                "进入和退出分配运单号/扫描页面");
        public static final Pair CLICK_SCAN_PICKUP_EXPRESS_PAGE = Pair.create(71005,
                "进入和退出扫描取件页面");
        public static final Pair CLICK_NEW_PICK_UP_TASK_PAGE = Pair.create(1617,
                "进入和退出新建揽收任务页面");

        /**
         * 1614 labels all consignment information. It sits between 1615 and 1617 but names data,
         * not a page or a click.
         */
        public static final Pair ENTRUSTED_ALL_INFOMATIONS = Pair.create(1614,
                "所有托寄物信息");

        //=========二次打印事件 ========
        public static final Pair CLICK_BATCH_PICK_SCAN_TASK = Pair.create(46001, "扫描框");
        /**
         * The secondary-print screen uses 46001 and 46002. The continue-collection click that
         * follows takes 38009, from the select-print 38xxx range.
         */
        public static final Pair CLICK_BATCH_PICK_PRINT = Pair.create(46002, "点击打印");
        public static final Pair CLICK_RETURN_TAKEEX_LIST = Pair.create(38009, "点击继续揽收");

        //=========呼叫收派员事件========
        public static final Pair COURIER_CALL = Pair.create(31159, "收派员拨打电话");
        /**
         * 31159 is the courier placing a call. 31260 and 31261 are the two buttons of the
         * signing-on-behalf reminder dialog: recipient agreed, and contact recipient.
         */
        public static final Pair CLICK_SIGN_BEHALF_AGREE = Pair.create(31260, "代签提醒弹框点击“收件人已同意”按钮");
        public static final Pair CLICK_SIGN_BEHALF_CALL = Pair.create(31261, "代签提醒弹框点击“一键联系收件人”按钮");

        //=========国内电子单 填写事件============
        public static final Pair CLICK_BUSY_BUTTON = Pair.create(42011, "点击‘我很忙’");
        public static final Pair CLICK_PSW_SEND_EXPRESS = Pair.create(56001, "口令验证");

        //=========电话外呼提醒领件 事件==============
        public static final Pair COUNT_EVENT_COURIER_CALL_CLICK = Pair.create(31206, "点击拨打电话按钮");
        /**
         * The outbound-call reminder block uses 31206 for the call button, and 31268 and 31269 for
         * the SMS and WeChat buttons.
         */
        public static final Pair COUNT_EVENT_CLICK_SMS_BUTTON = Pair.create(31268, "点击短信按钮");
        public static final Pair COUNT_EVENT_CLICK_WECHAT_BUTTON = Pair.create(31269, "点击微信按钮");

        //===========大客户揽收========
        public static final Pair CLICK_VIP_CUSTOMER_BATCH = Pair.create(57001, "点击大客户集收");
        /**
         * Key-customer collection uses 57001 for batch collection and 57002 for single pick-up.
         * 46004, the change of payment method in batch collection, is defined further down.
         */
        public static final Pair CLICK_BIG_CUSTOMER = Pair.create(57002, "点击大客户收件");

        //===========本地网络数据 收集=======
        public static final Pair COLLECT_INTERNET_ENVIRONMENT = Pair.create(58002, "网络环境信息收集");

        //抢单
        public static final Pair DIALOG_GRAP_BILL = Pair.create(48001, "弹窗弹出页面接收");
        /**
         * The order-grab dialog logs 48001 when the dialog is received, 48002 when it is declined
         * and 48003 when the order is grabbed.
         */
        public static final Pair CLICK_NO_DIALOG_GRAP_BILL = Pair.create(48002, "点击暂不抢单按钮");
        public static final Pair CLICK_YES_DIALOG_GRAP_BILL = Pair.create(48003, "点击抢单按钮");

        /**
         * The shift-push dialog follows the same shape in 47xxx: 47001 for received, 47002 for
         * closed, 47003 for "got it" and 47004 for view details.
         */
        public static final Pair SHOW_WORK_CLASS_DIALOG = Pair.create(47001, "班次推送页面接收");
        public static final Pair CLOSE_WORK_CLASS_DIALOG = Pair.create(47002, "班次推送页面关闭");
        public static final Pair CLICK_KNOW_WORK_CLASS_BTN = Pair.create(47003, "点击班次‘知道了'");
        public static final Pair CLICK_TO_DETAIL_WORK_CLASS_BTN = Pair.create(47004, "点击班次‘查看详情’");


        //标记异常
        public static final Pair CLICK_LEFT_BACK_MARK_COURIER = Pair.create(20001, "点击左上返回");
        /**
         * The mark-exception screen uses 20001–20006. 20003 is one code for a tap on any of the
         * twelve exception items, so which item was tapped is not part of the code.
         */
        public static final Pair INPUT_TEXT_MARK_COURIER = Pair.create(20002, "输入关键词/编号搜索");
        public static final Pair CLICK_CONTENT_MARK_COURIER = Pair.create(20003, "12个标记异常的内容点击");
        public static final Pair INPUT_EXPAND_TEXT_MARK_COURIER = Pair.create(20004, "说点什么（）");
        public static final Pair PHOTO_MARK_COURIER = Pair.create(20005, "照片");
        public static final Pair CLICK_SUBMIT_MARK_COURIER = Pair.create(20006, "确定");
        /**
         * 33007, tapping through from mark to confirm, lies outside the 20xxx block even though it
         * is declared with it.
         */
        public static final Pair CLICK_SUBMIT_MARK_COURIER_UTILS_OK = Pair.create(33007, "点击标记到确定");

        //交件
        public static final Pair CLICK_LEFT_BACK_HAND_OVER = Pair.create(23001, "点击左上返回");
        /**
         * The hand-over screen uses 23001–23004: back, select all, single waybill checkbox and
         * one-tap hand-over.
         */
        public static final Pair CLICK_ALL_CHECKED_HAND_OVER = Pair.create(23002, "全选框");
        public static final Pair CLICK_SINGLE_CHECKED_HAND_OVER = Pair.create(23003, "运单选择框");
        public static final Pair CLICK_ONE_HAND_OVER = Pair.create(23004, "一键交件");


        /**
         * The forced dialog logs 55001 when it is received and 55002 on confirm.
         */
        public static final Pair SHOW_RECEIVE_FORCE_DIALOG = Pair.create(55001, "弹窗弹出页面接收");
        public static final Pair CLICK_SUBMIT_FORCE_DIALOG = Pair.create(55002, "点击确认");

        //扫描选择运单
        public static final Pair CLICK_LEFT_BACK_SELECT_WAYBILL = Pair.create(16001, "点击左上返回");
        /**
         * The waybill-selection screen uses 16001–16006. Each entry is one way of obtaining a
         * waybill number: paper scan, local allocation, barcode, QR code and self-send QR code.
         */
        public static final Pair CLICK_SCAN_PAPER_SELECT_WAYBILL = Pair.create(16002, "点击扫描纸质运单");
        public static final Pair CLICK_NATIVE_SELECT_WAYBILL = Pair.create(16003, "点击分配本地运单号");
        public static final Pair CLICK_SCAN_BARCODE_SELECT_WAYBILL = Pair.create(16004, "点击扫描条码运单");
        public static final Pair CLICK_QRCODE_SELECT_WAYBILL = Pair.create(16005, "点击扫描二维码运单");
        public static final Pair CLICK_QRCODE_SELF_SELECT_WAYBILL = Pair.create(16006, "点击扫描自寄二维码");

        //选择打印
        public static final Pair CLICK_LEFT_BACK_SELECT_PRINT = Pair.create(38001, "点击左上返回");
        /**
         * The print-selection screen uses 38001–38004, and 38009 from the block above completes
         * the range.
         */
        public static final Pair CLICK_WAYBILL_SELECT_PRINT = Pair.create(38002, "点击打印运单");
        public static final Pair CLICK_STUB_SELECT_PRINT = Pair.create(38003, "点击打印存根");
        public static final Pair CLICK_SCAN_SELECT_PRINT = Pair.create(38004, "点击扫描打印");

        //批量打印
        public static final Pair CLICK_BATCH_PRINT_BACK = Pair.create(39001, "点击左上返回");
        /**
         * The batch-print screen uses 39001–39005. The printed and not-printed tabs are separate
         * codes, 39002 and 39003.
         */
        public static final Pair CLICK_BATCH_PRINT_HAS_PRINT = Pair.create(39002, "点击已打印");
        public static final Pair CLICK_BATCH_PRINT_NOT_PRINT = Pair.create(39003, "点击未打印");
        public static final Pair CLICK_BATCH_PRINT_ALL_SELECT = Pair.create(39004, "点击全选框");
        public static final Pair CLICK_BATCH_PRINT_ONE_KEY_PRINT = Pair.create(39005, "点击一键打印");

        //存根打印
        public static final Pair CLICK_STUB_PRINT_BACK = Pair.create(40001, "点击左上返回");
        /**
         * The stub-print screen defines 40001, 40003 and 40004. No 40002 entry appears in this
         * class.
         */
        public static final Pair CLICK_STUB_PRINT_HAS_PRINT = Pair.create(40003, "点击已打印");
        public static final Pair CLICK_STUB_PRINT_NOT_PRINT = Pair.create(40004, "点击未打印");


        //自设备打印
        public static final Pair CLICK_LEFT_BACK_PRINT = Pair.create(49001, "点击左上返回");
        /**
         * The device-print screen uses 49001–49007. Background printing jumps to 49010.
         */
        public static final Pair CLICK_MANAGER_DEVICE_PRINT = Pair.create(49002, "点击设备管理");
        public static final Pair CLICK_ADD_DEVICE_PRINT = Pair.create(49003, "点击添加打印机");
        public static final Pair CLICK_MAIN_WAYBILL_CHECK_PRINT = Pair.create(49004, "点击主运单选择框");
        public static final Pair CLICK_ADD_WAYBILL_CHECK_PRINT = Pair.create(49005, "点击附加联选择框");
        public static final Pair CLICK_STUB_WCLICK_CHECK_PRINT = Pair.create(49006, "点击存根选择框");
        public static final Pair CLICK_PRINTING_PRINT = Pair.create(49007, "点击打印");
        public static final Pair CLICK_PRINTING_PRINT_BACKGROUND = Pair.create(49010, "点击后台打印");

        //扫描手机打印
        public static final Pair CLICK_LEFT_BACK_SCAN_PRINT = Pair.create(50001, "点击左上返回");
        /**
         * The scan-to-print screen uses 50001–50009, with the scan-print action itself at 50012.
         */
        public static final Pair CLICK_INPUT_WAYBILLNO_SCAN_PRINT = Pair.create(50002, "点击手动输入");
        public static final Pair CLICK_SINGLE_MATERIAL_SCAN_PRINT = Pair.create(50003, "点击一联物料");
        public static final Pair CLICK_MUTILATE_MATERIAL_SCAN_PRINT = Pair.create(50004, "点击多联物料");
        public static final Pair CLICK_MAIN_WAYBILL_CHECK_SCAN_PRINT = Pair.create(50005, "点击主运单选择框");
        public static final Pair CLICK_ADD_WAYBILL_CHECK_SCAN_PRINT = Pair.create(50006, "点击附加联选择框");
        public static final Pair CLICK_STUB_WCLICK_CHECK_SCAN_PRINT = Pair.create(50007, "点击存根选择框");
        public static final Pair CLICK_ADD_PRINT_DEVICE_SCAN_PRINT = Pair.create(50008, "点击添加打印机");
        public static final Pair CLICK_WAYBILLNO_SCAN_PRINT = Pair.create(50009, "点击单号");
        public static final Pair CLICK_SCAN_PRINT = Pair.create(50012, "扫描打印");




        //安全事件
        public static final Pair FORCE_EXIT_APP = Pair.create(60001, "4点退出登录");
        /**
         * The security events use 60001–60003: forced logout, an operation from another location,
         * and the distance between the handheld and the outlet. These are system observations
         * rather than clicks.
         */
        public static final Pair OFFSITE_LOGIN = Pair.create(60002, "异地操作");
        public static final Pair LOGIN_DISTANCE = Pair.create(60003, "巴枪与网点距离");

        /**
         * 59001 is the entry to sales-lead reporting.
         */
        public static final Pair ENTER_SALES_CLUES = Pair.create(59001, "点击销帮线索提报入口");


        /**
         * 66001/66002 and 67001/67002 carry identical label pairs, "got it" and "print". The two
         * dialogs differ only in the leading digits of the code.
         */
        public static final Pair CLICK_FORWARD_KNOWN = Pair.create(66001, "点击知道了");
        public static final Pair CLICK_FORWARD_PRINT = Pair.create(66002, "点击打印");
        public static final Pair CLICK_BACK_KNOWN = Pair.create(67001, "点击知道了");
        public static final Pair CLICK_BACK_PRINT = Pair.create(67002, "点击打印");


        /**
         * 68001–68003 are use, don't-use and confirm. 61001 below records a push message received
         * by the handheld, and 84001 records opening the operating guide.
         */
        public static final Pair CLICK_VOL_OK = Pair.create(68001, "点击使用");
        public static final Pair CLICK_VOL_CANCEL = Pair.create(68002, "点击不使用");
        public static final Pair CLICK_SCAN_MEASURE = Pair.create(68003, "点击确定");

        public static final Pair RECEIVE_MSG = Pair.create(61001, "巴枪收到推送消息");

        public static final Pair CLICK_VERSIONEXPLAIN = Pair.create(84001, "点击操作指引");


        //等待上门取件事件
        public static final Pair CLICK_WAIT_RECEIVE = Pair.create(10004, "点击等待上门");
        /**
         * The waiting-pickup list uses codes from 10004 to 10016. 10009 is also the code of
         * CLICK_RECEIVING_TASK_LIST_REMIND, with the same label. Under Pair.equals the two fields
         * are equal, so either one can be used interchangeably.
         */
        public static final Pair CLICK_WAIT_LIST_RECEIVE = Pair.create(10005, "点击等待上门列表详情");
        public static final Pair CLICK_GETED_RECEIVE = Pair.create(10006, "点击已取件");
        public static final Pair CLICK_NEED_HANDED_RECEIVE = Pair.create(10007, "点击须交件");
        public static final Pair CLICK_EXCEPTION_RECEIVE = Pair.create(10008, "点击异常");
        public static final Pair CLICK_WAKE_UP_HANDED_FLOATED_RECEIVE = Pair.create(10009, "点击提醒及时交件悬浮窗");
        public static final Pair CLICK_BOTTOM_SCAN_RECEIVE = Pair.create(10010, "点击底部扫描");
        public static final Pair CLICK_GETED_LIST_RECEIVE = Pair.create(10014, "点击已取件列表详情");
        public static final Pair CLICK_HANDED_LIST_RECEIVE = Pair.create(10015, "点击具体须交件列表详情");
        public static final Pair CLICK_EXCEPTION_LIST_RECEIVE = Pair.create(10016, "点击具体异常件列表详情");


        //等待上门页面
        public static final Pair CLICK_LEFT_BACK_WAIT_RECEIVE = Pair.create(15001, "点击左上返回");
        /**
         * The waiting-pickup page uses 15001, then 15005–15008 for pick-up, mark, transfer and
         * publish.
         */
        public static final Pair CLICK_GETED_WAIT_RECEIVE = Pair.create(15005, "点击上门取件");
        public static final Pair CLICK_MARK_WAIT_RECEIVE = Pair.create(15006, "点击标记");
        public static final Pair CLICK_TURN_WAIT_RECEIVE = Pair.create(15007, "点击转单");
        public static final Pair CLICK_RELEASE_WAIT_RECEIVE = Pair.create(15008, "点击发布");

        //电子运单填写事件
        public static final Pair PAGE_N2_ELECTRIC_WAYBILL_FRAGMENT = Pair.create(53031, "电子运单填写页面");
        /**
         * The electronic waybill page is 53031, and its controls run from 53032 to 53058. Each
         * label reads "after tapping, jumped away and returned to the original page", so one code
         * covers the whole round trip for that control.
         */
        public static final Pair CLICK_MEMORY_SWITCH = Pair.create(53032, "点击记忆开关跳转后返回原页面");
        public static final Pair CLICK_SENDER_INFORMATION = Pair.create(53033, "点击寄方信息编辑跳转后返回原页面");
        public static final Pair CLICK_DESTINATION_CODE = Pair.create(53034, "点击目的地代码跳转后返回原页面");
        public static final Pair CLICK_THE_PRODUCT_TYPE = Pair.create(53035, "点击产品类型跳转后返回原页面");
        public static final Pair CLICK_METHOD_OF_PAYMENT = Pair.create(53036, "点击支付方式跳转后返回原页面");
        public static final Pair CLICK_JOE_TO_SEND_THINGS = Pair.create(53037, "点击托寄物跳转后返回原页面");
        public static final Pair CLICK_VALUE_ADDED_SERVICES = Pair.create(53038, "点击增值服务跳转后返回原页面");
        public static final Pair CLICK_INFORM_THE_WAY = Pair.create(53039, "点击通知方式跳转后返回原页面");
        public static final Pair CLICK_THE_CHILD_WAYBILL = Pair.create(53040, "点击子运单跳转后返回原页面");
        public static final Pair CLICK_THE_VOUCHER_MOTION = Pair.create(53041, "点击顺丰券跳转后返回原页面");
        public static final Pair CLICK_CONVENIENCE_STORE = Pair.create(53042, "点击便利店跳转后返回原页面");
        public static final Pair CLICK_WANTED_A = Pair.create(53043, "点击通缉件跳转后返回原页面");
        public static final Pair CLICK_SINCE_THE_SENDER_BY = Pair.create(53044, "点击是否自寄件跳转后返回原页面");
        public static final Pair CLICK_PROFILED = Pair.create(53045, "点击是否异性件跳转后返回原页面");
        public static final Pair CLICK_INVITE_A = Pair.create(53046, "点击是否自取件跳转后返回原页面");
        public static final Pair CLICK_WHETHER_OR_NOT_A_STANDARD = Pair.create(53047, "点击是否A标跳转后返回原页面");
        public static final Pair CLICK_MORE = Pair.create(53048, "点击更多跳转后返回原页面");
        public static final Pair CLICK_PACK_UP = Pair.create(53049, "点击收起跳转后返回原页面");
        public static final Pair CLICK_THE_WEIGHT_OF_THE = Pair.create(53050, "点击重量编辑跳转后返回原页面");
        public static final Pair CLICK_LIGHT_BEHIND_A = Pair.create(53051, "点击轻抛件跳转后返回原页面");
        public static final Pair CLICK_IDENTIFICATION_CARD = Pair.create(53052, "点击身份证验证跳转后返回原页面");
        public static final Pair CLICK_COMPLETE = Pair.create(53053, "点击完成跳转后返回原页面");
        public static final Pair CLICK_TAG = Pair.create(53054, "点击标记跳转后返回原页面");
        public static final Pair CLICK_HTT5 = Pair.create(53055, "点击转至hht5跳转后返回原页面");
        public static final Pair CLICK_CONTINUE_TO_LANSHOU = Pair.create(53056, "点击继续揽收跳转后返回原页面");
        public static final Pair CLICK_COLLECTION = Pair.create(53057, "点击收款跳转后返回原页面");
        public static final Pair CLICK_REAL_NAME_AUTHENTICATION = Pair.create(53058, "接收实名认证信息跳转后返回原页面");

        /**
         * 53030, receiving real-name authentication data, is the code just before the
         * electronic-form page code 53031.
         */
        public static final Pair AUTHENTICATION_VER = Pair.create(53030, "接收实名认证信息");

        //纸质运单填写事件
        public static final Pair PAGE_PAPER_WAYBILL_NEW_FRAGMENT = Pair.create(22023, "纸质运单填写页面");
        /**
         * The paper waybill page is 22023, with controls at 22024–22041. These largely mirror the
         * electronic controls above, for example destination code 22024 against 53034.
         */
        public static final Pair CLICK_PAPER_DESTINATION_CODE = Pair.create(22024, "点击目的地代码跳转后返回原页面");
        public static final Pair CLICK_PAPER_THE_PRODUCT_TYPE = Pair.create(22025, "点击产品类型跳转后返回原页面");
        public static final Pair CLICK_PAPER_VALUE_ADDED_SERVICES = Pair.create(22026, "点击增值服务跳转后返回原页面");
        public static final Pair CLICK_PAPER_THE_CHILD_WAYBILL = Pair.create(22027, "点击子运单跳转后返回原页面");
        public static final Pair CLICK_PAPER_INFORM_THE_WAY = Pair.create(22028, "点击通知方式跳转后返回原页面");
        public static final Pair CLICK_PAPER_RECEIVER_PHONE = Pair.create(22029, "点击收方电话跳转后返回原页面");
        public static final Pair CLICK_PAPER_THE_VOUCHER_MOTION = Pair.create(22030, "点击顺丰券跳转后返回原页面");
        public static final Pair CLICK_PAPER_CONVENIENCE_STORE = Pair.create(22031, "点击便利店跳转后返回原页面");
        public static final Pair CLICK_PAPER_WANTED_A = Pair.create(22032, "点击通缉件跳转后返回原页面");
        public static final Pair CLICK_PAPER_SINCE_THE_SENDER_BY = Pair.create(22033, "点击是否自寄件跳转后返回原页面");
        public static final Pair CLICK_PAPER_PROFILED = Pair.create(22034, "点击是否异性件跳转后返回原页面");
        public static final Pair CLICK_PAPER_WHETHER_OR_NOT_A_STANDARD = Pair.create(22035, "点击是否A标跳转后返回原页面");
        public static final Pair CLICK_PAPER_RETURN = Pair.create(22036, "点击返回跳转后返回原页面");
        public static final Pair CLICK_PAPER_MORE = Pair.create(22037, "点击更多跳转后返回原页面");
        public static final Pair CLICK_PAPER_THE_WEIGHT_OF_THE = Pair.create(22038, "点击重量编辑跳转后返回原页面");
        public static final Pair CLICK_PAPER_LIGHT_BEHIND_A = Pair.create(22039, "点击轻抛件跳转后返回原页面");
        public static final Pair CLICK_PAPER_IDENTIFICATION_CARD = Pair.create(22040, "点击身份证验证跳转后返回原页面");
        public static final Pair CLICK_PAPER_PHOTOGRAPH = Pair.create(22041, "点击拍照跳转后返回原页面");

        //等待收款
        public static final Pair CLICK_COMPLETE_LANSHOU = Pair.create(71003, "点击继续揽收");
        /**
         * The payment flow allots one thousand per page: 71xxx for the collect actions, 72xxx for
         * the unpaid list, 73xxx for the payment method, 74xxx for the receipt and 75xxx for the
         * value-card scan. Within each page, the x001 PAGE_ entry names the page and the later
         * CLICK_ entries name its buttons.
         */
        public static final Pair CLICK_GATHERING = Pair.create(71004, "点击收款");
        public static final Pair PAGE_UNPAY_LIST = Pair.create(72001, "待线上收款页");
        public static final Pair CLICK_GATHERING_TOTAL = Pair.create(72002, "点击收款（合计）");
        public static final Pair PAGE_PAYMENT = Pair.create(73001, "支付方式页面");
        public static final Pair CLICK_WEIXIN = Pair.create(73002, "点击微信/支付宝/顺手付/龙支付");
        public static final Pair CLICK_VALUE_CARD = Pair.create(73003, "点击储值卡/顺丰卡");
        public static final Pair CLICK_BANK_CARD = Pair.create(73004, "点击银行卡");
        public static final Pair PAGE_RECEIPT_PAGE = Pair.create(74001, "收款页");
        public static final Pair CLICK_RECEIPT_PAGE_COMPLETE = Pair.create(74002, "点击完成");
        public static final Pair PAGE_SCAN_VALUE_CARD = Pair.create(75001, "扫描储值卡页");
        public static final Pair CLICK_SCAN_VALUE_CARD_SURE = Pair.create(75002, "点击确定");


        //收件任务列表页面事件
        public static final Pair PAGE_RECEIVING_TASK_LIST = Pair.create(10022, "收件任务列表页面");
        /**
         * 10022 names the receiving task list page. The code 10009 here duplicates
         * CLICK_WAKE_UP_HANDED_FLOATED_RECEIVE exactly.
         */
        public static final Pair CLICK_RECEIVING_TASK_LIST_REMIND = Pair.create(10009, "点击提醒及时交件悬浮窗");

        //收件任务列表页面事件 一键交件的多个网点点击事件
        public static final Pair CLICK_INTERVAL_SURE = Pair.create(76001, "点击一键交件到点击确定");
        /**
         * One-tap hand-over across several outlets uses 76001 for confirm and 76002 for cancel.
         * 76003 covers going from print to scanning.
         */
        public static final Pair CLICK_INTERVAL_CANCEL = Pair.create(76002, "点击一键交件到点击取消");
        public static final Pair CLICK_PRINT_TO_SCAN = Pair.create(76003, "点击打印到点击去扫描完成取件");

        //推荐产品服务 点击事件
        public static final Pair CLICK_RECOMMEND_PRODUCT_BACK = Pair.create(79001, "关闭产品服务清单推荐");
        /**
         * 79001 closes the recommended product list and 79002 taps a recommended result.
         */
        public static final Pair CLICK_RECOMMEND_PRODUCT_CLICK = Pair.create(79002, "点击推荐结果");

        //快速简单录入编辑事件 待揽件任务跳转
        public static final Pair CLICK_DELIVERY_INFO_BAR_QR_CODE_RECEIVE = Pair.create(53004, "点击寄方信息编辑");
        /**
         * Quick entry reached from the pending-collection task uses 53004–53009, then 53023–53029.
         * These codes share the 530xx range with the electronic form.
         */
        public static final Pair CLICK_DEST_CODE_BAR_QR_CODE_RECEIVE = Pair.create(53005, "点击目的地代码");
        public static final Pair CLICK_PRODUCT_TYPE_BAR_QR_CODE_RECEIVE = Pair.create(53006, "点击产品类型");
        public static final Pair CLICK_PAY_TYPE_BAR_QR_CODE_RECEIVE = Pair.create(53007, "点击支付方式");
        public static final Pair CLICK_GOODS_BAR_QR_CODE_RECEIVE = Pair.create(53008, "点击托寄物");
        public static final Pair CLICK_ADD_SERVICE_BAR_QR_CODE_RECEIVE = Pair.create(53009, "点击增值服务");
        public static final Pair CLICK_CHECK_ID_BAR_QR_CODE_RECEIVE = Pair.create(53023, "点击身份证验证");
        public static final Pair CLICK_COMPLETE_BAR_QR_CODE_RECEIVE = Pair.create(53024, "点击完成");
        public static final Pair CLICK_MARK_BAR_QR_CODE_RECEIVE = Pair.create(53025, "点击标记");
        public static final Pair CLICK_HHT5_BAR_QR_CODE_RECEIVE = Pair.create(53026, "点击转至hht5");
        public static final Pair CLICK_PICK_UP_CONTINUE_BAR_QR_CODE_RECEIVE = Pair.create(53027, "点击继续揽收");
        public static final Pair CLICK_TAKE_MONEY_BAR_QR_CODE_RECEIVE = Pair.create(53028, "点击收款");
        public static final Pair CLICK_PRINT_BAR_QR_CODE_RECEIVE = Pair.create(53029, "点击立即打印");

        //快速简单录入编辑事件
        public static final Pair CLICK_EDIT_COMPLETE_RECEIEVE = Pair.create(65001, "点击保存");
        /**
         * 65001 is also used by CLICK_EDIT_POST_INFOMATION_SAVE, with the same label "save", so
         * those two Pairs are equal. 65004 records a change of the sender phone. The smart-fill
         * events take the 65002 and 65003 codes between them.
         */
        public static final Pair CLICK_EDIT_COMPLETE_WHEN_TEL_CHANGE = Pair.create(65004, "寄方电话修改");

        //快速简单录入事件
        public static final Pair CLICK_CANCEL_QR_CODE_RECEIVE = Pair.create(52001, "点击取消");
        /**
         * Quick entry uses 52001 for cancel and 52002 for continue linking. 42012, heavy-cargo
         * price comparison, is declared here.
         */
        public static final Pair CLICK_RELATE_CONTINUE_QR_CODE_RECEIVE = Pair.create(52002, "点击继续关联");
        public static final Pair ENTER_COMPARE_PRICE = Pair.create(42012, "点击重货比价");

        public static final Pair CLICK_CHANGE_TIME_OR_ADD = Pair.create(63001, "点击确认响应");
        /**
         * These draw on the scattered 62xxx group of background and system events: 62004–62017 and
         * 62020–62022 appear in several places in this class.
         */
        public static final Pair BATCH_PICKUP_TYPE = Pair.create(62005, "二次打印");
        public static final Pair BLE_SCALE = Pair.create(62006, "重量填写");


        //插件事件
        public static final Pair PLUGIN_BEGIN_DOWNLOAD = Pair.create(60100, "开始下载插件");
        /**
         * The plugin lifecycle codes 60100–60110 follow the labels' steps: download start, success
         * and failure; install start; backup start and finish; verification; install success and
         * failure; re-initialisation on a version mismatch; and app upgrade.
         */
        public static final Pair PLUGIN_DOWNLOAD_SUCCESS = Pair.create(60101, "插件下载成功");
        public static final Pair PLUGIN_DOWNLOAD_FAILED = Pair.create(60102, "插件下载失败");
        public static final Pair PLUGIN_UPDATE_EVENT = Pair.create(60103, "开始安装插件");
        public static final Pair PLUGIN_BEGIN_BACK_UP = Pair.create(60104, "开始备份插件");
        public static final Pair PLUGIN_BACK_UP_SUCCESS = Pair.create(60105, "备份插件完成");
        public static final Pair PLUGIN_VERIFY = Pair.create(60106, "校验完毕");
        public static final Pair PLUGIN_INSTALL_SUCCESS = Pair.create(60107, "插件安装成功");
        public static final Pair PLUGIN_INSTALL_FAILED = Pair.create(60108, "插件安装失败");
        public static final Pair PLUGIN_INIT = Pair.create(60109, "插件包版本号不一致，重新初始化");
        public static final Pair APP_UPDATE = Pair.create(60110, "丰小哥APP升级");

        //条形码快速关联运单  事件
        public static final Pair CLICK_REL_WAYBILLNO = Pair.create(64001, "点击关联条码运单");
        /**
         * Fast linking by barcode uses 64001 to link a barcode waybill and 64002 to allocate a
         * number and go to print.
         */
        public static final Pair CLICK_ASS_WAY_PRINT = Pair.create(64002, "点击分配单号并去打印");

        //国内电子单填写和编辑页面保存  事件
        public static final Pair CLICK_EDIT_POST_INFOMATION_SAVE = Pair.create(65001, "点击保存");

        //大客户集收 点击修改付款方式 事件
        public static final Pair CLICK_PAY_METHOD = Pair.create(46004, "大客户集收的付款方式更变");


        //修改保价费事件
        public static final Pair CLICK_EDIT_INSURE_FEE_CODE_RECEIVE = Pair.create(70001, "修改保价费");

        // 来自小蜜丰 的通知弹窗页面接收 事件
        public static final Pair SMALL_HONEY_FENG_CODE_RECEIVE = Pair.create(69001, "来自小蜜丰的通知弹窗页面接收");
        /**
         * The notification popup uses 69001 for received, 69002 for close and 69003 for entering
         * study.
         */
        public static final Pair SMALL_HONEY_FENG_CLICK_CLOSE_CODE_RECEIVE = Pair.create(69002, "小蜜丰点击关闭");
        public static final Pair SMALL_HONEY_FENG_CLICK_STUDY_CODE_RECEIVE = Pair.create(69003, "小蜜丰点击进入学习");

        //智能填充事件
        public static final Pair SMART_FILL_SEND = Pair.create(65002, "点击寄件地址“智能填充”");
        /**
         * Smart fill on the sender address is 65002 and on the receiver address is 65003.
         */
        public static final Pair SMART_FILL_GET = Pair.create(65003, "点击收件地址“智能填充”");


        //智能外呼事件
        public static final Pair CLICK_SMART_OUTGOING = Pair.create(62004, "智能外呼");
        /**
         * This block mixes 62004 and 62007–62012, used by the FENG_YA entries for incoming
         * commands, transfer pushes and accept/reject, with 37006 and 37008 for transfer
         * confirmation and deleting a transfer staff number.
         */
        public static final Pair BATCH_PRINTER_TYPE = Pair.create(62007, "后台二次打印");
        public static final Pair FENG_YA_CALL_SEND_TASK = Pair.create(62008, "接收丰牙派件拨打电话指令");
        public static final Pair FENG_YA_PUSH_TRANFER = Pair.create(62009, "推送转单消息给丰牙");
        public static final Pair FENG_YA_ACCEPT_TRANSFER = Pair.create(62010, "转单-接受");
        public static final Pair FENG_YA_REJECT_TRANSFER = Pair.create(62011, "转单-拒绝");
        public static final Pair FENG_YA_OPEN_TASK_DETAIL = Pair.create(62012, "接收丰牙跳转运单详情页");
        public static final Pair DELETE_TRANSFER_USER_INFO = Pair.create(37008, "点击删除转单工号");
        public static final Pair MAKE_TRUE_TRANSFER = Pair.create(37006, "确定转单");
        //二手电子产品埋点
        public static final Pair SECOND_HAND_ELECTR_REMARK = Pair.create(18025, "点击二手电子产品选项");
        /**
         * 62022 records the print call to the RLS interface, as the label states.
         */
        public static final Pair RLS_REQUEST_IS_SUCCESS = Pair.create(62022, "打印调RLS接口");

        //昨天待处理任务数
        public static final Pair YESTERDAY_UNDO_TASK = Pair.create(62013, "未处理任务不清零");
        //微信公众号
        public static final Pair CLICK_FOR_WECHAT_FOLLOW = Pair.create(77001,"点击已关注");
        //大数据埋点
        public static final Pair USER_PORTRAIT_DATA = Pair.create(62020,"大数据是否正常传数据");
        /**
         * 62013 covers yesterday's pending tasks not being cleared. 77001 is the followed tap, and
         * 62020 is whether big-data transfer is working. The user-portrait entries use 78001 and
         * 78003–78005; the risk-customer entry further down uses 78007.
         */
        public static final Pair CLICK_USER_PORTRAIT = Pair.create(78001,"点击用户画像");
        public static final Pair CLICK_USER_PORTRAIT_FROM_H5 = Pair.create(78005,"点击用户画像跳转H5");
        public static final Pair CLICK_MARK_CUSTOMER = Pair.create(78003,"点击标记客户");
        public static final Pair CLICK_MARK_CUSTOMER_SUBMIT = Pair.create(78004,"点击标记客户提交");
        public static final Pair QUERY_CUSTOMER_CONTROL_STRATEGY=Pair.create(62014,"把枪本地自建单调用“客户管控策略接口");
        /**
         * The complaint icon has two codes by list: 10023 on the pickup list and 28017 on the
         * delivery list. 62014–62016 cover the customer control strategy query and the address
         * upload and download.
         */
        public static final Pair CLICK_PICK_UP_TASK_LIST_COMPLAINT_ICON=Pair.create(10023,"点击收件任务列表投诉图标");
        public static final Pair CLICK_DELIVERY_TASK_LIST_COMPLAINT_ICON=Pair.create(28017,"点击派件任务列表投诉图标");
        public static final Pair UPLOAD_POST_INFO=Pair.create(62015,"上传收寄件地址");
        public static final Pair DOWNLOAD_POST_INFO=Pair.create(62016,"下载收寄件地址");
        public static final Pair HOME_USER_SAFETY_DIALOG_NOTIFY=Pair.create(1015,"首页-用工安全弹窗提醒");
        public static final Pair LOGIN_TO_HOME_ACTIVITY=Pair.create(1016,"登录");

        /**
         * 6009, fast-hand weighing, shares the 6xxx range with the second scan screen and with
         * 6008, the scan-type dialog.
         */
        public static final Pair FAST_HAND_WEIGHING = Pair.create(6009, "快手称称重");

        /**
         * These reuse 85001 and 85002, the codes of SMS_TEMPLATE_P_SEND and SMS_TEMPLATE_P_ADD.
         * The labels differ, so the Pairs are unequal, but their codes collide.
         */
        public static final Pair PICK_UP_TASK_SEND_SMS_TEMPLATE = Pair.create(85001, "揽收-发送短信选择模板");
        public static final Pair DELIVERY_TASK_SEND_SMS_TEMPLATE = Pair.create(85002, "派件详情-发送短信选择模板");
        public static final Pair BATCH_DELIVERY_FAIL_WAYBILL = Pair.create(62017,"批量妥投失败运单");
        public static final Pair PICK_UP_RISK_CUSTOMER=Pair.create(78007,"收件任务列表风险用户");


        //AI地图事件
        public static final Pair AIMAP_CLICLI_TASK_MAP = Pair.create(28019, "点击任务地图");
        /**
         * Task map entries start at 28019, next to the delivery-list code 28017, and continue at
         * 87001–87009. The codes cover the three task kinds, their exception icons, locating,
         * fetching aggregation points and loading the on-screen map.
         */
        public static final Pair AIMAP_CLICLI_CUSTOM_TASK_MAP = Pair.create(87001, "点击自定义任务");
        public static final Pair AIMAP_CLICLI_RECOMMAND_TASK_MAP = Pair.create(87002, "点击推荐任务");
        public static final Pair AIMAP_CLICLI_DEFAULT_TASK_MAP = Pair.create(87003, "点击默认任务");
        public static final Pair AIMAP_CLICLI_DEFAULT_TASK_MAP_EXCEPTION = Pair.create(87004, "默认任务点击异常icon");
        public static final Pair AIMAP_CLICLI_RECOMMAND_TASK_MAP_EXCEPTION = Pair.create(87005, "推荐任务点击异常icon");
        public static final Pair AIMAP_CLICLI_CUSTOM_TASK_MAP_EXCEPTION = Pair.create(87006, "自定义任务点击异常icon");
        public static final Pair AIMAP_TASK_MAP_LOCATION = Pair.create(87007, "任务地图小哥定位");
        public static final Pair AIMAP_TASK_MAP_GET_TOGETHER = Pair.create(87008, "任务地图获取聚合点");
        public static final Pair AIMAP_TASK_MAP_ON_LOADMAP = Pair.create(87009, "任务地图显示当屏地图");


        //短信模版
        public static final Pair SMS_TEMPLATE_P_SEND = Pair.create(85001, "点击短信");
        /**
         * Two parallel SMS-template groups share the same three labels: the P group at 85001–85003
         * and the D group at 85004–85006.
         */
        public static final Pair SMS_TEMPLATE_P_ADD = Pair.create(85002, "点击添加");
        public static final Pair SMS_TEMPLATE_P_CLICK = Pair.create(85003, "点击固定模板");

        public static final Pair SMS_TEMPLATE_D_SEND = Pair.create(85004, "点击短信");
        public static final Pair SMS_TEMPLATE_D_ADD = Pair.create(85005, "点击添加");
        public static final Pair SMS_TEMPLATE_D_CLICK = Pair.create(85006, "点击固定模板");

        //订单预警
        public static final Pair SETTING_ORDER_WARNING = Pair.create(4011, "订单预警设置用户开启和关闭");
        /**
         * 4011 records turning the order warning on or off. 4012 carries the warned order number.
         */
        public static final Pair ORDER_WARNING = Pair.create(4012, "订单预警提醒的订单号");


        public static final Pair CLICK_ABROAD_POST_CODE = Pair.create(88001,"点击查询邮编");
        /**
         * The lookup tools use 88001–88007: post code, port, route, customer card, prohibited
         * items, freight and recording.
         */
        public static final Pair CLICK_PORT = Pair.create(88002,"点击查询口岸");
        public static final Pair CLICK_WAYBILL_ROUTE = Pair.create(88003,"点击查询路由");
        public static final Pair CLICK_CUSTOMER_CARD = Pair.create(88004,"点击查询客户卡号");
        public static final Pair CLICK_PICK_EMBARGO = Pair.create(88005,"点击查询违禁品");
        public static final Pair CLICK_SEARCH_FREIGHT = Pair.create(88006,"点击查询运费");
        public static final Pair CLICK_RECORD = Pair.create(88007,"点击查询录音");

        //验证运单号重复的接口
        public static final Pair ONLINE_PICKUP_SYNC_INTERFACE= Pair.create(62021,"收派端运单号重复强制同步校验");

        //巴枪点击扫描弹框提醒后选择扫描类型
        public static final Pair SHOW_GHOST_SCAN_ERROR_DIALOG = Pair.create(6008, "弹框提醒后选择扫描类型");
        //揽收--下载图片失败的界面
        public static final Pair EXAMINE_CARGO_IMAGE_DOWNLOAD_FAILED = Pair.create(53059,"揽收--下载图片失败的界面");

        //扫描选材
        public static final Pair CLICK_MATERIAL_SCAN_INPUT = Pair.create(89001,"点击手选材料");
        /**
         * Material scanning uses 89001–89005. 89005 has a label for total material-entry time, so
         * it names a duration, not a tap.
         */
        public static final Pair CLICK_MATERIAL_SCAN_INPUT_WOODS = Pair.create(89002,"输入木质包装");
        public static final Pair CLICK_MATERIAL_SCAN_INPUT_SELF = Pair.create(89003,"输入个性化包装");
        public static final Pair CLICK_MATERIAL_SCAN_CUSTOM_OPEN = Pair.create(89004,"开启客户自带包装");
        public static final Pair CLICK_CHOOSE_PACKAGE_MATERIAL_PAGE_ONLINE = Pair.create(89005,"包材录入总时间");

        /**
         * 54012 records the result of the monthly card number check. The PropKey entries
         * MONTH_CARD_NUMBER and ACCESS_CODE_VERIFY_RESULT name related properties.
         */
        public static final Pair MONTH_CARD_VERIFY = Pair.create(54012, "月结卡号校验结果");


        public static final Pair CLICK_WECHAT_PAGE = Pair.create(90001,"点击进入退出微信账单页面");
        /**
         * The WeChat bill flow uses 90001 for the page, 90002 for pushing and 90003 for revoking.
         * 90004 records a revoke that succeeded in the app.
         */
        public static final Pair CLICK_WECHAT_PUSH = Pair.create(90002, "点击确认推送");
        public static final Pair CLICK_REVOKE = Pair.create(90003, "点击撤消");
        public static final Pair REVOKE_SUCCESS = Pair.create(90004, "APP撤消成功");


        public static final Pair CLICK_BANNER = Pair.create(89997, "首页banner点击");
        /**
         * 89997–89999 cover the home banner and the splash advert being played or skipped. 90000,
         * showing messages, sits right before the WeChat bill block.
         */
        public static final Pair PLAY_STARTPAGE_ADVERT = Pair.create(89998, "启动页广告播放");
        public static final Pair SKIP_STARTPAGE_ADVERT = Pair.create(89999, "启动页广告播放跳过");
        public static final Pair CLICK_MESSAGER = Pair.create(90000, "展示消息咨询");

        //第三方任务
        public static final Pair GET_THIRD_TASK = Pair.create(1024,"第三方任务市场抢单成功");
        /**
         * 1024 is a successful grab in the third-party task market. 30000 is a long press to
         * reveal the real phone number.
         */
        public static final Pair CLICK_SELECT_REAL_MOBILE = Pair.create(30000,"长按查看真实手机号码");

        //第三方运单
        public static final Pair THIRD_TASK_DOING_PAGE_EXPOSE_NUM=Pair.create(89100,"进行中页面曝光数");
        /**
         * The third-party waybill screens use 89100–89109. Most labels are click or exposure
         * counts. 89108's label lists the user, the grab time and the original order code as its
         * data.
         */
        public static final Pair THIRD_TASK_WAITING_PAGE_EXPOSE_NUM=Pair.create(89101,"待接单页面曝光数");
        public static final Pair DEFAULT_ORDER_CLICK_NUM=Pair.create(89102,"默认排序按钮点击数");
        public static final Pair DISTANCE_ORDER_CLICK_NUM=Pair.create(89103,"距离优先排序按钮点击数");
        public static final Pair REWARD_ORDER_CLICK_NUM=Pair.create(89104,"奖励优先按钮点击数");
        public static final Pair ALL_TYPE_REWARD_CLICK_NUM=Pair.create(89105,"奖励类型为全部按钮的点击数");
        public static final Pair CASH_TYPE_REWARD_CLICK_NUM=Pair.create(89106,"奖励类型为现金按钮的点击数");
        public static final Pair SCORE_TYPE_REWARD_CLICK_NUM=Pair.create(89107,"奖励类型为积分按钮的点击数");
        public static final Pair THIRD_TASK_SNATCH_CLICK_NUM=Pair.create(89108,"抢单按钮点击,操作用户、抢单成功的时间、原始订单编码");
        public static final Pair THIRD_TASK_DONE_CLICK_NUM=Pair.create(89109,"已完成页面曝光数");

        public static final Pair ADD_SERVICE_FEE_IN_CONFORMITY = Pair.create(69666, "在线增值服务费用不一致");
        /**
         * 69666–69668 and 69670 record fee mismatches and launch times. 1070, the
         * upstream-versus-local freight mismatch, lies outside that range.
         */
        public static final Pair HOME_LAUNCH_COST = Pair.create(69667, "首页启动耗时");
        public static final Pair WRITTEN_PAGE_LAUNCH_COST = Pair.create(69668, "填写页面启动耗时");
        public static final Pair FREIGHT_FEE_IN_CONFORMITY = Pair.create(1070, "上游运费和本地计算的不一致");
        public static final Pair ADD_SERVICE_FEE_IN_CONFORMITY_DB = Pair.create(69670, "上游运费和本地DB计算的不一致");

        /**
         * 21909 records phone call recording.
         */
        public static final Pair PHONE_CALL_RECORDING = Pair.create(21909, "打电话录音");

    }

    /**
     * Property keys. The string value, not the field name, identifies the property, so renaming a
     * field changes nothing outside Java, while editing a value changes the key. The values mix
     * all-lowercase, camelCase and snake_case, so copy them exactly.
     */
    public static final class PropKey {

        /**
         * These keys describe a scan batch: the timestamp, the total scan count, the number range
         * scanned and the waybill total. SUCCESS and ERRORS then carry the outcome and a display
         * text for a failure.
         */
        public static final String OPERA_TIME = "operatime";  //操作时间戳
        public static final String OPERA_COUNT = "operatorCount";  //扫描总次数
        public static final String OPERA_SEGMENT = "operatorSegment";  //扫描单号段
        public static final String OPERA_NUM = "operatorNumber";  //扫描运单总数
        /**
         * The values 0 and 1 noted here match EventStatus.status_failure and status_sussess.
         */
        public static final String SUCCESS = "success";  //是否成功；0 失败，1成功
        public static final String ERRORS = "errors";   //失败原因，展示文本

        public static final String COUNT = "count"; //数量
        /**
         * USER_ID and EMPLOYEE_ID are separate keys for the staff number and the employee code.
         */
        public static final String USER_ID = "userid";  //工号
        public static final String EMPLOYEE_ID = "employeeid"; //员工编码
        public static final String OPEN_ID = "openid";  //openid
        public static final String DEVICE_ID = "deviceid";   //设备id
        public static final String TASK_ID = "taskid"; //任务编号
        public static final String CLIENT_TEL = "clienttel";  //客户电话
        public static final String GPS_LONGITUDE = "gpslongitude"; //经度
        public static final String GPS_LATITUDE = "gpslatitude"; //纬度
        /**
         * ZONE_CODE ("zonecode") and STATION_CODE ("station_code") carry the same inline comment,
         * outlet code, but are different strings, so they make two distinct keys.
         */
        public static final String ZONE_CODE = "zonecode"; //网点代码
        public static final String MAC_ADDRESS = "macaddr";  //mac地址
        public static final String WAYBILL_NO = "waybillno";  //运单号
        public static final String SIM_IMSI = "simimsi";  //SIM卡IMSI
        public static final String OPERATOR = "operator";


        /**
         * PAGE_UID identifies the current page visit. PULL_TIME is the timestamp of launching the
         * previous page.
         */
        public static final String PAGE_UID = "pageuid"; //当前访问页面的唯一值
        public static final String PAGE_TIME = "pagetime";
        public static final String PULL_TIME = "pulltime"; //拉起上一页面的时间戳
        public static final String TALK_TIME = "talktime";  // 通话时长

        //通用
        public static final String STATION_CODE = "station_code"; //网点代码
        public static final String PRINTERTYPE = "printerType";   //打印机类型
        /**
         * STATUS uses 0 for failure and 1 for success, the same values as EventStatus.
         */
        public static final String STATUS = "status";     //0失败、1成功

        /**
         * SCAN_TYPE and SCAN_RESULT describe a scan. START_TIME and END_TIME bound a timed action.
         */
        public static final String SCAN_TYPE = "scantype";  //扫描类型
        public static final String SCAN_RESULT = "scanresult";  //扫描结果

        public static final String SPECIAL_TIME = "specialtime";
        public static final String START_TIME = "starttime";  //开始时间
        public static final String END_TIME = "endtime";   //结束时间
        public static final String WEIGHT = "weight";   //重量


        /**
         * The switch key pairs with toggles such as SETTING_ORDER_WARNING. APP_KEY holds a channel
         * identifier.
         */
        public static final String PAY_TYPE = "paytype";    //付款方式
        public static final String PRINTER_MAC_ADDR = "printermacaddr";   //打印机的macaddr
        public static final String SWITCH = "switch";        //开关
        public static final String APP_KEY = "appkey";     //渠道标识

        public static final String TASK_TYPE = "task_type";       //任务类型

        public static final String APPOINT_TIME = "appointtime";   //预约时间
        public static final String VER_RESULT = "verresult";     //验证结果

        /**
         * USER_DEF1 to USER_DEF7 are seven generic slots with no fixed meaning in this class.
         */
        public static final String USER_DEF1 = "userdef1";
        public static final String USER_DEF2 = "userdef2";
        public static final String USER_DEF3 = "userdef3";
        public static final String USER_DEF4 = "userdef4";
        public static final String USER_DEF5 = "userdef5";
        public static final String USER_DEF6 = "userdef6";
        public static final String USER_DEF7 = "userdef7";
        /**
         * These keys are camelCase or a single word: destCityCode, pvsProductCode and transmitleg.
         * SIGNAL_STRENGTH and NET_TYPE describe the network, for use with events such as
         * COLLECT_INTERNET_ENVIRONMENT.
         */
        public static final String DESTCITYCODE = "destCityCode";//主单目的地代码
        public static final String PVSPRODUCTCODE = "pvsProductCode";//省级产品代码
        public static final String TRANSMITLEG = "transmitleg";
        public static final String SIGNAL_STRENGTH = "signal_strength";  //网络信号强度
        public static final String NET_TYPE = "net_type";   //网络制式

        //扫描条码快交件
        public static final String AREA_CODE = "areacode";
        /**
         * The values 1 for receiver and 2 for sender are those defined in MobileTypeValue.
         */
        public static final String MOBILE_TYPE = "mobile_type";  //1表示收方，2表示寄方
        public static final String DESTINATIONSTATIONCODE = "destinationStationCode";// 目的地代码

        public static final String JUMP_TYPE = "jump_type";  //跳转类型

        public static final String CHANGE_TYPE = "change_type";  //修改类型
        /**
         * The field is REJECT_REASON but its key string is change_code. Search by the string when
         * tracing where this property is read.
         */
        public static final String REJECT_REASON = "change_code"; //驳回原因
        public static final String REASON = "reason";     //理由

        /**
         * IS_REFRESH flags a refresh. LOCATE_TIME is the time that locating took.
         */
        public static final String IS_REFRESH = "is_refresh"; //是否刷新
        public static final String LOCATE_TIME = "locatetime"; //定位所用时间
        public static final String QUIT_TIME = "quittime";

        //SwipeLeft
        public static final String ORDER_NO = "orderno";

        public static final String CHANGE = "change";

        public static final String ACCURACY = "accuracy";

        /**
         * CONSIG_TYPE's values come from ConsignTypeValue. The key for ADD_VLAUE_SERVICE is
         * value_added.
         */
        public static final String CONSIG_TYPE = "consigtype";  //托寄物信息
        public static final String ADD_VLAUE_SERVICE = "value_added";//增值服务
        public static final String CONSIGNOR_PHONE = "consignorphone";  //寄件人手机
        public static final String CONSIGNOR_ADDR = "consignoraddr";  //寄件人地址
        public static final String CONSIGNEE_PHONE = "consigneephone"; //收件人手机
        public static final String CONSIGNEE_ADDR = "consigneeaddr";  //收件人地址
        public static final String MESSAGE_TYPE = "messagetype";  //消息类型
        public static final String BANNER_POSITION = "banner_position";

        /**
         * PRE_CONSIGNOR_PHONE holds the sender phone before an edit. It pairs with
         * CLICK_EDIT_COMPLETE_WHEN_TEL_CHANGE.
         */
        public static final String PRE_CONSIGNOR_PHONE = "pre_consignorphone";  //修改前的寄件人手机
        public static final String SENDAREACODE = "sendAreaCode";
        public static final String BUSSINESS_TYPE = "bussinesstype";
        public static final String EVENT_NAME = "eventname";
        public static final String EVENT_TYPE = "eventtype";
        public static final String TYPE = "type";
        public static final String CONTENT = "content";
        public static final String WX_CONTENT = "wxcontent";
        public static final String COMMAND = "command";
        public static final String PARAMS = "params";
        public static final String SECRET = "secret";
        public static final String LOGO = "logo";
        public static final String WORD = "word";
        public static final String UNUSUAL = "unusual";
        /**
         * The field is TIRGGER_VIEW and the key string is triggerView.
         */
        public static final String TIRGGER_VIEW = "triggerView";
        public static final String IS_PARENT_COMPONENT = "is_parent_component";
        public static final String PERIOD_TIME = "periodtime";
        public static final String IDENTIFICATION = "identification";
        public static final String IDENT_TIME = "identtime";
        public static final String GET_WEIGHT_TYPE = "get_weight_type";
        public static final String PRINT_ENTRUSTED_ARTICLES = "print_entrusted_articles";

        //扫描/手选录入
        public static final String SCAN_INPUT = "input_by_scan";
        /**
         * Two keys mark how a value was entered: by scanning or by choosing.
         */
        public static final String CHOOSE_INPUT = "input_by_choose";

        //月结卡
        public static final String MONTH_ACCT = "monthacct";
        /**
         * The monthly card keys are the account, the card number, its origin and the access-code
         * verification result.
         */
        public static final String MONTH_CARD_NUMBER = "month_card_number";
        public static final String MONTH_CARD_ORIGIN = "month_card_origin";
        public static final String ACCESS_CODE_VERIFY_RESULT = "access_month_code_verify_result";

        //网络 ping
        public static final String PING_DEL_AVERAGE = "ping_del_average";
        /**
         * Ping statistics: average, least and max delay, plus loss.
         */
        public static final String PING_DEL_LEAST = "ping_del_least";
        public static final String PING_DEL_MAX = "ping_del_max";
        public static final String PING_LOSS_PRO = "ping_loss_pro";

        //任务地图
        public static final String LOCATION_FAIL_REASON = "location_fail_reason";
        /**
         * The task map keys record the location failure reason, the aggregation time and outcome,
         * and the map load time. They are used alongside the AIMAP_ events.
         */
        public static final String GET_TOGETHER_TIME = "get_together_time";
        public static final String GET_TOGETHER_FAIL_MSG = "get_together_fail_msg";
        public static final String GET_TOGETHER_FAIL_OR_SUCCESS_REASON = "get_together_fail_or_success_reason";
        public static final String TASK_MAP_LOAD_TIME = "task_map_load_time";
    }

    /**
     * Interface fields are implicitly public static final. The risk flags are the strings "0" and
     * "1", not numbers, so compare them with equals.
     */
    public interface UserPortraitRiskType{
        String type_no_risk="0";
        String type_risk="1";
    }

    /**
     * The two status values: "0" for failure and "1" for success. They match the inline notes on
     * PropKey.SUCCESS and PropKey.STATUS.
     */
    public interface EventStatus {
        String status_failure = "0";
        String status_sussess = "1";
    }


    /**
     * Values for PropKey.CONSIG_TYPE: "1" for consignType_take and "2" for consignType_send.
     */
    public interface ConsignTypeValue {
        String consignType_take = "1";
        String consignType_send = "2";
    }

    /**
     * Values for PropKey.MOBILE_TYPE: "1" for the receiver's number and "2" for the sender's,
     * matching its inline note.
     */
    public interface MobileTypeValue {
        String mobileType_receive = "1";
        String mobileType_send = "2";
    }


}
