package com.sf.leafnet.loguploader.impl;

import com.sf.leafnet.loguploader.interfc.TagInterface;
import com.sf.leafnet.loguploader.utils.UploadLogUtils;

/**
 * Holds no state of its own; every call delegates straight to UploadLogUtils.
 */
public class TagImpl implements TagInterface {

    @Override
    public void appendLogTag(boolean append) {
        UploadLogUtils.appendLogTag(append);
    }

    @Override
    public String getUserTag(boolean isEdit) {
        return UploadLogUtils.getUserTag(isEdit);
    }

    @Override
    public String getUploadingTag(String tag) {
        return UploadLogUtils.getUploadingTag(tag);
    }
}
