/*
 * Reads and writes the six-byte A.1 time through the base class. The week bits are dropped on
 * reading and written as zero on encoding.
 */
package com.evtevia.pda.hardware.srv.protocol.gdw3761.gb;

/**
 * A.1 秒 分 时 日 星期-月 年（月字节高3位为星期）
 */
public class DataTypeA1 extends DataTypeDateBase {

    public DataTypeA1(byte[] bfData) {
        super();
        this.setArray(bfData, 0);
    }

    public void setArray(byte[] bfData, int index) {
        super.setArray(bfData, index, "SSMIHHDDMMYY");
    }

    public byte[] getArray() {
        return super.getArray("SSMIHHDDMMYY");
    }
}
