/*
 * Builds a row of single-character input boxes and joins them into one string. setCodeNumber
 * creates the boxes with equal width. Typing into a box moves focus to the next one and checks
 * whether all are filled; if they are, the listener gets the joined text. Emptying a box reports
 * onDelete, and the delete key on an already empty box clears the previous box and moves focus
 * back. The callbacks share the list and the listener, and each box keeps the index it was created
 * with.
 */
package com.solrodor.sdk_login.ui.view.usercomplete;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 姓名、手机号补全输入：每个被遮住的字符（#）一个输入框，依次填满后回调 onSucess
 */
public class GjySerialnumberLayout extends LinearLayout {

    /**
     * List order matches on-screen order, and every callback reaches its neighbours through it by
     * index.
     */
    private final List<MyEditText> editViews = new ArrayList<>();
    private OnInputListener onInputListener;

    public GjySerialnumberLayout(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
    }

    public GjySerialnumberLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setOnInputListener(OnInputListener onInputListener) {
        this.onInputListener = onInputListener;
    }

    /**
     * 重建 [codeNumber] 个输入框
     */
    public void setCodeNumber(int codeNumber) {
        // Old boxes are removed first, so the method can be called again with a new count. A count
        // of 0 or less leaves the row empty.
        for (MyEditText view : editViews) {
            removeView(view);
        }
        editViews.clear();
        for (int i = 0; i < codeNumber; i++) {
            final int index = i;
            MyEditText editText = new MyEditText(getContext());
            // Zero width with weight 1 splits the row width equally among the boxes.
            LayoutParams params = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1);
            params.gravity = Gravity.CENTER;
            editText.setLayoutParams(params);
            editText.setGravity(Gravity.CENTER);
            editText.setTextSize(18);
            editText.setTextColor(Color.BLACK);
            editText.setSingleLine(true);
            // Each box holds at most one character.
            editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(1)});
            editText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (s.length() > 0) {
                        // The last box keeps focus after it is filled.
                        if (index + 1 < editViews.size()) {
                            editViews.get(index + 1).requestFocus();
                        }
                        checkComplete();
                    } else if (onInputListener != null) {
                        onInputListener.onDelete();
                    }
                }
            });
            editText.setOnDeleteKeyListener(() -> {
                // MyEditText runs this before the key is applied. A box that still holds a
                // character therefore just loses it, and only an already empty box steps back.
                if (TextUtils.isEmpty(editText.getText()) && index > 0) {
                    MyEditText previous = editViews.get(index - 1);
                    // Clearing the previous box also fires its watcher, which reports onDelete.
                    previous.setText("");
                    previous.requestFocus();
                }
            });
            editViews.add(editText);
            addView(editText);
        }
    }

    public void setEditViewsEnable(boolean enable) {
        for (MyEditText view : editViews) {
            view.setEnabled(enable);
        }
    }

    private void checkComplete() {
        StringBuilder builder = new StringBuilder();
        for (MyEditText view : editViews) {
            // Any empty box stops the check, so the listener only ever sees a full string: boxes
            // A, B and C give "ABC". Refilling a box while all are full reports again.
            if (TextUtils.isEmpty(view.getText())) {
                return;
            }
            builder.append(view.getText());
        }
        if (onInputListener != null) {
            onInputListener.onSucess(builder.toString());
        }
    }

    public interface OnInputListener {
        void onSucess(String str);

        void onDelete();
    }
}
