/*
 * Delivers one OCR result: a cancel flag, a file path and a Bundle of extra data.
 */
package com.elmelix.delegate.callback;

import android.os.Bundle;

public interface IOCRCallback {
    void ocrResult(boolean isCancel, String path, Bundle bundle);
}
