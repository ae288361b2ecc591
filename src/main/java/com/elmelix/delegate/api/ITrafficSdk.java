/*
 * Contract to initialise with a Context and cloud id, start with map parameters, and stop.
 */
package com.elmelix.delegate.api;

import android.content.Context;

import java.util.Map;

public interface ITrafficSdk {

    void init(Context context, String sgsCloudId, boolean isDebug);

    void start(Map<String, String> map);

    void stop();
}
