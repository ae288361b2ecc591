/*
 * Default ID OCR engine: enable() and both start methods return false, the callback is never
 * invoked, and onDestroy does nothing. DelegateConfig.Builder uses two separate instances of it,
 * one for each OCR slot.
 */
package com.elmelix.delegate.impl;

import android.app.Activity;

import com.elmelix.delegate.api.IOCRForIDR;
import com.elmelix.delegate.callback.IOCRCallback;

import java.util.Map;

/**
 * idr ocr接口。
 */
public class EmptyOCRForIDR implements IOCRForIDR {
    @Override
    public boolean startOCR(Activity activity, boolean isShow, String cardType, String idrFilePath, boolean isMerge, IOCRCallback callback) {
        // Returns false without using the activity, the file path or the callback.
        return false;
    }

    @Override
    public boolean enable() {
        return false;
    }

    @Override
    public boolean startOCRAll(Activity activity, String ocrFilePath, Map<String, Object> map, IOCRCallback callback) {
        return false;
    }

    @Override
    public void onDestroy() {

    }
}
