/*
 * Represents an hour and minute value held in DataTypeDateBase, with chaining setters and int
 * getters. The byte form uses the pattern MIHH in both directions through the base class. getDate
 * needs year, month and day from the caller, because this format stores only the time of day.
 */
package com.evtevia.pda.hardware.srv.protocol.gdw3761.gb;

import java.util.Date;

/**
 * A.19 HH时 mm分
 */
public class DataTypeA19 extends DataTypeDateBase {

    public DataTypeA19(Date date) {
        super();
        super.setDate(date);
    }

    public int getHour() {
        return super.getHour();
    }

    /**
     * 设置值
     * @param hour 零~二十三
     */
    public final DataTypeA19 setHour(byte hour) {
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
    public DataTypeA19 setMinute(byte minute) {
        super.setMinute(minute);
        return this;
    }

    public DataTypeA19(byte hour, byte minute) {
        super();
        // The final setHour returns this, so setMinute can follow in the same chain.
        this.setHour(hour).setMinute(minute);
    }

    public DataTypeA19(String value, String format) {
        super(value, format);
    }

    public DataTypeA19(byte[] bfData) {
        super();
        setArray(bfData);
    }

    public final void setArray(byte[] bfData) {
        this.setArray(bfData, 0);
    }

    public void setArray(byte[] bfData, int index) {
        // Shares its pattern with getArray so that reading and writing the two bytes stay
        // symmetric.
        super.setArray(bfData, index, "MIHH");
    }

    public byte[] getArray() {
        return super.getArray("MIHH");
    }

    /**
     * 获取时间日期
     */
    public Date getDate(byte year, byte month, byte day) {
        // Year, month and day are written into the base before the Date is assembled, because the
        // wire value holds only hour and minute.
        super.setYear(year).setMonth(month).setDay(day);
        return super.getDate();
    }

    @Override
    public String toString() {
        if (isNull) {
            return "";
        }
        // Uses the raw base fields hour and minitue rather than the getters.
        return hour + "时" + minitue + "分";
    }
}
