/*
 * Single-method callback that reports a change in window focus.
 */
package com.elmelix.unite.window;

public interface WindowFocusChangedListener {
    void onWindowFocusChanged(boolean hasFocus);
}
