// Stand-in for the older (3.x) middleware's log helper (com.talrarex.unf4), present only on LangGe
// (hidpt) boards. Only the members sdk4_adv calls.
package com.talrarex.unf4;

import android.util.Log;

public class PlatformLogUtil {
    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }
}
