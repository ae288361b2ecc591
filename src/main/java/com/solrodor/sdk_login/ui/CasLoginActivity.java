/*
 * Runs the SDK's full login screen with account and password login, phone number plus SMS code
 * login, SIM number login and a one-tap loginByFengsheng action, all sharing one login button
 * whose action depends on loginMode. onCreate takes the UI bean and listeners from LoginService,
 * initView finds and wires the views, and init applies input limits, branding and the saved
 * username. Each login path shows a loading view (the SDK LoadingDialog or the host's own, through
 * casLoginUIListener), checks the agreement checkbox while that row is visible, usually fetches
 * configuration with initLoginConfigure, then calls the service and sends each result back through
 * the listeners. Which agreement links setXieyiText shows depends on useProtocolUrl and
 * protoctUrl.
 */
package com.solrodor.sdk_login.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDialog;
import androidx.core.content.ContextCompat;

import com.solrodor.sdk_login.LoginClient;
import com.solrodor.sdk_login.R;
import com.solrodor.sdk_login.bean.re.AppLoginBean;
import com.solrodor.sdk_login.bean.re.PhoneMessageLoginBean;
import com.solrodor.sdk_login.bean.re.SIMCardLoginBean;
import com.solrodor.sdk_login.bean.rs.AppGetConfigureRsBean;
import com.solrodor.sdk_login.bean.rs.AppLoginRsBean;
import com.solrodor.sdk_login.bean.rs.FengshengLoginRsBean;
import com.solrodor.sdk_login.bean.rs.SIMCardRsBean;
import com.solrodor.sdk_login.bean.rs.SendSmsRsBean;
import com.solrodor.sdk_login.constant.LoginResTypeEnum;
import com.solrodor.sdk_login.constant.SimCardCodes;
import com.solrodor.sdk_login.net.HttpReply;
import com.solrodor.sdk_login.net.PhoneLoginReply;
import com.solrodor.sdk_login.net.SimcardReply;
import com.solrodor.sdk_login.service.LoginService;
import com.solrodor.sdk_login.service.impl.CasLoginSdk;
import com.solrodor.sdk_login.service.impl.CasLoginSdkInitBean;
import com.solrodor.sdk_login.service.impl.CasLoginSdkUIBean;
import com.solrodor.sdk_login.service.impl.linstener.CasLoginByFSUIListener;
import com.solrodor.sdk_login.service.impl.linstener.CasLoginUIListener;
import com.solrodor.sdk_login.service.impl.linstener.GatewayTokenExpiredListener;
import com.solrodor.sdk_login.service.serverinterface.applogin.VerifyDialogListener;
import com.solrodor.sdk_login.ui.listener.LoginMethodChangedListener;
import com.solrodor.sdk_login.ui.utils.MyInputFilter;
import com.solrodor.sdk_login.ui.utils.PeterTimeCountRefresh;
import com.solrodor.sdk_login.ui.utils.StatusBarUtil;
import com.solrodor.sdk_login.ui.view.LoadingDialog;
import com.solrodor.sdk_login.utils.SharedPref;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.angmarch.views.NiceSpinner;

/**
 * CAS登录SDK的登录界面
 */
public class CasLoginActivity extends AppCompatActivity {
    /**
     * Mode codes stored in loginMode and reported to LoginMethodChangedListener. LOGIN_FENGSHENG
     * is only reported, because the fengsheng tap never assigns loginMode, so after that tap the
     * login button still runs the previous mode's flow.
     */
    public static final int LOGIN_ACCOUNT = 0;
    public static final int LOGIN_PHONE_NUM = 1;
    public static final int LOGIN_SIM_CARD = 2;
    public static final int LOGIN_FENGSHENG = 3;
    private static final String TAG = "CasLoginActivity";
    /**
     * Supplies the device id, service, account type, themes, length limits and the custom-view
     * flags. initService throws when the service returns none, so later code may assume it is
     * non-null.
     */
    private CasLoginSdkUIBean casLoginSdkUIBean;
    /**
     * Host callbacks for loading, progress and results. initService rejects null, though most call
     * sites still guard against it.
     */
    CasLoginUIListener casLoginUIListener;
    private ImageView app_icon;
    private ImageView password_eye;
    /**
     * Mirrors the agreement checkbox through the listener set in setXieyiText. It starts false, so
     * while the agreement row is visible every guarded login is refused until the box is ticked.
     */
    private boolean isAccessXieYi;
    /**
     * Holds the latest default loading dialog. Each login or send path replaces it with a new one,
     * and loadingDialogDismiss and onDestroy dismiss whatever it holds at that moment.
     */
    private LoadingDialog loginLoadingDialog;
    private Button verify_code_sent_btn;
    private TextView xieyiTxt;
    private EditText username_edit;
    private EditText password_edit;
    /**
     * Last request built by login(), kept on the activity after it is passed to appLogin.
     */
    AppLoginBean appLoginBean;
    private EditText shoujihao_edit;
    private EditText verify_code_input;
    private TextView phonemask;
    private TextView cmcctext;
    private Button login_btn;
    private TextView logo_text;
    private CasLoginSdkInitBean casLoginSdkInitBean;
    /**
     * User agreement link from the UI bean, read once in initXieyiText and never changed
     * afterwards.
     */
    private String useProtocolUrl;
    /**
     * Operator agreement link taken from the SIM number reply. Every form switch and the fengsheng
     * tap clear it, and only a successful SIM lookup sets it, so the operator link appears only
     * after that lookup.
     */
    private String protoctUrl;
    private RelativeLayout xieyi_part;
    private boolean passwordIsShow = false;
    /**
     * Set only from the intent in onNewIntent. When true, that method starts an account login at
     * once.
     */
    private boolean loginAuto;
    private CheckBox xieyi_check;
    private RelativeLayout gonghao_part;
    private RelativeLayout shoujihao_part;
    private RelativeLayout gonghao_login_part;
    private RelativeLayout shoujihao_login_part;
    private RelativeLayout sim_part;
    private RelativeLayout sim_login_part;
    private RelativeLayout forgetPwd;
    private RelativeLayout another_login_part;
    private AppCompatDialog dialog;
    private AppCompatDialog notAbleLoginDialog;
    private AppCompatDialog protocalDialog;
    LoginService loginService;
    /**
     * Selects which flow the login button runs. It starts in account mode to match the
     * showGonghaoPart call that ends initLoginPart.
     */
    private int loginMode = LOGIN_ACCOUNT;
    private LoginMethodChangedListener loginMethodChangedListener;
    private CasLoginByFSUIListener casLoginByFSUIListener;

    /**
     * 启动登录界面。
     *
     * @param activity  启动登录界面所用的Activity
     * @param loginAuto 写入Intent的loginAuto标志，为true时onNewIntent中直接登录
     */
    public static void launchCasLoginSdkCasLoginActivity(Activity activity, boolean loginAuto) {
        // The loginAuto extra is read only in onNewIntent; onCreate doesn't look at it.
        Intent intent = new Intent(activity, CasLoginActivity.class);
        intent.putExtra("loginAuto", loginAuto);
        activity.startActivity(intent);
    }

    // 检查初始化数据，如果为空，抛出异常
    private void checkInitData() {
        // Runs after initService in onCreate, so a missing init bean fails before any view is
        // wired.
        if (casLoginSdkInitBean == null) {
            throw new IllegalStateException("casLoginSdkInitBean为null！" +
                    "请检查SDK初始化时是否传入CasLoginSdkInitBean！");
        }

    }

    /**
     * Inflates a fresh view for each bind-device dialog, so the listeners set in
     * showBindDeviceDialog attach to new buttons every time.
     */
    private View getDialogView() {
        // Inflated without a parent, so the root's layout params aren't resolved against a
        // container; the dialog sets its own window gravity afterwards.
        View view = LayoutInflater.from(this).inflate(R.layout.bind_device_dialog, null);
        return view;
    }

    private View getNotAbleLoginDialogView() {
        View view = LayoutInflater.from(this).inflate(R.layout.not_able_login_dialog, null);
        return view;
    }

    private View getProtocalView() {
        View view = LayoutInflater.from(this).inflate(R.layout.layout_protocal_dialog, null);
        return view;
    }

