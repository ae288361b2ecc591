package com.telrifen.adplayer.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import com.telrifen.adplayer.Host;
import com.telrifen.adplayer.Stand;
import com.telrifen.adplayer.data.datasource.DeptMediaDataSource;
import com.telrifen.adplayer.log.LogUtils;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** Push: the started program binds its alias and tags; its commands refresh the detail and upload the logs, each confirmed. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // a sandbox of its own: the push SDK keeps its link in static state
public class PushCommandsTest {

    @BeforeClass
    public static void platform() {
        Stand.media();
    }

    @Before
    public void newProcess() {
        Stand.newProcess();
    }

    @Test
    public void commandsFromThePushServerReachTheProgram() throws Exception {
        String alias = Stand.bindWithProgram(Stand.media(), DeptMediaDataSource.INSTANCE.requestDeviceUUID()).getString("assetCode");
        Host host = new Host(null);
        Application app = RuntimeEnvironment.getApplication();
        app.startActivity(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        host.runUntil("MainActivity", 30_000);
        assertTrue(host.runUntil(() -> Stand.push.hasAlias(alias), 40_000));

        // Type "2": the device detail is asked for again and the main screen reopened.
        int detailQueries = count("/media/deptMediaService/queryDeviceDetailApp");
        long id = Stand.push.sendToAlias(alias, "{\"type\":\"2\"}");
        assertTrue(host.runUntil(() -> count("/media/deptMediaService/queryDeviceDetailApp") > detailQueries, 30_000));
        assertTrue(Stand.push.awaitConfirm(5_000).contains(String.valueOf(id)));

        // The memo command remote_log_upload uploads the day's log, with the lines the program wrote.
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());
        LogUtils.e("PushCommandsTest", "a line for the uploaded log");
        Stand.push.sendToAlias(alias, "{\"type\":\"3\",\"memo\":{\"commandMethod\":\"remote_log_upload\","
                + "\"commandParams\":\"[\\\"" + today + "\\\"]\"}}");
        assertTrue(host.runUntil(() -> Stand.logs.getUploadedFiles().values().stream().anyMatch(
                b -> new String(b, StandardCharsets.UTF_8).contains("a line for the uploaded log")), 40_000));
    }

    private static int count(String path) {
        int n = 0;
        for (String p : Stand.server.requests) if (p.equals(path)) n++;
        return n;
    }
}
