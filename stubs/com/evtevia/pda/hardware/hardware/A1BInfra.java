package com.evtevia.pda.hardware.hardware;

import com.evtevia.pda.hardware.shell.DevicePort;

/**
 * Stand-in for A1BInfra, the vendor's infrared channel to meters (an ICommunicate of hex strings):
 * the port is DevicePort.INFRA. write sends the hex command as bytes; read gives back, as hex,
 * the reply the device's responder gave.
 */
public class A1BInfra implements ICommunicate {

    private static final int BUFFER_LENGTH = 4 * 1024;
    private static final DevicePort PORT = DevicePort.INFRA;
    private int sendTimeOut;
    private int receiveTimeOut;

    public void setTimeOut(int sendTimeOut, int receiveTimeOut) {
        this.sendTimeOut = sendTimeOut;
        this.receiveTimeOut = receiveTimeOut;
    }

    @Override
    public int open() {
        return PORT.isOpen() || PORT.open() ? 0 : -1;
    }

    @Override
    public int close() {
        return PORT.close() ? 0 : -1;
    }

    @Override
    public int read(StringBuffer buffer, long delayMilliSecond) {
        if (buffer == null || open() != 0) {
            return -1;
        }
        buffer.setLength(0);
        byte[] data = PORT.read(BUFFER_LENGTH);
        if (data == null) {
            return -1;
        }
        for (byte b : data) {
            buffer.append(String.format("%02X", b & 0xFF));
        }
        return 0;
    }

    @Override
    public int write(String command) {
        if (command == null || command.length() % 2 != 0 || open() != 0) {
            return -1;
        }
        byte[] bytes = new byte[command.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(command.substring(2 * i, 2 * i + 2), 16);
        }
        PORT.clearReceived();
        return PORT.write(bytes, 0, bytes.length) == bytes.length ? 0 : -1;
    }

    @Override
    public int getStatus() {
        return PORT.isOpen() ? 0 : -1;
    }

    @Override
    public int writeWS485(String command) {
        return write(command);
    }

    @Override
    public int readWS485(StringBuffer buffer, long timeout) {
        return read(buffer, timeout);
    }

    @Override
    public int openWS485() {
        return open();
    }
}
