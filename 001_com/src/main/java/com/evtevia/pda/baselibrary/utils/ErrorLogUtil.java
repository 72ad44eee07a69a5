/*
 * Appends error and crash text to a per-day text file under ConstPath.ERROR_LOG_PATH. init must
 * run first: it sets the log directory and builds the app and device blocks once, and until then
 * the save calls write nothing. A save runs saveError, checkEnvironment, generateLog (with the
 * caller's stack when asked) and writeLog2File. The file name combines the caller's string, the
 * package, a user code read through a plugin content provider, the value from
 * DeviceUtil.getDeviceIMEI and today's date. One shared instance holds the context, the header
 * blocks and a low-storage flag.
 */
package com.evtevia.pda.baselibrary.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.util.SparseArray;

import com.qihoo360.replugin.RePlugin;
import com.qihoo360.replugin.loader.p.PluginProviderClient;
import com.evtevia.pda.baselibrary.ConstPath;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.Writer;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

@SuppressWarnings("WeakerAccess")
public class ErrorLogUtil {
    // 操作分类标识
    public static final String TYPE_WORK = "02APP日志";// 日常操作日志、错误日志等
    public static final String TYPE_CRASH = "03崩溃日志";// 崩溃日志文件

    // 常用的错误类型
    public static final int ERROR_TYPE_NETWORK = 1;
    public static final int ERROR_TYPE_SERVICE_ERROR = 2;
    public static final int ERROR_TYPE_RESPONSE_EMPTY = 3;
    public static final int ERROR_TYPE_RESPONSE_ERROR = 4;

    // 日志清理范围
    public static final int CLEAR_SCOPE_MONTH = 1;
    public static final int CLEAR_SCOPE_DAY_OFFSET = 2;

    // 日志文件夹名称
    private static final String DIR_NAME = "error_log";

    // 基础目录
    private String sLogDirName;

    // 最大栈深度
    private static final int MAX_STACK_DEPTH = 5;
    // 文件名格式
    private static final SimpleDateFormat LOG_FILE_NAME_FORMAT = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
    // 日志记录内时间格式
    private static final SimpleDateFormat TIME_FORMAT = new SimpleDateFormat("HH:mm:ss", Locale.CHINA);
    // 类名，用于筛选处理
    private static final String CLASS_NAME = ErrorLogUtil.class.getName();

    /**
     * Built once by the first init call and appended to the end of every entry.
     */
    private String sDeviceInfo;
    private String sAppInfo;
    // 是否存储空间不足
    private boolean sPoorStorage;

    /**
     * Maps the ERROR_TYPE_* codes to the fixed messages used by saveError(int, String); a code not
     * in the map yields null, which the entry shows as the text null.
     */
    private static final SparseArray<String> COMMON_ERROR_PAIR;

    static {
        COMMON_ERROR_PAIR = new SparseArray<>();
        COMMON_ERROR_PAIR.put(ERROR_TYPE_NETWORK, "无网络");
        COMMON_ERROR_PAIR.put(ERROR_TYPE_SERVICE_ERROR, "网络异常");
        COMMON_ERROR_PAIR.put(ERROR_TYPE_RESPONSE_EMPTY, "接口返回信息为空");
        COMMON_ERROR_PAIR.put(ERROR_TYPE_RESPONSE_ERROR, "接口返回错误信息");
    }

    private static ErrorLogUtil instance;
    private Context context;
    private static final String CONTENT_PROVIDER_CONNECT = "content://com.evtevia.pda.mdrh.common.sharepreference.connect/";
    private static final String TABLE_SHAREPREFERENCE_INFO = "SHAREPREFERENCE_INFO";

    public static ErrorLogUtil getInstance() {
        if (instance == null) instance = new ErrorLogUtil();
        return instance;
    }

    /**
     * The context is replaced on every call, but the directory and header blocks are set only on
     * the first call, because sLogDirName stays non-null afterwards.
     */
    public void init(Context context) {
        this.context = context;
        if (sLogDirName == null) {
            sLogDirName = ConstPath.ERROR_LOG_PATH;
            setAPPInfo(context);
            setDeviceInfo();
        }
    }

