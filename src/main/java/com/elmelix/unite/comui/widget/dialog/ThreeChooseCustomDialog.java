/*
 * Shows a dialog with a title, a message area and up to three buttons. The message area can hold
 * text, a caller's view or a web view. The Builder records texts, listeners, cancel flags and
 * activity names for which the dialog must stay hidden. create() inflates the layout, stores the
 * title, message and button views in the dialog's fields, and sets isHide when the context
 * Activity is in that list, so show() then does nothing. The dialog's setters use those stored
 * fields, so they work only on a dialog built by create(); on one made with a constructor they
 * throw NullPointerException.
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

/**
 * 三按钮的通用弹窗（包括按钮三，请注意！）
 */
public class ThreeChooseCustomDialog extends Dialog {
    private TextView mTextTitle;
    private TextView mTextMessage;
    private Button mBtnOne;
    private Button mBtnTwo;
    private Button mBtnThree;
    /**
     * Stays null unless the builder had isShowWebView(true). In that case it holds the view
     * inflated from the ViewStub.
     */
    private WebView mWebMessage;
    /**
     * Set by create() when the context Activity is on the builder's no-show list. show() then does
     * nothing.
     */
    private boolean isHide;
    public ThreeChooseCustomDialog mDialogNew;

    public ThreeChooseCustomDialog(Context context) {
        super(context);
    }

    public ThreeChooseCustomDialog(Context context, int theme) {
        super(context, theme);
    }

    /**
     * On a dialog from create() this changes the text and its gravity. When the web view is
     * enabled the text view is GONE, so the new text is not seen.
     */
    public void setDialogMsg(CharSequence message, int gravity) {
        mTextMessage.setText(message);
        mTextMessage.setGravity(gravity);

    }

    /**
     * Centers the text; the two-argument form accepts any Gravity value.
     */
    public void setDialogMsg(CharSequence message) {
        this.setDialogMsg(message, Gravity.CENTER);
    }

    public void setDialogTitle(CharSequence title) {
        this.setDialogTitle(title, Gravity.CENTER);
    }

    public void setDialogTitle(CharSequence title, int gravity) {
        mTextTitle.setText(title);
        mTextTitle.setGravity(gravity);
    }
    
    /**
     * Changes only the label. A button hidden by create() because it had no text stays GONE.
     */
    public void setmBtnOne(CharSequence message){
    	mBtnOne.setText(message);
    }
    
    public void setmBtnTwo(CharSequence message){
    	mBtnTwo.setText(message);
    }

    public void setmBtnThree(CharSequence message){
        mBtnThree.setText(message);
    }
    
    /**
     * The buttons are returned even when hidden, so a caller can attach its own click handling
     * when none was given to the builder.
     */
    public Button getmBtnOne() {
		return mBtnOne;
	}

	public Button getmBtnTwo() {
		return mBtnTwo;
	}

    public Button getmBtnThree() {
        return mBtnThree;
    }

    public WebView getWebMessage() {
        return mWebMessage;
    }

    public void setWebMessage(String htmlFragment, String url) {
        // Without the web view enabled this returns quietly and loads nothing.
        if (mWebMessage == null) return;

        // An empty htmlFragment makes url load as a URL. Otherwise htmlFragment is
        // loaded as HTML markup with a null base URL, not as an address.
        if (StringUtils.isEmpty(htmlFragment)) {
            mWebMessage.loadUrl(url);
        } else {
            mWebMessage.loadDataWithBaseURL(null, htmlFragment, "text/html", "utf-8", null);
        }
    }

    @Override
    public void show() {
        // Only show() is blocked for a suppressed dialog; dismiss and the other Dialog calls
        // behave as usual.
        if (!isHide) {
            super.show();
        }
    }

    /**
     * Collects texts, listeners and flags without touching any view. create() builds a new dialog
     * from them on each call.
     */
    public static class Builder {
        private Context context;
        private String title;
        private CharSequence message;
        private String buttonOneText;
        private String buttonTwoText;
        private String buttonThreeText;
        private DialogInterface.OnClickListener ButtonOneClickListener;
        private DialogInterface.OnClickListener ButtonTwoClickListener;
        private DialogInterface.OnClickListener ButtonThreeClickListener;
        private View contentView;
        private boolean isShowWebView;
        /**
         * Both cancel flags default to true and are applied to the dialog before its layout is
         * added.
         */
        private boolean isCanceledOnTouchOutside = true;
        private boolean isCancelable = true;
        /**
         * Entries are matched against Activity.getLocalClassName(), which drops the package prefix
         * only for activities inside the app's package. A name written in any other form never
         * matches.
         */
        private List<String> noShowActivityList;

        public Builder(Context context) {
            this.context = context;
            noShowActivityList = new ArrayList<>();
        }

