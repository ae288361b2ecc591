/*
 * Hosts the settings web page in the shared WebView from LoginServiceImpl.getWebView and registers
 * this activity as the "androidService" JavaScript bridge. Page script asks for the device
 * language through getNativeLang and for the token through setHandleAction, and reports an expired
 * token through tokenBeOverdue, which goes to the service's general listener. initView reads the
 * token and URL from the launch bundle, attaches the WebView to web_part and loads the URL; bridge
 * work is posted to the UI thread. An inline header-button listener and the back key both step
 * back through page history before closing, and the title follows the current history entry.
 */
package com.solrodor.sdk_login.ui.view;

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

public class SettingsActivity extends AppCompatActivity{
    private RelativeLayout backPart;
    private WebView webView;

    private TextView titleView;
    private static final String TAG = "SettingsActivity";
    /**
     * May become null in initView when the "token" extra is missing; setHandleAction then sends
     * the text null.
     */
    private String token = "";
    /**
     * Used both as the first URL loaded and as the origin that isPageUrlOrigin compares against.
     */
    private String pageUrl = "";
    private LoginService loginService;
    private LinearLayout webPart;

    /**
     * 获取原生语言
     */
    @JavascriptInterface
    public void getNativeLang() {
        // Bridge calls arrive on a background thread; posting to the WebView moves loadUrl onto
        // the UI thread.
        webView.post(new Runnable() {
            @Override
            public void run() {
                // Only the language code is sent, e.g. "en" for en_US.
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
        setContentView(R.layout.activity_settings);
        // Must be set before initView loads the page, because tokenBeOverdue reads it.
        loginService = LoginClient.getService(LoginService.class);
        initView();

    }

    @Override
    protected void onDestroy() {
        // The WebView is shared, so this activity is detached from it unless another screen has taken it over.
        if (webView != null && webView.getParent() == webPart) {
            // Removing the bridge and swapping in plain clients stops later page callbacks from
            // reaching this destroyed activity.
            webView.removeJavascriptInterface("androidService");
            webView.setWebViewClient(new WebViewClient());
            webView.setWebChromeClient(null);
            // Once removed, the WebView has no parent and can be added to the next screen's
            // layout.
            webPart.removeView(webView);
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // When the page has history, the back key is consumed by stepping back instead of
        // reaching the activity.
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
                // The token is passed only while the current page shares scheme, host and port
                // with pageUrl. Other pages get nothing.
                if (!isPageUrlOrigin(webView.getUrl())) {
                    return;
                }
                Log.e(TAG, "setHandleAction: ========>token： ***");
                // The token becomes the quoted argument of the page function getCasLoginToken.
                webView.loadUrl("javascript:getCasLoginToken" + "('"+ token + "');"); //向js函数传值
            }
        });

    }

    /**
     * Scheme and host are compared case-insensitively and the port exactly, so an explicit ":443"
     * does not match an unset port of -1. A null value on either side, or a pageUrl without
     * scheme or host, never matches.
     */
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
        // Switches to the UI thread, so the listener callback always runs on the main thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Log.e(TAG, "tokenBeOverdue: ========>token: ***");
                // Uses the service's general listener, while ForgetPwdActivity uses
                // getForgetPwdListener; with none registered the notice is dropped.
                GatewayTokenExpiredListener listener  = loginService.getListener();
                if (listener != null) {
                    listener.onTokenExpired(token);
                }
            }
        });
    }

    /**
     * Stores the token and the URL under "token" and "settingEnv" in a Bundle put in the "bundle"
     * extra, which is the layout initView expects.
     */
    public static void start(Activity activity, String token, String url){
        Intent intent = new Intent(activity, SettingsActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("token", token);
        bundle.putString("settingEnv", url);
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
                token = bundle.getString("token");
                pageUrl = bundle.getString("settingEnv");
            }
        }
        Log.e(TAG, "initView: token: ***");
        webPart = (LinearLayout) findViewById(R.id.web_part);
        backPart = findViewById(R.id.backpart);
        titleView = (TextView) findViewById(R.id.title);
        // The null check covers a click before the WebView is assigned below; otherwise the button
        // behaves like the back key.
        backPart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
        });

        // Fetched from LoginServiceImpl.getWebView, whereas ForgetPwdActivity uses
        // getForgetPwdWebView; the settings below are applied again on every creation.
        webView = LoginServiceImpl.getWebView();
        // Registered before loadUrl, so the bridge exists when the page's script first runs.
        webView.addJavascriptInterface(this,"androidService");

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Links open in this same WebView; returning true marks the navigation as handled
                // here.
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
                // The title passed in is ignored; refreshTitle reads the current history item's
                // title instead.
                refreshTitle();
            }
        });
        // -1 is MATCH_PARENT for width and height, so the WebView fills web_part.
        LinearLayout.LayoutParams params= new LinearLayout.LayoutParams(-1, -1);
        webView.setLayoutParams(params);

        // 共享的 WebView 可能仍挂在旧的父布局上，先移除
        ViewParent parent = webView.getParent();
        if(parent instanceof ViewGroup){
            ViewGroup group =(ViewGroup)parent;
            group.removeView(webView);
        }
        webPart.addView(webView);

        Log.e(TAG, "initView: settingEnv=====>" + pageUrl);
        // pageUrl is loaded only after the WebView is attached and its clients and bridge are set.
        webView.loadUrl(pageUrl);
    }

    /**
     * 返回上页
     */
    private void goBack() {
        webView.goBack();
        // The title is refreshed right after stepping back, in addition to the update
        // onReceivedTitle triggers.
        refreshTitle();
    }

    /**
     * 刷新标题
     */
    private void refreshTitle() {
        // copyBackForwardList is a snapshot; getCurrentItem is null for an empty history, and the
        // title then stays as it was.
        WebBackForwardList historys = webView.copyBackForwardList();
        WebHistoryItem item = historys.getCurrentItem();
        if (item != null) {
            titleView.setText(item.getTitle());
        }
    }
}
