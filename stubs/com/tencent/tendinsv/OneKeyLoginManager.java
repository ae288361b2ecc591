/*
 * Stand-in for the one-key (SIM number) sign-in SDK's OneKeyLoginManager (a vendor SDK, not on
 * Maven Central): only the members the login library calls. It signs no one in: init, phone-number
 * and token requests all answer "not available" (code 1023 with a JSON message).
 */
package com.tencent.tendinsv;

import android.content.Context;

import com.tencent.tendinsv.listener.GetPhoneInfoListener;
import com.tencent.tendinsv.listener.InitListener;
import com.tencent.tendinsv.listener.LoginAuthListener;

public class OneKeyLoginManager {
    /** The code every call answers with: the SDK is not available in this build. */
    public static final int NOT_AVAILABLE = 1023;
    private static final String NOT_AVAILABLE_JSON = "{\"message\":\"one-key sign-in is not available\"}";
    private static final OneKeyLoginManager INSTANCE = new OneKeyLoginManager();

    /** The shared manager. */
    public static OneKeyLoginManager a() {
        return INSTANCE;
    }

    /** SDK init with the app id; answers not available. */
    public void a(Context context, String appId, InitListener listener) {
        listener.a(NOT_AVAILABLE, NOT_AVAILABLE_JSON);
    }

    /** Token request; answers not available. */
    public void a(LoginAuthListener listener) {
        listener.a(NOT_AVAILABLE, NOT_AVAILABLE_JSON);
    }

    /** Phone-number (mask) request; answers not available. */
    public void a(GetPhoneInfoListener listener) {
        listener.a(NOT_AVAILABLE, NOT_AVAILABLE_JSON);
    }
}
