/*
 * Runs the Android login service: it turns caller requests into server calls, captcha dialogs and
 * SIM or FS SDK calls, and stores the results in SharedPref under fixed keys that later requests
 * read back. Account, SMS, phone, SIM-card and FS-app logins each build a request with a
 * ServerResponseListener, or a direct OkHttp POST. Their callbacks parse the JSON with JsonUtils
 * and report to the caller's HttpReply or reply object. init, or initForCasLoginUI which calls it,
 * must run first, and initLoginConfigure should follow so that appid, routing and token exist.
 * Instance flags decide whether a captcha dialog opens and what its success triggers.
 */
package com.solrodor.sdk_login.service.impl;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.google.gson.JsonSyntaxException;
import com.solrodor.sdk_login.bean.re.AppLoginBean;
import com.solrodor.sdk_login.bean.re.AppPhoneLoginBean;
import com.solrodor.sdk_login.bean.re.GrantServiceTicketReBean;
import com.solrodor.sdk_login.bean.re.MessageValidateReBean;
import com.solrodor.sdk_login.bean.re.ModifyPhoneReBean;
import com.solrodor.sdk_login.bean.re.PhoneMessageLoginBean;
import com.solrodor.sdk_login.bean.re.SIMCardLoginBean;
import com.solrodor.sdk_login.bean.re.SendMessageReBean;
import com.solrodor.sdk_login.bean.re.SimLoginParams;
import com.solrodor.sdk_login.bean.re.TicketValidateReBean;
import com.solrodor.sdk_login.bean.rs.AppGetConfigureRsBean;
import com.solrodor.sdk_login.bean.rs.AppLoginRsBean;
import com.solrodor.sdk_login.bean.rs.FengshengLoginRsBean;
import com.solrodor.sdk_login.bean.rs.GetUserInfoRsBean;
import com.solrodor.sdk_login.bean.rs.GrantServiceTicketRsBean;
import com.solrodor.sdk_login.bean.rs.MessageValidateRsBean;
import com.solrodor.sdk_login.bean.rs.ModifyPhoneRsBean;
import com.solrodor.sdk_login.bean.rs.PhoneMessageVerifyRsBean;
import com.solrodor.sdk_login.bean.rs.SIMCardRsBean;
import com.solrodor.sdk_login.bean.rs.SendMessageRsBean;
import com.solrodor.sdk_login.bean.rs.SendPhoneMessageRsBean;
import com.solrodor.sdk_login.bean.rs.SendSmsRsBean;
import com.solrodor.sdk_login.bean.rs.TicketValidateRsBean;
import com.solrodor.sdk_login.constant.LoginResTypeEnum;
import com.solrodor.sdk_login.constant.LoginUrls;
import com.solrodor.sdk_login.constant.SimCardCodes;
import com.solrodor.sdk_login.net.HttpReply;
import com.solrodor.sdk_login.net.OkHttpTask;
import com.solrodor.sdk_login.net.PhoneLoginReply;
import com.solrodor.sdk_login.net.ResultCallBack;
import com.solrodor.sdk_login.net.SimcardReply;
import com.solrodor.sdk_login.service.LoginService;
import com.solrodor.sdk_login.service.captcha.CaptchaConfig;
import com.solrodor.sdk_login.service.captcha.CaptchaEnv;
import com.solrodor.sdk_login.service.captcha.CaptchaUIHandler;
import com.solrodor.sdk_login.service.captcha.DialogType;
import com.solrodor.sdk_login.service.captcha.OnCaptchaStateListener;
import com.solrodor.sdk_login.service.captcha.phonemessage.SendSMSBean;
import com.solrodor.sdk_login.service.captcha.phonemessage.SendSmsStateListener;
import com.solrodor.sdk_login.service.impl.linstener.CasLoginByFSUIListener;
import com.solrodor.sdk_login.service.impl.linstener.CasLoginUIListener;
import com.solrodor.sdk_login.service.impl.linstener.GatewayTokenExpiredListener;
import com.solrodor.sdk_login.service.impl.linstener.SettingEnv;
import com.solrodor.sdk_login.service.serverinterface.applogin.AppLoginRequestBean;
import com.solrodor.sdk_login.service.serverinterface.applogin.AppLoginWrapper;
import com.solrodor.sdk_login.service.serverinterface.applogin.VerifyDialogListener;
import com.solrodor.sdk_login.service.serverinterface.apploginsms.AppLoginSMSRequestBean;
import com.solrodor.sdk_login.service.serverinterface.apploginsms.AppLoginSMSWrapper;
import com.solrodor.sdk_login.service.serverinterface.base.InterfaceType;
import com.solrodor.sdk_login.service.serverinterface.base.ServerInterfaceCreator;
import com.solrodor.sdk_login.service.serverinterface.base.ServerResponseListener;
import com.solrodor.sdk_login.service.serverinterface.getconfig.GetConfigRequestBean;
import com.solrodor.sdk_login.service.serverinterface.getconfig.GetConfigWrapper;
import com.solrodor.sdk_login.service.serverinterface.getfengshengloginid.GetFengShengLoginIdRequestBean;
import com.solrodor.sdk_login.service.serverinterface.getfengshengloginid.GetFengShengLoginIdWrapper;
import com.solrodor.sdk_login.service.serverinterface.getuserinfo.GetUserInfoRequestBean;
import com.solrodor.sdk_login.service.serverinterface.getuserinfo.GetUserInfoWrapper;
import com.solrodor.sdk_login.service.serverinterface.messageservice.MessageServiceRequestBean;
import com.solrodor.sdk_login.service.serverinterface.messageservice.MessageServiceWrapper;
import com.solrodor.sdk_login.service.serverinterface.phonelogin.PhoneLoginRequestBean;
import com.solrodor.sdk_login.service.serverinterface.phonelogin.PhoneLoginWrapper;
import com.solrodor.sdk_login.service.serverinterface.phoneloginsendsms.PhoneLoginSendSmsRequestBean;
import com.solrodor.sdk_login.service.serverinterface.phoneloginsendsms.PhoneLoginSendSmsWrapper;
import com.solrodor.sdk_login.service.serverinterface.sendsms.SendSMSWrapper;
import com.solrodor.sdk_login.service.serverinterface.sendsms.SendSmsRequestBean;
import com.solrodor.sdk_login.service.serverinterface.simcardlogin.SIMCardLoginRequestBean;
import com.solrodor.sdk_login.service.serverinterface.simcardlogin.SIMCardLoginWrapper;
import com.solrodor.sdk_login.service.serverinterface.wrongpwdsendmessage.WrongPwdSendMessageBean;
import com.solrodor.sdk_login.service.serverinterface.wrongpwdsendmessage.WrongPwdSendMessageRequestBean;
import com.solrodor.sdk_login.service.serverinterface.wrongpwdsendmessage.WrongPwdSendMessageWrapper;
import com.solrodor.sdk_login.service.utils.CasLoginMode;
import com.solrodor.sdk_login.service.utils.CasLoginWifiMode;
import com.solrodor.sdk_login.ui.CasLoginActivity;
import com.solrodor.sdk_login.ui.forgetpwd.ForgetPwdActivity;
import com.solrodor.sdk_login.ui.listener.LoginMethodChangedListener;
import com.solrodor.sdk_login.ui.view.SettingsActivity;
import com.solrodor.sdk_login.utils.JsonUtils;
import com.solrodor.sdk_login.utils.ManifestUtils;
import com.solrodor.sdk_login.utils.SharedPref;
import com.solrodor.sfim.openapi2.FSOpenAPIFactory;
import com.solrodor.sfim.openapi2.core.base.StatusCode;
import com.solrodor.sfim.openapi2.core.callback.ValidCallback;
import com.solrodor.sfim.openapi2.core.exception.FSNotInstallException;
import com.solrodor.sfim.openapi2.protocol.interf.IFSProtocolApi;
import com.tencent.tendinsv.OneKeyLoginManager;
import com.tencent.tendinsv.listener.GetPhoneInfoListener;
import com.tencent.tendinsv.listener.LoginAuthListener;

import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * Per-instance fields hold the login and SIM state, but the two WebViews are static and so are
 * shared by every instance. The public static helpers take a LoginServiceImpl and only read, write
 * or delegate to its private members. The anonymous callbacks below reach instance state through
 * them.
 */
public class LoginServiceImpl implements LoginService {
    private static final String TAG = "LoginServiceImpl";

    /* SDK UI */
    private CasLoginSdkInitBean casLoginSdkInitBean;
    /**
     * UI settings for the built-in login screen, set only by initForCasLoginUI. When the init
     * bean's mode is CasLoginMode.UI_DEFAULT and this is still null, init throws
     * IllegalStateException instead of launching CasLoginActivity.
     */
    private CasLoginSdkUIBean casLoginSdkUIBean;
    /**
     * Stored together with the UI bean by initForCasLoginUI and handed out by
     * getCasLoginUIListener. This class never calls it itself.
     */
    private CasLoginUIListener casLoginUIListener;

    /* Listeners. */

    private CasLoginByFSUIListener casLoginByFSUIListener;

    /**
     * Content type of the serialized JSON bodies sent by the direct OkHttp POSTs in
     * grantServiceTicket, modifyPhone, sendMessage, ticketValidate and validateMessage.
     */
    private final MediaType mediaTypeJson = MediaType.parse("application/json;charset=utf-8");

    /**
     * Context used for SharedPref and OkHttpTask. init takes it from the SDK init bean, and
     * initWebView or initForgetPwdWebView fill it in when it is still null. Storage calls made
     * before any of these run get a null context.
     */
    private Context context;

    /**
     * Masked phone number taken from a successful phone-info callback in getPhoneInfo. It stays
     * null until then. Once it is non-empty, getSIMCardPhoneNumber answers from the cached
     * simCardRsBean without calling the SIM SDK again. It is also sent with SIM login requests.
     */
    private String phoneMask;

    /**
     * Last successful phone-info result, stored by getPhoneInfo. getSIMCardPhoneNumber returns it
     * unchanged while phoneMask is non-empty.
     */
    private SIMCardRsBean simCardRsBean;

    /**
     * Replaced by every showNewCaptchaDialog call, and null until the first default dialog opens.
     */
    private CaptchaUIHandler captchaUIHandler;

    /**
     * Only stored by setLoginMethodChangedListener and returned by getLoginMethodChangedListener.
     * No method in this class calls it.
     */
    private LoginMethodChangedListener loginMethodChangedListener;

    //是否需要先进行图形验证
    private boolean isForceCaptcha = true;

    //默认验证弹窗是否使用滑动验证
    private boolean isSlideVerifyRequired = false;

    /**
     * Values for loginFlag, checked only in the old-API branch of the captcha success handler.
     * LOGIN_FLAG_SMS sends an SMS with the captcha, and LOGIN_FLAG_SLIDE starts the account login.
     * loginFlag starts at 0, which matches neither, and nothing resets it. It keeps whichever
     * value the last forced-captcha appLogin or loginSendSMS set.
     */
    private static final int LOGIN_FLAG_SMS = 1;
    private static final int LOGIN_FLAG_SLIDE = 2;
    //图形验证成功后的操作：1 发送短信，2 账号登录
    private int loginFlag = 0;

    /**
     * Listener for the settings page. toSettings stores it right before starting SettingsActivity,
     * and getListener hands it out.
     */
    private GatewayTokenExpiredListener listener;
    /**
     * Listener for the forgot-password page. toForgetPwd stores it right before starting
     * ForgetPwdActivity, and getForgetPwdListener hands it out.
     */
    private GatewayTokenExpiredListener forgetPwdListener;


    /**
     * Shared WebView configured by initWebView and returned by getWebView. init, initForCasLoginUI
     * and toSettings create it only when it is null, so it is built once per process and then
     * reused.
     */
    private static WebView webView;
    /**
     * Shared forgot-password WebView configured by initForgetPwdWebView and returned by
     * getForgetPwdWebView. init, initForCasLoginUI and toForgetPwd create it when it is null.
     */
    private static WebView forgetPwdWebView;

    /**
     * Copied from the init bean's getUserOlderApi on every init. When true, appLogin and
     * loginSendSMS consult isForceCaptcha, the default dialog is always the slide captcha, and the
     * captcha success handler branches on loginFlag.
     */
    private boolean useOldApi = false;

    /**
     * Set by initSimCardSDK. getLoginTokenStatus and getPhoneInfo call through it, so both depend
     * on initSimCardSDK having run first. The lazy-init checks in getSIMCardPhoneNumber and
     * getSIMCardTicket arrange that.
     */
    private OneKeyLoginManager oneKeyLoginManager;

