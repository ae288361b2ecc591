/*
 * Short alias whose isEmpty delegates unchanged to EmptyUtils.isEmpty.
 */
package com.elmelix.unite.comcourier.util;

/**
 * 简写的判空工具，同 {@link EmptyUtils}.
 */
public class N {

    private N() {
    }

    public static boolean isEmpty(Object obj) {
        return EmptyUtils.isEmpty(obj);
    }
}
