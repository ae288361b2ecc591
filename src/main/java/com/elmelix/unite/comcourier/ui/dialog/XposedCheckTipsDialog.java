/*
 * Shows a modal notice dialog with a title, a message given as plain text or HTML, and a single
 * right-hand button. A nested Builder stores the strings, and create() or show() hands it to the
 * dialog. onCreate then copies those values into the views of its own layout, and the runtime
 * setters act on those views, doing nothing before onCreate. A tap on the right button goes
 * through onClick to a ClickListener that by default dismisses the dialog. Once attached, the
 * dialog is sized to the screen width and cannot be cancelled by back or outside touch.
 */
package com.elmelix.unite.comcourier.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.elmelix.unite.comui.R;
import com.elmelix.unite.comui.utils.StringUtils;

/**
 * 对话框弹出
 * <p>
 * XposedCheck界面的弹出框
 **/
public class XposedCheckTipsDialog extends Dialog implements View.OnClickListener {

    /**
     * These stay null until onCreate, which is why the setters below check for null.
     */
    private TextView tipsTitle;
    private TextView tipsMessage;
    private TextView rightButton;

    /**
     * onCreate dereferences this, so it must not be null.
     */
    private XposedCheckTipsDialog.Builder mBuilder;

    /**
     * By default, a click dismisses the dialog. setClickListener replaces this entirely, so a
     * custom listener closes the dialog only if it calls dismiss().
     */
    private XposedCheckTipsDialog.ClickListener mbListener = new XposedCheckTipsDialog.ClickListener() {

        @Override
        public void leftClick() {
            dismiss();
        }

        @Override
        public void rightClick() {
            dismiss();
        }
    };

    /**
     * 获取构建对象
     */

    public XposedCheckTipsDialog.Builder getBuilder() {
        return mBuilder;
    }

    /**
     * Empty or null titles are ignored, so a title already shown cannot be cleared this way.
     */
    public void setTitle(String title) {
        if (tipsTitle != null && !TextUtils.isEmpty(title)) {
            tipsTitle.setText(title);
        }
    }

    /**
     * Empty text hides the button with GONE. Non-empty text shows it again and sets the label.
     */
    public void setRightDescripter(String descripter) {
        if (rightButton != null) {
            if (TextUtils.isEmpty(descripter)) {
                rightButton.setVisibility(View.GONE);
            } else {
                rightButton.setVisibility(View.VISIBLE);
                rightButton.setText(descripter);
            }
        }
    }

    public void setMessage(String message) {
        if (tipsMessage != null) {
            tipsMessage.setText(message);
        }
    }

    public void setMessageHtml(String messageHtml) {
        if (tipsMessage != null) {
            tipsMessage.setText(Html.fromHtml(messageHtml));
        }
    }

    public XposedCheckTipsDialog(Context context, XposedCheckTipsDialog.Builder builder) {
        super(context, R.style.dialog);

        mBuilder = builder;

        setOnDismissListener(new OnDismissListener() {

            @Override
            public void onDismiss(DialogInterface dialog) {
                dismiss();
            }
        });

        setOnCancelListener(new OnCancelListener() {

            @Override
            public void onCancel(DialogInterface dialog) {
                dismiss();
            }
        });
    }

    /**
     * This runs on every attach and overrides any earlier setCancelable call, so back presses and
     * outside taps never close the dialog.
     */
    public void showInitView() {
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    /**
     * The listener is read at click time, so it may be set after show(). Passing null makes taps
     * do nothing.
     */
    public void setClickListener(ClickListener clickListener) {
        mbListener = clickListener;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // getContentViewLocal returns -1, so dialog_xposed_check is inflated unless an override
        // returns a positive layout id that contains the ids below.
        if (getContentViewLocal() > 0) {
            setContentView(getContentViewLocal());
        } else {
            setContentView(R.layout.dialog_xposed_check);
        }

        tipsTitle = (TextView) findViewById(R.id.tips_title);
        tipsMessage = (TextView) findViewById(R.id.tips_message);
        rightButton = (TextView) findViewById(R.id.right_click_orange);

        if (!StringUtils.isEmpty(mBuilder.getTitle())) {
            tipsTitle.setText(mBuilder.getTitle());
        }

        // The plain message wins over the HTML one. messageHtml is rendered only while message is
        // empty.
        if (!StringUtils.isEmpty(mBuilder.getMessage())) {
            tipsMessage.setText(mBuilder.getMessage());
        } else if (!StringUtils.isEmpty(mBuilder.getMessageHtml())) {
            tipsMessage.setText(Html.fromHtml(mBuilder.getMessageHtml()));
        }

        // An empty right label hides the button.
        if (!StringUtils.isEmpty(mBuilder.getRightDescripter())) {
            rightButton.setText(mBuilder.getRightDescripter());
        } else {
            rightButton.setVisibility(View.GONE);
        }

        // Only the right button is registered, so leftClick is reached only if other code makes
        // this dialog the click listener of a view with the left id.
        rightButton.setOnClickListener(this);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        Window win = getWindow();
        WindowManager.LayoutParams lp = win.getAttributes();
        // 屏幕宽度减去左右边距
        lp.width = getContext().getResources().getDisplayMetrics().widthPixels - 182;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;

        win.setAttributes(lp);

        showInitView();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.left_click_gray) {
            if (mbListener != null) {
                mbListener.leftClick();
            }
        } else if (id == R.id.right_click_orange) {
            if (mbListener != null) {
                mbListener.rightClick();
            }
        }
    }

    public interface ClickListener {

        void leftClick();

        void rightClick();
    }

    public static class Builder {

        /**
         * Every field defaults to "", so unset fields count as empty in onCreate.
         */
        private String title = "";

        public String message = "";

        private String messageHtml = "";

        public String leftDescripter = "";

        public String rightDescripter = "";

        public Context mContext;

        public Builder(Context context) {
            mContext = context;
        }

        public XposedCheckTipsDialog.Builder setTitle(String name) {
            title = name;
            return this;
        }

        public String getTitle() {
            return title;
        }

        public XposedCheckTipsDialog.Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public String getMessage() {
            return message;
        }

        public XposedCheckTipsDialog.Builder setMessageHtml(String messageHtml) {
            this.messageHtml = messageHtml;
            return this;
        }

        public String getMessageHtml() {
            return messageHtml;
        }

        public XposedCheckTipsDialog.Builder setLeftDescripter(String name) {
            leftDescripter = name;
            return this;
        }

        public String getLeftDescripter() {
            return leftDescripter;
        }

        public XposedCheckTipsDialog.Builder setRightDescripter(String name) {
            rightDescripter = name;
            return this;
        }

        public String getRightDescripter() {
            return rightDescripter;
        }

        public XposedCheckTipsDialog create() {
            return new XposedCheckTipsDialog(mContext, this);
        }

        /**
         * The dialog is shown immediately, so onCreate has run and setters on the returned dialog
         * reach its views.
         */
        public XposedCheckTipsDialog show() {
            XposedCheckTipsDialog dialog = create();
            dialog.show();
            return dialog;
        }


    }

    /**
     * Returning -1 selects the default layout in onCreate.
     */
    public int getContentViewLocal() {
        return -1;
    }
}
