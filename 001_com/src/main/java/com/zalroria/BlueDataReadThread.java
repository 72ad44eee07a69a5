/*
 * Runs a blocking read loop on a connected Bluetooth socket and posts each chunk to the handler's
 * thread. The thread ends without any message when the stream ends or the socket fails.
 */
package com.zalroria;

import android.bluetooth.BluetoothSocket;
import android.os.Handler;

import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;

/**
 * 蓝牙数据读取: each read from the socket goes to the handler as message 0 with the bytes read, until the
 * stream ends or fails.
 */
public class BlueDataReadThread extends Thread {
    private final BluetoothSocket socket;
    private final Handler handler;

    public BlueDataReadThread(BluetoothSocket socket, Handler handler) {
        this.socket = socket;
        this.handler = handler;
    }

    @Override
    public void run() {
        byte[] buffer = new byte[1024];
        try {
            InputStream in = socket.getInputStream();
            int len;
            while ((len = in.read(buffer)) != -1) {
                // Copies exactly len bytes, because the next read reuses buffer and would
                // overwrite a message not yet handled.
                handler.obtainMessage(0, Arrays.copyOf(buffer, len)).sendToTarget();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
