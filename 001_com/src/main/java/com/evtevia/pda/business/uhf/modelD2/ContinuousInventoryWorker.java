/*
 * Runs repeated real-time inventory rounds on the UhfD2 reader on a thread of its own.
 * startInventory starts a loop, and stopInventory clears a flag so the loop ends after its current
 * round. Each new loop thread first joins the one before it, so rounds never overlap, and only the
 * newest thread may keep looping or report onFinished. The thread field and the inventoring flag
 * are shared and changed under the object lock.
 */
package com.evtevia.pda.business.uhf.modelD2;

import android.os.RemoteException;
import android.util.Log;

import com.ralvivan.bluetoothlibrary.support.uhf_blue.blueluodanD2.openapi.uhf.UhfD2;

import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;

/**
 * 连续盘点: runs real-time inventory rounds on the D2 reader one after another until stopped; each
 * tag goes to the listener, and onFinished follows the last round.
 */
public class ContinuousInventoryWorker {
    private static final String TAG = "ContinuousInventory";
    /**
     * Upper bound on waiting for a round's finish callback, so a missing callback cannot stall the
     * loop.
     */
    private static final long ROUND_TIMEOUT_MS = 3000;

    private final ContinuousInventoryListener listener;
    private volatile boolean inventoring;
    private Thread thread;

    public ContinuousInventoryWorker(ContinuousInventoryListener listener) {
        this.listener = listener;
    }

    public boolean isInventroing() {
        return inventoring;
    }

    public synchronized void startInventory() {
        // Ignored while a run is active, so a second start does not stack threads.
        if (inventoring) {
            return;
        }
        inventoring = true;
        // The previous thread may still be finishing its last round after stopInventory; the new
        // thread waits for it.
        final Thread previous = thread;
        thread = new Thread(() -> loop(previous), TAG);
        thread.start();
    }

    /**
     * synchronized so the read sees the thread most recently set by startInventory.
     */
    private synchronized boolean isCurrent() {
        return thread == Thread.currentThread();
    }

    /** Asks the loop to end after the current round; does not wait for it. */
    public synchronized void stopInventory() {
        inventoring = false;
    }

    private void loop(Thread previous) {
        // Released once by either finish callback, which tells the loop the round has ended.
        final Semaphore roundDone = new Semaphore(0);
        UhfD2.UmdOnIso18k6cRealTimeInventory callback = new UhfD2.UmdOnIso18k6cRealTimeInventory() {
            @Override
            public void onFinishedWithError(UhfD2.UmdErrorCode errorCode) {
                Log.d(TAG, "round error: " + errorCode);
                roundDone.release();
            }

            @Override
            public void onFinishedSuccessfully(Integer antId, int uiiCount, int indexSinceStart) {
                roundDone.release();
            }

            @Override
            public void onTagInventory(UhfD2.UII tag, UhfD2.UmdFrequencyPoint frequencyPoint, Integer antId, UhfD2.UmdRssi rssi) {
                try {
                    listener.onTagInventory(tag, frequencyPoint, antId, rssi);
                } catch (RemoteException e) {
                    Log.e(TAG, "onTagInventory: " + e);
                }
            }
        };
        try {
            if (previous != null) {
                previous.join();
            }
            // A thread replaced by a newer startInventory stops here, even though inventoring is
            // true again.
            while (inventoring && isCurrent()) {
                // Clears a release left by a round that finished after its timeout; otherwise that
                // release would end the next wait at once.
                roundDone.drainPermits();
                UhfD2.getInstance().iso18k6cRealTimeInventory(1, callback);
                // The result is ignored: after a timeout the next round starts anyway.
                roundDone.tryAcquire(ROUND_TIMEOUT_MS, TimeUnit.MILLISECONDS);
            }
        } catch (InterruptedException e) {
            // Restores the interrupt flag before the finally block runs.
            Thread.currentThread().interrupt();
        } finally {
            final boolean current;
            // Checked and cleared under the lock so that, if startInventory has already made a
            // newer thread current, this one neither clears the flag the newer run set nor calls
            // onFinished.
            synchronized (this) {
                current = isCurrent();
                if (current) {
                    inventoring = false;
                }
            }
            if (current) {
                try {
                    listener.onFinished();
                } catch (RemoteException e) {
                    Log.e(TAG, "onFinished: " + e);
                }
            }
        }
    }
}
