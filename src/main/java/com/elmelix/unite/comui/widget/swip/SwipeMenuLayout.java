/*
 * Lays out child 0 as full-width content and child 1 just right of it, then scrolls this layout
 * horizontally by scrollX to bring that menu into view. Touches are taken once they move past the
 * touch slop, and each move is bounded through the Swiper's checkXY. On release, the average
 * velocity or the half-width rule picks open or close, animated by the OverScroller in
 * computeScroll. onScrollChanged turns every scroll change into fraction and opened or closed
 * callbacks, while the begin callbacks come from notifyBegin at drag start or from smoothOpenMenu
 * and smoothCloseMenu.
 */
package com.elmelix.unite.comui.widget.swip;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.OverScroller;

import com.elmelix.unite.comui.widget.swip.listener.SwipeFractionListener;
import com.elmelix.unite.comui.widget.swip.listener.SwipeSwitchListener;

/**
 * 侧滑菜单布局：第一个子 View 为内容，第二个为右侧菜单（RightHorizontalSwiper）。向左拖动内容露出菜单，松手超过一半
 * 宽度或快速甩动则自动打开，否则关闭；开合过程通过 SwipeSwitchListener 与 SwipeFractionListener 回调。
 */
public class SwipeMenuLayout extends FrameLayout {

    /**
     * Animation length in ms handed to the swiper for every automatic open or close.
     */
    private static final int DEFAULT_DURATION = 200;

    private final OverScroller mScroller;
    private final int mTouchSlop;
    private final int mMinFlingVelocity;
    private View mContentView;
    private Swiper mSwiper;
    private boolean mSwipeEnable = true;
    private SwipeSwitchListener mSwipeSwitchListener;
    private SwipeFractionListener mSwipeFractionListener;

    private float mDownX;
    private float mLastX;
    private long mDownTime;
    private boolean mDragging;
    /**
     * Whether the menu was open when the current gesture went down. It decides which begin
     * callback fires and the tap-to-close case.
     */
    private boolean mWasOpen;

    public SwipeMenuLayout(Context context) {
        this(context, null);
    }

    public SwipeMenuLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mScroller = new OverScroller(context);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        mTouchSlop = configuration.getScaledTouchSlop();
        mMinFlingVelocity = configuration.getScaledMinimumFlingVelocity();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (getChildCount() > 0) {
            mContentView = getChildAt(0);
        }
        if (getChildCount() > 1) {
            // Only the first two children are used; without a second one mSwiper stays null and
            // swiping is off.
            mSwiper = new RightHorizontalSwiper(getChildAt(1));
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int width = right - left;
        if (mContentView != null) {
            mContentView.layout(0, 0, width, mContentView.getMeasuredHeight());
        }
        if (mSwiper != null) {
            View menu = mSwiper.getMenuView();
            // The menu starts at x = width, off screen, and comes into view as scrollX grows from
            // 0 to its width.
            menu.layout(width, 0, width + menu.getMeasuredWidth(), menu.getMeasuredHeight());
        }
    }

    public void setSwipeEnable(boolean swipeEnable) {
        mSwipeEnable = swipeEnable;
    }

    public void setSwipeListener(SwipeSwitchListener listener) {
        mSwipeSwitchListener = listener;
    }

    public void setSwipeFractionListener(SwipeFractionListener listener) {
        mSwipeFractionListener = listener;
    }

    public boolean isMenuOpen() {
        return mSwiper != null && mSwiper.isMenuOpened(getScrollX());
    }

    public void smoothOpenMenu() {
        if (mSwiper == null) {
            return;
        }
        notifyBegin(true);
        mSwiper.autoOpenMenu(mScroller, getScrollX(), DEFAULT_DURATION);
        invalidate();
    }

