/*
 * Builds a plain dialog with one message and a single button, extending Dialog directly rather
 * than the base class the list dialogs share. Builder stores the message, button text and click
 * listener, and create() inflates the one-button layout, applies them and returns the dialog.
 */
package com.elmelix.unite.comui.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.elmelix.unite.comui.R;

public class OneButtonCommonDialog extends Dialog {

    public OneButtonCommonDialog(Context context) {
        super(context);
    }

    public OneButtonCommonDialog(Context context, int theme) {
        super(context, theme);
    }

    protected OneButtonCommonDialog(Context context, boolean cancelable,
                                 DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    public static class Builder {
        private Context context;
        private String message;
        private String buttonText;
        private DialogInterface.OnClickListener buttonClickListener;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * Set the Dialog message from String
         *
         * @param message
         * @return this
         */
        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        /**
         * Set the Dialog message from resource
         *
         * @param message
         * @return this
         */
        public Builder setMessage(int message) {
            // Requires a plain string resource, because getText's CharSequence is cast to String.
            this.message = (String) context.getText(message);
            return this;
        }

        /**
         * Set the positive button text
         *
         * @param buttonText
         * @param bt1Listener
         * @return this
         */
        public Builder setButton(int buttonText,
                DialogInterface.OnClickListener bt1Listener) {
            // Same plain-resource precondition as setMessage(int). A later setButton call replaces
            // both the text and the listener.
            this.buttonText = (String) context.getText(buttonText);
            this.buttonClickListener = bt1Listener;
            return this;
        }

        /**
         * Set the positive button text
         *
         * @param buttonText
         * @param bt1Listener
         * @return this
         */
        public Builder setButton(String buttonText,
                DialogInterface.OnClickListener bt1Listener) {
            this.buttonText = buttonText;
            this.buttonClickListener = bt1Listener;
            return this;
        }

        /**
         * Create the custom dialog
         *
         * @return dialog
         */
        public OneButtonCommonDialog create() {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Uses the Dialog style through the two-argument constructor; the builder does not use
            // the other constructors.
            final OneButtonCommonDialog dialog = new OneButtonCommonDialog(context,
                    R.style.Dialog);
            View layout = inflater.inflate(R.layout.dialog_one_button_layout,
                    null);
            dialog.addContentView(layout, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            // A null button text hides the button. With text set but no listener, the button gets
            // no click handler, so it does nothing, not even dismiss.
            if (buttonText != null) {
                ((Button) layout.findViewById(R.id.positiveButton))
                        .setText(buttonText);
                if (buttonClickListener != null) {
                    ((Button) layout.findViewById(R.id.positiveButton))
                            .setOnClickListener(new View.OnClickListener() {
                                public void onClick(View v) {
                                    // The listener receives BUTTON_POSITIVE and must close the
                                    // dialog itself; this click does not dismiss on its own.
                                    buttonClickListener.onClick(dialog,
                                            DialogInterface.BUTTON_POSITIVE);
                                }
                            });
                }
            } else {
                layout.findViewById(R.id.positiveButton).setVisibility(
                        View.GONE);
            }
            // A null message leaves whatever text the layout defines for the message view.
            if (this.message != null) {
                ((TextView) layout.findViewById(R.id.message))
                        .setText(this.message);
            }
            dialog.setContentView(layout);
            return dialog;
        }
    }
}
