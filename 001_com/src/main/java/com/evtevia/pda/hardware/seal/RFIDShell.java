/*
 * Routes each RFID reader operation to one of two vendor drivers, choosing on every call by
 * NewProtocol.isNewProtocol(): velvotor.device.utils.RFID when it is true, com.velvotor.dev.RFID
 * otherwise. Callers such as SealMethod get one set of static methods. Return values still follow
 * whichever driver ran, so a send that succeeds may return 0 on one path and the number of bytes
 * sent on the other.
 */
package com.evtevia.pda.hardware.seal;

import velvotor.device.utils.RFID;

import com.evtevia.pda.hardware.util.NewProtocol;

public class RFIDShell {

    public static int RFID_init() {
        if (NewProtocol.isNewProtocol()) {
            return RFID.Init();
        }
        return com.velvotor.dev.RFID.init();
    }

    public static int RFID_deInit() {
        if (NewProtocol.isNewProtocol()) {
            return RFID.DeInit();
        }
        return com.velvotor.dev.RFID.deInit();
    }

    public static int RFID_reset() {
        if (NewProtocol.isNewProtocol()) {
            return RFID.Reset();
        }
        return com.velvotor.dev.RFID.reset();
    }

    public static int RFID_clearSendCache() {
        if (NewProtocol.isNewProtocol()) {
            return RFID.ClearSendCache();
        }
        return com.velvotor.dev.RFID.clearSendCache();
    }

    public static int RFID_clearRevCache() {
        if (NewProtocol.isNewProtocol()) {
            return RFID.ClearRecvCache();
        }
        return com.velvotor.dev.RFID.clearRevCache();
    }

    public static int RFID_config(int pro, int waveFrequency, int cardType, int uartRate) {
        if (NewProtocol.isNewProtocol()) {
            // The new driver's Config takes a fifth argument, which is always passed as 0 here.
            return RFID.Config(pro, waveFrequency, cardType, uartRate, 0);
        }
        return com.velvotor.dev.RFID.config(pro, waveFrequency, cardType, uartRate);
    }

    public static int RFID_spiConfig(int mode, int lenData, int rate) {
        if (NewProtocol.isNewProtocol()) {
            return RFID.SpiConfig(mode, lenData, rate);
        }
        return com.velvotor.dev.RFID.spiConfig(mode, lenData, rate);
    }

    public static int RFID_sendData(byte[] pData, int offset, int lenData) {
        if (NewProtocol.isNewProtocol()) {
            return RFID.SendData(pData, offset, lenData);
        }
        return com.velvotor.dev.RFID.sendData(pData, offset, lenData);
    }

    public static int RFID_recvData(byte[] pData, int offset, int lenData) {
        if (NewProtocol.isNewProtocol()) {
            return RFID.RecvData(pData, offset, lenData);
        }
        // The old driver takes no length, so lenData only has an effect on the new path.
        return com.velvotor.dev.RFID.recvData(pData, offset);
    }

    public static int RFID_setTimeOut(int type, int value) {
        if (NewProtocol.isNewProtocol()) {
            return RFID.SetTimeOut(type, value);
        }
        return com.velvotor.dev.RFID.setTimeOut(type, value);
    }

    public static int RFID_select(byte[] uuid) {
        if (NewProtocol.isNewProtocol()) {
            return RFID.Select(uuid);
        }
        // Both paths call a method named Select, so only the receiving class differs between them.
        return com.velvotor.dev.RFID.Select(uuid);
    }

    public static byte[] RFID_readUid() {
        if (NewProtocol.isNewProtocol()) {
            return RFID.ReadUid();
        }
        // The old driver offers no UID read here, so on that path callers get null and have to
        // treat it as no card.
        return null;
    }

}
