/*
 * Holds the host base addresses and the host-relative request paths of the login service. HOST_URL
 * is the one mutable host value and stays empty until something assigns it.
 */
package com.solrodor.sdk_login.constant;

public class LoginUrls {
    public static final String HOST_URL_DEFAULT = "https://cas.sit.corp.example/cas";
    public static final String HOST_URL_DEFAULT_PRODUCT = "https://cas.corp.example/cas";
    public static final String HOST_URL_SUPPLIER_SIT = "https://scas.sit.corp.example:9555/cas";
    public static final String HOST_URL_SUPPLIER_SIT_INNER = "https://scas.sit.corp.example/cas";
    public static final String HOST_URL_SUPPLIER_PRODUCT = "https://scas.corp.example/cas";
    /**
     * Not final and starts empty, so reading it before it is assigned yields an empty host and a
     * bare path.
     */
    public static String HOST_URL = "";
    /**
     * Each path starts with a slash and carries no host, so joining it to a host value without a
     * trailing slash gives a single separator.
     */
    public static final String SEND_SMS = "/cas/app/sendSms";
    public static final String SEND_SMS_CODE = "/cas/app/sendSmsCode";
    /**
     * This and CAPTCHA_CANCELED are not final, so any code can change the text they hold.
     */
    public static String CAPTCHA_VERIFY_ERROR = "Captcha Verify Error";
    public static String CAPTCHA_CANCELED = "Captcha Canceled";
    public static final String TICKET_VALIDATE = "/cas/app/ticketValidate3.0";
    public static final String GRANT_SERVICE_TICKET = "/cas/app/grantServiceTicket";
    public static final String GET_CONFIGURE = "/cas/app/getConfig";
    public static final String APP_LOGIN = "/cas/app/login3.0";
    public static final String GET_USER_INFO = "/cas/app/getUserInfo";
    public static final String SEND_SMS_V2 = "/cas/app/sendSmsV2";
    public static final String PHONE_LOGIN = "/cas/app/smslogin";
    public static final String SIM_LOGIN = "/cas/app/simlogin";
    public static final String MODIFY_PHONE = "/cas/app/modifyPhone";
    public static final String MESSAGE_SERVICE = "/cas/app/messageService";
    public static final String WRONG_PWD_SEND_MESSAGE = "/cas/app/verifycode/sendonpwdwrong";

    /**
     * 获取风生登录的二维码的地址
     **/
    public static final String GET_FENGSHENG_LOGIN_ID = "/cas/qrcode";

}
