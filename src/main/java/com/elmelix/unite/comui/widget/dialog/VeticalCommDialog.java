/*
 * Builds a dialog with an optional icon, an optional message and three vertically stacked button
 * rows: positive, neutral and negative. The builder adds the icon and the neutral row. The message
 * and the positive and negative rows come from settings made through the base builder. create()
 * shows each row only when its text is set, and a click calls that row's listener with the
 * matching DialogInterface constant, or dismisses the dialog when there is no listener.
 */
package com.elmelix.unite.comui.widget.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.elmelix.unite.comui.R;

/**
 * 竖向类型通用弹层
 */
public class VeticalCommDialog extends BaseDialogNew {

    /**
     * The builder always passes R.style.Dialog as the theme.
     */
    public VeticalCommDialog(Context context, int theme) {
        super(context, theme);
    }

    public static class Builder extends BaseDialogNew.Builder {
        private Drawable iconDrawable;
        private String neutralButtonText;
        private DialogInterface.OnClickListener neutralOnClickListener;

        public Builder(Context context) {
            super(context);
        }

        public Builder setNeutralButtonText(int button) {
            // The resource is resolved at once with the builder's context.
            this.neutralButtonText = context.getString(button);
            return this;
        }

        public Builder setNeutralButtonText(String button) {
            this.neutralButtonText = button;
            return this;
        }

        public Builder setNeutralOnClickListener(DialogInterface.OnClickListener listener) {
            this.neutralOnClickListener = listener;
            return this;
        }

        public Builder setIcon(int id) {
            // The drawable is loaded at once, so the resource must exist when this is called.
            this.iconDrawable = context.getResources().getDrawable(id);
            return this;
        }

        public Builder setIcon(Drawable iconDrawable) {
            this.iconDrawable = iconDrawable;
            return this;
        }

        @Override
        public BaseDialogNew create() {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            final VeticalCommDialog dialog = new VeticalCommDialog(context, R.style.Dialog);

            View layout = inflater.inflate(R.layout.dialog_mul_btns, null);
            dialog.addContentView(layout, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));

            ImageView iconIView = (ImageView) layout.findViewById(R.id.iv_icon);
            // Without an icon the image view is not hidden; it keeps whatever the layout gives it.
            if (iconDrawable != null) {
                iconIView.setImageDrawable(iconDrawable);
            }

            TextView contentTView = ((TextView) layout.findViewById(R.id.tv_content));
            // The message row is hidden when no message was set.
            if (message != null) {
                contentTView.setVisibility(View.VISIBLE);
                contentTView.setText(message);
            } else {
                contentTView.setVisibility(View.GONE);
            }

            // Each row is a clickable container whose label is a separate TextView, so text and
            // click handling are set on different views.
            View button1View = layout.findViewById(R.id.btn_positive);
            if (positiveButtonText != null) {
                button1View.setVisibility(View.VISIBLE);
                ((TextView) layout.findViewById(R.id.tv_positive)).setText(positiveButtonText);
                button1View.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The listener is not followed by dismiss(), so it must close the dialog
                        // itself if that is wanted.
                        if (positiveButtonClickListener != null) {
                            positiveButtonClickListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
                        }else{
                            dialog.dismiss();
                        }
                    }
                });
            } else {
                button1View.setVisibility(View.GONE);
            }

            View button2View = layout.findViewById(R.id.btn_neutral);
            if (neutralButtonText != null) {
                button2View.setVisibility(View.VISIBLE);
                ((TextView) layout.findViewById(R.id.tv_neutral)).setText(neutralButtonText);
                button2View.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (neutralOnClickListener != null) {
                            // The neutral row reports BUTTON_NEUTRAL, so a shared listener can
                            // tell it apart from the negative row.
                            neutralOnClickListener.onClick(dialog, DialogInterface.BUTTON_NEUTRAL);
                        }else{
                            dialog.dismiss();
                        }
                    }
                });
            } else {
                button2View.setVisibility(View.GONE);
            }

            // The negative row follows the same rules and reports BUTTON_NEGATIVE.
            View button3View = layout.findViewById(R.id.btn_negative);
            if (negativeButtonText != null) {
                button3View.setVisibility(View.VISIBLE);
                ((TextView) layout.findViewById(R.id.tv_negative)).setText(negativeButtonText);
                button3View.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (negativeButtonClickListener != null) {
                            negativeButtonClickListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
                        }else{
                            dialog.dismiss();
                        }
                    }
                });
            } else {
                button3View.setVisibility(View.GONE);
            }

            // The same inflated layout added above is set as the dialog's content.
            dialog.setContentView(layout);
            return dialog;
        }
    }

}
