package com.elmelix.unite.comui.widget.swip.listener;

import com.elmelix.unite.comui.widget.swip.SwipeMenuLayout;

/**
 * 侧滑百分比监听，包括open和close，可用于根据百分比实时更新View位置
 */
public interface SwipeFractionListener {
    /**
     * 打开时滑动百分比
     *
     * @param swipeMenuLayout
     * @param fraction        0~1
     */
    void beginMenuSwipeFraction(SwipeMenuLayout swipeMenuLayout, float fraction);

    /**
     * 关闭时滑动百分比
     *
     * @param swipeMenuLayout
     * @param fraction        1~0
     */
    void endMenuSwipeFraction(SwipeMenuLayout swipeMenuLayout, float fraction);

}
