package com.sf.network.service;

/**
 * host 变化监听器
 */
public interface HostChangeListener {
    /**
     * @param host 新的host
     */
    void onHostChange(String host);
}
