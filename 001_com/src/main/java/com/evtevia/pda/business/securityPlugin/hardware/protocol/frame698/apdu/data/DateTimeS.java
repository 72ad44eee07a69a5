/*
 * Splits a 14-character hex date_time_s into six numbers and formats them as yyyy-MM-dd HH:mm:ss,
 * without checking their ranges.
 */
package com.evtevia.pda.business.securityPlugin.hardware.protocol.frame698.apdu.data;

/**
 * 698 date_time_s: year (2 bytes), month, day, hour, minute, second, as 14 hex characters.
 */
public class DateTimeS {
    private final int[] fields = new int[6];

    public DateTimeS(String hex) {
        fields[0] = Integer.parseInt(hex.substring(0, 4), 16);
        for (int i = 1; i < 6; i++) {
            // For i from 1 to 5 this reads characters 4-6, 6-8, and so on up to 12-14: the
            // one-byte fields after the two-byte year.
            fields[i] = Integer.parseInt(hex.substring(2 + i * 2, 4 + i * 2), 16);
        }
    }

    /** yyyy-MM-dd HH:mm:ss */
    public String format() {
        return String.format("%04d-%02d-%02d %02d:%02d:%02d",
                fields[0], fields[1], fields[2], fields[3], fields[4], fields[5]);
    }
}
