/*
 * Shows a modal dialog that verifies the user in one of two ways: a sliding puzzle drawn by a
 * WebView from a bundled HTML asset, or a code sent by SMS to the account's phone. The outcome
 * goes to an OnCaptchaStateListener. The public show and hide calls, and the page's JavaScript
 * callbacks, only post messages to a main-looper Handler, so building the dialog, dismissing it
 * and calling the listener all happen on the UI thread. The isCaptchaViewShow flag records which
 * panel is visible; it drives the window size and tags each success result as "slide" or "sms".
 * Dismissing the dialog releases the WebView, the SMS countdown timer and the dialog reference
 * together.
 */
package com.solrodor.sdk_login.service.captcha;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatDialog;
import androidx.core.content.ContextCompat;

import com.solrodor.sdk_login.LoginClient;
import com.solrodor.sdk_login.R;
import com.solrodor.sdk_login.bean.rs.GetUserInfoRsBean;
import com.solrodor.sdk_login.bean.rs.PhoneMessageVerifyRsBean;
import com.solrodor.sdk_login.constant.GetUserInfoResTypeEnum;
import com.solrodor.sdk_login.net.HttpReply;
import com.solrodor.sdk_login.service.LoginService;
import com.solrodor.sdk_login.service.impl.CasLoginSdk;
import com.solrodor.sdk_login.service.impl.CasLoginSdkInitBean;
import com.solrodor.sdk_login.service.serverinterface.wrongpwdsendmessage.WrongPwdSendMessageBean;
import com.solrodor.sdk_login.ui.utils.MyInputFilter;
import com.solrodor.sdk_login.ui.utils.PeterTimeCountRefresh;

public class CaptchaUIHandler {
    private static final String TAG      = "CaptchaUIHandler";
    /**
     * Message codes for the handler created in init; only their being distinct matters.
     */
    private static final int SHOW_CAPTCHA_DIALOG     = 0;
    private static final int CAPTCHA_VERIFY_SUCCESS  = 1;
    private static final int CAPTCHA_VERIFY_ERROR    = 2;
    private static final int HIDE_CAPTCHA_DIALOG     = 3;

    /**
     * Screen size in pixels, measured once by getWindowSize during init; used for watch detection
     * and to size the SMS panel.
     */
    private int screenWidth;
    private int screenHeight;
    private AppCompatDialog dialog;
    private WebView webView;
    /**
     * Main-looper handler created in init; every state change on the dialog is routed through it.
     */
    private Handler handler;
    private Activity activity;
    private CaptchaConfig captchaConfig;
    private OnCaptchaStateListener listener;
    /**
     * Kept as a field so refreshSendMessageView can clear it later; stays null until initDialog
     * has run.
     */
    private EditText verify_code_input;

    /**
     * 是否验证码View正在显示，false代表短信验证码View正在显示
     */
    private boolean isCaptchaViewShow = true;
    // 服务接口
    private CasLoginSdkInitBean loginSdkInitBean;
    private LoginService loginService;
    /**
     * Non-null only while a 60-second resend countdown is running; startCount refuses to send
     * another SMS while it is set.
     */
    private PeterTimeCountRefresh<Button> timer;
    /**
     * Phone number from the last successful getUserInfo, inserted into the "sent" hint text.
     */
    private String phone;

    /**
     * CasLoginSdk must be initialized before this is constructed: a missing init bean or a missing
     * activity throws IllegalStateException, and the dialog is not built until showCaptchaDialog
     * is called.
     */
    public CaptchaUIHandler(CaptchaConfig captchaConfig, OnCaptchaStateListener listener) {
        this.loginSdkInitBean = CasLoginSdk.getInstance().getCasLoginSdkInitBean();
        this.loginService = LoginClient.getService(LoginService.class);
        if (loginSdkInitBean == null) {
            throw new IllegalStateException("没有获取到SDK初始化时的配置实例对象，请检查CasLoginSdk是否init成功！");
        }

        this.activity = loginSdkInitBean.getActivity();
        if (activity == null) {
            throw new IllegalStateException("没有获取到当前APP所在的Activity，请检查CasLoginSdk是否init成功！");
        }

        this.captchaConfig = captchaConfig;
        this.listener = listener;

        init();
    }

