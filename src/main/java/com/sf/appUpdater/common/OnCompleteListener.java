/*
 * Callback with no arguments, invoked when an operation completes.
 */
package com.sf.appUpdater.common;

public interface OnCompleteListener {
    void onComplete();
}
