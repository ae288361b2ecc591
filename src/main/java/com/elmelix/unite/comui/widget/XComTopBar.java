/*
 * Top bar view that inflates a title layout into itself and offers setters for its title, its
 * background and a row of image buttons on the right. The inflated root is kept, so background
 * calls go to it instead of this frame. The title text view and the right-hand row are found in it
 * once, at construction.
 */
package com.elmelix.unite.comui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elmelix.unite.comui.R;

public class XComTopBar extends FrameLayout {

    private Context mContext;
    private TextView mTvTitle;
    private LinearLayout mLlRight;
    private View mTop;

    public XComTopBar(Context context) {
        this(context, null);
    }

    public XComTopBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init();
    }

    private void init() {
        // These params only hold when the bar is built in code; a parent that adds it with its own
        // params replaces them.
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        // Inflated with no parent, so the root's own layout attributes are not applied; addView
        // then attaches it with this frame's default params.
        mTvTitle = (TextView) (mTop = LayoutInflater.from(mContext).inflate(R.layout.layout_xcom_top_bar, null))
                .findViewById(R.id.tv_top_title);
        mLlRight = (LinearLayout) mTop.findViewById(R.id.ll_right);
        addView(mTop);
    }

    public void setTitle(String title) {
        mTvTitle.setText(title);
    }

    public void setTitle(int rid) {
        mTvTitle.setText(rid);
    }

    @Override
    public void setBackgroundResource(int resid) {
        // Colors the inflated content rather than the frame itself, which keeps whatever
        // background it had.
        mTop.setBackgroundResource(resid);
    }

    @Override
    public void setBackgroundColor(int color) {
        mTop.setBackgroundColor(color);
    }

    /**
     * Replaces the right-hand row with one ImageView per resource id. Each is tagged with its
     * index so one listener can tell the buttons apart: ids {a, b} give tags 0 and 1. A null or
     * empty array leaves the current buttons untouched.
     */
    public void setImageRightBtns(int[] resids, OnClickListener onclick) {
        if (resids != null && resids.length > 0) {
            mLlRight.removeAllViews();
            int position = 0;
            for (int rid : resids) {
                ImageView img = new ImageView(mContext);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                // The same dimension serves as each button's padding on all sides and as its right
                // margin.
                int dimen = mContext.getResources().getDimensionPixelOffset(R.dimen.y20);
                params.rightMargin = dimen;
                img.setPadding(dimen, dimen, dimen, dimen);
                img.setLayoutParams(params);
                img.setImageResource(rid);
                img.setTag(position++);
                if (onclick != null) {
                    img.setOnClickListener(onclick);
                }
                mLlRight.addView(img);
            }
        }
    }
}
