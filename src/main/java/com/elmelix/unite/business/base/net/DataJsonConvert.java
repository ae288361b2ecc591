/*
 * Lazily created singleton converter for JSON envelopes with a success flag. When the flag is
 * true, onSuccess gets the obj field as a string; otherwise onFailed gets errorCode and
 * errorMessage.
 */
package com.elmelix.unite.business.base.net;

import com.elmelix.unite.business.base.ICallBack2;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @descr: 网络请求的结果处理
 */

public class DataJsonConvert extends IJsonConvert {

    /**
     * Double-checked locking over a volatile field, so only one instance is built even when the
     * first calls happen concurrently.
     */
    public static DataJsonConvert getInstance() {

        if (instance == null) {
            synchronized (DataJsonConvert.class) {
                if (instance == null) {
                    instance = new DataJsonConvert();
                }
            }
        }
        return instance;
    }

    private static volatile DataJsonConvert instance;

    private DataJsonConvert() {

    }

    @Override
    public boolean convertSuccResponse(int what, String str, ICallBack2 callBack) {
        try {
            JSONObject jsonObject = new JSONObject(str);
            if (jsonObject.optBoolean("success")) {
                // optString yields an empty string when obj is missing, and the JSON text when it
                // holds an object or array.
                callBack.onSuccess(what, jsonObject.optString("obj"));
                return true;
            } else {
                callBack.onFailed(what, jsonObject.optString("errorCode"), jsonObject.optString("errorMessage"), null);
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
