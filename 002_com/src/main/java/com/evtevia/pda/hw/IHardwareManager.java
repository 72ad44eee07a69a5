/*
 * Seven-method binder interface for the hardware service, with a Stub that the service subclasses
 * and a Proxy that clients call through. A client gets an IHardwareManager from Stub.asInterface.
 * Each Proxy method writes the interface token and its arguments into a pooled Parcel, transacts
 * with its code, then reads the exception status and the return value. Stub.onTransact undoes
 * those steps for the matching code and calls the abstract implementation. Booleans travel as
 * ints: 1 for true, 0 for false.
 */
package com.evtevia.pda.hw;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder contract for the hardware service. Transaction codes 1 to 7 are part of the wire format.
 * The Stub switch and the Proxy transact calls must use the same numbers, and renumbering breaks
 * clients built against the old table.
 */
public interface IHardwareManager extends IInterface {
    boolean addApn(String apnName, String apnKey, String apnUser, String apnPassword) throws RemoteException;

    String checkUserPassword(String password) throws RemoteException;

    boolean copySo() throws RemoteException;

    void getSafetyUnit(String broadcastName) throws RemoteException;

    boolean setDateTime(String dateTime) throws RemoteException;

    int getCompany() throws RemoteException;

    boolean haveSecurityUnit() throws RemoteException;

