/*
 * Android bound service that exposes the IProtocol645Manager interface to client code. onCreate
 * builds one binder, and onBind hands that same instance to every client. Each binder method
 * forwards its call to the object returned by Protocol645Manager.getInstance(), adding the
 * application context as the first argument and returning its ReturnResult unchanged. This class
 * keeps no request state; its only field is the binder. Several write, timing and clearing calls
 * drop one caller-supplied string and read the meter password from SharepreferenceUtil instead, so
 * the stored value, not the argument, reaches the manager.
 */
package com.evtevia.pda.hw.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.os.RemoteException;
import android.support.annotation.Nullable;

import com.evtevia.pda.hw.IProtocol645Manager;
import com.evtevia.pda.hw.ReturnResult;
import com.evtevia.pda.sdk.utils.db.SharepreferenceUtil;

/**
 * 红外Service
 */

public class Protocol645Service extends Service {

    /**
     * Created once in onCreate and shared by every bound client. Android calls onCreate before
     * onBind, so this is non-null by the time onBind returns it.
     */
    private Protocol645Binder mBinder;

    @Override
    public void onCreate() {
        super.onCreate();
        // Building the binder here, not in onBind, means repeated binds reuse one stub instead of
        // creating a new one for each connection.
        mBinder = new Protocol645Binder();
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // The intent is not inspected, so any bind gets the full interface whatever action or
        // extras the client set.
        return mBinder;
    }

    /**
     * A non-static inner class, so every method can call the enclosing service's
     * getApplicationContext. Calls from other processes arrive on Binder threads, so several
     * manager calls can be in progress at once when clients call concurrently.
     */
    public class Protocol645Binder extends IProtocol645Manager.Stub{

        @Override
        public ReturnResult infraIdentityReq(String meterAddr, String hs500param, String serial) throws RemoteException {
            // The application context is passed rather than the service itself, so the manager
            // receives a context that is not tied to this service's lifecycle.
            return Protocol645Manager.getInstance().infraIdentityReq(getApplicationContext(),meterAddr,hs500param,serial);
        }

        @Override
        public ReturnResult infraIdentity(String meterAddr, String hs500param, String serial) throws RemoteException {
            return Protocol645Manager.getInstance().infraIdentity(getApplicationContext(),meterAddr,hs500param,serial);
        }

        @Override
        public ReturnResult identityAuthentication(String address, String enragSessionkey, String enragMeterRand, String enrepMeterSignature, String extraParam, int action) throws RemoteException {
            return Protocol645Manager.getInstance().identityAuthentication(getApplicationContext(),address,enragSessionkey,enragMeterRand,enrepMeterSignature,extraParam,action);
        }

        @Override
        public ReturnResult writeClass1Data(String meterAddr, String newKey, String cmd3, String hsKeyTag, String userCtrlCode, String extraParam,int  action) throws RemoteException {
            // the stored meter password is used in place of the caller's cmd3
            String meterPwd = SharepreferenceUtil.getMeterPwd(getApplicationContext());
            // The other arguments keep their order; only the fourth position passed to the manager
            // differs from what the caller sent.
            return Protocol645Manager.getInstance().writeClass1Data(getApplicationContext(),meterAddr,newKey,meterPwd,hsKeyTag,userCtrlCode,extraParam,action);
        }

        @Override
        public ReturnResult writeClass2Data(String meterAddr, String newKey, String cmd3, String hsKeyTag, String userCtrlCode, String extraParam,int  action) throws RemoteException {
            // The caller's cmd3 is not forwarded. The password is read again on every call, so a
            // new value stored in preferences applies from the next call without rebinding.
            String meterPwd = SharepreferenceUtil.getMeterPwd(getApplicationContext());
            return Protocol645Manager.getInstance().writeClass2Data(getApplicationContext(),meterAddr,newKey,meterPwd,hsKeyTag,userCtrlCode,extraParam,action);
        }

