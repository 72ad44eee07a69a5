/*
 * Defines a cross-process callback contract for download events: progress, success with a path,
 * failure, pause, cancel and start. Stub is the receiving side: onTransact checks the interface
 * token, reads arguments in the order Proxy wrote them and calls the matching abstract method.
 * asInterface hands back the local object when the binder lives in the caller's process, and
 * otherwise wraps it in Proxy. Proxy packs each call into a Parcel and blocks on a synchronous
 * transact. Both sides must agree on the descriptor string and the transaction codes 1 to 6.
 */
package com.evtevia.pda.web;

import android.os.IInterface;
import android.os.RemoteException;

public interface IDownloadListener
    extends IInterface
{

  /**
   * The progress value crosses the process boundary as a single int; neither side checks its
   * range.
   */
  public abstract void onProgress(int progress)
    throws RemoteException;

  public abstract void onSuccess(java.lang.String filePath)
    throws RemoteException;

  public abstract void onFailed(java.lang.String filename)
    throws RemoteException;

  public abstract void onPaused()
    throws RemoteException;

  public abstract void onCanceled()
    throws RemoteException;

  public abstract void onStart()
    throws RemoteException;

  public static abstract class Stub extends android.os.Binder
      implements IDownloadListener
  {

    public Stub()
    {
      // Registering this object under the descriptor lets queryLocalInterface in asInterface find
      // it when caller and implementation share a process.
      attachInterface(this, "com.evtevia.pda.web.IDownloadListener");
    }

    public static IDownloadListener asInterface(android.os.IBinder obj)
    {
      if(obj == null)
        return null;
      // A non-null result only comes from a binder attached in this process under the same
      // descriptor, so calls on it skip parceling and IPC.
      android.os.IInterface iinterface = obj.queryLocalInterface("com.evtevia.pda.web.IDownloadListener");
      if(iinterface != null && (iinterface instanceof IDownloadListener))
        return (IDownloadListener)iinterface;
      else
        return new Proxy(obj);
    }

    public android.os.IBinder asBinder()
    {
      return this;
    }

    public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags)
      throws RemoteException
    {
      switch(code) {
      // The framework's descriptor query is answered with the descriptor string alone, without
      // checking any token.
      case INTERFACE_TRANSACTION:       
        reply.writeString("com.evtevia.pda.web.IDownloadListener");
        return true;

      case TRANSACTION_onProgress:       
        // enforceInterface reads the token that Proxy wrote first and throws SecurityException if
        // it names a different interface, so a parcel for the wrong contract is never dispatched.
        data.enforceInterface("com.evtevia.pda.web.IDownloadListener");
        int progress = data.readInt();
        onProgress(progress);
        // Writing no-exception status lets Proxy's readException return normally after the call.
        reply.writeNoException();
        return true;

      case TRANSACTION_onSuccess:       
        data.enforceInterface("com.evtevia.pda.web.IDownloadListener");
        java.lang.String filePath = data.readString();
        onSuccess(filePath);
        reply.writeNoException();
        return true;

      case TRANSACTION_onFailed:     
        data.enforceInterface("com.evtevia.pda.web.IDownloadListener");
        java.lang.String filename = data.readString();
        onFailed(filename);
        reply.writeNoException();
        return true;

      case TRANSACTION_onPaused: 
        data.enforceInterface("com.evtevia.pda.web.IDownloadListener");
        onPaused();
        reply.writeNoException();
        return true;

      case TRANSACTION_onCanceled: 
        data.enforceInterface("com.evtevia.pda.web.IDownloadListener");
        onCanceled();
        reply.writeNoException();
        return true;

      case TRANSACTION_onStart: 
        data.enforceInterface("com.evtevia.pda.web.IDownloadListener");
        onStart();
        reply.writeNoException();
        return true;
      }
      // Codes other than the six listed here fall through to Binder's default handling.
      return super.onTransact(code, data, reply, flags);
    }

    /**
     * Every literal copy of this descriptor in Stub and Proxy must stay identical; if one differs,
     * enforceInterface rejects the call.
     */
    private static final java.lang.String DESCRIPTOR = "com.evtevia.pda.web.IDownloadListener";
    /**
     * Codes start at 1, the value of IBinder.FIRST_CALL_TRANSACTION, and must match the codes
     * compiled into the remote peer, since the code alone selects the method in onTransact.
     */
    static final int TRANSACTION_onProgress = 1;
    static final int TRANSACTION_onSuccess = 2;
    static final int TRANSACTION_onFailed = 3;
    static final int TRANSACTION_onPaused = 4;
    static final int TRANSACTION_onCanceled = 5;
    static final int TRANSACTION_onStart = 6;

    private static class Proxy
          implements IDownloadListener
    {

      public android.os.IBinder asBinder()
      {
        // Returning the remote binder, not this wrapper, means identity checks and death links act
        // on the real peer.
        return mRemote;
      }

      public java.lang.String getInterfaceDescriptor()
      {
        return "com.evtevia.pda.web.IDownloadListener";
      }

      /**
       * The argument named total is written as the one int that Stub reads back as progress.
       */
      public void onProgress(int total)
        throws RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try
        {
          // The token goes first and the arguments follow in exactly the order onTransact reads
          // them; changing either order breaks decoding.
          _data.writeInterfaceToken("com.evtevia.pda.web.IDownloadListener");
          _data.writeInt(total);
          // Flags 0 makes the call synchronous, so this thread blocks until the remote onProgress
          // returns.
          mRemote.transact(Stub.TRANSACTION_onProgress, _data, _reply, 0);
          // readException rethrows any exception the remote side recorded in the reply.
          _reply.readException();
        }
        finally
        {
          // The finally block recycles both parcels even when transact or readException throws, so
          // pooled parcels are not leaked.
          _reply.recycle();
          _data.recycle();
        }
        return;
      }

      public void onSuccess(java.lang.String filePath)
        throws RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try
        {
          _data.writeInterfaceToken("com.evtevia.pda.web.IDownloadListener");
          // A null path passes through, since writeString accepts null and readString on the other
          // side returns null.
          _data.writeString(filePath);
          mRemote.transact(Stub.TRANSACTION_onSuccess, _data, _reply, 0);
          _reply.readException();
        }
        finally
        {
          _reply.recycle();
          _data.recycle();
        }
        return;
      }

      public void onFailed(java.lang.String filename)
        throws RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try
        {
          _data.writeInterfaceToken("com.evtevia.pda.web.IDownloadListener");
          _data.writeString(filename);
          mRemote.transact(Stub.TRANSACTION_onFailed, _data, _reply, 0);
          _reply.readException();
        }
        finally
        {
          _reply.recycle();
          _data.recycle();
        }
        return;
      }

      public void onPaused()
        throws RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try
        {
          _data.writeInterfaceToken("com.evtevia.pda.web.IDownloadListener");
          // Only the interface token is written because onPaused carries no arguments.
          mRemote.transact(Stub.TRANSACTION_onPaused, _data, _reply, 0);
          _reply.readException();
        }
        finally
        {
          _reply.recycle();
          _data.recycle();
        }
        return;
      }

      public void onCanceled()
        throws RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try
        {
          _data.writeInterfaceToken("com.evtevia.pda.web.IDownloadListener");
          mRemote.transact(Stub.TRANSACTION_onCanceled, _data, _reply, 0);
          _reply.readException();
        }
        finally
        {
          _reply.recycle();
          _data.recycle();
        }
        return;
      }

      public void onStart()
        throws RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try
        {
          _data.writeInterfaceToken("com.evtevia.pda.web.IDownloadListener");
          mRemote.transact(Stub.TRANSACTION_onStart, _data, _reply, 0);
          _reply.readException();
        }
        finally
        {
          _reply.recycle();
          _data.recycle();
        }
        return;
      }

      private android.os.IBinder mRemote;

      Proxy(android.os.IBinder remote)
      {
        mRemote = remote;
      }
    }


  }
}
