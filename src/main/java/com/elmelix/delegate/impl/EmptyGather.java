package com.elmelix.delegate.impl;

import android.content.Context;

import com.elmelix.delegate.api.IGather;

import java.util.Map;

/**
 * Default tracker: init, all three track overloads, setUid and logout discard their arguments, so
 * no events are recorded.
 */
public class EmptyGather implements IGather {
    @Override
    public void init(Context mContext, String channel, String versionCode, String appName, boolean isDebug) {

    }

    @Override
    public void track(String arg1, String arg2, String arg3, Map<String, String> arg4) {

    }

    @Override
    public void track(String arg1, String arg2, String arg3, Map<String, String> arg4, String labelId) {

    }

    @Override
    public void track(Context mContext, String eventId, Class cls, Map<String, String> arg4) {

    }

    @Override
    public void setUid(String uid) {

    }

    @Override
    public void logout() {

    }
}
