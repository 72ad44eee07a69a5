/*
 * Binder interface with a single call, post, that carries a JSON string and an optional callback
 * binder and returns a string. Stub is the receiving side: a service subclasses it, and onTransact
 * unpacks each incoming post and calls the subclass implementation. Proxy is the sending side: it
 * writes the same fields in the same order and waits for the reply. asInterface chooses between
 * the two, so a caller in the same process gets the Stub object directly and any other caller gets
 * a Proxy.
 */
package com.evtevia.pda.hzaidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IHZAidl extends IInterface {

    /**
     * HZ框架 AIDL-Service
     * @param params 请求参数（json）
     * @param cb 回调接口（异步回调时使用，需自行实现）
     * @return 同步返回的结果；异步结果通过回调返回
     */
     String post(String params, IHZAidlCallback cb)throws RemoteException;

    abstract class Stub extends Binder implements IHZAidl {
        private static final String DESCRIPTOR = "com.evtevia.pda.hzaidl.IHZAidl";
        /**
         * Stub and Proxy must agree on this code; post is the first user transaction.
         */
        static final int TRANSACTION_post = (IBinder.FIRST_CALL_TRANSACTION + 0);
        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }
        public static IHZAidl asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            // In the same process, the constructor's attachInterface makes this lookup return the
            // Stub itself, so no parcel is used.
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin != null && iin instanceof IHZAidl) {
                return ((IHZAidl) iin);
            }
            return new IHZAidl.Stub.Proxy(obj);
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
                case TRANSACTION_post: {
                    // Rejects a parcel whose leading token is not DESCRIPTOR, which Proxy writes
                    // first.
                    data.enforceInterface(DESCRIPTOR);
                    String _arg0;
                    _arg0 = data.readString();
                    IHZAidlCallback _arg1;
                    // A null cb is sent as a null binder, and asInterface turns it back into null
                    // for the implementation.
                    _arg1 = IHZAidlCallback.Stub.asInterface(data.readStrongBinder());
                    String _result = this.post(_arg0, _arg1);
                    reply.writeNoException();
                    reply.writeString(_result);
                    return true;
                }
            }
            return super.onTransact(code, data, reply, flags);
        }
        private static class Proxy implements IHZAidl {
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
            public String post(String params, IHZAidlCallback cb) throws RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                String _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(params);
                    _data.writeStrongBinder((((cb != null)) ? (cb.asBinder()) : (null)));
                    // Flags 0 make this a blocking call that waits for the remote post to return
                    // its string.
                    mRemote.transact(Stub.TRANSACTION_post, _data, _reply, 0);
                    // Rethrows an exception the remote side reported before the result string is
                    // read.
                    _reply.readException();
                    _result = _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }
        }
    }

}
