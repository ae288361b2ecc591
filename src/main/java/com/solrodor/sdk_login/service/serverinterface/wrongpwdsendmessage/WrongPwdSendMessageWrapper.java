/*
 * Sends a WrongPwdSendMessageRequestBean to /cas/app/verifycode/sendonpwdwrong. apply() serializes
 * the bean itself as unencrypted JSON, builds the URL with urlHandler from the host, the path and
 * the service value saved in preferences, and posts it asynchronously. The error or the raw
 * response string goes to the bean's listener. TYPE_SMS and TYPE_SFIM are the values this class
 * offers for the bean's type field.
 */
package com.solrodor.sdk_login.service.serverinterface.wrongpwdsendmessage;

import android.util.Log;

import com.google.gson.JsonSyntaxException;
import com.solrodor.sdk_login.constant.LoginUrls;
import com.solrodor.sdk_login.net.OkHttpTask;
import com.solrodor.sdk_login.net.ResultCallBack;
import com.solrodor.sdk_login.service.serverinterface.base.ServerInterfaceBase;
import com.solrodor.sdk_login.utils.JsonUtils;
import com.solrodor.sdk_login.utils.SharedPref;

import okhttp3.Request;
import okhttp3.RequestBody;

public class WrongPwdSendMessageWrapper extends ServerInterfaceBase<WrongPwdSendMessageRequestBean> {
    private static final String LOG_TAG = "WrongPwdSendMessageWrap";
    public static final String TYPE_SMS = "sms";
    public static final String TYPE_SFIM = "sfim";

    @Override
    public void apply() {
        // The bean is captured in a local that the anonymous callback reads, so unlike the other
        // wrappers no field is needed to reach it after apply() returns.
        WrongPwdSendMessageRequestBean bean = t;
        String serviceToken = SharedPref.getInstance(context).getString("service","");


        RequestBody requestBodyJson = RequestBody.create(jsonType, JsonUtils.serialize(bean));
        Request request = new Request.Builder().url(urlHandler(LoginUrls.HOST_URL, "/cas/app/verifycode/sendonpwdwrong", serviceToken)).post(requestBodyJson).build();

        OkHttpTask.getInstance(context).getAsynHttp(request, new ResultCallBack() {
            @Override
            public void onError(Request request, Exception e) {
                Log.e(LOG_TAG, e.getMessage() + ": with " + request.url().toString());
                // Both callbacks call the listener directly, so the bean must be built with one.
                bean.getListener().onError(e);
            }

            @Override
            public void onResponse(String response) throws JsonSyntaxException, NullPointerException, IllegalStateException {
                Log.e(LOG_TAG,"onResponse: ==========>"+response);
                bean.getListener().onSuccess(response);
            }
        });
    }
}
