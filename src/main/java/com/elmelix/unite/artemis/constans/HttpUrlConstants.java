/*
 * Holds the relative request paths that the HTTP layer pairs with a host to reach backend
 * services, plus a few host, credential and identifier values read from HostConfig; nothing here
 * sends a request. Values are grouped into nested classes and interfaces by feature, so callers
 * write HttpUrlConstants.GROUP.NAME. Literal fields are compile-time constants that get inlined
 * into callers' bytecode, so changing one means recompiling every user. Fields that call
 * HostConfig are evaluated once, when their nested type is first initialized, and keep that value
 * afterwards.
 */
package com.elmelix.unite.artemis.constans;

import com.elmelix.envconfig.HostConfig;

/**
 * The outer holder declares no fields of its own. Each nested type is initialized separately by
 * the JVM, so reading one group never runs another group's HostConfig lookups.
 */
public class HttpUrlConstants {

    /**
     * <p>
     * 公共通用部分
     * </p>
     */
    public static class COMMON {

        /**
         * 获取配置
         */
        public static final String GET_CONFIG = "/app/client/getConfig";

        /**
         * 获取配置
         */
        public static final String GET_CONFIG_V2 = "/app/client/getLastConfig";

        /**
         * 获取配置
         */
        public static final String GET_CONFIG_V3 = "/app/client/getSpecialConfig";
        /**
         * 获取页面配置
         */
        public static final String DYNAMIC_UI_CONFIG_ADDR = "/app/client/getPageConfig";

        /**
         * Shares the /app/client/ prefix with the configuration paths above. The three GET_CONFIG
         * constants carry the same Javadoc but point at three distinct endpoints, so choosing
         * among them changes which server operation is called.
         */
        public static final String CHECK_VERSION = "/app/client/getInfo";

        /**
         * 完成任务
         */
        public static final String COMPLETETASK = "/sgs-gateway-sync/syncquery/uploadFCFinishResult";

        /**
         * 保价服务计算费用
         */
        public static final String NEW_TICKET_INSURE = "/sgs-gateway-sync/syncquery/calculateFee";

        /**
         * 根据定位查询网点信息
         */
        public static final String QUERY_GIS_INFO_BY_XY = "/sgs-gateway-sync/syncquery/queryDeptCodeByXY";

        /**
         * 订单查询
         */
        public static final String SEARCH_ORDER_NO = "/o2o-biz/o2oTaskService/searchTaskByOrderNo";

        /**
         * 获取当前时间
         */
        public static final String CURRENT_TIME = "/o2o-user/manager/getNowDate";

        /**
         * 根据网点代码获取网点信息
         */
        public static final String GET_BY_DEPTCODE = "/resource/dept/getByDeptCode";

        /**
         * 根据运单号获取揽收任务集合
         */
        public static final String TASK_PICKUP_BY_WAYBILL_NOMBER = "/express/pickupService/task/detail";

        /**
         * 根据运单号获取运单派件任务集合
         */
        public static final String TASK_DETAIL_BY_WAYBILL_NOMBER = "/express/deliveryService/task/detail";

        /**
         * 寄件码绑定
         */
        public static final String TASK_BIND_PRE_TASK = "/express/pickupService/bindingPrepTask";

        /**
         * 确认快件退回
         */
        public static final String CONFIRM_EXPRESS_RETURN = "/express/pickupAwsmTaskService/confirmExpressReturn";

        /**
         * 上传HLA签收图片信息
         */
        public static final String HLA_UPLOAD_POD_IMAGE_INFO_NEW = "/express/customerDeliveryService/uploadHlaPodImageInfoToWbep";

        /**
         * 上传应用MAC地址
         */
        public static final String UPLOAD_APP_MAC = "/resource/res/addAppMac";

        /**
         * 便利店编码校验
         */
        public static final String CONVENIENCE_STORE_CODE_VERIFY = "/sgs-gateway-sync/syncquery/storeValidate";

