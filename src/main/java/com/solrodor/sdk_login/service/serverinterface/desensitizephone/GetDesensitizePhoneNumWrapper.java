/*
 * Wrapper for the desensitized-phone request. Its apply runs on applyServer's worker thread and
 * only reads the stored bean into a local variable.
 */
package com.solrodor.sdk_login.service.serverinterface.desensitizephone;

import com.solrodor.sdk_login.service.serverinterface.base.ServerInterfaceBase;

public class GetDesensitizePhoneNumWrapper extends ServerInterfaceBase<GetDesensitizePhoneNumRequestBean> {


    @Override
    public void apply() {
        GetDesensitizePhoneNumRequestBean requestBean = t;

    }
}
