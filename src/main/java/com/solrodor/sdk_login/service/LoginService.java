/*
 * Declares the client-facing contract of the login SDK. It covers setup from a host URL and
 * Context, fetching configuration, and login routes by account and password, SMS code, SIM card,
 * phone number and in-app credentials, followed by granting and validating service tickets. Apart
 * from the get-prefixed methods and isFSInstalled, every method returns void. Outcomes arrive
 * through HttpReply, SimcardReply or PhoneLoginReply arguments, or the method takes a single
 * request bean instead.
 */
package com.solrodor.sdk_login.service;

import android.content.Context;

import com.solrodor.sdk_login.bean.re.AppLoginBean;
import com.solrodor.sdk_login.bean.re.AppPhoneLoginBean;
import com.solrodor.sdk_login.bean.re.PhoneMessageLoginBean;
import com.solrodor.sdk_login.bean.re.SIMCardLoginBean;
import com.solrodor.sdk_login.bean.re.SimLoginParams;
import com.solrodor.sdk_login.bean.rs.AppGetConfigureRsBean;
import com.solrodor.sdk_login.bean.rs.FengshengLoginRsBean;
import com.solrodor.sdk_login.bean.rs.GetUserInfoRsBean;
import com.solrodor.sdk_login.bean.rs.GrantServiceTicketRsBean;
import com.solrodor.sdk_login.bean.rs.MessageValidateRsBean;
import com.solrodor.sdk_login.bean.rs.ModifyPhoneRsBean;
import com.solrodor.sdk_login.bean.rs.SIMCardRsBean;
import com.solrodor.sdk_login.bean.rs.SendMessageRsBean;
import com.solrodor.sdk_login.bean.rs.SendPhoneMessageRsBean;
import com.solrodor.sdk_login.bean.rs.SendSmsRsBean;
import com.solrodor.sdk_login.bean.rs.TicketValidateRsBean;
import com.solrodor.sdk_login.net.HttpReply;
import com.solrodor.sdk_login.net.PhoneLoginReply;
import com.solrodor.sdk_login.net.SimcardReply;
import com.solrodor.sdk_login.service.captcha.phonemessage.SendSMSBean;
import com.solrodor.sdk_login.service.impl.CasLoginSdkUIBean;
import com.solrodor.sdk_login.service.impl.linstener.CasLoginByFSUIListener;
import com.solrodor.sdk_login.service.impl.linstener.CasLoginUIListener;
import com.solrodor.sdk_login.service.impl.linstener.GatewayTokenExpiredListener;
import com.solrodor.sdk_login.service.impl.linstener.SettingEnv;
import com.solrodor.sdk_login.service.serverinterface.wrongpwdsendmessage.WrongPwdSendMessageBean;
import com.solrodor.sdk_login.ui.listener.LoginMethodChangedListener;
import com.solrodor.sfim.openapi2.protocol.interf.IFSProtocolApi;

/**
 * 顾客需要使用的接口
 */
public interface LoginService {

    /**
     * service初始化
     *
     * @param hostUrl
     * @param context
     */
    void init(String hostUrl, Context context);

    /**
     * Takes the GatewayTokenExpiredListener type that getListener and getForgetPwdListener return,
     * plus a token and a SettingEnv.
     */
    void toSettings(GatewayTokenExpiredListener gatewayTokenExpiredListener, String token, SettingEnv settingEnv);

    //获取登录配置
    void initLoginConfigure(String env, HttpReply<AppGetConfigureRsBean> reply);

    //--------------------------------
    //登录相关接口

    CasLoginSdkUIBean getCasLoginSdkUIBean();

    /**
     * Accepts the listener type that getCasLoginByFSUIListener returns.
     */
    void registerCasLoginByFSUIListener(CasLoginByFSUIListener casLoginByFSUIListener);

    /**
     * Returns the listener directly rather than through a reply callback.
     */
    CasLoginByFSUIListener getCasLoginByFSUIListener();

    /**
     * Returns the same CasLoginUIListener type that initForCasLoginUI accepts.
     */
    CasLoginUIListener getCasLoginUIListener();

    /**
     * Returns a plain string synchronously, unlike the callback-based calls.
     */
    String getFSVersion();

    /**
     * Also returns a plain string synchronously.
     */
    String getFSAppInstallUrl();

    /**
     * Takes the CasLoginSdkUIBean and CasLoginUIListener types that getCasLoginSdkUIBean and
     * getCasLoginUIListener return.
     */
    void initForCasLoginUI(CasLoginSdkUIBean casLoginSdkUIBean, CasLoginUIListener casLoginUIListener);

    /**
     * Returns an IFSProtocolApi directly, with no callback involved.
     */
    IFSProtocolApi getIFSProtocolApi();

    /**
     * Answers through its boolean return value, so implementations must decide synchronously.
     */
    boolean isFSInstalled();

