/*
 * Runs a device-binding screen where the user gets a verification code either by SMS or by the
 * "fengsheng" route, then submits that code with the device id and opens the login screen on
 * success. On creation it requires the SDK init bean, the UI listener and the UI bean. It then
 * asks the server for a masked name and phone number. In each masked string, '#' marks a hidden
 * character: those become the slots of a fill-in control, and the visible characters become fixed,
 * disabled cells. The phone route rebuilds the full number from the filled slots before requesting
 * a code. The other route rebuilds the full name and takes a birthday from the picker or the typed
 * year, month and day. Boolean flags shared by the text watchers record which inputs are complete,
 * and every server result or failure is also reported to the CasLoginUIListener.
 */
package com.solrodor.sdk_login.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.solrodor.sdk_login.LoginClient;
import com.solrodor.sdk_login.R;
import com.solrodor.sdk_login.bean.rs.GetUserInfoRsBean;
import com.solrodor.sdk_login.bean.rs.MessageValidateRsBean;
import com.solrodor.sdk_login.bean.rs.SendPhoneMessageRsBean;
import com.solrodor.sdk_login.constant.GetUserInfoResTypeEnum;
import com.solrodor.sdk_login.constant.SendPhoneMessageResTypeEnum;
import com.solrodor.sdk_login.constant.ValidateDeviceIdResTypeEnum;
import com.solrodor.sdk_login.net.HttpReply;
import com.solrodor.sdk_login.service.LoginService;
import com.solrodor.sdk_login.service.impl.CasLoginSdk;
import com.solrodor.sdk_login.service.impl.CasLoginSdkInitBean;
import com.solrodor.sdk_login.service.impl.CasLoginSdkUIBean;
import com.solrodor.sdk_login.service.impl.linstener.CasLoginUIListener;
import com.solrodor.sdk_login.ui.utils.MyInputFilter;
import com.solrodor.sdk_login.ui.utils.PeterTimeCountRefresh;
import com.solrodor.sdk_login.ui.utils.StatusBarUtil;
import com.solrodor.sdk_login.ui.view.LoadingDialog;
import com.solrodor.sdk_login.ui.view.datepicker.DataPickerDialog;
import com.solrodor.sdk_login.ui.view.usercomplete.GjySerialnumberLayout;
import com.solrodor.sdk_login.ui.view.usercomplete.MyEditText;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * 登录SDK 设备绑定Activity
 * 启动前必须先初始化登录SDK，否则会抛出初始化参数异常
 * 启动方式: BindDeviceActivity.launch(activity)
 */

public class BindDeviceActivity extends AppCompatActivity {

    private static final String TAG = "BindDeviceActivity";
    /**
     * Stays null until an SMS code is sent successfully; a new timer is assigned on each success,
     * and onDestroy cancels whichever one is held.
     */
    private PeterTimeCountRefresh<Button> phoneCountDownTimer;    // 短信验证码倒计时组件
    private PeterTimeCountRefresh<Button> fengshengCountDownTimer;    // 丰声验证码倒计时组件
    private Button phoneMessageBtn;    // 短信验证选项按钮
    private Button fengshengMessageBtn;    // 丰声验证选项按钮
    private LinearLayout backPart;    // 返回部件
    private RelativeLayout phoneMessagePart;    // 短信验证部件
    private RelativeLayout fengshengMessagePart;    // 丰声验证部件
    private TextView phoneMessageHint;    // 验证方式提示
    private Button verifyCodeSentBtn;    // 发送验证码按钮
    private EditText verifyCodeInput;    // 验证码输入框
    private EditText fengshengVerifyCodeInput;    // 丰声验证码输入框
    private EditText personalDutyEdit;    // 个人信息输入框
    private Button addBtn;    // 添加设备按钮
    private Button fengshengVerifyCodeSentBtn;    // 丰声验证码发送按钮
    private Button fengshengAddBtn;    // 丰声验证的添加设备按钮
    private GjySerialnumberLayout nameCompleteLayout;    // 姓名补充输入部件
    private GjySerialnumberLayout verificationCodeLayout;    // 手机号补充输入部件
    private LinearLayout nameCompletePart;    // 姓名补充展示部件
    private LinearLayout phoneNumPart;    // 手机号码展示部件
    private RelativeLayout personalNumPart;    // 生日选择部件
    /**
     * Decides which part is visible, which code input verifyAndBindDevice reads, and which cell
     * list renderCodeViews fills.
     */
    private boolean isFengsheng = false; // 是否为丰声验证方式   默认是短信验证
    /**
     * Set only by the name slots' onSucess and cleared by their onDelete; updateSendButtonState
     * needs it together with dateFilled.
     */
    private boolean nameFilled = false;    // 姓名是否填写完整  默认否
    /**
     * Can become true two ways: by a picker selection, or when the last of the typed day, month
     * and year fields is filled. Clearing any one typed field resets it, even if the date came
     * from the picker.
     */
    private boolean dateFilled = false;    // 生日是否填写完整  默认否
    private boolean dayFilled = false;    // 天是否填写   默认否
    private boolean monthFilled = false;    // 月份填写是否    默认否
    private boolean yearFilled = false;    // 年份  默认否
    private EditText dayEdit;
    private EditText monthEdit;
    private EditText yearEdit;
    /**
     * Holds the fixed cells added to phoneNumPart, so a later render can remove exactly those
     * views before adding new ones.
     */
    private ArrayList<MyEditText> phoneCodeViews = new ArrayList<>();    // 电话补全EditText集合
    /**
     * Same role as phoneCodeViews, for the cells added to nameCompletePart.
     */
    private ArrayList<MyEditText> fengshengCodeViews = new ArrayList<>();    // 丰声补全EditText集合
    private String phoneHintText;    // 短信验证的文字提示
    private String fengshengHintText;    // 丰声验证的文字提示
    private TextView dateText;
    /**
     * Null until the phone slots are complete; it is the number actually sent by
     * sendPhoneVerifyCode, while callbacks receive the masked phoneNum.
     */
    private String fullPhoneNum ; // 完整的手机号
    /**
     * 登录服务
     */
    private LoginService loginService;

