/*
 * Holds the inputs of one app login request: user name, password, verify code, phone number, app
 * id, request id and its type, two flags, and the listener that receives the server reply.
 * Instances are made through Builder, which gathers values with chained setters and copies all ten
 * into a new bean in build(). The instance setters are private. Outside this class, the public
 * static setX(bean, value) methods are the only way to change a bean after it is built, and each
 * forwards to the matching private setter. AppLoginWrapper reads the getters to build the request
 * body and headers.
 */
package com.solrodor.sdk_login.service.serverinterface.applogin;

import com.solrodor.sdk_login.service.serverinterface.base.RequestBean;
import com.solrodor.sdk_login.service.serverinterface.base.ServerResponseListener;

public class AppLoginRequestBean extends RequestBean {
    private String userName;
    private String password;
    private String verifyCode;
    private String phoneNumber;
    private String appId;
    /**
     * requestId and requestIdType default to empty strings, not null. AppLoginWrapper sends both
     * as HTTP headers and OkHttp rejects a null header value, so a request that never sets them
     * still builds.
     */
    private String requestId = "";
    private String requestIdType = "";
    /**
     * Both flags default to false. AppLoginWrapper does not send either of them, so they matter
     * only to code that reads the getters.
     */
    private boolean forceLogin;
    private boolean autoLogin;
    /**
     * Receives the raw server reply. AppLoginWrapper calls it from both network callbacks with no
     * null check, so any request that gets sent must carry one.
     */
    private ServerResponseListener responseListener;

    public String getRequestIdType() {
        return this.requestIdType;
    }

    public boolean isForceLogin() {
        return this.forceLogin;
    }

    public boolean isAutoLogin() {
        return this.autoLogin;
    }

    public String getPassword() {
        return this.password;
    }

    public ServerResponseListener getResponseListener() {
        return this.responseListener;
    }

    public String getAppId() {
        return this.appId;
    }

    public String getVerifyCode() {
        return this.verifyCode;
    }

    public String getUserName() {
        return this.userName;
    }

