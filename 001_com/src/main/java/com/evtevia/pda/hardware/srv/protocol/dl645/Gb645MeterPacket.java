/*
 * Builds and parses DL/T 645 meter frames. A packet holds the address in display order, the
 * control code and the plain data bytes, and getValue turns them into wire bytes. On the receiving
 * side, getMsgHeadOffset scans a buffer for the first valid frame and getPacket decodes the frame
 * found there, so callers find the offset first and then parse. Both directions use the same
 * checksum helper.
 */
package com.evtevia.pda.hardware.srv.protocol.dl645;

import java.io.ByteArrayOutputStream;

/**
 * DL/T 645 报文（字节形式）：68 A0～A5 68 C L DATA CS 16。地址低字节在前，数据域发送时每字节加 33H、
 * 解析时减 33H，CS 为从第一个 68 到数据域末的算术和。
 */
public class Gb645MeterPacket {

    private final Address address = new Address();
    private final ControlCode controlCode = new ControlCode();
    private final Data data = new Data();

    /**
     * 表地址，显示顺序（12 位十进制/十六进制数字）
     */
    public static class Address {
        private String address = "";

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }
    }

    public static class ControlCode {
        private byte value;

        public byte getValue() {
            return value;
        }

        public void setValue(byte value) {
            this.value = value;
        }
    }

    /**
     * 数据域（未加 33H 的明文，按报文顺序）
     */
    public static class Data {
        private final ByteArrayOutputStream bytes = new ByteArrayOutputStream();

        public void putByte(byte b) {
            bytes.write(b);
        }

        public byte[] getValue() {
            return bytes.toByteArray();
        }
    }

    public Gb645MeterPacket(String address) {
        this.address.setAddress(address);
    }

    public Address getAddress() {
        return address;
    }

    public ControlCode getControlCode() {
        return controlCode;
    }

    public Data getData() {
        return data;
    }

    public byte[] getValue() {
        byte[] d = data.getValue();
        // The frame is twelve bytes plus the data: two 68s, six address bytes, control, length,
        // checksum and 16. The address must have twelve hex digits, and its last pair is sent
        // first, so "123456789012" goes out as 12 90 78 56 34 12.
        byte[] out = new byte[12 + d.length];
        String a = address.getAddress();
        out[0] = 0x68;
        for (int i = 0; i < 6; i++) {
            out[1 + i] = (byte) Integer.parseInt(a.substring(10 - i * 2, 12 - i * 2), 16);
        }
        out[7] = 0x68;
        out[8] = controlCode.getValue();
        // The length is a single byte, so only the low eight bits of the data length are kept.
        out[9] = (byte) d.length;
        for (int i = 0; i < d.length; i++) {
            out[10 + i] = (byte) (d[i] + 0x33);
        }
        // The checksum runs over the encoded bytes, from the first 68 through the data after 33H
        // has been added.
        out[10 + d.length] = sum(out, 0, 10 + d.length);
        out[11 + d.length] = 0x16;
        return out;
    }

    /**
     * Takes a count of bytes starting at from, not an end index.
     */
    private static byte sum(byte[] b, int from, int len) {
        int s = 0;
        for (int i = from; i < from + len; i++) {
            s += b[i] & 0xFF;
        }
        return (byte) s;
    }

    /**
     * 从 start 起第一个完整且校验正确的报文头位置，没有时返回 -1
     */
    public static int getMsgHeadOffset(byte[] msg, int start) {
        // Twelve bytes is the shortest frame. A failed candidate advances only one byte, so any
        // bytes before the first valid 68 are skipped.
        for (int i = start; msg != null && i + 12 <= msg.length; i++) {
            if (msg[i] != 0x68 || msg[i + 7] != 0x68) {
                continue;
            }
            int len = msg[i + 9] & 0xFF;
            if (i + 12 + len <= msg.length && msg[i + 11 + len] == 0x16 && sum(msg, i, 10 + len) == msg[i + 10 + len]) {
                return i;
            }
        }
        return -1;
    }

    /**
     * 解析 offset 处的报文（应由 getMsgHeadOffset 找到），数据域已减 33H；不是完整报文时返回 null
     */
    public static Gb645MeterPacket getPacket(byte[] msg, int offset) {
        // Running the scan again from offset and requiring it to return offset rejects any
        // position that is not itself a complete frame with a correct sum.
        if (offset < 0 || getMsgHeadOffset(msg, offset) != offset) {
            return null;
        }
        StringBuilder a = new StringBuilder();
        // Address bytes are read from the sixth down to the first to restore display order.
        for (int i = 6; i >= 1; i--) {
            a.append(String.format("%02X", msg[offset + i] & 0xFF));
        }
        Gb645MeterPacket packet = new Gb645MeterPacket(a.toString());
        packet.getControlCode().setValue(msg[offset + 8]);
        int len = msg[offset + 9] & 0xFF;
        for (int i = 0; i < len; i++) {
            packet.getData().putByte((byte) (msg[offset + 10 + i] - 0x33));
        }
        return packet;
    }
}
