// Stand-in for the ADV middleware's callback ISDK_ISystemListener (com.talrarex.sdk_interface), present only on
// LangGe (hidpt) boards. Only the members sdk4_adv implements.
package com.talrarex.sdk_interface.sdk_listener;

import java.util.List;

public interface ISDK_ISystemListener {
    void onTouchInductionChanged(boolean bEnable);

    void onScreenOffsetStateChanged(int i);

    void onLocalOtaCheckProgress(int i, int i1, List<String> list);
}
