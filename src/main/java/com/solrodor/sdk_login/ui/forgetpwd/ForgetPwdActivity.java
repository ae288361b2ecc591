/*
 * Shows the password-reset web page inside a shared WebView taken from LoginServiceImpl, attaches
 * it to this screen's layout and registers this activity as a JavaScript bridge named
 * "androidService". Page script calls back through three bridge methods. getNativeLang replies
 * with the device language, setHandleAction replies with the token given to start, and
 * tokenBeOverdue passes an expiry notice to the service's forget-password listener. Bridge calls
 * arrive on a background thread, so each one posts its work to the WebView or the UI thread before
 * touching views. The header button and the back key both step back through page history and close
 * the screen only when no history is left, while the title follows the current history entry.
 */
package com.solrodor.sdk_login.ui.forgetpwd;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.JavascriptInterface;
import android.webkit.WebBackForwardList;
import android.webkit.WebChromeClient;
import android.webkit.WebHistoryItem;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.solrodor.sdk_login.LoginClient;
import com.solrodor.sdk_login.R;
import com.solrodor.sdk_login.service.LoginService;
import com.solrodor.sdk_login.service.impl.LoginServiceImpl;
import com.solrodor.sdk_login.service.impl.linstener.GatewayTokenExpiredListener;
import com.solrodor.sdk_login.ui.utils.StatusBarUtil;

public class ForgetPwdActivity extends AppCompatActivity implements View.OnClickListener {
    private RelativeLayout backPart;
    private WebView webView;

    private TextView titleView;

    private static final String TAG = "ForgetPwdActivity";
    private LoginService loginService;
    /**
     * 忘记密码页面 URL
     */
    private String pageUrl = "";

    /**
     * Sent to page script by setHandleAction; it may become null in initView when the "token"
     * extra is missing.
     */
    private String token = "";
    private LinearLayout webPart;
    @Override
    public void onClick(View v) {
        // The null check covers a click before initView has assigned the WebView; otherwise the
        // button acts like the back key in onKeyDown.
        if (v.getId() == R.id.backpart) {
            if (webView == null) {
                finish();
            } else {
                if (webView.canGoBack()) {
                    goBack();
                } else {
                    finish();
                }
            }
        }
    }

    /**
     * 获取原生语言
     */
    @JavascriptInterface
    public void getNativeLang() {
        // Posting to the WebView runs the work on the UI thread, which loadUrl requires; the
        // bridge thread cannot call it directly.
        webView.post(new Runnable() {
            @Override
            public void run() {
                // Only the language part of the locale is sent, e.g. "zh" for zh_CN.
                String lane = getResources().getConfiguration().locale.getLanguage();
                Log.e(TAG, "getNativeLang: lane=====>" + lane);
                webView.loadUrl("javascript:setH5PageLang" + "('"+ lane + "');"); //向js函数传值
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        StatusBarUtil.setTransparent(this);
        super.onCreate(savedInstanceState);
        // The light-status-bar flag draws dark status-bar icons, and LAYOUT_FULLSCREEN lets the
        // content extend under the status bar.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR |
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        setContentView(R.layout.activity_forget_pwd);
        // Must be set before initView loads the page, because tokenBeOverdue reads it when the
        // page reports an expired token.
        loginService = LoginClient.getService(LoginService.class);
        initView();

    }

    @Override
    protected void onDestroy() {
        // 共享的 WebView 比本页面存活更久，仍挂在本页面上时解除与本页面的关联
        if (webView != null && webView.getParent() == webPart) {
            webView.removeJavascriptInterface("androidService");
            webView.setWebViewClient(new WebViewClient());
            webView.setWebChromeClient(null);
            // Once removed from web_part, the shared WebView has no parent and can be added to the
            // next screen's layout.
            webPart.removeView(webView);
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // When the page has history, the back key is consumed by stepping back and never reaches
        // the activity.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            goBack();
            return true;
        }

        // Other keys, and back with no page history, get the default handling, which finishes the
        // activity for back.
        return super.onKeyDown(keyCode, event);
    }

    @JavascriptInterface
    public void setHandleAction(String action) {
        webView.post(new Runnable() {
            @Override
            public void run() {
                // The token is passed to the page only while the current URL has the same scheme,
                // host and port as pageUrl. A page reached by following links elsewhere gets
                // nothing.
                if (!isPageUrlOrigin(webView.getUrl())) {
                    return;
                }
                Log.e(TAG, "setHandleAction: ========>token： ***");
                // The token is placed between quotes as the argument of getCasLoginToken; a null
                // token is written as the text null.
                webView.loadUrl("javascript:getCasLoginToken" + "('"+ token + "');"); //向js函数传值
            }
        });

    }

    private boolean isPageUrlOrigin(String url) {
        if (url == null || pageUrl == null) {
            return false;
        }
        Uri current = Uri.parse(url);
        Uri base = Uri.parse(pageUrl);
        return base.getScheme() != null && base.getScheme().equalsIgnoreCase(current.getScheme())
                && base.getHost() != null && base.getHost().equalsIgnoreCase(current.getHost())
                && base.getPort() == current.getPort();
    }

    @JavascriptInterface
    public void tokenBeOverdue(final String token){
        // Switches to the UI thread before reading the listener, so onTokenExpired always runs on
        // the main thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Log.e(TAG, "tokenBeOverdue: ========>token: ***");
                // This screen uses the forget-password listener, while SettingsActivity uses
                // getListener; with no listener registered the notice is dropped.
                GatewayTokenExpiredListener forgetPwdListener  = loginService.getForgetPwdListener();
                if (forgetPwdListener != null) {
                    forgetPwdListener.onTokenExpired(token);
                }
            }
        });
    }

