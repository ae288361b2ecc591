/*
 * A header bar that inflates one fixed layout into itself and exposes setters for the title, a
 * left back area with a red dot, a right text button and up to two right icon buttons. Both
 * constructors run init, so all child view fields are set before any setter is called; after that,
 * each setter writes straight to its child views, and later calls overwrite earlier ones.
 * Navigation mode puts the back icon on the left with a listener that finishes the hosting
 * Activity. animAlpha cross-fades two views, with mIsAnimate keeping runs from overlapping.
 */
package com.elmelix.unite.comui.widget;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elmelix.unite.comui.R;

public class ComTopBar extends FrameLayout implements View.OnClickListener {

    /**
     * 普通模式
     */
    public static final int NORMAL_MODE = 0;

    /**
     * 导航模式
     */
    public static final int NAVIGATION_MODE = 1;

    /**
     * Given in dp and scaled by screen density, so at density 2.0 the gap is 5 * 2.0 = 10 pixels.
     */
    private static final int DEFAULT_DRAWABLE_PADDING = 5;


    private Context mContext;

    private View mTopBar;
    private View mRedDot;
    private TextView mTitleView;
    private View mLeftClick;
    private ImageView mLeftImage;
    private TextView mRightText;
    private ImageView mRightImgOne;
    private ImageView mRightImgTwo;

    private boolean mIsAnimate = false;

