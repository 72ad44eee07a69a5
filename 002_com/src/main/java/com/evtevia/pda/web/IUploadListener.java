/*
 * Defines a cross-process callback for upload outcome and progress. Stub decodes incoming parcels
 * and calls result or progress, while Proxy encodes the same calls on the caller's side.
 * asInterface picks the local object or a Proxy, the same way as in the download listener.
 * Argument order and the codes 1 and 2 must match on both sides.
 */
package com.evtevia.pda.web;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IUploadListener
    extends IInterface
{

  /**
   * Reports the final outcome as a success flag plus a string that Proxy sends unchanged.
   */
  public abstract void result(boolean success, java.lang.String json)
    throws RemoteException;

  public abstract void progress(int curProgress, int totalProgress)
    throws RemoteException;

  public static abstract class Stub extends Binder
      implements IUploadListener
  {

    public Stub()
    {
      attachInterface(this, "com.evtevia.pda.web.IUploadListener");
    }

    public static IUploadListener asInterface(IBinder obj)
    {
      if (obj == null)
        return null;
      // Same-process callers get the implementation directly and skip any parceling.
      IInterface iinterface = obj.queryLocalInterface("com.evtevia.pda.web.IUploadListener");
      if (iinterface != null && (iinterface instanceof IUploadListener))
        return (IUploadListener) iinterface;
      else
        return new Proxy(obj);
    }

    public IBinder asBinder()
    {
      return this;
    }

    public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
        throws RemoteException
    {
      switch (code)
      {
        case INTERFACE_TRANSACTION:
          reply.writeString("com.evtevia.pda.web.IUploadListener");
          return true;

        case TRANSACTION_result:
          data.enforceInterface("com.evtevia.pda.web.IUploadListener");
          // The boolean travels as an int, so any non-zero value is read as true; Proxy only ever
          // sends 1 or 0.
          int resultFlag = data.readInt();
          boolean result = resultFlag != 0;
          String remark = data.readString();
          result(result, remark);
          reply.writeNoException();
          return true;

        case TRANSACTION_progress:
          data.enforceInterface("com.evtevia.pda.web.IUploadListener");
          // The two ints are read as current then total; swapping the writes in Proxy would
          // silently swap their meaning.
          int curProgress = data.readInt();
          int totalProgress = data.readInt();
          progress(curProgress, totalProgress);
          reply.writeNoException();
          return true;
      }
      return super.onTransact(code, data, reply, flags);
    }

    private static final java.lang.String DESCRIPTOR = "com.evtevia.pda.web.IUploadListener";
    /**
     * These codes select the method in onTransact and must equal the remote peer's values.
     */
    static final int TRANSACTION_result = 1;
    static final int TRANSACTION_progress = 2;

    private static class Proxy
        implements IUploadListener
    {

      public IBinder asBinder()
      {
        return mRemote;
      }

      public java.lang.String getInterfaceDescriptor()
      {
        return "com.evtevia.pda.web.IUploadListener";
      }

      public void result(boolean success, String json)
          throws RemoteException
      {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        try
        {
          _data.writeInterfaceToken("com.evtevia.pda.web.IUploadListener");
          // For example, result(false, json) writes 0 then the string, and Stub decodes 0 back to
          // false.
          _data.writeInt(success ? 1 : 0);
          _data.writeString(json);
          mRemote.transact(Stub.TRANSACTION_result, _data, _reply, 0);
          _reply.readException();
        }
        finally
        {
          _reply.recycle();
          _data.recycle();
        }
        return;
      }

      public void progress(int curProgress, int totalProgress)
          throws RemoteException
      {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        try
        {
          _data.writeInterfaceToken("com.evtevia.pda.web.IUploadListener");
          _data.writeInt(curProgress);
          _data.writeInt(totalProgress);
          mRemote.transact(Stub.TRANSACTION_progress, _data, _reply, 0);
          _reply.readException();
        }
        finally
        {
          _reply.recycle();
          _data.recycle();
        }
        return;
      }

      private IBinder mRemote;

      Proxy(IBinder remote)
      {
        mRemote = remote;
      }
    }


  }
}
