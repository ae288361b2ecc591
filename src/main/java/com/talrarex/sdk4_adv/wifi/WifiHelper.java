/*
 * Gives callers one WiFi and hotspot API by forwarding each call to one of three backends, chosen
 * from UserAPI's middleware version code, which is read again on every call. Every method except
 * hasWiFiModule has the same shape: a switch over that code. MW_VER_3 uses the UNFNetwork
 * singleton or a fixed fallback, MW_VER_4 calls the AIDL WiFi manager interface, and any other
 * code goes to the ADV WiFi helper after null checks. The class keeps no mutable state, so its
 * methods can be called in any order. Each failure turns into a fallback value (false, -1, an
 * empty string or null) that callers cannot tell apart from a real result.
 */
package com.talrarex.sdk4_adv.wifi;

import android.os.RemoteException;

import com.talrarex.sdk4_adv.client.UserAPI;
import com.talrarex.unf4.Network.UNFNetwork;
import com.talrarex.unf4.utils.WifiConfigUtil;

import xbh.platform.aidl.XbhAidlApi;
import xbh.platform.aidl.bean.WifiConfig;

/**
 * Routes WiFi calls by middleware version: 3 goes through UNFNetwork, 4 through the AIDL service,
 * any other version through the ADV API manager.
 */
public class WifiHelper {

    private static final String TAG = "XBH-SDK-WifiHelper";


    /**
     * Reports a WiFi module only on MW_VER_3 middleware, where UNFNetwork is asked directly. Every
     * other version code, MW_VER_4 included, gets false without any backend being consulted, so on
     * those versions false says nothing about the hardware.
     */
    public boolean hasWiFiModule() {
        if (UserAPI.getInstance().getMWVersionCode() != UserAPI.MW_VER_3) return false;
        return UNFNetwork.getInstance().UNFHasWiFiModule();
    }

    /**
     * Reads whether WiFi is on. The switch lists default first, but Java still matches the
     * MW_VER_3 and MW_VER_4 labels before falling to default, so the order of the labels does not
     * change which branch runs.
     */
    public boolean getWifiEnabled() {
        switch (UserAPI.getInstance().getMWVersionCode()) {
            default:
                // Falls back to false when either the ADV API manager or its WiFi helper is null.
                // The && operator short-circuits left to right, so the helper is fetched only once
                // the manager is known to be non-null, and the final call runs only when both
                // exist; getAdvApiManager() is called up to three times on this path.
                return UserAPI.getInstance().getAdvApiManager() != null && UserAPI.getInstance().getAdvApiManager().
                        getADVWifiHelper() != null && UserAPI.getInstance().getAdvApiManager().getADVWifiHelper().getWifiEnabled();

            case UserAPI.MW_VER_3:
                // MW_VER_3 reads the state straight from UNFNetwork; no try block surrounds this
                // call, so any exception it throws reaches the caller.
                return UNFNetwork.getInstance().UNFGetWifiEnabled();

            case UserAPI.MW_VER_4:
                try {
                    // Only RemoteException is caught around the AIDL call; any other exception
                    // from getInstance(), getWifiManagerInterface() or the remote method
                    // propagates to the caller.
                    return XbhAidlApi.getInstance().getWifiManagerInterface().getWifiEnabled();
                }catch (RemoteException e){
                    // After printing the stack trace, control breaks out of the switch instead of
                    // returning, so the method ends at the trailing fallback below.
                    e.printStackTrace();
                }
                break;
        }
        // Reached only from the MW_VER_4 branch after a RemoteException, because every other
        // branch returns inside the switch.
        return false;
    }

    /**
     * Turns WiFi on or off through the selected backend. The result is the backend's own answer,
     * or false when the ADV helper is missing or the AIDL call fails, so false alone does not show
     * which of these happened.
     */
    public boolean setWifiEnabled(boolean enabled) {
        switch(UserAPI.getInstance().getMWVersionCode()){
            default:
                return UserAPI.getInstance().getAdvApiManager() != null && UserAPI.getInstance().getAdvApiManager().
                        getADVWifiHelper() != null && UserAPI.getInstance().getAdvApiManager().getADVWifiHelper().setWifiEnabled(enabled);

            case UserAPI.MW_VER_3:
                return UNFNetwork.getInstance().UNFSetWifiEnabled(enabled);

            case UserAPI.MW_VER_4:
                try {
                    return XbhAidlApi.getInstance().getWifiManagerInterface().setWifiEnabled(enabled);
                }catch (RemoteException e){
                    e.printStackTrace();
                }
                break;
        }
        return false;
    }

