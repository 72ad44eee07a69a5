/*
 * A Binder contract offering two request styles under one descriptor. get sends a Value JSON and
 * blocks for a JSON answer. post sends a Value JSON with an ICallback and returns no value; the
 * answer arrives through the callback. Transaction codes 1 and 2 select the method in onTransact,
 * so both sides must keep the same numbering.
 */
package com.evtevia.pda.common;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * 请求AIDL接口：get(Value 的 JSON) 同步返回 Value 的 JSON；post(Value 的 JSON, 回调) 结果经回调返回
 */
public interface IRequest extends IInterface {
    String get(String request) throws RemoteException;

    void post(String request, ICallback callback) throws RemoteException;

    public static abstract class Stub extends Binder implements IRequest {
        private static final String DESCRIPTOR = "com.evtevia.pda.common.IRequest";
        static final int TRANSACTION_get = 1;
        static final int TRANSACTION_post = 2;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * Gives the Stub itself in-process and a Proxy across processes; null in, null out.
         */
        public static IRequest asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface queryLocalInterface = iBinder.queryLocalInterface(DESCRIPTOR);
            if (queryLocalInterface == null || !(queryLocalInterface instanceof IRequest)) {
                return new Proxy(iBinder);
            }
            return (IRequest) queryLocalInterface;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;
                case TRANSACTION_get:
                    data.enforceInterface(DESCRIPTOR);
                    // The request string is passed unchanged to get, and the string it returns is
                    // written after the no-exception marker.
                    String result = get(data.readString());
                    reply.writeNoException();
                    reply.writeString(result);
                    return true;
                case TRANSACTION_post:
                    data.enforceInterface(DESCRIPTOR);
                    // The reply carries only the exception marker. Any result must come through
                    // the callback, which is null when the caller sent none.
                    post(data.readString(), ICallback.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    return true;
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        private static class Proxy implements IRequest {
            private IBinder mRemote;

            Proxy(IBinder iBinder) {
                this.mRemote = iBinder;
            }

            @Override
            public IBinder asBinder() {
                return this.mRemote;
            }

            @Override
            public String get(String request) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeString(request);
                    // Blocks until the remote get returns; a null answer comes back as null.
                    this.mRemote.transact(TRANSACTION_get, data, reply, 0);
                    reply.readException();
                    return reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void post(String request, ICallback callback) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeString(request);
                    // Sends the callback as a binder so the remote side can call back into this
                    // process. A null callback becomes a null binder.
                    data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    // Still a blocking transact: post returns once the remote post method returns,
                    // not when the callback fires.
                    this.mRemote.transact(TRANSACTION_post, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
