/*
 * Exposes one binder call that runs the knowledge-base download with the application context; the
 * service keeps no state, so every bind returns the same binder object.
 */
package com.evtevia.pda.knows;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.evtevia.pda.knows.util.KnowsUtil;

/**
 * 知识库服务 (com.evtevia.pda.knows.AIDL_KNOWS_SERVICE): its binder downloads the knowledge base from the
 * platform and stores it (KnowsUtil.downloadKnows).
 */
public class KnowsService extends Service {

    private final KnowsManager.Stub mBinder = new KnowsManager.Stub() {
        @Override
        public void downloadKnows() {
            KnowsUtil.downloadKnows(getApplicationContext());
        }
    };

    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }
}
