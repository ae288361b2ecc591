/*
 * Bundles six lazily created SingleLiveEvent channels for navigation, back-press and
 * Bundle-transfer requests that a view model posts and a view observes. Each getter passes its
 * field to createLiveData and stores the result, so the first call creates the channel and later
 * calls return that same instance. The public fields stay null until their getter has run. The
 * observe override only forwards to the superclass.
 */
package com.elmelix.unite.arch.base.event;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.elmelix.unite.arch.bus.event.SingleLiveEvent;

import java.util.Map;

/**
 * 通用的View跳转事件
 *
 */
public class CommonEventLiveData extends SingleLiveEvent {


    public SingleLiveEvent<Map<String, Object>> startActivityEvent;
    public SingleLiveEvent<Intent> startActivityEventByIntent;
    public SingleLiveEvent<Map<String, Object>> startActivityEventWithFinish;
    public SingleLiveEvent<Intent> startActivityEventByIntentWithFinish;
    public SingleLiveEvent<Void> onBackPressedEvent;
    public SingleLiveEvent<Bundle> tranformEvent;

    public CommonEventLiveData() {

    }

    public SingleLiveEvent<Map<String, Object>> getStartActivityEvent() {
        // Storing the result back into the field is what makes every caller, poster or observer,
        // share one channel instead of each getting a fresh, unconnected event.
        startActivityEvent = createLiveData(startActivityEvent);
        return startActivityEvent;
    }

    public SingleLiveEvent<Intent> getStartActivityEventByIntent() {
        startActivityEventByIntent = createLiveData(startActivityEventByIntent);
        return startActivityEventByIntent;
    }

    public SingleLiveEvent<Map<String, Object>> getStartActivityEventWithFinish() {
        startActivityEventWithFinish = createLiveData(startActivityEventWithFinish);
        return startActivityEventWithFinish;
    }

    public SingleLiveEvent<Intent> getStartActivityEventByIntentWithFinish() {
        startActivityEventByIntentWithFinish = createLiveData(startActivityEventByIntentWithFinish);
        return startActivityEventByIntentWithFinish;
    }

    /**
     * 关闭界面的触发事件
     */
    public SingleLiveEvent<Void> getOnBackPressedEvent() {
        onBackPressedEvent = createLiveData(onBackPressedEvent);
        return onBackPressedEvent;
    }

    public SingleLiveEvent<Bundle> getTranformEvent() {
        tranformEvent = createLiveData(tranformEvent);
        return tranformEvent;
    }

    /**
     * 创建liveData
     */
    private <T> SingleLiveEvent<T> createLiveData(SingleLiveEvent<T> liveData) {
        // Returns the argument untouched when it exists; only a null input yields a new, empty
        // SingleLiveEvent.
        if (liveData == null) {
            liveData = new SingleLiveEvent<>();
        }
        return liveData;
    }

    @Override
    public void observe(@NonNull LifecycleOwner owner, @NonNull Observer observer) {
        super.observe(owner, observer);
    }


}
