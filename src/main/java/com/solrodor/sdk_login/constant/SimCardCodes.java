/*
 * Integer result codes; the init success and phone-number success codes share 1022, so one value
 * cannot tell them apart.
 */
package com.solrodor.sdk_login.constant;

public class SimCardCodes {
    public static final int SIM_SDK_INIT_SUCCESS = 1022;
    public static final int SIM_SDK_GET_PHONE_NUM_SUCCESS = 1022;
    public static final int SIM_SDK_GET_TICKET_SUCCESS = 1000;
    public static final int SIM_SDK_NET_ERROR = 10004;
}
