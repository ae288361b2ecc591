/*
 * Moves LoopView's totalScrollY by a given offset over repeated timer ticks. Each tick covers a
 * tenth of the remaining distance, and at least one pixel. Every step posts MSG_INVALIDATE; once
 * nothing remains, the task cancels the view's future and posts MSG_SELECTED.
 */
package com.elmelix.unite.comui.widget.dialog.loopview;

import java.util.TimerTask;

final class SmoothScrollTimerTask extends TimerTask {

    final LoopView loopView;
    int realTotalOffset;
    int realOffset;
    int offset;

    SmoothScrollTimerTask(LoopView loopview, int offset) {
        this.loopView = loopview;
        this.offset = offset;
        // Integer.MAX_VALUE marks that no tick has run yet, so the first run copies offset in.
        realTotalOffset = Integer.MAX_VALUE;
        realOffset = 0;
    }

    @Override
    public final void run() {
        if (realTotalOffset == Integer.MAX_VALUE)
            realTotalOffset = offset;
        // The cast truncates toward zero: 25 remaining gives a step of 2, and 7 gives 0, which
        // becomes 1 or -1 below.
        realOffset = (int) (realTotalOffset * 0.1F);
        if (realOffset == 0) {
            if (realTotalOffset < 0)
                realOffset = -1;
            else
                realOffset = 1;
        }
        // Stops when nothing remains, then posts MSG_SELECTED; otherwise applies the step and posts
        // MSG_INVALIDATE.
        if (Math.abs(realTotalOffset) <= 0) {
            loopView.cancelFuture();
            loopView.handler.sendEmptyMessage(LoopView.MSG_SELECTED);
        } else {
            loopView.totalScrollY = loopView.totalScrollY + realOffset;
            loopView.handler.sendEmptyMessage(LoopView.MSG_INVALIDATE);
            realTotalOffset = realTotalOffset - realOffset;
        }
    }
}
