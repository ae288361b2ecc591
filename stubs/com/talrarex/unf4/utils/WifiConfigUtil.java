// Stand-in for the older (3.x) middleware's WifiConfig JSON helper (com.talrarex.unf4), present only
// on LangGe (hidpt) boards. Only the members sdk4_adv calls; each call is recorded in CALLS.
package com.talrarex.unf4.utils;

import java.util.ArrayList;
import java.util.List;

import xbh.platform.aidl.bean.WifiConfig;

public class WifiConfigUtil {
    public static final List<String> CALLS = new ArrayList<>();

    public static WifiConfig parseWifiConfig(String json) {
        CALLS.add("parseWifiConfig " + json);
        return new WifiConfig();
    }

    public static String toJsonWifiConfig(WifiConfig config) {
        CALLS.add("toJsonWifiConfig");
        return null;
    }
}
