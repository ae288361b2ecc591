/*
 * Sends the SMS code request for InputMobileFragment and chooses the backend service by
 * verification type, with a loading indicator shown while the request runs. The fragment supplies
 * itself as the view behavior and receives success, resend interval and error message through a
 * single callback.
 */
package com.solrodor.base.unifiedlogin.fragment

import android.app.Activity
import com.solrodor.base.unifiedlogin.activity.UnifiedLoginCodeActivity
import com.solrodor.base.unifiedlogin.base.IUnifiedLoginViewBehavior
import com.solrodor.base.unifiedlogin.base.UnifiedLoginBaseViewModel
import com.solrodor.base.unifiedlogin.http.UnifiedLoginInner
import com.solrodor.base.unifiedlogin.http.UnifiedLoginOuter

class InputMobileViewModel(behavior: IUnifiedLoginViewBehavior) : UnifiedLoginBaseViewModel(behavior) {

    /**
     * 请求短信验证码
     */
    fun requestCode(
        activity: Activity, type: Int, mobile: String, token: String,
        callback: (requestSuccess: Boolean, interval: Int, errorMessage: String?) -> Unit
    ) {
        // Each of the three branches dismisses this indicator before invoking the callback, so it
        // closes whichever service answers.
        showLoading("发送中")
        // Only these two types send the mobile, and OuterDeviceVerify sends only the token. Every
        // other value, including InnerDeviceVerify and any unrecognised type, falls through to the
        // inner service.
        if (type == UnifiedLoginCodeActivity.VerifyCodeType.OuterLogin.value ||
            type == UnifiedLoginCodeActivity.VerifyCodeType.OuterResetPassword.value
        ) {
            // 外网登录或重置密码，传入手机号获取验证码
            UnifiedLoginOuter.requestSmsCode(activity, mobile, "") { requestSuccess, interval, errorMessage ->
                dismissLoading()
                // The interval from the outer service is passed through unchanged.
                callback.invoke(requestSuccess, interval, errorMessage)
            }
        } else if (type == UnifiedLoginCodeActivity.VerifyCodeType.OuterDeviceVerify.value) {
            // 外网设备验证，传入token获取验证码
            UnifiedLoginOuter.requestSmsCode(activity, "", token) { requestSuccess, interval, errorMessage ->
                dismissLoading()
                callback.invoke(requestSuccess, interval, errorMessage)
            }
        } else {
            // 内网，传入手机号获取验证码
            UnifiedLoginInner.requestSmsCode(activity, mobile) { success, errorMessage ->
                dismissLoading()
                // 内网接口不返回间隔，默认60秒
                callback.invoke(success, 60, errorMessage)
            }
        }
    }
}
