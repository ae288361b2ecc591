/*
 * Stand-in for the platform's HTTP servers, which can't be had here: the ops config server
 * (ampx host: /api/app/getConfigByScope, /api/app/getConfigByName) and the app update server
 * (/api/app/getLastVersionByScope plus the APK download). It runs on loopback with the JDK's
 * com.sun.net.httpserver and answers from data it keeps. Point the program at it with the system
 * property "sf.appUpdater.host" (update host) and the ops host (OpsInitConfig.hostUrl, from
 * DomainConstant.ampx_host) set to url(). Other endpoints are added with handle(path, handler) after
 * start(): MediaPlatform adds the platform's media API (device detail, program ...) that way.
 */
package com.telrifen.stub.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class PlatformServer {

    /** One ops config entry, as the ops client stores it (ConfigMsgDto fields). */
    public static class ConfigEntry {
        public final String configName;
        public final String configValue;
        public final int refType;
        public final String refId;
        public final String configType;
        public final String pluginCode;
        public final long createTime;

        public ConfigEntry(String configName, String configValue, int refType, String refId,
                           String configType, String pluginCode, long createTime) {
            this.configName = configName;
            this.configValue = configValue;
            this.refType = refType;
            this.refId = refId;
            this.configType = configType;
            this.pluginCode = pluginCode;
            this.createTime = createTime;
        }

        JSONObject toJson() throws Exception {
            JSONObject o = new JSONObject();
            o.put("configName", configName);
            o.put("configValue", configValue);
            o.put("refType", refType);
            o.put("refId", refId);
            o.put("configType", configType);
            if (pluginCode != null) o.put("pluginCode", pluginCode);
            o.put("createTime", createTime);
            return o;
        }
    }

    /** One published app version with its APK. */
    public static class AppVersion {
        public final int appId;
        public final int versionCode;
        public final String versionName;
        public final String packageName;
        public final byte[] apk;
        public String md5;
        public int upgradeType;

        public AppVersion(int appId, int versionCode, String versionName, String packageName, byte[] apk) {
            this.appId = appId;
            this.versionCode = versionCode;
            this.versionName = versionName;
            this.packageName = packageName;
            this.apk = apk;
            this.md5 = md5Hex(apk);
        }
    }

    private final int port;
    private HttpServer server;
    /** appId -> appKey (ops) or appCode (updates): the key that signs requests. */
    private final Map<String, String> appKeys = new ConcurrentHashMap<>();
    private final List<ConfigEntry> configs = new CopyOnWriteArrayList<>();
    private volatile String configVersion = "1";
    private final List<AppVersion> versions = new CopyOnWriteArrayList<>();
    /** Paths requested, in order (for tests and logs). */
    public final List<String> requests = new CopyOnWriteArrayList<>();
    public volatile JSONObject lastBody;

    public PlatformServer(int port) {
        this.port = port;
    }

    public PlatformServer() {
        this(0);
    }

    public PlatformServer start() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        handle("/api/app/getConfigByScope", this::getConfigByScope);
        handle("/api/app/getConfigByName", this::getConfigByName);
        handle("/api/app/getLastVersionByScope", this::getLastVersionByScope);
        handle("/apk/", this::downloadApk);
        server.start();
        return this;
    }

    public void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void addApp(String appId, String key) {
        appKeys.put(appId, key);
    }

    public void putConfig(ConfigEntry entry) {
        configs.removeIf(c -> c.configName.equals(entry.configName) && c.refType == entry.refType);
        configs.add(entry);
        configVersion = String.valueOf(Long.parseLong(configVersion) + 1);
    }

    public AppVersion addVersion(AppVersion version) {
        versions.add(version);
        return version;
    }

    // ---- handlers ----

    /** Registers a handler for a path (prefix); answers 500 with the message on an exception. */
    public void handle(String path, Handler handler) {
        server.createContext(path, new HttpHandler() {
            @Override
            public void handle(HttpExchange ex) throws IOException {
                requests.add(ex.getRequestURI().getPath());
                try {
                    handler.handle(ex);
                } catch (Exception e) {
                    send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
                } finally {
                    ex.close();
                }
            }
        });
    }

    public interface Handler {
        void handle(HttpExchange ex) throws Exception;
    }

    private void getConfigByScope(HttpExchange ex) throws Exception {
        JSONObject body = readJson(ex);
        if (!signatureValid(body)) {
            sendJson(ex, fail("sign error"));
            return;
        }
        JSONArray list = new JSONArray();
        for (ConfigEntry c : configs) {
            list.put(c.toJson());
        }
        JSONObject object = new JSONObject();
        object.put("version", configVersion);
        // The client saves configList only when the version differs from the one it sent.
        object.put("configList", body.optString("version").equals(configVersion) ? "" : list.toString());
        sendJson(ex, ok(object));
    }

    private void getConfigByName(HttpExchange ex) throws Exception {
        JSONObject body = readJson(ex);
        if (!signatureValid(body)) {
            sendJson(ex, fail("sign error"));
            return;
        }
        String name = body.optString("configName");
        for (ConfigEntry c : configs) {
            if (c.configName.equals(name)) {
                sendJson(ex, ok(c.toJson()));
                return;
            }
        }
        sendJson(ex, fail("no such config: " + name));
    }

    private void getLastVersionByScope(HttpExchange ex) throws Exception {
        JSONObject body = readJson(ex);
        if (!signatureValid(body)) {
            sendJson(ex, fail("sign error"));
            return;
        }
        int appId = body.optInt("appId");
        int current = Integer.parseInt(body.optString("versionCode", "0"));
        AppVersion latest = null;
        for (AppVersion v : versions) {
            if (v.appId == appId && (latest == null || v.versionCode > latest.versionCode)) {
                latest = v;
            }
        }
        JSONObject resp = ok(null);
        if (latest != null && latest.versionCode > current) {
            JSONObject info = new JSONObject();
            info.put("packageUrl", url() + "/apk/" + latest.packageName + "-" + latest.versionCode + ".apk");
            info.put("releaseDesc", "version " + latest.versionName);
            info.put("upgradeType", latest.upgradeType);
            info.put("packageName", latest.packageName);
            info.put("versionCode", String.valueOf(latest.versionCode));
            info.put("versionName", latest.versionName);
            info.put("md5", latest.md5);
            info.put("appId", latest.appId);
            info.put("appVersionId", latest.appId + "-" + latest.versionCode);
            resp.put("object", info);
        }
        sendJson(ex, resp);
    }

    /** Serves /apk/<packageName>-<versionCode>.apk, with Range support for resumed downloads. */
    private void downloadApk(HttpExchange ex) throws Exception {
        String name = ex.getRequestURI().getPath().substring("/apk/".length());
        for (AppVersion v : versions) {
            if (name.equals(v.packageName + "-" + v.versionCode + ".apk")) {
                int from = 0;
                String range = ex.getRequestHeaders().getFirst("Range");
                if (range != null && range.startsWith("bytes=")) {
                    String start = range.substring(6, range.indexOf('-'));
                    from = Math.min(Integer.parseInt(start), v.apk.length);
                }
                byte[] part = java.util.Arrays.copyOfRange(v.apk, from, v.apk.length);
                if (from > 0) {
                    ex.getResponseHeaders().add("Content-Range",
                            "bytes " + from + "-" + (v.apk.length - 1) + "/" + v.apk.length);
                }
                send(ex, from > 0 ? 206 : 200, "application/vnd.android.package-archive", part);
                return;
            }
        }
        send(ex, 404, "text/plain", new byte[0]);
    }

    // ---- signature, as the clients compute it ----

    /**
     * The clients sign every non-null field but sign and customizeKey, sorted by name, as
     * name=value&, then appKey=<key>, with MD5 (lower-case hex). Unknown apps are refused.
     */
    public boolean signatureValid(JSONObject body) throws Exception {
        String key = appKeys.get(body.opt("appId") == null ? "" : String.valueOf(body.opt("appId")));
        return key != null && sign(body, key).equalsIgnoreCase(body.optString("sign"));
    }

    public static String sign(JSONObject body, String key) throws Exception {
        TreeMap<String, Object> sorted = new TreeMap<>();
        Iterator<String> it = body.keys();
        while (it.hasNext()) {
            String name = it.next();
            Object value = body.get(name);
            if (value != JSONObject.NULL && !name.equals("sign") && !name.equals("customizeKey")) {
                sorted.put(name, value);
            }
        }
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, Object> e : sorted.entrySet()) {
            sb.append(e.getKey()).append('=').append(e.getValue()).append('&');
        }
        sb.append("appKey=").append(key);
        return md5Hex(sb.toString().getBytes(StandardCharsets.UTF_8));
    }

    public static String md5Hex(byte[] data) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(data)) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- helpers ----

    private static JSONObject ok(Object object) throws Exception {
        JSONObject o = new JSONObject();
        o.put("success", true);
        if (object != null) o.put("object", object);
        return o;
    }

    private static JSONObject fail(String msg) throws Exception {
        JSONObject o = new JSONObject();
        o.put("success", false);
        o.put("errorMessage", msg);
        return o;
    }

    JSONObject readJson(HttpExchange ex) throws Exception {
        InputStream in = ex.getRequestBody();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        int n;
        while ((n = in.read(buf)) != -1) out.write(buf, 0, n);
        String s = out.toString(StandardCharsets.UTF_8.name());
        JSONObject body = s.isEmpty() ? new JSONObject() : new JSONObject(s);
        lastBody = body;
        return body;
    }

    static void sendJson(HttpExchange ex, JSONObject o) throws Exception {
        send(ex, 200, "application/json; charset=utf-8", o.toString().getBytes(StandardCharsets.UTF_8));
    }

    static void send(HttpExchange ex, int code, String type, byte[] data) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, data.length == 0 ? -1 : data.length);
        if (data.length > 0) {
            try (OutputStream os = ex.getResponseBody()) {
                os.write(data);
            }
        }
    }
}
