/*
 * Builds a card that shows a content line with an optional left icon, a count line and a small red
 * marker image, all held in one inflated layout. The constructor reads the icon and content from
 * XML attributes and applies them through the same public setters callers use. Each setter writes
 * straight into one inner view, so the card keeps no copy of its text or icons.
 */
package com.elmelix.unite.comui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.Spanned;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.cardview.widget.CardView;

import com.elmelix.unite.comui.R;

public class LabelCardView extends CardView {
    private Context mContext;
    private View mTop;
    private TextView mTvContent;
    private TextView mTvCount;
    private ImageView mIvRed;
    private LabelCardView.OnClickListener mOnClickListener;

    public LabelCardView(Context context) {
        this(context, null);
    }

    /**
     * Used when the card is inflated from XML. The context is stored before init runs, because
     * init reads it.
     */
    public LabelCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        init(attrs);
    }

    /**
     * 初始化
     */
    private void init(AttributeSet attrs) {
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // The layout is inflated with no parent, so its root's layout_ attributes are not applied.
        // The inflated tree joins this card only through addView at the end of init.
        mTop = LayoutInflater.from(mContext).inflate(R.layout.item_small_card_layout, null);
        mTvContent = mTop.findViewById(R.id.tv_content);
        mTvCount = mTop.findViewById(R.id.tv_count);
        mIvRed = mTop.findViewById(R.id.iv_red);

        // A resource id of 0 means the attribute is absent, so nothing is set for it.
        TypedArray mTypedArray = mContext.obtainStyledAttributes(attrs, R.styleable.LabelCardView, 0, 0);
        if (mTypedArray != null) {
            int mIconResId = mTypedArray.getResourceId(R.styleable.LabelCardView_icon, 0);
            if(mIconResId!=0){
                setLeftIcon(mIconResId);
            }
            int mContentResId=mTypedArray.getResourceId(R.styleable.LabelCardView_content,0);
            if(mContentResId!=0){
                setContent(mContentResId);
            }
            mTypedArray.recycle();
        }

        addView(mTop);
    }

    public void setContent(String content){
        mTvContent.setText(content);
    }

    /**
     * TextView.setText(int) treats the value as a string resource id, not as a number to show.
     */
    public void setContent(int content){
        mTvContent.setText(content);
    }

    /**
     * Loads the drawable, then hands it to the Drawable overload, which sets its bounds.
     */
    public void setLeftIcon(@DrawableRes int leftRes){
        setLeftIcon(mContext.getResources().getDrawable(leftRes));
    }

    /**
     * Expects View.VISIBLE, View.INVISIBLE or View.GONE.
     */
    public void setRedImageVisibily(int visibily){
        mIvRed.setVisibility(visibily);
    }

    public void setCountText(Spanned content){
        mTvCount.setText(content);
    }

    public void setCountText(String content){
        mTvCount.setText(content);
    }

    /**
     * As with setContent(int), the value is a string resource id. To show a count such as 5, pass
     * it as a String.
     */
    public void setCountText(int content){
        mTvCount.setText(content);
    }

    public void setLeftIcon(Drawable left){
        // setCompoundDrawables draws nothing without bounds. The width comes from the intrinsic
        // width and the height from the minimum height. Only the left slot is filled, and the
        // other three are cleared.
        left.setBounds(0,0,left.getIntrinsicWidth(),left.getMinimumHeight());
        mTvContent.setCompoundDrawables(left,null,null,null);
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
     * This overloads View.setOnClickListener rather than overriding it, since the parameter type
     * differs.
     */
    public void setOnClickListener(LabelCardView.OnClickListener listener) {
        this.mOnClickListener = listener;
    }
}
