/*
 * Checks the ops configuration flow against three entries that class setup puts on the platform
 * server: one with a value, one with an empty list and one switch. A single test waits for
 * AMOpsManager to return the welcome value, checks that the empty entry reads as null and that the
 * switch reads as on. It then waits for the cache file in the external cache directory to contain
 * the value. Finally it passes an empty list to splitOpsBeans, calls opsOnLaunch and expects the
 * value back within 15_000.
 */
package com.telrifen.adplayer.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.telrifen.adplayer.Host;
import com.telrifen.adplayer.Stand;
import com.telrifen.adplayer.domain.DomainConstant;
import com.telrifen.stub.server.PlatformServer;
import java.io.File;
import java.nio.file.Files;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Ops config: fetched at the program's start, handed to its listener and kept for the next start. */
@RunWith(RobolectricTestRunner.class)
public class AMOpsManagerTest {

    @BeforeClass
    public static void platform() {
        Stand.media();
        Stand.server.putConfig(new PlatformServer.ConfigEntry("welcome", "[\"hello\"]", 1, "", "1", "", 0));
        Stand.server.putConfig(new PlatformServer.ConfigEntry("unset", "[]", 1, "", "1", "", 0));
        Stand.server.putConfig(new PlatformServer.ConfigEntry("switchOn", "[\"true\"]", 1, "", "1", "", 0));
    }

    @Test
    public void configIsFetchedHandedToTheListenerAndKept() throws Exception {
        assertEquals(1, DomainConstant.appId);
        // The fetch begins with the program's start; the host is only used to wait until it has
        // finished.
        Host host = new Host(null);
        assertTrue(host.runUntil(() -> "hello".equals(AMOpsManager.INSTANCE.getConfigStringValue("welcome")), 30_000));
        assertNull(AMOpsManager.INSTANCE.getConfigStringValue("unset")); // an empty list holds no value
        assertTrue(AMOpsManager.INSTANCE.checkSwitchOpen("switchOn", false));
        File cache = new File(RuntimeEnvironment.getApplication().getExternalCacheDir(), "AmpOps.txt");
        // The cache file is waited on in its own loop, and an IOException while reading it counts
        // as not yet written.
        assertTrue(host.runUntil(() -> {
            try {
                return cache.exists() && new String(Files.readAllBytes(cache.toPath())).contains("hello");
            } catch (java.io.IOException e) {
                return false;
            }
        }, 15_000));

        // The next start reads the kept config before (or without) the server.
        AMOpsManager.INSTANCE.splitOpsBeans(new java.util.ArrayList<>());
        AMOpsManager.INSTANCE.opsOnLaunch();
        assertTrue(host.runUntil(() -> "hello".equals(AMOpsManager.INSTANCE.getConfigStringValue("welcome")), 15_000));
    }
}
