/*
 * Base class for request wrappers. The constructor takes the Context and the older-API flag from
 * the initialized CasLoginSdk. applyServer stores the request bean in t and runs the subclass's
 * apply on a new thread, so apply never runs on the caller's thread.
 */
package com.solrodor.sdk_login.service.serverinterface.base;

import android.content.Context;

import com.solrodor.sdk_login.service.impl.CasLoginSdk;
import com.solrodor.sdk_login.service.impl.CasLoginSdkInitBean;

import okhttp3.MediaType;

public abstract class ServerInterfaceBase<T extends RequestBean> {
    public Context context;
    private CasLoginSdkInitBean casLoginSdkInitBean;
    public boolean useOlderApi;
    public MediaType jsonType = MediaType.parse("application/json;charset=utf-8");
    public T t;


    public ServerInterfaceBase() {
        CasLoginSdk casLoginSdk = CasLoginSdk.getInstance();
        if (casLoginSdk == null) {
            // Thrown when CasLoginSdk.getInstance() returns null, so every wrapper must be created
            // after the SDK is set up.
            throw new IllegalStateException("CASLoginSdk未初始化，请" +
                    "在Application的onCreate方法中调用" +
                    "CasLoginSdk.getInstance().init()！");
        }
        casLoginSdkInitBean = casLoginSdk.getCasLoginSdkInitBean();
        context = casLoginSdkInitBean.getContext();
        useOlderApi = casLoginSdkInitBean.getUserOlderApi();
    }

    /**
     * 启动这个网络请求操作
     */
    public void applyServer(final T requestBean) {
        if (context == null) {
            throw new IllegalStateException("创建网络请求时Context为空！");
        }
        this.t = requestBean;
        // t is assigned before start, so the new thread sees it. Each call starts its own thread
        // and overwrites t.
        new Thread(new Runnable() {
            @Override
            public void run() {
                apply();
            }
        }).start();
    }

    /**
     * 拼接 host、接口路径和 service 参数
     *
     * @param host    地址
     */
    public String urlHandler(String host, String url, String service) {
        return host + url + "?service=" + service;
    }

    /**
     * 定义子类启动具体的Link处理逻辑统一的接口
     */
    public abstract void apply();
}
