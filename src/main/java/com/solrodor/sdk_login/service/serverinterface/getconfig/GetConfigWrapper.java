/*
 * Sends a POST to the getConfig endpoint on the login host, with a JSON body built from the
 * request bean's params, and passes the raw response string or the error to the bean's listener.
 * The base class supplies the bean in t, along with the context, the JSON media type, the
 * useOlderApi flag and urlHandler, and apply reads them on every call. After a first failure apply
 * runs again, and only later failures reach the listener.
 */
package com.solrodor.sdk_login.service.serverinterface.getconfig;

import android.util.Log;

import com.google.gson.JsonSyntaxException;
import com.solrodor.sdk_login.bean.re.AppGetConfigureReBean;
import com.solrodor.sdk_login.constant.LoginUrls;
import com.solrodor.sdk_login.net.OkHttpTask;
import com.solrodor.sdk_login.net.ResultCallBack;
import com.solrodor.sdk_login.service.serverinterface.base.ServerInterfaceBase;
import com.solrodor.sdk_login.utils.JsonUtils;

import okhttp3.Request;
import okhttp3.RequestBody;

public class GetConfigWrapper extends ServerInterfaceBase<GetConfigRequestBean>{

    private static final String TAG = "GetConfigWrapper";
    /**
     * Counts failures across calls on this wrapper instance and is never reset. Once one failure
     * has happened, every later error is reported at once.
     */
    private int retryCount = 0;


    @Override
    public void apply() {
        GetConfigRequestBean requestBean = t;

        AppGetConfigureReBean configureBean = new AppGetConfigureReBean(requestBean.getParams());

        String urlAsString = LoginUrls.HOST_URL+"/cas/app/getConfig";
        // With the newer API, urlHandler also receives the params for the URL, while the body
        // still carries them as JSON.
        if(! useOlderApi){
            urlAsString = urlHandler(LoginUrls.HOST_URL, "/cas/app/getConfig", requestBean.getParams());
        }
        RequestBody requestBody = RequestBody.create(jsonType, JsonUtils.serialize(configureBean));
        Request request = new
                Request.Builder()
                .url(urlAsString)
                .post(requestBody)
                .build();
        OkHttpTask.getInstance(context).getAsynHttp(request, new ResultCallBack() {
            @Override
            public void onError(Request request, Exception e) {
                Log.e(TAG, e.getMessage() + ": with " + request.url().toString());
                // retry once before reporting the error
                if(retryCount==0){
                    GetConfigWrapper.this.apply();
                }else {
                    requestBean.getListener().onError(e);
                }
                retryCount++;

            }

            @Override
            public void onResponse(String response)
                    throws JsonSyntaxException , NullPointerException , IllegalStateException  {
                Log.e(TAG, "onResponse: ==========>" + response);
                requestBean.getListener().onSuccess(response);
            }
        });
    }

}
