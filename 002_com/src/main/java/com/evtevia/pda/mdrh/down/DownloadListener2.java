/*
 * Adapts DownloadListener so that each callback is posted to a main-thread Handler and then
 * forwarded to the matching abstract method ending in M. This lets subclasses touch UI state.
 * Posted callbacks run in the order they were made, after the reporting method has returned.
 */
package com.evtevia.pda.mdrh.down;

import android.os.Handler;
import android.os.Looper;

import com.evtevia.pda.web.download.DownloadListener;

public abstract class DownloadListener2 implements DownloadListener {

    /**
     * Bound to the main looper when the listener is constructed, whichever thread builds it.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public void onProgress(final int progress) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                onProgressM(progress);
            }
        });
    }

    @Override
    public void onSuccess(final String filePath) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                onSuccessM(filePath);
            }
        });
    }

    @Override
    public void onFailed(final String e) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                onFailedM(e);
            }
        });
    }

    @Override
    public void onPaused() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                onPausedM();
            }
        });
    }

    @Override
    public void onCanceled() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                onCanceledM();
            }
        });
    }

    @Override
    public void onStart(String tag) {
        // The tag is dropped here; onStartM receives no arguments.
        handler.post(new Runnable() {
            @Override
            public void run() {
                onStartM();
            }
        });
    }

    /**
     * Subclasses implement these methods. Each one runs on the main thread, once per reported
     * event.
     */
    public abstract void onProgressM(final int progress);
    public abstract void onSuccessM(final String path);
    public abstract void onFailedM(final String error);
    public abstract void onPausedM();
    public abstract void onCanceledM();
    public abstract void onStartM();
}
