/*
 * Gathers fixed codes, keys, fees, thresholds and action strings into public static nested holder
 * classes, so other code can use a named field instead of repeating a literal. No class here
 * declares a method. The nested classes hold only static fields. Most fields are compile-time
 * constants, which the compiler copies into every class that reads them, so changing one means
 * recompiling those readers. HK, MK, TW, the lists, the arrays and the HashSet are instead set
 * when their holder class is first initialized. Several values recur across holders as separate
 * literals, such as product codes in the freshness lists or pay-mode flags kept both as strings
 * and as ints, so editing one copy leaves the others unchanged.
 */
package com.elmelix.unite.artemis.constans;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

/**
 * Serves only as a namespace: every value sits either directly on it or on one of its nested
 * classes, and is reached as ArtemisConstants.Holder.FIELD.
 */
public class ArtemisConstants {

    /**
     * Holds host-type names; IMG_HOST is its only entry.
     */
    public static class HOSTTYPE {
        public static final String IMG_HOST = "img";
    }

    /**
     * Each action is a plain string, so nothing at compile time ties it to the component that
     * answers it; a typo or a rename only shows up when the launch runs.
     */
    public static class ACTIVITY_ACTION {

        public static final String LAUNCH_ACTIVITY_ACTION = "com.solrodor.share.INPUT";

        public static final String ID_VER_APP_INTENT = "com.solrodor.share.IDDS";

        public static final String IDSS_APP_AUTH_ACTION = "com.sfsgs.idss.auth";

        public static final String IDSS_APP_QUERY_ACTION = "com.sfsgs.idss.query";

        public static final String IDSS_APP_CHOICE_INTENT = "com.sfsgs.idss.choice";

        /**
         * Unlike the dotted action names above, this value has the form of a fully qualified class
         * name; it is still just a string, so renaming that class does not update it.
         */
        public static final String ACTION_POD_ACTIVITY = "com.solrodor.pod.activity.PodMainMenuActivity";

        public static final String ACTION_HHT5_ORDER_LIST = "com.solrodor.hht5.ORDER.LIST";
    }

    /**
     * Package names that go with the actions in ACTIVITY_ACTION. The IDSS actions and
     * IDDS_PACKAGE_NAME share one prefix, while ID_VER_APP_PACKAGE_NAME and ID_VER_APP_INTENT use
     * different prefixes, so pair them by value, not by field name.
     */
    public static class PKGNAME {

        public static final String XIAO_MI_FENG_PACKAGE_NAME = "com.sf.cotp";

        public static final String SHARE_PACKAGE_NAME = "com.solrodor.share";
        /**
         * 身份核验包名
         */
        public static final String IDDS_PACKAGE_NAME = "com.sfsgs.idss";

        public static final String ID_VER_APP_PACKAGE_NAME = "com.solrodor.idds";

        public static final String POD_PACKAGE = "com.solrodor.pod";

        public static final String SHUNWEIXIUPACKAGE_NAME = "com.cathy.easyrepair";

        public static final String SFPAY_PACKAGE_NAME ="com.solrodor.hht6_sfpay";

        public static final String MY_FINANCE_PACKAGE_NAME = "com.solrodor.finance";

        public static final String HHT5_PACKAGE_NAME ="com.solrodor.hht5";

    }

    /**
     * 时效产品标记
     */
    public static final class PRODUCT_CODE {

        /**
         * T2 and T1 are also written, as literals, into FRESHNESS_PRODUCT_CODE on the outer class,
         * so retiring either code means editing that list too.
         */
        public static final String PRODUCT_TYPE_NEXT_MORNING = "T2";//次晨达
        public static final String PRODUCT_TYPE_TODAY = "T1";//当日达

        /** 快递产品 */
        public static final String PRODUCT_FRESH_EXPRESS = "P1";// 新鲜速递B类
        public static final String PRODUCT_CRAB_EXPRESS = "P2";// 螃蟹专递B类

        /** 配送产品 */
        public static final String PRODUCT_HEAVY_EXPRESS = "C2";// 配送重货
        /**
         * Holds "P1", the same value as PRODUCT_FRESH_EXPRESS, and the next line repeats "P2" from
         * PRODUCT_CRAB_EXPRESS. String equality cannot tell either pair apart, and a switch on a
         * product code cannot use both members of a pair as case labels.
         */
        public static final String PRODUCT_CODE_FRESH_DELIVERY = "P1";// 配送新鲜
        public static final String PRODUCT_CODE_CRAB_DELIVERY = "P2";// 配送活蟹
        /**时限件**/
        public static final String PRODUCT_TYPE_SMALL_TICKET="SE0101";//云仓-小票据
        public static final String PRODUCT_TYPE_MEDICINE_NORMAL_TEMPERATURE="H1";//医药-常温
        public static final String PRODUCT_TYPE_LOGISTICS_DELIVERY ="C1";//物流配送
        public static final String PRODUCT_TYPE_GENERAL_SPECIAL_DELIVERY="C5";//专车专送
        public static final String PRODUCT_TYPE_TIME_LIMIT_KC24= "SE0121";//KC24



        /**
         * Same value "C1" as PRODUCT_TYPE_LOGISTICS_DELIVERY, so the two names behave the same in
         * any comparison.
         */
        public static final String PRODUCT_TYPE_LOGISTICS_DELIVERY_D="C1";//物流D类
        /**
         * "H1-L".startsWith("H1") is true, so only equals separates this land code from
         * PRODUCT_TYPE_MEDICINE_NORMAL_TEMPERATURE.
         */
        public static final String PRODUCT_TYPE_MEDICINE_NORMAL_TEMPERATURE_LAND="H1-L";//常温陆运
        public static final String PRODUCT_TYPE_INTER_NORMAL_PACKAGE="S5-D";//国际标快d类
        public static final String PRODUCT_TYPE_INTER_PRIVILEGE_PACKAGE="S3-D";//国际特惠d类
        /**
         * The only code here that contains a space and non-ASCII text. It is in neither
         * PRODUCT_TYPE_INTER_NORMALS nor PRODUCT_TYPE_INTER_PRIVILEGES, so a membership test on
         * either list returns false for it.
         */
        public static final String PRODUCT_TYPE_INTER_NORMAL_PRIVILEGE_EXPERIMENT_PACKAGE="S5 Plus D类";
        /**
         * As with H1-L, "S1-L" begins with the code of PRODUCT_TYPE_STANDARD_DELIVERY, so a prefix
         * test on "S1" matches both.
         */
        public static final String PRODUCT_TYPE_STANDARD_DELIVERY_LAND="S1-L";//标准陆运

