package com.lorlaro.sport;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.lorlaro.sport";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "flavors";
  public static final int VERSION_CODE = 189;
  public static final String VERSION_NAME = "1.8.9";
  public static final boolean LOG_DEBUG = false;
  public static final int db_version = 189;
}
