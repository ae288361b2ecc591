/*
 * Routes each ethernet request to one of three backends, chosen again on every call from the
 * middleware version code that UserAPI reports, so a change in that code takes effect on the next
 * call. Results from the chosen backend are returned unchanged. A missing ADV helper, a
 * RemoteException or a version with no backend for an operation ends in a default value instead:
 * false, an empty string or an empty list. Plug events from the ADV helper reach clients through
 * one shared adapter, which fans each event out to a local listener list. Version 4 clients are
 * registered directly with the AIDL service and never enter that list.
 */
package com.talrarex.sdk4_adv.ethernet;

import android.os.DeadObjectException;
import android.os.RemoteException;

import com.talrarex.sdk4_adv.client.UserAPI;
import com.talrarex.sdk_interface.sdk_listener.ISDK_IEthernetListener;
import com.talrarex.unf4.Network.UNFNetwork;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import xbh.platform.aidl.XbhAidlApi;
import xbh.platform.aidl.bean.EthernetInfo;
import xbh.platform.aidl.listener.IEthernetListener;

/**
 * Middleware version codes: 3 uses UNFNetwork, 4 uses the XbhAidlApi service,
 * any other value goes through the ADV ethernet helper.
 */
public class EthernetHelper {
    private static final String TAG = "XBH-SDK-EthernetHelper";
    /**
     * Holds client listeners for the default (ADV) backend only; the version 3 and version 4 paths
     * never read or change it. registerEthernetListener checks before adding, so each listener
     * appears at most once. Listeners also leave the list when a callback throws
     * DeadObjectException.
     */
    private List<IEthernetListener> mIEthernetListenerList = new CopyOnWriteArrayList<>();

    /**
     * The single adapter object handed to the ADV helper. Every client in the list is reached
     * through this one instance, so the ADV helper holds this adapter rather than any client
     * listener.
     */
    private final ISDK_IEthernetListener mISDK_IEthernetListener = new ISDK_IEthernetListener() {
        @Override
        public void onEthernetPlugin() {
            // The list is iterated over a snapshot. A listener that registers or unregisters
            // from inside this callback or another thread does not disturb the loop.
            for (IEthernetListener iEthernetListener : mIEthernetListenerList) {
                // Each listener gets its own try block, so a failure in one callback does not stop
                // delivery to the listeners after it.
                try {
                    iEthernetListener.onEthernetPlugin();
                } catch (RemoteException e) {
                    // A listener whose process has died is dropped from the list. The loop goes
                    // on, so listeners later in the list still receive this event.
                    if (e instanceof DeadObjectException) {
                        mIEthernetListenerList.remove(iEthernetListener);
                    } else {
                        // Any other remote error is only printed. The listener stays in the list
                        // and is called again on the next plug event.
                        e.printStackTrace();
                    }
                }
            }
        }

        // Mirrors onEthernetPlugin for the unplug event. It uses the same snapshot iteration and
        // the same rule of dropping dead listeners while still printing other remote errors.
        @Override
        public void onEthernetPlugout() {
            for (IEthernetListener iEthernetListener : mIEthernetListenerList) {
                try {
                    iEthernetListener.onEthernetPlugout();
                } catch (RemoteException e) {
                    if (e instanceof DeadObjectException) {
                        mIEthernetListenerList.remove(iEthernetListener);
                    } else {
                        e.printStackTrace();
                    }
                }
            }
        }
    };

