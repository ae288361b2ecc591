package com.elmelix.delegate.impl;

import android.app.Activity;

import com.elmelix.delegate.api.IOCRForIDR;
import com.elmelix.delegate.callback.IOCRCallback;

import java.util.Map;

/**
 * idr ocr接口。
 */
public class EmptyOCRForIDR implements IOCRForIDR {
    /**
     * A return of false means no OCR was started. The callback is never called.
     */
    @Override
    public boolean startOCR(Activity context, boolean isFront, String fileName, String idrFilePath, boolean notCrop, IOCRCallback ocrCallback) {
        return false;
    }

    @Override
    public boolean enable() {
        return false;
    }

    /**
     * Same as startOCR: returns false and never calls the callback.
     */
    @Override
    public boolean startOCRAll(Activity context, String idrNo, Map<String, Object> parameter, IOCRCallback callback) {
        return false;
    }

    @Override
    public void onDestroy() {

    }
}
