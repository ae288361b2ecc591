/*
 * No-op ILog that LogFactory returns until a real logger is registered; it discards every message
 * and throwable.
 */
package com.sf.appManager.ops.delegate;

/**
 * 默认日志对象,仅做适配使用
 */
public class DefaultLog implements ILog {
    @Override
    public void d(String msg) {
    }

    @Override
    public void e(Throwable e) {
    }
}
