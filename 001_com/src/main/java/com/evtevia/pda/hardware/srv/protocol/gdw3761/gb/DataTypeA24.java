/*
 * Represents a day and hour value in DataTypeDateBase, with chaining setters and int getters. The
 * byte form uses the pattern HHDD through the base class in both directions. getDate takes year
 * and month from the caller because this format stores neither.
 */
package com.evtevia.pda.hardware.srv.protocol.gdw3761.gb;

import java.util.Date;

/**
 * A.24 DD HH
 */
public class DataTypeA24 extends DataTypeDateBase {


    public DataTypeA24(Date date) {
        super();
        super.setDate(date);
    }

    public DataTypeA24(byte day, byte hour) {
        super();
        // The base setters chain, so day and hour are set in one expression.
        super.setDay(day).setHour(hour);
    }

    public DataTypeA24(String value, String format) {
        super(value, format);
    }

    public DataTypeA24(byte[] bfData) {
        super();
        this.setArray(bfData, 0);
    }

    public void setArray(byte[] bfData) {
        this.setArray(bfData, 0);
    }

    public final void setArray(byte[] bfData, int index) {
        // Shares its pattern with getArray so that decoding and encoding are inverses.
        super.setArray(bfData, index, "HHDD");
    }

    public byte[] getArray() {
        return super.getArray("HHDD");
    }

    public DataTypeA24 setDay(byte day) {
        super.setDay(day);
        return this;
    }

    public int getDay() {
        return super.getDay();
    }

    public DataTypeA24 setHour(byte hour) {
        super.setHour(hour);
        return this;
    }


    public int getHour() {
        return super.getHour();
    }

    public Date getDate(byte year, byte month) {
        // Year and month are set on the base before the Date is assembled from them and the stored
        // day and hour.
        super.setYear(year).setMonth(month);
        return super.getDate();
    }

    @Override
    public String toString() {
        if (isNull) {
            return "";
        }
        // Reads the base fields directly rather than through the getters.
        return day + "日" + hour + "时";
    }
}
