/*
 * Shows one of two full-size child pages and lets the user drag vertically between them through
 * ViewDragHelper. The page not being dragged moves along so the two stay one viewHeight apart.
 * dispatchTouchEvent either dispatches normally or, off page 1, feeds moves to the helper from 200
 * ms after the press, gated by flags set from outside. On release, animTopOrBottom uses the
 * press-time top of frameView2 and the distance moved to settle on the other page or snap back,
 * and computeScroll runs the slide. mCurrentViewPosition holds the resting page, 1 or 2, and is
 * reported to a PageChangeListener.
 */
package com.elmelix.unite.comui.widget.drag;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.ViewCompat;
import androidx.customview.widget.ViewDragHelper;

import com.elmelix.unite.comui.utils.ComuiLogUtils;
import com.elmelix.unite.comui.utils.softinput.SoftInputDetector;

public class DragLayout extends ViewGroup {
    /**
     * Distance in pixels the dragged page must travel from rest before a release switches pages.
     */
    public static final int DISTANCE_THRESHOLD = 150;

    private static final int VEL_THRESHOLD = 7900;

    private final ViewDragHelper mDragHelper;

    private View frameView1, frameView2;
    /**
     * Height of one page, taken from frameView2 in onLayout; the two pages rest exactly this far
     * apart.
     */
    private int viewHeight;

    /**
     * Resting page, 1 or 2. It starts at 2 and is changed before the settle animation starts, not
     * after it ends.
     */
    private int mCurrentViewPosition = 2;

    /**
     * 页面切换的回调接口
     */
    public interface PageChangeListener {
        void onPageChange(int currentPage);
    }

    private PageChangeListener changePageListener;

    /**
     * 默认构造方法
     */
    public DragLayout(Context context) {
        this(context, null);
    }

