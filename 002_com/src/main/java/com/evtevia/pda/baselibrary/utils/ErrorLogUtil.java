/*
 * Writes error entries to daily text files under a log directory, through one shared instance that
 * init must prepare first: init stores the context, sets the directory from ConstPath and builds
 * the app and device info strings once. Every saveError and saveException call goes through
 * saveError(String, boolean, String), which gives up silently when init has not run, external
 * storage is not mounted or the directory cannot be made. generateLog then builds the entry, and
 * writeLog2File appends it to a file whose name is built from the type, package name, user code,
 * IMEI and current date. When usable space drops below 1 MiB, a single notice is written and
 * further entries are dropped until space returns.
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

/**
 * 保存错误日志到本地
 */
public class ErrorLogUtil {

    /**
     * Values meant for the type parameter, which becomes the first part of the log file name, so
     * each type gets its own file per day.
     */
    public static final String TYPE_WORK = "02APP日志";
    public static final String TYPE_CRASH = "03崩溃日志";

    private static final String DIR_NAME = "error_log";

    /**
     * Keys into COMMON_ERROR_PAIR; a code with no entry gives a null message, which is appended to
     * the entry as the text "null".
     */
    public static final int ERROR_TYPE_NETWORK = 1;
    public static final int ERROR_TYPE_SERVICE_ERROR = 2;
    public static final int ERROR_TYPE_RESPONSE_EMPTY = 3;
    public static final int ERROR_TYPE_RESPONSE_ERROR = 4;

    public static final int CLEAR_SCOPE_MONTH = 1;
    public static final int CLEAR_SCOPE_DAY_OFFSET = 2;

    /**
     * Number of stack frames appendStackTrace examines after skipping its own three internal
     * frames; skipped frames of this class still count toward it.
     */
    private static final int MAX_STACK_DEPTH = 5;
    private static ErrorLogUtil instance;
    /**
     * Frames whose class matches this name, ignoring case, are left out of the stack trace, so
     * wrappers such as saveError(int, String) do not show up.
     */
    private static final String CLASS_NAME = "com.evtevia.pda.baselibrary.utils.ErrorLogUtil";
    private String sLogDirName;
    private static final SimpleDateFormat LOG_FILE_NAME_FORMAT = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
    private static final SimpleDateFormat TIME_FORMAT = new SimpleDateFormat("HH:mm:ss", Locale.CHINA);
    private String sAppInfo;
    private String sDeviceInfo;
    /**
     * Set after the low-storage notice has been written, so the notice is written only once per
     * low-space period.
     */
    private boolean sPoorStorage;
    private static final SparseArray<String> COMMON_ERROR_PAIR = new SparseArray<>();
    private static final String CONTENT_PROVIDER_CONNECT = "content://com.evtevia.pda.mdrh.common.sharepreference.connect/";
    private static final String TABLE_SHAREPREFERENCE_INFO = "SHAREPREFERENCE_INFO";
    private Context context;

    public static ErrorLogUtil getInstance() {

        // The first call creates the instance; every later call returns that same object, whose
        // state init fills.
        if (instance == null) {
            instance = new ErrorLogUtil();
        }
        return instance;
    }

    static {
        COMMON_ERROR_PAIR.put(ERROR_TYPE_NETWORK, "无网络");
        COMMON_ERROR_PAIR.put(ERROR_TYPE_SERVICE_ERROR, "网络异常");
        COMMON_ERROR_PAIR.put(ERROR_TYPE_RESPONSE_EMPTY, "接口返回信息为空");
        COMMON_ERROR_PAIR.put(ERROR_TYPE_RESPONSE_ERROR, "接口返回错误信息");
    }

    public void init(Context context){
        this.context = context;
        // Only the first init sets the directory and builds the info strings; later calls just
        // replace the context used for file names and provider queries.
        if (sLogDirName == null) {
            sLogDirName = ConstPath.ERROR_LOG_PATH;
            setAPPInfo(context);
            setDeviceInfo();
        }
    }


