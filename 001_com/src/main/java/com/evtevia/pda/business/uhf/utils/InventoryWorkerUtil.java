/*
 * Runs continuous UHF tag inventory through one shared ContinuousInventoryWorker and hands
 * de-duplicated tags to one listener on the main thread. The worker callback turns each tag into a
 * hex UII string and adds it to an RFIDInfoBeanPool. A Timer polls one entry every 300 ms and
 * posts it to a main-looper Handler, which calls the listener. initContext must run before
 * inventory, because inventory uses the wake locker it creates.
 */
package com.evtevia.pda.business.uhf.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.RemoteException;
import android.util.Log;

import com.ralvivan.bluetoothlibrary.support.uhf_blue.blueluodanD2.openapi.uhf.UhfD2;
import com.evtevia.pda.business.uhf.entity.RFIDInfoBean;
import com.evtevia.pda.business.uhf.modelD2.ContinuousInventoryListener;
import com.evtevia.pda.business.uhf.modelD2.ContinuousInventoryWorker;
import com.evtevia.pda.business.uhf.modelD2.PartialWakeLocker;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 序列号：{@link InventoryWorkerUtil}
 * 说明：盘点帮助类
 */

public class InventoryWorkerUtil {
    public interface InventroryListener {
        /**
         * 标签盘点
         *
         * @param uiiStr 数据
         * @param rssi   信号强度
         */
        void onTagInventory(String uiiStr, int rssi);

        /**
         * 盘点结束
         */
        void onFinished();
    }

    private InventoryWorkerUtil() {
    }

    /**
     * The holder class creates the singleton on the first getInstance call.
     */
    private static class Instance {
        private static InventoryWorkerUtil INSTANCE = new InventoryWorkerUtil();
    }

    public static InventoryWorkerUtil getInstance() {
        return Instance.INSTANCE;
    }

    Context context;
    private static final String TAG = "InventoryWorkerUtil";
    private static final int MSG_INVENTORY = 1101;
    private PartialWakeLocker mPartialWakeLocker;

    public void initContext(Context context) {
        this.context = context;
        mPartialWakeLocker = new PartialWakeLocker(context, "Activity0CmnAbstract");
    }

    public static int MaxHz = 0;

    //盘点结束时是否关闭EPC匹配（否则释放唤醒锁）
    private boolean finishOnStop = false;
    private InventroryListener inventroryListener;
    private Timer timer;
    private RFIDInfoBeanPool pool = new RFIDInfoBeanPool();

    /**
     * A running inventory is stopped and started again, and the wake lock is acquired on both
     * paths. The pool is not cleared here, so tags still queued from an earlier run go to the new
     * listener.
     */
    public void inventory(final InventroryListener inventroryListener) {
        if (worker.isInventroing()) {
            worker.stopInventory();
            mPartialWakeLocker.wakeLockAcquire();
            worker.startInventory();
        } else {
            mPartialWakeLocker.wakeLockAcquire();
            worker.startInventory();
        }
        this.inventroryListener = inventroryListener;
        startCallback();

    }

    @SuppressLint("HandlerLeak")
    private Handler inventoryHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_INVENTORY:
                    Bundle bundle = msg.getData();
                    String uiiStr = bundle.getString("uiiStr");
                    int rssi = bundle.getInt("rssi");
                    if (inventroryListener != null) {
                        inventroryListener.onTagInventory(uiiStr, rssi);
                    }
                    break;
            }
        }
    };

    //新定时回调
    private void startCallback() {
        //避免重复盘点时遗留旧的定时器
        if (timer != null) {
            // Cancelling the previous timer keeps a second 300 ms poller from draining the same
            // pool.
            timer.cancel();
        }
        timer = new Timer();
        // One tag is delivered per tick, starting at once. For example, ten distinct tags that
        // arrive together reach the listener at 0, 300, and so on up to 2700 ms.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                Message message = Message.obtain();
                message.what = MSG_INVENTORY;
                //从pool中poll出tag数据
                final RFIDInfoBean info = (RFIDInfoBean) pool.poll();
                if (info != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("uiiStr", info.getUiiStr());
                    bundle.putInt("rssi", info.getRssi());
                    message.setData(bundle);
                    inventoryHandler.sendMessage(message);
                }
            }
        }, 0, 300);
    }

    /**
     * 停止定时任务
     */
    private void stopTimer() {
        if (timer != null) {
            timer.cancel();
        }
        // Clearing drops any tags not yet delivered, so they never reach the listener.
        pool.clear();
    }


    /**
     * 停止盘点(非阻塞)
     */
    public void disInventory() {
        // When the worker is not inventorying, nothing happens, and the timer and pool are left as
        // they are.
        if (worker.isInventroing()) {
            worker.stopInventory();
            stopTimer();
        }
    }

    private final ContinuousInventoryListener workerLisener = new ContinuousInventoryListener() {

        @Override
        public void onTagInventory(UhfD2.UII epc, UhfD2.UmdFrequencyPoint frequency, Integer antennaPortNo, UhfD2.UmdRssi rssi)
                throws RemoteException {
            // The UII bytes become a compact hex string. For example, {0x30, 0x08} becomes "30 08
            // " and then "3008".
            String uii = DataTransfer.xGetString(epc.getBytes()).replace(" ", "").trim();
            Log.d(TAG, "盘点到的数据： " + uii + "信号强度" + rssi.getRssi());
            // A UII that is still waiting in the pool is rejected by the pool's add. After it is
            // polled, the same tag can be queued and delivered again.
            pool.add(new RFIDInfoBean(uii, rssi.getRssi()));
        }

        @Override
        public void onFinished() throws RemoteException {
            Log.d(TAG, "onFinished() returned: 停止盘点");
            // With finishOnStop false, the wake lock taken in inventory is released here.
            if (finishOnStop) {
                UhfD2.getInstance().iso18k6cSetAccessEpcMatch(UhfD2.UmdEpcMatchSetting.newInstanceOfDisable());
            } else {
                mPartialWakeLocker.wakeLockRelease();
            }
            if (inventroryListener != null) {
                inventroryListener.onFinished();
            }
        }

    };

    /**
     * Declared after workerLisener because field initializers run in text order; declaring it
     * earlier would pass a null listener to the worker.
     */
    private final ContinuousInventoryWorker worker = new ContinuousInventoryWorker(workerLisener);
}
