/*
 * Shows a modal tip dialog with a title, an optional sub-message, a message given as plain text or
 * HTML, and up to two buttons. A nested Builder collects the strings. create() or show() passes
 * the builder to the dialog, and onCreate then copies its values into the views of the inflated
 * layout. The runtime setters act on those views, so they do nothing until onCreate has run.
 * Button taps go through onClick to a ClickListener, which by default just dismisses the dialog.
 * Once attached to a window, the dialog is sized to the screen width and cannot be cancelled by
 * back or outside touch.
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
 * 运行时提醒的框框
 **/
public class TipsDialog extends Dialog implements View.OnClickListener {

    /**
     * These view references stay null until onCreate inflates the layout, which is why every
     * runtime setter checks for null first.
     */
    private TextView tipsTitle;
    private TextView tipsMessageSub;
    private TextView tipsMessage;
    private TextView leftButton, rightButton;

    /**
     * onCreate reads this without a null check, so the constructor must receive a non-null
     * builder.
     */
    private TipsDialog.Builder mBuilder;

    /**
     * The default handler makes either button just dismiss the dialog. setClickListener replaces
     * it wholesale, so a custom listener must call dismiss() itself if the dialog should close.
     */
    private ClickListener mbListener = new ClickListener() {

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

    public Builder getBuilder() {
        return mBuilder;
    }

    /**
     * An empty or null title is ignored, so this cannot clear a title that is already shown.
     */
    public void setTitle(String title) {
        if (tipsTitle != null && !TextUtils.isEmpty(title)) {
            tipsTitle.setText(title);
        }
    }

    /**
     * An empty label hides the button with GONE rather than blanking it. A non-empty label makes
     * it visible again, so a button hidden in onCreate can be brought back here.
     */
    public void setLeftDescripter(String descripter) {
        if (leftButton != null) {
            if (TextUtils.isEmpty(descripter)) {
                leftButton.setVisibility(View.GONE);
            } else {
                leftButton.setVisibility(View.VISIBLE);
                leftButton.setText(descripter);
            }
        }
    }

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

    /**
     * Unlike setTitle, this writes even an empty string, which clears the message.
     */
    public void setMessage(String message) {
        if (tipsMessage != null) {
            tipsMessage.setText(message);
        }
    }

    public void setMessageGravity(int gravity) {
        if (tipsMessage != null) {
            tipsMessage.setGravity(gravity);
        }
    }

    public void setMessageHtml(String messageHtml) {
        if (tipsMessage != null) {
            tipsMessage.setText(Html.fromHtml(messageHtml));
        }
    }

    public TipsDialog(Context context, TipsDialog.Builder builder) {
        super(context, R.style.dialog);

        mBuilder = builder;

        // Both listeners route dismiss and cancel events to dismiss().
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
     * This is called from onAttachedToWindow, so it overrides any setCancelable(true) made before
     * showing. Back presses and outside taps then no longer close the dialog, which leaves the
     * buttons as the way out.
     */
    public void showInitView() {
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    /**
     * The listener is read at click time, so it may be set before or after show(). Passing null
     * makes both buttons do nothing.
     */
    public void setClickListener(ClickListener clickListener) {
        mbListener = clickListener;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // getContentViewLocal returns -1 here, so the default layout is used. An override
        // returning a positive layout id replaces it, and that layout must contain every id looked
        // up below.
        if (getContentViewLocal() > 0) {
            setContentView(getContentViewLocal());
        } else {
            setContentView(R.layout.dialog_message_tips_digtial_new);
        }

        tipsTitle = (TextView) findViewById(R.id.tips_title);
        tipsMessageSub = (TextView) findViewById(R.id.tips_message_sub);
        tipsMessage = (TextView) findViewById(R.id.tips_message);
        leftButton = (TextView) findViewById(R.id.left_click_gray);
        rightButton = (TextView) findViewById(R.id.right_click_orange);

        // With an empty title, whatever title text the layout itself has is kept.
        if (!StringUtils.isEmpty(mBuilder.getTitle())) {
            tipsTitle.setText(mBuilder.getTitle());
        }

        if (!StringUtils.isEmpty(mBuilder.getMessageSub())) {
            tipsMessageSub.setVisibility(View.VISIBLE);
            tipsMessageSub.setText(mBuilder.getMessageSub());
        } else {
            tipsMessageSub.setVisibility(View.GONE);
        }

        // The plain message takes priority. With message "A" and messageHtml "<b>B</b>", only "A"
        // is shown; the HTML is rendered only when message is empty.
        if (!StringUtils.isEmpty(mBuilder.getMessage())) {
            tipsMessage.setText(mBuilder.getMessage());
        } else if (!StringUtils.isEmpty(mBuilder.getMessageHtml())) {
            tipsMessage.setText(Html.fromHtml(mBuilder.getMessageHtml()));
        }

        // An empty label hides the button. A non-empty one keeps the layout's own visibility.
        if (!StringUtils.isEmpty(mBuilder.getLeftDescripter())) {
            leftButton.setText(mBuilder.getLeftDescripter());
        } else {
            leftButton.setVisibility(View.GONE);
        }

        if (!StringUtils.isEmpty(mBuilder.getRightDescripter())) {
            rightButton.setText(mBuilder.getRightDescripter());
        } else {
            rightButton.setVisibility(View.GONE);
        }

        leftButton.setOnClickListener(this);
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
        // Taps are dispatched by view id; taps from any other view fall through both branches and
        // are ignored.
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
         * Every string defaults to "", so unset fields count as empty in onCreate and their views
         * stay hidden or untouched.
         */
        private String title = "";

        public String message = "";

        public String messageSub = "";

        private String messageHtml = "";

        public String leftDescripter = "";

        public String rightDescripter = "";

        public Context mContext;

        public Builder(Context context) {
            mContext = context;
        }

        public Builder setMessageSub(String message) {
            messageSub = message;
            return this;
        }

        public String getMessageSub() {
            return messageSub;
        }

        public Builder setTitle(String name) {
            title = name;
            return this;
        }

        public String getTitle() {
            return title;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public String getMessage() {
            return message;
        }

        public Builder setMessageHtml(String messageHtml) {
            this.messageHtml = messageHtml;
            return this;
        }

        public String getMessageHtml() {
            return messageHtml;
        }

        public Builder setLeftDescripter(String name) {
            leftDescripter = name;
            return this;
        }

        public String getLeftDescripter() {
            return leftDescripter;
        }

        public Builder setRightDescripter(String name) {
            rightDescripter = name;
            return this;
        }

        public String getRightDescripter() {
            return rightDescripter;
        }

        public TipsDialog create() {
            return new TipsDialog(mContext, this);
        }

        /**
         * Showing the dialog runs onCreate on its first show, so setters called on the returned
         * dialog take effect immediately.
         */
        public TipsDialog show() {
            TipsDialog dialog = create();
            dialog.show();
            return dialog;
        }


    }

    /**
     * This is the layout hook. Returning -1 makes onCreate use the default layout.
     */
    public int getContentViewLocal() {
        return -1;
    }
}
