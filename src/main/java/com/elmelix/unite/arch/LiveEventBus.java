/*
 * Process-wide event bus: with() lazily creates one LiveData subclass per string key, and callers
 * post and observe through the Observable interface it returns. Unlike plain LiveData, ordinary
 * observers do not receive the value already held when they subscribe: observe() reflectively
 * aligns the new internal observer's last-seen version, and observeForever() wraps the observer so
 * it ignores the delivery made during registration. Each posted value runs its own main-thread
 * setValue, so rapid posts are not merged. Removing the last observer drops the key from the map,
 * so later subscribers start from an empty channel.
 */
package com.elmelix.unite.arch;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * 采用生命周期作为感知，且默认不支持粘性
 * 无观察者时自动从总线移除对应的key
 */
public final class LiveEventBus {

    /**
     * Key to channel; touched under this instance's monitor, which both with() and removeObserver
     * lock.
     */
    private final Map<String, BusMutableLiveData<Object>> bus;

    private LiveEventBus() {
        bus = new HashMap<>();
    }

    /**
     * Holder idiom: the single instance is created when get() first loads this class.
     */
    private static class SingletonHolder {
        private static final LiveEventBus DEFAULT_BUS = new LiveEventBus();
    }

    public static LiveEventBus get() {
        return SingletonHolder.DEFAULT_BUS;
    }

    public synchronized <T> Observable<T> with(String key, Class<T> type) {
        if (!bus.containsKey(key)) {
            bus.put(key, new BusMutableLiveData<>(key));
        }
        // Unchecked cast; if a key is shared with a different type, observers fail with
        // ClassCastException, which the wrappers below catch.
        return (Observable<T>) bus.get(key);
    }

    public Observable<Object> with(String key) {
        return with(key, Object.class);
    }

    private static class BusMutableLiveData<T> extends MutableLiveData<T> implements Observable<T> {
        /**
         * Maps the caller's observer to the wrapper actually registered with LiveData, so
         * removeObserver can find the wrapper.
         */
        private Map<Observer, Observer> observerMap = new HashMap<>();
        /**
         * Bound to the main looper, so posted values reach setValue on the main thread, as
         * LiveData requires.
         */
        private Handler mainHandler = new Handler(Looper.getMainLooper());
        /**
         * Kept so removeObserver can delete this channel's own entry from the bus.
         */
        private final String key;

        private BusMutableLiveData(String key) {
            this.key = key;
        }

        @Override
        public void postValue(T value) {
            // Each value gets its own task, so two posts in a row produce two setValue calls and
            // two deliveries, unlike LiveData.postValue, which keeps only the latest pending
            // value.
            mainHandler.post(new PostValueTask(value));
        }

        @Override
        public void postValueDelay(T value, long delay) {
            mainHandler.postDelayed(new PostValueTask(value), delay);
        }

        @Override
        public void postValueDelay(T value, long delay, TimeUnit timeUnit) {
            // Converts to milliseconds; for example 2 with SECONDS becomes 2000 ms.
            postValueDelay(value, TimeUnit.MILLISECONDS.convert(delay, timeUnit));
        }

        @Override
        public void observe(LifecycleOwner owner, Observer<? super T> observer) {
            Observer warpObserver = new SafeCastObserver<>(observer);
            // Remembered so a later removeObserver(observer) removes this wrapper.
            observerMap.put(observer, warpObserver);
            Lifecycle lifecycle = owner.getLifecycle();
            Lifecycle.State state = lifecycle.getCurrentState();
            // Saved before the add so the registry's observer count can be restored afterwards,
            // plus one for the observer added in between.
            int lifecycleObserverMapSize = getLifecycleObserverMapSize(lifecycle);
            // Only an owner at STARTED or later would get the held value immediately on add, so
            // only then is the state hidden.
            boolean active = state.isAtLeast(Lifecycle.State.STARTED);

            if (active) {
                //如果当前是活动状态，执行添加监听策略
                //1.将当前生命周期设置为INITIALIZED，使添加时不触发改变回调
                setLifecycleState(lifecycle, Lifecycle.State.INITIALIZED);
                setLifecycleObserverMapSize(lifecycle, -1);
            }
            //2.执行添加监听
            super.observe(owner, warpObserver);

            if (active) {
                //3.将当前生命周期设置回来
                setLifecycleState(lifecycle, state);
                // Restores the saved count plus one; with 2 observers before the call it becomes
                // 3.
                setLifecycleObserverMapSize(lifecycle, lifecycleObserverMapSize + 1);
                //添加时生命周期为INITIALIZED，mActive未被置为true，这里手动设置
                hookObserverActive(warpObserver, true);
            }
            //4，解除版本号的分发限制
            hookObserverVersion(warpObserver);
        }

