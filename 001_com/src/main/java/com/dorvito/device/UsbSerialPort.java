/*
 * Declares static native calls for a USB serial port backed by the DorvitoPlatform library, which
 * the static initializer loads before any native method can run. Unlike Com, receive fills a
 * caller-supplied buffer and returns an int. Creating an instance does nothing beyond writing a
 * debug log entry.
 */
package com.dorvito.device;

import android.util.Log;

public class UsbSerialPort {
    private static final String TAG = "UsbSerialPort";

    static {
        System.loadLibrary("DorvitoPlatform");
    }

    //打开串口
    public static native int open();

    //写串口
    public static native int send(byte[] bytes, int len);

    //读串口
    public static native int receive(byte[] bytes, int offset, int len);

    public static native int set(int key, int value, int flag, int res4);

    public static native int close();

    public static native int clearReceiveBuffer();

    public static native int clearSendBuffer();

    public static native int clearAllBuffer();

    public UsbSerialPort() {
        Log.d(TAG, "UsbSerialPort() returned: ");
    }
}
