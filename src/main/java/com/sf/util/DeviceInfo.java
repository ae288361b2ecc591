/*
 * Queries device, build, network and SIM properties through InfoUtil in the constructor, and turns
 * itself into JSON through JsonUtil in toString. JsonUtil reads declared fields through matching
 * get methods, so only fields with such getters appear in that output.
 */
package com.sf.util;

import android.content.Context;

import java.util.Locale;

public class DeviceInfo {

    public DeviceInfo(Context context) {
        // The values are queried but not stored
        InfoUtil.getImei(context);
        InfoUtil.getImsi(context);
        InfoUtil.getMacAddress2(context);
        InfoUtil.getSdkInt();
        InfoUtil.getSdkVersion();
        InfoUtil.getCodename();
        InfoUtil.getScreenInfo(context);
        InfoUtil.getBrand();
        InfoUtil.getDeviceId2(context);
        InfoUtil.getCpuAbi();
        InfoUtil.getCpuAbi2();
        Locale.getDefault().getLanguage();
        InfoUtil.getSimOperatorName2(context);
        InfoUtil.getSimOperatorName2(context);
        InfoUtil.getSimOperator2(context);
        InfoUtil.getSimCountryIso2(context);
    }


    @Override
    public String toString() {
        return JsonUtil.toJson(this);
    }
}
