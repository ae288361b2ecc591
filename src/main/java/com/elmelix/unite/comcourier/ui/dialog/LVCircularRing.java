/*
 * Custom view that draws a translucent white circle with an opaque white 100-degree arc over it,
 * and spins the arc by redrawing it at a new start angle. onMeasure sets the square size from the
 * smaller side and onDraw paints both shapes from that size. startAnim drives startAngle from 0 to
 * 360 once per second until stopAnim is called.
 */
package com.elmelix.unite.comcourier.ui.dialog;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * 圆圈旋转
 */
public class LVCircularRing  extends View {

    /**
     * Side of the square the ring is drawn in. It is the smaller measured side, so the ring sits
     * in the top-left square of the view.
     */
    private float mWidth = 0;//控件的宽度，在onMeasure（）方法中赋值
    /**
     * Inset of the ring from the square's edge; onMeasure always sets it to 5.
     */
    private float mPadding = 0f;//圆环的内边距，在onMeasure（）方法中赋值

    private Paint mPaint;//画笔
    private float startAngle = 0;//旋转的开始的角度

    public LVCircularRing(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    public LVCircularRing(Context context) {
        this(context,null);
    }

    public LVCircularRing(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Taking the smaller side keeps the circle inside a non-square view: for 200 by 120 the
        // ring uses 120.
        if (getMeasuredWidth() > getMeasuredHeight()) {
            mWidth = getMeasuredHeight();
        } else {
            mWidth = getMeasuredWidth();
        }
        mPadding = 5f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        //画笔颜色，透明度
        mPaint.setColor(Color.argb(100, 255, 255, 255));
        // Side 120 gives centre (60,60) and radius 55, and with the 8-pixel stroke the outer edge
        // reaches 59, inside the 60 half-side. The arc below uses the same inset rectangle, so it
        // lies on this circle.
        canvas.drawCircle(mWidth / 2, mWidth / 2 , mWidth / 2 - mPadding, mPaint);
        // 画圈
        mPaint.setColor(Color.WHITE);
        // The arc spans 100 degrees clockwise from startAngle, and a new RectF is allocated on
        // each frame.
        canvas.drawArc(new RectF(mPadding, mPadding, mWidth - mPadding, mWidth - mPadding), startAngle, 100, false, mPaint);
    }

    /**
     * 画笔的设置
     */
    private void initPaint() {
        mPaint = new Paint();
        mPaint.setAntiAlias(true);//是否抗锯齿
        mPaint.setStyle(Paint.Style.STROKE);//填充样式， FILL填充内部，STROKE描边，FILL_AND_STROKE填充内部和描边
        mPaint.setColor(Color.WHITE);
        mPaint.setStrokeWidth(8f);
    }


    /**
     * Kept so stopAnim can stop the running animation; null until startAnim is first called.
     */
    ValueAnimator valueAnimator;
    public void startAnim() {
        // Stopping first keeps a single animator updating startAngle when startAnim is called
        // again.
        stopAnim();
        startViewAnim(0f, 1f, 1000);
    }

    public void stopAnim() {
        if (valueAnimator != null) {
            clearAnimation();
            // Listeners are removed before cancel and end, so no final update moves the arc; it
            // stays at its last angle until the next start.
            valueAnimator.removeAllUpdateListeners();
            valueAnimator.setRepeatCount(1);
            valueAnimator.cancel();
            valueAnimator.end();
        }
    }

    /**
     * 启动旋转动画
     *
     * @param startF 初始比例
     * @param endF   结束比例
     * @param time   执行时长
     */
    private ValueAnimator startViewAnim(float startF, float endF, long time) {
        valueAnimator = ValueAnimator.ofFloat(startF, endF);
        valueAnimator.setDuration(time);
        valueAnimator.setInterpolator(new LinearInterpolator());//线性插值器，匀速旋转
        // Each restart jumps from 1 back to 0, that is from 360 back to 0 degrees, which is the
        // same position, so the spin looks continuous at one turn per 1000 ms.
        valueAnimator.setRepeatCount(ValueAnimator.INFINITE);
        valueAnimator.setRepeatMode(ValueAnimator.RESTART);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // 不断更新画笔刷削的角度
                float c = (float) animation.getAnimatedValue();
                //画图时，画笔从0-360的循环刷削。
                startAngle = 360 * c;
                //主线程调用onDraw刷新画笔。
                invalidate();
            }
        });
        valueAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
            }
        });
        // The animator was just created in this method, so this check always passes and it starts.
        if (!valueAnimator.isRunning()) {
            valueAnimator.start();
        }
        return valueAnimator;
    }
}
