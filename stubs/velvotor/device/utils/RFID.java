package velvotor.device.utils;

import com.evtevia.pda.hardware.shell.DevicePort;

/**
 * Stand-in for the vendor's JNI RFID (seal reader) library, new API: the reader is
 * DevicePort.RFID. Commands return 0 on success; RecvData returns the byte count. Select and
 * ReadUid send the anticollision request (93 20) and take the card's UID from the reply.
 */
public class RFID {

    private static final byte[] ANTICOLLISION = {(byte) 0x93, 0x20};

    private static int status(boolean ok) {
        return ok ? 0 : -1;
    }

    public static int Init() {
        return status(DevicePort.RFID.open());
    }

    public static int DeInit() {
        return status(DevicePort.RFID.close());
    }

    public static int Reset() {
        return status(DevicePort.RFID.isOpen());
    }

    public static int ClearSendCache() {
        return 0;
    }

    public static int ClearRecvCache() {
        DevicePort.RFID.clearReceived();
        return 0;
    }

    public static int Config(int pro, int waveFrequency, int cardType, int uartRate, int rfu) {
        return status(DevicePort.RFID.isOpen());
    }

    public static int SpiConfig(int mode, int lenData, int rate) {
        return status(DevicePort.RFID.isOpen());
    }

    public static int SetTimeOut(int type, int value) {
        return status(DevicePort.RFID.isOpen());
    }

    public static int SendData(byte[] data, int offset, int length) {
        return status(DevicePort.RFID.write(data, offset, length) == length);
    }

    public static int RecvData(byte[] data, int offset, int length) {
        return DevicePort.RFID.read(data, offset, length);
    }

    /** Selects the card in the field; its UID is copied into uid. */
    public static int Select(byte[] uid) {
        byte[] reply = ReadUid();
        if (reply == null) {
            return -1;
        }
        System.arraycopy(reply, 0, uid, 0, Math.min(uid.length, reply.length));
        return 0;
    }

    public static byte[] ReadUid() {
        if (DevicePort.RFID.write(ANTICOLLISION, 0, ANTICOLLISION.length) < 0) {
            return null;
        }
        return DevicePort.RFID.read(64);
    }
}
