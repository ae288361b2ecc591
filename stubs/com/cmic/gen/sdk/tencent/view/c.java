/*
 * Stand-in for the one-key sign-in SDK's resource lookup c (com.cmic, not in this tree): ids by
 * name from the app's resources, 0 when absent.
 */
package com.cmic.gen.sdk.tencent.view;

import android.content.Context;

public final class c {

  private c() {
  }

  /** An id resource by name. */
  public static int a(Context context, String name) {
    return context.getResources().getIdentifier(name, "id", context.getPackageName());
  }

  /** An anim resource by name. */
  public static int c(Context context, String name) {
    return context.getResources().getIdentifier(name, "anim", context.getPackageName());
  }
}
