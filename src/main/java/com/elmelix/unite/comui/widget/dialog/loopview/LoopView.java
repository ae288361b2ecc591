/*
 * Draws a column of text items that scrolls vertically, and the item under the center line is the
 * selection. All position state is one pixel offset, totalScrollY, counted from initPosition.
 * Drags add to it directly, scrollBy subtracts a tenth of a fling velocity, and smoothScroll then
 * schedules a timer task with the distance to the nearest item. Work from the timer thread returns
 * through the main-looper handler, where MSG_SELECTED stores the centered index and posts an
 * OnItemSelectedRunnable. Without setNotLoop indices wrap around; with it the offset is clamped to
 * the list ends.
 */
package com.elmelix.unite.comui.widget.dialog.loopview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 滚轮选择器：一列文字上下滚动，停下时居中的一项为选中项。默认首尾循环，setNotLoop() 后到头即止。
 * 滚动由 LoopViewGestureListener（甩动）与 SmoothScrollTimerTask（归位）驱动，
 * 选中后经 OnItemSelectedRunnable 回调 onItemSelectedListener。
 */
public class LoopView extends View {

    /** Redraw. */
    static final int MSG_INVALIDATE = 1000;
    /** Settle on the nearest item. */
    static final int MSG_SMOOTH_SCROLL = 2000;
    /** Scrolling ended: report the selection. */
    static final int MSG_SELECTED = 3000;

    private static final int VISIBLE_ITEMS = 5;

