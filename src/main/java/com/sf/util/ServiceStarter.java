/*
 * Lets the push service start and keep running under the background-start limits of API 26 and
 * later. startForegroundService uses the foreground start path on API 26+ and a plain start below
 * it. The platform expects a service started that way to call startForeground promptly, which
 * startForegroundWithChannel does by posting a notification on a minimum-importance channel.
 * isStartRestricted tells callers whether the process currently ranks below a foreground service.
 */
package com.sf.util;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

/**
 * Starting the push service under the background limits of Android 8 and later.
 */
public final class ServiceStarter {
    private static final int NOTIFICATION_ID = 0x5F5;

    private ServiceStarter() {
    }

    /**
     * True when the app may not start background services now (it is not in the foreground).
     */
    public static boolean isStartRestricted(Context context) {
        if (Build.VERSION.SDK_INT < 26) {
            return false;
        }
        // getMyMemoryState fills the info for this process. A higher importance number means lower
        // priority, so anything ranked below a foreground service counts as restricted.
        ActivityManager.RunningAppProcessInfo info = new ActivityManager.RunningAppProcessInfo();
        ActivityManager.getMyMemoryState(info);
        return info.importance > ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND_SERVICE;
    }

    public static void startForegroundWithChannel(Service service, String channelId) {
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= 26) {
            NotificationManager manager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
            // A channel is created only when none with this id exists yet, so repeated starts
            // reuse the first one.
            if (manager != null && manager.getNotificationChannel(channelId) == null) {
                manager.createNotificationChannel(new NotificationChannel(channelId, "push", NotificationManager.IMPORTANCE_MIN));
            }
            builder = new Notification.Builder(service, channelId);
        } else {
            builder = new Notification.Builder(service);
        }
        // A notification without a small icon is rejected. The app icon is used, falling back to a
        // system sync icon when the app declares none (icon id 0).
        builder.setSmallIcon(service.getApplicationInfo().icon != 0 ? service.getApplicationInfo().icon : android.R.drawable.stat_notify_sync);
        // The fixed id makes repeated calls replace the same notification instead of adding new
        // ones.
        service.startForeground(NOTIFICATION_ID, builder.build());
    }

    public static void startForegroundService(Context context, Intent intent) {
        if (Build.VERSION.SDK_INT >= 26) {
            context.startForegroundService(intent);
        } else {
            context.startService(intent);
        }
    }
}
