package com.sf.pushkeepalive;

import android.content.Context;

import com.sf.util.PreferenceStore;

/**
 * Keep-alive switch set at SDK init: on unless the push service may exit.
 */
public final class KeepAliveManager {

    private KeepAliveManager() {
    }

    public static void init(Context context, boolean isPushServiceCanExit) {
        PreferenceStore.getInstance(context.getApplicationContext())
                .putBoolean(KeepAliveUtils.KEY_KEEP_ALIVE, !isPushServiceCanExit);
    }
}
