/*
 * A base dialog whose Builder collects a title, a message and two buttons, each with its text and
 * an OnClickListener, through chained setters that return the builder. The resource-id overloads
 * resolve the text at once through the builder's Context. Subclass builders read the protected
 * fields; the base create() uses none of them and returns an empty dialog in the Dialog style.
 */
package com.elmelix.unite.comui.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;

import com.elmelix.unite.comui.R;

/**
 * 通用弹框的基类：Builder 保存标题、内容和两个按钮的文字与监听，子类的 Builder 在 create() 里
 * 用它们填自己的布局。
 */
public class BaseDialogNew extends Dialog {

    /**
     * Without a theme argument the dialog uses R.style.Dialog, the same style the base Builder
     * passes.
     */
    public BaseDialogNew(Context context) {
        super(context, R.style.Dialog);
    }

    public BaseDialogNew(Context context, int theme) {
        super(context, theme);
    }

    public static class Builder {
        protected Context context;
        /**
         * Created once from the builder's Context, for subclass builders to inflate their layouts
         * with.
         */
        protected LayoutInflater inflater;
        protected String title;
        protected String message;
        protected String positiveButtonText;
        protected String negativeButtonText;
        /**
         * Listeners are stored exactly as given, null included; what a null listener means for its
         * button is up to the subclass's create().
         */
        protected DialogInterface.OnClickListener positiveButtonClickListener;
        protected DialogInterface.OnClickListener negativeButtonClickListener;

        public Builder(Context context) {
            this.context = context;
            this.inflater = LayoutInflater.from(context);
        }

        public Builder setTitle(int title) {
            this.title = context.getString(title);
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(int message) {
            this.message = context.getString(message);
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        /**
         * Each button setter stores the text and the listener together, so a second call replaces
         * both.
         */
        public Builder setPositiveButton(int positiveButtonText, DialogInterface.OnClickListener listener) {
            this.positiveButtonText = context.getString(positiveButtonText);
            this.positiveButtonClickListener = listener;
            return this;
        }

        public Builder setPositiveButton(String positiveButtonText, DialogInterface.OnClickListener listener) {
            this.positiveButtonText = positiveButtonText;
            this.positiveButtonClickListener = listener;
            return this;
        }

        public Builder setNegativeButton(int negativeButtonText, DialogInterface.OnClickListener listener) {
            this.negativeButtonText = context.getString(negativeButtonText);
            this.negativeButtonClickListener = listener;
            return this;
        }

        public Builder setNegativeButton(String negativeButtonText, DialogInterface.OnClickListener listener) {
            this.negativeButtonText = negativeButtonText;
            this.negativeButtonClickListener = listener;
            return this;
        }

        /**
         * The base builder has no layout of its own: each subclass builds its dialog here.
         */
        public BaseDialogNew create() {
            // None of the stored texts or listeners are applied to this dialog.
            return new BaseDialogNew(context, R.style.Dialog);
        }
    }
}
