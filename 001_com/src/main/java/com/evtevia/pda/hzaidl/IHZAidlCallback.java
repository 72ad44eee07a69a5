/*
 * Callback interface the host uses to push JSON strings back to the client. Like IHZAidl, it has a
 * Stub receiving side and a Proxy sending side, and asInterface selects between them. A client
 * subclasses Stub and passes it as the cb argument of post. callback returns nothing, so the reply
 * parcel carries only the exception status.
 */
package com.evtevia.pda.hzaidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IHZAidlCallback extends IInterface {

   void callback(String params) throws RemoteException;

   abstract class Stub extends Binder implements IHZAidlCallback {
      private static final String DESCRIPTOR = "com.evtevia.pda.hzaidl.IHZAidlCallback";
      /**
       * Must match on both sides. It is independent of IHZAidl's code because each interface
       * dispatches its own transactions.
       */
      static final int TRANSACTION_callback = (IBinder.FIRST_CALL_TRANSACTION + 0);
      public Stub() {
         attachInterface(this, DESCRIPTOR);
      }
      public static IHZAidlCallback asInterface(IBinder obj) {
         if (obj == null) {
            return null;
         }
         IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
         if (iin != null && iin instanceof IHZAidlCallback) {
            return ((IHZAidlCallback) iin);
         }
         return new IHZAidlCallback.Stub.Proxy(obj);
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
            case TRANSACTION_callback: {
               data.enforceInterface(DESCRIPTOR);
               String _arg0;
               _arg0 = data.readString();
               // For a cross-process call this runs on a binder thread of the client, not its main
               // thread.
               this.callback(_arg0);
               reply.writeNoException();
               return true;
            }
         }
         return super.onTransact(code, data, reply, flags);
      }
      private static class Proxy implements IHZAidlCallback {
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
         public void callback(String params) throws RemoteException {
            android.os.Parcel _data = android.os.Parcel.obtain();
            android.os.Parcel _reply = android.os.Parcel.obtain();
            try {
               _data.writeInterfaceToken(DESCRIPTOR);
               _data.writeString(params);
               // Flags 0 make the sender block until the client's callback method returns.
               mRemote.transact(Stub.TRANSACTION_callback, _data, _reply, 0);
               // Surfaces an exception thrown inside the client's callback to the sender as a
               // RemoteException subtype or runtime exception.
               _reply.readException();
            } finally {
               _reply.recycle();
               _data.recycle();
            }
         }
      }
   }

}
