/*
 * Handles the outcome of a Tinker patch install. It stops the patch process, tells the app through
 * the event bus whether the patch succeeded, and on success removes the received patch file. When
 * checkIfNeedKill returns true, restartProcess is called. That happens at once if the app is in
 * the background, otherwise when the screen turns off. The service registers with the event bus on
 * entry and unregisters inside the main-thread post.
 */
package com.evtevia.pda.mdrh.service;

import android.os.Handler;
import android.os.Looper;

import com.evtevia.pda.mdrh.entity.EventBusBean;
import com.evtevia.pda.mdrh.util.Utils;
import com.evtevia.pda.sdk.utils.EventManager;
import com.tencent.tinker.lib.service.DefaultTinkerResultService;
import com.tencent.tinker.lib.service.PatchResult;
import com.tencent.tinker.lib.util.TinkerLog;
import com.tencent.tinker.lib.util.TinkerServiceInternals;

import java.io.File;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 定制TinkerResultService.
 *
 */
public class SampleResultService extends DefaultTinkerResultService {
    private static final String TAG = "Tinker.SampleResultService";

    @Override
    public void onPatchResult(PatchResult result) {
        EventManager.registEventBus(this);
        if (result == null) {
            TinkerLog.e(TAG, "SampleResultService received null result!!!!");
            return;
        }
        TinkerLog.i(TAG, "SampleResultService receive result: %s", result.toString());
        //first, we want to kill the recover process
        TinkerServiceInternals.killTinkerPatchServiceProcess(this);

        // post the patch result on the main thread
        Handler handler = new Handler(Looper.getMainLooper());
        // Posting to the main looper delivers "restoreFinishSuccess" or "restoreFinishError" on
        // the main thread. After that, the service unregisters from the bus.
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (result.isSuccess) {
                    EventManager.getDefault().post(new EventBusBean("", "restoreFinishSuccess"));
                } else {
                    EventManager.getDefault().post(new EventBusBean("", "restoreFinishError"));
                }
                EventManager.unRegistEventBus(SampleResultService.this);
            }
        });
        if (result.isSuccess) {
            // The raw patch file is deleted only after a successful install.
            deleteRawPatchFile(new File(result.rawPatchFilePath));

            if (checkIfNeedKill(result)) {
                if (Utils.isBackground()) {
                    TinkerLog.i(TAG, "it is in background, just restart process");
                    restartProcess();
                } else {
                    //or we can restart when the screen off
                    TinkerLog.i(TAG, "tinker wait screen to restart process");
                    // ScreenState defers restartProcess until the screen goes off, so the restart
                    // does not happen while the app is in the foreground.
                    new Utils.ScreenState(getApplicationContext(), new Utils.ScreenState.IOnScreenOff() {
                        @Override
                        public void onScreenOff() {
                            restartProcess();
                        }
                    });
                }
            } else {
                TinkerLog.i(TAG, "I have already install the newly patch version!");
            }
        }
    }

    // only logs; the process is not restarted here
    private void restartProcess() {
        TinkerLog.i(TAG, "app is background now, i can kill quietly");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventBusBean bean) {

    }

}
