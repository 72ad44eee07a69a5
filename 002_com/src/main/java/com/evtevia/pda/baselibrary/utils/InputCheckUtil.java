/*
 * Static regex checks for settings input. Each check returns false for null instead of throwing,
 * so callers can pass raw field text straight in.
 */
package com.evtevia.pda.baselibrary.utils;

import java.util.regex.Pattern;

/**
 * 输入校验: addresses typed in the settings and the request URLs built from them.
 */
public class InputCheckUtil {

    /** http(s)://host[:port][/path] with no blanks. */
    public static final String checkUrl = "^(http|https)://[^\\s/:]+(:\\d{1,5})?(/\\S*)?$";

    private static final Pattern IP = Pattern.compile(
            "^((25[0-5]|2[0-4]\\d|1\\d\\d|[1-9]?\\d)\\.){3}(25[0-5]|2[0-4]\\d|1\\d\\d|[1-9]?\\d)$");

    /** True when input is not null and matches regex as a whole. */
    public static boolean checkInput(String input, String regex) {
        return input != null && Pattern.matches(regex, input);
    }

    /** Dotted IPv4 address, each part 0-255. */
    public static boolean isIP(String ip) {
        return ip != null && IP.matcher(ip).matches();
    }

    /** Port number 1-65535. */
    public static boolean isPORT(String port) {
        // Limiting the input to at most five digits keeps parseInt from overflowing or throwing.
        // "00080" passes and parses to 80; "0" and "65536" fail the range test below.
        if (port == null || !port.matches("\\d{1,5}")) {
            return false;
        }
        int p = Integer.parseInt(port);
        return p >= 1 && p <= 65535;
    }
}
