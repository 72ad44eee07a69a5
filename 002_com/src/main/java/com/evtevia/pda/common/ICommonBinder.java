/*
 * The Binder contract for the unified request channel. A caller passes a CommonParams JSON plus an
 * optional ICommonCallback and gets a CommonResults JSON back synchronously; the callback lets the
 * service report again later. Proxy writes the token, the JSON and the callback binder in that
 * order. Stub.onTransact reads them back in the same order and rebuilds the callback before
 * calling execute.
 */
package com.evtevia.pda.common;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * 统一AIDL接口：execute(CommonParams 的 JSON, 回调) 返回 CommonResults 的 JSON
 */
public interface ICommonBinder extends IInterface {
    String execute(String json, ICommonCallback callback) throws RemoteException;

    public static abstract class Stub extends Binder implements ICommonBinder {
        private static final String DESCRIPTOR = "com.evtevia.pda.common.ICommonBinder";
        static final int TRANSACTION_execute = 1;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * Same-process callers get the Stub directly. Remote binders are wrapped in a Proxy, and
         * null stays null.
         */
        public static ICommonBinder asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface queryLocalInterface = iBinder.queryLocalInterface(DESCRIPTOR);
            if (queryLocalInterface == null || !(queryLocalInterface instanceof ICommonBinder)) {
                return new Proxy(iBinder);
            }
            return (ICommonBinder) queryLocalInterface;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;
                case TRANSACTION_execute:
                    data.enforceInterface(DESCRIPTOR);
                    // A caller that sent no callback reaches execute with null, because
                    // asInterface maps a null binder to null.
                    String result = execute(data.readString(), ICommonCallback.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    // The result goes after the no-exception marker, because Proxy calls
                    // readException before readString.
                    reply.writeString(result);
                    return true;
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        private static class Proxy implements ICommonBinder {
            private IBinder mRemote;

            Proxy(IBinder iBinder) {
                this.mRemote = iBinder;
            }

            @Override
            public IBinder asBinder() {
                return this.mRemote;
            }

            @Override
            public String execute(String json, ICommonCallback callback) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeString(json);
                    // The callback travels as its binder object, which lets the service call back
                    // into this process. A null callback writes a null binder.
                    data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    // Blocks until the service's execute returns. Results sent later through the
                    // callback arrive on their own.
                    this.mRemote.transact(TRANSACTION_execute, data, reply, 0);
                    reply.readException();
                    return reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