        //国际标快、国际特惠产品集合
        public static final List<String> PRODUCT_TYPE_INTER_NORMALS = Arrays.asList("S5-DOC", "S5", "S5-D");//国际标快
        /**
         * Both group lists are fixed-size Arrays.asList views: contains and set work, but add or
         * remove throws UnsupportedOperationException. Their entries repeat single-code fields
         * below (S5, S5-DOC, S5-D; S3, S3-DOC, S3-D, SFG) as literals, so a new international code
         * must be added both as a field and to the matching list.
         */
        public static final List<String> PRODUCT_TYPE_INTER_PRIVILEGES = Arrays.asList("S3-DOC", "S3", "S3-D", "SFG");//国际特惠


        public static final String PRODUCT_TYPE_MEDICINE_SPECIAL = "H2";//医药-特需


        public static final String PRODUCT_TYPE_GAN_PEI = "T6-L";//干配
        public static final String PRODUCT_TYPE_INTER_PRIVILEGE = "S3";//国际特惠
        public static final String PRODUCT_TYPE_INTER_NORMAL = "S5";//国际标快
        /**
         * S2 is also the first entry of FRESHNESS_PRODUCT_CODE_OPS on the outer class.
         */
        public static final String PRODUCT_TYPE_PREFERENTIAL_DELIVERY = "S2";//优先派送
        public static final String PRODUCT_TYPE_MEDICINE_NORMAL_TEMPERATURE_BUSINESS="SE0080";//医药-常温商务
        public static final String PRODUCT_TYPE_COLD_HOME="P6";//冷运配送
        /**
         * "T11".startsWith("T1") is true, so this code must be told apart from PRODUCT_TYPE_TODAY
         * with equals, not with a prefix test.
         */
        public static final String PRODUCT_TYPE_TODAY_2200="T11";//当日22:00送达
        public static final String PRODUCT_TYPE_KONG_PEI="T4-A";//空配近端专递航空
        /**
         * S1 is also listed in FRESHNESS_PRODUCT_CODE.
         */
        public static final String PRODUCT_TYPE_STANDARD_DELIVERY="S1";//标准配送
        public static final String PRODUCT_TYPE_INTER_PRIVILEGE_DOC="S3-DOC";//国际特惠文件类
        public static final String PRODUCT_TYPE_INTER_NORMAL_DOC="S5-DOC";//国际标快文件类
        public static final String PRODUCT_TYPE_INTER_HEAVY_C4_WRF="C4-WRF";//国际重货
        public static final String PRODUCT_TYPE_E_COMMERCE_PREFERENTIAL="E2";//电商优惠
        public static final String PRODUCT_TYPE_BOX_ONE_NORMAL="B1-E";//箱1标准
        public static final String PRODUCT_TYPE_BOX_ONE_DISCOUNT="B2-E";//箱1优惠
        public static final String PRODUCT_TYPE_BOX_TWO_NORMAL="B1-2";//箱2标准
        public static final String PRODUCT_TYPE_BOX_TWO_DISCOUNT="B2-2";//箱2优惠
        public static final String PRODUCT_TYPE_BOX_THREE_NORMAL="B1-3";//箱3标准
        public static final String PRODUCT_TYPE_BOX_THREE_DISCOUNT="B2-3";//箱3优惠
        public static final String PRODUCT_TYPE_COLD_FROZEN_HOME="SE0113";//冷冻到家
        public static final String PRODUCT_TYPE_INTER_PRIVILEGE_EXPERIMENT="SFG";//国际特惠试验产品
        /**
         * SE0107 is also the last entry of FRESHNESS_PRODUCT_CODE.
         */
        public static final String PRODUCT_TYPE_TOPSPEED_PACKAGE="SE0107";//门店极速达快速达小件
        /**
         * SE0118, SE0117 and SE0122 below also appear in FRESHNESS_PRODUCT_CODE_OPS.
         */
        public static final String PRODUCT_TYPE_PREFERENTIAL_B="SE0118";//优鲜B类
        public static final String PRODUCT_TYPE_PREFERENTIAL_C="SE0117";//优鲜C类
        public static final String PRODUCT_FENG_NET="SE0134";//封网
        public static final String PRODUCT_TYPE_PREFERENTIAL_SPECIAL="SE0122";//优鲜A类
        /**
         * "T24".startsWith("T2") is true, so a prefix test on PRODUCT_TYPE_NEXT_MORNING would also
         * accept this code; use equals.
         */
        public static final String PRODUCT_TYPE_SF_PACKET="T24";//24小时达
        public static final String PRODUCT_TYPE_SF_INTER_PARCEL_NON_REGISTERED="IE11";//全球直邮小包（非登记）
        public static final String PRODUCT_TYPE_SF_INTER_PARCEL_REGISTERED="IE12";//全球直邮小包（登记）
        /**
         * Eight characters, while the other SE codes have six. Cutting it to six characters with
         * substring(0, 6) gives "SE0020", which is PRODUCT_TYPE_HEAVY_CARGO_SPECIAL.
         */
        public static final String PRODUCT_TYPE_SF_CITY_EXPRESS="SE002001";//同城
        public static final String PRODUCT_TYPE_SF_HIGH_RAIL="SE0096";//高铁
        public static final String PRODUCT_TYPE_SF_HIGH_RAIL_MORNING="SE0097";//高铁次晨达
        public static final String PRODUCT_TYPE_COLD_WAREHOUSE_FAST="SE0112";
        //微小件服装
        public static final String PRODUCT_TYPE_MICRO_SMALLCLOTHES ="SE0115";

        //国际电商专递–即日达产品类型代码为IE19
        public static final String PRODUCT_TYPE_SF_INTER_ECOMMERCE_SPECIAL_DELIVERY="IE19";

        //大件
        public static final String PRODUCT_TYPE_BIG_PACKAGE_FREIGHT = "SE0114";

        //快运
        public static final String PRODUCT_TYPE_HEAVY_PACKAGE = "SE0100";

        //超重件
        public static final String PRODUCT_TYPE_HEAVY_CARGO_SPECIAL = "SE0020";

