/*
 * Shared constants for the ops SDK: error codes for failure callbacks, success status codes,
 * server request paths, config key names for the app id and key, timer values, and push operation
 * codes.
 */
package com.sf.appManager.ops.bean;

/**
 * 类描述：【运营数据相关】
 */
public interface OpsConstant {

    /**
     * ops sdk 错误码 101~109
     */
    int ERROR_NETWORK = 101;
    int ERROR_REQUEST_OPS = 102;
    int ERROR_RECEIVE_PUSH = 103;
    int ERROR_DATABASE = 104;
    int ERROR_PARAM_INVALID = 105;
    /**
     * The numbering jumps from 105 to 108, so no code is defined for 106 or 107.
     */
    int ERROR_PARSE_DATA = 108;
    int ERROR_SDK_INIT = 109;

    /**
     * 调用回调中返回的状态码 200~202
     */
    int SUCCESS_REQUEST = 200;
    int SUCCESS_PUSH = 201;
    int SUCCESS_DATA_CACHE = 202;

    /**
     * 从服务端请求配置数据访问路径
     */
    String OPS_CONFIG_URL = "/api/app/getConfigByScope";

    /**
     * 从服务端请求单条配置
     */
    String SINGLE_OPS_CONFIG_URL = "/api/app/getConfigByName";

    /**
     * 运营平台分配的的字段id
     */
    String OPS_CONFIG_APP_ID = "app_manager_appId";

    /**
     * 运营平台分配的的字段key
     */
    String OPS_CONFIG_APP_KEY = "app_manager_appKey";

    /**
     * 间隔时间为10分钟
     */
    long COUNTDOWN_TIME_INTERVAL = 10 * 60 * 1000;

    /**
     * 倒计时时间
     */
    long COUNTDOWN_TIME = 60;

    /**
     * 推送相关常量
     */
    interface Push {
        /**
         * Push operation codes are strings, not ints, so compare them with equals.
         */
        String OPS_OFFLINE = "0";
        String OPS_ADD = "1";
        String OPS_MODIFY = "2";
        String OPS_REACQUIRE = "3";
    }

}
