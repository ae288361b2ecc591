/*
 * Runs one push session end to end with a paused main looper. The test binds SfPushService by
 * hand, initialises the SDK against a local PushServer and replays the recorded service start. It
 * then waits for the connection, binds an alias and tags, receives two messages and checks the
 * confirms the server records. RecordingCallBack's static queues are the only way the test sees
 * callback calls. await and take poll those queues while idling the main looper, because posted
 * work runs only when the looper is idled. tearDown destroys the service and stops the server
 * whenever they were created.
 */
package com.sf.network.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.Looper;

import com.sf.SfInitConfig;
import com.sf.SfSdkManager;
import com.sf.db.push.PushMsgBean;
import com.sf.db.push.PushResponseBean;
import com.sf.network.tcp.TcpManager;
import com.sf.push.mqtt.MqttPushConnRequest;
import com.telrifen.stub.server.PushServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.function.BooleanSupplier;

/**
 * The push round trip as the program's TcPushManager drives it: SfSdkManager.init with an
 * SfInitConfig pointing at the loopback stand-in push server, the host starting SfPushService,
 * alias and tags bound through TcpManager, a message the server sends to the alias reaching the
 * SfPushCallBack named in meta-data "SFPushCallBack", and the confirm back to the server; then a
 * confirm the server refuses is sent again with a later heartbeat.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class PushRoundTripTest {

    /** The app's callback, created by PushMessageDispatcher by reflection. */
    public static class RecordingCallBack extends SfPushCallBack {
        /**
         * Static because the SDK builds its own instance by class name, so the test never holds a
         * reference to it; offer on this unbounded queue never drops an entry.
         */
        static final BlockingQueue<PushMsgBean> messages = new LinkedBlockingQueue<>();
        /**
         * Entries look like "alias:true" or "tags:false", built from the bind kind and isSuccess,
         * and are matched as exact strings below.
         */
        static final BlockingQueue<String> results = new LinkedBlockingQueue<>();

        @Override
        public void handlePushMessage(Context context, PushMsgBean message) {
            messages.offer(message);
        }

        @Override
        public void handleAliasResult(Context context, PushResponseBean responseBean) {
            results.offer("alias:" + responseBean.isSuccess());
        }

        @Override
        public void handleTagsResult(Context context, PushResponseBean responseBean) {
            results.offer("tags:" + responseBean.isSuccess());
        }
    }

    private PushServer server;
    private ServiceController<SfPushService> controller;

    @After
    public void tearDown() {
        // Either field is still null if the test failed before assigning it.
        if (controller != null) {
            controller.destroy();
        }
        if (server != null) {
            server.stop();
        }
    }

    /**
     * Idles the main looper before each check so posted work can run, and returns false on timeout
     * so the caller's assertTrue supplies the message. If timeoutMs is zero or negative, the loop
     * never runs and the result is false without evaluating the condition.
     */
    private static boolean await(BooleanSupplier condition, long timeoutMs) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMs;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return true;
            }
            Thread.sleep(20);
        }
        return false;
    }

    /**
     * Polls like await but for a queue and returns null on timeout; since poll removes the
     * element, each message can be taken only once.
     */
    private static <T> T take(BlockingQueue<T> queue, long timeoutMs) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMs;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            T value = queue.poll();
            if (value != null) {
                return value;
            }
            Thread.sleep(20);
        }
        return null;
    }

    @Test
    public void messageToAliasReachesCallbackAndIsConfirmed_failedConfirmIsRetried() throws Exception {
        // Set before the SDK starts; the end of the test waits up to 30 s for a refused confirm to
        // be resent with a heartbeat.
        System.setProperty("sf.mars.noop.interval.ms", "500");
        Application app = RuntimeEnvironment.getApplication();
        // Registered before init so the dispatcher can find the callback class when the first
        // message arrives.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName())
                .applicationInfo.metaData.putString("SFPushCallBack", RecordingCallBack.class.getName());
        server = new PushServer();

        // The host: bindService reaches the service's binder.
        controller = Robolectric.buildService(SfPushService.class);
        SfPushService service = controller.create().get();
        // Handing this instance's binder to the shadow application lets the SDK's bindService
        // connect to the service created here.
        IBinder binder = service.onBind(new Intent(app, SfPushService.class));
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, SfPushService.class), binder);

        SfInitConfig config = new SfInitConfig.Builder()
                .builderDebug(true)
                .builderShowlog(true)
                .builderKeepAlive(true)
                .builderAppid("1001")
                .builderHosts(server.hosts())
                .build();
        SfSdkManager.getInstance().init(app, config);

        // The wrapper starts the service once bound; under Robolectric the start is only recorded,
        // so the test delivers it.
        Intent[] started = new Intent[1];
        // getNextStartedService consumes the recorded intent, so the lambda keeps it for the
        // replay below.
        assertTrue("service start", await(() -> (started[0] = shadowOf(app).getNextStartedService()) != null, 10000));
        assertEquals("sf_service_start", started[0].getAction());
        // Passes flags 0 and start id 1 to onStartCommand along with the recorded intent.
        controller.withIntent(started[0]).startCommand(0, 1);

        // The longest wait, because connecting includes the key agreement with the server.
        assertTrue("connected with key agreement", await(() -> MqttPushConnRequest.getInstance().isConnected(), 20000));

        TcpManager.getInstance().pushBindAlias("dev-1");
        TcpManager.getInstance().pushBindTags("shop-7");
        assertTrue("alias bound on server", await(() -> server.hasAlias("dev-1"), 10000));
        // Results are collected one poll per check; the set absorbs duplicates.
        java.util.Set<String> results = new java.util.HashSet<>();
        // The SDK replays the last alias and tags once connected, so each result may come twice.
        assertTrue("alias and tags bound: " + results, await(() -> {
            String r = RecordingCallBack.results.poll();
            if (r != null) results.add(r);
            return results.containsAll(java.util.Arrays.asList("alias:true", "tags:true"));
        }, 10000));

        long id = server.sendToAlias("dev-1", "{\"type\":\"1\"}");
        assertTrue(id > 0);
        PushMsgBean received = take(RecordingCallBack.messages, 10000);
        assertNotNull("message reached the callback", received);
        assertEquals(id, received.getMessageId());
        assertEquals("{\"type\":\"1\"}", received.getContent());

        TcpManager.getInstance().pushConfirm(received.getMessageId());
        // The server reports a confirm as alias, '&', message id and ":3"; for example, id 5 gives
        // "dev-1&5:3".
        assertEquals("dev-1&" + id + ":3", server.awaitConfirm(10000));

        // Confirm retry: the server refuses the next confirm; a later heartbeat sends it again.
        server.failNextConfirms(1);
        long id2 = server.sendToAlias("dev-1", "second");
        PushMsgBean second = take(RecordingCallBack.messages, 10000);
        assertNotNull(second);
        assertEquals(id2, second.getMessageId());
        TcpManager.getInstance().pushConfirm(second.getMessageId());
        assertEquals("dev-1&" + id2 + ":3", server.awaitConfirm(10000));
        // The refused attempt is read first; this second read, with a longer wait, must return the
        // resend, and pingCount shows that heartbeats reached the server.
        String retried = server.awaitConfirm(30000);
        assertEquals("dev-1&" + id2 + ":3", retried);
        assertTrue(server.pingCount() > 0);
    }
}
