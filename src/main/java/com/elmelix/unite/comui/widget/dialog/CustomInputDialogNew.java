/*
 * Builds an input dialog whose Builder stores texts, listeners and input options, and whose
 * create() inflates dialog_comm_input_new, sets the CustomEditText's filters and key listener from
 * the input type and rule, wires both buttons, and hands the edit text and message view to the
 * dialog's controller. The dialog's own setInputMessage, setMaxLength, setInputType and
 * getEditText work through that controller, so they take effect only on a dialog made by create();
 * after the one-argument constructor they do nothing or return null. The static use15WaybillNo
 * flag is shared by every dialog and read during create(). For waybill input the positive button
 * runs an ICheck before calling its listener, and show() can toggle the soft keyboard after 200
 * ms.
 */
package com.elmelix.unite.comui.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.text.method.NumberKeyListener;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.elmelix.unite.comui.R;
import com.elmelix.unite.comui.utils.HandlerUtil;
import com.elmelix.unite.comui.utils.LogUtils;
import com.elmelix.unite.comui.utils.StringUtils;
import com.elmelix.unite.comui.widget.CustomEditText;
import com.elmelix.unite.comui.widget.check.AllWaybillNoCheck;
import com.elmelix.unite.comui.widget.check.ICheck;
import com.elmelix.util.toast.ToastUtil;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 一个通过自定义工厂方法构造得到的自定义Dialog
 */
public class CustomInputDialogNew extends Dialog {

    //默认输入
    public final static String TYPE_INPUT_NORMAL = "Normal";

    //运单号输入
    public final static String TYPE_INPUT_WAYBILL_NO = "WaybillNo";

    //默认无限制输入
    public static final int INPUT_RULE_NULL = 0;

    /**
     * Accepts only the digits 0 to 9, through the key listener that setInputTypeRule builds.
     */
    public static final int INPUT_RULE_NUMBER = 1;
    //只能输入数字和点
    public static final int INPUT_RULE_FLOAT = 2;
    //只能输入字母
    public static final int INPUT_RULE_LETTERS = 3;
    //只能输入字母和数字
    public static final int INPUT_RULE_NUMBERS_AND_LETTERS = 4;

    /**
     * Static, so one setting holds for all dialogs in the process; create() reads it at build
     * time, so changing it affects only dialogs created afterwards.
     */
    private static boolean use15WaybillNo = false;

    /**
    设置是否使用15位运单号输入框
     */
    public static void isUse15WaybillNo(boolean isUse) {
        CustomInputDialogNew.use15WaybillNo = isUse;
    }

    /**
     * Both are set by the constructors; the one-argument form takes a default Builder.
     */
    private Builder mBuilder;//MVP中的M
    /**
     * Its views stay null until Builder.create() passes in the edit text and message view.
     */
    private CustomerInputDialogController mController;//MVP中的P

    public CustomInputDialogNew(Context context) {
        // Theme 0 selects the default theme; the fresh Builder keeps its defaults, so show() still
        // toggles the keyboard, but no views are bound to the controller.
        this(context, 0, new Builder(context));
    }

    public CustomInputDialogNew(Context context, int theme,Builder builder) {
        super(context, theme);
        mController = new CustomerInputDialogController();
        mBuilder = builder;
    }

    @Override
    public void show() {
        super.show();
        // Read from the Builder at every show(), and the dialog holds the Builder by reference, so
        // setShowInputMethod called after create() still takes effect.
        if(mBuilder.showInputMethod){
            //显示输入法
            showInputMethod(getContext(),200);
        }
    }

    /**
     * 设置输入框默认值
     * @param msg
     */
    public void setInputMessage(String msg){
        if(msg == null || mController.mEditText == null){
            return;
        }
        mController.mEditText.setText(msg);
        // The cursor goes to the end of the text as it stands after setText, which passes through
        // the edit text's filters, so a length filter can shorten the message first.
        mController.mEditText.setSelection(mController.mEditText.getText().length());
    }

