/*
 * Defines a cross-process Binder interface whose calls take meter addresses, data identifiers,
 * rate types and connect flags, and return a ReturnResult parcelable or null. A client gets an
 * instance through Stub.asInterface. In the same process that is the Stub implementation itself;
 * otherwise it is a Proxy that writes each argument into a Parcel, sends it under a numeric
 * transaction code and rebuilds the result from the reply. On the service side a Stub subclass
 * implements the methods, and onTransact reads the Parcel in exactly the order the Proxy wrote it,
 * calls the method and writes the reply. The two sides share only the descriptor string, the
 * transaction numbers and the field order, so any change must be made to the interface method, its
 * Stub case and its Proxy method together.
 */
package com.evtevia.pda.hw;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder contract of IProtocol698Manager; transaction codes follow the method order below (1, 2, ...), the Stub
 * switch and the Proxy use the same numbers.
 */
public interface IProtocol698Manager extends IInterface {
    /**
     * Through a Proxy every method can throw RemoteException, because the call crosses a process
     * boundary. A null result travels as a 0 flag and arrives as null on the client, so callers
     * must check for null.
     */
    ReturnResult safeTrans(String meterAddress, String dataId, int rateType, boolean isConnect) throws RemoteException;

    ReturnResult myxzsSafeTrans(String meterAddress, String dataId, int rateType, boolean isConnect) throws RemoteException;

    /**
     * Takes three strings, not two, and meterPubKey sits between dataId and rateType. The Stub
     * case and the Proxy both rely on that position, so reordering the parameters here alone would
     * shift every later field on the wire.
     */
    ReturnResult myxs(String meterAddress, String dataId, String meterPubKey, int rateType, boolean isConnect) throws RemoteException;

    ReturnResult getEsamInfoFrame(String meterAddress, int rateType, boolean isConnect) throws RemoteException;

    ReturnResult getEsamNum(String meterAddress, int rateType, boolean isConnect) throws RemoteException;

    ReturnResult getMeterNum(String meterAddress, int rateType, boolean isConnect) throws RemoteException;

    ReturnResult getMeterStatu(String meterAddress, String statusFlag, int rateType, boolean isConnect) throws RemoteException;

    /**
     * Has no meterAddress parameter, so its parcel holds only the token and two ints; the Stub
     * case for code 8 reads nothing else.
     */
    ReturnResult getMeterAddress(int rateType, boolean isConnect) throws RemoteException;

    ReturnResult getMeterTime(String meterAddress, int rateType, boolean isConnect) throws RemoteException;

    ReturnResult getCurrentEnergy(String meterAddress, int rateType, boolean isConnect) throws RemoteException;

    ReturnResult getCurrentReverse(String meterAddress, int rateType, boolean isConnect) throws RemoteException;

    ReturnResult getCurrentU(String meterAddress, int rateType, boolean isConnect) throws RemoteException;

    ReturnResult getCurrentI(String meterAddress, int rateType, boolean isConnect) throws RemoteException;

    /**
     * Like getMeterAddress, it sends only rateType and the connect flag after the interface token.
     */
    ReturnResult checkTime(int rateType, boolean isConnect) throws RemoteException;

    ReturnResult infraGetRandom1Ciper(String meterAddress, String ciper, int rateType, boolean isConnect) throws RemoteException;

    ReturnResult infraCheckRandom2Ciper(String meterAddress, String ciper, int rateType, boolean isConnect) throws RemoteException;

    /**
     * Carries only two strings, with no rate type or connect flag, so its wire layout differs from
     * the neighbouring calls.
     */
    ReturnResult getDayFreezEnergy(String meterAddress, String dataId) throws RemoteException;

    ReturnResult parserJzqBcFrame(String bcFrame) throws RemoteException;

    /**
     * The only method with no return value: the reply carries just the exception header and no
     * presence flag.
     */
    void setInfraTimeOut(int sendTimeOut, int receiveTimeOut) throws RemoteException;