        /**
         * 修改工作手机
         */
        public static final String UPDATE_WORK_MOBILE_NEW = "/rmds/imsi/updateMobile";

        /**
         * 按时间获取国际化文案
         */
        public static final String FIND_I18N_BY_TIME = "/app/i18n/findI18NByTime";

        /**
         * package to hla batch mark
         */
        public static final String HLA_PACKAGE_BATCH_MARK_NEW = "/express/customerDeliveryService/exception/package2hla";

        /**
         * 校验声明价值
         */
        public static final String VALIDATE_MIN_DECLARE_VALUE = "/sgs-gateway-sync/syncquery/checkDeclaredValue";

        /**
         * 获取运单规则配置
         */
        public static final String GET_WAYBILL_RULE_FROM_SGS = "/express/configService/getNsCfg";

        /**
         * 根据条码查询箱子信息
         */
        public static final String EXTERNAL_CUSTOM_MATERIAL_SELECTION = "/sgs-gateway-sync/syncquery/findBoxInfoByBarCode";

        /**
         * 更新工作虚拟号
         */
        public static final String UPDATE_WORK_ICCID_NEW = "/rmds/imsi/updateVirtualMobile";

        /**
         * 通过CMDM校验客户编码并返回基础信息
         */
        public static final String GET_CUSTOMER_CMDM = "/sgs-gateway-sync/syncquery/verifyCustCodeByCMDMAndReturnBaseInfo";

        /**
         * 通过CMDP校验客户编码并返回基础信息
         */
        public static final String GET_CUSTOMER_CMDP_NEW = "/sgs-gateway-sync/syncquery/verifyCustCodeByCMDPAndReturnBaseInfo";

        /**
         * 批量校验客户网点可用性
         */
        public static final String GET_CUSTOMER_CMDP_FOR_BATCH = "/sgs-gateway-sync/syncquery/checkCustomerDeptAvailableHhtBatch";

        /**
         * 查询反馈列表
         */
        public static final String QUERY_FEED_BACKLIST = "/sgs-gateway-sync/routeService/ccfp/queryFeedbackList";

        /**
         * 查询身份证sha256
         */
        public static final String QUERY_ID_CARD_SHA = "/rmds/resUser/getSha256CardText";

        /**
         * The feedback paths here, and QUERY_FEED_BACKLIST and HANDLE_FEEDBACK, use
         * /sgs-gateway-sync/routeService/ccfp/, while most other gateway paths in this group use
         * /sgs-gateway-sync/syncquery/. No prefix is added by this class, so a new entry must
         * spell out its endpoint's full prefix.
         */
        public static final String QUERY_FEEDBACK_DETAIL = "/sgs-gateway-sync/routeService/ccfp/queryFeedbackDetail";

        /**
         * This path and the next one insert a /get/ segment after routeService, unlike the list
         * and detail paths of the same feature. That segment is part of the literal and has to be
         * kept.
         */
        public static final String QUERY_APPAISE_CODE = "/sgs-gateway-sync/routeService/get/ccfp/getAllTypeCode";

        /**
         * None of these strings has placeholders. Any query parameters must be appended by the
         * caller.
         */
        public static final String QUERY_APPAISE_TAG = "/sgs-gateway-sync/routeService/get/ccfp/queryTagList";

        /**
         * 提交评价
         */
        public static final String COMMIT_APPAISE = "/sgs-gateway-sync/syncquery/addEvaluate";

        /**
         * 查询任务列表
         */
        public static final String QUERY_TASK_LIST = "/sgs-gateway-sync/routeService/get/itsm_1/getTaskList";

        /**
         * 查询任务详情
         */
        public static final String QUERY_TASK_DETAIL = "/sgs-gateway-sync/routeService/itsm_2/getTaskDetailJson";

