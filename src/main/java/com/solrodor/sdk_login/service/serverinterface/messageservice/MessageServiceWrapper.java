/*
 * Turns a MessageServiceRequestBean into an authenticated JSON POST to the message-service
 * endpoint and reports the result through the bean's listener. apply() reads the bean from the
 * inherited field t and picks the body shape from its type. It then builds the request with values
 * stored in SharedPref and hands it to OkHttpTask for asynchronous execution. The response string
 * is forwarded unparsed.
 */
package com.solrodor.sdk_login.service.serverinterface.messageservice;

import android.util.Log;

import com.google.gson.JsonSyntaxException;
import com.solrodor.sdk_login.bean.re.SendFengshengMessageReBean;
import com.solrodor.sdk_login.bean.re.SendPhoneMessageReBean;
import com.solrodor.sdk_login.constant.LoginUrls;
import com.solrodor.sdk_login.net.OkHttpTask;
import com.solrodor.sdk_login.net.ResultCallBack;
import com.solrodor.sdk_login.service.serverinterface.base.ServerInterfaceBase;
import com.solrodor.sdk_login.utils.JsonUtils;
import com.solrodor.sdk_login.utils.SharedPref;

import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * Sends a message through the message service, by phone or by Fengsheng (SFIM).
 */
public class MessageServiceWrapper extends ServerInterfaceBase<MessageServiceRequestBean> {

    private static final String TAG = "MessageServiceWrapper";

    /**
     * Matched against MessageServiceRequestBean.getType(); the matching value is also sent inside
     * the request body.
     */
    public final static String TYPE_PHONE = "PHONE";
    public final static String TYPE_FENGSHENG = "SFIM";

    @Override
    public void apply() {

        final MessageServiceRequestBean messageBean = t;
        RequestBody body = null;
        final String type = messageBean.getType();
        // equals is called on the type, so the bean's type must not be null. The phone branch
        // sends the type and phone, while the SFIM branch sends the type, userId and fengshengId.
        if (type.equals(TYPE_PHONE)) {
            final String phone = messageBean.getPhone();
            final SendPhoneMessageReBean reBean = new SendPhoneMessageReBean(type, phone);
            body = RequestBody.create(jsonType, JsonUtils.serialize(reBean));
        } else if (type.equals(MessageServiceWrapper.TYPE_FENGSHENG)) {
            final SendFengshengMessageReBean reBean = new SendFengshengMessageReBean(type, messageBean.getUserId(), messageBean.getFengshengId());
            body = RequestBody.create(jsonType, JsonUtils.serialize(reBean));
        }
        // Service, routing and token come from SharedPref, defaulting to "" when nothing was
        // stored; "&apiVersion=301" is appended to whatever urlHandler returns.
        final Request request = new Request.Builder()
                .url(urlHandler(LoginUrls.HOST_URL, "/cas/app/messageService", SharedPref.getInstance(context).getString("service", "")) + "&apiVersion=301")
                .header("routing", SharedPref.getInstance(context).getString("routing", ""))
                .header("token", SharedPref.getInstance(context).getString("token", ""))
                .header("ActionType", "Send")
                .post(body)
                .build();

        OkHttpTask.getInstance(context).getAsynHttp(request,
                new ResultCallBack() {
                    @Override
                    public void onError(Request request, Exception e) {
                        Log.e(TAG, e.getMessage() + ": with " + request.url().toString());
                        // Both callbacks use the bean captured in apply(), so each request reports
                        // to its own listener.
                        messageBean.getListener().onError(e);
                    }

                    @Override
                    public void onResponse(String response)
                            throws JsonSyntaxException, NullPointerException,
                            IllegalStateException {
                        // The raw response body goes to the listener; parsing is left to the
                        // caller.
                        messageBean.getListener().onSuccess(response);
                    }
                });

    }

}
