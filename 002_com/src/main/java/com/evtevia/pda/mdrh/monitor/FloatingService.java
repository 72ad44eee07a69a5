/*
 * Shows a floating overlay with network speed, CPU and memory readings while the service lives,
 * and lets the user drag it and park it at a screen edge. onCreate adds the overlay, wires the
 * NetWorkSpeedUtils and CPUMemoryUtils listeners to the MonitorView and starts both, and onDestroy
 * undoes all of that. The single layoutParams object and the hideTimer field are changed by the
 * drag listener and by delayed hide tasks, which the handler runs on the main thread. A static
 * flag lets other code ask whether the overlay is running.
 */
package com.evtevia.pda.mdrh.monitor;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowManager;

import com.evtevia.pda.mdrh.view.MonitorView;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 悬浮窗展示服务
 */
public class FloatingService extends Service {
    private static final String TAG = "cj";
    private WindowManager mWindowManager;
    private WindowManager.LayoutParams layoutParams;
    private MonitorView monitorView;
    private Handler handler = new Handler();
    /**
     * Static so isServiceRunning can answer without a service instance; set in onCreate and
     * cleared in onDestroy.
     */
    private static boolean isRunning;
    private int screenHeigth;
    private int screenWidth;
    /**
     * Holds the pending auto-hide; a new touch cancels it through stopHideTimer.
     */
    private Timer hideTimer;

    private NetWorkSpeedUtils netWorkSpeedUtils;
    private CPUMemoryUtils cpuMemoryUtils;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        isRunning = true;
        // The view is added before the monitors start, so their callbacks find monitorView set.
        showFloatingWindow();
        //网速计算
        netWorkSpeedUtils = new NetWorkSpeedUtils(this);
        netWorkSpeedUtils.setNetworkSpeedListener(new NetWorkSpeedUtils.OnNetworkSpeedListener() {
            @Override
            public void networkSpeedChanged(String speed) {
                if (monitorView != null) {
                    monitorView.setSpeedText(speed);
                }
            }
        });
        netWorkSpeedUtils.startShowNetSpeed();

        //cpu计算
        cpuMemoryUtils = new CPUMemoryUtils();
        cpuMemoryUtils.setCpuMemoryListener(new CPUMemoryUtils.CPUMemoryListener() {
            @Override
            public void snapshot(String cpuSnapshot, String memorySnapshot) {
                if (monitorView != null) {
                    monitorView.setCpuText(cpuSnapshot);
                }
                if (monitorView != null) {
                    monitorView.setMemoryText(memorySnapshot);
                }
            }
        });
        cpuMemoryUtils.start();