        /**
         * 提交问题件反馈——快递员
         */
        public static final String HANDLE_FEEDBACK = "/sgs-gateway-sync/routeService/ccfp/handleFeedback";
        /**
         * 获取工作结束时间
         */
        public static final String GET_WORK_END_TIME = "/services/pickupPlanInfoService/getWorkEndTime";

        /**
         * 获取工作区域信息
         */
        public static final String NEW_WORK_TIME_UNITE = "/services/plans/getWorkAreaInfo";

        /**
         * 快递员发布任务到任务市场
         */
        public static final String PUBLISH_TO_TASK_MARKET_BY_EM = "/express/taskMarketService/expressman/publishToTaskMarketByEM";
        /**
         * lock sf coupon
         */
        public static final String LOCK_SF_COUPON = "/sgs-gateway-sync/syncSfCoupon/lockCoupon";
        /**
         * unlock sf coupon
         */
        public static final String UNLOCK_SF_COUPON = "/sgs-gateway-sync/syncSfCoupon/cancelLockCoupon";
        /**
         * verify sf coupon
         */
        public static final String VERIFY_SF_COUPON = "/sgs-gateway-sync/syncSfCoupon/verifyCoupon";
        /**
         * get sf coupon list
         */
        public static final String SF_COUPONS_ALL = "/sgs-gateway-sync/syncquery/queryExpressCouponV1?t=1";
        /**
         * batch delivery
         */
        public static final String COMPLETE_LIST_OFFLINE = "/express/deliveryService/delivery/batch?t=1";

        /**
         * batch delivery sync
         */
        public static final String COMPLETE_LIST_OFFLINE_DELIVERY = "/express/deliveryService/delivery/batch/sync?t=1";

        /**
         * upload new ele sign pic
         */
        public static final String COMPLETE_NEW_ELE_SIGN_IMAGE = "/upload?t=1";
        /**
         * unlock account
         */
        public static final String UN_LOCK_ACCOUNT = "/rmds/resUser/unlockAccount";

        /**
         * 工牌识别
         */
        public static final String IDENTIFY_WORK_CARD = "/resource/scheduling/getOutletByEmp";

        /**
         * 查询员工标签
         */
        public static final String QUERY_EMP_TAG = "/rmds/empTag/queryEmpTag";
        /**
         * 发送双呼请求
         */
        public static final String DOUBLE_CALL_REQ_TO_IISP = "/sgs-gateway-sync/syncquery/sendDoubleCallReqToIisp";

        /**
         * 校验是否节假日
         */
        public static final String CHECK_HOLIDAY = "/sgs-gateway-sync/routeService/rmds/checkHoliday";

        /**
         * 查询大件入户增值服务费
         */
        public static final String GET_LARGE_SIZE_HOUSEHOLD_SERVICE_FEE = "/sgs-gateway-sync/syncquery/queryDjrhAddServiceFromTms";

        /**
         * 计算偏远附加费
         */
        public static final String CALCULATE_SERVICE_REMOTE_ADDITIONAL_FEE = "/sgs-gateway-sync/syncquery/calculateRemoteAdditionalFee";

        /**
         * 计算住宅附加费
         */
        public static final String CALCULATE_SERVICE_RESIDENTIAL_ADDITIONAL_FEE = "/sgs-gateway-sync/syncquery/calculateResidentialFee";

        /**
         * 自助计费
         */
        public static final String CACULATE_FEE_SELF_HELP_NEW = "/sgs-gateway-sync/syncquery/calculateSelfHelpPriceV2";

        /**
         * 查询目的地址偏远标识
         */
        public static final String DEST_CITY_ADDRESS_REMOTE = "/sgs-gateway-sync/syncquery/getAddressFlag";

        /**
         * 客户黑名单校验
         */
        public static final String VERIFY_CUST_CMDP_BLACK_CHECK = "/sgs-gateway-sync/syncquery/verifyCustCmdpBlackCheck";
    }

