/*
 * Bound service that exposes the IBusinessHw binder; each post parses the request JSON and passes
 * it to BusinessHwRouter with the client's callback. onCreate also binds WebUtil, creates a
 * Handler shared through a static getter, and registers a BluetoothReceiver for adapter state and
 * ACL connect or disconnect broadcasts, which onDestroy unregisters.
 */
package com.evtevia.pda.business.service;

import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.IBinder;
import android.os.RemoteException;
import android.support.annotation.Nullable;

import com.evtevia.pda.business.IBusinessHw;
import com.evtevia.pda.business.IBusinessHwCallback;
import com.evtevia.pda.business.securityPlugin.app.util.SharedPrefsUtils;
import com.evtevia.pda.business.securityPlugin.web.WebUtil;

import org.json.JSONException;
import org.json.JSONObject;

import galnerix.receiver.BluetoothReceiver;

public class BusinessHwService extends Service {
    private BusinessHwBinder mBinder;

    private BluetoothReceiver receiver;
    /**
     * Static so other classes can reach it through getMainHandler; it is null until onCreate has
     * run, and it is created there on the main thread.
     */
    private static  Handler mainHandler;


    @Override
    public void onCreate() {
        super.onCreate();
        mBinder = new BusinessHwBinder();


        WebUtil.bind(getApplication());
         mainHandler = new Handler();

        //盘点新方法
         receiver = new BluetoothReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        intentFilter.addAction(BluetoothDevice.ACTION_ACL_CONNECTED);
        intentFilter.addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED);
        registerReceiver(receiver, intentFilter);

    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Preferences are set up on every bind, before any client holding the binder can call
        // post.
        SharedPrefsUtils.init(this);
        return mBinder;
    }

    public static Handler getMainHandler(){
        return mainHandler;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterReceiver(receiver);
    }

    public class BusinessHwBinder extends IBusinessHw.Stub {
        public BusinessHwBinder() {
            super();
        }

        @Override
        public void post(String hzRequestStr, IBusinessHwCallback callback) throws RemoteException {
            String funcName = "";
            JSONObject params =null;
            try{
                JSONObject hzRequest = new JSONObject(hzRequestStr);
                funcName = hzRequest.getString("funcName");
                String paramStr = hzRequest.getString("params");
                params = new JSONObject(paramStr);
            }catch (JSONException e){
                e.printStackTrace();
            }



            BusinessHwRouter.getInstance().route(getApplicationContext(), funcName,params,hzRequestStr, callback);

        }
    }
}