        @Override
        public ReturnResult writeClass3Data(String meterAddr, String authorizationAmount, String cmd3, String newKey, String extraParam,int action) throws RemoteException {
            String meterPwd = SharepreferenceUtil.getMeterPwd(getApplicationContext());
            // Here cmd3 is the third string, after authorizationAmount. The stored password takes
            // that slot, and newKey still follows it.
            return Protocol645Manager.getInstance().writeClass3Data(getApplicationContext(),meterAddr,authorizationAmount,meterPwd,newKey,extraParam,action);
        }

        @Override
        public ReturnResult broadcastTiming(int action) throws RemoteException {
            return Protocol645Manager.getInstance().broadcastTiming(getApplicationContext(),action);
        }

        @Override
        public ReturnResult Timing(String meterAddr, String setTimeValue, String sessionKey, String rdMeterId, String addMonthNum,int action) throws RemoteException {
            String meterPwd = SharepreferenceUtil.getMeterPwd(getApplicationContext());
            // rdMeterId is not forwarded. The stored password goes in its place, between
            // sessionKey and addMonthNum.
            return Protocol645Manager.getInstance().Timing(getApplicationContext(),meterAddr,setTimeValue,sessionKey,meterPwd,addMonthNum,action);
        }

        @Override
        public ReturnResult writeConsNo(String meterAddr, String consNo, String cmd3, String userCatCode, String addMonthNum,int action) throws RemoteException {
            String meterPwd = SharepreferenceUtil.getMeterPwd(getApplicationContext());
            // The caller's cmd3 is replaced by the stored password. userCatCode and addMonthNum
            // pass through after it.
            return Protocol645Manager.getInstance().writeConsNo(getApplicationContext(),meterAddr,consNo,meterPwd,userCatCode,addMonthNum,action);
        }

        @Override
        public ReturnResult getMeterAddress(String sessionId,int timeOut) throws RemoteException {
            // Unlike most calls, this one takes a session id and a timeout rather than a meter
            // address and an action code.
            return Protocol645Manager.getInstance().getMeterAddress(getApplicationContext(),sessionId,timeOut);
        }

        @Override
        public ReturnResult getMeterNo(String meterAddr,int action) throws RemoteException {
            return Protocol645Manager.getInstance().getMeterNo(getApplicationContext(),meterAddr,action);
        }

        @Override
        public ReturnResult getConsNo(String meterAddr,int action) throws RemoteException {
            return Protocol645Manager.getInstance().getConsNo(getApplicationContext(),meterAddr,action);
        }

        @Override
        public ReturnResult Connect(String meterAddr, String passWord, int action) throws RemoteException {
            // passWord is forwarded exactly as the caller gave it; the stored meter password is
            // not read here.
            return Protocol645Manager.getInstance().Connect(getApplicationContext(),meterAddr,passWord,action);
        }

        @Override
        public ReturnResult getMeterTime(String meterAddr,int action) throws RemoteException {
            return Protocol645Manager.getInstance().getMeterTime(getApplicationContext(),meterAddr,action);
        }

        @Override
        public ReturnResult readMeterPriodAmount(String address, String sessionKey,int action) throws RemoteException {
            return Protocol645Manager.getInstance().readMeterPriodAmount(getApplicationContext(),address,sessionKey,action);
        }

        @Override
        public ReturnResult getPowerData(String meterAddressStr, String sessonKeyStr,int action) throws RemoteException {
            return Protocol645Manager.getInstance().getPowerData(getApplicationContext(),meterAddressStr,sessonKeyStr,action);
        }

        @Override
        public ReturnResult getAllPaPower(String meterAddressStr,int action) throws RemoteException {
            return Protocol645Manager.getInstance().getAllPaPower(getApplicationContext(),meterAddressStr,action);
        }

