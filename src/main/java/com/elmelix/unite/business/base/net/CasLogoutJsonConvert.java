/*
 * Lazily created singleton converter for responses carrying a status field. A body counts as
 * success only when status is exactly SUCCESS. In that case onSuccess receives that status text,
 * not the body.
 */
package com.elmelix.unite.business.base.net;

import com.elmelix.unite.business.base.ICallBack2;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @descr: 网络请求的结果处理
 */

public class CasLogoutJsonConvert extends IJsonConvert {

    /**
     * Uses double-checked locking; the volatile field makes the instance built inside the lock
     * visible to threads that skip the lock.
     */
    public static CasLogoutJsonConvert getInstance() {

        if (instance == null) {
            synchronized (CasLogoutJsonConvert.class) {
                if (instance == null) {
                    instance = new CasLogoutJsonConvert();
                }
            }
        }
        return instance;
    }

    private static volatile CasLogoutJsonConvert instance;

    private CasLogoutJsonConvert() {

    }

    @Override
    public boolean convertSuccResponse(int what, String str, ICallBack2 callBack) {
        // Both str and callBack are used without null checks, and every path returns true.
        try {
            JSONObject jsonObject = new JSONObject(str);
            String status = jsonObject.optString("status");
            if ("SUCCESS".equals(status)) {
                callBack.onSuccess(what, jsonObject.optString("status"));
                return true;
            } else {
                callBack.onFailed(what, jsonObject.optString("errorCode"),
                        jsonObject.optString("errorMessage"), null);
                return true;
            }
        } catch (JSONException e) {
            callBack.onFailed(what, "", e.getLocalizedMessage(), null);
            return true;
        }
    }

    @Override
    public void convertErrorResponse(int what, int errorCode, String errorMsg, ICallBack2 callBack) {
        callBack.onFailed(what, errorCode + "", errorMsg, null);
    }
}
