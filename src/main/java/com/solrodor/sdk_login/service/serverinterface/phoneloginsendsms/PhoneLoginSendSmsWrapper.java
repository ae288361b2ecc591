/*
 * Asks the server to send an SMS login code. apply() stores the bean from the inherited field t,
 * and sendSms() posts its phone number as JSON to the send-code endpoint. Routing and service are
 * read from SharedPref, defaulting to "". OkHttpTask runs the call asynchronously, and the bean's
 * listener receives either the exception or the raw response string.
 */
package com.solrodor.sdk_login.service.serverinterface.phoneloginsendsms;

import android.util.Log;

import com.google.gson.JsonSyntaxException;
import com.solrodor.sdk_login.bean.re.PhoneLoginSendSmsReBean;
import com.solrodor.sdk_login.constant.LoginUrls;
import com.solrodor.sdk_login.net.OkHttpTask;
import com.solrodor.sdk_login.net.ResultCallBack;
import com.solrodor.sdk_login.service.serverinterface.base.ServerInterfaceBase;
import com.solrodor.sdk_login.utils.JsonUtils;
import com.solrodor.sdk_login.utils.SharedPref;

import okhttp3.Request;
import okhttp3.RequestBody;

public class PhoneLoginSendSmsWrapper extends ServerInterfaceBase<PhoneLoginSendSmsRequestBean> {

    private static final String LOG_TAG = "SIMCardLoginWrapper";
    /**
     * Read again by the callbacks when they run, so they report to whichever bean the latest
     * apply() stored.
     */
    private PhoneLoginSendSmsRequestBean request;

    @Override
    public void apply() {
        request = t;
        sendSms();
    }

    private void sendSms() {
        final String phone = request.getPhone();
        final String json = JsonUtils.serialize(new PhoneLoginSendSmsReBean(phone));
        final RequestBody requestBody = RequestBody.create(jsonType, json);

        // This local shadows the field, and onError's parameter shadows it again, so the callbacks
        // reach the bean through PhoneLoginSendSmsWrapper.this.request.
        final Request request = new Request.Builder()
                .url(urlHandler(LoginUrls.HOST_URL, "/cas/app/sendSmsCode", SharedPref.getInstance(context).getString("service", "")))
                .header("routing", SharedPref.getInstance(context).getString("routing", ""))
                .post(requestBody)
                .build();


        OkHttpTask.getInstance(context).getAsynHttp(request, new ResultCallBack() {
            @Override
            public void onError(Request request, Exception e) {
                Log.e(LOG_TAG, e.getMessage() + ": with " + request.url().toString());
                PhoneLoginSendSmsWrapper.this.request.getListener().onError(e);
            }

            @Override
            public void onResponse(String response)
                    throws JsonSyntaxException, NullPointerException,
                    IllegalStateException {
                // The full response body is written to the log before being passed on unparsed.
                Log.e(LOG_TAG, "login onResponse: " + response);
                PhoneLoginSendSmsWrapper.this.request.getListener().onSuccess(response);
            }
        });

    }

}
