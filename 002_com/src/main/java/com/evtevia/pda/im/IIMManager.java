/*
 * Defines a Binder interface with one remote call, doLogin, which sends a name and gets back a
 * boolean. A service subclasses Stub and implements doLogin, and onTransact unpacks each incoming
 * parcel into that call. Callers pass an IBinder to asInterface, which returns the Stub itself
 * within the same process or otherwise a Proxy that packs arguments into parcels. The Proxy writes
 * the token and then the name, and the Stub reads them in that same order; the reply holds an
 * exception header and then one int.
 */
package com.evtevia.pda.im;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IIMManager extends IInterface {
    boolean doLogin(String name) throws RemoteException;

abstract class Stub extends Binder implements IIMManager {
        private static final String DESCRIPTOR = "com.evtevia.pda.im.IIMManager";
        static final int TRANSACTION_doLogin = 1;

        public Stub() {
            // Registering the descriptor lets queryLocalInterface find this object, which is how
            // asInterface skips the Proxy inside one process.
            this.attachInterface(this, "com.evtevia.pda.im.IIMManager");
        }

        public static IIMManager asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            } else {
                IInterface localInterface = binder.queryLocalInterface("com.evtevia.pda.im.IIMManager");
                return localInterface != null && localInterface instanceof IIMManager ? (IIMManager)localInterface : new Proxy(binder);
            }
        }

        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch(code) {
                case INTERFACE_TRANSACTION:
                    reply.writeString("com.evtevia.pda.im.IIMManager");
                    return true;
                case TRANSACTION_doLogin:
                    // Checks that the parcel starts with this interface's token before reading the
                    // name.
                    data.enforceInterface("com.evtevia.pda.im.IIMManager");
                    boolean result = this.doLogin(data.readString());
                    reply.writeNoException();
                    // The boolean travels as an int, 1 or 0; the Proxy reads any non-zero value as
                    // true.
                    reply.writeInt(result ? 1 : 0);
                    return true;
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        public IBinder asBinder() {
            return this;
        }

        private static class Proxy implements IIMManager {
            private IBinder mRemote;

            Proxy(IBinder remote) {
                this.mRemote = remote;
            }

            public IBinder asBinder() {
                return this.mRemote;
            }

            public boolean doLogin(String name) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                boolean result;
                try {
                    data.writeInterfaceToken("com.evtevia.pda.im.IIMManager");
                    data.writeString(name);
                    this.mRemote.transact(TRANSACTION_doLogin, data, reply, 0);
                    // Rethrows an exception written by the remote side before the result is read.
                    reply.readException();
                    result = reply.readInt() != 0;
                } finally {
                    // Both parcels come from a pool and are released in finally, so a failing
                    // transact still returns them.
                    reply.recycle();
                    data.recycle();
                }

                return result;
            }

            public String getInterfaceDescriptor() {
                return "com.evtevia.pda.im.IIMManager";
            }
        }
    }
}
