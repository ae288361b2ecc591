package com.sf.appManager.ops.delegate;

/**
 * 日志处理适配意义,用于支持不同的日志实现
 */
public interface ILog {

    /**
     * 日志的TAG标识
     */
    String logTag = "open-Ops";

    /**
     * 普通消息
     *
     * @param msg
     */
    void d(String msg);

    /**
     * 异常消息
     *
     * @param e
     */
    void e(Throwable e);
}
