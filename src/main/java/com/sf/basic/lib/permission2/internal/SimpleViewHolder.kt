/*
 * RecyclerView holder that exposes its item view with its exact type, without casts.
 */
package com.sf.basic.lib.permission2.internal

import android.view.View
import androidx.recyclerview.widget.RecyclerView

internal class SimpleViewHolder<V : View>(val view: V) : RecyclerView.ViewHolder(view)
