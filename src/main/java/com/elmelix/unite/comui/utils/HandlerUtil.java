/*
 * Routes work onto the main thread through one shared Handler bound to the main Looper, created
 * when the class loads. StaticHandler gives callers their own main-thread Handler, whose messages
 * go to a weakly held listener.
 */
package com.elmelix.unite.comui.utils;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

/**
 * 主线程 Handler 工具
 */
public class HandlerUtil {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private HandlerUtil() {
    }

    /** Runs the task on the main thread: at once when already there, else posted. */
    public static void runUITask(Runnable task) {
        // Comparing Loopers tells whether the caller is already on the main thread; if so, the
        // task runs synchronously before this method returns.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
        } else {
            MAIN.post(task);
        }
    }

    /**
     * The delayed form always posts, even from the main thread, so the task runs no sooner than
     * delayMillis later.
     */
    public static void runUITask(Runnable task, long delayMillis) {
        MAIN.postDelayed(task, delayMillis);
    }

    public interface MessageListener {
        void handleMessage(Message msg);
    }

    /**
     * 主线程 Handler，只弱引用 listener，不拖住其持有者。
     */
    public static class StaticHandler extends Handler {
        private final WeakReference<MessageListener> mListener;

        public StaticHandler(MessageListener listener) {
            super(Looper.getMainLooper());
            mListener = new WeakReference<>(listener);
        }

        @Override
        public void handleMessage(Message msg) {
            // Once the listener has been garbage collected, get() returns null and the message is
            // dropped, so callers must keep their own strong reference to it.
            MessageListener listener = mListener.get();
            if (listener != null) {
                listener.handleMessage(msg);
            }
        }
    }
}
