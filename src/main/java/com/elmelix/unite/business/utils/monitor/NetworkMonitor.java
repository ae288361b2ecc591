/*
 * After a request fails with a network-type error, checks connectivity by pinging an external host
 * and logs the failed request together with the ping outcome. networkMonitor filters by error text
 * and network type, logging directly for Wi-Fi or an unavailable network, and otherwise passes the
 * work to networkMonitorInner, posting it through the AppContext handler when called off the main
 * thread. networkMonitorInner throttles pings with the static pingTime and runs the ping inside an
 * Observable on the schedulers from SchedulerHelper. Each path that reaches recordBadNetworkTime
 * writes one debug log entry.
 */
package com.elmelix.unite.business.utils.monitor;

import com.elmelix.base.AppContext;
import com.elmelix.okhttp.NetworkStatusUtils;
import com.elmelix.unite.business.BaseProvider;
import com.elmelix.unite.business.utils.BusinessLogUtils;
import com.elmelix.unite.business.utils.SchedulerHelper;
import com.elmelix.unite.comui.utils.DateUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

/**
 * 网络检测工具类
 */
public class NetworkMonitor {

    // 百度接口时间差
    private static long pingTime = 0;
    // 百度间隔时间
    private static final long INTERAL_TIME = 3 * 1000;

    /**
     * 对网络异常造成的接口访问失败进行检测，排除百度接口网络异常问题干扰测试结果
     *
     * @param url       本次请求的链接地址
     * @param taskId    本次请求的编码
     * @param errorCode 本次请求的错误码
     * @param errorMsg  本次请求的错误信息
     */
    public static void networkMonitor(final String url,
                                      final int taskId,
                                      final int errorCode,
                                      final String errorMsg) {
        // The employee number is read up front so the posted Runnable and the background task can
        // capture it.
        final String empNum = BaseProvider.getInstance().getUserInfo().getEmpNum();

        // 网络异常问汇总
        if ((!(errorMsg.contains("UnknownHostException")))
                && (!(errorMsg.contains("timeout")))
                && (!(errorMsg.contains("Failed to connect to")))
                && (!(errorMsg.contains("failed to connect to")))) {
            // Only messages that mention an unknown host, a timeout or a failed connection go on.
            // For example, a message containing "timeout" passes, while an HTTP status text does
            // not.
            return;
        }

        // 网络类型获取工具
        String networkType = NetworkStatusUtils.getNetworkType();
        // With no network type at all nothing is logged or tested.
        if ("NONE".equalsIgnoreCase(networkType)) {
            return;
        }
        // wifi网络，不测试
        if ("WIFI".equalsIgnoreCase(networkType)) {
            // No ping is run on Wi-Fi. Start and end are read back to back, so the logged duration
            // is close to zero.
            recordBadNetworkTime(empNum, url, taskId,
                    DateUtil.getCurrentTime(), DateUtil.getCurrentTime(), errorCode, errorMsg, "当前网络是WIFI");
            return;
        }
        // 网络不可用
        if (!NetworkStatusUtils.isNetworkAvailable()) {
            recordBadNetworkTime(empNum, url, taskId,
                    DateUtil.getCurrentTime(), DateUtil.getCurrentTime(), errorCode, errorMsg, "网络不可用");
            return;
        }

        // 在子线程中执行的话，转为主线程中执行
        if (!("main".equalsIgnoreCase(Thread.currentThread().getName()))) {
            // The thread is recognised by name, so any thread not named main posts the work to the
            // AppContext handler instead of running it here.
            AppContext.getHandler().post(new Runnable() {
                @Override
                public void run() {
                    networkMonitorInner(empNum, url, taskId, errorCode, errorMsg);
                }
            });

        } else {
            // 本次执行准备处于主线程中，直接执行
            networkMonitorInner(empNum, url, taskId, errorCode, errorMsg);
        }
    }

