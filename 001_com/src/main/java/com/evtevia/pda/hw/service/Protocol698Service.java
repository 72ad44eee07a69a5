package com.evtevia.pda.hw.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.os.RemoteException;
import android.support.annotation.Nullable;

import com.evtevia.pda.hw.IProtocol698Manager;
import com.evtevia.pda.hw.ReturnResult;

/**
 * Bound service exposing IProtocol698Manager over AIDL. Every call is forwarded to the
 * Protocol698Manager singleton, so all bound clients share one manager's state.
 */
public class Protocol698Service extends Service {

    private Protocol698Binder mBinder;

    @Override
    public void onCreate() {
        super.onCreate();
        // Created once per service instance, so every client that binds gets the same binder
        // object, and the binder itself holds no per-client state.
        mBinder = new Protocol698Binder();
    }

    /**
     * Runs after onCreate, so mBinder is already set here. The intent is not inspected, so every
     * bind request receives the same binder.
     */
    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }

    /**
     * Non-static so each call can reach the service's getApplicationContext. Incoming calls run on
     * binder threads, so several clients may enter the manager at the same time.
     */
    public class Protocol698Binder extends IProtocol698Manager.Stub {
        @Override
        public ReturnResult safeTrans(String autoRead, String apduString, int time, boolean nextDomain) throws RemoteException {
            // Passes the application context rather than the service, because it stays valid after
            // this service is destroyed. The time and nextDomain values are forwarded unchanged.
            return Protocol698Manager.getInstance().safeTrans(getApplicationContext(), autoRead, apduString, time, nextDomain);
        }

        @Override
        public ReturnResult myxzsSafeTrans(String autoRead, String apduString, int time, boolean nextDomain) throws RemoteException {
            return Protocol698Manager.getInstance().myxzsSafeTrans(getApplicationContext(), autoRead, apduString, time, nextDomain);
        }

        @Override
        public ReturnResult myxs(String autoRead, String apduString, String meterAddress, int time, boolean nextDomain) throws RemoteException {
            return Protocol698Manager.getInstance().myxs(getApplicationContext(), autoRead, apduString, meterAddress, time, nextDomain);
        }

        @Override
       public ReturnResult getEsamInfoFrame(String autoRead, int time, boolean nextDomain) throws RemoteException {
            return Protocol698Manager.getInstance().getEsamInfoFrame(getApplicationContext(), autoRead, time, nextDomain);
        }

        @Override
        public ReturnResult getEsamNum(String autoRead, int time, boolean nextDomain) throws RemoteException {
            return Protocol698Manager.getInstance().getEsamNum(getApplicationContext(), autoRead, time, nextDomain);
        }

        @Override
        public ReturnResult getMeterNum(String autoRead, int time, boolean nextDomain) throws RemoteException {
            return Protocol698Manager.getInstance().getMeterNum(getApplicationContext(), autoRead, time, nextDomain);
        }

        @Override
        public ReturnResult getMeterStatu(String autoRead, String meterAddress, int time, boolean nextDomain) throws RemoteException {
            return Protocol698Manager.getInstance().getMeterStatu(getApplicationContext(), autoRead, meterAddress, time, nextDomain);
        }

        @Override
        public ReturnResult getMeterAddress(int time, boolean nextDomain) throws RemoteException {
            return Protocol698Manager.getInstance().getMeterAddress(getApplicationContext(), time, nextDomain);
        }

        @Override
        public ReturnResult getMeterTime(String autoRead, int time, boolean nextDomain) throws RemoteException {
            return Protocol698Manager.getInstance().getMeterTime(getApplicationContext(), autoRead, time, nextDomain);
        }

        @Override
        public ReturnResult getCurrentEnergy(String autoRead, int time, boolean nextDomain) throws RemoteException {
            return Protocol698Manager.getInstance().getCurrentEnergy(getApplicationContext(), autoRead, time, nextDomain);
        }

        @Override
        public ReturnResult getCurrentReverse(String autoRead, int time, boolean nextDomain) throws RemoteException {
            return Protocol698Manager.getInstance().getCurrentReverse(getApplicationContext(), autoRead, time, nextDomain);
        }

        @Override
        public ReturnResult getCurrentU(String autoRead, int time, boolean nextDomain) throws RemoteException {
            return Protocol698Manager.getInstance().getCurrentU(getApplicationContext(), autoRead, time, nextDomain);
        }

        @Override
        public ReturnResult getCurrentI(String autoRead, int time, boolean nextDomain) throws RemoteException {
           return Protocol698Manager.getInstance().getCurrentI(getApplicationContext(), autoRead, time, nextDomain);
        }

        @Override
        public ReturnResult checkTime(int time, boolean nextDomain) throws RemoteException {
            return Protocol698Manager.getInstance().checkTime(getApplicationContext(), time, nextDomain);
        }

        @Override
        public ReturnResult infraGetRandom1Ciper(String autoRead, String ciper, int time, boolean nextDomain) throws RemoteException {
            return Protocol698Manager.getInstance().infraGetRandom1Ciper(getApplicationContext(), autoRead, ciper, time, nextDomain);
        }

        @Override
        public ReturnResult infraCheckRandom2Ciper(String autoRead, String ciper, int time, boolean nextDomain) throws RemoteException {
            return Protocol698Manager.getInstance().infraCheckRandom2Ciper(getApplicationContext(), autoRead, ciper, time, nextDomain);
        }

        /**
         * Takes no time or nextDomain argument. Only the context, autoRead and timeStr reach the
         * manager.
         */
        @Override
        public ReturnResult getDayFreezEnergy(String autoRead, String timeStr) throws RemoteException {
            return Protocol698Manager.getInstance().getDayFreezEnergy(getApplicationContext(), autoRead, timeStr);
        }

        @Override
        public ReturnResult parserJzqBcFrame(String bcFrame) throws RemoteException {
            return Protocol698Manager.getInstance().parserJzqBcFrame(getApplicationContext(), bcFrame);
        }

        @Override
        public void setInfraTimeOut(int interval, int time) throws RemoteException {
            // Goes to the shared singleton, so any setting it keeps applies to calls from every
            // bound client, not just this caller.
            Protocol698Manager.getInstance().setInfraTimeOut(interval, time);
        }

        @Override
        public ReturnResult safeTransSc(String autoRead, String apduString, int time, boolean nextDomain) throws RemoteException {
            return Protocol698Manager.getInstance().safeTransSc(getApplicationContext(), autoRead, apduString, time, nextDomain);
        }

        @Override
        public ReturnResult safeTransOAD(String autoRead, String apduString, int time, boolean nextDomain) throws RemoteException {
            return Protocol698Manager.getInstance().safeTransOAD(getApplicationContext(), autoRead, apduString, time, nextDomain);
        }

        @Override
        public ReturnResult build698Frame(String oad, String apdu) throws RemoteException {
            // The only call here that receives no context, just the oad and apdu strings.
            return Protocol698Manager.getInstance().build698Frame(oad, apdu);
        }
    }
}
