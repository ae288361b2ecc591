package com.fensarel.extmanager.sound.callback;

/**
 * App-side listener; TSoundManager wraps it in an IMicrophoneCallback stub.
 */
public interface MicrophoneListener {
    /**
     * 麦克风回调
     *
     * @param micEnable true,open; false,close
     */
    void  microphoneChangeListener(boolean micEnable);
}
