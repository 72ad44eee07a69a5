/*
 * Wraps one partial wake lock that keeps the CPU running during inventory. It is not reference
 * counted, so a single release undoes any number of acquires.
 */
package com.evtevia.pda.business.uhf.modelD2;

import android.content.Context;
import android.os.PowerManager;

/**
 * 盘点期间保持CPU唤醒
 */
public class PartialWakeLocker {
    private final PowerManager.WakeLock wakeLock;

    public PartialWakeLocker(Context context, String tag) {
        PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        wakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, tag);
        wakeLock.setReferenceCounted(false);
    }

    public void wakeLockAcquire() {
        // No timeout: the lock is held until wakeLockRelease.
        wakeLock.acquire();
    }

    public void wakeLockRelease() {
        // Releases only while held, so a second call, or a call without a prior acquire, does
        // nothing.
        if (wakeLock.isHeld()) {
            wakeLock.release();
        }
    }
}
