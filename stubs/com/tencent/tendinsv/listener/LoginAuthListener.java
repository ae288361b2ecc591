/*
 * Stand-in for the one-key sign-in SDK's LoginAuthListener (a vendor SDK, not on Maven Central): the result
 * callback, with the SDK's code and its message (JSON).
 */
package com.tencent.tendinsv.listener;

public interface LoginAuthListener {
    void a(int code, String result);
}
