/*
 * Shows a web-based slide check in a dialog fragment and hands the result back through a callback.
 * onCreateView enables JavaScript, exposes jsBridge to the page under JS_NAME and loads the verify
 * page. The page then calls one of the three bridge callbacks. Each callback posts to the main
 * thread before dismissing, because JavaScript interface methods run on a WebView background
 * thread. Only the success path reaches onResult.
 */
package com.solrodor.base.unifiedlogin.dialog

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebViewClient
import androidx.fragment.app.DialogFragment
import com.solrodor.base.unifiedlogin.core.SwipeVerificationInfoModel
import com.solrodor.base.unifiedlogin.core.UnifiedLoginManager
import com.solrodor.base.unifiedlogin.core.UnifiedLoginOuterVerifyJsBridge
import com.solrodor.base.unifiedlogin.databinding.UnifiedLoginDialogOuterSlideBinding

/**
 * 外部账号密码登录前的滑块验证，页面由 PASS 服务提供，结果经 [UnifiedLoginOuterVerifyJsBridge] 回传
 */
class UnifiedLoginOuterSlideDialog : DialogFragment() {

    /**
     * Null unless the fragment was built by newInstance; in that case success only dismisses.
     */
    private var onResult: ((SwipeVerificationInfoModel) -> Unit)? = null
    private val mainHandler = Handler(Looper.getMainLooper())

    internal val jsBridge = UnifiedLoginOuterVerifyJsBridge(
        verifySuccessfulCallback = { model ->
            mainHandler.post {
                // The dialog is dismissed before the model is delivered. Allowing state loss
                // avoids the exception a normal dismiss throws after the host has saved its state.
                dismissAllowingStateLoss()
                onResult?.invoke(model)
            }
        },
        closePageCallback = { mainHandler.post { dismissAllowingStateLoss() } },
        initFailedCallback = {
            UnifiedLoginManager.e("slide verify init failed")
            mainHandler.post { dismissAllowingStateLoss() }
        }
    )

    @SuppressLint("SetJavaScriptEnabled", "JavascriptInterface")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // A recreated instance has lost its result callback, so it is removed; the user signs in again.
        if (savedInstanceState != null) dismissAllowingStateLoss()
        val binding = UnifiedLoginDialogOuterSlideBinding.inflate(inflater, container, false)
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.webViewClient = WebViewClient()
        // JS_NAME is the global object name through which the page script reaches the bridge.
        binding.webView.addJavascriptInterface(jsBridge, JS_NAME)
        // passHost and VERIFY_PATH are joined directly, with no separator added.
        binding.webView.loadUrl(UnifiedLoginManager.passHost + VERIFY_PATH)
        return binding.root
    }

    companion object {
        private const val JS_NAME = "unifiedLoginVerify"
        private const val VERIFY_PATH = "/static/slideverify.html"

        fun newInstance(onResult: (SwipeVerificationInfoModel) -> Unit): UnifiedLoginOuterSlideDialog {
            return UnifiedLoginOuterSlideDialog().apply { this.onResult = onResult }
        }
    }
}
