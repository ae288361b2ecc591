/*
 * Stand-in for the media platform's HTTP API, which can't be had here (the business host,
 * DomainConstant.sgs_host): device detail and binding, the device's program, play config, status
 * reports, OSS tokens and the OSS file store. It adds its handlers to a PlatformServer on loopback and
 * answers from the data it keeps, in the envelope {errorCode, errorMessage, success, obj}, checking the
 * systemKey/accessKey headers and the mediaSign of /media/ requests. Point the program at it with the
 * system property "adplayer.sgs_host" set to the server's url(). A device is bound as the operator's
 * scan would bind it: bind(uuid, ...) or POST /admin/bind {qrCode, name, assetCode}.
 */
package com.telrifen.stub.server;

import com.sun.net.httpserver.HttpExchange;

import org.json.JSONArray;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class MediaPlatform {

    /** One media file in the OSS store; served holds the bytes sent, which a test may make differ. */
    public static class MediaFile {
        public final String ossId;
        public final String type;
        public final String etag;
        /** When its signed URL expires (seconds); an expired file is still listed, as the OSS does. */
        public long expires = System.currentTimeMillis() / 1000 + 24 * 3600;
        public byte[] served;

        MediaFile(String ossId, String type, byte[] data) {
            this.ossId = ossId;
            this.type = type;
            this.etag = PlatformServer.md5Hex(data);
            this.served = data;
        }
    }

    /** One program item: its time rules and its files, in play order. */
    public static class ProgramItem {
        public String playDate = "2000-01-01~2099-12-31";
        public String workDays = "1,2,3,4,5,6,7";
        public String playTime = "00:00:00~23:59:59";
        public int picPlayDuration = 10;
        public final List<MediaFile> files = new ArrayList<>();
    }

    private final PlatformServer server;
    private final String systemKey;
    private final String accessKey;
    /** Devices by qrCode (the device's UUID); a device without a detail is not bound. */
    private final Map<String, JSONObject> devices = new ConcurrentHashMap<>();
    private final Map<String, List<ProgramItem>> programs = new ConcurrentHashMap<>();
    private final Map<String, MediaFile> files = new ConcurrentHashMap<>();
    private final Map<String, String> tokens = new ConcurrentHashMap<>();
    private final Map<String, JSONObject> playConfigs = new ConcurrentHashMap<>();
    private final Map<String, Integer> downloads = new ConcurrentHashMap<>();
    /** Status reports received, in order. */
    public final List<JSONObject> statusReports = new CopyOnWriteArrayList<>();

    public MediaPlatform(PlatformServer server, String systemKey, String accessKey) {
        this.server = server;
        this.systemKey = systemKey;
        this.accessKey = accessKey;
        server.handle("/media/deptMediaService/queryDeviceDetailApp", ex -> media(ex, this::deviceDetail));
        server.handle("/media/deptMediaService/queryDeviceProgramAppV2", ex -> media(ex, this::program));
        server.handle("/media/deptMediaService/queryPlayConfig", ex -> media(ex, this::playConfig));
        server.handle("/media/deptMediaService/reportDeviceStatus", ex -> media(ex, this::reportStatus));
        server.handle("/base/oss/v2Token", ex -> media(ex, this::ossToken));
        server.handle("/oss/", this::ossFile);
        server.handle("/admin/bind", ex -> {
            JSONObject body = server.readJson(ex);
            bind(body.getString("qrCode"), body.optString("name", "device"), body.optString("assetCode", "A001"));
            PlatformServer.sendJson(ex, envelope(true, null, null, "bound"));
        });
    }

    /** Binds the device with this UUID, as the operator's scan does; returns its detail. */
    public JSONObject bind(String qrCode, String name, String assetCode) throws Exception {
        JSONObject d = new JSONObject();
        d.put("id", "D" + (devices.size() + 1));
        d.put("name", name);
        d.put("assetCode", assetCode);
        d.put("qrCode", qrCode);
        for (String k : new String[]{"hqCode", "areaCode", "divisionCode", "deptCode", "orgCode"}) d.put(k, k.substring(0, 2).toUpperCase() + "01");
        d.put("type", "1");
        d.put("position", "hall");
        d.put("startupTime", "2026-01-01 08:00:00");
        d.put("deviceStatus", "1");
        d.put("createEmpCode", "E01");
        d.put("createEmpName", "operator");
        d.put("turnSwitch", "1");
        d.put("turnOnTime", "08:30");
        d.put("turnOffTime", "22:00");
        d.put("turnStrategy", "1");
        d.put("pushTagList", new JSONArray().put("hall"));
        devices.put(qrCode, d);
        return d;
    }

    public boolean isBound(String qrCode) {
        return devices.containsKey(qrCode);
    }

    public MediaFile addFile(String ossId, String type, byte[] data) {
        MediaFile f = new MediaFile(ossId, type, data);
        files.put(ossId, f);
        return f;
    }

    public MediaFile file(String ossId) {
        return files.get(ossId);
    }

    /** How many times the file was sent. */
    public int downloads(String ossId) {
        return downloads.getOrDefault(ossId, 0);
    }

    /** Sets the program of a bound device (by its id) to these items. */
    public void setProgram(String deviceId, List<ProgramItem> items) {
        programs.put(deviceId, items);
    }

    public void setPlayConfig(String deviceId, int reportStatus, int queryPublish) throws Exception {
        playConfigs.put(deviceId, new JSONObject().put("reportStatus", reportStatus).put("queryPublish", queryPublish));
    }

    private interface MediaHandler {
        JSONObject answer(JSONObject body) throws Exception;
    }

    private void media(HttpExchange ex, MediaHandler handler) throws Exception {
        JSONObject body = server.readJson(ex);
        String path = ex.getRequestURI().getPath();
        if (!systemKey.equals(ex.getRequestHeaders().getFirst("systemKey"))
                || !accessKey.equals(ex.getRequestHeaders().getFirst("accessKey"))) {
            PlatformServer.sendJson(ex, envelope(false, "401", "bad systemKey or accessKey", null));
        } else if (path.startsWith("/media/") && !mediaSign(body).equals(ex.getRequestHeaders().getFirst("mediaSign"))) {
            PlatformServer.sendJson(ex, envelope(false, "402", "bad mediaSign", null));
        } else {
            PlatformServer.sendJson(ex, handler.answer(body));
        }
    }

    /** MD5 of the non-empty body fields sorted by key, as k=v joined with '&'. */
    static String mediaSign(JSONObject body) {
        TreeMap<String, String> sorted = new TreeMap<>();
        for (Iterator<String> it = body.keys(); it.hasNext(); ) {
            String k = it.next();
            Object v = body.opt(k);
            if (v != null && v != JSONObject.NULL && !String.valueOf(v).isEmpty()) sorted.put(k, String.valueOf(v));
        }
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> e : sorted.entrySet()) {
            if (sb.length() > 0) sb.append('&');
            sb.append(e.getKey()).append('=').append(e.getValue());
        }
        return PlatformServer.md5Hex(sb.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static JSONObject envelope(boolean success, String code, String message, Object obj) throws Exception {
        JSONObject o = new JSONObject();
        o.put("success", success);
        o.put("errorCode", code == null ? JSONObject.NULL : code);
        o.put("errorMessage", message == null ? JSONObject.NULL : message);
        o.put("obj", obj == null ? JSONObject.NULL : obj);
        return o;
    }

    private JSONObject deviceDetail(JSONObject body) throws Exception {
        JSONObject d = devices.get(body.optString("qrCode"));
        return d == null ? envelope(false, "-2", "device not bound", null) : envelope(true, null, null, d);
    }

    private JSONObject deviceById(String id) {
        for (JSONObject d : devices.values()) if (d.optString("id").equals(id)) return d;
        return null;
    }

    private JSONObject program(JSONObject body) throws Exception {
        String id = body.optString("id");
        if (deviceById(id) == null) return envelope(false, "-2", "device not bound", null);
        List<ProgramItem> items = programs.get(id);
        JSONArray list = new JSONArray();
        JSONObject model = new JSONObject();
        model.put("id", "P-" + id).put("name", "program").put("code", "P1");
        model.put("playDate", "").put("playTime", "").put("playStrategy", "1");
        JSONArray programList = new JSONArray();
        int order = 0;
        for (ProgramItem item : items == null ? new ArrayList<ProgramItem>() : items) {
            JSONArray full = new JSONArray();
            int fileOrder = 0;
            for (MediaFile f : item.files) {
                full.put(new JSONObject().put("materialId", "M-" + f.ossId).put("ossId", f.ossId)
                        .put("ossUrl", server.url() + "/oss/media/" + f.ossId + "?temp_url_sig=" + f.etag + "&temp_url_expires=" + f.expires)
                        .put("etag", f.etag).put("type", f.type).put("materialOrder", String.valueOf(++fileOrder))
                        .put("position", "full").put("picPlayDuration", item.picPlayDuration)
                        .put("programId", "I" + order).put("publishId", "1"));
            }
            programList.put(new JSONObject().put("id", "I" + order).put("template", "full")
                    .put("playTime", item.playTime).put("workDays", item.workDays).put("playDate", item.playDate)
                    .put("programOrder", ++order).put("publishId", 1).put("picPlayDuration", item.picPlayDuration)
                    .put("materialMap", new JSONObject().put("full", full)));
        }
        model.put("programList", programList);
        list.put(model);
        return envelope(true, null, null, list);
    }

    private JSONObject playConfig(JSONObject body) throws Exception {
        JSONObject config = playConfigs.get(body.optString("deviceId"));
        // obj is the config as a JSON string, as the program parses it.
        return config == null ? envelope(false, "-2", "no play config", null) : envelope(true, null, null, config.toString());
    }

    private JSONObject reportStatus(JSONObject body) throws Exception {
        statusReports.add(body);
        return envelope(true, null, null, "ok");
    }

    private JSONObject ossToken(JSONObject body) throws Exception {
        String token = UUID.randomUUID().toString();
        String name = body.getString("fileName");
        tokens.put(token, name);
        JSONObject t = new JSONObject();
        t.put("token", token);
        t.put("expireTime", String.valueOf(System.currentTimeMillis() / 1000 + 3600));
        t.put("ossServerUrl", server.url() + "/oss/" + body.optString("containerName", "media") + "/" + name);
        return envelope(true, null, null, t);
    }

    private void ossFile(HttpExchange ex) throws Exception {
        String path = ex.getRequestURI().getPath();
        String name = path.substring(path.lastIndexOf('/') + 1);
        String query = ex.getRequestURI().getQuery();
        String token = query == null ? "" : query.replaceFirst("^.*X-Auth-token=", "");
        MediaFile f = files.get(name);
        if (!name.equals(tokens.get(token))) {
            PlatformServer.send(ex, 401, "text/plain", "bad token".getBytes(StandardCharsets.UTF_8));
        } else if (f == null) {
            PlatformServer.send(ex, 404, "text/plain", new byte[0]);
        } else {
            downloads.merge(name, 1, Integer::sum);
            PlatformServer.send(ex, 200, "application/octet-stream", f.served);
        }
    }
}