        //包裹
        public static final String PRODUCT_TYPE_SF_PACKAGE = "SE0124";
    }
    /**
     * 订单类型
     */
    public static final class ORDER_TYPE{
        // 0-WEB服务
        public static final int WEB_SERVICE = 0;
        // 2-IVR
        public static final int IVR = 2;
        // 3-淘宝
        public static final int TAO_BAO = 3;
        // 4-快递
        public static final int EXPRESS = 4;
        // 5-CallCenter
        public static final int CALL_CENTER = 5;
        // 9-大客户
        public static final int BIG_CUSTOMER = 9;
        // 12-内外业务
        public static final int INTERIOR_FAVORABLE = 12;
        // 13-安卓
        public static final int ANDROID = 13;
        // 14-IPHONE
        public static final int IPHONE = 14;
        // 15-WAP
        public static final int WAP = 15;
        // 22-台湾
        public static final int TAI_WAN = 22;
        // 30-大货
        public static final int HEAVY_CARGO = 30;
        // 31-逆向物流退货
        public static final int REVERSE_LOGISTICS_RETURN = 31;
        // 32-逆向物流维修
        public static final int REVERSE_LOGISTICS_MAINTAIN = 32;
        // 33-逆向物流换货
        public static final int REVERSE_LOGISTICS_EXCHANGE = 33;
        // 34-逆向物流大客户
        public static final int THREE_FOUR = 34;
        // 36-淘宝短信支付
        public static final int  TAO_BAO_SMS_PAY = 36;
        // 40-CX与其对接厂商卡类型业务
        public static final int CX_MEMBERSHIP_CARD = 40;
        // 41-WEB会员卡
        public static final int WEB_MEMBERSHIP_CARD = 41;
        // 42-快速通道会员卡
        public static final int RAPID_MEMBERSHIP_CARD = 42;
        // 43-共建会员卡
        public static final int SHARED_MEMBERSHIP_CARD = 43;
        // 44-其他会员卡
        public static final int OTHER_MEMBERSHIP_CARD = 44;
        // 46-短信
        public static final int SMS = 46;
        // 47-共生商户
        public static final int SYMBIOSIS_MERCHANT = 47;
        // 48-大陆快递会员卡
        public static final int MAIN_LAND_EXPRESS_MEMBERSHIP_CARD = 48;
        // 49-yshon
        public static final int YSHON = 49;
        //50-寄件
        public static final int SF_SEND = 50;

        //51-小蜜蜂
        public static final int XIAO_MI =  51;
        //52-钱包
        public static final int SF_BANK = 52;
        //53-新版APP
        public static final int NEW_OCS_ = 53;
        //54-汽配城订单
        public static final int AUTOMOBILE_ACCESSORY = 54;
        //55-支付宝来源单
        public static final int ALIPAY = 55;
        //56-定向
        public static final int BA_QIANG_50 = 56;
        //57-汽修车厂业务,平台客户下单。
        public static final int CX_AUTOTYPE = 57;
        //58-汽配城PWM来源业务
        public static final int PWM = 58;

        //59-大CDC来源业务
        public static final int ISP = 59;

        //60-小CDC自取业务
        public static final int IBS = 60;
        //小CDC自取业务订单 “60”
        public static final String IBS_SMALL = "60";

        //61-国际业务
        public static final int HKEXP = 61;


        //62-智能物流项目
        public static final int bsp = 62;

        //66-汽配取件
        public static final int TASK_PICK_UP_AUTO_PARTS_DELIVERY = 66;

        //80
        public static final int HAI_WANG_XING_CHEN_1 = 80;

        //81
        public static final int HAI_WANG_XING_CHEN_2 = 81;
    }

    /**
     * SF_PAY_CHANNEL holds the same string as PAY_CHANNEL.CHANNEL_PAYMENT_PLATFORM_SFPAY, but the
     * two are separate literals, so changing one does not change the other.
     */
    public static final class  ORDER_CHANNEL {

        //支付渠道
        public static final String SF_PAY_CHANNEL = "SFPAY";

        //快递柜渠道
        public static final String FCBOX_CHANNEL = "FCBOX";

        public static final String WHXV_CHANNEL = "WHXV";


    }


    /**
     * Message categories are numbered 1 to 7 with no gaps or repeats, so an int outside 1–7
     * matches none of them.
     */
    public static final class MessageCenterType{

        // 1-订单处理
        public static final int MSG_ORDER = 1;
        //2-任务处理
        public static final int MSG_TASK = 2;
        // 3-客户
        public static final int MSG_CUSTOMER = 3;
        // 4-通知
        public static final int MSG_CLASS = 4;
        // 5-激励
        public static final int MSG_REWARD = 5;
        // 6-异常预警
        public static final int MSG_EXCEPTION = 6;
        // 7-一般告知
        public static final int MSG_NORMAL = 7;

    }

    //BOX表收件完成任务列表
    public static final String BOX_FINISH_TASK = "2";

    public static final String CLIENT_CODE_1SHOUFA = "A";

    /**
     * CLIENT_CODE_1SHOUFA is also the first element here. The array is final only as a reference,
     * so any caller can overwrite its elements and every other reader sees the change.
     */
    public static final String[] CLIENT_CODE_1SHOUFALIST = {"A", "ysf_no_confirm"};

    /**
     * A fixed-size list whose four codes equal PRODUCT_CODE.PRODUCT_TYPE_TODAY,
     * PRODUCT_TYPE_NEXT_MORNING, PRODUCT_TYPE_STANDARD_DELIVERY and PRODUCT_TYPE_TOPSPEED_PACKAGE,
     * written as literals rather than references.
     */
    public static final List<String> FRESHNESS_PRODUCT_CODE = Arrays.asList("T1", "T2", "S1", "SE0107");

    /**
     * Its four codes equal PRODUCT_TYPE_PREFERENTIAL_DELIVERY, PRODUCT_TYPE_PREFERENTIAL_SPECIAL,
     * PRODUCT_TYPE_PREFERENTIAL_B and PRODUCT_TYPE_PREFERENTIAL_C. It shares no code with
     * FRESHNESS_PRODUCT_CODE, so a product code is in at most one of the two lists.
     */
    public static final List<String> FRESHNESS_PRODUCT_CODE_OPS = Arrays.asList("S2", "SE0122", "SE0118", "SE0117");

    public static final int FLAG_LOCAL = 10;

