/*
 * Single-method callback that ToastUtil gives to ToastCompat so a failed show can be retried or
 * logged.
 */
package com.elmelix.util.toast;

public interface BadTokenListener {
    void onBadTokenCaught();
}
