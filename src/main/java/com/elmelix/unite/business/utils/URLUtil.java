/*
 * Appends t=1 or t=2 to a URL, joining with '&' when a '?' appears anywhere in it and with '?'
 * otherwise. For example, "/path" becomes "/path?t=1" and "/path?a=b" becomes "/path?a=b&t=1"; url
 * must be non-null.
 */
package com.elmelix.unite.business.utils;

public class URLUtil {

    public interface Mark {
        String QUESTION = "?";
        String AND = "&";
    }

    public interface Param {
        String TS = "t=1";
        String O2O = "t=2";
    }

    public final static String getTSUrl(String url) {
        return getUrl(url, Param.TS);
    }

    public final static String getO2OUrl(String url) {
        return getUrl(url, Param.O2O);
    }


    private static String getUrl(String url, String param) {
        if (url.contains(Mark.QUESTION)) {
            return url + Mark.AND + param;
        } else {
            return url + Mark.QUESTION + param;
        }
    }
}