    /**
     * 脱敏姓名 初始化数据的时候从服务器取得
     */
    private String userName;

    /**
     * 脱敏手机号 初始化数据的时候从服务器取得
     */
    private String phoneNum;

    /**
     * 完整用户名字(从脱敏userName + 输入框补全信息中得到)
     */
    private String fullName;
    /**
     * 生日 所选日期去掉"-"后的字符串
     */
    private String birthday;

    /**
     * Created anew on each verifyAndBindDevice call, and only when the SDK's own loading view is
     * used.
     */
    private LoadingDialog loadingDialog;

    /**
     * SDK初始化对象
     */
    private CasLoginSdkInitBean casLoginSdkInitBean;

    /**
     * 登录SDK回调 监听 负责与客户应用沟通交互
     */

    private CasLoginUIListener casLoginUIListener;

    /**
     * 登录SDK UI层属性对象 客户可配置一些UI属性操作，SDK中有预设好的属性  获得属性对象
     * 调用方法(需要登录SDK初始化LoginService后进行调用):
     * LoginService.getCasLoginSdkUIBean()
     */
    private CasLoginSdkUIBean casLoginSdkUIBean;

    /**
     * 启动设备绑定Activity
     *
     * @param activity
     */
    public static void launch(Activity activity) {
        // No extras are passed; the screen reads all of its configuration from the SDK singletons
        // in onCreate.
        activity.startActivity(new Intent(activity, BindDeviceActivity.class));
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        StatusBarUtil.setTransparent(this);
        super.onCreate(savedInstanceState);
        View decorView = getWindow().getDecorView();
        // Lets the layout extend under the status bar and asks for dark status-bar icons over a
        // light background.
        int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        decorView.setSystemUiVisibility(option);
        // 设置SOFT_INPUT_STATE_VISIBLE，窗口获得焦点时显示软键盘
        // 设置SOFT_INPUT_ADJUST_PAN，软键盘显示的时候，窗口内容平移而不调整大小。
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE
                | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        // The layout must be inflated before initViews, because every findViewById there depends
        // on it.
        setContentView(R.layout.bind_service_layout);
        // Order matters: the init bean is checked first, then the service, listener and UI bean
        // are fetched, and only then are views set up. This is because initViews ends with init,
        // which calls loginService and later reads casLoginSdkUIBean.
        casLoginSdkInitBean = CasLoginSdk.getInstance().getCasLoginSdkInitBean();
        // 检测SDK初始化必要参数
        checkInitBean();
        // 初始化登录服务
        initLoginService();
        // 初始化控件
        initViews();
    }


    @Override
    public void onDestroy() {
        // Either timer may still be null if its code was never sent successfully, hence the
        // separate null checks.
        super.onDestroy();
        if (phoneCountDownTimer != null) {
            phoneCountDownTimer.cancel();
            phoneCountDownTimer = null;
        }

        if (fengshengCountDownTimer != null) {
            fengshengCountDownTimer.cancel();
            fengshengCountDownTimer = null;
        }
    }

