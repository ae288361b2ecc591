/*
 * Declares a single callback that supplies a launcher icon resource id.
 */
package com.elmelix.unite.comui.res;

/**
 * 资源提供
 */
public interface CommonResProvider {
    int getLauncherIconResId();
}