    /**
     * Becomes true only when the SDK callback in initSimCardSDK returns SIM_SDK_INIT_SUCCESS, and
     * any other code sets it false. While it is false, getSIMCardPhoneNumber and getSIMCardTicket
     * run initSimCardSDK before their own step.
     */
    private boolean isSimInitSuccess = false;
    /**
     * Written by getPhoneInfo: true after a phone number is read and false after a failed read.
     * simCardLogin checks it to decide whether the phone-number step can be skipped.
     */
    private boolean isSimCardAvailable = false;

    /**
     * Created lazily and cached by getIFSProtocolApi. getFSAppInstallUrl, getFSVersion,
     * isFSInstalled and loginByFengsheng assign it from that getter, which returns the cached
     * object after the first build.
     */
    private IFSProtocolApi ifsProtocolApi;

    /**
     * Written from the phone-info result in getPhoneInfo through setProtocolName. Nothing in this
     * class reads it.
     */
    private String protocolName;

    public static String getTag() {
        return TAG;
    }

    public static IFSProtocolApi getFsProtocolApi(LoginServiceImpl loginService) {
        return loginService.ifsProtocolApi;
    }

    public static String getPhoneMask(LoginServiceImpl loginService) {
        return loginService.phoneMask;
    }

    public static boolean isUseOldApi(LoginServiceImpl loginService) {
        return loginService.useOldApi;
    }

    public static int getLoginFlag(LoginServiceImpl loginService) {
        return loginService.loginFlag;
    }

    public static CaptchaUIHandler getCaptchaHandler(LoginServiceImpl loginService) {
        return loginService.captchaUIHandler;
    }

    /**
     * 用户登录
     */
    @Override
    public void appLogin(AppLoginBean appLoginBean) {
        // With the old API and a forced captcha, the login waits for the slide dialog. loginFlag
        // becomes LOGIN_FLAG_SLIDE, and the dialog's success handler writes the captcha into this
        // bean and then calls doAppLogin. In every other case the request goes straight out. Any
        // verification the server then asks for comes back as a status that onLoginFinished
        // routes.
        if (useOldApi) {
            if (isForceCaptcha) {
                loginFlag = LOGIN_FLAG_SLIDE;
                Log.e(TAG, "appLogin: useOldApi: " + useOldApi + " isForceCaptcha: " + isForceCaptcha + " loginFlag: " + loginFlag);
                showNewCaptchaDialog(appLoginBean, null);
            } else {
                Log.e(TAG, "appLogin: useOldApi: " + useOldApi + " isForceCaptcha: " + isForceCaptcha + " loginFlag: " + loginFlag);

                loginByAccountPassword(appLoginBean);
            }
        } else {
            loginByAccountPassword(appLoginBean);
        }
    }

    /**
     * fs授权login_id
     */
    @Override
    public void fsLoginGetTicket(String serviceId, HttpReply<FengshengLoginRsBean> callback) {
        // Trades the FS auth id and device id for CAS tickets. loginByFengsheng saved both through
        // saveFsAuthIds. If they were never saved, both are sent as empty strings.
        Log.e(TAG, "fsLoginGetTicket: serviceId: " + serviceId);
        String fsDeviceId = SharedPref.getInstance(context).getString("FS_LOGIN_CAS_DEVICE_ID", "");
        Log.e(TAG, "fsLoginGetTicket: deviceId: " + fsDeviceId);

        // The type string "validationFSId" tells this request apart from the "createFsId" request
        // that getFengShengLoginId sends through the same wrapper.
        GetFengShengLoginIdRequestBean requestBean = new GetFengShengLoginIdRequestBean.Builder()
                .setType("validationFSId")
                .setFsId(SharedPref.getInstance(context).getString("FS_LOGIN_CAS_AUTH_ID", ""))
                .setService(serviceId)
                .setDevice(fsDeviceId)
                .setListener(new ServerResponseListener() {
                    @Override
                    public void onSuccess(String reponse) {
                        //成功返回数据后，解析数据
                        Log.e(TAG, "fsLoginGetTicket onSuccess: response received");

                        FengshengLoginRsBean fengshengLoginRsBean = JsonUtils.deserialize(reponse, FengshengLoginRsBean.class);

                        // A successful reply writes its ST and TGT under the same LOGIN_ST and
                        // LOGIN_TGT keys that saveLoginResult uses. After this, ticketValidate and
                        // grantServiceTicket work with the tickets from this FS login. The user id
                        // and user code are kept under their own FS keys.
                        if (fengshengLoginRsBean.isSuccess()) {
                            String st = fengshengLoginRsBean.getData().getTicket();
                            String tgt = fengshengLoginRsBean.getData().getTgt();
                            String userId = fengshengLoginRsBean.getData().getId();
                            String userCode = fengshengLoginRsBean.getData().getUserCode();
                            SharedPref.getInstance(getContext(LoginServiceImpl.this)).putString("LOGIN_ST", st);
                            SharedPref.getInstance(getContext(LoginServiceImpl.this)).putString("LOGIN_TGT", tgt);
                            SharedPref.getInstance(getContext(LoginServiceImpl.this)).putString("FS_LOGIN_USER_ID", userId);
                            SharedPref.getInstance(getContext(LoginServiceImpl.this)).putString("FS_LOGIN_USER_CODE", userCode);
                        } else {
                            // A failed reply keeps its success flag and gets a status picked by
                            // code. For example, 502 becomes FS_LOGIN_CREATE_TGT_ERROR, and any
                            // unlisted code such as 500 falls to FS_GET_USER_TICKET_ERROR. The
                            // bean still goes to onFinished, so callers read the status rather
                            // than waiting for onError.
                            int statusCode = fengshengLoginRsBean.getCode();
                            if (statusCode == 501) {
                                fengshengLoginRsBean.setStatus(LoginResTypeEnum.FS_SERVICE_NOT_REGISTER.getName());
                            } else if (statusCode == 502) {
                                fengshengLoginRsBean.setStatus(LoginResTypeEnum.FS_LOGIN_CREATE_TGT_ERROR.getName());
                            } else if (statusCode == 503) {
                                fengshengLoginRsBean.setStatus(LoginResTypeEnum.FS_LOGIN_DEVICE_ERROR.getName());
                            } else {
                                fengshengLoginRsBean.setStatus(LoginResTypeEnum.FS_GET_USER_TICKET_ERROR.getName());
                            }
                        }

                        if (callback != null) {
                            callback.onFinished(fengshengLoginRsBean);
                        }
                    }

                    @Override
                    public void onError(Exception httpe) {
                        //网络异常，处理exception
                        if (callback != null) {
                            callback.onError(httpe);
                        }
                    }
                })
                .build();

        // The results come back only through the listener built into requestBean above.
        requestFsLoginId(requestBean, callback);
    }

    @Override
    public CasLoginByFSUIListener getCasLoginByFSUIListener() {
        return casLoginByFSUIListener;
    }

    @Override
    public CasLoginSdkUIBean getCasLoginSdkUIBean() {
        return casLoginSdkUIBean;
    }

    @Override
    public CasLoginUIListener getCasLoginUIListener() {
        return casLoginUIListener;
    }

    @Override
    public String getFSAppInstallUrl() {
        // getIFSProtocolApi can throw IllegalStateException when the manifest appId or secret is
        // missing, so this can fail before the URL is read.
        ifsProtocolApi = this.getIFSProtocolApi();

        //获取丰声安装链接
        return ifsProtocolApi.getAppInstallUrl();
    }

    @Override
    public String getFSVersion() {
        // The API is created or reused through getIFSProtocolApi, with the same manifest checks
        // and exceptions as getFSAppInstallUrl.
        ifsProtocolApi = this.getIFSProtocolApi();

        try {
            //获取丰声版本号
            return ifsProtocolApi.getFSVersion();
        } catch (FSNotInstallException fse) {
            // The checked not-installed exception is rethrown as an unchecked
            // IllegalStateException, so the interface method needs no throws clause.
            throw new IllegalStateException("未安装丰声！");
        }
    }

    /**
     * 获取丰声authid
     */
    @Override
    public void getFengShengLoginId(HttpReply<FengshengLoginRsBean> callback) {
        // Asks the server to create a new FS auth id under the type "createFsId". loginByFengsheng
        // reads the returned data id, saves it with the device id, and passes it to the FS app.
        GetFengShengLoginIdRequestBean requestBean = new GetFengShengLoginIdRequestBean.Builder()
                .setType("createFsId")
                .setListener(new ServerResponseListener() {
                    @Override
                    public void onSuccess(String response) {
                        //成功返回数据后，解析数据
                        Log.e(TAG, "onSuccess: response==============>" + response);
                        // An empty body counts as a failure: it produces a bean with success false
                        // and FS_AUTH_ID_ERROR, delivered through onFinished instead of onError.
                        if (TextUtils.isEmpty(response)) {
                            FengshengLoginRsBean fe = new FengshengLoginRsBean();

                            fe.setSuccess(false);

                            fe.setStatus(LoginResTypeEnum.FS_AUTH_ID_ERROR.getName());

                            callback.onFinished(fe);
                        } else {
                            FengshengLoginRsBean fengshengLoginRsBean = JsonUtils.deserialize(response, FengshengLoginRsBean.class);

                            // A reply that parses but is not successful gets its status replaced
                            // with FS_AUTH_ID_ERROR, whatever status the server sent.
                            if (!fengshengLoginRsBean.isSuccess()) {
                                fengshengLoginRsBean.setStatus(LoginResTypeEnum.FS_AUTH_ID_ERROR.getName());
                            }

                            if (callback != null) {
                                callback.onFinished(fengshengLoginRsBean);
                            }
                        }
                    }

                    @Override
                    public void onError(Exception httpe) {
                        //网络异常，处理exception
                        if (callback != null) {
                            callback.onError(httpe);
                        }
                    }
                })
                .build();

        requestFsLoginId(requestBean, callback);
    }

    @Override
    public GatewayTokenExpiredListener getForgetPwdListener() {
        return forgetPwdListener;
    }

    @Override
    public IFSProtocolApi getIFSProtocolApi() {
        // Built on first use and then cached. It reads casLoginSdkInitBean, so calling it before
        // init has stored that bean throws NullPointerException.
        if (ifsProtocolApi == null) {
            String fs_login_appId = ManifestUtils.getFengshengLoginAppId(casLoginSdkInitBean.getContext());

            String fs_login_app_secret = ManifestUtils.getFengshengLoginAppSecret(casLoginSdkInitBean.getContext());

            // An empty manifest appId or secret fails at once with an IllegalStateException that
            // names the missing entry. No API object is created with empty credentials.
            if (TextUtils.isEmpty(fs_login_appId)) {
                throw new IllegalStateException("请先在Manifest.xml配置丰声开发平台上注册的appId！");
            }

            if (TextUtils.isEmpty(fs_login_app_secret)) {
                throw new IllegalStateException("请先在Manifest.xml配置丰声开发平台上注册的appSecret！");
            }


            // The last argument is the inverse of the init bean's product flag: a non-production
            // setup passes true.
            ifsProtocolApi = FSOpenAPIFactory.createProtocolSFAPI(
                    casLoginSdkInitBean.getActivity(),
                    fs_login_appId,//参数1: 开发者id
                    fs_login_app_secret,
                    !casLoginSdkInitBean.isProduct());
        }

        return ifsProtocolApi;
    }

    @Override
    public GatewayTokenExpiredListener getListener() {
        return listener;
    }

    @Override
    public LoginMethodChangedListener getLoginMethodChangedListener() {
        return loginMethodChangedListener;
    }

    @Override
    public void getSIMCardPhoneNumber(SimcardReply<SIMCardRsBean, SIMCardRsBean> simcardReply) {
        // A non-empty phoneMask shows that an earlier phone read succeeded, so the cached bean is
        // returned at once and the SIM SDK is not called. A failed read leaves phoneMask as it
        // was, so the next call tries again.
        if (!TextUtils.isEmpty(phoneMask)) {
            simcardReply.onSuccess(simCardRsBean);
            return;
        }

        // Until the SDK has initialised successfully, init runs first, and the phone read starts
        // from its success callback. After that, the read runs directly.
        if (!isSimInitSuccess) {
            initSimCardThenGetPhone(simcardReply);
        } else {
            getPhoneInfo(simcardReply);
        }
    }

    @Override
    public void getSIMCardTicket(SimcardReply<SIMCardRsBean, SIMCardRsBean> simcardReply) {
        // Follows the same lazy-init pattern as getSIMCardPhoneNumber, but nothing is cached:
        // every call asks the SDK for a new login token.
        Log.e(TAG, "getSIMCardTicket: isSimInitSuccess: " + isSimInitSuccess);
        if (!isSimInitSuccess) {
            initSimCardThenGetTicket(simcardReply);
        } else {
            getLoginTokenStatus(simcardReply);
        }
    }

