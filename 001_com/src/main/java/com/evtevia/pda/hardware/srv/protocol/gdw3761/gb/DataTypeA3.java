/*
 * Converts a signed integer to and from four bytes. The first three bytes hold six BCD digits, and
 * the fourth byte holds the millions digit in its low nibble, the sign in D4 and a times-1000 flag
 * in D6. Decoding failures set isNull. Encoding sets the flag when the magnitude needs more than
 * seven digits.
 */
package com.evtevia.pda.hardware.srv.protocol.gdw3761.gb;

import com.evtevia.pda.hardware.srv.protocol.gdw3761.gb.utils.BcdUtils;

/**
 * A.3 一字节HEX+三字节BCD码
 */
public class DataTypeA3 {
    //value最大可7位数
    private long value;

    private boolean isNull;

    public DataTypeA3(long number) {
        super();
        this.value = number;
    }

    public DataTypeA3(byte[] bf) {
        super();
        setArray(bf, 0);
    }

    public void setArray(byte[] bfData) {
        setArray(bfData, 0);
    }

    public final void setArray(byte[] bfData, int index) {
        // Four bytes must remain from index; shorter input is rejected before decoding.
        if (bfData.length - index < 4) {
            throw new IllegalArgumentException();
        }
        try {
            //值的正负及扩大1000倍
            byte sigle = (byte) ((bfData[index + 3] & 0x10) == 0x10 ? 1 : 0);
            boolean multiple = (bfData[index + 3] & 0x40) == 0x40 ? true : false;

            this.value = BcdUtils.bcdToInt(bfData, index, 3);
            // The low nibble of the fourth byte is the millions digit: a nibble of 2 adds
            // 2,000,000 to the three-byte BCD value.
            this.value = (long) (this.value + (bfData[index + 3] & 0xF) * Math.pow(10, 6));
            //根据符号取负
            if (sigle == 1) {
                // The sign is applied before the multiplier; since both are multiplications, the
                // order does not change the result.
                this.value = (long) (this.value * -1.0);
            }
            //倍率修改
            if (multiple) {
                // With D6 set, the stored digits count thousands, so 12345 decodes as 12345000.
                this.value *= 1000;
            }
        } catch (Exception e) {
            // On failure value may already hold a partial result, and only isNull signals the
            // problem.
            isNull = true;
        }
    }

    public byte[] getArray() {
        byte[] bfData;
        boolean isNegative = this.value < 0 ? true : false;
        // Magnitudes of 10^7 or more are divided by 1000 and flagged with D6, so their low three
        // digits are dropped: 12345678 encodes as 12345.
        boolean multiple = Math.abs(this.value) >= Math.pow(10, 7) ? true : false;

        bfData = BcdUtils.intToBcd((isNegative ? this.value * -1 : this.value) / (multiple ? 1000 : 1), 4);
        if (isNegative) {
            // The sign and multiplier flags are ORed into the fourth byte after the magnitude is
            // encoded, so they share that byte with the millions digit.
            bfData[3] |= 0x10;
        }
        if (multiple) {
            bfData[3] |= 0x40;
        }
        return bfData;
    }

    public long getValue() {
        return value;
    }

    public void setValue(long value) {
        this.value = value;
    }

    @Override
    public String toString() {
        if (isNull) {
            return "";
        }
        return new Long(value).toString();
    }
}
