/*
 * Sends HttpRequestTask requests through an OkHttp3Engine whose listener is HttpTaskManager's
 * singleton, against a loopback server with three paths. /echo records the request body and the
 * X-Test header and returns a fixed JSON body, /fail returns 500 with a text body, and /cached
 * returns v followed by a running hit count. The tests check that success reaches the listener
 * with the task id, that failure reports status and body, and that a GET with a cache TTL is
 * answered from the response cache the second time. Two more tests check that HttpTaskManager.init
 * rejects the given key and that HttpConfig rejects a zero connect timeout.
 */
package com.sf.network.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.sf.network.http.engine.HttpNet;
import com.sf.network.http.engine.OkHttp3Engine;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicReference;

/**
 * A request through HttpRequestTask, run by the OkHttp3 engine whose events HttpTaskManager
 * forwards, against a loopback server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HttpRequestTaskTest {

  private HttpServer server;
  private String baseUrl;
  private final AtomicReference<String> receivedBody = new AtomicReference<>();
  private final AtomicReference<String> receivedHeader = new AtomicReference<>();
  /**
   * Counts the requests that reach /cached. A response served from the cache leaves both this
   * count and the returned value unchanged.
   */
  private final java.util.concurrent.atomic.AtomicInteger cachedHits = new java.util.concurrent.atomic.AtomicInteger();

  @Before
  public void setUp() throws Exception {
    server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
    server.createContext("/echo", exchange -> {
      receivedBody.set(readAll(exchange.getRequestBody()));
      receivedHeader.set(exchange.getRequestHeaders().getFirst("X-Test"));
      byte[] out = "{\"success\":true,\"obj\":\"ok\"}".getBytes(StandardCharsets.UTF_8);
      exchange.sendResponseHeaders(200, out.length);
      try (OutputStream os = exchange.getResponseBody()) {
        os.write(out);
      }
    });
    server.createContext("/fail", exchange -> {
      byte[] out = "server down".getBytes(StandardCharsets.UTF_8);
      exchange.sendResponseHeaders(500, out.length);
      try (OutputStream os = exchange.getResponseBody()) {
        os.write(out);
      }
    });
    server.createContext("/cached", exchange -> {
      // The first request returns v1, the second v2, and so on.
      byte[] out = ("v" + cachedHits.incrementAndGet()).getBytes(StandardCharsets.UTF_8);
      exchange.sendResponseHeaders(200, out.length);
      try (OutputStream os = exchange.getResponseBody()) {
        os.write(out);
      }
    });
    server.start();
    baseUrl = "http://127.0.0.1:" + server.getAddress().getPort();
  }

  @After
  public void tearDown() {
    server.stop(0);
  }

  /**
   * Reads the stream to its end in 1024-byte chunks, stopping when read returns -1, then decodes
   * the whole as UTF-8.
   */
  private static String readAll(InputStream in) throws java.io.IOException {
    ByteArrayOutputStream bos = new ByteArrayOutputStream();
    byte[] buf = new byte[1024];
    int n;
    while ((n = in.read(buf)) != -1) {
      bos.write(buf, 0, n);
    }
    return new String(bos.toByteArray(), StandardCharsets.UTF_8);
  }

  /**
   * Creates a new engine on each call, with the manager as its engine listener, so engine events
   * pass through HttpTaskManager to each task's listener.
   */
  private OkHttp3Engine startEngine() {
    OkHttp3Engine engine = new OkHttp3Engine(null, null, null);
    engine.setEngineListener(HttpTaskManager.getInstance());
    engine.startEngine(RuntimeEnvironment.getApplication());
    return engine;
  }

  @Test
  public void postDeliversBodyToListener() {
    final AtomicReference<String> result = new AtomicReference<>();
    final AtomicReference<Integer> id = new AtomicReference<>();
    HashMap<String, String> headers = new HashMap<>();
    headers.put("X-Test", "yes");
    HttpRequestTask task = new HttpRequestTask.Builder()
        .builderContext(RuntimeEnvironment.getApplication())
        .builderUrl(baseUrl + "/echo")
        .builderHeaders(headers)
        .builderMethod(HttpNet.HttpMethod.METHOD_POST)
        .builderContent("{\"a\":1}".getBytes(StandardCharsets.UTF_8))
        .builderTaskId(7)
        .buildIgnoreFallback(true)
        .builderListener(new HttpRequestListener() {
          @Override
          public boolean onSuccess(int taskId, String data) {
            id.set(taskId);
            result.set(data);
            return true;
          }

          @Override
          public void onFailed(int taskId, int errorCode, String msg) {
            result.set("failed " + errorCode + " " + msg);
          }
        })
        .build();

    startEngine().runHttpTask(task);
    // The listener's results are read after one idle of the main looper, without the polling loop
    // used in other tests.
    shadowOf(Looper.getMainLooper()).idle();

    assertEquals("{\"success\":true,\"obj\":\"ok\"}", result.get());
    assertEquals(Integer.valueOf(7), id.get());
    // The server saw the exact bytes and the custom header that the builder set.
    assertEquals("{\"a\":1}", receivedBody.get());
    assertEquals("yes", receivedHeader.get());
  }

  @Test
  public void serverErrorReportsHttpCodeAndBody() {
    final AtomicReference<String> failure = new AtomicReference<>();
    final AtomicReference<String> success = new AtomicReference<>();
    HttpRequestTask task = new HttpRequestTask.Builder()
        .builderContext(RuntimeEnvironment.getApplication())
        .builderUrl(baseUrl + "/fail")
        .builderMethod(HttpNet.HttpMethod.METHOD_GET)
        .buildIgnoreFallback(true)
        .builderListener(new HttpRequestListener() {
          @Override
          public boolean onSuccess(int taskId, String data) {
            success.set(data);
            return true;
          }

          @Override
          public void onFailed(int taskId, int errorCode, String msg) {
            failure.set(errorCode + ":" + msg);
          }
        })
        .build();

    startEngine().runHttpTask(task);
    shadowOf(Looper.getMainLooper()).idle();

    assertNull(success.get());
    // onFailed received errorCode 500 and the response body as msg, which the listener joined with
    // a colon; onSuccess must not have run.
    assertEquals("500:server down", failure.get());
  }

  /**
   * Sends one GET to /cached with a 60000 ms cache TTL on the given engine. It returns the data,
   * failed plus the code, or null if nothing arrived by the idle.
   */
  private String getWithCache(OkHttp3Engine engine) {
    final AtomicReference<String> result = new AtomicReference<>();
    HttpRequestTask task = new HttpRequestTask.Builder()
        .builderContext(RuntimeEnvironment.getApplication())
        .builderUrl(baseUrl + "/cached")
        .builderMethod(HttpNet.HttpMethod.METHOD_GET)
        .buildIgnoreFallback(true)
        .builderListener(new HttpRequestListener() {
          @Override
          public boolean onSuccess(int taskId, String data) {
            result.set(data);
            return true;
          }

          @Override
          public void onFailed(int taskId, int errorCode, String msg) {
            result.set("failed " + errorCode);
          }
        })
        .build();
    task.setCacheTtl(60_000);
    engine.runHttpTask(task);
    shadowOf(Looper.getMainLooper()).idle();
    return result.get();
  }

  @Test
  public void getWithCacheTtlIsAnsweredFromTheResponseCache() {
    // The cache switch is a static flag, reset in finally so that later tests in the same JVM run
    // without the cache.
    com.sf.network.http.utils.CommonConfig.CacheConfig.enable = true;
    try {
      com.sf.network.http.cache.ResponseCache.initCache(RuntimeEnvironment.getApplication());
      OkHttp3Engine engine = startEngine();
      // The first call reaches the server and gets v1. The second must return the same v1 with the
      // hit count still at 1, which means the cache answered.
      assertEquals("v1", getWithCache(engine));
      assertEquals("v1", getWithCache(engine));
      assertEquals(1, cachedHits.get());
    } finally {
      com.sf.network.http.utils.CommonConfig.CacheConfig.enable = false;
    }
  }

  @Test
  public void initKeepsTheSdkKeyCheck() {
    // The test passes only if init throws with the message appKey is invalid for these values;
    // returning normally reaches the AssertionError below.
    try {
      HttpTaskManager.getInstance().init(RuntimeEnvironment.getApplication(),
          new HttpConfig.Builder().buildAppCode("code").buildAppSecretKey("key").build());
    } catch (RuntimeException e) {
      assertEquals("appKey is invalid", e.getMessage());
      return;
    }
    throw new AssertionError("init passed the key check");
  }

  @Test
  public void configRejectsTimeoutOutOfRange() {
    try {
      // A connect timeout of 0 must be refused at build() with a message that mentions connect
      // time out.
      new HttpConfig.Builder().builderDefaultConnectTimeOut(0).build();
    } catch (RuntimeException e) {
      assertTrue(e.getMessage().contains("connect time out"));
      return;
    }
    throw new AssertionError("timeout 0 was accepted");
  }
}
