/*
 * Keeps a weak handle on the application's current activity by registering lifecycle callbacks on
 * the Application. getInstance lazily creates one shared instance. init registers its
 * ActivityLifecycle, and until that happens getTopActivity returns null. The tracked activity is
 * replaced on each create or resume and cleared when that same activity is destroyed.
 */
package com.elmelix.util.toast;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import java.lang.ref.WeakReference;

public class TopActivityStorage {
    private static TopActivityStorage sTopActivityStorage;
    private ActivityLifecycle mActivityLifecycle;
    /**
     * Volatile, so a true written by init is seen by threads that call isInit from showToast.
     */
    private volatile boolean isInit;

    public TopActivityStorage() {
        isInit = false;
        mActivityLifecycle = new ActivityLifecycle();
    }

    public static TopActivityStorage getInstance() {
        // The fast path skips the lock once the instance exists; the second null check inside the
        // lock stops two racing threads from each creating one.
        if (sTopActivityStorage != null) {
            return sTopActivityStorage;
        }
        synchronized (TopActivityStorage.class) {
            if (sTopActivityStorage == null) {
                sTopActivityStorage = new TopActivityStorage();
            }
            return sTopActivityStorage;
        }
    }

    public void init(Context context) {
        // Once true, repeated calls return at once. If the application context is not an
        // Application, nothing is registered and the flag stays false.
        if (isInit) return;
        if (context.getApplicationContext() instanceof Application) {
            Application app = (Application) context.getApplicationContext();
            // Unregistering first keeps the same callbacks object from being registered twice.
            app.unregisterActivityLifecycleCallbacks(mActivityLifecycle);
            app.registerActivityLifecycleCallbacks(mActivityLifecycle);
            isInit = true;
        }
    }

    public boolean isInit() {
        return isInit;
    }

    public Activity getTopActivity() {
        return mActivityLifecycle.getTopActivity();
    }

    private static class ActivityLifecycle implements Application.ActivityLifecycleCallbacks {
        /**
         * Identity hash of the tracked activity, compared on destroy to tell whether the destroyed
         * activity is the one held.
         */
        private int mTopActivityHashCode;
        /**
         * Weak, so tracking an activity does not keep it from being collected; get may return null
         * afterwards.
         */
        private WeakReference<Activity> mAppTopActRef;

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            // Creation also counts, so a new activity becomes the top before it is resumed.
            mTopActivityHashCode = System.identityHashCode(activity);
            mAppTopActRef = new WeakReference<>(activity);
        }

        @Override
        public void onActivityStarted(Activity activity) {

        }

        @Override
        public void onActivityResumed(Activity activity) {
            mTopActivityHashCode = System.identityHashCode(activity);
            mAppTopActRef = new WeakReference<>(activity);
        }

        @Override
        public void onActivityPaused(Activity activity) {

        }

        @Override
        public void onActivityStopped(Activity activity) {

        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            // Clears only when the destroyed activity matches the tracked one; destroying a
            // background activity leaves the current top in place.
            int code = System.identityHashCode(activity);
            if (mTopActivityHashCode == code) {
                mAppTopActRef = null;
            }
        }

        Activity getTopActivity() {
            // Null before any create or resume, after the tracked activity is destroyed, or once
            // it has been collected.
            if (mAppTopActRef != null) {
                return mAppTopActRef.get();
            }
            return null;
        }
    }

}
