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

    private Protocol645Binder mBinder;

    @Override
    public void onCreate() {
        super.onCreate();
        mBinder = new Protocol645Binder();
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }

    public class Protocol645Binder extends IProtocol645Manager.Stub{

        @Override
        public ReturnResult infraIdentityReq(String sessionId, String ecRandom, String ecNo) throws RemoteException {
            return Protocol645Manager.getInstance().infraIdentityReq(getApplicationContext(),sessionId,ecRandom,ecNo);
        }

        @Override
        public ReturnResult infraIdentity(String tfNo, String cosNo, String signEc) throws RemoteException {
            return Protocol645Manager.getInstance().infraIdentityReq(getApplicationContext(),tfNo,cosNo,signEc);
        }

        @Override
        public ReturnResult identityAuthentication(String sessionId, String ecRandom, String ecNo, String tbRandom, String sinTb, int timeOut) throws RemoteException {
            return Protocol645Manager.getInstance().identityAuthentication(getApplicationContext(),sessionId,ecRandom,ecNo,tbRandom,sinTb,timeOut);
        }

        @Override
        public ReturnResult writeClass1Data(String sessionId, String cmd2, String cmd3, String password, String dataMark, String vlaue,int  timeOut) throws RemoteException {
            // the stored meter password is used in place of the caller's cmd3
            String meterPwd = SharepreferenceUtil.getMeterPwd(getApplicationContext());
            return Protocol645Manager.getInstance().writeClass1Data(getApplicationContext(),sessionId,cmd2,meterPwd,password,dataMark,vlaue,timeOut);
        }

        @Override
        public ReturnResult writeClass2Data(String sessionId, String cmd2, String cmd3, String password, String dataMark, String vlaue,int  timeOut) throws RemoteException {
            String meterPwd = SharepreferenceUtil.getMeterPwd(getApplicationContext());
            return Protocol645Manager.getInstance().writeClass2Data(getApplicationContext(),sessionId,cmd2,meterPwd,password,dataMark,vlaue,timeOut);
        }

        @Override
        public ReturnResult writeClass3Data(String sessionId, String cmd2, String cmd3, String password, String vlaue,int timeOut) throws RemoteException {
            String meterPwd = SharepreferenceUtil.getMeterPwd(getApplicationContext());
            return Protocol645Manager.getInstance().writeClass3Data(getApplicationContext(),sessionId,cmd2,meterPwd,password,vlaue,timeOut);
        }

        @Override
        public ReturnResult broadcastTiming(int timeOut) throws RemoteException {
            return Protocol645Manager.getInstance().broadcastTiming(getApplicationContext(),timeOut);
        }

        @Override
        public ReturnResult Timing(String sessionId, String cmd2, String cmd3, String rdMeterId, String wrMeterId,int timeOut) throws RemoteException {
            String meterPwd = SharepreferenceUtil.getMeterPwd(getApplicationContext());
            return Protocol645Manager.getInstance().Timing(getApplicationContext(),sessionId,cmd2,cmd3,meterPwd,wrMeterId,timeOut);
        }

        @Override
        public ReturnResult writeConsNo(String sessionId, String cmd2, String cmd3, String password, String vlaue,int timeOut) throws RemoteException {
            String meterPwd = SharepreferenceUtil.getMeterPwd(getApplicationContext());
            return Protocol645Manager.getInstance().writeConsNo(getApplicationContext(),sessionId,cmd2,meterPwd,password,vlaue,timeOut);
        }

        @Override
        public ReturnResult getMeterAddress(String sessionId,int timeOut) throws RemoteException {
            return Protocol645Manager.getInstance().getMeterAddress(getApplicationContext(),sessionId,timeOut);
        }

        @Override
        public ReturnResult getMeterNo(String sessionId,int timeOut) throws RemoteException {
            return Protocol645Manager.getInstance().getMeterNo(getApplicationContext(),sessionId,timeOut);
        }

        @Override
        public ReturnResult getConsNo(String sessionId,int timeOut) throws RemoteException {
            return Protocol645Manager.getInstance().getConsNo(getApplicationContext(),sessionId,timeOut);
        }

        @Override
        public ReturnResult Connect(String sessionId, String cmd2, int timeOut) throws RemoteException {
            return Protocol645Manager.getInstance().Connect(getApplicationContext(),sessionId,cmd2,timeOut);
        }

        @Override
        public ReturnResult getMeterTime(String sessionId,int timeOut) throws RemoteException {
            return Protocol645Manager.getInstance().getMeterTime(getApplicationContext(),sessionId,timeOut);
        }

        @Override
        public ReturnResult readMeterPriodAmount(String sessionId, String cmd2,int timeOut) throws RemoteException {
            return Protocol645Manager.getInstance().readMeterPriodAmount(getApplicationContext(),sessionId,cmd2,timeOut);
        }

        @Override
        public ReturnResult getPowerData(String sessionId, String cmd2,int timeOut) throws RemoteException {
            return Protocol645Manager.getInstance().getPowerData(getApplicationContext(),sessionId,cmd2,timeOut);
        }

        @Override
        public ReturnResult getAllPaPower(String sessionId,int timeOut) throws RemoteException {
            return Protocol645Manager.getInstance().getAllPaPower(getApplicationContext(),sessionId,timeOut);
        }

        @Override
        public ReturnResult getAllNaPower(String sessionId,int timeOut) throws RemoteException {
            return Protocol645Manager.getInstance().getAllNaPower(getApplicationContext(),sessionId,timeOut);
        }

        @Override
        public ReturnResult getAllPrPower(String sessionId,int timeOut) throws RemoteException {
            return Protocol645Manager.getInstance().getAllPrPower(getApplicationContext(),sessionId,timeOut);
        }

        @Override
        public ReturnResult getAllNrPower(String sessionId,int timeOut) throws RemoteException {
            return Protocol645Manager.getInstance().getAllNrPower(getApplicationContext(),sessionId,timeOut);
        }

        @Override
        public ReturnResult getMaxDemandAndTime(String sessionId,int timeOut) throws RemoteException {
            return Protocol645Manager.getInstance().getMaxDemandAndTime(getApplicationContext(),sessionId,timeOut);
        }

        @Override
        public ReturnResult getFreezenDayTime(String sessionId,int timeOut) throws RemoteException {
            return Protocol645Manager.getInstance().getFreezenDayTime(getApplicationContext(),sessionId,timeOut);
        }

        @Override
        public ReturnResult getFreezeDate(String sessionId, String cmd2,int timeOut) throws RemoteException {
            return Protocol645Manager.getInstance().getFreezeDate(getApplicationContext(),sessionId,cmd2,timeOut);
        }

        @Override
        public ReturnResult getFreezePowerData(String sessionId, String freezeTime,int timeOut,int freezeNum) throws RemoteException {
            return Protocol645Manager.getInstance().getFreezePowerData(getApplicationContext(),sessionId,freezeTime,timeOut,freezeNum);
        }

        @Override
        public ReturnResult getFreezeDayPaPower(String sessionId, String dataMark,int timeOut) throws RemoteException {
            return Protocol645Manager.getInstance().getFreezeDayPaPower(getApplicationContext(),sessionId,dataMark,timeOut);
        }

        @Override
        public ReturnResult getFreezeDayNaPower(String sessionId, String dataMark,int timeOut) throws RemoteException {
            return Protocol645Manager.getInstance().getFreezeDayNaPower(getApplicationContext(),sessionId,dataMark,timeOut);
        }

        @Override
        public ReturnResult getFreezeDayPrPower(String sessionId, String dataMark,int timeOut) throws RemoteException {
            return Protocol645Manager.getInstance().getFreezeDayPrPower(getApplicationContext(),sessionId,dataMark,timeOut);
        }

        @Override
        public ReturnResult getFreezeDayNrPower(String sessionId, String dataMark,int timeOut) throws RemoteException {
            return Protocol645Manager.getInstance().getFreezeDayNrPower(getApplicationContext(),sessionId,dataMark,timeOut);
        }

        @Override
        public ReturnResult keyUpdate(String sessionId, String cmd2, String cmd3, String key, String key1,int timeOut) throws RemoteException {
            return Protocol645Manager.getInstance().keyUpdate(getApplicationContext(),sessionId,cmd2,cmd3,key,key1,timeOut);
        }

        @Override
        public ReturnResult keyUpdate2(String sessionId, String cmd2, String cmd3, String key, String key1,int timeOut) throws RemoteException {
            return Protocol645Manager.getInstance().keyUpdate2(getApplicationContext(),sessionId,cmd2,cmd3,key,key1,timeOut);
        }

        @Override
        public ReturnResult keyUpdate13(String sessionId, String cmd2, String cmd3, String key, String key1,int timeOut) throws RemoteException {
            return Protocol645Manager.getInstance().keyUpdate13(getApplicationContext(),sessionId,cmd2,cmd3,key,key1,timeOut);
        }

        @Override
        public ReturnResult recharge(String sessionId, String cmd2, String dataMark, String data, String sevCode,String moneyStr, String userId,int timeOut) throws RemoteException {
            return Protocol645Manager.getInstance().recharge(getApplicationContext(),sessionId,cmd2,dataMark,data,sevCode,moneyStr,userId,timeOut);
        }

        @Override
        public ReturnResult eventClear(String sessionId, String rdPasswd, String dataMark, String clearMark, String clearPasswd,int timeOut) throws RemoteException {
            String meterPwd = SharepreferenceUtil.getMeterPwd(getApplicationContext());
            return Protocol645Manager.getInstance().eventClear(getApplicationContext(),sessionId,rdPasswd,dataMark,meterPwd,clearPasswd,timeOut);
        }

        @Override
        public ReturnResult meterClear(String sessionId, String cmd2, String rdPasswd,String clearPasswd,int timeOut) throws RemoteException {
            String meterPwd = SharepreferenceUtil.getMeterPwd(getApplicationContext());
            return Protocol645Manager.getInstance().meterClear(getApplicationContext(),sessionId,cmd2,meterPwd,clearPasswd,timeOut);
        }

        @Override
        public ReturnResult setTbtl(String sessionId, String cmd2,int timeOut) throws RemoteException {
            return Protocol645Manager.getInstance().setTbtl(getApplicationContext(),sessionId,cmd2,timeOut);
        }

        @Override
        public ReturnResult writeMeterAddress(String sessionId, String cmd2,int timeOut) throws RemoteException {
            return Protocol645Manager.getInstance().writeMeterAddress(getApplicationContext(),sessionId,cmd2,timeOut);
        }

        @Override
        public ReturnResult readRate(String sessionId, String cmd2, String timeTag,int timeOut) throws RemoteException {
            return Protocol645Manager.getInstance().readRate(getApplicationContext(),sessionId,cmd2,timeTag,timeOut);
        }

        @Override
        public ReturnResult readRate1(String sessionId, String cmd2,int timeOut) throws RemoteException {
            return Protocol645Manager.getInstance().readRate1(getApplicationContext(),sessionId,cmd2,timeOut);
        }

        @Override
        public ReturnResult readRate2(String sessionId, String cmd2,int timeOut) throws RemoteException {
            return Protocol645Manager.getInstance().readRate2(getApplicationContext(),sessionId,cmd2,timeOut);
        }

        @Override
        public ReturnResult readResidualAmount(String sessionId,int timeOut) throws RemoteException {
            return Protocol645Manager.getInstance().readResidualAmount(getApplicationContext(),sessionId,timeOut);
        }

        @Override
        public ReturnResult readRechargeInfo(String sessionId, String rechargeTime,int timeOut) throws RemoteException {
            return Protocol645Manager.getInstance().readRechargeInfo(getApplicationContext(),sessionId,rechargeTime,timeOut);
        }

        @Override
        public ReturnResult readOverdrawAmount(String sessionId,int timeOut) throws RemoteException {
            return Protocol645Manager.getInstance().readOverdrawAmount(getApplicationContext(),sessionId,timeOut);
        }

        @Override
        public ReturnResult powerOperate(String tfNo, String meterNo, String allowPower,int timeOut) throws RemoteException {
            return Protocol645Manager.getInstance().powerOperate(getApplicationContext(),tfNo,meterNo,allowPower,timeOut);
        }

        @Override
        public ReturnResult commonReadIsNot97(String sessionId, String cmd02, int timeOut) throws RemoteException {
            return Protocol645Manager.getInstance().commonReadIsNot97(getApplicationContext(),sessionId,cmd02,timeOut);
        }

        @Override
        public ReturnResult commonRead(String sessionId, String cmd02, boolean isIdentity,int timeOut) throws RemoteException {
            return Protocol645Manager.getInstance().commonRead(getApplicationContext(),sessionId,cmd02,isIdentity,timeOut);
        }


        @Override
        public ReturnResult getMeterSqSdInfo(String sessionId, int timeOut) {
            return Protocol645Manager.getInstance().getMeterSqSdInfo(getApplicationContext(),sessionId,timeOut);
        }

        @Override
        public ReturnResult getMeterFlInfo(String sessionId,int timeOut) throws RemoteException {
            return Protocol645Manager.getInstance().getMeterFlInfo(getApplicationContext(),sessionId,timeOut);
        }

        @Override
        public void setInfraTimeOut(int timeOut,int retryTime) throws RemoteException {
            Protocol645Manager.getInstance().setInfraTimeOut(timeOut,retryTime);
        }

        @Override
        public ReturnResult commonWrite(String tfNo, String meterNo, String identityKey, String allowPower, String clearMark, String clearReason, String terminalPwd, int timeOut) throws RemoteException {
            return Protocol645Manager.getInstance().commonWrite(getApplicationContext(),tfNo,meterNo,identityKey,allowPower,clearMark,clearReason,terminalPwd,timeOut);
        }

        @Override
        public ReturnResult commonOperate(String tfNo, String meterNo, String allowPower, String clearMark, String clearReason,int timeOut) throws RemoteException {
            return Protocol645Manager.getInstance().commonOperate(getApplicationContext(),tfNo,meterNo,allowPower,clearMark,clearReason,timeOut);
        }

        @Override
        public ReturnResult powerOperate97(String tfNo, String meterNo, String allowPower,int timeOut) throws RemoteException {
            return Protocol645Manager.getInstance().powerOperate97(getApplicationContext(),tfNo,meterNo,allowPower,timeOut);
        }

        @Override
        public ReturnResult readLoadData(String tfNo, String meterNo, String dataFlag, String dataTime,int timeOut) throws RemoteException {
            return Protocol645Manager.getInstance().readLoadData(getApplicationContext(),tfNo,meterNo,dataFlag,dataTime,timeOut);
        }

        @Override
        public ReturnResult openAccountOrRecharge(String tfNo, String meterNo, String afKey, String openAccountMode, String authType, String timeTag, String chargeMoney, String identityKey, int timeOut) throws RemoteException {
            return Protocol645Manager.getInstance().openAccountOrRecharge(getApplicationContext(),tfNo,meterNo,afKey,openAccountMode,authType,timeTag,chargeMoney,identityKey,timeOut);
        }

        @Override
        public ReturnResult readSafeData(String tfNo, String meterNo, String logFun, int timeOut) throws RemoteException {
            return Protocol645Manager.getInstance().readSafeData(getApplicationContext(),tfNo,meterNo,logFun,timeOut);
        }
    }
}
