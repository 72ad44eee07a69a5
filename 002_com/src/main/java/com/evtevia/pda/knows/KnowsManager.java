/*
 * Defines a one-call Binder interface with its stub and proxy. asInterface gives a caller either
 * the local implementation or a Proxy. The Proxy turns downloadKnows into a transaction, and
 * Stub.onTransact unpacks that transaction and runs the concrete downloadKnows. Both sides must
 * use the same DESCRIPTOR and transaction code.
 */
package com.evtevia.pda.knows;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface KnowsManager extends IInterface {
    void downloadKnows() throws RemoteException;

    abstract class Stub extends Binder implements KnowsManager {
        private static final String DESCRIPTOR = "com.evtevia.pda.knows.KnowsManager";

        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        static final int TRANSACTION_downloadKnows = IBinder.FIRST_CALL_TRANSACTION;

        /**
         * In the same process, queryLocalInterface returns the Stub itself, so calls skip
         * marshalling. Across processes, a Proxy wraps the raw binder. A null binder yields null.
         */
        public static KnowsManager asInterface(IBinder obj) {
            if ((obj == null)) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof KnowsManager))) {
                return ((KnowsManager) iin);
            }
            return new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {

            switch (code) {
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case TRANSACTION_downloadKnows: {
                    // Rejects any parcel whose interface token differs from DESCRIPTOR, so a
                    // caller written for another interface cannot run this method.
                    data.enforceInterface(DESCRIPTOR);
                    this.downloadKnows();
                    reply.writeNoException();
                    return true;
                }
            }
            return super.onTransact(code, data, reply, flags);
        }

        private static class Proxy implements KnowsManager {
            private IBinder mRemote;

            Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }


            @Override
            public void downloadKnows() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Flags 0 makes the call synchronous: transact waits for the reply, and
                    // readException rethrows any exception the remote side reported. The finally
                    // block returns both parcels to the pool even when transact throws.
                    mRemote.transact(TRANSACTION_downloadKnows, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }
    }

    public IBinder asBinder();


}
