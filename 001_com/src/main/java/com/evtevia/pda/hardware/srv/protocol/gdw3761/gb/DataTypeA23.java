/*
 * Keeps a value with four decimal places as a whole number of ten-thousandths in DataTypeLongBase
 * and converts it through three bytes.
 */
package com.evtevia.pda.hardware.srv.protocol.gdw3761.gb;

/**
 * A.23 3字节，4位小数
 */
public class DataTypeA23 extends DataTypeLongBase {

    public DataTypeA23(float value) {
        super();
        this.setValue(value);
    }

    public DataTypeA23(byte[] bfData) {
        super();
        this.setArray(bfData, 0);
    }

    public final void setValue(float value) {
        // Floors rather than rounds: 1.23456 becomes 12345, which reads back as 1.2345.
        this.value = Math.round(Math.floor(value * 10000.0F));
    }

    public float getValue() {
        return (float) (this.value / 10000d);
    }

    @Override
    public final void setArray(byte[] bfData, int index) {
        // The base class handles three bytes here, the same count used by getArray.
        super.setArray(bfData, index, 3);
    }

    public byte[] getArray() {
        return super.getArray(3);
    }

    @Override
    public String toString() {
        if (isNull) {
            return "";
        }
        return new Float(getValue()).toString();
    }
}
