/*
 * Measures this app's download speed about once per second and reports it as text to one listener.
 * startShowNetSpeed records a starting byte count and time, then starts a Timer whose SpeedTask
 * calls showNetSpeed on the timer's background thread. showNetSpeed works out KB per second since
 * the previous sample and posts the text through the Handler, so the listener runs on the thread
 * that built this object. stop cancels the timer and posts a stopped message, and it does nothing
 * if no timer is running.
 */
package com.evtevia.pda.mdrh.monitor;

import android.content.Context;
import android.net.TrafficStats;
import android.os.Handler;

import com.evtevia.pda.baselibrary.utils.LogUtil;

import java.text.DecimalFormat;
import java.util.Timer;
import java.util.TimerTask;

public class NetWorkSpeedUtils {
    private static final String TAG = "wm";

    private Context context;

    public NetWorkSpeedUtils(Context context) {
        this.context = context;
    }

    /**
     * new Handler() binds to the Looper of the constructing thread, so this object must be created
     * on a thread with a Looper, such as the main thread.
     */
    private Handler handler = new Handler();
    /**
     * Non-null exactly while sampling runs; it serves as the started flag for startShowNetSpeed
     * and stop.
     */
    private Timer timer;

    // 定时器，用于定时获取网速
    private class SpeedTask extends TimerTask {

        @Override
        public void run() {
            showNetSpeed();
        }
    }

    /**
     * 启动显示网速
     */
    public void startShowNetSpeed() {
        // A second start while running is refused, so only one SpeedTask ever updates the shared
        // last values.
        if (timer != null) {
            LogUtil.e(TAG,"timer is already running!!!");
            return;
        }

        // Seeds the baseline so the first sample, taken 500 ms later, covers only that interval.
        lastTotalRxBytes = getTotalRxBytes();
        lastTimeStamp = System.currentTimeMillis();
        timer = new Timer();
        timer.schedule(new SpeedTask(), 500, 1000);
    }

    /**
     * 停止显示网速
     */
    public void stop() {
        if (timer != null) {
            timer.cancel();
            // Clearing the field lets startShowNetSpeed create a fresh Timer later, because a
            // cancelled Timer cannot be rescheduled.
            timer = null;

            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (networkSpeedListener != null) {
                        networkSpeedListener.networkSpeedChanged("网速监控已停止");
                    }
                }
            });
        }
    }

    /**
     * Previous sample, in KB and in milliseconds; written at start and then only on the timer
     * thread.
     */
    private long lastTotalRxBytes = 0;
    private long lastTimeStamp = 0;

    /**
     * 获取下载的总流量 （单位 KB）
     */
    private long getTotalRxBytes() {
        // Returns 0 when per-uid statistics are unsupported, otherwise the device-wide received
        // bytes divided by 1024, truncated to whole KB.
        return TrafficStats.getUidRxBytes(context.getApplicationInfo().uid) == TrafficStats.UNSUPPORTED ? 0 : (TrafficStats.getTotalRxBytes() / 1024);//转为KB
    }

    /**
     * 显示网速
     */
    private void showNetSpeed() {

        long totalRxBytes = getTotalRxBytes();
        long nowTimeStamp = System.currentTimeMillis();
        // KB delta times 1000 over elapsed ms gives KB/s, for example 3 KB over 2000 ms is
        // 3000/2000 = 1.5.
        double speed = ((double) ((totalRxBytes - lastTotalRxBytes) * 1000) / (nowTimeStamp - lastTimeStamp));//毫秒转换
        lastTimeStamp = nowTimeStamp;
        lastTotalRxBytes = totalRxBytes;
        // "#.#" keeps at most one decimal and drops a trailing zero, so 1.5 becomes "1.5" and
        // 2048.0 becomes "2048".
        final String speedText = new DecimalFormat("#.#").format(speed);

        handler.post(new Runnable() {
            @Override
            public void run() {
                if (networkSpeedListener != null) {
                    networkSpeedListener.networkSpeedChanged(speedText + " kb/s");
                }
            }
        });

    }

    /**
     * Read on the Handler thread when each posted message runs; null means updates are dropped
     * silently.
     */
    private OnNetworkSpeedListener networkSpeedListener;

    public void setNetworkSpeedListener(OnNetworkSpeedListener networkSpeedListener) {
        this.networkSpeedListener = networkSpeedListener;
    }

    public interface OnNetworkSpeedListener {
        /**
         * 网速字符串
         *
         * @param msg 网速
         */
        void networkSpeedChanged(String msg);
    }


}
