/*
 * Declares a two-value Mode enum, Single or Multiple, for callers to choose between.
 */
package com.elmelix.unite.comui.widget.swipmenulistview.util;

public class Attributes {
    public static enum Mode {
        Single, Multiple;
        private Mode() {
        }
    }
}
