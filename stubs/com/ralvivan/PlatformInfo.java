package com.ralvivan;

/**
 * Stand-in for the handset vendor's platform identification (which device this is and what
 * hardware it carries). A run or test sets the device type and configuration it models.
 */
public final class PlatformInfo {

    public enum DeviceType {
        DeviceA, DeviceB, DeviceC, DeviceD, DeviceE, DeviceF, DeviceG, DeviceH, DeviceI, DeviceJ
    }

    private static final PlatformInfo INSTANCE = new PlatformInfo();

    private DeviceType deviceType = DeviceType.DeviceA;
    private DeviceConfig deviceConfig = new DeviceConfig(null);

    private PlatformInfo() {
    }

    public static PlatformInfo getInstance() {
        return INSTANCE;
    }

    public DeviceType getDeviceType() {
        return deviceType;
    }

    public DeviceConfig getDeviceConfig() {
        return deviceConfig;
    }

    public void set(DeviceType type, DeviceConfig config) {
        deviceType = type;
        deviceConfig = config;
    }
}
