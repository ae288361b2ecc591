/*
 * Abstract strategy holding a menu view and a direction value. Subclasses decide, from the
 * layout's scrollX, when the menu counts as open, how the OverScroller animates opening and
 * closing, how a scroll position is bounded, and whether a touch X falls on the content.
 */
package com.elmelix.unite.comui.widget.swip;

import android.view.View;
import android.widget.OverScroller;

/**
 * 侧滑菜单的方向策略：一侧菜单视图与滑动方向（-1 菜单在右），决定菜单何时算打开、如何自动开合、滑动距离的边界，
 * 以及按下点是否落在内容区。
 */
public abstract class Swiper {

    /** Scroll position after clamping by checkXY, and whether the swiper should be reset. */
    public static final class Checker {
        public int x;
        public int y;
        public boolean shouldResetSwiper;
    }

    private final int direction;
    private final View menuView;
    /**
     * One Checker per swiper that subclasses can fill and return from checkXY.
     */
    protected final Checker mChecker = new Checker();

    public Swiper(int direction, View menuView) {
        this.direction = direction;
        this.menuView = menuView;
    }

    public abstract boolean isMenuOpened(int totalScrollX);

    public abstract boolean isMenuOpenedNotEqual(int totalScrollX);

    public abstract void autoOpenMenu(OverScroller scroller, int totalScrollX, int duration);

    public abstract void autoCloseMenu(OverScroller scroller, int totalScrollX, int duration);

    public abstract Checker checkXY(int totalScrollX, int totalScrollY);

    public abstract boolean isClickOnContentView(View contentView, float downX);

    public int getDirection() {
        return direction;
    }

    public View getMenuView() {
        return menuView;
    }
}
