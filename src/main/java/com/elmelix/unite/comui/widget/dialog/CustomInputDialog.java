/*
 * Collects a title, an input hint and up to two button labels with listeners in a Builder, then
 * create() inflates dialog_input_layout into a CustomDialog styled with R.style.Dialog and fills
 * those views. A button whose label was never set is hidden, and a labelled button without a
 * listener is shown but does nothing on click. The views exist only after create(): getCustomView,
 * findViewById and getEditText read the layout and edit text that the most recent create() stored
 * in the Builder.
 */
package com.elmelix.unite.comui.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.elmelix.unite.comui.R;

/**
 * 一个通过自定义工厂方法构造得到的自定义Dialog
 */
public class CustomInputDialog extends Dialog {

    public CustomInputDialog(Context context) {
        // Uses the platform's default dialog theme; the Builder below builds a CustomDialog and
        // does not call these constructors.
        super(context);
    }

    public CustomInputDialog(Context context, int theme) {
        super(context, theme);
    }

    /**
     * （静态内部类）建造Dialog的辅助类
     */
    public static class Builder {

        /**
         * The context resolves resource ids in the int overloads and supplies the LayoutInflater
         * in create(), so it must be non-null before either is used.
         */
        public Builder(Context context) {
            this.context = context;
        }

        /**
         * Null until create() runs; each create() call replaces it with the newly inflated layout.
         */
        private View customView;

        private Context context;
        private String hintMessage;
        private String title;
        private String positiveButtonText;
        private String negativeButtonText;
        private View contentView;
        private EditText editText;
        private DialogInterface.OnClickListener
                positiveButtonClickListener;
        private DialogInterface.OnClickListener
                negativeButtonClickListener;

        public Builder setHintMessage(String hintMessage) {
            this.hintMessage = hintMessage;
            return this;
        }

        public View getCustomView() {
            return customView;
        }

        /**
         * Requires a prior create(); before that customView is null and this call throws a
         * NullPointerException.
         */
        public View findViewById(int id) {
            return customView.findViewById(id);
        }

        public EditText getEditText() {
            return editText;
        }

        public Builder setHintMessage(int hintMessage) {
            // getText returns a CharSequence, and the cast works only for plain string resources;
            // a resource with styling markup comes back as a non-String object and throws
            // ClassCastException.
            this.hintMessage = (String) context.getText(hintMessage);
            return this;
        }

        /**
         * 设置Dialog的标题
         */
        public Builder setTitle(int title) {
            this.title = (String) context.getText(title);
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        /**
         * 设置显示的View
         */
        public Builder setContentView(View v) {
            this.contentView = v;
            return this;
        }

        /**
         * 设置确定按钮
         */
        public Builder setPositiveButton(int positiveButtonText,
                                         DialogInterface.OnClickListener listener) {
            this.positiveButtonText = (String) context
                    .getText(positiveButtonText);
            this.positiveButtonClickListener = listener;
            return this;
        }

        /**
         * 设置确定按钮
         */
        public Builder setPositiveButton(String positiveButtonText,
                                         DialogInterface.OnClickListener listener) {
            this.positiveButtonText = positiveButtonText;
            this.positiveButtonClickListener = listener;
            return this;
        }

        /**
         * 设置取消按钮
         */
        public Builder setNegativeButton(int negativeButtonText,
                                         DialogInterface.OnClickListener listener) {
            this.negativeButtonText = (String) context
                    .getText(negativeButtonText);
            this.negativeButtonClickListener = listener;
            return this;
        }

        /**
         * 设置取消按钮
         */
        public Builder setNegativeButton(String negativeButtonText,
                                         DialogInterface.OnClickListener listener) {
            this.negativeButtonText = negativeButtonText;
            this.negativeButtonClickListener = listener;
            return this;
        }

        /**
         * 创建自定义Dialog
         */
        public CustomDialog create() {
            final LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            // instantiate the CustomDialog style
            final CustomDialog dialog = new CustomDialog(context, R.style.Dialog);
            // Inflated without a parent, so the layout params are given explicitly when it is
            // added to the dialog below: full width, wrapped height.
            View layout = inflater.inflate(R.layout.dialog_input_layout, null);
            customView = layout;

            dialog.addContentView(layout, new ViewGroup.LayoutParams(
                    android.view.ViewGroup.LayoutParams.FILL_PARENT,
                    android.view.ViewGroup.LayoutParams.WRAP_CONTENT));

            ((TextView) layout.findViewById(R.id.title)).setText(title);

            // set the comfirm button
            if (positiveButtonText != null) {
                ((Button) layout.findViewById(R.id.positiveButton))
                        .setText(positiveButtonText);
                // With a label but no listener, the button is visible yet has no click handler,
                // and nothing here dismisses the dialog.
                if (positiveButtonClickListener != null) {
                    ((Button) layout.findViewById(R.id.positiveButton))
                            .setOnClickListener(new View.OnClickListener() {
                                public void onClick(View v) {
                                    // The caller's listener receives the dialog and
                                    // BUTTON_POSITIVE; closing the dialog is left to that
                                    // listener.
                                    positiveButtonClickListener.onClick(
                                            dialog, DialogInterface.BUTTON_POSITIVE);
                                }
                            });
                }
            } else {
                // if no confirm button just set the visibility to GONE
                layout.findViewById(R.id.positiveButton).setVisibility(
                        View.GONE);
            }
            // set the cancel button
            if (negativeButtonText != null) {
                ((Button) layout.findViewById(R.id.negativeButton))
                        .setText(negativeButtonText);
                if (negativeButtonClickListener != null) {
                    ((Button) layout.findViewById(R.id.negativeButton))
                            .setOnClickListener(new View.OnClickListener() {
                                public void onClick(View v) {
                                    negativeButtonClickListener.onClick(
                                            dialog, DialogInterface.BUTTON_NEGATIVE);
                                }
                            });
                }
            } else {
                // if no cancel button just set the visibility to GONE
                layout.findViewById(R.id.negativeButton).setVisibility(
                        View.GONE);
            }

            // The edit text is looked up only here, so getEditText() returns null until create()
            // has run.
            editText = (EditText) layout.findViewById(R.id.edit_content);
            // Without a hint, whatever hint the layout itself defines stays in place.
            if (hintMessage != null) {
                editText.setHint(hintMessage);
            }
            dialog.setContentView(layout);
            // The dialog is returned unshown; the caller must call show().
            return dialog;
        }

    }
}
