/*
 * Callback that receives the index of the item a LoopView selects.
 */
package com.elmelix.unite.comui.widget.dialog.loopview;

public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
