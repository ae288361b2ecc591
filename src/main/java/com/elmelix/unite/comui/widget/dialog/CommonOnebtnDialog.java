/*
 * Builds a dialog with a title, a message, one optional confirm button and two close controls. The
 * nested Builder collects the text and listeners. create then inflates the layout, binds the views
 * into the dialog's private fields, wires the buttons and returns the dialog without showing it.
 * The dialog's own setters work only on an instance from create, because the constructors leave
 * the view fields null. The back key is consumed, so the dialog closes only through its views or
 * from code.
 */
package com.elmelix.unite.comui.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elmelix.unite.comui.R;

public class CommonOnebtnDialog extends Dialog {
    private Button mBtnPositive;
    private TextView mTextMessage;
    private ImageView mIvClose;
    private LinearLayout mLytClose;
    private TextView mTextTitle;//标题
    public CommonOnebtnDialog mDialog;

    /**
     * Neither constructor inflates or binds views. setDialogMsg, setDialogTitle and setBtnPositive
     * throw NullPointerException unless the instance came from Builder.create.
     */
    public CommonOnebtnDialog(Context context) {
        super(context);
    }

    public CommonOnebtnDialog(Context context, int theme) {
        super(context, theme);
    }

    /**
     * gravity takes an android.view.Gravity value, for example Gravity.CENTER.
     */
    public void setDialogMsg(CharSequence message, int gravity) {
        mTextMessage.setText(message);
        mTextMessage.setGravity(gravity);
    }

    /**
     * The message text is replaced, and the gravity set earlier is kept.
     */
    public void setDialogMsg(CharSequence message) {
        mTextMessage.setText(message);
    }

    /**
     * 屏蔽返回键
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key, so it never cancels the dialog. Every other key
        // goes through the normal Dialog handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public void setDialogTitle(CharSequence title) {
        mTextTitle.setText(title);
    }

    public void setDialogTitle(CharSequence title, int gravity) {
        mTextTitle.setText(title);
        mTextTitle.setGravity(gravity);
    }

    /**
     * Only the text changes. If the button was hidden at build time because no text was given, it
     * stays hidden.
     */
    public void setBtnPositive(CharSequence positiveBtnStr) {
        mBtnPositive.setText(positiveBtnStr);
    }

    /**
     * Each setter returns the builder for chaining. The values are read only inside create, so
     * calls made after create do not affect a dialog that is already built.
     */
    public static class Builder {
        private Context context;
        private CharSequence message;
        private String title;
        private String positiveButtonText;
        private OnClickListener positiveButtonClickListener;
        private OnClickListener closeBtnClickListener;
        /**
         * This defaults to true: a touch outside the dialog cancels it unless
         * setCanceledOnTouchOutside(false) is called.
         */
        private boolean isCanceledOnTouchOutside = true;
        private boolean isEditShow = false;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setCanceledOnTouchOutside(boolean isCanceledOnTouchOutside) {
            this.isCanceledOnTouchOutside = isCanceledOnTouchOutside;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        /**
         * Null text hides the button. Text with a null listener shows a button that does nothing
         * when clicked.
         */
        public Builder setPositiveButton(String positiveButtonText,
                                         OnClickListener listener) {
            this.positiveButtonText = positiveButtonText;
            this.positiveButtonClickListener = listener;
            return this;
        }

        /**
         * 关闭按钮的点击事件
         *
         * @param listener
         * @return
         */
        public Builder setCloseBtnListener(OnClickListener listener) {
            // The listener is called with which = 0, after the dialog has already been dismissed,
            // from both the close icon and the close layout.
            this.closeBtnClickListener = listener;
            return this;
        }

        public CommonOnebtnDialog create() {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(context.LAYOUT_INFLATER_SERVICE);
            // R.style.Dialog supplies the window theme for every dialog this builder creates.
            final CommonOnebtnDialog dialog = new CommonOnebtnDialog(context,
                    R.style.Dialog);
            dialog.setCanceledOnTouchOutside(isCanceledOnTouchOutside);
            // Inflating with a null parent ignores the root's layout params; addContentView
            // supplies the size instead.
            View layout = inflater.inflate(R.layout.dialog_comm_one_btn_lyt, null);
            dialog.addContentView(layout, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            dialog.mTextTitle = ((TextView) layout.findViewById(R.id.title));
            // The title is set even when it is null; no visibility change is made for it.
            dialog.mTextTitle.setText(title);

            dialog.mBtnPositive = (Button) layout.findViewById(R.id.positiveButton);
            //确定按钮事件添加
            if (positiveButtonText != null) {
                dialog.mBtnPositive.setText(positiveButtonText);
                // The listener receives the dialog and BUTTON_POSITIVE. A click does not dismiss
                // the dialog, so the listener must do that if needed.
                if (positiveButtonClickListener != null) {
                    ((Button) layout.findViewById(R.id.positiveButton))
                            .setOnClickListener(new View.OnClickListener() {
                                public void onClick(View v) {
                                    positiveButtonClickListener.onClick(dialog,
                                            DialogInterface.BUTTON_POSITIVE);
                                }
                            });
                }
            } else {
                // GONE also removes the button's space from the layout.
                dialog.mBtnPositive.setVisibility(View.GONE);
            }

            dialog.mTextMessage = ((TextView) layout.findViewById(R.id.message));
            // When the message is null, the TextView keeps whatever text the layout defines.
            if (message != null) {
                dialog.mTextMessage.setText(message);
            }
            dialog.mIvClose = (ImageView) layout.findViewById(R.id.iv_close);
            // The close icon and the close layout behave the same way: they dismiss first and then
            // notify the listener.
            dialog.mIvClose.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    dialog.dismiss();
                    if (closeBtnClickListener != null) {
                        closeBtnClickListener.onClick(dialog, 0);
                    }
                }
            });
            dialog.mLytClose = (LinearLayout) layout.findViewById(R.id.lytClose);
            dialog.mLytClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    if (closeBtnClickListener != null) {
                        closeBtnClickListener.onClick(dialog, 0);
                    }
                }
            });

            // The same inflated view becomes the window content, replacing the content added
            // earlier in this method.
            dialog.setContentView(layout);
            // The dialog is returned without being shown; the caller must call show().
            return dialog;
        }
    }

}
