package com.qihoo360.replugin;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * Stand-in for RePlugin's IBinderGetter AIDL interface (replugin-host-lib, not on Maven Central):
 * hands out a binder when it is first asked for. Everything runs in one process here, so the
 * Stub needs no transact code.
 */
public interface IBinderGetter extends IInterface {

    IBinder get() throws RemoteException;

    /**
     * Unlike an AIDL-generated Stub, this one offers no asInterface, so callers hold and call the
     * object directly.
     */
    abstract class Stub extends Binder implements IBinderGetter {
        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
