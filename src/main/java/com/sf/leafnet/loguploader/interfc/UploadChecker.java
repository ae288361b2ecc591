/*
 * Declares five independent boolean checks, each taking no arguments.
 */
package com.sf.leafnet.loguploader.interfc;

public interface UploadChecker{
    boolean checkLogFileExist();
    boolean checkLogDirExist();
    boolean checkRedunt();
    boolean checkNetwrokAvailable();
    boolean checkUploadInited();
}
