/*
 * Stand-in for the Seuic scanner SDK's Utility (vendor SDK, not a public artifact). Only the
 * members com/briderex/decoder/Decoder calls. The device id and the licence date check belong to
 * the vendor's activation, which is not available: no device id is given and no date passes, so
 * the decoder's licence check stays in force.
 */
package com.seuic.ddscanner.activate;

import android.content.Context;

public final class Utility {

  private Utility() {
  }

  /** Always null: the vendor's device id is not available. */
  public static String getIMEI(Context context) {
    return null;
  }

  /** Always false: the vendor's licence date check is not available. */
  public static boolean isValidDate() {
    return false;
  }
}
