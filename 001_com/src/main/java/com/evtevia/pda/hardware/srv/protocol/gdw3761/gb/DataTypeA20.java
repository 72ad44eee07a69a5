/*
 * Represents a year, month and day value in DataTypeDateBase, with setters that return this and
 * getters that widen to int. Bytes use the pattern DDMMYY in both directions through the base
 * class. Because all three date fields are present, toString and the base getDate need no extra
 * arguments.
 */
package com.evtevia.pda.hardware.srv.protocol.gdw3761.gb;

import java.util.Date;

/**
 * A.20 YY年 MM月 DD日
 */
public class DataTypeA20 extends DataTypeDateBase {

    public DataTypeA20(Date date) {
        super();
        super.setDate(date);
    }

    public DataTypeA20(byte year, byte month, byte day) {
        super();
        // The base setters chain, so year, month and day are written in one expression.
        super.setYear(year).setMonth(month).setDay(day);
    }

    public DataTypeA20(String value, String format) {
        super(value, format);
    }

    public DataTypeA20(byte[] bfData) {
        super();
        setArray(bfData, 0);
    }

    public void setArray(byte[] bfData) {
        this.setArray(bfData, 0);
    }

    public final void setArray(byte[] bfData, int index) {
        // Shares its pattern with getArray; changing one without the other breaks the round trip.
        super.setArray(bfData, index, "DDMMYY");
    }

    public byte[] getArray() {
        return super.getArray("DDMMYY");
    }

    public DataTypeA20 setYear(byte year) {
        super.setYear(year);
        return this;
    }

    public int getYear() {
        return super.getYear();
    }

    public DataTypeA20 setMonth(byte month) {
        super.setMonth(month);
        return this;
    }

    public int getMonth() {
        return super.getMonth();
    }

    public DataTypeA20 setDay(byte day) {
        super.setDay(day);
        return this;
    }

    public int getDay() {
        return super.getDay();
    }

    public String toString() {
        if (isNull) {
            return "";
        }
        // Formats through the base Date, so the text follows Date.toString and not the raw year,
        // month and day fields.
        return super.getDate().toString();
    }
}
