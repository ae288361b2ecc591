/*
 * Binds BaseSelectBean items to check boxes in the multiple-select row layout. A click writes the
 * box's new checked state onto its item, so the list itself holds the selection and callers read
 * isSelected from their own data.
 */
package com.elmelix.unite.comui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.elmelix.unite.comui.R;
import com.elmelix.unite.comui.bean.BaseSelectBean;

import java.util.List;

/**
 * 多选弹框的列表：点一行切换该项的选中状态，状态存在项自己身上。
 */
public class MultipleSelectAdapter<T extends BaseSelectBean> extends RecyclerView.Adapter<BaseViewHolder> {

    private final Context mContext;
    private List<T> mData;

    public MultipleSelectAdapter(Context context) {
        mContext = context;
    }

    public void setData(List<T> data) {
        mData = data;
        notifyDataSetChanged();
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_comm_multiple_select, parent, false));
    }

    @Override
    public void onBindViewHolder(final BaseViewHolder holder, int position) {
        // getItemCount is 0 until setData supplies a list, so binding never reaches a null mData.
        final T item = mData.get(position);
        final CheckBox checkBox = holder.getView(R.id.cb_item_multiple_select);
        checkBox.setText(item.getItemName());
        checkBox.setChecked(item.isSelected());
        checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No notify is needed: the check box already shows the new state, and nothing else
                // in the row depends on it.
                item.setSelected(checkBox.isChecked());
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }
}
