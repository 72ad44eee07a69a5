/*
 * Declares a cross-process Binder interface in which every call takes string arguments (plus, in a
 * few calls, a list, a byte array, an int or booleans) and returns a ReturnResult, together with
 * the two classes that carry those calls between processes. A client turns an IBinder into this
 * interface with Stub.asInterface. In the same process it gets the service object itself;
 * otherwise it gets a Proxy that writes the interface token and the arguments into a Parcel and
 * sends them under a numeric transaction code. On the service side, Stub.onTransact maps that code
 * back to a method, reads the arguments in the order they were written, calls the concrete
 * implementation, and writes back a presence marker followed by the parcelled result. Proxy and
 * onTransact must agree, method by method, on the code and on argument order and types.
 */
package com.evtevia.pda.hw;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.List;

/**
 * Each operation blocks the caller until the service answers and reports transport failures as
 * RemoteException. A null ReturnResult from the implementation reaches a remote caller as null,
 * because the reply carries an explicit marker for it.
 */
public abstract interface IProtocol376Manager extends IInterface
{
  /**
   * The frame is the only binary argument. Across processes it travels as a Parcel byte array and
   * the service receives a newly built array. An in-process caller that got the service object
   * from asInterface passes its own array reference straight through instead.
   */
  public abstract ReturnResult onInfraPostExecute(String address, String command, byte[] frame)
    throws RemoteException;

  public abstract ReturnResult readJzqApnNameAndPwd(String address)
    throws RemoteException;

  public abstract ReturnResult readJzqDownMeterAddress(String address)
    throws RemoteException;

  public abstract ReturnResult readJzqFreezeData(String address, String meterAddress, String date)
    throws RemoteException;

  public abstract ReturnResult readJzqHeartCycle(String address)
    throws RemoteException;

  public abstract ReturnResult readJzqIpAndApn(String address)
    throws RemoteException;

  public abstract ReturnResult readJzqTime(String address)
    throws RemoteException;

  public abstract ReturnResult readJzqUpConnectWay(String address)
    throws RemoteException;

  public abstract ReturnResult readJzqUplinkParams(String address)
    throws RemoteException;

  public abstract ReturnResult readTerminalIpAndPort(String address)
    throws RemoteException;

  /**
   * The values list is written with writeStringList and rebuilt on the service side with
   * createStringArrayList, so a remote implementation receives an ArrayList holding the same
   * strings in the same order.
   */
  public abstract ReturnResult sendData04(String address, String pn, String fn, List<String> values)
    throws RemoteException;

  public abstract ReturnResult sendData05(String address, String pn, String fn, String value)
    throws RemoteException;

  public abstract ReturnResult sendData0C(String address, String pn, String fn)
    throws RemoteException;

  /**
   * The count is the only int parameter. On the wire it sits between fn and date, and both Proxy
   * and onTransact depend on that position.
   */
  public abstract ReturnResult sendData0D(String address, String pn, String fn, int count, String date)
    throws RemoteException;

  public abstract ReturnResult setJzqApnNameAndPwd(String address, String name, String password)
    throws RemoteException;

  public abstract ReturnResult setJzqHeartCycle(String address, String cycle, String password)
    throws RemoteException;

  public abstract ReturnResult setJzqIpAndApn(String address, String ip, String port, String apn)
    throws RemoteException;

  public abstract ReturnResult setJzqTime(String address)
    throws RemoteException;

  public abstract ReturnResult setJzqUpConnectWay(String address, String connectWay, String workMode, String redialInterval, String password)
    throws RemoteException;

  public abstract ReturnResult setTerminalIpAndPort(String address, String ip, String port, String password)
    throws RemoteException;

  /**
   * The realTime flag crosses the process boundary as an int: the Proxy writes 1 or 0 and
   * onTransact treats any nonzero value as true.
   */
  public abstract ReturnResult jzqZhaoCeMeterDate(String address, String meterAddress, boolean realTime)
    throws RemoteException;

  /**
   * This is the widest call in the interface, with six strings followed by one boolean. The force
   * flag is encoded as an int the same way realTime is in jzqZhaoCeMeterDate.
   */
  public abstract ReturnResult zdRechargeElectricity(String address, String meterAddress, String userNo, String amount, String count, String password, boolean force)
    throws RemoteException;

