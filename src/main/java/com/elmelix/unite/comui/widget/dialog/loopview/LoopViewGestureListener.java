package com.elmelix.unite.comui.widget.dialog.loopview;

import android.view.GestureDetector;
import android.view.MotionEvent;

final class LoopViewGestureListener extends GestureDetector.SimpleOnGestureListener {
    final LoopView loopView;

    LoopViewGestureListener(final LoopView loopView) {
        this.loopView = loopView;
    }

    /**
     * Only the vertical velocity f1 is forwarded, and returning true consumes the fling.
     */
    public final boolean onFling(MotionEvent motionevent, MotionEvent motionevent1, float f, float f1) {
        loopView.scrollBy(f1);
        return true;
    }
}
