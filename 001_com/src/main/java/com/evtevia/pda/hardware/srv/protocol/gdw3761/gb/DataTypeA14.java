/*
 * Reads five BCD bytes, low byte first, and scales by 10000. For example, 90 78 56 34 12 give
 * 1234567890, read as 123456.789. toString is empty when a byte was not BCD.
 */
package com.evtevia.pda.hardware.srv.protocol.gdw3761.gb;

/**
 * A.14 五字节BCD码 ######.####（电能示值）
 */
public class DataTypeA14 extends DataTypeLongBase {

    public DataTypeA14(byte[] bfData) {
        super();
        this.setArray(bfData, 0);
    }

    public float getValue() {
        return (float) (this.value / 10000d);
    }

    @Override
    public final void setArray(byte[] bfData, int index) {
        super.setArray(bfData, index, 5);
    }

    public byte[] getArray() {
        return super.getArray(5);
    }

    @Override
    public String toString() {
        return isNull ? "" : Float.toString(getValue());
    }
}
