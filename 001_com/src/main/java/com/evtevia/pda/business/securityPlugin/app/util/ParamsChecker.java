/*
 * Validates a meter task's protocol type, terminal logic address and list of read items before
 * use. Each check stops at the first rule broken and returns that rule's HZErrorCode, so callers
 * compare the result against ERROR_000000.
 */
package com.evtevia.pda.business.securityPlugin.app.util;

import com.evtevia.pda.business.securityPlugin.app.config.HZErrorCode;
import com.evtevia.pda.business.securityPlugin.app.entity.ReadMeterParam;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 任务参数校验: each check returns ERROR_000000 or the code of the first rule broken.
 */
public class ParamsChecker {
    /**
     * One day in milliseconds, used for the 60-day span limit.
     */
    private static final long DAY = 24L * 60 * 60 * 1000;

    /** 抄读数据项 */
    public static class ReadDate extends ReadMeterParam.ReadDate {
    }

    /** 规约类型: 01 645, 02 376.1, 03 698 */
    public HZErrorCode checkMeterAgreement(String agreement) {
        if (agreement == null || agreement.isEmpty()) {
            return HZErrorCode.ERROR_020005;
        }
        // matches needs the whole text to fit, so only "01", "02" and "03" pass, while "1" or "
        // 01" does not.
        if (!agreement.matches("0[1-3]")) {
            return HZErrorCode.ERROR_020006;
        }
        return HZErrorCode.ERROR_000000;
    }

    /** 终端逻辑地址: 8 hex digits */
    public HZErrorCode checkTerminalLogicAddress(String address) {
        if (address == null || !address.matches("[0-9a-fA-F]{8}")) {
            return HZErrorCode.ERROR_020019;
        }
        return HZErrorCode.ERROR_000000;
    }

    /**
     * Each item needs an 8-hex-digit data code and yyyy-MM-dd dates. Frozen data (codes "05..")
     * ends at yesterday at the latest, not before its start and at most 60 days after it; current
     * data is read for today.
     */
    public HZErrorCode checkMeterReadData(List<ReadDate> readDates) {
        if (readDates == null || readDates.isEmpty()) {
            return HZErrorCode.ERROR_020020;
        }
        // Strict parsing rejects a day past the month's end instead of rolling it into the next
        // month.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        format.setLenient(false);
        Date today;
        try {
            // Formatting now and parsing it back gives midnight at the start of today, so the date
            // comparisons below carry no time of day.
            today = format.parse(format.format(new Date()));
        } catch (ParseException e) {
            return HZErrorCode.ERROR_020022;
        }
        for (ReadDate readDate : readDates) {
            String code = readDate.getReadDataCode();
            if (code == null || !code.matches("[0-9a-fA-F]{8}")) {
                return HZErrorCode.ERROR_020021;
            }
            Date begin = parse(format, readDate.getReadBeginDate());
            if (begin == null) {
                return HZErrorCode.ERROR_020022;
            }
            Date end = parse(format, readDate.getReadEndDate());
            if (end == null) {
                return HZErrorCode.ERROR_020023;
            }
            // Items are checked in list order and the first failure is returned, so the items
            // after it go unchecked.
            if (code.startsWith("05")) {
                if (!end.before(today)) {
                    return HZErrorCode.ERROR_020024;
                }
                if (end.before(begin)) {
                    return HZErrorCode.ERROR_020025;
                }
                // Dates exactly 60 days apart still pass; 61 days apart fail.
                if (end.getTime() - begin.getTime() > 60 * DAY) {
                    return HZErrorCode.ERROR_020026;
                }
            } else if (!begin.equals(today) || !end.equals(today)) {
                return HZErrorCode.ERROR_020027;
            }
        }
        return HZErrorCode.ERROR_000000;
    }

    /**
     * A null or unparsable date gives null, which the caller maps to the begin date's or the end
     * date's own code.
     */
    private static Date parse(SimpleDateFormat format, String date) {
        try {
            return date == null ? null : format.parse(date);
        } catch (ParseException e) {
            return null;
        }
    }
}
