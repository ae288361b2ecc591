/*
 * Holds the SDK's init configuration: application context, the tracked current activity and its
 * class name, host URL, wifi mode, login mode, old-API flag and product flag. Instances come only
 * from the nested Builder because the constructor is private, and the context has a private
 * setter, so only build() assigns it. Turning the old-API flag on also switches the login mode to
 * API, which makes the order of setter calls matter.
 */
package com.solrodor.sdk_login.service.impl;

import android.app.Activity;
import android.content.Context;

import com.solrodor.sdk_login.service.utils.CasLoginMode;
import com.solrodor.sdk_login.service.utils.CasLoginWifiMode;

public class CasLoginSdkInitBean {
    private Context context;
    private Activity activity;
    private String activityClass;
    /**
     * These defaults apply only until build(), which assigns hostUrl, wifiMode and casLoginMode
     * from the Builder, passing null for any the Builder did not set.
     */
    private String hostUrl = "https://cas.test.example/cas";
    // wifi环境模式
    private CasLoginWifiMode wifiMode = CasLoginWifiMode.NORMAL;
    // 登录模式
    private CasLoginMode casLoginMode = CasLoginMode.UI_DEFAULT;
    // 老版本接口
    private boolean useOlderApi;
    // true : 生产环境。 false : 非生产环境
    private boolean isProduct;

    private CasLoginSdkInitBean() { }

    /**
     * Resets both the activity and its class name together; CasLoginSdk calls this when the
     * matching activity stops.
     */
    public void cleanActivity() {
        activity = null;
        activityClass = null;
    }

    public Activity getActivity() {
        return activity;
    }

    public String getActivityClass() {
        return activityClass;
    }

    public CasLoginMode getCasLoginMode() {
        return casLoginMode;
    }

    public Context getContext() {
        return context;
    }

    public String getHostUrl() {
        return hostUrl;
    }

    public boolean getUserOlderApi() {
        return useOlderApi;
    }

    public CasLoginWifiMode getWifiMode() {
        return wifiMode;
    }

    public boolean isProduct() {
        return isProduct;
    }

    private void setContext(Context context) {
        this.context = context;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public void setActivityClass(String activityClass) {
        this.activityClass = activityClass;
    }

    public void setCasLoginMode(CasLoginMode casLoginMode) {
        this.casLoginMode = casLoginMode;
    }

    public void setHostUrl(String hostUrl) {
        this.hostUrl = hostUrl;
    }

    public void setProduct(boolean product) {
        isProduct = product;
    }

    /**
     * true forces casLoginMode to API; false leaves the current mode unchanged rather than
     * restoring a previous one.
     */
    public void setUseOlderApi(boolean useOlderApi) {
        if (useOlderApi) casLoginMode = CasLoginMode.API;

        this.useOlderApi = useOlderApi;
    }

    public void setWifiMode(CasLoginWifiMode wifiMode) {
        this.wifiMode = wifiMode;
    }

    public static class Builder {
        private Context context;
        private String hostUrl;
        private CasLoginWifiMode wifiMode;
        private CasLoginMode casLoginMode;
        private boolean isProduct;
        private boolean useOlderApi;

        /**
         * setCasLoginMode runs before setUseOlderApi, so when the old-API flag is true the final
         * mode is API even if builderLoginMode chose another.
         */
        public CasLoginSdkInitBean build() {
            CasLoginSdkInitBean casLoginSdkInitBean = new CasLoginSdkInitBean();
            casLoginSdkInitBean.setCasLoginMode(casLoginMode);
            casLoginSdkInitBean.setContext(context);
            casLoginSdkInitBean.setHostUrl(hostUrl);
            casLoginSdkInitBean.setWifiMode(wifiMode);
            casLoginSdkInitBean.setProduct(isProduct);
            casLoginSdkInitBean.setUseOlderApi(useOlderApi);
            return casLoginSdkInitBean;

        }

        public Builder builderContext(Context context) {
            // Keeps the application context rather than the given one; a null argument throws
            // NullPointerException here, and CasLoginSdk later casts this value to Application.
            this.context = context.getApplicationContext();
            return this;
        }

        public Builder builderEnvUrl(String envUrl) {
            this.hostUrl = envUrl;
            return this;
        }

        public Builder builderLoginMode(CasLoginMode casLoginMode) {
            this.casLoginMode = casLoginMode;
            return this;
        }

        public Builder builderProduct(boolean isProduct) {
            this.isProduct = isProduct;
            return this;
        }

        /**
         * Despite its name this sets useOlderApi, which build() passes to setUseOlderApi.
         */
        public Builder builderSupplier(boolean useOlderApi) {
            this.useOlderApi = useOlderApi;
            return this;
        }

        public Builder builderWifiMode(CasLoginWifiMode wifiMode) {
            this.wifiMode = wifiMode;
            return this;
        }
    }
}
