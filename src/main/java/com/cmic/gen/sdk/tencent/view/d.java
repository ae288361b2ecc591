/*
 * A dialog that shows a header bar above a WebView loading one URL, styled from the shared
 * GenAuthThemeConfig. The constructor builds nothing. The first show() sets up the window and
 * header through a() and c(), then creates the WebView through d(). d() must come second because
 * it adds the WebView to the root layout that c() creates. The header's back control and b() walk
 * back through the WebView history and close the dialog once there is none, and dismiss() also
 * stops any page still loading.
 */
package com.cmic.gen.sdk.tencent.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import com.cmic.gen.sdk.tencent.auth.GenAuthnHelper;
import com.cmic.gen.sdk.tencent.c_2;

public class d extends Dialog {
    /**
     * Root vertical layout; it stays null until a() runs, and show() checks it so the content is
     * built only once.
     */
    private LinearLayout d_3;
    private WebView a;
    /**
     * Header text; when it is empty, c() falls back to an entry of c_2.d picked by the app
     * language type.
     */
    private String c_3;
    /**
     * URL loaded into the WebView when d() first runs.
     */
    private String b;

    public d(Context context, int themeResId, String clauseText, String url) {
        super(context, themeResId);
        try {
            this.c_3 = clauseText;
            this.b = url;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Any exception here is printed and the root is still returned, so a failed header leaves an
     * empty layout rather than no content view.
     */
    private ViewGroup c() {
        try {
            d_3 = new LinearLayout(getContext());
            d_3.setOrientation(LinearLayout.VERTICAL);
            ViewGroup.LayoutParams rootParams = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
            );
            d_3.setLayoutParams(rootParams);
            GenAuthThemeConfig authThemeConfig = GenAuthnHelper.getInstance(getContext()).getAuthThemeConfig();
            int clauseResId = authThemeConfig.getClauseLayoutResID();
            String text = c_3;

            text = TextUtils.isEmpty(text) ? c_2.d[authThemeConfig.getAppLanguageType()] : text;
            ViewGroup topLayout;

            // -1 means no custom clause layout is configured. Otherwise the custom view is
            // inflated without attaching it and passed to e.a, and its back handler is wired only
            // if a return view id is configured and the view is found.
            if (clauseResId != -1) {
                View customView = getLayoutInflater().inflate(clauseResId, d_3, false);
                topLayout = e.a(getContext(), customView, 0x111111, Color.TRANSPARENT, text, null);

                String returnBtnID = authThemeConfig.getClauseLayoutReturnID();
                if (!TextUtils.isEmpty(returnBtnID)) {
                    View returnBtn = topLayout.findViewById(c.a(getContext(), returnBtnID));
                    if (returnBtn != null) {
                        returnBtn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Stops the current load before b() either steps back in history
                                // or closes the dialog.
                                d.a(d.this).stopLoading();
                                b();
                            }
                        });
                    }
                }
            } else {
                // Default header: here the click listener is handed to e.a directly instead of
                // being attached to a view looked up by id.
                topLayout = e.a(getContext(), null, 0x111111, 0x222222, text, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        d.a(d.this).stopLoading();
                        b();
                    }
                });
            }
            d_3.addView(topLayout);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return d_3;
    }

    private void d() {
        a = new WebView(getContext());
        WebSettings webSettings = a.getSettings();
        webSettings.setAllowFileAccess(false);
        webSettings.setAllowContentAccess(false);
        webSettings.setSavePassword(false);
        webSettings.setJavaScriptEnabled(true);
        LinearLayout.LayoutParams webViewParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT
        );
        d_3.addView(a, webViewParams);
        // Every link is loaded in this same WebView, and returning true marks the navigation as
        // handled, so links stay inside the dialog and build the history that b() goes back
        // through.
        a.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                d.a(d.this).loadUrl(url);
                return true;
            }
        });
        a.loadUrl(b);

    }

    /**
     * requestWindowFeature must come before setContentView, since Android rejects it once content
     * is set, so window features are set first and the content view last. A status bar color of 0
     * leaves the system bars untouched; any other value colors both the status bar and the
     * navigation bar.
     */
    public void a() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFeatureDrawableAlpha(Window.FEATURE_OPTIONS_PANEL, 0);
        GenAuthThemeConfig authThemeConfig = GenAuthnHelper.getInstance(getContext()).getAuthThemeConfig();
        if (authThemeConfig.getStatusBarColor() != 0) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().setStatusBarColor(authThemeConfig.getStatusBarColor());
            getWindow().setNavigationBarColor(authThemeConfig.getStatusBarColor());
        }
        // Setting visibility to 0 in the else branch clears a light-status-bar flag set by an
        // earlier call.
        if (authThemeConfig.isLightColor()) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        } else {
            getWindow().getDecorView().setSystemUiVisibility(0);
        }
        setContentView(c());
    }

    /**
     * Called from the header's back handlers; it needs the WebView to exist, which holds once
     * show() has run d().
     */
    public void b() {
        if (a.canGoBack()) {
            a.goBack();
        } else {
            dismiss();
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // The WebView is null if the dialog is dismissed before it was ever shown.
        if (a != null) {
            a.stopLoading();
        }
    }

    @Override
    public void show() {
        // Lazy build on the first show; later shows reuse the same views and WebView, so the
        // loaded page and its history persist across dismiss and show.
        if (d_3 == null) {
            a();
        }
        if(a == null) {
            d();
        }
        super.show();
    }


    /**
     * Static accessor that the anonymous listeners use to reach the WebView field of a given
     * dialog.
     */
    public static WebView a(d dialog) {
        return dialog.a;
    }
}