    /**
     * 设置EdtText最大长度
     * @param lengh
     */
    public void setMaxLength(int lengh){
        if(lengh <= 0 || mController.mEditText == null){
            return;
        }
        // setFilters replaces every current filter, including the 15-character length and all-caps
        // pair that create() installs for waybill input, so calling this also drops the
        // upper-casing.
        InputFilter[] filters = {new InputFilter.LengthFilter(lengh)};
        mController.mEditText.setFilters(filters );
    }

    public void setInputType(int inputType){
        if(mController.mEditText != null){
            // TextView.setInputType installs a key listener for the new type, replacing the
            // character restriction that setInputTypeRule set.
            mController.mEditText.setInputType(inputType);
        }
    }

    public EditText getEditText() {
        return mController.mEditText;
    }

    /**
     * 延迟显示输入法
     */
    public static void showInputMethod(final Context context, long delay){
        // The runnable and delay are handed to HandlerUtil.runUITask; show() passes 200 ms.
        HandlerUtil.runUITask(new Runnable() {
            @Override
            public void run() {
                InputMethodManager imm = (InputMethodManager)context.getSystemService(Context.INPUT_METHOD_SERVICE);
                // This toggles rather than shows, so if the keyboard is already up the call can
                // hide it instead.
                imm.toggleSoftInput(0, InputMethodManager.HIDE_IMPLICIT_ONLY);
            }
        },delay);
    }

    /**
     * Inner class tied to one dialog; create() fills both fields, and the dialog-level setters
     * read mEditText.
     */
    class CustomerInputDialogController {

        private TextView mTvContent;
        private EditText mEditText;

        public void setEditText(EditText editText) {
            mEditText = editText;
        }

        public void setTvContent(TextView tvContent) {
            mTvContent = tvContent;
        }
    }

    /**
     * （静态内部类）建造Dialog的辅助类
     */
    public static class Builder {

        public Builder(Context context) {
            this.context = context;
        }

        private View customView;

        private Context context;
        //提示文本信息
        private String hintMessage;
        //标题
        private String title;
        //确定按钮
        private String positiveButtonText;
        //取消按钮
        private String negativeButtonText;
        private View contentView;
        /**
         * Typed as CustomEditText because create() relies on its getOrigin() and
         * removeWaybillTextChangeListener().
         */
        private CustomEditText editText;
        private TextView tvContent;
        private CustomInputDialogNew.OnClickListener
                positiveButtonClickListener;
        private CustomInputDialogNew.OnClickListener
                negativeButtonClickListener;

        //显示文本
        private String message;
        //是否显示输入法
        private boolean showInputMethod = true;
        //专门用于弹窗，是否需要进行运单号有效性检查
        private boolean isCheckValidateMom = true;
        //专门用于输入框，是否需要进行运单号有效性检查，如果输入框在dialog外边，那么需要手动为输入框设置
        private boolean isCheckValidateChild = false;

        //是否允许输入中文
        private boolean canInputChinese = true;

        /**
         * Holds one watcher only; a second addTextChangedListener call before create() replaces
         * the first, and the watcher is attached only inside create().
         */
        private TextWatcher mTextWatcher;

        //输入类型
        private String mInputType = TYPE_INPUT_WAYBILL_NO;
        //运单类型输入限制的长度
        private int mWaybillLength = 15;

        //输入框输入规则 0:无限制；1：只能输入数字；2：只能输入数字和点；3：只能输入字母；4：只能输入数字和字母
        @Retention(RetentionPolicy.SOURCE)
        public @interface INPUT_RULE {}
        /**
         * Defaults to 0, INPUT_RULE_NULL, which setInputTypeRule turns into TYPE_NULL input with a
         * 20-character limit.
         */
        private int inputRule;
        //检查工具类
        private ICheck mICheck = new AllWaybillNoCheck();


