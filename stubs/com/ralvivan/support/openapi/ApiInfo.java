package com.ralvivan.support.openapi;

import com.ralvivan.PlatformInfo;

/**
 * Stand-in for the vendor's API availability info: UHF may exist when the platform's hardware
 * description names a UHF module.
 */
public final class ApiInfo {

    private ApiInfo() {
    }

    public static boolean mayUhfExits() {
        return PlatformInfo.getInstance().getDeviceConfig().getHardware().getUhf() != null;
    }
}
