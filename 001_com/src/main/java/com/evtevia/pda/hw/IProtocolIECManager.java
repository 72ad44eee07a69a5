/*
 * Defines a synchronous Binder call contract for meter-reading operations: an interface of
 * string-argument methods, a Stub that a service subclasses to receive calls, and a Proxy that
 * clients receive from asInterface when the service is in another process. A call goes from a
 * Proxy method, which writes the interface token and its string arguments into a Parcel, through
 * transact with the method's code, to Stub.onTransact. There the token is checked, the strings are
 * read back in the same order, the subclass implementation runs, and a status marker, a presence
 * flag and the ReturnResult are written to the reply. The Proxy then reads those three back in the
 * same order. Codes, argument order and reply layout are a wire contract, so a change on one side
 * must be made on the other as well.
 */
package com.evtevia.pda.hw;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder contract of IProtocolIECManager; transaction codes follow the method order below (1, 2, ...), the Stub
 * switch and the Proxy use the same numbers.
 */
public interface IProtocolIECManager extends IInterface {
    /**
     * All arguments of every method are strings and pass through writeString/readString unchanged,
     * including null. A null ReturnResult from the implementation also reaches the caller as null,
     * because the reply carries a presence flag ahead of the object.
     */
    ReturnResult readIECData(String meterNo, String dataIdentification) throws RemoteException;

    ReturnResult enterProgrammingMode(String meterId) throws RemoteException;

    ReturnResult loginCode(String password) throws RemoteException;

    ReturnResult readData(String readDataItem, String keepData) throws RemoteException;

    ReturnResult readEarliestTime(String readDataItem) throws RemoteException;

    ReturnResult readScaleFactor(String scaleFactorItem, String keepData) throws RemoteException;

    ReturnResult readInterval(String keepData) throws RemoteException;

    ReturnResult readLoadWithFI(String loadDayData) throws RemoteException;

    /**
     * The five strings cross the wire in exactly this parameter order; the Stub reads them back
     * positionally, so reordering parameters here without reordering both marshalling sites would
     * silently swap values.
     */
    ReturnResult readLoadWithFR(String loadDayData, String count, String blockIndex, String startDate, String endDate) throws RemoteException;

    ReturnResult exitMeter(String keepData) throws RemoteException;

    /**
     * The only method with no result: its reply carries just the exception status, with no
     * presence flag to read.
     */
    void stopSeial() throws RemoteException;

    ReturnResult readCurveData(String meterAddress, String startTime, String endTime) throws RemoteException;

    /**
     * Service-side base class: it is itself the Binder, so a subclass that implements the
     * interface methods can be returned from a bound service and receives every call through
     * onTransact.
     */
    public static abstract class Stub extends Binder implements IProtocolIECManager {
        /**
         * Token written first into every request by the Proxy and checked by enforceInterface
         * here; it is also the key queryLocalInterface uses, so both sides must use this exact
         * string.
         */
        private static final String DESCRIPTOR = "com.evtevia.pda.hw.IProtocolIECManager";
        /**
         * Codes start at 1, which is IBinder.FIRST_CALL_TRANSACTION, and each must stay below
         * LAST_CALL_TRANSACTION. A client and service that disagree on any number would dispatch
         * the call to a different method with mismatched arguments.
         */
        static final int TRANSACTION_readIECData = 1;
        static final int TRANSACTION_enterProgrammingMode = 2;
        static final int TRANSACTION_loginCode = 3;
        static final int TRANSACTION_readData = 4;
        static final int TRANSACTION_readEarliestTime = 5;
        static final int TRANSACTION_readScaleFactor = 6;
        static final int TRANSACTION_readInterval = 7;
        static final int TRANSACTION_readLoadWithFI = 8;
        static final int TRANSACTION_readLoadWithFR = 9;
        static final int TRANSACTION_exitMeter = 10;
        static final int TRANSACTION_stopSeial = 11;
        static final int TRANSACTION_readCurveData = 12;