    /**
     * Default back action: it finishes the screen only when the context is itself an Activity; for
     * any other context a click does nothing.
     */
    private View.OnClickListener mLeftClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (mContext instanceof Activity) {
                ((Activity) mContext).finish();
            }
        }
    };

    public ComTopBar(@NonNull Context context) {
        // Chains to the two-argument constructor so init runs exactly once.
        this(context, null);
    }

    public ComTopBar(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init();
    }

    private void init() {
        setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        // Inflated without attaching so the children can be looked up first; addView at the end of
        // init attaches the layout.
        mTopBar = LayoutInflater.from(mContext).inflate(R.layout.topbar_comm_header, this, false);

        mRedDot = mTopBar.findViewById(R.id.red_dot);
        mLeftImage = mTopBar.findViewById(R.id.left_image);
        mLeftClick = mTopBar.findViewById(R.id.left_click);
        mTitleView = mTopBar.findViewById(R.id.title);
        mRightText = mTopBar.findViewById(R.id.right_text);
        mRightImgOne = mTopBar.findViewById(R.id.right_img_one);
        mRightImgTwo = mTopBar.findViewById(R.id.right_img_two);

        // These views start with this bar's own onClick, which does nothing, until a setter gives
        // them a real listener.
        mRightText.setOnClickListener(this);
        mRightImgOne.setOnClickListener(this);
        mRightImgTwo.setOnClickListener(this);

        addView(mTopBar);
    }

    /**
     * 设置返回按钮点击监听
     */
    public void setLeftClick(OnClickListener leftClick) {
        // The listener goes on the separate left click area, not on mLeftImage, so the tappable
        // region is whatever that view covers.
        mLeftClick.setOnClickListener(leftClick);
    }

    @Override
    public void onClick(View v) {
    }

    /**
     * 设置标题
     */
    public void setTitle(String title) {
        // Passes a default color from resources to the two-argument form.
        setTitle(title, this.getResources().getColor(R.color.comm_color20));
    }

    /**
     * 设置标题，color 参数未使用
     */
    public void setTitle(String title, int color) {
        // A null title leaves the previous title in place.
        if (null != title) {
            mTitleView.setText(title);
        }
    }

    /**
     * 设置标题
     */
    public void setTitle(int titleId) {
        setTitle(titleId, this.getResources().getColor(R.color.comm_color20));
    }

    /**
     * 设置标题，color 参数未使用
     */
    public void setTitle(int titleId, int color) {
        mTitleView.setText(titleId);
    }

    /**
     * 让标题加粗
     */
    public void setTitleBold() {
        TextPaint paint = mTitleView.getPaint();
        // Sets fake bold on the title's paint instead of changing its typeface.
        paint.setFakeBoldText(true);
    }

    /**
     * 设置左边红点是否显示
     *
     * @param visible true 显示 false 隐藏
     */
    public void setLeftRedDot(boolean visible) {
        // INVISIBLE keeps the dot's space in the layout, so hiding it does not shift the left
        // icon.
        mRedDot.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }


    /**
     * 设置topbar的背景色
     */
    public void setBackground(int color) {
        // Takes a color value, not a resource id, and colors the inflated layout rather than this
        // FrameLayout.
        mTopBar.setBackgroundColor(color);
    }

    @Deprecated
    public void setMode(int mode) {
        this.mMode = mode;

        // Only NAVIGATION_MODE triggers any setup; setting NORMAL_MODE afterwards does not undo an
        // earlier navigation setup.
        setUpMode();
    }

    private int mMode = NORMAL_MODE;

    private void setUpMode() {
        if (this.mMode == NAVIGATION_MODE) {
            setUpNavigateMode();
        }
    }

    public void setUpNavigate(int imgId, View.OnClickListener listener) {
        Resources resources = mContext.getResources();
        setUpNavigate(resources.getDrawable(imgId), listener);
    }

    public void setUpNavigateMode() {
        setUpNavigate(R.drawable.topbar_comm_back, mLeftClickListener);
    }

    public void setUpNavigate(Drawable drawable, View.OnClickListener listener) {
        // Passes -1 as the image id, the same "no image" marker the text option setters use.
        setUpNavigate(drawable, -1, listener);
    }

    public void setUpNavigate(Drawable drawable, int imgId, View.OnClickListener listener) {
        // A null drawable keeps the current left image, but the listener is replaced in every
        // case.
        if (null != drawable) {
            mLeftImage.setImageDrawable(drawable);
        }
        mLeftClick.setOnClickListener(listener);
    }

    /**
     * visible is a View visibility constant such as View.VISIBLE or View.GONE, and it applies to
     * the left image only, not to its click area.
     */
    public void setUpNavigateVisible(int visible) {
        mLeftImage.setVisibility(visible);
    }

    public void setUpTextVisible(int visible) {
        mRightText.setVisibility(visible);
    }

    /**
     * Each part is optional: imgId -1 skips the icon, empty text keeps the previous text, and a
     * null listener keeps the listener already set.
     */
    public void setUpTextOption(int imgId, String text, View.OnClickListener listener) {
        mRightText.setVisibility(View.VISIBLE);
        if (imgId != -1) {
            Drawable drawable = this.getResources().getDrawable(imgId);
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(),
                    drawable.getIntrinsicHeight());
            // The icon goes on the left of the right-hand text, and explicit bounds are needed for
            // setCompoundDrawables to draw it.
            mRightText.setCompoundDrawables(drawable, null, null, null);

            float density = getResources().getDisplayMetrics().density;
            mRightText.setCompoundDrawablePadding((int) (DEFAULT_DRAWABLE_PADDING * density));
        }

        if (!TextUtils.isEmpty(text)) {
            mRightText.setText(text);
        }

        if (null != listener) {
            mRightText.setOnClickListener(listener);
        }
    }

    /**
     * Same steps as the three-argument form, with the text color set first.
     */
    public void setUpTextOption(int imgId,int color, String text, View.OnClickListener listener) {
        mRightText.setVisibility(View.VISIBLE);

        mRightText.setTextColor(color);

        if (imgId != -1) {
            Drawable drawable = this.getResources().getDrawable(imgId);
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(),
                    drawable.getIntrinsicHeight());
            mRightText.setCompoundDrawables(drawable, null, null, null);

            float density = getResources().getDisplayMetrics().density;
            mRightText.setCompoundDrawablePadding((int) (DEFAULT_DRAWABLE_PADDING * density));
        }

        if (!TextUtils.isEmpty(text)) {
            mRightText.setText(text);
        }

        if (null != listener) {
            mRightText.setOnClickListener(listener);
        }
    }

    public void setUpTextOption(int imgId, String text) {
        // With a null listener, any earlier listener on the right text stays.
        setUpTextOption(imgId, text, null);
    }

    public void setUpTextOption(String text, View.OnClickListener listener) {
        setUpTextOption(-1, text, listener);
    }

    public void setUpTextOption(String text, float textSize, int textColor, View.OnClickListener listener) {
        // setTextSize takes the value in sp units.
        mRightText.setTextSize(textSize);
        mRightText.setTextColor(textColor);
        setUpTextOption(-1, text, listener);
    }

    /**
     * Makes the first right icon visible and sets its image, leaving its listener unchanged.
     */
    public void setUpImgOption(int imgId) {
        mRightImgOne.setVisibility(View.VISIBLE);
        mRightImgOne.setImageResource(imgId);
    }

    public void setUpImgOption(int imgId, View.OnClickListener lister) {
        this.setUpImgOption(imgId);
        mRightImgOne.setOnClickListener(lister);
    }

    public void setUpImgOption(int imgId, OnClickListener listerOne, int imgTwoId, OnClickListener listerTwo) {
        // The second icon is set up here and the first through the two-argument form, so both
        // become visible with their own listeners.
        mRightImgTwo.setVisibility(View.VISIBLE);
        mRightImgTwo.setImageResource(imgTwoId);
        mRightImgTwo.setOnClickListener(listerTwo);

        this.setUpImgOption(imgId, listerOne);
    }

    private void animAlpha(final View show, final View hide) {
        // A call made while a fade is running is ignored rather than queued.
        if (mIsAnimate) {
            return;
        }
        mIsAnimate = true;

        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0, 1);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                float newValue = (float) valueAnimator.getAnimatedValue();
                show.setAlpha(newValue);
                // Alphas stay complementary: at an animated value of 0.3, show is at 0.3 and hide
                // at 0.7.
                hide.setAlpha(1 - newValue);
            }
        });

        valueAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
                // Both views are made visible first so the fading-out view can be seen during the
                // fade.
                show.setVisibility(View.VISIBLE);
                hide.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // Hiding with GONE at the end removes the faded view from layout and clears the
                // flag for the next run.
                hide.setVisibility(View.GONE);
                mIsAnimate = false;
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });

        // The fade runs for 500 milliseconds.
        valueAnimator.setDuration(500);
        valueAnimator.start();
    }
}