    /**
     * Unlike getWifiEnabled, this has no UNFNetwork mapping: MW_VER_3 answers false
     * unconditionally, so on that version a caller cannot detect a live connection through this
     * method.
     */
    public boolean isWifiConnected() {
        switch (UserAPI.getInstance().getMWVersionCode()) {
            default:
                return UserAPI.getInstance().getAdvApiManager() != null && UserAPI.getInstance().getAdvApiManager().
                        getADVWifiHelper() != null && UserAPI.getInstance().getAdvApiManager().getADVWifiHelper().isWifiConnected();
            case UserAPI.MW_VER_3:
                return false;
            case UserAPI.MW_VER_4:
                try {
                    return XbhAidlApi.getInstance().getWifiManagerInterface().isWifiConnected();
                }catch (RemoteException e){
                    e.printStackTrace();
                }
                break;
        }
        return false;

    }

    /**
     * Forwards key and reason unchanged and returns the backend's int. The value -1 is also the
     * fallback for MW_VER_3, for a missing ADV helper and for a RemoteException, so a backend that
     * itself returns -1 cannot be told apart from those cases.
     */
    public int getDisableReason(String key, int reason) {
        switch (UserAPI.getInstance().getMWVersionCode()) {
            default:
                // Int and String methods use a ternary instead of &&: the null checks choose
                // between the delegated value and the fallback, which here is -1.
                return UserAPI.getInstance().getAdvApiManager() != null && UserAPI.getInstance().getAdvApiManager().
                        getADVWifiHelper() != null ? UserAPI.getInstance().getAdvApiManager().getADVWifiHelper().
                        getDisableReason(key, reason) : -1;

            case UserAPI.MW_VER_3:
                return -1;

            case UserAPI.MW_VER_4:
                try {
                    return XbhAidlApi.getInstance().getWifiManagerInterface().getDisableReason(key, reason);
                }catch (RemoteException e){
                    e.printStackTrace();
                }
                break;
        }
        return  -1;
    }

    /**
     * Joins a network by SSID alone. The string is passed through untouched, with no null or empty
     * check in this class, so how such values behave depends on the backend; MW_VER_3 always
     * returns false.
     */
    public boolean connectOpenNetwork(String ssid) {
        switch (UserAPI.getInstance().getMWVersionCode()) {
            default:
                return UserAPI.getInstance().getAdvApiManager() != null && UserAPI.getInstance().getAdvApiManager()
                        .getADVWifiHelper() != null && UserAPI.getInstance().getAdvApiManager().getADVWifiHelper().connectOpenNetwork(ssid);

            case UserAPI.MW_VER_3:
                return false;

            case UserAPI.MW_VER_4:
                try {
                    return XbhAidlApi.getInstance().getWifiManagerInterface().connectOpenNetwork(ssid);
                }catch (RemoteException e){
                    e.printStackTrace();
                }
                break;
        }
        return false;
    }

    /**
     * netId is forwarded as given. This class does not check its range, so negative or unknown ids
     * reach the backend, and MW_VER_3 reports false without contacting UNFNetwork.
     */
    public boolean connectNetwork(int netId) {
        switch (UserAPI.getInstance().getMWVersionCode()) {
            default:
                return UserAPI.getInstance().getAdvApiManager() != null&&UserAPI.getInstance().getAdvApiManager().
                        getADVWifiHelper() != null && UserAPI.getInstance().getAdvApiManager().getADVWifiHelper().connectNetwork(netId);

            case UserAPI.MW_VER_3:
                return false;

            case UserAPI.MW_VER_4:
                try {
                    return XbhAidlApi.getInstance().getWifiManagerInterface().connectNetwork(netId);
                }catch (RemoteException e){
                    e.printStackTrace();
                }
                break;
        }
        return false;
    }

    /**
     * Takes the configuration as a string, but the two active backends receive it in different
     * forms: the ADV helper gets the original string, while the AIDL interface gets the WifiConfig
     * object parsed from it.
     */
    public boolean connectNetworkByConfig(String wifiConfig) {
        // Parsing runs before the version switch, so it happens on every call, including the
        // MW_VER_3 and default paths that never use the result; any exception from parseWifiConfig
        // reaches the caller whatever the version.
        WifiConfig config = WifiConfigUtil.parseWifiConfig(wifiConfig);
        switch (UserAPI.getInstance().getMWVersionCode()) {
            default:
                // The default path ignores the parsed config and hands the raw wifiConfig string
                // to the ADV helper.
                return UserAPI.getInstance().getAdvApiManager() != null && UserAPI.getInstance().getAdvApiManager().
                        getADVWifiHelper() != null && UserAPI.getInstance().getAdvApiManager().getADVWifiHelper().connectNetworkByConfig(wifiConfig);

            case UserAPI.MW_VER_3:
                return false;

            case UserAPI.MW_VER_4:
                try {
                    // The parsed object is sent here; if parseWifiConfig returned null, that null
                    // is passed on as is, because nothing in this method checks config.
                    return XbhAidlApi.getInstance().getWifiManagerInterface().connectNetworkByConfig(config);
                }catch (RemoteException e){
                    e.printStackTrace();
                }
                break;
        }
        return false;
    }

