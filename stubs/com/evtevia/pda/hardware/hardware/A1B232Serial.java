package com.evtevia.pda.hardware.hardware;

import com.evtevia.pda.hardware.shell.DevicePort;

/**
 * Stand-in for A1B232Serial, the vendor's RS-232 port (hex strings in and out): the port is
 * DevicePort.RS232.
 */
public class A1B232Serial {

    private static final DevicePort PORT = DevicePort.RS232;

    public void setParam(int baudrate, int databits, int parity, int stopbits, int flow) {
    }

    public int open() {
        return PORT.isOpen() || PORT.open() ? 0 : -1;
    }

    public int close() {
        return PORT.close() ? 0 : -1;
    }

    public int write(String command) {
        if (command == null || command.length() % 2 != 0 || open() != 0) {
            return -1;
        }
        byte[] bytes = new byte[command.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(command.substring(2 * i, 2 * i + 2), 16);
        }
        return PORT.write(bytes, 0, bytes.length) == bytes.length ? 0 : -1;
    }

    public int read(StringBuffer buffer, int timeout) {
        if (buffer == null || open() != 0) {
            return -1;
        }
        byte[] data = PORT.read(4 * 1024);
        if (data == null) {
            return -1;
        }
        for (byte b : data) {
            buffer.append(String.format("%02X", b & 0xFF));
        }
        return 0;
    }
}
