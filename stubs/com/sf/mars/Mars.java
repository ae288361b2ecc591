// Stand-in for com.sf.mars.Mars, the Java face of the native long-link library (not to be had).
// Only the members the push code calls; the long link itself is kept by stn.StnLogic.
package com.sf.mars;

import android.content.Context;
import android.os.Handler;

import com.sf.mars.stn.StnLogic;

public class Mars {

    private Mars() {
    }

    public static void init(Context context, Handler handler) {
    }

    /** Starts the link engine; the connection itself opens on StnLogic.makesureLongLinkConnected. */
    public static void onCreate(boolean isFirstStartup) {
        StnLogic.start();
    }

    /** Closes the long link and stops its threads. */
    public static void onDestroy() {
        StnLogic.stop();
    }
}
