/*
 * Callbacks a React Native plugin reports for install, update and download progress.
 */
package com.elmelix.unite.updatemodule.rnzip;

public interface RNPluginListener {
    void onInstalledCallback(String version, boolean isCancel);
    void onUpdateCallback(String version);
    void onProgressChangeCallback(String version, long downloadSize, long totalSize);
}
