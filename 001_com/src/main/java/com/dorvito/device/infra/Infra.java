/*
 * Declares static native open, send, receive, status, set and close calls backed by the infra
 * library, which the static initializer loads on first use.
 */
package com.dorvito.device.infra;

public class Infra {
    static {
        System.loadLibrary("infra");
    }

    public static native boolean open();

    public static native int send(byte[] bytes, int type, int size);

    public static native byte[] receive(int type, int rfu);

    public static native boolean close();

    public static native int status();

    public static native boolean set(int key, int value, int flag, int res4);
}
