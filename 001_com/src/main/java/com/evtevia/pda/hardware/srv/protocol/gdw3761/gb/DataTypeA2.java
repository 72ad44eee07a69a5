/*
 * Converts a signed decimal between a double and the two-byte A.2 encoding, which holds three
 * significant digits, a sign bit and a 3-bit exponent. setArray decodes bytes into value and sets
 * isNull when decoding throws. getArray works out digits and exponent again from value on every
 * call. isNull affects only toString.
 */
package com.evtevia.pda.hardware.srv.protocol.gdw3761.gb;

import com.evtevia.pda.hardware.srv.protocol.gdw3761.gb.utils.BcdUtils;

/**
 * A.2 两字节BIN+BCD码
 *
 * 低字节为BCD码（十位、个位）；高字节低4位为百位，D4为符号位（1表示负），
 * D5～D7为指数：0～7 依次对应 10^4 ～ 10^-3
 */
public class DataTypeA2 {

    /**
     * Holds the magnitude with the exponent already applied, so bytes encoding digits 123 with
     * exponent code 5 are stored as 12.3.
     */
    private double value;

    private boolean isNull;

    public DataTypeA2(double value) {
        this.value = value;
    }

    public void setValue(double value) {
        this.value = value;
    }

    public double getValue() {
        return this.value;
    }

    public DataTypeA2(byte[] bf) {
        setArray(bf);
    }

    public final void setArray(byte[] bfData) {
        setArray(bfData, 0);
    }

    public void setArray(byte[] bfData, int index) {
        // At least two bytes must remain from index; a shorter buffer is rejected before any
        // decoding.
        if (bfData.length - index < 2) {
            throw new IllegalArgumentException();
        }
        try {
            // The low byte gives the tens and units digits and the low nibble of the high byte
            // gives the hundreds. Example: bytes 0x23, 0xB1 give 23 + 1 * 100 = 123.
            int nValue = BcdUtils.bcdToInt(bfData[index]);
            nValue = nValue + (bfData[index + 1] & 0xF) * 100;
            //指数
            byte exp;
            // Masking with 0xE0 before the shift removes the byte's sign extension, so exp is
            // always 0 to 7. For 0xB1, 0xA0 >> 5 = 5.
            exp = (byte) ((bfData[index + 1] & 0xE0) >> 5);
            //符号
            double sigle = 1;
            // Bit D4 marks a negative value; 0xB1 has it set, so the sign becomes -1.
            if ((bfData[index + 1] & 0x10) != 0) {
                sigle = -1;
            }
            // Code 0 scales by 10^4 and each higher code divides by ten once more, so every
            // possible exp is handled. For the example, exp 5 gives -123 / 10 = -12.3.
            switch (exp) {
                case 0:
                    this.value = nValue * sigle * Math.pow(10, 4);
                    break;
                case 1:
                    this.value = nValue * sigle * Math.pow(10, 3);
                    break;
                case 2:
                    this.value = nValue * sigle * Math.pow(10, 2);
                    break;
                case 3:
                    this.value = nValue * sigle * Math.pow(10, 1);
                    break;
                case 4:
                    this.value = nValue * sigle;
                    break;
                case 5:
                    this.value = nValue * sigle / Math.pow(10, 1);
                    break;
                case 6:
                    this.value = nValue * sigle / Math.pow(10, 2);
                    break;
                case 7:
                    this.value = nValue * sigle / Math.pow(10, 3);
                    break;
            }
            isNull = false;
        } catch (Exception e) {
            isNull = true;
        }
    }

    /**
     * 功率型数据格式转化
     */
    public byte[] getArray() {
        byte[] bfData = new byte[2];
        boolean m_bsymbol = value < 0 ? true : false; //数值符号
        double dbNvalue = Math.abs(value); //数值
        // floor(log10) gives the power of ten of the leading digit; for 12.3 that is 1.
        long m_Nn = Math.round(Math.floor(Math.log10(dbNvalue))); //数值的数量级
        // Maps that power to the exponent code: 12.3 gives 6 - 1 = 5, the code that divides by ten
        // on decoding.
        int m_exp = (int) (6 - m_Nn); //指数 0～7（只取后3位有效）
        // Scales the value to three significant digits: 12.3 / 10^(1 - 2) = 123. A value such as
        // 12.34 also becomes 123, so any further digits are rounded away.
        long m_data = Math.round(dbNvalue / Math.pow(10, m_Nn - 2));
        // Units and tens go into the low byte as BCD, and the hundreds digit goes into the high
        // byte's low nibble: 123 becomes 0x23 and 1.
        bfData[0] = BcdUtils.intToBcd((byte) (m_data % 100));
        bfData[1] = (byte) (m_data / 100);

        if (m_bsymbol) {
            bfData[1] |= 0x10; //符号位
        }
        // Once the sign and exponent are ORed in, 12.3 encodes as 0x23, 0xA1, which setArray
        // decodes back to 12.3.
        bfData[1] |= m_exp << 5; //指数占高3位

        return bfData;
    }

    @Override
    public String toString() {
        if (isNull) {
            return "";
        }
        return new Double(value).toString();
    }
}
