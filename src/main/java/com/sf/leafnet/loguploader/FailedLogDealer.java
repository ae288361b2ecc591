/*
 * Retries logs whose upload failed earlier: each file in the failed-log directory is read into
 * memory and sent by HTTP PUT on a background thread started through RxHelper. The calling thread
 * blocks on mLock until that upload reports a result, so files go up one at a time. A 201 response
 * marks success and the file is deleted; other outcomes leave it for a later attempt. isUploading
 * is cleared when the pass ends and can be set by the caller through setUploading.
 */
package com.sf.leafnet.loguploader;

import com.sf.leafnet.loguploader.utils.LogConstants;
import com.sf.leafnet.loguploader.utils.RxHelper;
import com.sf.leafnet.loguploader.utils.UploadLogUtils;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

//处理上报失败的日志，并重试上报
public class FailedLogDealer {

    private static final String TAG = "FailedLogDealer";
    //是否正在上报
    private boolean isUploading;
    //上报 url
    private String mUploadUrl = "";

    //重试次数
    private int mRetryCount;

    /**
     * A one-slot flag: 0 while an upload is pending, 1 once it has ended, with waits and
     * notifications on the array itself.
     */
    private final int[] mLock = new int[1];

    /**
     * Written by the upload thread before it signals mLock, and read by the waiting thread only
     * after the wait ends.
     */
    private boolean mUploadSuccess = false;


    public void setUploadUrl(String uploadUrl) {
        this.mUploadUrl = uploadUrl;
    }

    public boolean isUploading() {
        return isUploading;
    }

    public void setUploading(boolean upload) {
        isUploading = upload;
    }

    private void doHttpUploadOnThread(String fileName, byte[] data) {

        RxHelper.createObservable(new RxHelper.OnObservableCallback<Integer>() {
            @Override
            public Integer onCall() {
                httpUploadOss(fileName, data);

                return 0;
            }
        }).compose(RxHelper.applySchedulers()).subscribe(RxHelper.newSubscriber(new RxHelper.OnSubscribeCallback<Object>() {
            @Override
            public void onSuccess(Object o) {
                android.util.Log.i(TAG, "doHttpUploadOnThread onSuccess");
            }

            @Override
            public void onFail(Throwable e) {
                android.util.Log.i(TAG, "doHttpUploadOnThread onFail");
            }
        }));
    }

    /**
     * Non-201 responses are retried by recursion until mRetryCount reaches
     * LogConstants.MAX_RETRY_COUNT; with a limit of 3 that is up to 4 requests. An exception ends
     * the attempt at once. Every outcome resets the count, so the next file starts from zero.
     */
    private void httpUploadOss(String name, byte[] data) {
        android.util.Log.i(TAG, "httpUploadOss fileName: " + name + ", data: " + data.length);

        final OkHttpClient client = new OkHttpClient()
                .newBuilder()
                .readTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .connectTimeout(60, TimeUnit.SECONDS)
                .build();
        RequestBody requestBody = RequestBody.create(MediaType.parse("text/plain"), data);
        // The name is appended right after mUploadUrl plus "log/", with no separator added.
        Request request = new Request.Builder()
                .url(mUploadUrl + "log/" + name)
                .put(requestBody)
                .build();

        try {
            okhttp3.Response response = client.newCall(request).execute();
            int code = response.code();
            response.close();
            android.util.Log.i(TAG, "httpUploadOss: response code " + code);
            // Only 201 counts as success; any other code, including 200, goes through the retry
            // path.
            if (code == 201) {  //上报成功
                mUploadSuccess = true;
                mRetryCount = 0;
                synchronized (mLock) {
                    mLock[0] = 1;
                    mLock.notifyAll();
                }
            } else {
                if (mRetryCount >= LogConstants.MAX_RETRY_COUNT) {
                    mRetryCount = 0;
                    mUploadSuccess = false;
                    synchronized (mLock) {
                        mLock[0] = 1;
                        mLock.notifyAll();
                    }
                } else {
                    mRetryCount++;
                    httpUploadOss(name, data);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            android.util.Log.i(TAG, "httpUploadOss: " + e.toString());
            mRetryCount = 0;
            mUploadSuccess = false;
            synchronized (mLock) {
                mLock[0] = 1;
                mLock.notifyAll();
            }
        }
    }

    /**
     * Blocks the calling thread for each file until its upload ends, so it must not run on the
     * main thread.
     */
    public void readFailedLogAndUpload() {
        File[] files = new File(UploadLogUtils.getUploadFailedLogDir()).listFiles();
        if (files == null || files.length == 0) {
            return;
        }
        BufferedInputStream bis = null;
        BufferedOutputStream bos = null;
        byte[] buffer = new byte[512];
        try {
            for (File file : files) {
                bis = new BufferedInputStream(new FileInputStream(file));
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                bos = new BufferedOutputStream(baos);
                int len;
                while ((len = bis.read(buffer)) != -1) {
                    bos.write(buffer, 0, len);
                }
                bis.close();
                // The BufferedOutputStream may still hold bytes, so it is flushed before the byte
                // array is taken.
                bos.flush();
                byte[] data = baos.toByteArray();
                // Reset before starting the upload so the wait below does not pass on the 1 left
                // by the previous file.
                synchronized (mLock) {
                    mLock[0] = 0;
                }
                doHttpUploadOnThread(file.getName(), data);

                //阻塞等待上报结果
                android.util.Log.i(TAG, "uploadFailedLog: mLock.wait");
                synchronized (mLock) {
                    // The loop also covers the case where the upload finished before this thread
                    // reached wait().
                    while (mLock[0] == 0) {
                        mLock.wait();
                    }
                }

                android.util.Log.i(TAG, "uploadFailedLog: mUploadSuccess, file delete");
                if (mUploadSuccess) {
                    file.delete();
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
            Thread.currentThread().interrupt();
        } finally {
            if (bis != null) {
                try {
                    bis.close();
                } catch (IOException e) {
                    e.printStackTrace();

                }
            }
            if (bos != null) {
                try {
                    bos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            // Runs after any exception or interrupt, so the next pass can start.
            isUploading = false;
        }
    }

    public void checkToUploadFailedLog() {
    }

}
