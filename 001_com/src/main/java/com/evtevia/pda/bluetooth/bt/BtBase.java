/*
 * Runs one classic Bluetooth SPP link. loopRead blocks its calling thread: it connects the socket
 * if needed, keeps its output stream, reports CONNECTED, then reads chunks and reports each as hex
 * until the stream ends or fails, and finally calls close. sendData uses the same stored stream
 * from other threads. close can be called from any thread and reports DISCONNECTED once per open
 * socket. mSocket and mOut are shared between the reading thread and senders.
 */
package com.evtevia.pda.bluetooth.bt;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.util.Log;

import com.evtevia.pda.bluetooth.utils.ClsUtils;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.UUID;

/**
 * 经典蓝牙SPP收发: loopRead connects the socket and reads until it breaks; every state change goes
 * to the Listener (0 断开, 1 已连接 obj=BluetoothDevice, 2 收到数据 obj=十六进制字符串).
 */
public class BtBase {
    private static final String TAG = "BtBase";
    public static final UUID SPP_UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");
    public static final int DISCONNECTED = 0;
    public static final int CONNECTED = 1;
    public static final int MSG = 2;

    public interface Listener {
        void socketNotify(int state, Object obj);
    }

    private final Listener mListener;
    private BluetoothSocket mSocket;
    private OutputStream mOut;
    /**
     * volatile so a close on another thread is seen by the read loop.
     */
    private volatile boolean isRead;

    BtBase(Listener listener) {
        mListener = listener;
    }

    void loopRead(BluetoothSocket socket) {
        mSocket = socket;
        try {
            // A socket that is already connected is used as it is.
            if (!socket.isConnected()) {
                socket.connect();
            }
            // The output stream is stored before CONNECTED is reported, so the listener can send
            // right away.
            mOut = socket.getOutputStream();
            InputStream in = socket.getInputStream();
            notifyUI(CONNECTED, socket.getRemoteDevice());
            isRead = true;
            byte[] buffer = new byte[1024];
            while (isRead) {
                // Blocks until data arrives. Closing the socket from another thread makes this
                // throw, which also ends the loop.
                int len = in.read(buffer);
                if (len < 0) {
                    break;
                }
                if (len > 0) {
                    // Only the bytes read this time are converted; bytes 0x01 and 0xAB become
                    // "01AB".
                    notifyUI(MSG, ClsUtils.bytes2HexString(buffer, 0, len));
                }
            }
        } catch (Throwable e) {
            Log.e(TAG, "loopRead: " + e);
        }
        // Runs after every exit path, so a failed connect or read always ends in DISCONNECTED.
        close();
    }

    public void sendData(byte[] data) {
        try {
            if (mOut != null) {
                mOut.write(data);
                mOut.flush();
            }
        } catch (IOException e) {
            Log.e(TAG, "sendData: " + e);
            // A failed write tears down the whole link, which also ends the read loop.
            close();
        }
    }

    /**
     * device null: whether any device is connected.
     */
    public boolean isConnected(BluetoothDevice device) {
        // mOut must be set too, so the link counts as connected only after loopRead has taken its
        // streams.
        boolean connected = mSocket != null && mSocket.isConnected() && mOut != null;
        if (device == null) {
            return connected;
        }
        // Devices are matched by MAC address, not by object identity.
        return connected && mSocket.getRemoteDevice().getAddress().equals(device.getAddress());
    }

    public void close() {
        // Taken before clearing, so a second close, or one with no socket, sends no second
        // DISCONNECTED.
        boolean wasOpen = mSocket != null;
        // Cleared before closing the socket, so the loop stops once its blocked read returns or
        // throws.
        isRead = false;
        try {
            if (mSocket != null) {
                mSocket.close();
            }
        } catch (Throwable e) {
            Log.e(TAG, "close: " + e);
        }
        mSocket = null;
        mOut = null;
        if (wasOpen) {
            notifyUI(DISCONNECTED, null);
        }
    }

    private void notifyUI(int state, Object obj) {
        if (mListener != null) {
            mListener.socketNotify(state, obj);
        }
    }
}
