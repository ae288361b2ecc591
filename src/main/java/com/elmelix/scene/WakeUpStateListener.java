/*
 * Receives combined scene states; the three flags are separate bits, so states OR together, e.g. 1
 * | 4 = 5.
 */
package com.elmelix.scene;

/**
 * 情景场景状态管理 -----提供观察者模式
 */

public interface WakeUpStateListener {

    int FLAG_ON_BACKGROUND = 1;
    int FLAG_ON_SF_KEY_BOARD_SHOW = 1 << 1;
    int FLAG_PREPARE_RECORDING_OUT = 1 << 2;

    /**
     * <p>场景状态发生改变的监听</p>
     * 
     * @param state
     */
    void onSceneStateChanged(int state);
}
