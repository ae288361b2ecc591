/*
 * Callback pair for reporting that an operation succeeded or failed.
 */
package com.sf.appUpdater.common;

/**
 * description: 操作类
 */
public interface Action {
    public void success();

    public void fail();
}