    /**
     * Unlike COMMON, this class is final. Its literal paths are compile-time constants, so reading
     * them does not initialize the class. The first read of FACE_HOST or FACE_URL does initialize
     * it, and that is when the HostConfig calls run.
     */
    public static final class USERCENTER {
        /**
         * This path and SET_AGENT_LEADER share the /resource/res/ prefix and differ only in the
         * final segment, so a typo there silently swaps the operation.
         */
        public static final String CANCEL_AGENT_LEADER = "/resource/res/cancelAgentLeader";

        public static final String ADD_SHIFT_WILL = "/services/shift/addShiftWill";

        public static final String APPLY_REPLACE = "/services/replace/applyReplace";

        /**
         * The same /services/pickupPlanInfoService/ prefix is used by COMMON.GET_WORK_END_TIME, so
         * a move of that service path affects both constants.
         */
        public static final String GET_PICKUP_PLAN_INFO = "/services/pickupPlanInfoService/getPlanInfoDatas";

        public static final String QUERY_SHIFT_DAY = "/services/shift/queryMonthShift";

        public static final String QUERY_SHIFT_WILL = "/services/shift/queryShiftWill";

        public static final String SET_AGENT_LEADER = "/resource/res/setAgentLeader";

        public static final String GET_REPLACER = "/services/replace/getReplacer";

        /**
         * GET_SCHEDULING, GET_SCHEDULING_MANAGE and GET_GROUP_QUOTA all sit under
         * /resource/scheduling/, as does COMMON.IDENTIFY_WORK_CARD.
         */
        public static final String GET_SCHEDULING = "/resource/scheduling/getInfo";

        public static final String GET_GROUP_RESOURCE = "/resource/res/getByGroup";

        public static final String GET_SCHEDULING_MANAGE = "/resource/scheduling/getGroupInfo";

        public static final String GET_GROUP_QUOTA = "/resource/scheduling/findGroupByEmp";

        /**
         * This path and the next target the syncquery gateway rather than the /services/ or
         * /resource/ prefixes used by most entries above.
         */
        public static final String GET_BUSY_OR_NOT = "/sgs-gateway-sync/syncquery/empRequestBusyStatus";

        public static final String ONE_KEY_COMMUNICATION_CONFIRM = "/sgs-gateway-sync/syncquery/onekeyConfirmRead";

        public static final String UPDATE_POP_FLAG = "/services/rss-order/updatePopFlag";

        /**
         * Not a compile-time constant. The value is captured from
         * HostConfig.getInstance().getConfig() while USERCENTER is initialized, so HostConfig's
         * configuration must be in place before the first read. Later changes to that
         * configuration are not seen here.
         */
        public static final String FACE_HOST = HostConfig.getInstance().getConfig().getFaceHost();

        /**
         * Runs right after FACE_HOST in the same static initializer. If either lookup throws, the
         * class fails to initialize: the first access gets ExceptionInInitializerError and later
         * accesses get NoClassDefFoundError.
         */
        public static final String FACE_URL = HostConfig.getInstance().getConfig().getFaceUrl();

        /**
         * 意见反馈
         */
        public static final String USER_SUGGESTION = "/app/suggestion/userSuggestion";

        /**
         * 版本升级
         */
        public static final String VERSION_UPLOAD_URL = "/app/client/upgrade";

        /**
         * This lookup and the next differ only in the last segment, one keyed by employee code and
         * the other by month card. Picking the wrong constant queries with the wrong key.
         */
        public static final String QUERY_SIGN_QR_CODE = "/sgs-gateway-sync/syncquery/getQrcodeIdByEmpCode";

        public static final String QUERY_CUSTOMER_QR_CODE = "/sgs-gateway-sync/syncquery/getQrcodeIdByMonthCard";

        /**
         * 修改工作手机
         */
        public static final String CHANGE_WORK_MOBILE_REQUEST = "/sgs-gateway-sync/syncquery/changeResUserWorkMobile";

