/*
 * Stand-in for the SDK key check of the sf http library (com.sf.sdk.check.CommonCoder), which is
 * not in this tree. Its verification cannot be had here, so the check stays in force and no key
 * passes it: HttpTaskManager.init throws "appKey is invalid" after starting its engine.
 */
package com.sf.sdk.check;

import android.content.Context;

public final class CommonCoder {

  private CommonCoder() {
  }

  /** Always false: the real verification is not available. */
  public static boolean localCheck(Context context, boolean isDebug, String appCode, String appKey,
      String sdkVersion, String sdkName) {
    return false;
  }
}
