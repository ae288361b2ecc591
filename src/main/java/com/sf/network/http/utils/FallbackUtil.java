/*
 * URL check helper that accepts only http and https urls whose host is not empty.
 */
package com.sf.network.http.utils;

import java.net.URL;

public final class FallbackUtil {

  private FallbackUtil() {
  }

  /** An http or https url with a host, e.g. https://www.host.example:80/ */
  public static boolean isAvailableUrl(String url) {
    if (url == null) {
      return false;
    }
    try {
      URL u = new URL(url);
      String protocol = u.getProtocol();
      return ("http".equals(protocol) || "https".equals(protocol))
          && u.getHost() != null && u.getHost().length() > 0;
    } catch (Exception e) {
      return false;
    }
  }
}
