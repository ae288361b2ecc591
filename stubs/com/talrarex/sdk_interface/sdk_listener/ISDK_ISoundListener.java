// Stand-in for the ADV middleware's callback ISDK_ISoundListener (com.talrarex.sdk_interface), present only on
// LangGe (hidpt) boards. Only the members sdk4_adv implements.
package com.talrarex.sdk_interface.sdk_listener;

import java.util.List;

public interface ISDK_ISoundListener {
    void onVolumeChanged(int value);

    void onMuteStateChanged(boolean isMute);

    void onLineOutDetected(boolean isLineOutput);
}
