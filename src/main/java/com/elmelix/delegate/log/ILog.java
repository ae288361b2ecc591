/*
 * Logging contract per tag: each level takes a String.format pattern and arguments, and e can also
 * take a Throwable.
 */
package com.elmelix.delegate.log;

/**
 * 日志适配接口：按 tag 取得，消息是 String.format 格式串加参数
 */
public interface ILog {

    void v(String format, Object... args);

    void d(String format, Object... args);

    void w(String format, Object... args);

    void e(String format, Object... args);

    void e(Throwable throwable, String format, Object... args);
}
