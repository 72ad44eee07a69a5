package com.evtevia.pda.business.transformerCalibrator.hardware.frame.bluetooth;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.AsyncTask;
import android.os.Handler;

/**
 * 校验仪蓝牙任务: listens for "bluesend" (frame hex in extra "name") and "blueconnect" (a
 * BlueDeviceEntity in extra "name") and passes them to the connection; replies go to handler.
 */
public class BlueToothAsyncTask extends AsyncTask<String, Integer, Integer> {
    private final Context context;
    private final Handler handler;
    public BlueToothManager blueTooth;

    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context ctx, Intent intent) {
            // a task cancelled after it has finished never reaches onCancelled: unregister here
            if (isCancelled()) {
                context.unregisterReceiver(this);
                return;
            }
            if (blueTooth == null) {
                return;
            }
            if ("bluesend".equals(intent.getAction())) {
                String hex = intent.getStringExtra("name");
                byte[] bytes = new byte[hex.length() / 2];
                for (int i = 0; i < bytes.length; i++) {
                    bytes[i] = (byte) Integer.parseInt(hex.substring(i * 2, i * 2 + 2), 16);
                }
                blueTooth.write(bytes);
            } else {
                BlueDeviceEntity entity = intent.getParcelableExtra("name");
                blueTooth.goConnect(ctx, entity.device);
            }
        }
    };

    public BlueToothAsyncTask(Context context, Handler handler) {
        this.context = context.getApplicationContext();
        this.handler = handler;
        blueTooth = BlueToothManager.getInstance(context);
    }

    /**
     * Registers on the calling thread as execute() starts, so the link listens at once whatever
     * other tasks the executor is still running.
     */
    @Override
    protected void onPreExecute() {
        blueTooth.setHandler(handler);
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
            // never registered, or the receiver has let itself go
        }
    }
}
