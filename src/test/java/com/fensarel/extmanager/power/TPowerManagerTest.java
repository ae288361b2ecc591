/*
 * Registers a fake ExtProxyService under IBinderPool.SERVICE_NAME in Robolectric's service
 * manager, then drives TPowerManager and TInstallerManager against it and checks the exact calls
 * the fake logged. The fake keeps its call log, alarm list and enable flag in static fields, so
 * they are reset first. The alarm steps delete every existing alarm, then add the on and off times
 * only while alarms are enabled.
 */
package com.fensarel.extmanager.power;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.fensarel.extmanager.ExtProxyService;
import com.fensarel.extmanager.IBinderPool;
import com.fensarel.extmanager.installer.TInstallerManager;
import com.fensarel.extmanager.power.model.AlarmModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowServiceManager;

import java.util.Arrays;

/**
 * The TCL path: TPowerManager and TInstallerManager reach the "ext_proxy" service through BinderPool,
 * called the way TclDeviceApi calls them for setPowerOnOffTime("08:30", "22:00", true), shutdown(),
 * reboot() and silentInstallApk(path).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TPowerManagerTest {

    @Test
    public void tclScheduleShutdownRebootAndInstallReachTheService() {
        ShadowServiceManager.addBinderService(IBinderPool.SERVICE_NAME, IBinderPool.class, new ExtProxyService());
        ExtProxyService.CALLS.clear();
        ExtProxyService.ALARMS.clear();
        // One seeded alarm; the expected log shows it deleted as id 7.
        ExtProxyService.ALARMS.add("7-,-7-,-0-,-127-,-1");
        // With alarms enabled the add branch below runs; otherwise neither addAlarm call would
        // appear.
        ExtProxyService.alarmEnable = true;

        String turnOnTime = "08:30";
        String turnOffTime = "22:00";
        for (AlarmModel item : TPowerManager.getInstance().getAllAlarmList()) {
            TPowerManager.getInstance().deleteAlarm(item.getId());
        }
        if (TPowerManager.getInstance().isAlarmEnable()) {
            // "08:30" gives substring(0,2) "08" → 8 and substring(3,5) "30" → 30, logged as
            // "addAlarm 8 30 127 1"; "22:00" gives 22 and 0 with a last argument of 0.
            TPowerManager.getInstance().addAlarm(Integer.parseInt(turnOnTime.substring(0, 2)),
                    Integer.parseInt(turnOnTime.substring(3, 5)), 127, 1);
            TPowerManager.getInstance().addAlarm(Integer.parseInt(turnOffTime.substring(0, 2)),
                    Integer.parseInt(turnOffTime.substring(3, 5)), 127, 0);
        }
        TPowerManager.getInstance().shutDown();
        TPowerManager.getInstance().reboot();
        // The result callback is empty; only the logged call is checked.
        TInstallerManager.getInstance().installSilentApp("/sdcard/app.apk", success -> { });

        assertEquals(Arrays.asList("getAllAlarmList", "deleteAlarm 7", "isAlarmEnable",
                "addAlarm 8 30 127 1", "addAlarm 22 0 127 0", "shutDown", "reboot",
                "installSilentApp /sdcard/app.apk"), ExtProxyService.CALLS);
        // Called after the log check, so this getAllAlarmList is not in the expected list; two
        // alarms must remain.
        assertEquals(2, TPowerManager.getInstance().getAllAlarmList().size());
    }
}
