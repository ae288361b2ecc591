/*
 * Exposes methods to a WebView page for the slider captcha and forwards each event to the matching
 * constructor callback. WebView calls these methods on its own background thread, so the callbacks
 * do not run on the main thread.
 */
package com.solrodor.base.unifiedlogin.core

import android.util.Log
import android.webkit.JavascriptInterface
import com.google.gson.Gson
import java.io.Serializable

/**
 * 外部账号登录 滑块验证码
 */
class UnifiedLoginOuterVerifyJsBridge(
    private val verifySuccessfulCallback: (model: SwipeVerificationInfoModel) -> Unit,
    private val closePageCallback: () -> Unit,
    private val initFailedCallback: () -> Unit) : Serializable {
    /**
     * 初始化失败
     */
    @JavascriptInterface
    fun onInitVerificationCodeFailed(){
        initFailedCallback()
    }

    /**
     * 验证成功的回调
     */
    @JavascriptInterface
    fun onVerifySuccessful( data:String?){
        // Malformed JSON makes Gson throw before the callback runs.
        val  swipeVerificationInfoModel = Gson().fromJson(data?:"",SwipeVerificationInfoModel::class.java)
        verifySuccessfulCallback(swipeVerificationInfoModel)
        Log.d("swipe verify","onVerifySuccessful :"+data)
    }

    @JavascriptInterface
    fun onCloseVerifyPage() {
        closePageCallback()
    }

    @JavascriptInterface
    fun obtainCaptchaAppId() = "YOUR_CAPTCHA_APP_ID"
}
