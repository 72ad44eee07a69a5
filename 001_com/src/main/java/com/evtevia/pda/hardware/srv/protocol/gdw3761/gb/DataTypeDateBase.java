/*
 * Keeps a time as separate two-digit fields and moves it between those fields, BCD bytes and
 * java.util.Date. Subclasses pass a layout string to setArray and getArray, which walk it two
 * characters per byte and pick the field by name. The layout therefore decides both the byte count
 * and the byte order. The year is kept as its last two digits and read back as 2000 plus that
 * value.
 */
package com.evtevia.pda.hardware.srv.protocol.gdw3761.gb;

import com.evtevia.pda.hardware.srv.protocol.gdw3761.gb.utils.BcdUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 日期时间类数据格式（A.1、A.15～A.21、A.24）的基类。布局串每两个字符表示一个 BCD 字节，
 * 按报文中的先后顺序：SS 秒、MI 分、HH 时、DD 日、MM 月（A.1 的月字节高 3 位为星期）、YY 年。
 * 报文中没有的部分取当前时间。
 */
public abstract class DataTypeDateBase {

    protected int year;
    protected int month;
    protected int day;
    protected int hour;
    protected int minitue;
    protected int second;

    protected boolean isNull;

    /**
     * Starts from the current time but zeroes the second, so layouts without a seconds byte yield
     * whole minutes.
     */
    protected DataTypeDateBase() {
        setDate(new Date());
        second = 0;
    }

    /**
     * If the text does not parse, isNull is set and the fields keep the current time set by
     * this().
     */
    protected DataTypeDateBase(String value, String format) {
        this();
        try {
            setDate(new SimpleDateFormat(format).parse(value));
        } catch (Exception e) {
            isNull = true;
        }
    }

    protected void setArray(byte[] bfData, int index, String layout) {
        if (bfData.length - index < layout.length() / 2) {
            throw new IllegalArgumentException();
        }
        try {
            for (int i = 0; i < layout.length() / 2; i++) {
                String part = layout.substring(i * 2, i * 2 + 2);
                byte b = bfData[index + i];
                if ("MM".equals(part)) {
                    // Masking to the low five bits drops the three week bits of A.1 before the BCD
                    // check, so a set week does not make the byte invalid.
                    b &= 0x1F;
                }
                // A nibble above 9 throws here and the catch sets isNull. Fields decoded from
                // earlier bytes keep their new values.
                int v = BcdUtils.bcdToInt(b);
                switch (part) {
                    case "SS": second = v; break;
                    case "MI": minitue = v; break;
                    case "HH": hour = v; break;
                    case "DD": day = v; break;
                    case "MM": month = v; break;
                    case "YY": year = v; break;
                }
            }
            isNull = false;
        } catch (Exception e) {
            isNull = true;
        }
    }

    protected byte[] getArray(String layout) {
        byte[] bfData = new byte[layout.length() / 2];
        for (int i = 0; i < bfData.length; i++) {
            String part = layout.substring(i * 2, i * 2 + 2);
            int v = 0;
            switch (part) {
                case "SS": v = second; break;
                case "MI": v = minitue; break;
                case "HH": v = hour; break;
                case "DD": v = day; break;
                case "MM": v = month; break;
                case "YY": v = year; break;
            }
            // Each field is written as its tens and units digits only. A part the switch does not
            // know gives a zero byte.
            bfData[i] = BcdUtils.intToBcd(v);
        }
        return bfData;
    }

    public Date getDate() {
        Calendar c = Calendar.getInstance();
        c.clear();
        // clear() zeroes the milliseconds. Because Calendar is lenient by default, out-of-range
        // fields roll over instead of failing.
        c.set(2000 + year, month - 1, day, hour, minitue, second);
        return c.getTime();
    }

    public void setDate(Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        year = c.get(Calendar.YEAR) % 100;
        month = c.get(Calendar.MONTH) + 1;
        day = c.get(Calendar.DAY_OF_MONTH);
        hour = c.get(Calendar.HOUR_OF_DAY);
        minitue = c.get(Calendar.MINUTE);
        second = c.get(Calendar.SECOND);
        isNull = false;
    }

    public int getYear() { return year; }
    public int getMonth() { return month; }
    public int getDay() { return day; }
    public int getHour() { return hour; }
    public int getMinute() { return minitue; }
    public int getSecond() { return second; }

    /**
     * The setters take raw bytes with no range check and return this for chaining. They do not
     * touch isNull.
     */
    public DataTypeDateBase setYear(byte year) { this.year = year; return this; }
    public DataTypeDateBase setMonth(byte month) { this.month = month; return this; }
    public DataTypeDateBase setDay(byte day) { this.day = day; return this; }
    public DataTypeDateBase setHour(byte hour) { this.hour = hour; return this; }
    public DataTypeDateBase setMinute(byte minute) { this.minitue = minute; return this; }
    public DataTypeDateBase setSecond(byte second) { this.second = second; return this; }
}
