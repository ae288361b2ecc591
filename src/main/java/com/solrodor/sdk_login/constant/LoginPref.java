/*
 * Holds public fixed String constants, grouped as action names, cached user values, configuration
 * field names and login credential names. It has no behaviour, and no value here repeats another,
 * so each constant names a distinct key.
 */
package com.solrodor.sdk_login.constant;

public class LoginPref {
    /**
     * ACTION_TYPE_KEY is a name, while Send, Validate and SendPhone are values; String comparison
     * is case-sensitive, so send would not equal SEND_ACTION_KEY.
     */
    public static final String ACTION_TYPE_KEY = "ActionType";
    public static final String SEND_ACTION_KEY = "Send";
    public static final String VALIDATE_ACTION_KEY = "Validate";
    public static final String SEND_PHONE_ACTION_KEY = "SendPhone";
    //缓存的手机号
    public static final String USER_INFO_PHONE_KEY = "USER_INFO_PHONE";
    public static final String CAS_LOGIN_OLD_USERNAME_KEY = "CAS_LOGIN_OLD_USERNAME";
    //初始缓存的密码
    public static final String CAS_LOGIN_OLD_PASSWORD_KEY = "CAS_LOGIN_OLD_PASSWORD";

    public static final String CAS_LOGIN_RELATION_CHECK_KEY = "CAS_LOGIN_RELATION_CHECK";
    //sim card 登录
    public static final String SIMCARD_PHONE_LOGIN_KEY = "simcard_phonenum_cas_login";

    /**
     * Unlike the other keys, this value is written in dotted package style.
     */
    public static final String CAS_LOGIN_APP_KEY = "com.sf.express.cas.login";

    public static final String FS_LOGIN_AUTH_ID_KEY = "FS_LOGIN_CAS_AUTH_ID";
    public static final String FS_LOGIN_DEVICE_ID_KEY = "FS_LOGIN_CAS_DEVICE_ID";
    //登录Id
    public static final String FS_LOGIN_USER_ID_KEY = "FS_LOGIN_USER_ID";
    //userCode
    public static final String FS_LOGIN_USER_CODE_KEY = "FS_LOGIN_USER_CODE";

    //服务key
    public static final String SERVICE_KEY = "service";
    /**
     * String equality is case-sensitive, so TRANSITION and transition would be different keys;
     * keep the casing of each constant here exactly as it is.
     */
    public static final String TRANSITION_KEY = "TRANSITION";
    public static final String APPID_KEY = "appid";
    //网关授权类型
    public static final String AUTH_TYPE_KEY = "authType";
    //加密公钥
    public static final String PUBLIC_KEY_KEY = "PUBLIC_KEY";
    //过期时间的key
    public static final String EXPIRE_TIME_KEY = "EXPIRE_TIME";
    // 加密所需的Key
    public static final String KEYID_KEY = "keyid";
    public static final String ROUTING_KEY = "routing";
    public static final String TOKEN_KEY = "token";
    public static final String TYPE_KEY = "type";
    public static final String REQUEST_ID_KEY = "requestId";
    public static final String REQUEST_ID_TYPE_KEY = "requestIdType";

    // 登录的过期key
    public static final String LOGIN_EXPIRE_KEY = "LOGIN_EXPIRE";
    // 登录的st凭证的key
    public static final String LOGIN_ST_KEY = "LOGIN_ST";
    //登录tgt凭证的key
    public static final String LOGIN_TGT_KEY = "LOGIN_TGT";
    //密码修改时间
    public static final String LOGIN_PWD_CHANGE_TIME_KEY = "LOGIN_PWD_CHANGE_TIME";

    public static final String TICKET_VALIDATE_USERNAME_KEY = "TICKET_VALIDATE_USERNAME";
    //st过期时间
    public static final String TICKET_EXPIRE_KEY = "TICKET_EXPIRE";
    //获取st凭证
    public static final String GRANT_SERVICE_TICKET_KEY = "GRANT_SERVICE_TICKET";

    /**
     * Uses an underscore and mixed case, unlike SERVICE_KEY's plain service, so the two never
     * collide.
     */
    public static final String CAS_SERVICE_URL_KEY = "cas_serviceUrl";


}