    /**
     * 检查SD卡是否存在，并确保日志目录存在
     */
    private synchronized boolean checkEnvironment() {
        // A null directory means init was never called; returning false makes saveError drop the
        // entry without writing.
        if (sLogDirName == null
                || !Environment.MEDIA_MOUNTED.equalsIgnoreCase(Environment.getExternalStorageState())) {
            return false;
        }
        File dir = new File(sLogDirName);
        if (!dir.exists()) {
            // If the directory cannot be created the entry is dropped rather than written
            // elsewhere.
            if (!dir.mkdirs()) {
                return false;
            }
        }
        return true;
    }

    /**
     * 常见错误保存
     */
    public void saveError(int errorType, String extraInfo) {
        // The third argument is passed on as the type, so it becomes the file name prefix.
        // Example: saveError(ERROR_TYPE_NETWORK, t) writes the message "无网络", with the caller's
        // stack, to the file of type t.
        saveError(COMMON_ERROR_PAIR.get(errorType), true, extraInfo);
    }

    /**
     * 保存错误信息
     */
    public void saveError(String message, boolean isCustomErr, String type) {
        try {
            // Any exception while building or writing is printed and swallowed, so logging never
            // throws into the caller.
            if (!checkEnvironment()) {
                return;
            }
            String strInfo = generateLog(message, isCustomErr);
            writeLog2File(strInfo, type);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void saveException(Throwable throwable,  String type) {
        saveError(parseThrowable2String(throwable), false, type);
    }

    public void saveException(String exceptionMsg, String type) {
        saveError(exceptionMsg, false, type);
    }

    private void writeLog2File(String strInfo, String type) {
        // Threshold is 1024 * 1024 bytes. Traced: first low reading replaces the entry with the
        // notice and sets the flag; later low readings return at once; once space exceeds 1 MiB
        // the flag clears and normal entries resume.
        if (Environment.getExternalStorageDirectory().getUsableSpace() < 1024 * 1024) {
            if (sPoorStorage) {
                return;
            } else {
                strInfo = "time:" + TIME_FORMAT.format(new Date()) + "\tSD卡存储空间不足，不再写入日志文件";
                sPoorStorage = true;
            }
        } else if (sPoorStorage) {
            sPoorStorage = false;
        }
        // The name is rebuilt on each write, so a new date starts a new file; FileWriter opens in
        // append mode so earlier entries stay.
        File file = new File(sLogDirName, createZipFileName(type));
        try (FileWriter writer = new FileWriter(file, true)) {
            writer.write(strInfo);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private String generateLog(String message, boolean isCustomErr) {
        StringBuilder builder = new StringBuilder(
                "****************************************************>>>>\ntime:\t");
        builder.append(TIME_FORMAT.format(new Date()));
        builder.append("\nmessage:\n\t");
        builder.append(message).append("\n");
        // Custom errors have no Throwable, so the call site is recorded instead; exceptions
        // already carry their own trace in the message.
        if (isCustomErr) {
            appendStackTrace(builder);
        }
        // Both strings are set by init, which checkEnvironment guarantees has run before this
        // point.
        builder.append(sAppInfo).append(sDeviceInfo)
                .append("<<<<****************************************************\n\n");
        return builder.toString();
    }

    private void setDeviceInfo() {
        StringBuilder builder = new StringBuilder("device:\n");
        builder.append("\tMANUFACTURER = ").append(Build.MANUFACTURER).append("\n");
        builder.append("\tMODEL = ").append(Build.MODEL).append("\n");
        builder.append("\tDISPLAY = ").append(Build.DISPLAY).append("\n");
        builder.append("\tCPU_ABI = ").append(Build.CPU_ABI).append("\n");
        builder.append("\tCPU_ABI2 = ").append(Build.CPU_ABI2).append("\n");
        builder.append("\tHARDWARE = ").append(Build.HARDWARE).append("\n");
        builder.append("\tDEVICE = ").append(Build.DEVICE).append("\n");
        builder.append("\tVERSION.RELEASE = ").append(Build.VERSION.RELEASE).append("\n");
        builder.append("\tVERSION.SDK_INT = ").append(Build.VERSION.SDK_INT).append("\n");
        sDeviceInfo = builder.toString();
    }

    private void setAPPInfo(Context context) {
        StringBuilder builder = new StringBuilder();
        builder.append("APP:");
        try {
            // If the package lookup fails, only the "APP:" header and a newline are kept.
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(),
                    PackageManager.GET_ACTIVITIES);
            builder.append("\n\tpackageName=").append(context.getPackageName());
            builder.append("\n\tversionName=").append(packageInfo.versionName);
            builder.append("\n\tversionCode=").append(packageInfo.versionCode);
        } catch (Exception e) {
            e.printStackTrace();
        }
        builder.append("\n");
        sAppInfo = builder.toString();
    }

    private void appendStackTrace(StringBuilder builder) {
        builder.append("stack trace:");
        // In this fresh Throwable, frame 0 is appendStackTrace, 1 generateLog and 2
        // saveError(String, boolean, String), so reading starts at index 3 and covers at most
        // indices 3 to 7.
        final StackTraceElement[] stackTraceElements = new Throwable().getStackTrace();
        for (int i = 3, length = Math.min(MAX_STACK_DEPTH + 3, stackTraceElements.length); i < length; i++) {
            final StackTraceElement traceElement = stackTraceElements[i];
            if (traceElement == null || CLASS_NAME.equalsIgnoreCase(traceElement.getClassName())) {
                continue;
            }
            builder.append("\n\tat ");
            builder.append(traceElement.getClassName());
            builder.append(".");
            builder.append(traceElement.getMethodName());
            builder.append("(");
            builder.append(traceElement.getFileName());
            builder.append(":line ");
            builder.append(traceElement.getLineNumber());
            builder.append(")");
        }
        builder.append("\n");
    }

    /**
     * Prints the full trace, then walks getCause() and prints each cause's trace in turn into the
     * same buffer.
     */
    private String parseThrowable2String(Throwable throwable) {
        Writer info = new StringWriter();
        PrintWriter printWriter = new PrintWriter(info);
        throwable.printStackTrace(printWriter);
        Throwable cause = throwable.getCause();
        while (cause != null) {
            cause.printStackTrace(printWriter);
            cause = cause.getCause();
        }
        printWriter.close();
        String result = info.toString();
        try {
            info.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Produces type@#package@#user@#imei@#yyyyMMdd@#yyyyMMdd.txt, with the date repeated; a null
     * user code or IMEI appears as "null" in the name.
     */
    private String createZipFileName(String type) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
        Date date = new Date(System.currentTimeMillis());
        String strDateTime = sdf.format(date);
        String userNo = getSharepreferenceValue(context, "usercode", "usercode");
        String imeiNo = DeviceUtil.getDeviceIMEI(context);
        StringBuilder builder = new StringBuilder();
        builder.append(type).append("@#").append(context.getPackageName()).append("@#")
                .append(userNo).append("@#").append(imeiNo).append("@#")
                .append(strDateTime).append("@#").append(strDateTime).append(".txt");
        return builder.toString();
    }

    /**
     * 通过Provider获取存在Shareperference中的用户信息
     *
     * @param context  上下文对象
     * @param infoFile 根据不同功能信息所需要存的文件定义的参数
     */
    public String getSharepreferenceValue(Context context, String key, String infoFile) {
        // Queries the content provider with key and infoFile as selection arguments and no
        // selection string; returns null when the query throws, the cursor is null or no row
        // matches.
        ContentResolver contentResolver = context.getContentResolver();
        Uri uri = Uri.parse(CONTENT_PROVIDER_CONNECT + TABLE_SHAREPREFERENCE_INFO);  //配置uri
        String[] selectionArg = new String[]{key, infoFile};  //查询参数

        Cursor cursor;
        try {
            cursor = contentResolver.query(uri,
                    null, null, selectionArg, null);  //查询内容提供者
        } catch (Exception e) {  //拒绝访问异常
            return null;
        }

        if (cursor == null) {
            return null;
        }
        String value = null;
        // Every row is read and the first column of the last row wins.
        while (cursor.moveToNext()) {
            value = cursor.getString(0);
        }
        cursor.close();
        return value;
    }

}
