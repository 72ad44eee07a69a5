package com.evtevia.pda.mdrh;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.evtevia.pda.mdrh";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 310;
  public static final String VERSION_NAME = "3.1.0";
  public static final boolean ENCRIPTION = true;
  public static final boolean ISSSAL = false;
  public static final boolean AUTHENTICATION = true;
  public static final boolean CHECK_PASSWORD = false;
  public static final boolean PERMISSION_TO_CHECK = false;
  public static final boolean ISDEBUG = false;
  public static final boolean MIP_LOGIN = false;
  public static final String PLATFORM = "all";
  public static final String TINKER_ID = "3.1.0";
}
