/*
 * Wraps a CAS login SDK behind callback-style functions for password login, SMS code sending and
 * checking, phone-number login, SIM phone lookup, a passwordless login through the Fengsheng app,
 * and QR code login. init configures the SDK from UnifiedLoginManager's environment and host, then
 * obtains the LoginService. It also caches the device id and business config strings in lateinit
 * fields that later requests read. Most entry points call checkInit so init runs lazily, and each
 * SDK reply is turned into a UnifiedLoginResult or a Boolean plus message for the caller. The QR
 * functions are suspend calls that use UnifiedLoginService's casService instead.
 */
package com.solrodor.base.unifiedlogin.http

import android.content.Context
import com.google.gson.Gson
import com.solrodor.base.unifiedlogin.core.UnifiedLoginEnv
import com.solrodor.base.unifiedlogin.core.UnifiedLoginManager
import com.solrodor.base.unifiedlogin.model.BaseCasModel
import com.solrodor.base.unifiedlogin.model.CasGetQrcodeModel
import com.solrodor.base.unifiedlogin.model.CasQrcodeVerifyModel
import com.solrodor.base.unifiedlogin.util.UnifiedLoginUtil
import com.solrodor.sdk_login.LoginClient
import com.solrodor.sdk_login.bean.re.AppLoginBean
import com.solrodor.sdk_login.bean.re.PhoneMessageLoginBean
import com.solrodor.sdk_login.bean.rs.AppGetConfigureRsBean
import com.solrodor.sdk_login.bean.rs.AppLoginRsBean
import com.solrodor.sdk_login.bean.rs.FengshengLoginRsBean
import com.solrodor.sdk_login.bean.rs.GetUserInfoRsBean
import com.solrodor.sdk_login.bean.rs.MessageValidateRsBean
import com.solrodor.sdk_login.bean.rs.SIMCardRsBean
import com.solrodor.sdk_login.bean.rs.SendPhoneMessageRsBean
import com.solrodor.sdk_login.bean.rs.SendSmsRsBean
import com.solrodor.sdk_login.constant.GetUserInfoResTypeEnum
import com.solrodor.sdk_login.constant.LoginResTypeEnum
import com.solrodor.sdk_login.constant.SendPhoneMessageResTypeEnum
import com.solrodor.sdk_login.constant.ValidateDeviceIdResTypeEnum
import com.solrodor.sdk_login.net.HttpReply
import com.solrodor.sdk_login.net.PhoneLoginReply
import com.solrodor.sdk_login.net.SimcardReply
import com.solrodor.sdk_login.service.LoginService
import com.solrodor.sdk_login.service.impl.CasLoginSdk
import com.solrodor.sdk_login.service.impl.CasLoginSdkInitBean
import com.solrodor.sdk_login.service.impl.linstener.CasLoginByFSUIListener
import com.solrodor.sdk_login.service.utils.CasLoginMode
import com.solrodor.sdk_login.service.utils.CasLoginWifiMode
import java.util.Locale

/** 统一登录内部方法  **/
object UnifiedLoginInner {
    /** 统一登录接口实现类  */
    lateinit var casService: LoginService

    /** 设备号  */
    private lateinit var deviceId: String

    /** 业务服务Id  */
    private lateinit var serviceId: String

    /** 业务标识  */
    private lateinit var service: String

    /** SIM卡获取用到的Key  */
    private lateinit var simKey: String

    /** SIM卡获取用到的AppId  */
    private lateinit var simAppId: String

