package com.sf.download;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.sf.download.net.NdError;
import com.sf.download.net.NdListener;
import com.sf.download.net.NdRequestQueue;
import com.sf.download.toolbox.NdFileDownloader;

import java.io.File;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * One shared file downloader for the app: files go to dir/fileName, at most two at a time.
 * A task can be paused by its file name or discarded by its url. Calls may come from any thread;
 * they are handed to the main thread, where the downloader runs.
 */
public class DownLoadFileWrapper {

    private static final int THREAD_POOL_SIZE = 3;
    private static final int PARALLEL_TASK_COUNT = 2;

    private static volatile DownLoadFileWrapper sInstance;

    private final NdFileDownloader mDownloader;
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private final Map<String, NdFileDownloader.DownloadController> mByName = new ConcurrentHashMap<>();
    private final Map<String, NdFileDownloader.DownloadController> mByUrl = new ConcurrentHashMap<>();
    private final Map<String, NdFileDownloader.DownloadController> mByPath = new ConcurrentHashMap<>();

    private DownLoadFileWrapper(Context context) {
        mDownloader = new NdFileDownloader(new NdRequestQueue(THREAD_POOL_SIZE), PARALLEL_TASK_COUNT);
    }

    public static DownLoadFileWrapper getInstance(Context context) {
        if (sInstance == null) {
            synchronized (DownLoadFileWrapper.class) {
                if (sInstance == null) {
                    sInstance = new DownLoadFileWrapper(context.getApplicationContext());
                }
            }
        }
        return sInstance;
    }

    private void runOnMain(Runnable r) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            r.run();
        } else {
            mMainHandler.post(r);
        }
    }

    /**
     * Downloads url to dir/fileName. An earlier task for the same file is replaced; what it had
     * already fetched is continued.
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public void downLoadFile(final String url, final String dir, final String fileName, final NdListener listener) {
        runOnMain(() -> {
            new File(dir).mkdirs();
            String path = new File(dir, fileName).getAbsolutePath();
            NdFileDownloader.DownloadController old = mByPath.get(path);
            if (old == null) {
                old = mDownloader.get(path, url);
            }
            final NdFileDownloader.DownloadController[] self = new NdFileDownloader.DownloadController[1];
            if (old != null) {
                old.discard();
            }
            NdFileDownloader.DownloadController controller = mDownloader.add(path, url, new NdListener<Void>() {
                @Override
                public void onPreExecute() {
                    listener.onPreExecute();
                }

                @Override
                public void onFinish() {
                    forget(fileName, url, path, self[0]);
                    listener.onFinish();
                }

                @Override
                public void onSuccess(Void response) {
                    listener.onSuccess(response);
                }

                @Override
                public void onError(NdError error) {
                    listener.onError(error);
                }

                @Override
                public void onCancel() {
                    listener.onCancel();
                }

                @Override
                public void onProgressChange(long fileSize, long downloadedSize) {
                    listener.onProgressChange(fileSize, downloadedSize);
                }
            });
            self[0] = controller;
            mByName.put(fileName, controller);
            mByUrl.put(url, controller);
            mByPath.put(path, controller);
        });
    }

    private void forget(String fileName, String url, String path, NdFileDownloader.DownloadController controller) {
        if (controller == null) {
            return;
        }
        mByName.remove(fileName, controller);
        mByUrl.remove(url, controller);
        mByPath.remove(path, controller);
    }

    /**
     * Pauses the task saving to fileName; its partial file stays for a later download.
     */
    public void pauseDownLoadFile(final String fileName) {
        runOnMain(() -> {
            NdFileDownloader.DownloadController controller = mByName.get(fileName);
            if (controller != null) {
                controller.pause();
            }
        });
    }

    /**
     * Drops the task of url, stopping it if it runs.
     */
    public void discardDownLoadFile(final String url) {
        runOnMain(() -> {
            NdFileDownloader.DownloadController controller = mByUrl.remove(url);
            if (controller != null) {
                controller.discard();
            }
        });
    }
}
