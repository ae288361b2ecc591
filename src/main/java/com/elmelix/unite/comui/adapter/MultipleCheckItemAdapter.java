/*
 * Binds a list of SelectEditBean items to check boxes of which any number may be selected. The
 * selection and any typed text live on the items themselves, and getCheckedItem reads them back.
 * Each row's edit box is handled by SingleCheckItemAdapter.CheckItemEdit.
 */
package com.elmelix.unite.comui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.elmelix.unite.comui.R;
import com.elmelix.unite.comui.bean.SelectEditBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 多选列表，项可带输入框（SelectEditBean.showEdit）。
 */
public class MultipleCheckItemAdapter<T extends SelectEditBean> extends RecyclerView.Adapter<BaseViewHolder> {

    private final Context mContext;
    private List<T> mData;

    public MultipleCheckItemAdapter(Context context) {
        mContext = context;
    }

    public void setData(List<T> data) {
        // The list is kept by reference, so changes made to it elsewhere show only after setData
        // or a notify call.
        mData = data;
        notifyDataSetChanged();
    }

    /**
     * The selected items, in list order; empty when none is selected.
     */
    public List<T> getCheckedItem() {
        List<T> checked = new ArrayList<>();
        if (mData != null) {
            for (T item : mData) {
                if (item.isSelected()) {
                    checked.add(item);
                }
            }
        }
        return checked;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Shares the single-check row layout, which holds both the check box and the edit box.
        return new BaseViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_comm_single_check, parent, false));
    }

    @Override
    public void onBindViewHolder(final BaseViewHolder holder, int position) {
        final T item = mData.get(position);
        final CheckBox checkBox = holder.getView(R.id.cb_item_single_check);
        checkBox.setText(item.getItemName());
        checkBox.setChecked(item.isSelected());
        // The listener is replaced on each bind, so it always captures the item now at this
        // position.
        checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                item.setSelected(checkBox.isChecked());
                // Rebinding the row lets CheckItemEdit show or hide the edit box, which is visible
                // only while the item is selected.
                notifyItemChanged(holder.getAdapterPosition());
            }
        });
        SingleCheckItemAdapter.CheckItemEdit.bind(holder, item);
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }
}
