/*
 * Bridges the generic CommonParams call format to KnowsManager. execute finds a public method by
 * name through reflection and invokes it, and downloadKnows forwards to the bound service. The
 * bind must be requested, and onServiceConnected must have filled mService, before execute reaches
 * downloadKnows. The singleton shares isBind and mService across all callers.
 */
package com.evtevia.pda.knows.binder;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;

import com.evtevia.pda.common.aidl.CommonCallback;
import com.evtevia.pda.common.aidl.CommonParams;
import com.evtevia.pda.common.aidl.CommonResults;
import com.evtevia.pda.knows.KnowsManager;

import java.lang.reflect.Method;

public class KnowsBinderUtil {
    private KnowsBinderUtil(){

    };

    public static KnowsBinderUtil getInstance() {
        return Instance.mInstance;
    }

    /**
     * Holder class: the JVM creates mInstance once, on the first access from getInstance, with no
     * explicit locking.
     */
    private static class Instance {
        private static final KnowsBinderUtil mInstance = new KnowsBinderUtil();
    }

    static final String CLASS_NAME = "com.evtevia.pda.knows.binder.KnowsBinderUtil";
    private KnowsManager mService = null;
    private boolean isBind = false;

    public boolean bind(Context context) {
        if (isBind) {
            return isBind;
        } else {
            Intent intent = new Intent("com.evtevia.pda.knows.AIDL_KNOWS_SERVICE");
            intent.setPackage("com.evtevia.pda.mdrh");
            try {
                // A true result only means the request was accepted; mService is filled later, in
                // onServiceConnected.
                isBind = context.bindService(intent, mConnection, Context.BIND_AUTO_CREATE);
            } catch (Exception e) {
                e.printStackTrace();
                isBind = false;
            }
            return isBind;
        }

    }

    public void unbind(Context context) {
        try {
            // unbindService throws if the connection was never registered. Catching that lets the
            // state below be reset in either case.
            context.unbindService(mConnection);
        } catch (Exception e) {
            e.printStackTrace();
        }
        isBind = false;
        mService = null;
    }

    private ServiceConnection mConnection = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName className, IBinder service) {
            mService = KnowsManager.Stub.asInterface(service);
            isBind = true;
        }

        @Override
        public void onServiceDisconnected(ComponentName className) {
            // This is called when the connection with the service has been
            // unexpectedly disconnected - process crashed.
            isBind = false;
            mService = null;
        }
    };

    //动态执行方法
    public CommonResults execute(final CommonParams params, final CommonCallback callback) {
        String methodName = params.getMethodName();
        try {
            // For example, methodName "downloadKnows" resolves to the method below. An unknown
            // name or a different signature throws NoSuchMethodException, which becomes a "-2"
            // result carrying the exception's message.
            Method method = getClass().getMethod(methodName, CommonParams.class, CommonCallback.class);
            return (CommonResults) method.invoke(this, params, callback);
        } catch (Exception e) {
            e.printStackTrace();
            return new CommonResults("-2", e.getMessage());
        }
    }

    public CommonResults downloadKnows(final CommonParams params, final CommonCallback callback) throws RemoteException {
        mService.downloadKnows();
        return new CommonResults("1", "success");
    }
}
