/*
 * Contract to initialise with a Context and debug flag and to report error text.
 */
package com.elmelix.delegate.api;

import android.content.Context;

public interface IMonitor {

    void init(Context context, boolean isDebug);

    void reportError(Context context, String errorInfo);
}