    /**
     * 初始化圈存SDK
     *
     * @param simcardReply
     */
    void initSimCardSDK(SimcardReply<SIMCardRsBean, SIMCardRsBean> simcardReply);

    /**
     * 圈存SDK登录获取电话号码
     *
     * @param simcardReply
     */
    void getSIMCardPhoneNumber(SimcardReply<SIMCardRsBean, SIMCardRsBean> simcardReply);

    /**
     * 获取SimCardCityCode
     *
     * @param simcardReply
     */
    void getSIMCardTicket(SimcardReply<SIMCardRsBean, SIMCardRsBean> simcardReply);

    /**
     * 从获取SimCardCityCode回调到获取票据中间会有一些操作处理
     *
     * @param simLoginParams
     */
    void simCardLogin(SIMCardLoginBean simLoginParams);

    /**
     * SDK引导登录，再次返回应用的参数
     *
     * @return
     */
    SimLoginParams getSimLoginParams();

    /**
     * 获取丰声登录用户信息
     *
     * @param httpReply
     */
    void getUserInfo(HttpReply<GetUserInfoRsBean> httpReply);

    /**
     * Uses the same reply type as getUserInfo but adds an explicit account string.
     */
    void getUserInfoByAccount(String account, HttpReply<GetUserInfoRsBean> httpReply);

    //--------------------------------
    //第三方应用创建 账号密码登录

    void loginByFengsheng(String service, String serviceUrl, String deviceId, HttpReply<FengshengLoginRsBean> httpReply);

    //获取短信验证码
    void sendPhoneMessage(String phoneNumber, HttpReply<SendPhoneMessageRsBean> httpReply);

    /**
     * Takes a single bean and no reply argument, so all of its inputs travel inside
     * WrongPwdSendMessageBean.
     */
    void tooManyWrongPwdSendPhoneMessage(WrongPwdSendMessageBean wrongPwdSendMessageBean);

    //请求短信验证
    void sendFengshengMessage(String userId, String fengshengId, HttpReply<SendPhoneMessageRsBean> httpReply);

    //校验短信验证码
    void validateMessage(String code, String deviceId, HttpReply<MessageValidateRsBean> httpReply);

    /**
     * Shares the FengshengLoginRsBean reply type with loginByFengsheng and fsLoginGetTicket, but
     * takes no request arguments.
     */
    void getFengShengLoginId(HttpReply<FengshengLoginRsBean> httpReply);

    /**
     * Takes only a service string besides the reply, which has the same type as in
     * loginByFengsheng.
     */
    void fsLoginGetTicket(String service, HttpReply<FengshengLoginRsBean> httpReply);

    /**
     * Deprecated, so callers get a compiler warning. sendPhoneMessage takes the same phone-number
     * argument with a SendPhoneMessageRsBean reply.
     */
    @Deprecated
    void sendMessage(String phoneNumber, HttpReply<SendMessageRsBean> httpReply);

    /**
     * Deprecated, so callers get a compiler warning.
     */
    @Deprecated
    void modifyPhone(String phoneNumber, String code, String appId, HttpReply<ModifyPhoneRsBean> httpReply);

    //--------------------------------

    //丰声推送过来的 拿Ticket
    void appLogin(AppLoginBean appLoginBean);

    //校验Ticket
    void ticketValidate(String service, HttpReply<TicketValidateRsBean> httpReply);

    //---------------  APP内自填账户密码登录部分  ---------------

    //应用内自填账户密码登录后，获取ServiceTicket
    void grantServiceTicket(String service, String device, HttpReply<GrantServiceTicketRsBean> httpReply);

    //---------------  手机号登录部分  ---------------

    //手机号登录发送短信验证码
    void phoneLoginSendSms(String phoneNo, PhoneLoginReply<SendSmsRsBean, SendSmsRsBean> phoneLoginReply);

    //手机号短信验证码登录
    void phoneLogin(PhoneMessageLoginBean phoneMessageLoginBean);

    //手机号登录上传参数
    void loginByPhone(AppPhoneLoginBean appPhoneLoginBean);


    /**
     * Returns the type that setLoginMethodChangedListener accepts.
     */
    LoginMethodChangedListener getLoginMethodChangedListener();

    /**
     * Accepts the type that getLoginMethodChangedListener returns.
     */
    void setLoginMethodChangedListener(LoginMethodChangedListener loginMethodChangedListener);


    //发送短信验证
    void loginSendSMS(SendSMSBean sendSMSBean);

    /**
     * Returns the GatewayTokenExpiredListener type taken by toSettings and toForgetPwd.
     */
    GatewayTokenExpiredListener getListener();

    /**
     * Has the same return type as getListener.
     */
    GatewayTokenExpiredListener getForgetPwdListener();

    /**
     * Takes the same listener and token as toSettings, without the SettingEnv.
     */
    void toForgetPwd(GatewayTokenExpiredListener gatewayTokenExpiredListener, String token);
}
