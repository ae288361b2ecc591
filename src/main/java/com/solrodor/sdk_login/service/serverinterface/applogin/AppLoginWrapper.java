/*
 * Sends an app login for the AppLoginRequestBean held in t. apply() fixes the request, then
 * sendLoginRequest encrypts the password with RSA, serializes the fields to JSON and posts them
 * asynchronously to the login3.0 path through OkHttpTask. The raw response string, or the
 * exception, goes back to that request's own ServerResponseListener, so parsing is left to the
 * listener.
 */
package com.solrodor.sdk_login.service.serverinterface.applogin;

import android.util.Log;

import com.google.gson.JsonSyntaxException;
import com.solrodor.sdk_login.bean.re.AppLoginReBean;
import com.solrodor.sdk_login.constant.LoginUrls;
import com.solrodor.sdk_login.net.OkHttpTask;
import com.solrodor.sdk_login.net.ResultCallBack;
import com.solrodor.sdk_login.service.serverinterface.base.ServerInterfaceBase;
import com.solrodor.sdk_login.utils.JsonUtils;
import com.solrodor.sdk_login.utils.RSAEncryptUtil;
import com.solrodor.sdk_login.utils.SharedPref;

import okhttp3.Request;
import okhttp3.RequestBody;

public class AppLoginWrapper extends ServerInterfaceBase<AppLoginRequestBean> {



    private static final String TAG = "AppLoginWrapper";

    private AppLoginRequestBean request;

    @Override
    public void apply() {
        // Each send keeps its own request for its callbacks, so a second apply() before the first
        // reply leaves each reply with the listener of the request that sent it.
        this.request = this.t;
        sendLoginRequest();
    }

    private void sendLoginRequest() {
        final AppLoginRequestBean sentRequest = this.request;
        SharedPref sharedPref = SharedPref.getInstance(context);
        String publicKey = sharedPref.getString("PUBLIC_KEY", "");
        // The public key is read from shared preferences under PUBLIC_KEY and has to be stored
        // before this call. Only the password is encrypted; the other fields go into
        // AppLoginReBean as given.
        String encryptPass = RSAEncryptUtil.encryptRSAData(publicKey, this.request.getPassword());
        AppLoginReBean appLoginReBean = new AppLoginReBean(this.request.getUserName(), encryptPass, this.request.getVerifyCode(), this.request.getPhoneNumber(), this.request.getAppId());
        String json = JsonUtils.serialize(appLoginReBean);
        RequestBody requestBody = RequestBody.create(jsonType, json);
        // This local shadows the request field, which is why the field is read as this.request
        // from here on.
        Request request;
        // The older API posts to the bare path and omits the requestIdType header. The newer one
        // builds the URL with urlHandler and the stored service value, then appends
        // apiVersion=301.
        if (this.useOlderApi) {
            request = new Request.Builder().url(LoginUrls.HOST_URL + "/cas/app/login3.0")
                    .header("keyid", SharedPref.getInstance(this.context).getString("keyid", ""))
                    .header("routing", SharedPref.getInstance(this.context).getString("routing", ""))
                    .header("token", SharedPref.getInstance(this.context).getString("token", ""))
                    .header("requestId", this.request.getRequestId())
                    .post(requestBody)
                    .build();
        } else {
            String url = urlHandler(LoginUrls.HOST_URL, "/cas/app/login3.0", SharedPref.getInstance(this.context).getString("service", "")) +
                    "&apiVersion=301";
            request = new Request.Builder().url(url)
                    .header("keyid", SharedPref.getInstance(this.context).getString("keyid", ""))
                    .header("routing", SharedPref.getInstance(this.context).getString("routing", ""))
                    .header("token", SharedPref.getInstance(this.context).getString("token", ""))
                    .header("requestId", this.request.getRequestId())
                    .header("requestIdType", this.request.getRequestIdType())
                    .post(requestBody)
                    .build();
        }
        // Both callbacks pass results to the listener unchanged. onError logs the failing URL and
        // forwards the exception, and onResponse forwards the body string without parsing it.
        OkHttpTask.getInstance(this.context).getAsynHttp(request, new ResultCallBack() {

            @Override
            public void onError(Request request, Exception e) {
                Log.e(TAG, e.getMessage() + ": with " + request.url().toString());
                sentRequest.getResponseListener().onError(e);
            }


            @Override
            public void onResponse(String response) throws JsonSyntaxException, NullPointerException, IllegalStateException {
                Log.e(TAG, "login onResponse: " + response);
                sentRequest.getResponseListener().onSuccess(response);
            }
        });
    }
}
