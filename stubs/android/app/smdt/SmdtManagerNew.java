// Stand-in for the CCTV (smdt) board vendor's system manager, which ships only on those devices.
// Only the members the program calls; each call is recorded in CALLS so a run or test can show it.
package android.app.smdt;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class SmdtManagerNew {
    public static final List<String> CALLS = new ArrayList<>();

    public static SmdtManagerNew getInstance(Context context) {
        CALLS.add("getInstance");
        return new SmdtManagerNew();
    }

    public void sys_doSilentInstallApp(String path, InstallCallback callback) {
        CALLS.add("sys_doSilentInstallApp " + path);
    }

    public abstract static class InstallCallback {
        public abstract void onInstallFinished(String packageName, int resultCode, String message);
    }
}
