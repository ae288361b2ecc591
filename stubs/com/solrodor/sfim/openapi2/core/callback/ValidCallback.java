/*
 * Stand-in for the IM app's open API (com.solrodor.sfim.openapi2, not published): only the members the
 * login library calls. The IM app is never present in this build.
 */
package com.solrodor.sfim.openapi2.core.callback;

import com.solrodor.sfim.openapi2.core.base.StatusCode;

public interface ValidCallback {
    void validStart();

    void validEnd(StatusCode code);
}
