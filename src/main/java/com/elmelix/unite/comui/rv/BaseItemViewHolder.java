/*
 * Abstract RecyclerView view holder base that only passes the item view to its superclass.
 */
package com.elmelix.unite.comui.rv;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseItemViewHolder extends RecyclerView.ViewHolder {

    public BaseItemViewHolder(View itemView) {
        super(itemView);
    }
}
