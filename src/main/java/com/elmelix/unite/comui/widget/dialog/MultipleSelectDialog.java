/*
 * Builds a dialog that shows selectable items in a RecyclerView and, on the positive button, hands
 * the whole data list to a callback. Builder gathers title, message, waybill text, data and
 * buttons, partly in fields inherited from the base builder, and create() applies them to the
 * inflated layout in one pass, attaching the adapter last. All setters must run before create();
 * the click handlers read the builder's listener fields at click time. Item typing rests on the
 * Builder's type parameter and the callback interface.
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
import com.elmelix.unite.comui.adapter.MultipleSelectAdapter;
import com.elmelix.unite.comui.bean.BaseSelectBean;
import com.elmelix.unite.comui.widget.layout.FullyLinearLayout;

import java.util.List;

public class MultipleSelectDialog<T extends BaseSelectBean> extends BaseDialogNew {
    public MultipleSelectDialog(Context context, int theme) {
        super(context, theme);
    }

    public onPositiveClickListener mOnPositiveClickListener;

    public void setOnPositiveClickListener(onPositiveClickListener onPositiveClickListener) {
        mOnPositiveClickListener = onPositiveClickListener;
    }

    public interface onPositiveClickListener<T extends BaseSelectBean> {
        void onPositiveClick(DialogInterface diglog, List<T> data);
    }

    /**
     * Unlike the checked-item dialogs, the listener field and setters use the raw callback type,
     * so the compiler does not tie the callback's element type to T.
     */
    public static class Builder<T extends BaseSelectBean> extends BaseDialogNew.Builder {
        private onPositiveClickListener onPositiveClickListener;
        private List<T> mData;
        private RecyclerView mRvMultipleSelect;
        private String mWaybillNo;

        public Builder(Context context) {
            super(context);
        }

        /**
         * Stores a reference to the caller's list, not a copy; that same list object later goes to
         * the adapter and to the positive callback.
         */
        public Builder setData(List<T> data) {
            this.mData = data;
            return this;
        }

        /**
         * Each base-setter override casts the base return value to this Builder so a chain can
         * continue to setData and setWaybillNo; this relies on the base method returning this same
         * builder.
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
            this.mWaybillNo = waybillNo;
            return this;
        }

        /**
         * Requires a plain string resource, because getText's CharSequence is cast to String. An
         * inherited positiveButtonClickListener, if set, takes precedence over the listener stored
         * here.
         */
        public Builder setPositiveButton(int positiveButtonText, final onPositiveClickListener listener) {
            this.positiveButtonText = (String) context.getText(positiveButtonText);
            this.onPositiveClickListener = listener;
            return this;
        }

        public Builder setPositiveButton(String positiveButtonText, final onPositiveClickListener listener) {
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
         * The adapter is created only at the end, because the positive handler passes mData
         * directly instead of asking the adapter for a selection.
         */
        @Override
        public MultipleSelectDialog create() {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            final MultipleSelectDialog dialog = new MultipleSelectDialog(context, R.style.Dialog);
            final View layout = inflater.inflate(R.layout.dialog_comm_multiple_select, null);
            dialog.addContentView(layout, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            ((TextView) layout.findViewById(R.id.dialog_multiple_title)).setText(this.title);
            //设置positivetButton，如果以传入text为null，则完全影藏
            Button positiveButton = (Button) layout.findViewById(R.id.positiveButton);
            // A null positive text hides the button entirely.
            if (this.positiveButtonText != null) {
                positiveButton.setText(this.positiveButtonText);
                positiveButton.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        // Priority is the inherited plain listener, then the typed listener, then
                        // a bare dismiss; the listener paths do not dismiss, so a listener that
                        // should close the dialog must do so itself.
                        if (positiveButtonClickListener != null) {
                            positiveButtonClickListener.onClick(dialog,
                                    DialogInterface.BUTTON_POSITIVE);
                        } else if (onPositiveClickListener != null) {
                            // Passes the full list given to setData, unfiltered, so the receiver
                            // has to read any selection state from the elements. If setData was
                            // never called, this is null.
                            onPositiveClickListener.onPositiveClick(dialog, mData);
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
            // Null text hides the negative button; otherwise the inherited listener runs, or the
            // dialog dismisses when none was set.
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
            // Checked after both children are set, so the container hides only when the message
            // and waybill text are both null; an empty string still shows it.
            if (mTextMessage.getVisibility() == View.VISIBLE || mTextWaybillNo.getVisibility() == View.VISIBLE) {
                mLayoutMessage.setVisibility(View.VISIBLE);
            } else {
                mLayoutMessage.setVisibility(View.GONE);
            }
            mRvMultipleSelect = (RecyclerView) layout.findViewById(R.id.rv_multiple);
            mRvMultipleSelect.setLayoutManager(new FullyLinearLayout(context));
            MultipleSelectAdapter adapter = new MultipleSelectAdapter(context);
            adapter.setData(mData);
            mRvMultipleSelect.setAdapter(adapter);
            dialog.setContentView(layout);
            return dialog;
        }
    }

}
