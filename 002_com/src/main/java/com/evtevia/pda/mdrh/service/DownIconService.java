/*
 * Downloads an icon on the IntentService worker thread. Each start intent supplies a target path
 * under "fileName" and an id under "FIDNO". These feed a DownIconModel and a DownIconRequest. The
 * result callbacks only log, so callers learn nothing from the service itself.
 */
package com.evtevia.pda.mdrh.service;

import android.app.IntentService;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.util.Log;

import com.evtevia.pda.apimodel.model.DownIconModel;
import com.evtevia.pda.apimodel.request.DownIconRequest;
import com.evtevia.pda.mvp.model.HzDataCallback;

public class DownIconService extends IntentService {
    private static final String TAG = "dlx";

    public DownIconService() {
        super("DownIconService");

    }

    @Override
    protected void onHandleIntent(@Nullable Intent intent) {
        String filePath = intent.getStringExtra("fileName");
        String fidNo = intent.getStringExtra("FIDNO");
        DownIconRequest request = new DownIconRequest(fidNo);
        DownIconModel model = new DownIconModel(this, filePath);
        // The success log includes the thread name, showing which thread delivered the callback.
        model.setListener(new HzDataCallback<String>() {
            @Override
            public void onSuccess(String data) {
                Log.e(TAG, "onSuccess: "+data+Thread.currentThread().getName());
            }

            @Override
            public void onFailure(String error) {
                Log.e(TAG, "onFailure: "+error);
            }
        });
        model.request(request);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.e(TAG, "onDestroy: service 退出");
    }
}
