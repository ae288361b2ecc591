/*
 * Builds a dialog with a title, an optional message, two text fields and up to two buttons.
 * Builder collects texts, listeners and input options, and create() inflates the layout, applies
 * those settings to the views, gives the fields and message view to the dialog's controller and
 * returns the dialog. When a numeric limit is set, the second field gets a watcher that undoes any
 * edit breaking the allowed integer and decimal digit counts. Each button passes both fields'
 * contents to its listener, and show() toggles the soft keyboard shortly after the dialog appears
 * unless the builder turned that off.
 */
package com.elmelix.unite.comui.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.elmelix.unite.comui.R;
import com.elmelix.unite.comui.utils.HandlerUtil;
import com.elmelix.unite.comui.widget.CustomEditText;

import java.util.regex.Pattern;

public class CustomTwoInputDialogNew extends Dialog {
    /**
     * Holds the views wired in Builder.create(); getEditText() reads the first field from it.
     */
    private CustomerInputDialogController mController;
    private Builder mBuilder;
    /**
     * Only the three-argument constructor sets the controller and builder that show() and
     * getEditText() read.
     */
    public CustomTwoInputDialogNew(Context context) {
        super(context);
    }

    public CustomTwoInputDialogNew(Context context, int themeResId, Builder builder) {
        super(context, themeResId);
        mController = new CustomerInputDialogController();
        mBuilder = builder;
    }

    @Override
    public void show() {
        super.show();
        // Runs after super.show() so the keyboard request follows the dialog's appearance, delayed
        // by 200 ms.
        if(mBuilder.showInputMethod)
            showInputMethod(getContext(),200);
    }

    public EditText getEditText(){
        return mController.mEditText;
    }

    /**
     * Shared by both buttons: the positive button reads the fields through
     * CustomEditText.getOrigin(), the negative one through getText().toString().
     */
    public interface OnClickListener {
        void onClick(CustomTwoInputDialogNew dialog, String firstContent,String secondContent);
    }

    /**
     * Settings stay in plain fields until create() applies them, so setters called after create()
     * do not change the built dialog.
     */
    public static class Builder {
        private Context context;
        private String title;
        private String hintMessage;
        private String hintMessageTwo;
        private String message;
        /**
         * Assigned only inside create(), as are customView and tvContent.
         */
        private CustomEditText editText;
        private CustomEditText editTextTwo;
        private TextView tvContent;
        private String positiveButtonText;
        private CustomTwoInputDialogNew.OnClickListener positiveButtonClickListener;
        private String negativeButtonText;
        private CustomTwoInputDialogNew.OnClickListener negativeButtonClickListener;
        private View contentView;
        private View customView;
        private TextWatcher mTextWatcher;
        private boolean showInputMethod = true;
        private boolean isCheckValidateMom = true;//母单是否验证
        private boolean isCheckValidateChild = false;//子单是否验证
        private boolean canInputChinese = true;//是否可以输入中文
        /**
         * Maximum digits after and before the decimal point in the second field; read only when
         * isLimit is true.
         */
        private int decimals;
        private int integers;
        private boolean isLimit;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setHintMessage(String hintMessage) {
            this.hintMessage = hintMessage;
            return this;
        }
        public Builder setHintMessageTwo(String hintMessageTwo) {
            this.hintMessageTwo = hintMessageTwo;
            return this;
        }


        /**
         * Return null before create() has run, and findViewById then throws on the null
         * customView.
         */
        public View getCustomView(){
            return customView;
        }
        public View findViewById(int id){
            return customView.findViewById(id);
        }
        public EditText getEditText(){
            return editText;
        }
        public EditText getEditTextTwo(){
            return editTextTwo;
        }

        /**
         * The int overloads resolve the resource through the Context given to the constructor at
         * the moment they are called.
         */
        public Builder setHintMessage(int hintMessage) {
            this.hintMessage = (String) context.getText(hintMessage);
            return this;
        }
        public Builder setHintMessageTwo(int hintMessageTwo) {
            this.hintMessageTwo = (String) context.getText(hintMessageTwo);
            return this;
        }


        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setMessage(int message) {
            this.message = context.getString(message);
            return this;
        }