    /**
     * Packs the URL under "settingEnv" and the token under "token" into a Bundle stored as the
     * "bundle" extra, which is the shape initView reads back.
     */
    public static void start(Activity activity, String token, String url){
        Intent intent = new Intent(activity, ForgetPwdActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("settingEnv", url);
        bundle.putString("token", token);
        intent.putExtra("bundle", bundle);
        activity.startActivity(intent);
    }


    /**
     * 初始化界面
     */
    private void initView() {
        Intent intent = getIntent();
        if (intent != null) {
            Bundle bundle = intent.getBundleExtra("bundle");
            if (bundle != null) {
                // getString returns null for a missing key, so pageUrl and token may become
                // null here instead of keeping their "" defaults.
                pageUrl = bundle.getString("settingEnv");
                token = bundle.getString("token");
            }
        }
        Log.e(TAG, "initView: forgetPwdUrl: " + pageUrl);

        backPart = findViewById(R.id.backpart);
        backPart.setOnClickListener(this);
        titleView = (TextView) findViewById(R.id.title);
        webPart = (LinearLayout) findViewById(R.id.web_part);

        // The WebView comes from LoginServiceImpl rather than from the layout, so every setting
        // below is applied again to that shared instance each time this screen is created.
        webView = LoginServiceImpl.getForgetPwdWebView();

        // Registered before the first loadUrl, so the bridge is in place when the page starts
        // running script.
        webView.addJavascriptInterface(this,"androidService");

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Every link is loaded in this same WebView instead of being handed to another
                // app; returning true tells the WebView the navigation is handled here.
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            }
        });

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String s) {
                // The title string received here is ignored; refreshTitle reads the title of the
                // current history item instead.
                refreshTitle();
            }
        });

        // -1 is MATCH_PARENT for both width and height, so the WebView fills web_part.
        LinearLayout.LayoutParams params= new LinearLayout.LayoutParams(-1, -1);
        webView.setLayoutParams(params);

        // 共享的 WebView 可能仍挂在旧的父布局上，先移除
        ViewParent vp = webView.getParent();
        if(vp instanceof ViewGroup){
            ViewGroup parent =(ViewGroup)vp;
            parent.removeView(webView);
        }
        webPart.addView(webView);

        Log.e(TAG, "initView: forgetPwdUrl=====>" + pageUrl);
        webView.loadUrl(pageUrl);

    }

    /**
     * 返回上页
     */
    private void goBack() {
        Log.e(TAG, "onWebViewGoBack: ===========================>");
        webView.goBack();
        refreshTitle();
    }

    /**
     * 刷新标题
     */
    private void refreshTitle() {
        // copyBackForwardList returns a snapshot of the history; getCurrentItem is null while the
        // history is empty, and the title then stays unchanged.
        WebBackForwardList historys = webView.copyBackForwardList();
        WebHistoryItem item = historys.getCurrentItem();
        if (item != null) {
            titleView.setText(item.getTitle());
        }
    }
}