    // 获取SIM卡号码
    private void getSimCardInfo() {
        // 暂时屏蔽掉登录按钮，请求成功之后再打开
        Log.e(TAG, "afterTextChanged 7: login_btn.setEnabled(false");
        // The login button stays disabled while the SIM number is fetched. Of this request's
        // callbacks, only the success branch with the success code turns it back on, so a failed
        // lookup leaves it disabled until another form switch changes it.
        login_btn.setEnabled(false);
        login_btn.setBackground(ContextCompat.getDrawable(this, R.drawable.bind_device_add_btn_unenable_background));
        if (casLoginUIListener != null) {
            casLoginUIListener.onLoginLoadingNeedShow(this);
        }

        // The reply has three exits: onFailed and onError for failures, and onSuccess, whose bean
        // code still has to be checked before it counts as success.
        loginService.getSIMCardPhoneNumber(new SimcardReply<SIMCardRsBean, SIMCardRsBean>() {
            @Override
            public void onFailed(SIMCardRsBean simCardRsBean) {
                // On a network error the number field shows the bean's inner description; any
                // other failure shows its message instead.
                if (simCardRsBean.getCode() == SimCardCodes.SIM_SDK_NET_ERROR) {
                    if (phonemask != null) {
                        phonemask.setText(simCardRsBean.getInnerDesc());
                    }
                } else {
                    if (phonemask != null) {
                        phonemask.setText(simCardRsBean.getMessage());
                    }
                }
                if (casLoginUIListener != null) {
                    casLoginUIListener.onSimLoginGetPhonenumFailed(simCardRsBean);
                    casLoginUIListener.onLoginLoadingNeedHide(CasLoginActivity.this);
                }
            }

            @Override
            public void onSuccess(SIMCardRsBean simCardRsBean) {
                Log.e(TAG, "onSuccess: simCardRsBean: " + simCardRsBean);
                // Only this code counts as success. Any other code that reaches onSuccess is
                // handled like a failure, and the button stays disabled.
                if (simCardRsBean.getCode() == SimCardCodes.SIM_SDK_GET_PHONE_NUM_SUCCESS) {
                    String simNumber = simCardRsBean.getSimNumber();
                    String protocolName = simCardRsBean.getProtocolName();
                    // Storing the operator URL and re-rendering the agreement text adds the
                    // operator agreement link; the user link stays too when useProtocolUrl is set.
                    protoctUrl = simCardRsBean.getProtocolUrl();
                    setXieyiText();
                    if (phonemask != null) {
                        phonemask.setText(simNumber);
                    }
                    if (cmcctext != null) {
                        cmcctext.setText(protocolName);
                    }
                    casLoginUIListener.onSimLoginGetPhonenumSuccess(simCardRsBean);
                    Log.e(TAG, "afterTextChanged 8: login_btn.setEnabled(true)");
                    login_btn.setEnabled(true);
                    login_btn.setBackground(ContextCompat.getDrawable(CasLoginActivity.this, R.drawable.login_btn_background));

                } else {
                    // 提示失败信息
                    if (phonemask != null) {
                        phonemask.setText(simCardRsBean.getMessage());
                    }
                    casLoginUIListener.onSimLoginGetPhonenumFailed(simCardRsBean);
                }
                if (casLoginUIListener != null) {
                    casLoginUIListener.onLoginLoadingNeedHide(CasLoginActivity.this);
                }
            }

            @Override
            public void onError(Exception e) {
                if (casLoginUIListener != null) {
                    SIMCardRsBean simCardRsBean = new SIMCardRsBean();
                    // onError receives no bean from the service, so one is built with code 1027
                    // and the exception message before the failure and hide callbacks.
                    simCardRsBean.setCode(1027);
                    simCardRsBean.setMessage(e.getMessage());
                    casLoginUIListener.onSimLoginGetPhonenumFailed(simCardRsBean);
                    casLoginUIListener.onLoginLoadingNeedHide(CasLoginActivity.this);
                }
            }
        });
    }

    /**
     * Applies limits and branding from the UI bean. It must run after initView, because it uses
     * the edit fields and image views found there, then it prefills the last saved username.
     */
    private void init() {

        int loginIconId = casLoginSdkUIBean.getLoginIcon();
        String loginName = casLoginSdkUIBean.getLoginName();
        int userNameMaxLength = casLoginSdkUIBean.getUserNameMaxLength();
        // Zero, the int default when the host set no limit, falls back to 20 characters; the
        // password limit below follows the same rule.
        if (userNameMaxLength == 0) {
            userNameMaxLength = 20;
        }
        int passwordMaxLength = casLoginSdkUIBean.getPasswordMaxLength();
        if (passwordMaxLength == 0) {
            passwordMaxLength = 20;
        }

        // Each field gets a MyInputFilter tagged with its role, its length limit and the UI
        // listener; setFilters replaces any filters declared in the layout.
        username_edit.setFilters(new InputFilter[]{new MyInputFilter("USERNAME", userNameMaxLength, casLoginUIListener)});
        password_edit.setFilters(new InputFilter[]{new MyInputFilter("PASSWORD", passwordMaxLength, casLoginUIListener)});

        // An icon id of zero means none was configured, so the layout's own image stays.
        if (loginIconId != 0) {
            app_icon.setImageDrawable(getResources().getDrawable(loginIconId));
        }
        if (!TextUtils.isEmpty(loginName)) {
            logo_text.setText(loginName);
        }
        // The same preference key is written by login() before each request and read again in
        // onNewIntent, so this shows the last username that reached the request stage.
        String username = SharedPref.getInstance(this).getString("com.sf.express.cas.login", "");
        if (!TextUtils.isEmpty(username)) {
            if (username_edit != null) {
                username_edit.setText(username);
            }
        }
    }

    /**
     * Fills the country code spinner from the UI bean and keeps countryCode in step with the
     * choice. It runs on each switch to the phone form.
     */
    private void initCountryCodeView() {
        NiceSpinner countrycode_spinner = findViewById(R.id.countrycode_spinner);
        // 拿到国家区号
        String[] countrys = casLoginSdkUIBean.getCountryCodeSelected();
        Log.e(TAG, "initCountryCodeView: countrys =====> " + Arrays.toString(countrys));
        countrycode_spinner.setBackgroundDrawable(null);
        List<String> dataset = new ArrayList<>();
        // A null list from the bean leaves the spinner empty and countryCode unchanged.
        if (countrys != null) {
            dataset.addAll(Arrays.asList(countrys));
        }
        Log.e(TAG, "initCountryCodeView: countrys =====> " + dataset.size());
        countrycode_spinner.attachDataSource(dataset);
        // 选中后更新区号
        countrycode_spinner.setOnSpinnerItemSelectedListener((parent, view, position, id) -> {
            Log.e(TAG, "onItemSelected: view: " + view + " position: " + position);
            String s = dataset.get(position);
            // Entries need one leading character, then digits, before the first space. For an
            // entry "+44 X", split gives "+44", substring(1) drops the first character and
            // parseInt yields 44. A token that isn't digits after that first character throws
            // NumberFormatException.
            String code = s.split(" ")[0];
            Log.e(TAG, "onItemSelected: code: " + code);
            countryCode = Integer.parseInt(code.substring(1));
            Log.e(TAG, "onItemSelected: countryCode: " + countryCode);

        });

        // 默认使用第一个区号
        if (!dataset.isEmpty()) {
            String first = dataset.get(0);
            countryCode = Integer.parseInt(first.split(" ")[0].substring(1));
        }
        Log.e(TAG, "initCountryCodeView: countryCode: " + countryCode);
    }

    /**
     * Passes the forgot password tap to the service, with an empty token expiry callback and null
     * as the second argument.
     */
    private void initForgetPwd() {
        forgetPwd = findViewById(R.id.forgetPwd);
        forgetPwd.setOnClickListener(v -> loginService.toForgetPwd(new GatewayTokenExpiredListener() {
            @Override
            public void onTokenExpired(String expiredToken) {

            }
        }, null));
    }

