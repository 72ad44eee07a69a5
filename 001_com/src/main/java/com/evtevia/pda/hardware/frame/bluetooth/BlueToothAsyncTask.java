package com.evtevia.pda.hardware.frame.bluetooth;

import com.evtevia.pda.business.transformerCalibrator.hardware.frame.bluetooth.BlueDeviceEntity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.AsyncTask;
import android.os.Handler;

/**
 * 外设蓝牙任务: listens for "blueconnect" (a BlueDeviceEntity in extra "name"; connects and
 * answers "blueconnectsuccess") and "bluesend" (frame hex in extra "name"); replies go to the
 * handler through blueTooth. Once cancelled, the receiver unregisters itself on its next receipt.
 */
public class BlueToothAsyncTask extends AsyncTask<String, Integer, Integer> {
    private final Context context;
    public BluetoothChatService blueTooth;

    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(final Context ctx, Intent intent) {
            if (isCancelled()) {
                context.unregisterReceiver(this);
                return;
            }
            final BluetoothChatService chat = blueTooth;
            if (chat == null) {
                return;
            }
            if ("bluesend".equals(intent.getAction())) {
                chat.sendData(intent.getStringExtra("name"));
                return;
            }
            final BlueDeviceEntity entity = intent.getParcelableExtra("name");
            new Thread(() -> {
                if (chat.connect(entity.device)) {
                    ctx.sendBroadcast(new Intent("blueconnectsuccess"));
                }
            }).start();
        }
    };

    public BlueToothAsyncTask(Context context, Handler handler) {
        this.context = context.getApplicationContext();
        blueTooth = new BluetoothChatService(handler);
    }

    /**
     * Registers on the calling thread as execute() starts, so the link listens at once whatever
     * other tasks the executor is still running.
     */
    @Override
    protected void onPreExecute() {
        IntentFilter filter = new IntentFilter("bluesend");
        filter.addAction("blueconnect");
        context.registerReceiver(receiver, filter);
    }

    @Override
    protected Integer doInBackground(String... params) {
        return 0;
    }

    @Override
    protected void onCancelled() {
        try {
            context.unregisterReceiver(receiver);
        } catch (IllegalArgumentException e) {
            // never registered, or already unregistered on receipt
        }
    }
}
