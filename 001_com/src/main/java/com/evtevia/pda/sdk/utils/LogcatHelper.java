/*
 * Streams this process's logcat into files/log/logcat-<yyyy-MM-dd>.log on one background thread.
 * getInstance keeps a single helper per process. start launches the copy thread only once, and
 * later calls return at once. The thread runs logcat with time stamps, filtered to this pid, and
 * copies its output until the stream ends; any failure is logged as a warning.
 */
package com.evtevia.pda.sdk.utils;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Saves the process's logcat to a dated file in the app's files/log directory, on its own thread.
 */
public class LogcatHelper {

    private static final String TAG = "LogcatHelper";
    private static LogcatHelper instance;
    private final File dir;
    private Thread dumper;

    private LogcatHelper(Context context) {
        dir = new File(context.getFilesDir(), "log");
    }

    public static synchronized LogcatHelper getInstance(Context context) {
        if (instance == null) {
            instance = new LogcatHelper(context);
        }
        return instance;
    }

    public synchronized void start() {
        if (dumper != null) {
            return;
        }
        dumper = new Thread(new Runnable() {
            @Override
            public void run() {
                // The date is taken once when the thread starts, so a run that crosses midnight
                // keeps writing to the first day's file.
                String day = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
                dir.mkdirs();
                // Opened in append mode, so a second run on the same day adds to the existing file
                // instead of truncating it.
                try (OutputStream out = new FileOutputStream(new File(dir, "logcat-" + day + ".log"), true)) {
                    Process process = Runtime.getRuntime().exec(new String[]{"logcat", "-v", "time",
                            "--pid=" + android.os.Process.myPid()});
                    InputStream in = process.getInputStream();
                    byte[] buffer = new byte[4096];
                    for (int n; (n = in.read(buffer)) > 0; ) {
                        out.write(buffer, 0, n);
                    }
                } catch (Exception e) {
                    Log.w(TAG, "logcat not saved: " + e.getMessage());
                }
            }
        }, TAG);
        // Daemon thread, so the blocking read never keeps the process from exiting.
        dumper.setDaemon(true);
        dumper.start();
    }
}
