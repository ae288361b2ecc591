/*
 * Drives OpsConfigManager against a local PlatformServer. Each server is started and given an app
 * id, a key and optionally config entries. The manager is initialised with a config that points at
 * the server's URL, and a DefaultOpsLifeCycle listener keeps the raw fetch response. Results
 * arrive off the test thread, so the tests poll with await, which drains the main looper between
 * checks. The first test then stops the server, re-initialises and resets OPSConfigUtils, so the
 * stored value must be read back without the network; the second covers init after release, and
 * the third compares RequestBean's sign with the server's own signing of the same JSON body.
 */
package com.sf.appManager.ops;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.sf.appManager.ops.bean.OpsInitConfig;
import com.sf.appManager.ops.biz.DefaultOpsLifeCycle;
import com.sf.appManager.ops.bean.RequestBean;
import com.telrifen.stub.server.PlatformServer;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

/** Ops config against the stand-in platform server. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class OpsConfigManagerTest {

    /**
     * Polls for up to about 10 seconds, running queued main-looper tasks and then sleeping 20 ms
     * on each pass so that callbacks posted to the main thread get delivered. On timeout it
     * returns quietly, and the assertion that follows is what fails.
     */
    static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /**
     * Builds the init config used by every test here: app id 7 and key ops-key match what the
     * first two tests register with server.addApp, and the signature test signs with the same key.
     */
    private static OpsInitConfig config(String host) {
        OpsInitConfig config = new OpsInitConfig.Builder().setAppId("7").setAppKey("ops-key")
                .setHostUrl(host).setIntervalMinute(180).build();
        config.empNo = "E100"; // the library keeps per-employee rows in its Room database
        return config;
    }

    @Test
    public void fetchesStoresAndHandsConfigToListener_thenReadsItBackWithServerDown() throws Exception {
        PlatformServer server = new PlatformServer().start();
        server.addApp("7", "ops-key");
        // One entry for app 7 named logLevel whose value is the JSON text ["d"]; both lookups
        // below use that name.
        server.putConfig(new PlatformServer.ConfigEntry("logLevel", "[\"d\"]", 1, "7", "2", null, 1000L));
        Application app = RuntimeEnvironment.getApplication();

        OpsConfigManager manager = OpsConfigManager.getInstance();
        // Here init runs before the listener is registered and fetchOps is then called explicitly;
        // the second test reverses that order.
        manager.init(app, config(server.url()));
        AtomicReference<String> fetched = new AtomicReference<>();
        // registered as the program's AMOpsManager.addAmpOpsListener registers it
        manager.registerOpsListener(new DefaultOpsLifeCycle() {
            @Override
            public void onFetchSuccess(String response) {
                fetched.set(response);
            }
        });
        manager.fetchOps();
        // The response arrives through the listener, while the stored value is awaited separately
        // below instead of being assumed written once the callback fires.
        await(() -> fetched.get() != null);
        assertTrue(fetched.get(), fetched.get().contains("\"configName\":\"logLevel\""));
        await(() -> "[\"d\"]".equals(manager.getAppConfigValue("logLevel")));
        // The URL is kept so that the re-init points at the same server, which is stopped by then.
        String host = server.url();
        server.stop();

        manager.init(app, config(host));
        com.sf.appManager.ops.utils.OPSConfigUtils.reset(); // no memory cache: read from the database
        // With the server down and the memory cache cleared, this value can only come from what
        // the first fetch stored.
        assertEquals("[\"d\"]", manager.getAppConfigValue("logLevel"));
    }

    @Test
    public void initAfterReleaseFetchesAgain() throws Exception {
        PlatformServer server = new PlatformServer().start();
        server.addApp("7", "ops-key");
        Application app = RuntimeEnvironment.getApplication();
        OpsConfigManager manager = OpsConfigManager.getInstance();
        AtomicReference<String> fetched = new AtomicReference<>();
        manager.registerOpsListener(new DefaultOpsLifeCycle() {
            @Override
            public void onFetchSuccess(String response) {
                fetched.set(response);
            }
        });
        // The listener is registered before init, so it is the fetch started by init itself that
        // fills fetched.
        manager.init(app, config(server.url()));
        await(() -> fetched.get() != null);
        manager.release();
        // Clearing the reference makes the next await wait for a new response, not the one
        // received before release.
        fetched.set(null);

        manager.init(app, config(server.url())); // as the release log asks
        await(() -> fetched.get() != null);
        server.stop();
        assertNotNull(fetched.get());
    }

    @Test
    public void requestSignatureIsWhatTheServerChecks() throws Exception {
        OpsInitConfig config = config("http://127.0.0.1:1");
        RequestBean bean = RequestBean.generateRequest("3", config);
        JSONObject body = new JSONObject(com.sf.appManager.ops.utils.GsonUtils.bean2Json(bean));
        assertEquals(PlatformServer.sign(body, "ops-key"), bean.sign);
        // Changing version to 4 after signing must change the server's signature, which shows that
        // field is part of what is signed.
        body.put("version", "4");
        assertTrue(!PlatformServer.sign(body, "ops-key").equals(bean.sign));
    }
}
