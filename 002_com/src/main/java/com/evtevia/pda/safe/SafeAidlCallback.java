/*
 * Binder interface with one method, callback, that delivers a single string to whoever implements
 * it. The local helper in this document uses it to report failures, and post passes it across with
 * each request. Stub is the implementing side: onTransact checks the interface token, reads the
 * string and calls callback. Proxy is what a holder of a remote binder uses, writing the token and
 * string in the same order. asInterface chooses the local object in-process and a Proxy otherwise.
 */
package com.evtevia.pda.safe;

import android.os.IBinder;

public interface SafeAidlCallback extends android.os.IInterface
{
  /** Local-side IPC implementation stub class. */
  static abstract class Stub extends android.os.Binder implements com.evtevia.pda.safe.SafeAidlCallback
  {
    private static final java.lang.String DESCRIPTOR = "com.evtevia.pda.safe.SafeAidlCallback";
    /** Construct the stub at attach it to the interface. */
    public Stub()
    {
      // Registers under DESCRIPTOR, so a same-process asInterface returns this object itself.
      this.attachInterface(this, DESCRIPTOR);
    }
    /**
     * Cast an IBinder object into an com.evtevia.pda.safe.SafeAidlCallback interface,
     * generating a proxy if needed.
     */
    public static com.evtevia.pda.safe.SafeAidlCallback asInterface(android.os.IBinder obj)
    {
      if ((obj==null)) {
        return null;
      }
      android.os.IInterface iin = (android.os.IInterface)obj.queryLocalInterface(DESCRIPTOR);
      if (((iin!=null)&&(iin instanceof com.evtevia.pda.safe.SafeAidlCallback))) {
        return ((com.evtevia.pda.safe.SafeAidlCallback)iin);
      }
      // Any binder that is not this interface's local object is treated as remote and wrapped.
      return new Stub.Proxy(obj);
    }
    @Override public android.os.IBinder asBinder()
    {
      return this;
    }
    @Override public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException
    {
      switch (code)
      {
        case INTERFACE_TRANSACTION:
        {
          reply.writeString(DESCRIPTOR);
          return true;
        }
        case TRANSACTION_callback:
        {
          // A token mismatch throws SecurityException before the string is read.
          data.enforceInterface(DESCRIPTOR);
          java.lang.String _arg0;
          _arg0 = data.readString();
          this.callback(_arg0);
          // The reply carries only this marker, because callback returns nothing.
          reply.writeNoException();
          return true;
        }
      }
      return super.onTransact(code, data, reply, flags);
    }
    private static class Proxy implements com.evtevia.pda.safe.SafeAidlCallback
    {
      private android.os.IBinder mRemote;
      Proxy(android.os.IBinder remote)
      {
        mRemote = remote;
      }
      @Override public android.os.IBinder asBinder()
      {
        return mRemote;
      }
      public java.lang.String getInterfaceDescriptor()
      {
        return DESCRIPTOR;
      }

      @Override public void callback(java.lang.String callbackString) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeString(callbackString);
          // Flags 0 make the caller wait for the implementation to finish; a remote exception is
          // rethrown by readException.
          mRemote.transact(Stub.TRANSACTION_callback, _data, _reply, 0);
          _reply.readException();
        }
        finally {
          // Both parcels are recycled whether or not the transaction throws.
          _reply.recycle();
          _data.recycle();
        }
      }
    }
    /**
     * Numbered the same as SafeAidl's post code; the two do not clash because each interface has
     * its own descriptor and binder.
     */
    static final int TRANSACTION_callback = (IBinder.FIRST_CALL_TRANSACTION + 0);
  }
  public void callback(java.lang.String callbackString) throws android.os.RemoteException;
}
