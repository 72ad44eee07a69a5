/*
 * Sends log lines to Android logcat and, once init(true) has run, also appends each line to the
 * run log file. The one-argument d, i and e overloads take their tag from the calling class. Every
 * level writes to logcat first and then passes the message to save, which writes to the file only
 * while file saving is on.
 */
package com.evtevia.pda.baselibrary.utils;

import android.util.Log;

import com.evtevia.pda.baselibrary.ConstPath;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 日志工具类：经 android.util.Log 输出；init(true) 后同时追加到程序流水记录文件 ConstPath.FUNC_LOG_PATH
 */
public class LogUtil {

    private static final String TAG = "LogUtil";

    /**
     * Off until init(true), so messages logged before that reach only logcat.
     */
    private static boolean saveToFile = false;

    private static String logPath = ConstPath.FUNC_LOG_PATH;

    /**
     * @param save true：日志同时写入流水记录文件
     */
    public static void init(boolean save) {
        saveToFile = save;
    }

    public static void d(String msg) {
        d(callerTag(), msg);
    }

    public static void d(String tag, String msg) {
        // String.valueOf makes a null message print as "null".
        Log.d(tag, String.valueOf(msg));
        save("D", tag, msg);
    }

    public static void i(String msg) {
        i(callerTag(), msg);
    }

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
        save("I", tag, msg);
    }

    public static void e(String msg) {
        e(callerTag(), msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
        save("E", tag, msg);
    }

    /**
     * 无 tag 时以调用者的类名为 tag
     */
    private static String callerTag() {
        // Stack frame 0 is callerTag, frame 1 is the one-argument d, i or e, and frame 2 is their
        // caller. This holds only when callerTag is called directly from those overloads.
        StackTraceElement[] trace = new Throwable().getStackTrace();
        if (trace.length > 2) {
            String name = trace[2].getClassName();
            // lastIndexOf gives -1 when there is no package, so +1 keeps the whole name;
            // "a.b.Outer$Inner" becomes "Outer$Inner".
            return name.substring(name.lastIndexOf('.') + 1);
        }
        return TAG;
    }

    /**
     * synchronized so lines from different threads are written one after another and never
     * interleave within the file.
     */
    private static synchronized void save(String level, String tag, String msg) {
        if (!saveToFile) {
            return;
        }
        File file = new File(logPath);
        File dir = file.getParentFile();
        // Creates missing parent directories on each write, so deleting the log directory while
        // the app runs doesn't stop logging.
        if (dir != null && !dir.exists()) {
            dir.mkdirs();
        }
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.getDefault()).format(new Date());
        // Append mode true keeps earlier lines. try-with-resources closes the writer after every
        // line, so each write opens the file again.
        try (FileWriter writer = new FileWriter(file, true)) {
            writer.write(time + " " + level + "/" + tag + ": " + msg + "\r\n");
        } catch (IOException e) {
            // Write failures go only to logcat and are not passed back into save, which avoids a
            // loop.
            Log.e(TAG, "日志写入失败:" + e.getMessage());
        }
    }
}
