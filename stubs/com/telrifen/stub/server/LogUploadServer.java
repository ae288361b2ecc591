/*
 * Stand-in for the log upload servers of com.sf.leafnet.loguploader, which can't be had here:
 * the cloud-log upload (PUT /logger-apis/cloud-log/upload-log, JSON with fileName and the file as
 * a byte array), the log file report (POST /logger-apis/cloud-log/sync-logs) and the feedback
 * report (POST /iss-common/checkup/uploadAppLogV1). It runs on loopback (JDK com.sun.net.httpserver,
 * port 0), keeps what it receives and answers 200. Point the uploader at it with the system
 * property "sf.leafnet.log.host" set to url() before LogUploadManager.initLog.
 */
package com.telrifen.stub.server;

import com.sun.net.httpserver.HttpExchange;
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
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class LogUploadServer {

    private HttpServer server;
    /** Uploaded log files: file name -> content. */
    private final Map<String, byte[]> uploadedFiles = new ConcurrentHashMap<>();
    /** Bodies of the report requests (sync-logs and feedback), in arrival order. */
    private final List<String> reports = new CopyOnWriteArrayList<>();

    public LogUploadServer start() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/logger-apis/cloud-log/upload-log", exchange -> {
            try {
                JSONObject body = new JSONObject(readBody(exchange));
                JSONArray file = body.getJSONArray("file");
                byte[] data = new byte[file.length()];
                for (int i = 0; i < data.length; i++) {
                    data[i] = (byte) file.getInt(i);
                }
                uploadedFiles.put(body.getString("fileName"), data);
                respond(exchange, 200, "{\"success\":true}");
            } catch (Exception e) {
                respond(exchange, 400, "{\"success\":false}");
            }
        });
        server.createContext("/logger-apis/cloud-log/sync-logs", exchange -> {
            reports.add(readBody(exchange));
            respond(exchange, 200, "{\"success\":true}");
        });
        server.createContext("/iss-common/checkup/uploadAppLogV1", exchange -> {
            reports.add(readBody(exchange));
            respond(exchange, 200, "{\"success\":true}");
        });
        server.start();
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    /** Base address, e.g. http://127.0.0.1:12345 */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public Map<String, byte[]> getUploadedFiles() {
        return uploadedFiles;
    }

    private static String readBody(HttpExchange exchange) throws IOException {
        try (InputStream in = exchange.getRequestBody()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) != -1) {
                out.write(buf, 0, n);
            }
            return out.toString("UTF-8");
        }
    }

    private static void respond(HttpExchange exchange, int code, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/json");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
