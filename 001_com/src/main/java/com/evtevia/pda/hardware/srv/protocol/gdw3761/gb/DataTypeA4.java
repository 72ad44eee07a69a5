/*
 * Converts a signed value of two BCD digits to and from one byte whose top bit is the sign.
 * setArray decodes the byte and flags isNull if the BCD conversion throws. getArray encodes the
 * magnitude and then sets the sign bit.
 */
package com.evtevia.pda.hardware.srv.protocol.gdw3761.gb;

import com.evtevia.pda.hardware.srv.protocol.gdw3761.gb.utils.BcdUtils;

/**
 * A.4 一字节BCD码，最高位为符号位
 */
public class DataTypeA4 {
    private byte value;

    private boolean isNull;

    public DataTypeA4(byte number) {
        super();
        this.value = number;
    }

    public DataTypeA4(byte[] bf) {
        super();
        this.setArray(bf, 0);
    }

    public byte getValue() {
        return value;
    }

    public void setValue(byte value) {
        this.value = value;
    }

    public void setArray(byte[] bfData) {
        setArray(bfData, 0);
    }

    public final void setArray(byte[] bfData, int index) {
        // At least one byte must remain from index.
        if (bfData.length - index < 1) {
            throw new IllegalArgumentException();
        }
        try {
            boolean isNegative = (bfData[index] & 0x80) == 0x80 ? true : false;
            // Bit 7 is masked off before the BCD conversion: 0x85 gives 5, then becomes -5. Only
            // three bits remain for the tens digit, so magnitudes up to 79 fit.
            this.value = (byte) BcdUtils.bcdToInt((byte) (bfData[index] & (byte) 0x7F));
            if (isNegative) {
                this.value *= -1;
            }
            isNull = false;
        } catch (Exception e) {
            isNull = true;
        }
    }

    public byte[] getArray() {
        byte[] bfData;
        boolean isNegative = this.value < 0 ? true : false;
        bfData = new byte[1];
        // Encodes the magnitude first and then sets bit 7 for negatives, mirroring setArray: -5
        // becomes 0x85.
        bfData[0] = BcdUtils.intToBcd(isNegative ? this.value * -1 : this.value);
        if (isNegative) {
            bfData[0] |= 0x80;
        }
        return bfData;
    }

    public String toString() {
        if (isNull) {
            return "";
        }
        return new Byte(value).toString();
    }
}
