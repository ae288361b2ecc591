package com.sf.pushkeepalive;

import android.app.Service;
import android.content.Context;

import com.sf.util.AppInfo2;
import com.sf.util.PreferenceStore;
import com.sf.util.ServiceStarter;

/**
 * Keeps the push service's process in a low OOM adjustment (a foreground service) while keep-alive
 * is on; removeKeepAlive turns it off.
 */
public final class KeepAliveUtils {
    static final String KEY_KEEP_ALIVE = "keep_alive";

    private KeepAliveUtils() {
    }

    public static void setOmmAdjLower(Context context) {
        PreferenceStore.getInstance(context).putBoolean(KEY_KEEP_ALIVE, true);
        if (context instanceof Service) {
            try {
                ServiceStarter.startForegroundWithChannel((Service) context, AppInfo2.getChannelId(context));
            } catch (Exception ignored) {
                // not allowed now; the service stays a background one
            }
        }
    }

    public static void removeKeepAlive(Context context) {
        PreferenceStore.getInstance(context).putBoolean(KEY_KEEP_ALIVE, false);
        if (context instanceof Service) {
            ((Service) context).stopForeground(true);
        }
    }
}
