/*
 * Hands out one ILog per tag from a concurrent cache; the default implementation formats each
 * message and writes it to android.util.Log at the matching level.
 */
package com.elmelix.delegate.log;

import android.util.Log;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 日志的适配工厂：每个 tag 一个日志对象，默认写到 android Log
 */
public class LogFactory {

    private static final Map<String, ILog> cached = new ConcurrentHashMap<>();

    private LogFactory() {
    }

    /**
     * Check, then putIfAbsent: if two threads build a DefaultLog for the same tag at once, both
     * return whichever one was stored first, so the cache keeps one logger per tag.
     */
    public static ILog getLog(String tag) {
        ILog log = cached.get(tag);
        if (log == null) {
            log = new DefaultLog(tag);
            ILog old = cached.putIfAbsent(tag, log);
            if (old != null) {
                log = old;
            }
        }
        return log;
    }

    private static final class DefaultLog implements ILog {
        private final String tag;

        DefaultLog(String tag) {
            this.tag = tag;
        }

        /**
         * A null pattern logs "null". With no arguments the pattern is logged as is, so a literal
         * "%" is harmless. A pattern that String.format rejects also falls back to the raw text.
         */
        private static String format(String format, Object... args) {
            if (format == null) {
                return "null";
            }
            if (args == null || args.length == 0) {
                return format;
            }
            try {
                return String.format(format, args);
            } catch (Exception e) {
                return format;
            }
        }

        @Override
        public void v(String format, Object... args) {
            Log.v(tag, format(format, args));
        }

        @Override
        public void d(String format, Object... args) {
            Log.d(tag, format(format, args));
        }

        @Override
        public void w(String format, Object... args) {
            Log.w(tag, format(format, args));
        }

        @Override
        public void e(String format, Object... args) {
            Log.e(tag, format(format, args));
        }

        @Override
        public void e(Throwable throwable, String format, Object... args) {
            Log.e(tag, format(format, args), throwable);
        }
    }
}
