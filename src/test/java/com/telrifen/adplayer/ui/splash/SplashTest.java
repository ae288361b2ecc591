/*
 * Checks where the splash screen sends the device after launch: to the bind screen when the
 * platform does not know its UUID, and to the main screen once the UUID is bound. launch starts
 * the app from its launcher intent and waits for the expected screen. It returns that screen's
 * activity part joined with the first screen recorded, so one string checks both the start and the
 * end of the route.
 */
package com.telrifen.adplayer.ui.splash;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import com.telrifen.adplayer.Host;
import com.telrifen.adplayer.Stand;
import com.telrifen.adplayer.data.datasource.DeptMediaDataSource;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The start: the splash screen asks the platform for the device and opens the main or the bind screen. */
@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    @BeforeClass
    public static void platform() {
        Stand.media();
    }

    @Before
    public void newProcess() {
        Stand.newProcess();
    }

    private static String launch(String expected) {
        Application app = RuntimeEnvironment.getApplication();
        Host host = new Host(null);
        app.startActivity(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        // split("/")[0] drops any fragment part, for example "MainActivity/WebFragment" becomes
        // "MainActivity"; screens.get(0) is the first screen seen, which must be the splash.
        return host.runUntil(expected, 30_000).split("/")[0] + " after " + host.screens.get(0);
    }

    @Test
    public void unknownDeviceGoesToTheBindScreen() {
        assertEquals("BindQrcodeActivity after SplashActivity", launch("BindQrcodeActivity"));
    }

    @Test
    public void knownDeviceGoesToTheMainScreen() {
        Stand.bindWithProgram(Stand.media(), DeptMediaDataSource.INSTANCE.requestDeviceUUID());
        assertEquals("MainActivity after SplashActivity", launch("MainActivity"));
    }
}
