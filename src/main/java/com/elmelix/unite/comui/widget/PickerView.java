/*
 * Draws a vertical wheel of strings whose centre item is the selection, and lets the user drag it.
 * Dragging changes a pixel offset, mMoveLen; each time the offset passes half an item step, the
 * list itself is rotated, so mCurrentSelected keeps its index while a different string moves into
 * it. On release a timer posts a message every 10 ms to a Handler, which eases the offset back to
 * zero by SPEED pixels per tick and then reports the centre string to the OnSelectListener. Text
 * size and alpha fall off along a parabola with distance from the centre.
 */
package com.elmelix.unite.comui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Desc：自定义选择控件 滚动效果类似IphonePickView
 */
public class PickerView extends View {
    public static final String TAG = "PickerView";

    public static final float MARGIN_ALPHA = 2.0F;

    /***
     * 上下滚动速度，这里固定为2
     */
    public static final float SPEED = 2;

    /***
     * 文本最大，最小值
     * 文本最大透明度，最小透明度
     */
    private float mMaxTextSize = 60,mMinTextSize = 40;
    private float mMaxTextAlpha = 255,mMinTextAlpha = 120;

    /***
     * 文本颜色
     */
    private int mColorText = 0x333333;

    /***
     * 用于设置手指在文本上ACTION_DOWNY时的Y作标
     * mMoveLen=ACTION_UP时Y坐标 - mLastDownY
     */
    private float mMoveLen=0;
    private float mLastDownY;

    /****
     * 设置画笔对象
     * 任务处理以及它的执行者
     * 定时器对象
     */
    private Paint mPaint;
    private MyTimerTask mTask;
    private Timer timer;

    /****
     * 值改变监听器
     */
    private OnSelectListener mSelectListener;

    /****
     * 当前选择元素
     */
    private int mCurrentSelected;

    /****
     * 列表数据
     */
    private List<String> mDataList;

    /****
     * 控件 长和宽
     */
    private int mViewHeight;
    private int mViewWidth;

    private boolean isInit = false;

    /****
     * 设置显示的选择项目数据
     * @param keyList 数据列表
     */
    public void setData(List<String> keyList) {
        // The caller's list object is kept as is, so later rotations reorder it, and it must
        // support remove and add. size/2 starts the selection in the middle: 5 items give index 2,
        // and an empty list gives 0, which onDraw skips.
        mDataList = keyList;
        mCurrentSelected = keyList.size() / 2 ;
        invalidate();
    }

    public void setSelected(int index) {
        // The index must lie within the current list, since drawData reads it directly; the new
        // selection appears on the next redraw.
        mCurrentSelected = index ;
    }

    private void moveHeadToTail() {
        // Example: [a, b, c] becomes [b, c, a], moving every string one step up relative to the
        // fixed centre index.
        String head = mDataList.get(0);
        mDataList.remove(0);
        mDataList.add(head);
    }

    private void moveTailToHead() {
        // Example: [a, b, c] becomes [c, a, b], moving every string one step down relative to the
        // fixed centre index.
        String tail = mDataList.get(mDataList.size()-1);
        mDataList.remove(mDataList.size()-1);
        mDataList.add(0, tail);
    }

    public PickerView(Context context) {
        super(context);
        init();
    }