    /**
     * Takes a netId like connectNetwork; MW_VER_3 returns false without contacting UNFNetwork.
     */
    public boolean disconnectWifi(int netId) {
        switch (UserAPI.getInstance().getMWVersionCode()) {
            default:
                return UserAPI.getInstance().getAdvApiManager() != null && UserAPI.getInstance().getAdvApiManager().
                        getADVWifiHelper() != null &&UserAPI.getInstance().getAdvApiManager().getADVWifiHelper().disconnectWifi(netId);

            case UserAPI.MW_VER_3:
                return false;

            case UserAPI.MW_VER_4:
                try {
                    return XbhAidlApi.getInstance().getWifiManagerInterface().disconnectWifi(netId);
                }catch (RemoteException e){
                    e.printStackTrace();
                }
                break;
        }
        return false;
    }

    /**
     * Removes a saved network by id through the ADV helper or the AIDL service; MW_VER_3 has no
     * mapping and reports false.
     */
    public boolean removeNetwork(int id) {
        switch (UserAPI.getInstance().getMWVersionCode()) {
            default:
                return UserAPI.getInstance().getAdvApiManager() != null && UserAPI.getInstance().getAdvApiManager().
                        getADVWifiHelper() != null && UserAPI.getInstance().getAdvApiManager().getADVWifiHelper().removeNetwork(id);

            case UserAPI.MW_VER_3:
                return false;

            case UserAPI.MW_VER_4:
                try {
                    return XbhAidlApi.getInstance().getWifiManagerInterface().removeNetwork(id);
                }catch (RemoteException e){
                    e.printStackTrace();
                }
                break;
        }
        return false;
    }

    /**
     * Passes the security string to the backend and returns its int capability code, or -1 on
     * MW_VER_3, with a missing ADV helper or after a RemoteException. The codes themselves are
     * defined by the backend, not by this class.
     */
    public int getCapability(String securities) {
        switch (UserAPI.getInstance().getMWVersionCode()) {
            default:
                return UserAPI.getInstance().getAdvApiManager() != null && UserAPI.getInstance().getAdvApiManager().
                        getADVWifiHelper() != null ? UserAPI.getInstance().getAdvApiManager().getADVWifiHelper().
                        getCapability(securities) : -1;

            case UserAPI.MW_VER_3:
                return -1;

            case UserAPI.MW_VER_4:
                try {
                    return XbhAidlApi.getInstance().getWifiManagerInterface().getCapability(securities);
                }catch (RemoteException e){
                    e.printStackTrace();
                }
                break;
        }
        return -1;
    }

    /**
     * The empty string is the fallback on MW_VER_3, with no ADV helper and after a
     * RemoteException, so an empty result may mean either that no backend answered or that the
     * backend returned an empty description.
     */
    public String securityToString(String securities) {
        switch (UserAPI.getInstance().getMWVersionCode()) {
            default:
                return UserAPI.getInstance().getAdvApiManager() != null && UserAPI.getInstance().getAdvApiManager().
                        getADVWifiHelper() != null ? UserAPI.getInstance().getAdvApiManager().getADVWifiHelper().
                        securityToString(securities) : "";

            case UserAPI.MW_VER_3:
                return "";

            case UserAPI.MW_VER_4:
                try {
                    return XbhAidlApi.getInstance().getWifiManagerInterface().securityToString(securities);
                }catch (RemoteException e){
                    e.printStackTrace();
                }
                break;
        }
        return "";
    }

    /**
     * Unlike most String methods here, the fallback is null rather than an empty string, so
     * callers must null-check the result for MW_VER_3, a missing ADV helper or a failed AIDL call.
     */
    public String getWifiConfig(String securities, int capability) {
        switch (UserAPI.getInstance().getMWVersionCode()) {
            default:
                return UserAPI.getInstance().getAdvApiManager() != null && UserAPI.getInstance().getAdvApiManager().
                        getADVWifiHelper() != null ? UserAPI.getInstance().getAdvApiManager().getADVWifiHelper().
                        getWifiConfig(securities, capability) : null;

            case UserAPI.MW_VER_3:
                return null;

            case UserAPI.MW_VER_4:
                try {
                    // The AIDL service returns a WifiConfig object while this method returns a
                    // String, so the object is converted to JSON through WifiConfigUtil; the ADV
                    // path already yields a String and skips this step.
                    WifiConfig config = XbhAidlApi.getInstance().getWifiManagerInterface().getWifiConfig(securities, capability);
                    // The conversion sits inside the try, but only RemoteException is caught, so
                    // an exception from toJsonWifiConfig propagates to the caller.
                    return WifiConfigUtil.toJsonWifiConfig(config);
                }catch (RemoteException e){
                    e.printStackTrace();
                }
                break;
        }
        return null;
    }

