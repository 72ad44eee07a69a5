/*
 * Wraps a plain four-byte integer in DataTypeLongBase with no scaling applied.
 */
package com.evtevia.pda.hardware.srv.protocol.gdw3761.gb;

/**
 * A.27 4字节数据
 */
public class DataTypeA27 extends DataTypeLongBase {

    public DataTypeA27(long value) {
        super();
        this.setValue(value);
    }

    public DataTypeA27(byte[] bf) {
        super();
        this.setArray(bf, 0);
    }

    public final void setValue(long value) {
        // The long is stored as given; the only conversion is the four-byte encoding done by the
        // base class.
        this.value = value;
    }

    public long getValue() {
        return this.value;
    }

    @Override
    public final void setArray(byte[] bfData, int index) {
        // The byte count is fixed at four for both decoding and, through getArray, encoding.
        super.setArray(bfData, index, 4);
    }

    public byte[] getArray() {
        return super.getArray(4);
    }

    @Override
    public String toString() {
        if (isNull) {
            return "";
        }
        return new Long(getValue()).toString();
    }
}
