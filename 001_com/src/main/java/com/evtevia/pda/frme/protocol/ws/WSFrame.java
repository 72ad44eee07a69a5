/*
 * Builds and parses the general host frame. A builder fills the fields, and getFrameBytes
 * assembles them as hex with the length and checksum derived from the data. fromString or
 * fromBytes check a received frame and copy its fields into a new instance. Subclasses reuse parse
 * and Builder with their own type, so both fill the subclass instance.
 */
package com.evtevia.pda.frme.protocol.ws;

/**
 * 通用上位机帧
 * <pre>
 * 97 | 地址(6) | 类型(1) | 模块(1) | 控制码(1) | 序号(1) | 97 | 数据长度(2,低字节在前) | 功能码(2) | 数据域(n) | 备用(2) | 校验(1) | E9
 * </pre>
 * The frame is data length + 20 bytes; the checksum is the byte sum (mod 256) from the first
 * start byte through the byte before it. A reply with the error bit has control 0xA0.
 */
public class WSFrame {
    public static final int START = 0x97;
    public static final int END = 0xE9;
    /** bytes around the data domain */
    public static final int FIXED_LENGTH = 20;

    /**
     * The layout assumes exactly 12 hex characters; a longer or shorter address shifts every later
     * byte.
     */
    protected String address = "AAAAAAAAAAAA";
    protected int type = 0xFF;
    protected int module;
    protected int control = 0x40;
    /**
     * Set only by parse; built frames send 0.
     */
    protected int sequence;
    protected int function;
    protected String data = "";
    /**
     * The two spare bytes, as 4 hex characters.
     */
    protected String reserve = "0000";

    protected WSFrame() {
    }

    public static Builder<? extends WSFrame> builder() {
        return new Builder<>(new WSFrame());
    }

    /**
     * Generic so a subclass builder's build returns the subclass; each setter masks its value to
     * the field width.
     */
    public static class Builder<T extends WSFrame> {
        /**
         * build returns this same instance, so setter calls made afterwards still change a frame
         * already built.
         */
        private final T frame;

        public Builder(T frame) {
            this.frame = frame;
        }

        public Builder<T> address(String address) {
            frame.address = address;
            return this;
        }

        public Builder<T> type(int type) {
            frame.type = type & 0xFF;
            return this;
        }

        public Builder<T> module(int module) {
            frame.module = module & 0xFF;
            return this;
        }

        public Builder<T> control(int control) {
            frame.control = control & 0xFF;
            return this;
        }

        public Builder<T> function(int function) {
            frame.function = function & 0xFFFF;
            return this;
        }

        public Builder<T> data(String data) {
            frame.data = data == null ? "" : data.toUpperCase();
            return this;
        }

        public T build() {
            return frame;
        }
    }

    public static WSFrame fromString(String frame) {
        // An empty string passes this check but then fails the minimum-length check in parse.
        if (frame == null || frame.length() % 2 != 0 || !frame.matches("[0-9a-fA-F]*")) {
            return null;
        }
        return fromBytes(DataConvert.toBytes(frame));
    }

    /**
     * Parses one whole frame; null when the start bytes, length, checksum or end byte are wrong.
     */
    public static WSFrame fromBytes(byte[] bytes) {
        return parse(bytes, new WSFrame());
    }

    protected static <T extends WSFrame> T parse(byte[] bytes, T frame) {
        if (bytes == null || bytes.length < FIXED_LENGTH) {
            return null;
        }
        // Start bytes sit at offset 0 and at offset 11, after the address, type, module, control
        // and sequence.
        if ((bytes[0] & 0xFF) != START || (bytes[11] & 0xFF) != START) {
            return null;
        }
        // Length is at bytes 12-13, low byte first; for example, 09 00 means 9 data bytes and a
        // 29-byte frame.
        int len = (bytes[12] & 0xFF) | ((bytes[13] & 0xFF) << 8);
        if (bytes.length != len + FIXED_LENGTH || (bytes[bytes.length - 1] & 0xFF) != END
                || bytes[bytes.length - 2] != checkSum(bytes, bytes.length - 2)) {
            return null;
        }
        String hex = DataConvert.toHexString(bytes);
        // Hex character offsets are twice the byte offsets: address bytes 1-6 are characters 2-14,
        // and the data starts at byte 16, which is character 32.
        frame.address = hex.substring(2, 14);
        frame.type = bytes[7] & 0xFF;
        frame.module = bytes[8] & 0xFF;
        frame.control = bytes[9] & 0xFF;
        frame.sequence = bytes[10] & 0xFF;
        frame.function = ((bytes[14] & 0xFF) << 8) | (bytes[15] & 0xFF);
        frame.data = hex.substring(32, 32 + len * 2);
        // The reserve is the 2 bytes after the data.
        frame.reserve = hex.substring(32 + len * 2, 36 + len * 2);
        return frame;
    }

    static byte checkSum(byte[] bytes, int end) {
        int sum = 0;
        for (int i = 0; i < end; i++) {
            // Signed bytes give the same low eight bits as unsigned ones, so the cast yields the
            // mod-256 sum.
            sum += bytes[i];
        }
        return (byte) sum;
    }

    public byte[] getFrameBytes() {
        int len = data.length() / 2;
        // "00" holds the checksum's place until it is overwritten below.
        String hex = DataConvert.toHexString(START, 1) + address
                + DataConvert.toHexString(type, 1) + DataConvert.toHexString(module, 1)
                + DataConvert.toHexString(control, 1) + DataConvert.toHexString(sequence, 1)
                + DataConvert.toHexString(START, 1) + getDataLength()
                + getFunction() + data + reserve + "00" + DataConvert.toHexString(END, 1);
        byte[] bytes = DataConvert.toBytes(hex);
        // 14 + len + 4 equals bytes.length - 2, so the sum covers every byte before the checksum.
        bytes[bytes.length - 2] = checkSum(bytes, 14 + len + 4);
        return bytes;
    }

    public String getFrameString() {
        return DataConvert.toHexString(getFrameBytes());
    }

    public String getAddress() {
        return address;
    }

    public String getType() {
        return DataConvert.toHexString(type, 1);
    }

    public String getControl() {
        return DataConvert.toHexString(control, 1);
    }

    /** function code as 4 hex characters, high byte first ("2301") */
    public String getFunction() {
        return DataConvert.toHexString(function, 2);
    }

    /** data length field as sent, low byte first ("0900" for 9 bytes) */
    public String getDataLength() {
        // For example, 9 data bytes give "0009", which is reversed to "0900".
        return DataConvert.strReverse(DataConvert.toHexString(data.length() / 2, 2), 0, 4);
    }

    public String getData() {
        return data;
    }

    /**
     * Replaces the data domain; the length field and checksum always follow the data.
     */
    public void setData(String data, boolean updateLength) {
        this.data = data == null ? "" : data.toUpperCase();
    }
}
