/*
 * String constants shared by the router's callers and components. PluginConfig names extras, and
 * AppInnerRouteConfig holds keys, module names and action names used for routed calls.
 */
package com.elmelix.route;

/**
 * description: 提供给外部/内部使用的一些常量key的工具类
 */

public interface RouteConfig {

    interface PluginConfig {
        //activity类型和跳转方式
        String PLUGIN_EXTRA_ACTIVITY = "PLUGIN_EXTRA_ACTIVITY";
        //H5类型和跳转方式
        String PLUGIN_EXTRA_H5 = "PLUGIN_EXTRA_H5";
        //React Native类型和跳转方式
        String PLUGIN_EXTRA_RN = "PLUGIN_EXTRA_RN";
    }

    /**
     * 内部组件化使用
     */
    interface AppInnerRouteConfig {

        /**
         * These are key strings. ROUTER_KEY_BELONG_DEPTCODE has the same value as
         * ROUTER_ACTION_BELONG_DEPTCODE, so the two compare equal wherever strings are matched.
         */
        String ROUTER_KEY_CLASS_NAME = "className";
        String ROUTER_KEY_USERNAME = "username";
        String ROUTER_KEY_CITYCODE = "cityCode";
        String ROUTER_KEY_SWITCH = "switch";
        String ROUTER_KEY_LOGIN = "login";
        String ROUTER_KEY_BELONG_DEPTCODE = "belongDeptCode";


        /**
         * Several action values differ from their constant names, for example
         * ROUTER_ACTION_STARTAPP is "startExtraApp" and ROUTER_ACTION_DOWNLOAD_RULEIMG is
         * "ruleImg", so search by value when tracing a call.
         */
        String ROUTER_MODULE_USER = "userModule";
        String ROUTER_ACTION_STARTAPP = "startExtraApp";
        String ROUTER_ACTION_WATERMARK = "getWaterMarkOps";
        String ROUTER_ACTION_USERNAME = "getUsername";
        String ROUTER_ACTION_RN_CHECK_CONTAINER = "checkRnContainer";
        String ROUTER_ACTION_RN_CONTAINER_NAME = "getRnContainerName";
        String ROUTER_ACTION_OPS_CHANGE = "opsChange";
        String ROUTER_ACTION_TRACKEVENT = "trackEvent";
        String ROUTER_ACTION_LOCAL_TEST = "localTest";
        String ROUTER_ACTION_AUTO_GUIDE = "autoGuide";
        String ROUTER_ACTION_DOWNLOAD_RULEIMG = "ruleImg";
        String ROUTER_ACTION_FEEDBACK = "feedback";
        String ROUTER_ACTION_TOKEN_INVALID = "tokenInvalid";
        String ROUTER_ACTION_ISLOGIN = "getLoginStatus";
        String ROUTER_ACTION_STORE_USERTAG = "storeUserTag";
        String ROUTER_ACTION_LOGOUT = "logout";
        String ROUTER_ACTION_LAUNCHSET_ACT = "launchsettingAct";
        String ROUTER_ACTION_CUSTOM_ERROR = "recordCustomErr";
        String ROUTER_ACTION_BELONG_DEPTCODE = "belongDeptCode";
        String ROUTER_ACTION_HIDE_MARK = "hideMark";

        String ROUTER_ACTION_CHECK_PD_LOAD_DONE = "checkPDLoadDone";
        String ROUTER_ACTION_INTERACT_WITH_PD = "interactWithPd";


        /**
         * ROUTE_KEY_CHECK_NEW_UNREAD_ANNOUCEMENT and ROUTE_ACTION_CHECK_NEW_UNREAD_ANNOUCEMENT
         * share one value, so either compares equal to the other.
         */
        String ROUTE_KEY_CHECK_NEW_UNREAD_ANNOUCEMENT = "checkNewUnReadAnnoucement";
        String ROUTE_KEY_RESULT = "checkResult";
        String ROUTE_MODULE_UPDATE = "updateModule";
        String ROUTE_ACTION_CHECK_NEW_UNREAD_ANNOUCEMENT = "checkNewUnReadAnnoucement";


        String ROUTER_MODULE_DIGITAL_PLATFORM = "digitalPlatformModule";

        /**
         * Unlike the other module names, this value starts with an upper-case letter; Java string
         * matching is case-sensitive.
         */
        String ROUTER_MODULE_NEXT_APP = "NextAppModule";

    }
}
