/*
 * Builds request URLs by appending a fixed query parameter, t=1 for getTSUrl or t=2 for getO2OUrl,
 * with whichever separator the URL needs. The other getters return their input unchanged or the
 * host from HostManagerUtil.
 */
package com.elmelix.unite.artemis.util;

import com.elmelix.unite.artemis.HostManagerUtil;

public class URLUtil {

    public interface Mark {
        String QUESTION = "?";
        String AND = "&";
        String EQUAL = "=";
    }

    public interface Param {
        String TS = "t" + Mark.EQUAL + "1";
        String O2O = "t" + Mark.EQUAL + "2";
    }

    /**
     * The separator depends on whether url already has '?': "a/b" becomes "a/b?t=1", and "a/b?x=2"
     * becomes "a/b?x=2&t=1". A null url throws NullPointerException.
     */
    private static String getUrl(String url, String param) {
        if (url.contains(Mark.QUESTION)) {
            return url + Mark.AND + param;
        }
        return url + Mark.QUESTION + param;
    }


    public static final String getTSUrl(String url) {
        return getUrl(url, Param.TS);
    }

    public static final String getO2OUrl(String url) {
        return getUrl(url, Param.O2O);
    }

    public static final String getServiceDbUpdateHostUrl() {
        return HostManagerUtil.getHostServiceDbUpdateHost();
    }

    @Deprecated
    public static final String getHttpHostUrl(String url) {
        return url;
    }

    public static final String getImageUploadHostUrl(String url) {
        return url;
    }

}
