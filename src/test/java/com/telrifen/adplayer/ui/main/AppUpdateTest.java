/*
 * Checks the app update path from launch to the device maker's install broadcast. Class setup
 * registers one version on the platform server that carries the bytes in apk. The test sets the
 * device brand, reports external storage as mounted with block counts, binds the device and
 * launches the app. It then waits until a broadcast with the install action has been sent and
 * checks that the file named in its path extra holds exactly the registered bytes, so the download
 * arrived neither cut short nor altered.
 */
package com.telrifen.adplayer.ui.main;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Environment;
import com.telrifen.adplayer.Host;
import com.telrifen.adplayer.Stand;
import com.telrifen.adplayer.data.datasource.DeptMediaDataSource;
import com.telrifen.stub.server.PlatformServer;
import java.io.File;
import java.nio.charset.StandardCharsets;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowStatFs;

/** App update from the main screen: a newer version is downloaded, checked and handed to the maker's silent install. */
@RunWith(RobolectricTestRunner.class)
public class AppUpdateTest {

    /**
     * The update's content; any bytes will do, since they are compared byte for byte with the
     * downloaded file.
     */
    private static byte[] apk = "the next version of the player".getBytes(StandardCharsets.UTF_8);

    @BeforeClass
    public static void platform() {
        Stand.media();
        Stand.server.addVersion(new PlatformServer.AppVersion(1, 221, "2.2.1", "com.telrifen.adplayer", apk));
    }

    @Before
    public void newProcess() {
        Stand.newProcess();
    }

    @Test
    public void aNewerVersionReachesTheSilentInstall() throws Exception {
        ShadowBuild.setBrand("droidlogic"); // Xiaxin installs by broadcast
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // Registers block counts for the external storage directory, so a StatFs query on it
        // reports 10000 total, free and available blocks.
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 10000, 10000, 10000);
        Stand.bindWithProgram(Stand.media(), DeptMediaDataSource.INSTANCE.requestDeviceUUID());
        Host host = new Host(null);
        Application app = RuntimeEnvironment.getApplication();
        app.startActivity(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        assertTrue(host.runUntil(() -> shadowOf(app).getBroadcastIntents().stream()
                .anyMatch(i -> "com.ctv.install.apk".equals(i.getAction())), 40_000));
        // get() cannot throw here, because the wait above ends only once such an intent has been
        // sent.
        Intent install = shadowOf(app).getBroadcastIntents().stream()
                .filter(i -> "com.ctv.install.apk".equals(i.getAction())).findFirst().get();
        File file = new File(install.getStringExtra("ctvApkPath"));
        assertTrue(java.util.Arrays.equals(apk, java.nio.file.Files.readAllBytes(file.toPath())));
    }
}