    /**
     * Finds the tab and form containers, wires the tab taps, the phone and code watchers and the
     * send code button, then opens the account form.
     */
    private void initLoginPart() {
        gonghao_part = findViewById(R.id.gonghao_part);
        shoujihao_part = findViewById(R.id.shoujihao_part);
        sim_part = findViewById(R.id.sim_part);
        RelativeLayout fengsheng_part = findViewById(R.id.fengsheng_part);
        gonghao_login_part = findViewById(R.id.gonghao_login_part);
        shoujihao_login_part = findViewById(R.id.shoujihao_login_part);
        sim_login_part = findViewById(R.id.sim_login_part);
        another_login_part = findViewById(R.id.another_login_part);
        // Reports the starting mode, account, before any tab is tapped.
        if (loginMethodChangedListener != null) {
            loginMethodChangedListener.onLoginMethodChanged(loginMode);
        }
        // Each tab tap first re-lays out the views, then sets loginMode and reports the new mode.
        gonghao_part.setOnClickListener(v -> {
            showGonghaoPart();
            loginMode = LOGIN_ACCOUNT;
            if (loginMethodChangedListener != null) {
                loginMethodChangedListener.onLoginMethodChanged(LOGIN_ACCOUNT);
            }
        });

        shoujihao_part.setOnClickListener(v -> {
            showShoujihaoPart();
            loginMode = LOGIN_PHONE_NUM;
            if (loginMethodChangedListener != null) {
                loginMethodChangedListener.onLoginMethodChanged(LOGIN_PHONE_NUM);
            }
        });

        sim_part.setOnClickListener(v -> {
            showSimPart();
            loginMode = LOGIN_SIM_CARD;
            if (loginMethodChangedListener != null) {
                loginMethodChangedListener.onLoginMethodChanged(LOGIN_SIM_CARD);
            }
        });

        // This tap runs loginByFengsheng at once instead of showing a form, and leaves loginMode
        // unchanged.
        fengsheng_part.setOnClickListener(v -> {
            protoctUrl = "";
            if (loginMethodChangedListener != null) {
                loginMethodChangedListener.onLoginMethodChanged(LOGIN_FENGSHENG);
            }
            loginByFengsheng();
        });

        shoujihao_edit = findViewById(R.id.shoujihao_edit);
        verify_code_sent_btn = findViewById(R.id.verify_code_sent_btn);
        verify_code_input = findViewById(R.id.verify_code_input);
        // Enables the send code button only while the phone field holds text; clearing the field
        // disables it again.
        shoujihao_edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable != null) {
                    if (!TextUtils.isEmpty(editable.toString())) {
                        verify_code_sent_btn.setBackground(ContextCompat.getDrawable(CasLoginActivity.this, R.drawable.bg_btn_get_erifycode_enable));
                        verify_code_sent_btn.setTextColor(ContextCompat.getColor(CasLoginActivity.this, R.color.color_blue));
                        verify_code_sent_btn.setEnabled(true);
                    } else {
                        verify_code_sent_btn.setBackground(ContextCompat.getDrawable(CasLoginActivity.this, R.drawable.bg_btn_get_erifycode_unfocus));
                        verify_code_sent_btn.setTextColor(ContextCompat.getColor(CasLoginActivity.this, R.color.color_text_unfocus));
                        verify_code_sent_btn.setEnabled(false);
                    }
                } else {
                    verify_code_sent_btn.setBackground(ContextCompat.getDrawable(CasLoginActivity.this, R.drawable.bg_btn_get_erifycode_unfocus));
                    verify_code_sent_btn.setTextColor(ContextCompat.getColor(CasLoginActivity.this, R.color.color_text_unfocus));
                    verify_code_sent_btn.setEnabled(false);
                }
            }
        });

        // Any change to the code field enables the login button, even when the field becomes
        // empty; the empty check runs again when login is tapped.
        verify_code_input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable != null) {
                    Log.e(TAG, "afterTextChanged 1: login_btn.setEnabled(true)");
                    login_btn.setEnabled(true);
                    login_btn.setBackground(ContextCompat.getDrawable(CasLoginActivity.this, R.drawable.login_btn_background));
                } else {
                    Log.e(TAG, "afterTextChanged 2: login_btn.setEnabled(false)");
                    login_btn.setEnabled(false);
                    login_btn.setBackground(ContextCompat.getDrawable(CasLoginActivity.this, R.drawable.bind_device_add_btn_unenable_background));
                }
            }
        });

        // Only checks that the field isn't empty; sendSms adds the country code. Exceptions thrown
        // while starting the send are logged and dropped, so nothing is shown to the user.
        verify_code_sent_btn.setOnClickListener(v -> {
            String phoneStr = shoujihao_edit.getText().toString();
            try {
                if (!TextUtils.isEmpty(phoneStr)) {
                    sendSms(phoneStr);
                } else {
                    Toast.makeText(this, "请输入有效的电话号码！", Toast.LENGTH_LONG).show();
                }
            } catch (Exception e) {
                Log.e(TAG, "onClick: e ====>" + e.getMessage());
            }
        });

        // Opens the account form, which also renders the agreement text; login_btn and the
        // agreement views must already be found by this point.
        showGonghaoPart();
    }

    /**
     * Takes the shared service and its UI bean and listeners. It must run before initView, because
     * initXieyiText and the tab code read the UI bean.
     */
    private void initService() {
        loginService = LoginClient.getService(LoginService.class);
        casLoginSdkUIBean = loginService.getCasLoginSdkUIBean();
        casLoginUIListener = loginService.getCasLoginUIListener();
        casLoginByFSUIListener = loginService.getCasLoginByFSUIListener();
        loginMethodChangedListener = loginService.getLoginMethodChangedListener();
        // Full-UI mode needs both the UI bean and the UI listener; if either is missing,
        // IllegalStateException is thrown out of onCreate.
        if (casLoginSdkUIBean == null) {
            throw new IllegalStateException("casLoginSdkUIBean为null！SDK使用模式为全流程模式时，service初始化需使用initForCasLoginUI方法，请检查！");
        }
        if (casLoginUIListener == null) {
            throw new IllegalStateException("casLoginUIListener为null！SDK使用模式为全流程模式时，service初始化需使用initForCasLoginUI方法，请检查！");
        }

    }

    /**
     * Finds the views, then wires the login button and the password eye toggle.
     */
    private void initView() {
        app_icon = findViewById(R.id.app_icon);
        password_eye = findViewById(R.id.password_eye);
        password_eye.setBackground(ContextCompat.getDrawable(this, R.drawable.eye_off));
        // Found before initLoginPart, because the showGonghaoPart call at its end enables and
        // restyles this button.
        login_btn = findViewById(R.id.login_btn);
        logo_text = findViewById(R.id.logo_text);
        // The agreement views must be set before initLoginPart, whose closing showGonghaoPart call
        // renders the agreement text into them.
        initXieyiText();

        initLoginPart();
        initForgetPwd();

        phonemask = findViewById(R.id.phonemask);
        cmcctext = findViewById(R.id.cmcctext);
        username_edit = findViewById(R.id.username_edit);
        username_edit.requestFocus();
        password_edit = findViewById(R.id.password_edit);

        // One listener serves every mode. Account mode checks the agreement here before calling
        // login with empty code values; phone mode reads the code and stops at
        // onPhoneLoginVerifyCodeEmpty when it is empty; SIM mode hands off to loginBySimCard,
        // which runs its own agreement check.
        login_btn.setOnClickListener(v -> {
            if (loginMode == LOGIN_ACCOUNT) {
                // The agreement is enforced only while its row is visible; setXieyiText hides the
                // row when neither URL is set.
                if (xieyi_part.getVisibility() == View.VISIBLE) {
                    if (!isAccessXieYi) {
                        // No loading was started on this path, so this call only dismisses an
                        // earlier default dialog or asks a custom loading view to hide.
                        loadingDialogDismiss(casLoginSdkUIBean.isCustomLoginLoadingView());
                        AppLoginRsBean appLoginRsBean = new AppLoginRsBean();
                        appLoginRsBean.setStatus(LoginResTypeEnum.SIM_CARD_NO_AGREEMENT.getName());
                        if (casLoginUIListener != null) {
                            casLoginUIListener.onLoginFinishedError(appLoginRsBean);
                        }
                        return;
                    }
                }
                login("", "");
            } else if (loginMode == LOGIN_PHONE_NUM) {
                // Kept in the field, though loginByPhone also receives it as an argument.
                verifyCode = verify_code_input.getText().toString();
                if (TextUtils.isEmpty(verifyCode)) {
                    if (casLoginUIListener != null) {
                        casLoginUIListener.onPhoneLoginVerifyCodeEmpty();
                    }
                    return;
                }
                loginByPhone(verifyCode);
            } else if (loginMode == LOGIN_SIM_CARD) {
                loginBySimCard();
            }
        });
        // Switches between plain and masked password text and swaps the eye icon; passwordIsShow
        // starts false to match the eye_off icon set in initView.
        password_eye.setOnClickListener(v -> {
            passwordIsShow = !passwordIsShow;
            if (passwordIsShow) {
                password_edit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                password_eye.setBackground(ContextCompat.getDrawable(this, R.drawable.eye_on));
            } else {
                password_edit.setTransformationMethod(PasswordTransformationMethod.getInstance());
                password_eye.setBackground(ContextCompat.getDrawable(this, R.drawable.eye_off));
            }
        });
    }

    /**
     * Finds the agreement views and reads the user agreement URL once, before the first render.
     */
    private void initXieyiText() {
        xieyiTxt = findViewById(R.id.xieyi_text);
        xieyi_check = findViewById(R.id.xieyi_check);
        xieyi_part = findViewById(R.id.xieyi_part);
        useProtocolUrl = casLoginSdkUIBean.getUseProtocolUrl();
        setXieyiText();
    }

    /**
     * 关闭登录流程的加载框
     *
     * @param isCustomLoginLoadingView 是否是使用开发者自定义的loading框
     */
    final void loadingDialogDismiss(boolean isCustomLoginLoadingView) {
        // Dismisses the default dialog whenever one was ever created, whatever the flag says, and
        // tells the listener. Separately, when the custom flag is set, it asks the host to hide
        // its own loading view. Callers pass the flag they read at the start of their flow.
        if (loginLoadingDialog != null) {
            loginLoadingDialog.dismiss();
            if (casLoginUIListener != null) {
                casLoginUIListener.onDefaultLoginLoadingDialogDismiss(loginLoadingDialog);
            }
        }
        if (isCustomLoginLoadingView) {
            if (casLoginUIListener != null) {
                casLoginUIListener.onLoginLoadingNeedHide(this);
            }
        }
    }

    /**
     * Numeric dialling prefix chosen in the spinner; it stays 0 until initCountryCodeView sets it.
     */
    int countryCode;
    /**
     * Prefixed number in the form "code-number", assigned only in sendSms after configuration
     * succeeds. loginByPhone reads it, so the number used is the one the code was sent to rather
     * than the field's current text, and it is null before any send.
     */
    String phoneStr;
    private String verifyCode;

    /**
     * Account login: shows loading, checks the bean fields and input, saves the username, fetches
     * configuration, then builds an AppLoginBean and calls appLogin. verifyCode and verifyCodeType
     * are empty when called from the login button or onNewIntent, and carry values only through
     * loginForCustom.
     */
    private void login(String verifyCode, String verifyCodeType) {
        Log.e(TAG, "login:===================>");
        boolean isCustomLoginLoadingView = casLoginSdkUIBean.isCustomLoginLoadingView();
        String username = username_edit.getText().toString();
        String password = password_edit.getText().toString();
        if (casLoginUIListener != null) {
            // onLoginStart fires before any check, so it is sent even when the username or
            // password turns out empty.
            casLoginUIListener.onLoginStart(this, username);
        }
        if (!isCustomLoginLoadingView) {
            loginLoadingDialog = new LoadingDialog(this, false);
            loginLoadingDialog.show();
            loginLoadingDialog.setMsg(getString(R.string.login_loading));
            if (casLoginUIListener != null) {
                casLoginUIListener.onDefaultLoginLoadingDialogShow(loginLoadingDialog);
            }
        } else {
            if (casLoginUIListener != null) {
                casLoginUIListener.onLoginLoadingNeedShow(this);
            }
        }

        String deviceId = casLoginSdkUIBean.getDeviceId();
        String service = casLoginSdkUIBean.getService();
        String acctype = casLoginSdkUIBean.getAccType();
        int dialogTheme = casLoginSdkUIBean.getCaptchaDialogTheme();
        boolean isCustomBindDeviceActivity = casLoginSdkUIBean.isCustomBindDeviceActivity();
        boolean isCustomVerifyDialog = casLoginSdkUIBean.isCustomVerifyDialog();
        // A missing device id or account type is a setup error: the loading is hidden, then
        // IllegalArgumentException is thrown out of the caller.
        if (TextUtils.isEmpty(deviceId)) {
            loadingDialogDismiss(isCustomLoginLoadingView);
            throw new IllegalArgumentException("deviceId为null！请在service调用initForCasLoginUI初始化时传入正确的CasLoginSdkUIBean！");
        }
        if (TextUtils.isEmpty(acctype)) {
            loadingDialogDismiss(isCustomLoginLoadingView);
            throw new IllegalArgumentException("accType为null！请在service调用initForCasLoginUI初始化时传入正确的CasLoginSdkUIBean！");
        }
        // Empty input reports REQUIRE_USERNAME_PASSWORD and stops before any network call or save.
        if (TextUtils.isEmpty(username) || TextUtils.isEmpty(password)) {
            if (casLoginUIListener != null) {
                AppLoginRsBean appLoginRsBean = new AppLoginRsBean();
                appLoginRsBean.setStatus(LoginResTypeEnum.REQUIRE_USERNAME_PASSWORD.getName());
                casLoginUIListener.onLoginFinishedError(appLoginRsBean);
            }
            loadingDialogDismiss(isCustomLoginLoadingView);
            return;
        }

        // 保存用户名，防止重复输入
        SharedPref.getInstance(this).putString("com.sf.express.cas.login", username);

        // Configuration is fetched before every login, and the login request is built only when
        // its status equals SUCCESS.
        String serviceId = casLoginSdkUIBean.getServiceId();
        loginService.initLoginConfigure(serviceId, new HttpReply<AppGetConfigureRsBean>() {
            @Override
            public void onFinished(AppGetConfigureRsBean appGetConfigureRsBean) {
                Log.e(TAG, "initLoginConfigure onFinished: ==========>" + Thread.currentThread().getName());
                // A null reply is reported with status NO_RESPONSE, so the host always receives a
                // bean.
                if (appGetConfigureRsBean == null) {
                    if (casLoginUIListener != null) {
                        AppGetConfigureRsBean failResult = new AppGetConfigureRsBean();
                        failResult.setStatus("NO_RESPONSE");
                        casLoginUIListener.onGetConfigFinishedError(failResult);
                    }
                    loadingDialogDismiss(isCustomLoginLoadingView);
                    return;
                }
                if (TextUtils.equals(appGetConfigureRsBean.getStatus(), LoginResTypeEnum.SUCCESS.getName())) {
                    if (casLoginUIListener != null) {
                        casLoginUIListener.onGetConfigSuccess(appGetConfigureRsBean);
                    }
                    // The bean carries the values captured before the request plus two callbacks:
                    // the HTTP reply for the login result and a listener for verification dialog
                    // requests.
                    appLoginBean = new AppLoginBean.Builder()
                            .builderAcctype(acctype)
                            .builderDeviceId(deviceId)
                            .builderService(service)
                            .builderUserName(username)
                            .builderPassword(password)
                            .builderVerifyCode(verifyCode)
                            .builderVerifyCodeType(verifyCodeType)
                            .builderCustomVerifyDialog(isCustomVerifyDialog)
                            .builderDialogTheme(dialogTheme)
                            .builderHttpReply(new HttpReply<AppLoginRsBean>() {

                                @Override
                                public void onFinished(AppLoginRsBean appLoginRsBean) {
                                    Log.e(TAG, "appLogin onFinished:============>" + Thread.currentThread().getName());
                                    // Loading is hidden first, so every outcome below, including
                                    // the bind device dialog, appears without it.
                                    loadingDialogDismiss(isCustomLoginLoadingView);
                                    if (appLoginRsBean != null) {
                                        if (TextUtils.equals(appLoginRsBean.getStatus(), LoginResTypeEnum.SUCCESS.getName())) {
                                            if (casLoginUIListener != null) {
                                                casLoginUIListener.onLoginSuccess(appLoginRsBean);
                                            }
                                        } else if (TextUtils.equals(appLoginRsBean.getStatus(), LoginResTypeEnum.DEVICE_ERROR.getName())) {
                                            // A device error is reported as a failure first; then
                                            // either the host opens its own bind screen or
                                            // showBindDeviceDialog runs, as
                                            // isCustomBindDeviceActivity decides.
                                            if (casLoginUIListener != null) {
                                                casLoginUIListener.onLoginFinishedError(appLoginRsBean);
                                            }

                                            if (isCustomBindDeviceActivity) {
                                                if (casLoginUIListener != null) {
                                                    casLoginUIListener.needBindDevice(CasLoginActivity.this);
                                                }
                                            } else {
                                                showBindDeviceDialog();
                                            }
                                        } else if (TextUtils.equals(appLoginRsBean.getStatus(), LoginResTypeEnum.CUSTOM_VERIFY_CODE_MAX_ERROR_COUNT.getName())) {
                                            if (casLoginUIListener != null) {
                                                // Both branches pass the current captchaFlag, last
                                                // set by a verify dialog callback and true by
                                                // default.
                                                if (captchaFlag) {
                                                    casLoginUIListener.needVerifyDialog(CasLoginActivity.this, username, true);
                                                } else {
                                                    casLoginUIListener.needVerifyDialog(CasLoginActivity.this, username, false);
                                                }
                                            }
                                        } else {
                                            if (casLoginUIListener != null) {
                                                casLoginUIListener.onLoginFinishedError(appLoginRsBean);
                                            }
                                        }
                                    } else {
                                        // A null login reply is reported with status NO_RESPONSE.
                                        AppLoginRsBean rs = new AppLoginRsBean();
                                        rs.setStatus("NO_RESPONSE");
                                        if (casLoginUIListener != null) {
                                            casLoginUIListener.onLoginFinishedError(rs);
                                        }
                                    }

                                }

                                @Override
                                public void onError(Exception e) {
                                    Log.e(TAG, "appLogin onError:============>" + e.getMessage());
                                    loadingDialogDismiss(isCustomLoginLoadingView);
                                    if (casLoginUIListener != null) {
                                        AppLoginRsBean rs = new AppLoginRsBean();
                                        // The exception's localized message is placed in the
                                        // status field of a new bean.
                                        rs.setStatus(e.getLocalizedMessage());
                                        casLoginUIListener.onLoginFinishedError(rs);
                                    }
                                }
                            })
                            .builderVerifyDialogListener(new VerifyDialogListener() {
                                @Override
                                public void needVerifyDialog(boolean captchaFlag, AppLoginRsBean appLoginRsBean) {
                                    // Each verify callback records captchaFlag. Only when a custom
                                    // verify dialog is configured does it also hide loading and
                                    // forward to the host; otherwise nothing else happens here.
                                    CasLoginActivity.this.captchaFlag = captchaFlag;
                                    if (isCustomVerifyDialog) {
                                        loadingDialogDismiss(isCustomLoginLoadingView);
                                        if (casLoginUIListener != null) {
                                            casLoginUIListener.needVerifyDialog(CasLoginActivity.this, username, captchaFlag);
                                        }
                                    }
                                }

                                @Override
                                public void needRefreshVerifyDialog(boolean captchaFlag, AppLoginRsBean appLoginRsBeaan) {
                                    CasLoginActivity.this.captchaFlag = captchaFlag;
                                    if (isCustomVerifyDialog) {
                                        loadingDialogDismiss(isCustomLoginLoadingView);
                                        if (casLoginUIListener != null) {
                                            casLoginUIListener.needRefreshVerifyDialog(CasLoginActivity.this, username, captchaFlag);
                                        }
                                    }
                                }

                                @Override
                                public void needHideVerifyDialog(AppLoginRsBean appLoginRsBean) {
                                    // Hiding is forwarded only for a custom verify dialog; it also
                                    // hides the loading view.
                                    if (isCustomVerifyDialog) {
                                        loadingDialogDismiss(isCustomLoginLoadingView);
                                        if (casLoginUIListener != null) {
                                            casLoginUIListener.needHideVerifyDialog(CasLoginActivity.this, username);
                                        }
                                    }
                                }

                                @Override
                                public void sdkDefaultVerifyDialogShow() {

                                }

                                @Override
                                public void sdkDefaultVerifyDialogClosed() {
                                    // Closing the SDK's default verify dialog hides the loading.
                                    loadingDialogDismiss(isCustomLoginLoadingView);
                                }

                                @Override
                                public void sdkDefaultCaptchaSlideError() {

                                }
                            })
                            .build();
                    // The result arrives later through the HttpReply built above.
                    loginService.appLogin(appLoginBean);
                } else {
                    // A non-SUCCESS configuration status is passed to the host unchanged, and no
                    // login request is sent.
                    if (casLoginUIListener != null) {
                        casLoginUIListener.onGetConfigFinishedError(appGetConfigureRsBean);
                    }
                    loadingDialogDismiss(isCustomLoginLoadingView);
                }
            }

            @Override
            public void onError(Exception e) {
                Log.e(TAG, "initLoginConfigure onError: ==========>" + e.getMessage());
                loadingDialogDismiss(isCustomLoginLoadingView);
                if (casLoginUIListener != null) {
                    AppGetConfigureRsBean rs = new AppGetConfigureRsBean();
                    rs.setStatus(e.getLocalizedMessage());
                    casLoginUIListener.onGetConfigFinishedError(rs);
                }
            }
        });

    }

    /**
     * Last captcha flag from a verify dialog callback; it starts true and is read when the login
     * status reports the custom verify code limit.
     */
    boolean captchaFlag = true;

    /**
     * Shows loading, then sends service id, service and device id to the service. Results go to
     * casLoginByFSUIListener according to isSuccess rather than to the main UI listener, and no
     * onLoginStart is sent.
     */
    private void loginByFengsheng() {
        boolean isCustomLoginLoadingView = casLoginSdkUIBean.isCustomLoginLoadingView();
        if (!isCustomLoginLoadingView) {
            loginLoadingDialog = new LoadingDialog(this, false);
            loginLoadingDialog.show();
            loginLoadingDialog.setMsg(getString(R.string.login_loading));
            if (casLoginUIListener != null) {
                casLoginUIListener.onDefaultLoginLoadingDialogShow(loginLoadingDialog);
            }
        } else {
            if (casLoginUIListener != null) {
                casLoginUIListener.onLoginLoadingNeedShow(this);
            }
        }
        String serviceId = casLoginSdkUIBean.getServiceId();
        String service = casLoginSdkUIBean.getService();
        String deviceId = casLoginSdkUIBean.getDeviceId();
        loginService.loginByFengsheng(serviceId, service, deviceId, new HttpReply<FengshengLoginRsBean>() {
            @Override
            public void onFinished(FengshengLoginRsBean fengshengLoginRsBean) {
                Log.e(TAG, "loginByFengsheng: onFinished: fengshengLoginRsBean" + fengshengLoginRsBean);
                // isSuccess chooses between the failed and success notifications; loading is
                // hidden afterwards in both cases.
                if (!fengshengLoginRsBean.isSuccess()) {
                    if (casLoginByFSUIListener != null) {
                        casLoginByFSUIListener.onFSNotifyFailed(fengshengLoginRsBean);
                    }
                } else {
                    if (casLoginByFSUIListener != null) {
                        casLoginByFSUIListener.onFSNotifySuccess(fengshengLoginRsBean);
                    }
                }
                loadingDialogDismiss(isCustomLoginLoadingView);
            }

            @Override
            public void onError(Exception e) {
                // An error only hides the loading; no listener is told.
                Log.e(TAG, "loginByFengsheng: onError: e: " + e.getMessage());
                loadingDialogDismiss(isCustomLoginLoadingView);
            }
        });
    }

    /**
     * Phone login with the typed code and the number stored by sendSms. Loading is shown before
     * the agreement check, so a refusal hides it again.
     */
    private void loginByPhone(String verifyCode) {
        boolean isCustomLoginLoadingView = casLoginSdkUIBean.isCustomLoginLoadingView();
        if (casLoginUIListener != null) {
            casLoginUIListener.onLoginStart(this, phoneStr);
        }
        if (!isCustomLoginLoadingView) {
            loginLoadingDialog = new LoadingDialog(this, false);
            loginLoadingDialog.show();
            loginLoadingDialog.setMsg(getString(R.string.login_loading));
            if (casLoginUIListener != null) {
                casLoginUIListener.onDefaultLoginLoadingDialogShow(loginLoadingDialog);
            }
        } else {
            if (casLoginUIListener != null) {
                casLoginUIListener.onLoginLoadingNeedShow(this);
            }
        }

        // Same agreement rule as the account path, but checked after the loading view appears.
        if (xieyi_part.getVisibility() == View.VISIBLE) {
            if (!isAccessXieYi) {
                loadingDialogDismiss(isCustomLoginLoadingView);
                AppLoginRsBean appLoginRsBean = new AppLoginRsBean();
                appLoginRsBean.setStatus(LoginResTypeEnum.SIM_CARD_NO_AGREEMENT.getName());
                if (casLoginUIListener != null) {
                    casLoginUIListener.onLoginFinishedError(appLoginRsBean);
                }
                return;
            }
        }

        String deviceId = casLoginSdkUIBean.getDeviceId();
        String service = casLoginSdkUIBean.getService();

        // Only the device id is checked here; this flow doesn't use the account type.
        if (TextUtils.isEmpty(deviceId)) {
            loadingDialogDismiss(isCustomLoginLoadingView);
            throw new IllegalArgumentException("deviceId为null！请在service调用initForCasLoginUI初始化时传入正确的CasLoginSdkUIBean！");
        }

        // No configuration fetch happens here; sendSms already fetched it before sending the code.
        PhoneMessageLoginBean phoneMessageLoginBean = new PhoneMessageLoginBean.Builder()
                .builderDeviceId(deviceId)
                .builderService(service)
                .builderPhone(phoneStr)
                .builderVerifyCode(verifyCode)
                .builderHttpReply(new HttpReply<AppLoginRsBean>() {
                    @Override
                    public void onFinished(AppLoginRsBean appLoginRsBean) {
                        Log.e(TAG, "appLogin onFinished:============>appLoginRsBean: " + appLoginRsBean);
                        loadingDialogDismiss(isCustomLoginLoadingView);
                        if (appLoginRsBean != null) {
                            if (TextUtils.equals(appLoginRsBean.getStatus(), LoginResTypeEnum.SUCCESS.getName())) {
                                if (casLoginUIListener != null) {
                                    casLoginUIListener.onLoginSuccess(appLoginRsBean);
                                }
                            } else if (TextUtils.equals(appLoginRsBean.getStatus(), LoginResTypeEnum.ACCOUNT_NOT_IN_EMPNO.getName())) {
                                showNotAbleLoginDialog(CasLoginActivity.this.getString(R.string.not_belong_emp_login_phone));
                            } else {
                                if (casLoginUIListener != null) {
                                    casLoginUIListener.onLoginFinishedError(appLoginRsBean);
                                }
                            }
                        } else {
                            AppLoginRsBean rs = new AppLoginRsBean();
                            rs.setStatus("NO_RESPONSE");
                            if (casLoginUIListener != null) {
                                casLoginUIListener.onLoginFinishedError(rs);
                            }
                        }
                    }

                    @Override
                    public void onError(Exception e) {
                        Log.e(TAG, "appLogin onError:============>" + e.getMessage());
                        loadingDialogDismiss(isCustomLoginLoadingView);
                        if (casLoginUIListener != null) {
                            AppLoginRsBean rs = new AppLoginRsBean();
                            rs.setStatus(e.getLocalizedMessage());
                            casLoginUIListener.onLoginFinishedError(rs);
                        }

                    }
                })
                .build();
        loginService.phoneLogin(phoneMessageLoginBean);
    }

    /**
     * SIM login: reports the number shown in phonemask as the login name, checks the agreement,
     * fetches configuration, then runs simCardLogin with only service and device id.
     */
    private void loginBySimCard() {
        Log.e(TAG, "loginBySimCard: sim card login=============================>");
        boolean isCustomLoginLoadingView = casLoginSdkUIBean.isCustomLoginLoadingView();
        if (casLoginUIListener != null) {
            // phonemask holds whatever the last lookup wrote there, a number or an error message.
            String simCardNumber = "";
            if (phonemask != null) {
                simCardNumber = phonemask.getText().toString();
            }
            casLoginUIListener.onLoginStart(this, simCardNumber);
        }
        if (!isCustomLoginLoadingView) {
            loginLoadingDialog = new LoadingDialog(this, false);
            loginLoadingDialog.show();
            loginLoadingDialog.setMsg(getString(R.string.login_loading));
            if (casLoginUIListener != null) {
                casLoginUIListener.onDefaultLoginLoadingDialogShow(loginLoadingDialog);
            }
        } else {
            if (casLoginUIListener != null) {
                casLoginUIListener.onLoginLoadingNeedShow(this);
            }
        }

        if (xieyi_part.getVisibility() == View.VISIBLE) {
            if (!isAccessXieYi) {
                loadingDialogDismiss(isCustomLoginLoadingView);
                AppLoginRsBean appLoginRsBean = new AppLoginRsBean();
                appLoginRsBean.setStatus(LoginResTypeEnum.SIM_CARD_NO_AGREEMENT.getName());
                if (casLoginUIListener != null) {
                    casLoginUIListener.onLoginFinishedError(appLoginRsBean);
                }
                return;
            }
        }

        String deviceId = casLoginSdkUIBean.getDeviceId();
        String service = casLoginSdkUIBean.getService();
        String serviceId = casLoginSdkUIBean.getServiceId();

        if (TextUtils.isEmpty(deviceId)) {
            loadingDialogDismiss(isCustomLoginLoadingView);
            throw new IllegalArgumentException("deviceId为null！请在service调用initForCasLoginUI初始化时传入正确的CasLoginSdkUIBean！");
        }

        loginService.initLoginConfigure(serviceId, new HttpReply<AppGetConfigureRsBean>() {
            @Override
            public void onFinished(AppGetConfigureRsBean appGetConfigureRsBean) {
                Log.e(TAG, "initLoginConfigure onFinished: ==========>" + Thread.currentThread().getName());
                if (appGetConfigureRsBean == null) {
                    if (casLoginUIListener != null) {
                        AppGetConfigureRsBean failResult = new AppGetConfigureRsBean();
                        failResult.setStatus("NO_RESPONSE");
                        casLoginUIListener.onGetConfigFinishedError(failResult);
                    }
                    loadingDialogDismiss(isCustomLoginLoadingView);
                    return;
                }
                if (TextUtils.equals(appGetConfigureRsBean.getStatus(), LoginResTypeEnum.SUCCESS.getName())) {
                    if (casLoginUIListener != null) {
                        casLoginUIListener.onGetConfigSuccess(appGetConfigureRsBean);
                    }
                    // Unlike the account path, no user input goes into this bean; only the
                    // configured service and device id.
                    SIMCardLoginBean simCardLoginBean = new SIMCardLoginBean.Builder()
                            .builderService(service)
                            .builderDeviceId(deviceId)
                            .builderHttpReply(new HttpReply<AppLoginRsBean>() {

                                @Override
                                public void onFinished(AppLoginRsBean appLoginRsBean) {
                                    Log.e(TAG, "appLogin onFinished:============>appLoginRsBean: " + appLoginRsBean);
                                    loadingDialogDismiss(isCustomLoginLoadingView);
                                    if (appLoginRsBean != null) {
                                        if (TextUtils.equals(appLoginRsBean.getStatus(), LoginResTypeEnum.SUCCESS.getName())) {
                                            if (casLoginUIListener != null) {
                                                casLoginUIListener.onLoginSuccess(appLoginRsBean);
                                            }
                                        } else if (TextUtils.equals(appLoginRsBean.getStatus(), LoginResTypeEnum.ACCOUNT_NOT_IN_EMPNO.getName())) {
                                            showNotAbleLoginDialog(CasLoginActivity.this.getString(R.string.not_belong_emp_login_phone));
                                        } else {
                                            if (casLoginUIListener != null) {
                                                casLoginUIListener.onLoginFinishedError(appLoginRsBean);
                                            }
                                        }
                                    } else {
                                        AppLoginRsBean rs = new AppLoginRsBean();
                                        rs.setStatus("NO_RESPONSE");
                                        if (casLoginUIListener != null) {
                                            casLoginUIListener.onLoginFinishedError(rs);
                                        }
                                    }

                                }

                                @Override
                                public void onError(Exception e) {
                                    Log.e(TAG, "appLogin onError:============>" + e.getMessage());
                                    loadingDialogDismiss(isCustomLoginLoadingView);
                                    if (casLoginUIListener != null) {
                                        AppLoginRsBean rs = new AppLoginRsBean();
                                        rs.setStatus(e.getLocalizedMessage());
                                        casLoginUIListener.onLoginFinishedError(rs);
                                    }
                                }
                            })
                            .build();
                    // simCardLogin is started on a new thread, so this callback returns at once
                    // and the outcome arrives only through the HttpReply above.
                    new Thread(()->{
                        loginService.simCardLogin(simCardLoginBean);
                    }).start();
                } else {
                    if (casLoginUIListener != null) {
                        casLoginUIListener.onGetConfigFinishedError(appGetConfigureRsBean);
                    }
                    loadingDialogDismiss(isCustomLoginLoadingView);
                }


            }

            @Override
            public void onError(Exception e) {
                Log.e(TAG, "initLoginConfigure onError: ==========>" + e.getMessage());
                loadingDialogDismiss(isCustomLoginLoadingView);
                if (casLoginUIListener != null) {
                    AppGetConfigureRsBean rs = new AppGetConfigureRsBean();
                    rs.setStatus(e.getLocalizedMessage());
                    casLoginUIListener.onGetConfigFinishedError(rs);
                }
            }
        });


    }

    /**
     * Sends the SMS code: fetches configuration, prefixes the number with countryCode, stores it
     * in phoneStr for loginByPhone, and starts the resend countdown on success.
     */
    private void sendSms(String phoneStr) {
        boolean isCustomLoginLoadingView = casLoginSdkUIBean.isCustomLoginLoadingView();
        if (!isCustomLoginLoadingView) {
            loginLoadingDialog = new LoadingDialog(this, false);
            loginLoadingDialog.show();
            // Uses the sending message rather than the login message shown by the login paths.
            loginLoadingDialog.setMsg(getString(R.string.sms_sending));
            if (casLoginUIListener != null) {
                casLoginUIListener.onDefaultLoginLoadingDialogShow(loginLoadingDialog);
            }
        } else {
            if (casLoginUIListener != null) {
                casLoginUIListener.onLoginLoadingNeedShow(this);
            }
        }
        String serviceId = casLoginSdkUIBean.getServiceId();
        loginService.initLoginConfigure(serviceId, new HttpReply<AppGetConfigureRsBean>() {
            @Override
            public void onFinished(AppGetConfigureRsBean appGetConfigureRsBean) {
                Log.e(TAG, "initLoginConfigure onFinished: ==========>" + Thread.currentThread().getName());
                if (appGetConfigureRsBean == null) {
                    if (casLoginUIListener != null) {
                        AppGetConfigureRsBean failResult = new AppGetConfigureRsBean();
                        failResult.setStatus("NO_RESPONSE");
                        casLoginUIListener.onGetConfigFinishedError(failResult);
                    }
                    loadingDialogDismiss(isCustomLoginLoadingView);
                    return;
                }
                if (TextUtils.equals(appGetConfigureRsBean.getStatus(), LoginResTypeEnum.SUCCESS.getName())) {
                    if (casLoginUIListener != null) {
                        casLoginUIListener.onGetConfigSuccess(appGetConfigureRsBean);
                    }
                    // With countryCode 44 and input "7700" the field becomes "44-7700"; the
                    // parameter keeps the raw text.
                    CasLoginActivity.this.phoneStr = countryCode + "-" + phoneStr;
                    loginService.phoneLoginSendSms(CasLoginActivity.this.phoneStr, new PhoneLoginReply<SendSmsRsBean, SendSmsRsBean>() {
                        @Override
                        public void onFailed(SendSmsRsBean sendSmsRsBean) {
                            if (casLoginUIListener != null) {
                                casLoginUIListener.onPhoneLoginSendSmsFailed(sendSmsRsBean);
                            }
                            loadingDialogDismiss(isCustomLoginLoadingView);
                        }

                        @Override
                        public void onSuccess(SendSmsRsBean sendSmsRsBean) {
                            // onSuccess still checks the result string: SUCCESS starts the
                            // countdown, PHONE_NOT_ABLE_LOGIN opens the not able dialog, and
                            // anything else is reported as a send failure.
                            if (TextUtils.equals(sendSmsRsBean.getResult(), LoginResTypeEnum.SUCCESS.getName())) {
                                if (casLoginUIListener != null) {
                                    casLoginUIListener.onPhoneLoginSendSmsSuccess(sendSmsRsBean);
                                }
                                loadingDialogDismiss(isCustomLoginLoadingView);
                                startGetMessageCount();

                            } else if (TextUtils.equals(sendSmsRsBean.getResult(), LoginResTypeEnum.PHONE_NOT_ABLE_LOGIN.getName())) {
                                // Loading stays up here until one of the not able dialog's buttons
                                // hides it.
                                showNotAbleLoginDialog(CasLoginActivity.this.getString(R.string.not_belong_login_phone));
                            } else {
                                if (casLoginUIListener != null) {
                                    casLoginUIListener.onPhoneLoginSendSmsFailed(sendSmsRsBean);
                                }
                                loadingDialogDismiss(isCustomLoginLoadingView);
                            }

                        }

                        @Override
                        public void onError(Exception e) {
                            if (casLoginUIListener != null) {
                                casLoginUIListener.onPhoneLoginSendSmsError(e);
                            }
                            loadingDialogDismiss(isCustomLoginLoadingView);
                        }
                    });
                } else {
                    if (casLoginUIListener != null) {
                        casLoginUIListener.onGetConfigFinishedError(appGetConfigureRsBean);
                    }
                    loadingDialogDismiss(isCustomLoginLoadingView);
                }
            }

            @Override
            public void onError(Exception e) {
                Log.e(TAG, "initLoginConfigure onError: ==========>" + e.getMessage());
                if (casLoginUIListener != null) {
                    AppGetConfigureRsBean rs = new AppGetConfigureRsBean();
                    rs.setStatus(e.getLocalizedMessage());
                    casLoginUIListener.onGetConfigFinishedError(rs);
                }
                loadingDialogDismiss(isCustomLoginLoadingView);
            }
        });

    }

    // 非英文环境下均显示中文协议文案
    private void setXieyiText() {
        // The two URLs choose the text: neither set hides the row, one set shows that single link,
        // both set show two links. The row is made visible first, so every case except the empty
        // one leaves it shown. Changing any wording means recomputing the span offsets, because
        // setSpan throws when an end passes the text length.
        SpannableStringBuilder spanStr = new SpannableStringBuilder();
        xieyi_part.setVisibility(View.VISIBLE);
        if (TextUtils.isEmpty(useProtocolUrl)) {
            if (TextUtils.isEmpty(protoctUrl)) {
                xieyi_part.setVisibility(View.GONE);
            } else {
                String language = getResources().getConfiguration().locale.getLanguage();
                // Any language that contains zh, or doesn't contain en, gets the Chinese text:
                // "fr" gives Chinese and "en" gives English.
                if (language.toLowerCase().contains("zh") || !language.toLowerCase().contains("en")) {
                    spanStr.append("已阅读并同意《运营商协议》");
                    // Span 6 to 13 covers the bracketed operator title: six leading characters,
                    // then the opening bracket, five title characters and the closing bracket,
                    // ending at the text length 13.
                    spanStr.setSpan(new ClickableSpan() {
                        @Override
                        public void onClick(View widget) {
                            showProtocalUrl(protoctUrl);
                        }

                        @Override
                        public void updateDrawState(TextPaint ds) {
                            super.updateDrawState(ds);
                            //去掉默认下划线
                            ds.setColor(ContextCompat.getColor(CasLoginActivity.this, R.color.color_blue));
                            ds.setUnderlineText(false);
                        }
                    }, 6, 13, 0);
                } else {
                    spanStr.append("Agree with 《SIM Protocol》");
                    // "Agree with " is 11 characters and "《SIM Protocol》" is 14 more, so the span
                    // runs from 11 to 25.
                    spanStr.setSpan(new ClickableSpan() {
                        @Override
                        public void onClick(View widget) {
                            showProtocalUrl(protoctUrl);
                        }

                        @Override
                        public void updateDrawState(TextPaint ds) {
                            super.updateDrawState(ds);
                            //去掉默认下划线
                            ds.setColor(ContextCompat.getColor(CasLoginActivity.this, R.color.color_blue));
                            ds.setUnderlineText(false);
                        }
                    }, 11, 25, 0);
                }
            }
        } else {
            if (TextUtils.isEmpty(protoctUrl)) {
                String language = getResources().getConfiguration().locale.getLanguage();
                if (language.toLowerCase().contains("zh") || !language.toLowerCase().contains("en")) {
                    spanStr.append("已阅读并同意《用户协议》");
                    // The user agreement title is one character shorter, so the span is 6 to 12,
                    // again ending at the text length.
                    spanStr.setSpan(new ClickableSpan() {
                        @Override
                        public void onClick(View widget) {
                            showProtocalUrl(useProtocolUrl);
                        }

                        @Override
                        public void updateDrawState(TextPaint ds) {
                            super.updateDrawState(ds);
                            //去掉默认下划线
                            ds.setColor(ContextCompat.getColor(CasLoginActivity.this, R.color.color_blue));
                            ds.setUnderlineText(false);
                        }
                    }, 6, 12, 0);
                } else {
                    spanStr.append("Agree with 《Use Protocol》");
                    // "Use Protocol" has the same 12 characters as "SIM Protocol", so the offsets
                    // 11 to 25 are reused.
                    spanStr.setSpan(new ClickableSpan() {
                        @Override
                        public void onClick(View widget) {
                            showProtocalUrl(useProtocolUrl);
                        }

                        @Override
                        public void updateDrawState(TextPaint ds) {
                            super.updateDrawState(ds);
                            //去掉默认下划线
                            ds.setColor(ContextCompat.getColor(CasLoginActivity.this, R.color.color_blue));
                            ds.setUnderlineText(false);
                        }
                    }, 11, 25, 0);
                }
            } else {
                String language = getResources().getConfiguration().locale.getLanguage();
                if (language.toLowerCase().contains("zh") || !language.toLowerCase().contains("en")) {
                    spanStr.append("已阅读并同意《用户协议》和《运营商协议》");
                    // The first link spans 6 to 12 for the user agreement; after the joining
                    // character at index 12 the operator title spans 13 to 20, the full length.
                    spanStr.setSpan(new ClickableSpan() {
                        @Override
                        public void onClick(View widget) {
                            showProtocalUrl(useProtocolUrl);
                        }

                        @Override
                        public void updateDrawState(TextPaint ds) {
                            super.updateDrawState(ds);
                            //去掉默认下划线
                            ds.setColor(ContextCompat.getColor(CasLoginActivity.this, R.color.color_blue));
                            ds.setUnderlineText(false);
                        }
                    }, 6, 12, 0);
                    spanStr.setSpan(new ClickableSpan() {
                        @Override
                        public void onClick(View widget) {
                            showProtocalUrl(protoctUrl);
                        }

                        @Override
                        public void updateDrawState(TextPaint ds) {
                            super.updateDrawState(ds);
                            //去掉默认下划线
                            ds.setColor(ContextCompat.getColor(CasLoginActivity.this, R.color.color_blue));
                            ds.setUnderlineText(false);
                        }
                    }, 13, 20, 0);
                } else {
                    spanStr.append("Agree with 《Use Protocol》 and 《SIM Protocol》");
                    spanStr.setSpan(new ClickableSpan() {
                        @Override
                        public void onClick(View widget) {
                            showProtocalUrl(useProtocolUrl);
                        }

                        @Override
                        public void updateDrawState(TextPaint ds) {
                            super.updateDrawState(ds);
                            //去掉默认下划线
                            ds.setColor(ContextCompat.getColor(CasLoginActivity.this, R.color.color_blue));
                            ds.setUnderlineText(false);
                        }
                    }, 11, 25, 0);
                    // The first title ends at 25 and " and " takes five characters, so the second
                    // title runs from 30 to 44.
                    spanStr.setSpan(new ClickableSpan() {
                        @Override
                        public void onClick(View widget) {
                            showProtocalUrl(protoctUrl);
                        }

                        @Override
                        public void updateDrawState(TextPaint ds) {
                            super.updateDrawState(ds);
                            //去掉默认下划线
                            ds.setColor(ContextCompat.getColor(CasLoginActivity.this, R.color.color_blue));
                            ds.setUnderlineText(false);
                        }
                    }, 30, 44, 0);
                }
            }
        }

        xieyiTxt.setText(spanStr);
        xieyiTxt.setMovementMethod(LinkMovementMethod.getInstance());//设置可点击
        // A transparent highlight keeps a tapped link from showing a coloured press background.
        xieyiTxt.setHighlightColor(ContextCompat.getColor(this, R.color.colorTransParent));

        // The listener is set again on each render but only copies the state into isAccessXieYi. A
        // render never resets the checkbox, so an earlier tick still counts.
        xieyi_check.setOnCheckedChangeListener((buttonView, isChecked) -> isAccessXieYi = isChecked);
    }

    /**
     * 绑定设备弹窗
     */
    final void showBindDeviceDialog() {
        // Theme 0 means none was configured and falls back to NormalDialogStyle.
        int theme = casLoginSdkUIBean.getBindDeviceDialogTheme();
        if (theme == 0) {
            dialog = new AppCompatDialog(this, R.style.NormalDialogStyle);
        } else {
            dialog = new AppCompatDialog(this, theme);
        }
        View dialogView = getDialogView();
        Button cancelButton = dialogView.findViewById(R.id.cancel_btn);
        Button okButton = dialogView.findViewById(R.id.ok_btn);
        cancelButton.setOnClickListener(v -> {
            if (dialog != null) {
                dialog.dismiss();
            }
        });
        // OK opens BindDeviceActivity and closes the dialog; taps outside don't close it.
        okButton.setOnClickListener(v -> {
            BindDeviceActivity.launch(CasLoginActivity.this);
            if (dialog != null) {
                dialog.dismiss();
            }
        });

        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.CENTER;
        window.setAttributes(lp);

        dialog.setContentView(dialogView);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();

    }

    /**
     * Switches to the account form: hides its own tab, shows the other two, enables login, clears
     * the operator URL and re-renders the agreement with at most the user link.
     */
    private void showGonghaoPart() {
        Log.e(TAG, "afterTextChanged 3: login_btn.setEnabled(true)");
        protoctUrl = "";
        login_btn.setEnabled(true);
        login_btn.setBackground(ContextCompat.getDrawable(this, R.drawable.login_btn_background));
        gonghao_part.setVisibility(View.GONE);
        shoujihao_part.setVisibility(View.VISIBLE);
        sim_part.setVisibility(View.VISIBLE);

        gonghao_login_part.setVisibility(View.VISIBLE);
        shoujihao_login_part.setVisibility(View.GONE);
        sim_login_part.setVisibility(View.GONE);
        LinearLayout.LayoutParams lParams = (LinearLayout.LayoutParams) another_login_part.getLayoutParams();
        // All three form switches apply the same top margin to another_login_part.
        lParams.topMargin = (int) getResources().getDimension(R.dimen.qb_px_40);
        another_login_part.setLayoutParams(lParams);
        setXieyiText();
    }

    /**
     * 不可登录提示弹窗
     */
    final void showNotAbleLoginDialog(String msg) {
        // The loading flag is read now, so the buttons later hide the same kind of loading view
        // the flow started.
        boolean isCustomLoginLoadingView = casLoginSdkUIBean.isCustomLoginLoadingView();
        notAbleLoginDialog = new AppCompatDialog(this, R.style.NormalDialogStyle);
        View dialogView = getNotAbleLoginDialogView();
        Button cancelButton = dialogView.findViewById(R.id.cancel_btn);
        Button okButton = dialogView.findViewById(R.id.ok_btn);
        TextView message_tv = dialogView.findViewById(R.id.message);
        message_tv.setText(msg);
        cancelButton.setOnClickListener(v -> {
            loadingDialogDismiss(isCustomLoginLoadingView);
            if (notAbleLoginDialog != null) {
                notAbleLoginDialog.dismiss();
            }
        });
        // OK returns the user to account mode, just as tapping that tab does, and reports the
        // change.
        okButton.setOnClickListener(v -> {
            if (notAbleLoginDialog != null) {
                notAbleLoginDialog.dismiss();
            }
            loadingDialogDismiss(isCustomLoginLoadingView);
            showGonghaoPart();
            loginMode = LOGIN_ACCOUNT;
            if (loginMethodChangedListener != null) {
                loginMethodChangedListener.onLoginMethodChanged(LOGIN_ACCOUNT);
            }
        });

        Window window = notAbleLoginDialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.gravity = Gravity.CENTER;
            window.setAttributes(lp);
        }

        notAbleLoginDialog.setContentView(dialogView);
        notAbleLoginDialog.setCanceledOnTouchOutside(false);
        notAbleLoginDialog.show();

    }

    /**
     * 显示协议内容
     */
    private void showProtocalUrl(String url) {
        // Builds a new dialog and WebView on every tap, loads url, adds the view to the dialog's
        // container, and lets OK dismiss it.
        protocalDialog = new AppCompatDialog(this, R.style.NormalDialogStyle);
        View dialogView = getProtocalView();
        LinearLayout web_view_part = dialogView.findViewById(R.id.web_view_part);
        Button okButton = dialogView.findViewById(R.id.ok_btn);
        WebView webView = new WebView(this);
        WebSettings settings = webView.getSettings();
        settings.setUseWideViewPort(true);// 设置此属性，可任意比例缩放
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);// 设置webview缓存
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        settings.setJavaScriptEnabled(true);// 设置可以支持js脚本
        settings.setAppCacheEnabled(true);// 设置网页是否缓存
        settings.setDatabaseEnabled(true);
        // 开启DOM
        settings.setDomStorageEnabled(true);
        // 自动加载图片
        settings.setLoadsImagesAutomatically(true);
        // 默认文本编码
        settings.setDefaultTextEncodingName("utf-8");
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        settings.setBlockNetworkImage(false);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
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
                // Links open inside the same WebView; returning true stops the system from
                // handling them anywhere else.
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {

            }
        });
        webView.loadUrl(url);
        webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        ViewParent parent = webView.getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(webView);
        }
        web_view_part.addView(webView);
        okButton.setOnClickListener(v -> {
            if (protocalDialog != null) {
                protocalDialog.dismiss();
            }
        });

        protocalDialog.setContentView(dialogView);
        protocalDialog.setOwnerActivity(this);
        protocalDialog.show();
    }

    /**
     * Enables login only when both the phone and code fields hold text. The local phoneStr shadows
     * the field and leaves it unchanged.
     */
    private void showShoujihaoPart() {
        protoctUrl = "";
        String phoneStr = "";
        String codeStr = "";
        if (shoujihao_edit != null) {
            phoneStr = shoujihao_edit.getText().toString();
        }
        if (verify_code_input != null) {
            codeStr = verify_code_input.getText().toString();
        }
        if (TextUtils.isEmpty(phoneStr) || TextUtils.isEmpty(codeStr)) {
            Log.e(TAG, "afterTextChanged 5: login_btn.setEnabled(false)");
            login_btn.setEnabled(false);
            login_btn.setBackground(ContextCompat.getDrawable(CasLoginActivity.this, R.drawable.bind_device_add_btn_unenable_background));
        } else {
            Log.e(TAG, "afterTextChanged 4: login_btn.setEnabled(true)");
            login_btn.setEnabled(true);
            login_btn.setBackground(ContextCompat.getDrawable(CasLoginActivity.this, R.drawable.login_btn_background));
        }
        // Reloads the spinner each time the form opens, which resets countryCode to the first
        // entry.
        initCountryCodeView();
        gonghao_part.setVisibility(View.VISIBLE);
        shoujihao_part.setVisibility(View.GONE);
        sim_part.setVisibility(View.VISIBLE);

        gonghao_login_part.setVisibility(View.GONE);
        shoujihao_login_part.setVisibility(View.VISIBLE);
        sim_login_part.setVisibility(View.GONE);
        LinearLayout.LayoutParams lParams = (LinearLayout.LayoutParams) another_login_part.getLayoutParams();
        lParams.topMargin = (int) getResources().getDimension(R.dimen.qb_px_40);
        another_login_part.setLayoutParams(lParams);

        setXieyiText();
    }

    /**
     * Enables login at first, but getSimCardInfo disables it straight away until the lookup
     * succeeds; the agreement text is re-rendered only by that success.
     */
    private void showSimPart() {
        Log.e(TAG, "afterTextChanged 6: login_btn.setEnabled(true)");
        protoctUrl = "";
        login_btn.setEnabled(true);
        login_btn.setBackground(ContextCompat.getDrawable(CasLoginActivity.this, R.drawable.login_btn_background));
        gonghao_part.setVisibility(View.VISIBLE);
        shoujihao_part.setVisibility(View.VISIBLE);
        sim_part.setVisibility(View.GONE);

        gonghao_login_part.setVisibility(View.GONE);
        shoujihao_login_part.setVisibility(View.GONE);
        sim_login_part.setVisibility(View.VISIBLE);
        LinearLayout.LayoutParams lParams = (LinearLayout.LayoutParams) another_login_part.getLayoutParams();
        lParams.topMargin = (int) getResources().getDimension(R.dimen.qb_px_40);
        another_login_part.setLayoutParams(lParams);

        getSimCardInfo();
    }

    /**
     * 验证码重发倒计时
     */
    final void startGetMessageCount() {
        // 60000 ms total in 1000 ms steps gives 60 ticks, with the send code button passed in; the
        // finish callback set below is empty.
        PeterTimeCountRefresh timeCountRefresh = new PeterTimeCountRefresh(60000L, 1000L, verify_code_sent_btn);
        timeCountRefresh.setCountDownTimerListener(() -> {

        });
        timeCountRefresh.start();
    }

    /**
     * Public entry for a host that ran its own verification: only "slide" or "sms" is accepted,
     * any other value throws, and the value goes into the AppLoginBean with the code. It calls
     * login directly, so the login button's agreement check isn't applied.
     */
    public void loginForCustom(String verifyCode, String verifyCodeType) {
        if (!TextUtils.equals(verifyCodeType, "slide") && !TextUtils.equals(verifyCodeType, "sms")) {
            throw new IllegalArgumentException("请传入正确的verifyCodeType！");
        }
        login(verifyCode, verifyCodeType);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Order matters here: window setup, then content, then service, then the init bean check,
        // then views, then init, because each step reads what the one before set up.
        StatusBarUtil.setTransparent(this);
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        // Drops translucent status and asks for layout behind the status and navigation bars, with
        // the app drawing a transparent status bar itself.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        //去除状态栏背景
        window.setStatusBarColor(Color.TRANSPARENT);
        // The content must be set before initView, because every findViewById there reads this
        // layout.
        setContentView(R.layout.cas_login_new_layout);
        casLoginSdkInitBean = CasLoginSdk.getInstance().getCasLoginSdkInitBean();
        initService();
        checkInitData();

        initView();
        init();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismisses a default loading dialog that is still open, so it isn't left attached to a
        // destroyed activity.
        if (loginLoadingDialog != null) {
            loginLoadingDialog.dismiss();
            loginLoadingDialog = null;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key notifies the host, then falls through to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (casLoginUIListener != null) {
                casLoginUIListener.onLoginActivityKeyCodeBack();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        if (intent != null) {
            // Without an intent, loginAuto keeps its previous value.
            loginAuto = intent.getBooleanExtra("loginAuto", false);
        }

        Log.e(TAG, "onNewIntent: ======>loginAuto: " + loginAuto);
        if (loginAuto) {
            // Auto login uses the current field contents and skips the agreement check made by the
            // login button.
            login("", "");
        } else {
            // Otherwise it refills the saved username and clears the password and verification
            // code fields.
            String username = SharedPref.getInstance(this).getString("com.sf.express.cas.login", "");
            if (!TextUtils.isEmpty(username)) {
                if (username_edit != null) {
                    username_edit.setText(username);
                }
            }
            if (password_edit != null) {
                password_edit.setText("");
            }

            if (verify_code_input != null) {
                verify_code_input.setText("");
            }
        }
    }


}
