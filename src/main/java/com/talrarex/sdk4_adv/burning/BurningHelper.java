/*
 * Sends burn requests for the MAC address, serial number and HDCP key to the middleware backend
 * the device reports. Each method asks UserAPI for the middleware version code. It sends version 3
 * to UNFSystem, version 4 to the XbhAidlApi burning interface, and any other code to the ADV
 * burning helper held by UserAPI's ADV_APIManager. A RemoteException from the AIDL call, or a
 * missing manager or helper, ends in false.
 */
package com.talrarex.sdk4_adv.burning;

import android.os.RemoteException;

import com.talrarex.sdk4_adv.client.UserAPI;
import com.talrarex.unf4.System.UNFSystem;

import xbh.platform.aidl.XbhAidlApi;

public class BurningHelper {

    private static final String TAG="XBH-SDK-BurningHelper";

    /**
     * [烧录]烧录MAC地址
     */
    public boolean BurningMacAddr(String macaddr){
        // The code is fetched on every call, so it follows UserAPI's cached value or, on a parse
        // failure there, its fallback to 4.
        int mwVersionCode = UserAPI.getInstance().getMWVersionCode();
        switch (mwVersionCode) {
            case UserAPI.MW_VER_3://中间件3.0
                return UNFSystem.getInstance().UNFSetMacAddr(macaddr);
            case UserAPI.MW_VER_4://中间件4.0
                try {
                    // A RemoteException is logged and turned into the false below; that return is
                    // reached only on this path.
                    return XbhAidlApi.getInstance().getBurningInfoInterface().burningMacAddr(macaddr);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
                return false;
            default://默认
                // The manager field in UserAPI stays null until init runs, so without these checks
                // this branch would throw NullPointerException.
                if (UserAPI.getInstance().getAdvApiManager()!=null
                        &&UserAPI.getInstance().getAdvApiManager().getADVBurningHelper()!=null){
                    return UserAPI.getInstance().getAdvApiManager().getADVBurningHelper().BurningMacAddr(macaddr);
                }
                break;
        }
        return false;
    }

    /**
     * [烧录]烧录sn号
     */
    public boolean Burningserialnumber(String serialnumber){
        // Same three-way routing as the MAC burn; only the backend method and argument differ.
        int mwVersionCode = UserAPI.getInstance().getMWVersionCode();
        switch (mwVersionCode){
            case UserAPI.MW_VER_3://中间件3.0
                return UNFSystem.getInstance().UNFSetSerialNumber(serialnumber);
            case UserAPI.MW_VER_4://中间件4.0
                try {
                    return XbhAidlApi.getInstance().getBurningInfoInterface().burningserialnumber(serialnumber);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
                return false;
            // Codes other than 3 and 4, such as 5 or 6, go to the ADV helper.
            default://默认
                if (UserAPI.getInstance().getAdvApiManager()!=null
                        &&UserAPI.getInstance().getAdvApiManager().getADVBurningHelper()!=null){
                    return UserAPI.getInstance().getAdvApiManager().getADVBurningHelper().Burningserialnumber(serialnumber);
                }
                break;
        }
        return false;
    }

    /**
     * [烧录]烧录hdcp密钥
     * @param filename 密钥文件
     * @param keytype 密钥类型
     */
    public boolean burnHdcpByName(String filename,int keytype){
        int mwVersionCode= UserAPI.getInstance().getMWVersionCode();
        switch (mwVersionCode) {
            case UserAPI.MW_VER_3://中间件3.0
                // The file name and key type are passed unchanged to whichever backend is chosen.
                return UNFSystem.getInstance().UNFBurnHDCPKey(filename, keytype);
            case UserAPI.MW_VER_4://中间件4.0
                try {
                    return XbhAidlApi.getInstance().getBurningInfoInterface().burnHdcpByName(filename,keytype);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
                // Reached only after a RemoteException from the AIDL call.
                return false;
            default://默认
                if (UserAPI.getInstance().getAdvApiManager()!=null
                        &&UserAPI.getInstance().getAdvApiManager().getADVBurningHelper()!=null){
                    return UserAPI.getInstance().getAdvApiManager().getADVBurningHelper().burnHdcpByName(filename,keytype);
                }
                break;
        }
        return false;
    }

}
