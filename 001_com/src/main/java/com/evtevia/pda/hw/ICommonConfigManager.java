/*
 * Lets a client ask a service for login information and forward an HTTP gateway request over
 * Binder. getLoginInfo returns a ReturnResult behind a presence marker, while httpGateWay returns
 * nothing and passes an ICommonTransmitCallback binder along, so any answer to the request has to
 * travel back through that callback's onSuccess or onFailed. The Proxy writes arguments in exactly
 * the order the Stub reads them.
 */
package com.evtevia.pda.hw;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder contract of ICommonConfigManager; transaction codes follow the method order below (1, 2, ...), the Stub
 * switch and the Proxy use the same numbers.
 */
public interface ICommonConfigManager extends IInterface {
    ReturnResult getLoginInfo() throws RemoteException;

    void httpGateWay(String appType, String paraEncryption, String files, ICommonTransmitCallback iCommonTransmitCallback) throws RemoteException;

    public static abstract class Stub extends Binder implements ICommonConfigManager {
        private static final String DESCRIPTOR = "com.evtevia.pda.hw.ICommonConfigManager";
        static final int TRANSACTION_getLoginInfo = 1;
        static final int TRANSACTION_httpGateWay = 2;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static ICommonConfigManager asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface queryLocalInterface = iBinder.queryLocalInterface(DESCRIPTOR);
            // Falling back to a Proxy whenever no local object matches means cross-process callers
            // always go through parcels.
            if (queryLocalInterface == null || !(queryLocalInterface instanceof ICommonConfigManager)) {
                return new Proxy(iBinder);
            }
            return (ICommonConfigManager) queryLocalInterface;
        }

        @Override // android.os.IInterface
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code == INTERFACE_TRANSACTION) {
                reply.writeString(DESCRIPTOR);
                return true;
            }
            switch (code) {
                case TRANSACTION_getLoginInfo: {
                    data.enforceInterface(DESCRIPTOR);
                    // The result is computed before writeNoException, so an exception from
                    // getLoginInfo reaches the caller instead of a result.
                    ReturnResult _result = getLoginInfo();
                    reply.writeNoException();
                    if (_result != null) {
                        // The 1 or 0 marker tells the Proxy whether a ReturnResult follows, so a
                        // null result arrives as null.
                        reply.writeInt(1);
                        // Flag 1 marks the object as a return value while it is written.
                        _result.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                case TRANSACTION_httpGateWay: {
                    data.enforceInterface(DESCRIPTOR);
                    // Read as appType, paraEncryption, files; all three are strings, so reordering
                    // on only one side would compile and swap the values silently.
                    String appType = data.readString();
                    String paraEncryption = data.readString();
                    String files = data.readString();
                    // The callback arrives as a binder: asInterface gives the local object when it
                    // lives in this process, a Proxy otherwise, and null when none was sent.
                    ICommonTransmitCallback iCommonTransmitCallback = ICommonTransmitCallback.Stub.asInterface(data.readStrongBinder());
                    httpGateWay(appType, paraEncryption, files, iCommonTransmitCallback);
                    reply.writeNoException();
                    return true;
                }
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        private static class Proxy implements ICommonConfigManager {
            private IBinder mRemote;

            Proxy(IBinder iBinder) {
                this.mRemote = iBinder;
            }

            @Override // android.os.IInterface
            public IBinder asBinder() {
                return this.mRemote;
            }

            public String getInterfaceDescriptor() {
                return Stub.DESCRIPTOR;
            }

            @Override
            public ReturnResult getLoginInfo() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    this.mRemote.transact(Stub.TRANSACTION_getLoginInfo, data, reply, 0);
                    reply.readException();
                    // The marker is read before the object, and createFromParcel must consume
                    // exactly what writeToParcel wrote on the other side.
                    return reply.readInt() != 0 ? ReturnResult.CREATOR.createFromParcel(reply) : null;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void httpGateWay(String appType, String paraEncryption, String files, ICommonTransmitCallback iCommonTransmitCallback) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeString(appType);
                    data.writeString(paraEncryption);
                    data.writeString(files);
                    // A null callback goes out as a null binder, which the Stub turns back into a
                    // null callback.
                    data.writeStrongBinder(iCommonTransmitCallback != null ? iCommonTransmitCallback.asBinder() : null);
                    // This blocks only until httpGateWay returns on the remote side; it tells
                    // nothing about when the callback runs.
                    this.mRemote.transact(Stub.TRANSACTION_httpGateWay, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
