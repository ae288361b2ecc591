package com.telrifen.adplayer;

import android.app.Application;
import com.telrifen.adplayer.data.datasource.DeptMediaDataSource;
import com.telrifen.stub.server.MediaPlatform;
import java.io.File;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;

/**
 * The start: the stand-in servers on loopback, then the program from its launcher under Robolectric for
 * start.seconds seconds (README). start.device=known binds the device on the stand-in first, as the
 * operator's scan would; start.bindAfter=N binds it N seconds after the start.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w960dp-h540dp-land-mdpi")
public class Start {

    static MediaPlatform media;

    @BeforeClass
    public static void servers() {
        media = Stand.media();
        ShadowLog.stream = System.out;
    }

    @Test
    public void start() {
        long seconds = Long.getLong("start.seconds", 30);
        String uuid = DeptMediaDataSource.INSTANCE.requestDeviceUUID();
        if ("known".equals(System.getProperty("start.device"))) Stand.bindWithProgram(media, uuid);
        System.out.println("[host] device " + uuid + ", platform " + Stand.server.url());
        Host host = new Host(new File("target/screens"));
        Application app = RuntimeEnvironment.getApplication();
        app.startActivity(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        long bindAfter = Long.getLong("start.bindAfter", -1);
        if (bindAfter >= 0) {
            host.run(bindAfter * 1000);
            Stand.bindWithProgram(media, uuid);
            System.out.println("[host] device bound on the stand-in");
            seconds = Math.max(0, seconds - bindAfter);
        }
        host.run(seconds * 1000);
        System.out.println("[host] screens: " + host.screens);
        Stand.server.stop();
    }
}