        /**
         * INPUT_TYPE, like INPUT_RULE above, is an empty source-only marker annotation: it lists
         * no allowed values and the compiler checks none.
         */
        @Retention(RetentionPolicy.SOURCE)
        public @interface INPUT_TYPE{}

        public Builder setHintMessage(String hintMessage) {
            this.hintMessage = hintMessage;
            return this;
        }

        public View getCustomView() {
            return customView;
        }

        public View findViewById(int id) {
            return customView.findViewById(id);
        }

        public EditText getEditText() {
            return editText;
        }

        public Builder setHintMessage(int hintMessage) {
            this.hintMessage = (String) context.getText(hintMessage);
            return this;
        }

        //添加文本信息
        public Builder setMessage(String message){
            this.message = message;
            return this;
        }

        public Builder setMessage(int message) {
            this.message= context.getString(message);
            return this;
        }

        /**
         * 设置Dialog的标题
         */
        public Builder setTitle(int title) {
            this.title = (String) context.getText(title);
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        /**
         * 设置显示的View
         */
        public Builder setContentView(View v) {
            this.contentView = v;
            return this;
        }

        /**
         * 设置确定按钮
         */
        public Builder setPositiveButton(int positiveButtonText,
                                         CustomInputDialogNew.OnClickListener listener) {
            this.positiveButtonText = (String) context
                    .getText(positiveButtonText);
            this.positiveButtonClickListener = listener;
            return this;
        }

        /**
         * 设置确定按钮
         */
        public Builder setPositiveButton(String positiveButtonText,
                                         CustomInputDialogNew.OnClickListener listener) {
            this.positiveButtonText = positiveButtonText;
            this.positiveButtonClickListener = listener;
            return this;
        }

        /**
         * 设置取消按钮
         */
        public Builder setNegativeButton(int negativeButtonText,
                                         CustomInputDialogNew.OnClickListener listener) {
            this.negativeButtonText = (String) context
                    .getText(negativeButtonText);
            this.negativeButtonClickListener = listener;
            return this;
        }

        /**
         * 设置取消按钮
         */
        public Builder setNegativeButton(String negativeButtonText,
                                         CustomInputDialogNew.OnClickListener listener) {
            this.negativeButtonText = negativeButtonText;
            this.negativeButtonClickListener = listener;
            return this;
        }

        //添加输入监听
        public Builder addTextChangedListener(TextWatcher textWatcher){
            mTextWatcher = textWatcher;
            return this;
        }

        //输入类型
        public Builder setInputType(@INPUT_TYPE String inputType){
            // Only TYPE_INPUT_WAYBILL_NO counts as waybill input; that is also the default, so
            // validation and the 15-character mode apply unless TYPE_INPUT_NORMAL or another
            // string is set here.
            this.mInputType = inputType;
            return this;
        }

        //设置输入规则
        public Builder setInputRule(@INPUT_RULE int inputRule) {
            // Values 1 to 4 pick a key listener and 0 sets TYPE_NULL; any other value matches no
            // case in setInputTypeRule and leaves the edit text as inflated.
            this.inputRule = inputRule;
            return this;
        }

        //设置是否显示输入法
        public Builder setShowInputMethod(boolean show){
            showInputMethod = show;
            return this;
        }

        //是否检查有效性
        public Builder setCheckValidateMom(boolean checkValidateMom){
            // When false, the positive button passes the input to its listener without running the
            // ICheck.
            isCheckValidateMom = checkValidateMom;
            return this;
        }

        //是否检查有效性
        public Builder setCheckValidateChild(boolean checkValidateChild){
            isCheckValidateChild = checkValidateChild;
            return this;
        }

        //禁止输入中中文（专门用于输入运单号！！）
        public Builder disableInputChinese(){
            // create() then attaches a NoChineseTextWatcher, which strips each character
            // StringUtils.isChinese reports as it enters the field.
            canInputChinese = false;
            return this;
        }

        /**
         * 创建自定义Dialog
         */
        public CustomInputDialogNew create() {
            final LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            // instantiate the CustomDialog style
            final CustomInputDialogNew dialog = new CustomInputDialogNew(context, R.style.Dialog, this);
            View layout = inflater.inflate(R.layout.dialog_comm_input_new, null);
            customView = layout;

            dialog.addContentView(layout, new ViewGroup.LayoutParams(
                    android.view.ViewGroup.LayoutParams.FILL_PARENT,
                    android.view.ViewGroup.LayoutParams.WRAP_CONTENT));

            ((TextView) layout.findViewById(R.id.title)).setText(title);

            // The view must be a CustomEditText or this cast throws; the null check below covers
            // only the filter and rule setup.
            editText = (CustomEditText) layout.findViewById(R.id.edit_content);
            if(editText != null){

                LogUtils.d("WaybillDownload dialog config init use15WaybillNo = " + CustomInputDialogNew.use15WaybillNo);
                // Example: with the flag on and the default waybill type, the field gets a
                // 15-character limit and an all-caps filter plus the letters-and-digits listener,
                // so typing ab12 shows AB12 and a 16th character is dropped. Otherwise inputRule
                // applies, and rule 0 replaces the filters with a 20-character limit.
                if(CustomInputDialogNew.use15WaybillNo && isWaybillType()){
                    InputFilter[] filters = new InputFilter[2];
                    filters[0] = new InputFilter.LengthFilter(mWaybillLength);
                    filters[1] = new InputFilter.AllCaps();
                    editText.setFilters(filters);
                    setInputTypeRule(INPUT_RULE_NUMBERS_AND_LETTERS);
                }else {
                    setInputTypeRule(inputRule);
                }
            }

            if(!canInputChinese){
                // Added before mTextWatcher, so it is notified first of each change.
                editText.addTextChangedListener(new NoChineseTextWatcher(editText));
            }

            if (hintMessage != null) {
                editText.setHint(hintMessage);
            }

            //如果有添加监听
            if(mTextWatcher != null){
                editText.addTextChangedListener(mTextWatcher);
            }
            //进行MVP绑定
            dialog.mController.setEditText(editText);

            //显示内容
            tvContent = (TextView) layout.findViewById(R.id.tv_content);
            // The message view is made visible only when a message was set; otherwise it keeps the
            // visibility given in the layout.
            if(message != null){
                tvContent.setVisibility(View.VISIBLE);
                tvContent.setText(message);
            }

            dialog.mController.setTvContent(tvContent);

            // set the comfirm button
            Button positiveButton = (Button) layout.findViewById(R.id.positiveButton);
            // Even with a label but no listener, the button still runs the waybill check and can
            // show its toast.
            if (positiveButtonText != null) {
                positiveButton
                        .setText(positiveButtonText);
                positiveButton

                        .setOnClickListener(new View.OnClickListener() {
                            public void onClick(View v) {
                                // The value from getOrigin() is both what gets validated and what
                                // the listener receives.
                                String origin = editText.getOrigin();
                                //进行EditText的有效性验证！
                                if(isWaybillType() && isCheckValidateMom && mICheck != null){
                                    // Validation runs only for waybill input with
                                    // isCheckValidateMom on and an ICheck present; a failed check
                                    // shows a toast and returns, so the listener is not called and
                                    // the dialog stays open.
                                    if(!mICheck.check(origin)){
                                        ToastUtil.showShort(com.elmelix.util.toast.R.string.toast_invalidate_waybill);
                                        return;
                                    }
                                }
                                //回调确定监听
                                if(positiveButtonClickListener != null){
                                    // Dismissing the dialog is left to the listener.
                                    positiveButtonClickListener.onClick(
                                            dialog, origin);
                                }
                            }
                        });
            } else {
                // if no confirm button just set the visibility to GONE
                positiveButton.setVisibility(View.GONE);
            }
            // set the cancel button
            Button negativeButton = (Button) layout.findViewById(R.id.negativeButton);
            if (negativeButtonText != null) {
                negativeButton
                        .setText(negativeButtonText);
                negativeButton

                        .setOnClickListener(new View.OnClickListener() {
                            public void onClick(View v) {
                                if(negativeButtonClickListener != null){
                                    // Passes the displayed text from getText(), whereas the
                                    // positive button passes getOrigin().
                                    negativeButtonClickListener.onClick(
                                            dialog, editText.getText().toString());
                                }
                            }
                        });
            } else {
                // if no cancel button just set the visibility to GONE
                negativeButton.setVisibility(
                        View.GONE);
            }

            dialog.setContentView(layout);
            if(editText != null){
                editText.removeWaybillTextChangeListener();
            }
            return dialog;
        }

        /**
         * Needs editText set, so it works only inside or after create(); being public, it can also
         * change the rule of a built dialog.
         */
        public void setInputTypeRule(@INPUT_RULE int inputRule) {

            switch (inputRule) {
                case INPUT_RULE_NULL:

                    // Replaces every filter with a single 20-character limit, and keeps the cursor
                    // visible.
                    editText.setInputType(InputType.TYPE_NULL);
                    editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
                    editText.setCursorVisible(true);
                    break;

                case INPUT_RULE_NUMBER:

                    editText.setKeyListener(getNumberKeyListener(InputType.TYPE_CLASS_NUMBER, "0123456789"));
                    break;

                case INPUT_RULE_FLOAT:

                    editText.setKeyListener(getNumberKeyListener(InputType.TYPE_CLASS_NUMBER, "0123456789."));
                    break;

                case INPUT_RULE_LETTERS:

                    editText.setKeyListener(getNumberKeyListener(InputType.TYPE_CLASS_TEXT, "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz"));
                    break;

                case INPUT_RULE_NUMBERS_AND_LETTERS:
                    editText.setKeyListener(getNumberKeyListener(InputType.TYPE_CLASS_TEXT, "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789"));
                    break;
            }
        }

        private NumberKeyListener getNumberKeyListener(final int inputType, final String strRule) {
            // Accepts only the characters in strRule and reports inputType to the keyboard.
            // Example: with the float rule, 12.5 goes in but a minus sign is rejected; nothing
            // limits the number of dots.
            return new NumberKeyListener() {
                @Override
                public int getInputType() {
                    return inputType;
                }

                @Override
                protected char[] getAcceptedChars() {
                    return strRule.toCharArray();
                }
            };
        }

        private boolean isWaybillType(){
            // Constant first, so a null input type counts as non-waybill instead of throwing.
            return TYPE_INPUT_WAYBILL_NO.equals(mInputType);
        }

        public Builder setICheck(ICheck ICheck) {
            // Passing null turns the positive-button check off, since the click handler skips it
            // when mICheck is null.
            mICheck = ICheck;
            return this;
        }
    }

    //禁止输入中文汉字
    private static class NoChineseTextWatcher implements TextWatcher{

        private EditText editText;

        public NoChineseTextWatcher(EditText editText) {
            this.editText=editText;
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            // On the first Chinese character found, that character is removed and the cursor
            // placed where it was. setText calls this watcher again, so
            // removal repeats until the text has no Chinese character.
            char[] ch = charSequence.toString().toCharArray();
            // Example: for text aXb where isChinese reports X, the loop stops at j = 1, the text
            // becomes ab and the cursor sits at index 1.
            for (int j = 0; j < ch.length; j++) {
                if (StringUtils.isChinese(String.valueOf(ch[j]))) {
                    //当符合时进行切割拼接操作
                    String text = editText.getText().toString();
                    editText.setText(text.substring(0, j) + text.substring(j + 1));
                    editText.setSelection(j);
                    return;
                }
            }
        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    }

    public interface OnClickListener {

        /**
         * The dialog is passed so the listener can dismiss it or use its setters.
         */
        void onClick(CustomInputDialogNew dialog, String input);
    }
}
