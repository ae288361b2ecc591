/*
 * Holds one process-wide CommonResProvider in a static field; getResProvider returns null until
 * setResProvider has been called.
 */
package com.elmelix.unite.comui.res;

/**
 * 资源管理
 */
public class CommonResManager {

    private static CommonResProvider sResProvider;

    public static CommonResProvider getResProvider() {
        return sResProvider;
    }

    public static void setResProvider(CommonResProvider provider) {
        sResProvider = provider;
    }
}
