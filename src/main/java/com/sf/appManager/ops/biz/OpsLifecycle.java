/*
 * Callback contract with ten event methods. DefaultOpsLifeCycle gives all ten empty bodies, so
 * implementers can override only the ones they need.
 */
package com.sf.appManager.ops.biz;

/**
 * 类描述：【运营数据获取结果回调】
 */
public interface OpsLifecycle {

    void onStartFetchOps();

    void onFetchSuccess(String dataStr);

    void onFailed(int errorCode, String msg);

    void onReceivedOpsData(int statusCode, String dataStr);

    void onGetOpsSuccess(String key, int code, String result);

    void onParseConfigOps(String key, String dataStr);

    void onSavedOps(String result);

    void onReceivedPushData(int pushType, String key, String pushMsg);

    void onModifiedOps(int pushType, String key);

    void onOpsValueChanged(String key, String dataStr);

}