    /**
     * 统一登录初始化：环境、业务配置和当前的设备Id
     */
    fun init(context: Context) {
        // env is read once and drives both the Wifi mode and the product flag. SIT gives DEV Wifi
        // mode with product false. WSIT gives NORMAL with product false. Any other environment
        // gives NORMAL with product true.
        val env = UnifiedLoginManager.config.env
        // 初始化统一登录（简化的登录sdk）
        CasLoginSdk.getInstance().init(
            CasLoginSdkInitBean.Builder() // 上下文对象。
                .builderContext(context) // 登录模式（传统模式和API模式）：这里使用的是API模式。
                .builderLoginMode(CasLoginMode.API) // 后台Host。
                .builderEnvUrl(UnifiedLoginManager.casHost) // Wifi环境下的安全选项。
                .builderWifiMode(
                    when (env) {
                        // Only SIT selects DEV. The WSIT branch gives the same value as the else
                        // branch, so adding a new environment only changes the Wifi mode if it
                        // gets its own branch here.
                        UnifiedLoginEnv.SIT -> CasLoginWifiMode.DEV
                        UnifiedLoginEnv.WSIT -> CasLoginWifiMode.NORMAL
                        else -> CasLoginWifiMode.NORMAL
                    }
                )// 如果app是生产环境：请务必设置成true。
                .builderProduct(env != UnifiedLoginEnv.SIT && env != UnifiedLoginEnv.WSIT).build()
        )

        // 生成登录管理对象。
        casService = LoginClient.getService(LoginService::class.java)

        // 统一登录管理类，初始化（传上下文）
        casService.init(UnifiedLoginManager.casHost, context)

        // 获取设备Id
        deviceId = UnifiedLoginManager.getDeviceId(context)

        // 读取业务配置
        val casConfig = UnifiedLoginManager.config.casConfig
        // A missing casConfig or a missing field becomes an empty string, so all four lateinit
        // fields are set once init finishes. Only passwordLogin rejects an empty serviceId. The
        // other requests send empty values unchanged.
        serviceId = casConfig?.serviceId ?: ""
        service = casConfig?.service ?: ""
        simKey = casConfig?.simKey ?: ""
        simAppId = casConfig?.simAppId ?: ""
    }

    /**
     * 密码登录
     */
    fun passwordLogin(
        context: Context,
        userId: String,
        password: String,
        callback: (UnifiedLoginResult, AppLoginRsBean?) -> Unit
    ) {
        // 判断手机是否有网络。
        val isNetworkAvailable = UnifiedLoginUtil.isNetworkAvailable(context)
        // The network check runs before checkInit, so with no network nothing is initialized. The
        // callback gets NoNetwork with a null bean, and no request is made.
        if (!isNetworkAvailable) {
            callback(UnifiedLoginResult.NoNetwork, null)
            UnifiedLoginManager.i("CAS_isNetworkAvailable: $isNetworkAvailable")
            return
        }
        // Runs init if casService was never set. Without it, reading serviceId on the next line
        // would throw UninitializedPropertyAccessException.
        checkInit(context)
        // An empty serviceId stops the flow before any request, so a missing business config shows
        // up as CasConfigError and never as a server error.
        if (serviceId.isEmpty()) {
            callback(UnifiedLoginResult.CasConfigError, null)
            UnifiedLoginManager.e("CAS_serviceId is empty")
            return
        }
        // 初始化登录配置信息
        casService.initLoginConfigure(serviceId, object : HttpReply<AppGetConfigureRsBean> {
            // 请求成功
            override fun onFinished(bean: AppGetConfigureRsBean?) {
                UnifiedLoginManager.i("CAS_initLoginConfigure onFinished: ${bean?.status}")
                // Login is attempted only when the configuration status equals SUCCESS. A null
                // bean or any other status ends with Fail and a null bean, and appLogin is never
                // called.
                if (bean?.status == LoginResTypeEnum.SUCCESS.name) {
                    // 登录
                    casService.appLogin(buildInnerAppLoginBean(userId, password, callback))

                } else {
                    callback(UnifiedLoginResult.Fail, null)
                }
            }

            // 请求异常
            override fun onError(e: Exception) {
                UnifiedLoginManager.e(e, "CAS_initLoginConfigure onError")
                callback(UnifiedLoginResult.Error, null)
            }
        })
    }

