package com.solrodor.sdk_login.service.impl.linstener;

import android.app.Activity;
import android.app.Dialog;

import com.solrodor.sdk_login.bean.rs.AppGetConfigureRsBean;
import com.solrodor.sdk_login.bean.rs.AppLoginRsBean;
import com.solrodor.sdk_login.bean.rs.GetUserInfoRsBean;
import com.solrodor.sdk_login.bean.rs.MessageValidateRsBean;
import com.solrodor.sdk_login.bean.rs.SIMCardRsBean;
import com.solrodor.sdk_login.bean.rs.SendPhoneMessageRsBean;
import com.solrodor.sdk_login.bean.rs.SendSmsRsBean;

/****************================ 登陆接口回调 ================****************/
public interface CasLoginUIListener {


    /****************================ 新密码登录 ================****************/

    /**
     * 密码长度超长
     */
    void onPasswordTooLong(String passString, int maxLength);


    /****************================ 登陆主流程 ================****************/


    /**
     * 用户账号长度超长
     */
    void onUserNameTooLong(String userName, int length);

    /**
     * 登陆开始，显示登陆对话框
     */
    void onLoginStart(Activity activity, String userName);

    /**
     * 登陆成功
     */
    void onLoginSuccess(AppLoginRsBean appLoginRsBean);

    /**
     * 登陆失败
     */
    void onLoginFinishedError(AppLoginRsBean appLoginRsBean);

    /**
     * 登陆获取配置表成功
     */
    void onGetConfigSuccess(AppGetConfigureRsBean appGetConfigureRsBean);

    /**
     * 登陆获取配置表失败
     */
    void onGetConfigFinishedError(AppGetConfigureRsBean appGetConfigureRsBean);

    /****************================ 绑定设备流程 ================****************/

    /**
     * 需要绑定设备，开始绑定设备流程
     */
    void needBindDevice(Activity activity);

    /**
     * 绑定设备流程中，初始化用户基本信息异常，用户名为空，需要从新输入用户名
     */
    void onBindDeviceInitNoUserNameInfo();

    /**
     * 绑定设备流程中，初始化用户基本信息异常，用户手机号为空，需要从新输入用户名
     */
    void onBindDeviceInitNoUserPhoneNum();

    /**
     * 绑定设备流程中，开始获取用户信息，可显示对话框
     */
    void onBindDeviceInitUserInfoStart();

    /**
     * 绑定设备流程中，成功获取用户信息，将用户信息回调给接入方
     */
    void onBindDeviceInitUserInfoSuccess(GetUserInfoRsBean getUserInfoRsBean);

    /**
     * 绑定设备流程中，获取用户信息出错
     */
    void onBindDeviceInitUserInfoFinishedError(GetUserInfoRsBean getUserInfoRsBean);

    /**
     * 绑定设备流程中，需要获取验证码，将用户信息带出，需要接入方显示对话框
     */
    void needVerifyDialog(Activity activity, String phone, boolean isCanChange);

    /**
     * 绑定设备流程中，获取验证码成功
     */
    void sendBindDeviceMessageSuccess(SendPhoneMessageRsBean sendPhoneMessageRsBean, String userCode, boolean isCanChange);

    /**
     * 绑定设备流程中，获取验证码失败
     */
    void sendBindDeviceMessageFinishedError(SendPhoneMessageRsBean sendPhoneMessageRsBean, String userCode, boolean isCanChange);

    /**
     * 绑定设备流程中，接入方刷新验证码成功
     */
    void needRefreshVerifyDialog(Activity activity, String userCode, boolean isCanChange);

    /**
     * 绑定设备流程中，绑定成功
     */
    void onBindDeviceSuccess(MessageValidateRsBean messageValidateRsBean);

    /**
     * 绑定设备中，绑定失败
     */
    void onBindDeviceFinishedError(MessageValidateRsBean messageValidateRsBean);

    /**
     * SDK默认绑定设备弹框显示回调
     */
    void onDefaultBindDeviceLoadingDialogShow(Dialog dialog);

    /**
     * SDK默认绑定设备弹框消失后的回调
     */
    void onDefaultBindDeviceLoadingDialogDismiss(Dialog dialog);

    /**
     * 绑定设备中, 显示接入方绑定设备加载中
     */
    void onBindDeviceLoadingNeedShow(Activity activity);

    /**
     * 绑定设备中, 隐藏接入方绑定设备加载中
     */
    void onBindDeviceLoadingNeedHide(Activity activity);

    /**
     * 绑定设备中获取验证码，需要隐藏接入方验证码对话应框
     */
    void needHideVerifyDialog(Activity activity, String userCode);

    /****************================ 短信登陆 ================****************/

    /**
     * 短信登陆失败
     */
    void onPhoneLoginSendSmsFailed(SendSmsRsBean sendSmsRsBean);

    /**
     * 短信登陆发送验证码成功
     */
    void onPhoneLoginSendSmsSuccess(SendSmsRsBean sendSmsRsBean);

    /**
     * 短信登陆发送短信验证码失败
     */
    void onPhoneLoginSendSmsError(Exception e);

    /**
     * 短信登陆时，输入的验证码为空
     */
    void onPhoneLoginVerifyCodeEmpty();


    /****************================ 一键登陆 ================****************/

    /**
     * 通过SIM卡获取手机号成功
     */
    void onSimLoginGetPhonenumSuccess(SIMCardRsBean simCardRsBean);

    /**
     * 通过SIM卡获取手机号失败
     */
    void onSimLoginGetPhonenumFailed(SIMCardRsBean simCardRsBean);

    /****************================ 显示登陆加载 ================****************/
    /**
     * 登陆模块需要显示加载对话框
     */
    void onLoginLoadingNeedShow(Activity activity);

    /**
     * 登陆模块需要隐藏加载对话框
     */
    void onLoginLoadingNeedHide(Activity activity);

    /**
     * SDK默认登录弹框显示回调
     */
    void onDefaultLoginLoadingDialogShow(Dialog dialog);

    /**
     * SDK默认登录弹框消失后的回调
     */
    void onDefaultLoginLoadingDialogDismiss(Dialog dialog);


    /****************================ 验证码长度超长，需要重新输入 ================****************/

    void onVerifyCodeTooLong(String tooLongVerifyCode, int length);

    /****************================ 在登录页返回 ================****************/

    void onLoginActivityKeyCodeBack();
}
