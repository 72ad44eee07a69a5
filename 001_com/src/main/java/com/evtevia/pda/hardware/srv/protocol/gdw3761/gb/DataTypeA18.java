/*
 * Represents a day, hour and minute value on top of DataTypeDateBase, with chaining setters and
 * int getters. Bytes are decoded and encoded through the base class with the shared pattern
 * MIHHDD. Because this format has neither year nor month, getDate takes both as arguments before
 * asking the base for a Date.
 */
package com.evtevia.pda.hardware.srv.protocol.gdw3761.gb;

import java.util.Date;

/**
 * A.18 DD日 HH时 mm分
 */
public class DataTypeA18 extends DataTypeDateBase {

    public DataTypeA18(Date date) {
        super();
        super.setDate(date);
    }

    public int getDay() {
        return super.getDay();
    }

    /**
     * 设置值
     * @param day 1~31
     */
    public final DataTypeA18 setDay(byte day) {
        super.setDay(day);
        return this;
    }

    public int getHour() {
        return super.getHour();
    }

    /**
     * 设置值
     * @param hour 零~二十三
     */
    public DataTypeA18 setHour(byte hour) {
        super.setHour(hour);
        return this;
    }

    public int getMinute() {
        return super.getMinute();
    }

    /**
     * 设置值
     * @param minute 零~五十九
     */
    public DataTypeA18 setMinute(byte minute) {
        super.setMinute(minute);
        return this;
    }

    /**
     * The first argument is never read; only day, hour and minute are set, so any value can be
     * passed there.
     */
    public DataTypeA18(byte unused, byte day, byte hour, byte minute) {
        super();
        this.setDay(day).setHour(hour).setMinute(minute);
    }

    public DataTypeA18(String value, String format) {
        super(value, format);
    }

    public DataTypeA18(byte[] bfData) {
        super();
        setArray(bfData);
    }

    public final void setArray(byte[] bfData) {
        this.setArray(bfData, 0);
    }

    public void setArray(byte[] bfData, int index) {
        // Must match the pattern in getArray, or a decoded value would not re-encode to the same
        // bytes.
        super.setArray(bfData, index, "MIHHDD");
    }

    public byte[] getArray() {
        return super.getArray("MIHHDD");
    }

    /**
     * 获取时间日期
     */
    public Date getDate(byte year, byte month) {
        // Year and month are not part of this format, so both are set on the base before the Date
        // is built.
        super.setYear(year).setMonth(month);
        return super.getDate();
    }

    @Override
    public String toString() {
        if (isNull) {
            return "";
        }
        // Reads the base fields directly, including minitue, so the output shows the stored
        // numbers without padding.
        return day + "日" + hour + "时" + minitue + "分";
    }
}
