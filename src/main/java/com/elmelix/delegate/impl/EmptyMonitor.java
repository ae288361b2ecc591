/*
 * Default crash monitor that ignores init and drops every reported error without storing or
 * forwarding it.
 */
package com.elmelix.delegate.impl;

import android.content.Context;

import com.elmelix.delegate.api.IMonitor;

public class EmptyMonitor implements IMonitor {
    @Override
    public void init(Context context, boolean isDebug) {
    }

    @Override
    public void reportError(Context context, String errorInfo) {

    }
}