    /**
     * 确保目录存在
     */
    private synchronized boolean checkEnvironment() {
        if (sLogDirName == null) return false;
        if (!Environment.MEDIA_MOUNTED.equalsIgnoreCase(Environment.getExternalStorageState()))
            return false;

        File logDirFile = new File(sLogDirName);
        // Returns true if the directory exists or mkdirs creates it; otherwise the entry is
        // dropped without a write.
        return logDirFile.exists() || logDirFile.mkdirs();
    }

    public void saveError(int code, String phone) {
        // The caller's stack is included so the log shows where the common error was raised.
        saveError(COMMON_ERROR_PAIR.get(code), true, phone);
    }

    public void saveError(String error, boolean trace, String phone) {
        // An Exception from building or writing the entry is printed and swallowed, so it does not
        // reach the caller.
        try {
            if (checkEnvironment()) {
                String content = generateLog(error, trace);
                writeLog2File(content, phone);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void saveException(Throwable throwable, String phone) {
        // The throwable's own trace is the message, so no caller stack is added.
        saveError(parseThrowable2String(throwable), false, phone);
    }

    public void saveException(String error, String phone) {
        saveError(error, false, phone);
    }

    // 写入文件
    private void writeLog2File(String error, String phone) {
        //检查可用存储空间是否不足1M
        if (Environment.getExternalStorageDirectory().getUsableSpace() < 1024 * 1024) {
            // Below 1 MB free, the first call replaces the entry with a one-line notice and sets
            // the flag. Later calls return without writing while space stays low, and the else
            // branch clears the flag once space is back, so the notice is written again on the
            // next shortage.
            if (sPoorStorage) return;
            error = "time:" + TIME_FORMAT.format(new Date()) + "\t" + "SD卡存储空间不足，不再写入日志文件";
            sPoorStorage = true;
        } else if (sPoorStorage) sPoorStorage = false;

        // The name depends only on the day and the phone argument, so all entries for one day and
        // argument are appended to the same file, which FileWriter in append mode creates if
        // missing.
        File file = new File(sLogDirName, createZipFileName(phone));
        try (FileWriter fileWriter = new FileWriter(file, true)) {
            fileWriter.write(error);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    // 生成日志文本
    private String generateLog(String errorInfo, boolean withStackTrace) {
        StringBuilder builder = new StringBuilder();
        // Each entry is framed by asterisk lines marked >>>> and <<<<, and holds the HH:mm:ss
        // time, the message, an optional stack trace and the app and device blocks.
        builder.append("****************************************************>>>>")
                .append("\ntime:\t").append(TIME_FORMAT.format(new Date()))
                .append("\nmessage:\n\t").append(errorInfo).append("\n");
        if (withStackTrace) appendStackTrace(builder);
        builder.append(sAppInfo).append(sDeviceInfo).append("<<<<****************************************************\n\n");

        return builder.toString();
    }

    // 设备信息
    private void setDeviceInfo() {
        sDeviceInfo = "device:\n\tMANUFACTURER = " + Build.MANUFACTURER +
                "\n\tMODEL = " + Build.MODEL +
                "\n\tDISPLAY = " + Build.DISPLAY +
                "\n\tCPU_ABI = " + Build.CPU_ABI +
                "\n\tCPU_ABI2 = " + Build.CPU_ABI2 +
                "\n\tHARDWARE = " + Build.HARDWARE +
                "\n\tDEVICE = " + Build.DEVICE +
                "\n\tVERSION.RELEASE = " + Build.VERSION.RELEASE +
                "\n\tVERSION.SDK_INT = " + Build.VERSION.SDK_INT +
                "\n";
    }

    // app信息
    private void setAPPInfo(Context context) {
        StringBuilder builder = new StringBuilder();
        builder.append("APP:");
        try {
            // If the package lookup fails, the block keeps only the APP: label and a newline, and
            // logging still works.
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_ACTIVITIES);
            builder.append("\n\tpackageName=").append(context.getPackageName())
                    .append("\n\tversionName=").append(packageInfo.versionName)
                    .append("\n\tversionCode=").append(packageInfo.versionCode);
        } catch (Exception e) {
            e.printStackTrace();
        }
        builder.append("\n");
        sAppInfo = builder.toString();
    }

    // 方法栈
    private void appendStackTrace(StringBuilder builder) {
        builder.append("stack trace:");
        // A new Throwable captures the current stack; reached through saveError, frames 0 to 2 are
        // appendStackTrace, generateLog and saveError(String, boolean, String), so the loop starts
        // at index 3.
        StackTraceElement[] stackTraceElements = new Throwable().getStackTrace();
        // Indices 3 to 7 are examined at most; with a 6-frame stack only 3 to 5 are read.
        int traceCount = Math.min(MAX_STACK_DEPTH + 3, stackTraceElements.length);

        for (int i = 3; i < traceCount; i++) {// 忽略了3行
            StackTraceElement stackTraceElement = stackTraceElements[i];
            // Frames of this class still use up the window, so through saveError(int, String)
            // index 3 is that method, it is skipped, and at most four caller frames are printed.
            if (stackTraceElement == null || CLASS_NAME.equalsIgnoreCase(stackTraceElement.getClassName())) {
                // 未知方法、当前类的方法，忽略
                continue;
            }

            builder.append("\n\tat ").append(stackTraceElement.getClassName())
                    .append(".").append(stackTraceElement.getMethodName())
                    .append("(").append(stackTraceElement.getFileName())
                    .append(":line ").append(stackTraceElement.getLineNumber())
                    .append(")");
        }
        builder.append("\n");
    }

    // 异常信息
    private String parseThrowable2String(Throwable throwable) {
        Writer writer = new StringWriter();
        PrintWriter printWriter = new PrintWriter(writer);
        throwable.printStackTrace(printWriter);
        // Each cause in the chain is then printed by itself, from the nearest to the root.
        Throwable cause = throwable.getCause();
        while (cause != null) {
            cause.printStackTrace(printWriter);
            cause = cause.getCause();
        }
        printWriter.close();
        String result = writer.toString();
        try {
            writer.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 生成日志上报文件名
     *
     * @param type 分类
     * @return 日志上报文件名
     */
    private String createZipFileName(String type) {
        StringBuilder fileNameBuilder = new StringBuilder();
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
        String time = format.format(new Date(System.currentTimeMillis()));
        // A null user code is appended as the text null.
        String userCode = getSharepreferenceValue(context, "usercode", "usercode");
        String deviceId = DeviceUtil.getDeviceIMEI(context);
        // The result has the form type@#package@#userCode@#deviceId@#date@#date.txt, with date as
        // yyyyMMdd.
        fileNameBuilder.append(type).append("@#").append(context.getPackageName()).append("@#")
                .append(userCode).append("@#").append(deviceId).append("@#")
                .append(time).append("@#").append(time).append(".txt");
        return fileNameBuilder.toString();
    }

    public String getSharepreferenceValue(Context context, String key, String name) {
        Cursor spValue;
        ContentResolver contentResolver = context.getContentResolver();
        Uri uri = Uri.parse(CONTENT_PROVIDER_CONNECT + TABLE_SHAREPREFERENCE_INFO);
        try {
            String selectArgs[] = new String[]{name, key};
            // The query goes through RePlugin's PluginProviderClient with the plugin context,
            // passing name and key only as selection arguments with a null selection string; a
            // thrown exception or a null cursor gives null.
            spValue = PluginProviderClient.query(RePlugin.getPluginContext(), uri, null, null, selectArgs, null);
        } catch (Exception e) {
            return null;
        }
        if (spValue == null) {
            return null;
        }

        String strValue = null;
        // Only the first column of the last row is kept; with no rows the result is null.
        while (spValue.moveToNext()) {
            strValue = spValue.getString(0);
        }
        spValue.close();
        return strValue;
    }
}
