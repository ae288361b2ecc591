/*
 * Swipe geometry for a row whose menu is revealed by positive horizontal scroll, from 0 up to the
 * menu's width, with the menu occupying the row's right end.
 */
package com.elmelix.unite.comui.widget.swip;

import android.view.View;
import android.widget.OverScroller;

public class RightHorizontalSwiper extends Swiper {
    public RightHorizontalSwiper(View menuView) {
        // Direction -1 turns -width * getDirection() into +width in the open checks.
        super(-1, menuView);
    }

    @Override
    public boolean isMenuOpened(int totalScrollX) {
        // With a 200-pixel menu, open means totalScrollX is at least 200.
        return totalScrollX >= -getMenuView().getWidth() * getDirection();
    }

    @Override
    public boolean isMenuOpenedNotEqual(int totalScrollX) {
        return totalScrollX > -getMenuView().getWidth() * getDirection();
    }

    @Override
    public void autoOpenMenu(OverScroller scroller, int totalScrollX, int duration) {
        // Scrolls from the current offset to exactly the menu width: at 80 of 200, it starts at 80
        // and moves 120.
        scroller.startScroll(Math.abs(totalScrollX), 0, getMenuView().getWidth() - Math.abs(totalScrollX), 0, duration);
    }

    @Override
    public void autoCloseMenu(OverScroller scroller, int totalScrollX, int duration) {
        // Starts at the negated offset and moves by its size, ending at 0.
        scroller.startScroll(-Math.abs(totalScrollX), 0, Math.abs(totalScrollX), 0, duration);
    }

    @Override
    public Swiper.Checker checkXY(int mTotalScrollX, int mTotalScrollY) {
        mChecker.x = mTotalScrollX;
        mChecker.y = mTotalScrollY;
        mChecker.shouldResetSwiper = false;
        // Reset is flagged from the raw offset before clamping, so a negative offset clamped to 0
        // does not set it.
        if (mChecker.x == 0) {
            mChecker.shouldResetSwiper = true;
        }
        if (mChecker.x < 0) {
            mChecker.x = 0;//can't scroll to left
        }
        if (mChecker.x > getMenuView().getWidth()) {
            mChecker.x = getMenuView().getWidth();//can't scroll too large
        }
        return mChecker;
    }

    @Override
    public boolean isClickOnContentView(View contentView, float downX) {
        // Touches left of the menu's area count as content: with a 1080-wide row and a 200-wide
        // menu, x must be below 880.
        return downX < contentView.getWidth() - getMenuView().getWidth();
    }
}
