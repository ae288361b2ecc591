/*
 * Performs a SIM card login by posting the request bean's values as plain JSON to
 * /cas/app/simlogin. apply() stores the inherited bean, then sendLogin() reads its five fields,
 * wraps them with the fixed type "sim" in a SIMCardLoginReBean, and sends the request
 * asynchronously. The URL comes from urlHandler given the host, the path and the service value
 * kept in preferences, and the saved routing value is sent in a routing header. Both the error and
 * the response are passed to the listener on the same bean.
 */
package com.solrodor.sdk_login.service.serverinterface.simcardlogin;

import android.util.Log;

import com.google.gson.JsonSyntaxException;
import com.solrodor.sdk_login.bean.re.SIMCardLoginReBean;
import com.solrodor.sdk_login.constant.LoginUrls;
import com.solrodor.sdk_login.net.OkHttpTask;
import com.solrodor.sdk_login.net.ResultCallBack;
import com.solrodor.sdk_login.service.serverinterface.base.ServerInterfaceBase;
import com.solrodor.sdk_login.utils.JsonUtils;
import com.solrodor.sdk_login.utils.SharedPref;

import okhttp3.Request;
import okhttp3.RequestBody;

public class SIMCardLoginWrapper extends ServerInterfaceBase<SIMCardLoginRequestBean> {
    private static final String LOG_TAG = "SIMCardLoginWrapper";
    private SIMCardLoginRequestBean requestBean;

    @Override
    public void apply() {
        // Kept in a field because the asynchronous callbacks fetch it through getRequestBean()
        // after apply() has returned.
        requestBean = t;
        sendLogin();
    }

    private void sendLogin() {
        //login params
        String sdkAppId = this.requestBean.getSdkAppId();
        String token = requestBean.getToken();
        String service = requestBean.getService();
        String deviceId = requestBean.getDeviceId();
        String phoneMask = requestBean.getPhoneMask();

        // Unlike the SMS request, this body is not encrypted; the argument order service,
        // sdkAppId, deviceId, token, phoneMask, "sim" must match the SIMCardLoginReBean
        // constructor.
        String json = JsonUtils.serialize(new SIMCardLoginReBean(service,sdkAppId, deviceId, token,phoneMask,"sim"));
        // 构建请求实体
        RequestBody requestBodyJson = RequestBody.create(jsonType, json);
        Request request = new Request.Builder().url(urlHandler(LoginUrls.HOST_URL, "/cas/app/simlogin", SharedPref.getInstance(context).getString("service",""))).header("routing",SharedPref.getInstance(context).getString("routing","")).post(requestBodyJson)
                .build();
        // 开启登录网路请求
        OkHttpTask.getInstance(context).getAsynHttp(request, new ResultCallBack() {
            @Override
            public void onError(Request request, Exception e) {
                Log.e(LOG_TAG, e.getMessage() + ": with " + request.url().toString());
                SIMCardLoginRequestBean requestBean = getRequestBean();
                // The listener is called without a null check, so the bean must have been built
                // with one.
                requestBean.getListener().onError(e);
            }

            @Override
            public void onResponse(String response) throws JsonSyntaxException, NullPointerException, IllegalStateException {
                // the login response carries credentials, so only its arrival is logged
                Log.e(LOG_TAG,"login onResponse received");
                SIMCardLoginRequestBean requestBean = getRequestBean();
                // The raw response string is forwarded without parsing.
                requestBean.getListener().onSuccess(response);
            }
        });
    }

    private SIMCardLoginRequestBean getRequestBean(){
        return requestBean;
    }
}
