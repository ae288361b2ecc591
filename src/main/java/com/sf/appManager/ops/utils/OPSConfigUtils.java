/*
 * In-memory caches for configuration results, kept in static state shared across the process. A
 * map keyed by name and owner holds CacheBean results. A separate list holds a whole scope's
 * ConfigMsgDto rows, searched linearly by name together with a ref id or a plugin code. reset
 * clears both caches and the HTTP fail counter together under the lock.
 */
package com.sf.appManager.ops.utils;

import android.text.TextUtils;

import com.sf.appManager.ops.bean.CacheBean;
import com.sf.appManager.ops.db.dao.ConfigMsgDto;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 全景OPS缓存信息
 */
public class OPSConfigUtils {

    /**
     * Keyed as name + "_" + ownerId (an appId or a pluginCode), e.g. ("timeout", "12") gives "timeout_12".
     */
    static Map<String, CacheBean> cache = new ConcurrentHashMap<>();

    /**
     * Taken by saveToCache and reset; the read methods do not take it.
     */
    public static final Object lock = new Object();

    public static void saveToCache(String name, String ownerId, CacheBean bean) {
        synchronized (lock) {
            // A null bean is skipped, so the key keeps any earlier bean, or stays absent.
            if (bean != null) {
                cache.put(name + "_" + ownerId, bean);
            }
        }
    }

    public static CacheBean getResultFromCache(String name, String ownerId) {
        String key = name + "_" + ownerId;
        // Returns null when no bean was saved under the key.
        if (cache.containsKey(key)) {
            return cache.get(key);
        } else {
            return null;
        }
    }

    public static void reset() {
        synchronized (lock) {
            HttpRequestUtils.failCount = 0;
            if (cache != null) {
                cache.clear();
                fullScopeConfigCache.clear();
                OpsConfigLogUtils.d("open-ops OPS 清理缓存");
            }
        }
    }

    /**
     * A plain ArrayList that saveFullScopeConfig fills and reset clears.
     */
    static List<ConfigMsgDto> fullScopeConfigCache = new ArrayList<>();

    public static void saveFullScopeConfig(List<ConfigMsgDto> configMsgDtos) {
        // A null or empty list leaves the previous contents in place rather than clearing them.
        if (configMsgDtos != null && configMsgDtos.size() > 0) {
            fullScopeConfigCache.clear();
            fullScopeConfigCache.addAll(configMsgDtos);
        }
    }

    /**
     * Returns the first row whose name and ref id both match exactly. Rows with an empty name or
     * ref id never match, and null is returned when nothing does.
     */
    public static ConfigMsgDto getFullScopeConfig(String configName, String refId) {
        if (fullScopeConfigCache != null && fullScopeConfigCache.size() > 0) {
            for (ConfigMsgDto dto : fullScopeConfigCache) {
                if (!TextUtils.isEmpty(dto.configName) && dto.configName.equals(configName)) {
                    if (!TextUtils.isEmpty(dto.refId) && dto.refId.equals(refId)) {
                        return dto;
                    }
                }
            }
        }
        return null;
    }

    /**
     * The same scan as getFullScopeConfig, but it matches on plugin code instead of ref id.
     */
    public static ConfigMsgDto getFullScopePluginConfig(String configName, String pluginCode) {
        if (fullScopeConfigCache != null && fullScopeConfigCache.size() > 0) {
            for (ConfigMsgDto dto : fullScopeConfigCache) {
                if (!TextUtils.isEmpty(dto.configName) && dto.configName.equals(configName)) {
                    if (!TextUtils.isEmpty(dto.pluginCode) && dto.pluginCode.equals(pluginCode)) {
                        return dto;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Returns the cache list itself, so later saves or resets change what the caller holds.
     */
    public static List<ConfigMsgDto> getFullScopeConfig() {
        return fullScopeConfigCache;
    }

    /**
     * Always a new list; it is empty when nothing matches, including when pluginCode is null or
     * empty, since rows with empty codes are skipped.
     */
    public static List<ConfigMsgDto> getFullScopePluginConfig(String pluginCode) {
        List<ConfigMsgDto> pluginConfigList = new ArrayList<>();
        if (fullScopeConfigCache != null && fullScopeConfigCache.size() > 0) {
            for (ConfigMsgDto dto : fullScopeConfigCache) {
                if (!TextUtils.isEmpty(dto.pluginCode) && dto.pluginCode.equals(pluginCode)) {
                    pluginConfigList.add(dto);
                }
            }
        }
        return pluginConfigList;
    }
}