    /**
     * 构建密码登录的参数
     */
    private fun buildInnerAppLoginBean(
        userId: String,
        password: String,
        callback: (UnifiedLoginResult, AppLoginRsBean?) -> Unit
    ): AppLoginBean {
        // The caller's callback is captured in the HttpReply, so the appLogin result reaches the
        // caller through the mapping below. service and deviceId come from the fields set by init,
        // and the account type is fixed at "emp".
        return AppLoginBean.Builder().builderUserName(userId) // 用户名
            .builderPassword(password) // 密码
            .builderService(service) // 业务唯一标识
            .builderAcctype("emp") // 账号类型：不要修改
            .builderDeviceId(deviceId) // 当前设备号
            .builderCustomVerifyDialog(false) // 不使用自定义验证弹窗
            // 登录结果回调
            .builderHttpReply(object : HttpReply<AppLoginRsBean> {
                // 登录请求完成
                override fun onFinished(appLoginRsBean: AppLoginRsBean?) {
                    // Exactly one of two paths runs. DEVICE_CHANGED or DEVICE_ERROR hands the
                    // callback to getUserInfo, and the return stops a second callback. Every other
                    // status is mapped by the when below.
                    UnifiedLoginManager.i("CAS_appLogin onFinished: ${appLoginRsBean?.status}")
                    // 设备变更或设备异常时获取用户信息
                    if (appLoginRsBean?.status == LoginResTypeEnum.DEVICE_CHANGED.name || //设备变更
                        appLoginRsBean?.status == LoginResTypeEnum.DEVICE_ERROR.name //设备异常
                    ) {
                        getUserInfo(callback)
                        return
                    }
                    // 根据登录状态回调结果
                    callback.invoke(
                        when (appLoginRsBean?.status) {
                            LoginResTypeEnum.SUCCESS.name -> {
                                // SUCCESS with a null or empty st is reported as Fail. A Success
                                // result therefore always comes with a bean whose st is non-empty.
                                val st = appLoginRsBean?.st
                                if (st == null || st.isEmpty()) {
                                    UnifiedLoginResult.Fail
                                } else {
                                    UnifiedLoginResult.Success
                                }
                            }

                            // 密码不正确
                            LoginResTypeEnum.INVALID_PASSWORD.name -> {
                                UnifiedLoginResult.InvalidPassword
                            }
                            // 密码过期了
                            LoginResTypeEnum.PASSWORD_EXPIRED.name -> {
                                UnifiedLoginResult.PasswordExpired
                            }
                            // 账号不存在了，或者 账号没有工号
                            LoginResTypeEnum.ACCOUNT_NOT_FOUND.name, LoginResTypeEnum.ACCOUNT_NOT_IN_EMPNO.name -> {
                                // Both ACCOUNT_NOT_FOUND and ACCOUNT_NOT_IN_EMPNO collapse into
                                // EmpIdNotFound, so the caller cannot tell them apart without
                                // reading the bean's status.
                                UnifiedLoginResult.EmpIdNotFound
                            }
                            // 账号被锁定
                            LoginResTypeEnum.ACCOUNT_LOCKED.name -> {
                                UnifiedLoginResult.CasAccountLocked
                            }
                            // 登录太频繁了
                            LoginResTypeEnum.LOGIN_TOO_FREQUENTLY.name -> {
                                UnifiedLoginResult.LoginFrequently
                            }
                            // 需要滑动验证
                            LoginResTypeEnum.NEED_SLIDE.name -> {
                                UnifiedLoginResult.NeedSlide
                            }
                            // 需要短信验证码
                            LoginResTypeEnum.NEED_SMS.name -> {
                                UnifiedLoginResult.NeedSms
                            }
                            // 短信验证码不对
                            LoginResTypeEnum.INVALID_SMS_VERIFY_CODE.name -> {
                                UnifiedLoginResult.CasInvalidSmsVerifyCode
                            }
                            // 输错短信验证码太多次
                            LoginResTypeEnum.VERIFY_CODE_WRONG_EXCCED_MAX_TIMES.name -> {
                                UnifiedLoginResult.CasVerifyCodeErrorMax
                            }

                            else -> {
                                // Any status not listed, including the null status of a null bean,
                                // becomes Fail. The bean, possibly null, is still passed through.
                                UnifiedLoginResult.Fail
                            }
                        }, appLoginRsBean
                    )
                }

                // 请求异常
                override fun onError(e: Exception) {
                    // A request exception reports Error with a null bean, which is different from
                    // the Fail used for unknown statuses.
                    callback.invoke(UnifiedLoginResult.Error, null)
                    UnifiedLoginManager.e(e, "CAS_appLogin onError")
                }
            }).build()
    }

