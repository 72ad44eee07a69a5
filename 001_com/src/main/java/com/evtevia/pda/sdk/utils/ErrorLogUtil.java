/*
 * Appends plain-text error records to one file per calendar day in a directory on external
 * storage, and deletes old day files. init must run first, because it sets the directory path and
 * builds the app and device text. Until then checkEnvironment fails, and every save or clear
 * returns without doing anything. Each save builds a record in generateLog (time, message,
 * optional caller frames, app block, device block) and hands it to writeLog2File, which appends it
 * to today's file. Exceptions thrown while saving or clearing are caught and printed, not passed
 * to the caller.
 */
package com.evtevia.pda.sdk.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.support.annotation.IntDef;
import android.support.annotation.IntRange;
import android.util.SparseArray;

import java.io.File;
import java.io.FileWriter;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.Writer;
import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class ErrorLogUtil {

    /**
     * Codes accepted by saveError(int); each one maps to a fixed message in COMMON_ERROR_PAIR.
     */
    public static final int ERROR_TYPE_NETWORK = 1;
    public static final int ERROR_TYPE_SERVICE_ERROR = 2;
    public static final int ERROR_TYPE_RESPONSE_EMPTY = 3;
    public static final int ERROR_TYPE_RESPONSE_ERROR = 4;
    @IntDef({ERROR_TYPE_NETWORK, ERROR_TYPE_SERVICE_ERROR, ERROR_TYPE_RESPONSE_EMPTY, ERROR_TYPE_RESPONSE_ERROR})
    @Retention(RetentionPolicy.SOURCE)
    @Documented
    @interface ErrorType {

    }

    /**
     * Picks the filter clear uses: files from any month other than the current one, or files older
     * than a number of days.
     */
    public static final int CLEAR_SCOPE_MONTH = 1;
    public static final int CLEAR_SCOPE_DAY_OFFSET = 2;
    @IntDef({CLEAR_SCOPE_MONTH, CLEAR_SCOPE_DAY_OFFSET})
    @Retention(RetentionPolicy.SOURCE)
    @Documented
    @interface LogClearScope {

    }

    /**
     * Upper bound on the caller frames appendStackTrace reads; frames from this class are skipped,
     * so fewer may be printed.
     */
    private static final int MAX_STACK_DEPTH = 5;

    private static final String DIR_NAME = "error_log";

    /**
     * The clear filters also parse file names with this format, so file naming and parsing must
     * use the same pattern.
     */
    private static final SimpleDateFormat LOG_FILE_NAME_FORMAT = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
    private static final SimpleDateFormat TIME_FORMAT = new SimpleDateFormat("HH:mm:ss", Locale.CHINA);

    /**
     * A type missing from this map yields null, which StringBuilder writes into the record as the
     * text "null".
     */
    private static final SparseArray<String> COMMON_ERROR_PAIR = new SparseArray<>();

    /**
     * Null until init runs; checkEnvironment treats null as not initialised.
     */
    private static String sLogDirName;

    /**
     * Set once usable space drops below 1 MiB, so that only one low-space notice is written;
     * cleared again when space recovers. It is volatile so the change is visible across threads.
     */
    private static volatile boolean sPoorStorage;

    /**
     * Text blocks computed once in init and appended to every record.
     */
    private static String sAppInfo;
    private static String sDeviceInfo;

    static {
        COMMON_ERROR_PAIR.put(ERROR_TYPE_NETWORK, "无网络");
        COMMON_ERROR_PAIR.put(ERROR_TYPE_SERVICE_ERROR, "网络异常");
        COMMON_ERROR_PAIR.put(ERROR_TYPE_RESPONSE_EMPTY, "接口返回信息为空");
        COMMON_ERROR_PAIR.put(ERROR_TYPE_RESPONSE_ERROR, "接口返回错误信息");
    }

    public synchronized static void init(Context context) {
        // Only the first call takes effect; later calls keep the first context's package path and
        // info.
        if (sLogDirName == null) {
            sLogDirName = Environment.getExternalStorageDirectory().getAbsolutePath()
                    + File.separator
                    + context.getPackageName()
                    + File.separator
                    + DIR_NAME;
            setAPPInfo(context);
            setDeviceInfo();
        }
    }

    /**
     * Needs both an initialised path and mounted external storage; creates the directory when it
     * is missing and returns false if that fails.
     */
    private synchronized static boolean checkEnvironment() {
        if (sLogDirName == null
                || !Environment.MEDIA_MOUNTED.equalsIgnoreCase(Environment.getExternalStorageState())) {
            return false;
        }

        File logDir = new File(sLogDirName);
        return logDir.exists() || logDir.mkdirs();
    }

    /**
     * The only save path in this class that records caller frames.
     */
    public static void saveError(@ErrorType int type) {
        saveError(COMMON_ERROR_PAIR.get(type), true);
    }

    public static void saveError(String infoText, boolean printStack) {
        try {
            if (!checkEnvironment()) {
                return;
            }

            String text = generateLog(infoText, printStack);

            writeLog2File(text);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stores the full trace text as the message, so no caller frames are added.
     */
    public static void saveException(Throwable throwable) {
        String stackTraceStr = parseThrowable2String(throwable);
        saveError(stackTraceStr, false);
    }

    public static void saveException(String infoText) {
        saveError(infoText, false);
    }

    public static void clear() {
        // The day count 10 is ignored under the month scope.
        clear(CLEAR_SCOPE_MONTH, 10);
    }

    /**
     * dayOffset matters only for CLEAR_SCOPE_DAY_OFFSET. Its 1 to 15 range keeps the int
     * millisecond product in FileFilterByDayOffset inside int range: 15 days is 1,296,000,000 ms.
     * Unknown scopes fall through to the month filter.
     */
    public static void clear(@LogClearScope int scope, @IntRange(from = 1, to = 15) int dayOffset) {
        try {
            if (!checkEnvironment()) {
                return;
            }
            File logDir = new File(sLogDirName);
            FilenameFilter filter;
            switch (scope) {
                case CLEAR_SCOPE_DAY_OFFSET:
                    filter = new FileFilterByDayOffset(dayOffset);
                    break;
                case CLEAR_SCOPE_MONTH:
                default:
                    filter = new FileFilterByMonth();
                    break;
            }

            File[] files = logDir.listFiles(filter);
            for (File file : files) {
                if (file.isFile() && file.delete()) {
                    // Each deletion is itself logged to today's file, which neither filter ever
                    // matches.
                    saveError(String.format("删除了日志文件：%s", file.getName()), false);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static void writeLog2File(String text) {
        // Threshold is 1 MiB of usable space on external storage. On the first write below it, the
        // record is replaced by a single timed notice and the flag is set. Later writes are
        // dropped until space rises again.
        if (Environment.getExternalStorageDirectory().getUsableSpace() < (1024 * 1024)) {
            if (sPoorStorage) {
                return;
            }

            text = "time:"
                    + TIME_FORMAT.format(new Date())
                    + "\t"
                    + "SD卡存储空间不足，不再写入日志文件";
            sPoorStorage = true;
        } else {
            if (sPoorStorage) {
                sPoorStorage = false;
            }
        }

        // The file is named after today's date in yyyy-MM-dd form plus ".txt". The writer opens in
        // append mode, so records build up over the day.
        File logTxtFile = new File(sLogDirName, LOG_FILE_NAME_FORMAT.format(new Date()) + ".txt");

        try (FileWriter fileWriter = new FileWriter(logTxtFile, true)) {
            fileWriter.write(text);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Record layout: opening marker line, time, indented message, optional stack section, app
     * block, device block, then a closing marker and a blank line.
     */
    private static String generateLog(String infoText, boolean printStack) {
        StringBuilder sb = new StringBuilder();
        sb.append("****************************************************>>>>")
                .append("\n")
                .append("time:")
                .append("\t")
                .append(TIME_FORMAT.format(new Date()))
                .append("\n")
                .append("message:");
        sb.append("\n").append("\t").append(infoText);
        sb.append("\n");

        if (printStack) {
            appendStackTrace(sb);
        }

        sb.append(sAppInfo);
        sb.append(sDeviceInfo);

        sb.append("<<<<****************************************************")
                .append("\n").append("\n");

        return sb.toString();
    }

    /**
     * Reads android.os.Build fields once at init into one indented block.
     */
    private static void setDeviceInfo() {
        sDeviceInfo = "device:"
                + "\n"
                + "\tMANUFACTURER = " + Build.MANUFACTURER
                + "\n"
                + "\tMODEL = " + Build.MODEL
                + "\n"
                + "\tDISPLAY = " + Build.DISPLAY
                + "\n"
                + "\tCPU_ABI = " + Build.CPU_ABI
                + "\n"
                + "\tCPU_ABI2 = " + Build.CPU_ABI2
                + "\n"
                + "\tHARDWARE = " + Build.HARDWARE
                + "\n"
                + "\tDEVICE = " + Build.DEVICE
                + "\n"
                + "\tVERSION.RELEASE = " + Build.VERSION.RELEASE
                + "\n"
                + "\tVERSION.SDK_INT = " + Build.VERSION.SDK_INT
                + "\n";
    }

    /**
     * If the package lookup fails, the block holds only the header and a newline, and the failure
     * is printed.
     */
    private static void setAPPInfo(Context context) {
        StringBuilder sb = new StringBuilder("APP:");

        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_ACTIVITIES);
            sb.append("\n").append("\t")
                    .append("packageName=").append(context.getPackageName())
                    .append("\n").append("\t")
                    .append("versionName=").append(packageInfo.versionName)
                    .append("\n").append("\t")
                    .append("versionCode=").append(packageInfo.versionCode);
        } catch (Exception e) {
            e.printStackTrace();
        }

        sb.append("\n");

        sAppInfo = sb.toString();
    }

    /**
     * Must equal this class's fully qualified name, or this class's own frames appear in the stack
     * section.
     */
    private static final String CLASS_NAME = "com.evtevia.pda.sdk.utils.ErrorLogUtil";

    private static void appendStackTrace(StringBuilder sb) {
        sb.append("stack trace:");

        //通过打印堆栈信息获取函数调用顺序
        StackTraceElement[] traceElement = new Throwable().getStackTrace();
        // Frames 0 to 2 are this method, generateLog and saveError(String, boolean), so reading
        // starts at index 3. With 20 frames, indices 3 to 7 are read, at most five.
        int maxDepth = Math.min(MAX_STACK_DEPTH + 3, traceElement.length);
        StackTraceElement ste;
        for (int i = 3; i < maxDepth; i++) {
            ste = traceElement[i];
            if (ste == null) {
                continue;
            }
            // Through saveError(int), frame 3 is saveError(int) itself and is skipped here,
            // leaving at most four outside frames.
            if (!CLASS_NAME.equalsIgnoreCase(ste.getClassName())) {
                sb.append("\n").append("\t").append("at ")
                        .append(ste.getClassName()).append(".").append(ste.getMethodName())
                        .append("(").append(ste.getFileName()).append(":line ").append(ste.getLineNumber()).append(")");
            }
        }

        sb.append("\n");
    }

    private static class FileFilterByMonth implements FilenameFilter {

        /**
         * Month at the moment the filter is built, 0-based as Calendar returns it.
         */
        private final int MONTH_NOW = Calendar.getInstance().get(Calendar.MONTH);

        @Override
        public boolean accept(File file, String name) {
            // Strips the extension and parses the rest as a date; a name that does not parse is
            // kept.
            int endIndex = name.lastIndexOf(".");
            String fileDateStr = name.substring(0, endIndex);
            try {
                Date fileDate = LOG_FILE_NAME_FORMAT.parse(fileDateStr);
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(fileDate);
                int monthOfY = calendar.get(Calendar.MONTH);
                // Only the month field is compared; the year is not read.
                return MONTH_NOW != monthOfY;

            } catch (ParseException e) {
                e.printStackTrace();
            }
            return false;
        }
    }

    private static class FileFilterByDayOffset implements FilenameFilter {

        /**
         * Current time when the filter is built, and the age threshold in milliseconds.
         */
        private final long mTimeToday;
        private final long mTimeOffset;

        private FileFilterByDayOffset(int dayOffset) {
            mTimeToday = new Date().getTime();
            mTimeOffset = dayOffset * 24 * 60 * 60 * 1000;
        }

        @Override
        public boolean accept(File file, String name) {
            int endIndex = name.lastIndexOf(".");
            String fileDateStr = name.substring(0, endIndex);
            try {
                Date fileDate = LOG_FILE_NAME_FORMAT.parse(fileDateStr);
                long timeFile = fileDate.getTime();
                // The parsed date is local midnight of the file's day, so a file's age counts from
                // then. With dayOffset 10 (864,000,000 ms), a file dated ten days back is 10.5
                // days old at noon and is deleted. At exactly midnight its age equals the
                // threshold and it is kept.
                return mTimeToday - timeFile > mTimeOffset;
            } catch (ParseException e) {
                e.printStackTrace();
            }
            return false;
        }
    }

    /**
     * Writes the trace through a PrintWriter into a StringWriter, then prints each cause's trace
     * again on its own after the full trace.
     */
    private static String parseThrowable2String(Throwable throwable) {
        Writer writer = new StringWriter();
        PrintWriter printWriter = new PrintWriter(writer);
        throwable.printStackTrace(printWriter);
        Throwable cause = throwable.getCause();
        while (cause != null) {
            cause.printStackTrace(printWriter);
            cause = cause.getCause();
        }
        // Closing the PrintWriter flushes it before the text is read.
        printWriter.close();
        String result = writer.toString();
        try {
            writer.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return result;
    }

}