    ReturnResult safeTransSc(String meterAddress, String dataId, int rateType, boolean isConnect) throws RemoteException;

    ReturnResult safeTransOAD(String meterAddress, String dataId, int rateType, boolean isConnect) throws RemoteException;

    /**
     * The argument order here is oad first, then meterAddress, which is the reverse of the other
     * methods where meterAddress leads. Both the Stub case and the Proxy follow this order.
     */
    ReturnResult build698Frame(String oad, String meterAddress) throws RemoteException;

    /**
     * Base class for the service side: a subclass supplies the method bodies, and this class turns
     * incoming transactions into calls on them. It also provides asInterface for clients.
     */
    public static abstract class Stub extends Binder implements IProtocol698Manager {
        /**
         * Sent by the Proxy as the interface token on every call and checked by enforceInterface
         * on receipt. It is also returned for INTERFACE_TRANSACTION, so both processes must use
         * the identical string.
         */
        private static final String DESCRIPTOR = "com.evtevia.pda.hw.IProtocol698Manager";
        /**
         * The codes start at 1, which equals IBinder.FIRST_CALL_TRANSACTION, so they stay inside
         * the range reserved for user calls. A new method should take the next free number, 23, so
         * that clients built against the current numbering keep reaching the same methods.
         */
        static final int TRANSACTION_safeTrans = 1;
        static final int TRANSACTION_myxzsSafeTrans = 2;
        static final int TRANSACTION_myxs = 3;
        static final int TRANSACTION_getEsamInfoFrame = 4;
        static final int TRANSACTION_getEsamNum = 5;
        static final int TRANSACTION_getMeterNum = 6;
        static final int TRANSACTION_getMeterStatu = 7;
        static final int TRANSACTION_getMeterAddress = 8;
        static final int TRANSACTION_getMeterTime = 9;
        static final int TRANSACTION_getCurrentEnergy = 10;
        static final int TRANSACTION_getCurrentReverse = 11;
        static final int TRANSACTION_getCurrentU = 12;
        static final int TRANSACTION_getCurrentI = 13;
        static final int TRANSACTION_checkTime = 14;
        static final int TRANSACTION_infraGetRandom1Ciper = 15;
        static final int TRANSACTION_infraCheckRandom2Ciper = 16;
        static final int TRANSACTION_getDayFreezEnergy = 17;
        static final int TRANSACTION_parserJzqBcFrame = 18;
        static final int TRANSACTION_setInfraTimeOut = 19;
        static final int TRANSACTION_safeTransSc = 20;
        static final int TRANSACTION_safeTransOAD = 21;
        static final int TRANSACTION_build698Frame = 22;

        /**
         * Registering this object under DESCRIPTOR is what lets queryLocalInterface in asInterface
         * find it when the caller shares this process.
         */
        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * Returns null for a null binder, the local implementation when one is registered under
         * DESCRIPTOR, and otherwise a fresh Proxy. The Proxy is not cached, so each call with a
         * remote binder makes a new wrapper.
         */
        public static IProtocol698Manager asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface queryLocalInterface = iBinder.queryLocalInterface(DESCRIPTOR);
            // A binder from another process yields null from queryLocalInterface, and the
            // instanceof test also rejects a local object registered under the same descriptor
            // that does not implement this interface. Either way, calls go through Parcel
            // marshalling.
            if (queryLocalInterface == null || !(queryLocalInterface instanceof IProtocol698Manager)) {
                return new Proxy(iBinder);
            }
            // In the same process the caller talks to the implementation directly. No Parcel is
            // built, and exceptions thrown by the implementation reach the caller unchanged.
            return (IProtocol698Manager) queryLocalInterface;
        }

