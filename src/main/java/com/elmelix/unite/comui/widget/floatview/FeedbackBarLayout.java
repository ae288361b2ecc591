/*
 * A LinearLayout that inflates the feedback card, fills it from FeedbackBar.Params and runs its
 * life cycle. setParams copies the texts, loads the screenshot, wires tap handlers and prepares
 * both slide animations; the slide-in plays when the view is first drawn. When it ends, a timer of
 * mDuration ms is posted. A tap or the timer calls dismiss, which cancels the timer, slides the
 * view out and removes it from its parent 200 ms later. mFlag is public so that FloatBarUtils can
 * find and remove bars of the same kind.
 */
package com.elmelix.unite.comui.widget.floatview;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.elmelix.unite.comui.R;
import com.elmelix.unite.comui.utils.StringUtils;

import java.io.File;

public class FeedbackBarLayout extends LinearLayout {

    /**
     * Milliseconds between the end of the slide-in and the automatic dismissal.
     */
    public static final long DEFAULT_COOKIE_DURATION = 5000;

    private Animation mSlideInAnimation;
    private Animation mSlideOutAnimation;
    private TextView mTvTitle;
    private long mDuration = DEFAULT_COOKIE_DURATION;
    /**
     * Kept so that dismiss() can cancel the pending auto-dismiss with removeCallbacks.
     */
    private Runnable mTimeToDismiss;
    private ImageView mIvScreen;
    /**
     * Only TOP changes layout behaviour in onLayout; other values use the normal bounds.
     */
    private int mGravity=Gravity.BOTTOM;
    public String mFlag;
    public static final String DEFAULT_FLAG = "fb_default";

    private CardView cvRoot;
    private ConstraintLayout cl_grab_top;
    private TextView tv_top_left;
    private TextView tv_bottom_left;
    private TextView tv_top_right;
    private TextView tv_bottom_right;
    private TextView tv_bottom_bottom;
    private Group group_bottom;
    private long mShowTime;
    private Activity activity;

    /**
     * The chain to the three-argument constructor runs first, so views are inflated before
     * mShowTime and activity are set; only this constructor sets those two fields.
     */
    public FeedbackBarLayout(Context context) {
        this(context, null);
        this.mShowTime = System.currentTimeMillis();
        if (context instanceof Activity) {
            activity = (Activity) context;
        }
    }

    public FeedbackBarLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FeedbackBarLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    public int getLayoutGravity(){
        return mGravity;
    }

    private void initViews(Context context) {
        // Inflates into this view, so the card's views become its children and every findViewById
        // below depends on ids in view_feedback_floatview.
        inflate(getContext(), R.layout.view_feedback_floatview, this);
        cvRoot=findViewById(R.id.cvRoot);
        cl_grab_top = findViewById(R.id.cl_grab_top);
        mTvTitle = findViewById(R.id.tv_grab_title);
        tv_top_left = findViewById(R.id.tv_top_left);
        tv_bottom_left = findViewById(R.id.tv_bottom_left);
        tv_top_right = findViewById(R.id.tv_top_right);
        tv_bottom_right = findViewById(R.id.tv_bottom_right);
        tv_bottom_bottom = findViewById(R.id.tv_bottom_bottom);
        group_bottom = findViewById(R.id.group_bottom);
        mIvScreen = findViewById(R.id.iv_bg);
        initDefaultStyle(context);
    }

    private void initDefaultStyle(Context context) {

    }

