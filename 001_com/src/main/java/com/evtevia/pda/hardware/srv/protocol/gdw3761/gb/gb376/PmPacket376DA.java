/*
 * Converts between a measuring point number pn and its two-byte DA. DA1 sets the bit for the
 * point's place within its group of eight, and DA2 numbers the group from 1.
 */
package com.evtevia.pda.hardware.srv.protocol.gdw3761.gb.gb376;

/**
 * 信息点 DA（DA1 位标志 + DA2 组号）。pn=0 时 DA1=DA2=0
 */
public class PmPacket376DA {

    private int pn;

    public PmPacket376DA() {
        this(0);
    }

    public PmPacket376DA(int pn) {
        this.pn = pn;
    }

    public int getPn() {
        return pn;
    }

    public byte[] getValue() {
        if (pn == 0) {
            return new byte[]{0, 0};
        }
        // Example: pn 9 gives DA1 01 and DA2 02, and pn 1 gives 01 01.
        return new byte[]{(byte) (1 << ((pn - 1) % 8)), (byte) ((pn - 1) / 8 + 1)};
    }

    /**
     * DA1 取最低的置位，所以多点标志只得到第一个 pn
     */
    public void setValue(byte[] value) {
        int da1 = value[0] & 0xFF;
        int da2 = value[1] & 0xFF;
        if (da1 == 0 || da2 == 0) {
            pn = 0;
            return;
        }
        pn = (da2 - 1) * 8 + Integer.numberOfTrailingZeros(da1) + 1;
    }
}