        @Override // android.os.IInterface
        public IBinder asBinder() {
            // The Stub is itself the Binder, so it hands itself out; the Proxy instead returns the
            // remote binder it wraps.
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // This system query carries no interface token, so it is answered before any
            // enforceInterface call. The reply is just the descriptor, which lets a remote caller
            // confirm which interface this binder serves.
            if (code == INTERFACE_TRANSACTION) {
                reply.writeString(DESCRIPTOR);
                return true;
            }
            switch (code) {
                // Code 1 reads two strings, then two ints. The order must stay meterAddress,
                // dataId, rateType, isConnect to match the Proxy.safeTrans writes.
                case TRANSACTION_safeTrans: {
                    // Parcel.enforceInterface throws SecurityException when the token at the front
                    // of the data does not equal DESCRIPTOR, so a mismatched or stale client fails
                    // here before any argument is read.
                    data.enforceInterface(DESCRIPTOR);
                    String meterAddress = data.readString();
                    String dataId = data.readString();
                    int rateType = data.readInt();
                    // Booleans travel as ints. The Proxy writes 1 for true and 0 for false, and
                    // any nonzero value reads back as true; for example, 1 gives isConnect true.
                    boolean isConnect = data.readInt() != 0;
                    ReturnResult _result = safeTrans(meterAddress, dataId, rateType, isConnect);
                    // This header is written only after the implementation returns normally, which
                    // puts it first in the reply, ahead of the flag that Proxy reads right after
                    // readException.
                    reply.writeNoException();
                    if (_result != null) {
                        // The 1 tells the Proxy that a ReturnResult follows. The flags argument 1
                        // is Parcelable.PARCELABLE_WRITE_RETURN_VALUE, which marks the write as a
                        // return value.
                        reply.writeInt(1);
                        _result.writeToParcel(reply, 1);
                    } else {
                        // A null result sends only the 0 flag with no object data, and the Proxy
                        // turns it back into null.
                        reply.writeInt(0);
                    }
                    return true;
                }
                // Code 2 has exactly the same layout as safeTrans: two strings, rate type and
                // connect flag.
                case TRANSACTION_myxzsSafeTrans: {
                    data.enforceInterface(DESCRIPTOR);
                    String meterAddress = data.readString();
                    String dataId = data.readString();
                    int rateType = data.readInt();
                    boolean isConnect = data.readInt() != 0;
                    ReturnResult _result = myxzsSafeTrans(meterAddress, dataId, rateType, isConnect);
                    reply.writeNoException();
                    if (_result != null) {
                        reply.writeInt(1);
                        _result.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                // Code 3 is the only five-argument case. meterPubKey is the third string, read
                // before the ints, matching Proxy.myxs.
                case TRANSACTION_myxs: {
                    data.enforceInterface(DESCRIPTOR);
                    String meterAddress = data.readString();
                    String dataId = data.readString();
                    String meterPubKey = data.readString();
                    int rateType = data.readInt();
                    boolean isConnect = data.readInt() != 0;
                    ReturnResult _result = myxs(meterAddress, dataId, meterPubKey, rateType, isConnect);
                    reply.writeNoException();
                    if (_result != null) {
                        reply.writeInt(1);
                        _result.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                // Codes 4, 5, 6 and 9 through 13 share one three-field layout: meterAddress,
                // rateType and the connect flag.
                case TRANSACTION_getEsamInfoFrame: {
                    data.enforceInterface(DESCRIPTOR);
                    String meterAddress = data.readString();
                    int rateType = data.readInt();
                    boolean isConnect = data.readInt() != 0;
                    ReturnResult _result = getEsamInfoFrame(meterAddress, rateType, isConnect);
                    reply.writeNoException();
                    if (_result != null) {
                        reply.writeInt(1);
                        _result.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                case TRANSACTION_getEsamNum: {
                    data.enforceInterface(DESCRIPTOR);
                    String meterAddress = data.readString();
                    int rateType = data.readInt();
                    boolean isConnect = data.readInt() != 0;
                    ReturnResult _result = getEsamNum(meterAddress, rateType, isConnect);
                    reply.writeNoException();
                    if (_result != null) {
                        reply.writeInt(1);
                        _result.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                case TRANSACTION_getMeterNum: {
                    data.enforceInterface(DESCRIPTOR);
                    String meterAddress = data.readString();
                    int rateType = data.readInt();
                    boolean isConnect = data.readInt() != 0;
                    ReturnResult _result = getMeterNum(meterAddress, rateType, isConnect);
                    reply.writeNoException();
                    if (_result != null) {
                        reply.writeInt(1);
                        _result.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                // Code 7 reads statusFlag as the second string, between meterAddress and the ints.
                case TRANSACTION_getMeterStatu: {
                    data.enforceInterface(DESCRIPTOR);
                    String meterAddress = data.readString();
                    String statusFlag = data.readString();
                    int rateType = data.readInt();
                    boolean isConnect = data.readInt() != 0;
                    ReturnResult _result = getMeterStatu(meterAddress, statusFlag, rateType, isConnect);
                    reply.writeNoException();
                    if (_result != null) {
                        reply.writeInt(1);
                        _result.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                // Code 8 reads only the two ints, because getMeterAddress has no address argument.
                case TRANSACTION_getMeterAddress: {
                    data.enforceInterface(DESCRIPTOR);
                    int rateType = data.readInt();
                    boolean isConnect = data.readInt() != 0;
                    ReturnResult _result = getMeterAddress(rateType, isConnect);
                    reply.writeNoException();
                    if (_result != null) {
                        reply.writeInt(1);
                        _result.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                case TRANSACTION_getMeterTime: {
                    data.enforceInterface(DESCRIPTOR);
                    String meterAddress = data.readString();
                    int rateType = data.readInt();
                    boolean isConnect = data.readInt() != 0;
                    ReturnResult _result = getMeterTime(meterAddress, rateType, isConnect);
                    reply.writeNoException();
                    if (_result != null) {
                        reply.writeInt(1);
                        _result.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                case TRANSACTION_getCurrentEnergy: {
                    data.enforceInterface(DESCRIPTOR);
                    String meterAddress = data.readString();
                    int rateType = data.readInt();
                    boolean isConnect = data.readInt() != 0;
                    ReturnResult _result = getCurrentEnergy(meterAddress, rateType, isConnect);
                    reply.writeNoException();
                    if (_result != null) {
                        reply.writeInt(1);
                        _result.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                case TRANSACTION_getCurrentReverse: {
                    data.enforceInterface(DESCRIPTOR);
                    String meterAddress = data.readString();
                    int rateType = data.readInt();
                    boolean isConnect = data.readInt() != 0;
                    ReturnResult _result = getCurrentReverse(meterAddress, rateType, isConnect);
                    reply.writeNoException();
                    if (_result != null) {
                        reply.writeInt(1);
                        _result.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                case TRANSACTION_getCurrentU: {
                    data.enforceInterface(DESCRIPTOR);
                    String meterAddress = data.readString();
                    int rateType = data.readInt();
                    boolean isConnect = data.readInt() != 0;
                    ReturnResult _result = getCurrentU(meterAddress, rateType, isConnect);
                    reply.writeNoException();
                    if (_result != null) {
                        reply.writeInt(1);
                        _result.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                case TRANSACTION_getCurrentI: {
                    data.enforceInterface(DESCRIPTOR);
                    String meterAddress = data.readString();
                    int rateType = data.readInt();
                    boolean isConnect = data.readInt() != 0;
                    ReturnResult _result = getCurrentI(meterAddress, rateType, isConnect);
                    reply.writeNoException();
                    if (_result != null) {
                        reply.writeInt(1);
                        _result.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                // Code 14 likewise reads only rateType and the connect flag.
                case TRANSACTION_checkTime: {
                    data.enforceInterface(DESCRIPTOR);
                    int rateType = data.readInt();
                    boolean isConnect = data.readInt() != 0;
                    ReturnResult _result = checkTime(rateType, isConnect);
                    reply.writeNoException();
                    if (_result != null) {
                        reply.writeInt(1);
                        _result.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                // Codes 15 and 16 read ciper as the second string, in the slot where other calls
                // carry dataId.
                case TRANSACTION_infraGetRandom1Ciper: {
                    data.enforceInterface(DESCRIPTOR);
                    String meterAddress = data.readString();
                    String ciper = data.readString();
                    int rateType = data.readInt();
                    boolean isConnect = data.readInt() != 0;
                    ReturnResult _result = infraGetRandom1Ciper(meterAddress, ciper, rateType, isConnect);
                    reply.writeNoException();
                    if (_result != null) {
                        reply.writeInt(1);
                        _result.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                case TRANSACTION_infraCheckRandom2Ciper: {
                    data.enforceInterface(DESCRIPTOR);
                    String meterAddress = data.readString();
                    String ciper = data.readString();
                    int rateType = data.readInt();
                    boolean isConnect = data.readInt() != 0;
                    ReturnResult _result = infraCheckRandom2Ciper(meterAddress, ciper, rateType, isConnect);
                    reply.writeNoException();
                    if (_result != null) {
                        reply.writeInt(1);
                        _result.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                // Code 17 reads two strings and no ints. A client that wrote a rate type here
                // would leave extra data that this case never reads.
                case TRANSACTION_getDayFreezEnergy: {
                    data.enforceInterface(DESCRIPTOR);
                    String meterAddress = data.readString();
                    String dataId = data.readString();
                    ReturnResult _result = getDayFreezEnergy(meterAddress, dataId);
                    reply.writeNoException();
                    if (_result != null) {
                        reply.writeInt(1);
                        _result.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                // Code 18 takes a single string and nothing else.
                case TRANSACTION_parserJzqBcFrame: {
                    data.enforceInterface(DESCRIPTOR);
                    String bcFrame = data.readString();
                    ReturnResult _result = parserJzqBcFrame(bcFrame);
                    reply.writeNoException();
                    if (_result != null) {
                        reply.writeInt(1);
                        _result.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                // Code 19 returns nothing, so after the header no presence flag is written.
                // Proxy.setInfraTimeOut reads only the exception header to match.
                case TRANSACTION_setInfraTimeOut: {
                    data.enforceInterface(DESCRIPTOR);
                    int sendTimeOut = data.readInt();
                    int receiveTimeOut = data.readInt();
                    setInfraTimeOut(sendTimeOut, receiveTimeOut);
                    reply.writeNoException();
                    return true;
                }
                // Codes 20 and 21 use the same four-field layout as safeTrans.
                case TRANSACTION_safeTransSc: {
                    data.enforceInterface(DESCRIPTOR);
                    String meterAddress = data.readString();
                    String dataId = data.readString();
                    int rateType = data.readInt();
                    boolean isConnect = data.readInt() != 0;
                    ReturnResult _result = safeTransSc(meterAddress, dataId, rateType, isConnect);
                    reply.writeNoException();
                    if (_result != null) {
                        reply.writeInt(1);
                        _result.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                case TRANSACTION_safeTransOAD: {
                    data.enforceInterface(DESCRIPTOR);
                    String meterAddress = data.readString();
                    String dataId = data.readString();
                    int rateType = data.readInt();
                    boolean isConnect = data.readInt() != 0;
                    ReturnResult _result = safeTransOAD(meterAddress, dataId, rateType, isConnect);
                    reply.writeNoException();
                    if (_result != null) {
                        reply.writeInt(1);
                        _result.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                // Code 22 reads oad before meterAddress, mirroring the order Proxy.build698Frame
                // writes them.
                case TRANSACTION_build698Frame: {
                    data.enforceInterface(DESCRIPTOR);
                    String oad = data.readString();
                    String meterAddress = data.readString();
                    ReturnResult _result = build698Frame(oad, meterAddress);
                    reply.writeNoException();
                    if (_result != null) {
                        reply.writeInt(1);
                        _result.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                // Codes outside 1 to 22 go to Binder's own handling, so a client using a newer
                // code than this service knows is not dispatched to any method here.
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        private static class Proxy implements IProtocol698Manager {
            /**
             * The only state the Proxy holds. It is set once in the constructor and used for every
             * transact call.
             */
            private IBinder mRemote;

            Proxy(IBinder iBinder) {
                this.mRemote = iBinder;
            }

            @Override // android.os.IInterface
            public IBinder asBinder() {
                // Returns the wrapped remote binder rather than this object, so callers can link
                // to death notifications or pass the binder on.
                return this.mRemote;
            }

            /**
             * Gives the same string the Stub checks, so a caller can compare it with the remote
             * INTERFACE_TRANSACTION answer.
             */
            public String getInterfaceDescriptor() {
                return Stub.DESCRIPTOR;
            }

            @Override
            public ReturnResult safeTrans(String meterAddress, String dataId, int rateType, boolean isConnect) throws RemoteException {
                // Both parcels come from the system pool and must be given back with recycle. The
                // finally block does this whether transact succeeds or throws.
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    // The token must come first, because Stub.onTransact calls enforceInterface
                    // before reading any argument.
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeString(meterAddress);
                    data.writeString(dataId);
                    data.writeInt(rateType);
                    // Encodes the boolean as 1 or 0 for the Stub's readInt() != 0 test.
                    data.writeInt(isConnect ? 1 : 0);
                    // Flag 0 makes the call synchronous. This thread waits until the service has
                    // run safeTrans and filled the reply, so the call should not run where
                    // blocking is not allowed.
                    this.mRemote.transact(Stub.TRANSACTION_safeTrans, data, reply, 0);
                    // Rethrows an exception the service wrote into the header; otherwise it moves
                    // past the header so the next int read is the presence flag.
                    reply.readException();
                    // Reads the flag written by the Stub: 1 means a ReturnResult follows and is
                    // built by its CREATOR, and 0 means the service returned null.
                    return reply.readInt() != 0 ? ReturnResult.CREATOR.createFromParcel(reply) : null;
                } finally {
                    // The reply is recycled before data, and both are always released. A parcel
                    // must not be used after recycle, so the result is built before this point.
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public ReturnResult myxzsSafeTrans(String meterAddress, String dataId, int rateType, boolean isConnect) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeString(meterAddress);
                    data.writeString(dataId);
                    data.writeInt(rateType);
                    data.writeInt(isConnect ? 1 : 0);
                    this.mRemote.transact(Stub.TRANSACTION_myxzsSafeTrans, data, reply, 0);
                    reply.readException();
                    return reply.readInt() != 0 ? ReturnResult.CREATOR.createFromParcel(reply) : null;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public ReturnResult myxs(String meterAddress, String dataId, String meterPubKey, int rateType, boolean isConnect) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeString(meterAddress);
                    data.writeString(dataId);
                    data.writeString(meterPubKey);
                    data.writeInt(rateType);
                    data.writeInt(isConnect ? 1 : 0);
                    this.mRemote.transact(Stub.TRANSACTION_myxs, data, reply, 0);
                    reply.readException();
                    return reply.readInt() != 0 ? ReturnResult.CREATOR.createFromParcel(reply) : null;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public ReturnResult getEsamInfoFrame(String meterAddress, int rateType, boolean isConnect) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeString(meterAddress);
                    data.writeInt(rateType);
                    data.writeInt(isConnect ? 1 : 0);
                    this.mRemote.transact(Stub.TRANSACTION_getEsamInfoFrame, data, reply, 0);
                    reply.readException();
                    return reply.readInt() != 0 ? ReturnResult.CREATOR.createFromParcel(reply) : null;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public ReturnResult getEsamNum(String meterAddress, int rateType, boolean isConnect) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeString(meterAddress);
                    data.writeInt(rateType);
                    data.writeInt(isConnect ? 1 : 0);
                    this.mRemote.transact(Stub.TRANSACTION_getEsamNum, data, reply, 0);
                    reply.readException();
                    return reply.readInt() != 0 ? ReturnResult.CREATOR.createFromParcel(reply) : null;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public ReturnResult getMeterNum(String meterAddress, int rateType, boolean isConnect) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeString(meterAddress);
                    data.writeInt(rateType);
                    data.writeInt(isConnect ? 1 : 0);
                    this.mRemote.transact(Stub.TRANSACTION_getMeterNum, data, reply, 0);
                    reply.readException();
                    return reply.readInt() != 0 ? ReturnResult.CREATOR.createFromParcel(reply) : null;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public ReturnResult getMeterStatu(String meterAddress, String statusFlag, int rateType, boolean isConnect) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeString(meterAddress);
                    data.writeString(statusFlag);
                    data.writeInt(rateType);
                    data.writeInt(isConnect ? 1 : 0);
                    this.mRemote.transact(Stub.TRANSACTION_getMeterStatu, data, reply, 0);
                    reply.readException();
                    return reply.readInt() != 0 ? ReturnResult.CREATOR.createFromParcel(reply) : null;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public ReturnResult getMeterAddress(int rateType, boolean isConnect) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeInt(rateType);
                    data.writeInt(isConnect ? 1 : 0);
                    this.mRemote.transact(Stub.TRANSACTION_getMeterAddress, data, reply, 0);
                    reply.readException();
                    return reply.readInt() != 0 ? ReturnResult.CREATOR.createFromParcel(reply) : null;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public ReturnResult getMeterTime(String meterAddress, int rateType, boolean isConnect) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeString(meterAddress);
                    data.writeInt(rateType);
                    data.writeInt(isConnect ? 1 : 0);
                    this.mRemote.transact(Stub.TRANSACTION_getMeterTime, data, reply, 0);
                    reply.readException();
                    return reply.readInt() != 0 ? ReturnResult.CREATOR.createFromParcel(reply) : null;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public ReturnResult getCurrentEnergy(String meterAddress, int rateType, boolean isConnect) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeString(meterAddress);
                    data.writeInt(rateType);
                    data.writeInt(isConnect ? 1 : 0);
                    this.mRemote.transact(Stub.TRANSACTION_getCurrentEnergy, data, reply, 0);
                    reply.readException();
                    return reply.readInt() != 0 ? ReturnResult.CREATOR.createFromParcel(reply) : null;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public ReturnResult getCurrentReverse(String meterAddress, int rateType, boolean isConnect) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeString(meterAddress);
                    data.writeInt(rateType);
                    data.writeInt(isConnect ? 1 : 0);
                    this.mRemote.transact(Stub.TRANSACTION_getCurrentReverse, data, reply, 0);
                    reply.readException();
                    return reply.readInt() != 0 ? ReturnResult.CREATOR.createFromParcel(reply) : null;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public ReturnResult getCurrentU(String meterAddress, int rateType, boolean isConnect) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeString(meterAddress);
                    data.writeInt(rateType);
                    data.writeInt(isConnect ? 1 : 0);
                    this.mRemote.transact(Stub.TRANSACTION_getCurrentU, data, reply, 0);
                    reply.readException();
                    return reply.readInt() != 0 ? ReturnResult.CREATOR.createFromParcel(reply) : null;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public ReturnResult getCurrentI(String meterAddress, int rateType, boolean isConnect) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeString(meterAddress);
                    data.writeInt(rateType);
                    data.writeInt(isConnect ? 1 : 0);
                    this.mRemote.transact(Stub.TRANSACTION_getCurrentI, data, reply, 0);
                    reply.readException();
                    return reply.readInt() != 0 ? ReturnResult.CREATOR.createFromParcel(reply) : null;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public ReturnResult checkTime(int rateType, boolean isConnect) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeInt(rateType);
                    data.writeInt(isConnect ? 1 : 0);
                    this.mRemote.transact(Stub.TRANSACTION_checkTime, data, reply, 0);
                    reply.readException();
                    return reply.readInt() != 0 ? ReturnResult.CREATOR.createFromParcel(reply) : null;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public ReturnResult infraGetRandom1Ciper(String meterAddress, String ciper, int rateType, boolean isConnect) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeString(meterAddress);
                    data.writeString(ciper);
                    data.writeInt(rateType);
                    data.writeInt(isConnect ? 1 : 0);
                    this.mRemote.transact(Stub.TRANSACTION_infraGetRandom1Ciper, data, reply, 0);
                    reply.readException();
                    return reply.readInt() != 0 ? ReturnResult.CREATOR.createFromParcel(reply) : null;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public ReturnResult infraCheckRandom2Ciper(String meterAddress, String ciper, int rateType, boolean isConnect) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeString(meterAddress);
                    data.writeString(ciper);
                    data.writeInt(rateType);
                    data.writeInt(isConnect ? 1 : 0);
                    this.mRemote.transact(Stub.TRANSACTION_infraCheckRandom2Ciper, data, reply, 0);
                    reply.readException();
                    return reply.readInt() != 0 ? ReturnResult.CREATOR.createFromParcel(reply) : null;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public ReturnResult getDayFreezEnergy(String meterAddress, String dataId) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeString(meterAddress);
                    data.writeString(dataId);
                    this.mRemote.transact(Stub.TRANSACTION_getDayFreezEnergy, data, reply, 0);
                    reply.readException();
                    return reply.readInt() != 0 ? ReturnResult.CREATOR.createFromParcel(reply) : null;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public ReturnResult parserJzqBcFrame(String bcFrame) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeString(bcFrame);
                    this.mRemote.transact(Stub.TRANSACTION_parserJzqBcFrame, data, reply, 0);
                    reply.readException();
                    return reply.readInt() != 0 ? ReturnResult.CREATOR.createFromParcel(reply) : null;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void setInfraTimeOut(int sendTimeOut, int receiveTimeOut) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeInt(sendTimeOut);
                    data.writeInt(receiveTimeOut);
                    this.mRemote.transact(Stub.TRANSACTION_setInfraTimeOut, data, reply, 0);
                    // With no presence flag in the reply, nothing more is read after the exception
                    // header.
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public ReturnResult safeTransSc(String meterAddress, String dataId, int rateType, boolean isConnect) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeString(meterAddress);
                    data.writeString(dataId);
                    data.writeInt(rateType);
                    data.writeInt(isConnect ? 1 : 0);
                    this.mRemote.transact(Stub.TRANSACTION_safeTransSc, data, reply, 0);
                    reply.readException();
                    return reply.readInt() != 0 ? ReturnResult.CREATOR.createFromParcel(reply) : null;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public ReturnResult safeTransOAD(String meterAddress, String dataId, int rateType, boolean isConnect) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeString(meterAddress);
                    data.writeString(dataId);
                    data.writeInt(rateType);
                    data.writeInt(isConnect ? 1 : 0);
                    this.mRemote.transact(Stub.TRANSACTION_safeTransOAD, data, reply, 0);
                    reply.readException();
                    return reply.readInt() != 0 ? ReturnResult.CREATOR.createFromParcel(reply) : null;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public ReturnResult build698Frame(String oad, String meterAddress) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeString(oad);
                    data.writeString(meterAddress);
                    this.mRemote.transact(Stub.TRANSACTION_build698Frame, data, reply, 0);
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
