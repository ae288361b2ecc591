/*
 * Stand-in for the IM app's open API (com.solrodor.sfim.openapi2, not published): only the members the
 * login library calls. The IM app is never present in this build.
 */
package com.solrodor.sfim.openapi2.protocol.interf;

import android.content.Intent;

import com.solrodor.sfim.openapi2.core.callback.ValidCallback;
import com.solrodor.sfim.openapi2.core.exception.FSNotInstallException;
import com.solrodor.sfim.openapi2.core.interf.IFSAPIEventHandler;

public interface IFSProtocolApi {
    boolean isFSAppInstalled();

    String getFSVersion() throws FSNotInstallException;

    String getAppInstallUrl();

    void openMicroService(String name, String extraUrl, ValidCallback callback);

    void handleIntent(Intent intent, IFSAPIEventHandler handler);
}
