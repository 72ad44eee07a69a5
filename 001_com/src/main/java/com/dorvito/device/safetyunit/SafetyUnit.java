/*
 * Declares static native calls backed by the safetyunit library, loaded on first use, with
 * signatures identical to those in Infra.
 */
package com.dorvito.device.safetyunit;

public class SafetyUnit {
    static {
        System.loadLibrary("safetyunit");
    }

    public static native boolean open();

    public static native int send(byte[] bytes, int type, int size);

    public static native byte[] receive(int type, int rfu);

    public static native boolean close();

    public static native int status();

    public static native boolean set(int key, int value, int flag, int res4);


}
