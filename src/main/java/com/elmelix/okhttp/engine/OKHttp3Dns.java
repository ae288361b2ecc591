/*
 * Resolves hostnames for OkHttp by trying AddressCacheEngine first. When that gives null or an
 * empty list, it asks TimeOutDns and caches any non-empty answer. While caching is disabled, every
 * lookup goes to TimeOutDns.
 */
package com.elmelix.okhttp.engine;

import com.sf.network.http.fallback.TimeOutDns;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.List;

import okhttp3.Dns;

public class OKHttp3Dns implements Dns {

    private final static OKHttp3Dns instance = new OKHttp3Dns();

    @Override
    public List<InetAddress> lookup(String hostname) throws UnknownHostException {
        List<InetAddress> lookup = AddressCacheEngine.getIpByHostname(hostname);
        if (lookup == null || lookup.isEmpty()) {
            lookup = TimeOutDns.getInstance().lookup(hostname);
            if (lookup != null && !lookup.isEmpty()) {
                AddressCacheEngine.put(hostname, lookup);
            }
        }
        return lookup;
    }

    public static OKHttp3Dns getInstance() {
        return instance;
    }

}
