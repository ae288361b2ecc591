/*
 * Builds a floating feedback bar and attaches it to an Activity's window. The nested Builder
 * collects settings into one Params object; create() wraps them in a new FeedbackBarLayout, and
 * Builder.show() then removes bars with the same flag under the target parent and attaches the new
 * one. The bar goes inside the view with parentLayoutId if the decor view contains it, or else
 * straight onto the decor view, right-aligned near the bottom of the screen. The Activity is held
 * weakly, and dismissal is handed to the layout, which slides out and removes itself.
 */
package com.elmelix.unite.comui.widget.floatview;

import android.app.Activity;
import android.view.Gravity;
import android.view.ViewGroup;

import com.elmelix.unite.comui.R;
import com.elmelix.unite.comui.utils.ScreenUtils;

import java.lang.ref.WeakReference;

public final class FeedbackBar {
    /**
     * Weak, so a bar that is still shown or on a timer does not keep a finished Activity alive;
     * getActivity() reads it.
     */
    private WeakReference<Activity> mActivityWeakRef;
    private FeedbackBarLayout mGrabTaskLayout;
    private int mScreenHeight;

    private FeedbackBar(){}

    private FeedbackBar(Activity activity, Params params) {
        mActivityWeakRef = new WeakReference<>(activity);
        mGrabTaskLayout = new FeedbackBarLayout(getActivity());
        mGrabTaskLayout.setParams(params);
        // Read once here and used only for placement on the decor view.
        mScreenHeight = ScreenUtils.getScreenHeight(activity);
    }

    private void show(String flag ,int layoutId) {
        if (mGrabTaskLayout != null && getActivity() != null) {
            ViewGroup decorView = (ViewGroup) getActivity().getWindow().getDecorView();
            // With the default parentLayoutId of -1 (View.NO_ID) this yields null, so the decor
            // view is both the cleanup scope and the parent.
            ViewGroup tempParent = decorView.findViewById(layoutId);
            // A null or empty flag skips the cleanup, so earlier bars stay and the new one is
            // added beside them.
            if (!(flag == null || "".equals(flag))) {
                FloatBarUtils.cleanAll(tempParent == null ? decorView : tempParent, flag);
            }
            // addView throws if the view already has a parent, so a bar that is already attached
            // is left where it is.
            if (mGrabTaskLayout.getParent() == null) {
                if (tempParent != null) {
                    tempParent.addView(mGrabTaskLayout);
                } else {
                    mGrabTaskLayout.setHorizontalGravity(Gravity.RIGHT);
                    // The top edge is the screen height minus a dimension resource, e.g. a 1920 px
                    // screen and a 500 px dimension put the bar's top at y = 1420.
                    mGrabTaskLayout.setY(mScreenHeight - getActivity().getResources().getDimensionPixelSize(R.dimen.y553));
                    decorView.addView(mGrabTaskLayout);
                }
            }
        }
    }

    /**
     * Passes null params, so neither dismissCallback nor timeToDismiss is called on this path; the
     * slide-out and removal still run.
     */
    public void dismiss() {
        if (mGrabTaskLayout != null) {
            mGrabTaskLayout.dismiss(null);
        }
    }


    /**
     * Returns null once the Activity has been garbage-collected, and show() then does nothing.
     */
    public Activity getActivity() {
        if (mActivityWeakRef != null && mActivityWeakRef.get() != null) {
            return mActivityWeakRef.get();
        }
        return null;
    }

    /**
     * Defaults: no parent id, so the decor view is used; 5000 ms auto-dismiss; TOP layout gravity;
     * DEFAULT_FLAG for cleanup. The layout's click and timer callbacks keep a reference to this
     * object.
     */
    static final class Params {
        public int parentLayoutId = -1;
        public long duration = FeedbackBarLayout.DEFAULT_COOKIE_DURATION;
        public String leftTopText;
        public String leftBottomText;
        public String rightTopText;
        public String rightBottomText;
        public String bottomText;
        public String title;
        public String screenImg;
        public ClickListener onActionClickListener;
        public TimeToDismiss onTimeToDismiss;
        public int layoutGravity = Gravity.TOP;
        public String flag = FeedbackBarLayout.DEFAULT_FLAG;
    }

    /**
     * Every setter writes into the single Params and returns the builder, so calling create()
     * twice gives two bars that share one Params.
     */
    public static class Builder {
        private Params params = new Params();
        public Activity context;

        public Builder(Activity context) {
            this.context = context;
        }

        public Builder setLayoutId(int layoutId) {
            params.parentLayoutId = layoutId;
            return this;
        }
        public Builder setDuration(long duration) {
            params.duration = duration;
            return this;
        }

        /**
         * 设置左上标题
         */
        public Builder setLeftTopText(String leftTopText) {
            params.leftTopText = leftTopText;
            return this;
        }

        /**
         * 设置左下标题
         */
        public Builder setLeftBottomText(String leftBottomText) {
            params.leftBottomText = leftBottomText;
            return this;
        }

        /**
         * 设置右上标题
         */
        public Builder setRightTopText(String rightTopText) {
            params.rightTopText = rightTopText;
            return this;
        }

        /**
         * 设置右下标题
         */
        public Builder setRightBottomText(String rightBottomText) {
            params.rightBottomText = rightBottomText;
            return this;
        }

        /**
         * 设置底部标题
         */
        public Builder setBottomText(String bottomText) {
            params.bottomText = bottomText;
            return this;
        }

        /**
         * 设置图标文字
         */
        public Builder setTitle(String title) {
            params.title = title;
            return this;
        }

        /**
         * 截屏logo图片
         */
        public Builder setScreenImg(String screenImg) {
            params.screenImg = screenImg;
            return this;
        }

        /**
         * 图标点击动作回调
         */
        public Builder setActionClickListener(ClickListener clickListener) {
            params.onActionClickListener = clickListener;
            return this;
        }

        public Builder setTimeToDismiss(TimeToDismiss timeToDismiss) {
            params.onTimeToDismiss = timeToDismiss;
            return this;
        }
        public Builder setLayoutGravity(int layoutGravity) {
            params.layoutGravity = layoutGravity;
            return this;
        }
        public Builder setFlagType(String flag) {
            params.flag = flag;
            return this;
        }

        public FeedbackBar create() {
            return new FeedbackBar(context, params);
        }

        /**
         * The flag and parent id used for cleanup and placement are read from Params only at this
         * point.
         */
        public FeedbackBar show() {
            FeedbackBar feedbackBar = create();
            feedbackBar.show(params. flag, params.parentLayoutId);
            return feedbackBar;
        }
    }

    /**
     * Called only when the auto-dismiss timer fires, just before that timer starts the slide-out.
     */
    public interface TimeToDismiss {
        void timeToDismiss();
    }

    /**
     * contentClick runs on a tap on the image or title; dismissCallback runs whenever the layout
     * is dismissed with non-null params, i.e. after such a tap or a timer expiry.
     */
    public interface ClickListener {
        void contentClick();
        void dismissCallback();

    }

    public static Builder builder(Activity activity) {
        return new Builder(activity);
    }
}
