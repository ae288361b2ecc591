/*
 * Process-wide call-state hub: the single instance registers itself with TelephonyManager in init
 * and receives call-state changes. It forwards each one as onRing, onIdle or onOffHook to every
 * registered listener and records the latest state for isPhoneIdle and isPhoneRinging. It
 * implements the listener interface it dispatches to, so its own callbacks do the fan-out.
 */
package com.elmelix.utils;

import android.content.Context;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import java.util.concurrent.CopyOnWriteArraySet;

public class PhoneStateManager extends PhoneStateListener implements NollSysPhoneStateListener {

    private volatile boolean hasRegister = false;
    private int mCurrentCallState = TelephonyManager.CALL_STATE_IDLE;

    /**
     * Copy-on-write set: adding a listener twice keeps one entry, and iteration runs over a
     * snapshot, so a listener that adds or removes itself during a callback changes only later
     * dispatches.
     */
    private final CopyOnWriteArraySet<NollSysPhoneStateListener> mListeners =
            new CopyOnWriteArraySet<NollSysPhoneStateListener>();

    private PhoneStateManager() {

    }

    public static PhoneStateManager getInstance() {
        return CallStateManagerHolder.INSTANCE;
    }

    @Override
    public void onCallStateChanged(int state, String phoneNumber) {
        super.onCallStateChanged(state, phoneNumber);
        switch (state) {
            case TelephonyManager.CALL_STATE_RINGING:
                onRing();
                break;
            case TelephonyManager.CALL_STATE_IDLE:
                onIdle();   //空闲状态:接听、挂机都会调用到本状态
                break;
            case TelephonyManager.CALL_STATE_OFFHOOK:
                onOffHook();
                break;
        }

        // The state is stored after the listeners run, so isPhoneIdle called inside a callback
        // still reports the previous state. States outside the three cases are stored without any
        // dispatch.
        mCurrentCallState = state;
    }

    /**
     * 注册通话状态监听，并记录当前通话状态
     */
    public void init(Context context) {
        TelephonyManager telMgr = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        try {
            telMgr.listen(this, PhoneStateListener.LISTEN_CALL_STATE);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Read even if listen threw, so the state queries still start from the current value.
        mCurrentCallState = telMgr.getCallState();
    }

    public boolean isPhoneIdle() {
        return mCurrentCallState == TelephonyManager.CALL_STATE_IDLE;
    }

    public boolean isPhoneRinging() {
        return mCurrentCallState == TelephonyManager.CALL_STATE_RINGING;
    }

    public void addRingListener(NollSysPhoneStateListener listener) {
        mListeners.add(listener);
    }

    public void removeRingListener(NollSysPhoneStateListener listener) {
        mListeners.remove(listener);
    }

    /**
     * Returns this only on the first call and null on every later call.
     */
    private PhoneStateListener getRegisterPhoneListener() {
        if (!hasRegister) {
            hasRegister = true;
            return this;
        } else {
            return null;
        }
    }

    @Override
    public void onRing() {
        for (NollSysPhoneStateListener listener : mListeners) {
            listener.onRing();
        }

    }

    @Override
    public void onIdle() {
        for (NollSysPhoneStateListener listener : mListeners) {
            listener.onIdle();
        }
    }

    @Override
    public void onOffHook() {
        for (NollSysPhoneStateListener listener : mListeners) {
            listener.onOffHook();
        }
    }

    private static class CallStateManagerHolder {
        /**
         * Created on the first use of getInstance; class initialization runs once, so concurrent
         * first calls see the same instance.
         */
        private static final PhoneStateManager INSTANCE = new PhoneStateManager();
    }
}