    /**
     * A device counts as a watch when the display is exactly 480x640 in either orientation, or
     * when the build product or device name contains the marker string. It relies on getWindowSize
     * having run; until then both sizes are 0 and only the build check can match.
     */
    private boolean isWatchDevice() {
        return (screenWidth == 480 && screenHeight == 640) || (screenHeight == 480 && screenWidth == 640)
                || Build.PRODUCT.contains("SFWT") || Build.DEVICE.contains("SFWT");
    }

    /**
     * Resizes the dialog window for the panel selected by isCaptchaViewShow and is called again
     * after every panel switch. Watch devices use fixed dimension resources for both panels. It
     * reads dialog and webview_part, so it must run after initDialog has assigned both.
     */
    private void changeUIStyle() {
        boolean isWatch = isWatchDevice();

        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();

        if (isCaptchaViewShow) {
            if (isWatch) {
                uiForWatch(webview_part, lp);
            } else {
                Resources resource = activity.getResources();
                DisplayMetrics dm = resource.getDisplayMetrics();
                float density = dm.density;
                // Puzzle panel size is 310 dp plus 40 px wide and 155 dp plus 460 px tall; for
                // example, density 2.0 gives a 660 x 770 px window.
                lp.width = (int) (310 * density + 40);
                lp.height = (int) (155 * density + 460);
            }
        } else {
            if (isWatch) {
                uiForWatch(webview_part, lp);
            } else {
                // The SMS panel width is 5/6 of the shorter side and its height is 3/5 of the
                // longer side, so the proportions match in both orientations; for example,
                // 1080x1920 portrait gives 900 x 1152.
                if (screenWidth < screenHeight) {
                    lp.width = 5 * screenWidth / 6;
                    lp.height = 3 * screenHeight / 5;
                } else {
                    lp.width = 5 * screenHeight / 6;
                    lp.height = 3 * screenWidth / 5;
                }
            }
        }
        // Changes to the attributes only take effect once they are written back with
        // setAttributes.
        lp.gravity = Gravity.CENTER;
        dialogWindow.setAttributes(lp);
    }

    /**
     * Display.getSize reports the app's usable area, which can exclude system bars; because this
     * runs only in init, later rotations keep the size measured then.
     */
    private void getWindowSize() {
        if (activity != null) {
            WindowManager wm = activity.getWindowManager();
            Display display = wm.getDefaultDisplay();
            Point point = new Point();

            display.getSize(point);
            screenWidth = point.x;
            screenHeight = point.y;
        }

    }

    /**
     * Requests an SMS for the configured account and device, then starts a 60-second countdown on
     * the send button. It does nothing while a countdown is running or while the puzzle panel is
     * shown, so repeated taps do not send repeated messages.
     */
    private void startCount(Button button, final TextView textView) {
        if (timer == null && !isCaptchaViewShow) {
            textView.setText(activity.getString(R.string.message_sending));
            WrongPwdSendMessageBean wrongPwdSendMessageBean = new WrongPwdSendMessageBean.Builder()
                    .builderAccount(captchaConfig.getAccount())
                    .builderDevice(captchaConfig.getDeviceId())
                    .builderHttpReply(new HttpReply<PhoneMessageVerifyRsBean>() {
                        @Override
                        public void onFinished(PhoneMessageVerifyRsBean result) {
                            if (result != null) {
                                // The result is compared case-insensitively, so "SUCCESS" and
                                // "success" both start the countdown; any other value shows the
                                // server's message instead.
                                if (result.getResult().toLowerCase().equals("success")) {
                                    String res = String.format(activity.getString(R.string.message_hint), phone);
                                    textView.setText(res);
                                    // The countdown runs 60000 ms in 1000 ms ticks; the finish
                                    // listener clears timer so the next tap can send again.
                                    timer = new PeterTimeCountRefresh<>(60000, 1000, button);
                                    timer.setCountDownTimerListener(new PeterTimeCountRefresh.CountDownTimerListener() {
                                        @Override
                                        public void onCountDownFinish() {
                                            timer.cancel();
                                            timer = null;
                                        }
                                    });
                                    timer.start();
                                } else {
                                    textView.setText(result.getMessage());
                                }
                            } else {
                                // A null response shows a generic hint and leaves timer null, so
                                // the user can tap again to retry.
                                textView.setText(activity.getString(R.string.phone_message_send));
                            }
                        }

                        @Override
                        public void onError(Exception error) {
                            String msg = activity.getString(R.string.phone_message_send_error) + error.getMessage();
                            Toast.makeText(activity, msg, Toast.LENGTH_LONG).show();
                        }
                    })
                    .build();
            // The request is asynchronous and answers through the HttpReply above; this fetches
            // the service again rather than using the loginService field.
            LoginClient.getService(LoginService.class).tooManyWrongPwdSendPhoneMessage(wrongPwdSendMessageBean);
        }
    }

