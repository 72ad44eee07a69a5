/*
 * Old-API calls forwarded to velvotor.device.utils.RFID; sending and receiving go to
 * DevicePort.RFID directly, and clearSendCache just returns 0.
 */
package com.velvotor.dev;

import com.evtevia.pda.hardware.shell.DevicePort;

/**
 * Stand-in for the vendor's JNI RFID (seal reader) library, old API: the reader is
 * DevicePort.RFID. sendData returns the count sent, recvData the count received.
 */
public class RFID {

    public static int init() {
        return velvotor.device.utils.RFID.Init();
    }

    public static int deInit() {
        return velvotor.device.utils.RFID.DeInit();
    }

    public static int reset() {
        return velvotor.device.utils.RFID.Reset();
    }

    public static int clearSendCache() {
        return 0;
    }

    public static int clearRevCache() {
        return velvotor.device.utils.RFID.ClearRecvCache();
    }

    public static int config(int pro, int waveFrequency, int cardType, int uartRate) {
        return velvotor.device.utils.RFID.Config(pro, waveFrequency, cardType, uartRate, 0);
    }

    public static int spiConfig(int mode, int lenData, int rate) {
        return velvotor.device.utils.RFID.SpiConfig(mode, lenData, rate);
    }

    public static int sendData(byte[] data, int offset, int length) {
        return DevicePort.RFID.write(data, offset, length);
    }

    public static int recvData(byte[] data, int offset) {
        return DevicePort.RFID.read(data, offset, data.length - offset);
    }

    public static int setTimeOut(int type, int value) {
        return velvotor.device.utils.RFID.SetTimeOut(type, value);
    }

    public static int Select(byte[] uid) {
        return velvotor.device.utils.RFID.Select(uid);
    }
}
