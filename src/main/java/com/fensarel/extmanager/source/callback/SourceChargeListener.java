/*
 * Plain in-process callback with one method taking a boolean charge flag.
 */
package com.fensarel.extmanager.source.callback;

public interface SourceChargeListener {
    public void sourceCharge(boolean charge);
}
