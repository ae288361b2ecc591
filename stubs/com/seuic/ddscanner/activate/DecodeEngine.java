/*
 * Stand-in for the Seuic scanner SDK's DecodeEngine (vendor SDK, not a public artifact). Only the
 * member com/briderex/decoder/Decoder calls. The vendor's activation service cannot be reached
 * here, so activation does nothing and no licence is granted.
 */
package com.seuic.ddscanner.activate;

import android.content.Context;

public final class DecodeEngine {

  private DecodeEngine() {
  }

  public static void startImmediatelyActivate(Context context) {
  }
}
