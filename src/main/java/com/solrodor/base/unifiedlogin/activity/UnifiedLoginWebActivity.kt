/*
 * Shows a URL in a WebView under an optional title, or an empty-state text when no URL was passed.
 * The title and URL come only from the extras that start puts in the intent. A single back
 * callback walks the page history before it closes the activity, so the back icon and system back
 * behave the same.
 */
package com.solrodor.base.unifiedlogin.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.webkit.WebSettings
import android.webkit.WebViewClient
import androidx.activity.addCallback
import androidx.core.view.isGone
import com.solrodor.base.unifiedlogin.R
import com.solrodor.base.unifiedlogin.base.UnifiedLoginBaseActivity
import com.solrodor.base.unifiedlogin.databinding.UnifiedLoginActivityWebBinding

class UnifiedLoginWebActivity : UnifiedLoginBaseActivity() {

    private lateinit var binding: UnifiedLoginActivityWebBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = UnifiedLoginActivityWebBinding.inflate(layoutInflater)
        setContentView(binding.root)
        updateMarginTop(binding.backIv, R.dimen.unified_login_back_margin_top)
        binding.backIv.setOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }
        val title = intent.getStringExtra(EXTRA_TITLE)
        // An absent or empty title hides the header; start never puts an empty title, so both
        // checks agree.
        if (title.isNullOrEmpty()) {
            binding.titleTv.isGone = true
        } else {
            updateMarginTop(binding.titleTv, 0)
            binding.titleTv.isGone = false
            binding.titleTv.text = title
        }
        val url = intent.getStringExtra(KEY_URL)
        // With no URL the WebView stays hidden and is never configured or loaded.
        if (url.isNullOrEmpty()) {
            binding.emptyTv.isGone = false
            binding.webView.isGone = true
        } else {
            binding.emptyTv.isGone = true
            binding.webView.isGone = false
            initWebView(url)
        }

        // 添加返回处理
        onBackPressedDispatcher.addCallback {
            // This callback is always enabled, so it handles every back press, including the back
            // icon's, which goes through the same dispatcher.
            if (binding.webView.canGoBack()) {
                binding.webView.goBack()
            } else {
                finish()
            }

        }
    }

    private fun initWebView(url: String) {
        val webSettings: WebSettings = binding.webView.settings
        webSettings.allowFileAccess = true
        webSettings.layoutAlgorithm = WebSettings.LayoutAlgorithm.NORMAL
        webSettings.setSupportZoom(true)
        webSettings.builtInZoomControls = true
        // Wide viewport with overview mode lays the page out at its own viewport width and zooms
        // out so it fits the screen.
        webSettings.useWideViewPort = true
        webSettings.setSupportMultipleWindows(false)
        webSettings.loadWithOverviewMode = true
        webSettings.databaseEnabled = true
        webSettings.domStorageEnabled = true
        webSettings.javaScriptEnabled = true
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing the
        // URL to another app.
        binding.webView.webViewClient = WebViewClient()
        binding.webView.loadUrl(url)
    }

    companion object {

        private const val KEY_URL = "url"
        private const val EXTRA_TITLE = "title"

        /**
         * 启动 Web 页面
         * @param context 上下文
         * @param url 要加载的 URL
         * */
        fun start(context: Context, url: String, title: String? = null) {
            // url is not checked here; an empty string reaches the activity and shows the empty
            // view.
            val intent = Intent(context, UnifiedLoginWebActivity::class.java)
            intent.putExtra(KEY_URL, url)
            if (!title.isNullOrEmpty()) {
                intent.putExtra(EXTRA_TITLE, title)
            }
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) // 确保从非 Activity 启动时使用新任务
            }
            context.startActivity(intent)
        }
    }
}
