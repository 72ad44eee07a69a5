/*
 * Stores a one-decimal quantity as whole tenths in DataTypeA5A6Base, which handles the two-byte
 * signed BCD form.
 */
package com.evtevia.pda.hardware.srv.protocol.gdw3761.gb;

/**
 * A.5 二字节BCD码
 * 1位小数
 */
public class DataTypeA5 extends DataTypeA5A6Base {

    public DataTypeA5(float value) {
        super();
        this.setValue(value);
    }

    public DataTypeA5(byte[] bf) {
        super();
        this.setArray(bf, 0);
    }

    public float getValue() {
        return (float) ((double) this.value / 10d);
    }

    @Override
    public final void setValue(float value) {
        // Floor rounds toward negative infinity: -12.34 becomes -124, which reads back as -12.4.
        this.value = (int) Math.round(Math.floor(value * 10.0F));

    }

    @Override
    public String toString() {
        if (isNull) {
            return "";
        }
        // Formats the tenths directly as a double, so the output matches getValue apart from the
        // float cast.
        return new Double(value/10d).toString();
    }
}
