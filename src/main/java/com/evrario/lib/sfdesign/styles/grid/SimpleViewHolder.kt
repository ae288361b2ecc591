/*
 * A minimal holder that exposes its item view typed as V.
 */
package com.evrario.lib.sfdesign.styles.grid

import android.view.View

class SimpleViewHolder<V : View>(val view: V) : androidx.recyclerview.widget.RecyclerView.ViewHolder(view)
