/*
 * Receives the boolean result that CrashChecker.checkLastCrash delivers.
 */
package com.sf.leafnet.loguploader.interfc;

public interface OnCrashCheckCallback {
    void onCrashChecked(boolean hasCrash);
}
