/*
 * Shows toasts on the main thread, built from the application context of the activity most
 * recently created or resumed, as tracked by TopActivityStorage. Every public show method ends in
 * a showToast overload. That overload checks init, drops empty text, then posts to a main-looper
 * Handler. The posted task builds a ToastCompat, sets gravity from the Position and attaches a
 * bad-token listener. On a bad token, the listener rebuilds the toast once through
 * retryWhenCatchBadTokenException, whose own listener only logs, so retries stop after one.
 */
package com.elmelix.util.toast;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.widget.Toast;

public class ToastUtil {
    private static final String TAG = "ToastUtil";
    /**
     * Bound to the main looper, so toasts are built and shown on the UI thread whichever thread
     * calls showToast.
     */
    private static Handler sHandler = new Handler(Looper.getMainLooper());

    /**
     * BOTTOM sets no gravity, so the toast keeps the placement ToastCompat gives it by default.
     */
    enum Position {TOP, CENTER, BOTTOM}

    //init 方法 是为了其保证 先激活 TopActivityStorage 方便其时刻监控 当前应用内 top activity。
    public static void init(Context context, IToastStatisticReport report) {
        // If the context's application context is not an Application, init stays false and every
        // later showToast call throws.
        TopActivityStorage.getInstance().init(context);
    }

    public static void showShort(String msg) {
        showToast(msg, Toast.LENGTH_SHORT, Position.BOTTOM);
    }

    /**
     * Resolves the text from the top activity's resources first. If there is no activity or the
     * lookup fails, null goes on to showToast, which still runs assertInit before dropping it as
     * empty.
     */
    public static void showShort(int resId) {
        showShort(getResourceString(resId));
    }

    public static void showShortInCenter(String msg) {
        showToast(msg, Toast.LENGTH_SHORT, Position.CENTER);
    }

    public static void showShortInCenter(int resId) {
        showShortInCenter(getResourceString(resId));
    }

    public static void showShortInTop(String msg) {
        showToast(msg, Toast.LENGTH_SHORT, Position.TOP);
    }

    public static void showShortInTop(int resId) {
        showShortInTop(getResourceString(resId));
    }

    public static void showLong(String msg) {
        showToast(msg, Toast.LENGTH_LONG, Position.BOTTOM);
    }

    public static void showLong(int resId) {
        showLong(getResourceString(resId));
    }

    public static void showLongInCenter(String msg) {
        showToast(msg, Toast.LENGTH_LONG, Position.CENTER);
    }

    public static void showLongInCenter(int resId) {
        showLongInCenter(getResourceString(resId));
    }

    public static void showLongInTop(String msg) {
        showToast(msg, Toast.LENGTH_LONG, Position.TOP);
    }

    public static void showLongInTop(int resId) {
        showLongInTop(getResourceString(resId));
    }

    /**
     * Boolean form of the Position overload: true maps to CENTER and false to BOTTOM, including on
     * retry.
     */
    @Deprecated
    public static void showToast(String toast, int duration, boolean center) {
        // Runs on the caller's thread, so a missing init fails at once with RuntimeException
        // rather than inside the posted task.
        assertInit();
        if (TextUtils.isEmpty(toast)) {
            return;
        }
        sHandler.post(() -> {
            // The top activity is read when the task runs, not when showToast was called.
            Activity activity = TopActivityStorage.getInstance().getTopActivity();
            if (assertNull(activity)) return;
            // The activity serves only to reach the application context, which the toast is built
            // on.
            final ToastCompat toastCompat = ToastCompat.makeText(activity.getApplicationContext(), toast, duration);
            if (center) {
                toastCompat.setGravity(Gravity.CENTER, 0, 0);
            }
            // The listener looks up the top activity again when it fires, since the one captured
            // above may be gone by then.
            toastCompat.setBadTokenListener(() -> retryWhenCatchBadTokenException(TopActivityStorage.getInstance().getTopActivity(), toast, duration, center ? Position.CENTER : Position.BOTTOM));
            toastCompat.show();
        });
    }

    public static void showToast(String toast, int duration, Position position) {
        assertInit();
        if (TextUtils.isEmpty(toast)) {
            return;
        }
        sHandler.post(() -> {
            Activity activity = TopActivityStorage.getInstance().getTopActivity();
            if (assertNull(activity)) return;
            final ToastCompat toastCompat = ToastCompat.makeText(activity.getApplicationContext(), toast, duration);
            // CENTER uses no offset, TOP uses a y offset of 100, and BOTTOM leaves gravity unset.
            if (position == Position.CENTER) {
                toastCompat.setGravity(Gravity.CENTER, 0, 0);
            } else if (position == Position.TOP) {
                toastCompat.setGravity(Gravity.TOP, 0, 100);
            }
            toastCompat.setBadTokenListener(() -> retryWhenCatchBadTokenException(TopActivityStorage.getInstance().getTopActivity(), toast, duration, position));
            toastCompat.show();
        });
    }


    /**
     * Second and last attempt, with the same gravity rules as showToast. It runs in whatever
     * thread invokes the listener, without posting to sHandler.
     */
    private static void retryWhenCatchBadTokenException(Activity activity, String toast, int duration, Position position) {
        Log.e(TAG, "reShowToast when catch badTokenException.");
        if (assertNull(activity)) return;
        if (TextUtils.isEmpty(toast)) {
            return;
        }
        final ToastCompat toastCompat = ToastCompat.makeText(activity.getApplicationContext(), toast, duration);
        if (position == Position.CENTER) {
            toastCompat.setGravity(Gravity.CENTER, 0, 0);
        } else if (position == Position.TOP) {
            toastCompat.setGravity(Gravity.TOP, 0, 100);
        }
        // Only logs, so a second bad token ends the chain instead of retrying again.
        toastCompat.setBadTokenListener(() -> Log.e(TAG, "retryWhenCatchBadTokenException: "));
        toastCompat.show();
    }

    private static void assertInit() {
        if (!TopActivityStorage.getInstance().isInit()) {
            throw new RuntimeException("Before call showToast,please init ToastUtil first.");
        }
    }

    /**
     * Logs and returns true when no activity is tracked; callers use it as an early-return guard.
     */
    private static boolean assertNull(Activity activity) {
        if (activity == null) {
            Log.e(TAG, "showToast error ; Is your activity running?");
            return true;
        }
        return false;
    }

    /**
     * Returns null when no activity is tracked or getString throws, for example for an unknown
     * resource id.
     */
    private static String getResourceString(int resId) {
        Activity activity = TopActivityStorage.getInstance().getTopActivity();
        if (assertNull(activity)) return null;
        String res = null;
        try {
            Resources resources = activity.getResources();
            res = resources.getString(resId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return res;
    }
}
