/*
 * Keeps resolved addresses per hostname in a process-wide concurrent map and mirrors each entry to
 * SharedPreferences through AddressStore as a JSON string. Storing and lookup both check
 * isDnsCacheable first, so while it is false, lookups return null and nothing is written. Eviction
 * happens only when both network checks report connectivity. copy() reloads the persisted strings
 * into memory, so entries saved by an earlier process reach lookups only after it has run.
 */
package com.elmelix.okhttp.engine;

import com.elmelix.base.AppContext;
import com.elmelix.okhttp.NetworkStatusUtils;
import com.elmelix.unite.artemis.util.ArtemisLogUtils;

import java.net.InetAddress;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

public class AddressCacheEngine {

    public static final String IS_DNS_CACHEABLE = "isDnsCacheable";
    /**
     * Starts from the value of AppContext.isIsDebug(). It is read afresh on every put and lookup,
     * so switching it takes effect on the next call.
     */
    public static AtomicBoolean isDnsCacheable = new AtomicBoolean(AppContext.isIsDebug());

    private static final ConcurrentHashMap<String, AddressCacheEntity> ipCache = new ConcurrentHashMap<>();

    static class AddressCacheEntity {
        public List<InetAddress> addresses;
        public int failedCount;

        AddressCacheEntity(List<InetAddress> addresses) {
            this.addresses = addresses;
        }

        @Override
        public String toString() {
            return "AddressCacheEntity{" +
                    "addresses=" + addresses +
                    ", failedCount=" + failedCount +
                    '}';
        }
    }

    public static void put(String hostname, List<InetAddress> addresses) {
        if (!isDnsCacheable.get()) {
            return;
        }
        // Memory is updated first and disk second. The stored string is produced by fastjson
        // through GsonUtils.array2Json and is read back with Gson in copy().
        ipCache.put(hostname, new AddressCacheEntity(addresses));
        AddressStore.save(AppContext.getAppContext(), hostname, GsonUtils.array2Json(addresses));
    }

    public static List<InetAddress> getIpByHostname(String hostname) {
        if (!isDnsCacheable.get()) {
            return null;
        }
        List<InetAddress> addresses = null;
        AddressCacheEntity addressCacheEntity = ipCache.get(hostname);
        if (addressCacheEntity != null) {
            addresses = addressCacheEntity.addresses;
        }
        return addresses;
    }

    public static void removeHostname(String hostname) {
        final boolean isAvailable = NetworkStatusUtils.isNetworkAvailable() && NetUtils.isNetworkConnected();
        ArtemisLogUtils.d("[移除DNS缓存][hostname = %s, isAvailable = %b]",
                hostname, isAvailable);
        // Eviction is skipped while either check reports no network, so entries survive connect
        // failures that happen while offline.
        if (!isAvailable) {
            return;
        }
        ipCache.remove(hostname);
        AddressStore.remove(AppContext.getAppContext(), hostname);
    }

    public static void copy() {
        Map<String, ?> cacheData = AddressStore.getCacheData(AppContext.getAppContext());
        for (Map.Entry<String, ?> next : cacheData.entrySet()) {
            try {
                if (next.getValue() != null && next.getValue() instanceof String) {
                    // Non-string values are skipped. A string that fails to parse is logged and
                    // only that entry is lost; the loop carries on with the rest.
                    ipCache.put(next.getKey(), new AddressCacheEntity(GsonUtils.json2Array((String) next.getValue(), InetAddress.class)));
                }
            } catch (Exception e) {
                ArtemisLogUtils.d("[dns域名磁盘拷贝到内存异常][exception = %s, next = %s]",
                        e.getLocalizedMessage(), next);
            }
        }
    }

}
