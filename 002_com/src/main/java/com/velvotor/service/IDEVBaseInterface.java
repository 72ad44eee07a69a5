/*
 * Defines the calls of a bound system service and the Binder code that carries them between
 * processes. A caller gets an IDEVBaseInterface from Stub.asInterface. Inside the service's own
 * process that is the Stub subclass itself. Elsewhere it is a Proxy that writes the arguments into
 * a Parcel, sends them with transact and reads the reply. On the service side Binder hands each
 * Parcel to Stub.onTransact, which checks the interface token, reads the arguments in the order
 * the Proxy wrote them, calls the abstract method and writes the result. Booleans travel as int 1
 * or 0 in both directions.
 */
package com.velvotor.service;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder contract of the device vendor's system service (package com.velvotor.service, component IDEVBaseServer):
 * time, APN, device identity, USB mode, OS update, home key and status bar. Transaction codes 1 to 14 follow the
 * order of the methods below; the Stub switch and the Proxy calls use the same numbers.
 */
public interface IDEVBaseInterface extends IInterface {
    /**
     * The date and time travel as one string whose format is left to the implementing service; the
     * boolean reply is whatever the service returns.
     */
    boolean setDateTime(String dateTime) throws RemoteException;

    /**
     * The four strings are written and read in this parameter order; Parcel strings carry no
     * names, so reordering them on one side only would silently swap the values.
     */
    boolean addApn(String apnName, String apn, String userName, String password) throws RemoteException;

    boolean deleteApn(String apn) throws RemoteException;

    String getDeviceModel() throws RemoteException;

    String getDeviceSn() throws RemoteException;

    String getOSVersion() throws RemoteException;

    String getDeviceHardVersion() throws RemoteException;

    String getProductionDate() throws RemoteException;

    /**
     * mode crosses the Binder as a raw int with no range check on either side; what each value
     * means is decided by the service.
     */
    boolean setUSBMode(int mode) throws RemoteException;

    /**
     * The path is sent as text and resolved by the service in its own process, so it must point to
     * a file that process can reach.
     */
    boolean OSUpdate(String filePath) throws RemoteException;

    /**
     * The Proxy returns the service's int unchanged and applies no bounds of its own.
     */
    int getOSVerifyPercent() throws RemoteException;

    String getServiceVersion() throws RemoteException;

    /**
     * The flag is sent as int 1 or 0, and the Stub restores it with readInt() != 0.
     */
    boolean setHomeKeyStatus(boolean status) throws RemoteException;

    boolean setStatusBarPullable(boolean status) throws RemoteException;

    /**
     * Base class for the service implementation: a Binder that registers itself under DESCRIPTOR
     * and routes each incoming transaction code to the matching abstract method.
     */
    public static abstract class Stub extends Binder implements IDEVBaseInterface {
        /**
         * Interface token that every Proxy call writes first and every Stub case checks with
         * enforceInterface; both sides must use the identical string or every call is rejected.
         */
        private static final String DESCRIPTOR = "com.velvotor.service.IDEVBaseInterface";

