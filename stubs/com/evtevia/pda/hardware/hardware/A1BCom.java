package com.evtevia.pda.hardware.hardware;

import com.evtevia.pda.hardware.shell.DevicePort;

/**
 * Stand-in for A1BCom, the vendor's static COM/RS485 port wrapper over the native serial library:
 * the port is DevicePort.SERIAL (what the code sends goes to its responder, the reply comes back
 * on the next receive).
 */
public class A1BCom {

    public static boolean open() {
        return DevicePort.SERIAL.open();
    }

    public static boolean close() {
        return DevicePort.SERIAL.close();
    }

    public static boolean config(int baudrate, int databits, int parity, int stopbits) {
        return DevicePort.SERIAL.isOpen();
    }

    public static boolean config(int baudrate, int databits, int parity, int stopbits, int flag) {
        return DevicePort.SERIAL.isOpen();
    }

    public static boolean setTimeOut(int type, int timeout) {
        return DevicePort.SERIAL.isOpen();
    }

    public static boolean sendData(byte[] buff, int offset, int length) {
        return DevicePort.SERIAL.write(buff, offset, length) == length;
    }

    /** Returns the bytes received (null when none), read into buff from offset. */
    public static byte[] recvData(byte[] buff, int offset) {
        return recvData(buff, offset, buff.length - offset);
    }

    public static byte[] recvData(byte[] buff, int offset, int length) {
        int n = DevicePort.SERIAL.read(buff, offset, length);
        if (n <= 0) {
            return null;
        }
        byte[] data = new byte[n];
        System.arraycopy(buff, offset, data, 0, n);
        return data;
    }
}
