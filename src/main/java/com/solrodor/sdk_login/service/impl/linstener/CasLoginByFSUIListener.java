package com.solrodor.sdk_login.service.impl.linstener;

import com.solrodor.sdk_login.bean.rs.FengshengLoginRsBean;

/****************================ 丰声账号登录 ================****************/

public interface CasLoginByFSUIListener {

    /**
     * 丰声登陆成功，开始与cas登陆
     */
    void onFSLoginSuccess(FengshengLoginRsBean fengshengLoginRsBean);

    /**
     * 丰笙登陆失败
     */
    void onFSLoginFailed(FengshengLoginRsBean fengshengLoginRsBean);

    /**
     * 丰声通知cas登陆成功
     */
    void onFSNotifySuccess(FengshengLoginRsBean fengshengLoginRsBean);

    /**
     * 丰声通知cas登陆失败
     */
    void onFSNotifyFailed(FengshengLoginRsBean fengshengLoginRsBean);
}
