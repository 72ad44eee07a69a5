/*
 * Represents a month, day, hour and minute value held in DataTypeDateBase, with setters that
 * return this and getters that widen the stored fields to int. It can be built from a Date, from
 * individual fields, from a string with a format, or from bytes. The byte form is read and written
 * through the base class with one shared pattern, MIHHDDMM. The year is absent from this format,
 * so getDate asks for it.
 */
package com.evtevia.pda.hardware.srv.protocol.gdw3761.gb;

import java.util.Date;

/**
 * A.17 MM月 DD日 HH时 mm分
 */
public class DataTypeA17 extends DataTypeDateBase {

    public DataTypeA17(Date date) {
        super();
        super.setDate(date);
    }

    public DataTypeA17(byte month, byte day, byte hour, byte minute) {
        super();
        // Each setter returns this, so the four fields are written in one chain, starting with the
        // final month setter.
        this.setMonth(month).setDay(day).setHour(hour).setMinute(minute);
    }

    public DataTypeA17(String value, String format) {
        super(value, format);
    }

    public DataTypeA17(byte[] bfData) {
        super();
        setArray(bfData);
    }

    public final void setArray(byte[] bfData) {
        this.setArray(bfData, 0);
    }

    public void setArray(byte[] bfData, int index) {
        // Keep this pattern identical to the one in getArray so that decoding and encoding are
        // inverses.
        super.setArray(bfData, index, "MIHHDDMM");
    }

    public byte[] getArray() {
        return super.getArray("MIHHDDMM");
    }

    /**
     * 获取时间日期
     */
    public Date getDate(byte year) {
        // Supplies the missing year to the base before it builds the Date; month, day, hour and
        // minute come from this object.
        super.setYear(year);
        return super.getDate();
    }

    public int getMonth() {
        return super.getMonth();
    }

    /**
     * @param month 01～12
     */
    public final DataTypeA17 setMonth(byte month) {
        super.setMonth(month);
        return this;
    }

    public int getDay() {
        return super.getDay();
    }

    /**
     * @param day 01～31
     */
    public DataTypeA17 setDay(byte day) {
        super.setDay(day);
        return this;
    }

    public int getHour() {
        return super.getHour();
    }

    /**
     * @param hour 00～23
     */
    public DataTypeA17 setHour(byte hour) {
        super.setHour(hour);
        return this;
    }

    public int getMinute() {
        return super.getMinute();
    }

    /**
     * @param minute 00～59
     */
    public DataTypeA17 setMinute(byte minute) {
        super.setMinute(minute);
        return this;
    }

    @Override
    public String toString() {
        if (isNull) {
            return "";
        }
        // Reads the base fields directly, including the one spelled minitue, rather than going
        // through the getters.
        return month + "月" + day + "日" + hour + "时" + minitue + "分";
    }
}