        @Override
        public void observeSticky(LifecycleOwner owner, Observer<T> observer) {
            //自动解绑，感受生命周期
            Observer warpObserver = new SafeCastObserver<>(observer);
            // No version hook here, so the owner gets the latest held value once active, as with
            // plain LiveData.
            observerMap.put(observer, warpObserver);
            super.observe(owner, warpObserver);
        }

        @Override
        public void observeForever(Observer<? super T> observer) {
            //保证同一个observer只添加一次
            if (!observerMap.containsKey(observer)) {
                // One ObserverWrapper per observer; registering the same observer again passes the
                // same wrapper, which LiveData finds already registered and does not add twice.
                observerMap.put(observer, new LiveEventBus.ObserverWrapper<>(observer));
            }
            //不感知生命周期，一直有效的监听
            super.observeForever(observerMap.get(observer));
        }

        @Override
        public void observeStickyForever(Observer<T> observer) {
            //不过滤事件，不感知生命周期，一直有效的监听，有事件分发
            super.observeForever(observer);
        }

        @Override
        public void removeObserver(Observer<? super T> observer) {
            // Wrapped observers are registered as their wrapper, so remove that instead.
            super.removeObserver(observerMap.containsKey(observer) ? observerMap.remove(observer) : observer);
            // Also removes the first map entry whose wrapper equals the argument; after the line
            // above this only matters when a wrapper itself was passed in.
            observerMap.values().remove(observer);
            // Same monitor as the synchronized with(), so this check and removal never interleave
            // with with() creating or returning a key's channel; afterwards with(key) builds a new
            // channel with no held value.
            synchronized (LiveEventBus.get()) {
                if (!hasObservers()) {
                    LiveEventBus.get().bus.remove(key);
                }
            }
        }

