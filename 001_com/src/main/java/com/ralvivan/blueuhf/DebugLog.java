/*
 * Static logging front over android.util.Log and SerialLog. The String overloads write to Log
 * directly at the level in their name. The Object... overloads hand their parts to SerialLog,
 * except logDetail, which joins them itself. None of the logging methods check the flags.
 */
package com.ralvivan.blueuhf;

import android.util.Log;

/**
 * 调试日志开关: isEnabled() gates the verbose traces, isDebugEnabled() the debug ones.
 */
public final class DebugLog {
    /**
     * Both flags start false; volatile gives readers on every thread the latest value.
     */
    private static volatile boolean enabled = false;
    private static volatile boolean debugEnabled = false;

    private DebugLog() {
    }

    /** whether the traces are on */
    public static boolean allow() {
        return enabled;
    }

    public static boolean isEnabled() {
        return enabled;
    }

    public static boolean isDebugEnabled() {
        return debugEnabled;
    }

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void debug(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void verbose(String tag, String msg) {
        Log.v(tag, msg);
    }

    public static void verbose(String tag, Throwable e) {
        Log.v(tag, String.valueOf(e), e);
    }

    /** the parts joined as SerialLog joins them (byte arrays in hex, exceptions with their trace) */
    public static void verbose(String tag, Object... parts) {
        // With a single String argument, Java picks verbose(String, String) instead of this
        // overload, so plain messages bypass SerialLog.
        SerialLog.verbose(tag, parts);
    }

    public static void info(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void warn(String tag, String msg) {
        Log.w(tag, msg);
    }

    public static void error(String tag, String msg) {
        Log.e(tag, msg);
    }

    public static void log(String tag, String msg) {
        Log.v(tag, msg);
    }

    public static void log(String tag, Throwable e) {
        // Unlike verbose(String, Throwable), this hands the exception to SerialLog as its only
        // part.
        SerialLog.verbose(tag, e);
    }

    public static void logInfo(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void logInfo(String tag, Object... parts) {
        SerialLog.info(tag, parts);
    }

    public static void logError(String tag, String msg) {
        Log.e(tag, msg);
    }

    public static void logError(String tag, Object... parts) {
        SerialLog.error(tag, parts);
    }

    public static void logDetail(String tag, String msg) {
        Log.v(tag, msg);
    }

    public static void logDetail(String tag, Object... parts) {
        logParts(tag, parts);
    }

    public static void logParts(String tag, Object... parts) {
        // Parts are appended with no separator through String.valueOf, so a byte array prints as
        // its type-and-hash text, not in hex.
        StringBuilder sb = new StringBuilder();
        for (Object part : parts) {
            sb.append(part);
        }
        Log.v(tag, sb.toString());
    }
}
