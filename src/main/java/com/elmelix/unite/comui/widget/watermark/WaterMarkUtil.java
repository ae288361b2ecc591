/*
 * Adds a watermark overlay to an activity's content area or to a fragment's root view. The init
 * methods draw only when the caller's flag is set and the "Embedwatermark" value read through
 * DelegateCollect equals "true", ignoring case. The showWatermarkView overloads skip that check
 * and fill in index -1 and zero top padding. The overlay is an inflated layout whose text view
 * gets a WaterMarkBgView background, stretched to fill the parent and faded to 11% opacity.
 * setWaterMarkVisible later shows or hides it through its text view id.
 */
package com.elmelix.unite.comui.widget.watermark;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elmelix.delegate.DelegateCollect;
import com.elmelix.unite.comui.R;
import com.elmelix.unite.comui.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class WaterMarkUtil {

    /**
     * 未指定添加位置，水印View追加到父View末尾
     */
    public static final int DEFAULT_VIEW_INDEX = -1;

    /**
     * 初始化Activity页面水印
     */
    public static void initWaterMarkActivity(Activity activity, boolean operation, String waterMarkStr) {
        initWaterMarkActivity(activity, operation, DEFAULT_VIEW_INDEX, waterMarkStr);
    }

    /**
     * 初始化Activity页面水印
     */
    public static void initWaterMarkActivity(Activity activity, boolean operation, int viewIndex, String waterMarkStr) {
        if (operation && checkWaterMarkOps()) {
            // The content frame is cast to ViewGroup so the overlay can be added as one of its
            // children.
            View contentView = activity.getWindow().getDecorView().findViewById(android.R.id.content);
            WaterMarkUtil.showWatermarkView(activity, (ViewGroup) contentView, waterMarkStr, viewIndex);
        }
    }

    /**
     * fragment水印
     */
    public static void initWaterMarkFragment(Activity activity, ViewGroup rootView, boolean operation, String waterMarkStr) {
        initWaterMarkFragment(activity, rootView, operation, DEFAULT_VIEW_INDEX, waterMarkStr);
    }

    /**
     * fragment水印
     */
    public static void initWaterMarkFragment(Activity activity, ViewGroup rootView, boolean operation, int viewIndex, String waterMarkStr) {
        if (operation && checkWaterMarkOps()) {
            WaterMarkUtil.showWatermarkView(activity, rootView, waterMarkStr, viewIndex);
        }
    }

    /**
     * @return 检查水印开关
     */
    private static boolean checkWaterMarkOps() {
        // Calling equalsIgnoreCase on the literal means a null value does not throw here and
        // simply counts as off.
        return "true".equalsIgnoreCase(DelegateCollect.getInstance().getOpsForValue().getStringForKey("Embedwatermark"));
    }

    /**
     * 加载水印
     */
    public static boolean showWatermarkView(Activity activity, ViewGroup parentView, String labelText) {

        return showWatermarkView(activity, parentView, labelText, DEFAULT_VIEW_INDEX);
    }

    /**
     * 加载水印
     */
    public static boolean showWatermarkView(Activity activity, ViewGroup parentView, String labelText, int viewIndex) {
        return showWatermarkView(activity, parentView, labelText, viewIndex, 0);
    }

    /**
     * 加载水印
     */
    public static boolean showWatermarkView(Activity activity, ViewGroup parentView, String labelText, int viewIndex, int paddingTop) {
        // An empty label adds nothing and returns false, so callers can tell whether an overlay
        // was attached.
        if (StringUtils.isEmpty(labelText))
            return false;
        // Inflated without a parent, so MATCH_PARENT params are set explicitly below before the
        // view is added.
        View markView = LayoutInflater.from(activity).inflate(R.layout.layout_watermark, null);
        TextView textViewMark = (TextView) markView.findViewById(R.id.tv_water_mark);
        List<String> labels = new ArrayList<>();
        labels.add(labelText);
        markView.setPadding(0, paddingTop, 0, 0);
        markView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        markView.setAlpha(0.11f);


        // A real index inserts the overlay at that position, clamped to the child count: index 5
        // in a parent with 2 children becomes 2. This branch also passes offsetX 30 and offsetY 0
        // instead of the drawable's defaults of 0 and 80.
        if (viewIndex > DEFAULT_VIEW_INDEX) {
            textViewMark.setBackground(new WaterMarkBgView(activity, labels, -45, 12, 30, 0, 10));
            //水印view 添加位置
            parentView.addView(markView, Math.min(viewIndex, parentView.getChildCount()));
        } else {
            textViewMark.setBackground(new WaterMarkBgView(activity, labels, -45, 12));
            // An index of -1 or lower appends the overlay after every existing child.
            parentView.addView(markView);
        }

        return true;
    }

    public static void setWaterMarkVisible(Activity activity, boolean isVisible) {
        if (activity != null) {
            // Finds the first view with this id in the activity, so when there are several
            // overlays only one is toggled. GONE also removes that view from the layout.
            View temp = activity.findViewById(R.id.tv_water_mark);
            if (temp != null) {
                temp.setVisibility(isVisible ? View.VISIBLE : View.GONE);
            }
        }
    }

}
