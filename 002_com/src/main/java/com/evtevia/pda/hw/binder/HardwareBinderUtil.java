/*
 * Bridges generic CommonParams calls to the hardware AIDL service: a caller binds once, the
 * ServiceConnection stores the remote IHardwareManager when the system connects, and execute then
 * looks up a public method of this class by the requested name and invokes it. Each such method
 * reads its named string arguments from CommonParams, calls the matching remote method, and wraps
 * the outcome in a CommonResults with code "1". Binding state and the service reference are shared
 * by all calls through the single instance and are reset on unbind or disconnection.
 */
package com.evtevia.pda.hw.binder;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;

import com.evtevia.pda.CommonResultsConstant;
import com.evtevia.pda.common.aidl.CommonCallback;
import com.evtevia.pda.common.aidl.CommonParams;
import com.evtevia.pda.common.aidl.CommonResults;
import com.evtevia.pda.hw.IHardwareManager;

import java.lang.reflect.Method;

public class HardwareBinderUtil {

    private static final String TAG = HardwareBinderUtil.class.getSimpleName();
    private static final String SUCCESS = "success";
    private static final String IS_SUCCESS = "isSuccess";
    /**
     * Holds this class's fully qualified name; HardwareBinder dispatches here only when the
     * requested class name equals it.
     */
    static final String CLASS_NAME = "com.evtevia.pda.hw.binder.HardwareBinderUtil";


    /**
     * Holder class: the instance is created on the first getInstance call, and JVM class
     * initialisation guarantees it is created once even with concurrent callers.
     */
    private static class Instance {
        private static final HardwareBinderUtil mInstance = new HardwareBinderUtil();
    }

    private HardwareBinderUtil() { }

    public static HardwareBinderUtil getInstance() {
        return Instance.mInstance;
    }


    private IHardwareManager mService = null;
    /**
     * Set true as soon as bindService accepts the request, before onServiceConnected has supplied
     * mService, so a true value does not guarantee mService is non-null.
     */
    private boolean isBind = false;

    private ServiceConnection mConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // Converts the raw binder into the IHardwareManager proxy that every forwarding method
            // below reads.
            mService = IHardwareManager.Stub.asInterface(service);
            isBind = true;
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            isBind = false;
            mService = null;
        }
    };


    /**
     * Returns early when already bound, so repeated calls do not register the connection twice; an
     * exception from bindService is logged and reported as false.
     */
    public boolean bind(Context context) {
        if(isBind) {
            return isBind;
        }

        Intent intent = new Intent("com.evtevia.pda.hw.AIDL_HARDWARE_SERVICE");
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
     * Unbinding a connection that was never bound makes unbindService throw; that is logged and
     * ignored, and the state is reset regardless so a later bind starts fresh.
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
            // Only public methods with exactly the (CommonParams, CommonCallback) signature can be
            // found; an unknown name raises NoSuchMethodException.
            Method method = getClass().getMethod(methodName,CommonParams.class,CommonCallback.class);
            return (CommonResults) method.invoke(this,params,callback);
        }catch (Exception e) {
            Log.e(TAG, "execute: " + e.getMessage());
            return new CommonResults(CommonResultsConstant.ERROR_METHOD_INVOKE_EXCEPTION.getCode(),CommonResultsConstant.ERROR_METHOD_INVOKE_EXCEPTION.getMsg());
        }
    }

    public CommonResults getSafetyUnit(CommonParams params, CommonCallback callback) throws RemoteException {
        String broadcastName = params.getString("broadcastName");
        // The remote call's outcome is not read here; the reply only reports that the call was
        // made.
        mService.getSafetyUnit(broadcastName);
        return new CommonResults("1", SUCCESS);
    }

    public CommonResults checkUserPassword(CommonParams params, CommonCallback callback) throws RemoteException {
        String password = params.getString("password");
        String checkResult = mService.checkUserPassword(password);
        // Code "1" only means the remote call returned without throwing; the answer itself is
        // under the checkResult key.
        CommonResults response =  new CommonResults("1", SUCCESS);
        response.addResult("checkResult",checkResult);
        return response;
    }

    public CommonResults setDateTime(CommonParams params, CommonCallback callback) throws RemoteException {
        String dateTime = params.getString("dateTime");
        // Code "1" is returned even when the remote call reports false; the real outcome is under
        // the isSuccess key.
        boolean isSuccess = mService.setDateTime(dateTime);
        CommonResults response =  new CommonResults("1", SUCCESS);
        response.addResult(IS_SUCCESS,isSuccess);
        return response;
    }

    public CommonResults addApn(CommonParams params, CommonCallback callback) throws RemoteException {
        String apnName = params.getString("apnName");
        String apn = params.getString("apn");
        String userName = params.getString("userName");
        String password = params.getString("password");
        boolean isSuccess = mService.addApn(apnName,apn,userName,password);
        CommonResults response =  new CommonResults("1", SUCCESS);
        response.addResult(IS_SUCCESS,isSuccess);
        return response;
    }

    public CommonResults copySo(CommonParams params, CommonCallback callback) throws RemoteException {
        boolean isSuccess = mService.copySo();
        CommonResults response =  new CommonResults("1", SUCCESS);
        response.addResult(IS_SUCCESS,isSuccess);
        return response;
    }



}