    @Override
    public SimLoginParams getSimLoginParams() {
        // Returns null when the manifest has no SIM app id, so callers must check for null before
        // using the result.
        String simCardAppId = ManifestUtils.getTencentSIMCardPlatformAppId(casLoginSdkInitBean.getContext());

        if (TextUtils.isEmpty(simCardAppId)) {
            return null;
        }

        //url参数
        HashMap<String, String> urlParams = new HashMap<>();
        // The service and routing values were written by saveConfigure, so they are empty strings
        // until initLoginConfigure has succeeded.
        urlParams.put("service", SharedPref.getInstance(context).getString("service", ""));

        //请求头
        HashMap<String, String> headers = new HashMap<>();
        headers.put("routing", SharedPref.getInstance(context).getString("routing", ""));

        //请求参数
        HashMap<String, String> bodys = new HashMap<>();
        bodys.put("sdkAppid", simCardAppId);
        // phoneMask is null here until a phone read has succeeded, and the map then holds null for
        // this key.
        bodys.put("phoneMask", phoneMask);
        bodys.put("loginType", "sim");

        SimLoginParams simLoginParams = new SimLoginParams();
        simLoginParams.setHeaders(headers);
        simLoginParams.setUrlParams(urlParams);
        simLoginParams.setBodys(bodys);

        return simLoginParams;
    }

    @Override
    public void getUserInfo(HttpReply<GetUserInfoRsBean> callback) {
        // Looks up the user for the current session (type "TYPE_GET_USER_INFO_BY_TOKEN"). The
        // returned phone is saved under USER_INFO_PHONE before the caller is told.
        GetUserInfoRequestBean requestBean = new GetUserInfoRequestBean.Builder()
                .setType("TYPE_GET_USER_INFO_BY_TOKEN")
                .setListener(new ServerResponseListener() {
                    @Override
                    public void onSuccess(String response) {
                        GetUserInfoRsBean getUserInfoRsBean = JsonUtils.deserialize(response, GetUserInfoRsBean.class);
                        saveUserInfo(LoginServiceImpl.this, getUserInfoRsBean);

                        if (callback != null) {
                            callback.onFinished(getUserInfoRsBean);
                        }
                    }

                    @Override
                    public void onError(Exception e) {
                        if (callback != null) {
                            callback.onError(e);
                        }
                    }
                })
                .build();

        // Both user-info calls construct GetUserInfoWrapper directly, while most other requests
        // here get their wrapper from ServerInterfaceCreator.
        new GetUserInfoWrapper().applyServer(requestBean);
    }

    @Override
    public void getUserInfoByAccount(String account, HttpReply<GetUserInfoRsBean> callback) {
        // Same as getUserInfo, but the user is looked up by the account given (type
        // "TYPE_GET_USER_INFO_BY_ACCOUNT"). The returned phone also overwrites USER_INFO_PHONE.
        GetUserInfoRequestBean requestBean = new GetUserInfoRequestBean.Builder()
                .setType("TYPE_GET_USER_INFO_BY_ACCOUNT")
                .setAccount(account)
                .setListener(new ServerResponseListener() {
                    @Override
                    public void onSuccess(String response) {
                        GetUserInfoRsBean getUserInfoRsBean = JsonUtils.deserialize(response, GetUserInfoRsBean.class);
                        saveUserInfo(LoginServiceImpl.this, getUserInfoRsBean);

                        if (callback != null) {
                            callback.onFinished(getUserInfoRsBean);
                        }
                    }

                    @Override
                    public void onError(Exception e) {
                        if (callback != null) {
                            callback.onError(e);
                        }
                    }
                })
                .build();

        new GetUserInfoWrapper().applyServer(requestBean);
    }

    /**
     * 获取service-ticket
     */
    @Override
    public void grantServiceTicket(String service, String device, HttpReply<GrantServiceTicketRsBean> callback) {

        // Sends the TGT saved by the last login or FS ticket exchange. If neither has run, an
        // empty string is sent.
        String tgt = SharedPref.getInstance(context).getString("LOGIN_TGT", "");

        GrantServiceTicketReBean reBean = new GrantServiceTicketReBean(tgt, service, device);

        RequestBody body = RequestBody.create(mediaTypeJson, JsonUtils.serialize(reBean));
        // The URL is HOST_URL, which init may have trimmed, plus the /cas/app path. The routing
        // header comes from the config saved by initLoginConfigure.
        Request request = new Request.Builder()
                .url(LoginUrls.HOST_URL + "/cas/app/grantServiceTicket")
                .header("routing", SharedPref.getInstance(context).getString("routing", ""))
                .post(body)
                .build();
        // OkHttpTask runs the call asynchronously, and both outcomes come back through
        // ResultCallBack. A network failure is logged with the request URL before it reaches the
        // caller.
        OkHttpTask.getInstance(context).getAsynHttp(request, new ResultCallBack() {
            @Override
            public void onError(Request request, Exception e) {
                Log.e(TAG, e.getMessage() + ": with " + request.url().toString());
                if (callback != null) {
                    callback.onError(e);
                }
            }

            @Override
            public void onResponse(String response) throws JsonSyntaxException, NullPointerException, IllegalStateException {
                GrantServiceTicketRsBean grantServiceTicketRsBean = JsonUtils.deserialize(response, GrantServiceTicketRsBean.class);
                // The new ST and its expiry are saved under GRANT_SERVICE_TICKET and TICKET_EXPIRE
                // before the caller is told. ticketValidate reads LOGIN_ST, not this key.
                saveGrantServiceTicket(LoginServiceImpl.this, grantServiceTicketRsBean);

                if (callback != null) {
                    callback.onFinished(grantServiceTicketRsBean);
                }
            }
        });
    }

    @Override
    public void init(String hostUrl, Context context) {
        String initLog = "init: ===========>hostUrl: " + hostUrl;

        // initWebView and initForgetPwdWebView read the init bean from CasLoginSdk directly and
        // set context when it is null. That is why they can run before the fields below are filled
        // in.
        if (webView == null) {
            initWebView();
        }

        if (forgetPwdWebView == null) {
            initForgetPwdWebView();
        }

        // An empty hostUrl leaves LoginUrls.HOST_URL unchanged. A value ending in "/cas" loses its
        // last four characters, because the direct request paths below add "/cas/app/..."
        // themselves. For example, "abc/cas" (length 7) becomes substring(0, 3) = "abc".
        if (!TextUtils.isEmpty(hostUrl)) {
            if (hostUrl.endsWith("/cas")) {
                LoginUrls.HOST_URL = hostUrl.substring(0, hostUrl.length() - 4);
            } else {
                LoginUrls.HOST_URL = hostUrl;
            }

            Log.e(TAG, "init: HOST_URL: " + LoginUrls.HOST_URL);
        }

        //获取SDK初始化信息
        this.casLoginSdkInitBean = CasLoginSdk.getInstance().getCasLoginSdkInitBean();

        // The init bean must already be set up in the Application. Without it, init throws before
        // any other state changes.
        if (this.casLoginSdkInitBean != null) {
            this.context = this.casLoginSdkInitBean.getContext();

            // The old-API flag is reloaded from the bean on every init, so it follows the latest
            // SDK init settings.
            useOldApi = casLoginSdkInitBean.getUserOlderApi();

            // In UI_DEFAULT mode, init also launches CasLoginActivity from the bean's activity.
            // This needs the UI bean that initForCasLoginUI stores, and init throws without it.
            if (casLoginSdkInitBean.getCasLoginMode() == CasLoginMode.UI_DEFAULT) {
                if (casLoginSdkUIBean != null) {
                    launchCasLoginActivity(casLoginSdkInitBean.getActivity());
                } else {
                    throw new IllegalStateException(
                            "casLoginSdkUIBean为null！如果通过CasLoginMode.UI_DEFAULT使用SDK，loginService需调用initForCasLoginUI进行初始化！");
                }
            }
        } else {
            throw new IllegalStateException("casLoginSdkInitBean！请先在Application里面初始化SDK！");
        }
    }

    @Override
    public void initForCasLoginUI(CasLoginSdkUIBean casLoginSdkUIBean, CasLoginUIListener casLoginUIListener) {

        if (webView == null) {
            initWebView();
        }

        if (forgetPwdWebView == null) {
            initForgetPwdWebView();
        }

        // The UI bean and listener are stored before init runs, because init checks the UI bean in
        // UI_DEFAULT mode. The empty hostUrl keeps the current HOST_URL.
        this.casLoginSdkUIBean = casLoginSdkUIBean;
        this.casLoginUIListener = casLoginUIListener;

        init("", null);
    }

    @Override
    public void initLoginConfigure(String businessUrl, HttpReply<AppGetConfigureRsBean> callback) {
        // Fetches the login configuration for businessUrl. It sets isForceCaptcha from the reply
        // and saves the values that later requests need as headers and parameters.
        GetConfigRequestBean requestBean = new GetConfigRequestBean.Builder()
                .setParams(businessUrl)
                .setListener(new ServerResponseListener() {
                    @Override
                    public void onSuccess(String response) {
                        Log.e(TAG, "initLoginConfigure onResponse: ==========>received");

                        try {
                            AppGetConfigureRsBean appGetConfigureRsBean = JsonUtils.deserialize(response, AppGetConfigureRsBean.class);

                            // isForceCaptcha becomes true only for exactly "Y": "N" or "y" both
                            // give false. A missing value throws NullPointerException. The catch
                            // below then reports it through onError, and nothing is saved.
                            isForceCaptcha = appGetConfigureRsBean.getCheckSlideCode().equals("Y");

                            // saveConfigure writes businessUrl as "service", and writes appid,
                            // routing, token and other values that later requests read back from
                            // SharedPref.
                            saveConfigureFor(LoginServiceImpl.this, appGetConfigureRsBean, businessUrl);

                            if (callback != null) {
                                callback.onFinished(appGetConfigureRsBean);
                            }
                        } catch (Exception e) {
                            if (callback != null) {
                                callback.onError(e);
                            }
                        }
                    }

                    //请求失败
                    @Override
                    public void onError(Exception e) {
                        if (callback != null) {
                            callback.onError(e);
                        }
                    }
                })
                .build();

        ((GetConfigWrapper) ServerInterfaceCreator.create(InterfaceType.GET_CONFIG)).applyServer(requestBean);
    }

    @Override
    public void initSimCardSDK(SimcardReply<SIMCardRsBean, SIMCardRsBean> simcardReply) {
        // Requires init to have stored the init bean. The manager instance is fetched again on
        // every call.
        if (casLoginSdkInitBean == null) {
            throw new IllegalStateException("请先调用LoginService.init方法！");
        }
        oneKeyLoginManager = OneKeyLoginManager.a();

        //simCard接入SDK appId
        String simCardAppId = ManifestUtils.getTencentSIMCardPlatformAppId(casLoginSdkInitBean.getContext());

        // A missing SIM app id is reported through onFailed with a message bean and no code.
        // isSimInitSuccess is not touched and no SDK call is made.
        if (TextUtils.isEmpty(simCardAppId)) {
            SIMCardRsBean simCardRsBean = new SIMCardRsBean();
            simCardRsBean.setResult("未设置腾讯SimCard登录SDK的APPID！");
            simcardReply.onFailed(simCardRsBean);
            return;
        } else {
            Log.e(TAG, "initSimCardSDK: SIMCardAppId==========>" + simCardAppId);
        }

        // The SDK callback sets isSimInitSuccess from its code. Only SIM_SDK_INIT_SUCCESS sets it
        // true, so after any other code the next getSIMCardPhoneNumber or getSIMCardTicket tries
        // init again. On success the parsed payload goes to the caller. On failure the caller gets
        // a bean holding the code and raw text.
        oneKeyLoginManager.a(casLoginSdkInitBean.getContext(), simCardAppId, (code, result) -> {
            Log.e(TAG, "initSimCardSDK: s==========>" + result);
            SIMCardRsBean simCardRsBean = new SIMCardRsBean();

            //1022: SDK初始化成功
            if (code == SimCardCodes.SIM_SDK_INIT_SUCCESS) {
                isSimInitSuccess = true;
                SIMCardRsBean initResult = JsonUtils.deserialize(result, SIMCardRsBean.class);
                simcardReply.onSuccess(initResult);
            } else {
                isSimInitSuccess = false;
                simCardRsBean.setCode(code);
                simCardRsBean.setResult(result);
                simcardReply.onFailed(simCardRsBean);
            }
        });
    }

    /**
     * 是否安装丰声，安装//true，未安装//false
     */
    @Override
    public boolean isFSInstalled() {
        // Goes through getIFSProtocolApi, so a missing manifest appId or secret throws
        // IllegalStateException instead of returning false.
        ifsProtocolApi = this.getIFSProtocolApi();
        //检查是否安装丰声APP
        return ifsProtocolApi.isFSAppInstalled();
    }

