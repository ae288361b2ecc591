/*
 * Shows a spinning progress bar with an optional message in a dialog built from a fixed theme and
 * layout, which taps outside do not dismiss. The message, its gravity and the dim behind the
 * window can be changed after construction.
 */
package com.elmelix.unite.comui.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.elmelix.unite.comui.R;

/**
 * 加载中弹框：一个转圈进度条和一行提示文字（文字为空时隐藏）。
 */
public class CommonLoadingDialog extends Dialog {

    private final TextView mTextView;
    private final ProgressBar mProgressBar;

    public CommonLoadingDialog(Context context) {
        super(context, R.style.style_com_loading_dialog);
        setContentView(R.layout.dialog_com_courier_loading_progress);
        mTextView = (TextView) findViewById(R.id.loading_text);
        mProgressBar = (ProgressBar) findViewById(R.id.progressBar);
        setCanceledOnTouchOutside(false);
    }

    public void setText(String text) {
        mTextView.setText(text);
        // Null or empty text hides the message view so the spinner shows alone, and any later
        // non-empty text makes it visible again.
        mTextView.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }

    public void setText(String text, int gravity) {
        setText(text);
        mTextView.setGravity(gravity);
    }

    /**
     * How dark the screen behind the dialog gets, 0 (clear) to 1 (black).
     */
    public void setDimAmount(float dimAmount) {
        Window window = getWindow();
        if (window != null) {
            // setDimAmount only darkens the background while FLAG_DIM_BEHIND is set, so the flag
            // is added first.
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            window.setDimAmount(dimAmount);
        }
    }

    public ProgressBar getProgressBar() {
        return mProgressBar;
    }
}
