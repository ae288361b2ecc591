package com.sf.download.net;

import android.os.Handler;
import android.os.Looper;

import com.sf.download.toolbox.NdFileDownloadRequest;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs requests on a fixed pool of threadPoolSize threads and delivers their callbacks on the
 * main thread.
 */
public class NdRequestQueue {

    private final int mThreadPoolSize;
    private final ExecutorService mExecutor;
    private final Handler mDelivery = new Handler(Looper.getMainLooper());

    public NdRequestQueue(int threadPoolSize) {
        mThreadPoolSize = threadPoolSize;
        mExecutor = Executors.newFixedThreadPool(threadPoolSize);
    }

    public int getThreadPoolSize() {
        return mThreadPoolSize;
    }

    public void add(final NdFileDownloadRequest request) {
        request.setDelivery(mDelivery);
        mExecutor.execute(request::perform);
    }
}
