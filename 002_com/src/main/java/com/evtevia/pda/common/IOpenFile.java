/*
 * A Binder contract for handing a file to another process. The sender passes a name and an open
 * ParcelFileDescriptor, and the receiver reads through the descriptor instead of opening a path.
 * The descriptor travels behind an int presence flag: 1 followed by the descriptor, or 0 for none.
 * Stub reads the flag to decide whether to rebuild the descriptor.
 */
package com.evtevia.pda.common;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.RemoteException;

/**
 * 传文件AIDL接口：openFile(文件名, 只读打开的文件描述符)，由对方读取文件内容
 */
public interface IOpenFile extends IInterface {
    void openFile(String name, ParcelFileDescriptor pfd) throws RemoteException;

    public static abstract class Stub extends Binder implements IOpenFile {
        private static final String DESCRIPTOR = "com.evtevia.pda.common.IOpenFile";
        static final int TRANSACTION_openFile = 1;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * Local callers get the Stub itself; remote binders get a Proxy, and null gives null.
         */
        public static IOpenFile asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface queryLocalInterface = iBinder.queryLocalInterface(DESCRIPTOR);
            if (queryLocalInterface == null || !(queryLocalInterface instanceof IOpenFile)) {
                return new Proxy(iBinder);
            }
            return (IOpenFile) queryLocalInterface;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;
                case TRANSACTION_openFile:
                    data.enforceInterface(DESCRIPTOR);
                    String name = data.readString();
                    // The name is read before the flag because Proxy writes it first. A 0 flag
                    // reaches openFile as a null descriptor.
                    openFile(name, data.readInt() != 0 ? ParcelFileDescriptor.CREATOR.createFromParcel(data) : null);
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

        private static class Proxy implements IOpenFile {
            private IBinder mRemote;

            Proxy(IBinder iBinder) {
                this.mRemote = iBinder;
            }

            @Override
            public IBinder asBinder() {
                return this.mRemote;
            }

            @Override
            public void openFile(String name, ParcelFileDescriptor pfd) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeString(name);
                    // The presence flag must precede the descriptor, so that Stub can tell "no
                    // file" apart from a written descriptor.
                    if (pfd != null) {
                        data.writeInt(1);
                        // Write flags 0 leave the sender's descriptor open, so the sender still
                        // owns it and must close it.
                        pfd.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    // Blocks until the receiver's openFile returns, so the receiver can finish
                    // reading before this call completes.
                    this.mRemote.transact(TRANSACTION_openFile, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
