/*
 * Stand-in for the one-key sign-in SDK's GenAuthThemeConfig (com.cmic, a sign-in service that
 * cannot be had here). Only the getters com/cmic/gen/sdk/tencent/view/d reads, with plain
 * defaults: no custom clause layout (-1), no status bar colour (0), language 0.
 */
package com.cmic.gen.sdk.tencent.view;

public class GenAuthThemeConfig {

  public int getClauseLayoutResID() {
    return -1;
  }

  public String getClauseLayoutReturnID() {
    return null;
  }

  public int getAppLanguageType() {
    return 0;
  }

  public int getStatusBarColor() {
    return 0;
  }

  public boolean isLightColor() {
    return false;
  }
}
