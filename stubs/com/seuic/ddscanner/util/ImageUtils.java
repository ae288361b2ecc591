/*
 * Stand-in for the Seuic scanner SDK's ImageUtils (vendor SDK, not a public artifact): the one
 * call com/briderex/decoder/Decoder makes, cutting the rectangle [left,right) x [top,bottom) out
 * of an NV21 (YUV420 semi-planar) frame.
 */
package com.seuic.ddscanner.util;

public final class ImageUtils {

  private ImageUtils() {
  }

  public static byte[] cutYuv420(byte[] data, int left, int top, int right, int bottom, int width, int height) {
    left &= ~1;
    top &= ~1;
    int w = (right - left) & ~1;
    int h = (bottom - top) & ~1;
    byte[] out = new byte[w * h * 3 / 2];
    for (int y = 0; y < h; y++) {
      System.arraycopy(data, (top + y) * width + left, out, y * w, w);
    }
    int uvStart = width * height;
    for (int y = 0; y < h / 2; y++) {
      System.arraycopy(data, uvStart + (top / 2 + y) * width + left, out, w * h + y * w, w);
    }
    return out;
  }
}
