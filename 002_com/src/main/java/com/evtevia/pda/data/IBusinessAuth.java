/*
 * A Binder contract for a host-side store of meter authorisation records and business records,
 * looked up by order flag or business value. Every argument and result is a string or a boolean.
 * Proxy writes the interface token and then each argument in signature order. Stub.onTransact
 * checks the token, reads the strings back in the same order and calls the implementation;
 * booleans cross as int 1 or 0. Adding or reordering parameters needs the same change on both
 * sides, and existing transaction codes must keep their numbers.
 */
package com.evtevia.pda.data;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder contract of the host's business auth store (action com.evtevia.pda.data.AIDL_BUSINESS_AUTH_SERVICE).
 */
public interface IBusinessAuth extends IInterface {
    /**
     * Eight strings in fixed positions. The Stub relies on their order, not their names, so
     * swapped arguments of the same type go unnoticed.
     */
    boolean saveMeterAuthInfo(String orderFlag, String codeIndex, String authNum, String meterId, String authJson, String authKey, String useFrequency, String createDatetime) throws RemoteException;

    /**
     * One string in, one string out. Whatever the store returns, including null, comes back
     * unchanged.
     */
    String getMeterAuthInfoJsonByMeterAuthFlag(String business) throws RemoteException;

    /**
     * Twelve positional strings, matched purely by order between Proxy writes and Stub reads.
     */
    boolean insertBusiInfoObject(String orderFlag, String taskType, String taskData, String meterId, String userCode, String meterDataInfo, String meterProtocol, String pWriteCardSerial, String payMoney, String dataDatetime, String readDate, String newMeterAuth) throws RemoteException;

    String getBusiInfoByOrderFlag(String orderFlag) throws RemoteException;

    public static abstract class Stub extends Binder implements IBusinessAuth {
        private static final String DESCRIPTOR = "com.evtevia.pda.data.IBusinessAuth";
        /**
         * Codes 1 to 4 select the method in onTransact. Proxy and Stub must share this numbering
         * for a call to reach the right method.
         */
        static final int TRANSACTION_saveMeterAuthInfo = 1;
        static final int TRANSACTION_getMeterAuthInfoJsonByMeterAuthFlag = 2;
        static final int TRANSACTION_insertBusiInfoObject = 3;
        static final int TRANSACTION_getBusiInfoByOrderFlag = 4;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * Returns the Stub itself when the store runs in this process; otherwise it returns a
         * Proxy that parcels each call, and null for null.
         */
        public static IBusinessAuth asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface queryLocalInterface = iBinder.queryLocalInterface(DESCRIPTOR);
            if (queryLocalInterface == null || !(queryLocalInterface instanceof IBusinessAuth)) {
                return new Proxy(iBinder);
            }
            return (IBusinessAuth) queryLocalInterface;
        }

