/*
 * Callback with one method that receives a float angle value.
 */
package com.fensarel.extmanager.source.callback;

public interface SoundAngleListener {
    public void soundAngleChargeListener(float angle);
}
