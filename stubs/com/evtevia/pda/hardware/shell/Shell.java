package com.evtevia.pda.hardware.shell;

/**
 * Stand-in for Shell, the JNI face of the vendor library libcepri_dev.so (scanner, serial port,
 * security unit, library info). Each group works on its DevicePort: the scanner on SCANNER, the
 * serial port on SERIAL, the security unit on SECURITY_UNIT. Return codes follow the callers:
 * 0 success, negative failure; data calls return byte counts.
 */
public class Shell {

    private static int company;

    /** The vendor code the library reports (set by a run or test as its device's). */
    public static void setCompany(int code) {
        company = code;
    }

    public static int LibInfo_getCompany() {
        return company;
    }

    private static int status(boolean ok) {
        return ok ? 0 : -1;
    }

    // ---- scanner
    public static int Scanner_init() {
        return status(DevicePort.SCANNER.open());
    }

    /** Pulls the trigger (an empty request) and copies the code read into buffer at offset. */
    public static int Scanner_decode(int timeout, byte[] buffer, int offset) {
        if (DevicePort.SCANNER.write(new byte[0], 0, 0) < 0) {
            return -1;
        }
        return DevicePort.SCANNER.read(buffer, offset, buffer.length - offset);
    }

    public static int Scanner_deInit() {
        return status(DevicePort.SCANNER.close());
    }

    // ---- serial port
    public static int Serialport_init() {
        return status(DevicePort.SERIAL.open());
    }

    public static int Serialport_deInit() {
        return status(DevicePort.SERIAL.close());
    }

    public static int Serialport_config(int baudrate, int databits, int parity, int stopbits) {
        return status(DevicePort.SERIAL.isOpen());
    }

    public static int Serialport_config(int baudrate, int databits, int parity, int stopbits, int mode) {
        return status(DevicePort.SERIAL.isOpen());
    }

    public static int Serialport_setTimeOut(int type, int timeout) {
        return status(DevicePort.SERIAL.isOpen());
    }

    public static void Serialport_clearSendCache() {
    }

    public static void Serialport_clearRevCache() {
        DevicePort.SERIAL.clearReceived();
    }

    public static int Serialport_sendData(byte[] buff, int offset, int length) {
        return DevicePort.SERIAL.write(buff, offset, length);
    }

    public static int Serialport_recvData(byte[] buff, int offset, int length) {
        return DevicePort.SERIAL.read(buff, offset, length);
    }

    // ---- security unit
    public static int SecurityUnit_init() {
        return status(DevicePort.SECURITY_UNIT.open());
    }

    public static int SecurityUnit_deInit() {
        return status(DevicePort.SECURITY_UNIT.close());
    }

    public static int SecurityUnit_sendData(byte[] buff, int length) {
        return DevicePort.SECURITY_UNIT.write(buff, 0, length);
    }

    public static int SecurityUnit_recvData(byte[] buff, int length) {
        return DevicePort.SECURITY_UNIT.read(buff, 0, length);
    }
}
