/*
 * Bridges generic CommonParams calls to the seal AIDL service: bind stores the remote ISealManager
 * once connected, and execute invokes a public method of this class named in the params.
 * readByAddr and read call the service synchronously, while write and update pass an ISealCallback
 * stub, acknowledge at once with code "1", and report the real outcome later through the caller's
 * CommonCallback. All four map a ReturnResult the same way: code 0 lists each data entry under its
 * index, any other code becomes that code with a leading minus, and a null result counts as
 * success with no data.
 */
package com.evtevia.pda.hw.binder;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;

import com.evtevia.pda.common.aidl.CommonCallback;
import com.evtevia.pda.common.aidl.CommonParams;
import com.evtevia.pda.common.aidl.CommonResults;
import com.evtevia.pda.hw.ISealCallback;
import com.evtevia.pda.hw.ISealManager;
import com.evtevia.pda.hw.ReturnResult;

import java.lang.reflect.Method;
import java.util.List;

public class SealBinderUtil {

    private static final String TAG = SealBinderUtil.class.getSimpleName();
    private static final String SUCCESS = "success";

    /**
     * Holds this class's fully qualified name; SealBinder dispatches here only when the requested
     * class name equals it.
     */
    static final String CLASS_NAME = "com.evtevia.pda.hw.binder.SealBinderUtil";


    private static class Instance {
        private static final SealBinderUtil mInstance = new SealBinderUtil();
    }

    private SealBinderUtil() { }

    public static SealBinderUtil getInstance() {
        return Instance.mInstance;
    }


    private ISealManager mService = null;
    /**
     * Set from bindService's return value, so it can be true before onServiceConnected has filled
     * mService; a call made in that gap fails inside execute.
     */
    private boolean isBind = false;