        DisplayMetrics dm = getResources().getDisplayMetrics();
        screenHeigth = dm.heightPixels;
        screenWidth = dm.widthPixels;
    }

    /**
     * 展示悬浮框
     */
    private void showFloatingWindow() {
        mWindowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        monitorView = new MonitorView(this);
        monitorView.setOnTouchListener(new FloatingOnTouchListener(this));

        layoutParams = new WindowManager.LayoutParams();

        // Android 6.0 uses a toast window, 8.0 and later use the application overlay type, and
        // every other version falls back to a phone window.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.M) {
            layoutParams.type = WindowManager.LayoutParams.TYPE_TOAST;
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            layoutParams.type = WindowManager.LayoutParams.TYPE_PHONE;
        }

        // Not focusable, so key input still goes to the app underneath.
        layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        layoutParams.format = PixelFormat.RGBA_8888;
        layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // With right gravity, layoutParams.x counts from the right edge, which is why dragging
        // subtracts the horizontal movement.
        layoutParams.gravity = Gravity.CENTER_VERTICAL | Gravity.RIGHT;
        mWindowManager.addView(monitorView, layoutParams);
        hideView();
    }

    public static int dp2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel, e.g. 7 dp at density 1.5 gives
        // 10.5 + 0.5 = 11 px.
        return (int) (dpValue * scale + 0.5f);
    }

    public void stopHideTimer() {
        if (hideTimer != null) {
            hideTimer.cancel();
            hideTimer = null;
        }
    }

    /**
     * 3秒后自动隐藏到边上
     */
    private void hideView() {
        // Fires once after 3000 ms; the Timer thread only posts the work, so the view is changed
        // on the main thread.
        hideTimer = new Timer();
        hideTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        monitorView.hideToSide();
                        mWindowManager.updateViewLayout(monitorView, layoutParams);
                    }
                });

            }
        }, 3000L);
    }

    /**
     * 悬浮框点击，拖动监听器
     */
    private class FloatingOnTouchListener implements View.OnTouchListener {
        /**
         * Last raw pointer position, used to compute each move delta.
         */
        private int x;
        private int y;

        /**
         * Returned from onTouch: true consumes the gesture, while false leaves a short tap to the
         * view's own touch handling.
         */
        private boolean handleBySelf = false;

        private boolean isMoving = false;

        /**
         * Distance in pixels the pointer must travel from the down point before the gesture counts
         * as a drag.
         */
        private int touchSlop;

        private int downX;
        private int downY;

        FloatingOnTouchListener(Context context) {
            ViewConfiguration conf = ViewConfiguration.get(context);
            touchSlop = conf.getScaledTouchSlop();
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // Touching cancels any pending auto-hide and brings the view fully back with
                    // show().
                    stopHideTimer();
                    x = (int) event.getRawX();
                    y = (int) event.getRawY();
                    downX = x;
                    downY = y;
                    handleBySelf = false;
                    isMoving = false;
                    monitorView.show();
                    break;
                case MotionEvent.ACTION_MOVE:
                    int nowX = (int) event.getRawX();
                    int nowY = (int) event.getRawY();
                    int movedX = nowX - x;
                    int movedY = nowY - y;

                    // The side flag follows which half of the screen the finger is on.
                    if (nowX <= (screenWidth / 2)) {
                        ((MonitorView) v).setIsLeft(true);
                    } else {
                        ((MonitorView) v).setIsLeft(false);
                    }

                    x = nowX;
                    y = nowY;

                    // Measured from the down point, not the last move, so a slow drag still
                    // crosses the slop.
                    if (Math.abs(nowX - downX) > touchSlop || Math.abs(nowY - downY) > touchSlop) {
                        handleBySelf = true;
                        isMoving = true;
                    }

                    // Example: the finger moves 20 px right and 10 px down, so x falls by 20
                    // (closer to the right edge) and y rises by 10.
                    layoutParams.x = layoutParams.x - movedX;
                    layoutParams.y = layoutParams.y + movedY;

                    mWindowManager.updateViewLayout(v, layoutParams);
                    break;
                case MotionEvent.ACTION_UP:
                    long eventDuration = event.getEventTime() - event.getDownTime();
                    // A press held longer than the long-press timeout without dragging is also
                    // consumed.
                    if (!isMoving && ViewConfiguration.getLongPressTimeout() < eventDuration) {
                        handleBySelf = true;
                    }
                    //设置是否在屏幕内缓冲
                    int width = monitorView.getWidth();
                    // Only a release at or past either edge schedules hiding; a release inside the
                    // screen leaves the view where it is.
                    if (layoutParams.x <= 0 || layoutParams.x >= screenWidth - width) {
                        final float upRawX = event.getRawX();
                        hideTimer = new Timer();
                        hideTimer.schedule(new TimerTask() {
                            @Override
                            public void run() {
                                handler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        monitorView.hideToSide();
                                        int width = monitorView.getWidth();
                                        // A release on the left half sets x to the screen width
                                        // minus the hide width, which places the view against the
                                        // left edge; otherwise x is 0, flush right.
                                        if (upRawX <= (screenWidth / 2)) {
                                            layoutParams.x = screenWidth - dp2px(FloatingService.this, MonitorView.DEFAULT_HIDE_WIDTH);
                                        } else {
                                            layoutParams.x = 0;
                                        }

                                        mWindowManager.updateViewLayout(v, layoutParams);
                                    }
                                });

                            }
                        }, 3000L);
                    }
                    break;
            }
            return handleBySelf;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The pending hide is cancelled first so its delayed task does not touch the view after it
        // is removed.
        stopHideTimer();
        if (mWindowManager != null) {
            mWindowManager.removeView(monitorView);
        }
        netWorkSpeedUtils.stop();
        cpuMemoryUtils.stop();
        isRunning = false;
    }

    /**
     * 悬浮窗是否正在显示
     */
    public static boolean isServiceRunning() {
        return isRunning;
    }
}
