/*
 * Runs four upload preconditions in a fixed order, returning the LogConstants error code of the
 * first that fails, or CODE_CHECK_OK when all pass; subclasses supply the individual checks.
 */
package com.sf.leafnet.loguploader.abs;

import com.sf.leafnet.loguploader.interfc.UploadChecker;
import com.sf.leafnet.loguploader.utils.LogConstants;

/**
 * 上传检查抽象类
 */
public abstract class AbsUploadChecker implements UploadChecker {

    protected static final String TAG = "AbsUploadChecker";


    /**
     * Final, so the order holds: a missing log directory is reported even when the network is also
     * down, because later checks are skipped.
     */
    public final int checkBeforeUpload () {

        if (!checkLogDirExist()) {
            return LogConstants.ERROR_CODE_LOG_DIR_NOT_EXIST;
        }

        if (!checkLogFileExist()) {
            return LogConstants.ERROR_CODE_LOG_EMPTY;
        }

        if (!checkNetwrokAvailable()) {
            return LogConstants.ERROR_CODE_NET_UNAVAILABLE;
        }

        if (!checkUploadInited()) {
            return LogConstants.ERROR_CODE_UPLOAD_INIT_FAIL;
        }

        return LogConstants.CODE_CHECK_OK;
    }

}
