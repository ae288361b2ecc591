/*
 * Builds a dialog with a title, a message, and positive and negative buttons. Its body can instead
 * be a custom view or a WebView inflated from a ViewStub. The nested Builder collects the
 * settings. create inflates the layout, binds the views, wires the buttons and decides which body
 * to show. create also marks the dialog hidden when the host Activity's local class name is in the
 * no-show list; show then does nothing for that dialog. The builder's isHide only hides the
 * message text and is a different flag from the dialog's isHide.
 */
package com.elmelix.unite.comui.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elmelix.unite.comui.R;
import com.elmelix.unite.comui.utils.CollectionUtils;
import com.elmelix.unite.comui.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class CustomDialogNew extends Dialog {
    private Button mBtnPositive;
    private Button mBtnNegative;
    private TextView mTextMessage;
    private WebView mWebMessage;
    private TextView mTextTitle;//标题
    public CustomDialogNew mDialogNew;
    /**
     * This is set by Builder.create when the host activity is in the no-show list, and it turns
     * show() into a no-op.
     */
    private boolean isHide;

    /**
     * The constructors bind no views, so the setters and getters here only work on an instance
     * from Builder.create.
     */
    public CustomDialogNew(Context context) {
        super(context);
    }

    public CustomDialogNew(Context context, int theme) {
        super(context, theme);
    }

    public void setDialogMsg(CharSequence message, int gravity) {
        mTextMessage.setText(message);
        mTextMessage.setGravity(gravity);
    }

    /**
     * This also resets the message gravity to center on every call.
     */
    public void setDialogMsg(CharSequence message) {
        setDialogMsg(message, Gravity.CENTER);
    }

    public void setDialogTitle(CharSequence title) {
        setDialogTitle(title, Gravity.CENTER);
    }

    public void setDialogTitle(CharSequence title, int gravity) {
        mTextTitle.setText(title);
        mTextTitle.setGravity(gravity);
    }

    public void setBtnPositive(CharSequence positiveBtnStr) {
        mBtnPositive.setText(positiveBtnStr);
    }

    public void setBtnNegative(CharSequence negativeBtnStr) {
        mBtnNegative.setText(negativeBtnStr);
    }

    public Button getBtnPositive() {
        return mBtnPositive;
    }

    public Button getBtnNegative() {
        return mBtnNegative;
    }

    /**
     * The result is null unless the dialog was built with isShowWebView(true).
     */
    public WebView getWebMessage() {
        return mWebMessage;
    }

    /**
     * When StringUtils.isEmpty reports the fragment empty, the url is loaded. Otherwise the
     * fragment is rendered as UTF-8 HTML with a null base URL. Without a WebView, the call does
     * nothing.
     */
    public void setWebMessage(String htmlFragment, String url) {
        if (mWebMessage == null) {
            return;
        }
        if (StringUtils.isEmpty(htmlFragment)) {
            mWebMessage.loadUrl(url);
        } else {
            mWebMessage.loadDataWithBaseURL(null, htmlFragment, "text/html", "utf-8", null);
        }
    }

    @Override
    public void show() {
        // For a hidden dialog, Dialog.show is skipped entirely, so no window is added.
        if (!isHide) {
            super.show();
        }
    }

    public static class Builder {
        private Context context;
        private CharSequence message;
        private String title;
        private boolean isShowWebView;
        private String positiveButtonText;
        private OnClickListener positiveButtonClickListener;
        private String negativeButtonText;
        private OnClickListener negativeButtonClickListener;
        private boolean isCanceledOnTouchOutside = true;
        private boolean isCancelable = true;
        /**
         * This flag only hides the message TextView; it does not stop the dialog from showing.
         */
        private boolean isHide;
        private boolean isShowTitle = true;
        /**
         * Entries are compared with Activity.getLocalClassName, which strips only the application
         * package prefix. An activity in a subpackage must therefore be added as, for example,
         * ui.LoginActivity.
         */
        private List<String> noShowActivityList;
        private View contentView;

        public Builder(Context context) {
            this.context = context;
            // The list is created up front, so addNoShowActivity never adds to a null list.
            noShowActivityList = new ArrayList<>();
        }

        public Builder addNoShowActivity(String simpleName) {
            noShowActivityList.add(simpleName);
            return this;
        }

        public Builder setMessage(CharSequence message) {
            this.message = message;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setMessage(int message) {
            // getText returns a CharSequence, so styled string resources keep their styling.
            this.message = context.getText(message);
            return this;
        }

        public Builder setTitle(int title) {
            // The cast requires a plain-text resource; a styled string comes back as a non-String
            // CharSequence and the cast throws ClassCastException.
            this.title = (String) context.getText(title);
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

        public Builder showTitle(boolean isShowTitle) {
            this.isShowTitle = isShowTitle;
            return this;
        }

        /**
         * The content view is used only when no message is set; a message takes precedence.
         */
        public Builder setContentView(View contentView) {
            this.contentView = contentView;
            return this;
        }

        /**
         * When true, create hides the message TextView and inflates the WebView in its place.
         */
        public Builder isShowWebView(boolean isShowWebView) {
            this.isShowWebView = isShowWebView;
            return this;
        }

        public Builder setCancelable(boolean isCancelable) {
            this.isCancelable = isCancelable;
            return this;
        }

        public Builder setMessageHide(boolean isHide) {
            this.isHide = isHide;
            return this;
        }

        public Builder setPositiveButton(int positiveButtonText, OnClickListener listener) {
            // Like setTitle(int), this needs a plain-text resource for the String cast to succeed.
            this.positiveButtonText = (String) context.getText(positiveButtonText);
            this.positiveButtonClickListener = listener;
            return this;
        }

        public Builder setPositiveButton(String positiveButtonText, OnClickListener listener) {
            this.positiveButtonText = positiveButtonText;
            this.positiveButtonClickListener = listener;
            return this;
        }

        public Builder setNegativeButton(int negativeButtonText, OnClickListener listener) {
            this.negativeButtonText = (String) context.getText(negativeButtonText);
            this.negativeButtonClickListener = listener;
            return this;
        }

        public Builder setNegativeButton(String negativeButtonText, OnClickListener listener) {
            this.negativeButtonText = negativeButtonText;
            this.negativeButtonClickListener = listener;
            return this;
        }

        public CustomDialogNew create() {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(context.LAYOUT_INFLATER_SERVICE);
            final CustomDialogNew dialog = new CustomDialogNew(context, R.style.Dialog);
            dialog.setCanceledOnTouchOutside(isCanceledOnTouchOutside);
            // When false, neither the back key nor outside touches cancel the dialog.
            dialog.setCancelable(isCancelable);
            View layout = inflater.inflate(R.layout.dialog_normal_layout_new, null);
            dialog.addContentView(layout, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            dialog.mTextTitle = ((TextView) layout.findViewById(R.id.title));
            if (isShowTitle) {
                dialog.mTextTitle.setVisibility(View.VISIBLE);
            } else {
                dialog.mTextTitle.setVisibility(View.GONE);
            }
            dialog.mTextTitle.setText(title);

            dialog.mBtnPositive = (Button) layout.findViewById(R.id.positiveButton);
            if (positiveButtonText != null) {
                dialog.mBtnPositive.setText(positiveButtonText);
                // A click passes the dialog and BUTTON_POSITIVE to the listener without dismissing
                // the dialog.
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
                dialog.mBtnPositive.setVisibility(View.GONE);
            }

            dialog.mBtnNegative = (Button) layout.findViewById(R.id.negativeButton);
            if (negativeButtonText != null) {
                dialog.mBtnNegative.setText(negativeButtonText);
                if (negativeButtonClickListener != null) {
                    ((Button) layout.findViewById(R.id.negativeButton))
                            .setOnClickListener(new View.OnClickListener() {
                                public void onClick(View v) {
                                    negativeButtonClickListener.onClick(dialog,
                                            DialogInterface.BUTTON_NEGATIVE);
                                }
                            });
                }
            } else {
                // Hiding this button with GONE removes its space, so the remaining button takes
                // the row.
                dialog.mBtnNegative.setVisibility(View.GONE);
            }

            dialog.mTextMessage = ((TextView) layout.findViewById(R.id.message));
            // The custom view is used only when message is null. It replaces every child of the
            // content container and fills it in both directions.
            if (message != null) {
                dialog.mTextMessage.setText(message);
            } else if (contentView != null) {
                ((LinearLayout)layout.findViewById(R.id.content)).removeAllViews();
                ((LinearLayout)layout.findViewById(R.id.content)).addView(contentView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }

            // Setting the ViewStub visible inflates it in place, after which the WebView can be
            // found by its own id.
            if (isShowWebView) {
                dialog.mTextMessage.setVisibility(View.GONE);
                ((ViewStub) layout.findViewById(R.id.vs_webview)).setVisibility(View.VISIBLE);
                dialog.mWebMessage = ((WebView) layout.findViewById(R.id.webMessage));
            }
            // Only Activity contexts are checked against the no-show list; any other context never
            // marks the dialog hidden.
            if (context instanceof Activity) {//判断是否为不显示的界面
                if (!CollectionUtils.isEmpty(noShowActivityList)) {
                    if (noShowActivityList.contains(((Activity) context).getLocalClassName())) {
                        dialog.isHide = true;
                    }
                }
            }
            // The message is GONE if either the message hide flag or the WebView flag is set. For
            // example, with isHide false and isShowWebView true, the message is still GONE.
            dialog.mTextMessage.setVisibility(isHide || isShowWebView ? View.GONE : View.VISIBLE);
            dialog.setContentView(layout);
            // The dialog is returned without being shown; for a hidden dialog, a later show() does
            // nothing.
            return dialog;
        }
    }
}
