/*
 * Keeps the app's scene state as an OR of flag bits and broadcasts it. onBackground,
 * onSoftInputKeyBoardShow and tryToRecordByUser each set or clear one flag in the shared
 * SceneStateFlagHolder. Each then hands the combined value to onSceneStateChanged, which stores it
 * and notifies each registered WakeUpStateListener. The query methods read the same holder.
 */
package com.elmelix.scene;

import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 情景场景状态管理 -----提供观察者模式
 * 状态为标志位的组合：<br>
 * 0 正常状态<br>
 * FLAG_ON_BACKGROUND(1) APP处于后台<br>
 * FLAG_ON_SF_KEY_BOARD_SHOW(2) 软键盘弹出<br>
 * FLAG_PREPARE_RECORDING_OUT(4) 用户准备录制<br>
 * 每次状态变化都会通知已注册的监听者
 */

public class SceneState implements WakeUpStateListener {

    private static class SceneStateHolder {

        private static final SceneState INSTANCE = new SceneState();
    }

    private final AtomicInteger mLastReportedState = new AtomicInteger(0);

    SceneStateFlagHolder mFlagsHolder = new SceneStateFlagHolder();

    private SceneState() {
    }

    public static SceneState getInstance() {
        return SceneStateHolder.INSTANCE;
    }

    /**
     * Copy-on-write list: notification iterates a snapshot, so a listener may add or remove
     * listeners from its callback without a ConcurrentModificationException.
     */
    CopyOnWriteArrayList<WakeUpStateListener> mWakeupStateListener =
            new CopyOnWriteArrayList<>();

    public void removeWakeupStateListener(WakeUpStateListener wakeUpStateListener) {
        mWakeupStateListener.remove(wakeUpStateListener);
    }

    public void addWakeupStateListener(WakeUpStateListener wakeUpStateListener) {
        // The contains check keeps a listener from being added twice and so notified twice per
        // change.
        if (!mWakeupStateListener.contains(wakeUpStateListener)) {
            mWakeupStateListener.add(wakeUpStateListener);
        }
    }

    @Override
    public void onSceneStateChanged(int state) {
        // The expected value is the one just read, so the swap fails only if another thread wrote
        // in between. It is not compared with the new state, so even a repeated value reaches
        // listeners.
        boolean updated = mLastReportedState.compareAndSet(mLastReportedState.get(), state);
        if (updated) {
            for (WakeUpStateListener wakeUpStateListener : mWakeupStateListener) {
                wakeUpStateListener.onSceneStateChanged(state);
            }
        }
    }

    public void onSoftInputKeyBoardShow(boolean isShow) {
        if (isShow) {
            mFlagsHolder.setState(FLAG_ON_SF_KEY_BOARD_SHOW);
        } else {
            mFlagsHolder.clearState(FLAG_ON_SF_KEY_BOARD_SHOW);
        }
        onSceneStateChanged(mFlagsHolder.getState());
    }

    public void tryToRecordByUser(boolean isRecord) {
        if (isRecord) {
            mFlagsHolder.setState(FLAG_PREPARE_RECORDING_OUT);
        } else {
            mFlagsHolder.clearState(FLAG_PREPARE_RECORDING_OUT);
        }
        onSceneStateChanged(mFlagsHolder.getState());
    }

    public void onBackground(boolean isOnBackground) {
        if (isOnBackground) {
            mFlagsHolder.setState(FLAG_ON_BACKGROUND);
        } else {
            mFlagsHolder.clearState(FLAG_ON_BACKGROUND);
        }
        onSceneStateChanged(mFlagsHolder.getState());
    }

    /**
     * <p>当前场景状态是否包含flag</p>
     * @param flag
     * @return
     */
    public boolean isMatchTheState(int flag) {
        return mFlagsHolder.isMatchTheState(flag);
    }

    /**
     * 是否为正常状态
     * @return
     */
    public boolean isNormalState(){
        return mFlagsHolder.getState() == 0;
    }


    public static class SceneStateFlagHolder {

        /**
         * <p>初始为正常状态</p>
         *
         */
        private int mState = 0;

        /**
         * <p>设置某个状态</p>
         * @param flag
         */
        public void setState(final int flag) {
            // Example: in background (1) with the keyboard shown (2) gives 1 | 2 = 3; clearing the
            // keyboard then gives 3 & ~2 = 1.
            mState = mState | flag;
        }

        /**
         * <p>去掉某个状态</p>
         * @param flag
         */
        public void clearState(final int flag) {
            mState = mState & ~flag;
        }

        /**
         * <p>判断当前状态是否符合给定状态</p>
         * 
         * @param flag
         * @return
         */
        public boolean isMatchTheState(final int flag) {
            // True if any bit of flag is set, so passing 3 matches when either the background flag
            // or the keyboard flag is on.
            return (flag & mState) != 0;
        }

        public int getState() {
            return mState;
        }
    }
}