    /**
     * Also falls back to null rather than an empty string, like getWifiConfig; the enabled flag is
     * forwarded unchanged to either backend.
     */
    public String loadCertificates(boolean enabled) {
        switch (UserAPI.getInstance().getMWVersionCode()) {
            default:
                return UserAPI.getInstance().getAdvApiManager() != null&&UserAPI.getInstance().getAdvApiManager().getADVWifiHelper() != null ? UserAPI.getInstance().getAdvApiManager().getADVWifiHelper().loadCertificates(enabled) : null;
            case UserAPI.MW_VER_3:
                return null;

            case UserAPI.MW_VER_4:
                try {
                    return XbhAidlApi.getInstance().getWifiManagerInterface().loadCertificates(enabled);
                }catch (RemoteException e){
                    e.printStackTrace();
                }
                break;
        }
        return null;
    }

    /**
     * MW_VER_3 reads the key through UNFGetWifiPsk, while the other paths fall back to an empty
     * string, not null.
     */
    public String getWifiPasswd() {
        switch (UserAPI.getInstance().getMWVersionCode()) {
            default:
                return UserAPI.getInstance().getAdvApiManager() != null && UserAPI.getInstance().getAdvApiManager().
                        getADVWifiHelper() != null ? UserAPI.getInstance().getAdvApiManager().getADVWifiHelper().
                        getWifiPasswd() : "";

            case UserAPI.MW_VER_3:
                return UNFNetwork.getInstance().UNFGetWifiPsk();

            case UserAPI.MW_VER_4:
                try {
                    return XbhAidlApi.getInstance().getWifiManagerInterface().getWifiPasswd();
                }catch (RemoteException e){
                    e.printStackTrace();
                }
                break;
        }
        return "";
    }

    /**
     * Switches the WiFi interface to DHCP. Unlike the connection methods, MW_VER_3 has a real
     * mapping here, to UNFSetWifiDHCP.
     */
    public boolean setWifiDHCP() {
        switch (UserAPI.getInstance().getMWVersionCode()) {
            default:
                return UserAPI.getInstance().getAdvApiManager() != null && UserAPI.getInstance().getAdvApiManager().
                        getADVWifiHelper() != null && UserAPI.getInstance().getAdvApiManager().getADVWifiHelper().setWifiDHCP();

            case UserAPI.MW_VER_3:
                return UNFNetwork.getInstance().UNFSetWifiDHCP();

            case UserAPI.MW_VER_4:
                try {
                    return XbhAidlApi.getInstance().getWifiManagerInterface().setWifiDHCP();
                }catch (RemoteException e){
                    e.printStackTrace();
                }
                break;
        }
        return false;
    }

    /**
     * All five address strings go to the backend in the same order on every path (IP, mask,
     * gateway, then dns1 and dns2), and this class neither parses nor validates them.
     */
    public boolean setWifiStatic(String ipAddress, String netmask, String gateway, String dns1, String dns2) {
        switch (UserAPI.getInstance().getMWVersionCode()) {
            default:
                return UserAPI.getInstance().getAdvApiManager() != null && UserAPI.getInstance().getAdvApiManager().
                        getADVWifiHelper() != null && UserAPI.getInstance().getAdvApiManager().getADVWifiHelper().
                        setWifiStatic(ipAddress, netmask, gateway, dns1, dns2);

            case UserAPI.MW_VER_3:
                return UNFNetwork.getInstance().UNFSetWifiStatic(ipAddress, netmask, gateway, dns1, dns2);

            case UserAPI.MW_VER_4:
                try {
                    return XbhAidlApi.getInstance().getWifiManagerInterface().setWifiStatic(ipAddress, netmask, gateway, dns1, dns2);
                }catch (RemoteException e){
                    e.printStackTrace();
                }
                break;
        }
        return false;
    }

    /**
     * MW_VER_3 reads the mode from UNFGetWifiMode; every other path returns the backend's string
     * as is, with an empty string as the fallback.
     */
    public String getWifiMode() {
        switch (UserAPI.getInstance().getMWVersionCode()) {
            default:
                return UserAPI.getInstance().getAdvApiManager() != null && UserAPI.getInstance().getAdvApiManager().
                        getADVWifiHelper() != null ? UserAPI.getInstance().getAdvApiManager().getADVWifiHelper().getWifiMode() : "";

            case UserAPI.MW_VER_3:
                return UNFNetwork.getInstance().UNFGetWifiMode();

            case UserAPI.MW_VER_4:
                try {
                    return XbhAidlApi.getInstance().getWifiManagerInterface().getWifiMode();
                }catch (RemoteException e){
                    e.printStackTrace();
                }
                break;
        }
        return "";
    }

    /**
     * This getter and the five after it (IP, mask, gateway, DNS1, DNS2) follow one pattern:
     * MW_VER_3 reads the matching UNFNetwork getter, and every failure path returns an empty
     * string.
     */
    public String getWifiMacAddr() {
        switch (UserAPI.getInstance().getMWVersionCode()) {
            default:
                return UserAPI.getInstance().getAdvApiManager() != null && UserAPI.getInstance().getAdvApiManager()
                        .getADVWifiHelper() != null ? UserAPI.getInstance().getAdvApiManager().getADVWifiHelper().getWifiMacAddr() : "";

            case UserAPI.MW_VER_3:
                return UNFNetwork.getInstance().UNFGetWifiMacAddr();

            case UserAPI.MW_VER_4:
                try {
                    return XbhAidlApi.getInstance().getWifiManagerInterface().getWifiMacAddr();
                }catch (RemoteException e){
                    e.printStackTrace();
                }
                break;
        }
        return "";
    }