    /**
     * Creates the UI-thread handler and measures the screen. JavaScript bridge calls arrive on a
     * background thread, and public methods may be called from any thread, so all dialog and
     * listener work is funnelled through this handler.
     */
    private void init() {
        handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case SHOW_CAPTCHA_DIALOG:
                        initDialog();
                        break;

                    // The payload is either the puzzle result string from the page or the typed
                    // SMS code; the type tag follows whichever panel is visible when the message
                    // is handled.
                    case CAPTCHA_VERIFY_SUCCESS:
                        String result = (String) msg.obj;
                        if (listener != null) {
                            if (isCaptchaViewShow) {
                                listener.onCaptchaVerifySuccess(result, VERIFY_CODE_SLIDE_TYPE);
                            } else {
                                listener.onCaptchaVerifySuccess(result, VERIFY_CODE_SMS_TYPE);
                            }

                        }
                        break;

                    case CAPTCHA_VERIFY_ERROR:
                        String errorMsg = (String) msg.obj;
                        if (listener != null) {
                            listener.onCaptchaVerifyError(errorMsg);
                        }
                        break;

                    // Errors from dismissing are swallowed, and dialog is cleared in finally, so
                    // the next show always builds a fresh dialog.
                    case HIDE_CAPTCHA_DIALOG:
                        try {
                            if (dialog != null && dialog.isShowing()) {
                                dialog.dismiss();
                            }
                        } catch (Exception e) {

                        } finally {
                            dialog = null;
                        }
                        break;

                    default:
                        break;
                }
            }
        };

        getWindowSize();
    }

    /**
     * Applies fixed watch sizes to the WebView container, the WebView itself and the window. It
     * uses the qb_px_355/qb_px_380 resources in landscape and qb_px_360/qb_px_385 otherwise. The
     * casts require both views to sit inside RelativeLayouts in captcha_layout.
     */
    private void uiForWatch(RelativeLayout relativeLayout, WindowManager.LayoutParams layoutParams) {
        Log.e(TAG, "uiForWatch: ---------------");
        if (screenHeight < screenWidth) {
            RelativeLayout.LayoutParams relativeParams = (RelativeLayout.LayoutParams) relativeLayout.getLayoutParams();
            relativeParams.height = (int) this.activity.getResources().getDimension(R.dimen.qb_px_355);
            relativeParams.width = (int) this.activity.getResources().getDimension(R.dimen.qb_px_380);
            relativeLayout.setLayoutParams(relativeParams);

            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) webView.getLayoutParams();
            params.height = (int) this.activity.getResources().getDimension(R.dimen.qb_px_355);
            params.width = (int) this.activity.getResources().getDimension(R.dimen.qb_px_380);
            webView.setLayoutParams(params);

            layoutParams.width = (int) this.activity.getResources().getDimension(R.dimen.qb_px_380);
            layoutParams.height = (int) this.activity.getResources().getDimension(R.dimen.qb_px_355);
        } else {
            RelativeLayout.LayoutParams relativeParams = (RelativeLayout.LayoutParams) relativeLayout.getLayoutParams();
            relativeParams.height = (int) this.activity.getResources().getDimension(R.dimen.qb_px_360);
            relativeParams.width = (int) this.activity.getResources().getDimension(R.dimen.qb_px_385);
            relativeLayout.setLayoutParams(relativeParams);

            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) webView.getLayoutParams();
            params.height = (int) this.activity.getResources().getDimension(R.dimen.qb_px_360);
            params.width = (int) this.activity.getResources().getDimension(R.dimen.qb_px_385);
            webView.setLayoutParams(params);

            layoutParams.width = (int) this.activity.getResources().getDimension(R.dimen.qb_px_385);
            layoutParams.height = (int) this.activity.getResources().getDimension(R.dimen.qb_px_360);
        }
    }

    /**
     * Container of the WebView; initDialog assigns it before changeUIStyle reads it.
     */
    private RelativeLayout webview_part;
    /**
     * Builds a new dialog on each show. It inflates the layout, which also configures and starts
     * loading the WebView, picks the panel from the config, wires every control, then shows the
     * dialog and notifies the listener. It runs on the main thread through SHOW_CAPTCHA_DIALOG.
     */
    private void initDialog() {
        boolean useOldApi = captchaConfig.isUseOldApi();
        int dialogTheme = captchaConfig.getCaptchaDialogTheme();
        // A theme of 0 means none was configured, so the SDK's NormalDialogStyle is used.
        if (dialogTheme == 0) {
            dialog = new AppCompatDialog(activity, R.style.NormalDialogStyle);
        } else {
            dialog = new AppCompatDialog(activity, dialogTheme);
        }

        View view = getDialogView();
        LinearLayout close_part = view.findViewById(R.id.close_part);
        webview_part = view.findViewById(R.id.webview_part);
        LinearLayout refresh_part = view.findViewById(R.id.refresh_part);
        LinearLayout message_close_part = view.findViewById(R.id.message_close_part);
        final Button verify_code_sent_btn = view.findViewById(R.id.verify_code_sent_btn);
        Button btn_check = view.findViewById(R.id.btn_check);
        final TextView change_message_btn = view.findViewById(R.id.change_message_btn);
        final TextView hint_text = view.findViewById(R.id.hint_text);
        verify_code_input = view.findViewById(R.id.verify_code_input);
        final RelativeLayout captcha_view = view.findViewById(R.id.captcha_view);
        RelativeLayout phone_message_view = view.findViewById(R.id.phone_message_view);
        TextView change_captcha_btn = view.findViewById(R.id.change_captcha_btn);

        // Old-API mode removes both the switch to SMS and the SMS panel itself.
        if (useOldApi) {
            change_message_btn.setVisibility(View.GONE);
            phone_message_view.setVisibility(View.GONE);
        }

        dialog.setContentView(view);
        // Taps outside the dialog do not dismiss it; the close buttons or a hide call are the
        // intended exits.
        dialog.setCanceledOnTouchOutside(false);

        if (captchaConfig != null) {
            // For a dialog type other than CAPTCHA or PHONE_MESSAGE, neither panel's visibility
            // changes here and changeUIStyle is not called, so the layout defaults and the
            // window's own size apply.
            DialogType type = captchaConfig.getDialogType();
            if (type == DialogType.CAPTCHA) {
                captcha_view.setVisibility(View.VISIBLE);
                phone_message_view.setVisibility(View.GONE);
                isCaptchaViewShow = true;
                changeUIStyle();
            } else if (type == DialogType.PHONE_MESSAGE) {
                captcha_view.setVisibility(View.GONE);
                phone_message_view.setVisibility(View.VISIBLE);
                isCaptchaViewShow = false;
                changeUIStyle();
                // Entering SMS mode first looks up the account's phone; the send button is enabled
                // only when that lookup succeeds.
                getUserInfo(verify_code_sent_btn, hint_text);
            }
        }
        // Raises the close button above its siblings, including the WebView area, so it still
        // receives taps.
        close_part.bringToFront();

        // 对话框销毁后，销毁WebView
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                destroyWebView();
            }
        });

        InputFilter inputFilter = new MyInputFilter("VERIFY_CODE", 10, loginService.getCasLoginUIListener());
        // setFilters replaces any filters declared in the layout, such as a maxLength, with this
        // single filter.
        verify_code_input.setFilters(new InputFilter[]{inputFilter});
        verify_code_input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The confirm button is enabled only while the field holds at least one character;
                // clearing it greys the button out again.
                if (editable != null) {
                    if (TextUtils.isEmpty(editable.toString())) {
                        btn_check.setBackground(ContextCompat.getDrawable(activity, R.drawable.bind_message_btn_background));
                        btn_check.setEnabled(false);
                    } else {
                        btn_check.setBackground(ContextCompat.getDrawable(activity, R.drawable.bind_message_btn_enable_background));
                        btn_check.setEnabled(true);
                    }
                } else {
                    btn_check.setBackground(ContextCompat.getDrawable(activity, R.drawable.bind_message_btn_background));
                    btn_check.setEnabled(false);
                }
            }
        });

        // 刷新按钮点击事件
        refresh_part.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Calls the refresh() function defined by the loaded page; it has no effect until
                // that page has loaded.
                webView.loadUrl("javascript:refresh();");
            }
        });

        // 短信验证码的确定按钮
        btn_check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The code is forwarded as typed, with no length check, for the listener to
                // verify; the dialog stays open.
                String verifyCode = verify_code_input.getText().toString();
                Log.e(TAG, "onClick: verifyCode==========>" + verifyCode.length() + " chars");

                // Routing this through the handler keeps it on the same path as the JavaScript
                // results; with the SMS panel visible, the handler tags it "sms".
                Message message = handler.obtainMessage(CAPTCHA_VERIFY_SUCCESS);
                message.obj = verifyCode;
                handler.sendMessage(message);
            }
        });

        // 对话框右上角的关闭按钮，对应验证码View
        close_part.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is told before dismissal; the dismiss listener then destroys the
                // WebView.
                if (listener != null) {
                    listener.onCaptchaClosed();
                }

                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });

        // 对话框右上角的关闭按钮，对应短信验证码View
        message_close_part.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onCaptchaClosed();
                }

                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });

        // 发送验证码按钮
        verify_code_sent_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Repeated taps during a countdown are ignored by startCount.
                startCount(verify_code_sent_btn, hint_text);
            }
        });

        // 切换按钮,由图片滑块改为短信验证码
        change_message_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Switching panels only changes visibility; the WebView stays loaded, so switching
                // back returns to the same puzzle.
                captcha_view.setVisibility(View.GONE);
                phone_message_view.setVisibility(View.VISIBLE);
                isCaptchaViewShow = false;
                changeUIStyle();
                getUserInfo(verify_code_sent_btn, hint_text);
            }
        });

        // 切换按钮,由短信验证码改为图片滑块
        change_captcha_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                captcha_view.setVisibility(View.VISIBLE);
                phone_message_view.setVisibility(View.GONE);
                isCaptchaViewShow = true;
                changeUIStyle();
            }
        });

        // The dialog is shown only after every listener is wired, and onCaptchaDialogShow fires
        // once for each dialog built.
        dialog.show();

        if (listener != null) {
            listener.onCaptchaDialogShow();
        }
    }

    /**
     * Looks up the account. On a SUCCESS status it stores the phone, shows it in the hint and
     * enables the send button with the active style. Empty account, token error, parameter error
     * and a network error all show the same "account empty" message and leave the button
     * unchanged. Any other status changes nothing.
     */
    private void getUserInfo(final Button button, final TextView textView) {
        loginService.getUserInfoByAccount(captchaConfig.getAccount(), new HttpReply<GetUserInfoRsBean>() {
            @Override
            public void onFinished(GetUserInfoRsBean result) {
                String status = result.getStatus();

                if (TextUtils.equals(status, GetUserInfoResTypeEnum.ACCOUNT_IS_EMPTY.getName())) {
                    textView.setText(activity.getString(R.string.message_sending_account_empty));
                } else if (TextUtils.equals(status, GetUserInfoResTypeEnum.TOKEN_ERROR.getName())) {
                    textView.setText(activity.getString(R.string.message_sending_account_empty));
                } else if (TextUtils.equals(status, GetUserInfoResTypeEnum.PARAM_ERROR.getName())) {
                    textView.setText(activity.getString(R.string.message_sending_account_empty));
                } else if (TextUtils.equals(status, GetUserInfoResTypeEnum.SUCCESS.getName())) {
                    phone = result.getPhone();
                    String res = String.format(activity.getString(R.string.message_hint_f), phone);
                    textView.setText(res);
                    button.setEnabled(true);
                    button.setBackground(ContextCompat.getDrawable(activity, R.drawable.bg_btn_get_erifycode_enable));
                    button.setTextColor(ContextCompat.getColor(activity, R.color.color_blue));
                }
            }

            @Override
            public void onError(Exception error) {
                textView.setText(activity.getString(R.string.message_sending_account_empty));
            }
        });
    }

    /**
     * Inflating with a null root means the top view gets no layout params from a parent;
     * webViewHandler configures the WebView and starts loading before the view is placed into the
     * dialog.
     */
    private View getDialogView() {
        View view = LayoutInflater.from(activity).inflate(R.layout.captcha_layout, null);
        webViewHandler(view);
        return view;
    }

    /**
     * Prefix of bundled asset URLs; only pages loaded under it have their JavaScript callbacks
     * acted on.
     */
    private static final String ASSET_URL_PREFIX = "file:///android_asset/";

    /**
     * Touch-down coordinates, used to decide a move's direction.
     */
    private float startX;
    private float startY;
    /**
     * True while the current main-frame page was started from an asset URL. It is written on the
     * UI thread in onPageStarted and read by bridge methods on another thread, hence volatile.
     */
    private volatile boolean assetPageLoaded;

    /**
     * Configures the WebView with JavaScript, DOM storage, no cache, and zoom without on-screen
     * controls. It registers this object as the script bridge, then loads the asset page chosen by
     * the SDK's old-API flag and the captcha environment. An environment other than DEV, SIT or
     * PRODUCT loads no page.
     */
    private void webViewHandler(View view) {
        webView = view.findViewById(R.id.webView);

        WebSettings webSettings = webView.getSettings();
        webSettings.setUseWideViewPort(true);
        webSettings.setBlockNetworkImage(true);
        webSettings.setPluginState(WebSettings.PluginState.ON);
        webSettings.setSupportZoom(true);//设置支持缩放
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setAppCacheMaxSize(1024 * 1024 * 8);
        webSettings.setAppCachePath(loginSdkInitBean.getContext().getCacheDir().getAbsolutePath());
        //允许WebView使用File协议
        webSettings.setAllowFileAccess(true);
        webSettings.setAppCacheEnabled(true);
        webSettings.setLoadsImagesAutomatically(true);//自动加载图片
        webSettings.setDefaultTextEncodingName("utf-8");//设置编码格式

        //允许https页面加载http内容
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        // This later call overrides the earlier setBlockNetworkImage(true), so network images do
        // load.
        webSettings.setBlockNetworkImage(false);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        //addJavascriptInterface
        webView.addJavascriptInterface(this, "LoginServiceImplCallback");
        webView.setVerticalScrollBarEnabled(false); //去掉垂直滚动条
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // onPageStarted fires on every main-frame navigation, so moving away from the
                // asset page turns the flag off again.
                assetPageLoaded = url != null && url.startsWith(ASSET_URL_PREFIX);
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Every link navigation is loaded inside this same WebView instead of being handed
                // to another app.
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            }
        });

        /**
         * 纵向滑动时拦截事件，只让WebView响应横向滑动
         */
        webView.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View view, MotionEvent event) {
                // Down events always pass through. A move that is more vertical than horizontal is
                // consumed so the WebView never sees it; for example, a move from (100,100) to
                // (110,140) has distanceX 10 less than distanceY 40, so it is consumed. Horizontal
                // slider drags, and ties, go to the WebView.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    startX = event.getX();
                    startY = event.getY();
                } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    float endX = event.getX();
                    float endY = event.getY();
                    float distanceX = Math.abs(endX - startX);
                    float distanceY = Math.abs(endY - startY);
                    return !(distanceX >= distanceY);
                }
                return false;
            }
        });

        // The page choice uses the SDK-level getUserOlderApi flag, while initDialog hides the SMS
        // option based on captchaConfig.isUseOldApi; the two are read independently.
        if (loginSdkInitBean.getUserOlderApi()) {
            switch (captchaConfig.getCaptchaEnv()) {
                case DEV: {
                    Log.e(TAG, "webViewHandler: 加载供应商DEV环境滑块！");
                    webView.loadUrl("file:///android_asset/test-sitdevSupplier.html");
                }
                break;

                case SIT: {
                    Log.e(TAG, "webViewHandler: 加载供应商SIT环境滑块！");
                    webView.loadUrl("file:///android_asset/SFCaptchaSitSupplier.html");
                }
                break;

                case PRODUCT: {
                    Log.e(TAG, "webViewHandler: 加载供应商生产环境滑块！");
                    webView.loadUrl("file:///android_asset/SFCaptchaSupplier.html");
                }
                break;

                default:
                    break;
            }
        } else {
            switch (captchaConfig.getCaptchaEnv()) {
                case DEV: {
                    Log.e(TAG, "webViewHandler: 加载DEV环境滑块！");
                    webView.loadUrl("file:///android_asset/test-sitdev.html");
                }
                break;

                case SIT: {
                    Log.e(TAG, "webViewHandler: 加载SIT环境滑块！");
                    webView.loadUrl("file:///android_asset/SFCaptchaSit.html");
                }
                break;

                case PRODUCT: {
                    Log.e(TAG, "webViewHandler: 加载生产环境滑块！");
                    webView.loadUrl("file:///android_asset/SFCaptcha.html");
                }
                break;

                default:
                    break;
            }
        }
    }

    /**
     * Detaches the WebView from its parent before destroy(), cancels any running countdown and
     * drops the dialog reference, so the next show starts from nothing.
     */
    private void destroyWebView() {
        if (webView != null) {
            ((ViewGroup) webView.getParent()).removeView(webView);
            webView.destroy();
            webView = null;
        }

        if (timer != null) {
            timer.cancel();
            timer = null;
        }

        dialog = null;
    }

    /**
     * Dismisses directly on the caller's thread, unlike hideCaptchaDialog; the dismiss listener
     * then runs destroyWebView.
     */
    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * Returns false when no dialog has been built, or once dismissal has cleared the dialog field.
     */
    public boolean isShow() {
        if (dialog != null) {
            return dialog.isShowing();
        }

        return false;
    }

    /**
     * Can be called from any thread: the dialog is built later, when the main-looper handler
     * processes the message.
     */
    public void showCaptchaDialog() {
        if (handler == null) {
            init();
        }

        handler.sendEmptyMessage(SHOW_CAPTCHA_DIALOG);
    }

    /**
     * Posts the hide to the main looper; the handler dismisses the dialog if it is showing and
     * clears the reference either way.
     */
    public void hideCaptchaDialog() {
        if (handler == null) {
            init();
        }

        handler.sendEmptyMessage(HIDE_CAPTCHA_DIALOG);
    }

    /**
     * Called by page script on a background thread. It is ignored unless the current page came
     * from an asset URL, and the result string reaches the listener unchanged.
     */
    @JavascriptInterface
    public void setParams(String result) {
        if (handler != null && assetPageLoaded) {
            Message message = handler.obtainMessage(CAPTCHA_VERIFY_SUCCESS);
            message.obj = result;
            handler.sendMessage(message);
        }
    }

    @JavascriptInterface
    public void setErrorMsg(String errorMsg) {
        // Uses the same asset-page check as setParams; the page's error text goes unchanged to
        // onCaptchaVerifyError.
        if (handler != null && assetPageLoaded) {
            Message message = handler.obtainMessage(CAPTCHA_VERIFY_ERROR);
            message.obj = errorMsg;
            handler.sendMessage(message);
        }
    }

    /**
     * Reloads the puzzle through the page's refresh() function; does nothing once the dialog is
     * gone, because destroyWebView nulls webView.
     */
    public void refreshCaptchaView() {
        if (webView != null) {
            webView.loadUrl("javascript:refresh();");
        }
    }

    // Captcha Code input reset
    public void refreshSendMessageView() {
        // Clearing the field also disables the confirm button through its TextWatcher.
        if (verify_code_input != null) {
            verify_code_input.setText("");
        }
    }

    /**
     * Type tags passed with onCaptchaVerifySuccess to say which method produced the result.
     */
    public static final String VERIFY_CODE_SMS_TYPE   = "sms";
    public static final String VERIFY_CODE_SLIDE_TYPE = "slide";
}
