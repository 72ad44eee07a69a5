/*
 * Stores a two-decimal quantity as whole hundredths in DataTypeA5A6Base, which handles the
 * two-byte signed BCD form.
 */
package com.evtevia.pda.hardware.srv.protocol.gdw3761.gb;

/**
 * A.6 二字节BCD码
 * 2位小数
 */
public class DataTypeA6 extends DataTypeA5A6Base {

    public DataTypeA6(float value) {
        super();
        this.setValue(value);
    }

    public DataTypeA6(byte[] bf) {
        this.setArray(bf, 0);
    }

    public float getValue() {
        return (float) ((double) this.value / 100d);
    }

    public final void setValue(float value) {
        // Floors to hundredths: 12.345 becomes 1234, which reads back as 12.34.
        this.value = (int) Math.round(Math.floor(value * 100.0F));
    }

    @Override
    public String toString() {
        if (isNull) {
            return "";
        }
        // Formats the hundredths directly as a double rather than through the float returned by
        // getValue.
        return new Double(value/100d).toString();
    }
}
