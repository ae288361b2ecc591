/*
 * Daemon consumer thread that takes SaveTaskRequest objects from the shared queue one at a time
 * and calls save on each. The static isCrashed flag is shared by all instances: it is set when the
 * loop exits on interruption, cleared by each new constructor, and read by CountScanInfoManager to
 * decide whether to start a replacement.
 */
package com.elmelix.unite.business.utils.dispatcher;

import com.elmelix.unite.business.utils.BusinessLogUtils;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 保存详情分发类
 */
public class SaveScanInfoDispatcher extends Thread{

    private static final String TAG = "SaveScanInfoDispatcher";

    // 请求队列
    protected BlockingQueue<SaveTaskRequest> mRequestQueue;

    protected static AtomicBoolean isCrashed = new AtomicBoolean(false);

    /**
     * 线程执行是否出现异常
     *
     * @return true 出现异常
     */
    public static boolean isExceptionOccured() {
        return isCrashed.get();
    }

    /**
     * 创建分发器
     *
     * @param requestQueue 请求队列
     */
    public SaveScanInfoDispatcher(BlockingQueue<SaveTaskRequest> requestQueue) {
        super(TAG);
        mRequestQueue = requestQueue;
        // 设置为后台线程
        setDaemon(true);
        // 设置为未异常状态
        isCrashed.set(false);
    }

    @Override
    public void run() {
        Dispatcher();
    }

    /**
     * 分发循环，不断取出队列中的请求并执行保存
     */
    protected void Dispatcher() {
        // 死循环
        while (true) {
            // 若有线程中断，则抛到错误日志中
            if (isInterrupted()) {
                // Only this exit sets the flag; exceptions from save are logged below and the loop
                // goes on.
                isCrashed.set(true);
                BusinessLogUtils.e("SaveScanInfoDispatcher: %s", new InterruptedException("SaveTaskRequestDispatcher 线程异常退出了！"));
                break;
            }

            // take blocks while the queue is empty. An interrupt during take throws
            // InterruptedException, which clears the interrupt status, so the catch logs it and
            // the isInterrupted check above does not see it.
            try {
                // 取出队列头部最顶上的请求
                SaveTaskRequest request = mRequestQueue.take();
                request.save();
            } catch (Exception e) {
                BusinessLogUtils.e("SaveScanInfoDispatcher: %s", e);
            }
        }
    }
}
