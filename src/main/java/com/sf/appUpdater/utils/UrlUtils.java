/*
 * Checks URL strings and extracts their host part.
 */
package com.sf.appUpdater.utils;

import android.util.Patterns;

import java.net.MalformedURLException;
import java.net.URL;

public class UrlUtils {

    /**
     * Null or empty gives false; otherwise the whole string must match Patterns.WEB_URL.
     */
    public static boolean isWebUrl(String url) {
        if (url == null || url.length() == 0) {
            return false;
        }
        return  Patterns.WEB_URL.matcher(url).matches();
    }
    /**
     * Returns the host without port or path. A string that is not a URL with a known protocol
     * gives an empty string.
     */
    public static String getHost(String url) {
        try {
            URL u = new URL(url);
            return u.getHost();
        } catch (MalformedURLException e) {
           e.printStackTrace();
        }
        return "";
    }
}