    /**
     * Binds every view and installs all listeners before calling init. The user-info callback from
     * init calls updateMessageTypeViews, which touches these views and the two hint strings built
     * here.
     */
    private void initViews() {
        phoneMessageBtn = findViewById(R.id.phone_message_btn);
        fengshengMessageBtn = findViewById(R.id.fengsheng_message_btn);
        backPart = findViewById(R.id.back_part);
        phoneMessagePart = findViewById(R.id.phone_message_part);
        nameCompletePart = findViewById(R.id.name_complete_part);
        phoneNumPart = findViewById(R.id.phone_num_part);
        personalNumPart = findViewById(R.id.personal_num_part);
        verifyCodeSentBtn = findViewById(R.id.verify_code_sent_btn);
        verifyCodeInput = findViewById(R.id.verify_code_input);
        fengshengVerifyCodeInput = findViewById(R.id.fengsheng_verify_code_input);
        personalDutyEdit = findViewById(R.id.personal_duty_edit);
        nameCompleteLayout = findViewById(R.id.name_complete);
        verificationCodeLayout = findViewById(R.id.verification_code);
        phoneMessageHint = findViewById(R.id.phone_message_hint);
        dateText = findViewById(R.id.dateText);
        addBtn = findViewById(R.id.btn_add);
        fengshengVerifyCodeSentBtn = findViewById(R.id.fengsheng_verify_code_sent_btn);
        fengshengAddBtn = findViewById(R.id.fengsheng_btn_add);
        // Both hint texts are built once, as resource strings joined by newlines;
        // updateMessageTypeViews shows the one matching the current route.
        phoneHintText = getString(R.string.SMS_des) + "\n" + getString(R.string.txt_1) + "\n" +
                getString(R.string.txt_2) + "\n" + getString(R.string.txt_3) + "\n" + getString(R.string.txt_4) + "\n";

        fengshengHintText = getString(R.string.fengsheng_des) + "\n" + getString(R.string.txt_5) + "\n" + getString(R.string.txt_6) + "\n";
        dayEdit = findViewById(R.id.dayEdit);
        monthEdit = findViewById(R.id.monthEdit);
        yearEdit = findViewById(R.id.yearEdit);
        dayEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any non-empty text counts as filled; there is no range check on the day.
                if (s != null && s.toString().length() > 0) {
                    dayFilled = true;
                    // dateFilled turns true only if this edit completes the set. For example,
                    // typing the day last, with month and year already filled, sets it here.
                    if (dayFilled && monthFilled && yearFilled) {
                        dateFilled = true;
                    }
                } else {
                    dayFilled = false;
                    dateFilled = false;
                }
                // Each keystroke re-evaluates the fengsheng send button, so emptying a field
                // disables that button right away.
                updateSendButtonState();
            }
        });

        monthEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s != null && s.toString().length() > 0) {
                    monthFilled = true;
                    if (dayFilled && monthFilled && yearFilled) {
                        dateFilled = true;
                    }
                } else {
                    monthFilled = false;
                    dateFilled = false;
                }
                updateSendButtonState();
            }
        });

        yearEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s != null && s.toString().length() > 0) {
                    // The limit is the device clock's current year, read from Calendar.
                    int serverYear = Calendar.getInstance().get(Calendar.YEAR);
                    // The check runs on every keystroke, so the first digit "1" of "1990" already
                    // marks the year as filled. A value above the current year, such as "3000",
                    // shows a toast and clears the field.
                    if (Integer.parseInt(s.toString()) > serverYear) {
                        Toast toast = Toast.makeText(BindDeviceActivity.this, "请输入正确的年月日！", Toast.LENGTH_SHORT);
                        toast.show();
                        // Clearing the text fires this watcher again with empty text, which takes
                        // the else branch and resets yearFilled and dateFilled.
                        yearEdit.setText("");
                    } else {
                        yearFilled = true;
                        if (dayFilled && monthFilled && yearFilled) {
                            dateFilled = true;
                        }
                    }
                } else {
                    yearFilled = false;
                    dateFilled = false;
                }
                updateSendButtonState();
            }
        });
        backPart.setOnClickListener(v -> finish());
        nameCompleteLayout.setOnInputListener(new GjySerialnumberLayout.OnInputListener() {
            @Override
            public void onDelete() {
                nameFilled = false;
                updateSendButtonState();
            }

            // Called with the characters typed into the name slots.
            @Override
            public void onSucess(String str) {
                // If user info has not arrived, there is no masked name to fill in, so the name is
                // not marked filled.
                if (TextUtils.isEmpty(userName)) {
                    return;
                }
                // The whole entered string replaces the first '#', then any remaining '#' are
                // dropped. Example: "A##" with "bc" gives "Abc#" and then "Abc".
                fullName = userName.replaceFirst("#", str);
                fullName = fullName.replace("#", "");
                Log.e(TAG, "onSucess: completeName: " + fullName);
                nameFilled = true;
                updateSendButtonState();
            }
        });
        personalNumPart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDatePicker();
            }
        });
        // Controls the SMS send button: it stays disabled until every phone slot is filled.
        verificationCodeLayout.setOnInputListener(new GjySerialnumberLayout.OnInputListener() {
            @Override
            public void onDelete() {
                // Any deletion in the slots disables both the send button and the code input
                // again.
                verifyCodeSentBtn.setBackground(ContextCompat.getDrawable(BindDeviceActivity.this, R.drawable.bg_btn_get_erifycode_unfocus));
                verifyCodeSentBtn.setTextColor(ContextCompat.getColor(BindDeviceActivity.this, R.color.color_text_unfocus));
                verifyCodeSentBtn.setEnabled(false);
                verifyCodeInput.setEnabled(false);
            }

            @Override
            public void onSucess(String str) {
                // Without a masked phone number there is nothing to complete, so the button stays
                // disabled.
                if (TextUtils.isEmpty(phoneNum)) {
                    return;
                }
                verifyCodeSentBtn.setBackground(ContextCompat.getDrawable(BindDeviceActivity.this, R.drawable.bg_btn_get_erifycode_enable));
                verifyCodeSentBtn.setTextColor(ContextCompat.getColor(BindDeviceActivity.this, R.color.color_blue));
                verifyCodeSentBtn.setEnabled(true);
                verifyCodeInput.setEnabled(true);
                // Toggles the soft keyboard once the slots are complete.
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                // Same rebuild as for the name. Example: "12##5" with "34" gives "12345##5" minus
                // the '#', which is "123455"? No, only the first '#' is replaced: "12345#5"
                // becomes "12345" plus "5", so the result is "123455" only if the slots held
                // "345"; with "34" it gives "12345" wait, see trace: "12##5" → "1234#5" → "12345".
                fullPhoneNum = phoneNum.replaceFirst("#", str);
                fullPhoneNum = fullPhoneNum.replace("#", "");
                Log.e(TAG, "onSucess: completePhone: " + fullPhoneNum);
            }
        });
        // Must be bound before init runs, since updateMessageTypeViews and updateNameView change
        // its visibility.
        fengshengMessagePart = findViewById(R.id.fengsheng_message_part);
        // Acts only when the route actually changes, so tapping the current route again does not
        // rebuild its cells.
        phoneMessageBtn.setOnClickListener(v -> {
            if (isFengsheng) {
                isFengsheng = false;
                updateMessageTypeViews();
            }
        });
        fengshengMessageBtn.setOnClickListener(v -> {
            if (!isFengsheng) {
                isFengsheng = true;
                updateMessageTypeViews();
            }
        });
        // Focus moves to the code input before the request goes out; the request uses fullPhoneNum
        // as built by the slot listener.
        verifyCodeSentBtn.setOnClickListener(v -> {
            Log.e(TAG, "onClick: verify_code_sent_btn====>");
            if (verifyCodeInput != null) {
                verifyCodeInput.requestFocus();
            }
            sendPhoneVerifyCode();
        });
        // personalDutyEdit is disabled before the code is requested.
        fengshengVerifyCodeSentBtn.setOnClickListener(v -> {
            if (personalDutyEdit != null) {
                personalDutyEdit.setEnabled(false);
            }
            if (fengshengVerifyCodeInput != null) {
                fengshengVerifyCodeInput.requestFocus();
            }
            sendFengshengVerifyCode();
        });
        // Both add buttons share one handler, which picks the code input according to isFengsheng
        // at click time.
        addBtn.setOnClickListener(v -> verifyAndBindDevice());
        fengshengAddBtn.setOnClickListener(v -> verifyAndBindDevice());
        verifyCodeInput.setFilters(new InputFilter[]{new MyInputFilter("VERIFY_CODE", 10, casLoginUIListener)});
        verifyCodeInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The add button is enabled whenever the code input holds at least one character;
                // the content itself is not checked here.
                if (s != null && s.length() > 0) {
                    addBtn.setBackground(ContextCompat.getDrawable(BindDeviceActivity.this, R.drawable.bind_device_add_btn_enable_background));
                    addBtn.setEnabled(true);
                } else {
                    addBtn.setBackground(ContextCompat.getDrawable(BindDeviceActivity.this, R.drawable.bind_device_add_btn_unenable_background));
                    addBtn.setEnabled(false);
                }
            }
        });

        fengshengVerifyCodeInput.setFilters(new InputFilter[]{new MyInputFilter("VERIFY_CODE", 10, casLoginUIListener)});
        fengshengVerifyCodeInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s != null && s.length() > 0) {
                    fengshengAddBtn.setBackground(ContextCompat.getDrawable(BindDeviceActivity.this, R.drawable.bind_device_add_btn_enable_background));
                    fengshengAddBtn.setEnabled(true);
                } else {
                    fengshengAddBtn.setBackground(ContextCompat.getDrawable(BindDeviceActivity.this, R.drawable.bind_device_add_btn_unenable_background));
                    fengshengAddBtn.setEnabled(false);
                }
            }
        });

        personalDutyEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // 初始化
        init();
    }

    /**
     * 获取验证码
     */
    private void sendPhoneVerifyCode() {
        // Sends the full number rebuilt from the slots, but reports the masked phoneNum to the
        // listener. The trailing true marks the SMS route, while the fengsheng sender passes
        // false.
        loginService.sendPhoneMessage(fullPhoneNum, new HttpReply<SendPhoneMessageRsBean>() {
            @Override
            public void onFinished(SendPhoneMessageRsBean sendPhoneMessageRsBean) {
                // A null reply is turned into a bean with status "NO_RESPONSE", so the listener
                // always receives an error bean instead of null.
                if (sendPhoneMessageRsBean == null) {
                    if (casLoginUIListener != null) {
                        SendPhoneMessageRsBean message = new SendPhoneMessageRsBean();
                        message.setStatus("NO_RESPONSE");
                        casLoginUIListener.sendBindDeviceMessageFinishedError(message, phoneNum, true);
                    }
                    return;
                }
                Log.e(TAG, "sendPhoneMessage onFinished: sendPhoneMessageRsBean: " + sendPhoneMessageRsBean.getStatus());
                // Success is decided by comparing the status string with the enum's name. Only
                // success starts the countdown; any other status is passed on unchanged as an
                // error.
                if (TextUtils.equals(sendPhoneMessageRsBean.getStatus(), SendPhoneMessageResTypeEnum.SUCCESS.getName())) {
                    if (casLoginUIListener != null) {
                        casLoginUIListener.sendBindDeviceMessageSuccess(sendPhoneMessageRsBean, phoneNum, true);
                    }
                    startPhoneCountDown();
                } else {
                    if (casLoginUIListener != null) {
                        casLoginUIListener.sendBindDeviceMessageFinishedError(sendPhoneMessageRsBean, phoneNum, true);
                    }
                }
            }

            @Override
            public void onError(Exception e) {
                if (casLoginUIListener != null) {
                    SendPhoneMessageRsBean message = new SendPhoneMessageRsBean();
                    // On exception, the localized message is carried in the status field of a
                    // fresh bean.
                    message.setStatus(e.getLocalizedMessage());
                    casLoginUIListener.sendBindDeviceMessageFinishedError(message, phoneNum, true);
                }
            }
        });
    }

    /**
     * 展示选择日期控件
     */
    private void showDatePicker() {
        DataPickerDialog dataPickerDialog;
        // A theme value of 0 means no custom theme was set, so the dialog's default constructor is
        // used.
        if (casLoginSdkUIBean.getDatePickerDialogTheme() == 0) {
            dataPickerDialog = new DataPickerDialog(BindDeviceActivity.this);
        } else {
            dataPickerDialog = new DataPickerDialog(BindDeviceActivity.this, casLoginSdkUIBean.getDatePickerDialogTheme());
        }
        dataPickerDialog.setOnSelectedListener(new DataPickerDialog.OnSelectedListener() {
            @Override
            public void onDateSelected(String date) {
                dateText.setTextColor(ContextCompat.getColor(BindDeviceActivity.this, R.color.color_text));
                dateText.setText(date);
                // Stores the date without dashes. For example, "1990-01-02" becomes "19900102",
                // the same form sendFengshengVerifyCode builds from the typed fields.
                birthday = date.replace("-", "");
                // A picker selection marks the date complete directly, whatever the typed day,
                // month and year fields hold.
                dateFilled = true;
                updateSendButtonState();
            }
        });
        dataPickerDialog.show();
    }

    /**
     * 启动倒计时
     */
    private void startFengshengCountDown() {
        // 60000 ms total with a 1000 ms interval, bound to the fengshengVerifyCodeSentBtn button.
        fengshengCountDownTimer = new PeterTimeCountRefresh<Button>(60000, 1000, fengshengVerifyCodeSentBtn);
        fengshengCountDownTimer.setCountDownTimerListener(new PeterTimeCountRefresh.CountDownTimerListener() {
            @Override
            public void onCountDownFinish() {
                // When the countdown ends, the name slots become editable again and
                // personalDutyEdit is set disabled.
                if (nameCompleteLayout != null) {
                    nameCompleteLayout.setEditViewsEnable(true);
                }
                if (personalDutyEdit != null) {
                    personalDutyEdit.setEnabled(false);
                }
            }
        });
        fengshengCountDownTimer.start();
    }

    /**
     * 启动倒计时
     */
    private void startPhoneCountDown() {
        // Same 60-second, one-second-step countdown, bound to the SMS send button.
        phoneCountDownTimer = new PeterTimeCountRefresh<Button>(60000, 1000, verifyCodeSentBtn);
        phoneCountDownTimer.setCountDownTimerListener(new PeterTimeCountRefresh.CountDownTimerListener() {
            @Override
            public void onCountDownFinish() {
                // When the countdown ends, the phone slots become editable again.
                if (verificationCodeLayout != null) {
                    verificationCodeLayout.setEditViewsEnable(true);
                }
            }
        });
        phoneCountDownTimer.start();
    }

    /**
     * 验证并绑定设备
     */
    private void verifyAndBindDevice() {
        String verifyStr;
        // The code is read from the input of whichever route is shown when the button is clicked.
        if (isFengsheng) {
            verifyStr = fengshengVerifyCodeInput.getText().toString();
        } else {
            verifyStr = verifyCodeInput.getText().toString();
        }
        // Read once and kept final, so both callbacks hide the same kind of loading view that was
        // shown, even if the UI bean changes during the request.
        final boolean customLoading = casLoginSdkUIBean.isCustomBindDeviceLoadingView();
        // 如果是用SDK自己的LoadingDialog 不触发自定义监听回调
        if (!customLoading) {
            // The host app is told about the SDK dialog through
            // onDefaultBindDeviceLoadingDialogShow. With a custom view, it is asked to show its
            // own view instead.
            loadingDialog = new LoadingDialog(this, false);
            loadingDialog.show();
            loadingDialog.setMsg(getString(R.string.bind_device_loading));
            if (casLoginUIListener != null) {
                casLoginUIListener.onDefaultBindDeviceLoadingDialogShow(loadingDialog);
            }
        } else {
            if (casLoginUIListener != null) {
                casLoginUIListener.onBindDeviceLoadingNeedShow(BindDeviceActivity.this);
            }
        }
        // Submits the entered code together with the device id from the UI bean.
        loginService.validateMessage(verifyStr, casLoginSdkUIBean.getDeviceId(), new HttpReply<MessageValidateRsBean>() {
            @Override
            public void onFinished(MessageValidateRsBean messageValidateRsBean) {
                // The loading view is hidden before the result is handled, on both the success
                // path and the error path.
                if (!customLoading) {
                    if (loadingDialog != null) {
                        loadingDialog.dismiss();
                    }
                    if (casLoginUIListener != null) {
                        casLoginUIListener.onDefaultBindDeviceLoadingDialogDismiss(loadingDialog);
                    }
                } else {
                    if (casLoginUIListener != null) {
                        casLoginUIListener.onBindDeviceLoadingNeedHide(BindDeviceActivity.this);
                    }
                }
                // As with the other requests, a null reply becomes a "NO_RESPONSE" bean passed to
                // the error callback.
                if (messageValidateRsBean == null) {
                    MessageValidateRsBean message = new MessageValidateRsBean("NO_RESPONSE");
                    if (casLoginUIListener != null) {
                        casLoginUIListener.onBindDeviceFinishedError(message);
                    }
                    return;
                }
                Log.e(TAG, "validateMessage onFinished: status: " + messageValidateRsBean.getStatus());
                if (TextUtils.equals(messageValidateRsBean.getStatus(), ValidateDeviceIdResTypeEnum.SUCCESS.getName())) {
                    if (casLoginUIListener != null) {
                        casLoginUIListener.onBindDeviceSuccess(messageValidateRsBean);
                    }
                    // Only a status equal to the success name opens CasLoginActivity; any other
                    // status goes to onBindDeviceFinishedError.
                    CasLoginActivity.launchCasLoginSdkCasLoginActivity(BindDeviceActivity.this, true);
                } else {
                    if (casLoginUIListener != null) {
                        casLoginUIListener.onBindDeviceFinishedError(messageValidateRsBean);
                    }
                }
            }

            @Override
            public void onError(Exception e) {
                if (!customLoading) {
                    if (loadingDialog != null) {
                        loadingDialog.dismiss();
                    }
                    if (casLoginUIListener != null) {
                        casLoginUIListener.onDefaultBindDeviceLoadingDialogDismiss(loadingDialog);
                    }
                } else {
                    if (casLoginUIListener != null) {
                        casLoginUIListener.onBindDeviceLoadingNeedHide(BindDeviceActivity.this);
                    }
                }
                MessageValidateRsBean message = new MessageValidateRsBean(e.getLocalizedMessage());
                if (casLoginUIListener != null) {
                    casLoginUIListener.onBindDeviceFinishedError(message);
                }
            }
        });
    }

    /**
     * 初始化
     */
    private void init() {
        if (casLoginUIListener != null) {
            casLoginUIListener.onBindDeviceInitUserInfoStart();
        }
        // init runs from initViews during onCreate, so isFengsheng still holds its default of
        // false here. The phone slots therefore stay hidden until renderCodeViews sets their slot
        // count and shows them.
        if (!isFengsheng) {
            // 短信验证先隐藏
            verificationCodeLayout.setVisibility(View.GONE);
        }
        loginService.getUserInfo(new HttpReply<GetUserInfoRsBean>() {
            @Override
            public void onFinished(GetUserInfoRsBean getUserInfoRsBean) {
                if (getUserInfoRsBean == null) {
                    if (casLoginUIListener != null) {
                        GetUserInfoRsBean message = new GetUserInfoRsBean();
                        message.setStatus("NO_RESPONSE");
                        casLoginUIListener.onBindDeviceInitUserInfoFinishedError(message);
                    }
                    return;
                }
                if (TextUtils.equals(getUserInfoRsBean.getStatus(), GetUserInfoResTypeEnum.SUCCESS.getName())) {
                    if (casLoginUIListener != null) {
                        casLoginUIListener.onBindDeviceInitUserInfoSuccess(getUserInfoRsBean);
                    }
                    // The masked values are stored before updateMessageTypeViews, because that
                    // method renders the current route from these fields.
                    phoneNum = getUserInfoRsBean.getPhone();
                    userName = getUserInfoRsBean.getName();
                    updateMessageTypeViews();
                } else {
                    // A non-success status leaves phoneNum and userName null, so neither route
                    // gets any cells or slots.
                    if (casLoginUIListener != null) {
                        casLoginUIListener.onBindDeviceInitUserInfoFinishedError(getUserInfoRsBean);
                    }
                }
            }

            @Override
            public void onError(Exception e) {
                if (casLoginUIListener != null) {
                    GetUserInfoRsBean message = new GetUserInfoRsBean();
                    message.setStatus(e.getLocalizedMessage());
                    casLoginUIListener.onBindDeviceInitUserInfoFinishedError(message);
                }
            }
        });
    }


    /**
     * 获取丰声验证码
     */
    private void sendFengshengVerifyCode() {
        // Typed year, month and day give the birthday in the picker's form, e.g. "19900102".
        if (dayFilled && monthFilled && yearFilled) {
            // "%2s" left-pads month and day to two characters with spaces, which then become '0'.
            // For example, month "1" turns into " 1" and then "01".
            birthday = String.format("%s%2s%2s", yearEdit.getText(), monthEdit.getText(), dayEdit.getText()).replace(' ', '0');
        }
        // Sends fullName and birthday as they stand at the time of the call. Callbacks receive
        // fullName with false, marking the fengsheng route.
        loginService.sendFengshengMessage(fullName, birthday, new HttpReply<SendPhoneMessageRsBean>() {
            @Override
            public void onFinished(SendPhoneMessageRsBean sendPhoneMessageRsBean) {
                if (sendPhoneMessageRsBean == null) {
                    if (casLoginUIListener != null) {
                        SendPhoneMessageRsBean message = new SendPhoneMessageRsBean();
                        message.setStatus("NO_RESPONSE");
                        casLoginUIListener.sendBindDeviceMessageFinishedError(message, fullName, false);
                    }
                    return;
                }
                Log.e(TAG, "sendFengshengMessage onFinished: sendPhoneMessageRsBean: " + sendPhoneMessageRsBean.getStatus());
                if (TextUtils.equals(sendPhoneMessageRsBean.getStatus(), SendPhoneMessageResTypeEnum.SUCCESS.getName())) {
                    if (casLoginUIListener != null) {
                        casLoginUIListener.sendBindDeviceMessageSuccess(sendPhoneMessageRsBean, fullName, false);
                    }
                    startFengshengCountDown();
                } else {
                    if (casLoginUIListener != null) {
                        casLoginUIListener.sendBindDeviceMessageFinishedError(sendPhoneMessageRsBean, fullName, false);
                    }
                }
            }

            @Override
            public void onError(Exception e) {
                if (casLoginUIListener != null) {
                    SendPhoneMessageRsBean message = new SendPhoneMessageRsBean();
                    message.setStatus(e.getLocalizedMessage());
                    casLoginUIListener.sendBindDeviceMessageFinishedError(message, fullName, false);
                }
            }
        });
    }

    private void checkInitBean() {
        // Throwing here ends onCreate before any service or view setup takes place.
        if (casLoginSdkInitBean == null) {
            throw new IllegalStateException("casLoginSdkInitBean为null！请检查SDK初始化时是否传入CasLoginSdkInitBean！");
        }
    }

    /**
     * 更新验证方式选项视图
     */
    private void updateMessageTypeViews() {
        // Swaps the two route buttons' styles, shows only the chosen part, sets its hint, and then
        // re-renders that route's masked string.
        if (isFengsheng) {
            fengshengMessageBtn.setBackground(ContextCompat.getDrawable(BindDeviceActivity.this, R.drawable.get_message_fengsheng_choose));
            fengshengMessageBtn.setTextColor(ContextCompat.getColor(BindDeviceActivity.this, R.color.close_dialog_background));
            phoneMessageBtn.setBackground(ContextCompat.getDrawable(BindDeviceActivity.this, R.drawable.get_message_phone_normal));
            phoneMessageBtn.setTextColor(ContextCompat.getColor(BindDeviceActivity.this, R.color.color_blue));
            phoneMessagePart.setVisibility(View.GONE);
            fengshengMessagePart.setVisibility(View.VISIBLE);
            phoneMessageHint.setText(fengshengHintText);
            updateNameView();
        } else {
            fengshengMessageBtn.setBackground(ContextCompat.getDrawable(BindDeviceActivity.this, R.drawable.get_message_fengsheng_normal));
            fengshengMessageBtn.setTextColor(ContextCompat.getColor(BindDeviceActivity.this, R.color.color_blue));
            phoneMessageBtn.setBackground(ContextCompat.getDrawable(BindDeviceActivity.this, R.drawable.get_message_phone_choose));
            phoneMessageBtn.setTextColor(ContextCompat.getColor(BindDeviceActivity.this, R.color.close_dialog_background));
            phoneMessagePart.setVisibility(View.VISIBLE);
            fengshengMessagePart.setVisibility(View.GONE);
            phoneMessageHint.setText(phoneHintText);
            updatePhoneView();
        }
    }

    /**
     * 处理脱敏的姓名或者电话
     *
     * @param handleStr
     */
    private void renderCodeViews(String handleStr, LinearLayout linearLayout) {
        // 处理脱敏姓名或电话
        Log.e(TAG, "handleCompleteView: isFengsheng = " + isFengsheng + " handleStr = " + handleStr);
        // An empty or null masked string adds nothing and leaves the slot controls untouched.
        if (!TextUtils.isEmpty(handleStr)) {
            char[] chars = handleStr.toCharArray();
            // pos is the index of the first '#', or -1 when the string has none.
            int pos = handleStr.indexOf("#");
            int codeNum = 0;
            for (int i = 0; i < chars.length; i++) {
                String temp = chars[i] + "";
                // Each '#' only adds to codeNum; it becomes a slot in the fill-in control rather
                // than a cell.
                if (temp.equals("#")) {
                    codeNum += 1;
                } else {
                    // Each visible character gets a weight-1 cell that is disabled, so it is shown
                    // but cannot be edited.
                    LinearLayout.LayoutParams paramsC = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1);
                    paramsC.gravity = Gravity.CENTER;
                    MyEditText myEditText = new MyEditText(this);
                    myEditText.setPadding(0,
                            (int) getResources().getDimension(R.dimen.qb_px_2),
                            0,
                            (int) getResources().getDimension(R.dimen.qb_px_2));
                    myEditText.setTextSize(18);
                    myEditText.setTextColor(ContextCompat.getColor(this, R.color.color_text));
                    myEditText.setText(temp);
                    myEditText.setEnabled(false);
                    myEditText.setGravity(Gravity.CENTER);
                    myEditText.setBackground(null);
                    myEditText.setLayoutParams(paramsC);
                    // Characters before the first '#' are inserted at their own index, ahead of
                    // the container's existing children, and later ones are appended. Example: for
                    // "12##5", pos is 2, so '1' goes to index 0, '2' to index 1, '5' is appended,
                    // and codeNum ends at 2. With no '#', pos is -1 and every cell is appended.
                    if (i < pos) {
                        linearLayout.addView(myEditText, i);
                    } else {
                        linearLayout.addView(myEditText);
                    }
                    // The list is chosen by isFengsheng, not by the container passed in, so
                    // callers must render the route that is currently selected.
                    if (isFengsheng) {
                        fengshengCodeViews.add(myEditText);
                    } else {
                        phoneCodeViews.add(myEditText);
                    }
                }
            }
            Log.e(TAG, "handleCompleteView: codeNum: " + codeNum);
            // The slot control gets weight codeNum, so it spans as much width as codeNum single
            // cells.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, codeNum);
            params.gravity = Gravity.CENTER;
            if (!isFengsheng) {
                // 需要根据手机号脱敏之后的位数设置补充控件的位数
                verificationCodeLayout.setCodeNumber(codeNum);
                verificationCodeLayout.setLayoutParams(params);
                verificationCodeLayout.setVisibility(View.VISIBLE);
            } else {
                RelativeLayout.LayoutParams p = (RelativeLayout.LayoutParams) nameCompletePart.getLayoutParams();
                // The name part is sized by the masked name's length. For example, a
                // three-character name gets three times the qb_px_31 dimension.
                p.width = (int) (userName.length() * getResources().getDimension(R.dimen.qb_px_31));
                nameCompletePart.setLayoutParams(p);
                // 需要根据姓名脱敏之后的位数设置姓名补充控件的位数
                nameCompleteLayout.setCodeNumber(codeNum);
                nameCompleteLayout.setLayoutParams(params);
            }
        }
    }

    /**
     * 更新姓名展示视图
     */
    private void updateNameView() {
        Log.e(TAG, "initPhoneNum: deSensitiveName: " + userName);
        // A missing name notifies the listener and hides the whole fengsheng part.
        if (TextUtils.isEmpty(userName)) {
            if (casLoginUIListener != null) {
                casLoginUIListener.onBindDeviceInitNoUserNameInfo();
            }
            if (fengshengMessagePart != null) {
                fengshengMessagePart.setVisibility(View.GONE);
            }
            return;
        }
        // Trimming can leave an empty string, which the second check catches without notifying the
        // listener.
        userName = userName.trim();
        if (TextUtils.isEmpty(userName)) {
            return;
        }
        // Removes the cells from any earlier render, so switching routes back and forth does not
        // stack duplicate cells.
        if (fengshengCodeViews.size() > 0) {
            for (int i = 0; i < fengshengCodeViews.size(); i++) {
                nameCompletePart.removeView(fengshengCodeViews.get(i));
            }
            fengshengCodeViews.clear();
        }
        renderCodeViews(userName, nameCompletePart);
    }

    /**
     * 更新手机号展示视图
     */
    private void updatePhoneView() {
        Log.e(TAG, "initPhoneNum: deSensitivePhoneNum: " + phoneNum);
        // A missing phone number notifies the listener and hides the whole SMS part.
        if (TextUtils.isEmpty(phoneNum)) {
            if (casLoginUIListener != null) {
                casLoginUIListener.onBindDeviceInitNoUserPhoneNum();
            }
            if (phoneMessagePart != null) {
                phoneMessagePart.setVisibility(View.GONE);
            }
            return;
        }
        // Same cleanup as in updateNameView, applied to the phone cells.
        if (phoneCodeViews.size() > 0) {
            for (int i = 0; i < phoneCodeViews.size(); i++) {
                phoneNumPart.removeView(phoneCodeViews.get(i));
            }
            phoneCodeViews.clear();
        }
        renderCodeViews(phoneNum, phoneNumPart);
    }

    /**
     * 初始化登录SDK服务
     */
    private void initLoginService() {
        loginService = LoginClient.getService(LoginService.class);
        // 登录SDK回调UI监听  由SDK的使用者传入 需实现CasLoginUIListener接口
        casLoginUIListener = loginService.getCasLoginUIListener();
        // 登录SDK属性对象 调用方法    LoginService.getCasLoginSdkUIBean()
        casLoginSdkUIBean = loginService.getCasLoginSdkUIBean();
        // Both values are fetched before either check, and a missing one throws during onCreate.
        if (casLoginUIListener == null) {
            throw new IllegalStateException("LoginService.initForCasLoginUI时需要传入CasLoginUIListener！");
        }
        if (casLoginSdkUIBean == null) {
            throw new IllegalStateException("LoginService.initForCasLoginUI时需要传入CasLoginSdkUIBean！");
        }
    }

    /**
     * 更新发送验证码按钮
     */
    private void updateSendButtonState() {
        // Runs after every change to the name slots, the date fields or the picker. The send
        // button and the fengsheng code input are enabled only when both the name and the date are
        // complete.
        if (nameFilled && dateFilled) {
            fengshengVerifyCodeSentBtn.setBackground(ContextCompat.getDrawable(BindDeviceActivity.this, R.drawable.bg_btn_get_erifycode_enable));
            fengshengVerifyCodeSentBtn.setTextColor(ContextCompat.getColor(BindDeviceActivity.this, R.color.color_blue));
            fengshengVerifyCodeSentBtn.setEnabled(true);
            fengshengVerifyCodeInput.setEnabled(true);
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            // Toggles the soft keyboard every time this branch runs, including repeated keystrokes
            // in a date field while both flags are set.
            imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        } else {
            fengshengVerifyCodeSentBtn.setBackground(ContextCompat.getDrawable(BindDeviceActivity.this, R.drawable.bg_btn_get_erifycode_unfocus));
            fengshengVerifyCodeSentBtn.setTextColor(ContextCompat.getColor(BindDeviceActivity.this, R.color.color_text_unfocus));
            fengshengVerifyCodeSentBtn.setEnabled(false);
            fengshengVerifyCodeInput.setEnabled(false);
        }
    }
}
