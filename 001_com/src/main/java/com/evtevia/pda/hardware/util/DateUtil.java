/*
 * Supplies the one date-time pattern of the hardware layer, with a fixed Chinese locale so output
 * does not follow the device's locale.
 */
package com.evtevia.pda.hardware.util;

import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Date formats of the hardware layer.
 */
public class DateUtil {

    /** A new formatter for date-times as yyyy-MM-dd HH:mm:ss (SimpleDateFormat is not thread-safe). */
    public static SimpleDateFormat getDateFormat() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
    }
}
