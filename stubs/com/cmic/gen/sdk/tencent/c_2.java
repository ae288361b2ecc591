/*
 * Stand-in for the one-key sign-in SDK's text table c_2 (com.cmic, not in this tree). Only the
 * field com/cmic/gen/sdk/tencent/view/d reads: the clause page's default title per language type.
 * The texts are plain placeholders, not the SDK's own.
 */
package com.cmic.gen.sdk.tencent;

public final class c_2 {

  private c_2() {
  }

  public static final String[] d = {"服务条款", "服務條款", "Terms of Service"};
}
