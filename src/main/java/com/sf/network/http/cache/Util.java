package com.sf.network.http.cache;

import java.io.Closeable;

/**
 * Helper of the disk cache (the DiskLruCache it uses comes from com.jakewharton:disklrucache).
 */
final class Util {

  private Util() {
  }

  static void closeQuietly(Closeable closeable) {
    if (closeable != null) {
      try {
        closeable.close();
      } catch (RuntimeException rethrown) {
        throw rethrown;
      } catch (Exception ignored) {
      }
    }
  }
}
