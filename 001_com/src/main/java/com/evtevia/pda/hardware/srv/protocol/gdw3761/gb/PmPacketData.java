/*
 * Holds the data area of a 376.1 frame in one fixed 4096-byte buffer used in two modes. When
 * building, callers chain put calls and getValue returns what was written. When parsing, setValue
 * loads the area and the getA*, getBin and getBcdInt readers consume it field by field. Each
 * reader advances the shared position by its format's width, so fields must be read in the order
 * they appear.
 */
package com.evtevia.pda.hardware.srv.protocol.gdw3761.gb;

import com.evtevia.pda.hardware.srv.protocol.gdw3761.gb.gb376.PmPacket376DA;
import com.evtevia.pda.hardware.srv.protocol.gdw3761.gb.gb376.PmPacket376DT;
import com.evtevia.pda.hardware.srv.protocol.gdw3761.gb.utils.BcdUtils;

import java.nio.ByteBuffer;

/**
 * 376.1 报文数据区：组帧时依次写入，解帧时（rewind 后）依次读出附录 A 的各数据格式
 */
public class PmPacketData {

    public ByteBuffer dataBuff = ByteBuffer.allocate(4096);

    /**
     * 解帧：装入数据区并把可读范围限定在数据区内
     */
    public void setValue(byte[] data, int offset, int len) {
        // After put, the position sits at len, so a caller must rewind before reading or the first
        // get underflows.
        dataBuff.clear();
        dataBuff.put(data, offset, len);
        dataBuff.limit(len);
    }

    /**
     * 数据区内容：组帧时为已写入的部分，解帧时为整个数据区
     */
    public byte[] getValue() {
        // A limit below capacity marks a loaded area; otherwise the written length is the
        // position. Copying starts at index 0, so the read position does not matter here.
        int len = dataBuff.limit() == dataBuff.capacity() ? dataBuff.position() : dataBuff.limit();
        byte[] out = new byte[len];
        System.arraycopy(dataBuff.array(), 0, out, 0, len);
        return out;
    }

    public PmPacketData put(byte[] data) {
        // Writing past the 4096 bytes throws BufferOverflowException.
        dataBuff.put(data);
        return this;
    }

    public PmPacketData put(byte b) {
        dataBuff.put(b);
        return this;
    }

    public PmPacketData putDA(PmPacket376DA da) {
        return put(da.getValue());
    }

    public PmPacketData putDT(PmPacket376DT dt) {
        return put(dt.getValue());
    }

    public void getDA(PmPacket376DA da) {
        da.setValue(getBytes(2));
    }

    public void getDT(PmPacket376DT dt) {
        dt.setValue(getBytes(2));
    }

    public byte[] getBytes(int len) {
        byte[] b = new byte[len];
        dataBuff.get(b);
        return b;
    }

    /**
     * len 字节无符号二进制数，低字节在前
     */
    public long getBin(int len) {
        // Low byte first: 34 12 give 0x1234.
        byte[] b = getBytes(len);
        long v = 0;
        for (int i = len - 1; i >= 0; i--) {
            v = (v << 8) | (b[i] & 0xFF);
        }
        return v;
    }

    public long getBcdInt(int len) {
        byte[] b = getBytes(len);
        long v = 0;
        for (int i = len - 1; i >= 0; i--) {
            v = v * 100 + BcdUtils.bcdToInt(b[i]);
        }
        return v;
    }

    /**
     * Each reader takes its format's byte count, from six for A.1 down to two for A.7, and hands
     * the bytes to that type's constructor.
     */
    public DataTypeA1 getA1() { return new DataTypeA1(getBytes(6)); }
    public DataTypeA2 getA2() { return new DataTypeA2(getBytes(2)); }
    public DataTypeA3 getA3() { return new DataTypeA3(getBytes(4)); }
    public DataTypeA5 getA5() { return new DataTypeA5(getBytes(2)); }
    public DataTypeA7 getA7() { return new DataTypeA7(getBytes(2)); }
    public DataTypeA9 getA9() { return new DataTypeA9(getBytes(3)); }
    public DataTypeA11 getA11() { return new DataTypeA11(getBytes(4)); }
    public DataTypeA13 getA13() { return new DataTypeA13(getBytes(4)); }
    public DataTypeA14 getA14() { return new DataTypeA14(getBytes(5)); }
    public DataTypeA15 getA15() { return new DataTypeA15(getBytes(5)); }
    public DataTypeA17 getA17() { return new DataTypeA17(getBytes(4)); }
    public DataTypeA18 getA18() { return new DataTypeA18(getBytes(3)); }
    public DataTypeA23 getA23() { return new DataTypeA23(getBytes(3)); }
    public DataTypeA25 getA25() { return new DataTypeA25(getBytes(3)); }
}
