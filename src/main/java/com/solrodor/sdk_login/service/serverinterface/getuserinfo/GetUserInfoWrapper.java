/*
 * Requests user info by POSTing an empty body to the getUserInfo endpoint, then hands the raw
 * response string or the failure to the request bean's listener. The query comes from urlHandler,
 * using the service value saved in shared preferences plus apiVersion=301, and both branches add
 * the stored routing header. A type equal to the token constant also sends the stored token
 * header. Any other type, including an empty one, looks up by the bean's account instead.
 */
package com.solrodor.sdk_login.service.serverinterface.getuserinfo;

import android.net.Uri;
import android.util.Log;

import com.google.gson.JsonSyntaxException;
import com.solrodor.sdk_login.constant.LoginUrls;
import com.solrodor.sdk_login.net.OkHttpTask;
import com.solrodor.sdk_login.net.ResultCallBack;
import com.solrodor.sdk_login.service.serverinterface.base.ServerInterfaceBase;
import com.solrodor.sdk_login.utils.SharedPref;

import okhttp3.Request;
import okhttp3.internal.Util;

public class GetUserInfoWrapper extends ServerInterfaceBase<GetUserInfoRequestBean> {

    /**
     * These values are compared against the request bean's type. Only the token constant is
     * checked, so the account constant just names the default branch.
     */
    public static final String TYPE_GET_USER_INFO_BY_ACCOUNT = "TYPE_GET_USER_INFO_BY_ACCOUNT";
    public static final String TYPE_GET_USER_INFO_BY_TOKEN = "TYPE_GET_USER_INFO_BY_TOKEN";

    private static final String TAG = "GetUserInfoWrapper";

    @Override
    public void apply() {

        GetUserInfoRequestBean requestBean = t;

        String urlAsString;
        Request request;

        // equals is called on the type itself, so a null type throws here. The builder's empty
        // default avoids that case.
        if(requestBean.getType().equals(TYPE_GET_USER_INFO_BY_TOKEN)){
            urlAsString = urlHandler(LoginUrls.HOST_URL, "/cas/app/getUserInfo",
                    SharedPref.getInstance(context).getString("service", "") +
                            "&apiVersion=301");

            request = new
                    Request.Builder()
                    .url(urlAsString)
                    .header("routing", SharedPref.getInstance(context).getString("routing", ""))
                    .header("token", SharedPref.getInstance(context).getString("token", ""))
                    .post(Util.EMPTY_REQUEST)
                    .build();
        }else {
            // The account is appended URL-encoded, e.g. "s&apiVersion=301&account=a1". This branch
            // sends no token header.
            urlAsString = urlHandler(LoginUrls.HOST_URL, "/cas/app/getUserInfo",
                    SharedPref.getInstance(context).getString("service", "") +
                            "&apiVersion=301&account="+Uri.encode(requestBean.getAccount()));

            request = new
                    Request.Builder()
                    .url(urlAsString)
                    .header("routing", SharedPref.getInstance(context).getString("routing", ""))
                    .post(Util.EMPTY_REQUEST)
                    .build();
        }

        Log.e(TAG, "apply: url = " + urlAsString);
        OkHttpTask.getInstance(context).getAsynHttp(request, new ResultCallBack() {
            @Override
            public void onError(Request request, Exception e) {
                Log.e(TAG, e.getMessage() + ": with " + request.url().toString());
                requestBean.getListener().onError(e);
            }

            @Override
            public void onResponse(String response)
                    throws JsonSyntaxException , NullPointerException , IllegalStateException  {
                requestBean.getListener().onSuccess(response);
            }
        });
    }

}
