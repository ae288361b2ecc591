/*
 * Default NFC ID reader. Its buildNfcAuth returns null for any input and never calls the
 * IOCRCallback, so the result needs a null check before use.
 */
package com.elmelix.delegate.impl;

import android.content.Context;

import com.elmelix.delegate.api.INFCForIDR;
import com.elmelix.delegate.callback.IOCRCallback;

public class EmptyNFCForIDR implements INFCForIDR {

    @Override
    public INFCForIDR.INfcAuthenticator buildNfcAuth(final Context context, String idrNumber, int permissionType, IOCRCallback callback) {
        return null;
    }
}
