/*
 * Represents a day, hour, minute and second value by delegating all storage to DataTypeDateBase
 * and exposing only those four fields. Setters return this so they chain, which the four-argument
 * constructor relies on. Byte conversion in both directions passes the same pattern string,
 * SSMIHHDD, to the base class, so encoding and decoding stay aligned. The value carries no year or
 * month, so getDate takes both as arguments before building a Date.
 */
package com.evtevia.pda.hardware.srv.protocol.gdw3761.gb;

import java.util.Date;

/**
 * A.16 DD日 HH时 mm分 ss秒
 */
public class DataTypeA16 extends DataTypeDateBase {

    public DataTypeA16() {
        super();
    }

    public int getSecond() {
        return super.getSecond();
    }

    /**
     * 设置值
     * @param second 0～59
     */
    public DataTypeA16 setSecond(byte second) {
        super.setSecond(second);
        return this;
    }

    public int getMinute() {
        return super.getMinute();
    }

    /**
     * 设置值
     * @param minute 零~五十九
     */
    public DataTypeA16 setMinute(byte minute) {
        super.setMinute(minute);
        return this;
    }

    public int getHour() {
        return super.getHour();
    }

    /**
     * 设置值
     * @param hour 零~二十三
     */
    public DataTypeA16 setHour(byte hour) {
        super.setHour(hour);
        return this;
    }

    public int getDay() {
        return super.getDay();
    }

    /**
     * Runs the no-argument constructor first so the base state exists before the chained setters
     * write day, hour, minute and second in that order.
     */
    public DataTypeA16(byte day, byte hour, byte minute, byte second) {
        this();
        this.setDay(day).setHour(hour).setMinute(minute).setSecond(second);
    }

    /**
     * 设置值
     * @param day 1~31
     */
    public final DataTypeA16 setDay(byte day) {
        super.setDay(day);
        return this;
    }

    public byte[] getArray() {
        return super.getArray("SSMIHHDD");
    }

    /**
     * Must use the same pattern as getArray; if the two differed, a decoded value would re-encode
     * into different bytes.
     */
    public DataTypeA16 setArray(byte[] bfData, int index) {
        super.setArray(bfData, index, "SSMIHHDD");
        return this;
    }

    public final DataTypeA16 setArray(byte[] bfData) {
        return setArray(bfData, 0);
    }

    /**
     * 获取时间日期
     */
    public Date getDate(byte year, byte month) {
        // The wire form lacks year and month, so they are handed to the base setters here before
        // the base assembles the Date.
        super.setYear(year);
        super.setMonth(month);
        return super.getDate();
    }

    public DataTypeA16(String value, String format) {
        super(value, format);
    }

    public DataTypeA16(byte[] bfData) {
        this();
        setArray(bfData);
    }

    @Override
    public String toString() {
        // An instance flagged null by the base class prints as an empty string rather than as
        // field values.
        if (isNull) {
            return "";
        }
        return "day=" + getDay() + ", hour=" + getHour() + ", minute=" + getMinute() + ", second=" + getSecond();
    }
}
