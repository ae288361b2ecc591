// Stand-in for the older (3.x) middleware's UNFNetwork client (com.talrarex.unf4), present only on LangGe
// (hidpt) boards. Only the members sdk4_adv calls; each call is recorded in CALLS.
package com.talrarex.unf4.Network;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import xbh.platform.aidl.bean.*;
import xbh.platform.aidl.listener.*;
import com.talrarex.sdk_interface.sdk_listener.*;

/**
 * Stands in for the middleware's network client. Each method only records its name and arguments
 * in CALLS. It then returns a fixed false, 0 or null, so Wi-Fi, hotspot and Ethernet are never
 * touched. UNFGetEthernetInfo gives null rather than a list, and address getters give null rather
 * than a string.
 */
public class UNFNetwork {
    /** Every call the SDK code made, as "Class.method [args]", so a run or test can show it. */
    public static final List<String> CALLS = new ArrayList<>();

    public static void record(String call, Object... args) {
        CALLS.add(call + " " + java.util.Arrays.deepToString(args));
    }

    private static final UNFNetwork sInstance = new UNFNetwork();

    public static UNFNetwork getInstance() {
        return sInstance;
    }

        public boolean UNFHasWiFiModule() {
            record("UNFHasWiFiModule");
            return false;
        }
        public boolean UNFGetWifiEnabled() {
            record("UNFGetWifiEnabled");
            return false;
        }
        public boolean UNFSetWifiEnabled(boolean enabled) {
            record("UNFSetWifiEnabled", enabled);
            return false;
        }
        public String UNFGetWifiPsk() {
            record("UNFGetWifiPsk");
            return null;
        }
        public boolean UNFSetWifiDHCP() {
            record("UNFSetWifiDHCP");
            return false;
        }
        public boolean UNFSetWifiStatic(String ipAddress, String netmask, String gateway, String dns1, String dns2) {
            record("UNFSetWifiStatic", ipAddress, netmask, gateway, dns1, dns2);
            return false;
        }
        public String UNFGetWifiMode() {
            record("UNFGetWifiMode");
            return null;
        }
        public String UNFGetWifiMacAddr() {
            record("UNFGetWifiMacAddr");
            return null;
        }
        public String UNFGetWifiIPAddress() {
            record("UNFGetWifiIPAddress");
            return null;
        }
        public String UNFGetWifiSubnetMask() {
            record("UNFGetWifiSubnetMask");
            return null;
        }
        public String UNFGetWifiGateWay() {
            record("UNFGetWifiGateWay");
            return null;
        }
        public String UNFGetWifiDNS1() {
            record("UNFGetWifiDNS1");
            return null;
        }
        public String UNFGetWifiDNS2() {
            record("UNFGetWifiDNS2");
            return null;
        }
        public boolean UNFIsWifi2Support() {
            record("UNFIsWifi2Support");
            return false;
        }
        public boolean UNFOpenWifiAp2() {
            record("UNFOpenWifiAp2");
            return false;
        }
        public boolean UNFDisableWifiAp2() {
            record("UNFDisableWifiAp2");
            return false;
        }
        public boolean UNFEnableWifiAp2(String ssid, String password, int keyManagement, int band) {
            record("UNFEnableWifiAp2", ssid, password, keyManagement, band);
            return false;
        }
        public boolean UNFGetWifiAp2State() {
            record("UNFGetWifiAp2State");
            return false;
        }
        public String UNFGetWifiAp2SSID() {
            record("UNFGetWifiAp2SSID");
            return null;
        }
        public String UNFGetWifiAp2Password() {
            record("UNFGetWifiAp2Password");
            return null;
        }
        public int UNFGetWifiAp2AllowedKeyManagement() {
            record("UNFGetWifiAp2AllowedKeyManagement");
            return 0;
        }
        public int UNFGetWifiAp2apChannel() {
            record("UNFGetWifiAp2apChannel");
            return 0;
        }
        public boolean UNFSetNetworkSharingEnable(boolean enable) {
            record("UNFSetNetworkSharingEnable", enable);
            return false;
        }
        public boolean UNFGetNetworkSharingEnable() {
            record("UNFGetNetworkSharingEnable");
            return false;
        }
        public boolean UNFSetEthernetEnable(boolean enable) {
            record("UNFSetEthernetEnable", enable);
            return false;
        }
        public boolean UNFGetEthernetEnable() {
            record("UNFGetEthernetEnable");
            return false;
        }
        public boolean UNFSetEthernetDHCP() {
            record("UNFSetEthernetDHCP");
            return false;
        }
        public boolean UNFSetEthernetStatic(String ip, String netmask, String gateway, String dns1, String dns2) {
            record("UNFSetEthernetStatic", ip, netmask, gateway, dns1, dns2);
            return false;
        }
        public List<String> UNFGetEthernetInfo() {
            record("UNFGetEthernetInfo");
            return null;
        }
        public String UNFGetEthernetMode() {
            record("UNFGetEthernetMode");
            return null;
        }
        public String UNFGetEthernetMacAddr() {
            record("UNFGetEthernetMacAddr");
            return null;
        }
        public String UNFGetEthernetIPAddress() {
            record("UNFGetEthernetIPAddress");
            return null;
        }
        public String UNFGetEthernetSubnetMask() {
            record("UNFGetEthernetSubnetMask");
            return null;
        }
        public String UNFGetEthernetGateWay() {
            record("UNFGetEthernetGateWay");
            return null;
        }
        public String UNFGetEthernetDNS1() {
            record("UNFGetEthernetDNS1");
            return null;
        }
        public String UNFGetEthernetDNS2() {
            record("UNFGetEthernetDNS2");
            return null;
        }
        public boolean UNFGetEthernetPlugin() {
            record("UNFGetEthernetPlugin");
            return false;
        }
}