    /**
     * 检测百度接口方法
     *
     * @param empNum    工号
     * @param url       本次请求的链接地址
     * @param taskId    本次请求的编码
     * @param errorCode 本次请求的错误码
     * @param errorMsg  本次请求的错误信息
     */
    private static void networkMonitorInner(final String empNum,
                                            final String url,
                                            final int taskId,
                                            final int errorCode,
                                            final String errorMsg) {
        // At most one ping runs per INTERAL_TIME (3000 ms). After a ping at t=10000, a call at
        // t=12000 returns here and one at t=13000 proceeds. pingTime is updated before the ping
        // starts, so the window counts from the start.
        if (System.currentTimeMillis() - pingTime < INTERAL_TIME) {
            return;
        }
        pingTime = System.currentTimeMillis();

        // 百度接口访问
        Observable.create(new ObservableOnSubscribe<Long>() {
            // The ping runs inside subscribe, on the thread chosen by applyObservableScheduler.
            // Nothing is emitted; the only effect is the log call at the end.
            @Override
            public void subscribe(ObservableEmitter<Long> emitter) throws Exception {
                String errorString = "";
                long startTime = System.currentTimeMillis();
                Process p = null;
                try {
                    // The -c 3 option sends three packets, and waitFor blocks until ping exits and
                    // returns its exit code. Codes other than 0, 1 and 2 leave errorString empty.
                    p = Runtime.getRuntime().exec("ping -c 3 www.baidu.com");
                    int status = p.waitFor();
                    if (status == 0) {
                        errorString = "success";
                    } else if (status == 1) {
                        errorString = "wifi-但是未认证";
                    } else if (status == 2) {
                        errorString = "没有网络";
                    }
                } catch (Exception e) {
                    // A null exception message is logged as null.
                    errorString = e.getMessage();
                } finally {
                    // The three streams are closed and the process destroyed whether or not the
                    // ping succeeded. Close failures are ignored so that destroy still runs.
                    if (p != null) {
                        try {
                            p.getOutputStream().close();
                            p.getInputStream().close();
                            p.getErrorStream().close();
                        } catch (Exception ignored) {
                        }
                        p.destroy();
                    }
                }
                // The duration covers the whole ping, from before exec to after cleanup.
                recordBadNetworkTime(empNum, url, taskId, startTime, System.currentTimeMillis(), errorCode, errorMsg, errorString);
            }
        })
                .compose(SchedulerHelper.<Long>applyObservableScheduler())
                .subscribe();
    }

    /**
     * 网络异常信息记录方法
     * @param empNum        工号
     * @param url           请求地址
     * @param taskId        任务编号
     * @param startTime     开始时间
     * @param endTime       结束时间
     * @param errorCode     错误码
     * @param errorMsg      错误信息
     * @param exception     异常信息
     */
    private static void recordBadNetworkTime(String empNum,
                                             String url,
                                             int taskId,
                                             long startTime,
                                             long endTime,
                                             int errorCode,
                                             String errorMsg,
                                             String exception) {


        // Both times are formatted as yyyy-MM-dd HH:mm:ss, and disTime is the raw difference with
        // "ms" appended; a ping taking 3.2 seconds logs 3200ms.
        BusinessLogUtils.d("网络异常时访问百度接口进行测试-----\n " +
                        "url: %s\n " +
                        "taskId: %d\n " +
                        "startTime: %s\n " +
                        "endTime: %s\n " +
                        "disTime: %s\n " +
                        "empNum: %s\n " +
                        "errorCode: %d\n " +
                        "errorMsg: %s\n " +
                        "exception: %s\n ",
                url, taskId,
                DateUtil.getDateAndTime(startTime, "yyyy-MM-dd HH:mm:ss"),
                DateUtil.getDateAndTime(endTime, "yyyy-MM-dd HH:mm:ss"),
                (endTime - startTime) + "ms",
                empNum,
                errorCode,
                errorMsg,
                exception);
    }
}
