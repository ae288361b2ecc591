// Stand-in for the Fangpai board vendor's SDK entry point, which ships only on those devices.
// Only the members the program calls; each call is recorded in CALLS so a run or test can show it.
package com.sdkapi.api;

import android.content.Context;

import com.sdkapi.common.ResultCallback;
import com.sdkapi.common.ResultInfo;

import java.util.ArrayList;
import java.util.List;

public class SdkApi {
    public static final List<String> CALLS = new ArrayList<>();
    private static SdkApi sInstance;

    public static SdkApi newInstance(Context context) {
        CALLS.add("newInstance");
        sInstance = new SdkApi();
        return sInstance;
    }

    public static SdkApi getInstance() {
        return sInstance;
    }

    public TimerSwitch TimerSwitch() {
        return new TimerSwitch();
    }

    public SystemCtrl SystemCtrl() {
        return new SystemCtrl();
    }

    public static class TimerSwitch {
        public void setTimerOnTime(String time) {
            CALLS.add("setTimerOnTime " + time);
        }

        public void setTimerOffTime(String time) {
            CALLS.add("setTimerOffTime " + time);
        }

        public void clearTimerOnTime() {
            CALLS.add("clearTimerOnTime");
        }

        public void clearTimerOffTime() {
            CALLS.add("clearTimerOffTime");
        }
    }

    public static class SystemCtrl {
        public void setFanOnoff(boolean on) {
            CALLS.add("setFanOnoff " + on);
        }

        public void deviceReboot() {
            CALLS.add("deviceReboot");
        }

        public void silentInstallApk(String path, boolean start, ResultCallback<ResultInfo<Boolean>> callback) {
            CALLS.add("silentInstallApk " + path + " " + start);
        }
    }
}
