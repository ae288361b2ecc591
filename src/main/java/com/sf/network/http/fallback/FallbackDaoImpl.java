package com.sf.network.http.fallback;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps host lists in shared preferences, a list stored comma-separated under its key.
 */
public class FallbackDaoImpl {

  private static final String SP_NAME = "sf_http_fallback";
  private SharedPreferences mSp;

  public void init(Context context) {
    mSp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
  }

  public void save(String key, List<String> hosts) {
    StringBuilder sb = new StringBuilder();
    if (hosts != null) {
      for (String host : hosts) {
        if (sb.length() > 0) {
          sb.append(',');
        }
        sb.append(host);
      }
    }
    save(key, sb.toString());
  }

  public void save(String key, String host) {
    mSp.edit().putString(key, host == null ? "" : host).apply();
  }

  public String getHost(String key) {
    return mSp.getString(key, null);
  }

  /** The saved list, or null when nothing was saved under the key. */
  public List<String> getHosts(String key) {
    String value = getHost(key);
    if (value == null || value.trim().equals("")) {
      return null;
    }
    List<String> hosts = new ArrayList<>();
    for (String host : value.split(",")) {
      hosts.add(host);
    }
    return hosts;
  }
}
