/*
 * Builds a dialog with a title, up to two buttons and a vertical list of items shown by a
 * SingleSelectAdapter. The Builder keeps the item list and the item-click listener itself, and
 * takes the title and button settings through the base builder's setters. create() inflates the
 * layout, wires each button, and hands the list and a forwarding click listener to a new adapter.
 * An item click reaches the caller's listener with this dialog and the clicked position, so the
 * caller decides whether to dismiss.
 */
package com.elmelix.unite.comui.widget.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elmelix.unite.comui.R;
import com.elmelix.unite.comui.adapter.SingleSelectAdapter;
import com.elmelix.unite.comui.bean.BaseSelectBean;
import com.elmelix.unite.comui.widget.layout.FullyLinearLayout;

import java.util.List;

/**
 * 单选弹框
 */
public class SingleSelectDialog<T extends BaseSelectBean> extends BaseDialogNew {

    /**
     * The theme is a style resource; the builder always passes R.style.Dialog.
     */
    public SingleSelectDialog(Context context, int theme) {
        super(context, theme);
    }

    /**
     * Each base setter is overridden only to cast its result back to this Builder, so a chain such
     * as setTitle(...).setData(...) still reaches the list setters.
     */
    public static class Builder<T extends BaseSelectBean> extends BaseDialogNew.Builder {
        /**
         * Read only inside create(), so setData must be called before create() for the items to
         * reach the adapter.
         */
        private List<T> mData;
        /**
         * Reassigned on every create() call to the list view of the newest dialog.
         */
        private RecyclerView mRvSingleSelect;
        /**
         * May stay null, in which case item clicks are ignored.
         */
        private SingleSelectAdapter.OnItemClickListener mItemClickListener;

        public Builder(Context context) {
            super(context);
        }

        public Builder setData(List<T> data) {
            this.mData = data;
            return this;
        }

        public Builder setItemClickListener(SingleSelectAdapter.OnItemClickListener itemClickListener) {
            this.mItemClickListener = itemClickListener;
            return this;
        }

        @Override
        public Builder setTitle(int title) {
            return (Builder<T>) super.setTitle(title);
        }

        @Override
        public Builder setTitle(String title) {
            return (Builder<T>) super.setTitle(title);
        }

        @Override
        public Builder setPositiveButton(int positiveButtonText, DialogInterface.OnClickListener listener) {
            return (Builder<T>) super.setPositiveButton(positiveButtonText, listener);
        }

        @Override
        public Builder setPositiveButton(String positiveButtonText, DialogInterface.OnClickListener listener) {
            return (Builder<T>) super.setPositiveButton(positiveButtonText, listener);
        }

        @Override
        public Builder setNegativeButton(int negativeButtonText, DialogInterface.OnClickListener listener) {
            return (Builder<T>) super.setNegativeButton(negativeButtonText, listener);
        }

        @Override
        public Builder setNegativeButton(String negativeButtonText, DialogInterface.OnClickListener listener) {
            return (Builder<T>) super.setNegativeButton(negativeButtonText, listener);
        }

        @Override
        public SingleSelectDialog create() {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            final SingleSelectDialog dialog = new SingleSelectDialog(context, R.style.Dialog);
            View layout = inflater.inflate(R.layout.dialog_comm_single_select, null);
            dialog.addContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            ((TextView)layout.findViewById(R.id.title)).setText(title);

            Button positiveButton = (Button) layout.findViewById(R.id.positiveButton);
            // A null text hides the button. Text without a listener makes a click simply dismiss
            // the dialog.
            if (positiveButtonText != null) {
                positiveButton.setText(positiveButtonText);
                positiveButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (positiveButtonClickListener != null) {
                            // No dismiss() follows the listener call, so the listener must close
                            // the dialog itself if that is wanted.
                            positiveButtonClickListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
                        } else {
                            dialog.dismiss();
                        }
                    }
                });
            } else {
                positiveButton.setVisibility(View.GONE);
            }

            Button negativeButton = (Button) layout.findViewById(R.id.negativeButton);
            // Follows the same rules as the positive button, but reports BUTTON_NEGATIVE.
            if (negativeButtonText != null) {
                negativeButton.setText(negativeButtonText);
                negativeButton.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        if (negativeButtonClickListener != null) {
                            negativeButtonClickListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
                        } else {
                            dialog.dismiss();
                        }
                    }
                });
            } else {
                negativeButton.setVisibility(View.GONE);
            }

            mRvSingleSelect = ((RecyclerView) layout.findViewById(R.id.rv_single_select));
            // Rows are laid out vertically by FullyLinearLayout.
            mRvSingleSelect.setLayoutManager(new FullyLinearLayout(context));
            SingleSelectAdapter<T> adapter = new SingleSelectAdapter<>(context);
            adapter.setItemClickListener(new SingleSelectAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(DialogInterface dialog2, int position) {
                    if (mItemClickListener != null) {
                        mItemClickListener.onItemClick(dialog, position);
                    }
                }
            });
            // If setData was never called, the adapter receives null here.
            adapter.setData(mData);
            mRvSingleSelect.setAdapter(adapter);
            dialog.setContentView(layout);
            return dialog;
        }
    }

}
