/*
 * Collects analytics properties for one event, page name and page class through chained put calls,
 * then trace() hands them to the gatherer from DelegateCollect. Properties are string pairs and a
 * repeated key keeps the last value. The map is not cleared after trace(), so one builder can be
 * traced again with its earlier properties.
 */
package com.sf.fbox.point;

import com.elmelix.delegate.DelegateCollect;

import java.util.HashMap;
import java.util.Map;

public class PointBuilder {

    Map<String, String> properties = new HashMap<>();
    final String eventId;
    final String pageName;
    final String pageClazz;

    public PointBuilder(String eventId, String pageName, String pageClazz) {
        this.eventId = eventId;
        this.pageName = pageName;
        this.pageClazz = pageClazz;
    }

    public static PointBuilder create(String eventId, String pageName, String pageClazz) {
        return new PointBuilder(eventId, pageName, pageClazz);
    }

    public PointBuilder put(String key, Object value) {
        // String.valueOf turns a null value into the text "null" rather than storing null.
        properties.put(key, String.valueOf(value));
        return this;
    }

    public PointBuilder putEventName(String eventName) {
        properties.put("eventname", eventName);
        return this;
    }

    public PointBuilder putId(String id) {
        properties.put("id", id);
        return this;
    }

    public PointBuilder putType(String type) {
        properties.put("type", type);
        return this;
    }

    public PointBuilder putTitle(String title) {
        properties.put("title", title);
        return this;
    }

    public void trace(){
        DelegateCollect.getInstance().getGather().track(eventId, pageName, pageClazz, properties);
    }

    /**
     * Copies each entry into the builder, overwriting properties already set under the same key.
     */
    public PointBuilder putMap(Map<String, String> map) {
        for (String key : map.keySet()) {
            properties.put(key, map.get(key));
        }
        return this;
    }
}
