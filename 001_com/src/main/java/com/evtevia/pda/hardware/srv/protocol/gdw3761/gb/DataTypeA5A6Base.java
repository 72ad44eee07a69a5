/*
 * Holds a signed integer of up to four BCD digits and converts it to and from two bytes, with the
 * sign in the top bit of the second byte. Subclasses decide the decimal scaling through getValue
 * and setValue, while this class handles the bytes and the isNull flag.
 */
package com.evtevia.pda.hardware.srv.protocol.gdw3761.gb;

import com.evtevia.pda.hardware.srv.protocol.gdw3761.gb.utils.BcdUtils;

/**
 * 二字节BCD码，高字节最高位为符号位
 */
public abstract class DataTypeA5A6Base {

    protected int value;

    protected boolean isNull;

    protected DataTypeA5A6Base() {
    }

    public void setArray(byte[] bfData) {
        setArray(bfData, 0);
    }

    public void setArray(byte[] bfData, int index) {
        // Two bytes must remain from index; a shorter buffer is rejected before decoding.
        if (bfData.length - index < 2) {
            throw new IllegalArgumentException();
        }
        try {
            boolean isNegative = (bfData[index + 1] & 0x80) == 0x80 ? true : false;
            this.value = BcdUtils.bcdToInt(bfData[index]);
            // The second byte, without its sign bit, supplies the hundreds and thousands. Example:
            // 0x34, 0x92 give 34 + 100 * 12 = 1234, negated to -1234, which A5 reads as -123.4.
            this.value += 100 * BcdUtils.bcdToInt((byte) (bfData[index + 1] & (byte) 0x7F));
            if (isNegative) {
                this.value *= -1;
            }
            isNull = false;
        } catch (Exception e) {
            isNull = true;
        }
    }

    public  byte[] getArray() {
        byte[] bfData;
        boolean isNegative = this.value < 0 ? true : false;
        // The magnitude is encoded as two BCD bytes and then bit 7 of the second byte marks
        // negatives, so only values up to 7999 survive intact.
        bfData = BcdUtils.intToBcd(isNegative ? this.value * -1 : this.value, 2);
        if (isNegative) {
            bfData[1] |= 0x80;
        }
        return bfData;
    }

    public abstract float getValue();
    public abstract void setValue(float value);

}