    /**
     * Returns the address as a string with no format imposed here, so an empty result may come
     * from a fallback or from the backend itself.
     */
    public String getWifiIPAddress() {
        switch (UserAPI.getInstance().getMWVersionCode()) {
            default:
                return UserAPI.getInstance().getAdvApiManager() != null && UserAPI.getInstance().getAdvApiManager().
                        getADVWifiHelper() != null ? UserAPI.getInstance().getAdvApiManager().getADVWifiHelper().getWifiIPAddress() : "";

            case UserAPI.MW_VER_3:
                return UNFNetwork.getInstance().UNFGetWifiIPAddress();

            case UserAPI.MW_VER_4:
                try {
                    return XbhAidlApi.getInstance().getWifiManagerInterface().getWifiIPAddress();
                }catch (RemoteException e){
                    e.printStackTrace();
                }
                break;
        }
        return "";
    }

    public String getWifiMask() {
        switch (UserAPI.getInstance().getMWVersionCode()) {
            default:
                return UserAPI.getInstance().getAdvApiManager() != null && UserAPI.getInstance().getAdvApiManager().
                        getADVWifiHelper() != null ? UserAPI.getInstance().getAdvApiManager().getADVWifiHelper().getWifiMask() : "";

            case UserAPI.MW_VER_3:
                // UNFNetwork names this value the subnet mask, so MW_VER_3 maps to
                // UNFGetWifiSubnetMask.
                return UNFNetwork.getInstance().UNFGetWifiSubnetMask();

            case UserAPI.MW_VER_4:
                try {
                    return XbhAidlApi.getInstance().getWifiManagerInterface().getWifiMask();
                }catch (RemoteException e){
                    e.printStackTrace();
                }
                break;
        }
        return "";
    }

    public String getWifiGateWay() {
        switch (UserAPI.getInstance().getMWVersionCode()) {
            default:
                return UserAPI.getInstance().getAdvApiManager() != null && UserAPI.getInstance().getAdvApiManager().
                        getADVWifiHelper() != null ? UserAPI.getInstance().getAdvApiManager().getADVWifiHelper().getWifiGateWay() : "";

            case UserAPI.MW_VER_3:
                return UNFNetwork.getInstance().UNFGetWifiGateWay();

            case UserAPI.MW_VER_4:
                try {
                    return XbhAidlApi.getInstance().getWifiManagerInterface().getWifiGateWay();
                }catch (RemoteException e){
                    e.printStackTrace();
                }
                break;
        }
        return "";
    }

    /**
     * DNS1 and DNS2 are read by separate calls, so a caller that reads both makes two backend
     * requests and may see values taken at different moments.
     */
    public String getWifiDNS1() {
        switch (UserAPI.getInstance().getMWVersionCode()) {
            default:
                return UserAPI.getInstance().getAdvApiManager() != null && UserAPI.getInstance().getAdvApiManager().
                        getADVWifiHelper() != null ? UserAPI.getInstance().getAdvApiManager().getADVWifiHelper().getWifiDNS1() : "";

            case UserAPI.MW_VER_3:
                return UNFNetwork.getInstance().UNFGetWifiDNS1();

            case UserAPI.MW_VER_4:
                try {
                    return XbhAidlApi.getInstance().getWifiManagerInterface().getWifiDNS1();
                }catch (RemoteException e){
                    e.printStackTrace();
                }
                break;
        }
        return "";
    }

    public String getWifiDNS2() {
        switch (UserAPI.getInstance().getMWVersionCode()) {
            default:
                return UserAPI.getInstance().getAdvApiManager() != null && UserAPI.getInstance().getAdvApiManager().
                        getADVWifiHelper() != null ? UserAPI.getInstance().getAdvApiManager().getADVWifiHelper().getWifiDNS2() : "";

            case UserAPI.MW_VER_3:
                return UNFNetwork.getInstance().UNFGetWifiDNS2();

            case UserAPI.MW_VER_4:
                try {
                    return XbhAidlApi.getInstance().getWifiManagerInterface().getWifiDNS2();
                }catch (RemoteException e){
                    e.printStackTrace();
                }
                break;
        }
        return "";
    }

