package com.evtevia.pda.hardware.device;

import com.evtevia.pda.hardware.shell.DevicePort;

/**
 * Stand-in for A1ZInfra, the vendor's static infrared channel to 376.1 terminals: the port is
 * DevicePort.INFRA_376 (bytes in, bytes out).
 */
public class A1ZInfra {

    public static boolean open() {
        return DevicePort.INFRA_376.isOpen() || DevicePort.INFRA_376.open();
    }

    public static boolean close() {
        return DevicePort.INFRA_376.close();
    }

    /** roadSwitch picks the infrared path (normal or laser); the stand-in has one path. */
    public static int send(byte[] bytes, int offset, int length, boolean roadSwitch) {
        DevicePort.INFRA_376.clearReceived();
        return DevicePort.INFRA_376.write(bytes, offset, length);
    }

    /** Returns the reply received, or null when none came. */
    public static byte[] receive(int timeout, int interval) {
        return DevicePort.INFRA_376.read(4 * 1024);
    }
}
