/*
 * Holds its click target only through a WeakReference so the listener does not keep it alive;
 * callers check isNull before using get.
 */
package com.elmelix.unite.arch.base;

import java.lang.ref.WeakReference;

/**
 * 以弱引用持有目标对象的点击监听基类，避免内存泄漏
 */
public abstract class BaseClickListener<T> {
    protected WeakReference<T> wr;

    public BaseClickListener(T t) {
        wr = new WeakReference<>(t);
    }

    protected boolean isNull() {
        if (null == wr || null == wr.get()) {
            return true;
        }
        return false;
    }

    protected T get() {
        if (null == wr) {
            return null;
        }
        return wr.get();
    }
}