    /**
     * The methods from here on cover the access point. Where a MW_VER_3 mapping exists, it goes to
     * UNFNetwork methods named with Ap2 or Wifi2; this one asks UNFIsWifi2Support.
     */
    public boolean isWifiApSupport() {
        switch (UserAPI.getInstance().getMWVersionCode()) {
            default:
                return UserAPI.getInstance().getAdvApiManager() != null && UserAPI.getInstance().getAdvApiManager().
                        getADVWifiHelper() != null && UserAPI.getInstance().getAdvApiManager().getADVWifiHelper().isWifiApSupport();
            case UserAPI.MW_VER_3:
                return UNFNetwork.getInstance().UNFIsWifi2Support();
            case UserAPI.MW_VER_4:
                try {
                    return XbhAidlApi.getInstance().getWifiManagerInterface().isWifiApSupport();
                }catch (RemoteException e){
                    e.printStackTrace();
                }
                break;
        }
        return false;
    }

    /**
     * A single toggle on the ADV and AIDL paths, but UNFNetwork needs two separate calls, so the
     * MW_VER_3 branch picks one of them by the flag.
     */
    public boolean setWifiApEnable(boolean enable) {
        switch (UserAPI.getInstance().getMWVersionCode()) {
            default:
                return UserAPI.getInstance().getAdvApiManager() != null && UserAPI.getInstance().getAdvApiManager().
                        getADVWifiHelper() != null && UserAPI.getInstance().getAdvApiManager().getADVWifiHelper().
                        setWifiApEnable(enable);

            case UserAPI.MW_VER_3:
                // enable=true opens the hotspot through UNFOpenWifiAp2 and false disables it
                // through UNFDisableWifiAp2; both branches return, so control never falls through
                // into the MW_VER_4 case.
                if (enable) {
                    return UNFNetwork.getInstance().UNFOpenWifiAp2();
                } else {
                    return UNFNetwork.getInstance().UNFDisableWifiAp2();
                }

            case UserAPI.MW_VER_4:
                try {
                    return XbhAidlApi.getInstance().getWifiManagerInterface().setWifiApEnable(enable);
                }catch (RemoteException e){
                    e.printStackTrace();
                }
                break;
        }
        return false;
    }

    /**
     * Enables the hotspot with explicit settings. ssid, password, keyManagement and band are
     * passed in that order to every backend, with MW_VER_3 using UNFEnableWifiAp2, and this class
     * checks neither the password nor the numeric values.
     */
    public boolean setWifiApEnableByConfig(String ssid, String password, int keyManagement, int band) {
        switch (UserAPI.getInstance().getMWVersionCode()) {
            default:
                return UserAPI.getInstance().getAdvApiManager() != null && UserAPI.getInstance().getAdvApiManager().
                        getADVWifiHelper() != null && UserAPI.getInstance().getAdvApiManager().getADVWifiHelper().
                        setWifiApEnableByConfig(ssid, password, keyManagement, band);
            case UserAPI.MW_VER_3:
                return UNFNetwork.getInstance().UNFEnableWifiAp2(ssid, password, keyManagement, band);
            case UserAPI.MW_VER_4:
                try {
                    return XbhAidlApi.getInstance().getWifiManagerInterface().setWifiApEnableByConfig(ssid, password,
                            keyManagement, band);
                }catch (RemoteException e){
                    e.printStackTrace();
                }
                break;
        }
        return false;
    }

    /**
     * Reads the hotspot state from UNFGetWifiAp2State on MW_VER_3; false covers both a hotspot
     * that is off and every failure path.
     */
    public boolean getWifiApEnable() {
        switch (UserAPI.getInstance().getMWVersionCode()) {
            default:
                return UserAPI.getInstance().getAdvApiManager() != null && UserAPI.getInstance().getAdvApiManager().
                        getADVWifiHelper() != null && UserAPI.getInstance().getAdvApiManager().getADVWifiHelper().getWifiApEnable();

            case UserAPI.MW_VER_3:
                return UNFNetwork.getInstance().UNFGetWifiAp2State();

            case UserAPI.MW_VER_4:
                try {
                    return XbhAidlApi.getInstance().getWifiManagerInterface().getWifiApEnable();
                }catch (RemoteException e){
                    e.printStackTrace();
                }
                break;
        }
        return false;
    }

    /**
     * On MW_VER_3 the SSID comes from UNFGetWifiAp2SSID; the empty string is the fallback on every
     * failure path.
     */
    public String getWifiApSSID() {
        switch (UserAPI.getInstance().getMWVersionCode()) {
            default:
                return UserAPI.getInstance().getAdvApiManager() != null && UserAPI.getInstance().getAdvApiManager().
                        getADVWifiHelper() != null ? UserAPI.getInstance().getAdvApiManager().getADVWifiHelper().getWifiApSSID() : "";

            case UserAPI.MW_VER_3:
                return UNFNetwork.getInstance().UNFGetWifiAp2SSID();

            case UserAPI.MW_VER_4:
                try {
                    return XbhAidlApi.getInstance().getWifiManagerInterface().getWifiApSSID();
                }catch (RemoteException e){
                    e.printStackTrace();
                }
                break;
        }
        return "";
    }

