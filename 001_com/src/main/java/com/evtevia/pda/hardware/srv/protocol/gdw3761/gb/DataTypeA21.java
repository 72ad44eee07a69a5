/*
 * Represents a year and month value in DataTypeDateBase, with chaining setters and int getters.
 * The byte form uses the pattern MMYY through the base class for both reading and writing.
 * toString prints the stored year and month fields directly.
 */
package com.evtevia.pda.hardware.srv.protocol.gdw3761.gb;

import java.util.Date;

/**
 * A.21 YY年 MM月
 */
public class DataTypeA21 extends DataTypeDateBase {

    public DataTypeA21(Date date) {
        super();
        super.setDate(date);
    }

    public DataTypeA21(byte year, byte month) {
        super();
        // The base setters chain, so year and month are set in one expression.
        super.setYear(year).setMonth(month);
    }

    public DataTypeA21(byte[] bfData) {
        super();
        setArray(bfData, 0);
    }

    public DataTypeA21(String value, String format) {
        super(value, format);
    }

    public void setArray(byte[] bfData) {
        this.setArray(bfData, 0);
    }

    public final void setArray(byte[] bfData, int index) {
        // Must match the pattern in getArray so that decoded bytes re-encode identically.
        super.setArray(bfData, index, "MMYY");
    }

    public byte[] getArray() {
        return super.getArray("MMYY");
    }

    public DataTypeA21 setYear(byte year) {
        super.setYear(year);
        return this;
    }

    public int getYear() {
        return super.getYear();
    }

    public DataTypeA21 setMonth(byte month) {
        super.setMonth(month);
        return this;
    }

    public int getMonth() {
        return super.getMonth();
    }

    public String toString() {
        if (isNull) {
            return "";
        }
        // Prints the raw year field as stored, without any century added.
        return year + "年" + month + "月";
    }
}
