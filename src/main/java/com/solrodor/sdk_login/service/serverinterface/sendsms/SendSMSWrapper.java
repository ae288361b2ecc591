/*
 * Sends an SMS request to the login server for a phone number, account and slide code. apply()
 * copies the inherited bean t into a field, then sendSms() serializes the three values to JSON,
 * RSA-encrypts the bytes with the public key saved in preferences under PUBLIC_KEY, and posts them
 * to /cas/app/sendSmsV2 with the saved keyid value as a header. The call is asynchronous: the
 * network exception or the server's raw response string is handed to the listener carried by the
 * same bean.
 */
package com.solrodor.sdk_login.service.serverinterface.sendsms;

import android.util.Log;

import com.google.gson.JsonSyntaxException;
import com.solrodor.sdk_login.bean.re.SendSmsReBean;
import com.solrodor.sdk_login.constant.LoginUrls;
import com.solrodor.sdk_login.net.OkHttpTask;
import com.solrodor.sdk_login.net.ResultCallBack;
import com.solrodor.sdk_login.service.serverinterface.base.ServerInterfaceBase;
import com.solrodor.sdk_login.utils.JsonUtils;
import com.solrodor.sdk_login.utils.RSAEncryptUtil;
import com.solrodor.sdk_login.utils.SharedPref;

import java.io.UnsupportedEncodingException;

import okhttp3.Request;
import okhttp3.RequestBody;

public class SendSMSWrapper extends ServerInterfaceBase<SendSmsRequestBean> {
    private static final String LOG_TAG = "SendSMSWrapper";
    private SendSmsRequestBean requestBean;

    @Override
    public void apply() {
        // The bean is kept in a field before sendSms() runs because the callbacks read it through
        // getRequestBean() later, after apply() has returned.
        requestBean = t;
        sendSms();
    }

    private void sendSms() {
        String account = this.requestBean.getAccount();
        String phoneNumber = requestBean.getPhone();
        String slideCode = requestBean.getSlideCode();
        String key = SharedPref.getInstance(context).getString("PUBLIC_KEY","");
        // The argument order is phone, account, slide code, which differs from the getter order
        // above and must match the SendSmsReBean constructor.
        String json = JsonUtils.serialize(new SendSmsReBean(phoneNumber, account, slideCode));
        // 信息加密处理
        byte[] enc = null;
        try {
            // The whole JSON text is encrypted as UTF-8 bytes, so the body posted under jsonType
            // is the ciphertext, not the JSON itself.
            enc = RSAEncryptUtil.encryptRSAData(key, json.getBytes("utf-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // 构建请求实体
        RequestBody requestBodyJson = RequestBody.create(jsonType, enc);
        Request request = new Request.Builder().header("keyid",SharedPref.getInstance(context).getString("keyid",""))
                .url(LoginUrls.HOST_URL + "/cas/app/sendSmsV2").post(requestBodyJson)
                .build();
        // 开启网络请求
        OkHttpTask.getInstance(context).getAsynHttp(request, new ResultCallBack() {
            @Override
            public void onError(Request request, Exception e) {
                Log.e(LOG_TAG, e.getMessage() + ": with " + request.url().toString());
                SendSmsRequestBean requestBean = getRequestBean();
                // The listener is called without a null check here and in onResponse, so the bean
                // must have been built with one.
                requestBean.getListener().onError(e);
            }

            @Override
            public void onResponse(String response) throws JsonSyntaxException, NullPointerException, IllegalStateException {
                Log.e(LOG_TAG,"login onResponse: "+response);
                SendSmsRequestBean requestBean = getRequestBean();
                // The response string is forwarded unparsed; turning it into a result is left to
                // the listener.
                requestBean.getListener().onSuccess(response);
            }
        });
    }

    private SendSmsRequestBean getRequestBean(){
        return this.requestBean;
    }
}
