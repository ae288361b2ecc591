/*
 * Push messaging contract: initialise with an Application and app id, bind an alias or tags,
 * confirm message ids, and stop.
 */
package com.elmelix.delegate.api;

import android.app.Application;

public interface IPushApi {

    void initPush(boolean isDebug, Application application, String siginAppId);

    void pushBindAlias(String userId);

    void pushConfirm(long msgId);

    void pushBindTags(String tags);

    void pushStop();
}