        public Builder setTitle(int title) {
            this.title = (String) context.getText(title);
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setContentView(View v) {
            this.contentView = v;
            return this;
        }

        public Builder setPositiveButton(int positiveButtonText,
                                         CustomTwoInputDialogNew.OnClickListener listener) {
            this.positiveButtonText = (String) context.getText(positiveButtonText);
            this.positiveButtonClickListener = listener;
            return this;
        }

        public Builder setPositiveButton(String positiveButtonText,
                                         CustomTwoInputDialogNew.OnClickListener listener) {
            this.positiveButtonText = positiveButtonText;
            this.positiveButtonClickListener = listener;
            return this;
        }

        public Builder setNegativeButton(int negativeButtonText,
                                         CustomTwoInputDialogNew.OnClickListener listener) {
            this.negativeButtonText = (String) context.getText(negativeButtonText);
            this.negativeButtonClickListener = listener;
            return this;
        }

        public Builder setNegativeButton(String negativeButtonText,
                                         CustomTwoInputDialogNew.OnClickListener listener) {
            this.negativeButtonText = negativeButtonText;
            this.negativeButtonClickListener = listener;
            return this;
        }

        /**
         * Only one watcher is kept, so a later call replaces an earlier one; create() attaches it
         * to both fields.
         */
        public Builder addTextChangedListener(TextWatcher textWatcher) {
            mTextWatcher = textWatcher;
            return this;
        }

        public Builder setShowInputMethod(boolean showInputMethod){
            this.showInputMethod = showInputMethod;
            return this;
        }

        public Builder setCheckValidateMom(boolean isCheckValidateMom){
            this.isCheckValidateMom = isCheckValidateMom;
            return this;
        }

        public Builder setCheckValidateChild(boolean isCheckValidateChild){
            this.isCheckValidateChild = isCheckValidateChild;
            return this;
        }

        public Builder disableInputChinese(){
            this.canInputChinese = false;
            return this;
        }
        /**
         * With isLimit true, create() builds the second field's digit pattern from integers and
         * decimals; values set after create() have no effect.
         */
        public Builder setInputNumMethod(boolean isLimit,int integers ,int decimals){
            this.integers = integers;
            this.decimals = decimals;
            this.isLimit = isLimit;
            return this;
        }
        /**
         * Each call inflates a fresh layout and overwrites this builder's view fields, so the
         * getters afterwards refer to the latest dialog.
         */
        public CustomTwoInputDialogNew create() {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // The dialog keeps this builder so show() can read showInputMethod later.
            final CustomTwoInputDialogNew dialog = new CustomTwoInputDialogNew(context, R.style.Dialog, this);
            customView = inflater.inflate(R.layout.dialog_comm_two_input_new,null);
            dialog.addContentView(customView, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            ((TextView) customView.findViewById(R.id.title)).setText(title);
            editText = (CustomEditText) customView.findViewById(R.id.edit_content);
            editTextTwo = (CustomEditText) customView.findViewById(R.id.edit_content_two);
            if(isLimit){
                editTextTwo.addTextChangedListener(new TextWatcher() {
                    // With integers 3 and decimals 2 this is ^[0-9]{0,3}+(\.[0-9]{0,2})?$, which
                    // accepts "123", "12." and "123.45" but rejects "1234" and "1.234".
                    Pattern mPattern = Pattern.compile("^[0-9]{0,"+integers+"}+(\\.[0-9]{0,"+decimals+"})?$");
                    String beforeText;
                    int index;
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                        // Text and caret position before each edit, used to undo an edit that
                        // breaks the pattern.
                        beforeText = s.toString();
                        index = editTextTwo.getSelectionStart();
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        Editable editable = editTextTwo.getText();
                        String value=s.toString();
                        // An emptied field is left as is, so the user can clear it.
                        if (TextUtils.isEmpty(value)) {
                            return;
                        }
                        //第一个字符为0
                        if (s.length() > 1 && s.charAt(0) == '0' && s.charAt(1) != '.') {
                            editable.delete(0, 1);
                            return;
                        }
                        // ".5" becomes "0.5"; the insert re-enters this watcher, which then checks
                        // the new text against the pattern.
                        if(value.startsWith(".")){
                            editable.insert(0, "0");
                            return;
                        }
                        if (mPattern != null && !mPattern.matcher(value).matches() && editable.length() > 0) {
                            // The watcher is detached while restoring so the clear and append do
                            // not re-enter it; with integers 3, typing "1234" restores "123" and
                            // the caret it had before.
                            editTextTwo.removeTextChangedListener(this);
                            editable.clear();
                            editable.append(beforeText);
                            editTextTwo.setSelection(index);
                            editTextTwo.addTextChangedListener(this);
                        }
                    }
                });
            }
            if (hintMessage != null) {
                editText.setHint(hintMessage);
            }
            if (hintMessageTwo != null) {
                editTextTwo.setHint(hintMessageTwo);
            }
            // Attached after the digit limiter, so on the second field it is registered behind it.
            if(mTextWatcher != null){
                editText.addTextChangedListener(mTextWatcher);
                editTextTwo.addTextChangedListener(mTextWatcher);
            }
            dialog.mController.setEditText(editText);
            dialog.mController.setEditTextTwo(editTextTwo);
            tvContent = (TextView) customView.findViewById(R.id.tv_content);
            if (message != null) {
                // The message view is only touched when a message was set.
                tvContent.setVisibility(View.VISIBLE);
                tvContent.setText(message);
            }
            dialog.mController.setTvContent(tvContent);
            Button mPositiveBtn = (Button) customView.findViewById(R.id.positiveButton);
            // Without text the button is hidden; with text but no listener a click does nothing,
            // and a click never dismisses the dialog by itself.
            if (positiveButtonText != null) {
                mPositiveBtn.setText(positiveButtonText);
                mPositiveBtn.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        // getOrigin() is defined by CustomEditText, so the positive button may
                        // pass different text than the negative button's getText().toString().
                        String content = editText.getOrigin();
                        String contentTwo = editTextTwo.getOrigin();
                        if (positiveButtonClickListener != null) {
                                positiveButtonClickListener.onClick(
                                        dialog, content,contentTwo);
                        }
                    }
                });
            } else {
                mPositiveBtn.setVisibility(View.GONE);
            }
            Button mNegativeBtn = (Button) customView.findViewById(R.id.negativeButton);
            if (negativeButtonText != null) {
                mNegativeBtn.setText(negativeButtonText);
                mNegativeBtn.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        if (negativeButtonClickListener != null) {
                                negativeButtonClickListener.onClick(dialog,editText.getText().toString(),
                                        editTextTwo.getText().toString());
                            }
                    }
                });
            } else {
                mNegativeBtn.setVisibility(View.GONE);
            }
            dialog.setContentView(customView);
            if(editText!=null){
                editText.removeWaybillTextChangeListener();
            }
            if(editTextTwo!=null){
                editTextTwo.removeWaybillTextChangeListener();
            }
            return dialog;
        }
    }

    /**
     * Schedules the keyboard toggle through HandlerUtil.runUITask with the given delay instead of
     * running it at once.
     */
    public static void showInputMethod(final Context context, long delayedTime){
        HandlerUtil.runUITask(new Runnable() {
            @Override
            public void run() {
                InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                // toggleSoftInput toggles, so the keyboard is shown if it is hidden and hidden if
                // it is already showing.
                imm.toggleSoftInput(0, InputMethodManager.HIDE_IMPLICIT_ONLY);

            }
        },delayedTime);
    }

    /**
     * Inner class tied to its dialog; only mEditText is read back, through getEditText().
     */
    class CustomerInputDialogController {
        private EditText mEditText;
        private EditText mEditTextTwo;
        private TextView mTvContent;
        public void setEditText(EditText mEditText) {
            this.mEditText = mEditText;
        }
        public void setEditTextTwo(EditText mEditTextTwo) {
            this.mEditTextTwo = mEditTextTwo;
        }
        public void setTvContent(TextView mTvContent) {
            this.mTvContent = mTvContent;
        }
    }
}
