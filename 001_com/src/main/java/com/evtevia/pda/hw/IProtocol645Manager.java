/*
 * Carries 54 operations across a Binder link, each made of strings and ints that mostly end with
 * an overTime value, and returns a ReturnResult parcelable for all but one of them. Stub is the
 * service-side base: its onTransact checks the interface token, reads each call's arguments from a
 * Parcel in a fixed order, calls the matching abstract method and writes back an exception header,
 * a presence marker and the result. Proxy is the client side: each method writes the same
 * arguments in the same order, sends them with that method's transaction code, rethrows any
 * reported exception and rebuilds the result. asInterface chooses between a direct local object
 * and a Proxy, so callers code only against IProtocol645Manager. The two sides stay in step only
 * through DESCRIPTOR, the TRANSACTION_ codes and the per-call read and write order, so any change
 * to one of these must be made in Stub and Proxy together.
 */
package com.evtevia.pda.hw;

/**
 * Every member may run in another process, so each declares RemoteException, and each
 * ReturnResult-returning member can hand back null when the implementation returns null. The wire
 * code and argument order for each member are fixed in Stub, and Proxy must mirror them exactly.
 */
public interface IProtocol645Manager extends android.os.IInterface{

    /**
     * Sent as TRANSACTION_infraIdentityReq (1) with consNo, newPwd and TBTL as three strings. It
     * is one of three members with no overTime argument, so nothing in its request bounds a wait.
     */
    ReturnResult infraIdentityReq(String consNo, String newPwd, String TBTL) throws android.os.RemoteException;


    /**
     * Code 2, with the same three-string shape as infraIdentityReq. The result parameter crosses
     * as plain text, so any meaning it has is decided by the implementation, not by this
     * marshalling.
     */
    ReturnResult infraIdentity(String consNo, String result, String newPwd) throws android.os.RemoteException;

    /**
     * Code 3: five strings, then overTime. In this member and in every later one that takes
     * overTime, this file only copies the int across and applies no timeout itself.
     */
    ReturnResult identityAuthentication(String consNo, String meterIp, String meterNum, String random, String pwd, int overTime) throws android.os.RemoteException;

    /**
     * Code 4: meterIP, pwd, OP, tBTL, proc and daId as six strings, then overTime. Stub reads the
     * first into a local named address, which makes no difference because only position links the
     * two sides.
     */
    ReturnResult writeClass1Data(String meterIP, String pwd, String OP, String tBTL, String proc, String daId, int overTime) throws android.os.RemoteException;

    /**
     * Code 5: also six strings then overTime, but oP comes fifth here rather than third as in
     * writeClass1Data. A caller moving arguments between the two members has to reorder them.
     */
    ReturnResult writeClass2Data(String meterIP, String pwd, String type, String aCTGC, String oP, String daId, int overTime) throws android.os.RemoteException;

    /**
     * Code 6: five strings then overTime, with data as the last string. The Stub side calls it
     * dataStr because data already names the incoming Parcel there.
     */
    ReturnResult writeClass3Data(String meterIP, String pwd, String OP, String daId, String data, int overTime) throws android.os.RemoteException;

    /**
     * Code 7: after the interface token the request holds only the overTime int, with no string at
     * all.
     */
    ReturnResult broadcastTiming(int overTime)throws android.os.RemoteException;

    /**
     * Code 8: beforeTime, nextTime, meterAddress, pwd and oP as strings, then overTime. Both times
     * cross as text, so no date parsing or checking happens in this file.
     */
    ReturnResult Timing(String beforeTime, String nextTime, String meterAddress, String pwd, String oP, int overTime) throws android.os.RemoteException;

    /**
     * Code 9: meterAddress, pwd, OP, sequence and userCode as five strings, then overTime.
     */
    ReturnResult writeConsNo(String meterAddress, String pwd, String OP, String sequence, String userCode, int overTime) throws android.os.RemoteException;

    /**
     * Code 10: a single string, then overTime. getMeterNo and getConsNo use the same two-field
     * layout.
     */
    ReturnResult getMeterAddress(String telphone, int overTime) throws android.os.RemoteException;

    /**
     * Code 11: address then overTime.
     */
    ReturnResult getMeterNo(String address, int overTime) throws android.os.RemoteException;

    /**
     * Code 12: address then overTime. Stub's local is named meterAddress, and the two match by
     * position only.
     */
    ReturnResult getConsNo(String address, int overTime) throws android.os.RemoteException;

    /**
     * Code 13: consNo and PDAMac as strings, then overTime.
     */
    ReturnResult Connect(String consNo, String PDAMac, int overTime) throws android.os.RemoteException;

    /**
     * Code 14: address then overTime.
     */
    ReturnResult getMeterTime(String address, int overTime) throws android.os.RemoteException;

    /**
     * Code 15: address, oP, then overTime.
     */
    ReturnResult readMeterPriodAmount(String address, String oP, int overTime) throws android.os.RemoteException;

    /**
     * Code 16: the same address, oP, overTime layout as readMeterPriodAmount, so the transaction
     * code is the only thing that tells the two requests apart on the wire.
     */
    ReturnResult getPowerData(String address, String oP, int overTime) throws android.os.RemoteException;

    /**
     * Codes 17 to 20 (this member and the next three) share one address-plus-overTime layout. A
     * wrong code in a Proxy method would therefore run a different query and still parse as a
     * well-formed reply.
     */
    ReturnResult getAllPaPower(String address, int overTime) throws android.os.RemoteException;

    /**
     * Code 18: address then overTime.
     */
    ReturnResult getAllNaPower(String address, int overTime) throws android.os.RemoteException;

    /**
     * Code 19: address then overTime.
     */
    ReturnResult getAllPrPower(String address, int overTime) throws android.os.RemoteException;

    /**
     * Code 20: address then overTime.
     */
    ReturnResult getAllNrPower(String address, int overTime) throws android.os.RemoteException;

    /**
     * Code 21: address then overTime.
     */
    ReturnResult getMaxDemandAndTime(String address, int overTime) throws android.os.RemoteException;

    /**
     * Code 22: address then overTime. It differs from getFreezeDate (code 23), which adds a time
     * string between the two.
     */
    ReturnResult getFreezenDayTime(String address, int overTime) throws android.os.RemoteException;

    /**
     * Code 23: address, then time as a string, then overTime.
     */
    ReturnResult getFreezeDate(String address, String time, int overTime) throws android.os.RemoteException;

    /**
     * Code 24: address and time as strings, then rank and overTime as two ints in a row. Swapping
     * the two ints on one side would raise no error; it would pass rank as the timeout and
     * overTime as the rank.
     */
    ReturnResult getFreezePowerData(String address, String time, int rank, int overTime) throws android.os.RemoteException;

    /**
     * Codes 25 to 28 (this member and the next three) each send meterAddress, dateTime and
     * overTime, and differ only in transaction code.
     */
    ReturnResult getFreezeDayPaPower(String meterAddress, String dateTime, int overTime) throws android.os.RemoteException;

    /**
     * Code 26: meterAddress, dateTime, overTime.
     */
    ReturnResult getFreezeDayNaPower(String meterAddress, String dateTime, int overTime) throws android.os.RemoteException;

    /**
     * Code 27: meterAddress, dateTime, overTime.
     */
    ReturnResult getFreezeDayPrPower(String meterAddress, String dateTime, int overTime) throws android.os.RemoteException;

    /**
     * Code 28: meterAddress, dateTime, overTime.
     */
    ReturnResult getFreezeDayNrPower(String meterAddress, String dateTime, int overTime) throws android.os.RemoteException;

    /**
     * Code 29: consNo, meterAddress, OP, solta and key as strings, then overTime.
     */
    ReturnResult keyUpdate(String consNo, String meterAddress, String OP, String solta, String key, int overTime) throws android.os.RemoteException;

    /**
     * Code 30: exactly the layout of keyUpdate, so only the code routes the call to keyUpdate2
     * rather than keyUpdate.
     */
    ReturnResult keyUpdate2(String consNo, String meterAddress, String OP, String solta, String key, int overTime) throws android.os.RemoteException;

    /**
     * Code 31: the same five-string shape as keyUpdate, with gCId in the slot keyUpdate uses for
     * key.
     */
    ReturnResult keyUpdate13(String consNo, String meterAddress, String OP, String solta, String gCId, int overTime) throws android.os.RemoteException;

    /**
     * Code 32: seven strings, then overTime. The money and count fields are strings, so this file
     * does no numeric conversion or range check on them.
     */
    ReturnResult recharge(String meterAddress, String OP, String oPPwd, String rechargeMoney, String rechargeTime, String rechargeTimes, String rechargeMoneyTimes, int overTime) throws android.os.RemoteException;

    /**
     * Code 33: meterAddress, OP, oPPwd, eventType and flag, then overTime.
     */
    ReturnResult eventClear(String meterAddress, String OP, String oPPwd, String eventType, String flag, int overTime) throws android.os.RemoteException;

    /**
     * Code 34: meterAddress, OP, oPPwd and rtype, then overTime.
     */
    ReturnResult meterClear(String meterAddress, String OP, String oPPwd, String rtype, int overTime) throws android.os.RemoteException;

    /**
     * Code 35: meterAddr and tbtl as strings, then overTime. The Proxy method names its second
     * parameter differently, but that string still arrives here as tbtl.
     */
    ReturnResult setTbtl(String meterAddr, String tbtl, int overTime) throws android.os.RemoteException;

    /**
     * Code 36: oldAddress, newAddress, then overTime.
     */
    ReturnResult writeMeterAddress(String oldAddress, String newAddress, int overTime) throws android.os.RemoteException;

    /**
     * Code 37: address, OP and oPPwd, then overTime.
     */
    ReturnResult readRate(String address, String OP, String oPPwd, int overTime) throws android.os.RemoteException;

    /**
     * Code 38: meterAddress, daId, then overTime.
     */
    ReturnResult readRate1(String meterAddress, String daId, int overTime) throws android.os.RemoteException;

    /**
     * Code 39: the same layout as readRate1. The capitalised parameter names have no effect on the
     * wire.
     */
    ReturnResult readRate2(String MeterAddress, String DaId, int OverTime) throws android.os.RemoteException;

    /**
     * Code 40: address then overTime.
     */
    ReturnResult readResidualAmount(String address, int overTime) throws android.os.RemoteException;

    /**
     * Code 41: meterAddress, daId, then overTime.
     */
    ReturnResult readRechargeInfo(String meterAddress, String daId, int overTime) throws android.os.RemoteException;

    /**
     * Code 42: meterAddress then overTime.
     */
    ReturnResult readOverdrawAmount(String meterAddress, int overTime) throws android.os.RemoteException;

    /**
     * Code 43: meterAddress, pwd and rType, then overTime.
     */
    ReturnResult powerOperate(String meterAddress, String pwd, String rType, int overTime) throws android.os.RemoteException;

    /**
     * Code 44: meterAddress, daId, then overTime.
     */
    ReturnResult commonReadIsNot97(String meterAddress, String daId, int overTime) throws android.os.RemoteException;

    /**
     * Code 45: is2007 has no boolean slot on the wire. Proxy writes it as int 1 or 0, and Stub
     * treats any non-zero int as true.
     */
    ReturnResult commonRead(String meterAddress, String dataId, boolean is2007, int overTime) throws android.os.RemoteException;

    /**
     * Code 46: meterAddress then overTime.
     */
    ReturnResult getMeterSqSdInfo(String meterAddress, int overTime) throws android.os.RemoteException;

    /**
     * Code 47: meterAddress then overTime.
     */
    ReturnResult getMeterFlInfo(String meterAddress, int overTime) throws android.os.RemoteException;

    /**
     * Code 48, the only void member. Its reply holds just the exception header, with no presence
     * marker or result after it.
     */
    void setInfraTimeOut(int connectTime, int statusTime)  throws android.os.RemoteException;

