/*
 * Shows a one-line marker label whose whole look comes from a MarkStyle. The style sets the left
 * icon, an optional right icon that makes the text tappable, an optional image button, an optional
 * text button, and hex text and background colours. Taps on any of the three tappable parts go to
 * one listener with an ACTION_ code naming the part. Each call to setMarkLabelStyle reapplies
 * every part, so switching styles hides the parts the new style leaves out.
 */
package com.elmelix.unite.comui.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import com.elmelix.unite.comui.R;
import com.elmelix.unite.comui.utils.StringUtils;

public class MarkLabelView extends FrameLayout {
    /**
     * Codes passed to OnClickListener.onClick: content text, image button and text button.
     */
    public static final int ACTION_CONTENT = 0x001;
    public static final int ACTION_ICON = 0x002;
    public static final int ACTION_BUTTON = 0x003;

    /**
     * Arguments are left icon, right icon and action icon (0 means none), then text colour and
     * background colour. These presets use the five-argument constructor, so none shows a text
     * button.
     */
    public static final MarkStyle RED_WARNING_STYLE =
            new MarkStyle(R.drawable.item_mark_warin_red, 0, 0, "#E63E25", "#FFF0F0");
    public static final MarkStyle YELLOW_WARNING_STYLE =
            new MarkStyle(R.drawable.item_mark_warin_yellow, 0, 0, "#E67709", "#FFF7F0");
    public static final MarkStyle YELLOW_WARNING_WITH_ARROW_STYLE =
            new MarkStyle(R.drawable.item_mark_warin_yellow, R.drawable.label_arrow_yellow, 0, "#E67709", "#FFF7F0");
    public static final MarkStyle YELLOW_WARNING_WITH_ARROW_DEL_STYLE =
            new MarkStyle(R.drawable.item_mark_warin_yellow, R.drawable.label_arrow_yellow, R.drawable.item_mark_del, "#E67709", "#FFF7F0");
    public static final MarkStyle YELLOW_WARNING_SPEAK_STYLE =
            new MarkStyle(R.drawable.item_mark_speak_yellow, 0, 0, "#E67709", "#FFF7F0");

    private Context mContext;

    private View mTop;
    private TextView mTvContent;
    private ImageButton mIbAction;
    private TextView mTvAction;

    /**
     * Shared by all three click handlers and read at tap time, so it may be set before or after
     * the style.
     */
    private OnClickListener mOnClickListener;

    public MarkLabelView(Context context) {
        this(context, null);
    }

    public MarkLabelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        init();
    }

    /**
     * 初始化
     */
    private void init() {
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        mTop = LayoutInflater.from(mContext).inflate(R.layout.item_mark_layout, null);
        mTvContent = mTop.findViewById(R.id.tv_content);
        mIbAction = mTop.findViewById(R.id.ib_action);
        mTvAction = mTop.findViewById(R.id.tv_action);

        addView(mTop);
    }

    public void setMarkLabelStyle(MarkStyle style, String content) {
        // A style resource id of 0 means no drawable.
        Drawable left = style.mLeftRes == 0 ? null : mContext.getResources().getDrawable(style.mLeftRes);
        if (left != null) {
            left.setBounds(0, 0, left.getIntrinsicWidth(), left.getMinimumHeight());
        }

        Drawable right = style.mRightRes == 0 ? null : mContext.getResources().getDrawable(style.mRightRes);
        if (right != null) {
            right.setBounds(0, 0, right.getIntrinsicWidth(), right.getMinimumHeight());
            // The text is tappable only when the style has a right icon. For example,
            // YELLOW_WARNING_WITH_ARROW_STYLE reports ACTION_CONTENT, while RED_WARNING_STYLE
            // clears the handler, so an earlier style's tap does not linger.
            mTvContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(mOnClickListener!=null){
                        mOnClickListener.onClick(ACTION_CONTENT);
                    }
                }
            });
        } else {
            mTvContent.setOnClickListener(null);
        }

        mTvContent.setCompoundDrawables(left, null, right, null);
        mTvContent.setText(content);
        // Color.parseColor throws IllegalArgumentException on a malformed string. "#E63E25" parses
        // to an opaque colour.
        mTvContent.setTextColor(Color.parseColor(style.textColor));

        // The text button is shown only for non-blank actionButtonText. A null value, as the
        // five-argument constructor passes, hides it.
        if (StringUtils.isNotBlank(style.actionButtonText)) {
            mTvAction.setVisibility(VISIBLE);
            mTvAction.setText(style.actionButtonText);
            mTvAction.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(mOnClickListener!=null){
                        mOnClickListener.onClick(ACTION_BUTTON);
                    }
                }
            });
        } else {
            mTvAction.setVisibility(GONE);
        }

        // The colour goes on the inflated child, not on this frame.
        mTop.setBackgroundColor(Color.parseColor(style.backgroundColor));

        if (style.mActionRes == 0) {
            mIbAction.setVisibility(GONE);
        } else {
            mIbAction.setVisibility(VISIBLE);
            // Shown only for a non-zero mActionRes. YELLOW_WARNING_WITH_ARROW_DEL_STYLE is the
            // only preset with one.
            mIbAction.setImageResource(style.mActionRes);
            mIbAction.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(mOnClickListener!=null){
                        mOnClickListener.onClick(ACTION_ICON);
                    }
                }
            });
        }
    }

    public interface OnClickListener {
        /**
         * 监听
         *
         * @param type 点击部位
         */
        void onClick(int type);
    }

    /**
     * This overloads View.setOnClickListener, so a View.OnClickListener passed instead is attached
     * to the frame itself.
     */
    public void setOnClickListener(OnClickListener listener) {
        this.mOnClickListener = listener;
    }


    /**
     * An immutable style. Its private fields are still read by the enclosing view, since this
     * class is nested in it.
     */
    public static class MarkStyle {
        private final int mLeftRes;
        private final int mRightRes;
        private final int mActionRes;
        private final String textColor;
        private final String backgroundColor;
        private final String actionButtonText;

        public MarkStyle(int mLeftRes, int mRightRes, int mActionRes, String textColor, String backgroundColor, String actionButtonText) {
            super();
            this.mLeftRes = mLeftRes;
            this.mRightRes = mRightRes;
            this.mActionRes = mActionRes;
            this.textColor = textColor;
            this.backgroundColor = backgroundColor;
            this.actionButtonText = actionButtonText;
        }

        /**
         * Passes null as the button text, which setMarkLabelStyle treats as blank, so the text
         * button stays hidden.
         */
        public MarkStyle(int mLeftRes, int mRightRes, int mActionRes, String textColor, String backgroundColor) {
            this(mLeftRes, mRightRes, mActionRes, textColor, backgroundColor, null);
        }
    }

}