    @Override
    public void loginByFengsheng(String service, String serviceUrl, final String deviceId, final HttpReply<FengshengLoginRsBean> reply) {
        // The app name read from the manifest is required, and it is passed to the FS app as the
        // appName URL parameter.
        String caller = ManifestUtils.getFengshengLoginAppName(casLoginSdkInitBean.getContext());

        if (TextUtils.isEmpty(caller)) {
            throw new IllegalStateException("请先在Manifest.xml配置APP的名称，用于在丰声中展示唤起的APP名称！");
        }

        ifsProtocolApi = this.getIFSProtocolApi();

        if (ifsProtocolApi == null) {
            FengshengLoginRsBean fe = new FengshengLoginRsBean();

            fe.setSuccess(false);

            fe.setStatus(LoginResTypeEnum.FS_NOTIFY_ERROR.getName());

            reply.onFinished(fe);
            return;
        }

        //检查是否安装丰声APP
        if (ifsProtocolApi.isFSAppInstalled()) {
            initLoginConfigure(service, new HttpReply<AppGetConfigureRsBean>() {
                @Override
                public void onError(Exception e) {
                    FengshengLoginRsBean fe = new FengshengLoginRsBean();

                    fe.setSuccess(false);

                    fe.setStatus(LoginResTypeEnum.FS_GET_CAS_CONFIG_ERROR.getName());

                    reply.onFinished(fe);
                }

                @Override
                public void onFinished(AppGetConfigureRsBean response) {
                    // Only a SUCCESS config status continues. Any other status ends with
                    // FS_GET_CAS_CONFIG_ERROR, even though the config request itself finished.
                    if (TextUtils.equals(response.getStatus(), LoginResTypeEnum.SUCCESS.getName())) {
                        getFengShengLoginId(new HttpReply<FengshengLoginRsBean>() {
                            @Override
                            public void onError(Exception e) {
                                FengshengLoginRsBean fengshengLoginRsBean = new FengshengLoginRsBean();

                                fengshengLoginRsBean.setSuccess(false);

                                fengshengLoginRsBean.setStatus(LoginResTypeEnum.FS_AUTH_ID_ERROR.getName());

                                reply.onFinished(fengshengLoginRsBean);
                            }

                            @Override
                            public void onFinished(FengshengLoginRsBean response) {
                                //保存丰声登录ID
                                if (response != null) {
                                    if (response.isSuccess()) {
                                        String id = response.getData().getId();

                                        // The auth id and device id are saved before the FS app is
                                        // opened, so a later fsLoginGetTicket can send them back.
                                        saveFsAuthIds(LoginServiceImpl.this, id, deviceId);

                                        //跳转丰声
                                        //构造一个后台需要的跳转地址
                                        SharedPref.getInstance(getContext(LoginServiceImpl.this)).putString("cas_serviceUrl", serviceUrl);

                                        String routing = SharedPref.getInstance(getContext(LoginServiceImpl.this)).getString("routing", "");

                                        // Parts are joined as given, with no encoding. For
                                        // example, id "7", serviceUrl "s", caller "App" and
                                        // routing "r" give
                                        // "index.html#/handleFsLogin?id=7&service=s&appName=App&routing=r".
                                        // The routing value is the one initLoginConfigure stored a
                                        // step earlier.
                                        String extraUrl = "index.html#/handleFsLogin?id=" + id + "&service=" + serviceUrl + "&appName=" + caller + "&routing=" + routing;

                                        Log.e(TAG, "onFinished: extraUrl: " + extraUrl);

                                        getFsProtocolApi(LoginServiceImpl.this).openMicroService("CAS", extraUrl, new ValidCallback() {
                                            // 准备校验，当校验开始时（非校验结果回调）
                                            @Override
                                            public void validStart() {}

                                            //校验结果回调，通过 code = 100 来判断是否成功
                                            @Override
                                            public void validEnd(StatusCode code) {
                                                if (code != null) {
                                                    Log.e(TAG, "丰声登录验证返回 code:" + code.getMessage());
                                                    Log.e(TAG, "丰声登录验证返回 code:" + code.getCode());
                                                    // Maps the result code to a status. 40102 gives
                                                    // FS_NOT_INSTALLED, 40103 and 40104 give
                                                    // FS_NOT_SUPPORT, and 40210 gives FS_START_ERROR. In
                                                    // the default branch, 100 alone gives success with
                                                    // FS_NOTIFY_SUCCESS. Any other code, or a null code,
                                                    // gives FS_NOTIFY_ERROR.
                                                    switch (code.getCode()) {
                                                        case 40102:
                                                            FengshengLoginRsBean fe = new FengshengLoginRsBean();

                                                            fe.setSuccess(false);

                                                            fe.setStatus(LoginResTypeEnum.FS_NOT_INSTALLED.getName());

                                                            reply.onFinished(fe);
                                                            break;
                                                        case 40103:
                                                        case 40104:
                                                            FengshengLoginRsBean notSupportedBean = new FengshengLoginRsBean();

                                                            notSupportedBean.setSuccess(false);

                                                            notSupportedBean.setStatus(LoginResTypeEnum.FS_NOT_SUPPORT.getName());

                                                            reply.onFinished(notSupportedBean);
                                                            break;
                                                        case 40210:
                                                            FengshengLoginRsBean startErrorBean = new FengshengLoginRsBean();

                                                            startErrorBean.setSuccess(false);

                                                            startErrorBean.setStatus(LoginResTypeEnum.FS_START_ERROR.getName());

                                                            reply.onFinished(startErrorBean);
                                                            break;
                                                        default:
                                                            //校验成功
                                                            if (code.getCode() == 100) {
                                                                FengshengLoginRsBean notifySuccessBean = new FengshengLoginRsBean();

                                                                notifySuccessBean.setSuccess(true);

                                                                notifySuccessBean.setStatus(LoginResTypeEnum.FS_NOTIFY_SUCCESS.getName());

                                                                reply.onFinished(notifySuccessBean);
                                                            } else {
                                                                FengshengLoginRsBean notifyErrorBean = new FengshengLoginRsBean();

                                                                notifyErrorBean.setSuccess(false);

                                                                notifyErrorBean.setStatus(LoginResTypeEnum.FS_NOTIFY_ERROR.getName());

                                                                reply.onFinished(notifyErrorBean);
                                                            }
                                                            break;
                                                    }
                                                } else {
                                                    FengshengLoginRsBean notifyErrorBean = new FengshengLoginRsBean();

                                                    notifyErrorBean.setSuccess(false);

                                                    notifyErrorBean.setStatus(LoginResTypeEnum.FS_NOTIFY_ERROR.getName());

                                                    reply.onFinished(notifyErrorBean);
                                                }
                                            }
                                        });
                                    } else {
                                        // A failed auth-id reply is passed on unchanged.
                                        // getFengShengLoginId has already set its status to
                                        // FS_AUTH_ID_ERROR.
                                        reply.onFinished(response);
                                    }
                                } else {
                                    FengshengLoginRsBean authIdErrorBean = new FengshengLoginRsBean();

                                    authIdErrorBean.setSuccess(false);

                                    authIdErrorBean.setStatus(LoginResTypeEnum.FS_AUTH_ID_ERROR.getName());

                                    reply.onFinished(authIdErrorBean);
                                }
                            }
                        });
                    } else {
                        FengshengLoginRsBean fe = new FengshengLoginRsBean();

                        fe.setSuccess(false);

                        fe.setStatus(LoginResTypeEnum.FS_GET_CAS_CONFIG_ERROR.getName());

                        reply.onFinished(fe);
                    }
                }
            });
        } else {
            // The install check comes before any network call, so without the FS app the reply
            // gets FS_NOT_INSTALLED and no request is sent.
            FengshengLoginRsBean fengshengLoginRsBean = new FengshengLoginRsBean();

            fengshengLoginRsBean.setSuccess(false);

            fengshengLoginRsBean.setStatus(LoginResTypeEnum.FS_NOT_INSTALLED.getName());

            reply.onFinished(fengshengLoginRsBean);
        }
    }

    /**
     * 手机号登录
     */
    @Override
    public void loginByPhone(AppPhoneLoginBean appPhoneLoginBean) {
        // Sends an APP_LOGIN_SMS request, with the bean's verify code as requestId.
        // onPhoneNumLoginFinished saves the tokens and then replies. Any exception thrown while
        // handling the response goes to the bean's reply through onError.
        Log.e(TAG, "loginByPhone: bean: " + appPhoneLoginBean);
        ((AppLoginSMSWrapper) ServerInterfaceCreator.create(InterfaceType.APP_LOGIN_SMS))
                .applyServer(new AppLoginSMSRequestBean.Builder()
                        .acctype(appPhoneLoginBean.getAcctype())
                        .deviceId(appPhoneLoginBean.getDeviceId())
                        .service(appPhoneLoginBean.getService())
                        .requestId(appPhoneLoginBean.getVerifyCode())
                        .phoneNumber(appPhoneLoginBean.getPhoneNum())
                        .listener(new ServerResponseListener() {
                            //请求成功
                            @Override
                            public void onSuccess(String response) {
                                //成功返回数据后，解析数据
                                try {
                                    onPhoneNumLoginFinished(LoginServiceImpl.this, response, appPhoneLoginBean);
                                } catch (Exception e) {
                                    if (appPhoneLoginBean.getHttpReply() != null) {
                                        appPhoneLoginBean.getHttpReply().onError(e);
                                    }
                                }
                            }

                            //请求失败
                            @Override
                            public void onError(Exception e) {
                                if (appPhoneLoginBean.getHttpReply() != null) {
                                    appPhoneLoginBean.getHttpReply().onError(e);
                                }
                            }
                        })
                        .build());
    }

    @Override
    public void loginSendSMS(SendSMSBean sendSMSBean) {
        // With a forced captcha, the SMS goes out only after the slide captcha succeeds: loginFlag
        // LOGIN_FLAG_SMS makes the dialog call sendSmsCode with the captcha. Without one, the SMS
        // is sent at once with an empty slide code. In both cases the account is countryCode + "-"
        // + phoneNum, for example "44" and "7000" give "44-7000".
        if (useOldApi) {
            //是否检查验证码
            if (isForceCaptcha) {
                //发送短信登录
                loginFlag = LOGIN_FLAG_SMS;
                Log.e(TAG, "loginSendSMS: useOldApi: " + useOldApi + " isForceCaptcha: " + isForceCaptcha + " loginFlag: " + loginFlag);
                sendSmsLogin(sendSMSBean);
            } else {
                Log.e(TAG, "loginSendSMS: useOldApi: " + useOldApi + " isForceCaptcha: " + isForceCaptcha + " loginFlag: " + loginFlag);
                sendSms(sendSMSBean.getCountryCode() + "-" + sendSMSBean.getPhoneNum(), "", sendSMSBean.getSendSmsStateListener());
            }
        }
    }

    @Override
    public void modifyPhone(String accessToken, String newPhoneAccessToken, String oldPhoneSixBitCaptcha, HttpReply<ModifyPhoneRsBean> callback) {
        //appId
        String appId = SharedPref.getInstance(context).getString("appid", "");
        // The appid saved by initLoginConfigure goes into the body. The routing and token headers
        // are read from that stored config as well, so all three are empty strings before it has
        // succeeded.
        ModifyPhoneReBean modifyPhoneReBean = new ModifyPhoneReBean(accessToken, newPhoneAccessToken, appId, oldPhoneSixBitCaptcha);
        RequestBody body = RequestBody.create(mediaTypeJson, JsonUtils.serialize(modifyPhoneReBean));
        Request request = new Request.Builder()
                .url(LoginUrls.HOST_URL + "/cas/app/modifyPhone")
                .header("routing", SharedPref.getInstance(context).getString("routing", ""))
                .header("token", SharedPref.getInstance(context).getString("token", ""))
                .post(body)
                .build();
        OkHttpTask.getInstance(context).getAsynHttp(request, new ResultCallBack() {
            @Override
            public void onError(Request request, Exception e) {
                Log.e(TAG, e.getMessage() + ": with " + request.url().toString());
                if (callback != null) {
                    callback.onError(e);
                }
            }

            @Override
            public void onResponse(String response) throws JsonSyntaxException, NullPointerException, IllegalStateException {
                // The parsed result is passed to the caller without being stored locally.
                ModifyPhoneRsBean modifyPhoneRsBean = JsonUtils.deserialize(response, ModifyPhoneRsBean.class);

                if (callback != null) {
                    callback.onFinished(modifyPhoneRsBean);
                }
            }
        });
    }

