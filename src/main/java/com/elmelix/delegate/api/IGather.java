/*
 * Tracking contract: init takes the app identity and a debug flag, setUid and logout set or clear
 * the user, and the track overloads record events by page and code or by activity and class.
 */
package com.elmelix.delegate.api;

import android.content.Context;

import java.util.Map;

public interface IGather {

    void init(Context context, String appId, String appName, String developer, boolean debug);

    void setUid(String uid);

    void track(String pageId, String code, String memo, Map<String, String> ext);

    void track(String pageId, String code, String memo, Map<String, String> ext, String extTag);

    void track(Context activity, String title, Class clazz, Map<String, String> params);

    void logout();

}
