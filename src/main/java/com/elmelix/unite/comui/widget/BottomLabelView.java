/*
 * A text view that takes its whole look from one LabelStyle: setLabelStyle copies the style's
 * content and hex color into the text, loads a left drawable and an optional right drawable as
 * compound drawables, and enables the view only for clickable styles. LabelStyle offers fixed
 * presets whose icons, colors and clickability are final, while mContent stays writable so the
 * text is set on the style before it is applied.
 */
package com.elmelix.unite.comui.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.elmelix.unite.comui.R;

/**
 *
 * <p>
 *     底部标签控件，按 LabelStyle 统一设置文字、颜色和图标
 * </p>
 */
public class BottomLabelView extends AppCompatTextView {


    public BottomLabelView(Context context) {
        super(context);
    }

    public BottomLabelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BottomLabelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    /**
     * Any LabelStyle can be applied at any time, and each call overwrites text, color, both
     * drawables and the enabled state together.
     */
    public void setLabelStyle(LabelStyle labelStyle) {
        setText(labelStyle.mContent);
        // Color.parseColor expects a "#RRGGBB" or "#AARRGGBB" string and throws
        // IllegalArgumentException on any other format.
        setTextColor(Color.parseColor(labelStyle.mTextColor));

        Drawable leftDrawable = getContext().getResources().getDrawable(labelStyle.mLeftDrawable);
        // setCompoundDrawables draws nothing for a drawable without bounds, so each one gets
        // explicit bounds here, from intrinsic width and minimum height.
        leftDrawable.setBounds(0, 0, leftDrawable.getIntrinsicWidth(), leftDrawable.getMinimumHeight());

        Drawable rightDrawable;
        // A right id of 0 means no right icon, since a real resource id is never 0.
        if (labelStyle.mRightDrawable == 0) {
            rightDrawable = null;
        } else {
            rightDrawable = getContext().getResources().getDrawable(labelStyle.mRightDrawable);
        }

        if (rightDrawable != null) {
            rightDrawable.setBounds(0, 0, rightDrawable.getIntrinsicWidth(), rightDrawable.getMinimumHeight());
        }
        setCompoundDrawables(leftDrawable, null, rightDrawable, null);
        // Clickability follows the style: among the presets only BLB_YELLOW is enabled, and it is
        // also the only one with a right arrow.
        setEnabled((labelStyle.mCanClick));
    }

    /**
     * Presets are shared static instances, so writing mContent on one changes the text for every
     * later user of that preset.
     */
    public static class LabelStyle {

        public final int mLeftDrawable;
        public final int mRightDrawable;
        public final String mTextColor;
        public final boolean mCanClick;
        public String mContent;

        public static  final LabelStyle BLB_NORMAL = new LabelStyle(R.drawable.label_warning_grey, 0, "#666666", false);
        public static final LabelStyle BLB_PINK = new LabelStyle(R.drawable.label_warning_pink, 0, "#FF644D", false);
        public static final LabelStyle BLB_YELLOW = new LabelStyle(R.drawable.label_warning_yellow, R.drawable.label_arrow_yellow, "#F08D2B", true);

        LabelStyle(int leftDrawable,int rightDrawable, String textColor, boolean canClick) {
            this.mLeftDrawable = leftDrawable;
            this.mRightDrawable = rightDrawable;
            this.mTextColor = textColor;
            this.mCanClick = canClick;
        }

        public static final LabelStyle BLB_GREEN = new LabelStyle(R.drawable.label_normal_green, 0, "#20B376", false);

    }
}