  /**
   * Service-side base class. A concrete service extends Stub, implements the interface methods and
   * hands this object out as its IBinder. Remote calls then arrive through onTransact on Binder
   * threads, so an implementation can be entered by several callers at once.
   */
  public static abstract class Stub extends Binder
    implements IProtocol376Manager
  {
    /**
     * The descriptor text is also written out as a literal in the constructor, asInterface,
     * onTransact and every Proxy method. The token the Proxy writes, the check in onTransact and
     * the key used by attachInterface must all spell exactly this string.
     */
    private static final String DESCRIPTOR = "com.evtevia.pda.hw.IProtocol376Manager";
    /**
     * Codes for each method, from 1 to 22. The switch in onTransact and the transact calls in
     * Proxy use the bare numbers rather than these names, so a change here alone does not change
     * the wire format; both literal sites must be edited together. The numbering does not follow
     * member order: readJzqFreezeData is 1 while onInfraPostExecute is 16.
     */
    static final int TRANSACTION_onInfraPostExecute = 16;
    static final int TRANSACTION_readJzqApnNameAndPwd = 17;
    static final int TRANSACTION_readJzqDownMeterAddress = 22;
    static final int TRANSACTION_readJzqFreezeData = 1;
    static final int TRANSACTION_readJzqHeartCycle = 6;
    static final int TRANSACTION_readJzqIpAndApn = 4;
    static final int TRANSACTION_readJzqTime = 11;
    static final int TRANSACTION_readJzqUpConnectWay = 8;
    static final int TRANSACTION_readJzqUplinkParams = 21;
    static final int TRANSACTION_readTerminalIpAndPort = 19;
    static final int TRANSACTION_sendData04 = 15;
    static final int TRANSACTION_sendData05 = 13;
    static final int TRANSACTION_sendData0C = 14;
    static final int TRANSACTION_sendData0D = 12;
    static final int TRANSACTION_setJzqApnNameAndPwd = 18;
    static final int TRANSACTION_setJzqHeartCycle = 7;
    static final int TRANSACTION_setJzqIpAndApn = 5;
    static final int TRANSACTION_setJzqTime = 10;
    static final int TRANSACTION_setJzqUpConnectWay = 9;
    static final int TRANSACTION_setTerminalIpAndPort = 20;
    static final int TRANSACTION_zdRechargeElectricity = 3;
    static final int TRANSACTION_jzqZhaoCeMeterDate = 2;

    /**
     * Registering this object under the descriptor is what lets queryLocalInterface, and through
     * it asInterface, hand in-process callers the object directly instead of a Proxy.
     */
    public Stub()
    {
      attachInterface(this, "com.evtevia.pda.hw.IProtocol376Manager");
    }

    /**
     * Returns null for a null binder. For a binder that lives in this process and was registered
     * as this interface, it returns that object cast, so calls run without parcelling. For
     * anything else it wraps the binder in a new Proxy.
     */
    public static IProtocol376Manager asInterface(IBinder binder)
    {
      if (binder == null) {
        return null;
      }
      // For a remote binder this lookup yields null, so the instanceof test fails and the Proxy
      // path is taken. The test also guards against a local object registered under the same
      // descriptor that does not implement the interface.
      IInterface iin = binder.queryLocalInterface("com.evtevia.pda.hw.IProtocol376Manager");
      if ((iin != null) && ((iin instanceof IProtocol376Manager))) {
        return (IProtocol376Manager)iin;
      }
      // Each call builds a fresh Proxy. A Proxy holds nothing but the binder, so two proxies for
      // the same binder behave identically.
      return new Proxy(binder);
    }

    /**
     * The Stub is itself the Binder object, so it returns itself. The Proxy version instead
     * returns the remote binder it wraps.
     */
    public IBinder asBinder()
    {
      return this;
    }

    /**
     * Dispatches an incoming transaction by code and returns true for every code it handles;
     * unknown codes go to Binder.onTransact. An exception thrown by an implementation method is
     * not caught here. It propagates out before writeNoException and the result are written.
     */
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
      throws RemoteException
    {
      // One variable is shared by all cases because each case assigns it before use and finishes
      // with its own return.
      ReturnResult result;
      // Case order in a Java switch does not affect matching, so placing default and
      // INTERFACE_TRANSACTION first changes nothing. The final case relies on falling out of the
      // switch, as explained below.
      switch (code)
      {
      default:
        return super.onTransact(code, data, reply, flags);
      // The framework's interface query needs no token check. It answers with the descriptor so a
      // caller can learn which interface this binder serves.
      case INTERFACE_TRANSACTION:
        reply.writeString("com.evtevia.pda.hw.IProtocol376Manager");
        return true;
      case 1:
        // Verifies that the first thing in the parcel is the interface token the Proxy wrote;
        // Parcel throws SecurityException if it differs. It also advances the read position to the
        // first argument.
        data.enforceInterface("com.evtevia.pda.hw.IProtocol376Manager");
        // Java evaluates arguments left to right, so the three readString calls consume address,
        // meterAddress and date in exactly the order readJzqFreezeData in Proxy wrote them.
        result = readJzqFreezeData(data.readString(), data.readString(), data.readString());
        // The no-exception header must come before the result because the Proxy calls
        // readException before it reads anything else.
        reply.writeNoException();
        // Presence marker: 1 means a ReturnResult follows and 0 means the result was null. For
        // example, a null from readJzqFreezeData makes the Proxy read 0 and return null without
        // touching ReturnResult.CREATOR.
        if (result != null)
        {
          reply.writeInt(1);
          // Flag 1 is Parcelable.PARCELABLE_WRITE_RETURN_VALUE, telling ReturnResult that it is
          // being written as a return value.
          result.writeToParcel(reply, 1);
        }
        else
        {
          reply.writeInt(0);
        }
        return true;
      case 2:
        data.enforceInterface("com.evtevia.pda.hw.IProtocol376Manager");
        // The boolean arrives as an int; 0 gives false and any other value gives true.
        result = jzqZhaoCeMeterDate(data.readString(), data.readString(), 0 != data.readInt());
        reply.writeNoException();
        if (result != null)
        {
          reply.writeInt(1);
          result.writeToParcel(reply, 1);
        }
        else
        {
          reply.writeInt(0);
        }
        return true;
      case 3:
        data.enforceInterface("com.evtevia.pda.hw.IProtocol376Manager");
        // Six strings are read in Proxy order (address, meterAddress, userNo, amount, count,
        // password), then one int that becomes the force flag.
        result = zdRechargeElectricity(data.readString(), data.readString(), data.readString(), data.readString(), data.readString(), data.readString(), 0 != data.readInt());
        reply.writeNoException();
        if (result != null)
        {
          reply.writeInt(1);
          result.writeToParcel(reply, 1);
        }
        else
        {
          reply.writeInt(0);
        }
        return true;
      case 4:
        data.enforceInterface("com.evtevia.pda.hw.IProtocol376Manager");
        // Single-argument reads like this one carry only the address string after the token.
        result = readJzqIpAndApn(data.readString());
        reply.writeNoException();
        if (result != null)
        {
          reply.writeInt(1);
          result.writeToParcel(reply, 1);
        }
        else
        {
          reply.writeInt(0);
        }
        return true;
      case 5:
        data.enforceInterface("com.evtevia.pda.hw.IProtocol376Manager");
        // Reads address, ip, port and apn, matching the four writeString calls in
        // Proxy.setJzqIpAndApn.
        result = setJzqIpAndApn(data.readString(), data.readString(), data.readString(), data.readString());
        reply.writeNoException();
        if (result != null)
        {
          reply.writeInt(1);
          result.writeToParcel(reply, 1);
        }
        else
        {
          reply.writeInt(0);
        }
        return true;
      case 6:
        data.enforceInterface("com.evtevia.pda.hw.IProtocol376Manager");
        result = readJzqHeartCycle(data.readString());
        reply.writeNoException();
        if (result != null)
        {
          reply.writeInt(1);
          result.writeToParcel(reply, 1);
        }
        else
        {
          reply.writeInt(0);
        }
        return true;
      case 7:
        data.enforceInterface("com.evtevia.pda.hw.IProtocol376Manager");
        result = setJzqHeartCycle(data.readString(), data.readString(), data.readString());
        reply.writeNoException();
        if (result != null)
        {
          reply.writeInt(1);
          result.writeToParcel(reply, 1);
        }
        else
        {
          reply.writeInt(0);
        }
        return true;
      case 8:
        data.enforceInterface("com.evtevia.pda.hw.IProtocol376Manager");
        result = readJzqUpConnectWay(data.readString());
        reply.writeNoException();
        if (result != null)
        {
          reply.writeInt(1);
          result.writeToParcel(reply, 1);
        }
        else
        {
          reply.writeInt(0);
        }
        return true;
      case 9:
        data.enforceInterface("com.evtevia.pda.hw.IProtocol376Manager");
        // Five strings, in order address, connectWay, workMode, redialInterval and password,
        // matching Proxy.setJzqUpConnectWay.
        result = setJzqUpConnectWay(data.readString(), data.readString(), data.readString(), data.readString(), data.readString());
        reply.writeNoException();
        if (result != null)
        {
          reply.writeInt(1);
          result.writeToParcel(reply, 1);
        }
        else
        {
          reply.writeInt(0);
        }
        return true;
      case 10:
        data.enforceInterface("com.evtevia.pda.hw.IProtocol376Manager");
        result = setJzqTime(data.readString());
        reply.writeNoException();
        if (result != null)
        {
          reply.writeInt(1);
          result.writeToParcel(reply, 1);
        }
        else
        {
          reply.writeInt(0);
        }
        return true;
      case 11:
        data.enforceInterface("com.evtevia.pda.hw.IProtocol376Manager");
        result = readJzqTime(data.readString());
        reply.writeNoException();
        if (result != null)
        {
          reply.writeInt(1);
          result.writeToParcel(reply, 1);
        }
        else
        {
          reply.writeInt(0);
        }
        return true;
      case 12:
        data.enforceInterface("com.evtevia.pda.hw.IProtocol376Manager");
        // The fourth value is read with readInt because Proxy.sendData0D writes count as an int
        // between fn and date. Reading it as a string would shift date and corrupt the call.
        result = sendData0D(data.readString(), data.readString(), data.readString(), data.readInt(), data.readString());
        reply.writeNoException();
        if (result != null)
        {
          reply.writeInt(1);
          result.writeToParcel(reply, 1);
        }
        else
        {
          reply.writeInt(0);
        }
        return true;
      case 13:
        data.enforceInterface("com.evtevia.pda.hw.IProtocol376Manager");
        result = sendData05(data.readString(), data.readString(), data.readString(), data.readString());
        reply.writeNoException();
        if (result != null)
        {
          reply.writeInt(1);
          result.writeToParcel(reply, 1);
        }
        else
        {
          reply.writeInt(0);
        }
        return true;
      case 14:
        data.enforceInterface("com.evtevia.pda.hw.IProtocol376Manager");
        result = sendData0C(data.readString(), data.readString(), data.readString());
        reply.writeNoException();
        if (result != null)
        {
          reply.writeInt(1);
          result.writeToParcel(reply, 1);
        }
        else
        {
          reply.writeInt(0);
        }
        return true;
      case 15:
        data.enforceInterface("com.evtevia.pda.hw.IProtocol376Manager");
        // The list is rebuilt from the parcel as a new ArrayList of strings. Its element count is
        // read from the data Proxy wrote with writeStringList.
        result = sendData04(data.readString(), data.readString(), data.readString(), data.createStringArrayList());
        reply.writeNoException();
        if (result != null)
        {
          reply.writeInt(1);
          result.writeToParcel(reply, 1);
        }
        else
        {
          reply.writeInt(0);
        }
        return true;
      case 16:
        data.enforceInterface("com.evtevia.pda.hw.IProtocol376Manager");
        // The third argument is read as a byte array, matching writeByteArray in
        // Proxy.onInfraPostExecute.
        result = onInfraPostExecute(data.readString(), data.readString(), data.createByteArray());
        reply.writeNoException();
        if (result != null)
        {
          reply.writeInt(1);
          result.writeToParcel(reply, 1);
        }
        else
        {
          reply.writeInt(0);
        }
        return true;
      case 17:
        data.enforceInterface("com.evtevia.pda.hw.IProtocol376Manager");
        result = readJzqApnNameAndPwd(data.readString());
        reply.writeNoException();
        if (result != null)
        {
          reply.writeInt(1);
          result.writeToParcel(reply, 1);
        }
        else
        {
          reply.writeInt(0);
        }
        return true;
      case 18:
        data.enforceInterface("com.evtevia.pda.hw.IProtocol376Manager");
        // Reads address, name and password, the same shape as setJzqHeartCycle but dispatched
        // under code 18.
        result = setJzqApnNameAndPwd(data.readString(), data.readString(), data.readString());
        reply.writeNoException();
        if (result != null)
        {
          reply.writeInt(1);
          result.writeToParcel(reply, 1);
        }
        else
        {
          reply.writeInt(0);
        }
        return true;
      case 19:
        data.enforceInterface("com.evtevia.pda.hw.IProtocol376Manager");
        result = readTerminalIpAndPort(data.readString());
        reply.writeNoException();
        if (result != null)
        {
          reply.writeInt(1);
          result.writeToParcel(reply, 1);
        }
        else
        {
          reply.writeInt(0);
        }
        return true;
      case 20:
        data.enforceInterface("com.evtevia.pda.hw.IProtocol376Manager");
        // Reads address, ip, port and password, matching Proxy.setTerminalIpAndPort under code 20.
        result = setTerminalIpAndPort(data.readString(), data.readString(), data.readString(), data.readString());
        reply.writeNoException();
        if (result != null)
        {
          reply.writeInt(1);
          result.writeToParcel(reply, 1);
        }
        else
        {
          reply.writeInt(0);
        }
        return true;
      case 21:
        data.enforceInterface("com.evtevia.pda.hw.IProtocol376Manager");
        result = readJzqUplinkParams(data.readString());
        reply.writeNoException();
        if (result != null)
        {
          reply.writeInt(1);
          result.writeToParcel(reply, 1);
        }
        else
        {
          reply.writeInt(0);
        }
        return true;
      // An empty final case: control leaves the switch and runs the statements after it, which
      // handle this code exactly as the cases above handle theirs.
      case 22:
      }
      // only transaction 22 reaches this point
      data.enforceInterface("com.evtevia.pda.hw.IProtocol376Manager");
      result = readJzqDownMeterAddress(data.readString());
      reply.writeNoException();
      if (result != null)
      {
        reply.writeInt(1);
        result.writeToParcel(reply, 1);
      }
      else
      {
        // Same marker convention as the other cases, so the Proxy reads 0 and returns null.
        reply.writeInt(0);
      }
      return true;
    }

    private static class Proxy
      implements IProtocol376Manager
    {
      /**
       * The only state is the remote binder, set once in the constructor and shared by every call
       * on this Proxy.
       */
      private IBinder remote;

      Proxy(IBinder remote)
      {
        this.remote = remote;
      }

      public IBinder asBinder()
      {
        return this.remote;
      }

      /**
       * Not part of the interface. It returns the same descriptor text the Stub registers and
       * checks.
       */
      public String getInterfaceDescriptor()
      {
        return "com.evtevia.pda.hw.IProtocol376Manager";
      }

      public ReturnResult onInfraPostExecute(String address, String command, byte[] frame)
        throws RemoteException
      {
        // Both parcels come from the framework pool and are returned to it in finally, so none of
        // them outlives this call.
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        ReturnResult result;
        try
        {
          // The token has to be written first, since the service's enforceInterface reads it
          // before any argument.
          data.writeInterfaceToken("com.evtevia.pda.hw.IProtocol376Manager");
          data.writeString(address);
          data.writeString(command);
          data.writeByteArray(frame);
          // Flag 0 makes this a two-way call: transact blocks until the service's onTransact has
          // returned and filled the reply. A thread waiting here is held for the whole remote
          // operation.
          this.remote.transact(16, data, reply, 0);
          // Rethrows an exception the service side wrote into the reply header. Otherwise it just
          // moves past the no-exception header so the marker can be read.
          reply.readException();
          // Reads the 1 or 0 marker. Only on 1 is a ReturnResult unparcelled from the remaining
          // bytes.
          if (0 != reply.readInt())
            result = ReturnResult.CREATOR.createFromParcel(reply);
          else
            result = null;
        }
        finally
        {
          // Recycling after the result has been fully read is required, because a recycled parcel
          // must not be read again. The result object no longer depends on either parcel.
          reply.recycle();
          data.recycle();
        }
        return result;
      }

      public ReturnResult readJzqApnNameAndPwd(String address)
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        ReturnResult result;
        try
        {
          data.writeInterfaceToken("com.evtevia.pda.hw.IProtocol376Manager");
          data.writeString(address);
          // Code 17 must match the case in onTransact that calls readJzqApnNameAndPwd.
          this.remote.transact(17, data, reply, 0);
          reply.readException();
          if (0 != reply.readInt())
            result = ReturnResult.CREATOR.createFromParcel(reply);
          else
            result = null;
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
        return result;
      }

      public ReturnResult readJzqDownMeterAddress(String address)
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        ReturnResult result;
        try
        {
          data.writeInterfaceToken("com.evtevia.pda.hw.IProtocol376Manager");
          data.writeString(address);
          // Code 22 is the case handled after the switch in onTransact.
          this.remote.transact(22, data, reply, 0);
          reply.readException();
          if (0 != reply.readInt())
            result = ReturnResult.CREATOR.createFromParcel(reply);
          else
            result = null;
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
        return result;
      }

      public ReturnResult readJzqFreezeData(String address, String meterAddress, String date)
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        ReturnResult result;
        try
        {
          data.writeInterfaceToken("com.evtevia.pda.hw.IProtocol376Manager");
          data.writeString(address);
          data.writeString(meterAddress);
          data.writeString(date);
          // Code 1 selects the readJzqFreezeData case, which reads the same three strings in this
          // order.
          this.remote.transact(1, data, reply, 0);
          reply.readException();
          if (0 != reply.readInt())
            result = ReturnResult.CREATOR.createFromParcel(reply);
          else
            result = null;
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
        return result;
      }

      public ReturnResult readJzqHeartCycle(String address)
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        ReturnResult result;
        try
        {
          data.writeInterfaceToken("com.evtevia.pda.hw.IProtocol376Manager");
          data.writeString(address);
          this.remote.transact(6, data, reply, 0);
          reply.readException();
          if (0 != reply.readInt())
            result = ReturnResult.CREATOR.createFromParcel(reply);
          else
            result = null;
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
        return result;
      }

      public ReturnResult readJzqIpAndApn(String address)
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        ReturnResult result;
        try
        {
          data.writeInterfaceToken("com.evtevia.pda.hw.IProtocol376Manager");
          data.writeString(address);
          // Code 4 selects readJzqIpAndApn, which reads only the address.
          this.remote.transact(4, data, reply, 0);
          reply.readException();
          if (0 != reply.readInt())
            result = ReturnResult.CREATOR.createFromParcel(reply);
          else
            result = null;
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
        return result;
      }

      public ReturnResult readJzqTime(String address)
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        ReturnResult result;
        try
        {
          data.writeInterfaceToken("com.evtevia.pda.hw.IProtocol376Manager");
          data.writeString(address);
          this.remote.transact(11, data, reply, 0);
          reply.readException();
          if (0 != reply.readInt())
            result = ReturnResult.CREATOR.createFromParcel(reply);
          else
            result = null;
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
        return result;
      }

      public ReturnResult readJzqUpConnectWay(String address)
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        ReturnResult result;
        try
        {
          data.writeInterfaceToken("com.evtevia.pda.hw.IProtocol376Manager");
          data.writeString(address);
          // Code 8 selects readJzqUpConnectWay on the service side.
          this.remote.transact(8, data, reply, 0);
          reply.readException();
          if (0 != reply.readInt())
            result = ReturnResult.CREATOR.createFromParcel(reply);
          else
            result = null;
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
        return result;
      }

      public ReturnResult readJzqUplinkParams(String address)
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        ReturnResult result;
        try
        {
          data.writeInterfaceToken("com.evtevia.pda.hw.IProtocol376Manager");
          data.writeString(address);
          // Code 21 selects readJzqUplinkParams.
          this.remote.transact(21, data, reply, 0);
          reply.readException();
          if (0 != reply.readInt())
            result = ReturnResult.CREATOR.createFromParcel(reply);
          else
            result = null;
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
        return result;
      }

      public ReturnResult readTerminalIpAndPort(String address)
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        ReturnResult result;
        try
        {
          data.writeInterfaceToken("com.evtevia.pda.hw.IProtocol376Manager");
          data.writeString(address);
          // Code 19 selects readTerminalIpAndPort.
          this.remote.transact(19, data, reply, 0);
          reply.readException();
          if (0 != reply.readInt())
            result = ReturnResult.CREATOR.createFromParcel(reply);
          else
            result = null;
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
        return result;
      }

      public ReturnResult sendData04(String address, String pn, String fn, List<String> values)
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        ReturnResult result;
        try
        {
          data.writeInterfaceToken("com.evtevia.pda.hw.IProtocol376Manager");
          data.writeString(address);
          data.writeString(pn);
          data.writeString(fn);
          // The list is written with its element count and then each string, which
          // createStringArrayList on the service side reads back.
          data.writeStringList(values);
          this.remote.transact(15, data, reply, 0);
          reply.readException();
          if (0 != reply.readInt())
            result = ReturnResult.CREATOR.createFromParcel(reply);
          else
            result = null;
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
        return result;
      }

      public ReturnResult sendData05(String address, String pn, String fn, String value)
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        ReturnResult result;
        try
        {
          data.writeInterfaceToken("com.evtevia.pda.hw.IProtocol376Manager");
          data.writeString(address);
          data.writeString(pn);
          data.writeString(fn);
          data.writeString(value);
          // Code 13 selects sendData05, which reads four strings.
          this.remote.transact(13, data, reply, 0);
          reply.readException();
          if (0 != reply.readInt())
            result = ReturnResult.CREATOR.createFromParcel(reply);
          else
            result = null;
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
        return result;
      }

      public ReturnResult sendData0C(String address, String pn, String fn)
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        ReturnResult result;
        try
        {
          data.writeInterfaceToken("com.evtevia.pda.hw.IProtocol376Manager");
          data.writeString(address);
          data.writeString(pn);
          data.writeString(fn);
          // Code 14 selects sendData0C, which reads three strings.
          this.remote.transact(14, data, reply, 0);
          reply.readException();
          if (0 != reply.readInt())
            result = ReturnResult.CREATOR.createFromParcel(reply);
          else
            result = null;
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
        return result;
      }

      public ReturnResult sendData0D(String address, String pn, String fn, int count, String date)
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        ReturnResult result;
        try
        {
          data.writeInterfaceToken("com.evtevia.pda.hw.IProtocol376Manager");
          data.writeString(address);
          data.writeString(pn);
          data.writeString(fn);
          // The count goes in as an int between fn and date; the service reads it with readInt at
          // the same position.
          data.writeInt(count);
          data.writeString(date);
          this.remote.transact(12, data, reply, 0);
          reply.readException();
          if (0 != reply.readInt())
            result = ReturnResult.CREATOR.createFromParcel(reply);
          else
            result = null;
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
        return result;
      }

      public ReturnResult setJzqApnNameAndPwd(String address, String name, String password)
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        ReturnResult result;
        try
        {
          data.writeInterfaceToken("com.evtevia.pda.hw.IProtocol376Manager");
          data.writeString(address);
          data.writeString(name);
          data.writeString(password);
          // Code 18 selects setJzqApnNameAndPwd on the service side.
          this.remote.transact(18, data, reply, 0);
          reply.readException();
          if (0 != reply.readInt())
            result = ReturnResult.CREATOR.createFromParcel(reply);
          else
            result = null;
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
        return result;
      }

      public ReturnResult setJzqHeartCycle(String address, String cycle, String password)
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        ReturnResult result;
        try
        {
          data.writeInterfaceToken("com.evtevia.pda.hw.IProtocol376Manager");
          data.writeString(address);
          data.writeString(cycle);
          data.writeString(password);
          // Code 7 selects setJzqHeartCycle, which reads address, cycle and password in this
          // order.
          this.remote.transact(7, data, reply, 0);
          reply.readException();
          if (0 != reply.readInt())
            result = ReturnResult.CREATOR.createFromParcel(reply);
          else
            result = null;
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
        return result;
      }

      public ReturnResult setJzqIpAndApn(String address, String ip, String port, String apn)
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        ReturnResult result;
        try
        {
          data.writeInterfaceToken("com.evtevia.pda.hw.IProtocol376Manager");
          data.writeString(address);
          data.writeString(ip);
          data.writeString(port);
          data.writeString(apn);
          // Code 5 selects setJzqIpAndApn.
          this.remote.transact(5, data, reply, 0);
          reply.readException();
          if (0 != reply.readInt())
            result = ReturnResult.CREATOR.createFromParcel(reply);
          else
            result = null;
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
        return result;
      }

      public ReturnResult setJzqTime(String address)
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        ReturnResult result;
        try
        {
          data.writeInterfaceToken("com.evtevia.pda.hw.IProtocol376Manager");
          data.writeString(address);
          // Only the address is sent; code 10 selects setJzqTime on the service side.
          this.remote.transact(10, data, reply, 0);
          reply.readException();
          if (0 != reply.readInt())
            result = ReturnResult.CREATOR.createFromParcel(reply);
          else
            result = null;
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
        return result;
      }

      public ReturnResult setJzqUpConnectWay(String address, String connectWay, String workMode, String redialInterval, String password)
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        ReturnResult result;
        try
        {
          data.writeInterfaceToken("com.evtevia.pda.hw.IProtocol376Manager");
          data.writeString(address);
          data.writeString(connectWay);
          data.writeString(workMode);
          data.writeString(redialInterval);
          data.writeString(password);
          // Code 9 selects setJzqUpConnectWay, which reads these five strings in order.
          this.remote.transact(9, data, reply, 0);
          reply.readException();
          if (0 != reply.readInt())
            result = ReturnResult.CREATOR.createFromParcel(reply);
          else
            result = null;
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
        return result;
      }

      public ReturnResult setTerminalIpAndPort(String address, String ip, String port, String password)
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        ReturnResult result;
        try
        {
          data.writeInterfaceToken("com.evtevia.pda.hw.IProtocol376Manager");
          data.writeString(address);
          data.writeString(ip);
          data.writeString(port);
          data.writeString(password);
          // Code 20 selects setTerminalIpAndPort.
          this.remote.transact(20, data, reply, 0);
          reply.readException();
          if (0 != reply.readInt())
            result = ReturnResult.CREATOR.createFromParcel(reply);
          else
            result = null;
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
        return result;
      }

      public ReturnResult jzqZhaoCeMeterDate(String address, String meterAddress, boolean realTime)
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        ReturnResult result;
        try
        {
          data.writeInterfaceToken("com.evtevia.pda.hw.IProtocol376Manager");
          data.writeString(address);
          data.writeString(meterAddress);
          // The boolean is written as 1 for true and 0 for false; the service decodes any nonzero
          // int as true.
          data.writeInt(realTime ? 1 : 0);
          this.remote.transact(2, data, reply, 0);
          reply.readException();
          if (0 != reply.readInt())
            result = ReturnResult.CREATOR.createFromParcel(reply);
          else
            result = null;
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
        return result;
      }

      public ReturnResult zdRechargeElectricity(String address, String meterAddress, String userNo, String amount, String count, String password, boolean force)
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        ReturnResult result;
        try
        {
          data.writeInterfaceToken("com.evtevia.pda.hw.IProtocol376Manager");
          data.writeString(address);
          data.writeString(meterAddress);
          data.writeString(userNo);
          data.writeString(amount);
          data.writeString(count);
          data.writeString(password);
          // The last value on the wire is the force flag as an int, following the six strings in
          // the order the service reads them.
          data.writeInt(force ? 1 : 0);
          // Code 3 selects zdRechargeElectricity in onTransact.
          this.remote.transact(3, data, reply, 0);
          reply.readException();
          if (0 != reply.readInt())
            result = ReturnResult.CREATOR.createFromParcel(reply);
          else
            result = null;
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
        // The result is null when the service returned null, and otherwise a ReturnResult rebuilt
        // from the reply.
        return result;
      }
    }
  }
}
