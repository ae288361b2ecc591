/*
 * Declares a crash check that reports a boolean through OnCrashCheckCallback.
 */
package com.sf.leafnet.loguploader.interfc;

public interface CrashChecker {
    void checkLastCrash(OnCrashCheckCallback callback);
}
