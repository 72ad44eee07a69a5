/*
 * Declares static native serial-port calls backed by the comtest library, which the static
 * initializer loads when the class is first used.
 */
package com.dorvito.device;

public class Com {
    static {
        System.loadLibrary("comtest");
    }

    //打开串口
    public static native int open();

    //写串口
    public static native int send(byte[] bytes, int offset, int len);

    //读串口
    public static native byte[] receive(int nTimeout);

    public static native boolean set(int nMode, int nPara1, int nPara2, int nPara3);

    public static native int close();
}