    /**
     * Runs on the main looper, so messages sent from the timer thread can safely touch the view.
     */
    final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_INVALIDATE:
                    invalidate();
                    break;
                case MSG_SMOOTH_SCROLL:
                    smoothScroll();
                    break;
                case MSG_SELECTED:
                    invalidate();
                    itemSelected();
                    break;
                default:
                    break;
            }
        }
    };

    OnItemSelectedListener onItemSelectedListener;
    /**
     * Pixels scrolled away from initPosition, where positive brings later items to the center and
     * one itemHeight equals one item.
     */
    int totalScrollY;

    private final List<String> items = new ArrayList<>();
    private final Paint paintCenter = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint paintOuter = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final GestureDetector gestureDetector;
    private Timer timer;
    private TimerTask mFuture;
    private boolean isLoop = true;
    private int initPosition;
    private int selectedItem;
    private float lastY;

    public LoopView(Context context) {
        this(context, null);
    }

    public LoopView(Context context, AttributeSet attrs) {
        super(context, attrs);
        gestureDetector = new GestureDetector(context, new LoopViewGestureListener(this));
        gestureDetector.setIsLongpressEnabled(false);
        paintCenter.setColor(0xff313131);
        paintOuter.setColor(0xffafafaf);
        paintCenter.setTextAlign(Paint.Align.CENTER);
        paintOuter.setTextAlign(Paint.Align.CENTER);
        setTextSize(16);
    }

    public void setItems(List<String> list) {
        items.clear();
        if (list != null) {
            items.addAll(list);
        }
        if (initPosition >= items.size()) {
            initPosition = 0;
        }
        totalScrollY = 0;
        invalidate();
    }

    public void setInitPosition(int initPosition) {
        this.initPosition = initPosition;
        this.selectedItem = initPosition;
        totalScrollY = 0;
        invalidate();
    }

    /** Goes back to the first item, as after the item list changed. */
    public void resetCurrentSelect() {
        setInitPosition(0);
    }

    public void setListener(OnItemSelectedListener listener) {
        onItemSelectedListener = listener;
    }

    public void setNotLoop() {
        isLoop = false;
    }

    /** Size in sp. */
    public void setTextSize(float size) {
        // Converts sp to pixels with the display metrics. requestLayout is needed because the
        // measured height is derived from the text size.
        float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size, getResources().getDisplayMetrics());
        paintCenter.setTextSize(px);
        paintOuter.setTextSize(px);
        requestLayout();
        invalidate();
    }

    /** Color of the selected (center) item. */
    public void setTextColor(int color) {
        paintCenter.setColor(color);
        invalidate();
    }

    public final int getSelectedItem() {
        return selectedItem;
    }

    private int itemHeight() {
        // Each row is twice the text size: at 16sp and density 2 that is 32px text in 64px rows,
        // so the view asks for 320px.
        return (int) (paintCenter.getTextSize() * 2f);
    }

    /** The index under the center line for the current scroll. */
    private int currentIndex() {
        int size = items.size();
        if (size == 0) {
            return 0;
        }
        // With 64px rows, initPosition 1 and totalScrollY 100, the offset rounds to 2 rows, giving
        // index 3. In loop mode with 5 items, -1 wraps to 4, because Java's % keeps the sign and
        // adding size fixes it.
        int index = initPosition + Math.round((float) totalScrollY / itemHeight());
        if (isLoop) {
            index = ((index % size) + size) % size;
        } else {
            index = Math.max(0, Math.min(size - 1, index));
        }
        return index;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = itemHeight() * VISIBLE_ITEMS;
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int size = items.size();
        if (size == 0) {
            return;
        }
        int h = itemHeight();
        float centerY = getHeight() / 2f;
        // Distance from the nearest row boundary, roughly between -h/2 and h/2. With h 64 and
        // totalScrollY 100 it is 100 - 128 = -28, so the center row is drawn 28px below centerY.
        float offset = totalScrollY - Math.round((float) totalScrollY / h) * h;
        int center = currentIndex();
        // Seven rows, -3 to 3, one more than visible on each side, so partly shown edge rows are
        // filled while scrolling.
        for (int i = -VISIBLE_ITEMS / 2 - 1; i <= VISIBLE_ITEMS / 2 + 1; i++) {
            int index = center + i;
            if (isLoop) {
                index = ((index % size) + size) % size;
            } else if (index < 0 || index >= size) {
                continue;
            }
            float y = centerY + i * h - offset;
            Paint paint = i == 0 ? paintCenter : paintOuter;
            // ascent is negative, so subtracting half of descent plus ascent puts the text's
            // vertical middle on y.
            float baseline = y - (paint.descent() + paint.ascent()) / 2f;
            canvas.drawText(items.get(index), getWidth() / 2f, baseline, paint);
        }
        // The outer paint is borrowed in gray for the two lines framing the center row, then given
        // back its text color.
        paintOuter.setColor(Color.LTGRAY);
        canvas.drawLine(0, centerY - h / 2f, getWidth(), centerY - h / 2f, paintOuter);
        canvas.drawLine(0, centerY + h / 2f, getWidth(), centerY + h / 2f, paintOuter);
        paintOuter.setColor(0xffafafaf);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (gestureDetector.onTouchEvent(event)) {
            return true;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A new touch stops any settle task still moving the wheel.
                cancelFuture();
                lastY = event.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Uses raw screen Y; moving the finger up gives a positive dy and brings later
                // items toward the center.
                float dy = lastY - event.getRawY();
                lastY = event.getRawY();
                totalScrollY += (int) dy;
                clampScroll();
                invalidate();
                break;
            default:
                // Up, cancel and any other action settle the wheel on the nearest item.
                smoothScroll();
                break;
        }
        return true;
    }

    private void clampScroll() {
        if (!isLoop) {
            int h = itemHeight();
            // These bounds keep currentIndex between 0 and size - 1: with 5 items, initPosition 2
            // and 64px rows, the range is -128 to 128.
            int min = -initPosition * h;
            int max = (items.size() - 1 - initPosition) * h;
            totalScrollY = Math.max(min, Math.min(max, totalScrollY));
        }
    }

    /** Settles on the nearest item with SmoothScrollTimerTask. */
    void smoothScroll() {
        int h = itemHeight();
        // Signed pixels to the nearest row, so totalScrollY 100 with 64px rows gives 28. The old
        // task is cancelled so two tasks never move the wheel at once, and the new one repeats
        // every 10 ms starting now.
        int offset = Math.round((float) totalScrollY / h) * h - totalScrollY;
        cancelFuture();
        mFuture = new SmoothScrollTimerTask(this, offset);
        timer().schedule(mFuture, 0, 10);
    }

    /** A fling: scrolls by a part of the velocity, then settles. */
    protected final void scrollBy(float velocityY) {
        // A downward fling of 2000 px/s subtracts 200px. The settle then starts through the
        // handler, so it runs on the main thread.
        totalScrollY -= (int) (velocityY / 10f);
        clampScroll();
        handler.sendEmptyMessage(MSG_SMOOTH_SCROLL);
    }

    public void cancelFuture() {
        if (mFuture != null) {
            mFuture.cancel();
            mFuture = null;
        }
    }

    private Timer timer() {
        if (timer == null) {
            // Created lazily as a daemon Timer and reused for every later settle.
            timer = new Timer("LoopView", true);
        }
        return timer;
    }

    private void itemSelected() {
        selectedItem = currentIndex();
        if (onItemSelectedListener != null) {
            // selectedItem is updated either way, but the callback is posted, 200 ms later, only
            // when a listener is set.
            postDelayed(new OnItemSelectedRunnable(this), 200L);
        }
    }
}
