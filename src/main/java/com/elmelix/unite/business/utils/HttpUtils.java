/*
 * Serialises a map to JSON with GsonUtils and returns the text as bytes in the platform default
 * charset, which is UTF-8 on Android.
 */
package com.elmelix.unite.business.utils;

import com.elmelix.utils.GsonUtils;

import java.util.Map;

public final class HttpUtils {

    private HttpUtils() {
    }

    /**
     * 将map转成byte数组
     *
     * @param map
     * @return
     */
    public static final byte[] map2bytes(Map<String, Object> map) {
        String json = GsonUtils.objectMap2Json(map);
        return json.getBytes();
    }
}
