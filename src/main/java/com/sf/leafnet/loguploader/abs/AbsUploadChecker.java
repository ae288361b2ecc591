package com.sf.leafnet.loguploader.abs;

import com.sf.leafnet.loguploader.interfc.UploadChecker;

/**
 * 上传检查抽象类
 */
public abstract class AbsUploadChecker implements UploadChecker {

    protected static final String TAG = "AbsUploadChecker";


    /**
     * Checks run in this order and the first failure decides the result. 8 is returned only when
     * every check passes.
     */
    public final int checkBeforeUpload () {

        if (!checkLogDirExist()) {
            return 2;
        }

        if (!checkLogFileExist()) {
            return 1;
        }

        if (!checkNetwrokAvailable()) {
            return 6;
        }

        if (!checkUploadInited()) {
            return 4;
        }

        return 8;
    }

}
