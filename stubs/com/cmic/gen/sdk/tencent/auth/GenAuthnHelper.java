/*
 * Stand-in for the one-key sign-in SDK's GenAuthnHelper (com.cmic, a sign-in service that cannot
 * be had here). Only what com/cmic/gen/sdk/tencent/view/d calls: the shared helper and its theme.
 */
package com.cmic.gen.sdk.tencent.auth;

import android.content.Context;

import com.cmic.gen.sdk.tencent.view.GenAuthThemeConfig;

public class GenAuthnHelper {

  private static volatile GenAuthnHelper sInstance;
  private GenAuthThemeConfig authThemeConfig = new GenAuthThemeConfig();

  private GenAuthnHelper() {
  }

  public static GenAuthnHelper getInstance(Context context) {
    if (sInstance == null) {
      synchronized (GenAuthnHelper.class) {
        if (sInstance == null) {
          sInstance = new GenAuthnHelper();
        }
      }
    }
    return sInstance;
  }

  public GenAuthThemeConfig getAuthThemeConfig() {
    return authThemeConfig;
  }

  public void setAuthThemeConfig(GenAuthThemeConfig authThemeConfig) {
    this.authThemeConfig = authThemeConfig;
  }
}
