/*
 * Signed three-byte value from the base class, scaled by 10000. For example, 00 50 81 give 15000
 * with the sign bit set, so getValue returns -1.5.
 */
package com.evtevia.pda.hardware.srv.protocol.gdw3761.gb;

/**
 * A.9 三字节BCD码 ±##.####（功率）
 */
public class DataTypeA9 extends DataTypeA9A25Base {

    public DataTypeA9(byte[] bfData) {
        super();
        this.setArray(bfData, 0);
    }

    public float getValue() {
        return (float) (this.value / 10000d);
    }

    @Override
    public String toString() {
        return isNull ? "" : Float.toString(getValue());
    }
}