        @Override
        public ReturnResult getAllNaPower(String meterAddr,int action) throws RemoteException {
            return Protocol645Manager.getInstance().getAllNaPower(getApplicationContext(),meterAddr,action);
        }

        @Override
        public ReturnResult getAllPrPower(String meterAddr,int action) throws RemoteException {
            return Protocol645Manager.getInstance().getAllPrPower(getApplicationContext(),meterAddr,action);
        }

        @Override
        public ReturnResult getAllNrPower(String meterAddr,int action) throws RemoteException {
            return Protocol645Manager.getInstance().getAllNrPower(getApplicationContext(),meterAddr,action);
        }

        @Override
        public ReturnResult getMaxDemandAndTime(String address,int action) throws RemoteException {
            return Protocol645Manager.getInstance().getMaxDemandAndTime(getApplicationContext(),address,action);
        }

        @Override
        public ReturnResult getFreezenDayTime(String meterAddr,int action) throws RemoteException {
            return Protocol645Manager.getInstance().getFreezenDayTime(getApplicationContext(),meterAddr,action);
        }

        @Override
        public ReturnResult getFreezeDate(String meterAddressStr, String sessonKeyStr,int action) throws RemoteException {
            return Protocol645Manager.getInstance().getFreezeDate(getApplicationContext(),meterAddressStr,sessonKeyStr,action);
        }

        @Override
        public ReturnResult getFreezePowerData(String address, String sessionKey,int freezeSeq,int action) throws RemoteException {
            // The int freezeSeq passes through unchanged, between the session key and the action
            // code.
            return Protocol645Manager.getInstance().getFreezePowerData(getApplicationContext(),address,sessionKey,freezeSeq,action);
        }

        @Override
        public ReturnResult getFreezeDayPaPower(String meterAddr, String sessionKey,int action) throws RemoteException {
            return Protocol645Manager.getInstance().getFreezeDayPaPower(getApplicationContext(),meterAddr,sessionKey,action);
        }

        @Override
        public ReturnResult getFreezeDayNaPower(String meterAddr, String sessionKey,int action) throws RemoteException {
            return Protocol645Manager.getInstance().getFreezeDayNaPower(getApplicationContext(),meterAddr,sessionKey,action);
        }

        @Override
        public ReturnResult getFreezeDayPrPower(String meterAddr, String sessionKey,int action) throws RemoteException {
            return Protocol645Manager.getInstance().getFreezeDayPrPower(getApplicationContext(),meterAddr,sessionKey,action);
        }

        @Override
        public ReturnResult getFreezeDayNrPower(String meterAddr, String sessionKey,int action) throws RemoteException {
            return Protocol645Manager.getInstance().getFreezeDayNrPower(getApplicationContext(),meterAddr,sessionKey,action);
        }

        @Override
        public ReturnResult keyUpdate(String meterAddr, String sessionKey, String setKeyValue, String setVKeyValue, String no,int action) throws RemoteException {
            // keyUpdate, keyUpdate2 and keyUpdate13 take the same parameter list, and each one
            // forwards to the manager method of the same name.
            return Protocol645Manager.getInstance().keyUpdate(getApplicationContext(),meterAddr,sessionKey,setKeyValue,setVKeyValue,no,action);
        }

        @Override
        public ReturnResult keyUpdate2(String meterAddr, String sessionKey, String setKeyValue, String setVKeyValue, String no,int action) throws RemoteException {
            return Protocol645Manager.getInstance().keyUpdate2(getApplicationContext(),meterAddr,sessionKey,setKeyValue,setVKeyValue,no,action);
        }

        @Override
        public ReturnResult keyUpdate13(String meterAddr, String sessionKey, String setKeyValue, String setVKeyValue, String no,int action) throws RemoteException {
            return Protocol645Manager.getInstance().keyUpdate13(getApplicationContext(),meterAddr,sessionKey,setKeyValue,setVKeyValue,no,action);
        }

