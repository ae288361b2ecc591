package com.sf.network.http.utils;

public final class CommonConfig {

  private CommonConfig() {
  }

  /** Global switch of the GET response cache (ResponseCache); off unless a caller turns it on. */
  public static final class CacheConfig {
    public static boolean enable = false;
  }
}
