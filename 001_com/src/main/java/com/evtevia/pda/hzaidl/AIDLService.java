/*
 * Bound Android service that hands clients a binder whose post forwards straight to the subclass's
 * abstract post, so a subclass supplies only the request handling and the synchronous string
 * result.
 */
package com.evtevia.pda.hzaidl;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.os.RemoteException;

public abstract class AIDLService extends Service {

    public static final String TAG = "AIDLService";

    public AIDLService() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }

    public abstract String post(String params,IHZAidlCallback callback);

    private IHZAidl.Stub mBinder = new IHZAidl.Stub() {
        @Override
        public String post(String params, IHZAidlCallback cb) throws RemoteException {
            return AIDLService.this.post(params,cb);
        }
    };

}
