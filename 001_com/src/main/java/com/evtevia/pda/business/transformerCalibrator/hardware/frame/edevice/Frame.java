/*
 * Builds and parses the calibrator's binary frame. The constructor stores masked fields, and
 * getFrameBytes lays them out with the length and checksum computed from the data. fromBytes
 * checks a received frame and rebuilds a Frame from it. Data is held as upper-case hex, two
 * characters per byte.
 */
package com.evtevia.pda.business.transformerCalibrator.hardware.frame.edevice;

/**
 * 互感器校验仪帧
 * <pre>
 * 97 | 类型(1) | 控制码(1) | 长度(2,低字节在前) | 97 | 功能码(2) | 数据域(n) | 校验(1) | E9
 * </pre>
 * The length counts the function code and the data (n + 2), so a frame is length + 8 bytes.
 * The checksum is the byte sum (mod 256) from the first start byte through the byte before it.
 * Requests have control 0x40, replies 0x80.
 */
public class Frame {
    private static final int START = 0x97;
    private static final int END = 0xE9;

    private final int type;
    private final int control;
    private final int function;
    private final String data;

    public Frame(int type, int control, int function, String data) {
        this.type = type & 0xFF;
        this.control = control & 0xFF;
        this.function = function & 0xFFFF;
        this.data = data == null ? "" : data.toUpperCase();
    }

    /**
     * Parses one whole frame; null when the start bytes, length, checksum or end byte are wrong.
     */
    public static Frame fromBytes(byte[] bytes) {
        // 10 bytes is the smallest frame: 8 header bytes plus the checksum and end byte, with no
        // data.
        if (bytes == null || bytes.length < 10 || (bytes[0] & 0xFF) != START || (bytes[5] & 0xFF) != START) {
            return null;
        }
        int len = (bytes[3] & 0xFF) | ((bytes[4] & 0xFF) << 8);
        // Example: length bytes 04 00 mean a 2-byte function code and 2 data bytes, so the frame
        // must be exactly 12 bytes.
        if (len < 2 || bytes.length != len + 8 || (bytes[bytes.length - 1] & 0xFF) != END
                || bytes[bytes.length - 2] != checkSum(bytes, bytes.length - 2)) {
            return null;
        }
        StringBuilder data = new StringBuilder();
        // Data runs from byte 8, just after the function code, up to the checksum.
        for (int i = 8; i < bytes.length - 2; i++) {
            data.append(String.format("%02X", bytes[i] & 0xFF));
        }
        // The function code is high byte first, unlike the length field.
        return new Frame(bytes[1], bytes[2], ((bytes[6] & 0xFF) << 8) | (bytes[7] & 0xFF), data.toString());
    }

    private static byte checkSum(byte[] bytes, int end) {
        int sum = 0;
        for (int i = 0; i < end; i++) {
            // Signed byte values sum to the same low eight bits as unsigned ones, so the byte cast
            // yields the mod-256 sum.
            sum += bytes[i];
        }
        return (byte) sum;
    }

    public byte[] getFrameBytes() {
        // With an odd data length, the last character is ignored.
        int n = data.length() / 2;
        byte[] bytes = new byte[n + 10];
        bytes[0] = (byte) START;
        bytes[1] = (byte) type;
        bytes[2] = (byte) control;
        // The length field counts the function code plus the data, low byte first; for example, 2
        // data bytes give 04 00.
        bytes[3] = (byte) (n + 2);
        bytes[4] = (byte) ((n + 2) >> 8);
        bytes[5] = (byte) START;
        bytes[6] = (byte) (function >> 8);
        bytes[7] = (byte) function;
        for (int i = 0; i < n; i++) {
            bytes[8 + i] = (byte) Integer.parseInt(data.substring(i * 2, i * 2 + 2), 16);
        }
        // The checksum covers bytes 0 to n+7, everything before it.
        bytes[n + 8] = checkSum(bytes, n + 8);
        bytes[n + 9] = (byte) END;
        return bytes;
    }

    public String getFrameString() {
        StringBuilder sb = new StringBuilder();
        for (byte b : getFrameBytes()) {
            sb.append(String.format("%02X", b & 0xFF));
        }
        return sb.toString();
    }

    /**
     * Two upper-case hex characters; for example, a reply's control 0x80 gives "80".
     */
    public String getControl() {
        return String.format("%02X", control);
    }

    /**
     * Four hex characters, high byte first.
     */
    public String getFunction() {
        return String.format("%04X", function);
    }

    public String getData() {
        return data;
    }
}