        @Override
        public ReturnResult recharge(String meterAddr, String sessionKey, String setKeyIndex, String remoteNum, String buyEnergy,String remoteMac, String chargeValue,int action) throws RemoteException {
            // All seven strings and the action code are forwarded unchanged; no stored value is
            // substituted.
            return Protocol645Manager.getInstance().recharge(getApplicationContext(),meterAddr,sessionKey,setKeyIndex,remoteNum,buyEnergy,remoteMac,chargeValue,action);
        }

        @Override
        public ReturnResult eventClear(String meterAddr, String sessionKey, String clearList, String clearMark, String userCalNum,int action) throws RemoteException {
            String meterPwd = SharepreferenceUtil.getMeterPwd(getApplicationContext());
            // clearMark is not forwarded. The stored password fills its slot, while clearList and
            // userCalNum still pass through.
            return Protocol645Manager.getInstance().eventClear(getApplicationContext(),meterAddr,sessionKey,clearList,meterPwd,userCalNum,action);
        }

        @Override
        public ReturnResult meterClear(String meterAddr, String sessionKey, String rdPasswd,String userCalNum,int action) throws RemoteException {
            String meterPwd = SharepreferenceUtil.getMeterPwd(getApplicationContext());
            // rdPasswd is replaced by the stored password, so the manager receives meterAddr,
            // sessionKey, the stored password and userCalNum, then the action code.
            return Protocol645Manager.getInstance().meterClear(getApplicationContext(),meterAddr,sessionKey,meterPwd,userCalNum,action);
        }

        @Override
        public ReturnResult setTbtl(String meterAddr, String sessionKey,int action) throws RemoteException {
            return Protocol645Manager.getInstance().setTbtl(getApplicationContext(),meterAddr,sessionKey,action);
        }

        @Override
        public ReturnResult writeMeterAddress(String presentMeterAddress, String newMeterAddress,int action) throws RemoteException {
            // Takes the current and the new address and no session key. Both are forwarded in that
            // order.
            return Protocol645Manager.getInstance().writeMeterAddress(getApplicationContext(),presentMeterAddress,newMeterAddress,action);
        }

        @Override
        public ReturnResult readRate(String meterAddr, String sessionKey, String period,int action) throws RemoteException {
            return Protocol645Manager.getInstance().readRate(getApplicationContext(),meterAddr,sessionKey,period,action);
        }

        @Override
        public ReturnResult readRate1(String meterAddr, String sessionKey,int action) throws RemoteException {
            return Protocol645Manager.getInstance().readRate1(getApplicationContext(),meterAddr,sessionKey,action);
        }

        @Override
        public ReturnResult readRate2(String meterAddr, String sessionKey,int action) throws RemoteException {
            return Protocol645Manager.getInstance().readRate2(getApplicationContext(),meterAddr,sessionKey,action);
        }

        @Override
        public ReturnResult readResidualAmount(String meterAddr,int action) throws RemoteException {
            return Protocol645Manager.getInstance().readResidualAmount(getApplicationContext(),meterAddr,action);
        }

        @Override
        public ReturnResult readRechargeInfo(String meterAddr, String sessionKey,int action) throws RemoteException {
            return Protocol645Manager.getInstance().readRechargeInfo(getApplicationContext(),meterAddr,sessionKey,action);
        }

        @Override
        public ReturnResult readOverdrawAmount(String meterAddr,int action) throws RemoteException {
            return Protocol645Manager.getInstance().readOverdrawAmount(getApplicationContext(),meterAddr,action);
        }

        @Override
        public ReturnResult powerOperate(String meteraddr, String sessionKey, String userCat,int action) throws RemoteException {
            return Protocol645Manager.getInstance().powerOperate(getApplicationContext(),meteraddr,sessionKey,userCat,action);
        }

