package com.telrifen.adplayer.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.smdt.SmdtManagerNew;
import android.content.Intent;

import cn.huidu.toolkit.HuiduTech;
import com.fensarel.extmanager.ExtProxyService;
import com.fensarel.extmanager.IBinderPool;
import com.sdkapi.api.SdkApi;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowServiceManager;

import java.util.Arrays;
import java.util.List;

import xbh.platform.aidl.XbhAidlApi;

/** Each maker's API, as DeviceApiFactory picks it from Build.BRAND and Build.MODEL, reaches that maker's stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DeviceApiFactoryTest {
    /**
     * The same path goes to every maker's install call and shows up unchanged in each expected
     * record.
     */
    private static final String APK = "/sdcard/app.apk";

    /**
     * Both Build values are set before the factory is asked, and the tests rely on it picking
     * afresh from them on each call.
     */
    private DeviceApi apiFor(String brand, String model) {
        ShadowBuild.setBrand(brand);
        ShadowBuild.setModel(model);
        DeviceApi api = DeviceApiFactory.INSTANCE.getApiStrategy();
        api.init(RuntimeEnvironment.getApplication());
        return api;
    }

    /**
     * The expected records below follow this order: schedule, shutdown, reboot, install.
     */
    private void runAll(DeviceApi api) {
        api.setPowerOnOffTime("08:30", "22:00", true);
        api.shutdown();
        api.reboot();
        api.silentInstallApk(APK);
    }

    @Test
    public void factoryPicksTheApiByBrandAndModel() {
        assertEquals(XiaxinDeviceApi.class, apiFor("Droidlogic", "X1").getClass());
        assertEquals(LangYueDeviceApi.class, apiFor("Allwinner", "A64").getClass());
        assertEquals(LangGeDeviceApi.class, apiFor("HiDPT", "P1").getClass());
        assertEquals(CctvDeviceApi.class, apiFor("CCTV", "C1").getClass());
        assertEquals(TclDeviceApi.class, apiFor("TCL", "T1").getClass());
        assertEquals(FangpaiDeviceApi.class, apiFor("Amlogic", "F1").getClass());
        assertEquals(CommonDeviceApi.class, apiFor("Acme", "Z9").getClass());
    }

    @Test
    public void xiaxinSendsTheVendorBroadcasts() {
        runAll(apiFor("Droidlogic", "X1"));
        List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        // Broadcasts come back in the order they were sent, so index 0 is the schedule; its times
        // gain seconds, so 08:30 becomes 08:30:00.
        assertEquals("com.ctv.time.power.on.off", sent.get(0).getAction());
        assertEquals("08:30:00", sent.get(0).getStringExtra("onTime"));
        assertEquals("22:00:00", sent.get(0).getStringExtra("offTime"));
        assertEquals("1-2-3-4-5-6-7", sent.get(0).getStringExtra("weekDay"));
        assertEquals("com.ctv.shutdown", sent.get(1).getAction());
        assertEquals("com.ctv.reboot", sent.get(2).getAction());
        assertEquals(APK, sent.get(3).getStringExtra("ctvApkPath"));
    }

    @Test
    public void langYueReachesHuiduTech() {
        // CALLS is static and can outlive a test in the same sandbox, so it is emptied before the
        // calls.
        HuiduTech.CALLS.clear();
        DeviceApi api = apiFor("Quad-Core", "H1");
        runAll(api);
        api.setPowerOnOffTime("08:30", "22:00", false); // switched off: the schedule is cleared
        assertEquals(Arrays.asList("new", "powerOnAutoStart com.telrifen.adplayer", "setPowerOnOff [08:30-22:00]",
                "shutdown", "reboot",
                "installAndStart " + APK + " com.telrifen.adplayer com.telrifen.adplayer.ui.splash.SplashActivity",
                "setPowerOnOff []"),
                HuiduTech.CALLS);
    }

    @Test
    public void langGeReachesTheMiddleware() {
        XbhAidlApi.CALLS.clear();
        runAll(apiFor("HiDPT", "P1"));
        // The schedule reaches the middleware as hours [8, 22] and minutes [30, 0], on time first,
        // with a seven-entry weekly array.
        assertEquals(Arrays.asList("isInit []",
                "RtcTimerInterface.setPowerOnOffWithWeekly [[1, 1, 1, 1, 1, 1, 1], [8, 22], [30, 0]]",
                "SystemInterface.powerOff []", "SystemInterface.reboot []",
                "AppCommInterface.silentInstallAppStart [" + APK + ", true]"), XbhAidlApi.CALLS);
    }

    @Test
    public void cctvRebootsAndInstallsThroughSmdt() {
        SmdtManagerNew.CALLS.clear();
        DeviceApi api = apiFor("CCTV", "C1");
        api.reboot();
        api.silentInstallApk(APK);
        assertEquals(Arrays.asList("getInstance", "sys_doSilentInstallApp " + APK), SmdtManagerNew.CALLS);
        // Reboot here does not go through SmdtManagerNew, whose list holds only getInstance and
        // the install; it is checked through the reboot reasons recorded by the shadow
        // PowerManager.
        assertTrue(shadowOf(RuntimeEnvironment.getApplication().getSystemService(android.os.PowerManager.class)).getRebootReasons().contains(""));
    }

    @Test
    public void tclReachesTheExtProxyService() {
        // The binder is registered under the pool's service name before the factory builds the
        // API, so that init can find it.
        ShadowServiceManager.addBinderService(IBinderPool.SERVICE_NAME, IBinderPool.class, new ExtProxyService());
        ExtProxyService.CALLS.clear();
        ExtProxyService.ALARMS.clear();
        ExtProxyService.alarmEnable = true;
        runAll(apiFor("TCL", "T1"));
        // 08:30 and 22:00 reach addAlarm as hour and minute pairs: 8 30 and 22 0.
        assertEquals(Arrays.asList("getAllAlarmList", "isAlarmEnable", "addAlarm 8 30 127 1", "addAlarm 22 0 127 0",
                "shutDown", "reboot", "installSilentApp " + APK), ExtProxyService.CALLS);
    }

    @Test
    public void fangpaiReachesSdkApi() {
        SdkApi.CALLS.clear();
        runAll(apiFor("Amlogic", "F1"));
        // The off time is set before the on time here, the reverse of the order of the arguments.
        assertEquals(Arrays.asList("newInstance", "setTimerOffTime 22:00", "setTimerOnTime 08:30",
                "setFanOnoff true", "deviceReboot", "silentInstallApk " + APK + " true"), SdkApi.CALLS);
    }
}