    public void smoothCloseMenu() {
        if (mSwiper == null) {
            return;
        }
        notifyBegin(false);
        mSwiper.autoCloseMenu(mScroller, getScrollX(), DEFAULT_DURATION);
        invalidate();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!mSwipeEnable || mSwiper == null) {
            return super.onInterceptTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = mLastX = ev.getX();
                mDownTime = ev.getEventTime();
                // Each gesture starts undragged, and the open state is captured now because
                // scrolling will change it.
                mDragging = false;
                mWasOpen = isMenuOpen();
                // A tap on the content of an open item closes the menu.
                return mWasOpen && mSwiper.isClickOnContentView(this, ev.getX());
            case MotionEvent.ACTION_MOVE:
                if (Math.abs(ev.getX() - mDownX) > mTouchSlop) {
                    mDragging = true;
                    notifyBegin(!mWasOpen);
                    // Once dragging starts, a parent such as a scrolling list may not take the
                    // rest of the gesture.
                    getParent().requestDisallowInterceptTouchEvent(true);
                    return true;
                }
                return false;
            default:
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!mSwipeEnable || mSwiper == null) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = mLastX = ev.getX();
                mDownTime = ev.getEventTime();
                mWasOpen = isMenuOpen();
                // Returning true keeps the rest of the gesture coming here when no child took the
                // down event.
                return true;
            case MotionEvent.ACTION_MOVE: {
                // A finger moving left gives a positive dx, which increases scrollX and pulls the
                // menu in, bounded by checkXY.
                int dx = (int) (mLastX - ev.getX());
                mLastX = ev.getX();
                if (!mDragging && Math.abs(ev.getX() - mDownX) > mTouchSlop) {
                    mDragging = true;
                    notifyBegin(!mWasOpen);
                }
                if (mDragging) {
                    Swiper.Checker checker = mSwiper.checkXY(getScrollX() + dx, getScrollY());
                    scrollTo(checker.x, checker.y);
                }
                return true;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                if (!mDragging) {
                    // A tap without a drag only matters when the menu was open and the tap landed
                    // on the content, which closes the menu.
                    if (mWasOpen && mSwiper.isClickOnContentView(this, ev.getX())) {
                        smoothCloseMenu();
                    }
                    return true;
                }
                mDragging = false;
                // At least 1 ms, so a zero-length gesture cannot divide by zero.
                long duration = Math.max(1, ev.getEventTime() - mDownTime);
                // Average speed over the whole gesture in px/s, positive to the left: 60px in 100
                // ms gives 600.
                float velocity = (mDownX - ev.getX()) * 1000f / duration;
                int menuWidth = mSwiper.getMenuView().getWidth();
                // A speed above the system fling minimum decides by direction alone. Otherwise the
                // menu opens only past half its width, as with scrollX 120 and a 200px menu.
                boolean open = Math.abs(velocity) > mMinFlingVelocity
                        ? velocity > 0
                        : getScrollX() > menuWidth / 2;
                if (open) {
                    mSwiper.autoOpenMenu(mScroller, getScrollX(), DEFAULT_DURATION);
                } else {
                    mSwiper.autoCloseMenu(mScroller, getScrollX(), DEFAULT_DURATION);
                }
                invalidate();
                return true;
            }
            default:
                return super.onTouchEvent(ev);
        }
    }

    @Override
    public void computeScroll() {
        if (mScroller.computeScrollOffset() && mSwiper != null) {
            // The scroller position is made non-negative and bounded by checkXY, and invalidate
            // keeps computeScroll running until the scroller finishes.
            Swiper.Checker checker = mSwiper.checkXY(Math.abs(mScroller.getCurrX()), 0);
            scrollTo(checker.x, 0);
            invalidate();
        }
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (mSwiper == null) {
            return;
        }
        int menuWidth = mSwiper.getMenuView().getWidth();
        // A menu not yet laid out has width 0 and would make the fraction divide by zero.
        if (menuWidth <= 0) {
            return;
        }
        // Share of the menu shown, capped at 1: scrollX 50 with a 200px menu gives 0.25.
        float fraction = Math.min(1f, Math.abs((float) l) / menuWidth);
        if (mSwipeFractionListener != null) {
            // Rising scrollX goes to beginMenuSwipeFraction and falling scrollX to
            // endMenuSwipeFraction, while an unchanged scrollX reports nothing.
            if (l > oldl) {
                mSwipeFractionListener.beginMenuSwipeFraction(this, fraction);
            } else if (l < oldl) {
                mSwipeFractionListener.endMenuSwipeFraction(this, fraction);
            }
        }
        if (mSwipeSwitchListener != null) {
            // Opened fires once as scrollX crosses up to the full menu width, and closed fires
            // once as it returns to 0.
            if (l >= menuWidth && oldl < menuWidth) {
                mSwipeSwitchListener.endMenuOpened(this);
            } else if (l == 0 && oldl != 0) {
                mSwipeSwitchListener.endMenuClosed(this);
            }
        }
    }

    private void notifyBegin(boolean opening) {
        if (mSwipeSwitchListener == null) {
            return;
        }
        if (opening) {
            mSwipeSwitchListener.beginMenuOpened(this);
        } else {
            mSwipeSwitchListener.beginMenuClosed(this);
        }
    }
}
