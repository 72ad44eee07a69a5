/*
 * Holds one shared binding to the service that answers the AIDL_KNOWS_SERVICE action in the
 * com.evtevia.pda.mdrh package, and exposes that service's KnowsManager. Callers bind, wait for
 * the connection callback to fill the manager, and then call it. unBind drops both the binding and
 * the manager.
 */
package com.evtevia.pda.knows;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.util.Log;

public class KnowsController {

    private KnowsManager mManager;
    private static KnowsController mController;
    private boolean bindflag = false;

    /**
     * Creates the controller lazily on first call; synchronized so that two threads cannot each
     * create their own controller.
     */
    public synchronized static KnowsController getInstance() {
        if (mController == null) {
            mController = new KnowsController();
        }
        return mController;
    }

    public KnowsManager getKnowsManager() {
        return mManager;
    }

    /**
     * bindflag only records that the bind request was accepted. mManager stays null until
     * onServiceConnected runs, so getKnowsManager can still return null right after this returns
     * true.
     */
    public boolean bind(Context context) {
        if (!bindflag) {
            Intent intent = new Intent("com.evtevia.pda.knows.AIDL_KNOWS_SERVICE");
            intent.setPackage("com.evtevia.pda.mdrh");
            try {
                bindflag = context.bindService(intent, conn, Context.BIND_AUTO_CREATE);
            } catch (SecurityException e) {
                e.printStackTrace();
            }
        }
        return bindflag;
    }

    public void unBind(Context context) {
        if (bindflag) {
            context.unbindService(conn);
            bindflag = false;
            mManager = null;
        }
    }

    ServiceConnection conn = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            Log.e("aidl-log", "onServiceConnected:-knowsmanager");
            bindflag = true;
            mManager = KnowsManager.Stub.asInterface(service);

        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            Log.e("aidl-log", "onServiceDisconnected:-knowsmanager");
            mManager = null;
            bindflag = false;
        }
    };

}
