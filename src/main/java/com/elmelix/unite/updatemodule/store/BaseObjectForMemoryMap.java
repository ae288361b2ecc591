/*
 * A concurrent map that notifies LiveData observers. After each put or putAll, it posts the map
 * itself through a SingleLiveEvent. Other changes, such as remove or clear, post nothing.
 */
package com.elmelix.unite.updatemodule.store;

import androidx.lifecycle.LiveData;

import com.elmelix.unite.arch.bus.event.SingleLiveEvent;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class BaseObjectForMemoryMap<K, V> extends ConcurrentHashMap<K, V> {

    private SingleLiveEvent<Map<K,V>> storeLiveData;

    public BaseObjectForMemoryMap() {
        super();
        this.storeLiveData = new SingleLiveEvent<>();
    }

    public List<V> getValueList() {
        return new ArrayList<>(values());
    }

    @Override
    public void putAll(Map<? extends K, ? extends V> m) {
        super.putAll(m);
        // The same map instance is posted, so observers see its contents at delivery time, not at
        // the moment of this write.
        storeLiveData.postValue(this);
    }

    @Override
    public V put(K key, V value) {
        V v = super.put(key, value);
        storeLiveData.postValue(this);
        return v;
    }

    public LiveData<Map<K, V>> getStoreLiveData() {
        return storeLiveData;
    }
}