    /**
     * 签收类型
     */
    public static final String FLAG_SIGNER = "1";//己签收
    public static final String FLAG_NOT_SIGNER = "0";//不能签收
    /**
     * Third value of the signing flag, after "1" and "0". The flags are strings, so they are
     * compared with equals; Integer.parseInt turns them into 1, 0 and -1.
     */
    public static final String FLAG_TICKET_INSURE = "-1";//总代签和异地代签
    /**
     * 图片类型
     */
    public static final class ImageType {
        // 0-其他
        public static final String OTHER = "0";
        // 1-运单详情照片
        public static final String DETAIL = "1";
        // 2-货物外包装背面照片
        public static final String BACK = "2";
        // 3-第三方
        public static final String THRID = "3";
        // 4-货物外包装代收货款照片
        public static final String COD = "4";
        // 5-电子签名照片
        public static final String SIGN = "5";
        // 6-货物外包装账单照片
        public static final String BILL = "6";
        // 7-货物外包装盒照片
        public static final String BOX = "7";
        // 8-外包装代理标贴照片
        public static final String AGENT = "8";
        // 9-合同照片
        public static final String CONTRACT = "9";
        // 10-入仓照片
        public static final String ENTRY = "10";
        // 11-出仓照片
        public static final String OFF = "11";
        // 12-营业执照
        public static final String LICENCE = "12";
        // 13-物品包装照片
        public static final String CITY = "13";
        // 14-开箱验货
        public static final String OPENBOXA = "14";
        // 15-交件凭证-医药（电子常温类）
        public static final String DELIVERYCERTIFICATE = "15";
        // 16-随机证件照片（照相类）
        public static final String SPECIALSECURITY = "16";
        // 17 -知情同意书照片（药品）
        public static final String MEDICINE = "17";
        // 18-赠品照片（国际箱、乐箱）
        public static final String OPENBOXB = "18";
        // 19-货物外包装面单照片（快速签收）
        public static final String FASTHLA = "19";
        // 20-货物重复件照片（快速签收）
        public static final String REPEAT = "20";
        // 21-签收异常问题件照片（快速签收）
        public static final String EXCEPTION = "21";
        //22 -SIM卡号照片,合约照(机型照)
        public static final String MODEL = "22";
        /**
         * Image type codes run "0" through "23" with no gaps, then jump to "300" for ELECHECK. As
         * strings, "3" and "300" are distinct values even though the first is a prefix of the
         * second.
         */
        public static final String SECONHANDPRODUCT = "23";
        //300-电子回单照片
        public static final String ELECHECK = "300";
    }

    /**
     * Each value is its field name in lower case, for example SHOW_TASK_NUMBER_BY_MARKER holds
     * "show_task_number_by_marker".
     */
    public static final class ModelSendMessageKey {
        public static final String ACTION_SYSTEM_MESSAGE_BROADCAST = "action_system_message_broadcast";
        public static final String SHOW_TASK_NUMBER_BY_MARKER = "show_task_number_by_marker";
    }

   /**
     * 标签，appmessage。
     */
    public static final class WantedType{

        //1220-呼叫会员
        public static final String FLAG_EIGHTY = "80";

        //1221-无法联系会员
        public static final String FLAG_EIGHTY_ONE = "81";

        //16-起飞未出仓
        public static final String FLAG_SIXTEEN = "16";

        //1231-确认派件
        public static final String FLAG_THIRTY_THREE = "33";

        //1230-联系客户
        public static final String FLAG_THIRTY_TWO = "32";

        //1100-客户投诉
        public static final String FLAG_ONE_ONE_ZERO = "110";
        //1090-联系失败
        public static final String FLAG_ONE_ZERO_NINE = "109";

        //1720-我司录单提醒
        public static final String FLAG_SEVENTY_TWO = "72";

        //快递费调整（“1710”修改寄件方式“1716”修改声明价值）参数
        public static final String FLAG_CHANGE_PAY_MODE = "42";
        /**
         * Matches OmsChangeConstants.FLAG_CHANGE_PAY_MODE_CANCEL, which holds the int 45.
         * String.valueOf of that int equals this string, but == between the two does not compile,
         * because one is a String and the other an int.
         */
        public static final String FLAG_CHANGE_PAY_MODE_CANCEL = "45";
        /**
         * Same relation for 43: OmsChangeConstants.FLAG_CHANGE_PAY_VALUE is the int form of this
         * string.
         */
        public static final String FLAG_CHANGE_PAY_VALUE = "43";
        /**
         * And for 46, paired with OmsChangeConstants.FLAG_CHANGE_PAY_VALUE_CANCEL.
         */
        public static final String FLAG_CHANGE_PAY_VALUE_CANCEL = "46";


        //10分钟无轨迹提醒
        public static final String FLAG_EIGHTY_NINE = "89";


        /**
         * Every FLAG_ field here except the pay-mode ones holds the digits its name spells:
         * FLAG_SEVENTY is "70", FLAG_ONE_ZERO_NINE is "109".
         */
        public static final String FLAG_SEVENTY = "70";
        public static final String FLAG_SEVENTY_ONE = "71";
    }


    /**
     * 逆向退货单-黑名单限制集单
     */
    public static final class BlackLimitPay {
        /**
         * A single string flag value, compared with equals.
         */
        public static final String ONLY_PAY_ONE = "1";
    }