    /**
     * MW_VER_3 reads the hotspot password through UNFGetWifiAp2Password; a missing ADV helper or a
     * RemoteException yields an empty string.
     */
    public String getWifiApPasswd() {
        switch (UserAPI.getInstance().getMWVersionCode()) {
            default:
                return UserAPI.getInstance().getAdvApiManager() != null && UserAPI.getInstance().getAdvApiManager().
                        getADVWifiHelper() != null ? UserAPI.getInstance().getAdvApiManager().getADVWifiHelper().getWifiApPasswd() : "";

            case UserAPI.MW_VER_3:
                return UNFNetwork.getInstance().UNFGetWifiAp2Password();

            case UserAPI.MW_VER_4:
                try {
                    return XbhAidlApi.getInstance().getWifiManagerInterface().getWifiApPasswd();
                }catch (RemoteException e){
                    e.printStackTrace();
                }
                break;
        }
        return "";
    }

    /**
     * Returns the hotspot key-management code as an int. -1 is returned on every failure path, so
     * a caller comparing the result with known codes must treat -1 as no answer.
     */
    public int getWifiApAllowedKeyManagement() {
        switch (UserAPI.getInstance().getMWVersionCode()) {
            default:
                return UserAPI.getInstance().getAdvApiManager() != null && UserAPI.getInstance().getAdvApiManager().
                        getADVWifiHelper() != null ? UserAPI.getInstance().getAdvApiManager().getADVWifiHelper().getWifiApAllowedKeyManagement() : -1;

            case UserAPI.MW_VER_3:
                return UNFNetwork.getInstance().UNFGetWifiAp2AllowedKeyManagement();

            case UserAPI.MW_VER_4:
                try {
                    return XbhAidlApi.getInstance().getWifiManagerInterface().getWifiApAllowedKeyManagement();
                }catch (RemoteException e){
                    e.printStackTrace();
                }
                break;
        }
        return -1;
    }

    /**
     * MW_VER_3 reads the current hotspot channel from UNFGetWifiAp2apChannel; -1 is the fallback
     * for a missing ADV helper or a RemoteException.
     */
    public int getWifiApChannel() {
        switch (UserAPI.getInstance().getMWVersionCode()) {
            default:
                return UserAPI.getInstance().getAdvApiManager() != null && UserAPI.getInstance().getAdvApiManager().
                        getADVWifiHelper() != null ? UserAPI.getInstance().getAdvApiManager().getADVWifiHelper().getWifiApChannel() : -1;

            case UserAPI.MW_VER_3:
                return UNFNetwork.getInstance().UNFGetWifiAp2apChannel();

            case UserAPI.MW_VER_4:
                try {
                    return XbhAidlApi.getInstance().getWifiManagerInterface().getWifiApChannel();
                }catch (RemoteException e){
                    e.printStackTrace();
                }
                break;
        }
        return -1;
    }

    /**
     * Unlike getWifiApChannel, there is no MW_VER_3 mapping here, so that version always gets -1.
     * The int comes straight from the backend, so what it encodes is up to that backend.
     */
    public int getWifiApSupportChannel() {
        switch (UserAPI.getInstance().getMWVersionCode()) {
            default:
                return UserAPI.getInstance().getAdvApiManager() != null && UserAPI.getInstance().getAdvApiManager().
                        getADVWifiHelper() != null ? UserAPI.getInstance().getAdvApiManager().getADVWifiHelper().getWifiApSupportChannel() : -1;

            case UserAPI.MW_VER_3:
                return -1;

            case UserAPI.MW_VER_4:
                try {
                    return XbhAidlApi.getInstance().getWifiManagerInterface().getWifiApSupportChannel();
                }catch (RemoteException e){
                    e.printStackTrace();
                }
                break;
        }
        return -1;
    }

    /**
     * The hotspot MAC address has no MW_VER_3 mapping, so that version always gets an empty
     * string.
     */
    public String getWifiApMacAddress() {
        switch (UserAPI.getInstance().getMWVersionCode()) {
            default:
                return UserAPI.getInstance().getAdvApiManager() != null && UserAPI.getInstance().getAdvApiManager().
                        getADVWifiHelper() != null ? UserAPI.getInstance().getAdvApiManager().getADVWifiHelper().getWifiApMacAddress() : "";

            case UserAPI.MW_VER_3:
                return "";
            case UserAPI.MW_VER_4:
                try {
                    return XbhAidlApi.getInstance().getWifiManagerInterface().getWifiApMacAddress();
                }catch (RemoteException e){
                    e.printStackTrace();
                }
                break;
        }
        return "";
    }

    /**
     * Forwards the address and the add flag to the backend, which decides what each flag value
     * does; MW_VER_3 returns false.
     */
    public boolean setWifiApBlackList(String ipaddr, boolean add) {
        switch (UserAPI.getInstance().getMWVersionCode()) {
            default:
                return UserAPI.getInstance().getAdvApiManager() != null && UserAPI.getInstance().getAdvApiManager().
                        getADVWifiHelper() != null && UserAPI.getInstance().getAdvApiManager().getADVWifiHelper().
                        setWifiApBlackList(ipaddr, add);

            case UserAPI.MW_VER_3:
                return false;

            case UserAPI.MW_VER_4:
                try {
                    return XbhAidlApi.getInstance().getWifiManagerInterface().setWifiApBlackList(ipaddr, add);
                }catch (RemoteException e){
                    e.printStackTrace();
                }
                break;
        }
        return false;
    }