    /**
     * 获取用户信息
     */
    private fun getUserInfo(callback: (UnifiedLoginResult, AppLoginRsBean?) -> Unit) {
        casService.getUserInfo(object : HttpReply<GetUserInfoRsBean> {
            // 请求完成
            override fun onFinished(resp: GetUserInfoRsBean?) {
                // The whole response is serialized to JSON for the log, including the phone
                // number.
                UnifiedLoginManager.i("CAS_getUserInfo: ${Gson().toJson(resp)}")
                // The status is checked first. When it equals SUCCESS, resp cannot be null, so
                // resp.phone is safe to read. For example, status SUCCESS with phone "" still
                // gives CasMobileEmpty.
                if (resp?.status != GetUserInfoResTypeEnum.SUCCESS.name || resp.phone.isNullOrEmpty()) {
                    callback.invoke(UnifiedLoginResult.CasMobileEmpty, null)
                } else {
                    // 网关返回的手机号
                    val appLoginRsBean = AppLoginRsBean()
                    appLoginRsBean.phone = resp.phone
                    callback.invoke(UnifiedLoginResult.CasDeviceError, appLoginRsBean)
                }
            }

            // 请求异常
            override fun onError(e: Exception) {
                UnifiedLoginManager.e(e, "CAS_getUserInfo error")
                // A request exception also reports CasMobileEmpty, so the caller cannot tell a
                // failed lookup from an account with no phone.
                callback.invoke(UnifiedLoginResult.CasMobileEmpty, null)
            }
        })
    }

    /**
     * 发送短信验证码方法
     */
    fun requestSmsCode(context: Context, mobile: String, callback: (Boolean, String?) -> Unit) {
        // This overload sends the code with sendPhoneMessage directly. Unlike the countryCode
        // overload, it does not call initLoginConfigure first.
        checkInit(context)
        casService.sendPhoneMessage(mobile, object : HttpReply<SendPhoneMessageRsBean> {
            // 请求完成
            override fun onFinished(resp: SendPhoneMessageRsBean?) {
                // 接口返回
                UnifiedLoginManager.i("CAS_sendPhoneMessage: ${Gson().toJson(resp)}")
                // Success passes a null message. Both failure and exception pass fixed user-facing
                // texts.
                if (resp?.status == SendPhoneMessageResTypeEnum.SUCCESS.name) {
                    callback(true, null)
                } else {
                    callback(false, "请求短信验证码失败，请稍后重试")
                }
            }

            // 请求异常
            override fun onError(e: Exception) {
                UnifiedLoginManager.e(e, "CAS_sendPhoneMessage error")
                callback(false, "请求短信验证码异常，请稍后重试")
            }
        })
    }

    /**
     * 校验短信验证码方法
     */
    fun validateSmsCode(context: Context, code: String, callback: (Boolean, String?) -> Unit) {
        checkInit(context)
        // The code is checked together with the cached deviceId, so init must have run. checkInit
        // above ensures this.
        casService.validateMessage(code, deviceId, object : HttpReply<MessageValidateRsBean> {
            // 请求完成
            override fun onFinished(resp: MessageValidateRsBean?) {
                // 接口返回
                UnifiedLoginManager.i("CAS_sendPhoneMessage: ${Gson().toJson(resp)}")
                if (resp?.status == ValidateDeviceIdResTypeEnum.SUCCESS.name) {
                    // Unlike requestSmsCode, success here also carries a message text, so callers
                    // should decide by the Boolean and not by a null message.
                    callback(true, "校验验证码发送成功")
                } else {
                    callback(false, "校验验证码失败，请稍后重试")
                }
            }

            // 请求异常
            override fun onError(e: Exception) {
                UnifiedLoginManager.e(e, "CAS_validateMessage error")
                callback(false, "校验验证码异常，请稍后重试")
            }
        })
    }

    /**
     * 检查是否初始化了，没有就初始化
     */
    private fun checkInit(context: Context) {
        // Only casService is checked. init assigns casService before deviceId and the config
        // fields, so a set casService is taken to mean init has run.
        if (::casService.isInitialized.not()) {
            init(context)
        }
    }

