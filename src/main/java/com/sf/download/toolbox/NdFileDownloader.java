/*
 * Keeps a queue of file downloads and runs at most a fixed number of them at once on an
 * NdRequestQueue. add() wraps each path/url pair in a DownloadController and appends it to a
 * shared list, then schedule() starts waiting controllers in list order until the limit is
 * reached. Each controller moves between waiting, downloading, paused, success and discarded.
 * Finishing, pausing, resuming or discarding a task calls schedule() again, so a freed slot goes
 * to the next waiting task. A finished or discarded controller is removed from the list.
 */
package com.sf.download.toolbox;

import android.os.Looper;

import com.sf.download.net.NdError;
import com.sf.download.net.NdListener;
import com.sf.download.net.NdRequestQueue;

import java.util.LinkedList;

public class NdFileDownloader {
    /**
     * Holds every task not yet finished or discarded, in the order added; schedule() walks it from
     * the front, so earlier tasks start first. All access is under this list's monitor.
     */
    private final LinkedList<DownloadController> mTaskQueue;
    private final int mParallelTaskCount;
    private final NdRequestQueue mRequestQueue;

    public NdFileDownloader(NdRequestQueue queue, int parallelTaskCount) {
        // The limit must be strictly below the queue's thread pool size, so downloads never occupy
        // every thread; with a pool of 4, the largest allowed value is 3.
        if (parallelTaskCount >= queue.getThreadPoolSize()) {
            throw new IllegalArgumentException("parallelTaskCount[" + parallelTaskCount
                    + "] must less than threadPoolSize[" + queue.getThreadPoolSize() + "] of the RequestQueue.");
        }

        mTaskQueue = new LinkedList<>();
        mParallelTaskCount = parallelTaskCount;
        mRequestQueue = queue;
    }

    /**
     * Only this entry point enforces the main thread; the new task starts at once if a slot is
     * free, otherwise it waits in the list.
     */
    public DownloadController add(String filePath, String url, NdListener<Void> listener) {
        throwIfNotOnMainThread();

        DownloadController controller = new DownloadController(filePath, url, listener);
        synchronized (mTaskQueue) {
            mTaskQueue.add(controller);
        }
        schedule();

        return controller;
    }

    /**
     * Matches on both path and url and returns the first hit, or null; finished and discarded
     * tasks are already gone from the list, so they are never found.
     */
    public DownloadController get(String filePath, String url) {
        synchronized (mTaskQueue) {
            for (DownloadController controller : mTaskQueue) {
                if (controller.mStoreFilePath.equals(filePath) && controller.mUrl.equals(url)) {
                    return controller;
                }
            }
        }
        return null;
    }

    /**
     * Counts running tasks, then deploys waiting ones until the limit is reached. With a limit of
     * 2 and the list [downloading, waiting, paused, waiting], count starts at 1, the first waiting
     * task is deployed, count becomes 2 and the loop stops, leaving the last task waiting.
     */
    private void schedule() {
        // find how many tasks are running
        synchronized (mTaskQueue) {
            int count = 0;
            for (DownloadController controller : mTaskQueue) {
                if (controller.isDownloading()) {
                    ++count;
                }
            }
            // do nothing when already reach parallel count
            if (count >= mParallelTaskCount) {
                return;
            }
            // find tasks to run
            for (DownloadController controller : mTaskQueue) {
                if (controller.deploy()) {
                    if (++count == mParallelTaskCount) {
                        break;
                    }
                }
            }
        }
    }

    /**
     * Removing a task frees its slot, so the next waiting task can start.
     */
    private void remove(DownloadController controller) {
        synchronized (mTaskQueue) {
            mTaskQueue.remove(controller);
        }
        // after remove a task, need to schedule.
        schedule();
    }

    /**
     * Each discard() removes the head of the list, so the loop ends once the list is empty.
     */
    public void clearAll() {
        synchronized (mTaskQueue) {
            while (mTaskQueue.size() > 0) {
                DownloadController controller = mTaskQueue.get(0);
                controller.discard();
            }
        }
    }

    public class DownloadController {
        public static final int STATUS_WAITING = 0;
        public static final int STATUS_DOWNLOADING = 1;
        public static final int STATUS_PAUSE = 2;
        public static final int STATUS_SUCCESS = 3;
        public static final int STATUS_DISCARD = 4;

