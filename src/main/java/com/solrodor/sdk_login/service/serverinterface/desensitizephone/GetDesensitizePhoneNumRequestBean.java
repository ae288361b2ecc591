/*
 * Request bean with no parameters. Its constructor is private, so the nested Builder's build,
 * which returns a new empty bean on each call, is the way to create one.
 */
package com.solrodor.sdk_login.service.serverinterface.desensitizephone;

import com.solrodor.sdk_login.service.serverinterface.base.RequestBean;

public class GetDesensitizePhoneNumRequestBean extends RequestBean {
    private GetDesensitizePhoneNumRequestBean() {
    }


    public static class Builder {
        public GetDesensitizePhoneNumRequestBean build() {
            GetDesensitizePhoneNumRequestBean bean = new GetDesensitizePhoneNumRequestBean();
            return bean;
        }
    }
}
