/*
 * Receives a JS ticket string through its one callback method.
 */
package com.elmelix.delegate.callback;

public interface IHookCallback {
    void backJsTicket(String ticket);
}
