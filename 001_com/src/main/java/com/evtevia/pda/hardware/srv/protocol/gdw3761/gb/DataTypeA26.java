/*
 * Holds a power factor as whole thousandths in DataTypeLongBase and converts it through two bytes.
 */
package com.evtevia.pda.hardware.srv.protocol.gdw3761.gb;

/**
 * A.26 功率因数 0～1.000
 * 2字节
 */
public class DataTypeA26 extends DataTypeLongBase {

    public DataTypeA26(float value) {
        super();
        this.setValue(value);
    }

    public DataTypeA26(byte[] bf) {
        super();
        this.setArray(bf, 0);
    }

    public final void setValue(float value) {
        // Floors to thousandths: 0.8567 becomes 856, which reads back as 0.856.
        this.value = Math.round(Math.floor(value * 1000f));
    }

    public float getValue() {
        return (float) (this.value / 1000d);
    }

    @Override
    public final void setArray(byte[] bfData, int index) {
        // The base class reads or writes two bytes here, matching getArray.
        super.setArray(bfData, index, 2);
    }

    public byte[] getArray() {
        return super.getArray(2);
    }

    @Override
    public String toString() {
        if (isNull) {
            return "";
        }
        return new Float(getValue()).toString();
    }
}
