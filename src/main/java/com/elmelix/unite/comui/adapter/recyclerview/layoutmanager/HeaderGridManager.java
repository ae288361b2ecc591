/*
 * Lays out a grid in which a BaseAdapter's header spans the full row, while every other item takes
 * one column.
 */
package com.elmelix.unite.comui.adapter.recyclerview.layoutmanager;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

import com.elmelix.unite.comui.adapter.recyclerview.BaseAdapter;

public class HeaderGridManager extends GridLayoutManager {

    private BaseAdapter mAdapter;

    public HeaderGridManager(Context context, int spanCount, BaseAdapter adapter) {
        super(context, spanCount);
        mAdapter = adapter;
        setSpanSizeLookup(mSpanSizeLookup);
    }

    /**
     * This field is initialized before the constructor body runs, so it is already non-null when
     * passed to setSpanSizeLookup. For example, with a span count of 3 the header gets span 3 and
     * each item gets span 1.
     */
    private SpanSizeLookup mSpanSizeLookup = new SpanSizeLookup() {

        @Override
        public int getSpanSize(int position) {
            // 如果item是headerview，占据一整行，其余item占据1格
            return mAdapter.isHeaderView(position) ? getSpanCount() : 1;
        }
    };
}
