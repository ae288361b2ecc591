/*
 * Dialog with a title, one input field and cancel and OK buttons, which shows the typed text in
 * groups of three characters separated by spaces. Builder only stores settings; create() attaches
 * it to a new dialog, and onCreate applies them to the views when the dialog is first shown. OK
 * passes the text with the spaces stripped to buttonOkClick, cancel calls buttonCancelClick, and
 * both then dismiss the dialog.
 */
package com.elmelix.unite.comui.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.KeyListener;
import android.text.method.NumberKeyListener;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.elmelix.unite.comui.R;

/**
 * Acts as the TextWatcher of its own input field; only onTextChanged does any work.
 */
public class InputDialog extends Dialog implements TextWatcher {
    private TextView mTvTitle;
    private EditText mEtContent;
    private Button btnNegative;
    private Button btnPositive;
    private Builder mBuilder;
    private OnButtonClickListener mButtonClickListener;

    public InputDialog(Context context) {
        super(context);
    }

    public InputDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected InputDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_special_input);
        //初始化界面控件
        mTvTitle = findViewById(R.id.tv_title);
        mEtContent = findViewById(R.id.et_content);
        btnNegative = findViewById(R.id.btn_negative);
        btnPositive = findViewById(R.id.btn_positive);
        //初始化点击监听
        if(mBuilder != null){
           if(!TextUtils.isEmpty(mBuilder.title)){
                mTvTitle.setText(mBuilder.title);
            }
            if(!TextUtils.isEmpty(mBuilder.inputHint)){
                mEtContent.setHint(mBuilder.inputHint);
            }
            // An input type of 0 means none was set, and the field then falls back to numbers
            // only.
            if(mBuilder.inputType != 0){
                mEtContent.setInputType(mBuilder.inputType);
            }else {
                mEtContent.setInputType(InputType.TYPE_CLASS_NUMBER);
            }
            if(mBuilder.inputFilters != null && mBuilder.inputFilters.length > 0){
                mEtContent.setFilters(mBuilder.inputFilters);
            }
            // A listener from the builder replaces one given through setOnButtonClickListener
            // before the dialog was shown, but a null one leaves it in place.
            if(mBuilder.onButtonClickListener != null){
                mButtonClickListener = mBuilder.onButtonClickListener;
            }
            if(mBuilder.keyListener != null){
                // Applied after setInputType, and TextView.setKeyListener replaces the input type
                // with the listener's own getInputType().
                mEtContent.setKeyListener(mBuilder.keyListener);
            }
        }
        btnNegative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(mButtonClickListener != null){
                    mButtonClickListener.buttonCancelClick();
                }
                dismiss();
            }
        });
        btnPositive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(mButtonClickListener != null){
                    // Removes the grouping spaces, so "123 456 7" is reported as "1234567".
                    String result = mEtContent.getText().toString().replaceAll(" ", "");
                    mButtonClickListener.buttonOkClick(result);
                }
                dismiss();
            }
        });
        mEtContent.addTextChangedListener(this);
    }
    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // setText below fires this method again; the flag makes that nested call return at once
        // and resets it for the next real edit.
        if (isChanged) {
            isChanged = false;
            return;
        }
        isChanged = true;
        String content = charSequence.toString().replace(" ", "");
        StringBuffer buffer = new StringBuffer();
        int index = 0;
        // The loop adds a space only while more than three characters remain, so "1234567" becomes
        // "123 456 7" and "123456" becomes "123 456" with no trailing space.
        while(index + 3 < content.length()) {
            buffer.append(content.substring(index, index + 3) + " ");
            index = index + 3;
        }
        buffer.append(content.substring(index));
        String result = buffer.toString();
        mEtContent.setText(result);
        // setText puts the caret at the start, so it is moved to the end to let typing continue.
        mEtContent.setSelection(mEtContent.getText().length());
    }

    private boolean isChanged;

    @Override
    public void afterTextChanged(Editable editable) {

    }

    public void setmBuilder(Builder mBuilder) {
        this.mBuilder = mBuilder;
    }

    public void setOnButtonClickListener(OnButtonClickListener mButtonClickListener){
        this.mButtonClickListener = mButtonClickListener;
    }

    public interface OnButtonClickListener{
        void buttonOkClick(String content);
        void buttonCancelClick();
    }

    public static class Builder{
        private Context mContext;
        private String title;
        private String inputHint;
        private int inputType;
        private InputFilter[] inputFilters;
        private OnButtonClickListener onButtonClickListener;
        private KeyListener keyListener;

        public Builder(Context context) {
            this.mContext = context;
            inputType = 0;
        }

        /**
         * Does not show the dialog; settings take effect in onCreate, the first time it is shown.
         */
        public InputDialog create(){
            InputDialog inputDialog = new InputDialog(mContext);
            inputDialog.setmBuilder(this);
            return  inputDialog;
        }

        public Builder setInputHint(String value){
            this.inputHint = value;
            return this;
        }

        public Builder setTitle(String title){
            this.title = title;
            return  this;
        }

        public Builder setInputFilters(InputFilter[] filters){
            this.inputFilters = filters;
            return this;
        }

        public Builder setOnButtonClickListener(OnButtonClickListener listener){
            this.onButtonClickListener = listener;
            return this;
        }

        public Builder setInputType(int inputType){
            this.inputType = inputType;
            return this;
        }

        public Builder setInputTypeNmberAndCharacter(){
            // The filter returns the typed characters unchanged, so despite the empty
            // accepted-character list any character is let through, with the phone input type.
            keyListener = new NumberKeyListener() {
                @Override
                protected char[] getAcceptedChars() {
                    return new char[0];
                }

                @Override
                public CharSequence filter(CharSequence source, int start, int end, Spanned dest,
                                           int dstart, int dend) {
                    return new SpannableStringBuilder(source, start, end);
                }

                @Override
                public int getInputType() {
                    return InputType.TYPE_CLASS_PHONE;
                }
            };
            return this;
        }
    }

}