    /**
     * 属性集的构造方法
     */
    public DragLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * 自定义View实现的时候：想要自定义属性生效的话，需要传入样式
     */
    public DragLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        // The helper created below uses sensitivity 10, which divides its touch slop by ten, so
        // drags start after very little movement.
        super(context, attrs, defStyleAttr);
        // 创建 ViewDragHelper
        mDragHelper = ViewDragHelper.create(this, 10.0f, new DragHelperCallback());
        // 设置边界
        mDragHelper.setEdgeTrackingEnabled(ViewDragHelper.EDGE_BOTTOM);
        setScrollingCacheEnabled(false);
    }

    /**
     * Turns the drawing cache on or off for every non-GONE child and drops any cache already
     * built.
     */
    private void setScrollingCacheEnabled(boolean enabled) {
        int size = getChildCount();
        for (int i = 0; i < size; ++i) {
            View v = getChildAt(i);
            if (v.getVisibility() != GONE) {
                v.setDrawingCacheEnabled(enabled);
                //销毁Cache缓存
                v.destroyDrawingCache();
            }
        }
    }

    /**
     * 当XML转换为View的时候回调，代表布局解析完毕
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Only the first two children take part, and onLayout, isDraging and the drag logic all
        // dereference them, so the XML must supply at least two children; further children are
        // measured but never laid out.
        frameView1 = getChildAt(0);
        frameView2 =  getChildAt(1);
    }

    /**
     * Any exception the helper throws for this event is printed and dropped rather than propagated
     * into the touch path.
     */
    public void processTouchEvent(MotionEvent event) {
        try{
           mDragHelper.processTouchEvent(event);
        }catch (Exception e){
            e.printStackTrace();
        }
  
    }

    /**
     * Sets the flag that onInterceptTouchEvent checks; within this class it is only called with
     * true, from the release branch of dispatchTouchEvent.
     */
    public void needIntercept(boolean isIntercept) {
        this.isIntercept = isIntercept;

    }

    @Override
    public void computeScroll() {
        // Runs each frame while a smoothSlideViewTo settle is active. continueSettling moves the
        // captured page one step, which fires onViewPositionChanged, and another frame is
        // requested until it returns false.
        if (mDragHelper.continueSettling(true)) { // 如果返回True，动画还需要继续执行
            ViewCompat.postInvalidateOnAnimation(this);// 刷新视图
        }
    }

    /**
     * Callback 真正处理子View的拖动，移动，和位置改变的核心事件回调
     */
    private class DragHelperCallback extends ViewDragHelper.Callback {

        /**
         * 根据返回结果决定当前child是否可以拖拽
         *
         * @param child     当前被拖拽的View
         * @param pointerId 区分多点触摸的id
         */
        @Override
        public boolean tryCaptureView(View child, int pointerId) {
            // Any child may be captured, so either page can be dragged.
            return true;
        }

        /**
         * 获取view垂直方向的拖拽范围
         */
        @Override
        public int getViewVerticalDragRange(View child) {

            // Any positive range makes ViewDragHelper treat vertical moves past its touch slop as
            // a drag; the real limits come from clampViewPositionVertical.
            return 1;

        }

        /**
         * 处理垂直方向上的拖拽，移动距离缩小为三分之一
         *
         * @param child 被拖拽的View
         * @param top   建议移动到达的top
         * @param dy    建议的移动的距离
         */
        @Override
        public int clampViewPositionVertical(View child, int top, int dy) {
            // frameView1 may not move below the top edge, and frameView2 may not move above it.
            if (child == frameView1 && top > 0) {
                // 不允许超过顶部
                top = 0;
            } else if (child == frameView2 && top < 0) {
                // 不允许超过顶部
                top = 0;
            }
            // Moves only a third of the proposed distance: frameView2 at 0 with a proposed top of
            // 90 goes to 30, and integer division rounds toward zero, so -10 gives -3.
            return (top - child.getTop()) / 3 + child.getTop();
        }

        /**
         * 当前view位置发生变化的时候回调
         *
         * @param changedView 当前位置发生变化的View
         * @param left        当前View最新的left
         * @param top         当前View最新的top
         * @param dx          水平偏移的距离
         * @param dy          上下偏移的距离
         */
        @Override
        public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
            int currentPage;
            // frameView2 means page 2; any other child is treated as page 1.
            if (changedView == frameView2) {
                currentPage = 2;
            } else {
                currentPage = 1;
            }
            onViewPosChanged(currentPage, top);
        }

        /**
         * 代表当前view被松开的时候处理的事件
         *
         * @param releasedChild 当前被松开的view
         * @param xvel          松开时水平方向的速度
         * @param yvel          松开时纵向的速度
         */
        @Override
        public void onViewReleased(View releasedChild, float xvel, float yvel) {
            animTopOrBottom(releasedChild, yvel);
        }
    }

    /**
     * Moves the page that was not dragged so it stays one viewHeight from the dragged one:
     * frameView2 goes just below frameView1, or frameView1 just above frameView2. With viewHeight
     * 1000, frameView1 at -40 and frameView2 at 1000 gives an offset of -40, which puts frameView2
     * at 960.
     */
    private void onViewPosChanged(int newPosition, int top) {

        if (newPosition == 1) {
            int offset = frameView1.getTop() + viewHeight - frameView2.getTop();
            frameView2.offsetTopAndBottom(offset);
        } else if (newPosition == 2) {
            int offset = frameView2.getTop() - viewHeight - frameView1.getTop();
            frameView1.offsetTopAndBottom(offset);
        }
        invalidate();
    }

    /**
     * finalTop 0 means snap back. The page only changes when the gesture started on the matching
     * page (frameView2DownTop) and travelled past DISTANCE_THRESHOLD. The listener is told before the slide
     * starts.
     */
    public void animTopOrBottom(View releasedChild, float yvel) {
        // 滚动的位置
        int finalTop = 0;
        // With viewHeight 1000 and a gesture begun on page 1, frameView1 released at -200 slides
        // to -1000 and brings frameView2 to 0, which is page 2; released at -120, it slides back
        // to 0.
        if (releasedChild == frameView1) {

            // 如果frameView1被释放，判断是否应该向上回滚
            if (frameView2DownTop == viewHeight && frameView1.getTop() < -DISTANCE_THRESHOLD) {
                finalTop = -viewHeight;
                mCurrentViewPosition = 2;

                if (changePageListener != null) {
                    changePageListener.onPageChange(mCurrentViewPosition);
                }
            }

        } else {
            // 如果frameView2被释放，判断是否应该回滚到原始位置
            if (frameView2DownTop == 0 && releasedChild.getTop() > DISTANCE_THRESHOLD) {
                // frameView2 pulled down more than 150 px from page 2 settles at viewHeight, and
                // frameView1, following it, rests at 0.
                finalTop = viewHeight;
                mCurrentViewPosition = 1;
                if (changePageListener != null) {
                    changePageListener.onPageChange(mCurrentViewPosition);
                }
            }

        }

        // smoothSlideViewTo returns false when the page is already at finalTop, so no frame is
        // requested; otherwise computeScroll continues the slide.
        if (mDragHelper.smoothSlideViewTo(releasedChild, 0, finalTop)) {
            // 触发动画
            ViewCompat.postInvalidateOnAnimation(this);// 刷新视图
        }

    }

    /**
     * Top of frameView2 at the press: 0 means the gesture began on page 2, and viewHeight means
     * page 1.
     */
    private int frameView2DownTop;// 按下时，frameView2的top位置
    /**
     * Number of moves fed to the helper in the current gesture; while it is 0, the next fed move
     * is preceded by a synthetic ACTION_DOWN. It is reset on up or cancel.
     */
    private int dragEventCount;

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        int action = ev.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // This is recorded for every gesture, including ones dispatched normally, because
                // animTopOrBottom compares against it.
                frameView2DownTop = frameView2.getTop();
                break;
        }

        // frameView2DownTop is still recorded first. Once needIntercept(true) is called, every later
        // gesture is intercepted.
        if (isIntercept) {
            return true;
        }

        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        try {
            // On page 1, events go to the children unchanged; a release while the pages are
            // mid-drag settles frameView1 through the threshold rules in animTopOrBottom.
            if (getCurrentPosition() == 1) {
                if (ev.getAction() == MotionEvent.ACTION_UP && isDraging()) {
                    animTopOrBottom(getChildAt(0), 0);
                }
                return super.dispatchTouchEvent(ev);
            }
            // Drag handling is skipped while not shown, on a fragment index above 1, or while
            // scanDragStatus is 1.
            if (!isShow || mCurrentFragmentIndex > 1 || scanDragStatus == 1) {
                return super.dispatchTouchEvent(ev);
            }
            // While the pages are mid-drag, events with an action index above 0, such as a second
            // finger, are swallowed.
            if (isDraging() && ev.getActionIndex() > 0) {
                return true;
            }
            switch (ev.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // A zero downTime lets the 200 ms check below pass on the very first move.
                    downTime = System.currentTimeMillis();
                    if (isSwitchFragmented || flatListY4Fliging == 0) {
                        downTime = 0;
                    }
                    return super.dispatchTouchEvent(ev);
                case MotionEvent.ACTION_MOVE:
                    // Outside a drag, moves are only considered when the onTouchEvent flag has
                    // been set from outside.
                    if (!isDraging() && !onTouchEvent) {
                        return super.dispatchTouchEvent(ev);
                    }
                    // Feeding starts 200 ms after the press: a move 150 ms in is dispatched
                    // normally, while one at 250 ms may start a drag. The inner test reads as
                    // (flatListY == 0 && isHandle) || isSwitchFragmented.
                    if (System.currentTimeMillis() - downTime > 200 || isSwitchFragmented) {
                        if (flatListY == 0 && isHandle || isSwitchFragmented) {
                            if (flatListY > 0) {
                                isSwitchFragmented = false;
                            }
                            // ViewDragHelper needs a down before any moves; a copy of this move,
                            // with its action changed to ACTION_DOWN, starts tracking from the
                            // current point.
                            if (dragEventCount == 0) {// 首次拖动时先补发一个按下事件
                                MotionEvent down = MotionEvent.obtain(ev);
                                if (down != null) {
                                    down.setAction(MotionEvent.ACTION_DOWN);
                                    processTouchEvent(down);
                                    down.recycle();
                                }

                            }
                            dragEventCount++;
                            processTouchEvent(ev);
                            // Once the pages have moved, the move is consumed, so the children
                            // never receive it.
                            if (isDraging()) {
                                return true;
                            }
                        }
                    }
                    break;
                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_UP:
                    flatListY = 0;
                    dragEventCount = 0;
                    scanDragStatus = 0;
                    if (isDraging()) {
                        needIntercept(true);
                        // Passing frameView2 means a release here can only keep page 2 or switch
                        // to page 1.
                        animTopOrBottom(getChildAt(1), 0);
                    }
                    isSwitchFragmented = false;
                    break;

            }
            return super.dispatchTouchEvent(ev);

        } catch (Throwable throwable) {
            // Any error in this handling is printed and logged, and the event is treated as
            // consumed.
            throwable.printStackTrace();
            ComuiLogUtils.d("dispatchTouchEvent throwable=" + throwable);
            return true;
        }

    }

    /**
     * List scroll offset reported from outside; drags only start while it is 0, unless
     * isSwitchFragmented is set.
     */
    private int flatListY;
    /**
     * When this is 0 at the press, the 200 ms wait before dragging is skipped.
     */
    private int flatListY4Fliging;
    private boolean isHandle = true;
    private int mCurrentFragmentIndex;
    /**
     * Lets drags start regardless of flatListY. It is cleared on release, and on a fed move once
     * flatListY is above 0.
     */
    private boolean isSwitchFragmented;
    /**
     * Built during field initialization, after the ViewGroup constructor has run, and asked to
     * detect at the start of each measure pass.
     */
    private SoftInputDetector mSoftInputDetector = new SoftInputDetector(getContext(), this);

    public void setFlatListY(int mFlatListY) {
        this.flatListY = mFlatListY;
    }

    public void setFlatListY4FligingY(int mFlatListY4FligingY) {
        this.flatListY4Fliging = mFlatListY4FligingY;
    }

    public void setIsHandle(boolean ishandle) {
        this.isHandle = ishandle;
    }

    public void setIsSwitchFragmented(boolean isSwitchFragmented) {
        this.isSwitchFragmented = isSwitchFragmented;
    }

    public void setmCurrentFragmentIndex(int index) {
        this.mCurrentFragmentIndex = index;
    }

    private long downTime;
    private boolean isIntercept;
    private boolean onTouchEvent;
    /**
     * While this is 1, dispatchTouchEvent returns before its drag handling, including the reset in
     * the release branch, so only setScanDragStatus changes it back.
     */
    private int scanDragStatus;
    /**
     * Drag handling off page 1 runs only while this is true; it starts false.
     */
    private boolean isShow;

    public void setonTouchEvent(boolean ontouchEvent) {
        this.onTouchEvent = ontouchEvent;
    }

    public void setScanDragStatus(int status) {
        this.scanDragStatus = status;
    }

    public void setIsShow(boolean isShow) {
        this.isShow = isShow;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        return super.onTouchEvent(event);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // A frameView2 top of 0 means a first layout or page 2 at rest: both pages are laid out
        // full size at the top, then frameView1 is pushed down by viewHeight. Any other top keeps
        // the current positions, so a layout pass during a drag or on page 1 does not reset them.
        if (frameView2.getTop() == 0) {

            frameView1.layout(l, 0, r, b - t);
            frameView2.layout(l, 0, r, b - t);

            // 获取高度，得到偏移值
            viewHeight = frameView2.getMeasuredHeight();

            // 整体下移ViewHeight
            frameView1.offsetTopAndBottom(viewHeight);

        } else {

            frameView1.layout(l, frameView1.getTop(), r, frameView1.getBottom());
            frameView2.layout(l, frameView2.getTop(), r, frameView2.getBottom());

        }

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        mSoftInputDetector.detect();
        measureChildren(widthMeasureSpec, heightMeasureSpec);

        // The view takes the full size offered by its parent; since size equals the spec size,
        // AT_MOST never gets the too-small flag here.
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec);
        int maxHeight = MeasureSpec.getSize(heightMeasureSpec);

        // 设置自己的大小，考虑父控件要求的模式
        setMeasuredDimension(resolveSizeAndState(maxWidth, widthMeasureSpec, 0),
                resolveSizeAndState(maxHeight, heightMeasureSpec, 0));
    }

    /**
     * Size 1200 against AT_MOST 1000 gives 1000 with MEASURED_STATE_TOO_SMALL, against EXACTLY
     * 1000 gives 1000, and against UNSPECIFIED gives 1200. Only the state bits of
     * childMeasuredState are merged in.
     */
    public static int resolveSizeAndState(int size, int measureSpec, int childMeasuredState) {
        int result = size;
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);
        switch (specMode) {
            case MeasureSpec.UNSPECIFIED:
                result = size;
                break;
            case MeasureSpec.AT_MOST:
                if (specSize < size) {
                    result = specSize | MEASURED_STATE_TOO_SMALL;
                } else {
                    result = size;
                }
                break;
            case MeasureSpec.EXACTLY:
                result = specSize;
                break;
        }
        return result | (childMeasuredState & MEASURED_STATE_MASK);
    }

    public void setPageChangeListener(PageChangeListener changePageListener) {
        this.changePageListener = changePageListener;
    }

    /**
     * 获取当前View的位置
     *
     * @return 1 或 2
     */
    public int getCurrentPosition() {
        return mCurrentViewPosition;
    }

    /**
     * 判断是否正在滑动
     *
     * @return true
     */
    public boolean isDraging() {
        // frameView2's measured height equals viewHeight after onLayout, so any top other than the
        // two resting positions, 0 and that height, counts as dragging.
        return frameView2.getTop() != 0 && frameView2.getTop() != frameView2.getMeasuredHeight();
    }

    public void dragDownPage() {
        // Switches only from page 1. The listener hears page 2 first, then frameView1 slides to
        // -viewHeight and frameView2 follows through onViewPositionChanged.
        if (getCurrentPosition() == 1) {
            mCurrentViewPosition = 2;
            if (changePageListener != null) {
                changePageListener.onPageChange(mCurrentViewPosition);
            }
            if (mDragHelper.smoothSlideViewTo(getChildAt(0), 0, -viewHeight)) {
                // 触发动画
                ViewCompat.postInvalidateOnAnimation(this);// 刷新视图
            }
        }

    }

}
