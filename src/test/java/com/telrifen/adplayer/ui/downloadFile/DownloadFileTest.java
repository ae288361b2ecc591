/*
 * Exercises the main screen's program download against the stub media platform, starting from a
 * device that is already bound with a program. Setup gets the platform, calls newProcess, binds
 * this device's UUID and keeps the device id from the reply, which the tests use to replace the
 * program. The first test launches the app and waits for the web fragment. It checks that the
 * download fragment was shown and compares each file's local MD5 with the platform's etag. It then
 * shrinks the program and expects the dropped file to be deleted. The second test serves bytes
 * that differ from the stated content and expects a visible failure that names the file, four
 * downloads and no file left behind.
 */
package com.telrifen.adplayer.ui.downloadFile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;
import android.widget.TextView;
import com.telrifen.adplayer.DeviceProgramDataManager;
import com.telrifen.adplayer.Host;
import com.telrifen.adplayer.R;
import com.telrifen.adplayer.Stand;
import com.telrifen.adplayer.data.DeptMediaRepository;
import com.telrifen.adplayer.data.datasource.DeptMediaDataSource;
import com.telrifen.adplayer.utils.MD5Utils;
import com.telrifen.stub.server.MediaPlatform;
import java.io.File;
import java.nio.charset.StandardCharsets;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The device's program: the main screen pulls it, downloads its files with an MD5 check, and plays. */
@RunWith(RobolectricTestRunner.class)
public class DownloadFileTest {

    private MediaPlatform media;
    private Host host;
    private String deviceId;

    @BeforeClass
    public static void platform() {
        Stand.media();
    }

    @Before
    public void boundDevice() throws Exception {
        media = Stand.media();
        Stand.newProcess();
        // The "id" field of the bind reply is the platform's device id, not the UUID; setProgram
        // is keyed by it.
        deviceId = Stand.bindWithProgram(media, DeptMediaDataSource.INSTANCE.requestDeviceUUID()).getString("id");
        host = new Host(null);
        host.speed = 10;
    }

    /**
     * Starts the app through its launcher intent, as a user would, so the run begins at the
     * activity the manifest marks as launcher.
     */
    private void launch() {
        Application app = RuntimeEnvironment.getApplication();
        app.startActivity(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
    }

    @Test
    public void filesAreDownloadedCheckedAndPlayed() throws Exception {
        launch();
        assertEquals("MainActivity/WebFragment", host.runUntil("WebFragment", 40_000));
        // screens records each screen reached, so this shows the download fragment was shown on
        // the way to the web fragment.
        assertTrue(host.screens.contains("MainActivity/DownloadFileFragment"));
        String dir = DeptMediaRepository.INSTANCE.requestDownloadDir();
        for (String name : new String[]{"video-1.mp4", "image-1.png", "video-2.mp4"}) {
            // Each local file's MD5 must equal the etag the platform holds for it, which shows the
            // bytes on disk match what was published.
            assertEquals(MD5Utils.INSTANCE.getMD5(new File(dir, name)), media.file(name).etag);
        }

        // A file no longer in the program is deleted on the next pull.
        media.setProgram(deviceId, Stand.programOf(media.file("video-1.mp4"), media.file("image-1.png")));
        // Asks the manager for a pull straight away so that the shrunk program reaches the device.
        DeviceProgramDataManager.Companion.getInstance().pullDeviceProgram(true);
        assertTrue(host.runUntil(() -> !new File(dir, "video-2.mp4").exists(), 30_000));
        // Files still in the program must survive the cleanup that removes the dropped one.
        assertTrue(new File(dir, "video-1.mp4").exists());
    }

    @Test
    public void aFileThatFailsItsMd5IsRetriedThenReported() {
        // The stated content fixes the etag, while served replaces what downloads return, so every
        // download of this file fails its MD5 check.
        MediaPlatform.MediaFile broken = media.addFile("broken.mp4", "2", "a video".getBytes(StandardCharsets.UTF_8));
        broken.served = "not the video".getBytes(StandardCharsets.UTF_8);
        media.setProgram(deviceId, Stand.programOf(media.file("video-1.mp4"), broken));
        launch();
        host.runUntil("DownloadFileFragment", 30_000);
        TextView failed = host.top().findViewById(R.id.tv_loading_failed);
        // Waits on the failure view because the retries take time; the file name in the reason
        // shows which file failed.
        assertTrue(host.runUntil(() -> failed.getVisibility() == View.VISIBLE, 40_000));
        String reason = ((TextView) host.top().findViewById(R.id.tv_loading_failed_reason)).getText().toString();
        assertTrue(reason, reason.contains("broken.mp4"));
        assertEquals(4, media.downloads("broken.mp4")); // the first try and three retries
        // A file that fails its check must not be left in the download folder.
        assertFalse(new File(DeptMediaRepository.INSTANCE.requestDownloadDir(), "broken.mp4").exists());
    }
}
