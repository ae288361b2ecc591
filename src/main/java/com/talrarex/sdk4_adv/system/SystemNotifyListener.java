package com.talrarex.sdk4_adv.system;

import java.util.List;

/**
 * Receives the middleware notifications that SystemHelper forwards on version 3: key events
 * (code 24577) and local OTA check progress (code 36864).
 */
public interface SystemNotifyListener {
    void onKeyEventCallBack(int arg1, int arg2);

    void onLocalOtaCheckProgress(int arg1, List<String> args);
}
