/*
 * Owns one RFCOMM link at a time. connect closes any previous socket, opens a new one and starts a
 * read thread bound to that socket. The read thread feeds incoming chunks into a frame buffer
 * chosen by devicesType and posts each complete frame to the handler, while writes go through the
 * synchronized sendData. close clears socket and out before closing, so a close called from
 * outside ends the read thread without a DISCONNECTED message.
 */
package com.evtevia.pda.hardware.frame.bluetooth;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.os.Handler;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * 外设蓝牙(SPP)收发: connects, then splits what the device sends into whole frames and hands each
 * to the handler as RECEIVER_BLUETOOTH_DATA (a map of time to frame bytes). devicesType picks the
 * frame format: 1 集中器376, 2 集中器698, others the WS device frame.
 */
public class BluetoothChatService {
    private static final String TAG = "BluetoothChatService";
    private static final UUID SPP_UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");
    public static final int RECEIVER_BLUETOOTH_DATA = 0x5001;
    public static final int RECEIVER_BLUETOOTH_LINK_DATA = 0x5006;
    public static final int DISCONNECTED = 0x5009;

    /**
     * Static, so it applies to every instance; the read thread samples it once per received chunk.
     */
    public static int devicesType = 0;

    private final Handler handler;
    private volatile BluetoothSocket socket;
    private OutputStream out;

    public BluetoothChatService(Handler handler) {
        this.handler = handler;
    }

    /** Blocks until connected; true when the link is up and the read thread runs. */
    public boolean connect(BluetoothDevice device) {
        // Drops any earlier link first; that link's read thread then finds a different socket and
        // exits without touching the new one.
        close();
        try {
            BluetoothSocket s = device.createRfcommSocketToServiceRecord(SPP_UUID);
            s.connect();
            socket = s;
            out = s.getOutputStream();
        } catch (IOException e) {
            Log.e(TAG, "connect: " + e);
            return false;
        }
        BlueToothUtil.LINK_STATE = 1;
        notify(RECEIVER_BLUETOOTH_LINK_DATA, device.getAddress());
        // The thread captures this exact socket, so it can later tell whether it is still the
        // current link.
        final BluetoothSocket s = socket;
        new Thread(() -> read(s), TAG).start();
        return true;
    }

    private void read(BluetoothSocket s) {
        byte[] bytes = new byte[1024];
        byte[] frame = new byte[4096];
        int[] len = new int[1];
        CustomBuffer wsBuffer = new CustomBuffer();
        CustomJzqBlueBuffer jzqBuffer = new CustomJzqBlueBuffer();
        CustomJzq698BlueBuffer jzq698Buffer = new CustomJzq698BlueBuffer();
        try {
            InputStream in = s.getInputStream();
            int n;
            while ((n = in.read(bytes)) >= 0) {
                // Each buffer keeps its own partial data, so changing devicesType mid-stream
                // leaves the previous buffer's leftover bytes unread.
                int type = devicesType;
                while (true) {
                    int got;
                    if (type == 1) {
                        jzqBuffer.inData(bytes, n);
                        got = jzqBuffer.getDataMessage(frame, len);
                    } else if (type == 2) {
                        jzq698Buffer.inData(bytes, n);
                        got = jzq698Buffer.getDataMessage(frame, len);
                    } else {
                        wsBuffer.InData(bytes, n);
                        got = wsBuffer.getDataMessage(frame, len);
                    }
                    // Input is fed only on the first pass; later passes add zero bytes and just
                    // drain frames already buffered, until getDataMessage returns something other
                    // than 1.
                    n = 0;
                    if (got != 1) {
                        break;
                    }
                    // frame is reused for every message, so each one is copied out to exactly
                    // len[0] bytes before posting.
                    byte[] one = new byte[len[0]];
                    System.arraycopy(frame, 0, one, 0, len[0]);
                    Map<String, byte[]> map = new HashMap<>();
                    map.put(String.valueOf(System.nanoTime()), one);
                    notify(RECEIVER_BLUETOOTH_DATA, map);
                }
            }
        } catch (IOException e) {
            Log.e(TAG, "read: " + e);
        }
        // Reached after end of stream or a read error; only the thread of the current socket
        // closes the link and reports DISCONNECTED.
        if (socket == s) {
            close();
            notify(DISCONNECTED, null);
        }
    }

    private void notify(int what, Object obj) {
        if (handler != null) {
            handler.obtainMessage(what, obj).sendToTarget();
        }
    }

    public void sendData(String hex) {
        // Two hex characters per byte, so "0AFF" sends 0x0A then 0xFF; an odd trailing character
        // is ignored, and a non-hex pair throws NumberFormatException.
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(hex.substring(i * 2, i * 2 + 2), 16);
        }
        sendData(bytes);
    }

    public void sendData(Map<String, byte[]> frames) {
        for (byte[] frame : frames.values()) {
            sendData(frame);
        }
    }

    /**
     * Synchronized, so concurrent callers' frames are written whole; with no link the data is
     * dropped silently, and write errors are only logged.
     */
    public synchronized void sendData(byte[] data) {
        try {
            if (out != null) {
                out.write(data);
                out.flush();
            }
        } catch (IOException e) {
            Log.e(TAG, "sendData: " + e);
        }
    }

    public boolean isConnected() {
        return socket != null;
    }

    public void close() {
        BluetoothSocket s = socket;
        socket = null;
        out = null;
        BlueToothUtil.LINK_STATE = 0;
        if (s != null) {
            try {
                s.close();
            } catch (IOException e) {
                Log.e(TAG, "close: " + e);
            }
        }
    }
}
