/*
 * Callback with a single no-argument notification, onUserPresent.
 */
package com.elmelix.utils;

public interface UserPresentListener {

    public void onUserPresent();
}