        /**
         * Registering this object under DESCRIPTOR is what lets asInterface find it as a local
         * interface, so same-process callers skip marshalling entirely.
         */
        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * Returns null for a null binder, the object itself when the binder lives in this process
         * and was registered under DESCRIPTOR, and otherwise a new Proxy wrapping the binder. For
         * example, a binder received from another process yields a Proxy, and every call on it
         * becomes a transact.
         */
        public static IProtocolIECManager asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface queryLocalInterface = iBinder.queryLocalInterface(DESCRIPTOR);
            // A local interface that is not an IProtocolIECManager would fail the cast below, so
            // it is treated like a remote binder and wrapped instead.
            if (queryLocalInterface == null || !(queryLocalInterface instanceof IProtocolIECManager)) {
                return new Proxy(iBinder);
            }
            return (IProtocolIECManager) queryLocalInterface;
        }

        @Override // android.os.IInterface
        public IBinder asBinder() {
            return this;
        }

        /**
         * Runs on a Binder thread of the service process for each incoming call. Every case
         * follows the same steps: check the token, read arguments in the Proxy's write order, call
         * the implementation, write the no-exception marker, then the result.
         */
        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // INTERFACE_TRANSACTION is the standard query for a binder's descriptor; answering it
            // here needs no token check because the caller is asking which interface this is.
            if (code == INTERFACE_TRANSACTION) {
                reply.writeString(DESCRIPTOR);
                return true;
            }
            switch (code) {
                case TRANSACTION_readIECData: {
                    // enforceInterface reads the token the Proxy wrote first and throws
                    // SecurityException if it does not match DESCRIPTOR, so calls meant for
                    // another interface never reach the implementation.
                    data.enforceInterface(DESCRIPTOR);
                    String meterNo = data.readString();
                    String dataIdentification = data.readString();
                    ReturnResult _result = readIECData(meterNo, dataIdentification);
                    // The no-exception marker must come before the result, because the Proxy calls
                    // readException before reading anything else.
                    reply.writeNoException();
                    // Presence flag: 1 means a ReturnResult follows, 0 means the implementation
                    // returned null. The write flag 1 is Parcelable.PARCELABLE_WRITE_RETURN_VALUE,
                    // marking the object as a return value.
                    if (_result != null) {
                        reply.writeInt(1);
                        _result.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                case TRANSACTION_enterProgrammingMode: {
                    data.enforceInterface(DESCRIPTOR);
                    String meterId = data.readString();
                    ReturnResult _result = enterProgrammingMode(meterId);
                    reply.writeNoException();
                    if (_result != null) {
                        reply.writeInt(1);
                        _result.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                case TRANSACTION_loginCode: {
                    data.enforceInterface(DESCRIPTOR);
                    String password = data.readString();
                    ReturnResult _result = loginCode(password);
                    reply.writeNoException();
                    if (_result != null) {
                        reply.writeInt(1);
                        _result.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                case TRANSACTION_readData: {
                    data.enforceInterface(DESCRIPTOR);
                    String readDataItem = data.readString();
                    String keepData = data.readString();
                    ReturnResult _result = readData(readDataItem, keepData);
                    reply.writeNoException();
                    if (_result != null) {
                        reply.writeInt(1);
                        _result.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                case TRANSACTION_readEarliestTime: {
                    data.enforceInterface(DESCRIPTOR);
                    String readDataItem = data.readString();
                    ReturnResult _result = readEarliestTime(readDataItem);
                    reply.writeNoException();
                    if (_result != null) {
                        reply.writeInt(1);
                        _result.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                case TRANSACTION_readScaleFactor: {
                    data.enforceInterface(DESCRIPTOR);
                    String scaleFactorItem = data.readString();
                    String keepData = data.readString();
                    ReturnResult _result = readScaleFactor(scaleFactorItem, keepData);
                    reply.writeNoException();
                    if (_result != null) {
                        reply.writeInt(1);
                        _result.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                case TRANSACTION_readInterval: {
                    data.enforceInterface(DESCRIPTOR);
                    String keepData = data.readString();
                    ReturnResult _result = readInterval(keepData);
                    reply.writeNoException();
                    if (_result != null) {
                        reply.writeInt(1);
                        _result.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                case TRANSACTION_readLoadWithFI: {
                    data.enforceInterface(DESCRIPTOR);
                    String loadDayData = data.readString();
                    ReturnResult _result = readLoadWithFI(loadDayData);
                    reply.writeNoException();
                    if (_result != null) {
                        reply.writeInt(1);
                        _result.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                // The five strings are read in the same order the Proxy writes them: loadDayData,
                // count, blockIndex, startDate, endDate. Note that count and blockIndex travel as
                // strings, so any numeric parsing is left to the implementation.
                case TRANSACTION_readLoadWithFR: {
                    data.enforceInterface(DESCRIPTOR);
                    String loadDayData = data.readString();
                    String count = data.readString();
                    String blockIndex = data.readString();
                    String startDate = data.readString();
                    String endDate = data.readString();
                    ReturnResult _result = readLoadWithFR(loadDayData, count, blockIndex, startDate, endDate);
                    reply.writeNoException();
                    if (_result != null) {
                        reply.writeInt(1);
                        _result.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                case TRANSACTION_exitMeter: {
                    data.enforceInterface(DESCRIPTOR);
                    String keepData = data.readString();
                    ReturnResult _result = exitMeter(keepData);
                    reply.writeNoException();
                    if (_result != null) {
                        reply.writeInt(1);
                        _result.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                // No arguments to read and no result to write; the reply holds only the exception
                // status, matching what the Proxy reads.
                case TRANSACTION_stopSeial: {
                    data.enforceInterface(DESCRIPTOR);
                    stopSeial();
                    reply.writeNoException();
                    return true;
                }
                // Three strings, read as meterAddress, startTime, endTime; the Proxy writes them
                // in this order.
                case TRANSACTION_readCurveData: {
                    data.enforceInterface(DESCRIPTOR);
                    String meterAddress = data.readString();
                    String startTime = data.readString();
                    String endTime = data.readString();
                    ReturnResult _result = readCurveData(meterAddress, startTime, endTime);
                    reply.writeNoException();
                    if (_result != null) {
                        reply.writeInt(1);
                        _result.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                // Unknown codes go to Binder.onTransact, which handles the remaining standard
                // system transactions and returns false for anything else, signalling the caller
                // that the code was not understood.
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        private static class Proxy implements IProtocolIECManager {
            /**
             * The remote binder every call is sent through; it is set once in the constructor and
             * never changed.
             */
            private IBinder mRemote;

            Proxy(IBinder iBinder) {
                this.mRemote = iBinder;
            }

            @Override // android.os.IInterface
            public IBinder asBinder() {
                return this.mRemote;
            }

            /**
             * Not part of the interface; it returns the same token every request is stamped with.
             */
            public String getInterfaceDescriptor() {
                return Stub.DESCRIPTOR;
            }

            @Override
            public ReturnResult readIECData(String meterNo, String dataIdentification) throws RemoteException {
                // Both parcels come from the Parcel pool and are recycled in the finally block, so
                // they go back to the pool even when transact or reading the reply throws.
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    // The token must be the first thing written because enforceInterface on the
                    // service side reads it first.
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeString(meterNo);
                    data.writeString(dataIdentification);
                    // Flag 0 makes this a blocking two-way call. If the service process has died,
                    // transact throws a RemoteException such as DeadObjectException, which
                    // propagates to the caller after the parcels are recycled.
                    this.mRemote.transact(Stub.TRANSACTION_readIECData, data, reply, 0);
                    // Rethrows an exception the service side wrote into the reply. After a normal
                    // writeNoException it only consumes the status marker, leaving the reply
                    // positioned at the presence flag.
                    reply.readException();
                    // Reads the presence flag: for example, a service that returns null writes 0,
                    // so this yields null. Otherwise the object is rebuilt through
                    // ReturnResult.CREATOR from the rest of the reply.
                    return reply.readInt() != 0 ? ReturnResult.CREATOR.createFromParcel(reply) : null;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public ReturnResult enterProgrammingMode(String meterId) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeString(meterId);
                    this.mRemote.transact(Stub.TRANSACTION_enterProgrammingMode, data, reply, 0);
                    reply.readException();
                    return reply.readInt() != 0 ? ReturnResult.CREATOR.createFromParcel(reply) : null;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public ReturnResult loginCode(String password) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeString(password);
                    this.mRemote.transact(Stub.TRANSACTION_loginCode, data, reply, 0);
                    reply.readException();
                    return reply.readInt() != 0 ? ReturnResult.CREATOR.createFromParcel(reply) : null;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public ReturnResult readData(String readDataItem, String keepData) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeString(readDataItem);
                    data.writeString(keepData);
                    this.mRemote.transact(Stub.TRANSACTION_readData, data, reply, 0);
                    reply.readException();
                    return reply.readInt() != 0 ? ReturnResult.CREATOR.createFromParcel(reply) : null;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public ReturnResult readEarliestTime(String readDataItem) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeString(readDataItem);
                    this.mRemote.transact(Stub.TRANSACTION_readEarliestTime, data, reply, 0);
                    reply.readException();
                    return reply.readInt() != 0 ? ReturnResult.CREATOR.createFromParcel(reply) : null;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public ReturnResult readScaleFactor(String scaleFactorItem, String keepData) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeString(scaleFactorItem);
                    data.writeString(keepData);
                    this.mRemote.transact(Stub.TRANSACTION_readScaleFactor, data, reply, 0);
                    reply.readException();
                    return reply.readInt() != 0 ? ReturnResult.CREATOR.createFromParcel(reply) : null;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public ReturnResult readInterval(String keepData) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeString(keepData);
                    this.mRemote.transact(Stub.TRANSACTION_readInterval, data, reply, 0);
                    reply.readException();
                    return reply.readInt() != 0 ? ReturnResult.CREATOR.createFromParcel(reply) : null;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public ReturnResult readLoadWithFI(String loadDayData) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeString(loadDayData);
                    this.mRemote.transact(Stub.TRANSACTION_readLoadWithFI, data, reply, 0);
                    reply.readException();
                    return reply.readInt() != 0 ? ReturnResult.CREATOR.createFromParcel(reply) : null;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public ReturnResult readLoadWithFR(String loadDayData, String count, String blockIndex, String startDate, String endDate) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeString(loadDayData);
                    data.writeString(count);
                    data.writeString(blockIndex);
                    data.writeString(startDate);
                    data.writeString(endDate);
                    this.mRemote.transact(Stub.TRANSACTION_readLoadWithFR, data, reply, 0);
                    reply.readException();
                    return reply.readInt() != 0 ? ReturnResult.CREATOR.createFromParcel(reply) : null;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public ReturnResult exitMeter(String keepData) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeString(keepData);
                    this.mRemote.transact(Stub.TRANSACTION_exitMeter, data, reply, 0);
                    reply.readException();
                    return reply.readInt() != 0 ? ReturnResult.CREATOR.createFromParcel(reply) : null;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void stopSeial() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    this.mRemote.transact(Stub.TRANSACTION_stopSeial, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public ReturnResult readCurveData(String meterAddress, String startTime, String endTime) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeString(meterAddress);
                    data.writeString(startTime);
                    data.writeString(endTime);
                    this.mRemote.transact(Stub.TRANSACTION_readCurveData, data, reply, 0);
                    reply.readException();
                    return reply.readInt() != 0 ? ReturnResult.CREATOR.createFromParcel(reply) : null;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
