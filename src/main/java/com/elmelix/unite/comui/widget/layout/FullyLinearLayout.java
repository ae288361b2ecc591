/*
 * A LinearLayoutManager whose one-argument constructor fixes a vertical, non-reversed layout,
 * while the three-argument one passes orientation and the reverse flag straight to the parent
 * class.
 */
package com.elmelix.unite.comui.widget.layout;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * 纵向 LinearLayoutManager，供嵌在弹框里的列表按内容撑开高度（wrap_content 的 RecyclerView）。
 */
public class FullyLinearLayout extends LinearLayoutManager {

    public FullyLinearLayout(Context context) {
        super(context, VERTICAL, false);
    }

    public FullyLinearLayout(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }
}
