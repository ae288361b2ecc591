/*
 * Downloads a file over HTTP with OkHttp, resuming from the bytes already on disk through a Range
 * header, and delivers start, progress, complete and failure events on the main thread. download()
 * groups callers by URL in actionMap. Only the first request for a URL starts a DownloadTask on
 * the executor; later ones just join its listener list. The task publishes events as Messages
 * carrying the URL. The main-thread handler copies that URL's listeners, and on complete or
 * failure it removes the entry, so a later download() of the same URL starts a fresh task.
 */
package com.sf.appUpdater.common;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.sf.appUpdater.enums.ExceptionEnum;
import com.sf.appUpdater.exception.NoDiskSpaceException;
import com.sf.appUpdater.exception.UpdateException;
import com.sf.appUpdater.utils.DeviceUtils;
import com.sf.appUpdater.utils.FileUtils;
import com.sf.appUpdater.utils.MainLogUtils;
import com.sf.appUpdater.utils.UrlUtils;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.BufferedSource;

/**
 * descrption: 文件下载器
 *
 *
 */
public class OkHttpDownloader implements Downloader {
    private static final String TAG = OkHttpDownloader.class.getSimpleName();
    private OkHttpClient client;
    private Handler handler;

    /**
     * Retries allowed after a failed step; with 2, a step that keeps failing is tried three times
     * before failure is published.
     */
    private int maxRetryCount = 2;

    /**
     * Retry n, counted from 0, sleeps initDelay plus n times increaseDelay, so the defaults wait
     * 10 s and then 20 s.
     */
    private long initDelay = 10 * 1000;
    private long increaseDelay = 10 * 1000;

    /**
     * Listeners waiting on each URL; guarded by locking the map itself, because download() writes
     * it on the caller's thread and the handler reads and removes it on the main thread.
     */
    private final HashMap<String, ArrayList<Action>> actionMap = new HashMap<>();
    private ExecutorService executorService;

    private static final int MSG_WHAT_START = 1001;
    private static final int MSG_WHAT_PROGRESS = 1002;
    private static final int MSG_WHAT_COMPLETE = 1003;
    private static final int MSG_WHAT_FAILURE = 1004;

    /**
     * Error codes travel in arg1 of failure messages and are turned into exceptions in
     * handleDownloadFailure.
     */
    private static final int ERROR_UNKNOWN = 0x01;//未知错误
    private static final int ERROR_NO_DISK_SPACE = 0x02;//磁盘空间不足

    /**
     * Setters reject negative values, and a null executor makes the downloader build a cached
     * thread pool.
     */
    public static class Builder {
        int maxRetryCount = 2;
        long initDelay = 10000;
        long increaseDelay = 10000;
        ExecutorService executorService;

        public Builder setMaxRetryCount(int maxRetryCount) {
            // Zero is allowed and means a failed step is not retried.
            if (maxRetryCount < 0) {
                throw new IllegalArgumentException("maxRetryCount必须大于大于0");
            }
            this.maxRetryCount = maxRetryCount;
            return this;
        }

        public Builder setInitDelay(long initDelay) {
            if (initDelay < 0) {
                throw new IllegalArgumentException("initDelay必须大于大于0");
            }
            this.initDelay = initDelay;
            return this;
        }

        public Builder setIncreaseDelay(long increaseDelay) {
            if (increaseDelay < 0) {
                throw new IllegalArgumentException("increaseDelay必须大于大于0");
            }
            this.increaseDelay = increaseDelay;
            return this;
        }

        public Builder setExecutorService(ExecutorService executorService) {
            this.executorService = executorService;
            return this;
        }

        public OkHttpDownloader build() {
            return new OkHttpDownloader(this);
        }

    }

    /**
     * Copies the builder's settings, then creates the HTTP client and the main-thread handler that
     * every publish method depends on.
     */
    public OkHttpDownloader(Builder builder) {
        this.maxRetryCount = builder.maxRetryCount;
        this.initDelay = builder.initDelay;
        this.increaseDelay = builder.increaseDelay;
        this.executorService = builder.executorService != null ?
                builder.executorService :
                getDefaultExecutorService();
        initOkHttp();
        initHandler();
    }

    public OkHttpDownloader() {
        this(new Builder());
    }