        /**
         * 修改工作手机发送验证码
         */
        public static final String SEND_VERIFY_CODE_FOR_UPDATING_MOBILE_REQUEST = "/sgs-gateway-sync/syncquery/changeResUserWorkMobileSendCode";

        /**
         * 删除工作手机
         */
        public static final String DELETE_WORK_MOBILE_REQUEST = "/sgs-gateway-sync/syncquery/removeResUserWorkMobile";

        /**
         * 客户排序上传
         */
        public static final String EXEPRESS_SORT_REQUEST = "/sgs-gateway-sync/syncquery/sorting";

        /**
         * The feedback submissions below reach different prefixes (/sgs-gateway-sync, /eos-bff,
         * /sosp). The constants sharing the FEEDBACK_ADDINCIDENTS name are therefore not
         * interchangeable.
         */
        public static final String FEEDBACK_ADDINCIDENTS = "/sgs-gateway-sync/syncquery/addIncidents";

        public static final String FEEDBACK_ADDINCIDENTS_AMIS = "/eos-bff/api/fy/createSpecialTask";

        public static final String FEEDBACK_ADDINCIDENTS_SOSP = "/sosp/feedbackService/addFeedback";

        public static final String FEEDBACK_XIAOBANG = "/sgs-gateway-sync/syncquery/addFeedback";

        public static final String SUBMIT_FEEDBACK_FORDRAWER = "/sgs-gateway-sync/syncquery/addIncidents2dds";

        /**
         * The four trans paths form a grid of service (deliveryService, pickupService) by action
         * (transAccept, transReject). Choosing the wrong constant sends the action to the other
         * task type's service.
         */
        public static final String TRANS_ACCEPT_DELIVERY = "/express/deliveryService/transAccept";

        public static final String TRANS_ACCEPT_PICKUP = "/express/pickupService/transAccept";

        public static final String TRANS_REJECT_DELIVERY = "/express/deliveryService/transReject";

        public static final String TRANS_REJECT_PICKUP = "/express/pickupService/transReject";

        /**
         * Like the appraise paths in COMMON, this routeService path carries a /get/ segment before
         * the target name.
         */
        public static final String URL_GET_COURIER_WORK_STATE = "/sgs-gateway-sync/routeService/get/sds/getCourierWorkState";

    }

    /**
     * CV
     */
    public interface CVAPI {
        /**
         * 检测穿戴是否正确
         */
        public static final String DRESS_VERIFY = "/photo_quality_checking/getDressingCodeQuality";

        /**
         * 主机
         */
        public static final String HOST = HostConfig.getInstance().getConfig().getCvHost();

        /**
         * 密钥
         */
        public static final String SECRET = HostConfig.getInstance().getConfig().getCvSecret();

        /**
         * 用户名字
         */
        public static final String USER_NAME = HostConfig.getInstance().getConfig().getCvUserName();

        /**
         * Api key
         */
        public static final String API_KEY = HostConfig.getInstance().getConfig().getCvApiKey();

        /**
         * 人脸TOKEN
         */
        public static final String FACE_TOKEN = HostConfig.getInstance().getConfig().getTokenFace();

        /**
         * 人脸组code
         */
        public static final String GROUP_DT = HostConfig.getInstance().getConfig().getFaceGroupCode();

    }

    /**
     * Interface fields are implicitly public static final, so the modifiers here are redundant.
     * All three values are literals, all under /sgs-st/queryService/, and none forces the
     * interface to initialize.
     */
    public interface History {
        /**
         * 历史件查询接口
         */
        public static final String HISTORY_TASK_QUERY = "/sgs-st/queryService/queryHistoryByWaybillNoOrDestCityCode";

        /**
         * 历史任务数量
         */
        public static final String HISTORY_TASK_COUNT = "/sgs-st/queryService/taskCount";

        /**
         * 历史列表
         */
        public static final String HISTORY_LIST = "/sgs-st/queryService/historyDetail";

    }

