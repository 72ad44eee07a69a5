/*
 * Samples this app's CPU share and memory use on a Timer every three seconds, then posts formatted
 * text to a listener on the thread that created the object. CPU share is the change in this
 * process's ticks divided by the change in total CPU ticks between two reads of /proc. Memory is
 * the process's total PSS. start and stop pair up through the timer field, and stop posts a final
 * "stopped" snapshot.
 */
package com.evtevia.pda.mdrh.monitor;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Debug;
import android.os.Handler;
import android.util.Log;

import com.evtevia.pda.mdrh.app.ZoomApplication;

import java.io.RandomAccessFile;
import java.text.DecimalFormat;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 不停的获取系统和当前进程的cpu情况和当前进程内存使用情况
 */
public class CPUMemoryUtils {
    private static final String TAG = "cj";

    private RandomAccessFile procStatFile;
    private RandomAccessFile appStatFile;
    /**
     * Null until the first sample; that sample only seeds these fields and reports 0.
     */
    private Long lastCpuTime;
    private Long lastAppCpuTime;

    /**
     * Bound to the looper of the constructing thread, so listener callbacks run there rather than
     * on the Timer thread.
     */
    private Handler handler = new Handler();
    private Timer timer;

    private CPUMemoryListener cpuMemoryListener;

    private DecimalFormat format = new DecimalFormat("0.#");

    public void start() {
        // A second start while the timer is running is logged and ignored.
        if (timer != null) {
            Log.e(TAG, "timer is already running!!!");
            return;
        }

        timer = new Timer();
        // First sample after 500 ms, then one every 3000 ms.
        timer.schedule(new MonitorTask(), 500, 3 * 1000);
    }

    public void stop() {
        if (timer != null) {
            timer.cancel();
            timer = null;
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (cpuMemoryListener != null) {
                        cpuMemoryListener.snapshot("CPU监控已停止", "内存监控已停止");
                    }
                }
            });
        }
    }

    private double sampleCPU() {
        long cpuTime;
        long appTime;
        double sampleValue = 0.0;
        try {
            // The files stay open between samples and are rewound instead of reopened.
            if (procStatFile == null || appStatFile == null) {
                procStatFile = new RandomAccessFile("/proc/stat", "r");
                appStatFile = new RandomAccessFile("/proc/" + android.os.Process.myPid() + "/stat", "r");
            } else {
                procStatFile.seek(0L);
                appStatFile.seek(0L);
            }
            //当前cpu全部时间
            String procStatString = procStatFile.readLine();
            // The aggregate line begins "cpu" followed by two spaces, so index 1 is empty and
            // indices 2 to 8 are the first seven time columns.
            String[] procStats = procStatString.split(" ");
            cpuTime = Long.parseLong(procStats[2]) + Long.parseLong(procStats[3])
                    + Long.parseLong(procStats[4]) + Long.parseLong(procStats[5])
                    + Long.parseLong(procStats[6]) + Long.parseLong(procStats[7])
                    + Long.parseLong(procStats[8]);

            //当前进程占用cpu时间
            String appStatString = appStatFile.readLine();
            String[] appStats = appStatString.split(" ");
            // Indices 13 and 14 are the process's user and system times.
            appTime = Long.parseLong(appStats[13]) + Long.parseLong(appStats[14]);

            //初次情况要设置初始值，不可以参与计算
            if (lastCpuTime == null && lastAppCpuTime ==null) {
                lastCpuTime = cpuTime;
                lastAppCpuTime = appTime;
                return sampleValue;
            }

            //返回cpu占用率
            sampleValue = 100 * ((double)(appTime - lastAppCpuTime) / (double)(cpuTime - lastCpuTime));
            lastCpuTime = cpuTime;
            lastAppCpuTime = appTime;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return sampleValue;
    }

    private double sampleMemory() {
        double sampleValue = 0.0;
        try {
            ActivityManager activityManager = (ActivityManager) ZoomApplication.getInstance().getSystemService(Context.ACTIVITY_SERVICE);
            Debug.MemoryInfo[] processMemoryInfo = activityManager.getProcessMemoryInfo(new int[]{android.os.Process.myPid()});
            if (processMemoryInfo.length > 0) {
                int totalPss = processMemoryInfo[0].getTotalPss();
                if (totalPss >= 0) {
                    // PSS is in kilobytes, e.g. 52736 / 1024 = 51.5, shown as "51.5MB"; a failure
                    // or a negative value reports 0.
                    sampleValue = totalPss / 1024.0;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return sampleValue;
    }

    private class MonitorTask extends TimerTask {
        @Override
        public void run() {
            final String memory = format.format(sampleMemory());
            // Memory is sampled before CPU; the "0.#" pattern keeps at most one decimal, e.g. 5.04
            // becomes "5".
            final String cpu = format.format(sampleCPU());
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (cpuMemoryListener != null) {
                        // Any minus sign is removed, so a negative ratio is shown as its absolute
                        // value.
                        String text = cpu.replace("-", "");
                        cpuMemoryListener.snapshot(text + "%", memory + "MB");
                    }
                }
            });
        }
    }

    public void setCpuMemoryListener(CPUMemoryListener cpuMemoryListener) {
        this.cpuMemoryListener = cpuMemoryListener;
    }

    public interface CPUMemoryListener {
        void snapshot(String cpuSnapshot, String memorySnapshot);
    }
}
