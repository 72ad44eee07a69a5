/*
 * Reads and writes the five-byte A.15 time through the base class. There is no seconds byte, so
 * the second stays at the zero that the base constructor sets.
 */
package com.evtevia.pda.hardware.srv.protocol.gdw3761.gb;

/**
 * A.15 分 时 日 月 年
 */
public class DataTypeA15 extends DataTypeDateBase {

    public DataTypeA15(byte[] bfData) {
        super();
        this.setArray(bfData, 0);
    }

    public void setArray(byte[] bfData, int index) {
        super.setArray(bfData, index, "MIHHDDMMYY");
    }

    public byte[] getArray() {
        return super.getArray("MIHHDDMMYY");
    }
}
