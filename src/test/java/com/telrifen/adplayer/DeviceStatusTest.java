/*
 * Starts the player app from its launcher intent or from a boot broadcast, then checks what it
 * produces. The checks cover a status report for the bound device, the stored play config, the
 * power schedule broadcast, the first screen after boot, and a crash written to the log.
 * Stand.media() is set up once for the class and Stand.newProcess() runs before each test.
 * Host.runUntil runs the app until a screen name or condition appears and returns whether it did
 * before the timeout.
 */
package com.telrifen.adplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import com.sf.sflog.FLogFactory;
import com.telrifen.adplayer.log.AppExceptionHandle;
import com.telrifen.adplayer.data.DeptMediaRepository;
import com.telrifen.adplayer.data.datasource.DeptMediaDataSource;
import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.stream.Collectors;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;

/** Status reports, the power schedule, boot start and the crash log, from the program's start. */
@RunWith(RobolectricTestRunner.class)
public class DeviceStatusTest {

    @BeforeClass
    public static void platform() {
        Stand.media();
    }

    @Before
    public void newProcess() {
        Stand.newProcess();
    }

    /**
     * Launches through the package's launcher intent; the result of waiting for MainActivity is
     * not checked here, so the caller's later waits catch a failed start.
     */
    private static Host start() {
        Host host = new Host(null);
        Application app = RuntimeEnvironment.getApplication();
        app.startActivity(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        host.runUntil("MainActivity", 30_000);
        return host;
    }

    @Test
    public void theMainScreenReportsStatusAndSetsTheMakersPowerSchedule() throws Exception {
        // Set before start so that the brand the app reads matches the maker whose schedule is
        // checked below.
        ShadowBuild.setBrand("droidlogic");
        // Binds the device to a program under the UUID the app itself reports; detail holds the id
        // and assetCode the report must carry.
        JSONObject detail = Stand.bindWithProgram(Stand.media(), DeptMediaDataSource.INSTANCE.requestDeviceUUID());
        Host host = start();
        assertTrue(host.runUntil(() -> Stand.media().statusReports.stream().anyMatch(r -> r.optString("id").equals(detail.optString("id"))), 30_000));
        // findFirst cannot be empty here, because the wait above already found a match.
        JSONObject report = Stand.media().statusReports.stream().filter(r -> r.optString("id").equals(detail.optString("id"))).findFirst().get();
        assertEquals(detail.getString("assetCode"), report.getString("assetCode"));

        // The play config is fetched and kept; the detail's times reach the maker's API (Xiaxin: a broadcast).
        assertTrue(host.runUntil(() -> DeptMediaRepository.INSTANCE.requestPlayConfigFromLocal().getQueryPublish() == 60, 30_000));
        List<Intent> schedule = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream()
                .filter(i -> "com.ctv.time.power.on.off".equals(i.getAction())).collect(Collectors.toList());
        // Only the first matching broadcast is checked; its times include seconds, so "08:30"
        // arrives as "08:30:00".
        assertEquals("08:30:00", schedule.get(0).getStringExtra("onTime"));
        assertEquals("22:00:00", schedule.get(0).getStringExtra("offTime"));
    }

    @Test
    public void bootCompletedStartsTheProgram() {
        Host host = new Host(null);
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        // host.screens lists started screens in order, and the boot broadcast must make
        // SplashActivity the first.
        assertTrue(host.runUntil(() -> !host.screens.isEmpty(), 15_000));
        assertEquals("SplashActivity", host.screens.get(0));
    }

    @Test
    public void anUncaughtExceptionIsWrittenToTheLogAndHandedOn() throws Exception {
        Throwable[] handedOn = new Throwable[1];
        Thread.UncaughtExceptionHandler system = Thread.getDefaultUncaughtExceptionHandler();
        // The recorder is the default handler only while AppExceptionHandle is constructed, so the
        // handler captures it as the handler to pass crashes on to. The system handler is restored
        // right after, before the crash is raised.
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> handedOn[0] = e);
        Thread.UncaughtExceptionHandler handler = new AppExceptionHandle();
        Thread.setDefaultUncaughtExceptionHandler(system);
        IllegalStateException crash = new IllegalStateException("player crashed");
        handler.uncaughtException(Thread.currentThread(), crash);
        assertEquals(crash, handedOn[0]);
        // The log file's name and subfolder are not fixed, so every file under sklog is searched.
        // An IOException counts as not found, so polling continues until the 15 s limit.
        FLogFactory.getInstance().flushLog();
        File dir = RuntimeEnvironment.getApplication().getExternalFilesDir("sklog");
        Host host = new Host(null);
        assertTrue(host.runUntil(() -> {
            try (java.util.stream.Stream<java.nio.file.Path> files = Files.walk(dir.toPath())) {
                return files.filter(Files::isRegularFile).anyMatch(p -> {
                    try {
                        return new String(Files.readAllBytes(p)).contains("player crashed");
                    } catch (java.io.IOException e) {
                        return false;
                    }
                });
            } catch (java.io.IOException e) {
                return false;
            }
        }, 15_000));
    }
}
