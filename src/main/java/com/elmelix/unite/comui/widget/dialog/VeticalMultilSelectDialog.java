/*
 * Shows a full-screen popup with a translucent dark background and a panel at the bottom that
 * holds up to three option rows and a cancel row. The nested Builder collects the texts and a
 * listener, and create() hands them to the private constructor, which sets up the window and calls
 * initView to inflate and wire the rows. show() works out a bottom offset from the activity's
 * visible frame. Showing and dismissing both run a 300 ms slide of the panel, and the window only
 * really closes when the hide slide ends.
 */
package com.elmelix.unite.comui.widget.dialog;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.elmelix.unite.comui.R;

/**
 * 底部垂直多选窗口
 */

public class VeticalMultilSelectDialog extends PopupWindow {

    private Context mContext;

    private OnItemClickListener mOnItemClickListener;
    /**
     * 第一个选项点击
     */
    public static final int BTN_OPTION_ONE = 0;
    /**
     * 第二个选项点击
     */
    public static final int BTN_OPTION_SCEOND = 1;
    /**
     * 第三个选项点击
     */
    public static final int BTN_OPTION_THRID = 2;
    /**
     * 取消
     */
    public static final int BTN_OPTION_CANCEL = 3;

    private LinearLayout llPopupRoot;
    /**
     * Each flag is set when its slide starts and cleared in onAnimationEnd. While a flag is set, a
     * repeated show or dismiss starts no second animation, and such a repeated dismiss does
     * nothing at all.
     */
    private boolean isShowAniming, isHideAniming;

    public interface OnItemClickListener {
        void onClick(View view, int which);
    }


    private VeticalMultilSelectDialog(Context context, String cancelTxt, String firstLineTxt,
                              String secondLineTxt, String thirdLineTxt, OnItemClickListener onItemClickListener) {
        // The content view is null here and is set later in initView. The window fills the screen
        // so the dim background covers everything, and the final true makes it focusable.
        super(null, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT, true);
        this.mContext = context;
        setTouchable(true);
        setOutsideTouchable(true);
        // Lets the window be placed partly outside the screen bounds when show() passes a nonzero
        // bottom offset.
        setClippingEnabled(false);
        WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        int width = wm.getDefaultDisplay().getWidth();
        int height = wm.getDefaultDisplay().getHeight();
        // The bitmap is sized to the default display and filled with translucent black to act as
        // the dim layer behind the panel.
        Bitmap screen = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        screen.eraseColor(Color.parseColor("#88000000"));
        setBackgroundDrawable(new BitmapDrawable(context.getResources(), screen));
        initView(cancelTxt, firstLineTxt,secondLineTxt,thirdLineTxt,onItemClickListener);
    }