    /**
     * initialize OkHttpClient
     */
    private void initOkHttp() {
        // Connect, read and write each time out after 20 s; a read timeout during the body
        // surfaces as an exception in the task and leads to a retry.
        client = new OkHttpClient.Builder()
                .connectTimeout(20, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .writeTimeout(20, TimeUnit.SECONDS)
                .build();
    }

    /**
     * initialize handler
     */
    private void initHandler() {
        // Bound to the main looper, so every listener callback runs on the main thread.
        handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void dispatchMessage(Message msg) {
                String url = (String) msg.obj;
                if (url == null) {
                    return;
                }
                ArrayList<Action> actions;
                synchronized (actionMap) {
                    actions = actionMap.get(url);
                    // A message for a URL whose entry is already gone is dropped.
                    if (actions == null) {
                        return;
                    }
                    // Terminal events remove the entry while still holding the lock, so a
                    // download() racing with this either joins before removal or starts a new task
                    // after it.
                    if (msg.what == MSG_WHAT_COMPLETE || msg.what == MSG_WHAT_FAILURE) {
                        actionMap.remove(url);
                    }
                    // Copied so callbacks run outside the lock and are not affected by callers
                    // added later.
                    actions = new ArrayList<>(actions);
                }
                switch (msg.what) {
                    case MSG_WHAT_START:
                        handleDownloadStart(actions);
                        break;
                    case MSG_WHAT_PROGRESS:
                        // arg1 carries total and arg2 carries current, matching publishProgress.
                        int total = msg.arg1;
                        int current = msg.arg2;
                        handleDownloadProgress(actions, total, current);
                        break;
                    case MSG_WHAT_COMPLETE:
                        handleDownloadComplete(actions);
                        break;
                    case MSG_WHAT_FAILURE:
                        handleDownloadFailure(actions, msg.arg1);
                        break;
                }
            }
        };
    }

    /**
     * handle event of download failure
     *
     * @param actions download actions
     */
    private void handleDownloadFailure(ArrayList<Action> actions, int errorCode) {
        // Each listener gets its own exception; any code other than ERROR_NO_DISK_SPACE becomes
        // DOWNLOAD_UNKNOWN.
        for (Action action : actions) {
            if (action.onDownloadListener != null) {
                final UpdateException updateException;
                switch (errorCode) {
                    case ERROR_NO_DISK_SPACE:
                        updateException = new NoDiskSpaceException();
                        break;
                    case ERROR_UNKNOWN:
                    default:
                        updateException = new UpdateException(ExceptionEnum.DOWNLOAD_UNKNOWN);
                        break;
                }
                action.onDownloadListener.onFailure(updateException);
            }
        }
    }

    /**
     * handle event of download complete
     *
     * @param actions download actions
     */
    private void handleDownloadComplete(ArrayList<Action> actions) {
        // Each listener receives the file it passed to download(); the task writes only the file
        // given by the first caller for that URL.
        for (Action action : actions) {
            if (action.onDownloadListener != null) {
                action.onDownloadListener.onComplete(action.file);
            }
        }
    }

    /**
     * handle event of download progress
     *
     * @param actions download actions
     */
    private void handleDownloadProgress(ArrayList<Action> actions, int total, int current) {
        for (Action action : actions) {
            if (action.onDownloadListener != null) {
                action.onDownloadListener.onProgress(current, total);
            }
        }
    }

    /**
     * handle event of download start
     *
     * @param actions download actions
     */
    private void handleDownloadStart(ArrayList<Action> actions) {
        for (Action action : actions) {
            if (action.onDownloadListener != null) {
                action.onDownloadListener.onStart();
            }
        }
    }

    @Override
    public void download(String url, File file, OnDownloadListener onDownloadListener) {
        // Empty or non-web URLs throw on the caller's thread, while a null file is reported
        // through the listener right away and never reaches actionMap.
        if (TextUtils.isEmpty(url)) {
            throw new IllegalArgumentException("url不能为空");
        }
        if (TextUtils.isEmpty(url) || !UrlUtils.isWebUrl(url)) {
            throw new IllegalArgumentException("url不合法");
        }
        if (file == null) {
            onDownloadListener.onFailure(new UpdateException(ExceptionEnum.DOWNLOAD_UNKNOWN));
            return;
        }
        // Checking for an existing list and adding to it under one lock ensures a URL has at most
        // one running task at a time.
        synchronized (actionMap) {
            ArrayList<Action> actions = actionMap.get(url);
            if (actions == null) {
                actions = new ArrayList<>();
                actionMap.put(url, actions);
                actions.add(new Action(url, file, onDownloadListener));
                //create a new task
                executorService.execute(new DownloadTask(url, file));
            } else {
                //add to waiting list
                actions.add(new Action(url, file, onDownloadListener));
            }
        }
    }

    /**
     * get default executor service
     *
     * @return
     */
    private ExecutorService getDefaultExecutorService() {
        // Cached pool whose threads are named OkHttpDownloader-thread-pool-1, -2 and so on, and
        // run at background priority.
        return Executors.newCachedThreadPool(new AppUpdaterThreadFactory("OkHttpDownloader-thread-pool"));
    }


