package com.elmelix.unite.comui.widget.swip.listener;

import com.elmelix.unite.comui.widget.swip.SwipeMenuLayout;

/**
 * 打开和关闭抽屉监听
 */
public interface SwipeSwitchListener {

    /**
     * Called when the hamburger menu is starting opening
     */
    void beginMenuOpened(SwipeMenuLayout swipeMenuLayout);

    /**
     * Called when the hamburger menu is completely opened
     */
    void endMenuOpened(SwipeMenuLayout swipeMenuLayout);

    /**
     * Called when the hamburger menu is starting closing
     */
    void beginMenuClosed(SwipeMenuLayout swipeMenuLayout);

    /**
     * Called when the hamburger menu is completely closed
     */
    void endMenuClosed(SwipeMenuLayout swipeMenuLayout);
}