    @Override
    public void phoneLogin(PhoneMessageLoginBean phoneMessageLoginBean) {
        // Sends the phone and SMS code as a PHONE_LOGIN request. onPhoneLoginFinished saves the
        // returned tokens before replying, and any exception while handling the response goes to
        // the bean's reply through onError.
        PhoneLoginRequestBean requestBean = new PhoneLoginRequestBean.Builder()
                .withDeviceId(phoneMessageLoginBean.getDeviceId())
                .withAccount(phoneMessageLoginBean.getPhone())
                .withService(phoneMessageLoginBean.getService())
                .withSmsCode(phoneMessageLoginBean.getVerifyCode())
                .withListener(new ServerResponseListener() {
                    @Override
                    public void onSuccess(String response) {
                        Log.e(TAG, "phoneLogin onSuccess: response received");
                        //成功返回数据后，解析数据
                        try {
                            onPhoneLoginFinished(LoginServiceImpl.this, response, phoneMessageLoginBean);
                        } catch (Exception e) {
                            if (phoneMessageLoginBean.getHttpReply() != null) {
                                phoneMessageLoginBean.getHttpReply().onError(e);
                            }
                        }
                    }

                    @Override
                    public void onError(Exception e) {
                        if (phoneMessageLoginBean.getHttpReply() != null) {
                            phoneMessageLoginBean.getHttpReply().onError(e);
                        }
                    }
                })
                .build();
        ((PhoneLoginWrapper) ServerInterfaceCreator.create(InterfaceType.PHONE_LOGIN)).applyServer(requestBean);
    }

    @Override
    public void phoneLoginSendSms(String phone, PhoneLoginReply<SendSmsRsBean, SendSmsRsBean> reply) {
        PhoneLoginSendSmsRequestBean requestBean = new PhoneLoginSendSmsRequestBean.Builder()
                .withPhone(phone)
                .withListener(new ServerResponseListener() {
                    @Override
                    public void onSuccess(String response) {
                        Log.e(TAG, "onSuccess: phoneLoginSendSms: " + response);
                        SendSmsRsBean sendSmsRsBean = JsonUtils.deserialize(response, SendSmsRsBean.class);
                        // A reply with an empty result counts as failure. Any non-empty result
                        // counts as success, unlike sendSms, which also needs the text "success".
                        // A null parse result calls neither method.
                        if (sendSmsRsBean != null) {
                            if (TextUtils.isEmpty(sendSmsRsBean.getResult())) {
                                reply.onFailed(sendSmsRsBean);
                            } else {
                                reply.onSuccess(sendSmsRsBean);
                            }
                        }
                    }

                    @Override
                    public void onError(Exception e) {
                        reply.onError(e);
                    }
                })
                .build();
        ((PhoneLoginSendSmsWrapper) ServerInterfaceCreator.create(InterfaceType.PHONE_LOGIN_SEND_SMS)).applyServer(requestBean);
    }

    @Override
    public void registerCasLoginByFSUIListener(CasLoginByFSUIListener casLoginByFSUIListener) {
        this.casLoginByFSUIListener = casLoginByFSUIListener;
    }

    @Override
    public void sendFengshengMessage(String userId, final String fengshengId, HttpReply<SendPhoneMessageRsBean> callback) {
        // sendFengshengMessage and sendPhoneMessage use the same message-service wrapper. Only the
        // type differs: "SFIM" with the user and FS ids, or "PHONE" with a phone number.
        new MessageServiceWrapper()
                .applyServer(new MessageServiceRequestBean.Builder()
                        .withType("SFIM")
                        .withUserId(userId)
                        .withFengshengId(fengshengId)
                        .withListener(new ServerResponseListener() {
                            @Override
                            public void onSuccess(String response) {
                                SendPhoneMessageRsBean sendPhoneMessageRsBean = JsonUtils.deserialize(response, SendPhoneMessageRsBean.class);

                                if (callback != null) {
                                    callback.onFinished(sendPhoneMessageRsBean);
                                }
                            }

                            @Override
                            public void onError(Exception e) {
                                if (callback != null) {
                                    callback.onError(e);
                                }
                            }
                        })
                        .build());
    }

    @Override
    public void sendMessage(String fengshengId, HttpReply<SendMessageRsBean> callback) {
        SendMessageReBean sendMessageReBean = new SendMessageReBean(fengshengId);
        RequestBody body = RequestBody.create(mediaTypeJson, JsonUtils.serialize(sendMessageReBean));
        // The ActionType header tells the two calls on this path apart: "Send" here and "Validate"
        // in validateMessage. Both also send the stored routing and token headers.
        Request request = new Request.Builder()
                .url(LoginUrls.HOST_URL + "/cas/app/messageService")
                .header("routing", SharedPref.getInstance(context).getString("routing", ""))
                .header("token", SharedPref.getInstance(context).getString("token", ""))
                .header("ActionType", "Send")
                .post(body)
                .build();
        OkHttpTask.getInstance(context).getAsynHttp(request, new ResultCallBack() {
            @Override
            public void onError(Request request, Exception e) {
                Log.e(TAG, e.getMessage() + ": with " + request.url().toString());
                if (callback != null) {
                    callback.onError(e);
                }
            }

            @Override
            public void onResponse(String response) throws JsonSyntaxException, NullPointerException, IllegalStateException {
                SendMessageRsBean messageRsBean = JsonUtils.deserialize(response, SendMessageRsBean.class);

                if (callback != null) {
                    callback.onFinished(messageRsBean);
                }
            }
        });
    }

    @Override
    public void sendPhoneMessage(String phone, HttpReply<SendPhoneMessageRsBean> callback) {
        new MessageServiceWrapper()
                .applyServer(new MessageServiceRequestBean.Builder()
                        .withType("PHONE")
                        .withPhone(phone)
                        .withListener(new ServerResponseListener() {
                            @Override
                            public void onSuccess(String response) {
                                SendPhoneMessageRsBean sendPhoneMessageRsBean = JsonUtils.deserialize(response, SendPhoneMessageRsBean.class);

                                if (callback != null) {
                                    callback.onFinished(sendPhoneMessageRsBean);
                                }
                            }

                            @Override
                            public void onError(Exception e) {
                                if (callback != null) {
                                    callback.onError(e);
                                }
                            }
                        })
                        .build());
    }

    @Override
    public void setLoginMethodChangedListener(LoginMethodChangedListener loginMethodChangedListener) {
        this.loginMethodChangedListener = loginMethodChangedListener;
    }

    @Override
    public void simCardLogin(SIMCardLoginBean simCardBean) {
        // Until a phone number has been read, the login first reads it, and that read also sets
        // isSimCardAvailable. After a successful read, it goes straight to the token-and-server
        // step in simCardLoginBase.
        if (!isSimCardAvailable) {
            simCardLoginFlow(simCardBean);
        } else {
            simCardLoginBase(simCardBean);
        }
    }

    @Override
    public void ticketValidate(String service, HttpReply<TicketValidateRsBean> callback) {
        // LOGIN_ST is written by saveLoginResult and fsLoginGetTicket, not by grantServiceTicket.
        // The ticket validated here is therefore the one from the last login or FS ticket
        // exchange.
        String grantServiceTicket = SharedPref.getInstance(context).getString("LOGIN_ST", "");
        TicketValidateReBean ticketValidateReBean = new TicketValidateReBean(grantServiceTicket, service);

        RequestBody body = RequestBody.create(mediaTypeJson, JsonUtils.serialize(ticketValidateReBean));
        Request request = new Request.Builder()
                .url(LoginUrls.HOST_URL + "/cas/app/ticketValidate3.0")
                .header("routing", SharedPref.getInstance(context).getString("routing", ""))
                .post(body)
                .build();
        OkHttpTask.getInstance(context).getAsynHttp(request, new ResultCallBack() {
            @Override
            public void onError(Request request, Exception e) {
                Log.e(TAG, e.getMessage() + ": with " + request.url().toString());
                if (callback != null) {
                    callback.onError(e);
                }
            }

            @Override
            public void onResponse(String response) throws JsonSyntaxException, NullPointerException, IllegalStateException {
                TicketValidateRsBean ticketValidateRsBean = JsonUtils.deserialize(response, TicketValidateRsBean.class);
                // The validated user name is stored under TICKET_VALIDATE_USERNAME before the
                // caller is told. A null parse result throws there instead.
                saveTicketValidate(ticketValidateRsBean);

                if (callback != null) {
                    callback.onFinished(ticketValidateRsBean);
                }
            }
        });
    }

    @Override
    public void toForgetPwd(GatewayTokenExpiredListener listener, String token) {
        if (forgetPwdWebView == null) {
            initForgetPwdWebView();
        }

        if (casLoginSdkInitBean != null) {
            // Nothing happens until init has stored the init bean: no page opens and no listener
            // is stored.
            CasLoginWifiMode wifiMode = casLoginSdkInitBean.getWifiMode();
            boolean product = casLoginSdkInitBean.isProduct();

            // DEV wifi mode wins over the product flag, the same rule showNewCaptchaDialog uses for
            // the captcha environment.
            String url = wifiMode == CasLoginWifiMode.DEV ? "https://pwd-reset.sit.corp-login.example/#/" :
                    (product ? "https://pwd-reset.corp-login.example/#/" : "https://pwd-reset.sit.corp-login.example:9443/index.html#/")
                    ;

            // The listener is stored before the activity starts, so the page can fetch it through
            // getForgetPwdListener.
            this.forgetPwdListener = listener;
            ForgetPwdActivity.start(casLoginSdkInitBean.getActivity(), token, url);
        }
    }

    @Override
    public void toSettings(GatewayTokenExpiredListener listener, String token, SettingEnv settingEnv) {
        if (webView == null) {
            initWebView();
        }

        if (casLoginSdkInitBean != null) {
            // SIT and SIT_INNER each pick their own test page. Any other value, including null,
            // picks the production settings page.
            this.listener = listener;
            SettingsActivity.start(casLoginSdkInitBean.getActivity(), token,
                    settingEnv == SettingEnv.SIT ? "https://pwd-reset.sit.corp-login.example:9443/mobileSetIndex.html#/home" :
                            (settingEnv == SettingEnv.SIT_INNER ? "https://pwd-reset.sit.corp-login.example/mobileSetIndex.html#/home" : "https://pwd-reset.corp-login.example/mobileSetIndex.html#/home")
                    );
        }
    }

    @Override
    public void tooManyWrongPwdSendPhoneMessage(WrongPwdSendMessageBean wrongPwdSendMessageBean) {
        // The account and device come from the bean, the appid from the stored config, and the
        // type is fixed at "sms". The outcome goes to the bean's reply if it has one.
        WrongPwdSendMessageRequestBean requestBean = new  WrongPwdSendMessageRequestBean.Builder()
                .builderAccount(wrongPwdSendMessageBean.getAccount())
                .builderAppId(SharedPref.getInstance(context).getString("appid", ""))
                .builderDevice(wrongPwdSendMessageBean.getDevice())
                .builderType("sms")
                .builderResponseListener(new ServerResponseListener() {
                    @Override
                    public void onSuccess(String response) {
                        HttpReply<PhoneMessageVerifyRsBean> httpReply = wrongPwdSendMessageBean.getReply();

                        try {
                            // A parse failure is caught and passed to the reply's onError, so the
                            // caller gets exactly one callback whether the body parses or not.
                            PhoneMessageVerifyRsBean phoneMessageVerifyRsBean = JsonUtils.deserialize(response, PhoneMessageVerifyRsBean.class);
                            
                            if(httpReply != null) {
                                httpReply.onFinished(phoneMessageVerifyRsBean);
                            }
                        } catch (Exception e) {
                            if(httpReply != null) {
                                httpReply.onError(e);
                            }
                        }
                    }

                    @Override
                    public void onError(Exception e) {
                        HttpReply<PhoneMessageVerifyRsBean> httpReply = wrongPwdSendMessageBean.getReply();

                        if(httpReply != null) {
                            httpReply.onError(e);
                        }
                    }
                })
                .build();

        ((WrongPwdSendMessageWrapper) ServerInterfaceCreator.create(InterfaceType.WRONG_PWD_SEND_MESSAGE)).applyServer(requestBean);
    }

    @Override
    public void validateMessage(String code, String deviceId, HttpReply<MessageValidateRsBean> callback) {
        //appId
        String appId = SharedPref.getInstance(context).getString("appid", "");
        MessageValidateReBean messageValidateReBean = new MessageValidateReBean(code, appId, deviceId);
        RequestBody body = RequestBody.create(mediaTypeJson, JsonUtils.serialize(messageValidateReBean));
        Request request = new Request.Builder()
                .url(LoginUrls.HOST_URL + "/cas/app/messageService")
                .header("routing", SharedPref.getInstance(context).getString("routing", ""))
                .header("token", SharedPref.getInstance(context).getString("token", ""))
                .header("ActionType", "Validate")
                .post(body)
                .build();
        OkHttpTask.getInstance(context).getAsynHttp(request, new ResultCallBack() {
            @Override
            public void onError(Request request, Exception e) {
                Log.e(TAG, e.getMessage() + ": with " + request.url().toString());
                if (callback != null) {
                    callback.onError(e);
                }
            }

            @Override
            public void onResponse(String response) throws JsonSyntaxException, NullPointerException, IllegalStateException {
                MessageValidateRsBean messageValidateRsBean = JsonUtils.deserialize(response, MessageValidateRsBean.class);

                if (callback != null) {
                    callback.onFinished(messageValidateRsBean);
                }
            }
        });
    }