    public String getRequestId() {
        return this.requestId;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    /**
     * Private setters keep field writes inside this class. The static two-argument overloads
     * further down, which take the target bean first, are the route for outside callers.
     */
    private void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    private void setUserName(String userName) {
        this.userName = userName;
    }

    private void setVerifyCode(String verifyCode) {
        this.verifyCode = verifyCode;
    }

    private void setAppId(String appId) {
        this.appId = appId;
    }

    private void setPassword(String password) {
        this.password = password;
    }

    private void setResponseListener(ServerResponseListener responseListener) {
        this.responseListener = responseListener;
    }

    private void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    private void setRequestIdType(String requestIdType) {
        this.requestIdType = requestIdType;
    }

    private void setForceLogin(boolean forceLogin) {
        this.forceLogin = forceLogin;
    }

    private void setAutoLogin(boolean autoLogin) {
        this.autoLogin = autoLogin;
    }

    /**
     * Mirrors every field of the bean with the same defaults. Each setter returns this so calls
     * can be chained, for example new
     * Builder().setUserName(u).setPassword(p).setResponseListener(l).build().
     */
    public static class Builder {
        private String userName;
        private String password;
        private String verifyCode;
        private String phoneNumber;
        private String appId;
        private String requestId = "";
        private String requestIdType = "";
        private boolean forceLogin;
        private boolean autoLogin;
        private ServerResponseListener responseListener;


        public Builder setForceLogin(boolean forceLogin) {
            this.forceLogin = forceLogin;
            return this;
        }

        public Builder setAppId(String appId) {
            this.appId = appId;
            return this;
        }

        public Builder setPassword(String password) {
            this.password = password;
            return this;
        }

        public Builder setVerifyCode(String verifyCode) {
            this.verifyCode = verifyCode;
            return this;
        }

        public Builder setUserName(String userName) {
            this.userName = userName;
            return this;
        }

        public Builder setRequestId(String requestId) {
            this.requestId = requestId;
            return this;
        }

        public Builder setRequestIdType(String requestIdType) {
            this.requestIdType = requestIdType;
            return this;
        }

        public Builder setPhoneNumber(String phoneNumber) {
            this.phoneNumber = phoneNumber;
            return this;
        }

        public Builder setAutoLogin(boolean autoLogin) {
            this.autoLogin = autoLogin;
            return this;
        }

        public Builder setResponseListener(ServerResponseListener responseListener) {
            this.responseListener = responseListener;
            return this;
        }

        /**
         * Each build() creates a fresh bean and copies all ten fields, so one Builder can produce
         * several beans. A field that was never set keeps its default: null for the strings other
         * than the two request ids, and false for the flags.
         */
        public AppLoginRequestBean build() {
            AppLoginRequestBean authAppLoginRequestBean = new AppLoginRequestBean();
            AppLoginRequestBean.setPhoneNumber(authAppLoginRequestBean, this.phoneNumber);
            AppLoginRequestBean.setForceLogin(authAppLoginRequestBean, this.forceLogin);
            AppLoginRequestBean.setAppId(authAppLoginRequestBean, this.appId);
            AppLoginRequestBean.setPassword(authAppLoginRequestBean, this.password);
            AppLoginRequestBean.setVerifyCode(authAppLoginRequestBean, this.verifyCode);
            AppLoginRequestBean.setUserName(authAppLoginRequestBean, this.userName);
            AppLoginRequestBean.setAutoLogin(authAppLoginRequestBean, this.autoLogin);
            AppLoginRequestBean.setResponseListener(authAppLoginRequestBean, this.responseListener);
            AppLoginRequestBean.setRequestId(authAppLoginRequestBean, this.requestId);
            AppLoginRequestBean.setRequestIdType(authAppLoginRequestBean, this.requestIdType);
            return authAppLoginRequestBean;
        }
    }

    /**
     * Overloaded by arity with the private instance setter of the same name. The two-argument call
     * resolves to this static form, which forwards to the one-argument setter. Because these forms
     * are public, a bean can still be changed after build().
     */
    public static void setRequestIdType(AppLoginRequestBean appLoginRequestBean, String appLoginRequestBeanrequestIdType) {
        appLoginRequestBean.setRequestIdType(appLoginRequestBeanrequestIdType);
    }

    public static void setRequestId(AppLoginRequestBean appLoginRequestBean, String appLoginRequestBeanrequestId) {
        appLoginRequestBean.setRequestId(appLoginRequestBeanrequestId);
    }

    public static void setResponseListener(AppLoginRequestBean appLoginRequestBean, ServerResponseListener appLoginRequestResponseListener) {
        appLoginRequestBean.setResponseListener(appLoginRequestResponseListener);
    }

    public static void setAutoLogin(AppLoginRequestBean appLoginRequestBean, boolean appLoginRequestAutoLogin) {
        appLoginRequestBean.setAutoLogin(appLoginRequestAutoLogin);
    }

    public static void setUserName(AppLoginRequestBean appLoginRequestBean, String appLoginRequestUserName) {
        appLoginRequestBean.setUserName(appLoginRequestUserName);
    }

    public static void setVerifyCode(AppLoginRequestBean appLoginRequestBean, String appLoginRequestVerifyCode) {
        appLoginRequestBean.setVerifyCode(appLoginRequestVerifyCode);
    }


    public static void setPassword(AppLoginRequestBean appLoginRequestBean, String appLoginRequestBeanPassword) {
        appLoginRequestBean.setPassword(appLoginRequestBeanPassword);
    }


    public static void setAppId(AppLoginRequestBean appLoginRequestBean, String appLoginRequestBeanAppId) {
        appLoginRequestBean.setAppId(appLoginRequestBeanAppId);
    }

    public static void setForceLogin(AppLoginRequestBean appLoginRequestBean, boolean appLoginRequestForceLogin) {
        appLoginRequestBean.setForceLogin(appLoginRequestForceLogin);
    }

    /**
     * Like the other static setters it does no checks, so a null or empty phone number is stored
     * as given.
     */
    public static void setPhoneNumber(AppLoginRequestBean appLoginRequestBean, String appLoginRequestPhoneNumber) {
        appLoginRequestBean.setPhoneNumber(appLoginRequestPhoneNumber);
    }
}
