package com.elmelix.unite.comui.widget.swipeback;

/**
 * Each implementing activity returns its own SwipeBackLayout from getSwipeBackLayout.
 */
public interface SwipeBackActivityBase {

    /**
     * @return the SwipeBackLayout associated with this activity.
     */
    SwipeBackLayout getSwipeBackLayout();

    /**
     * 滑动是否生效。
     *
     * @param isEffectiveSwipe true表示滑动生效，false表示不生效
     */
    void setSwipeBackEnable(boolean isEffectiveSwipe);

    void scrollToFinishActivity();

}
