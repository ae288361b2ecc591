// Stand-in for the LangYue (Huidu) board vendor's toolkit, which ships only on those devices.
// Only the members the program calls; each call is recorded in CALLS so a run or test can show it.
package cn.huidu.toolkit;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class HuiduTech {
    public static final List<String> CALLS = new ArrayList<>();

    public HuiduTech(Context context) {
        CALLS.add("new");
    }

    public void powerOnAutoStart(String packageName) {
        CALLS.add("powerOnAutoStart " + packageName);
    }

    public void setPowerOnOff(List<String> times) {
        CALLS.add("setPowerOnOff " + times);
    }

    public void shutdown() {
        CALLS.add("shutdown");
    }

    public void reboot() {
        CALLS.add("reboot");
    }

    public void installAndStart(String path, String packageName, String activityName) {
        CALLS.add("installAndStart " + path + " " + packageName + " " + activityName);
    }
}
