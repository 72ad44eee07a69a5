/*
 * Models one 376.1 frame: control code, five-byte address, AFN, SEQ and a data area held in
 * PmPacketData. getValue builds the wire bytes from these parts. A receiver first locates a frame
 * with getMsgHeadOffset and then passes that offset to setValue, which fills the same parts from
 * the buffer. checkSum serves both directions and covers only the user data from the control byte
 * onward.
 */
package com.evtevia.pda.hardware.srv.protocol.gdw3761.gb.gb376;

import com.evtevia.pda.hardware.srv.protocol.gdw3761.gb.PmPacketData;

/**
 * Q/GDW 376.1 报文：68 L L 68 C A(5) AFN SEQ 数据单元 [EC] [Tp] CS 16。
 * L 为用户数据区（C 至数据区末）长度左移 2 位，D0～D1=10 表示 376.1 规约；CS 为用户数据区的算术和。
 */
public class PmPacket376 {

    private static final int HEAD = 0x68;
    private static final int TAIL = 0x16;

    private final Address address = new Address();
    private final ByteField controlCode = new ByteField();
    private final ByteField seq = new ByteField();
    private byte afn;
    private final PmPacketData dataBuffer = new PmPacketData();

    /**
     * 地址域：A1 行政区划码（BCD，2 字节）、A2 终端地址（BIN，2 字节）、A3 主站地址与组地址标志
     */
    public static class Address {
        private final byte[] value = new byte[5];

        /**
         * rtua 为 8 位十六进制：前 4 位行政区划码，后 4 位终端地址，均高位在前
         */
        public void setRtua(String rtua) {
            for (int i = 0; i < 2; i++) {
                // Each half of rtua is sent low byte first: "12345678" gives 34 12 78 56. The
                // fifth byte is left as it was.
                value[i] = (byte) Integer.parseInt(rtua.substring(2 - i * 2, 4 - i * 2), 16);
                value[2 + i] = (byte) Integer.parseInt(rtua.substring(6 - i * 2, 8 - i * 2), 16);
            }
        }

        public String getRtua() {
            return String.format("%02X%02X%02X%02X", value[1], value[0], value[3], value[2]);
        }

        public byte[] getValue() {
            return value;
        }
    }

    public static class ByteField {
        private byte value;

        public byte getValue() {
            return value;
        }

        public void setValue(byte value) {
            this.value = value;
        }
    }

    public Address getAddress() {
        return address;
    }

    public ByteField getControlCode() {
        return controlCode;
    }

    public ByteField getSeq() {
        return seq;
    }

    public byte getAfn() {
        return afn;
    }

    public void setAfn(byte afn) {
        this.afn = afn;
    }

    public PmPacketData getDataBuffer() {
        return dataBuffer;
    }

    /**
     * 从 start 起找第一个完整且校验正确的报文头位置，找不到返回 -1
     */
    public static int getMsgHeadOffset(byte[] msg, int start) {
        if (msg == null) {
            return -1;
        }
        // A candidate needs 68 at both header positions and two identical copies of the length
        // field before its length is trusted. A failing candidate advances one byte.
        for (int i = start; i + 8 <= msg.length; i++) {
            if ((msg[i] & 0xFF) != HEAD || (msg[i + 5] & 0xFF) != HEAD
                    || msg[i + 1] != msg[i + 3] || msg[i + 2] != msg[i + 4]) {
                continue;
            }
            // The two low bits of L carry the protocol mark, so shifting right by 2 gives the user
            // data length: bytes 32 00 mean 12.
            int len = (((msg[i + 1] & 0xFF) | ((msg[i + 2] & 0xFF) << 8)) >> 2);
            int end = i + 6 + len;
            // end is the checksum position, and the tail must follow it inside the buffer.
            if (end + 2 > msg.length || (msg[end + 1] & 0xFF) != TAIL) {
                continue;
            }
            if (checkSum(msg, i + 6, len) == msg[end]) {
                return i;
            }
        }
        return -1;
    }

    public static byte checkSum(byte[] data, int offset, int len) {
        int sum = 0;
        for (int i = 0; i < len; i++) {
            sum += data[offset + i] & 0xFF;
        }
        return (byte) sum;
    }

    /**
     * 解帧，offset 为报文头位置（见 getMsgHeadOffset）。数据区不含附加信息域的 EC 和 Tp
     */
    public void setValue(byte[] msg, int offset) {
        int len = (((msg[offset + 1] & 0xFF) | ((msg[offset + 2] & 0xFF) << 8)) >> 2);
        controlCode.setValue(msg[offset + 6]);
        System.arraycopy(msg, offset + 7, address.value, 0, 5);
        afn = msg[offset + 12];
        seq.setValue(msg[offset + 13]);
        // Eight bytes of user data are the control code, address, AFN and SEQ. What remains, after
        // six bytes of Tp are removed when bit 7 of SEQ is set, is the data area.
        int dataLen = len - 8;
        if ((seq.getValue() & 0x80) != 0) {
            dataLen -= 6;
        }
        // 上行报文（DIR=1）ACD=1 时带事件计数器 EC
        if ((controlCode.getValue() & 0xA0) == 0xA0) {
            dataLen -= 2;
        }
        // A negative remainder is clamped to zero, so a short frame yields an empty data area.
        dataBuffer.setValue(msg, offset + 14, Math.max(dataLen, 0));
    }

    public byte[] getValue() {
        byte[] data = dataBuffer.getValue();
        // Example: four data bytes make len 12, and L becomes 12 << 2 | 2 = 0x32, written as 32 00
        // twice. The frame is then 20 bytes, with the checksum at index 18 and 16 at index 19.
        int len = 8 + data.length;
        byte[] out = new byte[len + 8];
        int l = (len << 2) | 0x02;
        out[0] = HEAD;
        out[1] = out[3] = (byte) l;
        out[2] = out[4] = (byte) (l >> 8);
        out[5] = HEAD;
        out[6] = controlCode.getValue();
        System.arraycopy(address.value, 0, out, 7, 5);
        out[12] = afn;
        out[13] = seq.getValue();
        System.arraycopy(data, 0, out, 14, data.length);
        out[6 + len] = checkSum(out, 6, len);
        out[7 + len] = TAIL;
        return out;
    }

    @Override
    public String toString() {
        // Builds upper-case hex with no separators from a fresh getValue, so it reflects the
        // current fields.
        StringBuilder sb = new StringBuilder();
        for (byte b : getValue()) {
            sb.append(String.format("%02X", b & 0xFF));
        }
        return sb.toString();
    }
}
