/*
 * Decodes and encodes a three-byte BCD magnitude, low byte first, with the sign in bit 7 of the
 * third byte. Subclasses only choose the scale.
 */
package com.evtevia.pda.hardware.srv.protocol.gdw3761.gb;

import com.evtevia.pda.hardware.srv.protocol.gdw3761.gb.utils.BcdUtils;

/**
 * 三字节 BCD 码，高字节 D7 为符号位（A.9、A.25），子类决定小数位
 */
public abstract class DataTypeA9A25Base {

    protected long value;

    protected boolean isNull;

    public void setArray(byte[] bfData, int index) {
        // Too few bytes throw at once. A nibble above 9 is caught instead and only sets isNull,
        // leaving value as it was.
        if (bfData.length - index < 3) {
            throw new IllegalArgumentException();
        }
        try {
            boolean negative = (bfData[index + 2] & 0x80) != 0;
            this.value = BcdUtils.bcdToInt(bfData[index]) + 100L * BcdUtils.bcdToInt(bfData[index + 1])
                    + 10000L * BcdUtils.bcdToInt((byte) (bfData[index + 2] & 0x7F));
            if (negative) {
                this.value = -this.value;
            }
            isNull = false;
        } catch (Exception e) {
            isNull = true;
        }
    }

    public byte[] getArray() {
        // The magnitude is encoded first, and the sign bit is then set on the third byte.
        byte[] bfData = BcdUtils.intToBcd(Math.abs(this.value), 3);
        if (this.value < 0) {
            bfData[2] |= 0x80;
        }
        return bfData;
    }
}
