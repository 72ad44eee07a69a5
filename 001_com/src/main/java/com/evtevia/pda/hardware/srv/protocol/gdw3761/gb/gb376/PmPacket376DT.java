/*
 * Converts between an information class fn and its two-byte DT. Unlike DA, the group byte counts
 * from 0.
 */
package com.evtevia.pda.hardware.srv.protocol.gdw3761.gb.gb376;

/**
 * 信息类 DT（DT1 位标志 + DT2 组号）
 */
public class PmPacket376DT {

    private int fn;

    public PmPacket376DT() {
        this(0);
    }

    public PmPacket376DT(int fn) {
        this.fn = fn;
    }

    public int getFn() {
        return fn;
    }

    public byte[] getValue() {
        if (fn == 0) {
            return new byte[]{0, 0};
        }
        return new byte[]{(byte) (1 << ((fn - 1) % 8)), (byte) ((fn - 1) / 8)};
    }

    public void setValue(byte[] value) {
        int dt1 = value[0] & 0xFF;
        // Example: fn 10 encodes as 02 01, and reading 02 01 back gives 1*8 + 1 + 1 = 10.
        fn = dt1 == 0 ? 0 : (value[1] & 0xFF) * 8 + Integer.numberOfTrailingZeros(dt1) + 1;
    }
}
