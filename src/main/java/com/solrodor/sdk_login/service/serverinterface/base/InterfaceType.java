package com.solrodor.sdk_login.service.serverinterface.base;

/**
 * Every value needs a matching case in ServerInterfaceCreator.create, or create throws
 * IllegalStateException.
 */
public enum InterfaceType {
    /**
     * 获取配置的接口
     */
    GET_CONFIG,


    /**
     * 获取登录结果的接口
     */
    APP_LOGIN,

    /**
     * 通过短信获取登录结果的接口
     */
    APP_LOGIN_SMS,

    /**
     * 通过 SIM 卡获取登录结果的接口
     */
    APP_LOGIN_SIM,

    /**
     * 通过输入手机号，发送短信的接口
     */
    PHONE_LOGIN_SEND_SMS,

    /**
     * 通过输入手机号，获取登录结果的接口
     */
    PHONE_LOGIN,

    /**
     * 输入密码错误后调用的短信发送接口
     */
    WRONG_PWD_SEND_MESSAGE,

    /**
     *  发送短信的接口
     */
    SEND_SMS



}
