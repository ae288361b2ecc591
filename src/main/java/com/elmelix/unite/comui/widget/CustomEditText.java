/*
 * Keeps an EditText's content grouped in blocks of four characters. One TextWatcher, attached in
 * every constructor, rewrites the text after each edit, and getOrigin strips the spaces back out.
 * The watcher is held in a field, so removeWaybillTextChangeListener detaches that same instance.
 */
package com.elmelix.unite.comui.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * 运单号输入框：输入时每 4 位加一个空格便于核对，getOrigin() 取回去掉空格的原文。
 * 不需要分组时调用 removeWaybillTextChangeListener()。
 */
public class CustomEditText extends AppCompatEditText {

    private final TextWatcher mWaybillWatcher = new TextWatcher() {
        // Set while the watcher rewrites the Editable, because replace() fires afterTextChanged
        // again on this same watcher.
        private boolean formatting;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            if (formatting) {
                return;
            }
            // Every space is removed first, including any the user typed, and the rest is
            // regrouped: "123456789" becomes "1234 5678 9".
            String origin = s.toString().replace(" ", "");
            StringBuilder grouped = new StringBuilder();
            for (int i = 0; i < origin.length(); i++) {
                if (i > 0 && i % 4 == 0) {
                    grouped.append(' ');
                }
                grouped.append(origin.charAt(i));
            }
            // Rewriting only when the grouping differs ends the edit-and-rewrite cycle and leaves
            // text that is already grouped untouched.
            if (!grouped.toString().equals(s.toString())) {
                formatting = true;
                s.replace(0, s.length(), grouped);
                formatting = false;
            }
        }
    };

    public CustomEditText(Context context) {
        super(context);
        addTextChangedListener(mWaybillWatcher);
    }

    public CustomEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        addTextChangedListener(mWaybillWatcher);
    }

    public CustomEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        addTextChangedListener(mWaybillWatcher);
    }

    /**
     * The text as typed, without the grouping spaces.
     */
    public String getOrigin() {
        // When getText() is null the result is an empty string.
        return getText() == null ? "" : getText().toString().replace(" ", "");
    }

    public void removeWaybillTextChangeListener() {
        removeTextChangedListener(mWaybillWatcher);
    }
}