    public static abstract class Stub extends Binder implements IHardwareManager {
        /**
         * Every case in onTransact checks the incoming token against this value, so client and
         * service must agree on it exactly.
         */
        private static final String DESCRIPTOR = "com.evtevia.pda.hw.IHardwareManager";
        static final int TRANSACTION_addApn = 4;
        static final int TRANSACTION_checkUserPassword = 2;
        static final int TRANSACTION_copySo = 5;
        static final int TRANSACTION_getSafetyUnit = 1;
        static final int TRANSACTION_setDateTime = 3;
        static final int TRANSACTION_getCompany = 6;
        static final int TRANSACTION_haveSecurityUnit = 7;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * An in-process caller gets the service object itself, so calls skip marshalling and its
         * exceptions propagate directly. A remote caller gets a fresh Proxy on each call. A null
         * binder returns null.
         */
        public static IHardwareManager asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface queryLocalInterface = iBinder.queryLocalInterface(DESCRIPTOR);
            if (queryLocalInterface == null || !(queryLocalInterface instanceof IHardwareManager)) {
                return new Proxy(iBinder);
            }
            return (IHardwareManager) queryLocalInterface;
        }

        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // INTERFACE_TRANSACTION is answered with the descriptor. Any code outside 1 to 7 falls
            // through to the default Binder handling.
            if (code != INTERFACE_TRANSACTION) {
                // Every case follows the same order: check the token, read the arguments, call the
                // method, write the no-exception marker, then write the result. The Proxy reads
                // the reply in that same order, so these steps must not be reordered.
                switch (code) {
                    case TRANSACTION_getSafetyUnit:
                        data.enforceInterface(DESCRIPTOR);
                        // getSafetyUnit returns nothing, so the reply holds only the exception
                        // status.
                        getSafetyUnit(data.readString());
                        reply.writeNoException();
                        return true;
                    case TRANSACTION_checkUserPassword:
                        data.enforceInterface(DESCRIPTOR);
                        String checkUserPassword = checkUserPassword(data.readString());
                        reply.writeNoException();
                        // A null result is allowed. writeString encodes it, and the Proxy's
                        // readString returns null.
                        reply.writeString(checkUserPassword);
                        return true;
                    case TRANSACTION_setDateTime:
                        data.enforceInterface(DESCRIPTOR);
                        boolean dateTime = setDateTime(data.readString());
                        reply.writeNoException();
                        // true becomes 1 and false becomes 0. The Proxy treats any nonzero int as
                        // true.
                        reply.writeInt(dateTime ? 1 : 0);
                        return true;
                    case TRANSACTION_addApn:
                        data.enforceInterface(DESCRIPTOR);
                        // The four strings are read in the order the Proxy writes them (apnName,
                        // apnKey, apnUser, apnPassword). Java evaluates arguments left to right, so
                        // that order holds here.
                        boolean addApn = addApn(data.readString(), data.readString(), data.readString(), data.readString());
                        reply.writeNoException();
                        reply.writeInt(addApn ? 1 : 0);
                        return true;
                    case TRANSACTION_copySo:
                        data.enforceInterface(DESCRIPTOR);
                        // copySo takes no arguments, so the data Parcel holds only the interface
                        // token.
                        boolean copySo = copySo();
                        reply.writeNoException();
                        reply.writeInt(copySo ? 1 : 0);
                        return true;
                    case TRANSACTION_getCompany:
                        data.enforceInterface(DESCRIPTOR);
                        int company = getCompany();
                        reply.writeNoException();
                        // The int goes back unchanged, so the client sees exactly the value the
                        // service returned.
                        reply.writeInt(company);
                        return true;
                    case TRANSACTION_haveSecurityUnit:
                        data.enforceInterface(DESCRIPTOR);
                        boolean haveSecurityUnit = haveSecurityUnit();
                        reply.writeNoException();
                        reply.writeInt(haveSecurityUnit ? 1 : 0);
                        return true;
                    default:
                        // Unknown codes go to Binder's default handling. That path covers its own
                        // system codes and otherwise returns false.
                        return super.onTransact(code, data, reply, flags);
                }
            } else {
                reply.writeString(DESCRIPTOR);
                return true;
            }
        }

        @Override // android.os.IInterface
        public IBinder asBinder() {
            return this;
        }

        /**
         * Client side of the contract. It wraps the remote binder that asInterface returned and
         * turns each method call into a transact with the matching code.
         */
        private static class Proxy implements IHardwareManager {
            private IBinder mRemote;

            Proxy(IBinder iBinder) {
                this.mRemote = iBinder;
            }

            @Override // android.os.IInterface
            public IBinder asBinder() {
                return this.mRemote;
            }

            @Override // com.evtevia.pda.hw.IHardwareManager
            public void getSafetyUnit(String broadcastName) throws RemoteException {
                // Both Parcels come from the platform pool. The finally block returns them even
                // when transact or readException throws.
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeString(broadcastName);
                    // The caller blocks until the service's getSafetyUnit returns. readException
                    // then rethrows any exception the service wrote into the reply.
                    this.mRemote.transact(TRANSACTION_getSafetyUnit, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // com.evtevia.pda.hw.IHardwareManager
            public String checkUserPassword(String password) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeString(password);
                    this.mRemote.transact(TRANSACTION_checkUserPassword, data, reply, 0);
                    reply.readException();
                    // The value is read before the finally block recycles the reply, so the
                    // returned String is already copied out of the Parcel.
                    return reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // com.evtevia.pda.hw.IHardwareManager
            public boolean setDateTime(String dateTime) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeString(dateTime);
                    this.mRemote.transact(TRANSACTION_setDateTime, data, reply, 0);
                    reply.readException();
                    // The Stub writes 1 or 0, so any nonzero int is read as true.
                    return reply.readInt() != 0;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // com.evtevia.pda.hw.IHardwareManager
            public boolean addApn(String apnName, String apnKey, String apnUser, String apnPassword) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    // These four writes must stay in this order. The Stub reads apnName, apnKey,
                    // apnUser and apnPassword back positionally.
                    data.writeString(apnName);
                    data.writeString(apnKey);
                    data.writeString(apnUser);
                    data.writeString(apnPassword);
                    this.mRemote.transact(TRANSACTION_addApn, data, reply, 0);
                    reply.readException();
                    return reply.readInt() != 0;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // com.evtevia.pda.hw.IHardwareManager
            public boolean copySo() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    // copySo sends only the interface token, with no argument.
                    this.mRemote.transact(TRANSACTION_copySo, data, reply, 0);
                    reply.readException();
                    return reply.readInt() != 0;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // com.evtevia.pda.hw.IHardwareManager
            public int getCompany() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    this.mRemote.transact(TRANSACTION_getCompany, data, reply, 0);
                    reply.readException();
                    // The service's int is returned as-is. This Proxy assigns it no meaning.
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // com.evtevia.pda.hw.IHardwareManager
            public boolean haveSecurityUnit() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    this.mRemote.transact(TRANSACTION_haveSecurityUnit, data, reply, 0);
                    reply.readException();
                    return reply.readInt() != 0;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * This method is not part of IHardwareManager. It reports the same descriptor the Stub
             * checks.
             */
            public String getInterfaceDescriptor() {
                return Stub.DESCRIPTOR;
            }
        }
    }
}
