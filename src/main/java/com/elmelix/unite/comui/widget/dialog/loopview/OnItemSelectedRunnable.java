/*
 * Runnable that reports the LoopView's getSelectedItem() index to that view's
 * onItemSelectedListener field, which must be non-null when run.
 */
package com.elmelix.unite.comui.widget.dialog.loopview;

final class OnItemSelectedRunnable implements Runnable {

    final LoopView loopView;

    OnItemSelectedRunnable(LoopView loopView) {
        this.loopView = loopView;
    }

    public final void run() {
        loopView.onItemSelectedListener.onItemSelected(loopView.getSelectedItem());
    }
}
