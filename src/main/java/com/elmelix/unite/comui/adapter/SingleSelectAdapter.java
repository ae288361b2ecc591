/*
 * Binds a list of BaseSelectBean items to rows that each show the item's name, and reports taps
 * through an optional listener. setData swaps in the caller's list and rebinds every row. The
 * adapter keeps no selection state of its own, so marking an item chosen is left to whoever
 * handles the tap.
 */
package com.elmelix.unite.comui.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.elmelix.unite.comui.R;
import com.elmelix.unite.comui.bean.BaseSelectBean;

import java.util.List;

/**
 * 单选弹框的列表：每行一个名字，点一行即回调它的位置。
 */
public class SingleSelectAdapter<T extends BaseSelectBean> extends RecyclerView.Adapter<BaseViewHolder> {

    public interface OnItemClickListener {
        void onItemClick(DialogInterface dialog, int position);
    }

    private final Context mContext;
    private List<T> mData;
    private OnItemClickListener mItemClickListener;

    public SingleSelectAdapter(Context context) {
        mContext = context;
    }

    public void setData(List<T> data) {
        mData = data;
        notifyDataSetChanged();
    }

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        mItemClickListener = itemClickListener;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent and attachToRoot false gives the row the RecyclerView's layout
        // params without adding it to the parent yet.
        return new BaseViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_comm_single_select, parent, false));
    }

    @Override
    public void onBindViewHolder(final BaseViewHolder holder, int position) {
        holder.setText(R.id.tv_content, mData.get(position).getItemName());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The adapter knows no dialog; the dialog's builder forwards its own.
                if (mItemClickListener != null) {
                    // The position is read when the tap happens rather than taken from the bound
                    // position, so the index stays right after rows move; it is -1 (NO_POSITION)
                    // while the row is being removed.
                    mItemClickListener.onItemClick(null, holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Before setData is first called the list is null, so the adapter shows no rows.
        return mData == null ? 0 : mData.size();
    }
}
