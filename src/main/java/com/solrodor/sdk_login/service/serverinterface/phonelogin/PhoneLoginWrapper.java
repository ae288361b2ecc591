/*
 * Performs the SMS-code login. apply() stores the bean from the inherited field t. sendLogin()
 * then serializes the bean's account, code, service and device, together with a fixed login type,
 * into a JSON POST to the sms-login endpoint. OkHttpTask runs the call asynchronously, and the
 * bean's listener receives either the exception or the raw response string.
 */
package com.solrodor.sdk_login.service.serverinterface.phonelogin;

import android.util.Log;

import com.google.gson.JsonSyntaxException;
import com.solrodor.sdk_login.bean.re.PhoneLoginReBean;
import com.solrodor.sdk_login.constant.LoginUrls;
import com.solrodor.sdk_login.net.OkHttpTask;
import com.solrodor.sdk_login.net.ResultCallBack;
import com.solrodor.sdk_login.service.serverinterface.base.ServerInterfaceBase;
import com.solrodor.sdk_login.utils.JsonUtils;
import com.solrodor.sdk_login.utils.SharedPref;

import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * Logs in with an SMS code.
 */
public class PhoneLoginWrapper extends ServerInterfaceBase<PhoneLoginRequestBean> {

    private static final String LOG_TAG = "SIMCardLoginWrapper";
    /**
     * Shared between apply() and the callbacks, which read it when they run, so they report to
     * whichever bean the latest apply() stored.
     */
    private PhoneLoginRequestBean request;

    @Override
    public void apply() {
        request = t;
        sendLogin();
    }

    private void sendLogin() {
        final String account = request.getAccount();
        final String smsCode = request.getSmsCode();
        final String service = request.getService();
        final String device = request.getDevice();
        // Fixed login type for this endpoint. Account, code, service and device come from the bean
        // as set.
        final String loginType = "sms";
        final String json = JsonUtils.serialize(new PhoneLoginReBean(account, smsCode, service, device, loginType));
        final RequestBody requestBody = RequestBody.create(jsonType, json);

        // This local shadows the field, and onError's parameter shadows both, which is why the
        // callbacks use PhoneLoginWrapper.this.request. Routing and service fall back to "" when
        // SharedPref holds none, and unlike the message-service call no token header is sent.
        final Request request = new Request.Builder()
                .url(urlHandler(LoginUrls.HOST_URL, "/cas/app/smslogin", SharedPref.getInstance(context).getString("service", "")))
                .header("routing", SharedPref.getInstance(context).getString("routing", ""))
                .post(requestBody)
                .build();


        OkHttpTask.getInstance(context).getAsynHttp(request, new ResultCallBack() {
            @Override
            public void onError(Request request, Exception e) {
                Log.e(LOG_TAG, e.getMessage() + ": with " + request.url().toString());
                PhoneLoginWrapper.this.request.getListener().onError(e);
            }

            @Override
            public void onResponse(String response)
                    throws JsonSyntaxException, NullPointerException,
                    IllegalStateException {
                // The login response carries credentials, so its body is not logged
                Log.e(LOG_TAG, "login onResponse");
                PhoneLoginWrapper.this.request.getListener().onSuccess(response);
            }
        });
    }
}