    /**
     * Returns the backend's int network type, or -1 on MW_VER_3 and on every failure path.
     */
    public int getAvailableNetworkType() {
        switch (UserAPI.getInstance().getMWVersionCode()) {
            default:
                return UserAPI.getInstance().getAdvApiManager() != null && UserAPI.getInstance().
                        getAdvApiManager().getADVWifiHelper() != null ? UserAPI.getInstance().getAdvApiManager().
                        getADVWifiHelper().getAvailableNetworkType() : -1;

            case UserAPI.MW_VER_3:
                return -1;

            case UserAPI.MW_VER_4:
                try {
                    return XbhAidlApi.getInstance().getWifiManagerInterface().getAvailableNetworkType();
                }catch (RemoteException e){
                    e.printStackTrace();
                }
                break;
        }
        return -1;
    }

    /**
     * Sets hotspot network sharing. MW_VER_3 maps to UNFSetNetworkSharingEnable, whose name lacks
     * the WifiAp part.
     */
    public boolean setWifiApShareEnable(boolean enable) {
        switch (UserAPI.getInstance().getMWVersionCode()) {
            default:
                return UserAPI.getInstance().getAdvApiManager() != null && UserAPI.getInstance().getAdvApiManager().
                        getADVWifiHelper() != null && UserAPI.getInstance().getAdvApiManager().getADVWifiHelper().
                        setWifiApShareEnable(enable);

            case UserAPI.MW_VER_3:
                return UNFNetwork.getInstance().UNFSetNetworkSharingEnable(enable);

            case UserAPI.MW_VER_4:
                try {
                    return XbhAidlApi.getInstance().getWifiManagerInterface().setWifiApShareEnable(enable);
                }catch (RemoteException e){
                    e.printStackTrace();
                }
                break;
        }
        return false;
    }

    /**
     * Reads the flag written by setWifiApShareEnable; on MW_VER_3 both methods use the UNFNetwork
     * NetworkSharing getter and setter.
     */
    public boolean getWifiApShareEnable() {
        switch (UserAPI.getInstance().getMWVersionCode()) {
            default:
                return UserAPI.getInstance().getAdvApiManager() != null && UserAPI.getInstance().getAdvApiManager().
                        getADVWifiHelper() != null && UserAPI.getInstance().getAdvApiManager().getADVWifiHelper().getWifiApShareEnable();

            case UserAPI.MW_VER_3:
                return UNFNetwork.getInstance().UNFGetNetworkSharingEnable();

            case UserAPI.MW_VER_4:
                try {
                    return XbhAidlApi.getInstance().getWifiManagerInterface().getWifiApShareEnable();
                }catch (RemoteException e){
                    e.printStackTrace();
                }
                break;
        }
        return false;
    }

    /**
     * Has no MW_VER_3 mapping, so there it returns false, even though setWifiApShareEnable and
     * getWifiApShareEnable do reach UNFNetwork on that version.
     */
    public boolean clearWifiApSharingEnable() {
        switch (UserAPI.getInstance().getMWVersionCode()) {
            default:
                return UserAPI.getInstance().getAdvApiManager() != null && UserAPI.getInstance().
                        getAdvApiManager().getADVWifiHelper() != null && UserAPI.getInstance().getAdvApiManager().
                        getADVWifiHelper().clearWifiApSharingEnable();

            case UserAPI.MW_VER_3:
                return false;

            case UserAPI.MW_VER_4:
                try {
                    return XbhAidlApi.getInstance().getWifiManagerInterface().clearWifiApSharingEnable();
                }catch (RemoteException e){
                    e.printStackTrace();
                }
                break;
        }
        return false;
    }

    /**
     * The last hotspot getter. MW_VER_3 returns an empty string, as do a missing ADV helper and a
     * RemoteException on MW_VER_4.
     */
    public String getWifiApIpaddress() {
        switch (UserAPI.getInstance().getMWVersionCode()) {
            default:
                return UserAPI.getInstance().getAdvApiManager() != null && UserAPI.getInstance().
                        getAdvApiManager().getADVWifiHelper() != null ? UserAPI.getInstance().getAdvApiManager().
                        getADVWifiHelper().getWifiApIpaddress() : "";

            case UserAPI.MW_VER_3:
                return "";
            case UserAPI.MW_VER_4:
                try {
                    return XbhAidlApi.getInstance().getWifiManagerInterface().getWifiApIpaddress();
                }catch (RemoteException e){
                    e.printStackTrace();
                }
                break;
        }
        return "";
    }

}