        @Override // android.os.IInterface
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Descriptor queries are answered before the switch and need no interface token.
            if (code == INTERFACE_TRANSACTION) {
                reply.writeString(DESCRIPTOR);
                return true;
            }
            switch (code) {
                case TRANSACTION_saveMeterAuthInfo: {
                    data.enforceInterface(DESCRIPTOR);
                    // Java evaluates arguments left to right, so these eight readString calls
                    // consume the parcel in the order Proxy wrote orderFlag through
                    // createDatetime.
                    boolean result = saveMeterAuthInfo(data.readString(), data.readString(), data.readString(), data.readString(), data.readString(), data.readString(), data.readString(), data.readString());
                    reply.writeNoException();
                    // The boolean is sent as an int, 1 for true and 0 for false. Proxy treats any
                    // non-zero value as true.
                    reply.writeInt(result ? 1 : 0);
                    return true;
                }
                case TRANSACTION_getMeterAuthInfoJsonByMeterAuthFlag: {
                    data.enforceInterface(DESCRIPTOR);
                    // A single string argument, read after the token check.
                    String result = getMeterAuthInfoJsonByMeterAuthFlag(data.readString());
                    reply.writeNoException();
                    // A null result is written as a null string and read back as null by Proxy.
                    reply.writeString(result);
                    return true;
                }
                case TRANSACTION_insertBusiInfoObject: {
                    data.enforceInterface(DESCRIPTOR);
                    // Twelve reads in the same left-to-right order as Proxy's writes, from
                    // orderFlag to newMeterAuth; one read fewer would shift every later field.
                    boolean result = insertBusiInfoObject(data.readString(), data.readString(), data.readString(), data.readString(), data.readString(), data.readString(), data.readString(), data.readString(), data.readString(), data.readString(), data.readString(), data.readString());
                    reply.writeNoException();
                    // Same int encoding as saveMeterAuthInfo: 1 or 0.
                    reply.writeInt(result ? 1 : 0);
                    return true;
                }
                case TRANSACTION_getBusiInfoByOrderFlag: {
                    data.enforceInterface(DESCRIPTOR);
                    // The orderFlag is the only argument, and the stored record comes back as one
                    // string.
                    String result = getBusiInfoByOrderFlag(data.readString());
                    reply.writeNoException();
                    reply.writeString(result);
                    return true;
                }
                default:
                    // Unknown codes go to Binder's default handling rather than to any store
                    // method.
                    return super.onTransact(code, data, reply, flags);
            }
        }

        private static class Proxy implements IBusinessAuth {
            private IBinder mRemote;

            Proxy(IBinder iBinder) {
                this.mRemote = iBinder;
            }

            @Override // android.os.IInterface
            public IBinder asBinder() {
                return this.mRemote;
            }

            @Override // com.evtevia.pda.data.IBusinessAuth
            public boolean saveMeterAuthInfo(String orderFlag, String codeIndex, String authNum, String meterId, String authJson, String authKey, String useFrequency, String createDatetime) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    // The token must come first, because the receiving enforceInterface checks it
                    // before reading any argument.
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeString(orderFlag);
                    data.writeString(codeIndex);
                    data.writeString(authNum);
                    data.writeString(meterId);
                    data.writeString(authJson);
                    data.writeString(authKey);
                    data.writeString(useFrequency);
                    data.writeString(createDatetime);
                    // A blocking call that waits until the store has handled the save.
                    // readException rethrows a remote exception before the result is read.
                    this.mRemote.transact(Stub.TRANSACTION_saveMeterAuthInfo, data, reply, 0);
                    reply.readException();
                    // Any non-zero int counts as success, matching the 1 or 0 the Stub writes.
                    return reply.readInt() != 0;
                } finally {
                    // Both pooled parcels are recycled even when transact or readException throws.
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // com.evtevia.pda.data.IBusinessAuth
            public String getMeterAuthInfoJsonByMeterAuthFlag(String business) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeString(business);
                    // Blocks until the store answers. The returned string can be null if the store
                    // wrote null.
                    this.mRemote.transact(Stub.TRANSACTION_getMeterAuthInfoJsonByMeterAuthFlag, data, reply, 0);
                    reply.readException();
                    return reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // com.evtevia.pda.data.IBusinessAuth
            public boolean insertBusiInfoObject(String orderFlag, String taskType, String taskData, String meterId, String userCode, String meterDataInfo, String meterProtocol, String pWriteCardSerial, String payMoney, String dataDatetime, String readDate, String newMeterAuth) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    // The write order here defines the positions Stub reads, so any new field must
                    // be added at the same spot on both sides.
                    data.writeString(orderFlag);
                    data.writeString(taskType);
                    data.writeString(taskData);
                    data.writeString(meterId);
                    data.writeString(userCode);
                    data.writeString(meterDataInfo);
                    data.writeString(meterProtocol);
                    data.writeString(pWriteCardSerial);
                    data.writeString(payMoney);
                    data.writeString(dataDatetime);
                    data.writeString(readDate);
                    data.writeString(newMeterAuth);
                    // Synchronous like the others; a failure inside the store surfaces here
                    // through readException.
                    this.mRemote.transact(Stub.TRANSACTION_insertBusiInfoObject, data, reply, 0);
                    reply.readException();
                    return reply.readInt() != 0;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // com.evtevia.pda.data.IBusinessAuth
            public String getBusiInfoByOrderFlag(String orderFlag) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeString(orderFlag);
                    // Transaction code 4 routes to getBusiInfoByOrderFlag in onTransact.
                    this.mRemote.transact(Stub.TRANSACTION_getBusiInfoByOrderFlag, data, reply, 0);
                    reply.readException();
                    // Returns the store's string as sent, null included.
                    return reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
