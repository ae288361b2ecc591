/*
 * Queues SaveTaskRequest objects for saving in the background and keeps a SaveScanInfoDispatcher
 * thread consuming them. Callers get the single instance through getInstance and then call
 * addRequest. Each addRequest, and each isQueueEmpty call that finds work waiting, starts a new
 * dispatcher when none exists or the dispatcher's static crash flag is set. The queue is created
 * once in the constructor and handed to every dispatcher started, so pending requests are kept
 * across a restart.
 */
package com.elmelix.unite.business.utils.dispatcher;

import android.content.Context;

import com.elmelix.unite.business.utils.BusinessLogUtils;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * 扫描日志记录管理类
 */
public final class CountScanInfoManager {

    private static final String TAG = "CountScanInfoManager";

    private static final String IS_OPEN_COUNT_SCAN_INFO = "IS_OPEN_COUNT_SCAN_INFO";

    private static CountScanInfoManager mInstance;
    private static final Byte[] lock = new Byte[0];

    // 上下文参数
    private Context mContext;

    // 分发器
    private SaveScanInfoDispatcher mDispatcher;

    // 存储请求队列
    private BlockingQueue<SaveTaskRequest> mRequestQueue;

    /**
     * 私有化构造器
     *
     * @param context 上下文参数
     */
    private CountScanInfoManager(Context context) {
        // The application context is kept rather than the caller's, so the singleton does not hold
        // on to an Activity.
        mContext = context.getApplicationContext();
        //此处也可换成ArrayBlockingQueue
        mRequestQueue = new LinkedBlockingQueue<>();
    }

    /**
     * 单例管理器
     *
     * @param context 上下文参数
     * @return 实例
     */
    public static CountScanInfoManager getInstance(Context context) {
        // The outer check skips locking once the instance exists, and the inner check stops two
        // threads that both saw null from each building one. A context passed on later calls is
        // ignored.
        if (mInstance == null) {
            synchronized (CountScanInfoManager.class) {
                if (mInstance == null) {
                    mInstance = new CountScanInfoManager(context);
                }
            }
        }
        return mInstance;
    }

    /**
     * 添加保存请求到队列
     *
     * @param request 请求
     */
    public void addRequest(SaveTaskRequest request) {
        // Duplicates are decided by the request's equals. A duplicate is only logged, but the
        // dispatcher check below still runs.
        if (!mRequestQueue.contains(request)) {
            mRequestQueue.add(request);
        } else {
            BusinessLogUtils.d("请求已经存在编号：%s ,TaskId : %s", request.getSerialNo(), request.getContentBean().getScanType());
        }
        startDispatcher();
    }

    /**
     * 任务队列是否为空
     *
     * @return boolean true为空
     */
    public boolean isQueueEmpty(){
        boolean isEmpty = true;
        if(mRequestQueue != null && !mRequestQueue.isEmpty()){
            isEmpty = false;
        }

        // Work is waiting, so the dispatcher is started again in case the thread has stopped.
        if(!isEmpty){
            startDispatcher();
        }

        return isEmpty;
    }

    /**
     * 启动消费线程
     */
    private void startDispatcher() {
        // After a crash the old thread has left its loop, so a new one is made on the same queue.
        // The new thread's constructor clears the crash flag, which lets the re-check inside the
        // lock stop a second start.
        if (mDispatcher == null || SaveScanInfoDispatcher.isExceptionOccured()) {
            synchronized (lock){
                if (mDispatcher == null || SaveScanInfoDispatcher.isExceptionOccured()) {
                    mDispatcher = new SaveScanInfoDispatcher(mRequestQueue);
                    mDispatcher.start();
                    BusinessLogUtils.d("%s","存储详情 消费线程 SaveTaskRequestDispatcher 启动.");
                }
            }
        }
    }
}
