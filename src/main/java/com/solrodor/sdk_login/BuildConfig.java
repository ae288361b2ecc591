package com.solrodor.sdk_login;

public final class BuildConfig {
  public static final String APPLICATION_ID = "com.solrodor.sdk_login";
  public static final String BUILD_TYPE = "release";
  public static final boolean DEBUG = false;
}