    public PickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Example: a 300 px tall view gives a 50 px centre text and 33.3 px for the smallest, so
        // items sit 66.7 px apart, twice mMinTextSize. isInit blocks drawing until these sizes
        // exist.
        mViewHeight = getMeasuredHeight();
        mViewWidth = getMeasuredWidth();
        // 按照View的高度计算字体大小
        mMaxTextSize=mViewHeight / 6.0f;
        mMinTextSize=mMaxTextSize/1.5f;
        isInit = true;
        invalidate();
    }

    private void init() {
        timer = new Timer();
        mDataList = new ArrayList<String>();
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setColor(mColorText);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The timer is created in init, so this branch runs only on reattachment after
        // onDetachedFromWindow dropped it; an unfinished settle offset is then resumed.
        if (timer == null) {
            timer = new Timer();
            if (Math.abs(mMoveLen) >= 0.0001) {
                mTask = new MyTimerTask(updateHandler);
                timer.schedule(mTask, 0, 10);
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (timer != null) {
            // A cancelled Timer cannot schedule again, so it is dropped here and rebuilt on the
            // next attach.
            timer.cancel();
            timer = null;
        }
        mTask = null;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if(isInit && !mDataList.isEmpty()) {
            drawData(canvas);
        }
    }


    private void drawData(Canvas canvas) {
        // 先绘制选中的text再往上往下绘制其余的text
        float scale = parabola(mViewHeight / 4.0f, mMoveLen);
        float size = ((mMaxTextSize - mMinTextSize) * scale + mMinTextSize);
        mPaint.setTextSize(size);
        mPaint.setAlpha((int) ((mMaxTextAlpha - mMinTextAlpha) * scale + mMinTextAlpha));

        // text居中绘制，注意baseline的计算才能达到居中，y值是text中心坐标
        float x = (float) (mViewWidth / 2.0);
        float y = (float) (mViewHeight / 2.0 + mMoveLen);
        Paint.FontMetricsInt fmi = mPaint.getFontMetricsInt();
        // Subtracting the midpoint of the top and bottom font metrics puts the text's vertical
        // centre at y rather than its baseline.
        float baseline = (float) (y - (fmi.bottom / 2.0 + fmi.top / 2.0));
        canvas.drawText(mDataList.get(mCurrentSelected), x, baseline, mPaint);
        // 绘制上方data
        for (int i = 1; (mCurrentSelected - i) >= 0; i++) {
            drawOtherText(canvas, i, -1);
        }
        // 绘制下方data
        for (int i = 1; (mCurrentSelected + i) < mDataList.size(); i++) {
            drawOtherText(canvas, i, 1);
        }
    }

    /**
     * @param canvas 画布
     * @param position 与选中项的距离
     * @param type 方向，-1表示向上，1代表向下
     */
    private void drawOtherText(Canvas canvas, int position, int type) {
        // d is the item's distance from the centre: steps of 2·mMinTextSize shifted by the drag.
        // Example with the 300 px view and the first item below at offset 0: d = 66.7, scale = 1 −
        // (66.7/75)² ≈ 0.21, size ≈ 36.8 and alpha ≈ 148.
        float d = mMinTextSize * 2 * position + type * mMoveLen;
        float scale = parabola(mViewHeight / 4.0f, d);
        float size = ((mMaxTextSize - mMinTextSize) * scale + mMinTextSize);
        mPaint.setTextSize(size);
        mPaint.setAlpha((int) ((mMaxTextAlpha - mMinTextAlpha) * scale + mMinTextAlpha));
        float y = (float) (mViewHeight / 2.0 + type * d);
        Paint.FontMetricsInt fmi = mPaint.getFontMetricsInt();
        float baseline = (float) (y - (fmi.bottom / 2.0 + fmi.top / 2.0));
        canvas.drawText(mDataList.get(mCurrentSelected+type*position), (float) (mViewWidth / 2.0), baseline, mPaint);
    }


    /****
     * 「抛物线」
     * @return 根据方法的作用其实这里命名成 getYByXInParabola(x,y) 更加合适
     */
    private float parabola(float zero, float x) {
        // Returns 1 at x = 0 and falls to 0 at x = ±zero, clamped at 0 beyond, so far items use
        // the minimum size and alpha.
        float f = (float) (1 - Math.pow(x / zero, 2));
        return f < 0 ? 0 : f;
    }


    /***
     * 触发每项事件
     * 注意 return true;
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                doDown(event);
                break;
            case MotionEvent.ACTION_MOVE:
                doMove(event);
                break;
            case MotionEvent.ACTION_UP:
                doUp(event);
                break;
        }
        // Returning true keeps the view receiving the MOVE and UP events of the same gesture.
        return true;
    }


    private void doDown(MotionEvent event) {
        // Touching stops any settle animation, so the drag continues from the current offset.
        if (mTask != null) {
            mTask.cancel();
            mTask = null;
        }
        mLastDownY = event.getY();
    }

    /***
     * 循环滚动速度基于Y轴坐标计算
     */
    private void doMove(MotionEvent event) {
        // Example with mMinTextSize 33.3: an offset of 40 passes the threshold, so the tail moves
        // to the head and the offset becomes 40 − 66.7 = −26.7. The strings stay where they were
        // on screen, while the centre index now holds the previous string.
        mMoveLen += (event.getY() - mLastDownY);
        if (mMoveLen > mMinTextSize * 2 / 2) {
            moveTailToHead();
            mMoveLen = mMoveLen - mMinTextSize * 2;
        } else if (mMoveLen <  mMinTextSize * (-2) / 2) {
            moveHeadToTail();
            mMoveLen = mMoveLen + mMinTextSize * 2;
        }
        mLastDownY = event.getY();
        invalidate();
    }

    private void doUp(MotionEvent event) {
        // 抬起手后,在合适位置，移动整个view
        if (Math.abs(mMoveLen) < 0.0001) {
            mMoveLen = 0;
            return;
        }
        if (mTask != null) {
            mTask.cancel();
            mTask = null;
        }
        // Any running task is replaced first, so only one task settles the offset at a time.
        mTask = new MyTimerTask(updateHandler);
        timer.schedule(mTask, 0,10);
    }

    /****
     * 定时器
     */
    class MyTimerTask extends TimerTask{
        Handler handler;
        public MyTimerTask(Handler handler) {
            this.handler = handler;
        }

        @Override
        public void run() {
            // Runs on the Timer thread, so it only posts a message; the Handler does the view work
            // on the thread it was created on.
            handler.sendMessage(handler.obtainMessage());
        }
    }

    /***
     * 定时器动态滚动的核心方法
     */
    Handler updateHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Example: an offset of 7 steps to 5, 3 and 1, then snaps to 0 once it is under SPEED.
            // The listener is notified only while a task is still active, so it fires once per
            // settle.
            if (Math.abs(mMoveLen) < SPEED) {
                mMoveLen = 0;
                if (mTask != null) {
                    mTask.cancel();
                    mTask = null;
                    performSelect();
                }
            } else {
                // mMoveLen / |mMoveLen| is the sign, so every step moves the offset toward zero.
                mMoveLen = mMoveLen - mMoveLen / Math.abs(mMoveLen) * SPEED;
            }
            invalidate();
        }
    };


    /****
     * 接口回调 涉及细节
     *
     */
    public interface OnSelectListener {
        public void onSelect(String text);
    }

    public void setOnSelectListener(OnSelectListener listener) {
        mSelectListener = listener;
    }

    private void performSelect() {
        if (mSelectListener != null)
            mSelectListener.onSelect(mDataList.get(mCurrentSelected));
    }
}
