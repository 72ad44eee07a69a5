/*
 * Holds a process-wide flag that picks the vendor device API; it stays false until init has run
 * once.
 */
package com.evtevia.pda.hardware.util;

import android.content.Context;

import com.evtevia.pda.hardware.SOConfig;

/**
 * Tells whether the device layer speaks the new vendor API (libcepri_dev.so, loaded by SoLoader)
 * or the old one (SOConfig.useOldSO). Set by init once the library has loaded.
 */
public class NewProtocol {

    private static boolean newProtocol;

    private static class SingletonHolder {
        private static final NewProtocol mInstance = new NewProtocol();
    }

    public static NewProtocol getInstance() {
        return SingletonHolder.mInstance;
    }

    public void init(Context context) {
        // The context is not used; the flag copies SOConfig.useOldSO at call time, so a later
        // change needs another init.
        newProtocol = !SOConfig.useOldSO;
    }

    public static boolean isNewProtocol() {
        return newProtocol;
    }
}