    /**
     * Lets callbacks outside this instance store a validated ticket's user name. It only
     * delegates.
     */
    public static void saveTicketValidateFor(LoginServiceImpl loginService, TicketValidateRsBean ticketValidateRsBean) throws NullPointerException {
        loginService.saveTicketValidate(ticketValidateRsBean);
    }

    /**
     * Declares NullPointerException because a null bean is dereferenced at once.
     */
    private void saveTicketValidate(TicketValidateRsBean ticketValidateRsBean) throws NullPointerException {
        SharedPref.getInstance(context).putString("TICKET_VALIDATE_USERNAME", ticketValidateRsBean.getUserName());
    }

    /**
     * Like the other static setters here, it writes the private field and returns the value just
     * written.
     */
    public static boolean setSimCardAvailable(LoginServiceImpl loginService, boolean simCardAvailable) {
        loginService.isSimCardAvailable = simCardAvailable;
        return loginService.isSimCardAvailable;
    }

    public static WebView getWebView() {
        return webView;
    }

    /**
     * Reads the init bean straight from CasLoginSdk, so it works even before init has stored it.
     * An existing context is kept, and only a null one is filled in from that bean.
     */
    private void initForgetPwdWebView() {
        casLoginSdkInitBean = CasLoginSdk.getInstance().getCasLoginSdkInitBean();
        if (context == null) {
            context = casLoginSdkInitBean.getContext();
        }

        Log.e(TAG, "initForgetPwdWebView: mContext=======>" + context);

        // A new WebView replaces the static one. Callers create it only when the field is null.
        // The settings below match initWebView's.
        forgetPwdWebView = new WebView(context);
        WebSettings webSettings = forgetPwdWebView.getSettings();

        webSettings.setUseWideViewPort(true);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAppCacheEnabled(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setDefaultTextEncodingName("utf-8");
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        webSettings.setBlockNetworkImage(false);
        //允许js打开窗口
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
    }

    /**
     * Same steps as initForgetPwdWebView, but the result goes into the shared webView field that
     * the settings page uses.
     */
    private void initWebView() {
        casLoginSdkInitBean = CasLoginSdk.getInstance().getCasLoginSdkInitBean();
        if (context == null) {
            context = casLoginSdkInitBean.getContext();
        }

        Log.e(TAG, "initWebView: mContext=======>" + context);

        webView = new WebView(context);
        WebSettings webSettings = webView.getSettings();

        webSettings.setUseWideViewPort(true);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAppCacheEnabled(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setDefaultTextEncodingName("utf-8");
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        webSettings.setBlockNetworkImage(false);
        //允许js打开窗口
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
    }

    private void launchCasLoginActivity(Activity activity) {
        CasLoginActivity.launchCasLoginSdkCasLoginActivity(activity, false);
    }

    public static boolean setForceCaptcha(LoginServiceImpl loginService, boolean isForceCaptcha) {
        loginService.isForceCaptcha = isForceCaptcha;
        return loginService.isForceCaptcha;
    }

    public static String setProtocolName(LoginServiceImpl loginService, String protocolName) {
        loginService.protocolName = protocolName;
        return loginService.protocolName;
    }

    /**
     * Chains SDK init and the phone read, so the caller's reply fires once. It gets init's failure
     * or error, or else whatever the phone read reports.
     */
    private void initSimCardThenGetPhone(SimcardReply<SIMCardRsBean, SIMCardRsBean> simcardReply) {
        initSimCardSDK(new SimcardReply<SIMCardRsBean, SIMCardRsBean>() {
            @Override
            public void onFailed(SIMCardRsBean simCardRsBean) {
                simcardReply.onFailed(simCardRsBean);
            }

            @Override
            public void onSuccess(SIMCardRsBean rsBean) {
                getPhoneInfoFor(LoginServiceImpl.this, simcardReply);
            }

            @Override
            public void onError(Exception e) {
                simcardReply.onError(e);
            }
        });
    }

    /**
     * Lets ResultCallBack code save a granted ticket's ST and expiry. It only delegates.
     */
    public static void saveGrantServiceTicket(LoginServiceImpl loginService, GrantServiceTicketRsBean ticketRsBean) throws NullPointerException {
        loginService.saveGrantTicket(ticketRsBean);
    }

    /**
     * Takes a raw SimcardReply, so the typed reply passed in reaches getLoginTokenStatus
     * unchecked.
     */
    public static void fetchLoginToken(LoginServiceImpl loginService, SimcardReply simcardReply) {
        loginService.getLoginTokenStatus(simcardReply);
    }

    public static void saveUserInfo(LoginServiceImpl loginService, GetUserInfoRsBean getUserInfoRsBean) throws NullPointerException {
        loginService.saveUserPhone(getUserInfoRsBean);
    }

    public static WebView getForgetPwdWebView() {
        return forgetPwdWebView;
    }

    public static void saveFsAuthIds(LoginServiceImpl loginService, String id, String deviceId) throws NullPointerException {
        loginService.saveFsAuthIdsLocal(id, deviceId);
    }

    /**
     * The caller first hears the status that asks for verification. A custom dialog is then asked
     * through needVerifyDialog, with true for slide and false for SMS. The default dialog is
     * closed through handleLoginResult and opened again with the matching dialog type.
     */
    private void dispatchVerifyResult(AppLoginBean bean, AppLoginRsBean loginRsBean, boolean isSlideVerifyCode) {
        HttpReply<AppLoginRsBean> httpReply = bean.getHttpReply();

        if (httpReply != null) {
            httpReply.onFinished(loginRsBean);
        }

        boolean isCustomVerifyDialog = bean.isCustomVerifyDialog();
        VerifyDialogListener verifyDialogListener = bean.getVerifyDialogListener();
        if (isSlideVerifyCode) {
            if (isCustomVerifyDialog) {
                if (verifyDialogListener != null) {
                    verifyDialogListener.needVerifyDialog(true, loginRsBean);
                }
            } else {
                //隐藏默认验证弹窗
                handleLoginResult(bean, loginRsBean);

                //显示默认验证弹窗
                isSlideVerifyRequired = true;
                // isSlideVerifyRequired is set just before this, because showNewCaptchaDialog reads
                // it to pick the slide or SMS dialog when the old API is off.
                showNewCaptchaDialog(bean, null);
            }
        } else {
            if (isCustomVerifyDialog) {
                if (verifyDialogListener != null) {
                    verifyDialogListener.needVerifyDialog(false, loginRsBean);
                }
            } else {
                //隐藏默认验证弹窗
                handleLoginResult(bean, loginRsBean);

                //显示默认验证弹窗
                isSlideVerifyRequired = false;
                showNewCaptchaDialog(bean, null);
            }
        }
    }

    /**
     * Gives callbacks the context captured by init or the WebView setup. It can be null if neither
     * has run.
     */
    public static Context getContext(LoginServiceImpl loginService) {
        return loginService.context;
    }

    //获取手机号
    public static void getPhoneInfoFor(LoginServiceImpl loginService, SimcardReply simcardReply) {
        loginService.getPhoneInfo(simcardReply);
    }

    public static SIMCardRsBean setSimCardRsBean(LoginServiceImpl loginService, SIMCardRsBean simCardRsBean) {
        loginService.simCardRsBean = simCardRsBean;
        return loginService.simCardRsBean;
    }

    public static String setPhoneMask(LoginServiceImpl loginService, String phoneMask) {
        loginService.phoneMask = phoneMask;
        return loginService.phoneMask;
    }

    public static void saveConfigureFor(LoginServiceImpl loginService, AppGetConfigureRsBean rsBean, String service) throws NullPointerException {
        loginService.saveConfigure(rsBean, service);
    }

    /**
     * Lets a SIM-card callback start the token-and-server step. It only delegates.
     */
    public static void doSimCardLogin(LoginServiceImpl LoginServiceImpl, SIMCardLoginBean simCardBean) {
        LoginServiceImpl.simCardLoginBase(simCardBean);
    }

    public static void onSimCardLoginFinished(LoginServiceImpl loginService, String response, SIMCardLoginBean simCardBean) {
        loginService.onSimCardLoginResponse(response, simCardBean);
    }

    public static void onPhoneLoginFinished(LoginServiceImpl loginService, String response, PhoneMessageLoginBean phoneMessageLoginBean) {
        loginService.onPhoneLoginResponse(response, phoneMessageLoginBean);
    }

    /**
     * Lets the account-login listener route a response through onLoginFinished, which saves tokens
     * and then handles verification statuses.
     */
    public static void onAppLoginFinished(LoginServiceImpl loginService, String response, AppLoginBean bean) {
        loginService.onLoginFinished(response, bean);
    }

    public static void onPhoneNumLoginFinished(LoginServiceImpl loginService, String response, AppPhoneLoginBean bean) {
        loginService.onPhoneNumLoginResponse(response, bean);
    }

    public static void doAppLogin(LoginServiceImpl loginService, AppLoginBean appLoginBean) {
        loginService.loginByAccountPassword(appLoginBean);
    }

    public static void sendSmsCode(LoginServiceImpl loginService, String userName, String verifyCode, SendSmsStateListener sendSmsStateListener) {
        loginService.sendSms(userName, verifyCode, sendSmsStateListener);
    }

    /**
     * Chains SDK init and the token fetch, like initSimCardThenGetPhone. After init succeeds, the
     * token step reports to the caller's reply.
     */
    private void initSimCardThenGetTicket(SimcardReply<SIMCardRsBean, SIMCardRsBean> simcardReply) {
        initSimCardSDK(new SimcardReply<SIMCardRsBean, SIMCardRsBean>() {
            @Override
            public void onFailed(SIMCardRsBean simCardRsBean) {
                simcardReply.onFailed(simCardRsBean);
            }

            @Override
            public void onSuccess(SIMCardRsBean rsBean) {
                Log.e(TAG, "onSuccess: simCardRsBean: " + rsBean.toString());
                fetchLoginToken(LoginServiceImpl.this, simcardReply);
            }

            @Override
            public void onError(Exception e) {
                simcardReply.onError(e);
            }
        });
    }

    /**
     * Sends an APP_LOGIN request with forceLogin and autoLogin off. The verify code and its type
     * come from the bean, which the captcha success handler fills in before calling this again.
     */
    private void loginByAccountPassword(AppLoginBean appLoginBean) {
        Log.e(TAG, "doAccountPasswordForLogin: bean:" + appLoginBean);
        ((AppLoginWrapper) ServerInterfaceCreator.create(InterfaceType.APP_LOGIN))
                .applyServer(new AppLoginRequestBean.Builder()
                        .setPhoneNumber(appLoginBean.getAcctype())
                        .setAppId(appLoginBean.getDeviceId())
                        .setForceLogin(false)
                        .setAutoLogin(false)
                        .setPassword(appLoginBean.getPassword())
                        .setUserName(appLoginBean.getUserName())
                        .setRequestIdType(appLoginBean.getVerifyCodeType())
                        .setVerifyCode(appLoginBean.getService())
                        .setRequestId(appLoginBean.getVerifyCode())
                        .setResponseListener(new ServerResponseListener() {
                            //请求成功
                            @Override
                            public void onSuccess(String response) {
                                //成功返回数据后，解析数据
                                Log.e(TAG, "onSuccess: response received");
                                // Exceptions thrown while parsing or routing the response are
                                // caught and sent to the bean's reply through onError. This
                                // includes the NullPointerException that saveLoginResult declares
                                // for a null bean.
                                try {
                                    onAppLoginFinished(LoginServiceImpl.this, response, appLoginBean);
                                } catch (Exception e) {
                                    if (appLoginBean.getHttpReply() != null) {
                                        appLoginBean.getHttpReply().onError(e);
                                    }
                                }
                            }

                            //请求失败
                            @Override
                            public void onError(Exception e) {
                                Log.e(TAG, "onError: " + e);
                                if (appLoginBean.getHttpReply() != null) {
                                    appLoginBean.getHttpReply().onError(e);
                                }
                            }
                        })
                        .build());
    }

    /**
     * Used when the server reports too many wrong verify codes. A custom dialog gets an extra
     * onFinished with CUSTOM_VERIFY_CODE_MAX_ERROR_COUNT. The default dialog is hidden and
     * reopened without changing isSlideVerifyRequired, so it keeps the type of the last dialog
     * opened.
     */
    private void handleVerifyCodeMaxError(AppLoginBean bean, AppLoginRsBean loginRsBean) {
        HttpReply<AppLoginRsBean> httpReply = bean.getHttpReply();

        if (httpReply != null) {
            httpReply.onFinished(loginRsBean);
        }

        boolean isCustomVerifyDialog = bean.isCustomVerifyDialog();

        if (isCustomVerifyDialog) {
            if (bean.getHttpReply() != null) {
                AppLoginRsBean response = new AppLoginRsBean();
                response.setStatus(LoginResTypeEnum.CUSTOM_VERIFY_CODE_MAX_ERROR_COUNT.getName());
                bean.getHttpReply().onFinished(response);
            }
        } else {
            //隐藏默认验证弹窗
            handleLoginResult(bean, loginRsBean);

            showNewCaptchaDialog(bean, null);
        }
    }

    /**
     * Only SIM_SDK_GET_TICKET_SUCCESS passes the parsed payload, which carries the token, to
     * onSuccess. Any other code gives onFailed a bean with the code and raw text.
     * oneKeyLoginManager must have been set by initSimCardSDK first.
     */
    private void getLoginTokenStatus(SimcardReply<SIMCardRsBean, SIMCardRsBean> reply) {
        oneKeyLoginManager.a(new LoginAuthListener() {
            @Override
            public void a(int code, String result) {
                Log.e(TAG, "getLoginTokenStatus: code=============>" + code);
                SIMCardRsBean simCardRsBean = new SIMCardRsBean();

                //1000: 获取token成功
                if (code == SimCardCodes.SIM_SDK_GET_TICKET_SUCCESS) {
                    SIMCardRsBean tokenResult = JsonUtils.deserialize(result, SIMCardRsBean.class);
                    Log.e(TAG, "getLoginTokenStatus: simCardRsBean1====>" + tokenResult.toString());
                    reply.onSuccess(tokenResult);
                } else {
                    simCardRsBean.setCode(code);
                    simCardRsBean.setResult(result);
                    reply.onFailed(simCardRsBean);
                }
            }
        });
    }

    private void simCardLoginBase(SIMCardLoginBean simCardBean) {
        // A missing SIM app id is reported through the reply's onError with an
        // IllegalStateException. This step, unlike others, does not check the reply for null
        // first.
        String simCardAppId = ManifestUtils.getTencentSIMCardPlatformAppId(casLoginSdkInitBean.getContext());

        if (TextUtils.isEmpty(simCardAppId)) {
            simCardBean.getHttpReply().onError(new IllegalStateException("未设置腾讯SimCard登录SDK的APPID！"));
            return;
        }

        Log.e(TAG, "simCardLoginBase: ==========>phoneMask：" + phoneMask);

        // The SDK token is fetched first and then sent with the app id and the cached phoneMask.
        // phoneMask is null if no phone read has succeeded. An SDK failure becomes a
        // SIM_CARD_LOGIN_ERROR status with the SDK text as message, delivered through onFinished.
        getSIMCardTicket(new SimcardReply<SIMCardRsBean, SIMCardRsBean>() {
            @Override
            public void onFailed(SIMCardRsBean simCardRsBean) {
                AppLoginRsBean response = new AppLoginRsBean();
                response.setStatus(LoginResTypeEnum.SIM_CARD_LOGIN_ERROR.getName());
                response.setMessage(simCardRsBean.getResult());

                if (simCardBean.getHttpReply() != null) {
                    simCardBean.getHttpReply().onFinished(response);
                }
            }

            @Override
            public void onSuccess(SIMCardRsBean rsBean) {
                String token = rsBean.getToken();
                ((SIMCardLoginWrapper) ServerInterfaceCreator.create(InterfaceType.APP_LOGIN_SIM))
                        .applyServer(new SIMCardLoginRequestBean.Builder()
                                .withDeviceId(simCardBean.getDeviceId())
                                .withSdkAppId(simCardAppId)
                                .withPhoneMask(getPhoneMask(LoginServiceImpl.this))
                                .withService(simCardBean.getService())
                                .withToken(token)
                                .withListener(new ServerResponseListener() {
                                    @Override
                                    public void onSuccess(String response) {
                                        //成功返回数据后，解析数据
                                        Log.e(TAG, "simCardLogin  onSuccess: response received");
                                        try {
                                            onSimCardLoginFinished(LoginServiceImpl.this, response, simCardBean);
                                        } catch (Exception e) {
                                            if (simCardBean.getHttpReply() != null) {
                                                simCardBean.getHttpReply().onError(e);
                                            }
                                        }
                                    }

                                    @Override
                                    public void onError(Exception e) {
                                        if (simCardBean.getHttpReply() != null) {
                                            simCardBean.getHttpReply().onError(e);
                                        }
                                    }
                                })
                                .build());
            }

            @Override
            public void onError(Exception e) {
                if (simCardBean.getHttpReply() != null) {
                    simCardBean.getHttpReply().onError(e);
                }
            }
        });
    }

    /**
     * Sends the SMS request with the stored appid and the account string. verifyCode is the
     * captcha from the dialog, or empty when no captcha was forced. Every outcome goes to
     * sendSmsStateListener.
     */
    private void sendSms(String phoneNumber, String verifyCode, SendSmsStateListener sendSmsStateListener) {
        //appId
        String appId = SharedPref.getInstance(context).getString("appid", "");

        Log.e(TAG, "sendSms: phoneNum: " + phoneNumber + " appName: " + appId);

        ((SendSMSWrapper) ServerInterfaceCreator.create(InterfaceType.SEND_SMS))
                .applyServer(new SendSmsRequestBean.Builder()
                        .withPhone(appId)
                        .withAccount(phoneNumber)
                        .withSlideCode(verifyCode)
                        .withListener(new ServerResponseListener() {
                            @Override
                            public void onSuccess(String response) {
                                SendSmsRsBean sendSmsRsBean = JsonUtils.deserialize(response, SendSmsRsBean.class);
                                if (sendSmsRsBean != null) {
                                    // An empty result reports the raw response as the error. The
                                    // check is case-insensitive, so "Success" and "SUCCESS" both
                                    // trigger onSendSMSSuccess. Any other text, for example
                                    // "limit", is passed through as the error message.
                                    if (TextUtils.isEmpty(sendSmsRsBean.getResult())) {
                                        sendSmsStateListener.onSendSMSError(response);
                                    } else {
                                        if (TextUtils.equals(sendSmsRsBean.getResult().toLowerCase(), "success")) {
                                            sendSmsStateListener.onSendSMSSuccess();
                                        } else {
                                            sendSmsStateListener.onSendSMSError(sendSmsRsBean.getResult());
                                        }
                                    }
                                } else {
                                    sendSmsStateListener.onSendSMSError(response);
                                }
                            }

                            @Override
                            public void onError(Exception e) {
                                sendSmsStateListener.onSendSMSError(e.getMessage());
                            }
                        })
                        .build());
    }

    /**
     * Sends the result to the caller, then closes whichever dialog is in use: a custom one through
     * needHideVerifyDialog, or the default one only if a captcha handler has been created.
     */
    private void handleLoginResult(AppLoginBean appLoginBean, AppLoginRsBean loginRsBean) {
        HttpReply<AppLoginRsBean> httpReply = appLoginBean.getHttpReply();

        if (httpReply != null) {
            httpReply.onFinished(loginRsBean);
        }

        boolean isCustomVerifyDialog = appLoginBean.isCustomVerifyDialog();

        if (isCustomVerifyDialog) {
            VerifyDialogListener verifyDialogListener = appLoginBean.getVerifyDialogListener();

            if (verifyDialogListener != null) {
                verifyDialogListener.needHideVerifyDialog(loginRsBean);
            }
        } else {
            if (captchaUIHandler != null) {
                captchaUIHandler.hideCaptchaDialog();
            }
        }
    }

    /**
     * Phone-number login has no verification dialog to close, so this only passes the result on.
     */
    private void handlePhoneLoginResult(AppPhoneLoginBean appPhoneLoginBean, AppLoginRsBean loginRsBean) {
        HttpReply<AppLoginRsBean> httpReply = appPhoneLoginBean.getHttpReply();

        if (httpReply != null) {
            httpReply.onFinished(loginRsBean);
        }
    }

    /**
     * Saves the tokens before checking the status, so even a response that asks for verification
     * overwrites the stored ST and TGT with its own values. Statuses asking for verification open
     * dialogs, invalid-code statuses refresh them, the max-errors status is handled separately,
     * and every other status closes the dialog.
     */
    private void onLoginFinished(String response, AppLoginBean appLoginBean) {
        AppLoginRsBean loginRsBean = JsonUtils.deserialize(response, AppLoginRsBean.class);

        //保存登录结果
        saveLoginResult(loginRsBean);

        if (TextUtils.equals(loginRsBean.getStatus(), LoginResTypeEnum.NEED_SLIDE.getName())) {
            dispatchVerifyResult(appLoginBean, loginRsBean, true);
        } else if (TextUtils.equals(loginRsBean.getStatus(), LoginResTypeEnum.NEED_SMS.getName())) {
            dispatchVerifyResult(appLoginBean, loginRsBean, false);
        } else if (TextUtils.equals(loginRsBean.getStatus(), LoginResTypeEnum.INVALID_SLIDE_VERIFY_CODE.getName())) {
            dispatchRefreshVerify(appLoginBean, loginRsBean, true);
        } else if (TextUtils.equals(loginRsBean.getStatus(), LoginResTypeEnum.INVALID_SMS_VERIFY_CODE.getName())) {
            dispatchRefreshVerify(appLoginBean, loginRsBean, false);
        } else if (TextUtils.equals(loginRsBean.getStatus(), LoginResTypeEnum.VERIFY_CODE_WRONG_EXCCED_MAX_TIMES.getName())) {
            handleVerifyCodeMaxError(appLoginBean, loginRsBean);
        } else {
            //隐藏默认验证弹窗
            handleLoginResult(appLoginBean, loginRsBean);
        }
    }

    /**
     * An ACCOUNT_NOT_IN_EMPNO result is passed on without being saved, so tokens from an earlier
     * login stay in storage. Every other result is saved first.
     */
    private void onSimCardLoginResponse(String response, SIMCardLoginBean simCardBean) {
        AppLoginRsBean loginRsBean = JsonUtils.deserialize(response, AppLoginRsBean.class);

        Log.e(TAG, "onLoginFinished: ===========>simcard appLoginRsBean: " + loginRsBean);

        if (TextUtils.equals(loginRsBean.getStatus(), LoginResTypeEnum.ACCOUNT_NOT_IN_EMPNO.getName())) {
            notifySimCardLoginResult(simCardBean, loginRsBean);
        } else {
            saveLoginResult(loginRsBean);
            notifySimCardLoginResult(simCardBean, loginRsBean);
        }
    }

    /**
     * Saves the tokens first, then replies. A null parse result throws inside saveLoginResult,
     * which the listener's catch turns into onError.
     */
    private void onPhoneLoginResponse(String response, PhoneMessageLoginBean phoneMessageLoginBean) {
        AppLoginRsBean loginRsBean = JsonUtils.deserialize(response, AppLoginRsBean.class);

        Log.e(TAG, "onLoginFinished: ===========>phonelogin appLoginRsBean: " + loginRsBean);

        //保存登录结果
        saveLoginResult(loginRsBean);

        notifyPhoneLoginResult(phoneMessageLoginBean, loginRsBean);
    }

    private void notifySimCardLoginResult(SIMCardLoginBean simCardBean, AppLoginRsBean loginRsBean) {
        HttpReply<AppLoginRsBean> httpReply = simCardBean.getHttpReply();

        if (httpReply != null) {
            httpReply.onFinished(loginRsBean);
        }
    }

    private void notifyPhoneLoginResult(PhoneMessageLoginBean phoneMessageLoginBean, AppLoginRsBean loginRsBean) {
        HttpReply<AppLoginRsBean> httpReply = phoneMessageLoginBean.getHttpReply();

        if (httpReply != null) {
            httpReply.onFinished(loginRsBean);
        }
    }

    private void onPhoneNumLoginResponse(String response, AppPhoneLoginBean appPhoneLoginBean) {
        AppLoginRsBean loginRsBean = JsonUtils.deserialize(response, AppLoginRsBean.class);

        //保存登录结果
        saveLoginResult(loginRsBean);

        handlePhoneLoginResult(appPhoneLoginBean, loginRsBean);
    }

    /**
     * If the default dialog is showing, it is refreshed in place: the captcha view for slide, the
     * send-message view for SMS. If it is not showing, or none has been created, a new dialog of
     * the matching type opens. A custom dialog is asked through needRefreshVerifyDialog.
     */
    private void dispatchRefreshVerify(AppLoginBean loginBean, AppLoginRsBean loginRsBean, boolean isSlideVerifyCode) {
        HttpReply<AppLoginRsBean> httpReply = loginBean.getHttpReply();

        if (httpReply != null) {
            httpReply.onFinished(loginRsBean);
        }

        boolean isCustomVerifyDialog = loginBean.isCustomVerifyDialog();
        VerifyDialogListener verifyDialogListener = loginBean.getVerifyDialogListener();

        if (isSlideVerifyCode) {
            if (isCustomVerifyDialog) {
                if (verifyDialogListener != null) {
                    verifyDialogListener.needRefreshVerifyDialog(true, loginRsBean);
                }
            } else {
                if (captchaUIHandler != null) {
                    if (captchaUIHandler.isShow()) {
                        captchaUIHandler.refreshCaptchaView();
                    } else {
                        isSlideVerifyRequired = true;
                        showNewCaptchaDialog(loginBean, null);
                    }
                } else {
                    isSlideVerifyRequired = true;
                    showNewCaptchaDialog(loginBean, null);
                }
            }
        } else {
            if (isCustomVerifyDialog) {
                if (verifyDialogListener != null) {
                    verifyDialogListener.needRefreshVerifyDialog(false, loginRsBean);
                }
            } else {
                if (captchaUIHandler != null) {
                    if (captchaUIHandler.isShow()) {
                        captchaUIHandler.refreshSendMessageView();
                    } else {
                        isSlideVerifyRequired = false;
                        showNewCaptchaDialog(loginBean, null);
                    }
                } else {
                    isSlideVerifyRequired = false;
                    showNewCaptchaDialog(loginBean, null);
                }
            }
        }
    }

    /**
     * The SMS request is wrapped in an AppLoginBean only to drive the shared captcha dialog, with
     * the "countryCode-phoneNum" account as the dialog account. The SMS itself is sent from the
     * success callback, because loginFlag is LOGIN_FLAG_SMS.
     */
    private void sendSmsLogin(SendSMSBean sendSMSBean) {
        AppLoginBean loginBean = new AppLoginBean.Builder()
                //SDK默认验证弹窗主题
                .builderDialogTheme(sendSMSBean.getDialogTheme())
                //用户名
                .builderUserName(sendSMSBean.getCountryCode() + "-" + sendSMSBean.getPhoneNum())
                .build();

        showNewCaptchaDialog(loginBean, sendSMSBean.getSendSmsStateListener());
    }

    private void showNewCaptchaDialog(AppLoginBean loginBean, SendSmsStateListener sendSmsStateListener) {
        // Needs init because it reads the init bean. For example, a non-DEV wifi mode with
        // isProduct false selects CaptchaEnv.SIT.
        CasLoginWifiMode wifiMode = casLoginSdkInitBean.getWifiMode();
        boolean product = casLoginSdkInitBean.isProduct();

        CaptchaEnv captchaEnv = wifiMode == CasLoginWifiMode.DEV ? CaptchaEnv.DEV :
                (product ? CaptchaEnv.PRODUCT : CaptchaEnv.SIT);

        //老的API始终弹出滑动验证；否则按是否需要滑动验证选择滑动验证或短信验证弹窗
        DialogType dialogType = useOldApi ? DialogType.CAPTCHA : (isSlideVerifyRequired ? DialogType.CAPTCHA : DialogType.PHONE_MESSAGE);

        // The account and device id come from loginBean. For an SMS request, the account is the
        // "countryCode-phoneNum" string built in sendSmsLogin.
        CaptchaConfig config = new CaptchaConfig.Builder()
                .builderCaptchaEnv(captchaEnv)
                .builderAccount(loginBean.getUserName())
                .builderCaptchaDialogTheme(loginBean.getDialogTheme())
                .builderDeviceId(loginBean.getDeviceId())
                .builderSupplier(useOldApi)
                .builderDialogType(dialogType)
                .build();

        VerifyDialogListener verifyDialogListener = loginBean.getVerifyDialogListener();

        // The listener holds on to loginBean and sendSmsStateListener, so the success handler
        // below works on the same bean that opened the dialog.
        captchaUIHandler = new CaptchaUIHandler(config, new OnCaptchaStateListener() {
            @Override
            public void onCaptchaClosed() {
                //SDK默认验证弹窗关闭回调
                if (verifyDialogListener != null) {
                    verifyDialogListener.sdkDefaultVerifyDialogClosed();
                }
            }

            @Override
            public void onCaptchaDialogShow() {
                //SDK默认验证弹窗显示回调
                if (verifyDialogListener != null) {
                    verifyDialogListener.sdkDefaultVerifyDialogShow();
                }
            }

            @Override
            public void onCaptchaVerifyError(String errorMessage) {
                //SDK默认验证弹窗滑动验证失败回调
                if (verifyDialogListener != null) {
                    verifyDialogListener.sdkDefaultCaptchaSlideError();
                }
            }

            @Override
            public void onCaptchaVerifySuccess(String captcha, String captchaType) {
                // The captcha and its type are written into loginBean, so the login or SMS call
                // that follows sends them.
                loginBean.setVerifyCodeType(captchaType);

                loginBean.setVerifyCode(captcha);

                // On the old API, the next step depends on loginFlag, and with loginFlag still 0
                // nothing happens after success. On the new API, appLogin goes straight to
                // loginByAccountPassword, because useOldApi is false.
                if (isUseOldApi(LoginServiceImpl.this)) {
                    if (getLoginFlag(LoginServiceImpl.this) == LOGIN_FLAG_SLIDE) {
                        //隐藏登录验证图形弹窗
                        if (getCaptchaHandler(LoginServiceImpl.this) != null) {
                            getCaptchaHandler(LoginServiceImpl.this).hideCaptchaDialog();
                        }

                        //回调图形验证成功的事件
                        if (sendSmsStateListener != null) {
                            sendSmsStateListener.onCaptchaSlideSuccess(captcha, captchaType);
                        }

                        //应用登录
                        doAppLogin(LoginServiceImpl.this, loginBean);
                    } else if (getLoginFlag(LoginServiceImpl.this) == LOGIN_FLAG_SMS) {
                        //隐藏短信验证图形弹窗
                        if (getCaptchaHandler(LoginServiceImpl.this) != null) {
                            getCaptchaHandler(LoginServiceImpl.this).hideCaptchaDialog();
                        }

                        //回调图形验证成功的事件
                        if (sendSmsStateListener != null) {
                            sendSmsStateListener.onCaptchaSlideSuccess(captcha, captchaType);
                        }

                        //发送短信
                        sendSmsCode(LoginServiceImpl.this, loginBean.getUserName(), captcha, sendSmsStateListener);
                    }
                } else {
                    //应用登录
                    appLogin(loginBean);
                }
            }
        });

        // The handler is stored before the dialog is shown, so handleLoginResult and
        // dispatchRefreshVerify can find it while it is open.
        captchaUIHandler.showCaptchaDialog();
    }

    /**
     * Writes the keys that other calls read: LOGIN_TGT for grantServiceTicket and LOGIN_ST for
     * ticketValidate. A null bean throws the declared NullPointerException before anything is
     * written.
     */
    private void saveLoginResult(AppLoginRsBean loginRsBean) throws NullPointerException {
        SharedPref.getInstance(context).putLong("LOGIN_EXPIRE", loginRsBean.getExpireTime());

        SharedPref.getInstance(context).putString("LOGIN_ST", loginRsBean.getSt());

        SharedPref.getInstance(context).putString("LOGIN_TGT", loginRsBean.getTgt());

        SharedPref.getInstance(context).putString("LOGIN_PWD_CHANGE_TIME", loginRsBean.getPwdChangedTime());
    }

    /**
     * Saves a granted ticket under its own keys, separate from the login's LOGIN_ST.
     */
    private void saveGrantTicket(GrantServiceTicketRsBean grantServiceTicketRsBean) throws NullPointerException {
        SharedPref.getInstance(context).putLong("TICKET_EXPIRE", grantServiceTicketRsBean.getExpireTime());

        SharedPref.getInstance(context).putString("GRANT_SERVICE_TICKET", grantServiceTicketRsBean.getSt());
    }

    private void saveUserPhone(GetUserInfoRsBean getUserInfoRsBean) throws NullPointerException {
        SharedPref.getInstance(context).putString("USER_INFO_PHONE", getUserInfoRsBean.getPhone());
    }

    /**
     * Called by loginByFengsheng before opening the FS app. fsLoginGetTicket later reads both
     * values back under these keys.
     */
    private void saveFsAuthIdsLocal(String authIds, String deviceId) throws NullPointerException {
        SharedPref.getInstance(context).putString("FS_LOGIN_CAS_AUTH_ID", authIds);

        SharedPref.getInstance(context).putString("FS_LOGIN_CAS_DEVICE_ID", deviceId);
    }

    /**
     * Sends the request. Results come back through the listener inside requestBean, not through
     * callback.
     */
    private void requestFsLoginId(GetFengShengLoginIdRequestBean requestBean, HttpReply<FengshengLoginRsBean> callback) {
        new GetFengShengLoginIdWrapper().applyServer(requestBean);
    }

    /**
     * "service" stores the business URL that was passed to initLoginConfigure, and the other keys
     * come from the server reply. getSimLoginParams and the SIM and SMS requests read these keys
     * back.
     */
    private void saveConfigure(AppGetConfigureRsBean configureBean, String service) throws NullPointerException {
        SharedPref.getInstance(context).putString("service", service);

        SharedPref.getInstance(context).putString("appid", configureBean.getAppid());

        SharedPref.getInstance(context).putString("authType", configureBean.getAuthType());

        SharedPref.getInstance(context).putLong("EXPIRE_TIME", configureBean.getExpireTime());

        SharedPref.getInstance(context).putString("keyid", configureBean.getKeyid());

        SharedPref.getInstance(context).putString("PUBLIC_KEY", configureBean.getPublickey());

        SharedPref.getInstance(context).putString("routing", configureBean.getRouting());

        SharedPref.getInstance(context).putString("token", configureBean.getToken());

        SharedPref.getInstance(context).putString("TRANSITION", configureBean.getToken());
    }

    /**
     * Asks the SIM SDK for the phone info. A successful read caches the mask, the bean and the
     * protocol name, so later getSIMCardPhoneNumber calls return at once. A failure marks the SIM
     * card as unavailable but keeps any earlier cache.
     */
    private void getPhoneInfo(SimcardReply<SIMCardRsBean, SIMCardRsBean> simcardReply) {
        oneKeyLoginManager.a(new GetPhoneInfoListener() {
            @Override
            public void a(int code, String result) {
                Log.e(TAG, "getPhoneInfoStatus: s: " + result);
                Log.e(TAG, "getPhoneInfoStatus: i: " + code);

                // The payload is parsed only on success. On failure the reply gets a bean that
                // carries the code and the raw message.
                SIMCardRsBean phoneInfo = code == SimCardCodes.SIM_SDK_GET_PHONE_NUM_SUCCESS ? JsonUtils.deserialize(result, SIMCardRsBean.class) : null;

                //1022: 获取手机号成功
                if (code == SimCardCodes.SIM_SDK_GET_PHONE_NUM_SUCCESS) {
                    Log.e(TAG, "getPhoneInfoStatus: success simCardRsBean1====>" + phoneInfo.toString());
                    setSimCardAvailable(LoginServiceImpl.this, true);
                    setSimCardRsBean(LoginServiceImpl.this, phoneInfo);
                    setPhoneMask(LoginServiceImpl.this, phoneInfo.getSimNumber());
                    setProtocolName(LoginServiceImpl.this, phoneInfo.getProtocolName());
                    simcardReply.onSuccess(phoneInfo);
                } else {
                    SIMCardRsBean simCardRsBean = new SIMCardRsBean();
                    simCardRsBean.setCode(code);
                    simCardRsBean.setResult(result);
                    Log.e(TAG, "getPhoneInfoStatus: error code====>" + code);
                    setSimCardAvailable(LoginServiceImpl.this, false);
                    simcardReply.onFailed(simCardRsBean);
                }
            }
        });
    }

    /**
     * Reads the phone number first, from the cache or the SDK, and then runs the token-and-server
     * step. A failed read becomes a SIM_CARD_LOGIN_ERROR status whose message is the SDK's raw
     * text.
     */
    private void simCardLoginFlow(SIMCardLoginBean simCardBean) {
        getSIMCardPhoneNumber(new SimcardReply<SIMCardRsBean, SIMCardRsBean>() {
            @Override
            public void onFailed(SIMCardRsBean simCardRsBean) {
                AppLoginRsBean response = new AppLoginRsBean();
                response.setStatus(LoginResTypeEnum.SIM_CARD_LOGIN_ERROR.getName());
                response.setMessage(simCardRsBean.getResult());

                if (simCardBean.getHttpReply() != null) {
                    simCardBean.getHttpReply().onFinished(response);
                }
            }

            @Override
            public void onSuccess(SIMCardRsBean rsBean) {
                doSimCardLogin(LoginServiceImpl.this, simCardBean);
            }

            @Override
            public void onError(Exception e) {
                if (simCardBean.getHttpReply() != null) {
                    simCardBean.getHttpReply().onError(e);
                }
            }
        });
    }
}
