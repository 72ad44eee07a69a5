/*
 * Appends log lines to per-category text files under a folder named for the current date in the
 * app's external files area. saveLog creates the folder if needed and writes a timestamp, then the
 * caller's file, line and method, then the message. getStackTrace depends on being called directly
 * from saveLog to find that caller.
 */
package com.evtevia.pda.mdrh.log;

import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 *
 * 日志保存
 *
 */

public class HzLogSaveUtil {

    /**
     * The two trailing spaces in the pattern separate the timestamp from the message that follows.
     */
    private static SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss  ", Locale.getDefault());
    private static SimpleDateFormat dayFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
    /**
     * Computed once when the class loads, so every write in the same process goes to that day's
     * folder.
     */
    private static String logSavePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Android/data/com.evtevia.pda.mdrh/files/log/" + dayFormat.format(new Date());

    /**
     * Each constant names the file that its entries go to inside the day folder.
     */
    public enum LogType {

        LOGIN("login.txt"),
        MQTT("mqtt.txt"),
        WORKORDER("workorder.txt"),
        DATABASE("database.txt"),
        WEB("web.txt");

        private String name;

        LogType(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }

        /**
         * Enum constants are single shared instances, so this renames the target file for every
         * later caller.
         */
        public void setName(String name) {
            this.name = name;
        }
    }

    /**
     * 保存指定位置的文本
     *
     * @param info 日志内容
     * @param type 日志类型
     */
    public static void saveLog(String info, LogType type) {
        File file = new File(logSavePath);
        if (!file.exists()) {
            file.mkdirs();
        }
        File currentFile = new File(file, type.getName());
        FileWriter writer = null;
        try {
            // true opens in append mode, so existing entries are kept.
            writer = new FileWriter(currentFile, true);//append
            writer.write(format.format(new Date()) + getStackTrace(info) + "\r\n");
        } catch (IOException e) {
            e.printStackTrace();
            Log.e("cj", "日志存储失败:" + e.getMessage());
        } finally {
            // Closing in finally releases the file handle even when the write fails.
            if (writer != null) {
                try {
                    writer.flush();
                    writer.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 格式化日志,加上文件名,行号,方法名
     *
     * @param content 日志内容
     * @return 格式化后的日志
     */
    private static String getStackTrace(String content) {
        Throwable throwable = new Throwable();
        //获取当前调用栈
        final StackTraceElement[] stackTrace = throwable.getStackTrace();
        // Index 0 is getStackTrace and index 1 is saveLog, so at least three frames are needed to
        // reach the caller.
        if (2 < stackTrace.length) {
            //2代表调用saveLog的方法
            StackTraceElement targetElement = stackTrace[2];
            if (targetElement != null && targetElement.getFileName() != null) {
                int lineNumber = targetElement.getLineNumber();
                String fileName = targetElement.getFileName();
                String methodName = targetElement.getMethodName();
                content = String.format(Locale.getDefault(), "[(%s:%d).%s()] %s",
                        fileName, lineNumber, methodName, content);
            }
        }
        return content;
    }

}
