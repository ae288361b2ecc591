/*
 * Copies a file on a background thread started through RxHelper and reports the result to an
 * optional callback. UploadLogUtils.copyFiles returning 0 counts as success and any other value as
 * failure. The callback is called from inside the observable's work, before the subscriber logs
 * its own result, and callTime is passed back unchanged so the caller can tell which request
 * finished.
 */
package com.sf.leafnet.loguploader;

import com.sf.leafnet.loguploader.utils.RxHelper;
import com.sf.leafnet.loguploader.utils.UploadLogUtils;

public class FileCopyer {

    protected static final String TAG = "FileCopyer";


    public interface OnCopyFileCallback {
        void onCopySucc(long callTime);

        void onCopyFail(long callTime);
    }


    public void copyFile(final String originPath, final String destPath, final long callTime, final OnCopyFileCallback callback) {
        RxHelper.createObservable(new RxHelper.OnObservableCallback<Integer>() {
            @Override
            public Integer onCall() {
                android.util.Log.i(TAG, "copyFile onCall: ");
                int copyResult = UploadLogUtils.copyFiles(originPath, destPath);
                if (copyResult == 0) {
                    if (callback != null) {
                        callback.onCopySucc(callTime);
                    }
                } else {
                    if (callback != null) {
                        callback.onCopyFail(callTime);
                    }
                }
                return copyResult;
            }
        }).compose(RxHelper.applySchedulers()).subscribe(RxHelper.newSubscriber(new RxHelper.OnSubscribeCallback<Object>() {
            @Override
            public void onSuccess(Object o) {
                android.util.Log.i(TAG, "copyFile onSuccess: ");
            }

            @Override
            public void onFail(Throwable e) {
                android.util.Log.i(TAG, "copyFile onFail: ");
            }
        }));
    }

}