        /**
         * Duplicates are harmless, since create() only checks contains().
         */
        public Builder addNoShowActivity(String activityName){
            noShowActivityList.add(activityName);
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

        /**
         * getText keeps any styling in the resource, unlike the title and button setters, which
         * cast to String.
         */
        public Builder setMessage(int message) {
            this.message = context.getText(message);
            return this;
        }

        public Builder setTitle(int title) {
            // Assumes a plain string resource, because getText returns a String only then and a
            // styled one fails the cast with ClassCastException. The button setters that take
            // resource ids share this rule.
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

        public Builder setContentView(View v) {
            this.contentView = v;
            return this;
        }

        /**
         * When true, create() hides the text message and shows a web view instead, even if
         * setMessage was called.
         */
        public Builder isShowWebView(boolean isShowWebView) {
            this.isShowWebView = isShowWebView;
            return this;
        }

        public Builder setCancelable(boolean isCancelable) {
        	this.isCancelable = isCancelable;
			return this;
		}

        /**
         * Set the first button text resource and its listener
         */
        public Builder setButtonOne(int buttonText,
                DialogInterface.OnClickListener listener) {
            this.buttonOneText = (String) context.getText(buttonText);
            this.ButtonOneClickListener = listener;
            return this;
        }

        public Builder setButtonOne(String buttonText,
                DialogInterface.OnClickListener listener) {
            this.buttonOneText = buttonText;
            this.ButtonOneClickListener = listener;
            return this;
        }

        public Builder setButtonTwo(int buttonText,
                DialogInterface.OnClickListener listener) {
            this.buttonTwoText = (String) context.getText(buttonText);
            this.ButtonTwoClickListener = listener;
            return this;
        }

        public Builder setButtonTwo(String buttonText,
                DialogInterface.OnClickListener listener) {
            this.buttonTwoText = buttonText;
            this.ButtonTwoClickListener = listener;
            return this;
        }

        public Builder setButtonThree(int buttonText,
                DialogInterface.OnClickListener listener) {
            this.buttonThreeText = (String) context.getText(buttonText);
            this.ButtonThreeClickListener = listener;
            return this;
        }

        public Builder setButtonThree(String buttonText,
                DialogInterface.OnClickListener listener) {
            this.buttonThreeText = buttonText;
            this.ButtonThreeClickListener = listener;
            return this;
        }
        /**
         * Create the custom dialog
         */
        public ThreeChooseCustomDialog create() {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // instantiate the dialog with the custom Theme
            final ThreeChooseCustomDialog dialog = new ThreeChooseCustomDialog(context,
                    R.style.Dialog);
            // Applied before the layout is inflated, using the builder's defaults of true unless
            // they were changed.
            dialog.setCanceledOnTouchOutside(isCanceledOnTouchOutside);
			dialog.setCancelable(isCancelable);
            View layout = inflater.inflate(R.layout.thress_choose_custom_dialog,
                    null);
            dialog.addContentView(layout, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            // set the dialog title
            dialog.mTextTitle = ((TextView) layout.findViewById(R.id.title));
            dialog.mTextTitle.setText(title);

            // set the first button
            dialog.mBtnOne = ((Button) layout
                    .findViewById(R.id.dialog_button_one));
            // A null text hides the button with GONE. Text without a listener leaves a visible
            // button that does nothing when tapped, since no default dismiss is installed.
            if (buttonOneText != null) {
                dialog.mBtnOne.setText(buttonOneText);
                if (ButtonOneClickListener != null) {
                    dialog.mBtnOne
                            .setOnClickListener(new View.OnClickListener() {
                                public void onClick(View v) {
                                    // Button one reports BUTTON_POSITIVE, button two
                                    // BUTTON_NEGATIVE, and button three BUTTON_NEUTRAL.
                                    ButtonOneClickListener.onClick(dialog,
                                            DialogInterface.BUTTON_POSITIVE);
                                }
                            });
                }
            }else{
            	dialog.mBtnOne.setVisibility(View.GONE);
            }
            dialog.mBtnTwo = ((Button) layout
                    .findViewById(R.id.dialog_button_two));
            // Button two follows the same rules as button one, and its listener gets
            // BUTTON_NEGATIVE.
            if (buttonTwoText != null) {
                dialog.mBtnTwo.setText(buttonTwoText);
                if (ButtonTwoClickListener != null) {
                    dialog.mBtnTwo
                            .setOnClickListener(new View.OnClickListener() {
                                public void onClick(View v) {
                                    ButtonTwoClickListener.onClick(dialog,
                                            DialogInterface.BUTTON_NEGATIVE);
                                }
                            });
                }
            }else{
            	dialog.mBtnTwo.setVisibility(View.GONE);
            }

            dialog.mBtnThree = ((Button) layout.findViewById(R.id.dialog_button_three));
            // Button three follows the same rules, and its listener gets BUTTON_NEUTRAL.
            if (buttonThreeText != null) {
                dialog.mBtnThree.setText(buttonThreeText);
                if (ButtonThreeClickListener != null) {
                    dialog.mBtnThree
                            .setOnClickListener(new View.OnClickListener() {
                                public void onClick(View v) {
                                    ButtonThreeClickListener.onClick(dialog, DialogInterface.BUTTON_NEUTRAL);
                                }
                            });
                }
            }else{
                dialog.mBtnThree.setVisibility(View.GONE);
            }

            // set the content message
            dialog.mTextMessage = ((TextView) layout.findViewById(R.id.message));
            // A message takes precedence. The custom view is used only when no message is set, and
            // it replaces every child of the content container, filling it in both directions.
            if (message != null) {
            	dialog.mTextMessage.setText(message);
            } else if (contentView != null) {
                ((LinearLayout) layout.findViewById(R.id.content))
                        .removeAllViews();
                ((LinearLayout) layout.findViewById(R.id.content))
                        .addView(contentView, new ViewGroup.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.MATCH_PARENT));
            }

            // This runs after the message step, so a builder message is hidden whenever the web
            // view is on. Making the ViewStub visible inflates it, and only after that can the web
            // view be found by id.
            if (isShowWebView) {
                dialog.mTextMessage.setVisibility(View.GONE);
                ViewStub vWebview = (ViewStub) layout.findViewById(R.id.vs_webview);
                vWebview.setVisibility(View.VISIBLE);
                dialog.mWebMessage = ((WebView) layout.findViewById(R.id.webMessage));
            }
            // Only Activity contexts are checked; for any other context isHide stays false.
            if (context instanceof Activity){
                if (!CollectionUtils.isEmpty(noShowActivityList) && noShowActivityList.contains(((Activity) context).getLocalClassName())){
                    dialog.isHide = true;
                }
            }
            dialog.setContentView(layout);
            return dialog;
        }
    }
}