    /**
     * An option row is shown only when its text is non-null. A null text hides the row with GONE
     * and gives it no click handler. An option click only reports its row view and constant to the
     * listener and leaves the popup open; only the cancel row closes it.
     */
    private void initView(String cancelTxt, String firstLineTxt, String secondLineTxt, String thiredLineTxt, OnItemClickListener onItemClickListener) {
        View content = LayoutInflater.from(mContext).inflate(R.layout.dialog_vetical_multil_options, null);
        setContentView(content);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        llPopupRoot = (LinearLayout) content.findViewById(R.id.ll_popup_root);
        final View btn_positive = content.findViewById(R.id.btn_positive);
        final View btn_neutral = content.findViewById(R.id.btn_neutral);
        final View btn_negative = content.findViewById(R.id.btn_negative);

        TextView tv_positive = (TextView) content.findViewById(R.id.tv_positive);
        TextView tv_neutral = (TextView) content.findViewById(R.id.tv_neutral);
        TextView tv_negative = (TextView) content.findViewById(R.id.tv_negative);

        if (firstLineTxt != null) {
            btn_positive.setVisibility(View.VISIBLE);
            tv_positive.setText(firstLineTxt);
            btn_positive.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null)
                        onItemClickListener.onClick(btn_positive, BTN_OPTION_ONE);
                }
            });
        }else
            btn_positive.setVisibility(View.GONE);

        if (secondLineTxt != null) {
            btn_neutral.setVisibility(View.VISIBLE);
            tv_neutral.setText(secondLineTxt);
            btn_neutral.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null)
                        onItemClickListener.onClick(btn_neutral, BTN_OPTION_SCEOND);
                }
            });
        }else
            btn_neutral.setVisibility(View.GONE);

        if (thiredLineTxt != null) {
            btn_negative.setVisibility(View.VISIBLE);
            tv_negative.setText(thiredLineTxt);
            btn_negative.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null)
                        onItemClickListener.onClick(btn_negative, BTN_OPTION_THRID);
                }
            });
        }else
            btn_negative.setVisibility(View.GONE);

        // The cancel row is always visible, and a null cancelTxt keeps whatever text the layout
        // already has.
        TextView tvCancel = (TextView)content.findViewById(R.id.btn_cancel);
        if(cancelTxt != null){
            tvCancel.setText(cancelTxt);
        }
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onClick(btn_positive, BTN_OPTION_CANCEL);
                }
                // Goes through the overridden dismiss, so the panel slides out before the window
                // closes.
                if (isShowing()) {
                    VeticalMultilSelectDialog.this.dismiss();
                }
            }
        });
    }

    /**
     * The y offset is the decor height minus the visible frame's bottom. For example, a 1920 px
     * decor with a visible bottom of 1794 gives 126, which lifts the bottom-gravity popup above
     * the hidden strip. The cast to Activity relies on the Builder's constructor check.
     */
    public void show() {
        Rect frame = new Rect();
        ((Activity) mContext).getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
        int height = ((Activity) mContext).getWindow().getDecorView().getHeight();
        showAtLocation(((Activity) mContext).getWindow().getDecorView(), Gravity.BOTTOM, 0, height-frame.bottom);
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);

        // The panel slides in from value 0 (fully below its place) to 1 (resting). This happens
        // after the window is already attached.
        if (!isShowAniming) {
            isShowAniming = true;
            popupAnim(llPopupRoot, 0, 1, 300, true);
        }
    }

    @Override
    public void dismiss() {
        // Does not close the window right away: super.dismiss() runs only when this hide slide
        // ends.
        if (!isHideAniming) {
            isHideAniming = true;
            popupAnim(llPopupRoot, 1, 0, 300, false);
        }
    }

    /**
     * Animates a value from fromY to toY over time ms. The update listener turns each value into a
     * vertical offset, and the end listener clears the matching flag.
     */
    private void popupAnim(final View view, float fromY, float toY, int time, final boolean isShow) {

        ValueAnimator animator = ValueAnimator.ofFloat(fromY, toY).setDuration(time);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (float) animation.getAnimatedValue();
                view.setPivotX(0);
                view.setPivotY(view.getMeasuredHeight());
                // The offset is height × (1 − value). For a 600 px panel, value 0 gives 600
                // (pushed fully down), 0.25 gives 450, and 1 gives 0.
                view.setTranslationY(view.getHeight() * (1 - value));
            }
        });

        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // After the hide slide, the flag is cleared and the window closes through
                // PopupWindow's own dismiss, which skips this class's override and so avoids
                // starting another hide slide.
                if (!isShow) {
                    isHideAniming = false;
                    VeticalMultilSelectDialog.super.dismiss();
                } else {
                    isShowAniming = false;
                }
            }
        });

        animator.start();
    }


    /**
     * Collects the optional texts and the listener. Any field left unset stays null, so that
     * option row is hidden or the cancel row keeps the layout's text.
     */
    public static class Builder {
        private Context context;
        private OnItemClickListener onItemClickListener;
        private String oneOptionText;
        private String secondOptionText;
        private String thridOptionText;
        private String cancelText;

        public Builder(Context context) {
            // Only an Activity is accepted, because show() casts the stored context to Activity.
            if (!(context instanceof Activity))
                throw new RuntimeException("Context must be Activity!!!");
            this.context = context;
        }

        public Builder setOnItemClickListener(OnItemClickListener onItemClickListener) {
            this.onItemClickListener = onItemClickListener;
            return this;
        }

        /**
         * The resource-id overloads resolve the string right away through the context. A later
         * call to either overload replaces the value.
         */
        public Builder setOneOptionText(int ResId) {
            this.oneOptionText = this.context.getString(ResId);
            return this;
        }


        public Builder setOneOptionText(String oneOptionText) {
            this.oneOptionText = oneOptionText;
            return this;
        }

        public Builder setSecondOptionText(int ResId) {
            this.secondOptionText = this.context.getString(ResId);
            return this;
        }


        public Builder setSecondOptionText(String secondOptionText) {
            this.secondOptionText = secondOptionText;
            return this;
        }

        public Builder setThridOptionText(String text) {
            this.thridOptionText = text;
            return this;
        }

        public Builder setThridOptionText(int resId) {
            this.thridOptionText = this.context.getString(resId);
            return this;
        }

        public Builder setCancelText(int resId) {
            this.cancelText = this.context.getString(resId);
            return this;
        }

        public Builder setCancelText(String cancelText) {
            this.cancelText = cancelText;
            return this;
        }

        public VeticalMultilSelectDialog create() {
            return new VeticalMultilSelectDialog(context, cancelText,oneOptionText, secondOptionText,thridOptionText, onItemClickListener);
        }
    }
}
