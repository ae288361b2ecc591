/*
 * Sends one SMS login request. apply runs on the worker thread that applyServer starts and takes
 * the stored bean. It serializes the bean's fields, plus the login type "sms", into a JSON body
 * and posts it asynchronously. The outcome goes back through the bean's listener: the raw response
 * text on success, or the exception on failure.
 */
package com.solrodor.sdk_login.service.serverinterface.apploginsms;

import android.util.Log;

import com.google.gson.JsonSyntaxException;
import com.solrodor.sdk_login.bean.re.AppLoginSMSReBean;
import com.solrodor.sdk_login.constant.LoginUrls;
import com.solrodor.sdk_login.net.OkHttpTask;
import com.solrodor.sdk_login.net.ResultCallBack;
import com.solrodor.sdk_login.service.serverinterface.base.ServerInterfaceBase;
import com.solrodor.sdk_login.utils.JsonUtils;
import com.solrodor.sdk_login.utils.SharedPref;

import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * <p>
 * 进行登录相关网络请求时的控制器，单次登录请求创建一个实例
 * 实例的创建建议统一使用 ServerInterfaceCreator 的 create 方法
 */
public class AppLoginSMSWrapper extends ServerInterfaceBase<AppLoginSMSRequestBean> {
    private static final String LOG_TAG = "AppLoginWrapper";
    private AppLoginSMSRequestBean requestBean;

    /**
     * 开始登录流程
     */
    @Override
    public void apply() {
        // Takes the bean that applyServer stored in t, so that sendRequest and both callbacks read
        // it from this field.
        requestBean = t;
        sendRequest();
    }


    private void sendRequest() {
        String json = JsonUtils.serialize(new AppLoginSMSReBean(
                requestBean.getPhoneNumber(),
                requestBean.getService(),
                requestBean.getAcctype(),
                requestBean.getDeviceId(),
                requestBean.getRequestId(),
                "sms"
        ));
        RequestBody body = RequestBody.create(jsonType, json);
        // The saved keyid, routing and token values go out as headers, each as an empty string
        // when nothing is stored. The requestId header takes the bean's value, which must not be
        // null because OkHttp rejects null header values.
        Request request = new Request.Builder()

                .url(LoginUrls.HOST_URL + "/cas/app/login3.0")
                .header("keyid", SharedPref.getInstance(context).getString("keyid", ""))
                .header("routing", SharedPref.getInstance(context).getString("routing", ""))
                .header("token", SharedPref.getInstance(context).getString("token", ""))
                .header("requestId", requestBean.getRequestId())
                .post(body)
                .build();
        OkHttpTask.getInstance(context).getAsynHttp(request, new ResultCallBack() {
            @Override
            public void onError(Request request, Exception e) {
                Log.e(LOG_TAG, e.getMessage() + ": with " + request.url().toString());
                // Failures reach the caller only through the listener, after the exception message
                // and the URL are logged.
                requestBean.getListener().onError(e);
            }

            @Override
            public void onResponse(String response) throws
                    JsonSyntaxException,
                    NullPointerException,
                    IllegalStateException {
                // 登录结果中含有凭据，不写入日志
                Log.e(LOG_TAG, "login onResponse received");
                // The body is passed on unparsed, and parsing is left to the listener.
                requestBean.getListener().onSuccess(response);
            }
        });
    }


}