    /**
     * OMS 变更类型
     */
    public static class OmsChangeConstants {
        /**
         * Fields are listed alphabetically, not by value, so check the whole class before choosing
         * a new number. The value 1 is shared by RECEIVE_REJECT_CAN_CONNECT and SELF_TAKE, and 2
         * by DESTINATION_CHANGE and RECEIVE_REJECT_CHANGE_EXPECTTM, so a switch cannot use both
         * members of either pair as cases.
         */
        public static final int AWSM_CUSTOMER_URGE = 17;
        public static final int AWSM_EMERGENCY = 18;
        public static final int AWSM_EXPRESS_DELIVERY_AGAIN = 28;
        public static final int AWSM_EXPRESS_DELIVERY_NOT_WATTING = 33;
        /**
         * Holds the int 32, the same digits as the string OMS_DELIVERTY_CHANGE_PREFIX below.
         * Matching the two needs a conversion, such as String.valueOf(32) giving "32".
         */
        public static final int AWSM_EXPRESS_DELIVERY_WATTING = 32;
        public static final int AWSM_EXPRESS_FORWARD = 24;
        public static final int AWSM_EXPRESS_INVALID = 23;
        public static final int AWSM_EXPRESS_NOT_FORWARD = 26;
        public static final int AWSM_EXPRESS_NOT_RETURN = 27;
        public static final int AWSM_EXPRESS_RETURN = 25;
        public static final int CUR_EXPRESS_DELIVERY_CONFIRM = 34;
        public static final int CUR_RESP_OLD_ADDR = 22;
        public static final int CUR_RESP_OLD_TIME = 21;
        public static final int DELIVERY_APPOINT_RESP = 15;
        public static final int DELIVERY_NEED_DELIVERY_TO_HOME = 16;
        public static final int DELIVERY_OMS_FAVOR_DISTABLE_MODEL = 8;
        public static final int DELIVERY_OMS_FAVOR_EXPECTTM = 7;
        /**
         * 101 and the 102 of RECEIVE_OMS_INIT_TIME sit well above the 1–46 range used by the other
         * ints, so they collide with none of them.
         */
        public static final int DELIVERY_OMS_INIT_TIME = 101;
        public static final int DELIVERY_REJECT_CAN_CONNECT = 5;
        public static final int DELIVERY_REJECT_CAN_NOT_ACCESS = 10;
        public static final int DELIVERY_REJECT_CAN_WEEKWND_DELIVED = 6;
        public static final int DELIVERY_REJECT_CHANGE_EXPECTTM = 4;
        public static final int DELIVERY_REJECT_CUSTOMER_REJECT_DELIVED = 12;
        public static final int DELIVERY_REJECT_CUSTOMER_REJECT_PAY = 11;
        public static final int DELIVERY_REJECT_CUSTOMER_REJECT_SHOW_ID = 13;
        public static final int DELIVERY_REJECT_PHONE_ERROR = 9;
        public static final int DELIVERY_REJECT_WITHIN_CLASS = 14;
        public static final int DESTINATION_CHANGE = 2;
        public static final int EXPECTTM_CHANGE = 3;
        /**
         * These four ints repeat WantedType's string flags "42", "45", "43" and "46" under the
         * same field names.
         */
        public static final int FLAG_CHANGE_PAY_MODE = 42;
        public static final int FLAG_CHANGE_PAY_MODE_CANCEL = 45;
        public static final int FLAG_CHANGE_PAY_VALUE = 43;
        public static final int FLAG_CHANGE_PAY_VALUE_CANCEL = 46;
        public static final String OMS_DELIVERTY_CHANGE_PREFIX = "32";
        /**
         * OMS_DISTABLE_MODEL_* hold the strings "2", "1" and "0", while the fields around them are
         * ints, so these three are compared with equals, not ==.
         */
        public static final String OMS_DISTABLE_MODEL_MESSAGE = "2";
        public static final String OMS_DISTABLE_MODEL_MOBOLE = "1";
        public static final String OMS_DISTABLE_MODEL_NONE = "0";
        public static final int RECEIVE_OMS_INIT_TIME = 102;
        public static final int RECEIVE_REJECT_CAN_CONNECT = 1;
        public static final int RECEIVE_REJECT_CHANGE_EXPECTTM = 2;
        public static final int RECORD_CHANGE_ADDR = 20;
        public static final int RECORD_CHANGE_TIME = 19;
        public static final int SELF_TAKE = 1;
    }

    /**
     * Error codes are kept as eight-digit strings and compared by exact text.
     */
    public static final class INTERFACE_ERROR_CODE {

        //配送任务不存在。
        public final static String ERROR_CODE_TASK_NOT_EXISTS = "30030111";

    }

    public static final class EXCEPTION_REMARK_TYPE {
        public static final String WRONG_WEIGHT_OR_FEIGHT = "2";
    }

    public static final class EXCEPTION_CODE {
        /**
         * Five return codes. The array is public, so any caller can reassign its elements. Arrays
         * have no contains method, so a lookup needs a loop or Arrays.asList(...).contains. As
         * strings the codes keep their leading zero, while Integer.parseInt("09020101") gives
         * 9020101.
         */
        public static final String[] RETURN_CODE_SDK_NEED_HANDLE = {"09020101", "09020102", "09020103", "09020501",
                "09020502"};
    }

    /**
     * The version values are text, and "2.0".compareTo("10.0") is positive, so ordering such
     * strings with compareTo does not follow numeric order; equals is exact.
     */
    public static final class VersionCode {

        public final static String VERSION_CODE_1 = "1.0";

        public final static String API_VERSION_2 = "2.0";
    }

    /**
     * 支付渠道
     */
    public final static class PAY_CHANNEL {

        //付款平台-支付宝平台
        public static final String CHANNEL_PAYMENT_PLATFORM_ALIPAY = "ALIPAY";
        //付款平台-微信-公众号平台
        public static final String CHANNEL_PAYMENT_PLATFORM_JSAPI = "JSAPI";
        //付款平台-微信-微信支付平台
        public static final String CHANNEL_PAYMENT_PLATFORM_WXPAY = "WXPAY";
        //付款平台-银联刷卡平台
        public static final String CHANNEL_PAYMENT_PLATFORM_UNIONPAY = "UNIONPAY";
        //付款平台-SFPAY
        public static final String CHANNEL_PAYMENT_PLATFORM_SFPAY = "SFPAY";
        //付款平台-邮乐美-邮乐支付
        public static final String CHANNEL_PAYMENT_PLATFORM_MPBPAY = "MPBPAY";
        //付款平台-邮乐美-建行支付
        public static final String CHANNEL_PAYMENT_PLATFORM_CCBPAY = "CCBPAY";


        //收收通渠道通道
        public static final String CHANNEL_SHUNSHOUSHUA_BANK = "01";//收银台银行卡支付
        /**
         * Two-digit channel codes "01" to "06"; as strings they keep the leading zero, so "01"
         * does not equal "1".
         */
        public static final String CHANNEL_SHUNSHOUSHUA_DEPOSIT_CARD = "02";
        /**
         * "02" and "03" carry similar deposit-card names and differ only in code, so select
         * between them by value.
         */
        public static final String CHANNEL_SHUNSHOUSHUA_DEPOSIT_CARD_2 = "03";
        public static final String CHANNEL_SHUNSHOUSHUA_SFPAY = "04";//SFPAY
        public static final String CHANNEL_SHUNSHOUSHUA_ALIPAY = "05";//支付宝扫码支付
        public static final String CHANNEL_SHUNSHOUSHUA_WXPAY = "06";
    }



    /**
     * 员工身份类型
     */
    public static final class SF_EMP {

        //在职员工
        public static final String NOW_SF_EMP = "2";

        //非员工
        public static final String NOT_SF_EMP = "0";

        //历史员工
        public static final String BEFORE_SF_EMP = "1";
    }

    /**
     * Holds human-readable category labels. RISK_CUSTOMER_NEW uses the same eight field names for
     * string codes, so the two classes can be paired field by field.
     */
    public final static class RISK_CUSTOMER {