    /**
     * 获取SIM卡手机号码。
     */
    fun getSIMCardPhoneNumber(callback: (UnifiedLoginResult, SIMCardRsBean?) -> Unit) {
        // There is no checkInit here. Calling this before init throws
        // UninitializedPropertyAccessException on the lateinit casService. onSuccess maps to
        // Success, onFailed to NotFoundSIMError, both with the bean, and onError maps to
        // GetSIMCardError with null.
        casService.getSIMCardPhoneNumber(object : SimcardReply<SIMCardRsBean, SIMCardRsBean?> {
            override fun onSuccess(bean: SIMCardRsBean?) {
                UnifiedLoginManager.i("CAS_getSIMCardPhoneNumber onSuccess: ${bean?.toString()}")
                callback.invoke(UnifiedLoginResult.Success, bean)
            }

            override fun onFailed(bean: SIMCardRsBean?) {
                UnifiedLoginManager.e("CAS_getSIMCardPhoneNumber onFailed: ${bean?.message}")
                callback.invoke(UnifiedLoginResult.NotFoundSIMError, bean)
            }

            override fun onError(e: Exception) {
                UnifiedLoginManager.e(e, "CAS_getSIMCardPhoneNumber onError")
                callback.invoke(UnifiedLoginResult.GetSIMCardError, null)
            }
        })
    }

    /**
     * 注册丰声登录结果监听
     */
    fun registerCasLoginByFSUIListener(callback: (UnifiedLoginResult, FengshengLoginRsBean?) -> Unit) {
        // Also reads casService without checkInit, so init must run first. Results arrive through
        // the listener after a Fengsheng login started elsewhere, for example by loginBySFIM.
        casService.registerCasLoginByFSUIListener(object : CasLoginByFSUIListener {

            // 登录成功
            override fun onFSLoginSuccess(bean: FengshengLoginRsBean?) {
                UnifiedLoginManager.i("CAS_registerCasLoginByFSUIListener onFSLoginSuccess:丰声登录成功")
                // Success is reported only when the status matches FS_LOGIN_SUCCESS. Any other
                // status reaching onFSLoginSuccess invokes no callback.
                if (bean?.status == LoginResTypeEnum.FS_LOGIN_SUCCESS.getName()) {
                    callback.invoke(UnifiedLoginResult.Success, bean)
                }
            }

            // 登录失败
            override fun onFSLoginFailed(bean: FengshengLoginRsBean?) {
                // All five listed failure statuses map to FSLoginError with the bean, and only the
                // log line differs. A null bean or an unlisted status invokes no callback, so the
                // caller may never hear back.
                when (bean?.status) {
                    LoginResTypeEnum.FS_GET_USER_TICKET_ERROR.getName() -> {
                        UnifiedLoginManager.i("CAS_loginBySFIM FS_GET_USER_TICKET_ERROR:丰声登录后获取登录票据失败！")
                        callback.invoke(UnifiedLoginResult.FSLoginError, bean)
                    }

                    LoginResTypeEnum.FS_LOGIN_USER_CANCELED.getName() -> {
                        UnifiedLoginManager.i("CAS_loginBySFIM FS_LOGIN_USER_CANCELED:用户主动取消了登录！")
                        callback.invoke(UnifiedLoginResult.FSLoginError, bean)
                    }

                    LoginResTypeEnum.FS_LOGIN_ERROR.getName() -> {
                        UnifiedLoginManager.i("CAS_loginBySFIM FS_LOGIN_ERROR:丰声微应用返回的数据！")
                        callback.invoke(UnifiedLoginResult.FSLoginError, bean)
                    }

                    LoginResTypeEnum.FS_SERVICE_NOT_REGISTER.getName() -> {
                        UnifiedLoginManager.i("CAS_loginBySFIM FS_SERVICE_NOT_REGISTER:丰声登录时，APP注册的serviceId错误！")
                        callback.invoke(UnifiedLoginResult.FSLoginError, bean)
                    }

                    LoginResTypeEnum.FS_LOGIN_CREATE_TGT_ERROR.getName() -> {
                        UnifiedLoginManager.i("CAS_loginBySFIM FS_LOGIN_CREATE_TGT_ERROR:丰声登录时，CAS创建tgt异常！")
                        callback.invoke(UnifiedLoginResult.FSLoginError, bean)
                    }

                    else -> {}
                }
            }

            // 通知成功
            override fun onFSNotifySuccess(bean: FengshengLoginRsBean?) {
            }

            // 通知失败
            override fun onFSNotifyFailed(bean: FengshengLoginRsBean?) {
            }
        })

    }

