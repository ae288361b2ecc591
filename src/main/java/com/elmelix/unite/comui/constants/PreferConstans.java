/*
 * Names the string keys for saved user, login, location, payment and training values, all held as
 * constants in the nested values interface. Changing any string here changes the key itself, so
 * values saved under the old text would no longer be found through it. The key text mixes styles:
 * camelCase for most keys, snake_case for the login and location-address keys, and a trailing
 * underscore on some keys. Each key must therefore be matched exactly as written.
 */
package com.elmelix.unite.comui.constants;

public class PreferConstans {


    /**
     * Fields declared in an interface are implicitly public static final, so each key is a
     * compile-time constant shared by every caller.
     */
    public interface values {

        //头像路径
        String HEAD_PIC_URL = "headPicUrl";

        //本地头像路径
        String HEAD_PIC_URL_LOCAL = "headPicUrlLocal";

        /**
         * 认证通过的头像
         */
        String IDENTIFY_URL = "identifyUrl";

        //本地个人资料标记
        String PERSON_AND_VEHICLE_PIC_URL_LOCAL = "personAndVehiclePicUrlLocal_";


        String SESSION_ID = "sessionId";

        String TOKEN = "token";

        /**
         * This key is "username". USER_NAME further down is "userName", a separate key that
         * differs only in letter case.
         */
        String USERNAME = "username";

        String USER_LEVEL = "userLevel";

        String ID = "id";

        String ID_CARD = "idCard";

        String ID_CARD_ADDRESS = "idcardAddress";

        String TYPE = "type";

        String STATUS = "status";//处理状态（0：初始状态；1：审核中；2：审核通过；3：审核不通过;4:已冻结）

        String EMP_NUM = "empNum";

        String NET_CODE = "netCode";

        String ORG_ID = "orgId";

        String ORG_NAME = "orgName";

        String FULL_NAME = "fullName";

        String POSITION_NAME = "positionName";

        String ORG_CODE = "orgCode";

        String MOBILE = "mobile";

        String CREATED_TIME = "createdTime";

        String MODIFIED_TIME = "modifiedTime";

        String IS_DELETED = "isDeleted";

        String GENERATOR_IDS = "generatorIds";

        /**
         * 是否是在职人员：1：是；0：否
         */
        String GROUP_TYPE = "groupType";

        String CARD_TYPE_NAME = "cardTypeName";

        String CARD_TYPE_CODE = "cardTypeCode";

        String AREA_ID = "areaId";

        String BIZAREA_CODE = "bizAreaCode";

        String GROUP_ID = "groupId";

        String GROUP_CODE = "groupCode";

        String CURRENT_TIME = "currentTime";

        String INVITER_USER_ID = "inviterUserId";

        String IS_ONLINE_EXAM = "isOnlineExam"; //是否需要线上考试：0：否，1是


        String IS_PAYMENT = "isPayment";//是否已经购买在线课程：1：是，0，否

        String IS_LOCKED = "isLocked";

        String IS_BIND_PAY = "isBindPay";

        String IS_FIRST_ORDER = "isFirstOrder";

        String MANAGE_STATUS = "manageStatus";

        String RESOURCE_CODE = "resourceCode";

        String SF_PAY_ID = "sfPayId";

        String SF_PAY_NAME = "sfPayName";

        String SF_PAY_PROTOCOL = "sfPayProtocol";

        String USER_VEHICLE_NUM = "userVehicleNum";

        String FREEZE_START = "freezeStart";//生效时间

        String FREEZE_END = "freezeEnd";//失效时间

        String LATITUDE = "latitude";//纬度

        String LONGITUDE = "longitude";//经度

        /**
         * Snake_case key text, unlike the camelCase keys above it.
         */
        String LOGIN_NAME = "login_name";//登录名称

        String LOGIN_PASSWORD = "login_password";//登录密码

        String VEHICLE_OWNER = "vehicleOwner_";// 车辆所有权 0，1

        String TRAINING_READ_COURSE = "training_read_course_";//是否阅读课程 0，1

        String TRAINING_LEVEL = "training_level_";//阅读课程级别

        String IS_REMIND_PASSWORD = "is_remind_password";

        //用户管理 记住密码
        String USER_TGC = "tgc_";

        /**
         * Not the same key as USERNAME: the two differ in case and do not share a stored value.
         */
        String USER_NAME = "userName";

        //地址管理 定位的地址
        String LOCATION_ADDR = "location_address";

        /**
         * This key is camelCase "locationCity", while the location address key above is snake_case
         * "location_address".
         */
        String LOCATIONCITY = "locationCity";

        /**
         * 用户认证 是开通了语音播报
         */
        String USE_VOICE_MESSAGE = "use_voice_message_";


        /**
         * 运单数量
         */
        String DELIVER_QUANTITY = "deliverQuantity";
    }

}