        public Stub() {
            // Attaching the local interface is what lets asInterface, called on this same Binder,
            // return this object instead of wrapping it in a Proxy.
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * Accepts the IBinder delivered by bindService; a null binder gives null, so a caller must
         * check before use.
         */
        public static IDEVBaseInterface asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            // queryLocalInterface finds an object only when the Binder lives in this process and
            // was attached under the same descriptor; in any other case calls must cross processes
            // through a Proxy.
            IInterface queryLocalInterface = iBinder.queryLocalInterface(DESCRIPTOR);
            if (queryLocalInterface == null || !(queryLocalInterface instanceof IDEVBaseInterface)) {
                return new Proxy(iBinder);
            }
            return (IDEVBaseInterface) queryLocalInterface;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // INTERFACE_TRANSACTION is the framework's descriptor query; it is answered before the
            // switch and carries no interface token to check.
            if (code == INTERFACE_TRANSACTION) {
                reply.writeString(DESCRIPTOR);
                return true;
            }
            switch (code) {
                case 1: {
                    // enforceInterface reads the token the Proxy wrote first and throws if it
                    // differs, so each case must call it before reading any argument.
                    data.enforceInterface(DESCRIPTOR);
                    boolean result = setDateTime(data.readString());
                    // writeNoException must come before the result, because Proxy.readException
                    // reads this header before readInt or readString.
                    reply.writeNoException();
                    reply.writeInt(result ? 1 : 0);
                    return true;
                }
                case 2: {
                    data.enforceInterface(DESCRIPTOR);
                    // Java evaluates arguments left to right, so the four readString calls take
                    // the strings in the order the Proxy wrote them: apnName, apn, userName,
                    // password.
                    boolean result = addApn(data.readString(), data.readString(), data.readString(), data.readString());
                    reply.writeNoException();
                    reply.writeInt(result ? 1 : 0);
                    return true;
                }
                case 3: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean result = deleteApn(data.readString());
                    reply.writeNoException();
                    reply.writeInt(result ? 1 : 0);
                    return true;
                }
                case 4: {
                    data.enforceInterface(DESCRIPTOR);
                    String result = getDeviceModel();
                    reply.writeNoException();
                    reply.writeString(result);
                    return true;
                }
                case 5: {
                    data.enforceInterface(DESCRIPTOR);
                    String result = getDeviceSn();
                    reply.writeNoException();
                    reply.writeString(result);
                    return true;
                }
                case 6: {
                    data.enforceInterface(DESCRIPTOR);
                    String result = getOSVersion();
                    reply.writeNoException();
                    reply.writeString(result);
                    return true;
                }
                case 7: {
                    data.enforceInterface(DESCRIPTOR);
                    String result = getDeviceHardVersion();
                    reply.writeNoException();
                    reply.writeString(result);
                    return true;
                }
                case 8: {
                    data.enforceInterface(DESCRIPTOR);
                    String result = getProductionDate();
                    reply.writeNoException();
                    reply.writeString(result);
                    return true;
                }
                case 9: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean result = setUSBMode(data.readInt());
                    reply.writeNoException();
                    reply.writeInt(result ? 1 : 0);
                    return true;
                }
                case 10: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean result = OSUpdate(data.readString());
                    reply.writeNoException();
                    reply.writeInt(result ? 1 : 0);
                    return true;
                }
                case 11: {
                    data.enforceInterface(DESCRIPTOR);
                    int result = getOSVerifyPercent();
                    reply.writeNoException();
                    reply.writeInt(result);
                    return true;
                }
                case 12: {
                    data.enforceInterface(DESCRIPTOR);
                    String result = getServiceVersion();
                    reply.writeNoException();
                    reply.writeString(result);
                    return true;
                }
                case 13: {
                    data.enforceInterface(DESCRIPTOR);
                    // Reverses the Proxy's status ? 1 : 0 encoding: 1 gives true and 0 gives
                    // false, and any other nonzero int also counts as true.
                    boolean result = setHomeKeyStatus(data.readInt() != 0);
                    reply.writeNoException();
                    reply.writeInt(result ? 1 : 0);
                    return true;
                }
                case 14: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean result = setStatusBarPullable(data.readInt() != 0);
                    reply.writeNoException();
                    reply.writeInt(result ? 1 : 0);
                    return true;
                }
                default:
                    // Codes outside 1 to 14 go to Binder's default handling, which reports codes
                    // it does not know as not handled.
                    return super.onTransact(code, data, reply, flags);
            }
        }

        /**
         * Client side used across processes; its only state is the remote IBinder, and each method
         * is one blocking round trip over it.
         */
        private static class Proxy implements IDEVBaseInterface {
            private IBinder mRemote;

            Proxy(IBinder iBinder) {
                this.mRemote = iBinder;
            }

            @Override
            public IBinder asBinder() {
                // Returns the remote binder, so passing it back to asInterface creates a new Proxy
                // over the same connection.
                return this.mRemote;
            }

            @Override
            public boolean setDateTime(String dateTime) throws RemoteException {
                // Both Parcels come from the framework's pool and are given back in finally, even
                // when transact or readException throws.
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(dateTime);
                    // Flag 0 makes the call synchronous: transact blocks until the service's
                    // onTransact has filled reply.
                    this.mRemote.transact(1, data, reply, 0);
                    // Rethrows an exception the service wrote in place of writeNoException; the
                    // result is read only if this succeeds.
                    reply.readException();
                    // The service writes result ? 1 : 0, and any nonzero value is taken as true.
                    return reply.readInt() != 0;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public boolean addApn(String apnName, String apn, String userName, String password) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(apnName);
                    data.writeString(apn);
                    data.writeString(userName);
                    data.writeString(password);
                    // Transaction codes are positional: 2 here must match case 2 in onTransact,
                    // and a mismatch would run a different method with misread arguments.
                    this.mRemote.transact(2, data, reply, 0);
                    reply.readException();
                    return reply.readInt() != 0;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public boolean deleteApn(String apn) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(apn);
                    this.mRemote.transact(3, data, reply, 0);
                    reply.readException();
                    return reply.readInt() != 0;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public String getDeviceModel() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    this.mRemote.transact(4, data, reply, 0);
                    reply.readException();
                    // A null string written by the service comes back as null, so callers of the
                    // getters must allow for null.
                    return reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public String getDeviceSn() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    this.mRemote.transact(5, data, reply, 0);
                    reply.readException();
                    return reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public String getOSVersion() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    this.mRemote.transact(6, data, reply, 0);
                    reply.readException();
                    return reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public String getDeviceHardVersion() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    this.mRemote.transact(7, data, reply, 0);
                    reply.readException();
                    return reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public String getProductionDate() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    this.mRemote.transact(8, data, reply, 0);
                    reply.readException();
                    return reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public boolean setUSBMode(int mode) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // Written as a plain int and read by case 9 with readInt, with no conversion
                    // on either side.
                    data.writeInt(mode);
                    this.mRemote.transact(9, data, reply, 0);
                    reply.readException();
                    return reply.readInt() != 0;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public boolean OSUpdate(String filePath) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(filePath);
                    this.mRemote.transact(10, data, reply, 0);
                    reply.readException();
                    return reply.readInt() != 0;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int getOSVerifyPercent() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    this.mRemote.transact(11, data, reply, 0);
                    reply.readException();
                    // Returned without the != 0 conversion used for boolean calls, because this
                    // reply carries a plain int.
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public String getServiceVersion() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    this.mRemote.transact(12, data, reply, 0);
                    reply.readException();
                    return reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public boolean setHomeKeyStatus(boolean status) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // Packed as 1 or 0 because case 13 reads it back with readInt() != 0.
                    data.writeInt(status ? 1 : 0);
                    this.mRemote.transact(13, data, reply, 0);
                    reply.readException();
                    return reply.readInt() != 0;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public boolean setStatusBarPullable(boolean status) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(status ? 1 : 0);
                    this.mRemote.transact(14, data, reply, 0);
                    reply.readException();
                    return reply.readInt() != 0;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