        //理赔客户
        public static final String HIGHT_CLAIM_COMPLAIN = "理赔类";
        //物料投诉
        public static final String MATERIEL_COMPLAIN = "物料投诉类";
        //评价不上门
        public static final String NO_GO_TO_DOOR = "评价不上门类";
        //拒绝客户
        public static final String REJECTION_COMPLAIN = "拒收类";
        //安全投诉客户
        public static final String SAFE_COMPLAIN = "安全投诉类";
        //派件未知会
        public static final String SENDING_UNKNOW_PIECES_COMPLAIN = "派件未知会类";
        //服务投诉客户
        public static final String SERVICE_COMPLAIN = "服务投诉类";
        //时效投诉客户
        public static final String TIME_COMPLAIN = "时效投诉类";
    }

    /**
     * Assigns each of "1" to "8" exactly once, one per field name shared with RISK_CUSTOMER; the
     * fields are not listed in code order.
     */
    public final static class RISK_CUSTOMER_NEW {
        public static final String TIME_COMPLAIN = "3";

        public static final String SERVICE_COMPLAIN = "2";

        public static final String SENDING_UNKNOW_PIECES_COMPLAIN = "8";//派件未知会

        public static final String SAFE_COMPLAIN = "1";

        public static final String REJECTION_COMPLAIN = "4";

        public static final String NO_GO_TO_DOOR = "7";//评价不上门

        public static final String MATERIEL_COMPLAIN = "5";

        public static final String HIGHT_CLAIM_COMPLAIN = "6";
    }

    public static final class COUNTRY_CODE {
        public static final String CHINA = "CN";
        /**
         * Same six values as the destination codes in CITY_CODE, from DESTINATION_CODE_SINGAPORE
         * through RU, but written again as literals, so adding a destination there does not add it
         * here. The list is fixed-size.
         */
        public final static List<String> DECLARED_VALUE_AREA_CODES = Arrays.asList("065", "060", "081", "082","001","007");
    }

    /**
     * Codes are strings so that leading zeros survive: "065" stays "065", while
     * Integer.parseInt("065") would give 65. USA repeats DESTINATION_CODE_USA's "001".
     */
    public static final class CITY_CODE {
        //新加坡
        public static final String DESTINATION_CODE_SINGAPORE = "065";
        //马来西亚
        public static final String DESTINATION_CODE_MALAYSIA = "060";
        //日本
        public static final String DESTINATION_CODE_JAPAN = "081";
        //韩国
        public static final String DESTINATION_CODE_KOREA = "082";
        //美国
        public static final String DESTINATION_CODE_USA = "001";
        //美国
        public static final String USA = "001";
        //俄罗斯
        public static final String RU = "007";
        //香港
        public static final int HK_INT = 852;
        //香港
        public static final String HK = String.valueOf(HK_INT);
        //澳门
        public static final int MK_INT = 853;
        /**
         * Derived from MK_INT with String.valueOf, giving "853". Because this is a method call, MK
         * is not a compile-time constant and cannot be a switch case label, unlike the literal
         * codes above; HK and TW behave the same way.
         */
        public static final String MK = String.valueOf(MK_INT);
        //台湾
        public static final int TW_INT = 886;
        /**
         * Gives "886" from TW_INT the same way.
         */
        public static final String TW = String.valueOf(TW_INT);
        /**
         * Built as an anonymous HashSet subclass whose instance initializer adds HK, MK and TW.
         * This relies on those three static fields being declared above, so they are already set
         * when the set is built during class initialization. The field is final, but the set is
         * not, so any caller can add or remove codes for every reader.
         */
        public  static  final HashSet<String> HMT_CITY_CODE =new HashSet<String>(){
            {
                add(HK);
                add(MK);
                add(TW);
            }
        };
    }

    public static final class UPSTAIR_VALUE {

        /**
         * Floor bounds 3 and 50 and the weight and length thresholds are plain ints with no unit
         * in the code. UPSTAIR_NORMAL_WEIGHT and UPSTAIR_MAX_FLOOR both equal 50 but are
         * independent fields, so either can change alone.
         */
        public static final int UPSTAIR_NORMAL_WEIGHT = 50;
        public static final int UPSTAIR_MAX_FLOOR = 50;
        public static final int UPSTAIR_MIN_FLOOR = 3;
        public static final int UPSTAIR_MIN_LENGTH = 160;
        public static final int UPSTAIR_MIN_WEIGHT = 20;

    }

    public static final class DEFAULT_WEIGHT {
        /**
         * The field shares its class's name and is reached as DEFAULT_WEIGHT.DEFAULT_WEIGHT; Java
         * keeps type names and field names apart, so this compiles. The int literal 1 is stored as
         * 1.0.
         */
        public static final double DEFAULT_WEIGHT = 1;
        public static final int FRAGILE_MAX_WEIGHT = 30;
        /**
         * The float literal 0.3f is widened to double, so the stored value is about
         * 0.30000001192092896, and == against the double literal 0.3 is false.
         */
        public static final double MIN_WEIGHT_OF_ONCE = 0.3f;
        /**
         * String form of the default weight with two decimals; Double.parseDouble("1.00") gives
         * 1.0, equal to DEFAULT_WEIGHT above.
         */
        public static final String TASK_PICK_UP_DEFAULT_WEIGHT = "1.00";
    }
    public static class VALUE_INSURE_FEE {
        public static final int SMALL_TICKET_ELECTRIC_MIN_VALUE_INSURE_FEE = 10;
        //    最高1000
        public static final int SpecialSecurity100W = 1000000;
        //    最高100
        public static final int SpecialSecurity10W = 100000;
        //    最高20
        public static final int SpecialSecurity2W = 20000;
        /**
         * Same 500000 as DEFAULT_FEE.VALUE_INSURE_DECLARE_FEE, but a separate field, so each must
         * be edited on its own.
         */
        public static final int VALUE_INSURE_DECLARE_FEE = 500000;
        /**
         * 20000 also appears as SpecialSecurity2W, DEFAULT_FEE.FRESH_CRAB_FRAGILE_MAX_DECLARE and
         * DEFAULT_FEE.SERVICEFEE_PROTECT_CRITICAL_FEE, each its own field.
         */
        public static final int VALUE_INSURE_FEE_FOR_PWD_SIGN = 20000;
        public static final int VALUE_INSURE_DECLARE_FEE_50_UNIT_WAN = 50;
    }

