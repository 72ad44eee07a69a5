/*
 * Reads four BCD bytes, low byte first, through the base class and scales by 100. For example, 78
 * 56 34 12 give 12345678, so getValue returns 123456.78. toString is empty when a byte was not
 * BCD.
 */
package com.evtevia.pda.hardware.srv.protocol.gdw3761.gb;

/**
 * A.11 四字节BCD码 ######.##（电能示值）
 */
public class DataTypeA11 extends DataTypeLongBase {

    public DataTypeA11(byte[] bfData) {
        super();
        this.setArray(bfData, 0);
    }

    public float getValue() {
        return (float) (this.value / 100d);
    }

    @Override
    public final void setArray(byte[] bfData, int index) {
        super.setArray(bfData, index, 4);
    }

    public byte[] getArray() {
        return super.getArray(4);
    }

    @Override
    public String toString() {
        return isNull ? "" : Float.toString(getValue());
    }
}
