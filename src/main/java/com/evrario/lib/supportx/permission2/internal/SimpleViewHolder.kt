/*
 * Generic ViewHolder that keeps the item view typed as V, so binding code can use it without a
 * cast.
 */
package com.evrario.lib.supportx.permission2.internal

import android.view.View
import androidx.recyclerview.widget.RecyclerView

internal class SimpleViewHolder<V : View>(
    /**
     * 当前列表展示的View
     */
    val view: V,
) : RecyclerView.ViewHolder(view)