    /**
     * Mixes string amounts ("0", "5", "1.00", "20", "30"), int amounts and one double, so values
     * must be parsed or converted before any arithmetic. For example,
     * Integer.parseInt(TASK_GOODS_RETURN_FEE) gives 5, the same as SIGN_BACK_FEE.
     */
    public static final class DEFAULT_FEE {
        public static final String TASK_COLLECTION_PAYMENT = "0";
        public static final String TASK_GOODS_RETURN_FEE = "5";
        /**
         * A two-decimal string: Integer.parseInt("1.00") throws NumberFormatException, so it needs
         * Double.parseDouble or BigDecimal.
         */
        public static final String TASK_PICK_UP_DEFAULT_FRAGILE_FEE = "1.00";
        public static final String TASK_SEND_BACK_FEE = "0";

        /**
         * 最低超长异型服务费
         */
        public static final int LONG_HEAVY_MIN_VALUE = 20;

        /**
         * 快递压单默认声明价值上限
         */
        public static final int SMALL_TICKET_DEF_DECLARE = 2000;

        /**
         * 快递压单最低保价
         */
        public static final int SMALL_TICKET_MIN_INSURE = 10;

        /**
         * The only double in this class; the literal 100 is stored as 100.0.
         */
        public static final double SPECIAL_WAREHOUSE_FEE = 100;

        /**
         * HOUSE_FEE and REMOTE_FEE are whole-number strings, so Integer.parseInt works on them,
         * unlike TASK_PICK_UP_DEFAULT_FRAGILE_FEE.
         */
        public static final String HOUSE_FEE = "20";

        /**
         * 首重价值保价上限
         */
        public static final int FRESH_CRAB_FRAGILE_MAX_DECLARE = 200 * 100;

        /**
         * Products like this are evaluated at compile time: 100 * 1000 is 100000, and the largest,
         * 400_000 * 100 in NOT_TMS_MONTHLY_PAY_BILL_MAX_DECLARE, is 40000000, well under the int
         * limit of 2147483647.
         */
        public static final int MAX_CUSTOM_PACKAGING_FEE = 100 * 1000;

        /**
         * 非月结客户账单快递保价上限
         */
        public static final int NOT_MONTHLY_PAY_BILL_MAX_DECLARE = 10000 * 100;

        /**
         * Matches VALUE_INSURE_FEE.VALUE_INSURE_DECLARE_FEE in value only.
         */
        public static final int VALUE_INSURE_DECLARE_FEE = 500000;

        public static final String REMOTE_FEE = "30";

        public static final int SIGN_BACK_FEE = 5;

        /**
         * 签回寄回香港服务费
         */
        public static final int SIGN_BACK_TO_HK_FEE = 10;

        /**
         * 寄托物默认保价费
         */
        public static final int SCHOOL_BILL_MIN_INSURE = 2;

        /**
         * 寄托物默认保价上限
         */
        public static final int SCHOOL_BILL_DEF_DECLARE = 1000;

        /**
         * 极速达小件最小重量
         */
        public static final int MIN_TOPSPEED_PACKAGE_WEIGHT = 10;

        /**
         * 寄托物默认配送费
         */
        public static final int DEFAULT_BILL_DILIVERY_FEE = 5;

        /**
         * 国际件申报价值清单阈值
         */
        public static final int INTERNATIONAL_PACKAGING_DECLARE_VALUE_LIST_FILE = 50 * 100;

        /**
         * 服务费保障临界值
         * 实际保价费超过此值，不允许继续下一步操作
         */
        public static final int SERVICEFEE_PROTECT_CRITICAL_FEE = 20000;

        /**
         * 非TMS月结客户账单快递保价上限
         */
        public static final int NOT_TMS_MONTHLY_PAY_BILL_MAX_DECLARE = 400_000 * 100;
    }

    /**
     * 交件任务类型
     */
    public static final class DELIVERY {
        public static final String DELIVERY_COMPLETE_KEY = "delivery_complete_key";
    }

    /**
     * 面单类型
     */
    public static final class waybillType {
        /** 纸质面单*/
        public final static int TYPE_PAPER_WAYBILL=0;
        /**电子面单*/
        public final static int TYPE_ELEC_WAYBILL=1;

        /**
         * Completes the waybill type ints 0, 1 and 2, each distinct.
         */
        public final static int TYPE_INTER_WAYBILL=2;
    }

    /**
     * All values in Key are distinct strings, so several can be stored in one key-value bundle
     * without overwriting each other. A new key must not reuse any of them.
     */
    public static final class Key {
        //建单后回执数据
        public static final String KEY_REPLACE="ExtraKeys.KEY_REPLACE";
        //任务ID
        public static final String KEY_TASK_ID="ExtraKeys.KEY_task_id";
        //任务详情
        public static final String PARAM_DETAIL = "taskDetailResp";
        //交件签回运单
        public static final String SINGLE_BACK = "SINGLE_BACK";
        //配送交件任务路由
        public static final String PARAM_SIGN_BACK_TASKID = "sign_back_taskid";
        //配送交件签回运单号
        public static final String PARAM_SIGN_BACK_WAYBILL = "sign_back_waybill";
        //反馈信息标签
        public static final String FEEDBACK_TAG = "feedback_tag";
        /**
         * 签回配送任务所需 TaskResp 实例
         */
        public static final String TASK_RESP_SIGN_BACK_TO = "key_task_resp_task";
        //快递任务ID
        public static final String KEY_DELIVERY_TASK_ID = "key_delivery_task_id";
        /** 来源标识 */
        public static final String KEY_FROM_FLAG = "ExtraKeys.Key_From_Flag";

        /**异常件Waybill_no*/
        public static final String KEY_WAYBILL_NO = "ExtraKeys.Key_waybill_no";

        /**订单渠道*/
        public static final String KEY_ORDER_CHANNEL = "ExtraKeys.Key_Order_Channel";

        /**
         * "waybillNo" and "taskId" are different keys from KEY_WAYBILL_NO and KEY_TASK_ID, so a
         * value stored under one is not found under the other; writer and reader must use the same
         * field.
         */
        public static final String WAYBILL_EDIT_WAYBILL_NO = "waybillNo";
        public static final String WAYBILL_EDIT_TASK_ID = "taskId";
        public static final String WAYBILL_EDIT_TYPE = "waybill_edit_type";
        /**
         * 录单页面面单类型
         */
        public static final String TYPE_WAYBILL = "type_waybill";
        /**
         * 从app内的非95538页面进入功能页面标识
         */
        public static final  String KEY_FROM_95538="key_from_95538";
        /**
         * 从快速签收过来的标志
         */
        public static final String IS_FROM_COMPLETE = "param_is_from_complete";
        /**
         * Shares the "param_is_from_" stem with IS_FROM_COMPLETE but is a distinct key.
         */
        public static final String PARAM_IS_FROM_GHOST = "param_is_from_ghost";
        /**
         * 特惠件退货件标识
         */
        public static final String KEY_SPECIAL_WITH_WAYBILL = "key_special";
        //扫描或是录入的时候显示的title
        public static final String SCAN_TITLE = "scan_title";

