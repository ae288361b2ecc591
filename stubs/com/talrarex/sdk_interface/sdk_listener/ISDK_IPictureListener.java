// Stand-in for the ADV middleware's callback ISDK_IPictureListener (com.talrarex.sdk_interface), present only on
// LangGe (hidpt) boards. Only the members sdk4_adv implements.
package com.talrarex.sdk_interface.sdk_listener;

import java.util.List;

public interface ISDK_IPictureListener {
    void onBacklightChanged(int level);

    void onBacklightOnOff(boolean onOff);
}
