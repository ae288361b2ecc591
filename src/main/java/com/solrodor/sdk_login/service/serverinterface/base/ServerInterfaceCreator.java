/*
 * Maps each InterfaceType to a newly constructed wrapper, one per call. The caller then passes a
 * request bean to that wrapper through applyServer.
 */
package com.solrodor.sdk_login.service.serverinterface.base;

import com.solrodor.sdk_login.service.serverinterface.applogin.AppLoginWrapper;
import com.solrodor.sdk_login.service.serverinterface.apploginsms.AppLoginSMSWrapper;
import com.solrodor.sdk_login.service.serverinterface.getconfig.GetConfigWrapper;
import com.solrodor.sdk_login.service.serverinterface.phonelogin.PhoneLoginWrapper;
import com.solrodor.sdk_login.service.serverinterface.phoneloginsendsms.PhoneLoginSendSmsWrapper;
import com.solrodor.sdk_login.service.serverinterface.sendsms.SendSMSWrapper;
import com.solrodor.sdk_login.service.serverinterface.simcardlogin.SIMCardLoginWrapper;
import com.solrodor.sdk_login.service.serverinterface.wrongpwdsendmessage.WrongPwdSendMessageWrapper;

public class ServerInterfaceCreator {
    /**
     * Every wrapper built here runs the ServerInterfaceBase constructor, so this throws
     * IllegalStateException when the SDK is not initialized. A null type makes the switch throw
     * NullPointerException.
     */
    public static ServerInterfaceBase create(InterfaceType type) {
        ServerInterfaceBase result = null;
        switch (type) {

            case GET_CONFIG:
                result = new GetConfigWrapper();
                break;

            case APP_LOGIN:
                result = new AppLoginWrapper();
                break;

            case APP_LOGIN_SMS:
                result = new AppLoginSMSWrapper();
                break;

            case APP_LOGIN_SIM:
                result = new SIMCardLoginWrapper();
                break;

            case PHONE_LOGIN_SEND_SMS:
                result = new PhoneLoginSendSmsWrapper();
                break;

            case PHONE_LOGIN:
                result = new PhoneLoginWrapper();
                break;

            case WRONG_PWD_SEND_MESSAGE:
                result = new WrongPwdSendMessageWrapper();
                break;

            case SEND_SMS:
                result = new SendSMSWrapper();
                break;

            // Reached only for an enum constant that has no case, which leaves result null.
            default:
                break;
        }
        // Turns an unmatched type into an IllegalStateException instead of returning null.
        if (result == null) {
            throw new IllegalStateException("没找到相应的网络请求接口模块实例！");
        }
        return result;
    }
}
