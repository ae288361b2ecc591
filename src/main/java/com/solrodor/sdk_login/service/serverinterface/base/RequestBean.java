package com.solrodor.sdk_login.service.serverinterface.base;

/**
 * 网络请求参数基类，见 ServerInterfaceBase
 */
public abstract class RequestBean {
}
