/*
 * Builds a dialog that lists typed items in a RecyclerView with checkable rows and hands the
 * checked items to a callback when the positive button is pressed. The nested Builder collects
 * title, message, waybill text, data and button settings, partly in fields inherited from the base
 * builder, and create() turns them into views in one pass, so every setter must be called before
 * create(). The click handlers read the builder's listener fields when a click happens, not when
 * create() runs. The message row shows only when the message or the waybill text is set.
 */
package com.elmelix.unite.comui.widget.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elmelix.unite.comui.R;
import com.elmelix.unite.comui.adapter.MultipleCheckItemAdapter;
import com.elmelix.unite.comui.bean.SelectEditBean;
import com.elmelix.unite.comui.widget.layout.FullyLinearLayout;

import java.util.List;

/**
 * Describe: 多类型多选Item弹框，确认按钮回调多类型列表数据
 */

public class MultipleCheckItemDialog extends BaseDialogNew {

    public MultipleCheckItemDialog(Context context, int theme) {
        super(context, theme);
    }

    public OnPositiveClickListener mOnPositiveClickListener;

    public void setOnPositiveClickListener(OnPositiveClickListener onPositiveClickListener){
        mOnPositiveClickListener = onPositiveClickListener;
    }

    public interface OnPositiveClickListener<T extends SelectEditBean> {
        void onPositiveClick(DialogInterface dialog, List<T> data);
    }

    /**
     * Generic over the item type so the list passed to setData and the list delivered to the
     * positive callback share one element type.
     */
    public static class Builder<T extends SelectEditBean> extends BaseDialogNew.Builder {

        private OnPositiveClickListener<T> onPositiveClickListener;
        private List<T> mData;
        private RecyclerView mRvMultipleCheck;
        private String mWaybillNo;

        public Builder(Context context) {
            super(context);
        }

        public Builder<T> setData(List<T> data) {
            mData = data;
            return this;
        }

        /**
         * Each base-setter override casts the base return value to this Builder so a chain can
         * still reach setData, setWaybillNo and the typed setPositiveButton; the cast holds as
         * long as the base method returns this same builder.
         */
        @Override
        public Builder setTitle(int id) {
            return (Builder) super.setTitle(id);
        }

        @Override
        public Builder setTitle(String title) {
            return (Builder) super.setTitle(title);
        }

        @Override
        public Builder setMessage(String message) {
            return (Builder) super.setMessage(message);
        }

        @Override
        public Builder setMessage(int id) {
            return (Builder) super.setMessage(id);
        }

        public Builder setWaybillNo(String waybillNo) {
            mWaybillNo = waybillNo;
            return this;
        }

        /**
         * Requires a plain string resource, because the CharSequence from getText is cast to
         * String. Only the typed listener is stored here; if the inherited
         * positiveButtonClickListener is also set, it wins in create().
         */
        public Builder<T> setPositiveButton(int positiveButtonText, final OnPositiveClickListener<T> listener) {
            this.positiveButtonText = (String) context.getText(positiveButtonText);
            this.onPositiveClickListener = listener;
            return this;
        }

        public Builder<T> setPositiveButton(String positiveButtonText, final OnPositiveClickListener<T> listener) {
            this.positiveButtonText = positiveButtonText;
            this.onPositiveClickListener = listener;
            return this;
        }

        @Override
        public Builder setNegativeButton(int negativeButtonText, final DialogInterface.OnClickListener listener) {
            return (Builder) super.setNegativeButton(negativeButtonText, listener);
        }

        @Override
        public Builder setNegativeButton(String negativeButtonText, final DialogInterface.OnClickListener listener) {
            return (Builder) super.setNegativeButton(negativeButtonText, listener);
        }

        /**
         * The adapter is created and filled before the positive button is wired because the click
         * handler captures it to read the checked items.
         */
        @Override
        public MultipleCheckItemDialog create() {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            final MultipleCheckItemDialog dialog = new MultipleCheckItemDialog(context, R.style.Dialog);
            final View layout = inflater.inflate(R.layout.dialog_comm_multiple_select, null);
            dialog.addContentView(layout, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            ((TextView) layout.findViewById(R.id.dialog_multiple_title)).setText(this.title);
            final MultipleCheckItemAdapter adapter = new MultipleCheckItemAdapter(context);
            adapter.setData(mData);
            //设置positivetButton，如果以传入text为null，则完全影藏
            Button positiveButton = (Button) layout.findViewById(R.id.positiveButton);
            // A null positive text hides the button, so no positive callback can fire.
            if (this.positiveButtonText != null) {
                positiveButton.setText(this.positiveButtonText);
                positiveButton.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        // Priority is the inherited plain listener, then the typed listener, then
                        // a bare dismiss. Neither listener path dismisses, so a listener that
                        // should close the dialog must call dismiss on the DialogInterface it
                        // receives.
                        if (positiveButtonClickListener != null) {
                            positiveButtonClickListener.onClick(dialog,
                                    DialogInterface.BUTTON_POSITIVE);
                        } else if (onPositiveClickListener != null) {
                            // The checked items are fetched at click time, so they reflect what
                            // the user ticked after the dialog was shown.
                            onPositiveClickListener.onPositiveClick(dialog, adapter.getCheckedItem());
                        } else {
                            dialog.dismiss();
                        }
                    }
                });
            } else {
                positiveButton.setVisibility(View.GONE);
            }
            //negativeButton
            Button negativeButton = (Button) layout.findViewById(R.id.negativeButton);
            // Same rule as the positive button: null text hides it; otherwise the inherited
            // listener runs, or the dialog just dismisses when none was set.
            if (this.negativeButtonText != null) {
                negativeButton.setText(this.negativeButtonText);
                negativeButton.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        if (negativeButtonClickListener != null) {
                            negativeButtonClickListener.onClick(dialog,
                                    DialogInterface.BUTTON_NEGATIVE);
                        } else {
                            dialog.dismiss();
                        }
                    }
                });
            } else {
                negativeButton.setVisibility(View.GONE);
            }
            TextView mTextMessage = (TextView) layout.findViewById(R.id.tv_multiple_message);
            if (this.message != null) {
                mTextMessage.setText(this.message);
                mTextMessage.setVisibility(View.VISIBLE);
            } else {
                mTextMessage.setVisibility(View.GONE);
            }
            TextView mTextWaybillNo = (TextView) layout.findViewById(R.id.text_multiple_waybill_no);
            if (mWaybillNo != null) {
                mTextWaybillNo.setText(mWaybillNo);
                mTextWaybillNo.setVisibility(View.VISIBLE);
            } else {
                mTextWaybillNo.setVisibility(View.GONE);
            }
            LinearLayout mLayoutMessage = (LinearLayout) layout.findViewById(R.id.layout_multiple_message);
            // Evaluated after both children are set, so the container hides only when both the
            // message and the waybill text are null; an empty string is non-null and keeps the
            // container visible.
            if (mTextMessage.getVisibility() == View.VISIBLE || mTextWaybillNo.getVisibility() == View.VISIBLE) {
                mLayoutMessage.setVisibility(View.VISIBLE);
            } else {
                mLayoutMessage.setVisibility(View.GONE);
            }
            mRvMultipleCheck = (RecyclerView) layout.findViewById(R.id.rv_multiple);
            mRvMultipleCheck.setLayoutManager(new FullyLinearLayout(context));
            mRvMultipleCheck.setAdapter(adapter);
            dialog.setContentView(layout);
            return dialog;
        }
    }
}