    /**
     * Code 49: seven strings then overTime, in the positions meterAddress, pwd, OP, byCommond,
     * controlCode, dataId and dataCount. Stub's locals for these have other names, which does not
     * matter because only position counts.
     */
    ReturnResult commonWrite(String meterAddress, String pwd, String OP, String byCommond, String controlCode, String dataId, String dataCount, int overTime) throws android.os.RemoteException;

    /**
     * Code 50: meterAddress, pwd, OP, Code and data as five strings, then overTime.
     */
    ReturnResult commonOperate(String meterAddress, String pwd, String OP, String Code, String data, int overTime) throws android.os.RemoteException;

    /**
     * Code 51: the same meterAddress, pwd, type, overTime layout as powerOperate (code 43); only
     * the code decides which one runs.
     */
    ReturnResult powerOperate97(String meterAddress, String pwd, String rtype, int overTime) throws android.os.RemoteException;

    /**
     * Code 52: meterAddress, pwd, dataId and count, then overTime. count crosses as a string, not
     * an int.
     */
    ReturnResult readLoadData(String meterAddress, String pwd, String dataId, String count, int overTime) throws android.os.RemoteException;

    /**
     * Code 53: eight strings then overTime, the longest request in the interface.
     */
    ReturnResult openAccountOrRecharge(String meterAddress, String type, String oP, String oPpwd, String rechargeMoney, String rechargeCount, String rOPid, String rechargeTime, int overTime) throws  android.os.RemoteException;

    /**
     * Code 54, the highest code in use: meterAddress, pwd and oP, then overTime.
     */
    ReturnResult readSafeData(String meterAddress, String pwd, String oP, int overTime) throws android.os.RemoteException;


    /**
     * A service subclasses Stub and implements the 54 members, and the Binder framework passes
     * each incoming transaction to onTransact, which turns it into a call on this object. Stub
     * also implements the interface itself, so a caller in the same process that gets this object
     * from asInterface calls the members directly, with no parceling.
     */
    abstract class Stub extends android.os.Binder implements IProtocol645Manager {
        /**
         * This is the interface token. Proxy writes it at the head of every request, each Stub
         * case checks it, and the INTERFACE_TRANSACTION reply returns it. Both sides must hold the
         * same string, or every call fails the check.
         */
        private static final String DESCRIPTOR = "com.evtevia.pda.hw.IProtocol645Manager";
        /**
         * The codes run from 1 to 54 without gaps, one per member; 1 is the value of
         * IBinder.FIRST_CALL_TRANSACTION. A Proxy method and a Stub case meet only when both use
         * the same number, so renumbering an entry breaks the link with any peer whose numbering
         * was not changed as well.
         */
        static final int TRANSACTION_infraIdentityReq = 1;
        static final int TRANSACTION_infraIdentity = 2;
        static final int TRANSACTION_identityAuthentication = 3;
        static final int TRANSACTION_writeClass1Data = 4;
        static final int TRANSACTION_writeClass2Data = 5;
        static final int TRANSACTION_writeClass3Data = 6;
        static final int TRANSACTION_broadcastTiming = 7;
        static final int TRANSACTION_Timing = 8;
        static final int TRANSACTION_writeConsNo = 9;
        static final int TRANSACTION_getMeterAddress = 10;
        static final int TRANSACTION_getMeterNo = 11;
        static final int TRANSACTION_getConsNo = 12;
        static final int TRANSACTION_Connect = 13;
        static final int TRANSACTION_getMeterTime = 14;
        static final int TRANSACTION_readMeterPriodAmount = 15;
        static final int TRANSACTION_getPowerData = 16;
        static final int TRANSACTION_getAllPaPower = 17;
        static final int TRANSACTION_getAllNaPower = 18;
        static final int TRANSACTION_getAllPrPower = 19;
        static final int TRANSACTION_getAllNrPower = 20;
        static final int TRANSACTION_getMaxDemandAndTime = 21;
        static final int TRANSACTION_getFreezenDayTime = 22;
        static final int TRANSACTION_getFreezeDate = 23;
        static final int TRANSACTION_getFreezePowerData = 24;
        static final int TRANSACTION_getFreezeDayPaPower = 25;
        static final int TRANSACTION_getFreezeDayNaPower = 26;
        static final int TRANSACTION_getFreezeDayPrPower = 27;
        static final int TRANSACTION_getFreezeDayNrPower = 28;
        static final int TRANSACTION_keyUpdate = 29;
        static final int TRANSACTION_keyUpdate2 = 30;
        static final int TRANSACTION_keyUpdate13 = 31;
        static final int TRANSACTION_recharge = 32;
        static final int TRANSACTION_eventClear = 33;
        static final int TRANSACTION_meterClear = 34;
        static final int TRANSACTION_setTbtl = 35;
        static final int TRANSACTION_writeMeterAddress = 36;
        static final int TRANSACTION_readRate = 37;
        static final int TRANSACTION_readRate1 = 38;
        static final int TRANSACTION_readRate2 = 39;
        static final int TRANSACTION_readResidualAmount = 40;
        static final int TRANSACTION_readRechargeInfo = 41;
        static final int TRANSACTION_readOverdrawAmount = 42;
        static final int TRANSACTION_powerOperate = 43;
        static final int TRANSACTION_commonReadIsNot97 = 44;
        static final int TRANSACTION_commonRead = 45;
        static final int TRANSACTION_getMeterSqSdInfo = 46;
        static final int TRANSACTION_getMeterFlInfo = 47;
        /**
         * The only code whose reply carries no result marker, because setInfraTimeOut returns
         * nothing.
         */
        static final int TRANSACTION_setInfraTimeOut = 48;
        static final int TRANSACTION_commonWrite = 49;
        static final int TRANSACTION_commonOperate = 50;
        static final int TRANSACTION_powerOperate97 = 51;
        static final int TRANSACTION_readLoadData = 52;
        static final int TRANSACTION_openAccountOrRecharge = 53;
        /**
         * The highest code in use. A new member would take the next free number and need both a
         * Stub case and a Proxy method that use it.
         */
        static final int TRANSACTION_readSafeData = 54;


        /**
         * Registers this object under DESCRIPTOR. That registration is what lets
         * queryLocalInterface in asInterface find it when the caller runs in the same process.
         */
        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Cast an IBinder object into an IProtocol645Manager interface,
         * generating a proxy if needed.
         */
        public static IProtocol645Manager asInterface(android.os.IBinder obj) {
            // A null binder gives back null rather than a Proxy wrapping nothing, so callers have
            // to check the result for null.
            if ((obj == null)) {
                return null;
            }
            // Returns the registered Stub when obj belongs to this process, and null when obj is a
            // reference to a binder in another process.
            android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            // Local case: calls go straight to the implementation with no parceling. Arguments and
            // the returned ReturnResult are then shared objects rather than parcelled copies, and
            // the transport cannot raise a RemoteException.
            if (((iin != null) && iin instanceof IProtocol645Manager)) {
                return ((IProtocol645Manager) iin);
            }
            // Remote case: a new Proxy is built on each call. It keeps no state except the binder,
            // so repeated asInterface calls simply produce equivalent proxies.
            return new IProtocol645Manager.Stub.Proxy(obj);
        }

        /**
         * A Stub is its own binder, unlike Proxy, which returns the remote reference it wraps.
         */
        @Override
        public android.os.IBinder asBinder() {
            return this;
        }

