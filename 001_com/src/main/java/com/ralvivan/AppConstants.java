/*
 * Holds build metadata as public static final values: package name, build type, version code and
 * name, build number, and a debug flag parsed from the text true when the class loads.
 */
package com.ralvivan;

public final class AppConstants {
  public static final String PACKAGE_NAME = "com.ralvivan.support.iot.baselibrary.pkg.function.ultrahighfrequency";
  public static final String BUILD_TYPE = "debug";
  public static final String EMPTY_SUFFIX = "";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.0";
  public static final String AUTHOR = "builduser";
  public static final int BUILD_NUMBER = 5971;
  public static final boolean DEBUG_ENABLED = Boolean.parseBoolean("true");
}
