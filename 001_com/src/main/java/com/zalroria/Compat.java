/*
 * Static gate that reports whether SystemOper accepts the product. It also holds a deprecated
 * fixed version number and a Lock token type with no state, which only newLock can create.
 */
package com.zalroria;

import com.zalroria.iot.support.porting.SystemOper;

public final class Compat {

    @Deprecated
    private final static float version = 2.7f;

    private Compat() {
    }

    public final static class Lock {
        private Lock() {
        }
    }

    public static Lock newLock() {
        return new Lock();
    }

    public static boolean isCompatible() {
        return SystemOper.isProductCompatible();


    }

    /**
     * Both this and isSupportedHost simply return isCompatible().
     */
    static boolean isSupportedDevice() {
        if (!isCompatible()) {
            return false;
        } else {
            return true;
        }
    }

    static boolean isSupportedHost() {
        if (!isCompatible()) {
            return false;
        } else {
            return true;
        }
    }

    @Deprecated
    public static float getVersion() {
        return version;
    }
}
