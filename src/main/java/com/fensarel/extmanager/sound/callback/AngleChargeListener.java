/*
 * Local callback for sound angle values forwarded by TSoundManager.
 */
package com.fensarel.extmanager.sound.callback;

public  interface AngleChargeListener {
    public void soundAngleChargeListener(float angle);
}
