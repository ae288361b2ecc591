package com.elmelix.unite.comui.widget.dialog.loopview;

import android.view.GestureDetector;
import android.view.MotionEvent;

final class LoopViewGestureListener extends GestureDetector.SimpleOnGestureListener {
    final LoopView loopView;

    LoopViewGestureListener(final LoopView loopView) {
        this.loopView = loopView;
    }

    /**
     * Only the vertical velocity velocityY is forwarded, and returning true consumes the fling.
     */
    public final boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        loopView.scrollBy(velocityY);
        return true;
    }
}
