/*
 * Serializable holder for one status string, set only by the constructor and read back through
 * getResult.
 */
package com.solrodor.sdk_login.bean.rs;

import java.io.Serializable;

public class SendSmsRsBean implements Serializable {
    private String status;

    public SendSmsRsBean(String status) {
        this.status = status;
    }

    public String getResult() {
        return status;
    }
}
