/*
 * Factory contract for reading identity cards over NFC. buildNfcAuth takes a Context, a file
 * directory, a client type and an IOCRCallback and returns an INfcAuthenticator. The caller then
 * drives that authenticator with a ready Intent and with view visibility and destroy events.
 */
package com.elmelix.delegate.api;

import android.content.Context;
import android.content.Intent;

import com.elmelix.delegate.callback.IOCRCallback;

public interface INFCForIDR {

    INfcAuthenticator buildNfcAuth(Context context, String fileDir, int clientType, IOCRCallback callback);

    interface INfcAuthenticator {
        void onReady(Intent data);
        void onViewInvisible();
        void onViewVisible();
        void onViewDestroy();
    }

    /**
     * KEY_IDR_IDCARDUUID and KEY_IDR_TOKEN differ from their constant names, while the status
     * values are equal to their own names.
     */
    interface NFCKeys {
        String IDR_ICCARD_SUCCESS = "IDR_ICCARD_SUCCESS";
        String IDR_EVENT_RESUME = "IDR_EVENT_RESUME";
        String KEY_IDR_IDCARDUUID = "IDCardUUID";
        String KEY_IDR_TOKEN = "token";
        String KEY_IDR_RESULT = "result";
        String KEY_STATUS = "STATUS";
        String SUCCESS = "SUCCESS";
        String IDR_NOT_READY = "IDR_NOT_READY";
        String IDR_SUCCESS = "IDR_SUCCESS";
        String IDR_FAIL = "IDR_FAIL";
        String IDR_SERVER_ERROR = "IDR_SERVER_ERROR";
        String NON_NFC = "NON_NFC";
        String NFC_DISABLE = "NFC_DISABLE";
        String NFC_ENABLE = "NFC_ENABLE";
        String FAIL = "FAIL";
    }
}
