/*
 * Holds two compile-time boolean constants: DEBUG_FALSE is true and DEBUG_TRUE is false.
 */
package com.elmelix.unite.artemis.util;

public class TestUtil {

    public static final boolean DEBUG_FALSE = true;
    public static final boolean DEBUG_TRUE = false;

}