    /**
     * HOST is the only non-literal field. Reading it initializes the interface and calls
     * getHostHttpHost(). Reading any URL_ path alone does not, because those are constant
     * variables inlined at compile time.
     */
    public interface RMDS {
        public static final String HOST = HostConfig.getInstance().getConfig().getHostHttpHost();

        /**
         * This path and the cancel, feedback and appeal paths below are four operations under
         * /rmds/mobileAppeal/, differing only in the final segment.
         */
        public static final String URL_APPEAL_RESULT = "/rmds/mobileAppeal/list";

        /**
         * Already ends with the query string ?t=1, so callers adding parameters must join them
         * with & rather than a second ?.
         */
        public static final String URL_QUERY_USER = "/resource/res/getAvailableUser?t=1";

        public static final String URL_CANCEL_APPEAL = "/rmds/mobileAppeal/cancel";

        public static final String URL_FEEDBACK_APPEAL = "/rmds/mobileAppeal/feedback";

        public static final String URL_TAKE_APPEAL = "/rmds/mobileAppeal/appeal";

        /**
         * Download and upload of the user image both live under /resource/digitalUser/.
         * URL_GET_USER_IMG instead uses /resource/res/ and is a separate endpoint.
         */
        public static final String URL_QUERY_USER_FACE_INFO = "/resource/digitalUser/downloadUserImage";

        public static final String URL_SAVE_USER_FACE_INFO = "/resource/digitalUser/uploadUserImage";

        public static final String URL_GET_USER_IMG = "/resource/res/getUserImage";
    }

    /**
     * Mixes database upgrade paths with the offline task sync paths. Several of these end in ?t=1,
     * so extra parameters need & there.
     */
    public static class DB {
        /**
         * DB_UPGRADE2 is a separate endpoint, not a suffix form of this one. DATABASE_UPDATE uses
         * the /gwproxy/ prefix instead.
         */
        public static final String DB_UPGRADE = "/app/sqlitedb/upgrade";

        public static final String DB_UPGRADE2 = "/app/sqlitedb/upgrade2";

        public static final String DATABASE_UPDATE = "/gwproxy/database/update";

        /**
         * Writing final static is equivalent to static final, so this field behaves like its
         * neighbours.
         */
        public final static String OFFLINE_PAGE_DATA = "/express/offlineCommonService/fullTaskVersionInfo/v1?t=1";

        public static final String OFFLIEN_TASK_DETIAL_DELIVERY = "/express/deliveryService/confirm?t=1";

        /**
         * 离线失败记录上报
         */
        public static final String OFFLINE_SAVE_FAIL_REQ = "/express/configService/saveFailedReq?t=1";

        /**
         * The pickup pull paths that follow come as full and incremental pairs.
         * OFFLINE_PICKUP_INCR_TASK_V2 is the incremental path plus /v2, so both versions stay
         * reachable and the caller picks one by constant.
         */
        public static final String OFFLIEN_TASK_DETIAL_PICKUP = "/express/pickupService/confirm/getTaskDetail?t=1";

        /**
         * 揽件全量接口
         */
        public static final String OFFLINE_PICKUP_FULL_TASK = "/express/pickupTaskPullService/fullPullPickupTaskVersionInfo";
        /**
         * 揽件增量接口
         */
        public static final String OFFLINE_PICKUP_INCR_TASK = "/express/pickupTaskPullService/incrPullPickupTaskVersionInfo";
        /**
         * 查询已完成揽件任务ID列表
         */
        public static final String OFFLINE_PICKUP_QUERY_UNFINISHED_TASK = "/express/pickupTaskPullService/queryAlreadyFinishedPickupTaskIdList";

        /**
         * 揽件增量接口v2
         */
        public static final String OFFLINE_PICKUP_INCR_TASK_V2 = "/express/pickupTaskPullService/incrPullPickupTaskVersionInfo/v2";
    }