        /**
         * Writes the size field of LifecycleRegistry's internal observer map, found on that map's
         * superclass; does nothing for a null or non-LifecycleRegistry lifecycle, and only prints
         * reflection failures.
         */
        private void setLifecycleObserverMapSize(Lifecycle lifecycle, int size) {
            if (lifecycle == null) {
                return;
            }
            //非LifecycleRegistry，而是LifecycleRegistry的封装类，无法通过
            if (!(lifecycle instanceof LifecycleRegistry)) {
                return;
            }
            try {
                //1.查找mObserverMap的属性
                Field observerMap = LifecycleRegistry.class.getDeclaredField("mObserverMap");
                observerMap.setAccessible(true);
                //2.获取mObserverMap对象
                Object mObserverMap = observerMap.get(lifecycle);
                //3.找出mObserverMap父类上的mSize属性
                Field sizeF = mObserverMap.getClass().getSuperclass().getDeclaredField("mSize");
                sizeF.setAccessible(true);
                //4.更新状态
                sizeF.set(mObserverMap, size);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * Reads the same size field; returns 0 for a null or non-LifecycleRegistry lifecycle or on
         * any reflection failure.
         */
        private int getLifecycleObserverMapSize(Lifecycle lifecycle) {
            if (lifecycle == null) {
                return 0;
            }
            if (!(lifecycle instanceof LifecycleRegistry)) {
                return 0;
            }
            try {
                Field observerMap = LifecycleRegistry.class.getDeclaredField("mObserverMap");
                observerMap.setAccessible(true);
                Object mObserverMap = observerMap.get(lifecycle);
                Field sizeF = mObserverMap.getClass().getSuperclass().getDeclaredField("mSize");
                sizeF.setAccessible(true);
                return (int) sizeF.get(mObserverMap);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return 0;
        }

        /**
         * Overwrites LifecycleRegistry's current state field directly, without dispatching any
         * event to its observers.
         */
        private void setLifecycleState(Lifecycle lifecycle, Lifecycle.State state) {
            if (lifecycle == null) {
                return;
            }
            if (!(lifecycle instanceof LifecycleRegistry)) {
                return;
            }
            try {
                Field mState = LifecycleRegistry.class.getDeclaredField("mState");
                mState.setAccessible(true);
                mState.set(lifecycle, state);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * Finds the internal wrapper LiveData keeps for an observer: mObservers' get(Object)
         * yields a Map.Entry whose value is that wrapper, or null when the observer is not
         * registered, in which case this returns null.
         */
        private Object getObserverWrapper(Observer<T> observer) throws Exception {
            //1.找到mObservers属性，在LiveData父类中
            Field observersF = LiveData.class.getDeclaredField("mObservers");
            observersF.setAccessible(true);
            //2.从LiveData中获取mObservers对象
            Object observers = observersF.get(this);
            //3.找到get方法
            Method getF = observers.getClass().getDeclaredMethod("get", Object.class);
            getF.setAccessible(true);
            //4.执行get方法得到Entry，其value为ObserverWrapper
            Object observerWrapper = getF.invoke(observers, observer);
            return observerWrapper instanceof Map.Entry ? ((Map.Entry) observerWrapper).getValue() : null;
        }

        private void hookObserverVersion(Observer<T> observer) {
            try {
                Object observerWrapper = getObserverWrapper(observer);
                if (observerWrapper == null) {
                    return;
                }
                //5.更新mLastVersion，让mLastVersion=>LiveData的mVersion
                Field mLastVersionF = observerWrapper.getClass().getSuperclass().getDeclaredField("mLastVersion");
                mLastVersionF.setAccessible(true);
                Field mVersionF = LiveData.class.getDeclaredField("mVersion");
                mVersionF.setAccessible(true);

                Object mVersionValue = mVersionF.get(this);
                mLastVersionF.set(observerWrapper, mVersionValue);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        private void hookObserverActive(Observer<T> observer, boolean active) {
            try {
                Object observerWrapper = getObserverWrapper(observer);
                if (observerWrapper == null) {
                    return;
                }
                //5.更新mActive属性
                Field mActive = observerWrapper.getClass().getSuperclass().getDeclaredField("mActive");
                mActive.setAccessible(true);
                mActive.set(observerWrapper, active);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * Carries one posted value to the main thread; run() performs the unchecked cast back to
         * T.
         */
        private class PostValueTask implements Runnable {
            private Object newValue;

            public PostValueTask(Object newValue) {
                this.newValue = newValue;
            }

            @Override
            public void run() {
                setValue((T) newValue);
            }
        }
    }

    /**
     * Passes values through but catches ClassCastException thrown by the observer, as when a key
     * shared by different types delivers a value of the other type; other exceptions still
     * propagate.
     */
    private static class SafeCastObserver<T> implements Observer<T> {
        private final Observer<T> observer;

        SafeCastObserver(Observer<T> observer) {
            this.observer = observer;
        }

        @Override
        public void onChanged(T t) {
            try {
                observer.onChanged(t);
            } catch (ClassCastException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Used by observeForever: skips the delivery LiveData makes synchronously during registration,
     * so a forever observer sees only values set afterwards.
     */
    private static class ObserverWrapper<T> implements Observer<T> {

        private final Observer<T> observer;

        ObserverWrapper(Observer<T> observer) {
            this.observer = observer;
        }

        @Override
        public void onChanged(T t) {
            if (isCallOnObserve()) {
                return;
            }
            try {
                observer.onChanged(t);
            } catch (ClassCastException e) {
                e.printStackTrace();
            }
        }

        /**
         * 判断是否为回调observeForever执行的onChanged
         */
        private boolean isCallOnObserve() {
            // Walks the current thread's stack and returns true if any frame is
            // LiveData.observeForever under either package name; the frames scanned are also
            // joined into a string logged at verbose level.
            StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();
            if (stackTrace != null && stackTrace.length > 0) {
                StringBuilder stringBuilder = new StringBuilder();
                for (StackTraceElement element : stackTrace) {
                    stringBuilder.append(element.getClassName()).append("-").append(element.getMethodName()).append("\n");
                    if (("android.arch.lifecycle.LiveData".equals(element.getClassName())
                            || "androidx.lifecycle.LiveData".equals(element.getClassName())) &&
                            "observeForever".equals(element.getMethodName())) {
                        Log.v("AndroidTest", "[inner] stackInfo = " + stringBuilder.toString());
                        return true;
                    }
                }
                Log.v("AndroidTest", "[outer] stackInfo = " + stringBuilder.toString());
            }
            return false;
        }
    }

    /**
     * Public view returned by with(); setValue is supplied by MutableLiveData itself.
     */
    public interface Observable<T> {

        void postValue(T value);

        void postValueDelay(T value, long delay);

        void postValueDelay(T value, long delay, TimeUnit timeUnit);

        void setValue(T value);

        void observe(LifecycleOwner owner, Observer<? super T> observer);

        void observeSticky(LifecycleOwner owner, Observer<T> observer);

        void observeForever(Observer<? super T> observer);

        void observeStickyForever(Observer<T> observer);

        void removeObserver(Observer<? super T> observer);
    }

}
