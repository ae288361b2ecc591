/*
 * Holds integer status codes for FS-Login responses as public constants, and each constant's value
 * equals the number in its name.
 */
package com.solrodor.sdk_login.service.serverinterface.getfengshengloginid;

/**
 * FS-Login 相关的状态码
 */
public class FSLoginCode {

    public static final int CODE_40100 = 40100;
    public static final int CODE_40102 = 40102;
    public static final int CODE_40103 = 40103;
    public static final int CODE_40104 = 40104;

    public static final int CODE_40201 = 40201;

    public static final int CODE_40210 = 40210;

}
