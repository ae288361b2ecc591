/*
 * Traffic-statistics default whose init, start and stop have empty bodies, so this class collects
 * nothing between start and stop.
 */
package com.elmelix.delegate.impl;

import android.content.Context;

import com.elmelix.delegate.api.ITrafficSdk;

import java.util.Map;

public class EmptyTrafficSdk implements ITrafficSdk {
    @Override
    public void init(Context application, String id, boolean isDebug) {

    }

    @Override
    public void start(Map<String, String> params) {

    }

    @Override
    public void stop() {

    }
}