    /**
     * Mixes upload paths with a bare identifier. POST_SOURCE is not a path, so it must not be
     * joined with a host the way the others are.
     */
    public static class IMAGE {

        /**
         * The middle segment of this path is the same text as POST_SOURCE. The two are separate
         * literals, so changing one leaves the other as it is.
         */
        public static final String PATH = "/img/sgs-exp/upload";

        public static final String POST_SOURCE = "sgs-exp";

        /**
         * Like WBEP_SPACIAL_SECURITY below, this is a syncquery gateway path even though it sits
         * in the image group.
         */
        public static final String Pic_Notify_Detail = "/sgs-gateway-sync/syncquery/sendWbepPicsNotifyAsynToIf";

        /**
         * DRESS_CHECKING below holds the same literal as CVAPI.DRESS_VERIFY. It is two constants
         * for one path, and editing one does not update the other.
         */
        public static final String WBEP_SPACIAL_SECURITY = "/sgs-gateway-sync/syncquery/uploadImageToWbep";
        /**
         * 穿戴照片效验接口
         */
        public static final String DRESS_CHECKING = "/photo_quality_checking/getDressingCodeQuality";

        /**
         *  上传图片到nas
         */
        public static final String PIC_UPLOAD_NAS = "/express/pickupService/unite/photoUploadedNas";

        /**
         * 验货图片查询
         */
        public static final String GET_EXAMINE_CARGO_PIC = "/sgs-gateway-sync/syncquery/queryImageInfoFromOSS";
    }

    /**
     * Pickup submission paths under /express/pickupService/. Most use the unite/ sub-path, but
     * ADD_PICKUP_TASK and PICKUP_HANDOVER_ENTRUCKING_URL do not.
     */
    public static class KEYPROCESS {

        public static final String ADD_PICKUP_TASK = "/express/pickupService/addPickupTask";

        /**
         * PICKUP_SYNC_URL is this exact path followed by /sync, so the two are distinct endpoints
         * and not a parameter switch.
         */
        public static final String PICKUP_URL = "/express/pickupService/unite/pickup";

        /**
         * 补写
         */
        public static final String PICKUP_EDIT_URL = "/express/pickupService/unite/written";

        /**
         * 一键揽件
         */
        public static final String PICKUP_ONEKEY_URL = "/express/pickupService/unite/oneKeyPickup";

        /**
         * 同步揽件
         */
        public static final String PICKUP_SYNC_URL = "/express/pickupService/unite/pickup/sync";
        /**
         * 交接+装车一键揽件
         */
        public static final String PICKUP_HANDOVER_ENTRUCKING_URL ="/express/pickupService/oneKeyPickupAndLoadVehicle";


    }

    /**
     * For the batch paths, pickup puts batch before exception (/pickupService/batch/exception)
     * while delivery puts it after (/deliveryService/exception/batch). Each literal's order must
     * be kept as written.
     */
    public static class MARKEXCEPTION {
        /**
         *派件异常标记
         */
        public static final String EXCEPTION_DELIVERY = "/express/deliveryService/exception";
        /**
         *揽件异常标记
         */
        public static final String EXCEPTION_PICKUP = "/express/pickupService/exception";


        /**
         * 揽件批量异常标记
         */
        public static final String SCAN_EXCEPTION_OFFLINET_PICKUP = "/express/pickupService/batch/exception";

        /**
         * 派件批量异常标记
         */
        public static final String SCAN_EXCEPTION_OFFLINET_DELIVERY = "/express/deliveryService/exception/batch";


        /**
         *派件异常标记子母单
         */
        public static final String EXCEPTION_DH_REQUEST_URL = "/express/deliveryService/exception/childParent";

        /**
         * 运单派件是否需要装车
         */
        public static final String HAVE_DO_THIRTY_EIGHTY = "/sgs-gateway-sync/syncquery/checkLoadVehicle";

