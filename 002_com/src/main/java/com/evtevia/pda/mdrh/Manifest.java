/*
 * Holds the custom permission names the app declares, as string constants in a nested permission
 * class so other code can refer to them by name.
 */
package com.evtevia.pda.mdrh;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class Manifest {
  public static final class permission {
    /**
     * 平台 应用权限
     */
    public static final String COMM_BROADCAST = "com.evtevia.pda.permissions.COMM_BROADCAST";
    public static final String PROVIDER_ACCESS_READ = "com.evtevia.pda.permissions.PROVIDER_ACCESS_READ";
    public static final String PROVIDER_ACCESS_WRITE = "com.evtevia.pda.permissions.PROVIDER_ACCESS_WRITE";
  }
}
