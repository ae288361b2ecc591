/*
 * Implements TagInterface by forwarding each call, argument and result unchanged, to the static
 * UploadLogUtils method of the same name.
 */
package com.sf.leafnet.loguploader.impl;

import com.sf.leafnet.loguploader.interfc.TagInterface;
import com.sf.leafnet.loguploader.utils.UploadLogUtils;

public class TagImpl implements TagInterface {

    @Override
    public void appendLogTag(boolean isCrash) {
        UploadLogUtils.appendLogTag(isCrash);
    }

    @Override
    public String getUserTag(boolean isCrash) {
        return UploadLogUtils.getUserTag(isCrash);
    }

    @Override
    public String getUploadingTag(String tag) {
        return UploadLogUtils.getUploadingTag(tag);
    }
}