    /**
     * 丰声APP免密登录
     */
    fun loginBySFIM(callback: ((UnifiedLoginResult, FengshengLoginRsBean?) -> Unit)?) {
        // The callback may be null, and the request is still sent. The cached serviceId, service
        // and deviceId are used, and casService must already be initialized since checkInit is not
        // called.
        casService.loginByFengsheng(serviceId, service, deviceId, object : HttpReply<FengshengLoginRsBean> {
            // 请求完成
            override fun onFinished(fengshengLoginRsBean: FengshengLoginRsBean) {
                // The reply parameter is non-nullable here, unlike the other handlers. isSuccess
                // alone decides between the failure mapping and Success.
                UnifiedLoginManager.i("CAS_loginBySFIM onFinished：$fengshengLoginRsBean")
                // 跳转丰声APP是否成功
                if (!fengshengLoginRsBean.isSuccess) {
                    // 失败了
                    when (fengshengLoginRsBean.status) {
                        // 丰声APP没有安装
                        LoginResTypeEnum.FS_NOT_INSTALLED.getName() -> {
                            // Each known failure status maps to its own result with a null bean. A
                            // failure with a status not listed below invokes no callback.
                            UnifiedLoginManager.i("CAS_loginBySFIM FS_NOT_INSTALLED:丰声跳转失败，报错，比如网络报错等")
                            callback?.invoke(UnifiedLoginResult.FSNotInstalled, null)
                        }
                        // 丰声授权失败
                        LoginResTypeEnum.FS_AUTH_ID_ERROR.getName() -> {
                            UnifiedLoginManager.i("CAS_loginBySFIM FS_AUTH_ID_ERROR:丰声授权失败")
                            callback?.invoke(UnifiedLoginResult.FSAuthIdError, null)
                        }
                        // 唤醒丰声失败
                        LoginResTypeEnum.FS_NOTIFY_ERROR.getName() -> {
                            UnifiedLoginManager.i("CAS_loginBySFIM FS_NOTIFY_ERROR:唤醒丰声失败")
                            callback?.invoke(UnifiedLoginResult.FSNotifyFailed, null)

                        }
                        // 丰声启动失败
                        LoginResTypeEnum.FS_START_ERROR.getName() -> {
                            UnifiedLoginManager.i("CAS_loginBySFIM FS_START_ERROR:丰声启动失败")
                            callback?.invoke(UnifiedLoginResult.FSStartError, null)

                        }
                        // 丰声版本太低了，必须9.2以上的版本才能使用
                        LoginResTypeEnum.FS_NOT_SUPPORT.getName() -> {
                            UnifiedLoginManager.i("CAS_loginBySFIM FS_NOT_SUPPORT:丰声版本过低，请升级到9.2以上版本再使用丰声登录")
                            // A version that is too low is reported as FSFS_NOT_SUPPORT, a
                            // separate value from the other launch failures.
                            callback?.invoke(UnifiedLoginResult.FSFS_NOT_SUPPORT, null)

                        }

                        else -> {}
                    }
                } else {
                    UnifiedLoginManager.i("CAS_loginBySFIM Success")
                    // On success, the whole response bean is handed over.
                    callback?.invoke(UnifiedLoginResult.Success, fengshengLoginRsBean)
                }
            }

            // 请求异常
            override fun onError(e: Exception) {
                // A request exception maps to FSLoginError, the same value the listener uses for
                // login failures.
                UnifiedLoginManager.i("CAS_loginBySFIM onError")
                callback?.invoke(UnifiedLoginResult.FSLoginError, null)
            }
        })
    }

