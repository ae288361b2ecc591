/*
 * A banner view that inflates a reminder layout into itself. It exposes setters for the center
 * text, the right-hand text, the left and right images, their visibility, their colors and their
 * click listeners.
 */
package com.elmelix.unite.comui.widget.dialog;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elmelix.unite.comui.R;

public class CommonTopRemindYellowItem extends LinearLayout {

    private TextView reminText;
    private TextView textUpload;
    private ImageView imgvLeft;
    private ImageView imgvRight;
    private LinearLayout mLayout;

    public CommonTopRemindYellowItem(Context context) {
        // Chains to the three-argument constructor with null attributes and no default style.
        this(context, null);
    }

    public CommonTopRemindYellowItem(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Passing this as the root attaches the layout's children to this LinearLayout. The returned
     * view is this view, so findViewById searches the inflated children.
     */
    public CommonTopRemindYellowItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View layout = LayoutInflater.from(context).inflate(R.layout.include_comm_item_remind_layout, this);
        reminText = layout.findViewById(R.id.remid_text);
        textUpload = layout.findViewById(R.id.text_upload);
        imgvLeft = layout.findViewById(R.id.imgv_left);
        imgvRight = layout.findViewById(R.id.imgv_right);
        mLayout = layout.findViewById(R.id.layoutParent);

    }

    public void setText(String text) {
        reminText.setText(text);
    }

    public TextView getReminText() {
        return reminText;
    }

    /**
     * Hiding uses GONE, so the right-hand text gives up its space.
     */
    public void setTextUploadVisible(boolean isShow) {
        if (isShow)
            textUpload.setVisibility(View.VISIBLE);
        else
            textUpload.setVisibility(View.GONE);
    }

    /**
     * This overrides View.setBackgroundColor but colors the inner layoutParent view, not this view
     * itself.
     */
    public void setBackgroundColor(int color) {
        mLayout.setBackgroundColor(color);
    }

    public void setMiddleTextColor(int color) {
        reminText.setTextColor(color);
    }

    public void setLeftImg(int resviceId) {
        imgvLeft.setImageResource(resviceId);
    }

    public void setRightImg(int resviceId) {
        imgvRight.setImageResource(resviceId);
    }

    /**
     * This takes View.VISIBLE, INVISIBLE or GONE, unlike setTextUploadVisible, which takes a
     * boolean.
     */
    public void setLeftImgVisible(int visible) {
        imgvLeft.setVisibility(visible);
    }

    public void setRightImgVisible(int visible) {
        imgvRight.setVisibility(visible);
    }

    public void setRightText(String text) {
        textUpload.setText(text);
    }

    public void setgRightTextColor(int color) {
        textUpload.setTextColor(color);
    }

    /**
     * This sets the click listener on the right-hand text view, the same view that setRightText
     * fills.
     */
    public void setgRightTextClickListener(View.OnClickListener onClickListener) {
        textUpload.setOnClickListener(onClickListener);
    }

    public void setRightImgClickListener(View.OnClickListener onClickListener) {
        imgvRight.setOnClickListener(onClickListener);
    }
}
