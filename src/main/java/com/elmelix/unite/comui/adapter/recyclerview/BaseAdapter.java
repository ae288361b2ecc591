/*
 * Binds a list of items to a RecyclerView through one item layout, with an optional fixed header
 * view placed at adapter position 0. When a header is given, every adapter position after it maps
 * to data index position - 1. getItemCount, getItemViewType, onBindViewHolder and isHeaderView all
 * apply that same shift so they stay consistent. Subclasses fill each row in convert. The adapter
 * then attaches click and long-click handlers that report the data index and item to whichever
 * listeners are registered.
 */
package com.elmelix.unite.comui.adapter.recyclerview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.elmelix.unite.comui.adapter.BaseViewHolder;

import java.util.List;

public abstract class BaseAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {

    protected List<T> mDatas;
    protected int mLayoutId;//item 布局id;
    protected LayoutInflater mInflater;
    protected Context mContext;
    /**
     * Possibly null: null means there is no header and no position shift anywhere in the adapter.
     */
    protected final View mHeader;
    protected OnItemClickListener<T> onItemClickListener;
    protected OnLongClickListener<T> onLongClickListener;

    //item 类型
    protected static final int TYPE_HEADER = 10_000;
    /**
     * Item view types used by subclasses must not equal TYPE_HEADER (10000), because
     * onCreateViewHolder returns the header holder for that value instead of inflating a layout.
     */
    protected static final int TYPE_ITEM = 20_000;

    public BaseAdapter(Context context, List<T> datas, int layoutId) {
        this(context, datas, null, layoutId);
    }

    public BaseAdapter(Context context, List<T> datas, View header, int layoutId) {
        mContext = context;
        mDatas = datas;
        mHeader = header;
        this.mLayoutId = layoutId;
        mInflater = LayoutInflater.from(mContext);
    }

    /**
     * item 点击事件
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener<T> {
        void onItemClick(View v, int position, T data);
    }


    /**
     * item 长按事件
     */
    public void setOnLongClickListener(OnLongClickListener<T> onLongClickListener) {
        this.onLongClickListener = onLongClickListener;
    }

    public interface OnLongClickListener<T> {
        void onLongClick(View v, int position, T data);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // The header is not inflated: each call wraps the same View instance passed to the
        // constructor.
        if (viewType == TYPE_HEADER) {
            return new BaseViewHolder(mHeader);
        }
        View view = mInflater.inflate(mLayoutId, parent, false);
        return new BaseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, final int position) {
        //有header 是index减1
        if (null != mHeader) {
            // Position 0 is the header, which has nothing to convert and gets no listeners. For
            // example, with a header, position 3 binds mDatas.get(2) with index 2.
            if (position > 0) {
                convert(holder, mDatas.get(position - 1), position - 1);
                setListener(holder, position - 1);
            }
        } else {
            convert(holder, mDatas.get(position), position);
            setListener(holder, position);
        }
    }

    /**
     * Each bind replaces the listeners on the recycled itemView, capturing the data index it was
     * bound with. The listener fields are read only at click time, so a listener registered after
     * binding still receives events, and a null listener makes the click do nothing.
     */
    private void setListener(final BaseViewHolder holder, final int position) {
        //item 点击事件
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(v, position, mDatas.get(position));
                }
            }
        });

        //item 长按事件
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (onLongClickListener != null) {
                    onLongClickListener.onLongClick(v, position, mDatas.get(position));
                }
                // Returning false leaves the long press unconsumed by this handler.
                return false;
            }
        });
    }

    /**
     * Receives the data index with the header already subtracted, not the adapter position.
     */
    public abstract void convert(BaseViewHolder holder, T t, int position);

    /**
     * 是否是 headerView
     *
     * @param position
     * @return
     */
    public boolean isHeaderView(int position) {
        return mHeader != null && position == 0;
    }

    @Override
    public int getItemViewType(int position) {
        //第0个位置，为  头布局
        if (mHeader != null && position == 0) {
            return TYPE_HEADER;
        }
        return TYPE_ITEM;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty. For example, three items plus a header give a count of 4,
        // and a header alone gives 1.
        int datasCount = mDatas != null ? mDatas.size() : 0;
        return mHeader != null ? datasCount + 1 : datasCount;
    }

}
