/*
 * Holds a percentage as whole thousandths in the state of DataTypeA9A25Base and scales it on get
 * and set.
 */
package com.evtevia.pda.hardware.srv.protocol.gdw3761.gb;

/**
 * A.25 %
 */
public class DataTypeA25 extends DataTypeA9A25Base {

    public DataTypeA25(double value) {
        super();
        this.setValue(value);
    }

    public DataTypeA25(byte[] bfData) {
        super();
        this.setArray(bfData, 0);
    }

    public final void setValue(double value) {
        // Rounds to the nearest thousandth, unlike the flooring types: 12.3456 becomes 12346,
        // which reads back as 12.346.
        this.value = Math.round(value * 1000);
    }

    public double getValue() {
        return (double) this.value / 1000d;
    }

    @Override
    public String toString() {
        if (isNull) {
            return "";
        }
        return new Double(getValue()).toString();
    }
}
