/*
 * Keeps an in-memory map of micro-service entries keyed by app id, shared through one lazily
 * created instance. mergeMicroService merges an incoming list while holding mCacheLock. An
 * incoming entry replaces a stored one only when the stored channel is not higher than the
 * incoming channel. It can then post a notice on MicroAppListRequest's live data, and it wakes any
 * thread waiting on the lock. Lookups, listing and clearing read the store directly, without
 * taking the lock.
 */
package com.elmelix.unite.updatemodule.microserver;

import androidx.lifecycle.LiveData;

import com.elmelix.unite.comui.utils.StringUtils;
import com.elmelix.unite.updatemodule.bean.MicroServiceBean;
import com.elmelix.unite.updatemodule.newupdate.MicroAppListRequest;
import com.elmelix.unite.updatemodule.store.BaseObjectForMemoryMap;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 维护微服务列表
 */
public class MicroServiceManager {

    private BaseObjectForMemoryMap<String, MicroServiceBean> microServiceStore;

    /**
     * Serializes merges; notifyAll on this object wakes any thread that waits on it for a merge to
     * finish.
     */
    private final Object mCacheLock = new Object();

    private MicroServiceManager() {
        microServiceStore = new BaseObjectForMemoryMap<>();
    }

    /**
     * The holder class is initialized by the JVM on the first getInstance call, so the instance is
     * created once and only when first needed.
     */
    private static class SingletonHolder {
        private static final MicroServiceManager INSTANCE = new MicroServiceManager();
    }

    public static MicroServiceManager getInstance() {
        return MicroServiceManager.SingletonHolder.INSTANCE;
    }


    public void mergeMicroService(List<MicroServiceBean> microServices, int channel, boolean isNotify) {
        synchronized (mCacheLock) {
            setMicroServiceData(microServices, channel);
            if (isNotify) {
                MicroAppListRequest.getStoreLiveData().postValue("h5 update");
            }
            mCacheLock.notifyAll();
        }
    }

    private void setMicroServiceData(List<MicroServiceBean> microServices, int channel) {
        if (microServices != null) {
            for (MicroServiceBean item : microServices) {
                if (microServiceStore.containsKey(item.getAppId())) {
                    // Equal channels replace the stored entry. For example, stored channel 2 with
                    // incoming 3 or 2 is replaced, but incoming 1 keeps the stored entry.
                    if (microServiceStore.get(item.getAppId()).getChannel() <= channel) {
                        microServiceStore.put(item.getAppId(), item);
                    }
                } else {
                    microServiceStore.put(item.getAppId(), item);
                }
            }
        }
    }

    /**
     * Builds a new list on each call from the current values, so callers can change the list
     * without touching the store.
     */
    public List<MicroServiceBean> getMicroServiceList() {
        List<MicroServiceBean> list = new ArrayList<>();
        for (Map.Entry<String, MicroServiceBean> item : microServiceStore.entrySet()) {
            list.add(item.getValue());
        }
        return list;
    }

    public MicroServiceBean getMicroServiceForName(String appId) {
        // A null or empty id returns null without consulting the store.
        if (StringUtils.isEmpty(appId)) return null;
        MicroServiceBean microServiceBean = null;
        try {
            microServiceBean = microServiceStore.get(appId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return microServiceBean;
    }

    public void clearCache(){
        try {
            microServiceStore.clear();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * 获取数据监听
     *
     * @return 数据监听
     */
    public LiveData<Map<String, MicroServiceBean>> getStoreLiveData() {
        return microServiceStore.getStoreLiveData();
    }
}
