/*
 * Stores a voltage as a whole number of tenths in DataTypeLongBase and converts it to and from one
 * byte through the base class.
 */
package com.evtevia.pda.hardware.srv.protocol.gdw3761.gb;

/**
 * A.22 执行电压
 * The Execute voltage
 */
public class DataTypeA22 extends DataTypeLongBase {

    public DataTypeA22(float value) {
        super();
        setValue(value);
    }

    public DataTypeA22(byte[] bfData) {
        super();
        this.setArray(bfData, 0);
    }

    public final void setValue(float value) {
        // Truncates with floor instead of rounding: 220.57 becomes 2205, which reads back as
        // 220.5.
        this.value = Math.round(Math.floor(value * 10.0F));
    }

    public float getValue() {
        return (float) (this.value / 10d);
    }

    @Override
    public final void setArray(byte[] bfData, int index) {
        // The base class reads or writes exactly one byte for this type.
        super.setArray(bfData, index, 1);
    }

    public byte[] getArray() {
        return super.getArray(1);
    }

    @Override
    public String toString() {
        if (isNull) {
            return "";
        }
        return new Float(getValue()).toString();
    }
}
