/*
 * Runs a database request off the main thread through DBH5BinderUtil and delivers the serialised
 * result to a bridge callback. execute must be given a CommonParams as its first argument.
 * doInBackground returns the binder's synchronous result, and onPostExecute, on the main thread,
 * passes results.toJSON() to the stored callback.
 */
package com.evtevia.pda.mdrh.h5.task;

import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;

import com.evtevia.pda.common.aidl.CommonCallback;
import com.evtevia.pda.common.aidl.CommonParams;
import com.evtevia.pda.common.aidl.CommonResults;
import com.evtevia.pda.h5.db.DBH5BinderUtil;
import com.evtevia.pda.mdrh.h5.library.CallBackFunction;

public class DBH5Task extends AsyncTask<Object, String, CommonResults> {
    private CallBackFunction callBackFunction;

    public DBH5Task(CallBackFunction callBackFunction) {
        this.callBackFunction = callBackFunction;
    }

    @Override
    protected CommonResults doInBackground(Object... params) {
        // The value returned here, not the one given to the inner callback, is what reaches
        // onPostExecute.
        return DBH5BinderUtil.getInstance().execute((CommonParams) params[0], new CommonCallback() {
            @Override
            public void callback(CommonResults results) {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {

                    }
                });
            }
        });
    }

    @Override
    protected void onPostExecute(CommonResults results) {
        super.onPostExecute(results);
        // Runs on the main thread, so the bridge callback is always invoked there.
        callBackFunction.onCallBack(results.toJSON());
    }
}
