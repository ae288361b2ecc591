/*
 * Wraps each observer in a check of a pending flag. setValue raises the flag and the first wrapper
 * to see it clears it, so each value reaches at most one observer.
 */
package com.elmelix.unite.arch.bus.event;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 只投递一次的 LiveData：每次 setValue 只有一个观察者收到一次，配置变化重新订阅时不会重放旧事件。
 * 用于 toast、跳转、弹框这类一次性事件。
 */
public class SingleLiveEvent<T> extends MutableLiveData<T> {

    private final AtomicBoolean mPending = new AtomicBoolean(false);

    @MainThread
    @Override
    public void observe(@NonNull LifecycleOwner owner, @NonNull final Observer<? super T> observer) {
        super.observe(owner, new Observer<T>() {
            @Override
            public void onChanged(@Nullable T t) {
                // Atomic test-and-clear: with two observers only the first one notified delivers.
                // An observer that subscribes again finds the flag already false, so the old value
                // is not replayed.
                if (mPending.compareAndSet(true, false)) {
                    observer.onChanged(t);
                }
            }
        });
    }

    @MainThread
    @Override
    public void setValue(@Nullable T t) {
        // Raised before super.setValue, which dispatches to the active wrappers that then test the
        // flag.
        mPending.set(true);
        super.setValue(t);
    }

    /**
     * For events without data: call() notifies the observer with null.
     */
    @MainThread
    public void call() {
        setValue(null);
    }
}
