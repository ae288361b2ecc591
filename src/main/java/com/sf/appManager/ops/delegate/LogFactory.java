/*
 * Hands out ILog instances per tag from a lazily created singleton map. The first lookup of a tag
 * binds that tag to the shared no-op default. setOpsLog replaces the entry for the open-Ops tag,
 * so later lookups of that tag return the supplied logger.
 */
package com.sf.appManager.ops.delegate;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 日志的适配工厂
 */
public class LogFactory {

    //  日志的代理工厂,可以替换具体的日志打印实现
    private static ILog defaultLog = new DefaultLog();
    /**
     * A concurrent map, so that setOpsLog, which is not synchronized, can write while getLog
     * reads.
     */
    private final Map<String, ILog> cached = new ConcurrentHashMap<>();

    /**
     * 获取对应的tag日志对象
     *
     * @param tag 日志tag
     */
    public static synchronized ILog getLog(String tag) {
        ILog delegate = LogHolder.singleton.cached.get(tag);
        if (delegate == null) {
            // 设置默认的处理日志的实现
            delegate = defaultLog;
            LogHolder.singleton.cached.put(tag, delegate);
        }
        return delegate;
    }

    /**
     * 日志代理方法,方便替换具体的日志实现
     *
     * @param log 日志实现类
     */
    public static void setOpsLog(ILog log) {
        LogHolder.singleton.cached.put(ILog.logTag, log);
    }

    /**
     * Holder idiom: the singleton is created the first time LogHolder is touched.
     */
    private static final class LogHolder {
        private static final LogFactory singleton = new LogFactory();
    }
}
