/*
 * Issues a GET to the qrcode endpoint on the login host with the stored routing header, and
 * forwards the raw response string or the failure to the request bean's listener. The query always
 * carries type. The id, service and device parameters are added only when fsId is non-empty.
 * Errors go straight to the listener without a retry.
 */
package com.solrodor.sdk_login.service.serverinterface.getfengshengloginid;

import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.JsonSyntaxException;
import com.solrodor.sdk_login.constant.LoginUrls;
import com.solrodor.sdk_login.net.OkHttpTask;
import com.solrodor.sdk_login.net.ResultCallBack;
import com.solrodor.sdk_login.service.serverinterface.base.ServerInterfaceBase;
import com.solrodor.sdk_login.utils.SharedPref;

import okhttp3.Request;

public class GetFengShengLoginIdWrapper extends ServerInterfaceBase<GetFengShengLoginIdRequestBean> {

    private static final String TAG = "GetUserInfoWrapper";

    @Override
    public void apply() {

        GetFengShengLoginIdRequestBean requestBean = t;
        String fsId = requestBean.getFsId();
        String type = requestBean.getType();

        String urlAsString = LoginUrls.HOST_URL+"/cas/qrcode?type=" + type;

        // When fsId is null or empty only type is sent. Otherwise each extra value is URL-encoded,
        // so fsId "a b" becomes id=a%20b, while type is appended without encoding.
        if(! TextUtils.isEmpty(fsId)){

            String service = requestBean.getService();
            String device = requestBean.getDevice();

            urlAsString = LoginUrls.HOST_URL+"/cas/qrcode?type=" + type +
                    "&id=" + Uri.encode(fsId) + "&service=" + Uri.encode(service) + "&device=" + Uri.encode(device);
        }

        Request request = new
                Request.Builder()
                .url(urlAsString)
                .header("routing", SharedPref.getInstance(context).getString("routing", ""))
                .get()
                .build();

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