        @Override
        public ReturnResult commonReadIsNot97(String address, String sessionkey, int type) throws RemoteException {
            // The int is named type here rather than action, but it goes into the same trailing
            // position.
            return Protocol645Manager.getInstance().commonReadIsNot97(getApplicationContext(),address,sessionkey,type);
        }

        @Override
        public ReturnResult commonRead(String sessionId, String cmd02, boolean isIdentity,int timeOut) throws RemoteException {
            // Like getMeterAddress, this takes a session id and a timeout. The isIdentity flag
            // passes through between cmd02 and the timeout.
            return Protocol645Manager.getInstance().commonRead(getApplicationContext(),sessionId,cmd02,isIdentity,timeOut);
        }


        @Override
        public ReturnResult getMeterSqSdInfo(String meterAddr, int type) {
            // This method declares no RemoteException, unlike its neighbours. Otherwise it
            // forwards in the same way.
            return Protocol645Manager.getInstance().getMeterSqSdInfo(getApplicationContext(),meterAddr,type);
        }

        @Override
        public ReturnResult getMeterFlInfo(String meterAddr,int type) throws RemoteException {
            return Protocol645Manager.getInstance().getMeterFlInfo(getApplicationContext(),meterAddr,type);
        }

        @Override
        public void setInfraTimeOut(int sendTime,int receiveTime) throws RemoteException {
            // This is the one call that returns nothing and passes no context. Both timeout values
            // go directly to the manager instance rather than forming part of a single request.
            Protocol645Manager.getInstance().setInfraTimeOut(sendTime,receiveTime);
        }

        @Override
        public ReturnResult commonWrite(String address, String sessionkey, String dataTag, String dataValue, String userCtrlCode, String hsDriverSession, String hsDataValueDec, int type) throws RemoteException {
            // All seven strings and the type code are forwarded in their declared order, with
            // nothing substituted.
            return Protocol645Manager.getInstance().commonWrite(getApplicationContext(),address,sessionkey,dataTag,dataValue,userCtrlCode,hsDriverSession,hsDataValueDec,type);
        }

        @Override
        public ReturnResult commonOperate(String address, String sessionkey, String controlTag, String hsDataValue, String extraParam,int type) throws RemoteException {
            // controlTag, hsDataValue and extraParam pass through unchanged, after the address and
            // session key.
            return Protocol645Manager.getInstance().commonOperate(getApplicationContext(),address,sessionkey,controlTag,hsDataValue,extraParam,type);
        }

        @Override
        public ReturnResult powerOperate97(String address, String sessionkey, String userCatCode,int type) throws RemoteException {
            return Protocol645Manager.getInstance().powerOperate97(getApplicationContext(),address,sessionkey,userCatCode,type);
        }

        @Override
        public ReturnResult readLoadData(String meterAddressStr, String sessonKey, String loadDataTag, String dataLength,int type) throws RemoteException {
            // loadDataTag and dataLength are forwarded as strings, unchanged, ahead of the type
            // code.
            return Protocol645Manager.getInstance().readLoadData(getApplicationContext(),meterAddressStr,sessonKey,loadDataTag,dataLength,type);
        }

        @Override
        public ReturnResult openAccountOrRecharge(String meterAddr, String sessionKey, String origiSeriaNo, String addSeriaNo, String type, String meterId, String snt, String mac, int actionType) throws RemoteException {
            // Two type parameters exist: the String type stays in the middle of the argument list,
            // and the int actionType is forwarded last.
            return Protocol645Manager.getInstance().openAccountOrRecharge(getApplicationContext(),meterAddr,sessionKey,origiSeriaNo,addSeriaNo,type,meterId,snt,mac,actionType);
        }

        @Override
        public ReturnResult readSafeData(String address, String sesKey, String di, int type) throws RemoteException {
            // di is forwarded unchanged after the session key, followed by the type code.
            return Protocol645Manager.getInstance().readSafeData(getApplicationContext(),address,sesKey,di,type);
        }
    }
}