    /**
     * create new OkHttp call
     *
     * @param url             down load url
     * @param downloadedIndex downloaded index
     * @return Call
     */
    private Call newCall(String url, long downloadedIndex) {
        // bytes=N- asks for everything from offset N to the end; for example N=0 asks for the
        // whole file, and header names are case-insensitive in HTTP.
        Request request = new Request.Builder()
                .url(url)
                .header("RANGE", "bytes=" + downloadedIndex + "-")
                .build();
        return client.newCall(request);
    }

    /**
     * sleep {@code millis}
     *
     * @param millis millis to sleep
     */
    private static void sleep(long millis) {
        // Restores the interrupt flag, but the task still carries on with its next attempt after
        // the sleep.
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            MainLogUtils.e(TAG, "sleep:" + e.getMessage());
            Thread.currentThread().interrupt();
        }
    }

    /**
     * check disk space
     *
     * @param capacity 容量
     * @return true 磁盘空间充足，false 磁盘空间不足
     */
    public static boolean checkDiskSpace(long capacity) {
        // The strict comparison needs more free space than the bytes still to fetch; equal space
        // counts as not enough.
        long sdCardAvailableSpace = DeviceUtils.getSdcardAvailableSpace();
        return sdCardAvailableSpace > capacity;
    }

    /**
     * publish event of download failure
     *
     * @param url download url
     */
    private void publishFailure(String url, int errorCode) {
        // Each publish method takes a pooled Message from the handler and queues it to the main
        // thread with the URL in obj.
        Message message = handler.obtainMessage();
        message.what = MSG_WHAT_FAILURE;
        message.obj = url;
        message.arg1 = errorCode;
        handler.sendMessage(message);
    }

    /**
     * publish event of download complete
     *
     * @param url download url
     */
    private void publishComplete(String url) {
        Message message = handler.obtainMessage();
        message.what = MSG_WHAT_COMPLETE;
        message.obj = url;
        handler.sendMessage(message);
    }

    /**
     * publish event of download progress
     *
     * @param url     download url
     * @param total   total byte
     * @param current current downloaded byte
     */
    private void publishProgress(String url, int total, int current) {
        Message message = handler.obtainMessage();
        message.what = MSG_WHAT_PROGRESS;
        message.arg1 = total;
        message.arg2 = current;
        message.obj = url;
        handler.sendMessage(message);
    }

    /**
     * publish event of download start
     *
     * @param url download url
     */
    private void publishStart(String url) {
        Message message = handler.obtainMessage();
        message.what = MSG_WHAT_START;
        message.obj = url;
        handler.sendMessage(message);
    }

    /**
     * 获取文件实际大小
     *
     * @param url 文件下载地址
     * @return 文件总的bytes
     */
    private long getContentLength(String url) {
        // A plain GET without Range whose body is never read; it returns 0 on an IOException, a
        // non-success status or a missing body, and OkHttp gives -1 when the length is unknown, so
        // the caller treats anything up to 0 as failure.
        long length = 0;
        Request request = new Request.Builder().url(url).build();
        Response response = null;
        try {
            response = client.newCall(request).execute();
            if (response != null && response.isSuccessful()) {
                ResponseBody body;
                if ((body = response.body()) != null) {
                    length = body.contentLength();
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (response != null) {
                response.close();
            }
        }
        return length;
    }

    /**
     * 下载任务
     */
    private class DownloadTask implements Runnable {
        /**
         * Reset to 0 once the length is known and on every chunk read, so only consecutive
         * failures use up retries.
         */
        private int retryCount;
        private String url;
        private File file;

        DownloadTask(String url, File file) {
            this.url = url;
            this.file = file;
        }

        @Override
        public void run() {
            //分发开始下载事件
            publishStart(url);
            //对maxRetryCount进行有效性检查
            maxRetryCount = Math.max(0, maxRetryCount);

            // The length is fetched once and kept across retries, while the bytes on disk are
            // re-read at the start of every pass.
            long contentLength = 0;
            while (true) {
                //下载进度
                long downloadedIndex = getDownloadedLength();
                //获取文件总大小
                if (contentLength <= 0) {
                    contentLength = getContentLength(url);
                    if (contentLength <= 0) {
                        if (retryCount < maxRetryCount) {
                            // For example, with the defaults and retryCount 1 this is 10000 + 1 ×
                            // 10000 = 20000 ms.
                            long delayMillis = initDelay + retryCount * increaseDelay;
                            sleep(delayMillis);
                            retryCount += 1;
                            MainLogUtils.d("Tag.AppUpdater", "getContentLength retryCount=" + retryCount + ", delay=" + delayMillis);
                            continue;
                        }
                        publishFailure(url, ERROR_UNKNOWN);
                        break;
                    }
                    //success,reset count
                    retryCount = 0;
                }
                // A local file larger than the remote one is stale, so it is downloaded again.
                if (downloadedIndex > contentLength) {
                    downloadedIndex = 0;
                }
                // A file already fully present finishes without any download request; for example,
                // 5,000,000 bytes on disk against a length of 5,000,000 publishes complete at
                // once.
                if (downloadedIndex == contentLength && contentLength != 0) {
                    //分发下载完成事件
                    publishComplete(url);
                    break;
                }
                //判断磁盘空间是否充足
                if (!checkDiskSpace(contentLength - downloadedIndex)) {
                    //分发下载失败事件
                    publishFailure(url, ERROR_NO_DISK_SPACE);
                    break;
                }
                //创建下载请求
                Call call = newCall(url, downloadedIndex);
                // Declared outside the try so the finally block can close both whatever happens.
                Response response = null;
                RandomAccessFile randomAccessFile = null;
                try {
                    //发起网络请求
                    response = call.execute();
                    //下载文件
                    if (response != null && response.isSuccessful()) {
                        // "rw" mode creates the file when it does not exist yet.
                        randomAccessFile = new RandomAccessFile(file, "rw");
                        // A full body instead of a partial one is written from the start.
                        if (response.code() != HttpURLConnection.HTTP_PARTIAL) {
                            downloadedIndex = 0;
                        }
                        // Truncates everything past the resume point; after a full 200 response
                        // this empties the file so no old bytes are left behind the new content.
                        randomAccessFile.setLength(downloadedIndex);
                        // 移动到上次下载完成的地方
                        randomAccessFile.seek(downloadedIndex);
                        // The length is narrowed to int only because progress messages carry ints.
                        if (download(downloadedIndex, (int) contentLength, response, randomAccessFile)) {
                            publishComplete(url);
                            break;
                        }
                    }
                } catch (IOException e) {
                    // Any exception from the request or the writes falls through to the retry
                    // decision below.
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    if (response != null) {
                        response.close();
                    }
                    FileUtils.closeStream(randomAccessFile);
                }
                // Reached after a thrown exception, a non-success status or a missing body; a
                // transfer that made progress before failing starts again with the full retry
                // budget.
                if (retryCount < maxRetryCount) {
                    //halt thread in a period of time
                    long delayMillis = initDelay + retryCount * increaseDelay;
                    sleep(delayMillis);
                    retryCount += 1;
                    MainLogUtils.d("Tag.AppUpdater", "download retryCount=" + retryCount + ", delay=" + delayMillis);
                } else {
                    publishFailure(url, ERROR_UNKNOWN);
                    break;
                }
            }
        }

        /**
         * 获取已经下载的大小
         *
         * @return
         */
        private long getDownloadedLength() {
            // The size on disk is the resume offset, and a missing file means starting at 0.
            return file != null && file.exists() ? file.length() : 0;
        }

        /**
         * 下载流程
         *
         * @param downloadedIndex  已下载大小
         * @param contentLength    文件总的字节
         * @param response         OKHttp3 Response
         * @param randomAccessFile 用来写入文件
         * @return
         * @throws IOException
         */
        private boolean download(long downloadedIndex, int contentLength, Response response, RandomAccessFile randomAccessFile) throws IOException {
            ResponseBody body;
            // A missing body returns false, which sends run() to its retry logic.
            if ((body = response.body()) == null) {
                return false;
            }
            BufferedSource source = body.source();
            // 4 KB is read per pass, and each chunk is written before the next read.
            int bufferSize = 4 * 1024;//4kb
            byte[] arr = new byte[bufferSize];
            int len;
            //每1.5s回调一次
            int progressInterval = 1500;//1.5s
            long lastProgressTime = System.currentTimeMillis();

            // Reads until the stream ends; a timeout or other I/O error propagates to run().
            while ((len = source.read(arr)) != -1) {
                //重置计数器
                retryCount = 0;
                randomAccessFile.write(arr, 0, len);
                downloadedIndex += len;
                long currentTime = System.currentTimeMillis();
                // Progress is published at most once per 1.5 s, so a download that ends sooner
                // only produces start and complete events.
                if (currentTime - lastProgressTime > progressInterval) {
                    publishProgress(url, contentLength, (int) downloadedIndex);
                    lastProgressTime = currentTime;
                }
            }
            // True at end of stream, and the caller then publishes complete.
            return true;
        }

    }

    /**
     * description: 下载监听代理类
     *
     */
    private static class Action {
        /**
         * Per-caller record: the URL it was grouped under, its target file and its listener, which
         * may be null.
         */
        String url;
        File file;
        OnDownloadListener onDownloadListener;

        Action(String url, File file, OnDownloadListener onDownloadListener) {
            this.url = url;
            this.file = file;
            this.onDownloadListener = onDownloadListener;
        }
    }


}