    /**
     * Must run before the view is attached, because it assigns the slide-in animation that plays
     * on first draw. Null params return at once, leaving the view without animations or listeners.
     */
    public void setParams(final FeedbackBar.Params params) {
        if (params == null) return;
        mDuration = params.duration;
        mGravity=params.layoutGravity;
        mFlag=params.flag;

        // Empty or null texts leave whatever text the inflated layout already holds.
        if (!StringUtils.isEmpty(params.title)) {
            mTvTitle.setText(params.title);
        }
        if (!StringUtils.isEmpty(params.leftTopText)) {
            tv_top_left.setText(params.leftTopText);
        }
        if (!StringUtils.isEmpty(params.rightTopText)) {
            tv_top_right.setText(params.rightTopText);
        }
        if (!StringUtils.isEmpty(params.leftBottomText)) {
            tv_bottom_left.setText(params.leftBottomText);
        }
        if (!StringUtils.isEmpty(params.rightBottomText)) {
            tv_bottom_right.setText(params.rightBottomText);
        }
        // The Group toggles the visibility of every view it references, so the whole bottom row
        // appears only when bottomText is non-empty.
        if (!StringUtils.isEmpty(params.bottomText)) {
            group_bottom.setVisibility(View.VISIBLE);
            tv_bottom_bottom.setText(params.bottomText);
        } else {
            group_bottom.setVisibility(View.GONE);
        }
        if (!StringUtils.isEmpty(params.title)) {
            mTvTitle.setText(params.title);
        }

         // The path is read as a local file; with memory and disk caching turned off, a file
         // rewritten at the same path is decoded again rather than served from cache.
         if (!StringUtils.isEmpty(params.screenImg)) {
            Glide.with(mIvScreen.getContext())
                    .load(new File(params.screenImg))
                    .dontAnimate()
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .fitCenter()
                    .into(mIvScreen);
        }

        // Image and title get the same handler: contentClick, then dismiss(params), which in turn
        // fires dismissCallback. Without a ClickListener neither view reacts to taps.
        if (null != params.onActionClickListener) {
            mIvScreen.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    params.onActionClickListener.contentClick();
                    dismiss(params);

                }
            });
            mTvTitle.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    params.onActionClickListener.contentClick();
                    dismiss(params);

                }
            });
        }

        createInAnim(params);
        createOutAnim();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // For TOP gravity the children are laid out from 0 down to the card's measured height,
        // e.g. a 300 px card gets the span 0 to 300 whatever bounds the parent passed.
        if(mGravity==Gravity.TOP){
            super.onLayout(changed, l, 0, r, b=cvRoot.getMeasuredHeight());
        }else{
            super.onLayout(changed, l, t, r, b);
        }
    }

    /**
     * The timer starts only when the slide-in ends, so e.g. a 5000 ms duration dismisses the bar
     * five seconds after it finishes sliding in; a duration of 0 or less never auto-dismisses.
     */
    private void createInAnim(final FeedbackBar.Params params) {
        mSlideInAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.anim_slide_in_from_right);
        mSlideInAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if(mDuration<=0){
                    return;
                }
                postDelayed(mTimeToDismiss = new Runnable() {
                    @Override
                    public void run() {
                        if (null != params && null != params.onTimeToDismiss) {
                            params.onTimeToDismiss.timeToDismiss();
                        }
                        dismiss(params);
                    }
                }, mDuration);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        // Animations from AnimationUtils start on their first frame, so this plays once the view
        // is attached and drawn.
        setAnimation(mSlideInAnimation);
    }

    private void createOutAnim() {
        // The listener set here does nothing; dismiss() replaces it with one that removes the
        // view.
        mSlideOutAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.anim_slide_out_to_right);
        mSlideOutAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }



    /**
     * dismissCallback fires right away, before the slide-out ends; the view is removed only after
     * the animation and a further 200 ms delay.
     */
    public void dismiss(FeedbackBar.Params params) {
        // A dismiss by tap cancels the pending timer, so the bar is not dismissed twice.
        removeCallbacks(mTimeToDismiss);
        mSlideOutAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                destroy();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        // Calling dismiss again while sliding out restarts the slide-out animation.
        startAnimation(mSlideOutAnimation);

        if (params != null && params.onActionClickListener != null) {
            params.onActionClickListener.dismissCallback();
        }
    }

    private void destroy() {
        // The getParent check means a second run after removal does nothing; the parent is cast to
        // ViewGroup before removal.
        this.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (getParent() != null) {
                    ViewParent parent = getParent();
                    // Clearing the animation first keeps a finished slide-out from staying
                    // attached to the view once it is detached.
                    clearAnimation();
                    ((ViewGroup) parent).removeView(FeedbackBarLayout.this);
                }
            }
        }, 200);
    }
}
