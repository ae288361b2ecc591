/*
 * Stand-in for the Seuic scanner SDK's StringUtils (vendor SDK, not a public artifact): the one
 * call com/briderex/decoder/Decoder makes, the decoded bytes read as text.
 */
package com.seuic.ddscanner.util;

import java.nio.charset.Charset;

public final class StringUtils {

  private StringUtils() {
  }

  public static String getBarcodeString(byte[] data) {
    return data == null ? "" : new String(data, Charset.forName("UTF-8"));
  }
}
