/*
 * Reuses objects through a lock-free queue. get() takes a pooled object or creates one through the
 * subclass's newInstance, then calls init(r) if the object is Initable. put() resets a Resetable
 * object and returns it to the queue.
 */
package com.sf.android.pools;

import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * 对象池
 */

public abstract class ObjPool<T, R> {

    /**
     * 初始化接口
     */
    public interface Initable<R> {
        void init(R r);
    }

    /**
     * 重置接口
     */
    public interface Resetable {
        void reset();
    }

    protected ConcurrentLinkedQueue<T> list;

    public ObjPool() {
        list = new ConcurrentLinkedQueue<>();
    }

    /**
     * Calls init(r) on both new and reused objects. Can return null only if newInstance does.
     */
    public T get(R r) {
        T ret = list.poll();
        if (ret == null) {
            ret = newInstance(r);
        }
        if (ret != null && ret instanceof Initable) {
            ((Initable) ret).init(r);
        }
        return ret;
    }

    /**
     * Null objects are ignored. The pool does not check for duplicates, so putting the same object
     * twice lets two get() calls return it.
     */
    public void put(T obj) {
        if (obj != null) {
            if (obj instanceof Resetable) {
                ((Resetable) obj).reset();
            }
            list.offer(obj);
        }
    }

    public void clear() {
        list.clear();
    }

    protected abstract T newInstance(R r);

}
