/*
 * Reads two BCD bytes, low byte first, and scales by 10. For example, 34 12 give 1234, read as
 * 123.4. toString is empty when a byte was not BCD.
 */
package com.evtevia.pda.hardware.srv.protocol.gdw3761.gb;

/**
 * A.7 二字节BCD码 ###.#（电压）
 */
public class DataTypeA7 extends DataTypeLongBase {

    public DataTypeA7(byte[] bfData) {
        super();
        this.setArray(bfData, 0);
    }

    public float getValue() {
        return (float) (this.value / 10d);
    }

    @Override
    public final void setArray(byte[] bfData, int index) {
        super.setArray(bfData, index, 2);
    }

    public byte[] getArray() {
        return super.getArray(2);
    }

    @Override
    public String toString() {
        return isNull ? "" : Float.toString(getValue());
    }
}