    /**
     * 手机号登录发送短信验证码方法
     */
    fun requestSmsCode(context: Context, countryCode: Int, phoneNum: String, callback: (Boolean, String?) -> Unit) {
        // This overload runs two steps in order: first initLoginConfigure with serviceId, then
        // phoneLoginSendSms only if the config status matches SUCCESS.
        UnifiedLoginManager.i("CAS_requestSmsCode,内部手机号登录-请求短信验证码")
        checkInit(context)

        // 初始化登录配置信息
        casService.initLoginConfigure(serviceId, object : HttpReply<AppGetConfigureRsBean> {
            // 请求成功
            override fun onFinished(bean: AppGetConfigureRsBean?) {
                UnifiedLoginManager.i("CAS_initLoginConfigure onFinished: ${bean?.toString() ?: ""}")
                // A null config bean and a non-success status both report the same "getConfig"
                // failure message.
                if (bean == null) {
                    callback.invoke(false, "getConfig接口初始化失败")
                    return
                }
                // 登录相关配置初始化成功
                if (bean.status == LoginResTypeEnum.SUCCESS.getName()) {
                    // The phone is sent as countryCode, "-", phoneNum. For example, 86 and
                    // "13800000000" become "86-13800000000". phoneLogin builds the same format, so
                    // both must stay in step.
                    casService.phoneLoginSendSms(countryCode.toString() + "-" + phoneNum, object : PhoneLoginReply<SendSmsRsBean, SendSmsRsBean> {
                        // 发送验证码成功回调
                        override fun onSuccess(sendSmsRsBean: SendSmsRsBean) {
                            // The success check ignores case, using Locale.ROOT, but the error
                            // codes below must match exactly in upper case.
                            if (sendSmsRsBean.result.lowercase(Locale.ROOT) == "success") {
                                UnifiedLoginManager.i("内部验证码登录—发送短信-短信验证码发送成功")
                                callback.invoke(true, "发送短信成功")
                            } else {
                                when (sendSmsRsBean.result) {
                                    "REQUEST_TOO_FREQUENTLY" -> {
                                        callback.invoke(false, "请求次数过多")
                                        UnifiedLoginManager.i("CAS_requestSmsCode REQUEST_TOO_FREQUENTLY")
                                    }

                                    "REQ_INVALID" -> {
                                        callback.invoke(false, "无效的请求")
                                        UnifiedLoginManager.i("CAS_requestSmsCode REQ_INVALID")
                                    }

                                    "PHONE_NOT_ABLE_LOGIN" -> {
                                        callback.invoke(false, "手机号没有在CAS做实名认证")
                                        UnifiedLoginManager.i("CAS_requestSmsCode PHONE_NOT_ABLE_LOGIN")
                                    }

                                    "PARAM_ERROR" -> {
                                        callback.invoke(false, "参数错误")
                                        UnifiedLoginManager.i("CAS_requestSmsCode PARAM_ERROR")
                                    }

                                    "MSG_SEND_ERROR" -> {
                                        callback.invoke(false, "短信发送失败")
                                        UnifiedLoginManager.i("CAS_requestSmsCode MSG_SEND_ERROR")
                                    }

                                    else -> {
                                        // An unrecognized result string is passed to the caller as
                                        // the message text.
                                        callback.invoke(false, sendSmsRsBean.result)
                                        UnifiedLoginManager.i("CAS_requestSmsCode ${sendSmsRsBean.result}")
                                    }
                                }
                            }
                        }

                        // 发送验证码失败回调
                        override fun onFailed(sendSmsRsBean: SendSmsRsBean) {
                            // onFailed passes the raw result string as the message, not a
                            // translated text.
                            callback.invoke(false, sendSmsRsBean.result)
                            UnifiedLoginManager.i("CAS_phoneLoginSendSms onFailed")
                        }

                        // 发送验证码异常
                        override fun onError(e: Exception) {
                            // e.message can be null, so the callback's message may be null here.
                            callback.invoke(false, e.message)
                            UnifiedLoginManager.i("CAS_phoneLoginSendSms onError")
                        }
                    })

                } else {
                    callback.invoke(false, "getConfig接口初始化失败")
                    UnifiedLoginManager.i("CAS_phoneLoginSendSms other status")
                }
            }

            // 请求异常
            override fun onError(e: Exception) {
                UnifiedLoginManager.i("CAS_initLoginConfigure onError")
                // A config request exception passes its raw message, which may be null.
                callback.invoke(false, e.message)
            }
        })
    }

