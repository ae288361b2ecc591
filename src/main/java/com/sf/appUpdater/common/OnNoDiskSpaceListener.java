/*
 * Callback invoked when a download finds no free disk space.
 */
package com.sf.appUpdater.common;

public interface OnNoDiskSpaceListener {

    void onNoDiskSpace();
}
