/*
 * Short video contract: initialise with an Application and debug flag, then start a single or
 * multi video flow driven by a string map.
 */
package com.elmelix.delegate.api;

import android.app.Application;
import android.content.Context;

import java.util.Map;

public interface IShortVideo {

    void init(boolean isDebug, Application application);

    void startSingleVideo(Context context, Map<String, String> map);

    void startMultiVideo(Context context, Map<String, String> map);
}
