/*
 * No-op push default. Initialization, stopping, message confirmation and alias or tag binding all
 * return immediately and keep no state, so nothing is registered by this class.
 */
package com.elmelix.delegate.impl;

import android.app.Application;

import com.elmelix.delegate.api.IPushApi;

public class EmptyPushApi implements IPushApi {

    @Override
    public void pushConfirm(long msgId) {

    }

    @Override
    public void initPush(boolean isDebug, Application application, String siginAppId) {

    }

    @Override
    public void pushStop() {

    }

    @Override
    public void pushBindAlias(String alias) {

    }

    @Override
    public void pushBindTags(String tagsString) {

    }
}
