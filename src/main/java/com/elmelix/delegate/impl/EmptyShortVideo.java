/*
 * Default short-video module. Its init and both video-start methods ignore their arguments, so
 * this class opens nothing and keeps neither the Context nor the param map.
 */
package com.elmelix.delegate.impl;

import android.app.Application;
import android.content.Context;

import com.elmelix.delegate.api.IShortVideo;

import java.util.Map;

public class EmptyShortVideo implements IShortVideo {

    @Override
    public void init(boolean isEnvDis, Application application) {

    }

    @Override
    public void startMultiVideo(Context context, Map<String, String> param) {

    }

    @Override
    public void startSingleVideo(Context context, Map<String, String> param) {

    }
}