    private ServiceConnection mConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            mService = ISealManager.Stub.asInterface(service);
            isBind = true;
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            isBind = false;
            mService = null;
        }
    };


    /**
     * Returns early when already bound; otherwise binds to the seal service action in the hardware
     * package, logging any thrown exception and reporting false.
     */
    public boolean bind(Context context) {
        if(isBind) {
            return isBind;
        }

        Intent intent = new Intent("com.evtevia.pda.hw.AIDL_SEAL_SERVICE");
        intent.setPackage("com.evtevia.pda.hw");
        try {
            isBind = context.bindService(intent,mConnection, Context.BIND_AUTO_CREATE);
        }catch (Exception e) {
            Log.e(TAG, "bind: " + e.getMessage());
            isBind = false;
        }
        return isBind;
    }

    /**
     * Unbinding without a prior bind throws inside unbindService; that is logged, and both fields
     * are reset either way.
     */
    public void unbind(Context context) {
        try {
            context.unbindService(mConnection);
        }catch (Exception e) {
            Log.e(TAG, "unbind: " + e.getMessage());
        }
        isBind = false;
        mService = null;
    }

    /**
     * 按方法名反射调用本类中签名为 (CommonParams, CommonCallback) 的公开方法
     */
    public CommonResults execute(CommonParams params, CommonCallback callback) {
        String methodName = params.getMethodName();
        try {
            Method method = getClass().getMethod(methodName,CommonParams.class,CommonCallback.class);
            return (CommonResults) method.invoke(this,params,callback);
        }catch (Exception e) {
            Log.e(TAG, "execute: " + e.getMessage());
            // Any failure, including NoSuchMethodException for an unknown name or an exception
            // raised by the target, becomes code "-2" with the caught exception's message.
            return new CommonResults("-2", e.getMessage());
        }
    }

    public CommonResults readByAddr(CommonParams params, CommonCallback callback) throws RemoteException {
        String sealKid = params.getString("sealKid");
        String addr = params.getString("addr");
        ReturnResult response = mService.readByAddr(sealKid,addr);
        CommonResults responseData = new CommonResults("1",SUCCESS);
        // A null reply from the service is reported as plain success with no entries.
        if(response == null) {
            return responseData;
        }
        if(response.getCode() == 0) {
            List<String> contents = response.getDatas();
            if(contents != null && !contents.isEmpty()) {
                // Entries are keyed by position as strings, so datas ["A","B"] become results "0"
                // to "A" and "1" to "B".
                int j = 0;
                for(String content : contents) {
                    responseData.addResult(j+"",content);
                    j++;
                }
            }
        }else {
            // A nonzero remote code gets a leading minus, so code 5 becomes "-5"; the first data
            // entry, if any, replaces the message "success".
            responseData.setCode("-"+response.getCode());
            List<String> msgs = response.getDatas();
            if(msgs != null && !msgs.isEmpty()) {
                responseData.setMsg(response.getDatas().get(0));
            }
        }
        return responseData;
    }

    public CommonResults read(CommonParams params, CommonCallback callback) throws RemoteException {
        String sealKid = params.getString("sealKid");
        ReturnResult response = mService.read(sealKid);
        CommonResults responseData = new CommonResults("1",SUCCESS);
        if(response != null) {
           if(response.getCode() == 0) {
               List<String> contents = response.getDatas();
               if(contents != null && !contents.isEmpty()) {
                   int j = 0;
                   for(String content : contents) {
                       responseData.addResult(j+"",content);
                       j++;
                   }
               }
           }else {
               // Unlike readByAddr, a failure here keeps the message "success" and copies no data
               // entries; only the code changes.
               responseData.setCode("-"+response.getCode());
           }
        }
        return responseData;
    }

    public CommonResults write(CommonParams params, CommonCallback callback) throws RemoteException {
        String sealKeyType = params.getString("sealKeyType");
        String sealNo = params.getString("sealNo");
        String data = params.getString("data");
        String sealDataAdd = params.getString("sealDataAdd");
        // The remote service calls this stub back later on a binder thread, and the CommonCallback
        // captured from this call receives the mapped result.
        mService.write(sealKeyType,sealNo,data,sealDataAdd, new ISealCallback.Stub() {
            @Override
            public void onCallback(ReturnResult response) throws RemoteException {
                CommonResults responseData = new CommonResults("1",SUCCESS);
                // A null result still answers the caller, with code "1" and no entries, so the
                // caller hears back once the stub is invoked.
                if(response == null) {
                    callback.callback(responseData);
                    return;
                }
                if(response.getCode() == 0 ) {
                    List<String> contents = response.getDatas();
                    if(contents != null && !contents.isEmpty()) {
                        int j = 0;
                        for(String content : contents) {
                            responseData.addResult(j+"",content);
                            j++;
                        }
                    }
                }else {
                    // On failure only the code changes; the message stays "success" and data
                    // entries are not forwarded.
                    responseData.setCode("-"+response.getCode());
                }
                callback.callback(responseData);
            }
        });
        // Acknowledges that the request was passed on; it does not mean the write succeeded.
        return new CommonResults("1",SUCCESS);
    }

    public CommonResults update(CommonParams params, CommonCallback callback) throws RemoteException {
        String updateType = params.getString("updateType");
        String sealNo = params.getString("sealNo");
        // Same asynchronous pattern as write, except that on failure the first data entry also
        // becomes the message, as in readByAddr.
        mService.update(updateType,sealNo, new ISealCallback.Stub() {
            @Override
            public void onCallback(ReturnResult response) throws RemoteException {
                CommonResults responseData = new CommonResults("1",SUCCESS);
                if(response == null) {
                    callback.callback(responseData);
                    return;
                }
                if(response.getCode() == 0) {
                    List<String> contents = response.getDatas();
                    if(contents != null && !contents.isEmpty()) {
                        int j = 0;
                        for(String content : contents) {
                            responseData.addResult(j+"",content);
                            j++;
                        }
                    }
                }else {
                    responseData.setCode("-"+response.getCode());
                    List<String> msgs = response.getDatas();
                    if(msgs != null && !msgs.isEmpty()) {
                        responseData.setMsg(response.getDatas().get(0));
                    }
                }
                callback.callback(responseData);
            }
        });
        // Acknowledges only that the update was submitted; the outcome arrives through the
        // callback.
        return new CommonResults("1",SUCCESS);
    }

}