    /**
     * 内部手机号登录
     */
    fun phoneLogin(
        context: Context, countryCode: Int, phoneNum: String, verifyCode: String, callback: (UnifiedLoginResult, AppLoginRsBean?) -> Unit
    ) {
        // Unlike the code request, this path does not call initLoginConfigure before phoneLogin.
        checkInit(context)
        // 新建手机号登录请求参数
        val message = PhoneMessageLoginBean.Builder().builderDeviceId(deviceId).builderPhone(countryCode.toString() + "-" + phoneNum).builderService(service).builderVerifyCode(verifyCode).builderHttpReply(object : HttpReply<AppLoginRsBean> {
            override fun onFinished(bean: AppLoginRsBean?) {
                if (bean != null) {
                    // 登录成功
                    if (bean.status == LoginResTypeEnum.SUCCESS.getName()) {
                        callback.invoke(UnifiedLoginResult.Success, bean)
                    } else {
                        UnifiedLoginManager.i("CAS_phoneLogin 登录失败 ${bean.status}")
                        // Failures here map to the upper-case UnifiedLoginResult values, such as
                        // ACCOUNT_LOCKED, not the ones passwordLogin uses, such as
                        // CasAccountLocked. A caller handling both flows must check both sets.
                        callback.invoke(
                            when (bean.status) {
                                // 账号不存在
                                LoginResTypeEnum.ACCOUNT_NOT_FOUND.name -> {
                                    UnifiedLoginResult.ACCOUNT_NOT_FOUND
                                }
                                // 登录失败
                                LoginResTypeEnum.FAILED_LOGIN.name -> {
                                    UnifiedLoginResult.FAILED_LOGIN
                                }
                                // 账号被锁定
                                LoginResTypeEnum.ACCOUNT_LOCKED.name -> {
                                    UnifiedLoginResult.ACCOUNT_LOCKED
                                }
                                // 频繁登录
                                LoginResTypeEnum.LOGIN_TOO_FREQUENTLY.name -> {
                                    UnifiedLoginResult.LOGIN_TOO_FREQUENTLY
                                }
                                // 设备错误
                                LoginResTypeEnum.DEVICE_ERROR.name -> {
                                    UnifiedLoginResult.DEVICE_ERROR
                                }
                                // TokenError
                                LoginResTypeEnum.TOKEN_ERROR.name -> {
                                    UnifiedLoginResult.TOKEN_ERROR
                                }
                                // 服务没有注册
                                LoginResTypeEnum.SERVICE_NOT_REGISTER.name -> {
                                    UnifiedLoginResult.SERVICE_NOT_REGISTER
                                }
                                // 参数错误
                                LoginResTypeEnum.PARAM_ERROR.name -> {
                                    UnifiedLoginResult.PARAM_ERROR
                                }
                                else -> {
                                    UnifiedLoginResult.Fail
                                }
                            },
                            bean
                        )
                    }
                } else {
                    // A null bean gives Fail with null. A request exception below also gives Fail
                    // with null and no log line.
                    callback.invoke(UnifiedLoginResult.Fail, null)
                }
            }

            override fun onError(e: Exception) {
                // 登录异常
                callback.invoke(UnifiedLoginResult.Fail, null)
            }
        }).build()
        // The request is sent only after the reply is attached in the builder. All outcomes come
        // back through that reply.
        casService.phoneLogin(message)
    }

    /**
     * 生成一个用于扫码的二维码
     */
    suspend fun casGetLoginQrcode(): BaseCasModel<CasGetQrcodeModel> {
        // Uses UnifiedLoginService.casService, not this object's casService field. There is no
        // init or network check, and any exception from the suspend call reaches the caller's
        // coroutine.
        return UnifiedLoginService.casService.casGetLoginQrcode()
    }

    /**
     * 扫码后 用于后续的校验，校验是否可以登录了
     */
    suspend fun casQrcodeVerify(id: String): BaseCasModel<CasQrcodeVerifyModel> {
        // The id is forwarded unchanged as a named argument, and the BaseCasModel is returned for
        // the caller to inspect.
        return UnifiedLoginService.casService.casQrcodeVerify(id = id)
    }
}
