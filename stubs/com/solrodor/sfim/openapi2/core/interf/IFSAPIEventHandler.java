/*
 * Stand-in for the IM app's open API (com.solrodor.sfim.openapi2, not published): only the members the
 * login library calls. The IM app is never present in this build.
 */
package com.solrodor.sfim.openapi2.core.interf;

import com.solrodor.sfim.openapi2.core.base.BaseReq;
import com.solrodor.sfim.openapi2.core.base.BaseResp;

public interface IFSAPIEventHandler {
    void onReq(BaseReq req);

    void onResp(BaseResp resp);
}
