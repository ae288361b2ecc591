/*
 * Stand-in for the IM app's open API (com.solrodor.sfim.openapi2, not published): only the members the
 * login library calls. The IM app is never present in this build.
 */
package com.solrodor.sfim.openapi2;

import android.app.Activity;
import android.content.Intent;

import com.solrodor.sfim.openapi2.core.base.StatusCode;
import com.solrodor.sfim.openapi2.core.callback.ValidCallback;
import com.solrodor.sfim.openapi2.core.exception.FSNotInstallException;
import com.solrodor.sfim.openapi2.core.interf.IFSAPIEventHandler;
import com.solrodor.sfim.openapi2.protocol.interf.IFSProtocolApi;

public class FSOpenAPIFactory {
    /** Code the IM app answers with when it is not installed. */
    public static final int FS_NOT_INSTALLED = 40102;

    /** An API that reports the IM app as not installed. */
    public static IFSProtocolApi createProtocolSFAPI(Activity activity, String appId, String appSecret, boolean test) {
        return new IFSProtocolApi() {
            @Override
            public boolean isFSAppInstalled() {
                return false;
            }

            @Override
            public String getFSVersion() throws FSNotInstallException {
                throw new FSNotInstallException();
            }

            @Override
            public String getAppInstallUrl() {
                return "";
            }

            @Override
            public void openMicroService(String name, String extraUrl, ValidCallback callback) {
                callback.validEnd(new StatusCode(FS_NOT_INSTALLED, "not installed"));
            }

            @Override
            public void handleIntent(Intent intent, IFSAPIEventHandler handler) {
            }
        };
    }
}