        //扫描，是否是正则扫描
        public static final String SCAN_REGULAR = "scan_regular";

        //扫描，正则的表达式
        public static final String SCAN_REGULAR_USE = "scan_regular_use";

        //扫描，正则表达式说明
        public static final String SCAN_REGULAR_RESULT = "scan_regular_result";

        //扫描连续性
        public static final String SCAN_SERIAL_RESULT = "scan_serial_result";

        //扫描是不是拦截外部扫描
        public static final String SCAN_INTERCEPT = "scan_intercept";

        //调用扫描，需要执行的方法
        public static final String SCAN_CHECK_FUNC_NAME = "scan_check_func_name";

        //扫描连续，相同多少扫描多少次
        public static final String SCAN_COUNT = "scan_count";

        //是不是支持手动输入
        public static final String SCAN_ENABLE_INPUT = "scan_enable_input";

        //新扫描，开始调用
        public static final String SCAN_NEW_I = "scan_new_interface";

        //扫描录入返回的数据
        public static final String SCAN_RESULT_USERINPUT = "scan_result_userinput";
    }

    /**
     * Request codes are all distinct (10001 to 10008, 4096, 3333 and 50001 to 50003), so a result
     * handler switching on them can tell every one apart.
     */
    public static final class WebViewKey {
        public static final int TAKEREQUESTCODE = 10001;
        public static final int SELECTREQUESTCODE = 10002;
        public static final int VIDEO_PIKER_REQUEST_CODE = 10003;
        public static final int VIDEO_PIKER_REQUEST_CODE_BASE64 = 10004;
        /**
         * 0x1000 is 4096 in decimal, away from the 10001–10008 block.
         */
        public static final int SCAN_REQUEST_CODE = 0x1000;
        public static final int REQUEST_SFPAYSDK_CODE = 10008;
        public static final int RECORD_REQUEST_CODE = 3333;
        public static final int SCAN_REQUEST_FUNC_CODE = 10005;
        /** 扫描序列号 */
        public static final int SCAN_REQUEST_SERIAL_CODE = 10006;
        /** 扫描混合标签 */
        public static final int SCAN_REQUEST_SERIAL_MIX_CODE = 10007;

        /**
         * 0XC351 to 0XC353 are 50001 to 50003, the largest request codes here, still within 16
         * bits.
         */
        public static final int FBJS_ALBUM_IMAGE = 0XC351;
        public static final int FBJS_ALBUM_VEDIO = 0XC352;
        public static final int FBJS_TAKE_PHOTO = 0XC353;
    }

    /**
     * Values are fully qualified class names written as strings, except ACTION_HOME_ACTIVITY,
     * which has no class segment. The compiler checks none of them, so moving or renaming a class
     * leaves its string stale. ACTION_EDIT_INFO and ACTION_PAPER_EDIT_INFORMATION_ACTIVITY hold
     * the same string, so comparisons cannot tell them apart.
     */
    public static class SGS_ACTIVITY_ACTION {

        /**
         * 反馈界面
         */
        public static final String ACTION_ADD_FEEDBACK = "com.elmelix.unite.feedback.activity.CourierFeedbackActivity";

        /**
         * 变更记录
         */
        public static final String ACTION_CHANGE_RECORDS = "com.elmelix.unite.courier.viewnew.activity.VoiceTimeAxisActivity";

        /**
         * home界面
         */
        public static final String ACTION_HOME_ACTIVITY = "com.elmelix.unite.task";

        /**
         * 特殊和寄托任务列表详情
         */
        public static final String ACTION_TASK_HISTORY_DETAIL="com.elmelix.unite.courier.view.activity.TaskHistoryDetailActivity";

        /**
         * 快递详情可编辑相关信息
         */
        public static final String ACTION_EDIT_INFO = "com.elmelix.unite.takex.newui.activity.EditInformationActivity";

        /**
         * 快递取件相关信息——纸面单
         */
        public static final String ACTION_PAPER_EDIT_INFORMATION_ACTIVITY = "com.elmelix.unite.takex.newui.activity.EditInformationActivity";

        /**
         * 快递取件相关信息——电子面单
         */
        public static final String ACTION_ELECTRIC_EDIT_INFORMATION_ACTIVITY = "com.elmelix.unite.takex.elewaybill.view.activity.N2TakexContainerActivity";

        /**
         * 绑定打印机列表
         */
        public static final String ACTION_PRINTER_MANAGER_ACTIVITY = "com.elmelix.unite.messagemodule.activity.PrinterManagerActivity";

        /**
         * 打印机配置信息
         */
        public static final String ACTION_PRINTER_SETTING_ACTIVITY = "com.elmelix.unite.print.view.activity.PrinterSettingActivity";
        /**
         * 登录配置
         */
        public static final String ACTION_LOGIN_DETAIL = "com.elmelix.unite.comuser.LoginDetailActivity";

        /**
         * 取件扫描
         */
        public static final String ACTION_PICK_UP_SCAN = "com.elmelix.unite.takex.newui.activity.PickUpScanActivity";

        /**
         * 地图
         */
        public static final String ACTION_AREA_MANAGER = "com.elmelix.unite.digitalplatform.module.map.activity.SfMapActivity";

        /** 二维码扫描结果页面 */
        public static final String ACTION_SCAN_RESULT = "com.elmelix.unite.digitalplatform.module.scan.activity.ScanResultActivity";

        /** 二维码连续扫描结果页面 */
        public static final String ACTION_SERIAL_SCAN_RESULT = "com.elmelix.unite.digitalplatform.module.scan.activity.SerialScanResultActivity";

        /** 二维码扫描的结果页面 */
        public static final String ACTION_SF_SCAN_RESULT = "com.elmelix.unite.digitalplatform.module.scan.activity.SFScanResultActivity";

        /** 微信扫描结果 */
        public static final String ACTION_WE_CHAT_RESULT = "com.elmelix.unite.wechat.WeChatActivity";

        /** 短信扫码结果 */
        public static final String ACTION_SMS_RESULT = "com.elmelix.unite.wechat.SMSActivity";

        /** 取件详情-混合任务 */
        public static final String ACTION_TASK_COURIER_TAKE_DETAIL = "com.elmelix.unite.takex.newui.activity.CourierDetailsActivity";
    }
}