        /**
         * Runs in the service process for each incoming call; remote calls arrive on Binder
         * threads, so implementations may be entered concurrently. Each case checks the token,
         * reads the arguments in the exact order the Proxy wrote them, calls the member, writes
         * the no-exception header and then either 1 plus the parcelled result or 0 for null, and
         * returns true to mark the code as handled.
         */
        @Override
        public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException {
            switch (code) {
                // Answers the framework's descriptor query by writing DESCRIPTOR. It is the one
                // case that reads nothing from data.
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                // Reads three strings and no int, matching the Proxy's infraIdentityReq. Reading
                // an extra int here would consume bytes that were never written.
                case TRANSACTION_infraIdentityReq:{
                    // Throws SecurityException when the request's leading token is not DESCRIPTOR,
                    // so a parcel built for another interface never reaches the reads below it.
                    data.enforceInterface(DESCRIPTOR);
                    String consNo=data.readString();
                    String newPwd=data.readString();
                    String TBTL=data.readString();
                    // If the implementation throws, this case is left before writeNoException, so
                    // no partial result is ever written into reply.
                    ReturnResult returnResult=this.infraIdentityReq(consNo,newPwd,TBTL);
                    // Must come before the marker. The Proxy's readException consumes this header
                    // first, and the marker is the next int it reads.
                    reply.writeNoException();
                    // Presence marker: 1 followed by the object, or 0 alone, which the Proxy turns
                    // back into a null return. For example, a null from the implementation writes
                    // just 0, the Proxy reads 0 and returns null.
                    if ((returnResult != null)){
                        reply.writeInt(1);
                        // The PARCELABLE_WRITE_RETURN_VALUE flag tells ReturnResult's
                        // writeToParcel that the object is being written as a return value; what
                        // it does with that flag is up to ReturnResult.
                        returnResult.writeToParcel(reply, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    }else {
                        reply.writeInt(0);
                    }
                    // Returning true marks the code as handled; falling through to
                    // super.onTransact would treat it as unknown instead.
                    return true;
                }
                // Three strings again, with no overTime. The middle one is held in a local named
                // result, which has nothing to do with the returned ReturnResult.
                case TRANSACTION_infraIdentity:{
                    data.enforceInterface(DESCRIPTOR);
                    String consNo=data.readString();
                    String result=data.readString();
                    String newPwd=data.readString();
                    ReturnResult returnResult=this.infraIdentity(consNo,result,newPwd);
                    reply.writeNoException();
                    if ((returnResult != null)){
                        reply.writeInt(1);
                        returnResult.writeToParcel(reply, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    }else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                // Five strings, then one int, read in the order the Proxy's identityAuthentication
                // writes them. Reading the int before the last string would misalign every field
                // after it.
                case TRANSACTION_identityAuthentication:{
                    data.enforceInterface(DESCRIPTOR);
                    String consNo = data.readString();
                    String meterIp = data.readString();
                    String meterNum = data.readString();
                    String random = data.readString();
                    String pwd = data.readString();
                    int overTime = data.readInt();
                    ReturnResult returnResult = this.identityAuthentication(consNo, meterIp, meterNum, random, pwd, overTime);
                    reply.writeNoException();
                    if ((returnResult != null)) {
                        reply.writeInt(1);
                        returnResult.writeToParcel(reply, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                // Six strings, then overTime. The first lands in a local named address and is
                // passed as meterIP, because position is the only link between the two.
                case TRANSACTION_writeClass1Data:{
                    data.enforceInterface(DESCRIPTOR);
                    String address = data.readString();
                    String pwd = data.readString();
                    String OP = data.readString();
                    String tBTL = data.readString();
                    String proc = data.readString();
                    String daId = data.readString();
                    int overTime = data.readInt();
                    ReturnResult returnResult = this.writeClass1Data(address, pwd, OP, tBTL, proc, daId, overTime);
                    reply.writeNoException();
                    if ((returnResult != null)) {
                        reply.writeInt(1);
                        returnResult.writeToParcel(reply, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                // Six strings, then overTime; here oP is the fifth string read, after type and
                // aCTGC.
                case TRANSACTION_writeClass2Data:{
                    data.enforceInterface(DESCRIPTOR);
                    String meterIP = data.readString();
                    String pwd = data.readString();
                    String type = data.readString();
                    String aCTGC = data.readString();
                    String oP = data.readString();
                    String daId = data.readString();
                    int overTime = data.readInt();
                    ReturnResult returnResult = this.writeClass2Data(meterIP, pwd, type, aCTGC, oP, daId, overTime);
                    reply.writeNoException();
                    if ((returnResult != null)) {
                        reply.writeInt(1);
                        returnResult.writeToParcel(reply, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                // Five strings, then overTime. The payload string is held as dataStr because data
                // already names the request Parcel.
                case TRANSACTION_writeClass3Data:{
                    data.enforceInterface(DESCRIPTOR);
                    String meterIP = data.readString();
                    String pwd = data.readString();
                    String OP = data.readString();
                    String daId = data.readString();
                    String dataStr = data.readString();
                    int overTime = data.readInt();
                    ReturnResult returnResult = this.writeClass3Data(meterIP, pwd, OP, daId, dataStr, overTime);
                    reply.writeNoException();
                    if ((returnResult != null)) {
                        reply.writeInt(1);
                        returnResult.writeToParcel(reply, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                // Reads only overTime, since the request carries no strings after the token.
                case TRANSACTION_broadcastTiming:{
                    data.enforceInterface(DESCRIPTOR);
                    int overTime=data.readInt();
                    ReturnResult returnResult=this.broadcastTiming(overTime);
                    reply.writeNoException();
                    if ((returnResult != null)){
                        reply.writeInt(1);
                        returnResult.writeToParcel(reply, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    }else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                // Five strings, then overTime. The second arrives in a local named nexTime and is
                // forwarded as the nextTime parameter.
                case TRANSACTION_Timing:{
                    data.enforceInterface(DESCRIPTOR);
                    String beforeTime=data.readString();
                    String nexTime=data.readString();
                    String address=data.readString();
                    String pwd=data.readString();
                    String OP=data.readString();
                    int overTime=data.readInt();
                    ReturnResult returnResult=this.Timing(beforeTime,nexTime,address,pwd,OP,overTime);
                    reply.writeNoException();
                    if ((returnResult != null)){
                        reply.writeInt(1);
                        returnResult.writeToParcel(reply, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    }else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                // Five strings, then overTime. The fourth, held as serquence, fills writeConsNo's
                // sequence slot.
                case TRANSACTION_writeConsNo:{
                    data.enforceInterface(DESCRIPTOR);
                    String address=data.readString();
                    String pwd=data.readString();
                    String OP=data.readString();
                    String serquence=data.readString();
                    String userCode=data.readString();
                    int overTime=data.readInt();
                    ReturnResult returnResult=this.writeConsNo(address,pwd,OP,serquence,userCode,overTime);
                    reply.writeNoException();
                    if ((returnResult != null)){
                        reply.writeInt(1);
                        returnResult.writeToParcel(reply, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    }else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                // One string, then overTime, the same shape as the next two cases; only the code
                // tells them apart.
                case TRANSACTION_getMeterAddress:{
                    data.enforceInterface(DESCRIPTOR);
                    String telphone=data.readString();
                    int overTime=data.readInt();
                    ReturnResult returnResult=this.getMeterAddress(telphone,overTime);
                    reply.writeNoException();
                    if ((returnResult != null)){
                        reply.writeInt(1);
                        returnResult.writeToParcel(reply, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    }else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                // meterAddress, then overTime, forwarded to getMeterNo, whose interface parameter
                // is named address.
                case TRANSACTION_getMeterNo:{
                    data.enforceInterface(DESCRIPTOR);
                    String meterAddress=data.readString();
                    int overTime=data.readInt();
                    ReturnResult returnResult=this.getMeterNo(meterAddress,overTime);
                    reply.writeNoException();
                    if ((returnResult != null)){
                        reply.writeInt(1);
                        returnResult.writeToParcel(reply, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    }else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                // meterAddress, then overTime, passed to getConsNo.
                case TRANSACTION_getConsNo:{
                    data.enforceInterface(DESCRIPTOR);
                    String meterAddress = data.readString();
                    int overTime = data.readInt();
                    ReturnResult returnResult = this.getConsNo(meterAddress, overTime);
                    reply.writeNoException();
                    if ((returnResult != null)) {
                        reply.writeInt(1);
                        returnResult.writeToParcel(reply, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                // Two strings, consNo and a local pdaMac forwarded as PDAMac, then overTime.
                case TRANSACTION_Connect:{
                    data.enforceInterface(DESCRIPTOR);
                    String consNo = data.readString();
                    String pdaMac = data.readString();
                    int overTime = data.readInt();
                    ReturnResult returnResult = this.Connect(consNo, pdaMac, overTime);
                    reply.writeNoException();
                    if ((returnResult != null)) {
                        reply.writeInt(1);
                        returnResult.writeToParcel(reply, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                // meterAddress, then overTime, passed to getMeterTime.
                case TRANSACTION_getMeterTime:{
                    data.enforceInterface(DESCRIPTOR);
                    String meterAddress = data.readString();
                    int overTime = data.readInt();
                    ReturnResult returnResult = this.getMeterTime(meterAddress, overTime);
                    reply.writeNoException();
                    if ((returnResult != null)) {
                        reply.writeInt(1);
                        returnResult.writeToParcel(reply, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                // Address, oP, overTime. The next case reads the identical layout and reaches
                // getPowerData instead.
                case TRANSACTION_readMeterPriodAmount:{
                    data.enforceInterface(DESCRIPTOR);
                    String meterAddress = data.readString();
                    String oP = data.readString();
                    int overTime = data.readInt();
                    ReturnResult returnResult = this.readMeterPriodAmount(meterAddress, oP, overTime);
                    reply.writeNoException();
                    if ((returnResult != null)) {
                        reply.writeInt(1);
                        returnResult.writeToParcel(reply, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                // Address, oP, overTime, passed to getPowerData.
                case TRANSACTION_getPowerData:{
                    data.enforceInterface(DESCRIPTOR);
                    String address = data.readString();
                    String oP = data.readString();
                    int overTime = data.readInt();
                    ReturnResult returnResult = this.getPowerData(address, oP, overTime);
                    reply.writeNoException();
                    if ((returnResult != null)) {
                        reply.writeInt(1);
                        returnResult.writeToParcel(reply, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                // Address, then overTime. This case and the three after it differ only in which
                // getAll member they call.
                case TRANSACTION_getAllPaPower:{
                    data.enforceInterface(DESCRIPTOR);
                    String address = data.readString();
                    int overTime = data.readInt();
                    ReturnResult returnResult = this.getAllPaPower(address, overTime);
                    reply.writeNoException();
                    if ((returnResult != null)) {
                        reply.writeInt(1);
                        returnResult.writeToParcel(reply, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                // Address, then overTime, dispatched to getAllNaPower.
                case TRANSACTION_getAllNaPower:{
                    data.enforceInterface(DESCRIPTOR);
                    String address = data.readString();
                    int overTime = data.readInt();
                    ReturnResult returnResult = this.getAllNaPower(address, overTime);
                    reply.writeNoException();
                    if ((returnResult != null)) {
                        reply.writeInt(1);
                        returnResult.writeToParcel(reply, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                // Address, then overTime, dispatched to getAllPrPower.
                case TRANSACTION_getAllPrPower:{
                    data.enforceInterface(DESCRIPTOR);
                    String address = data.readString();
                    int overTime = data.readInt();
                    ReturnResult returnResult = this.getAllPrPower(address, overTime);
                    reply.writeNoException();
                    if ((returnResult != null)) {
                        reply.writeInt(1);
                        returnResult.writeToParcel(reply, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                // Address, then overTime, dispatched to getAllNrPower.
                case TRANSACTION_getAllNrPower:{
                    data.enforceInterface(DESCRIPTOR);
                    String address = data.readString();
                    int overTime = data.readInt();
                    ReturnResult returnResult = this.getAllNrPower(address, overTime);
                    reply.writeNoException();
                    if ((returnResult != null)) {
                        reply.writeInt(1);
                        returnResult.writeToParcel(reply, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                // Address, then overTime, dispatched to getMaxDemandAndTime.
                case TRANSACTION_getMaxDemandAndTime:{
                    data.enforceInterface(DESCRIPTOR);
                    String address = data.readString();
                    int overTime = data.readInt();
                    ReturnResult returnResult = this.getMaxDemandAndTime(address, overTime);
                    reply.writeNoException();
                    if ((returnResult != null)) {
                        reply.writeInt(1);
                        returnResult.writeToParcel(reply, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                // Address, then overTime, dispatched to getFreezenDayTime.
                case TRANSACTION_getFreezenDayTime:{
                    data.enforceInterface(DESCRIPTOR);
                    String address = data.readString();
                    int overTime = data.readInt();
                    ReturnResult returnResult = this.getFreezenDayTime(address, overTime);
                    reply.writeNoException();
                    if ((returnResult != null)) {
                        reply.writeInt(1);
                        returnResult.writeToParcel(reply, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                // Address, then time as a string, then overTime.
                case TRANSACTION_getFreezeDate:{
                    data.enforceInterface(DESCRIPTOR);
                    String address = data.readString();
                    String time = data.readString();
                    int overTime = data.readInt();
                    ReturnResult returnResult = this.getFreezeDate(address, time, overTime);
                    reply.writeNoException();
                    if ((returnResult != null)) {
                        reply.writeInt(1);
                        returnResult.writeToParcel(reply, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                // Two strings, then two ints. rank must be read before overTime because the Proxy
                // writes it first. For example, a request carrying rank 3 and overTime 5000 is
                // read as 3 then 5000; reading in the other order would silently swap them, since
                // both are ints.
                case TRANSACTION_getFreezePowerData:{
                    data.enforceInterface(DESCRIPTOR);
                    String address = data.readString();
                    String time = data.readString();
                    int rank = data.readInt();
                    int overTime = data.readInt();
                    ReturnResult returnResult = this.getFreezePowerData(address, time, rank, overTime);
                    reply.writeNoException();
                    if ((returnResult != null)) {
                        reply.writeInt(1);
                        returnResult.writeToParcel(reply, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                // meterAddress, dateTime, overTime. The same layout repeats in the next three
                // cases, each of which calls a different getFreezeDay member.
                case TRANSACTION_getFreezeDayPaPower:{
                    data.enforceInterface(DESCRIPTOR);
                    String meterAddress = data.readString();
                    String dateTime = data.readString();
                    int overTime = data.readInt();
                    ReturnResult returnResult = this.getFreezeDayPaPower(meterAddress, dateTime, overTime);
                    reply.writeNoException();
                    if ((returnResult != null)) {
                        reply.writeInt(1);
                        returnResult.writeToParcel(reply, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                // meterAddress, dateTime, overTime, dispatched to getFreezeDayNaPower.
                case TRANSACTION_getFreezeDayNaPower:{
                    data.enforceInterface(DESCRIPTOR);
                    String meterAddress = data.readString();
                    String dateTime = data.readString();
                    int overTime = data.readInt();
                    ReturnResult returnResult = this.getFreezeDayNaPower(meterAddress, dateTime, overTime);
                    reply.writeNoException();
                    if ((returnResult != null)) {
                        reply.writeInt(1);
                        returnResult.writeToParcel(reply, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                // meterAddress, dateTime, overTime, dispatched to getFreezeDayPrPower.
                case TRANSACTION_getFreezeDayPrPower:{
                    data.enforceInterface(DESCRIPTOR);
                    String meterAddress = data.readString();
                    String dateTime = data.readString();
                    int overTime = data.readInt();
                    ReturnResult returnResult = this.getFreezeDayPrPower(meterAddress, dateTime, overTime);
                    reply.writeNoException();
                    if ((returnResult != null)) {
                        reply.writeInt(1);
                        returnResult.writeToParcel(reply, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                // meterAddress, dateTime, overTime, dispatched to getFreezeDayNrPower.
                case TRANSACTION_getFreezeDayNrPower:{
                    data.enforceInterface(DESCRIPTOR);
                    String meterAddress = data.readString();
                    String dateTime = data.readString();
                    int overTime = data.readInt();
                    ReturnResult returnResult = this.getFreezeDayNrPower(meterAddress, dateTime, overTime);
                    reply.writeNoException();
                    if ((returnResult != null)) {
                        reply.writeInt(1);
                        returnResult.writeToParcel(reply, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                // Five strings, then overTime, passed to keyUpdate.
                case TRANSACTION_keyUpdate:{
                    data.enforceInterface(DESCRIPTOR);
                    String consNo = data.readString();
                    String meterAddress = data.readString();
                    String OP = data.readString();
                    String solta = data.readString();
                    String key = data.readString();
                    int overTime = data.readInt();
                    ReturnResult returnResult = this.keyUpdate(consNo, meterAddress, OP, solta, key, overTime);
                    reply.writeNoException();
                    if ((returnResult != null)) {
                        reply.writeInt(1);
                        returnResult.writeToParcel(reply, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                // Exactly the same request shape as keyUpdate; the code alone routes it to
                // keyUpdate2.
                case TRANSACTION_keyUpdate2:{
                    data.enforceInterface(DESCRIPTOR);
                    String consNo = data.readString();
                    String meterAddress = data.readString();
                    String OP = data.readString();
                    String solta = data.readString();
                    String key = data.readString();
                    int overTime = data.readInt();
                    ReturnResult returnResult = this.keyUpdate2(consNo, meterAddress, OP, solta, key, overTime);
                    reply.writeNoException();
                    if ((returnResult != null)) {
                        reply.writeInt(1);
                        returnResult.writeToParcel(reply, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                // The same shape again, with gCId read in the slot where keyUpdate reads key.
                case TRANSACTION_keyUpdate13:{
                    data.enforceInterface(DESCRIPTOR);
                    String consNo = data.readString();
                    String meterAddress = data.readString();
                    String OP = data.readString();
                    String solta = data.readString();
                    String gCId = data.readString();
                    int overTime = data.readInt();
                    ReturnResult returnResult = this.keyUpdate13(consNo, meterAddress, OP, solta, gCId, overTime);
                    reply.writeNoException();
                    if ((returnResult != null)) {
                        reply.writeInt(1);
                        returnResult.writeToParcel(reply, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                // Seven strings, then overTime. Only openAccountOrRecharge reads more strings, and
                // commonWrite reads the same number.
                case TRANSACTION_recharge:{
                    data.enforceInterface(DESCRIPTOR);
                    String meterAddress = data.readString();
                    String OP = data.readString();
                    String oPPwd = data.readString();
                    String rechargeMoney = data.readString();
                    String rechargeTime = data.readString();
                    String rechargeTimes = data.readString();
                    String rechargeMoneyTimes = data.readString();
                    int overTime = data.readInt();
                    ReturnResult returnResult = this.recharge(meterAddress, OP, oPPwd, rechargeMoney, rechargeTime, rechargeTimes, rechargeMoneyTimes, overTime);
                    reply.writeNoException();
                    if ((returnResult != null)) {
                        reply.writeInt(1);
                        returnResult.writeToParcel(reply, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                // Five strings, then overTime, passed to eventClear.
                case TRANSACTION_eventClear:{
                    data.enforceInterface(DESCRIPTOR);
                    String meterAddress = data.readString();
                    String OP = data.readString();
                    String oPPwd = data.readString();
                    String eventType = data.readString();
                    String flag = data.readString();
                    int overTime = data.readInt();
                    ReturnResult returnResult = this.eventClear(meterAddress, OP, oPPwd, eventType, flag, overTime);
                    reply.writeNoException();
                    if ((returnResult != null)) {
                        reply.writeInt(1);
                        returnResult.writeToParcel(reply, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                // Four strings, then overTime, passed to meterClear.
                case TRANSACTION_meterClear:{
                    data.enforceInterface(DESCRIPTOR);
                    String meterAddress = data.readString();
                    String OP = data.readString();
                    String oPPwd = data.readString();
                    String rtype = data.readString();
                    int overTime = data.readInt();
                    ReturnResult returnResult = this.meterClear(meterAddress, OP, oPPwd, rtype, overTime);
                    reply.writeNoException();
                    if ((returnResult != null)) {
                        reply.writeInt(1);
                        returnResult.writeToParcel(reply, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                // Two strings, then overTime. The second is read as tbtl and forwarded in
                // setTbtl's tbtl position, whatever name the Proxy gave it.
                case TRANSACTION_setTbtl:{
                    data.enforceInterface(DESCRIPTOR);
                    String meterAddr=data.readString();
                    String tbtl=data.readString();
                    int overTime=data.readInt();
                    ReturnResult returnResult=this.setTbtl(meterAddr,tbtl,overTime);
                    reply.writeNoException();
                    if ((returnResult != null)){
                        reply.writeInt(1);
                        returnResult.writeToParcel(reply, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    }else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                // oldAddress, newAddress, overTime, passed to writeMeterAddress.
                case TRANSACTION_writeMeterAddress:{
                    data.enforceInterface(DESCRIPTOR);
                    String oldAddress=data.readString();
                    String newAddress=data.readString();
                    int overTime=data.readInt();

                    ReturnResult returnResult=this.writeMeterAddress(oldAddress,newAddress,overTime);
                    reply.writeNoException();
                    if ((returnResult != null)){
                        reply.writeInt(1);
                        returnResult.writeToParcel(reply, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    }else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                // Three strings, then overTime, passed to readRate.
                case TRANSACTION_readRate:{
                    data.enforceInterface(DESCRIPTOR);
                    String address = data.readString();
                    String OP = data.readString();
                    String oPPwd = data.readString();
                    int overTime = data.readInt();
                    ReturnResult returnResult = this.readRate(address, OP, oPPwd, overTime);
                    reply.writeNoException();
                    if ((returnResult != null)) {
                        reply.writeInt(1);
                        returnResult.writeToParcel(reply, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                // meterAddress, daId, overTime, passed to readRate1.
                case TRANSACTION_readRate1:{
                    data.enforceInterface(DESCRIPTOR);
                    String meterAddress = data.readString();
                    String daId = data.readString();
                    int overTime = data.readInt();
                    ReturnResult returnResult = this.readRate1(meterAddress, daId, overTime);
                    reply.writeNoException();
                    if ((returnResult != null)) {
                        reply.writeInt(1);
                        returnResult.writeToParcel(reply, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                // The same layout as the previous case; the capitalised locals are only names and
                // change nothing on the wire.
                case TRANSACTION_readRate2:{
                    data.enforceInterface(DESCRIPTOR);
                    String MeterAddress = data.readString();
                    String DaId = data.readString();
                    int OverTime = data.readInt();
                    ReturnResult returnResult = this.readRate2(MeterAddress, DaId, OverTime);
                    reply.writeNoException();
                    if ((returnResult != null)) {
                        reply.writeInt(1);
                        returnResult.writeToParcel(reply, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                // Address, then overTime, passed to readResidualAmount.
                case TRANSACTION_readResidualAmount:{
                    data.enforceInterface(DESCRIPTOR);
                    String address = data.readString();
                    int overTime = data.readInt();
                    ReturnResult returnResult = this.readResidualAmount(address, overTime);
                    reply.writeNoException();
                    if ((returnResult != null)) {
                        reply.writeInt(1);
                        returnResult.writeToParcel(reply, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                // meterAddress, daId, overTime, passed to readRechargeInfo.
                case TRANSACTION_readRechargeInfo:{
                    data.enforceInterface(DESCRIPTOR);
                    String meterAddress = data.readString();
                    String daId = data.readString();
                    int overTime = data.readInt();
                    ReturnResult returnResult = this.readRechargeInfo(meterAddress, daId, overTime);
                    reply.writeNoException();
                    if ((returnResult != null)) {
                        reply.writeInt(1);
                        returnResult.writeToParcel(reply, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                // meterAddress, then overTime, passed to readOverdrawAmount.
                case TRANSACTION_readOverdrawAmount:{
                    data.enforceInterface(DESCRIPTOR);
                    String meterAddress = data.readString();
                    int overTime = data.readInt();
                    ReturnResult returnResult = this.readOverdrawAmount(meterAddress, overTime);
                    reply.writeNoException();
                    if ((returnResult != null)) {
                        reply.writeInt(1);
                        returnResult.writeToParcel(reply, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                // Three strings, then overTime, passed to powerOperate. The powerOperate97 case
                // below reads the same layout.
                case TRANSACTION_powerOperate:{
                    data.enforceInterface(DESCRIPTOR);
                    String meterAddress = data.readString();
                    String pwd = data.readString();
                    String rType = data.readString();
                    int overTime = data.readInt();
                    ReturnResult returnResult = this.powerOperate(meterAddress, pwd, rType, overTime);
                    reply.writeNoException();
                    if ((returnResult != null)) {
                        reply.writeInt(1);
                        returnResult.writeToParcel(reply, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                // meterAddress, daId, overTime, passed to commonReadIsNot97.
                case TRANSACTION_commonReadIsNot97:{
                    data.enforceInterface(DESCRIPTOR);
                    String meterAddress = data.readString();
                    String daId = data.readString();
                    int overTime = data.readInt();
                    ReturnResult returnResult = this.commonReadIsNot97(meterAddress, daId, overTime);
                    reply.writeNoException();
                    if ((returnResult != null)) {
                        reply.writeInt(1);
                        returnResult.writeToParcel(reply, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                // Two strings, then an int decoded as a boolean, then overTime.
                case TRANSACTION_commonRead:{
                    data.enforceInterface(DESCRIPTOR);
                    String meterAddress = data.readString();
                    String dataId = data.readString();
                    // Any non-zero int counts as true. The Proxy here writes 1 for true and 0 for
                    // false, so for example 1 becomes true and 0 becomes false.
                    boolean is2007 = (0 != data.readInt());
                    int overTime = data.readInt();
                    ReturnResult returnResult = this.commonRead(meterAddress, dataId, is2007, overTime);
                    reply.writeNoException();
                    if ((returnResult != null)) {
                        reply.writeInt(1);
                        returnResult.writeToParcel(reply, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                // meterAddress, then overTime, passed to getMeterSqSdInfo.
                case  TRANSACTION_getMeterSqSdInfo:{
                    data.enforceInterface(DESCRIPTOR);
                    String meterAddress = data.readString();
                    int overTime = data.readInt();
                    ReturnResult returnResult = this.getMeterSqSdInfo(meterAddress, overTime);
                    reply.writeNoException();
                    if ((returnResult != null)) {
                        reply.writeInt(1);
                        returnResult.writeToParcel(reply, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                // meterAddress, then overTime, passed to getMeterFlInfo.
                case TRANSACTION_getMeterFlInfo:{
                    data.enforceInterface(DESCRIPTOR);
                    String meterAddress = data.readString();
                    int overTime = data.readInt();
                    ReturnResult returnResult = this.getMeterFlInfo(meterAddress, overTime);
                    reply.writeNoException();
                    if ((returnResult != null)) {
                        reply.writeInt(1);
                        returnResult.writeToParcel(reply, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                // Reads connectTime and then statusTime, both ints, in the order the Proxy writes
                // them.
                case TRANSACTION_setInfraTimeOut: {
                    data.enforceInterface(DESCRIPTOR);
                    int connectTime = data.readInt();
                    int statusTime = data.readInt();
                    this.setInfraTimeOut(connectTime,statusTime);
                    // No presence marker follows. This matches the Proxy, which reads only the
                    // exception header for this void call.
                    reply.writeNoException();
                    return true;
                }
                // Seven strings, then overTime. The locals conrolCode, daId and dataByte fill
                // commonWrite's controlCode, dataId and dataCount slots by position.
                case TRANSACTION_commonWrite:{
                    data.enforceInterface(DESCRIPTOR);
                        String address = data.readString();
                        String pwd = data.readString();
                        String OP = data.readString();
                        String byCommond = data.readString();
                        String conrolCode = data.readString();
                        String daId = data.readString();
                        String dataByte = data.readString();
                        int overTime = data.readInt();
                        ReturnResult returnResult = this.commonWrite(address, pwd, OP, byCommond, conrolCode, daId, dataByte, overTime);
                        reply.writeNoException();
                        if ((returnResult != null)) {
                            reply.writeInt(1);
                            returnResult.writeToParcel(reply, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                        } else {
                            reply.writeInt(0);
                        }
                        return true;
                    }
                // Five strings, then overTime. The names codeStr and dataStr avoid a clash with
                // the Parcel named data.
                case TRANSACTION_commonOperate:{
                        data.enforceInterface(DESCRIPTOR);
                        String address = data.readString();
                        String pwd = data.readString();
                        String OP = data.readString();
                        String codeStr = data.readString();
                        String dataStr = data.readString();
                        int overTime = data.readInt();
                        ReturnResult returnResult = this.commonOperate(address, pwd, OP, codeStr, dataStr, overTime);
                        reply.writeNoException();
                        if ((returnResult != null)) {
                            reply.writeInt(1);
                            returnResult.writeToParcel(reply, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                        } else {
                            reply.writeInt(0);
                        }
                        return true;
                    }
                // Three strings, then overTime, dispatched to powerOperate97.
                case TRANSACTION_powerOperate97:{
                        data.enforceInterface(DESCRIPTOR);
                        String meterAddress = data.readString();
                        String pwd = data.readString();
                        String rType = data.readString();
                        int overTime = data.readInt();
                        ReturnResult returnResult = this.powerOperate97(meterAddress, pwd, rType, overTime);
                        reply.writeNoException();
                        if ((returnResult != null)) {
                            reply.writeInt(1);
                            returnResult.writeToParcel(reply, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                        } else {
                            reply.writeInt(0);
                        }
                        return true;
                    }
                // Four strings, including count as text, then overTime, passed to readLoadData.
                case TRANSACTION_readLoadData:{
                        data.enforceInterface(DESCRIPTOR);
                        String meterAddress = data.readString();
                        String pwd = data.readString();
                        String dataId = data.readString();
                        String count = data.readString();
                        int overTime = data.readInt();
                        ReturnResult returnResult = this.readLoadData(meterAddress, pwd, dataId, count, overTime);
                        reply.writeNoException();
                        if ((returnResult != null)) {
                            reply.writeInt(1);
                            returnResult.writeToParcel(reply, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                        } else {
                            reply.writeInt(0);
                        }
                        return true;
                    }
                // Eight strings, then overTime, the longest request. Dropping or adding one string
                // on either side would shift every later value, overTime included, into the wrong
                // slot.
                case TRANSACTION_openAccountOrRecharge:{
                        data.enforceInterface(DESCRIPTOR);
                        String meterAddress = data.readString();
                        String type = data.readString();
                        String oP = data.readString();
                        String oPpwd = data.readString();
                        String rechargeMoney = data.readString();
                        String rechargeCount = data.readString();
                        String rOPid = data.readString();
                        String rechargeTime = data.readString();
                        int overTime = data.readInt();
                        ReturnResult returnResult = this.openAccountOrRecharge(meterAddress, type, oP, oPpwd, rechargeMoney, rechargeCount, rOPid, rechargeTime, overTime);
                        reply.writeNoException();
                        if ((returnResult != null)) {
                            reply.writeInt(1);
                            returnResult.writeToParcel(reply, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                        } else {
                            reply.writeInt(0);
                        }
                        return true;
                    }
                    // Three strings, then overTime, passed to readSafeData (code 54).
                    case TRANSACTION_readSafeData:{
                        data.enforceInterface(DESCRIPTOR);
                        String meterAddress = data.readString();
                        String pwd = data.readString();
                        String oP = data.readString();
                        int overTime = data.readInt();
                        ReturnResult returnResult = this.readSafeData(meterAddress, pwd, oP, overTime);
                        reply.writeNoException();
                        if ((returnResult != null)) {
                            reply.writeInt(1);
                            returnResult.writeToParcel(reply, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                        } else {
                            reply.writeInt(0);
                        }
                        return true;
                    }
            }
            // Codes with no case here go to Binder's default handling, which deals with
            // framework-defined codes and reports any other code as unhandled.
            return super.onTransact(code, data, reply, flags);
        }

        /**
         * Each method writes its arguments into a Parcel in the order Stub reads them, sends it
         * synchronously over mRemote with the member's code, and unpacks the reply. The class is
         * private, so callers reach it only through asInterface.
         */
        private static class Proxy implements IProtocol645Manager {
            /**
             * The remote binder every call is sent through. It is set once in the constructor and
             * never reassigned.
             */
            private android.os.IBinder mRemote;

            Proxy(android.os.IBinder remote) {
                mRemote = remote;
            }

            /**
             * Returns the wrapped remote binder, so passing this proxy to another process sends
             * that binder, not the proxy object.
             */
            @Override
            public android.os.IBinder asBinder() {
                return mRemote;
            }

            /**
             * Not part of IProtocol645Manager; it only reports the token that the methods write.
             */
            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            /**
             * Pattern shared by every method below: take two pooled parcels, write the token and
             * the arguments, transact, read the exception header and the marker, then recycle both
             * parcels in finally.
             */
            @Override
            public ReturnResult infraIdentityReq(String consNo, String newPwd, String TBTL) throws android.os.RemoteException {
                // Parcels come from a shared pool and must be recycled exactly once. The finally
                // block does that even when transact or readException throws.
                android.os.Parcel data = android.os.Parcel.obtain();
                android.os.Parcel reply = android.os.Parcel.obtain();
                ReturnResult _result;
                try{
                    // Must be written first, because Stub's enforceInterface reads the token
                    // before any argument.
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(consNo);
                    data.writeString(newPwd);
                    data.writeString(TBTL);
                    // Flags 0 makes this a blocking two-way call: the calling thread waits here
                    // until the service's onTransact returns, and a dead service process shows up
                    // as a RemoteException.
                    mRemote.transact(Stub.TRANSACTION_infraIdentityReq, data, reply, 0);
                    // Rethrows an exception that the service side wrote into the reply. On success
                    // it consumes the header written by writeNoException.
                    reply.readException();
                    // A non-zero marker means a ReturnResult follows. A 0 means the implementation
                    // returned null, and that null is passed on to the caller.
                    if ((0 != reply.readInt())){
                        _result= ReturnResult.CREATOR.createFromParcel(reply);
                    }else {
                        _result = null;
                    }
                }finally {
                    // _result has already been read out of reply by this point. If transact threw,
                    // _result is never used, which is why Java accepts it as unassigned on that
                    // path.
                    reply.recycle();
                    data.recycle();
                }
                return _result;
            }


            /**
             * Three strings and no int, under code 2. The parameter named result is a string
             * argument, separate from _result.
             */
            @Override
            public ReturnResult infraIdentity(String consNo, String result, String newPwd) throws android.os.RemoteException {
                android.os.Parcel data = android.os.Parcel.obtain();
                android.os.Parcel reply = android.os.Parcel.obtain();
                ReturnResult _result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(consNo);
                    data.writeString(result);
                    data.writeString(newPwd);
                    mRemote.transact(Stub.TRANSACTION_infraIdentity, data, reply, 0);
                    reply.readException();
                    if ((0 != reply.readInt())) {
                        _result = ReturnResult.CREATOR.createFromParcel(reply);
                    } else {
                        _result = null;
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return _result;
            }

            /**
             * Five strings, then overTime, under code 3.
             */
            @Override
            public ReturnResult identityAuthentication(String consNo, String meterIp, String meterNum, String random, String pwd, int overTime) throws android.os.RemoteException {
                android.os.Parcel data = android.os.Parcel.obtain();
                android.os.Parcel reply = android.os.Parcel.obtain();
                ReturnResult _result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(consNo);
                    data.writeString(meterIp);
                    data.writeString(meterNum);
                    data.writeString(random);
                    data.writeString(pwd);
                    data.writeInt(overTime);
                    mRemote.transact(Stub.TRANSACTION_identityAuthentication, data, reply, 0);
                    reply.readException();
                    if ((0 != reply.readInt())) {
                        _result = ReturnResult.CREATOR.createFromParcel(reply);
                    } else {
                        _result = null;
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return _result;
            }

            /**
             * Six strings, then overTime, under code 4, in the order the writeClass1Data case
             * reads them.
             */
            @Override
            public ReturnResult writeClass1Data(String meterIP, String pwd, String OP, String tBTL, String proc, String daId, int overTime) throws android.os.RemoteException {
                android.os.Parcel data = android.os.Parcel.obtain();
                android.os.Parcel reply = android.os.Parcel.obtain();
                ReturnResult _result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(meterIP);
                    data.writeString(pwd);
                    data.writeString(OP);
                    data.writeString(tBTL);
                    data.writeString(proc);
                    data.writeString(daId);
                    data.writeInt(overTime);
                    mRemote.transact(Stub.TRANSACTION_writeClass1Data, data, reply, 0);
                    reply.readException();
                    if ((0 != reply.readInt())) {
                        _result = ReturnResult.CREATOR.createFromParcel(reply);
                    } else {
                        _result = null;
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return _result;
            }

            /**
             * Six strings, then overTime, under code 5, with oP written fifth.
             */
            @Override
            public ReturnResult writeClass2Data(String meterIP, String pwd, String type, String aCTGC, String oP, String daId, int overTime) throws android.os.RemoteException {
                android.os.Parcel data = android.os.Parcel.obtain();
                android.os.Parcel reply = android.os.Parcel.obtain();
                ReturnResult _result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(meterIP);
                    data.writeString(pwd);
                    data.writeString(type);
                    data.writeString(aCTGC);
                    data.writeString(oP);
                    data.writeString(daId);
                    data.writeInt(overTime);
                    mRemote.transact(Stub.TRANSACTION_writeClass2Data, data, reply, 0);
                    reply.readException();
                    if ((0 != reply.readInt())) {
                        _result = ReturnResult.CREATOR.createFromParcel(reply);
                    } else {
                        _result = null;
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return _result;
            }

            /**
             * Five strings, then overTime, under code 6. The parameter is named dataStr so that it
             * does not shadow the Parcel data.
             */
            @Override
            public ReturnResult writeClass3Data(String meterIP, String pwd, String OP, String daId, String dataStr, int overTime) throws android.os.RemoteException {
                android.os.Parcel data = android.os.Parcel.obtain();
                android.os.Parcel reply = android.os.Parcel.obtain();
                ReturnResult _result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(meterIP);
                    data.writeString(pwd);
                    data.writeString(OP);
                    data.writeString(daId);
                    data.writeString(dataStr);
                    data.writeInt(overTime);
                    mRemote.transact(Stub.TRANSACTION_writeClass3Data, data, reply, 0);
                    reply.readException();
                    if ((0 != reply.readInt())) {
                        _result = ReturnResult.CREATOR.createFromParcel(reply);
                    } else {
                        _result = null;
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return _result;
            }

            /**
             * Only the token and overTime are written, under code 7.
             */
            @Override
            public ReturnResult broadcastTiming(int overTime) throws android.os.RemoteException {
                android.os.Parcel data = android.os.Parcel.obtain();
                android.os.Parcel reply = android.os.Parcel.obtain();
                ReturnResult _result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(overTime);
                    mRemote.transact(Stub.TRANSACTION_broadcastTiming, data, reply, 0);
                    reply.readException();
                    if ((0 != reply.readInt())) {
                        _result = ReturnResult.CREATOR.createFromParcel(reply);
                    } else {
                        _result = null;
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return _result;
            }

            /**
             * Five strings, then overTime, under code 8, with nexTime written second.
             */
            @Override
            public ReturnResult Timing(String beforeTime, String nexTime, String address, String pwd, String oP, int overTime) throws android.os.RemoteException {
                android.os.Parcel data = android.os.Parcel.obtain();
                android.os.Parcel reply = android.os.Parcel.obtain();
                ReturnResult _result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(beforeTime);
                    data.writeString(nexTime);
                    data.writeString(address);
                    data.writeString(pwd);
                    data.writeString(oP);
                    data.writeInt(overTime);
                    mRemote.transact(Stub.TRANSACTION_Timing, data, reply, 0);
                    reply.readException();
                    if ((0 != reply.readInt())) {
                        _result = ReturnResult.CREATOR.createFromParcel(reply);
                    } else {
                        _result = null;
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return _result;
            }

            /**
             * Five strings, then overTime, under code 9.
             */
            @Override
            public ReturnResult writeConsNo(String meterAddress, String pwd, String OP, String sequence, String userCode, int overTime) throws android.os.RemoteException {
                android.os.Parcel data = android.os.Parcel.obtain();
                android.os.Parcel reply = android.os.Parcel.obtain();
                ReturnResult _result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(meterAddress);
                    data.writeString(pwd);
                    data.writeString(OP);
                    data.writeString(sequence);
                    data.writeString(userCode);
                    data.writeInt(overTime);
                    mRemote.transact(Stub.TRANSACTION_writeConsNo, data, reply, 0);
                    reply.readException();
                    if ((0 != reply.readInt())) {
                        _result = ReturnResult.CREATOR.createFromParcel(reply);
                    } else {
                        _result = null;
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return _result;
            }

            /**
             * One string, then overTime, under code 10.
             */
            @Override
            public ReturnResult getMeterAddress(String telphone, int overTime) throws android.os.RemoteException {
                android.os.Parcel data = android.os.Parcel.obtain();
                android.os.Parcel reply = android.os.Parcel.obtain();
                ReturnResult _result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(telphone);
                    data.writeInt(overTime);
                    mRemote.transact(Stub.TRANSACTION_getMeterAddress, data, reply, 0);
                    reply.readException();
                    if ((0 != reply.readInt())) {
                        _result = ReturnResult.CREATOR.createFromParcel(reply);
                    } else {
                        _result = null;
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return _result;
            }

            /**
             * address, then overTime, under code 11.
             */
            @Override
            public ReturnResult getMeterNo(String address, int overTime) throws android.os.RemoteException {
                android.os.Parcel data = android.os.Parcel.obtain();
                android.os.Parcel reply = android.os.Parcel.obtain();
                ReturnResult _result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(address);
                    data.writeInt(overTime);
                    mRemote.transact(Stub.TRANSACTION_getMeterNo, data, reply, 0);
                    reply.readException();
                    if ((0 != reply.readInt())) {
                        _result = ReturnResult.CREATOR.createFromParcel(reply);
                    } else {
                        _result = null;
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return _result;
            }

            /**
             * address, then overTime, under code 12.
             */
            @Override
            public ReturnResult getConsNo(String address, int overTime) throws android.os.RemoteException {
                android.os.Parcel data = android.os.Parcel.obtain();
                android.os.Parcel reply = android.os.Parcel.obtain();
                ReturnResult _result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(address);
                    data.writeInt(overTime);
                    mRemote.transact(Stub.TRANSACTION_getConsNo, data, reply, 0);
                    reply.readException();
                    if ((0 != reply.readInt())) {
                        _result = ReturnResult.CREATOR.createFromParcel(reply);
                    } else {
                        _result = null;
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return _result;
            }

            /**
             * consNo, PDAMac, then overTime, under code 13.
             */
            @Override
            public ReturnResult Connect(String consNo, String PDAMac, int overTime) throws android.os.RemoteException {
                android.os.Parcel data = android.os.Parcel.obtain();
                android.os.Parcel reply = android.os.Parcel.obtain();
                ReturnResult _result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(consNo);
                    data.writeString(PDAMac);
                    data.writeInt(overTime);
                    mRemote.transact(Stub.TRANSACTION_Connect, data, reply, 0);
                    reply.readException();
                    if ((0 != reply.readInt())) {
                        _result = ReturnResult.CREATOR.createFromParcel(reply);
                    } else {
                        _result = null;
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return _result;
            }

            /**
             * address, then overTime, under code 14.
             */
            @Override
            public ReturnResult getMeterTime(String address, int overTime) throws android.os.RemoteException {
                android.os.Parcel data = android.os.Parcel.obtain();
                android.os.Parcel reply = android.os.Parcel.obtain();
                ReturnResult _result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(address);
                    data.writeInt(overTime);
                    mRemote.transact(Stub.TRANSACTION_getMeterTime, data, reply, 0);
                    reply.readException();
                    if ((0 != reply.readInt())) {
                        _result = ReturnResult.CREATOR.createFromParcel(reply);
                    } else {
                        _result = null;
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return _result;
            }

            /**
             * address, oP, then overTime, under code 15.
             */
            @Override
            public ReturnResult readMeterPriodAmount(String address, String oP, int overTime) throws android.os.RemoteException {
                android.os.Parcel data = android.os.Parcel.obtain();
                android.os.Parcel reply = android.os.Parcel.obtain();
                ReturnResult _result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(address);
                    data.writeString(oP);
                    data.writeInt(overTime);
                    mRemote.transact(Stub.TRANSACTION_readMeterPriodAmount, data, reply, 0);
                    reply.readException();
                    if ((0 != reply.readInt())) {
                        _result = ReturnResult.CREATOR.createFromParcel(reply);
                    } else {
                        _result = null;
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return _result;
            }

            /**
             * The same write sequence as readMeterPriodAmount; only code 16 sends it to
             * getPowerData.
             */
            @Override
            public ReturnResult getPowerData(String address, String oP, int overTime) throws android.os.RemoteException {
                android.os.Parcel data = android.os.Parcel.obtain();
                android.os.Parcel reply = android.os.Parcel.obtain();
                ReturnResult _result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(address);
                    data.writeString(oP);
                    data.writeInt(overTime);
                    mRemote.transact(Stub.TRANSACTION_getPowerData, data, reply, 0);
                    reply.readException();
                    if ((0 != reply.readInt())) {
                        _result = ReturnResult.CREATOR.createFromParcel(reply);
                    } else {
                        _result = null;
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return _result;
            }

            /**
             * address, then overTime, under code 17.
             */
            @Override
            public ReturnResult getAllPaPower(String address, int overTime) throws android.os.RemoteException {
                android.os.Parcel data = android.os.Parcel.obtain();
                android.os.Parcel reply = android.os.Parcel.obtain();
                ReturnResult _result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(address);
                    data.writeInt(overTime);
                    mRemote.transact(Stub.TRANSACTION_getAllPaPower, data, reply, 0);
                    reply.readException();
                    if ((0 != reply.readInt())) {
                        _result = ReturnResult.CREATOR.createFromParcel(reply);
                    } else {
                        _result = null;
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return _result;
            }

            /**
             * address, then overTime, under code 18.
             */
            @Override
            public ReturnResult getAllNaPower(String address, int overTime) throws android.os.RemoteException {
                android.os.Parcel data = android.os.Parcel.obtain();
                android.os.Parcel reply = android.os.Parcel.obtain();
                ReturnResult _result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(address);
                    data.writeInt(overTime);
                    mRemote.transact(Stub.TRANSACTION_getAllNaPower, data, reply, 0);
                    reply.readException();
                    if ((0 != reply.readInt())) {
                        _result = ReturnResult.CREATOR.createFromParcel(reply);
                    } else {
                        _result = null;
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return _result;
            }

            /**
             * address, then overTime, under code 19.
             */
            @Override
            public ReturnResult getAllPrPower(String address, int overTime) throws android.os.RemoteException {
                android.os.Parcel data = android.os.Parcel.obtain();
                android.os.Parcel reply = android.os.Parcel.obtain();
                ReturnResult _result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(address);
                    data.writeInt(overTime);
                    mRemote.transact(Stub.TRANSACTION_getAllPrPower, data, reply, 0);
                    reply.readException();
                    if ((0 != reply.readInt())) {
                        _result = ReturnResult.CREATOR.createFromParcel(reply);
                    } else {
                        _result = null;
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return _result;
            }

            /**
             * address, then overTime, under code 20.
             */
            @Override
            public ReturnResult getAllNrPower(String address, int overTime) throws android.os.RemoteException {
                android.os.Parcel data = android.os.Parcel.obtain();
                android.os.Parcel reply = android.os.Parcel.obtain();
                ReturnResult _result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(address);
                    data.writeInt(overTime);
                    mRemote.transact(Stub.TRANSACTION_getAllNrPower, data, reply, 0);
                    reply.readException();
                    if ((0 != reply.readInt())) {
                        _result = ReturnResult.CREATOR.createFromParcel(reply);
                    } else {
                        _result = null;
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return _result;
            }

            /**
             * address, then overTime, under code 21.
             */
            @Override
            public ReturnResult getMaxDemandAndTime(String address, int overTime) throws android.os.RemoteException {
                android.os.Parcel data = android.os.Parcel.obtain();
                android.os.Parcel reply = android.os.Parcel.obtain();
                ReturnResult _result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(address);
                    data.writeInt(overTime);
                    mRemote.transact(Stub.TRANSACTION_getMaxDemandAndTime, data, reply, 0);
                    reply.readException();
                    if ((0 != reply.readInt())) {
                        _result = ReturnResult.CREATOR.createFromParcel(reply);
                    } else {
                        _result = null;
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return _result;
            }

            /**
             * address, then overTime, under code 22.
             */
            @Override
            public ReturnResult getFreezenDayTime(String address, int overTime) throws android.os.RemoteException {
                android.os.Parcel data = android.os.Parcel.obtain();
                android.os.Parcel reply = android.os.Parcel.obtain();
                ReturnResult _result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(address);
                    data.writeInt(overTime);
                    mRemote.transact(Stub.TRANSACTION_getFreezenDayTime, data, reply, 0);
                    reply.readException();
                    if ((0 != reply.readInt())) {
                        _result = ReturnResult.CREATOR.createFromParcel(reply);
                    } else {
                        _result = null;
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return _result;
            }

            /**
             * address, time, then overTime, under code 23.
             */
            @Override
            public ReturnResult getFreezeDate(String address, String time, int overTime) throws android.os.RemoteException {
                android.os.Parcel data = android.os.Parcel.obtain();
                android.os.Parcel reply = android.os.Parcel.obtain();
                ReturnResult _result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(address);
                    data.writeString(time);
                    data.writeInt(overTime);
                    mRemote.transact(Stub.TRANSACTION_getFreezeDate, data, reply, 0);
                    reply.readException();
                    if ((0 != reply.readInt())) {
                        _result = ReturnResult.CREATOR.createFromParcel(reply);
                    } else {
                        _result = null;
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return _result;
            }

            /**
             * Two strings, then rank and overTime as two ints, under code 24, in the order Stub
             * reads them.
             */
            @Override
            public ReturnResult getFreezePowerData(String address, String time, int rank, int overTime) throws android.os.RemoteException {
                android.os.Parcel data = android.os.Parcel.obtain();
                android.os.Parcel reply = android.os.Parcel.obtain();
                ReturnResult _result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(address);
                    data.writeString(time);
                    // rank has to be written before overTime. For rank 3 and overTime 5000, the
                    // request after the two strings is 3 then 5000.
                    data.writeInt(rank);
                    data.writeInt(overTime);
                    mRemote.transact(Stub.TRANSACTION_getFreezePowerData, data, reply, 0);
                    reply.readException();
                    if ((0 != reply.readInt())) {
                        _result = ReturnResult.CREATOR.createFromParcel(reply);
                    } else {
                        _result = null;
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return _result;
            }

            /**
             * meterAddress, dateTime, then overTime, under code 25.
             */
            @Override
            public ReturnResult getFreezeDayPaPower(String meterAddress, String dateTime, int overTime) throws android.os.RemoteException {
                android.os.Parcel data = android.os.Parcel.obtain();
                android.os.Parcel reply = android.os.Parcel.obtain();
                ReturnResult _result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(meterAddress);
                    data.writeString(dateTime);
                    data.writeInt(overTime);
                    mRemote.transact(Stub.TRANSACTION_getFreezeDayPaPower, data, reply, 0);
                    reply.readException();
                    if ((0 != reply.readInt())) {
                        _result = ReturnResult.CREATOR.createFromParcel(reply);
                    } else {
                        _result = null;
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return _result;
            }

            /**
             * meterAddress, dateTime, then overTime, under code 26.
             */
            @Override
            public ReturnResult getFreezeDayNaPower(String meterAddress, String dateTime, int overTime) throws android.os.RemoteException {
                android.os.Parcel data = android.os.Parcel.obtain();
                android.os.Parcel reply = android.os.Parcel.obtain();
                ReturnResult _result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(meterAddress);
                    data.writeString(dateTime);
                    data.writeInt(overTime);
                    mRemote.transact(Stub.TRANSACTION_getFreezeDayNaPower, data, reply, 0);
                    reply.readException();
                    if ((0 != reply.readInt())) {
                        _result = ReturnResult.CREATOR.createFromParcel(reply);
                    } else {
                        _result = null;
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return _result;
            }

            /**
             * meterAddress, dateTime, then overTime, under code 27.
             */
            @Override
            public ReturnResult getFreezeDayPrPower(String meterAddress, String dateTime, int overTime) throws android.os.RemoteException {
                android.os.Parcel data = android.os.Parcel.obtain();
                android.os.Parcel reply = android.os.Parcel.obtain();
                ReturnResult _result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(meterAddress);
                    data.writeString(dateTime);
                    data.writeInt(overTime);
                    mRemote.transact(Stub.TRANSACTION_getFreezeDayPrPower, data, reply, 0);
                    reply.readException();
                    if ((0 != reply.readInt())) {
                        _result = ReturnResult.CREATOR.createFromParcel(reply);
                    } else {
                        _result = null;
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return _result;
            }

            /**
             * meterAddress, dateTime, then overTime, under code 28.
             */
            @Override
            public ReturnResult getFreezeDayNrPower(String meterAddress, String dateTime, int overTime) throws android.os.RemoteException {
                android.os.Parcel data = android.os.Parcel.obtain();
                android.os.Parcel reply = android.os.Parcel.obtain();
                ReturnResult _result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(meterAddress);
                    data.writeString(dateTime);
                    data.writeInt(overTime);
                    mRemote.transact(Stub.TRANSACTION_getFreezeDayNrPower, data, reply, 0);
                    reply.readException();
                    if ((0 != reply.readInt())) {
                        _result = ReturnResult.CREATOR.createFromParcel(reply);
                    } else {
                        _result = null;
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return _result;
            }

            /**
             * Five strings, then overTime, under code 29.
             */
            @Override
            public ReturnResult keyUpdate(String consNo, String meterAddress, String OP, String solta, String key, int overTime) throws android.os.RemoteException {
                android.os.Parcel data = android.os.Parcel.obtain();
                android.os.Parcel reply = android.os.Parcel.obtain();
                ReturnResult _result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(consNo);
                    data.writeString(meterAddress);
                    data.writeString(OP);
                    data.writeString(solta);
                    data.writeString(key);
                    data.writeInt(overTime);
                    mRemote.transact(Stub.TRANSACTION_keyUpdate, data, reply, 0);
                    reply.readException();
                    if ((0 != reply.readInt())) {
                        _result = ReturnResult.CREATOR.createFromParcel(reply);
                    } else {
                        _result = null;
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return _result;
            }

            /**
             * The same writes as keyUpdate but under code 30, which is all that routes them to
             * keyUpdate2.
             */
            @Override
            public ReturnResult keyUpdate2(String consNo, String meterAddress, String OP, String solta, String key, int overTime) throws android.os.RemoteException {
                android.os.Parcel data = android.os.Parcel.obtain();
                android.os.Parcel reply = android.os.Parcel.obtain();
                ReturnResult _result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(consNo);
                    data.writeString(meterAddress);
                    data.writeString(OP);
                    data.writeString(solta);
                    data.writeString(key);
                    data.writeInt(overTime);
                    mRemote.transact(Stub.TRANSACTION_keyUpdate2, data, reply, 0);
                    reply.readException();
                    if ((0 != reply.readInt())) {
                        _result = ReturnResult.CREATOR.createFromParcel(reply);
                    } else {
                        _result = null;
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return _result;
            }

            /**
             * Five strings, then overTime, under code 31, with gCId in the fifth string slot.
             */
            @Override
            public ReturnResult keyUpdate13(String consNo, String meterAddress, String OP, String solta, String gCId, int overTime) throws android.os.RemoteException {
                android.os.Parcel data = android.os.Parcel.obtain();
                android.os.Parcel reply = android.os.Parcel.obtain();
                ReturnResult _result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(consNo);
                    data.writeString(meterAddress);
                    data.writeString(OP);
                    data.writeString(solta);
                    data.writeString(gCId);
                    data.writeInt(overTime);
                    mRemote.transact(Stub.TRANSACTION_keyUpdate13, data, reply, 0);
                    reply.readException();
                    if ((0 != reply.readInt())) {
                        _result = ReturnResult.CREATOR.createFromParcel(reply);
                    } else {
                        _result = null;
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return _result;
            }

            /**
             * Seven strings, then overTime, under code 32. The money and count values are written
             * as strings unchanged.
             */
            @Override
            public ReturnResult recharge(String meterAddress, String OP, String oPPwd, String rechargeMoney, String rechargeTime, String rechargeTimes, String rechargeMoneyTimes, int overTime) throws android.os.RemoteException {
                android.os.Parcel data = android.os.Parcel.obtain();
                android.os.Parcel reply = android.os.Parcel.obtain();
                ReturnResult _result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(meterAddress);
                    data.writeString(OP);
                    data.writeString(oPPwd);
                    data.writeString(rechargeMoney);
                    data.writeString(rechargeTime);
                    data.writeString(rechargeTimes);
                    data.writeString(rechargeMoneyTimes);
                    data.writeInt(overTime);
                    mRemote.transact(Stub.TRANSACTION_recharge, data, reply, 0);
                    reply.readException();
                    if ((0 != reply.readInt())) {
                        _result = ReturnResult.CREATOR.createFromParcel(reply);
                    } else {
                        _result = null;
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return _result;
            }

            /**
             * Five strings, then overTime, under code 33.
             */
            @Override
            public ReturnResult eventClear(String meterAddress, String OP, String oPPwd, String eventType, String flag, int overTime) throws android.os.RemoteException {
                android.os.Parcel data = android.os.Parcel.obtain();
                android.os.Parcel reply = android.os.Parcel.obtain();
                ReturnResult _result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(meterAddress);
                    data.writeString(OP);
                    data.writeString(oPPwd);
                    data.writeString(eventType);
                    data.writeString(flag);
                    data.writeInt(overTime);
                    mRemote.transact(Stub.TRANSACTION_eventClear, data, reply, 0);
                    reply.readException();
                    if ((0 != reply.readInt())) {
                        _result = ReturnResult.CREATOR.createFromParcel(reply);
                    } else {
                        _result = null;
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return _result;
            }

            /**
             * Four strings, then overTime, under code 34.
             */
            @Override
            public ReturnResult meterClear(String meterAddress, String OP, String oPPwd, String rtype, int overTime) throws android.os.RemoteException {
                android.os.Parcel data = android.os.Parcel.obtain();
                android.os.Parcel reply = android.os.Parcel.obtain();
                ReturnResult _result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(meterAddress);
                    data.writeString(OP);
                    data.writeString(oPPwd);
                    data.writeString(rtype);
                    data.writeInt(overTime);
                    mRemote.transact(Stub.TRANSACTION_meterClear, data, reply, 0);
                    reply.readException();
                    if ((0 != reply.readInt())) {
                        _result = ReturnResult.CREATOR.createFromParcel(reply);
                    } else {
                        _result = null;
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return _result;
            }

            /**
             * Two strings, then overTime, under code 35. The second parameter is named pwd here
             * but is read on the service side as tbtl, because only its position counts.
             */
            @Override
            public ReturnResult setTbtl(String meterAddress, String pwd, int overTime) throws android.os.RemoteException {
                android.os.Parcel data = android.os.Parcel.obtain();
                android.os.Parcel reply = android.os.Parcel.obtain();
                ReturnResult _result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(meterAddress);
                    data.writeString(pwd);
                    data.writeInt(overTime);
                    mRemote.transact(Stub.TRANSACTION_setTbtl, data, reply, 0);
                    reply.readException();
                    if ((0 != reply.readInt())) {
                        _result = ReturnResult.CREATOR.createFromParcel(reply);
                    } else {
                        _result = null;
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return _result;
            }

            /**
             * oldAddress, newAddress, then overTime, under code 36.
             */
            @Override
            public ReturnResult writeMeterAddress(String oldAddress, String newAddress, int overTime) throws android.os.RemoteException {
                android.os.Parcel data = android.os.Parcel.obtain();
                android.os.Parcel reply = android.os.Parcel.obtain();
                ReturnResult _result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(oldAddress);
                    data.writeString(newAddress);
                    data.writeInt(overTime);
                    mRemote.transact(Stub.TRANSACTION_writeMeterAddress, data, reply, 0);
                    reply.readException();
                    if ((0 != reply.readInt())) {
                        _result = ReturnResult.CREATOR.createFromParcel(reply);
                    } else {
                        _result = null;
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return _result;
            }

            /**
             * Three strings, then overTime, under code 37.
             */
            @Override
            public ReturnResult readRate(String address, String OP, String oPPwd, int overTime) throws android.os.RemoteException {
                android.os.Parcel data = android.os.Parcel.obtain();
                android.os.Parcel reply = android.os.Parcel.obtain();
                ReturnResult _result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(address);
                    data.writeString(OP);
                    data.writeString(oPPwd);
                    data.writeInt(overTime);
                    mRemote.transact(Stub.TRANSACTION_readRate, data, reply, 0);
                    reply.readException();
                    if ((0 != reply.readInt())) {
                        _result = ReturnResult.CREATOR.createFromParcel(reply);
                    } else {
                        _result = null;
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return _result;
            }

            /**
             * meterAddress, daId, then overTime, under code 38.
             */
            @Override
            public ReturnResult readRate1(String meterAddress, String daId, int overTime) throws android.os.RemoteException {
                android.os.Parcel data = android.os.Parcel.obtain();
                android.os.Parcel reply = android.os.Parcel.obtain();
                ReturnResult _result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(meterAddress);
                    data.writeString(daId);
                    data.writeInt(overTime);
                    mRemote.transact(Stub.TRANSACTION_readRate1, data, reply, 0);
                    reply.readException();
                    if ((0 != reply.readInt())) {
                        _result = ReturnResult.CREATOR.createFromParcel(reply);
                    } else {
                        _result = null;
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return _result;
            }

            /**
             * meterAddress, daId, then overTime, under code 39, with the same layout as readRate1.
             */
            @Override
            public ReturnResult readRate2(String MeterAddress, String DaId, int OverTime) throws android.os.RemoteException {
                android.os.Parcel data = android.os.Parcel.obtain();
                android.os.Parcel reply = android.os.Parcel.obtain();
                ReturnResult _result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(MeterAddress);
                    data.writeString(DaId);
                    data.writeInt(OverTime);
                    mRemote.transact(Stub.TRANSACTION_readRate2, data, reply, 0);
                    reply.readException();
                    if ((0 != reply.readInt())) {
                        _result = ReturnResult.CREATOR.createFromParcel(reply);
                    } else {
                        _result = null;
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return _result;
            }

            /**
             * address, then overTime, under code 40.
             */
            @Override
            public ReturnResult readResidualAmount(String address, int overTime) throws android.os.RemoteException {
                android.os.Parcel data = android.os.Parcel.obtain();
                android.os.Parcel reply = android.os.Parcel.obtain();
                ReturnResult _result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(address);
                    data.writeInt(overTime);
                    mRemote.transact(Stub.TRANSACTION_readResidualAmount, data, reply, 0);
                    reply.readException();
                    if ((0 != reply.readInt())) {
                        _result = ReturnResult.CREATOR.createFromParcel(reply);
                    } else {
                        _result = null;
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return _result;
            }

            /**
             * meterAddress, daId, then overTime, under code 41.
             */
            @Override
            public ReturnResult readRechargeInfo(String meterAddress, String daId, int overTime) throws android.os.RemoteException {
                android.os.Parcel data = android.os.Parcel.obtain();
                android.os.Parcel reply = android.os.Parcel.obtain();
                ReturnResult _result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(meterAddress);
                    data.writeString(daId);
                    data.writeInt(overTime);
                    mRemote.transact(Stub.TRANSACTION_readRechargeInfo, data, reply, 0);
                    reply.readException();
                    if ((0 != reply.readInt())) {
                        _result = ReturnResult.CREATOR.createFromParcel(reply);
                    } else {
                        _result = null;
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return _result;
            }

            /**
             * meterAddress, then overTime, under code 42.
             */
            @Override
            public ReturnResult readOverdrawAmount(String meterAddress, int overTime) throws android.os.RemoteException {
                android.os.Parcel data = android.os.Parcel.obtain();
                android.os.Parcel reply = android.os.Parcel.obtain();
                ReturnResult _result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(meterAddress);
                    data.writeInt(overTime);
                    mRemote.transact(Stub.TRANSACTION_readOverdrawAmount, data, reply, 0);
                    reply.readException();
                    if ((0 != reply.readInt())) {
                        _result = ReturnResult.CREATOR.createFromParcel(reply);
                    } else {
                        _result = null;
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return _result;
            }

            /**
             * Three strings, then overTime, under code 43.
             */
            @Override
            public ReturnResult powerOperate(String meterAddress, String pwd, String rType, int overTime) throws android.os.RemoteException {
                android.os.Parcel data = android.os.Parcel.obtain();
                android.os.Parcel reply = android.os.Parcel.obtain();
                ReturnResult _result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(meterAddress);
                    data.writeString(pwd);
                    data.writeString(rType);
                    data.writeInt(overTime);
                    mRemote.transact(Stub.TRANSACTION_powerOperate, data, reply, 0);
                    reply.readException();
                    if ((0 != reply.readInt())) {
                        _result = ReturnResult.CREATOR.createFromParcel(reply);
                    } else {
                        _result = null;
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return _result;
            }

            /**
             * meterAddress, daId, then overTime, under code 44.
             */
            @Override
            public ReturnResult commonReadIsNot97(String meterAddress, String daId, int overTime) throws android.os.RemoteException {
                android.os.Parcel data = android.os.Parcel.obtain();
                android.os.Parcel reply = android.os.Parcel.obtain();
                ReturnResult _result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(meterAddress);
                    data.writeString(daId);
                    data.writeInt(overTime);
                    mRemote.transact(Stub.TRANSACTION_commonReadIsNot97, data, reply, 0);
                    reply.readException();
                    if ((0 != reply.readInt())) {
                        _result = ReturnResult.CREATOR.createFromParcel(reply);
                    } else {
                        _result = null;
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return _result;
            }

            /**
             * is2007 is sent as int 1 or 0 between dataId and overTime, under code 45. For
             * example, true becomes 1, which Stub reads back as true.
             */
            @Override
            public ReturnResult commonRead(String meterAddress, String dataId, boolean is2007, int overTime) throws android.os.RemoteException {
                android.os.Parcel data = android.os.Parcel.obtain();
                android.os.Parcel reply = android.os.Parcel.obtain();
                ReturnResult _result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(meterAddress);
                    data.writeString(dataId);
                    data.writeInt((is2007 ? 1 : 0));
                    data.writeInt(overTime);
                    mRemote.transact(Stub.TRANSACTION_commonRead, data, reply, 0);
                    reply.readException();
                    if ((0 != reply.readInt())) {
                        _result = ReturnResult.CREATOR.createFromParcel(reply);
                    } else {
                        _result = null;
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return _result;
            }

            /**
             * meterAddress, then overTime, under code 46.
             */
            @Override
            public ReturnResult getMeterSqSdInfo(String meterAddress, int overTime) throws android.os.RemoteException {
                android.os.Parcel data = android.os.Parcel.obtain();
                android.os.Parcel reply = android.os.Parcel.obtain();
                ReturnResult _result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(meterAddress);
                    data.writeInt(overTime);
                    mRemote.transact(Stub.TRANSACTION_getMeterSqSdInfo, data, reply, 0);
                    reply.readException();
                    if ((0 != reply.readInt())) {
                        _result = ReturnResult.CREATOR.createFromParcel(reply);
                    } else {
                        _result = null;
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return _result;
            }

            /**
             * meterAddress, then overTime, under code 47.
             */
            @Override
            public ReturnResult getMeterFlInfo(String meterAddress, int overTime) throws android.os.RemoteException {
                android.os.Parcel data = android.os.Parcel.obtain();
                android.os.Parcel reply = android.os.Parcel.obtain();
                ReturnResult _result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(meterAddress);
                    data.writeInt(overTime);
                    mRemote.transact(Stub.TRANSACTION_getMeterFlInfo, data, reply, 0);
                    reply.readException();
                    if ((0 != reply.readInt())) {
                        _result = ReturnResult.CREATOR.createFromParcel(reply);
                    } else {
                        _result = null;
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return _result;
            }

            /**
             * Void call under code 48. After readException there is nothing more to read, because
             * Stub writes no marker for it.
             */
            @Override
            public void setInfraTimeOut(int connectTime, int statusTime) throws android.os.RemoteException {
                // The underscore-prefixed parcel names differ from the other methods, but the
                // obtain-use-recycle pattern is the same.
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(connectTime);
                    _data.writeInt(statusTime);
                    mRemote.transact(Stub.TRANSACTION_setInfraTimeOut, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Seven strings, then overTime, under code 49, in the positions the commonWrite case
             * reads.
             */
            @Override
            public ReturnResult commonWrite(String meterAddress, String pwd, String OP, String byCommond, String controlCode, String dataId, String dataCount, int overTime) throws android.os.RemoteException {
                android.os.Parcel data = android.os.Parcel.obtain();
                android.os.Parcel reply = android.os.Parcel.obtain();
                ReturnResult _result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(meterAddress);
                    data.writeString(pwd);
                    data.writeString(OP);
                    data.writeString(byCommond);
                    data.writeString(controlCode);
                    data.writeString(dataId);
                    data.writeString(dataCount);
                    data.writeInt(overTime);
                    mRemote.transact(Stub.TRANSACTION_commonWrite, data, reply, 0);
                    reply.readException();
                    if ((0 != reply.readInt())) {
                        _result = ReturnResult.CREATOR.createFromParcel(reply);
                    } else {
                        _result = null;
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return _result;
                }

            /**
             * Five strings, then overTime, under code 50. The payload is named data1 because data
             * is taken by the request Parcel.
             */
            @Override
            public ReturnResult commonOperate(String meterAddress, String pwd, String OP, String Code, String data1, int overTime) throws android.os.RemoteException {
                android.os.Parcel data = android.os.Parcel.obtain();
                android.os.Parcel reply = android.os.Parcel.obtain();
                ReturnResult _result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(meterAddress);
                    data.writeString(pwd);
                    data.writeString(OP);
                    data.writeString(Code);
                    data.writeString(data1);
                    data.writeInt(overTime);
                    mRemote.transact(Stub.TRANSACTION_commonOperate, data, reply, 0);
                    reply.readException();
                    if ((0 != reply.readInt())) {
                        _result = ReturnResult.CREATOR.createFromParcel(reply);
                    } else {
                        _result = null;
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return _result;
            }

            /**
             * Three strings, then overTime, under code 51, with the same layout as powerOperate.
             */
            @Override
            public ReturnResult powerOperate97(String meterAddress, String pwd, String rtype, int overTime) throws android.os.RemoteException {
                android.os.Parcel data = android.os.Parcel.obtain();
                android.os.Parcel reply = android.os.Parcel.obtain();
                ReturnResult _result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(meterAddress);
                    data.writeString(pwd);
                    data.writeString(rtype);
                    data.writeInt(overTime);
                    mRemote.transact(Stub.TRANSACTION_powerOperate97, data, reply, 0);
                    reply.readException();
                    if ((0 != reply.readInt())) {
                        _result = ReturnResult.CREATOR.createFromParcel(reply);
                    } else {
                        _result = null;
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return _result;
            }

            /**
             * Four strings, then overTime, under code 52, with count written as text.
             */
            @Override
            public ReturnResult readLoadData(String meterAddress, String pwd, String dataId, String count, int overTime) throws android.os.RemoteException {
                android.os.Parcel data = android.os.Parcel.obtain();
                android.os.Parcel reply = android.os.Parcel.obtain();
                ReturnResult _result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(meterAddress);
                    data.writeString(pwd);
                    data.writeString(dataId);
                    data.writeString(count);
                    data.writeInt(overTime);
                    mRemote.transact(Stub.TRANSACTION_readLoadData, data, reply, 0);
                    reply.readException();
                    if ((0 != reply.readInt())) {
                        _result = ReturnResult.CREATOR.createFromParcel(reply);
                    } else {
                        _result = null;
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return _result;
            }

                /**
                 * Eight strings, then overTime, under code 53, the longest write sequence.
                 */
                @Override
                public ReturnResult openAccountOrRecharge(String meterAddress, String type, String oP, String oPpwd, String rechargeMoney, String rechargeCount, String rOPid, String rechargeTime, int overTime) throws android.os.RemoteException {
                    android.os.Parcel data = android.os.Parcel.obtain();
                    android.os.Parcel reply = android.os.Parcel.obtain();
                    ReturnResult _result;
                    try {
                        data.writeInterfaceToken(DESCRIPTOR);
                        data.writeString(meterAddress);
                        data.writeString(type);
                        data.writeString(oP);
                        data.writeString(oPpwd);
                        data.writeString(rechargeMoney);
                        data.writeString(rechargeCount);
                        data.writeString(rOPid);
                        data.writeString(rechargeTime);
                        data.writeInt(overTime);
                        mRemote.transact(Stub.TRANSACTION_openAccountOrRecharge, data, reply, 0);
                        reply.readException();
                        if ((0 != reply.readInt())) {
                            _result = ReturnResult.CREATOR.createFromParcel(reply);
                        } else {
                            _result = null;
                        }
                    } finally {
                        reply.recycle();
                        data.recycle();
                    }
                    return _result;
                }

            /**
             * Three strings, then overTime, under code 54.
             */
            @Override
            public ReturnResult readSafeData(String meterAddress, String pwd, String oP, int overTime) throws android.os.RemoteException {
                android.os.Parcel data = android.os.Parcel.obtain();
                android.os.Parcel reply = android.os.Parcel.obtain();
                ReturnResult _result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(meterAddress);
                    data.writeString(pwd);
                    data.writeString(oP);
                    data.writeInt(overTime);
                    mRemote.transact(Stub.TRANSACTION_readSafeData, data, reply, 0);
                    reply.readException();
                    if ((0 != reply.readInt())) {
                        _result = ReturnResult.CREATOR.createFromParcel(reply);
                    } else {
                        _result = null;
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return _result;
            }
            }
        }
    }
