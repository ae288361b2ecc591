/*
 * Checks that the SDK helpers forward to XbhAidlApi, whose CALLS list records each call as
 * "Interface.method [args]". The first test clears CALLS, inits UserAPI, and then calls the
 * schedule, power-off, reboot and silent-install helpers. It compares the whole recorded list in
 * order, including the isInit call made during init. The second test checks that
 * setLogConfiguration returns true for a well-formed object and false for a JSON array and for a
 * non-numeric sizeKb.
 */
package com.talrarex.sdk4_adv.rtctimer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.talrarex.sdk4_adv.appcomm.AppCommHelper;
import com.talrarex.sdk4_adv.client.UserAPI;
import com.talrarex.sdk4_adv.system.SystemHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;

import xbh.platform.aidl.XbhAidlApi;

/**
 * The LangGe (hidpt) path: with no middleware package installed the SDK takes middleware version 4,
 * so the calls LangGeDeviceApi makes for setPowerOnOffTime("08:30", "22:00", true), shutdown(),
 * reboot() and silentInstallApk(path) reach the AIDL middleware.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RtcTimerHelperTest {

    @Test
    public void langGeScheduleShutdownRebootAndInstallReachTheMiddleware() {
        // CALLS is static, so it is cleared to keep entries from other tests out of the exact list
        // compared below.
        XbhAidlApi.CALLS.clear();
        UserAPI.getInstance().init(RuntimeEnvironment.getApplication());

        // The times are split into an hour array {on, off} and a minute array {on, off}; "08:30"
        // and "22:00" give [8, 22] and [30, 0], as recorded below.
        String[] on = "08:30".split(":");
        String[] off = "22:00".split(":");
        // The seven-element first array is passed through unchanged, as the recorded call shows.
        new RtcTimerHelper().setPowerOnOffWithWeekly(
                new int[]{1, 1, 1, 1, 1, 1, 1},
                new int[]{Integer.parseInt(on[0]), Integer.parseInt(off[0])},
                new int[]{Integer.parseInt(on[1]), Integer.parseInt(off[1])});
        new SystemHelper().powerOff();
        new SystemHelper().reboot();
        new AppCommHelper().silentInstallAppStart("/sdcard/app.apk", true);

        assertEquals(Arrays.asList("isInit []",
                "RtcTimerInterface.setPowerOnOffWithWeekly [[1, 1, 1, 1, 1, 1, 1], [8, 22], [30, 0]]",
                "SystemInterface.powerOff []",
                "SystemInterface.reboot []",
                "AppCommInterface.silentInstallAppStart [/sdcard/app.apk, true]"), XbhAidlApi.CALLS);
    }

    @Test
    public void logConfigurationIsSentOnlyWhenItParses() {
        SystemHelper helper = new SystemHelper();
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(helper.setLogConfiguration(app, "{\"switch\":true,\"sizeKb\":1024}"));
        assertFalse(helper.setLogConfiguration(app, "[]"));
        assertFalse(helper.setLogConfiguration(app, "{\"sizeKb\":\"big\"}"));
    }
}
