/*
 * A bound service that exposes a single IDataManager call, which stores an exception record
 * through ExceptionInfoUtil. Its lifecycle matches DBH5Service: one binder is created in onCreate
 * and returned from every onBind, and a SystemExitReceiver is registered in onCreate and
 * unregistered in onDestroy.
 */
package com.evtevia.pda.data.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.os.RemoteException;
import android.support.annotation.Nullable;

import com.evtevia.pda.data.IDataManager;
import com.evtevia.pda.data.util.db.ExceptionInfoUtil;
import com.evtevia.pda.mdrh.receiver.SystemExitReceiver;

/**
 * @describe： 数据库操作
 */
public class DataService extends Service {

    private DataBinder mBinder;
    private SystemExitReceiver mSystemExitReceiver;

    public DataService() {
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mBinder = new DataBinder();
        //注册系统退出广播监听
        mSystemExitReceiver = SystemExitReceiver.registerReceiver(this);
    }

    @Override
    public void onDestroy() {
        SystemExitReceiver.unregisterReceiver(this, mSystemExitReceiver);
        super.onDestroy();
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }


    public class DataBinder extends IDataManager.Stub {

        @Override
        public boolean saveExceptionInfo(String userId, String detail, String data, String status, String etype) throws RemoteException {
            // Passes the application context rather than the service itself, and returns
            // ExceptionInfoUtil's success flag to the remote caller unchanged.
            return ExceptionInfoUtil.saveExceptionInfo(getApplicationContext(), userId, detail, data, status, etype);
        }

    }

}
