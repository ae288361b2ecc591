/*
 * Answers the upload precondition checks: network, initialization and redundancy get fixed answers
 * (true, true, false), while the two file checks look at the directory named by
 * UploadLogUtils.getLogDir().
 */
package com.sf.leafnet.loguploader.impl;

import com.sf.leafnet.loguploader.abs.AbsUploadChecker;
import com.sf.leafnet.loguploader.utils.UploadLogUtils;

import java.io.File;

public class UploadCheckerImpl extends AbsUploadChecker {

    @Override
    public boolean checkNetwrokAvailable() {
        return true;
    }

    @Override
    public boolean checkLogDirExist() {
        File debugDir = new File(UploadLogUtils.getLogDir());
        return debugDir.exists();
    }

    @Override
    public boolean checkLogFileExist() {
        File file = new File(UploadLogUtils.getLogDir());
        // listFiles returns null when the path is not a directory or cannot be read, so null is
        // tested before length.
        return file.listFiles() != null && file.listFiles().length > 0;
    }

    @Override
    public boolean checkUploadInited() {
        return true;
    }

    @Override
    public boolean checkRedunt() {
        return false;
    }
}
