/*
 * Singleton OkHttp Dns that delegates every lookup to the TimeOutDns singleton, so the timeout set
 * there also bounds lookups made through this class.
 */
package com.sf.network.http.fallback;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.List;

import okhttp3.Dns;

/**
 * The engine's default dns: the system lookup bounded by TimeOutDns.
 */
public class OKHttp3Dns implements Dns {

  private static final OKHttp3Dns sInstance = new OKHttp3Dns();

  public static OKHttp3Dns getInstance() {
    return sInstance;
  }

  @Override
  public List<InetAddress> lookup(String hostname) throws UnknownHostException {
    return TimeOutDns.getInstance().lookup(hostname);
  }
}
