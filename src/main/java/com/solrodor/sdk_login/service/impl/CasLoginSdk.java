/*
 * Keeps a process-wide CasLoginSdk singleton that owns the SDK's init configuration. init() checks
 * the bean and its context, stores it, derives the static LoginUrls.HOST_URL by stripping a
 * trailing "/cas" from the host URL, then registers activity lifecycle callbacks once so the
 * stored bean follows the current activity. updateCasLoginSdkInitBean() copies selected settings
 * into that stored bean and recomputes HOST_URL, so init() must run first or the stored bean is
 * null.
 */
package com.solrodor.sdk_login.service.impl;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import com.solrodor.sdk_login.constant.LoginUrls;

public class CasLoginSdk {
    private static final String TAG = "CasLoginSdk";
    /**
     * volatile is needed for the double-checked locking below, so a thread reading a non-null
     * reference also sees a fully constructed object.
     */
    private static volatile CasLoginSdk sInstance;
    private CasLoginSdkInitBean casLoginSdkInitBean;
    private boolean lifeCycleCallbackRegistered;

    /**
     * The outer null check skips locking once the instance exists; the inner check inside the lock
     * stops two threads that both saw null from each creating an instance.
     */
    public static CasLoginSdk getInstance() {
        if (sInstance == null) {
            synchronized (CasLoginSdk.class) {
                if (sInstance == null) {
                    sInstance = new CasLoginSdk();
                }
            }
        }

        return sInstance;
    }

    /**
     * The context must be an Application for this cast, and builderContext stores
     * getApplicationContext(). Only the first init registers the callback, and it reads the
     * current casLoginSdkInitBean when an event arrives.
     */
    private void initLifeCycleCallback() {
        if (lifeCycleCallbackRegistered) return;
        lifeCycleCallbackRegistered = true;
        ((Application)casLoginSdkInitBean.getContext()).registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle bundle) {

                // Both created and resumed events overwrite the stored activity, so the bean holds
                // the most recently created or resumed one.
                casLoginSdkInitBean.setActivity(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {

                casLoginSdkInitBean.setActivity(activity);
            }

            @Override
            public void onActivityPaused(Activity activity) {

            }

            @Override
            public void onActivityStopped(Activity activity) {

                String activityClass = casLoginSdkInitBean.getActivityClass();
                Activity nowActivity = casLoginSdkInitBean.getActivity();

                String activityLocal = activity.getLocalClassName();

                String log = "onActivityStopped: activity=====>" + activity;
                String  log2 = "onActivityStopped: activityClass=====>" + activityClass;
                String  log3 = "onActivityStopped: nowActivity=====>" + nowActivity;

                // Clears only when the stopped activity's local class name equals both the stored
                // activityClass and the stored activity's class name; e.g. with activityClass
                // "ui.LoginActivity", stopping LoginActivity clears it while stopping any other
                // activity leaves it. If activityClass was never set it is null and nothing is
                // cleared.
                if (activityClass != null && nowActivity != null
                        && activityClass.equals(activityLocal) &&
                        nowActivity.getLocalClassName().equals(activityLocal)) {

                    // 当前activity所对应的全类名与初始化方法中传入的activity一致进行activity为null的赋值
                    casLoginSdkInitBean.cleanActivity();
                }
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }



    public CasLoginSdkInitBean getCasLoginSdkInitBean() {
        return casLoginSdkInitBean;
    }


    /**
     * Throws IllegalArgumentException for a null bean or a null context; the bean is stored as
     * given, not copied, so later changes to it are seen here.
     */
    public void init(CasLoginSdkInitBean sdkInitBean) {
        if (sdkInitBean == null ) throw new IllegalArgumentException("CasLoginSdkInitBean不能为空！");
        if (sdkInitBean.getContext() == null ) throw new IllegalArgumentException("Context不能为空！");

        casLoginSdkInitBean = sdkInitBean;

        String casHost = casLoginSdkInitBean.getHostUrl();
        // 去掉结尾的 "/cas"
        if (casHost.endsWith("/cas")) {
            LoginUrls.HOST_URL = casHost.substring(0, casHost.length() - 4);
        } else {
            LoginUrls.HOST_URL = casLoginSdkInitBean.getHostUrl();
        }

        Log.e(TAG, "init: HOST_URL: " + LoginUrls.HOST_URL);

        // Runs after the bean is stored because the callback setup reads its context and later
        // events use it.
        initLifeCycleCallback();
    }

    /**
     * Copies host URL, wifi mode, login mode, old-API flag and product flag into the stored bean
     * but not its context or activity; login mode is set before the old-API flag, so passing
     * useOlderApi true leaves the mode as API whatever mode was given.
     */
    public void updateCasLoginSdkInitBean(CasLoginSdkInitBean sdkInitBean) {
        casLoginSdkInitBean.setHostUrl(sdkInitBean.getHostUrl());
        casLoginSdkInitBean.setWifiMode(sdkInitBean.getWifiMode());
        casLoginSdkInitBean.setCasLoginMode(sdkInitBean.getCasLoginMode());
        casLoginSdkInitBean.setUseOlderApi(sdkInitBean.getUserOlderApi());
        casLoginSdkInitBean.setProduct(sdkInitBean.isProduct());

        String casHost = casLoginSdkInitBean.getHostUrl();
        // 去掉结尾的 "/cas"
        if (casHost.endsWith("/cas")) {
            LoginUrls.HOST_URL = casHost.substring(0, casHost.length() - 4);
        } else {
            LoginUrls.HOST_URL = casLoginSdkInitBean.getHostUrl();
        }
        Log.e(TAG, "updateCasLoginSdkInitBean: HOST_URL: " + LoginUrls.HOST_URL);
    }
}
