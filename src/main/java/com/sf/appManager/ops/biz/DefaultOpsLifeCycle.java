/*
 * Implements every OpsLifecycle callback with an empty body. Callers can pass it where no
 * callbacks are wanted, or subclass it and override only the events they need.
 */
package com.sf.appManager.ops.biz;

/**
 * 描述：【默认回调】
 */
public class DefaultOpsLifeCycle implements OpsLifecycle {

    @Override
    public void onStartFetchOps() {

    }


    @Override
    public void onFetchSuccess(String response) {

    }

    /**
     * A subclass that does not override this method drops failures silently.
     */
    @Override
    public void onFailed(int errorCode, String msg) {

    }

    @Override
    public void onReceivedOpsData(int statusCode, String response) {

    }

    @Override
    public void onParseConfigOps(String key, String configOps) {

    }

    @Override
    public void onSavedOps(String result) {

    }

    @Override
    public void onReceivedPushData(int pushType, String key, String pushMsg) {

    }

    @Override
    public void onModifiedOps(int pushType, String key) {

    }

    @Override
    public void onGetOpsSuccess(String key, int code, String result) {

    }

    @Override
    public void onOpsValueChanged(String key, String dataStr) {

    }

}
