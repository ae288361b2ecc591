package com.elmelix.utils;

/**
 * 电话状态变化监听接口，在电话状态改变时被调用。
 */
public interface NollSysPhoneStateListener {
    /**
     * PhoneStateManager forwards each call state change to one of these.
     */
    void onRing();//响铃中

    void onIdle();//空闲状态

    void onOffHook();//摘机
}
