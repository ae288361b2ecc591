/*
 * Extends the header-aware adapter so each item can pick its own layout: a MultiItemTypeSupport
 * maps each item to a view type, and each view type to a layout id. The header still takes
 * position 0, and item types are resolved against the shifted data index. Without a support
 * object, both overrides fall back to the parent's single-layout behavior.
 */
package com.elmelix.unite.comui.adapter.recyclerview;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.elmelix.unite.comui.adapter.BaseViewHolder;

import java.util.List;

public abstract class MultiItemBaseAdapter<T> extends BaseAdapter<T> {
    protected MultiItemTypeSupport<T> mMultiItemTypeSupport;

    public MultiItemBaseAdapter(Context context, List<T> datas, MultiItemTypeSupport<T> multiItemTypeSupport) {
        this(context, datas, null, multiItemTypeSupport);
    }

    public MultiItemBaseAdapter(Context context, List<T> datas, View header, MultiItemTypeSupport<T> multiItemTypeSupport) {
        // Passes -1 as the layout id, since layouts come from the support object instead.
        super(context, datas, header, -1);
        this.mMultiItemTypeSupport = multiItemTypeSupport;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //多样式 未设置时按单一样式处理
        if (mMultiItemTypeSupport == null) {
            return super.onCreateViewHolder(parent, viewType);
        }
        if (viewType == TYPE_HEADER) {
            return new BaseViewHolder(mHeader);
        }
        // viewType is whatever getItemViewType returned for the item, so the support's two methods
        // must agree on type values, and none may equal TYPE_HEADER.
        int layoutId = mMultiItemTypeSupport.getLayoutId(viewType);
        View view = mInflater.inflate(layoutId, parent, false);
        return new BaseViewHolder(view);
    }

    @Override
    public int getItemViewType(int position) {
        //多样式 未设置时按单一样式处理
        if (mMultiItemTypeSupport == null) {
            return super.getItemViewType(position);
        }
        if (mHeader != null) {
            if (position == 0) {
                return TYPE_HEADER;
            }
            // With a header, position 1 asks for the type of mDatas.get(0) at index 0.
            return mMultiItemTypeSupport.getItemViewType(position - 1, mDatas.get(position - 1));
        } else {
            return mMultiItemTypeSupport.getItemViewType(position, mDatas.get(position));
        }
    }

}
