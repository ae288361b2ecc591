/*
 * Reports screenshots by watching both image media stores. Each change notification queries the
 * newest image, and its path goes to the listener only if it contains a screenshot keyword, was
 * added within ten seconds of now and differs from the last reported path. Observers, queries and
 * callbacks all run on the main looper. Listening lasts from startListen until stopListen, which
 * also forgets the last reported path.
 */
package com.elmelix.unite.comui.widget.screenshot;

import android.content.ContentResolver;
import android.content.Context;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.util.Log;

import java.util.Locale;

/**
 * 截屏监听：观察媒体库新增图片，路径含截屏关键字且刚生成的视为一次截屏，回调其路径
 */
public class ScreenShotListenManager {

    private static final String TAG = "ScreenShotListenManager";

    /** Path words a screenshot file carries (system screenshot folders and names). */
    private static final String[] KEYWORDS = {
            "screenshot", "screen_shot", "screen-shot", "screen shot",
            "screencapture", "screen_capture", "screen-capture", "screen capture",
            "screencap", "screen_cap", "screen-cap", "screen cap", "截屏"
    };

    /** An image added longer ago than this is not a new screenshot. */
    private static final long MAX_AGE_MS = 10 * 1000;

    /**
     * Only the file path and the add time, which MediaStore stores in seconds, are read.
     */
    private static final String[] PROJECTION = {
            MediaStore.Images.ImageColumns.DATA,
            MediaStore.Images.ImageColumns.DATE_ADDED
    };

    public interface OnScreenShotListener {
        void onShot(String imagePath);
    }

    private final Context context;
    private final Handler uiHandler = new Handler(Looper.getMainLooper());
    private OnScreenShotListener listener;
    private ContentObserver internalObserver;
    private ContentObserver externalObserver;
    /**
     * Path last passed to the listener, so a later notification that finds the same newest file
     * reports nothing.
     */
    private String lastPath;

    private ScreenShotListenManager(Context context) {
        // Keeps the application context when there is one, so the manager does not hold on to an
        // activity.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static ScreenShotListenManager newInstance(Context context) {
        return new ScreenShotListenManager(context);
    }

    public void setListener(OnScreenShotListener listener) {
        this.listener = listener;
    }

    /** Starts observing both media stores; a second start without stop does nothing. */
    public void startListen() {
        // internalObserver serves as the started flag, since both observers are set and cleared
        // together.
        if (internalObserver != null) {
            return;
        }
        ContentResolver resolver = context.getContentResolver();
        internalObserver = new MediaObserver(MediaStore.Images.Media.INTERNAL_CONTENT_URI);
        externalObserver = new MediaObserver(MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        resolver.registerContentObserver(MediaStore.Images.Media.INTERNAL_CONTENT_URI, false, internalObserver);
        resolver.registerContentObserver(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, false, externalObserver);
    }

    public void stopListen() {
        ContentResolver resolver = context.getContentResolver();
        if (internalObserver != null) {
            resolver.unregisterContentObserver(internalObserver);
            internalObserver = null;
        }
        if (externalObserver != null) {
            resolver.unregisterContentObserver(externalObserver);
            externalObserver = null;
        }
        // Clearing the path lets the same file be reported again after a restart.
        lastPath = null;
    }

    private void handleMediaChange(Uri uri) {
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(uri, PROJECTION, null, null,
                    MediaStore.Images.ImageColumns.DATE_ADDED + " desc");
            if (cursor == null || !cursor.moveToFirst()) {
                return;
            }
            String path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA));
            long dateAdded = cursor.getLong(cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATE_ADDED));
            // DATE_ADDED is in seconds, so it is scaled to milliseconds before being compared with
            // the clock.
            if (isScreenShot(path, dateAdded * 1000) && !path.equals(lastPath)) {
                lastPath = path;
                if (listener != null) {
                    listener.onShot(path);
                }
            }
        } catch (Exception e) {
            // Any failure in the query or column reads is logged and dropped, and finally still
            // closes the cursor.
            Log.w(TAG, "handleMediaChange", e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    private static boolean isScreenShot(String path, long dateAddedMs) {
        // The absolute difference accepts a file stamped up to ten seconds on either side of now,
        // so one added 12 s ago is rejected.
        if (path == null || Math.abs(System.currentTimeMillis() - dateAddedMs) > MAX_AGE_MS) {
            return false;
        }
        // Locale.ROOT keeps lowercasing, and so keyword matching, independent of the device
        // language.
        String lower = path.toLowerCase(Locale.ROOT);
        for (String keyword : KEYWORDS) {
            if (lower.contains(keyword)) {
                return true;
            }
        }
        return false;
    }

    private class MediaObserver extends ContentObserver {
        private final Uri uri;

        MediaObserver(Uri uri) {
            super(uiHandler);
            this.uri = uri;
        }

        @Override
        public void onChange(boolean selfChange) {
            super.onChange(selfChange);
            handleMediaChange(uri);
        }
    }
}