    /**
     * Version 3 has no listener support and returns false without storing anything. Version 4
     * passes the client listener straight to the AIDL service and returns its result. Other
     * versions add the listener to the local list and then register the shared adapter. The
     * listener is added before the helper check, so it stays in the list even when false is
     * returned because the ADV manager or helper is null.
     */
    public boolean registerEthernetListener(IEthernetListener mListener) {
        // The version code is read on every call rather than cached. Register and unregister calls
        // for one listener therefore take the same path only while that code stays the same.
        switch (UserAPI.getInstance().getMWVersionCode()) {
            case UserAPI.MW_VER_3:
                break;
            case UserAPI.MW_VER_4:
                try {
                    return XbhAidlApi.getInstance().getEthernetInterface().registerEthernetListener(mListener);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
                break;
            default:
                // The contains check keeps a listener from being added twice. A listener
                // registered twice still receives each event once, and one unregister call removes
                // it.
                if (!mIEthernetListenerList.contains(mListener)) {
                    mIEthernetListenerList.add(mListener);
                }
                if (UserAPI.getInstance().getAdvApiManager() == null
                        || UserAPI.getInstance().getAdvApiManager().getADVEthernetHelper() == null) {
                    return false;
                }
                // The shared adapter is registered on every successful call, whether or not the
                // list already held other listeners. The result of that registration is returned
                // as is.
                return UserAPI.getInstance().getAdvApiManager().getADVEthernetHelper().registerEthernetListener(mISDK_IEthernetListener);
        }
        // Reached for version 3, and for version 4 when the service call throws.
        return false;
    }

    /**
     * Mirrors registerEthernetListener across the three versions. On the default path the adapter
     * is removed from the ADV helper only when the last local listener leaves. Until then the
     * method returns false even though the listener was removed from the list.
     */
    public boolean unRegisterEthernetListener(IEthernetListener mListener) {
        switch (UserAPI.getInstance().getMWVersionCode()) {
            case UserAPI.MW_VER_3:
                break;
            case UserAPI.MW_VER_4:
                try {
                    return XbhAidlApi.getInstance().getEthernetInterface().unRegisterEthernetListener(mListener);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
                break;
            default:
                // A listener that is not in the list leaves it unchanged. The call then goes on to
                // the empty-list check.
                if (mIEthernetListenerList.contains(mListener)) {
                    mIEthernetListenerList.remove(mListener);
                }
                if (UserAPI.getInstance().getAdvApiManager() == null
                        || UserAPI.getInstance().getAdvApiManager().getADVEthernetHelper() == null) {
                    // The list has already been updated at this point. A listener is therefore
                    // removed locally even when the ADV manager or helper is null.
                    return false;
                }
                // The adapter stays registered while any client remains. For example, with
                // listeners A and B registered, unregistering A leaves [B] and returns false.
                // Unregistering B then empties the list, unregisters the adapter and returns the
                // helper's result.
                if (mIEthernetListenerList.isEmpty()) {
                    return UserAPI.getInstance().getAdvApiManager().getADVEthernetHelper().unRegisterEthernetListener(mISDK_IEthernetListener);
                }
                // Falls through to return false when other listeners still use the adapter.
                break;
        }
        return false;
    }

    /**
     * Every version has a backend here: UNFNetwork for 3, the AIDL service for 4 and the ADV
     * helper otherwise. It returns false only when the ADV manager or helper is null or the
     * service call throws.
     */
    public boolean setEthernetEnable(boolean param) {
        switch (UserAPI.getInstance().getMWVersionCode()) {
            case UserAPI.MW_VER_3:
                return UNFNetwork.getInstance().UNFSetEthernetEnable(param);
            case UserAPI.MW_VER_4:
                try {
                    return XbhAidlApi.getInstance().getEthernetInterface().setEthernetEnable(param);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
                // A version 4 remote failure leaves the switch and reaches the false at the end of
                // the method.
                break;
            default:
                if (UserAPI.getInstance().getAdvApiManager() == null
                        || UserAPI.getInstance().getAdvApiManager().getADVEthernetHelper() == null) {
                    return false;
                }
                return UserAPI.getInstance().getAdvApiManager().getADVEthernetHelper().setEthernetEnable(param);
        }
        return false;
    }

    public boolean getEthernetEnable() {
        switch (UserAPI.getInstance().getMWVersionCode()) {
            case UserAPI.MW_VER_3:
                return UNFNetwork.getInstance().UNFGetEthernetEnable();
            case UserAPI.MW_VER_4:
                try {
                    return XbhAidlApi.getInstance().getEthernetInterface().getEthernetEnable();
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
                break;
            default:
                if (UserAPI.getInstance().getAdvApiManager() == null
                        || UserAPI.getInstance().getAdvApiManager().getADVEthernetHelper() == null) {
                    return false;
                }
                return UserAPI.getInstance().getAdvApiManager().getADVEthernetHelper().getEthernetEnable();
        }
        return false;
    }

    /**
     * Sets DHCP mode on the active backend. Like setEthernetEnable, it has a version 3 path and
     * returns false on a missing ADV helper or a remote failure.
     */
    public boolean setEthernetDHCP() {
        switch (UserAPI.getInstance().getMWVersionCode()) {
            case UserAPI.MW_VER_3:
                return UNFNetwork.getInstance().UNFSetEthernetDHCP();
            case UserAPI.MW_VER_4:
                try {
                    return XbhAidlApi.getInstance().getEthernetInterface().setEthernetDHCP();
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
                break;
            default:
                if (UserAPI.getInstance().getAdvApiManager() == null
                        || UserAPI.getInstance().getAdvApiManager().getADVEthernetHelper() == null) {
                    return false;
                }
                return UserAPI.getInstance().getAdvApiManager().getADVEthernetHelper().setEthernetDHCP();
        }
        return false;
    }

    /**
     * 设置以太网静态IP
     *
     * @param ip:String                   静态IP
     * @param netmask:String              子网掩码
     * @param gateway:String              默认网关
     * @param dns1:String                 DNS1
     * @param dns2:String                 DNS2
     */
    public boolean setEthernetStatic(String ip, String netmask, String gateway, String dns1, String dns2) {
        // The five strings go unchanged and in the same order to whichever backend is active. No
        // format or null check is made here, so any validation rests with the backend.
        switch (UserAPI.getInstance().getMWVersionCode()) {
            case UserAPI.MW_VER_3:
                return UNFNetwork.getInstance().UNFSetEthernetStatic(ip, netmask, gateway, dns1, dns2);
            case UserAPI.MW_VER_4:
                try {
                    return XbhAidlApi.getInstance().getEthernetInterface().setEthernetStatic(ip, netmask, gateway, dns1, dns2);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
                break;
            default:
                if (UserAPI.getInstance().getAdvApiManager() == null
                        || UserAPI.getInstance().getAdvApiManager().getADVEthernetHelper() == null) {
                    return false;
                }
                return UserAPI.getInstance().getAdvApiManager().getADVEthernetHelper().setEthernetStatic(ip, netmask, gateway, dns1, dns2);
        }
        return false;
    }

    /**
     * 获取以太网信息
     *
     * @return 以太网信息
     */
    public List<String> getEthernetInfo() {
        // Starts as an empty list. The version 4 path fills it, a null ADV manager or helper
        // returns it as is, and a remote failure leaves it empty.
        List<String> ethernet_info = new ArrayList<>();
        switch (UserAPI.getInstance().getMWVersionCode()) {
            case UserAPI.MW_VER_3:
                // Versions 3 and default replace the empty list with the backend's own list, so
                // the caller gets whatever object that backend returns.
                ethernet_info = UNFNetwork.getInstance().UNFGetEthernetInfo();
                break;
            case UserAPI.MW_VER_4:
                try {
                    // The bean is unpacked in the fixed order ip, netmask, gateway, dns1, dns2,
                    // which matches the parameter order of setEthernetStatic. Index 0 of the
                    // result is therefore the IP address and index 4 is DNS2.
                    EthernetInfo info = XbhAidlApi.getInstance().getEthernetInterface().getEthernetInfo();
                    ethernet_info.add(info.getIpAddress());
                    ethernet_info.add(info.getNetMask());
                    ethernet_info.add(info.getGateway());
                    ethernet_info.add(info.getDns1());
                    ethernet_info.add(info.getDns2());
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
                break;
            default:
                if (UserAPI.getInstance().getAdvApiManager() == null
                        || UserAPI.getInstance().getAdvApiManager().getADVEthernetHelper() == null) {
                    return ethernet_info;
                }
                ethernet_info = UserAPI.getInstance().getAdvApiManager().getADVEthernetHelper().getEthernetInfo();
                break;
        }
        return ethernet_info;
    }

    /**
     * Returns the backend's mode string unchanged. The empty-string default is returned when the
     * ADV manager or helper is null or the version 4 call throws.
     */
    public String getEthernetMode() {
        String ethernet_mode = "";
        switch (UserAPI.getInstance().getMWVersionCode()) {
            case UserAPI.MW_VER_3:
                ethernet_mode = UNFNetwork.getInstance().UNFGetEthernetMode();
                break;
            case UserAPI.MW_VER_4:
                try {
                    ethernet_mode = XbhAidlApi.getInstance().getEthernetInterface().getEthernetMode();
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
                break;
            default:
                if (UserAPI.getInstance().getAdvApiManager() == null
                        || UserAPI.getInstance().getAdvApiManager().getADVEthernetHelper() == null) {
                    return ethernet_mode;
                }
                ethernet_mode = UserAPI.getInstance().getAdvApiManager().getADVEthernetHelper().getEthernetMode();
                break;
        }
        return ethernet_mode;
    }

    /**
     * 获取以太网MAC地址
     *
     * @return 以太网MAC地址
     */
    public String getEthernetMacAddr() {
        // Same pattern as getEthernetMode. The empty string stands for "no value obtained" on the
        // ADV-missing and remote-failure paths.
        String mac_addr = "";
        switch (UserAPI.getInstance().getMWVersionCode()) {
            case UserAPI.MW_VER_3:
                mac_addr = UNFNetwork.getInstance().UNFGetEthernetMacAddr();
                break;
            case UserAPI.MW_VER_4:
                try {
                    mac_addr = XbhAidlApi.getInstance().getEthernetInterface().getEthernetMacAddr();
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
                break;
            default:
                if (UserAPI.getInstance().getAdvApiManager() == null
                        || UserAPI.getInstance().getAdvApiManager().getADVEthernetHelper() == null) {
                    return mac_addr;
                }
                mac_addr = UserAPI.getInstance().getAdvApiManager().getADVEthernetHelper().getEthernetMacAddr();
                break;
        }
        return mac_addr;
    }

    /**
     * 获取以太网IP地址
     *
     * @return 以太网IP地址
     */
    public String getEthernetIPAddress() {
        // Reads the IP address as a single value. getEthernetInfo returns the same field at index
        // 0, together with the other four fields.
        String ip_addr = "";
        switch (UserAPI.getInstance().getMWVersionCode()) {
            case UserAPI.MW_VER_3:
                ip_addr = UNFNetwork.getInstance().UNFGetEthernetIPAddress();
                break;
            case UserAPI.MW_VER_4:
                try {
                    ip_addr = XbhAidlApi.getInstance().getEthernetInterface().getEthernetIPAddress();
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
                break;
            default:
                if (UserAPI.getInstance().getAdvApiManager() == null
                        || UserAPI.getInstance().getAdvApiManager().getADVEthernetHelper() == null) {
                    return ip_addr;
                }
                ip_addr = UserAPI.getInstance().getAdvApiManager().getADVEthernetHelper().getEthernetIPAddress();
                break;
        }
        return ip_addr;
    }

    /**
     * 获取以太网子网掩码
     *
     * @return 以太网子网掩码
     */
    public String getEthernetMask() {
        // The version 3 backend names this value the subnet mask; its result is returned as is.
        String mask = "";
        switch (UserAPI.getInstance().getMWVersionCode()) {
            case UserAPI.MW_VER_3:
                mask = UNFNetwork.getInstance().UNFGetEthernetSubnetMask();
                break;
            case UserAPI.MW_VER_4:
                try {
                    mask = XbhAidlApi.getInstance().getEthernetInterface().getEthernetMask();
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
                break;
            default:
                if (UserAPI.getInstance().getAdvApiManager() == null
                        || UserAPI.getInstance().getAdvApiManager().getADVEthernetHelper() == null) {
                    return mask;
                }
                mask = UserAPI.getInstance().getAdvApiManager().getADVEthernetHelper().getEthernetMask();
                break;
        }
        return mask;
    }

    /**
     * 获取以太网网关
     *
     * @return 以太网网关
     */
    public String getEthernetGateWay() {
        // Reads the default gateway from the active backend, with the empty string returned on the
        // ADV-missing and remote-failure paths.
        String gateWay = "";
        switch (UserAPI.getInstance().getMWVersionCode()) {
            case UserAPI.MW_VER_3:
                gateWay = UNFNetwork.getInstance().UNFGetEthernetGateWay();
                break;
            case UserAPI.MW_VER_4:
                try {
                    gateWay = XbhAidlApi.getInstance().getEthernetInterface().getEthernetGateWay();
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
                break;
            default:
                if (UserAPI.getInstance().getAdvApiManager() == null
                        || UserAPI.getInstance().getAdvApiManager().getADVEthernetHelper() == null) {
                    return gateWay;
                }
                gateWay = UserAPI.getInstance().getAdvApiManager().getADVEthernetHelper().getEthernetGateWay();
                break;
        }
        return gateWay;
    }

    /**
     * Reads the first DNS server from the active backend. It falls back to the empty string in the
     * same two cases as the other string getters.
     */
    public String getEthernetDNS1() {
        String dns1 = "";
        switch (UserAPI.getInstance().getMWVersionCode()) {
            case UserAPI.MW_VER_3:
                dns1 = UNFNetwork.getInstance().UNFGetEthernetDNS1();
                break;
            case UserAPI.MW_VER_4:
                try {
                    dns1 = XbhAidlApi.getInstance().getEthernetInterface().getEthernetDNS1();
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
                break;
            default:
                if (UserAPI.getInstance().getAdvApiManager() == null
                        || UserAPI.getInstance().getAdvApiManager().getADVEthernetHelper() == null) {
                    return dns1;
                }
                dns1 = UserAPI.getInstance().getAdvApiManager().getADVEthernetHelper().getEthernetDNS1();
                break;
        }
        return dns1;
    }

    /**
     * Reads the second DNS server from the active backend. Like DNS1, it returns the empty string
     * when no value was obtained.
     */
    public String getEthernetDNS2() {
        String dns2 = "";
        switch (UserAPI.getInstance().getMWVersionCode()) {
            case UserAPI.MW_VER_3:
                dns2 = UNFNetwork.getInstance().UNFGetEthernetDNS2();
                break;
            case UserAPI.MW_VER_4:
                try {
                    dns2 = XbhAidlApi.getInstance().getEthernetInterface().getEthernetDNS2();
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
                break;
            default:
                if (UserAPI.getInstance().getAdvApiManager() == null
                        || UserAPI.getInstance().getAdvApiManager().getADVEthernetHelper() == null) {
                    return dns2;
                }
                dns2 = UserAPI.getInstance().getAdvApiManager().getADVEthernetHelper().getEthernetDNS2();
                break;
        }
        return dns2;
    }

    /**
     * Version 3 has no backend for this setting and returns false without doing anything. Only
     * versions 4 and the ADV helper act on it.
     */
    public boolean setOpsNetState(boolean enable) {
        switch (UserAPI.getInstance().getMWVersionCode()) {
            case UserAPI.MW_VER_3:
                break;
            case UserAPI.MW_VER_4:
                try {
                    return XbhAidlApi.getInstance().getEthernetInterface().setOpsNetState(enable);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
                break;
            default:
                if (UserAPI.getInstance().getAdvApiManager() == null
                        || UserAPI.getInstance().getAdvApiManager().getADVEthernetHelper() == null) {
                    return false;
                }
                return UserAPI.getInstance().getAdvApiManager().getADVEthernetHelper().setOpsNetState(enable);
        }
        return false;
    }

    /**
     * Version 3 always reports false here, so false does not tell the caller whether the setting
     * is really off or just unsupported.
     */
    public boolean getOpsNetState() {
        switch (UserAPI.getInstance().getMWVersionCode()) {
            case UserAPI.MW_VER_3:
                break;
            case UserAPI.MW_VER_4:
                try {
                    return XbhAidlApi.getInstance().getEthernetInterface().getOpsNetState();
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
                break;
            default:
                if (UserAPI.getInstance().getAdvApiManager() == null
                        || UserAPI.getInstance().getAdvApiManager().getADVEthernetHelper() == null) {
                    return false;
                }
                return UserAPI.getInstance().getAdvApiManager().getADVEthernetHelper().getOpsNetState();
        }
        return false;
    }

    /**
     * The name and password are passed through unchanged to the version 4 service or the ADV
     * helper. Version 3 returns false.
     */
    public boolean setDialUp(String name, String pwd) {
        switch (UserAPI.getInstance().getMWVersionCode()) {
            case UserAPI.MW_VER_3:
                break;
            case UserAPI.MW_VER_4:
                try {
                    return XbhAidlApi.getInstance().getEthernetInterface().setDialUp(name, pwd);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
                break;
            default:
                if (UserAPI.getInstance().getAdvApiManager() == null
                        || UserAPI.getInstance().getAdvApiManager().getADVEthernetHelper() == null) {
                    return false;
                }
                return UserAPI.getInstance().getAdvApiManager().getADVEthernetHelper().setDialUp(name, pwd);
        }
        return false;
    }

    /**
     * Version 3 breaks out at once and returns the empty string.
     */
    public String getDialUpUserName() {
        String name = "";
        switch (UserAPI.getInstance().getMWVersionCode()) {
            case UserAPI.MW_VER_3:
                break;
            case UserAPI.MW_VER_4:
                try {
                    name = XbhAidlApi.getInstance().getEthernetInterface().getDialUpUserName();
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
                break;
            default:
                if (UserAPI.getInstance().getAdvApiManager() == null
                        || UserAPI.getInstance().getAdvApiManager().getADVEthernetHelper() == null) {
                    return name;
                }
                name = UserAPI.getInstance().getAdvApiManager().getADVEthernetHelper().getDialUpUserName();
                break;
        }
        return name;
    }

    /**
     * Same routing as getDialUpUserName. The stored password comes back as a plain string from the
     * active backend, or as the empty string on version 3 and on failure.
     */
    public String getDialUpUserPwd() {
        String pwd = "";
        switch (UserAPI.getInstance().getMWVersionCode()) {
            case UserAPI.MW_VER_3:
                break;
            case UserAPI.MW_VER_4:
                try {
                    pwd = XbhAidlApi.getInstance().getEthernetInterface().getDialUpUserPwd();
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
                break;
            default:
                if (UserAPI.getInstance().getAdvApiManager() == null
                        || UserAPI.getInstance().getAdvApiManager().getADVEthernetHelper() == null) {
                    return pwd;
                }
                pwd = UserAPI.getInstance().getAdvApiManager().getADVEthernetHelper().getDialUpUserPwd();
                break;
        }
        return pwd;
    }

    /**
     * The host, port and string list are forwarded unchanged. This code does not check or copy the
     * list before it reaches the backend. Version 3 returns false.
     */
    public boolean setGlobalProxy(String url, int port, List<String> stringList) {
        switch (UserAPI.getInstance().getMWVersionCode()) {
            case UserAPI.MW_VER_3:
                break;
            case UserAPI.MW_VER_4:
                try {
                    return XbhAidlApi.getInstance().getEthernetInterface().setGlobalProxy(url, port, stringList);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
                break;
            default:
                if (UserAPI.getInstance().getAdvApiManager() == null
                        || UserAPI.getInstance().getAdvApiManager().getADVEthernetHelper() == null) {
                    return false;
                }
                return UserAPI.getInstance().getAdvApiManager().getADVEthernetHelper().setGlobalProxy(url, port, stringList);
        }
        return false;
    }

    /**
     * Has no arguments and uses the same routing as setGlobalProxy, so version 3 also returns
     * false here.
     */
    public boolean closeGlobalProxy() {
        switch (UserAPI.getInstance().getMWVersionCode()) {
            case UserAPI.MW_VER_3:
                break;
            case UserAPI.MW_VER_4:
                try {
                    return XbhAidlApi.getInstance().getEthernetInterface().closeGlobalProxy();
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
                break;
            default:
                if (UserAPI.getInstance().getAdvApiManager() == null
                        || UserAPI.getInstance().getAdvApiManager().getADVEthernetHelper() == null) {
                    return false;
                }
                return UserAPI.getInstance().getAdvApiManager().getADVEthernetHelper().closeGlobalProxy();
        }
        return false;
    }

    /**
     * A polling counterpart to the plug events sent to registered listeners. Unlike the other
     * plug-related calls, version 3 has a backend for it, UNFGetEthernetPlugin.
     */
    public boolean getEthernetPlugState() {
        switch (UserAPI.getInstance().getMWVersionCode()) {
            case UserAPI.MW_VER_3:
                return UNFNetwork.getInstance().UNFGetEthernetPlugin();
            case UserAPI.MW_VER_4:
                try {
                    return XbhAidlApi.getInstance().getEthernetInterface().getEthernetPlugState();
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
                break;
            default:
                if (UserAPI.getInstance().getAdvApiManager() == null
                        || UserAPI.getInstance().getAdvApiManager().getADVEthernetHelper() == null) {
                    return false;
                }
                return UserAPI.getInstance().getAdvApiManager().getADVEthernetHelper().getEthernetPlugState();
        }
        return false;
    }

    /**
     * Version 3 returns false. Versions 4 and the ADV helper return their backend's result.
     */
    public boolean setNetworkSharingEnable(boolean enabled) {
        switch (UserAPI.getInstance().getMWVersionCode()) {
            case UserAPI.MW_VER_3:
                break;
            case UserAPI.MW_VER_4:
                try {
                    return XbhAidlApi.getInstance().getEthernetInterface().setNetworkSharingEnable(enabled);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
                break;
            default:
                if (UserAPI.getInstance().getAdvApiManager() == null
                        || UserAPI.getInstance().getAdvApiManager().getADVEthernetHelper() == null) {
                    return false;
                }
                return UserAPI.getInstance().getAdvApiManager().getADVEthernetHelper().setNetworkSharingEnable(enabled);
        }
        return false;
    }

    /**
     * The case labels appear in a different order from the other methods. Since Java matches
     * switch labels by value, this changes nothing: version 3 still reaches its own case and
     * returns false.
     */
    public boolean getNetworkSharingEnable() {
        switch (UserAPI.getInstance().getMWVersionCode()) {
            case UserAPI.MW_VER_4:
                try {
                    return XbhAidlApi.getInstance().getEthernetInterface().getNetworkSharingEnable();
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
                break;
            default:
                if (UserAPI.getInstance().getAdvApiManager() == null
                        || UserAPI.getInstance().getAdvApiManager().getADVEthernetHelper() == null) {
                    return false;
                }
                // This return leaves the method, so control never falls through from the default
                // branch into the version 3 case below it.
                return UserAPI.getInstance().getAdvApiManager().getADVEthernetHelper().getNetworkSharingEnable();
            // Version 3 has no backend for network sharing and breaks out to return false.
            case UserAPI.MW_VER_3:
                break;
        }
        return false;
    }
}
