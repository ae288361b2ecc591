/*
 * Wraps an OnDownloadListener so that each of its four download callbacks (start, progress,
 * complete, failure) reaches the wrapped listener on the main thread. A callback made on the main
 * thread is forwarded at once; one made from another thread is wrapped in a Runnable and handed to
 * a MainThreadExecutor. Posted callbacks run later, in the order the executor runs them, not
 * inside the caller's stack.
 */
package com.sf.appUpdater.common;

import com.sf.appUpdater.exception.UpdateException;
import com.sf.appUpdater.utils.ThreadUtils;

import java.io.File;
import java.util.concurrent.Executor;

public class OnDownloadListenerWrapper implements OnDownloadListener {

    /**
     * Used only when a callback arrives off the main thread; main-thread calls skip it entirely.
     */
    private Executor mainThreadExecutor = new MainThreadExecutor();
    private OnDownloadListener onDownloadListener;

    public OnDownloadListenerWrapper(OnDownloadListener onDownloadListener) {
        this.onDownloadListener = onDownloadListener;
    }

    @Override
    public void onStart() {
        // A direct call here keeps a main-thread caller synchronous: the listener has finished
        // before onStart returns.
        if(ThreadUtils.isInMainThread()){
            onDownloadListener.onStart();
        }else{
            mainThreadExecutor.execute(new Runnable() {
                @Override
                public void run() {
                    onDownloadListener.onStart();
                }
            });
        }
    }

    @Override
    public void onProgress(final long progress, final long total) {
        if(ThreadUtils.isInMainThread()){
            onDownloadListener.onProgress(progress,total);
        }else{
            mainThreadExecutor.execute(new Runnable() {
                @Override
                public void run() {
                    onDownloadListener.onProgress(progress,total);
                }
            });
        }
    }

    @Override
    public void onComplete(final File file) {
        if(ThreadUtils.isInMainThread()){
            onDownloadListener.onComplete(file);
        }else{
            mainThreadExecutor.execute(new Runnable() {
                @Override
                public void run() {
                    onDownloadListener.onComplete(file);
                }
            });
        }
    }

    @Override
    public void onFailure(final UpdateException e) {
        if(ThreadUtils.isInMainThread()){
            onDownloadListener.onFailure(e);
        }else{
            mainThreadExecutor.execute(new Runnable() {
                @Override
                public void run() {
                    onDownloadListener.onFailure(e);
                }
            });
        }
    }
}