        /**
         * A new controller has mStatus 0, which is STATUS_WAITING, so it can be deployed without
         * extra setup.
         */
        private String mStoreFilePath;
        private NdFileDownloadRequest mRequest;
        private String mUrl;
        private NdListener<Void> mListener;
        private int mStatus;

        private DownloadController(String storeFilePath, String url, NdListener<Void> listener) {
            mStoreFilePath = storeFilePath;
            mListener = listener;
            mUrl = url;
        }

        /**
         * deploy a task, if it runs in queue, return true, else, return false.
         */
        private boolean deploy() {
            // Only waiting tasks are started; a paused task must first be resumed, which sets it
            // back to waiting.
            if (mStatus != STATUS_WAITING) {
                return false;
            }

            // Each deploy builds a new request with its own listener wrapper, so a resumed task
            // does not carry the canceled flag of the request it replaces.
            mRequest = buildRequest(mStoreFilePath, mUrl);
            // The wrapper forwards events to the caller's listener but drops finish, success and
            // error once this request has reported a cancel, for example after pause().
            mRequest.setListener(new NdListener<Void>() {
                // whether this request was canceled, e.g. by pause
                boolean isCanceled;

                @Override
                public void onPreExecute() {
                    mListener.onPreExecute();
                }

                @Override
                public void onFinish() {
                    // Only an uncanceled finish counts as success; it then removes the controller,
                    // which also schedules the next task.
                    if (!isCanceled) {
                        mStatus = STATUS_SUCCESS;
                        mListener.onFinish();

                        remove(DownloadController.this);
                    }
                }

                @Override
                public void onSuccess(Void response) {
                    if (!isCanceled) {
                        mListener.onSuccess(response);
                    }
                }

                @Override
                public void onError(NdError e) {
                    if (!isCanceled) {
                        mListener.onError(e);
                    }
                }

                @Override
                public void onCancel() {
                    // Setting the flag after forwarding means every later callback from this
                    // request is ignored.
                    mListener.onCancel();
                    isCanceled = true;
                }

                @Override
                public void onProgressChange(long fileSize, long downloadedSize) {
                    mListener.onProgressChange(fileSize, downloadedSize);
                }
            });

            // mark as download ...
            mStatus = STATUS_DOWNLOADING;
            // The status is set to downloading before the request is queued, so a schedule() run
            // during the add already counts this task.
            mRequestQueue.add(mRequest);
            return true;
        }

        public int getStatus() {
            return mStatus;
        }

        public boolean isDownloading() {
            return mStatus == STATUS_DOWNLOADING;
        }

        /**
         * The status is set to paused before cancel, so the cancel callbacks and the following
         * schedule() see the task as no longer running.
         */
        public boolean pause() {
            if (mStatus == STATUS_DOWNLOADING) {
                mStatus = STATUS_PAUSE;

                mRequest.cancel();

                // after cancel a task, it's time to run another one.
                schedule();
                return true;
            }
            return false;
        }

        /**
         * Resuming only marks the task as waiting; it starts now if a slot is free, otherwise
         * later, at its original place in the list.
         */
        public boolean resume() {
            if (mStatus == STATUS_PAUSE) {
                mStatus = STATUS_WAITING;
                schedule();
                return true;
            }
            return false;
        }

        /**
         * Returns false for tasks already discarded or finished; a running request is canceled
         * first, then the task is removed and another one is scheduled.
         */
        public boolean discard() {
            if (mStatus == STATUS_DISCARD) {
                return false;
            } else if (mStatus == STATUS_SUCCESS) {
                return false;
            } else if (mStatus == STATUS_DOWNLOADING) {
                mRequest.cancel();
            }
            mStatus = STATUS_DISCARD;
            remove(DownloadController.this);
            return true;
        }
    }

    private void throwIfNotOnMainThread() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("FileDownloader must be invoked from the main thread.");
        }
    }

    /**
     * Public and non-final, so a subclass can supply its own request type for each task.
     */
    public NdFileDownloadRequest buildRequest(String storeFilePath, String url) {
        return new NdFileDownloadRequest(storeFilePath, url);
    }

}
