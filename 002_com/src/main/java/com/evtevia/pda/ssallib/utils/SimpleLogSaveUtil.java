/*
 * Appends timestamped lines to a text log file under the external storage directory, creating the
 * log folder when it is missing. Each call opens the file in append mode, writes one line and
 * closes it, so no file handle stays open between calls.
 */
package com.evtevia.pda.ssallib.utils;

import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class SimpleLogSaveUtil {
     /**
      * The pattern ends in two spaces, which separate the timestamp from the message on each line.
      */
     private static SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss  ", Locale.getDefault());
     private static final String logPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Android/data/com.evtevia.pda.web/log";

    //保存日志
 public static void saveLog(String logContent) {
        File logFile = new File(logPath);
        if (!logFile.exists()) {
            logFile.mkdirs();
        }
        File file = new File(logFile, "jdoe.txt");
        FileWriter fileWriter = null;
        try {
            fileWriter = new FileWriter(file, true);// true为在文件后继续写
            // Each entry is the timestamp, the message and a CRLF line ending.
            fileWriter.write(format.format(new Date()) + logContent + "\r\n");
        } catch (IOException e) {
            // Write failures are only printed and logged, so callers never receive an exception.
            e.printStackTrace();
            Log.e("jd", "日志存储失败:" + e.getMessage());
        } finally {
            if (fileWriter != null) {
                try {
                    fileWriter.flush();
                    fileWriter.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
