package com.soltabex.share;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.soltabex.share";
  public static final String SDK_NAME = "sdk-sdk-share";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final String SDK_VERSION = "1.0.5";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.0";
}
