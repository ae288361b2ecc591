/*
 * No-op tracking implementation used as DelegateConfig.Builder's default gather. Initialization,
 * the three track overloads, setUid and logout all ignore their arguments and keep no state.
 * Events tracked before a real implementation is configured are therefore dropped.
 */
package com.elmelix.delegate.impl;

import android.content.Context;

import com.elmelix.delegate.api.IGather;

import java.util.Map;

public class EmptyGather implements IGather {
    @Override
    public void init(Context context, String appId, String appName, String developer, boolean debug) {

    }

    @Override
    public void track(String pageId, String code, String memo, Map<String, String> ext) {

    }

    @Override
    public void track(String pageId, String code, String memo, Map<String, String> ext, String extTag) {

    }

    @Override
    public void track(Context activity, String title, Class clazz, Map<String, String> params) {

    }

    @Override
    public void setUid(String uid) {

    }

    @Override
    public void logout() {

    }
}