        /**
         * 新版查询异常信息的接口
         */
        public static final String GET_LISTBYDEPTCODE_EXCEPTION = "/sgs-gateway-sync/syncquery/aesp-apiMarket/listByDeptCode";

        /**
         * 按网点获取异常消息
         */
        public static final String GET_IMPORTANT_ACTIVITY_EXCEPTION = "/rmds/excpmsg/getMsgByDept";
    }

    /**
     * The first path is under /express/deliveryService/ and the second under the syncquery
     * gateway, so the two print calls reach different services.
     */
    public static class PRINT {

        public static final String NOTIFY_WANTED_DELIVERY_TASK = "/express/deliveryService/wantedDeliveryTaskPrintNotify";

        public static final String SIGNABNORMAL = "/sgs-gateway-sync/syncquery/uploadFCPrintResult";
    }

    public static class Pay {
        /**
         * The only member of Pay, under the same /express/pickupService/ prefix as the KEYPROCESS
         * paths.
         */
        public static final String PICKUP_PAY_WITHOUT_PASSWORD = "/express/pickupService/noPasswordPayCheck";

    }


    /**
     * Interface fields here are implicitly public static final literals. Four sit under
     * /baseinfo/serviceDB/, while PRODUCT_CHECK uses the syncquery gateway.
     */
    public interface DbOnline {
        public static final String PICKUP_REMIND_FLOW = "/baseinfo/serviceDB/countPickupRemindFlow";
        /**
         * 优先派送服务时间
         */
        public static final String PRIORITY_DELIVERY_TIME = "/baseinfo/serviceDB/findPriorityDeliveryServiceByBasic";

        /**
         * This path and HOLIDAY follow the same /baseinfo/serviceDB/ prefix. HOLIDAY is separate
         * from COMMON.CHECK_HOLIDAY, which uses a routeService path.
         */
        public static final String PICKUP_LIMIT = "/baseinfo/serviceDB/selectFlagByPickuplimit";

        public static final String HOLIDAY = "/baseinfo/serviceDB/findAbroadHolidayTipsByBasic";

        public static final String PRODUCT_CHECK = "/sgs-gateway-sync/syncquery/calcTmPromiseStandard";
    }

    public static class VALUE_ADD_SERVICE {

        /**
         * The three material lookups below are separate syncquery endpoints for classification,
         * detail and price.
         */
        public static final String FETCH_MATERIAL_CATEGORY = "/sgs-gateway-sync/syncquery/queryPackClassify";

        public static final String FETCH_MATERIAL_DETAIL_BY_CATEGORY = "/sgs-gateway-sync/syncquery/queryPackDetail";

        public static final String SCAN_MATERIAL_DETAIL = "/sgs-gateway-sync/syncquery/queryPackPrice";

        /**
         * Another fee calculation on the gateway, alongside the fee paths kept in COMMON.
         */
        public static final String CALCULATE_SERVICE_INTERNATIONAL = "/sgs-gateway-sync/syncquery/calculateProductPriceFuelAllPay";
        /**
         * 同城转寄
         */
        public static final String SAME_CITY_TRANSFER = "/express/pickupService/transferToSameCity";

        /**
         * Under the gateway, while SAME_CITY_TRANSFER above is under /express/pickupService/, so
         * the check and the transfer reach different prefixes.
         */
        public static final String QUERY_SAME_CITY_CAN_TRANSFER = "/sgs-gateway-sync/syncquery/sameCityCanTransfer";

        /**
         * The batch variant on the next line ends in calculateServiceFeeBatch, not this name plus
         * a suffix, so it cannot be derived from this path.
         */
        public static final String CALCULATE_SERVICE_ADDITIONAL_FEE = "/sgs-gateway-sync/syncquery/calculateServiceAdditionalFee";

        public static final String CALCULATE_SERVICE_ADDITIONAL_FEE_FOR_BATCH = "/sgs-gateway-sync/syncquery/calculateServiceFeeBatch";
    }


}
