package com.solrodor.sdk_login.service.impl.linstener;

/****************================ GATEWAY TOKEN 过期接口回调 ================****************/
public interface GatewayTokenExpiredListener {

    //gateway token过期回调
    void onTokenExpired(String expiredToken);
}
